/*
 * Hands each Canvas a J2SECanvasUI bound to the device given at construction, so the canvas
 * reports that device's pointer and key-repeat abilities.
 */
package org.pelbelix.device.j2se;

import javax.microedition.lcdui.Canvas;

import org.pelbelix.device.Device;
import org.pelbelix.device.ui.CanvasUI;
import org.pelbelix.device.ui.UIFactory;

/**
 * Creates the J2SE device side of MIDlet displayables.
 */
public class J2SEDeviceUIFactory implements UIFactory {

	private Device device;

	public J2SEDeviceUIFactory(Device device) {
		this.device = device;
	}

	@Override
	public CanvasUI createCanvasUI(Canvas canvas) {
		return new J2SECanvasUI(device);
	}
}
