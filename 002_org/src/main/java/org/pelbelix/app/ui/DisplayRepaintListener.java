package org.pelbelix.app.ui;

/**
 * Told each time the display component has repainted the device display.
 */
public interface DisplayRepaintListener {

	/** @param repaintObject the display image that was just painted (a java.awt.Image) */
	void repaintInvoked(Object repaintObject);
}
