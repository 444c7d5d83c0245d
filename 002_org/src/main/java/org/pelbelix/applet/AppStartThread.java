/*
 * Starts the MIDlet held by a Main on its own named thread through MIDletBridge access, and prints
 * any state-change exception to standard error. A static initializer fills an integer table first
 * and then a string table, because the string slots and several decode steps index into the
 * integer table. Each string table entry comes from decrypt. Decrypt base64-decodes one field of
 * its input, hashes the key with a MessageDigest, and applies a byte transform or a JCE cipher
 * chosen by a numeric mode field.
 */
package org.pelbelix.applet;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.midlet.MIDletStateChangeException;

import org.pelbelix.MIDletBridge;

class AppStartThread extends Thread {
	final Main main;

	static {
		// Order matters: initStrings sizes and indexes its array with values from constants, so
		// initConstants must run first or a NullPointerException follows.
		initConstants();
		initStrings();
	}

	AppStartThread(Main main, String name) {
		super(name);
		this.main = main;
	}

	@Override
	public void run() {
		try {
			// startApp runs on this thread rather than on the thread that started it, so a slow
			// startup does not block that caller.
			MIDletBridge.getMIDletAccess(main.midlet).startApp();
		} catch (MIDletStateChangeException e) {
			System.err.println(e);
			// A failed start ends the thread here and skips the checks below.
			return;
		}
		strings[constants[0]].length();
		if (isGreater((constants[1] ^ constants[2]) << strings[constants[3]].length()
				& ((constants[4] ^ constants[5]) << strings[constants[6]].length() ^ constants[7]),
				strings[constants[8]].length())) {
			return;
		}
	}

	/**
	 * Index table shared by the string table and by decrypt's loop starts, key slice length and
	 * cipher mode arguments.
	 */
	private static int[] constants;
	private static String[] strings;

	private static void initConstants() {
		constants = new int[13];
		constants[0] = 1 << (1 << 1) & ~(1 << (1 << 1));
		constants[1] = (0x5a ^ 0x23 ^ (0x3d ^ 0x26) << (1 << 1)) << 1;
		constants[2] = 102 + 4 - 80 + 125 ^ (0x21 ^ 0xc) << (1 << 1);
		constants[3] = 1;
		constants[4] = ((0x1f ^ 0x18) << 1 ^ (0xa6 ^ 0xad)) << (1 << 1);
		constants[5] = 0x98 ^ 0x85;
		constants[6] = 1 << 1;
		constants[7] = -1;
		constants[8] = 3;
		constants[9] = 1 << (1 << 1);
		constants[10] = 1 << 3;
		constants[11] = 243 + 61 - 296 + 243
				+ (57 + 70 - 50 + 58) - (~0x6e76 & 0x6f7f) + ((2 ^ 0x41) << 1);
		constants[12] = 0x47 ^ 0x42;
	}

