/*
 * Backs the J2SE display with java.awt. Repaint requests go to the emulator's display component
 * when one exists. The factories that build images wrap a BufferedImage in a J2SEMutableImage or a
 * J2SEImmutableImage. Copying a mutable image goes through the region-and-transform factory. Other
 * code reaches the pixels of any MIDlet image through awtImage, which handles only those two image
 * classes. Loading by name reads the resource through the emulator context and closes the stream
 * after decoding, even when decoding fails.
 */
package org.pelbelix.device.j2se;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.pelbelix.DisplayComponent;
import org.pelbelix.EmulatorContext;
import org.pelbelix.device.impl.DeviceDisplayImpl;

/**
 * The J2SE display: repaints go to the emulator's display component, images are java.awt images.
 */
public class J2SEDeviceDisplay extends DeviceDisplayImpl {

	private EmulatorContext context;

	public J2SEDeviceDisplay(EmulatorContext context) {
		this.context = context;
	}

	@Override
	public void repaint(int x, int y, int width, int height) {
		// With no display component the request is dropped without an error.
		DisplayComponent component = context.getDisplayComponent();
		if (component != null) {
			component.repaintRequest(x, y, width, height);
		}
	}

	@Override
	public Image createImage(int width, int height) {
		return new J2SEMutableImage(width, height);
	}

	@Override
	public Image createImage(String name) throws IOException {
		InputStream is = context.getResourceAsStream(name);
		// A missing resource surfaces as an IOException that carries the resource name.
		if (is == null) {
			throw new IOException(name);
		}
		try {
			return createImage(is);
		} finally {
			is.close();
		}
	}

	@Override
	public Image createImage(InputStream is) throws IOException {
		BufferedImage img = ImageIO.read(is);
		// ImageIO.read returns null, rather than throwing, when no installed reader recognizes the
		// format, so null is turned into an IOException here.
		if (img == null) {
			throw new IOException();
		}
		return new J2SEImmutableImage(img);
	}

	@Override
	public Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		BufferedImage img;
		// Decoding from a byte array reports both read failures and unrecognized formats as
		// IllegalArgumentException, since this signature declares no IOException.
		try {
			img = ImageIO.read(new ByteArrayInputStream(imageData, imageOffset, imageLength));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		if (img == null) {
			throw new IllegalArgumentException();
		}
		return new J2SEImmutableImage(img);
	}

	@Override
	public Image createImage(Image source) {
		// An immutable image can't change, so the same instance is returned. A mutable one is
		// copied whole with transform 0 (TRANS_NONE), so later drawing on it leaves the copy
		// unchanged.
		if (!source.isMutable()) {
			return source;
		}
		return createImage(source, 0, 0, source.getWidth(), source.getHeight(), 0);
	}

	/** A region of the image, turned by a javax.microedition.lcdui.game.Sprite transform (TRANS_NONE = 0 ... TRANS_MIRROR_ROT90 = 7). */
	@Override
	public Image createImage(Image image, int x, int y, int width, int height, int transform) {
		// Each matrix maps the cut-out region, taken with its origin at 0,0, into the destination,
		// and its translation part keeps the result in positive coordinates. Example for
		// TRANS_ROT180 with a 10x4 region: x becomes 10 - x and y becomes 4 - y, so (0,0) lands at
		// (10,4).
		AffineTransform t;
		switch (transform) {
		case 1: // TRANS_MIRROR_ROT180
			t = new AffineTransform(1, 0, 0, -1, 0, height);
			break;
		case 2: // TRANS_MIRROR
			t = new AffineTransform(-1, 0, 0, 1, width, 0);
			break;
		case 3: // TRANS_ROT180
			t = new AffineTransform(-1, 0, 0, -1, width, height);
			break;
		case 4: // TRANS_MIRROR_ROT270
			t = new AffineTransform(0, 1, 1, 0, 0, 0);
			break;
		case 5: // TRANS_ROT90
			t = new AffineTransform(0, 1, -1, 0, height, 0);
			break;
		case 6: // TRANS_ROT270
			t = new AffineTransform(0, -1, 1, 0, 0, width);
			break;
		case 7: // TRANS_MIRROR_ROT90
			t = new AffineTransform(0, -1, -1, 0, height, width);
			break;
		default: // TRANS_NONE
			t = new AffineTransform();
			break;
		}
		// Transforms 4 to 7 swap the axes, so the destination is height wide and width tall. For
		// example, a 10x4 region under TRANS_ROT90 yields a 4x10 image.
		boolean turned = transform >= 4;
		BufferedImage img = new BufferedImage(turned ? height : width, turned ? width : height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.transform(t);
		// Drawing at (-x,-y) moves the region's top-left corner to the origin before the transform
		// applies. Source pixels outside the region fall outside the destination and are clipped.
		g.drawImage(awtImage(image), -x, -y, null);
		g.dispose();
		return new J2SEImmutableImage(img);
	}

	@Override
	public Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		int[] argb = rgb;
		// Without processAlpha, every pixel is forced opaque by setting its alpha byte, on a new
		// array so the caller's data stays as it was. For example, 0x00123456 becomes 0xFF123456.
		// With processAlpha, the caller's array goes straight to setRGB.
		if (!processAlpha) {
			argb = new int[width * height];
			for (int i = 0; i < argb.length; i++) {
				argb[i] = rgb[i] | 0xFF000000;
			}
		}
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, width, height, argb, 0, width);
		return new J2SEImmutableImage(img);
	}

	/** The java.awt.Image under a MIDlet image. */
	static java.awt.Image awtImage(Image image) {
		// Any other Image subclass fails here with a ClassCastException.
		if (image instanceof J2SEMutableImage) {
			return ((J2SEMutableImage) image).getImage();
		}
		return ((J2SEImmutableImage) image).getImage();
	}
}
