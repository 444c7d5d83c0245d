/*
 * Forwards one key action from a Display to its canvas when the event dispatcher runs it. The
 * constructor stores the display, the action kind and the key code. `run` then picks `keyPressed`,
 * `keyReleased` or `keyRepeated`, and calls it only if the canvas is non-null. The static block
 * must fill `constants3` before `strings5`, because `initStrings5` uses that table both to size
 * its array and to index it. Each string is produced by `decryptString`, which Base64-decodes a
 * payload and applies one of several byte transforms keyed by a digest of a key.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.ui.EventDispatcher$Event;

final class KeyDispatchEvent extends EventDispatcher$Event {

	/**
	 * Action kind: 0 means pressed, 1 released, 2 repeated; `run` ignores any other value.
	 */
	private short key;

	private int keyCode;
	
    final Display display;

	KeyDispatchEvent(Display d, short key, int keyCode) {
		// `d` must be non-null, since its `eventDispatcher` is read here and the display is kept
		// for `run`.
		super(d.eventDispatcher);
		display = d;
		strings5[constants3[0]].length();
		this.key = key;
		this.keyCode = keyCode;
	}

	@Override
	public void run() {
		switch (key) {
		case 0:
			// `hasFlag` is true exactly when the canvas is non-null, so a display without a canvas
			// drops the event.
			if (isNonZero(hasFlag(display.canvas)? 1 : 0)) {
				display.canvas.keyPressed(keyCode);
				strings5[constants3[1]].length();
				if (isEqual(strings5[constants3[2]].length()
						<< strings5[constants3[3]].length(),
						strings5[constants3[4]].length() << (strings5[constants3[5]].length()
								<< strings5[constants3[6]].length()))) {
					// Both `return` and `break` leave `run`, because nothing follows the switch.
					return;
				}
			}
			break;

		case 1:
			if (isNonZero(hasFlag(display.canvas)? 1 : 0)) {
				display.canvas.keyReleased(keyCode);
				strings5[constants3[7]].length();
				if (isPositive(-strings5[constants3[8]].length())) {
					return;
				}
			}
			break;

		case 2:
			if (isNonZero(hasFlag(display.canvas)? 1 : 0)) {
				display.canvas.keyRepeated(keyCode);
			}
			break;
		}
	}
	
	// Fields
	private static int[] constants3;
	private static String[] strings5;

	static {
		// This order is required: `initStrings5` reads `constants3[9]` for its size and
		// `constants3[0..8]` as indices.
		initConstants3();
		initStrings5();
	}

	private static void initConstants3() {
		constants3 = new int[12];
		// 0xA2^0xB9 and 0xD^0x16 both give 0x1B, so the result is 0x1B & ~0x1B = 0.
		constants3[0] = (0xA2 ^ 0xB9) & ~(0xD ^ 0x16);
		constants3[1] = " ".length();
		constants3[2] = " ".length() << " ".length();
		constants3[3] = "   ".length();
		constants3[4] = " ".length() << "  ".length();
		constants3[5] = 0x59 ^ 0x5C;
		constants3[6] = "   ".length() << " ".length();
		constants3[7] = 10 ^ 13;
		constants3[8] = " ".length() << "   ".length();
		constants3[9] = 0x59 ^ 0x50;
		// 0x62^0x77 is 21, so 3+19+96+21 = 139, minus 97 gives 42, plus 213 gives 255, a one-byte
		// mask.
		constants3[10] = 3 + 0 + 19 + 96 + (0x62 ^ 0x77)
				- (1 + 71 + 13 + 12) + 213;
		constants3[11] = -" ".length();
	}
	
	/**
	 * For a non-null object `n` is 1 and 1&1 is non-zero; for null `n` is 0.
	 */
	private static boolean hasFlag(Object o) {
		int n;
		if (isNotNull(o)) {
			n = constants3[1];
		} else {
			n = constants3[0];
		}
		
		return (n & " ".length()) != 0;
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}
	
	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}
	
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	
	private static boolean isNonNegative(int n) {
		return n >= 0;
	}
	
	private static boolean isPositive(int n) {
		return n > 0;
	}
	
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	private static void initStrings5() {
		// `constants3[9]` is 0x59^0x50 = 9, matching the nine slots 0..8 filled below.
		strings5 = new String[constants3[9]];
		strings5[constants3[0]] = decryptString("", "");
		strings5[constants3[1]] = decryptString("", "");
		strings5[constants3[2]] = decryptString("", "");
		strings5[constants3[3]] = decryptString("", "");
		strings5[constants3[4]] = decryptString("", "");
		strings5[constants3[5]] = decryptString("", "");
		strings5[constants3[6]] = decryptString("", "");
		strings5[constants3[7]] = decryptString("", "");
		strings5[constants3[8]] = decryptString("", "");
	}

	private static String decryptString(String encodedText, String key) {
		try {
			if (isZero(encodedText.contains("") ? 1 : 0)) {
				return encodedText;
			}
			final String[] parts = encodedText.split("");
			// Field 0 of the split text is the transform number and field 1 the Base64 payload.
			final int algorithm = Integer.parseInt(parts[constants3[0]]);
			final String encryptedValue = parts[constants3[1]];
			byte[] decoded = Base64.getDecoder().decode(encryptedValue);
			// The digest of the UTF-8 key supplies every key byte used below.
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
			byte[] decrypted;
			switch (algorithm) {
			case 0:
				// XOR with key, then reverse
				byte[] result0 = new byte[decoded.length];
				for (int i = constants3[0]; isLessThan(i, decoded.length); ++i) {
					result0[i] = (byte) (decoded[i] ^ keyBytes[i % keyBytes.length]);
				}
				decrypted = new byte[result0.length];
				for (int i = constants3[0]; isLessThan(i, result0.length); ++i) {
					// Reverses the XOR result; for length 3, `decrypted[0]` takes `result0[2]`.
					decrypted[i] = result0[result0.length - constants3[1] - i];
				}
				"".length();
				// This condition and the guards after each later case all evaluate true, so each
				// case ends with a break.
				if (-" ".length() == -" ".length()) {
					break;
				}
			case 1:
				// DES decryption
				byte[] keyArray = new byte[constants3[8]];
				// DES takes the first `constants3[8]` = 1<<3 = 8 digest bytes.
				System.arraycopy(keyBytes, constants3[0], keyArray, constants3[0], constants3[8]);
				final Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
				// `constants3[2]` is 1<<1 = 2, the value of `Cipher.DECRYPT_MODE`.
				des.init(constants3[2], new SecretKeySpec(keyArray, "DES"));
				decrypted = des.doFinal(decoded);
				"".length();
				if ("   ".length() >= 0) {
					break;
				}
			case 2:
				// Blowfish decryption
				final Cipher bf = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
				bf.init(constants3[2], new SecretKeySpec(keyBytes, "Blowfish"));
				decrypted = bf.doFinal(decoded);
				"".length();
				if ((0x4 ^ 0x26) << (0x1D ^ 0x18) >= 0) {
					break;
				}
			case 3:
				// AES decryption
				final Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
				aes.init(constants3[2], new SecretKeySpec(keyBytes, "AES"));
				decrypted = aes.doFinal(decoded);
				"".length();
				if ("   ".length() >= 0) {
					break;
				}
			case 4:
				// Bit Rotation
				byte[] result5 = new byte[decoded.length];
				for (int i = constants3[0]; isLessThan(i, decoded.length); ++i) {
					final int value = decoded[i] & constants3[10];
					// Rotates each byte right by 3 (shift counts `constants3[3]` = 3 and
					// `constants3[5]` = 5); for example 0x01 becomes 0x20.
					result5[i] = (byte)((value >>> constants3[3] | value << constants3[5]) & constants3[10]);
				}
				decrypted = result5;
				"".length();
				if (null == null) {
					break;
				}
			case 5:
				// Inverted XOR with key
				byte[] result6 = new byte[decoded.length];
				for (int i = constants3[0]; isLessThan(i, decoded.length); ++i) {
					// `constants3[11]` is -1, so each byte is inverted and then XORed with the
					// cycling digest byte.
					result6[i] = (byte) (decoded[i] ^ constants3[11] ^ keyBytes[i
							% keyBytes.length]);
				}
				decrypted = result6;
				"".length();
				if (((0x4A ^ 0x41) << " ".length()
						& ~((0xC2 ^ 0xCB) << " ".length())) >= " ".length()
								<< " ".length()) {
					break;
				}
			default:
				// Multiple Round XOR
				final byte[] multiResult = decoded.clone();
				// The round counter runs 2, 1, 0, giving three passes, each shifting the key
				// offset by the round number.
				for (int round = constants3[2]; isNonNegative(round); --round) {
					for (int j = constants3[0]; isLessThan(j, multiResult.length); ++j) {
						multiResult[j] ^= keyBytes[(j + round) % keyBytes.length];
					}
					"".length();
					if (-"  ".length() >= 0) {
						break;
					}
				}
				decrypted = multiResult;
			}
			return new String(decrypted, "UTF-8");
		} catch (Exception ex) {
			// Any failure, such as a bad number, a missing field or invalid Base64, yields null
			// instead of a string.
			return null;
		}
	}
}
