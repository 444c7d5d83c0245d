/*
 * Renders table cells with alternating backgrounds: a row is white when its index is a multiple of
 * shiftValues[1], and highlightColor otherwise. The superclass then fills in the text and the
 * selection styling. Every number here comes from the intConstants table, and the static block
 * derives stringConstants and shiftValues from it. decrypt turns a tagged Base64 payload into
 * text, using one of several byte transforms keyed by a digest of a password.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Color;
import java.awt.Component;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class RecordStoreCellRenderer extends
		javax.swing.table.DefaultTableCellRenderer {
	/**
	 * Lookup table of small numbers. Index 0 holds 1 and index 1 holds 0, so loops start at
	 * intConstants[1].
	 */
	private static int[] intConstants;

	final RecordStoreManagerDialog recordStoreManagerDialog;

	private static String[] stringConstants;

	/**
	 * A gray whose three components all equal shiftValues[0]. Color throws
	 * IllegalArgumentException for components outside 0 to 255. This field relies on the static
	 * block having already filled both tables.
	 */
	private Color highlightColor = new Color(shiftValues[intConstants[1]], shiftValues[intConstants[1]], shiftValues[intConstants[1]]);

	private static int[] shiftValues;

	static {
		// intConstants must be filled first because both later steps index into it. shiftValues
		// reads the lengths of the decrypted strings, so the strings must be set up second.
		initIntConstants();
		initStringConstants();
		initShiftValues();
	}

	/**
	 * Returns true only for zero: zero picks intConstants[0], which is 1 and odd, while any other
	 * n picks 0.
	 */
	private static boolean flagOf(int n) {
		int value;
		if (isZero(n)) {
			value = intConstants[0];
		} else {
			value = intConstants[1];
		}
		return (value & 1) != 0;
	}
	
	private static void initStringConstants() {
		// Six slots, indices 0 to 5, reached through the table. decrypt yields null on any
		// failure, and a null slot makes the length calls in initShiftValues throw during class
		// initialization.
		stringConstants = new String[intConstants[7]];
		stringConstants[intConstants[1]] = decrypt("", "");
		stringConstants[intConstants[0]] = decrypt("", "");
		stringConstants[intConstants[2]] = decrypt("", "");
		stringConstants[intConstants[4]] = decrypt("", "");
		stringConstants[intConstants[5]] = decrypt("", "");
		stringConstants[intConstants[6]] = decrypt("", "");
	}

	private static boolean lessThan(int n, int limit) {
		return (n < limit);
	}

	private static boolean isZero(int n) {
		return (n == 0);
	}

	RecordStoreCellRenderer(RecordStoreManagerDialog recordStoreManagerDialog) {
		super();
		this.recordStoreManagerDialog = recordStoreManagerDialog;
	}

	private static boolean isNonZero(int n) {
		return ((n != 0));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Example with a divisor of 3: row 6 leaves remainder 0, so flagOf is true and the row is
		// white, while rows 7 and 8 get highlightColor.
		if (isNonZero(flagOf(row % shiftValues[intConstants[0]]) ? 1 : 0)) {
			setBackground(java.awt.Color.WHITE);
			stringConstants[intConstants[1]].length();
			if (isNotNull(null)) return null;
		} else {
			setBackground(highlightColor);
		}
		// DefaultTableCellRenderer keeps the background set above for unselected cells and uses
		// the table's selection colors when isSelected is true.
		return super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
	}

	private static void initShiftValues() {
		shiftValues = new int[intConstants[2]];
		// Equals 15 shifted left by len1 << (len2 << len3), where lenK is the length of
		// stringConstants[K]. Java masks every int shift count to its low five bits.
		shiftValues[intConstants[1]] = (intConstants[3] ^ intConstants[0]) << (stringConstants[intConstants[0]].length() << (stringConstants[intConstants[2]]
				.length() << stringConstants[intConstants[4]].length()));
		// The row divisor used by the renderer, len4 << len5. If it is zero, the modulo in the
		// renderer throws ArithmeticException.
		shiftValues[intConstants[0]] = stringConstants[intConstants[5]]
				.length() << stringConstants[intConstants[6]].length();
	}

	private static boolean isNotNull(Object object) {
		return ((object != null));
	}

	private static boolean isNonNegative(int n) {
		return (n >= 0);
	}

	private static String decrypt(String encString, String password) {
		try {
			if (isZero(encString.contains("") ? 1 : 0))
				return encString;
			String[] parts = encString.split("");
			// parts[0] selects the transform and parts[1] carries the Base64 text. A non-number, a
			// missing part or bad Base64 falls into the catch and yields null.
			int algorithmIdentifier = Integer.parseInt(parts[intConstants[1]]);
			String actualEncString = parts[intConstants[0]];
			byte[] encryptedData = Base64.getDecoder().decode(
					actualEncString);
			MessageDigest digest = MessageDigest.getInstance("");
			// The digest of the password's UTF-8 bytes is the key for every branch; key bytes are
			// reused cyclically via the modulo.
			byte[] keyBytes = digest.digest(password.getBytes("UTF-8"));
			byte[] decryptedData = null;
			switch (algorithmIdentifier) {
			case 0:
				// XOR with the key, then reverse the byte order
				byte[] xorResult = new byte[encryptedData.length];
				for (int i = intConstants[1]; lessThan(i, encryptedData.length); i++) {
					xorResult[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
				}
				decryptedData = new byte[xorResult.length];
				for (int i = intConstants[1]; lessThan(i, xorResult.length); i++) {
					// Reverses the XORed bytes, so the last byte becomes the first.
					decryptedData[i] = xorResult[xorResult.length - intConstants[0] - i];
				}
				break;
			case 1:
				// DES
				byte[] desKeyBytes = new byte[intConstants[8]];
				// DES needs an 8-byte key, so only the first 8 digest bytes are copied.
				System.arraycopy(keyBytes, intConstants[1], desKeyBytes, intConstants[1], intConstants[8]);
				Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				desCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
						desKeyBytes, "DES"));
				decryptedData = desCipher.doFinal(encryptedData);
				break;
			case 2:
				// Blowfish
				Cipher blowfishCipher = Cipher
						.getInstance("Blowfish/ECB/PKCS5Padding");
				blowfishCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
						keyBytes, "Blowfish"));
				decryptedData = blowfishCipher.doFinal(encryptedData);
				break;
			case 3:
				// AES
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				// The whole digest is the key, and AES accepts it only at 16, 24 or 32 bytes.
				// Other lengths throw, and decrypt returns null.
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
				decryptedData = cipher.doFinal(encryptedData);
				break;
			case 4:
				// Bit rotation of each byte
				decryptedData = new byte[encryptedData.length];
				for (int i = intConstants[1]; lessThan(i, encryptedData.length); i++) {
					int byteValue = encryptedData[i] & intConstants[9];
					// Rotates each byte right by 3; for example 0x01 becomes 0x20.
					decryptedData[i] = (byte) ((byteValue >>> intConstants[4] | byteValue << intConstants[6]) & intConstants[9]);
				}
				break;
			case 5:
				// Inverted XOR with the key
				byte[] customEncryptedData = new byte[encryptedData.length];
				for (int i = intConstants[1]; lessThan(i, encryptedData.length); i++) {
					// XOR with -1 flips every bit, so each result is the complement of the data
					// byte XOR the key byte.
					customEncryptedData[i] = (byte) (encryptedData[i]
							^ intConstants[10] ^ keyBytes[i % keyBytes.length]);
				}
				decryptedData = customEncryptedData;
				break;
			default:
				// Repeated XOR with shifted key offsets
				decryptedData = encryptedData.clone();
				// Three passes with offsets 2, 1 and 0, so byte j ends up XORed with key bytes
				// j+2, j+1 and j, each taken modulo the key length.
				for (int i = intConstants[2]; isNonNegative(i); i--) {
					for (int j = intConstants[1]; lessThan(j, decryptedData.length); j++) {
						decryptedData[j] ^= keyBytes[(j + i) % keyBytes.length];
					}
				}
				break;
			}
			return new String(decryptedData, "UTF-8");
		} catch (Exception e) {
			return null;
		}

	}

	private static void initIntConstants() {
		intConstants = new int[11];
		intConstants[0] = 1;
		intConstants[1] = 0;
		intConstants[2] = 2;
		intConstants[3] = 14;
		intConstants[4] = 3;
		intConstants[5] = 4;
		intConstants[6] = 5;
		intConstants[7] = 6;
		intConstants[8] = 8;
		intConstants[9] = 255;
		intConstants[10] = -1;
	}
}
