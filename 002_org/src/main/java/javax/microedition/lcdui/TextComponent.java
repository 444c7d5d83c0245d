package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;

import org.pelbelix.device.DeviceFactory;

/**
 * A text drawn wrapped to the display width, its first line indented (after an image); drawn inverted when highlighted.
 */
class TextComponent {

	private String text;

	/** x of the first line. */
	private int indent;

	private boolean inverted;

	TextComponent(String text) {
		this.text = text;
	}

	String getText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	void setIndent(int indent) {
		this.indent = indent;
	}

	void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	int getHeight() {
		return lines().size() * Font.getDefaultFont().getHeight();
	}

	/** Draws the text and returns its height. */
	int paint(Graphics g) {
		List<String> lines = lines();
		int lineHeight = Font.getDefaultFont().getHeight();
		int height = lines.size() * lineHeight;
		if (inverted) {
			g.fillRect(0, 0, DeviceFactory.getDevice().getDeviceDisplay().getFullWidth(), height);
			g.setColor(0xFFFFFF);
		}
		for (int i = 0; i < lines.size(); i++) {
			g.drawString(lines.get(i), i == 0 ? indent : 0, i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}
		if (inverted) {
			g.setColor(0);
		}
		return height;
	}

	/** The lines of the text: cut at line breaks, and after the last space that fits the width (else after the last character that fits). */
	private List<String> lines() {
		List<String> lines = new ArrayList<>();
		if (text == null) {
			return lines;
		}
		Font font = Font.getDefaultFont();
		int width = DeviceFactory.getDevice().getDeviceDisplay().getFullWidth();
		int start = 0;
		while (start < text.length()) {
			int room = lines.isEmpty() ? width - indent : width;
			int end = start;
			int lastSpace = -1;
			while (end < text.length() && text.charAt(end) != '\n'
					&& font.stringWidth(text.substring(start, end + 1)) <= room) {
				if (text.charAt(end) == ' ') {
					lastSpace = end;
				}
				end++;
			}
			if (end < text.length() && text.charAt(end) != '\n') {
				if (lastSpace >= start) {
					end = lastSpace + 1;
				} else if (end == start) {
					end++;
				}
			}
			lines.add(text.substring(start, end));
			start = end;
			if (start < text.length() && text.charAt(start) == '\n') {
				start++;
			}
		}
		return lines;
	}
}
