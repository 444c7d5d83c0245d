package org.pelbelix;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The emulator's access to a MIDlet: its life-cycle calls and the access to its Display.
 */
public abstract class MIDletAccess {

	protected final MIDlet midlet;

	private DisplayAccess displayAccess;

	public MIDletAccess(MIDlet midlet) {
		this.midlet = midlet;
	}

	/** The access to the MIDlet's Display, null while it has none. */
	public DisplayAccess getDisplayAccess() {
		return displayAccess;
	}

	public void setDisplayAccess(DisplayAccess displayAccess) {
		this.displayAccess = displayAccess;
	}

	public abstract void startApp() throws MIDletStateChangeException;

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);
}
