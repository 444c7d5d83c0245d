package org.pelbelix.device;

import java.util.Properties;

import org.pelbelix.device.impl.Font;

/**
 * The fonts of the device: the font that measures and draws a MIDP font of the given face, style and size.
 */
public interface FontManager {

	/** The device font for these javax.microedition.lcdui.Font face, style and size values. */
	Font getFont(int face, int style, int size);

	/** Reads the font entries of a device descriptor; resources it names are loaded by the class loader. */
	void init(Properties descriptor, ClassLoader classLoader);
}
