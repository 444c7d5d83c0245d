package javax.microedition.lcdui;

import java.util.Vector;

import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceDisplayImpl;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.impl.SoftButton;
import org.pelbelix.device.ui.CanvasUI;

/**
 * Something a MIDlet shows on its display, a Canvas or a Screen: its title, ticker, commands and the display events it gets.
 */
public abstract class Displayable {

	/** Whether the emulator may put an idle MIDlet to sleep; saved with the settings. */
	public static boolean enableAutoSleep;

	/** The device side of a Canvas. */
	CanvasUI canvasUi;

	/** The display showing this displayable, null while it is not shown. */
	Display canvasRef;

	boolean fullScreenMode;

	/** The size last reported to sizeChanged; any other value makes the next update report the size again. */
	int width = -1;

	int height = -1;

	/** Scroll position of a Screen's content, and the height of content seen at once. */
	int scrollOffset;

	int scrollRange;

	final ScrollIndicator scrollBar = new ScrollIndicator();

	/** The commands, in the order added. */
	final Vector<Command> commands = new Vector<>();

	CommandListener commandListener;

	private String title;

	private Ticker ticker;

	Displayable(String title) {
		this.title = title;
	}

	void setCanvasUi(CanvasUI canvasUi) {
		this.canvasUi = canvasUi;
	}

	public String getTitle() {
		return title;
	}

	public Ticker getTicker() {
		return ticker;
	}

	public void setTicker(Ticker ticker) {
		this.ticker = ticker;
		scrollRange = contentHeight();
		repaint();
	}

	public void addCommand(Command command) {
		if (command == null) {
			throw new NullPointerException();
		}
		if (!commands.contains(command)) {
			commands.add(command);
			Display display = canvasRef;
			if (display != null) {
				display.updateCommands(this);
			}
		}
	}

	public void setCommandListener(CommandListener listener) {
		commandListener = listener;
	}

	public int getWidth() {
		return DeviceFactory.getDevice().getDeviceDisplay().getFullWidth();
	}

	/** The full display height in full-screen mode, else the height above the soft-button labels. */
	public int getHeight() {
		Device device = DeviceFactory.getDevice();
		int h = device.getDeviceDisplay().getFullHeight();
		if (!fullScreenMode) {
			for (Object button : device.getSoftButtons()) {
				Rectangle label = ((SoftButton) button).getPaintable();
				if (label != null && label.y > 0 && label.y < h) {
					h = label.y;
				}
			}
		}
		return h;
	}

	void repaint() {
		repaint(0, 0, getWidth(), getHeight());
	}

	void repaint(int x, int y, int width, int height) {
		Display display = canvasRef;
		if (display != null) {
			display.repaint(this, x, y, width, height);
		}
	}

	/** Repaints the given displayable after its ticker moved. */
	void paintTicker(Displayable displayable, int x, int y, int width, int height) {
		displayable.repaint(x, y, width, height);
	}

	/** Re-attaches to the display after a full-screen switch: the size and the soft-button area change. */
	void bindCanvasUi(Display display) {
		display.updateCurrent();
	}

	/**
	 * Brings this displayable up to date on the display showing it: the device learns its full-screen mode, a new size is
	 * reported and the whole screen is repainted.
	 */
	void update(Display display) {
		if (display.current != this) {
			return;
		}
		DeviceDisplay deviceDisplay = DeviceFactory.getDevice().getDeviceDisplay();
		((DeviceDisplayImpl) deviceDisplay).setFullScreenMode(fullScreenMode);
		int w = getWidth();
		int h = getHeight();
		if (w != width || h != height) {
			width = w;
			height = h;
			scrollRange = contentHeight();
			sizeChanged(w, h);
		}
		display.repaint(this, 0, 0, deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
	}

	/** Height of a Screen's content area: below the ticker, the title and the line under it. */
	private int contentHeight() {
		return getHeight() - (ticker == null ? 0 : ticker.getHeight()) - new TitleBar(title).getHeight() - 1;
	}

	void showNotify() {
	}

	void hideNotify() {
	}

	void keyPressed(int keyCode) {
	}

	void keyRepeated(int keyCode) {
	}

	void keyReleased(int keyCode) {
	}

	void pointerPressed(int x, int y) {
	}

	void pointerDragged(int x, int y) {
	}

	void pointerReleased(int x, int y) {
	}

	abstract void paint(Graphics g);

	protected void sizeChanged(int w, int h) {
	}
}
