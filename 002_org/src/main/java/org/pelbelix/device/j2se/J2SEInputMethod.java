package org.pelbelix.device.j2se;

import java.awt.event.KeyEvent;
import java.util.Timer;

import javax.microedition.lcdui.Command;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.InputMethod;
import org.pelbelix.device.InputMethodEvent;
import org.pelbelix.device.InputMethodListener;
import org.pelbelix.device.impl.Button;
import org.pelbelix.device.impl.SoftButton;
import org.pelbelix.device.impl.ui.CommandManager;

/**
 * The J2SE input method: PC keys and skin buttons become MIDlet key events or soft-button commands, the mouse on the
 * display becomes pointer events, and typed characters edit the TextField or TextBox being shown.
 * <p>
 * A key release is sent a moment late: when the system repeats a held key (release, then press again) the key
 * stays held for the MIDlet.
 */
public class J2SEInputMethod extends InputMethod {

	/** Milliseconds a key release waits. */
	private static final long RELEASE_DELAY = 50;

	/** Values of javax.microedition.lcdui.TextField. */
	private static final int NUMERIC = 2, PHONENUMBER = 3, DECIMAL = 5, CONSTRAINT_MASK = 0xFFFF;

	private Timer timer = new Timer(true);

	private KeyReleaseTask releaseTask;

	private int heldKeyCode;

	/** True while a key press has been sent and its release not yet. */
	volatile boolean active;

	/** A PC key pressed on the device. */
	public void keyPressed(KeyEvent event) {
		if (inputMethodListener != null && isEditKey(event)) {
			editText(event);
			return;
		}
		Button button = J2SEDeviceButtonsHelper.getButton(event);
		if (button != null) {
			buttonPressed(button);
		}
	}

	public void keyReleased(KeyEvent event) {
		if (inputMethodListener != null && isEditKey(event)) {
			return;
		}
		Button button = J2SEDeviceButtonsHelper.getButton(event);
		if (button != null) {
			buttonReleased(button);
		}
	}

	/** A device button pressed (by a PC key or the mouse on the skin). */
	public void buttonPressed(Button button) {
		DisplayAccess da = getDisplayAccess();
		if (da == null) {
			return;
		}
		Command command = getCommand(button);
		if (command == null) {
			pressKey(da, button.getKeyCode());
		} else if (command.equals(CommandManager.CMD_MENU)) {
			CommandManager.getInstance().commandAction(command);
		} else {
			da.commandAction(command, da.getCurrent());
		}
	}

	public void buttonReleased(Button button) {
		if (getCommand(button) == null) {
			releaseKey(button.getKeyCode());
		}
	}

	/** Pointer pressed at this point of the display (device pixels). */
	public void pointerPressed(int x, int y) {
		DisplayAccess da = getDisplayAccess();
		if (da != null) {
			da.pointerPressed(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		DisplayAccess da = getDisplayAccess();
		if (da != null && DeviceFactory.getDevice().hasPointerMotionEvents()) {
			da.pointerDragged(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		DisplayAccess da = getDisplayAccess();
		if (da != null) {
			da.pointerReleased(x, y);
		}
	}

	/** The command on a soft button while soft buttons are shown, else null. */
	private static Command getCommand(Button button) {
		if (button instanceof SoftButton && !DeviceFactory.getDevice().getDeviceDisplay().isFullScreenMode()) {
			return ((SoftButton) button).getCommand();
		}
		return null;
	}

	private static DisplayAccess getDisplayAccess() {
		MIDletAccess ma = MIDletBridge.getMIDletAccess();
		return ma == null ? null : ma.getDisplayAccess();
	}

	private synchronized void pressKey(DisplayAccess da, int keyCode) {
		if (releaseTask != null) {
			KeyReleaseTask task = releaseTask;
			releaseTask = null;
			task.cancel();
			if (active && keyCode == heldKeyCode) {
				// the system repeats the held key: it stays held
				return;
			}
			// sends the release of the other key now, unless it was sent
			task.run();
		} else if (active && keyCode == heldKeyCode && !DeviceFactory.getDevice().hasRepeatEvents()) {
			// the system repeats the held key with no release between; this device has no repeat events
			return;
		}
		heldKeyCode = keyCode;
		active = true;
		da.keyPressed(keyCode);
	}

	private synchronized void releaseKey(int keyCode) {
		releaseTask = new KeyReleaseTask(this, keyCode);
		timer.schedule(releaseTask, RELEASE_DELAY);
	}

	private static boolean isEditKey(KeyEvent event) {
		int code = event.getKeyCode();
		char ch = event.getKeyChar();
		return code == KeyEvent.VK_LEFT || code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_BACK_SPACE
				|| ch != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(ch);
	}

	/** Moves the caret, deletes the character before it, or inserts the typed character where the constraints allow. */
	private void editText(KeyEvent event) {
		InputMethodListener listener = inputMethodListener;
		String text = listener.getText();
		int caret = listener.getCaretPosition();
		switch (event.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			if (caret > 0) {
				listener.caretPositionChanged(new InputMethodEvent(caret - 1, text));
			}
			return;
		case KeyEvent.VK_RIGHT:
			if (caret < text.length()) {
				listener.caretPositionChanged(new InputMethodEvent(caret + 1, text));
			}
			return;
		case KeyEvent.VK_BACK_SPACE:
			if (caret > 0) {
				listener.inputMethodTextChanged(
						new InputMethodEvent(caret - 1, text.substring(0, caret - 1) + text.substring(caret)));
			}
			return;
		}
		char ch = event.getKeyChar();
		String allowed;
		switch (listener.getConstraints() & CONSTRAINT_MASK) {
		case NUMERIC:
			allowed = "0123456789-";
			break;
		case DECIMAL:
			allowed = "0123456789-.";
			break;
		case PHONENUMBER:
			allowed = "0123456789+*#";
			break;
		default:
			allowed = null;
			break;
		}
		if (allowed == null || allowed.indexOf(ch) != -1) {
			listener.inputMethodTextChanged(
					new InputMethodEvent(caret + 1, text.substring(0, caret) + ch + text.substring(caret)));
		}
	}
}
