package javax.microedition.lcdui;

import java.util.Timer;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.Button;
import org.pelbelix.device.impl.ButtonDetaultDeviceKeyCodes;
import org.pelbelix.device.impl.ButtonName;
import org.pelbelix.device.impl.ui.CommandManager;
import org.pelbelix.device.ui.EventDispatcher;
import org.pelbelix.device.ui.EventDispatcher$HideNotifyEvent;
import org.pelbelix.device.ui.EventDispatcher$PaintEvent;
import org.pelbelix.device.ui.EventDispatcher$ShowNotifyEvent;

/**
 * The display of a MIDlet: shows one displayable at a time and runs its events, in order, on the MIDlet's event thread.
 */
public class Display extends GameScreen {

	/** Milliseconds between two ticker steps. */
	private static final int TICKER_PERIOD = 100;

	/** Milliseconds between two frames of running gauges. */
	private static final int GAUGE_PERIOD = 300;

	/** The displayable shown; the ticker and gauge tasks read it. */
	Displayable current;

	/** The displayable shown, as the alert timer reads it. */
	Displayable IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll;

	/** The displayable shown, as queued pointer drags, releases and updates read it. */
	Displayable displayable;

	/** The MIDlet's event thread and queue. */
	final EventDispatcher eventDispatcher = new EventDispatcher();

	/** Tasks of the display's timers. */
	final DisplayTaskQueue pendingTasks = new DisplayTaskQueue();

	/** The emulator's access to this display. */
	final Host host = new Host(this);

	/** Runs the ticker and gauge tasks once a Screen has been shown. */
	private Timer timer;

	private Display() {
		Thread thread = new Thread(eventDispatcher, "EventDispatcher");
		thread.setDaemon(true);
		thread.start();
	}

	/** The display of this MIDlet, made on the first call. */
	public static Display getDisplay(MIDlet midlet) {
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		synchronized (access) {
			DisplayAccess displayAccess = access.getDisplayAccess();
			if (displayAccess == null) {
				Display display = new Display();
				access.setDisplayAccess(display.host);
				return display;
			}
			return ((Host) displayAccess).target;
		}
	}

	/**
	 * Shows a displayable: the one shown before is hidden, the new one is shown and painted. An alert remembers the
	 * displayable it came over, to go back to it when dismissed.
	 */
	public void setCurrent(Displayable next) {
		if (next == null) {
			return;
		}
		final Displayable previous;
		synchronized (this) {
			previous = current;
			if (next == previous) {
				return;
			}
			if (next instanceof Alert) {
				((Alert) next).display = this;
				if (!(previous instanceof Alert)) {
					Alert.nextDisplayable = previous;
				}
			}
			current = next;
			IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll = next;
			displayable = next;
			canvas = next;
		}
		if (previous != null) {
			eventDispatcher.put(new EventDispatcher$HideNotifyEvent(eventDispatcher, () -> hide(previous)));
		}
		eventDispatcher.put(new EventDispatcher$ShowNotifyEvent(eventDispatcher, () -> show(next)));
	}

	private void show(Displayable next) {
		if (next != current) {
			return;
		}
		next.canvasRef = this;
		next.showNotify();
		CommandManager.getInstance().updateCommands(next.commands);
		if (next instanceof GameCanvas) {
			GameCanvas gameCanvas = (GameCanvas) next;
			MIDletBridge.getGameCanvasKeyAccess(gameCanvas).setActualKeyState(gameCanvas, 0);
		}
		next.update(this);
		if (next instanceof Screen) {
			startScreenTasks();
		}
		if (next instanceof Alert) {
			Alert alert = (Alert) next;
			if (alert.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_11 != Alert.FOREVER) {
				new Thread(new AlertTimer(this, alert.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_11), "AlertTimer").start();
			}
		}
	}

	private void hide(Displayable previous) {
		if (previous.canvasRef == this) {
			previous.hideNotify();
			previous.canvasRef = null;
		}
	}

	private synchronized void startScreenTasks() {
		if (timer == null) {
			timer = new Timer("Display", true);
			timer.schedule(new RunnableTask(this, new TickerRunnable(this)), TICKER_PERIOD, TICKER_PERIOD);
			timer.schedule(new RunnableTask(this, new DisplayWatcher(this)), GAUGE_PERIOD, GAUGE_PERIOD);
		}
	}

	/** Puts the commands of the shown displayable on the soft buttons. */
	void updateCommands(Displayable d) {
		if (d == current) {
			CommandManager.getInstance().updateCommands(d.commands);
		}
	}

	/** Queues an update of the shown displayable (size, full-screen mode, repaint of the whole screen). */
	void updateCurrent() {
		if (displayable != null) {
			eventDispatcher.put(new DisplayableUpdateTask(host));
		}
	}

	/** Queues a repaint of this region, when the displayable is the one shown. */
	void repaint(Displayable d, int x, int y, int width, int height) {
		if (d == current) {
			eventDispatcher.put(new EventDispatcher$PaintEvent(eventDispatcher, x, y, width, height));
		}
	}

	/** Runs the waiting repaint now. */
	void serviceRepaints() {
		eventDispatcher.serviceRepaints();
	}

	/** Stops the timers and threads of the display. */
	void clean() {
		synchronized (this) {
			if (timer != null) {
				timer.cancel();
			}
		}
		pendingTasks.stop();
		eventDispatcher.cancel();
	}

	/** The key code of the device button for this game action. */
	static int getKeyCode(int gameAction) {
		ButtonName name = ButtonDetaultDeviceKeyCodes.getButtonNameByGameAction(gameAction);
		for (Object o : DeviceFactory.getDevice().getButtons()) {
			Button button = (Button) o;
			if (button.getButtonName() == name) {
				return button.getKeyCode();
			}
		}
		return ButtonDetaultDeviceKeyCodes.getKeyCode(name);
	}

	/** The game action of the device button with this key code, 0 when it has none. */
	static int getGameAction(int keyCode) {
		Button button = getButton(keyCode);
		return button == null ? 0 : ButtonDetaultDeviceKeyCodes.getGameAction(button.getButtonName());
	}

	/** The name of the device button with this key code. */
	static String getKeyName(int keyCode) {
		Button button = getButton(keyCode);
		if (button == null) {
			throw new IllegalArgumentException();
		}
		return button.getName();
	}

	private static Button getButton(int keyCode) {
		for (Object o : DeviceFactory.getDevice().getButtons()) {
			Button button = (Button) o;
			if (button.getKeyCode() == keyCode) {
				return button;
			}
		}
		return null;
	}
}
