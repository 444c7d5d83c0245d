package org.pelbelix.app;

import org.pelbelix.app.ui.DisplayRepaintListener;

/** Redraws the scaled display window each time the device display has been repainted. */
class ScaledDisplayRepaintListener implements DisplayRepaintListener {

	final ScaledDisplayListener owner;
	final float scale;

	ScaledDisplayRepaintListener(ScaledDisplayListener owner, float scale) {
		this.owner = owner;
		this.scale = scale;
	}

	@Override
	public void repaintInvoked(Object repaintObject) {
		ScaledDisplayListener.access$000(owner, scale, owner.main.scaledDisplayFrame);
	}
}
