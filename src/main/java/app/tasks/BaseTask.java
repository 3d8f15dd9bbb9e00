/*
 * Joins a listener set from ListenerHolder to the shared executors. Subclasses queue their work on
 * executor, and postError wraps a failure message in a ResultTask run on the main-thread executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.files.AppExecutors;

import holders.ListenerHolder;

import repository.ResultTask;

/**
 * Work that runs on the disk executor and reports to its listeners on the main thread.
 */
public abstract class BaseTask<L extends BaseTask.Listener> extends ListenerHolder<L> {
    /**
     * Fetched once per task instance from the AppExecutors singleton.
     */
    public final Executor executor = AppExecutors.getInstance().diskIO;

    public void postError(String message) {
        AppExecutors.getInstance().mainThread.execute(new ResultTask(this, message, 0));
    }

    public interface Listener {
        /**
         * Called on the main thread when the task failed.
         */
        void onSearchDone(String message);
    }
}
