package org.pelbelix.device;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * The screen of the emulated device: its size, repaints, and the images a MIDlet creates for it.
 */
public interface DeviceDisplay {

	/** Repaints this region of the screen (device pixels). */
	void repaint(int x, int y, int width, int height);

	int getFullWidth();

	int getFullHeight();

	/** True while the shown displayable is a Canvas in full-screen mode. */
	boolean isFullScreenMode();

	/** A new mutable image, white. */
	Image createImage(int width, int height);

	/** An immutable image from a resource of the MIDlet. */
	Image createImage(String name) throws IOException;

	Image createImage(InputStream is) throws IOException;

	/** An immutable copy of the image. */
	Image createImage(Image source);

	Image createImage(Image image, int x, int y, int width, int height, int transform);

	Image createImage(byte[] imageData, int imageOffset, int imageLength);

	Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha);
}
