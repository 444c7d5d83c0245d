package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A part of a Screen's content (a Form's item, a choice element, a TextBox's editor): its label, commands and drawing.
 */
public abstract class Item {

	private String label;

	/** The screen holding this item, null while none. */
	Screen owner;

	final Vector<Command> commands = new Vector<>();

	Command defaultCommand;

	/** Height asked with setPreferredSize, -1 when not asked. */
	int preferredHeight = -1;

	Item(String label) {
		this.label = label;
	}

	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public void addCommand(Command command) {
		if (command == null) {
			throw new NullPointerException();
		}
		if (!commands.contains(command)) {
			commands.add(command);
		}
	}

	public void setDefaultCommand(Command command) {
		defaultCommand = command;
		if (command != null) {
			addCommand(command);
		}
	}

	/** Asks for a height; items take the width of the screen. */
	public void setPreferredSize(int width, int height) {
		if (width < -1 || height < -1) {
			throw new IllegalArgumentException();
		}
		preferredHeight = height;
		repaint();
	}

	/** Height of the label line (0 without label), or the preferred height when higher. */
	int getHeight() {
		int height = label == null ? 0 : Font.getDefaultFont().getHeight();
		return Math.max(height, preferredHeight);
	}

	/** Width of the content, here the label. */
	int getContentWidth(Graphics g) {
		return label == null ? 0 : Font.getDefaultFont().stringWidth(label);
	}

	/** Draws the label and returns the height of its line. */
	int layoutContent(Graphics g) {
		if (label == null) {
			return 0;
		}
		g.drawString(label, 0, 0, Graphics.TOP | Graphics.LEFT);
		return Font.getDefaultFont().getHeight();
	}

	/** Draws the item and returns its height. */
	int paint(Graphics g) {
		layoutContent(g);
		return getHeight();
	}

	/**
	 * The scroll that an UP or DOWN game action makes on this item, given the top and bottom of the part of the screen
	 * seen, relative to the item: here the item's hidden edge is brought into view at once. Integer.MAX_VALUE when
	 * the item is seen to its edge in that direction; the last flag is false from Form.
	 */
	int layout(int gameAction, int top, int bottom, boolean rowHeightChanged) {
		if (gameAction == Canvas.UP) {
			return top > 0 ? -top : Integer.MAX_VALUE;
		}
		if (gameAction == Canvas.DOWN) {
			return bottom < getHeight() ? getHeight() - bottom : Integer.MAX_VALUE;
		}
		return 0;
	}

	/** Repaints the screen holding this item. */
	void repaint() {
		Screen screen = owner;
		if (screen != null) {
			screen.repaint();
		}
	}
}
