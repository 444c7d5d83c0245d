package org.pelbelix.device;

import java.util.List;

import org.pelbelix.device.ui.UIFactory;

/**
 * The emulated phone: its display, input method, fonts, buttons and UI factory.
 */
public interface Device {

	DeviceDisplay getDeviceDisplay();

	InputMethod getInputMethod();

	FontManager getFontManager();

	UIFactory getUIFactory();

	/** True when the display is a touch screen (pointer press and release reach the MIDlet). */
	boolean hasPointerEvents();

	/** True when pointer drags reach the MIDlet. */
	boolean hasPointerMotionEvents();

	/** True when a held key sends repeat events. */
	boolean hasRepeatEvents();

	/** All buttons of the device, soft buttons included (org.pelbelix.device.impl.Button). */
	List getButtons();

	/** The soft buttons of the device (org.pelbelix.device.impl.SoftButton). */
	List getSoftButtons();
}
