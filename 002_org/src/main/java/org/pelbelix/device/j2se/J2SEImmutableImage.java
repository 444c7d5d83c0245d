/*
 * Wraps a java.awt.Image as an immutable MIDlet Image whose size calls block until the AWT image
 * reports it. getWidth and getHeight each ask the image with an observer and wait on that
 * observer's monitor until the field is no longer -1. getRGB copies pixels out through a
 * PixelGrabber.
 */
package org.pelbelix.device.j2se;

import java.awt.image.PixelGrabber;

import javax.microedition.lcdui.Image;

import org.pelbelix.log.Logger;

/**
 * An immutable MIDlet image over a java.awt.Image, which may still be loading: its size is waited for.
 */
public class J2SEImmutableImage extends Image {

	private java.awt.Image img;

	/** -1 until known; set by the image observers. */
	volatile int width = -1;

	volatile int height = -1;

	public J2SEImmutableImage(java.awt.Image img) {
		this.img = img;
	}

	@Override
	public int getWidth() {
		if (width == -1) {
			J2SEImageWidthObserver observer = new J2SEImageWidthObserver(this);
			synchronized (observer) {
				width = img.getWidth(observer);
				while (width == -1) {
					try {
						observer.wait();
					} catch (InterruptedException e) {
						// An interrupt ends the wait and returns -1, so a later call asks again.
						return width;
					}
				}
			}
		}
		return width;
	}

	@Override
	public int getHeight() {
		if (height == -1) {
			J2SEImageObserver observer = new J2SEImageObserver(this);
			synchronized (observer) {
				height = img.getHeight(observer);
				while (height == -1) {
					try {
						observer.wait();
					} catch (InterruptedException e) {
						// As in getWidth, an interrupt returns -1 and leaves the height to be
						// asked for again.
						return height;
					}
				}
			}
		}
		return height;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		PixelGrabber grabber = new PixelGrabber(img, x, y, width, height, rgbData, offset, scanlength);
		try {
			// An interrupt during the grab is only logged, and the call then returns normally.
			grabber.grabPixels();
		} catch (InterruptedException e) {
			Logger.error(e);
		}
	}

	public java.awt.Image getImage() {
		return img;
	}
}
