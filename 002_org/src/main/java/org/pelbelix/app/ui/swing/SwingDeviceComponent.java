package org.pelbelix.app.ui.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.pelbelix.app.Common;
import org.pelbelix.app.Main;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.Button;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.j2se.J2SEDeviceButtonsHelper;
import org.pelbelix.device.j2se.J2SEInputMethod;

/**
 * The device on screen: holds the display component in its middle, sends the PC keys to the device's input method
 * and presses the device buttons clicked on it.
 */
public class SwingDeviceComponent extends JPanel implements KeyListener {

	private SwingDisplayComponent dc;

	/** When true, the pointer position goes to the status bar (SwingDeviceMouseMotionListener). */
	boolean showMouseCoordinates;

	/** Mouse button held on this component, and where it went down. */
	boolean mouseButtonDown;

	int pressedX, pressedY;

	/** Device buttons: held with the mouse, under the pointer, and under the pointer before. */
	Button pressedButton, overButton, prevOverButton;

	public SwingDeviceComponent() {
		super(new GridBagLayout());
		dc = new SwingDisplayComponent(this);
		add(dc);
		setFocusable(true);
		addKeyListener(this);
		addMouseListener(new MouseAdapter() {
			// presses and releases the device button clicked on the skin
			@Override
			public void mousePressed(MouseEvent e) {
				wake();
				requestFocus();
				mouseButtonDown = true;
				pressedX = e.getX();
				pressedY = e.getY();
				Button button = J2SEDeviceButtonsHelper.getSkinButton(e);
				if (button != null) {
					pressedButton = button;
					PressedButtonHandler.press(button);
					repaintArea(button.getShape().getBounds());
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				wake();
				mouseButtonDown = false;
				if (pressedButton != null) {
					Rectangle area = pressedButton.getShape().getBounds();
					PressedButtonHandler.release();
					pressedButton = null;
					repaintArea(area);
				}
			}
		});
		addMouseMotionListener(new SwingDeviceMouseMotionListener(this));
	}

	public SwingDisplayComponent getDisplayComponent() {
		return dc;
	}

	/** Fits the component to the current device's display. */
	public void init() {
		dc.init();
		revalidate();
		repaint();
	}

	public void switchShowMouseCoordinates() {
		showMouseCoordinates = !showMouseCoordinates;
		if (!showMouseCoordinates) {
			Common.setStatusBar("");
		}
	}

	/** Repaints the area of a device button. */
	void repaintArea(Rectangle area) {
		repaint(area.x, area.y, area.width, area.height);
	}

	/** Outlines the button under the pointer and shades the one held. */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (overButton != null && overButton.getShape() != null) {
			Rectangle r = overButton.getShape().getBounds();
			g.setColor(Color.GRAY);
			g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		}
		if (pressedButton != null && pressedButton.getShape() != null) {
			Rectangle r = pressedButton.getShape().getBounds();
			g.setColor(new Color(0, 0, 0, 64));
			g.fillRect(r.x, r.y, r.width, r.height);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		wake();
		((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).keyPressed(e);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		wake();
		((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).keyReleased(e);
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/** User input wakes the game and restarts the auto-sleep countdown. */
	private static void wake() {
		Main.isSleep = false;
		Main.timeSleep = System.currentTimeMillis();
	}
}
