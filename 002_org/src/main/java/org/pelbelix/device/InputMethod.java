package org.pelbelix.device;

/**
 * Turns the user's keys and pointer into MIDlet events, and edits the text of the TextField or TextBox being shown.
 */
public abstract class InputMethod {

	/** The text item being edited, or null. */
	protected InputMethodListener inputMethodListener;

	/** Starts editing through this listener; null stops editing. */
	public void setInputMethodListener(InputMethodListener listener) {
		inputMethodListener = listener;
	}
}
