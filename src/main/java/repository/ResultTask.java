/*
 * Delivers a task's result according to kind, casting the result and each listener to the types
 * that kind expects, so a mismatched pair fails with ClassCastException.
 */
package repository;

import app.files.AppExecutors;
import app.search.LockedTask;
import app.tasks.BaseTask;

/**
 * Reports a task's result to its listeners: 0 an error message (on the main thread), 1 hands a
 * load result over to the main thread, where 2 reports it.
 */
public final class ResultTask implements Runnable {
    public final BaseTask task;
    public final Object result;
    public final int kind;

    public ResultTask(BaseTask task, Object result, int kind) {
        this.task = task;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                for (Object listener : task.listeners()) {
                    ((BaseTask.Listener) listener).onSearchDone((String) result);
                }
                return;
            case 1:
                // Kind 1 delivers nothing itself; it reposts the same task and result as kind 2 on
                // the main-thread executor, so it may run on any thread.
                AppExecutors.getInstance().mainThread.execute(new ResultTask(task, result, 2));
                return;
            // Kind 2 and every unknown kind end up here.
            default:
                for (Object listener : task.listeners()) {
                    ((LockedTask.LoadListener) listener).onLoadFinished((Boolean) result);
                }
        }
    }
}
