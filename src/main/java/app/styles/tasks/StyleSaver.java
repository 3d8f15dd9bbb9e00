/*
 * Listener contract for saving a style: onStyleSaved plus BaseTask's failure callback. The
 * constructor only hands the context to FileRepository.
 */
package app.styles.tasks;

import android.content.Context;

import app.tasks.BaseTask;

import repository.FileRepository;

public final class StyleSaver extends FileRepository<StyleSaver.Listener> {
    public StyleSaver(Context context) {
        super(context);
    }

    public interface Listener extends BaseTask.Listener {
        void onStyleSaved();
    }
}
