package org.pelbelix.device.j2se;

import org.pelbelix.device.Device;
import org.pelbelix.device.ui.CanvasUI;

/**
 * The J2SE device side of a Canvas: the events it gets are those the device has.
 */
public class J2SECanvasUI implements CanvasUI {

	private Device device;

	public J2SECanvasUI(Device device) {
		this.device = device;
	}

	@Override
	public boolean hasPointerEvents() {
		return device.hasPointerEvents();
	}

	@Override
	public boolean hasPointerMotionEvents() {
		return device.hasPointerMotionEvents();
	}

	@Override
	public boolean hasRepeatEvents() {
		return device.hasRepeatEvents();
	}
}
