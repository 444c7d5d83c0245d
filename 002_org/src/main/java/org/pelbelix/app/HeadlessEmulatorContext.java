package org.pelbelix.app;

import java.io.InputStream;

import org.pelbelix.DisplayComponent;
import org.pelbelix.EmulatorContext;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.FontManager;
import org.pelbelix.device.InputMethod;
import org.pelbelix.device.j2se.J2SEDeviceDisplay;
import org.pelbelix.device.j2se.J2SEFontManager;
import org.pelbelix.device.j2se.J2SEInputMethod;
import org.pelbelix.log.Logger;

/**
 * The emulator context of a headless run: the J2SE device parts with no window to show them in.
 */
class HeadlessEmulatorContext implements EmulatorContext {

	final Headless headless;

	private final InputMethod inputMethod;

	private final DeviceDisplay deviceDisplay;

	private final FontManager fontManager;

	HeadlessEmulatorContext(Headless headless) {
		this.headless = headless;
		inputMethod = new J2SEInputMethod();
		deviceDisplay = new J2SEDeviceDisplay(this);
		fontManager = new J2SEFontManager();
	}

	@Override
	public DisplayComponent getDisplayComponent() {
		return null;
	}

	@Override
	public InputMethod getDeviceInputMethod() {
		return inputMethod;
	}

	@Override
	public DeviceDisplay getDeviceDisplay() {
		return deviceDisplay;
	}

	@Override
	public FontManager getDeviceFontManager() {
		return fontManager;
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return MIDletBridge.getActiveMIDlet().getClass().getResourceAsStream(name);
	}

	/** With no window to open the URL in, the request is only logged. */
	@Override
	public boolean platformRequest(String url) {
		Logger.info("platformRequest: " + url);
		return false;
	}

}
