package org.pelbelix.device.impl;

/**
 * Metrics of a device font.
 */
public interface Font {

	int charWidth(char ch);

	int charsWidth(char[] ch, int offset, int length);

	int stringWidth(String str);

	int getHeight();

	int getBaselinePosition();
}
