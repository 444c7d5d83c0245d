package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A group of elements to choose one from, each with its indicator image and text; the selected one is highlighted.
 */
public class ChoiceGroup extends Item {

	/** Indicators of multiple-choice elements (check boxes) and of exclusive-choice elements (radio buttons). */
	static Image checkedImage;

	static Image uncheckedImage;

	static Image selectedImage;

	static Image unselectedImage;

	static {
		checkedImage = indicator(true, true);
		uncheckedImage = indicator(true, false);
		selectedImage = indicator(false, true);
		unselectedImage = indicator(false, false);
	}

	/** The Choice type. */
	int choiceType;

	private final Vector<ChoiceItem> elements = new Vector<>();

	private int selectedIndex = -1;

	ChoiceGroup(String label, int choiceType) {
		super(label);
		this.choiceType = choiceType;
	}

	/** Adds an element; the first one added is selected. Returns its index. */
	public int append(String stringPart, Image imagePart) {
		elements.add(new ChoiceItem(this, null, imagePart, stringPart));
		if (selectedIndex < 0) {
			select(0);
		}
		repaint();
		return elements.size() - 1;
	}

	/** The index of the selected element, -1 when there is none. */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	private void select(int index) {
		selectedIndex = index;
		for (int i = 0; i < elements.size(); i++) {
			ChoiceItem element = elements.get(i);
			element.setVisible(i == index);
			element.label.setInverted(i == index);
		}
	}

	@Override
	int getHeight() {
		int height = super.getHeight();
		for (ChoiceItem element : elements) {
			height += element.getHeight();
		}
		return height;
	}

	@Override
	int paint(Graphics g) {
		int y = layoutContent(g);
		g.translate(0, y);
		for (ChoiceItem element : elements) {
			element.paint(g);
			int height = element.getHeight();
			g.translate(0, height);
			y += height;
		}
		g.translate(0, -y);
		return y;
	}

	/**
	 * UP and DOWN move the selection one element; returns the scroll that brings the selected element into the part
	 * seen (top and bottom relative to this group), or Integer.MAX_VALUE when the selection is already at that end.
	 */
	@Override
	int layout(int gameAction, int top, int bottom, boolean rowHeightChanged) {
		int index = selectedIndex;
		if (gameAction == Canvas.UP) {
			index--;
		} else if (gameAction == Canvas.DOWN) {
			index++;
		} else {
			return 0;
		}
		if (index < 0 || index >= elements.size()) {
			return Integer.MAX_VALUE;
		}
		select(index);
		repaint();
		int y = super.getHeight();
		for (int i = 0; i < index; i++) {
			y += elements.get(i).getHeight();
		}
		int height = elements.get(index).getHeight();
		if (y < top) {
			return y - top;
		}
		if (y + height > bottom) {
			return y + height - bottom;
		}
		return 0;
	}

	/** A 10 x 10 indicator: a box (check box) or a diamond (radio button), marked inside when on. */
	private static Image indicator(boolean box, boolean on) {
		Image image = Image.createImage(10, 10);
		Graphics g = image.getGraphics();
		g.setColor(0);
		if (box) {
			g.drawLine(0, 0, 9, 0);
			g.drawLine(0, 9, 9, 9);
			g.drawLine(0, 0, 0, 9);
			g.drawLine(9, 0, 9, 9);
		} else {
			g.drawLine(4, 0, 0, 4);
			g.drawLine(0, 5, 4, 9);
			g.drawLine(5, 9, 9, 5);
			g.drawLine(9, 4, 5, 0);
		}
		if (on) {
			g.fillRect(3, 3, 4, 4);
		}
		return image;
	}
}
