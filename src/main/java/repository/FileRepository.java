/*
 * Base for tasks that work on files: keeps the given context and fixes the working directory to
 * .styles under the app's private files folder, without creating that folder.
 */
package repository;

import android.content.Context;

import java.io.File;

import app.tasks.BaseTask;

/**
 * A task over the style files in filesDir/.styles.
 */
public abstract class FileRepository<L extends BaseTask.Listener> extends BaseTask<L> {
    public final Context context;
    public final File directory;

    public FileRepository(Context context) {
        this.context = context;
        this.directory = new File(context.getFilesDir(), ".styles");
    }
}
