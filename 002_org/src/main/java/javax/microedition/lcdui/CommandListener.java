package javax.microedition.lcdui;

/**
 * Receives the commands invoked on a displayable.
 */
public interface CommandListener {

	void commandAction(Command command, Displayable displayable);
}
