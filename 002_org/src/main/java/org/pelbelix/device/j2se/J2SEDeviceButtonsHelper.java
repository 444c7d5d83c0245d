package org.pelbelix.device.j2se;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.Button;

/**
 * Finds the device button under the mouse on the skin, or pressed by a PC key.
 */
public class J2SEDeviceButtonsHelper {

	/** The button whose area on the skin holds the mouse point, or null. */
	public static Button getSkinButton(MouseEvent event) {
		for (Iterator it = DeviceFactory.getDevice().getButtons().iterator(); it.hasNext();) {
			Button button = (Button) it.next();
			if (button.getShape() != null && button.getShape().contains(event.getX(), event.getY())) {
				return button;
			}
		}
		return null;
	}

	/** The button this PC key presses, or null. */
	public static Button getButton(KeyEvent event) {
		for (Iterator it = DeviceFactory.getDevice().getButtons().iterator(); it.hasNext();) {
			Button button = (Button) it.next();
			int[] keys = button.getKeyboardKeys();
			for (int i = 0; i < keys.length; i++) {
				if (keys[i] == event.getKeyCode()) {
					return button;
				}
			}
		}
		return null;
	}
}
