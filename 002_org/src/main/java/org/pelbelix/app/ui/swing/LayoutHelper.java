package org.pelbelix.app.ui.swing;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Number field of the resize dialog: accepts digits only, reads back a value kept within [min, max],
 * and confirms the dialog on Enter.
 */
class LayoutHelper extends JTextField {

	private final int min;

	private final int max;

	LayoutHelper(final ResizeDeviceDisplayDialog dialog, int columns, int min, int max) {
		super(columns);
		this.min = min;
		this.max = max;
		((AbstractDocument) getDocument()).setDocumentFilter(new DigitsFilter(String.valueOf(max).length()));
		addActionListener(e -> dialog.btOk.doClick());
	}

	/** The typed number, raised to min or lowered to max when outside them (min when empty). */
	@Override
	public String getText() {
		String text = super.getText();
		int value = text.length() == 0 ? min : Integer.parseInt(text);
		return String.valueOf(Math.max(min, Math.min(max, value)));
	}

	/** Keeps only digits, at most maxDigits of them. */
	private static class DigitsFilter extends DocumentFilter {

		private final int maxDigits;

		DigitsFilter(int maxDigits) {
			this.maxDigits = maxDigits;
		}

		@Override
		public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
				throws BadLocationException {
			replace(fb, offset, 0, text, attr);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException {
			String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
			int room = maxDigits - (fb.getDocument().getLength() - length);
			fb.replace(offset, length, digits.substring(0, Math.max(0, Math.min(room, digits.length()))), attrs);
		}
	}
}
