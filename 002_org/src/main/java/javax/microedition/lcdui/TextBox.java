package javax.microedition.lcdui;

import org.pelbelix.device.DeviceFactory;

/**
 * A Screen for editing a text; the device input method edits it while the box is shown.
 */
public class TextBox extends Screen {

	final TextBoxEditor editor;

	/** How the input method edits this box, made when first shown. */
	private TextBoxInputListener inputListener;

	public TextBox(String title, String text, int maxSize, int constraints) {
		super(title);
		editor = new TextBoxEditor(text, maxSize, constraints);
		editor.owner = this;
	}

	public String getString() {
		return editor.getString();
	}

	public int getCaretPosition() {
		return editor.getCaretPosition();
	}

	public int getConstraints() {
		return editor.getConstraints();
	}

	/** Moves the caret, as the input method moved it. */
	void setCaret(int caret) {
		editor.setCaretPosition(caret);
	}

	@Override
	void showNotify() {
		super.showNotify();
		if (inputListener == null) {
			inputListener = new TextBoxInputListener(this);
		}
		DeviceFactory.getDevice().getInputMethod().setInputMethodListener(inputListener);
	}

	@Override
	void hideNotify() {
		DeviceFactory.getDevice().getInputMethod().setInputMethodListener(null);
		super.hideNotify();
	}

	@Override
	int paintSection(Graphics g) {
		return editor.paint(g);
	}

	@Override
	int computeScroll(int gameAction, int top, int bottom) {
		int scroll = editor.layout(gameAction, top, bottom, false);
		return scroll == Integer.MAX_VALUE ? 0 : scroll;
	}
}
