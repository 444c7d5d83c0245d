package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A Screen telling the user something, for a while or until dismissed; then the displayable shown before it comes back.
 */
public class Alert extends Screen {

	/** Timeout of an alert that stays until dismissed. */
	public static final int FOREVER = -2;

	/** The command of an alert to which no command was added. */
	public static final Command DISMISS_COMMAND = new Command("Đóng", Command.OK, 0);

	private static final CommandListener DEFAULT_LISTENER = new AlertCommandListener();

	/** Milliseconds an alert stays by default. */
	private static final int DEFAULT_TIMEOUT = 2000;

	/** The displayable to show when the alert goes. */
	static Displayable nextDisplayable;

	/** The display showing the alert. */
	Display display;

	/** The activity indicator, or null. */
	Gauge indicator;

	/** Timeout in milliseconds, or FOREVER. */
	int IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_11 = DEFAULT_TIMEOUT;

	public Alert(String title) {
		super(title);
		commands.add(DISMISS_COMMAND);
	}

	public void setTimeout(int time) {
		if (time <= 0 && time != FOREVER) {
			throw new IllegalArgumentException();
		}
		IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_11 = time;
	}

	public void setIndicator(Gauge indicator) {
		this.indicator = indicator;
		if (indicator != null) {
			indicator.owner = this;
		}
		repaint();
	}

	/** The first command added takes the place of the dismiss command. */
	@Override
	public void addCommand(Command command) {
		commands.remove(DISMISS_COMMAND);
		super.addCommand(command);
	}

	/** The listener of the alert's commands: the one set, else the one that dismisses the alert. */
	CommandListener IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll() {
		return commandListener == null ? DEFAULT_LISTENER : commandListener;
	}

	/** The alert's commands; the first one is invoked when the timeout ends. */
	Vector<Command> IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_2() {
		return commands;
	}

	@Override
	int paintSection(Graphics g) {
		return indicator == null ? 0 : indicator.paint(g);
	}

	/** An alert shows the indicator only; nothing scrolls. */
	@Override
	int computeScroll(int gameAction, int top, int bottom) {
		return 0;
	}
}
