package javax.microedition.midlet;

import javax.microedition.io.ConnectionNotFoundException;

import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceImpl;

/**
 * A MIDP application; the emulator drives its life cycle through the MIDletAccess made for it here.
 */
public abstract class MIDlet {

	/** Set by the access adapter; destroyApp reaches the MIDlet only while it is set. */
	boolean ready;

	protected MIDlet() {
		MIDletBridge.registerMIDletAccess(new MIDletAccessAdapter(this));
	}

	/** Hands the URL to the emulator's host; true when the MIDlet must exit before the request is served. */
	public final boolean platformRequest(String url) throws ConnectionNotFoundException {
		return ((DeviceImpl) DeviceFactory.getDevice()).getEmulatorContext().platformRequest(url);
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);
}
