/*
 * Runnable that enables its owning processor each time it runs.
 */
package app.core;

public class TaskRunnable implements Runnable {
	private final Processor owner;

	public TaskRunnable(Processor owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.enable();
	}
}
