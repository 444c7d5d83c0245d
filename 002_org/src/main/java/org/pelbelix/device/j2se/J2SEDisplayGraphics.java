/*
 * Implements MIDP drawing by forwarding each call to a java.awt Graphics2D, which belongs either
 * to the display or to a mutable image. Translations are applied to the Graphics2D and also summed
 * here, so the getters report the total of all translate calls. Text is always laid out in the
 * default MIDP font, measured with the device font manager's J2SEFont. MIDP anchors are converted
 * to the top-left or baseline coordinates that java.awt expects.
 */
package org.pelbelix.device.j2se;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.MutableImage;

/**
 * MIDP Graphics drawn onto a java.awt.Graphics2D: the display's, or a mutable image's.
 */
public class J2SEDisplayGraphics extends Graphics {

	private Graphics2D g;

	/** The image drawn on, or null for the display. */
	private MutableImage image;

	private int translateX;

	private int translateY;

	public J2SEDisplayGraphics(Graphics2D g, MutableImage image) {
		this.g = g;
		this.image = image;
	}

	@Override
	public void setColor(int rgb) {
		// new Color(int) ignores the top byte, so colors are always opaque; for example,
		// 0x80FF0000 draws solid red.
		g.setColor(new Color(rgb));
	}

	@Override
	public void translate(int x, int y) {
		g.translate(x, y);
		translateX += x;
		translateY += y;
	}

	@Override
	public int getTranslateX() {
		return translateX;
	}

	@Override
	public int getTranslateY() {
		return translateY;
	}

	@Override
	public void setClip(int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	/** Draws the text in the default font; the anchor is TOP, BASELINE or BOTTOM with LEFT, HCENTER or RIGHT. */
	@Override
	public void drawString(String str, int x, int y, int anchor) {
		Font font = Font.getDefaultFont();
		J2SEFontManager fontManager = (J2SEFontManager) DeviceFactory.getDevice().getFontManager();
		J2SEFont deviceFont = (J2SEFont) fontManager.getFont(font.getFace(), font.getStyle(), font.getSize());
		// java.awt draws text from the left end of its baseline. HCENTER shifts x left by half the
		// string width and RIGHT by the full width. TOP, meaning neither BOTTOM nor BASELINE,
		// moves y down by the ascent. BOTTOM moves y by the ascent minus the height: with ascent
		// 10 and height 13, y moves up 3.
		if ((anchor & HCENTER) != 0) {
			x -= deviceFont.stringWidth(str) / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= deviceFont.stringWidth(str);
		}
		if ((anchor & BOTTOM) != 0) {
			y += deviceFont.getBaselinePosition() - deviceFont.getHeight();
		} else if ((anchor & BASELINE) == 0) {
			y += deviceFont.getBaselinePosition();
		}
		// The antialiasing hint is set on every call, so the drawn text matches the setting the
		// font's metrics were measured with.
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, fontManager.isAntialiasing()
				? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setFont(deviceFont.getFont());
		g.drawString(str, x, y);
	}

	@Override
	public void drawImage(Image img, int x, int y, int anchor) {
		// Drawing an image onto the image this Graphics draws on is refused with
		// IllegalArgumentException.
		if (img == image) {
			throw new IllegalArgumentException();
		}
		if ((anchor & HCENTER) != 0) {
			x -= img.getWidth() / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= img.getWidth();
		}
		// Image anchors use VCENTER where text uses BASELINE. The default vertical case, TOP,
		// leaves y unchanged.
		if ((anchor & VCENTER) != 0) {
			y -= img.getHeight() / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= img.getHeight();
		}
		g.drawImage(J2SEDeviceDisplay.awtImage(img), x, y, null);
	}
}
