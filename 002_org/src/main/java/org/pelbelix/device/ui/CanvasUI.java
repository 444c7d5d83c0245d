package org.pelbelix.device.ui;

/**
 * The device side of a Canvas: which events the device can send to it.
 */
public interface CanvasUI {

	boolean hasPointerEvents();

	boolean hasPointerMotionEvents();

	boolean hasRepeatEvents();
}
