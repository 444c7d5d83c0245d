package org.pelbelix.device.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Creates the device side of MIDlet displayables.
 */
public interface UIFactory {

	CanvasUI createCanvasUI(Canvas canvas);
}
