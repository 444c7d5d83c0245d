package javax.microedition.midlet;

import org.pelbelix.MIDletBridge;

/**
 * A MIDP application; the emulator drives its life cycle through the MIDletAccess made for it here.
 */
public abstract class MIDlet {

	/** Set by the access adapter; destroyApp reaches the MIDlet only while it is set. */
	boolean ready;

	protected MIDlet() {
		MIDletBridge.registerMIDletAccess(new MIDletAccessAdapter(this));
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);
}
