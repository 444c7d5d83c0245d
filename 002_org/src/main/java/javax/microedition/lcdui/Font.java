/*
 * Keeps only face, style and size; each metric call asks the device's font manager for the
 * matching font, so heights and string widths follow whichever device is current.
 */
package javax.microedition.lcdui;

import org.pelbelix.device.DeviceFactory;

/**
 * A MIDP font (face, style, size); its metrics come from the matching font of the device.
 */
public final class Font {

	public static final int FACE_SYSTEM = 0;

	public static final int STYLE_PLAIN = 0;

	public static final int SIZE_MEDIUM = 0;

	/**
	 * The shared default: all three fields are 0, the system face, plain style and medium size.
	 */
	private static final Font DEFAULT_FONT = new Font(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);

	private final int face;

	private final int style;

	private final int size;

	private Font(int face, int style, int size) {
		this.face = face;
		this.style = style;
		this.size = size;
	}

	public static Font getDefaultFont() {
		return DEFAULT_FONT;
	}

	public int getFace() {
		return face;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}

	public int getHeight() {
		return deviceFont().getHeight();
	}

	public int stringWidth(String str) {
		return deviceFont().stringWidth(str);
	}

	/**
	 * Looked up again on each call rather than kept, so a change of device is seen at once.
	 */
	private org.pelbelix.device.impl.Font deviceFont() {
		return DeviceFactory.getDevice().getFontManager().getFont(face, style, size);
	}
}
