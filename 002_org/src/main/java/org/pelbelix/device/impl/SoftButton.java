package org.pelbelix.device.impl;

import javax.microedition.lcdui.Command;

/**
 * A soft button: a button under the screen that carries a command, whose label is shown in its area of the display.
 */
public class SoftButton extends Button {

	private Rectangle paintable;

	private Command command;

	private boolean pressed;

	/** @param paintable area of the label on the display, or null when the label is not shown */
	public SoftButton(ButtonName name, Integer keyCode, int[] keyboardKeys, Shape shape, Rectangle paintable) {
		super(name, keyCode, keyboardKeys, shape);
		this.paintable = paintable;
	}

	/** True when the label is shown on the display. */
	public boolean isVisible() {
		return paintable != null;
	}

	public Rectangle getPaintable() {
		return paintable;
	}

	public boolean isPressed() {
		return pressed;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/** The command on this button, or null. */
	public Command getCommand() {
		return command;
	}

	public void setCommand(Command command) {
		this.command = command;
	}
}
