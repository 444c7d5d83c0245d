package org.pelbelix.device.impl;

import java.awt.AWTKeyStroke;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.pelbelix.EmulatorContext;
import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.FontManager;
import org.pelbelix.device.InputMethod;

/**
 * A device loaded from its descriptor, a properties resource: display size and flags, buttons, soft buttons and fonts.
 * <p>
 * Keys: display.width, display.height, display.resizable, pointer.events, pointer.motion.events, repeat.events;
 * buttons (ButtonName names, space separated), softbuttons (those of them that are soft buttons);
 * per button: button.NAME.keyCode (else the default of the name), button.NAME.keyboard (PC keys such as "UP NUMPAD8"),
 * button.NAME.rectangle (x,y,width,height on the skin); per soft button: button.NAME.paintable (area of its label on
 * the display); fonts: see the font manager.
 */
public abstract class DeviceImpl implements Device {

	private EmulatorContext emulatorContext;

	private boolean pointerEvents;

	private boolean pointerMotionEvents;

	private boolean repeatEvents;

	private List buttons = new ArrayList();

	private List softButtons = new ArrayList();

	/** Loads the device from the descriptor at this resource path of the class loader. */
	public void init(EmulatorContext emulatorContext, ClassLoader classLoader, String descriptorLocation)
			throws IOException {
		InputStream is = classLoader.getResourceAsStream(descriptorLocation);
		if (is == null) {
			throw new FileNotFoundException(descriptorLocation);
		}
		Properties descriptor = new Properties();
		try {
			descriptor.load(new InputStreamReader(is, "UTF-8"));
		} finally {
			is.close();
		}
		this.emulatorContext = emulatorContext;

		DeviceDisplayImpl display = (DeviceDisplayImpl) emulatorContext.getDeviceDisplay();
		display.fullWidth = Integer.parseInt(descriptor.getProperty("display.width").trim());
		display.fullHeight = Integer.parseInt(descriptor.getProperty("display.height").trim());
		display.resizable = Boolean.parseBoolean(descriptor.getProperty("display.resizable", "").trim());
		pointerEvents = Boolean.parseBoolean(descriptor.getProperty("pointer.events", "").trim());
		pointerMotionEvents = Boolean.parseBoolean(descriptor.getProperty("pointer.motion.events", "").trim());
		repeatEvents = Boolean.parseBoolean(descriptor.getProperty("repeat.events", "").trim());

		List softNames = List.of(descriptor.getProperty("softbuttons", "").trim().split("\\s+"));
		for (String id : descriptor.getProperty("buttons").trim().split("\\s+")) {
			ButtonName name = ButtonName.valueOf(id);
			String prefix = "button." + id + ".";
			String code = descriptor.getProperty(prefix + "keyCode");
			Integer keyCode = code == null ? null : Integer.valueOf(code.trim());
			String[] keys = descriptor.getProperty(prefix + "keyboard", "").trim().split("\\s+");
			int[] keyboardKeys = new int[keys[0].isEmpty() ? 0 : keys.length];
			for (int i = 0; i < keyboardKeys.length; i++) {
				keyboardKeys[i] = AWTKeyStroke.getAWTKeyStroke(keys[i]).getKeyCode();
			}
			Rectangle shape = rectangle(descriptor.getProperty(prefix + "rectangle"));
			Button button;
			if (softNames.contains(id)) {
				button = new SoftButton(name, keyCode, keyboardKeys, shape,
						rectangle(descriptor.getProperty(prefix + "paintable")));
				softButtons.add(button);
			} else {
				button = new Button(name, keyCode, keyboardKeys, shape);
			}
			buttons.add(button);
		}

		emulatorContext.getDeviceFontManager().init(descriptor, classLoader);
	}

	/** A rectangle from "x,y,width,height", or null. */
	private static Rectangle rectangle(String value) {
		if (value == null) {
			return null;
		}
		String[] v = value.trim().split("\\s*,\\s*");
		return new Rectangle(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]),
				Integer.parseInt(v[3]));
	}

	public EmulatorContext getEmulatorContext() {
		return emulatorContext;
	}

	@Override
	public DeviceDisplay getDeviceDisplay() {
		return emulatorContext.getDeviceDisplay();
	}

	@Override
	public InputMethod getInputMethod() {
		return emulatorContext.getDeviceInputMethod();
	}

	@Override
	public FontManager getFontManager() {
		return emulatorContext.getDeviceFontManager();
	}

	@Override
	public boolean hasPointerEvents() {
		return pointerEvents;
	}

	@Override
	public boolean hasPointerMotionEvents() {
		return pointerMotionEvents;
	}

	@Override
	public boolean hasRepeatEvents() {
		return repeatEvents;
	}

	@Override
	public List getButtons() {
		return buttons;
	}

	@Override
	public List getSoftButtons() {
		return softButtons;
	}
}
