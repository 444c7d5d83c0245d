package org.pelbelix.app.ui.swing;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Graphics;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.pelbelix.DisplayAccess;
import org.pelbelix.DisplayComponent;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.app.ui.DisplayRepaintListener;
import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.MutableImage;
import org.pelbelix.device.impl.Button;
import org.pelbelix.device.impl.ButtonName;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.impl.SoftButton;
import org.pelbelix.device.j2se.J2SEInputMethod;
import org.pelbelix.device.j2se.J2SEMutableImage;

/**
 * Shows the emulated display, one screen pixel per device pixel: the MIDlet paints into the display image on each
 * repaint request, with the soft-button labels over it, and the mouse on it goes to the device as pointer events.
 */
public class SwingDisplayComponent extends JComponent implements DisplayComponent {

	/** The device component holding this one; it takes the keys. */
	SwingDeviceComponent keyComponent;

	/** The soft button pressed with the mouse on its label, or null. */
	SoftButton pressedSoftButton;

	/** Where the mouse last went down. */
	Point pressedPoint;

	private J2SEMutableImage displayImage;

	private final List<DisplayRepaintListener> repaintListeners = new CopyOnWriteArrayList<DisplayRepaintListener>();

	private MouseListener mouseListener;

	private MouseMotionListener mouseMotionListener;

	private MouseWheelListener mouseWheelListener;

	SwingDisplayComponent(SwingDeviceComponent deviceComponent) {
		keyComponent = deviceComponent;
		mouseListener = new DisplayMouseListener(this);
		mouseMotionListener = new MouseMotionAdapter() {
			// drags go to the MIDlet as pointer drags; every move also reaches the device component
			@Override
			public void mouseDragged(MouseEvent e) {
				Device device = DeviceFactory.getDevice();
				if (MIDletBridge.getCurrentMIDlet() != null && device.hasPointerEvents()) {
					Point p = deviceCoordinate(device.getDeviceDisplay(), e.getPoint());
					((J2SEInputMethod) device.getInputMethod()).pointerDragged(p.x, p.y);
				}
				mouseMoved(e);
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				keyComponent.dispatchEvent(SwingUtilities.convertMouseEvent(SwingDisplayComponent.this, e, keyComponent));
			}
		};
		mouseWheelListener = new SwingWheelKeyListener(this);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseMotionListener);
		addMouseWheelListener(mouseWheelListener);
	}

	/** Takes the current size of the device display: a new, blank display image. */
	public void init() {
		DeviceDisplay deviceDisplay = DeviceFactory.getDevice().getDeviceDisplay();
		displayImage = new J2SEMutableImage(deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
		Dimension size = new Dimension(deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
		setPreferredSize(size);
		setMinimumSize(size);
		revalidate();
		repaint();
	}

	/** A copy of the display image, scaled by the factor. */
	public MutableImage getScaledDisplayImage(float scale) {
		return displayImage.scale(scale);
	}

	public MouseListener getMouseListener() {
		return mouseListener;
	}

	public MouseMotionListener getMouseMotionListener() {
		return mouseMotionListener;
	}

	public MouseWheelListener getMouseWheelListener() {
		return mouseWheelListener;
	}

	@Override
	public void addDisplayRepaintListener(DisplayRepaintListener l) {
		repaintListeners.add(l);
	}

	@Override
	public void removeDisplayRepaintListener(DisplayRepaintListener l) {
		repaintListeners.remove(l);
	}

	/**
	 * Has the MIDlet's display paint the region into the display image (in the calling thread, normally the MIDlet's
	 * event thread), puts the soft-button labels over it unless a full-screen Canvas is shown, then shows the region
	 * and tells the repaint listeners.
	 */
	@Override
	public void repaintRequest(int x, int y, int width, int height) {
		J2SEMutableImage image = displayImage;
		MIDletAccess ma = MIDletBridge.getMIDletAccess();
		DisplayAccess da = ma == null ? null : ma.getDisplayAccess();
		if (image == null || da == null) {
			return;
		}
		Graphics g = image.getGraphics();
		g.setClip(x, y, width, height);
		da.paint(g);
		Device device = DeviceFactory.getDevice();
		if (!device.getDeviceDisplay().isFullScreenMode()) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			for (Object o : device.getSoftButtons()) {
				SoftButton button = (SoftButton) o;
				Rectangle r = button.getPaintable();
				if (r == null) {
					continue;
				}
				g.setClip(r.x, r.y, r.width, r.height);
				g.setColor(button.isPressed() ? 0x000000 : 0xFFFFFF);
				g.fillRect(r.x, r.y, r.width, r.height);
				if (button.getCommand() != null) {
					g.setColor(button.isPressed() ? 0xFFFFFF : 0x000000);
					g.drawString(button.getCommand().getLabel(), r.x + r.width / 2, r.y, Graphics.HCENTER | Graphics.TOP);
				}
			}
		}
		repaint(x, y, width, height);
		for (DisplayRepaintListener l : repaintListeners) {
			l.repaintInvoked(image.getImage());
		}
	}

	@Override
	protected void paintComponent(java.awt.Graphics g) {
		J2SEMutableImage image = displayImage;
		if (image != null) {
			g.drawImage(image.getImage(), 0, 0, null);
		}
	}

	/** The point of the display under a point of this component, kept inside the display. */
	Point deviceCoordinate(DeviceDisplay deviceDisplay, Point p) {
		return new Point(Math.max(0, Math.min(p.x, deviceDisplay.getFullWidth() - 1)),
				Math.max(0, Math.min(p.y, deviceDisplay.getFullHeight() - 1)));
	}

	/** The current device's button of this name, or null. */
	static Button getButton(SwingDisplayComponent component, ButtonName name) {
		for (Object o : DeviceFactory.getDevice().getButtons()) {
			Button button = (Button) o;
			if (button.getButtonName() == name) {
				return button;
			}
		}
		return null;
	}
}
