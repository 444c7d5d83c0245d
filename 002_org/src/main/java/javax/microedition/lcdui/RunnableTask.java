/*
 * When the timer fires, the stored Runnable is passed to the display's pendingTasks through put,
 * not run directly here.
 */
package javax.microedition.lcdui;

import java.util.TimerTask;

final class RunnableTask
extends TimerTask
{
	private final Runnable runnable;
	final Display display;

	RunnableTask(Display display, Runnable runnable)
	{
		this.display = display;
		this.runnable = runnable;
	}

	@Override
	public void run()
	{
		display.pendingTasks.put(runnable);
	}
}
