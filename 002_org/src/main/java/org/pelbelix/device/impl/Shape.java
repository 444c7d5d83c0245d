package org.pelbelix.device.impl;

/**
 * An area of the device skin, such as the outline of a button.
 */
public abstract class Shape {

	public abstract Rectangle getBounds();

	public abstract boolean contains(int x, int y);
}
