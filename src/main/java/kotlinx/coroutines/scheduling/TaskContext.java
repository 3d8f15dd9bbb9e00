/*
 * Two-method contract with no default bodies; implementations decide what afterTask does and which
 * int mode they report.
 */
package kotlinx.coroutines.scheduling;

/**
 * Stand-in for the task context of kotlinx-coroutines' scheduler, which 1.9.0 no longer has:
 * afterTask() runs after a task, getTaskMode() gives the task mode.
 */
public interface TaskContext {

	void afterTask();

	int getTaskMode();
}
