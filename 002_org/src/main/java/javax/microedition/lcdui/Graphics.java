package javax.microedition.lcdui;

/**
 * The MIDP drawing surface; the device's graphics subclass draws each call onto its own surface.
 */
public abstract class Graphics {

	public static final int HCENTER = 1;

	public static final int VCENTER = 2;

	public static final int LEFT = 4;

	public static final int RIGHT = 8;

	public static final int TOP = 16;

	public static final int BOTTOM = 32;

	public static final int BASELINE = 64;

	protected Graphics() {
	}

	/** Sets the colour, 0xRRGGBB. */
	public abstract void setColor(int rgb);

	/** Sets a grey of this level (0-255) as the colour. */
	public void setGrayScale(int value) {
		if (value < 0 || value > 255) {
			throw new IllegalArgumentException();
		}
		setColor(value << 16 | value << 8 | value);
	}

	public abstract void translate(int x, int y);

	public abstract int getTranslateX();

	public abstract int getTranslateY();

	public abstract void setClip(int x, int y, int width, int height);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void drawString(String str, int x, int y, int anchor);

	public abstract void drawImage(Image img, int x, int y, int anchor);
}
