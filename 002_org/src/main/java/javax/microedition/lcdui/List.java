package javax.microedition.lcdui;

/**
 * A Screen listing elements to choose from; UP and DOWN move the selection, and the select key chooses in an implicit
 * List.
 */
public class List extends Screen implements Choice {

	/** The command an implicit List sends to its CommandListener when the select key chooses an element. */
	public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0);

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
	void keyPressed(int keyCode) {
		if (choiceGroup.choiceType == IMPLICIT && Display.getGameAction(keyCode) == Canvas.FIRE) {
			if (commandListener != null) {
				commandListener.commandAction(SELECT_COMMAND, this);
			}
		} else {
			super.keyPressed(keyCode);
		}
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
