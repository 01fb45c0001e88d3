/*
 * Thread that runs the given Runnable; run calls it directly.
 */
package vn.galvalix.vtvgo.euro.utils;

public class TaskThread extends Thread {

	private Runnable task;

	public TaskThread(Runnable task) {
		super(task);
		this.task = task;
	}

	@Override
	public void run() {
		task.run();
	}

}
