/*
 * Built with a scale factor by ScaledDisplayListener. Each of the five MouseListener callbacks
 * converts its event through ScaledDisplayListener.access$200 with that factor and hands the
 * result to the listener taken from the emulator's display component.
 */
package org.pelbelix.app;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.pelbelix.app.ui.swing.SwingDisplayComponent;

/** Passes the scaled display window's mouse button events, scaled back by the factor, to the display's own mouse listener. */
class ScaledMouseListener implements MouseListener {

	final ScaledDisplayListener owner;
	final float scale;
	private MouseListener listener;

	ScaledMouseListener(ScaledDisplayListener owner, float scale) {
		this.owner = owner;
		this.scale = scale;
		// Looked up once at construction; later events reuse this listener rather than asking the
		// display component again.
		this.listener = ((SwingDisplayComponent) owner.main.emulatorContext.getDisplayComponent()).getMouseListener();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		listener.mouseClicked(ScaledDisplayListener.access$200(owner, e, scale));
	}

	@Override
	public void mousePressed(MouseEvent e) {
		listener.mousePressed(ScaledDisplayListener.access$200(owner, e, scale));
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		listener.mouseReleased(ScaledDisplayListener.access$200(owner, e, scale));
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		listener.mouseEntered(ScaledDisplayListener.access$200(owner, e, scale));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		listener.mouseExited(ScaledDisplayListener.access$200(owner, e, scale));
	}
}
