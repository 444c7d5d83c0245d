package org.pelbelix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The emulator's access to the Display of the running MIDlet: it hands over keys, pointer, soft-button commands and
 * size changes, and paints what the MIDlet shows.
 */
public interface DisplayAccess {

	/** Stops the display's threads and timers; the MIDlet is being destroyed. */
	void clean();

	/** The device display changed size or full-screen mode: the shown displayable gets its new size and is repainted. */
	void sizeChanged();

	/** The displayable shown, or null. */
	Displayable getCurrent();

	/** A soft-button command on the given displayable; it reaches the displayable's CommandListener. */
	void commandAction(Command command, Displayable displayable);

	/** A device key went down; a key still down goes to the MIDlet as a repeat when the device has repeat events. */
	void keyPressed(int keyCode);

	void keyReleased(int keyCode);

	/** Pointer events, in display coordinates. */
	void pointerPressed(int x, int y);

	void pointerDragged(int x, int y);

	void pointerReleased(int x, int y);

	/** Paints the shown displayable. */
	void paint(Graphics g);
}