	private static void initStrings() {
		strings = new String[constants[9]];
		strings[constants[0]] = decrypt("", "");
		strings[constants[3]] = decrypt("", "");
		strings[constants[6]] = decrypt("", "");
		strings[constants[8]] = decrypt("", "");
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static boolean isGreater(int n, int n2) {
		return n > n2;
	}

	// Decodes an encoded string; the leading field selects the scheme, the key is hashed first.
	private static String decrypt(String input, String key) {
		// Any exception is caught below and turns into a null result. This covers a bad mode
		// number, invalid base64, an unknown digest or a cipher failure.
		try {
			if (isZero(input.contains("") ? 1 : 0)) {
				return input;
			}
			// The input is split into fields: one holds the numeric mode and another holds the
			// base64 payload.
			var parts = input.split("");
			var mode = Integer.parseInt(parts[constants[0]]);
			var data = Base64.getDecoder().decode(parts[constants[3]]);
			var md = MessageDigest.getInstance("");
			// The key is never used raw; its digest over the UTF-8 bytes feeds the key-based
			// schemes below.
			var passwordBytes = md.digest(key.getBytes("UTF-8"));
			byte[] result;
			switch (mode) {
			case 0:
				// Each byte is XORed with the digest byte at the same position modulo the digest
				// length, so the digest repeats as a keystream.
				var xorResult = new byte[data.length];
				for (var i = constants[0]; isLess(i, data.length); i++) {
					xorResult[i] = (byte) (data[i] ^ passwordBytes[i
							% passwordBytes.length]);
					if ((((0x65 ^ 0x40) << (1 << 1) ^ 115 + 48 - 94 + 78)
							<< (1 << 1) & (((4 ^ 3) << 1 ^ (0x78 ^ 0x71))
							<< (1 << 1) ^ -1)) == 1 << 1) {
						return null;
					}
				}
				var reversed = new byte[xorResult.length];
				for (var j = constants[0]; isLess(j, xorResult.length); j++) {
					reversed[j] = xorResult[xorResult.length - constants[3]
							- j];
					if (3 != 3) {
						return null;
					}
				}
				result = reversed;
				if (((0x64 ^ 0x75) << (1 << 1)
						& ~((0x1b ^ 0xa) << (1 << 1))) != 0) {
					return null;
				}
				break;
			case 1:
				// DES needs a fixed-length key, so only a slice of the digest, sized by the table,
				// is copied.
				final byte[] trimmedKey = new byte[constants[10]];
				System.arraycopy(passwordBytes, constants[0], trimmedKey, constants[0], constants[10]);
				var cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cipher.init(constants[6], new SecretKeySpec(trimmedKey, "DES"));
				result = cipher.doFinal(data);
				if (((0xa4 ^ 0x97) & ~(0x34 ^ 7)) != 0) {
					return null;
				}
				break;
			case 2:
				var blowfishCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
				blowfishCipher.init(constants[6], new SecretKeySpec(passwordBytes, "Blowfish"));
				result = blowfishCipher.doFinal(data);
				if (1 << (1 << 1) == 0) {
					return null;
				}
				break;
			case 3:
				var aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				// The whole digest is the AES key, so its length must be one AES accepts, or init
				// throws and the method returns null.
				aesCipher.init(constants[6], new SecretKeySpec(passwordBytes, "AES"));
				result = aesCipher.doFinal(data);
				if (1 < -1) {
					return null;
				}
				break;
			case 4:
				final var rotated = new byte[data.length];
				for (var k = constants[0]; isLess(k, data.length); k++) {
					// Masking keeps the byte unsigned before both shifts, so sign bits do not
					// spread into the rotated value.
					final var value = data[k] & constants[11];
					rotated[k] = (byte) ((value >>> constants[8] | value << constants[12]) & constants[11]);
					if (1 <= -1) {
						return null;
					}
				}
				result = rotated;
				if (1 << (1 << 1) < 0) {
					return null;
				}
				break;
			case 5:
				var inverted = new byte[data.length];
				for (var m = constants[0]; isLess(m, data.length); m++) {
					inverted[m] = (byte) (data[m] ^ constants[7] ^ passwordBytes[m
							% passwordBytes.length]);
					if (-1 != -1) {
						return null;
					}
				}
				result = inverted;
				if ((1 << 1 & (1 << 1 ^ -1)) != 0) {
					return null;
				}
				break;
			default:
				// Unknown modes copy the payload and run several XOR passes that count down to
				// zero. Each pass offsets the digest index by its round number.
				result = data.clone();
				for (var round = constants[6]; isNonNegative(round); round--) {
					for (var n = constants[0]; isLess(n, result.length); n++) {
						result[n] ^= passwordBytes[(n + round)
								% passwordBytes.length];
						if (((0xa1 ^ 0xae) << (1 << 1)
								& ~((0x75 ^ 0x7a) << (1 << 1))) != 0) {
							return null;
						}
					}
					if (((0x46 ^ 0x59) & ~(0xb8 ^ 0xa7)) < -1) {
						return null;
					}
				}
				break;
			}
			// Whichever scheme ran, the bytes are read back as UTF-8 text.
			return new String(result, "UTF-8");
		} catch (Exception decryptionException) {
			return null;
		}
	}

}
