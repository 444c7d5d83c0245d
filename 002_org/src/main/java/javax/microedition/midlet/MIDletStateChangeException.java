package javax.microedition.midlet;

/**
 * Thrown when a MIDlet cannot make the state change asked of it.
 */
public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {
	}

	public MIDletStateChangeException(String message) {
		super(message);
	}
}
