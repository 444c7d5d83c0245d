/*
 * Adds an antialiasing switch and access to a java.awt.Font to Font.
 */
package org.pelbelix.device.j2se;

import org.pelbelix.device.impl.Font;

public interface J2SEFont extends Font {
	
	public void setAntialiasing(boolean antialiasing);
	
	public java.awt.Font getFont();
}
