package org.pelbelix.app;

/** Puts the settings summary back in the status bar two seconds after the last window resize. */
class ResizeTimerTask extends MainTimerTask {

	final DisplayResizeListener listener;

	ResizeTimerTask(DisplayResizeListener listener, int offset) {
		super(listener.main, offset);
		this.listener = listener;
	}

	@Override
	public void run() {
		synchronized (main.statusBarListener) {
			// A newer resize has moved the offset on and scheduled its own task.
			if (listener.offset == index) {
				main.statusBarListener.statusBarChanged("");
			}
		}
	}
}
