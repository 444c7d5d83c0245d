package org.pelbelix.app.ui.swing;

import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.Button;
import org.pelbelix.device.j2se.J2SEInputMethod;

/**
 * Holds the device button pressed with the mouse on the skin, until it is released.
 */
class PressedButtonHandler {

	private static Button pressed;

	/** Presses the button on the device (after releasing the one held, if any). */
	static void press(Button button) {
		release();
		pressed = button;
		inputMethod().buttonPressed(button);
	}

	/** Releases the button held, if any, and forgets it. */
	static void release() {
		if (pressed != null) {
			Button button = pressed;
			pressed = null;
			inputMethod().buttonReleased(button);
		}
	}

	private static J2SEInputMethod inputMethod() {
		return (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
	}
}
