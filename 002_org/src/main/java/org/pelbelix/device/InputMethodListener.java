package org.pelbelix.device;

/**
 * A text item (TextField or TextBox) that the input method edits.
 */
public interface InputMethodListener {

	int getCaretPosition();

	String getText();

	int getConstraints();

	void inputMethodTextChanged(InputMethodEvent event);

	void caretPositionChanged(InputMethodEvent event);
}
