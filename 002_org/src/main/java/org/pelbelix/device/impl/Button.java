package org.pelbelix.device.impl;

/**
 * A button of the device: its name, the key code it sends to the MIDlet, the PC keys that press it and its area on the skin.
 */
public class Button {

	private ButtonName name;

	private Integer keyCode;

	private int[] keyboardKeys;

	private Shape shape;

	/**
	 * @param keyCode key code from the device descriptor, or null for the default key code of the button name
	 * @param keyboardKeys java.awt.event.KeyEvent key codes that press the button
	 * @param shape area on the skin, or null
	 */
	public Button(ButtonName name, Integer keyCode, int[] keyboardKeys, Shape shape) {
		this.name = name;
		this.keyCode = keyCode;
		this.keyboardKeys = keyboardKeys;
		this.shape = shape;
	}

	public String getName() {
		return name.name();
	}

	public ButtonName getButtonName() {
		return name;
	}

	public int getKeyCode() {
		if (keyCode != null) {
			return keyCode;
		}
		return ButtonDetaultDeviceKeyCodes.getKeyCode(name);
	}

	public int[] getKeyboardKeys() {
		return keyboardKeys;
	}

	/** The area on the skin, or null when the skin has none for this button. */
	public Shape getShape() {
		return shape;
	}
}
