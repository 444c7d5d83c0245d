/*
 * Turns mouse wheel rotation into a synthetic key press and release sent straight to the display
 * component's key listener. The event id, modifiers, key codes and key char come from static
 * tables built once when the class loads: a table of integer constants, then decoded strings, then
 * the key event values. That order matters, because each step reads the arrays filled by the step
 * before it. Strings are decoded by splitting an input into a selector and a Base64 payload, then
 * undoing one of several byte transforms or ciphers, each keyed by a digest of a second string.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances hold only the display component; all key data is static and shared by every instance.
 */
class SwingWheelKeyListener implements MouseWheelListener {
	final SwingDisplayComponent displayComponent;
	
	SwingWheelKeyListener(SwingDisplayComponent displayComponent) {
		this.displayComponent = displayComponent;
	}

	/**
	 * Converts a mouse wheel movement into a key press and release, with one key code for
	 * positive rotation and another for the rest.
	 */
    @Override
	public void mouseWheelMoved(MouseWheelEvent e) {	
		// toFlag is true only for rotation above zero; zero and negative rotation both take the
		// else branch.
		if (toFlag(e.getWheelRotation())) {		
			// Constructor order is source, id, when, modifiers, keyCode, keyChar, so
			// keyEventValues[0] serves as both id and modifiers, and the same event object is
			// reused for press and release.
			KeyEvent event = new KeyEvent(displayComponent.keyComponent, keyEventValues[0], System.currentTimeMillis(), keyEventValues[0], keyEventValues[1], (char) (keyEventValues[2]));
			displayComponent.keyComponent.keyPressed(event);
			displayComponent.keyComponent.keyReleased(event);
			strings[constants[0]].length();
			if (isLessThan(strings[constants[1]].length(), -strings[constants[2]].length()))
				return;
		} else {
			// Differs from the positive branch only in its key code, keyEventValues[3].
			KeyEvent event = new KeyEvent(displayComponent.keyComponent, keyEventValues[0], System.currentTimeMillis(), keyEventValues[0], keyEventValues[3], (char) (keyEventValues[2]));
			displayComponent.keyComponent.keyPressed(event);
			displayComponent.keyComponent.keyReleased(event);
		}
	}

	/**
	 * Four entries: id and modifiers, key code for positive rotation, key char, key code for other
	 * rotation.
	 */
	private static int[] keyEventValues;
	/**
	 * Seven decoded strings; their lengths feed the key event values.
	 */
	private static String[] strings;
	private static int[] constants;

	/**
	 * Must run first, since every other initializer indexes through this table; constants[2] is 2,
	 * the value of Cipher.DECRYPT_MODE.
	 */
	private static void initConstants() {
		constants = new int[24];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 226;
		constants[6] = 181;
		constants[7] = 244;
		constants[8] = 163;
		constants[9] = -1;
		constants[10] = 24;
		constants[11] = 92;
		constants[12] = 32;
		constants[13] = 49;
		constants[14] = 106;
		constants[15] = 109;
		constants[16] = 5;
		constants[17] = 65535;
		constants[18] = 47;
		constants[19] = 60;
		constants[20] = 6;
		constants[21] = 7;
		constants[22] = 8;
		constants[23] = 255;
	}

	// Event id, key codes and key char, partly derived from the lengths of the decoded strings
	private static void initKeyEventValues() {
		keyEventValues = new int[constants[4]];
		keyEventValues[constants[0]] = (constants[5] ^ constants[6]) & (constants[7] ^ constants[8] ^ constants[9]);
		keyEventValues[constants[1]] = (constants[10] + constants[11] - constants[12] + constants[13]
				^ strings[constants[3]].length() << (constants[14] ^ constants[15]))
				<< strings[constants[4]].length();
		// constants[9] & constants[17] is -1 & 65535, which keeps the low 16 bits, the width of a
		// char.
		keyEventValues[constants[2]] = -strings[constants[16]].length() & (constants[9] & constants[17]);
		keyEventValues[constants[3]] = (constants[18] ^ constants[19]) << strings[constants[20]].length();
	}

