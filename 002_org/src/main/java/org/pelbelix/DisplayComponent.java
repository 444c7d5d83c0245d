package org.pelbelix;

import org.pelbelix.app.ui.DisplayRepaintListener;

/**
 * The on-screen component that shows the emulated device display.
 */
public interface DisplayComponent {

	void addDisplayRepaintListener(DisplayRepaintListener l);

	void removeDisplayRepaintListener(DisplayRepaintListener l);

	/** Asks the component to repaint this region of the device display (device pixels). */
	void repaintRequest(int x, int y, int width, int height);
}
