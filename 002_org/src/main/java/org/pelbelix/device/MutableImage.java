package org.pelbelix.device;

import javax.microedition.lcdui.Image;

/**
 * An image the MIDlet can draw on.
 */
public abstract class MutableImage extends Image {

	/** The whole image as ARGB values, row by row. */
	public abstract int[] getData();
}