	private static boolean isZero(int n) {
		return n == 0;
	}
	private static boolean isNonNegative(int n) {
		return n >= 0;
	}
	/**
	 * Positive input maps to 1 and anything else to 0, then the low bit is tested.
	 */
	private static boolean toFlag(int n) {
		int n2;
		if (isPositive(n)) {
			n2 = constants[1];
		} else {
			n2 = constants[0];
		}
		return (n2 & 1) != 0;
	}
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	private static boolean isPositive(int n) {
		return n > 0;
	}
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}
	static {
		initConstants();
		initStrings();
		initKeyEventValues();
	}

	// The number before the separator selects the decoding algorithm; the key is a digest of the second argument
	private static String decode(String string, String string2) {
		// Any failure, such as a bad selector, bad Base64, an unknown algorithm or a cipher error,
		// returns null instead of throwing.
		try {
			if (isZero(string.contains("") ? 1 : 0))
				return string;
			String[] stringArray = string.split("");
			int n = Integer.parseInt(stringArray[constants[0]]);
			byte[] byteArray = Base64.getDecoder().decode(stringArray[constants[1]]);
			MessageDigest messageDigest = MessageDigest.getInstance("");
			// Every branch below uses this digest as its key.
			byte[] byteArray2 = messageDigest.digest(string2.getBytes(""));
			byte[] byteArray3;
			switch (n) {
				// Reverses an XOR with a repeating key, then the byte order; for 3 bytes and a
				// 2-byte key, byte i is XORed with key[i % 2] and output[0] is the third result.
				case 0: {
					byte[] byteArray4 = new byte[byteArray.length];
					int n2 = constants[0];

					while (isLessThan(n2, byteArray.length)) {
						byteArray4[n2] = (byte) (byteArray[n2] ^ byteArray2[n2 % byteArray2.length]);

						++n2;
					}

					byteArray3 = new byte[byteArray4.length];
					int n3 = constants[0];

					while (isLessThan(n3, byteArray4.length)) {
						byteArray3[n3] = byteArray4[byteArray4.length - constants[1] - n3];

						++n3;
					}
					break;
				}
				case 4: {
					byteArray3 = new byte[byteArray.length];
					int n2 = constants[0];

					while (isLessThan(n2, byteArray.length)) {
						// Rotates each byte right by 3 bits; 0x01 becomes 0x20.
						int value = byteArray[n2] & constants[23];
						byteArray3[n2] = (byte) ((value >>> constants[3] | value << constants[16]) & constants[23]);

						++n2;
					}
					break;
				}
				case 1: {
					// DES takes only the first 8 digest bytes.
					byte[] byteArray5 = new byte[constants[22]];
					System.arraycopy(byteArray2, constants[0], byteArray5, constants[0], constants[22]);
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constants[2], new SecretKeySpec(byteArray5, "DES"));
					byteArray3 = cipher.doFinal(byteArray);
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance("");
					// The full digest is the key, so its length must be a valid AES key size.
					cipher.init(constants[2], new SecretKeySpec(byteArray2, "AES"));
					byteArray3 = cipher.doFinal(byteArray);
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constants[2], new SecretKeySpec(byteArray2, ""));
					byteArray3 = cipher.doFinal(byteArray);
					break;
				}
				case 5: {
					byteArray3 = new byte[byteArray.length];
					int n2 = constants[0];

					while (isLessThan(n2, byteArray.length)) {
						// XOR with -1 flips every bit before the key XOR.
						byteArray3[n2] = (byte) (byteArray[n2] ^ constants[9] ^ byteArray2[n2 % byteArray2.length]);

						++n2;
					}
					break;
				}
				default: {
					byteArray3 = byteArray.clone();

					int n2 = constants[2];

					// Three passes, with n2 at 2, 1 and 0, so byte 0 ends XORed with key[2],
					// key[1] and key[0].
					while (isNonNegative(n2)) {
						int n3 = constants[0];

						while (isLessThan(n3, byteArray3.length)) {
							byteArray3[n3] ^= byteArray2[(n3 + n2) % byteArray2.length];

							++n3;
						}
						--n2;
					}
					break;
				}
			}

			return new String(byteArray3, "");
		}
		catch (Exception exception) {
			return null;
		}
	}

	/**
	 * Fills indexes 0 to 6, because constants[16] is 5 and constants[20] is 6.
	 */
	private static void initStrings() {
		strings = new String[constants[21]];
		strings[constants[0]] = decode("", "");
		strings[constants[1]] = decode("", "");
		strings[constants[2]] = decode("", "");
		strings[constants[3]] = decode("", "");
		strings[constants[4]] = decode("", "");
		strings[constants[16]] = decode("", "");
		strings[constants[20]] = decode("", "");
	}
}
