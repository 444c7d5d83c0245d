package javax.microedition.lcdui;

/**
 * The title line at the top of a Screen.
 */
final class TitleBar {

	private final String title;

	TitleBar(String title) {
		this.title = title;
	}

	/** Height of the title line; the line under it is drawn at this y. */
	int getHeight() {
		return Font.getDefaultFont().getHeight();
	}

	/** Draws the title and returns the height of the title line. */
	int paintTitle(Graphics g) {
		if (title != null) {
			g.drawString(title, 1, 0, Graphics.TOP | Graphics.LEFT);
		}
		return getHeight();
	}
}
