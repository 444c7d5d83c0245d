package javax.microedition.lcdui;

import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.InputMethodListener;

/**
 * An editable line of text; the device input method edits it while it has the input focus.
 */
public class TextField extends Item {

	private String text;

	private int caret;

	private final int maxSize;

	private final int constraints;

	private boolean caretVisible;

	/** How the input method edits this field, made when first needed. */
	private InputMethodListener inputListener;

	public TextField(String label, String text, int maxSize, int constraints) {
		super(label);
		if (maxSize <= 0) {
			throw new IllegalArgumentException();
		}
		this.maxSize = maxSize;
		this.constraints = constraints;
		setString(text == null ? "" : text, text == null ? 0 : text.length());
	}

	public String getString() {
		return text;
	}

	public int getCaretPosition() {
		return caret;
	}

	public int getConstraints() {
		return constraints;
	}

	void setCaretVisible(boolean visible) {
		caretVisible = visible;
	}

	/** Sets the text (cut to the maximum size) and the caret. */
	void setString(String text, int caret) {
		this.text = text.length() > maxSize ? text.substring(0, maxSize) : text;
		setCaretPosition(caret);
	}

	void setCaretPosition(int caret) {
		this.caret = Math.max(0, Math.min(caret, text.length()));
	}

	InputMethodListener getInputMethodListener() {
		if (inputListener == null) {
			inputListener = new TextFieldInputListener(this);
		}
		return inputListener;
	}

	/** The label line, then a box one text line high. */
	@Override
	int getHeight() {
		return super.getHeight() + Font.getDefaultFont().getHeight() + 4;
	}

	@Override
	int paint(Graphics g) {
		Font font = Font.getDefaultFont();
		int top = layoutContent(g);
		int width = DeviceFactory.getDevice().getDeviceDisplay().getFullWidth() - 1;
		int bottom = top + font.getHeight() + 3;
		g.drawLine(0, top, width, top);
		g.drawLine(0, bottom, width, bottom);
		g.drawLine(0, top, 0, bottom);
		g.drawLine(width, top, width, bottom);
		g.drawString(text, 2, top + 2, Graphics.TOP | Graphics.LEFT);
		if (caretVisible) {
			int x = 2 + font.stringWidth(text.substring(0, caret));
			g.drawLine(x, top + 2, x, bottom - 2);
		}
		return getHeight();
	}
}
