package org.pelbelix.app.ui;

/**
 * Told by Common when a MIDlet of the suite starts running (true) or the launcher takes over again (false).
 */
public interface ResponseInterfaceListener {

	void stateChanged(boolean state);

}
