package javax.microedition.lcdui;

/**
 * A Screen listing elements to choose from; UP and DOWN move the selection.
 */
public class List extends Screen implements Choice {

	private final ChoiceGroup choiceGroup;

	public List(String title, int listType) {
		super(title);
		choiceGroup = new ChoiceGroup(null, listType);
		choiceGroup.owner = this;
	}

	public int append(String stringPart, Image imagePart) {
		return choiceGroup.append(stringPart, imagePart);
	}

	public int getSelectedIndex() {
		return choiceGroup.getSelectedIndex();
	}

	@Override
	int paintSection(Graphics g) {
		return choiceGroup.paint(g);
	}

	@Override
	int computeScroll(int gameAction, int top, int bottom) {
		int scroll = choiceGroup.layout(gameAction, top, bottom, false);
		return scroll == Integer.MAX_VALUE ? 0 : scroll;
	}
}
