package javax.microedition.lcdui;

import java.util.LinkedList;

/**
 * The display's queue of tasks from its timers (ticker, gauges): one thread of the display runs them in order.
 */
final class DisplayTaskQueue implements Runnable {

	private final LinkedList<Runnable> tasks = new LinkedList<>();

	private Thread thread;

	private boolean stopped;

	synchronized void put(Runnable task) {
		if (stopped) {
			return;
		}
		tasks.add(task);
		if (thread == null) {
			thread = new Thread(this, "DisplayTaskQueue");
			thread.setDaemon(true);
			thread.start();
		}
		notify();
	}

	@Override
	public void run() {
		while (true) {
			Runnable task;
			synchronized (this) {
				while (tasks.isEmpty() && !stopped) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (stopped) {
					return;
				}
				task = tasks.removeFirst();
			}
			task.run();
		}
	}

	/** Drops the waiting tasks and ends the thread. */
	synchronized void stop() {
		stopped = true;
		tasks.clear();
		notify();
	}
}
