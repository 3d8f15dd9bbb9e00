/*
 * Listener contract for style imports: onStyleImported plus BaseTask's failure callback. The
 * constructor only hands the context to FileRepository.
 */
package app.styles.tasks;

import android.content.Context;

import app.tasks.BaseTask;

import repository.FileRepository;

public final class StyleImporter extends FileRepository<StyleImporter.Listener> {
    public StyleImporter(Context context) {
        super(context);
    }

    public interface Listener extends BaseTask.Listener {
        void onStyleImported();
    }
}
