package javax.microedition.lcdui;

/**
 * The editor of a TextBox: a TextField without a label, filling the box.
 */
final class TextBoxEditor extends TextField {

	TextBoxEditor(String text, int maxSize, int constraints) {
		super(null, text, maxSize, constraints);
	}

	void setCaretEnabled(boolean enabled) {
		setCaretVisible(enabled);
	}

	/** Sets the text and the caret, as the input method edited them. */
	void setContent(String text, int caret) {
		setString(text, caret);
	}
}
