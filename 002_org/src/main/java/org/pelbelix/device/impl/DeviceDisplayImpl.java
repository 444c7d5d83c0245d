package org.pelbelix.device.impl;

import org.pelbelix.device.DeviceDisplay;

/**
 * Display geometry and flags read from the device descriptor; the image and repaint work is left to the platform display.
 */
public abstract class DeviceDisplayImpl implements DeviceDisplay {

	int fullWidth;

	int fullHeight;

	boolean resizable;

	private boolean fullScreenMode;

	@Override
	public int getFullWidth() {
		return fullWidth;
	}

	@Override
	public int getFullHeight() {
		return fullHeight;
	}

	/** True when the display may be resized with the window. */
	public boolean isResizable() {
		return resizable;
	}

	/** Sets a new display size. */
	public void setDisplayRectangle(Rectangle rectangle) {
		fullWidth = rectangle.width;
		fullHeight = rectangle.height;
	}

	@Override
	public boolean isFullScreenMode() {
		return fullScreenMode;
	}

	/** Set by the MIDlet's Display when the shown displayable or its full-screen mode changes. */
	public void setFullScreenMode(boolean fullScreenMode) {
		this.fullScreenMode = fullScreenMode;
	}
}
