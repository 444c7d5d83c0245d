package org.pelbelix;

import java.io.InputStream;

import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.FontManager;
import org.pelbelix.device.InputMethod;

/**
 * What the device and the emulator core take from the program that hosts them: the window, the applet or the headless run.
 */
public interface EmulatorContext {

	DisplayComponent getDisplayComponent();

	InputMethod getDeviceInputMethod();

	DeviceDisplay getDeviceDisplay();

	FontManager getDeviceFontManager();

	InputStream getResourceAsStream(String name);

	/** Asks the host to open the URL a MIDlet hands to platformRequest; true when the MIDlet must exit first. */
	boolean platformRequest(String url);

}
