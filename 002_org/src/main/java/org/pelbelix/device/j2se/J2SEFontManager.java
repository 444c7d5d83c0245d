/*
 * Supplies and caches the J2SE device fonts, keyed by MIDP face, style and size. getFont maps the
 * MIDP size to a point size from the descriptor. It then builds either a J2SETrueTypeFont from the
 * descriptor's TrueType resource or a SystemFont over a logical java.awt font. init clears the
 * cache first, so fonts built under an earlier descriptor are not reused. All methods are
 * synchronized on the manager, so the cache and the settings are read and replaced together.
 */
package org.pelbelix.device.j2se;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.pelbelix.device.FontManager;
import org.pelbelix.device.impl.Font;

/**
 * The J2SE device fonts: java.awt fonts, or one TrueType font of the device descriptor in every style.
 * <p>
 * Descriptor keys: font.small, font.medium, font.large (sizes in points), font.antialiasing, font.truetype (resource
 * path of a .ttf file).
 */
public class J2SEFontManager implements FontManager {

	/** Values of javax.microedition.lcdui.Font. */
	private static final int FACE_MONOSPACE = 32, STYLE_BOLD = 1, STYLE_ITALIC = 2,
			SIZE_SMALL = 8, SIZE_LARGE = 16;

	private Map fonts = new HashMap();

	private boolean antialiasing;

	private int small = 10;

	private int medium = 12;

	private int large = 16;

	private URL trueTypeFont;

	private Properties trueTypeNames = new Properties();

	@Override
	public synchronized Font getFont(int face, int style, int size) {
		// For example, face 0, style 1 (bold) and size 16 (large) give the key "0,1,16".
		String key = face + "," + style + "," + size;
		J2SEFont font = (J2SEFont) fonts.get(key);
		if (font == null) {
			// Any size other than SIZE_SMALL or SIZE_LARGE, MEDIUM and unknown values included,
			// uses the medium point size.
			int points = size == SIZE_SMALL ? small : size == SIZE_LARGE ? large : medium;
			if (trueTypeFont != null) {
				// the descriptor names the font of each MIDP style; J2SETrueTypeFont takes the style from that name
				font = new J2SETrueTypeFont(trueTypeFont, trueTypeNames.getProperty("font.truetype.name." + style, ""),
						points, antialiasing);
			} else {
				// The BOLD and ITALIC bits map to java.awt style bits, and the underline bit has
				// no java.awt style, so it is dropped. Any face other than monospace falls back to
				// sans-serif.
				int awtStyle = ((style & STYLE_BOLD) != 0 ? java.awt.Font.BOLD : 0)
						| ((style & STYLE_ITALIC) != 0 ? java.awt.Font.ITALIC : 0);
				font = new SystemFont(new java.awt.Font(face == FACE_MONOSPACE ? java.awt.Font.MONOSPACED
						: java.awt.Font.SANS_SERIF, awtStyle, points), antialiasing);
			}
			fonts.put(key, font);
		}
		return font;
	}

	/** The descriptor's font.antialiasing: whether text is drawn smoothed. */
	public synchronized boolean isAntialiasing() {
		return antialiasing;
	}

	@Override
	public synchronized void init(Properties descriptor, ClassLoader classLoader) {
		fonts.clear();
		// Each size keeps its current value when the descriptor omits it. A value that isn't a
		// number throws NumberFormatException, after the cache is already cleared, and the later
		// settings stay as they were.
		small = Integer.parseInt(descriptor.getProperty("font.small", String.valueOf(small)).trim());
		medium = Integer.parseInt(descriptor.getProperty("font.medium", String.valueOf(medium)).trim());
		large = Integer.parseInt(descriptor.getProperty("font.large", String.valueOf(large)).trim());
		antialiasing = Boolean.parseBoolean(descriptor.getProperty("font.antialiasing", "").trim());
		String ttf = descriptor.getProperty("font.truetype");
		// A path the class loader can't find leaves trueTypeFont null, so the system fonts are
		// used.
		trueTypeFont = ttf == null ? null : classLoader.getResource(ttf.trim());
		// The whole descriptor is kept so that getFont can read font.truetype.name.<style> when a
		// font is first asked for.
		trueTypeNames = descriptor;
	}

	/** A java.awt font of the system. */
	private static class SystemFont implements J2SEFont {

		private java.awt.Font font;

		private FontMetrics metrics;

		SystemFont(java.awt.Font font, boolean antialiasing) {
			this.font = font;
			setAntialiasing(antialiasing);
		}

		@Override
		public void setAntialiasing(boolean antialiasing) {
			// Metrics come from a 1x1 scratch image whose text antialiasing hint matches drawing,
			// since text widths can differ with antialiasing on or off.
			Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialiasing
					? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			metrics = g.getFontMetrics(font);
			g.dispose();
		}

		@Override
		public java.awt.Font getFont() {
			return font;
		}

		@Override
		public int charWidth(char ch) {
			return metrics.charWidth(ch);
		}

		@Override
		public int charsWidth(char[] ch, int offset, int length) {
			return metrics.charsWidth(ch, offset, length);
		}

		@Override
		public int stringWidth(String str) {
			return metrics.stringWidth(str);
		}

		@Override
		public int getHeight() {
			return metrics.getHeight();
		}

		@Override
		public int getBaselinePosition() {
			// The ascent, the distance from the top of a line to its baseline, is what MIDP calls
			// the baseline position.
			return metrics.getAscent();
		}
	}
}
