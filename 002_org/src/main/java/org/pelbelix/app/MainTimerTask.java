/*
 * Base class for timer tasks that each carry a Main reference and an index.
 */
package org.pelbelix.app;

import java.util.TimerTask;

abstract class MainTimerTask extends TimerTask {

	protected int index;

	final Main main;

	public MainTimerTask(Main main, int index) {
		this.main = main;
		this.index = index;
	}

}
