package javax.microedition.lcdui;

/**
 * The arrows of a Screen telling that more of its content lies above or below.
 */
final class ScrollIndicator {

	private boolean up;

	private boolean down;

	void setScrollUp(boolean up) {
		this.up = up;
	}

	void setScrollDown(boolean down) {
		this.down = down;
	}

	/** Draws the arrows in the bottom right corner of a screen of this size. */
	void paint(Graphics g, int width, int height) {
		int x = width - 6;
		g.setColor(0);
		for (int i = 0; i < 4; i++) {
			if (up) {
				g.drawLine(x - i, height - 12 + i, x + i, height - 12 + i);
			}
			if (down) {
				g.drawLine(x - i, height - 2 - i, x + i, height - 2 - i);
			}
		}
	}
}
