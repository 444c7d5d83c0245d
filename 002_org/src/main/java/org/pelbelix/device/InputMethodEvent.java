package org.pelbelix.device;

/**
 * New text and caret position of an edited item, sent by the input method.
 */
public class InputMethodEvent {

	private int caret;

	private String text;

	public InputMethodEvent(int caret, String text) {
		this.caret = caret;
		this.text = text;
	}

	public int getCaret() {
		return caret;
	}

	public String getText() {
		return text;
	}
}
