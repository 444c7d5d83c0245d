package org.pelbelix.device.ui;

import org.pelbelix.log.Logger;

/**
 * The event thread and queue of the MIDlet's UI: runs queued events one at a time, in order. A repaint joins the
 * one still waiting, and a drag replaces the drag waiting at the end of the queue.
 */
public class EventDispatcher implements Runnable {

	private EventDispatcher$Event head;

	private EventDispatcher$Event tail;

	/** The paint event waiting in the queue, or null. */
	private EventDispatcher$PaintEvent scheduledPaint;

	/** The thread running a paint event, or null: paints run one at a time. */
	private Thread painter;

	private boolean cancelled;

	/** The loop of the event thread; started by the MIDlet's Display, ends on cancel(). */
	@Override
	public void run() {
		while (true) {
			EventDispatcher$Event event;
			synchronized (this) {
				// a waiting paint waits for the one running in serviceRepaints
				while ((head == null || painter != null && head == scheduledPaint) && !cancelled) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (cancelled) {
					return;
				}
				event = head;
				remove(event);
				if (event instanceof EventDispatcher$PaintEvent) {
					painter = Thread.currentThread();
				}
			}
			try {
				event.run();
			} catch (RuntimeException e) {
				Logger.error(e);
			} finally {
				if (event instanceof EventDispatcher$PaintEvent) {
					paintDone();
				}
			}
		}
	}

	/** Queues an event. */
	public synchronized void put(EventDispatcher$Event event) {
		if (event instanceof EventDispatcher$PaintEvent) {
			if (scheduledPaint != null) {
				scheduledPaint.merge((EventDispatcher$PaintEvent) event);
				return;
			}
			scheduledPaint = (EventDispatcher$PaintEvent) event;
		} else if (event instanceof EventDispatcher$PointerEvent && tail instanceof EventDispatcher$PointerEvent
				&& ((EventDispatcher$PointerEvent) event).type == EventDispatcher$PointerEvent.POINTER_DRAGGED
				&& ((EventDispatcher$PointerEvent) tail).type == EventDispatcher$PointerEvent.POINTER_DRAGGED) {
			remove(tail);
		}
		event.next = null;
		if (tail == null) {
			head = event;
		} else {
			tail.next = event;
		}
		tail = event;
		notifyAll();
	}

	/** Queues a Runnable, e.g. for Display.callSerially. */
	public void put(final Runnable runnable) {
		put(new EventDispatcher$Event(this) {
			@Override
			public void run() {
				runnable.run();
			}
		});
	}

	/** Runs the waiting repaint now, in the calling thread, once a paint running in another thread has finished. */
	public void serviceRepaints() {
		EventDispatcher$PaintEvent event;
		synchronized (this) {
			if (painter == Thread.currentThread()) {
				// called from a paint, which cannot wait for itself
				return;
			}
			while (painter != null) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
			event = scheduledPaint;
			if (event == null) {
				return;
			}
			remove(event);
			painter = Thread.currentThread();
		}
		try {
			event.run();
		} finally {
			paintDone();
		}
	}

	private synchronized void paintDone() {
		painter = null;
		notifyAll();
	}

	/** Stops the event thread. */
	public synchronized void cancel() {
		cancelled = true;
		notifyAll();
	}

	private void remove(EventDispatcher$Event event) {
		EventDispatcher$Event previous = null;
		for (EventDispatcher$Event e = head; e != event; e = e.next) {
			previous = e;
		}
		if (previous == null) {
			head = event.next;
		} else {
			previous.next = event.next;
		}
		if (tail == event) {
			tail = previous;
		}
		if (event == scheduledPaint) {
			scheduledPaint = null;
		}
	}
}
