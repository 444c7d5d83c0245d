package javax.microedition.lcdui;

/**
 * A command the user can invoke on a displayable: its label, its type and its priority.
 */
public class Command {

	public static final int SCREEN = 1;

	public static final int OK = 4;

	public static final int ITEM = 8;

	private final String label;

	private final int commandType;

	private final int priority;

	public Command(String label, int commandType, int priority) {
		if (label == null) {
			throw new NullPointerException();
		}
		if (commandType < SCREEN || commandType > ITEM) {
			throw new IllegalArgumentException();
		}
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}

	public String getLabel() {
		return label;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getPriority() {
		return priority;
	}
}
