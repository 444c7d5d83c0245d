/*
 * Deferred task that passes the host's current target to a displayable's update method.
 */
package javax.microedition.lcdui;

class DisplayableUpdateTask implements Runnable {

	final Host host;

	private Displayable displayable;

	@Override
	public void run() {
		displayable.update(host.target);
	}

	DisplayableUpdateTask(Host host) {
		this.host = host;
		// The displayable is fixed here, but run reads host.target again when it executes.
		displayable = host.target.displayable;
	}

}
