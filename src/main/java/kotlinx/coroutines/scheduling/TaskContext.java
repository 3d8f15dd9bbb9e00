package kotlinx.coroutines.scheduling;

/**
 * Stand-in for the task context of kotlinx-coroutines' scheduler (TaskContext, which 1.9.0 no
 * longer has): a() runs after a task, b() gives the task mode.
 */
public interface h_2 {

	void a();

	int b();
}
