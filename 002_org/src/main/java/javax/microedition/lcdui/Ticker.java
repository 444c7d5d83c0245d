package javax.microedition.lcdui;

import org.pelbelix.device.DeviceFactory;

/**
 * A line of text scrolling across the top of a Screen.
 */
public class Ticker {

	/** Pixels the text moves on each ticker step. */
	static int scrollStep = 2;

	/** Where the text starts again; the ticker task moves the text there on its next step. */
	int text;

	/** The x of the text in the band. */
	int scrollOffset;

	private final String string;

	public Ticker(String str) {
		if (str == null) {
			throw new NullPointerException();
		}
		string = str;
	}

	/** Height of the band, with the line under it. */
	int getHeight() {
		return Font.getDefaultFont().getHeight() + 1;
	}

	/** Draws the band with the text at its scroll offset and returns its height; text gone at the left starts again at the right edge. */
	int paintSection(Graphics g) {
		int width = DeviceFactory.getDevice().getDeviceDisplay().getFullWidth();
		int height = getHeight();
		int x;
		synchronized (this) {
			x = scrollOffset;
			if (x + Font.getDefaultFont().stringWidth(string) < 0) {
				text = width;
			}
		}
		g.drawString(string, x, 0, Graphics.TOP | Graphics.LEFT);
		g.drawLine(0, height - 1, width, height - 1);
		return height;
	}
}
