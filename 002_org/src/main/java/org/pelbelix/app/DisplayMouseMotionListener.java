/*
 * Forwards mouse motion events to the display component's own motion listener, first passing each
 * event through ScaledDisplayListener.access$200 with the owner and the stored scale.
 */
package org.pelbelix.app;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import org.pelbelix.app.ui.swing.SwingDisplayComponent;

/**
 * Scale Mouse Motion event based on zoom level
 */
class DisplayMouseMotionListener implements MouseMotionListener {

	final ScaledDisplayListener owner;
	final float scale;
	private MouseMotionListener listener;

	DisplayMouseMotionListener(ScaledDisplayListener owner, float scale) {
		this.owner = owner;
		this.scale = scale;
		// The cast requires the display component to be a SwingDisplayComponent; the target
		// listener is read once here and kept.
		this.listener = ((SwingDisplayComponent) owner.main.emulatorContext.getDisplayComponent()).getMouseMotionListener();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Drag and move events take the same conversion, so the target sees both at one scale.
		listener.mouseDragged(ScaledDisplayListener.access$200(owner, e, scale));
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		listener.mouseMoved(ScaledDisplayListener.access$200(owner, e, scale));
	}

}
