/*
 * Listener contract for style removal: onStyleRemoved plus BaseTask's failure callback. The
 * constructor only hands the context to FileRepository.
 */
package app.styles.tasks;

import android.content.Context;

import app.tasks.BaseTask;

import repository.FileRepository;

public final class StyleRemover extends FileRepository<StyleRemover.Listener> {
    public StyleRemover(Context context) {
        super(context);
    }

    public interface Listener extends BaseTask.Listener {
        void onStyleRemoved();
    }
}
