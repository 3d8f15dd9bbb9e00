/*
 * Builds the four style tasks from one context and exposes them as fields. Callers reach loading,
 * importing, saving and removing through a single object.
 */
package app.styles.tasks;

import android.content.Context;

/**
 * The four tasks over the style folder.
 */
public final class StyleController {
    public final StyleLoader loader;
    public final StyleImporter importer;
    public final StyleSaver saver;
    public final StyleRemover remover;

    public StyleController(Context context) {
        loader = new StyleLoader(context);
        importer = new StyleImporter(context);
        saver = new StyleSaver(context);
        remover = new StyleRemover(context);
    }
}
