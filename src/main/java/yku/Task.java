package yku;

public interface Task {
	/**
	 * Returning false makes TaskRunner stop calling this task.
	 */
	boolean toDo();
}
