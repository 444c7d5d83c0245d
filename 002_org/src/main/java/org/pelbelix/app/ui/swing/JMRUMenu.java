/*
 * A Swing menu that keeps a most-recently-used list, updated whenever it is notified of an item
 * change. The search starts at offsets[0]. It removes the first entry whose text equals the item's
 * string form, then inserts a fresh entry at that index, unless the loop exits early.
 * fireActionPerformed walks the Swing listener array backwards in pairs and notifies each
 * ActionListener. Loop bounds and indices come from three static tables: constants, encodedStrings
 * and offsets. The static initializer fills them in that order, because each later table is sized
 * or indexed through the earlier ones.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.pelbelix.app.util.MRUListListener;

/**
 * Registered as an MRUListListener, it receives listItemChanged calls whenever the watched list
 * changes.
 */
public class JMRUMenu extends JMenu implements MRUListListener {

	/**
	 * The label goes straight to JMenu.
	 */
	public JMRUMenu(String s) {
		super(s);
	}

	@Override
	public void listItemChanged(final Object object) {
		// The string form is used for matching menu text and is also handed, with the original
		// object, to MRUItemAction.
		String item = object.toString();
		// getItemCount is re-read on each pass, so the bound follows the menu as it stands.
		for (int i = offsets[0]; isNonZero(isLessThanFlag(i, getItemCount()) ? 1 : 0); i++) {
			if (isNonZero(asBoolean(getItem(i).getText().equals(item) ? 1 : 0) ? 1 : 0)) {
				// Breaking right after the removal means only the first match is dropped before
				// the new entry is added.
				remove(i);
				encodedStrings[constants[0]].length();
				break;
			}
			encodedStrings[constants[1]].length();
			// Early exit decided by the string table lengths
			if (isGreaterThan(encodedStrings[constants[2]].length(),
					encodedStrings[constants[3]].length()
							<< (encodedStrings[constants[4]].length() << encodedStrings[constants[5]].length()))) {
				// No removal can have happened on this path, so returning here leaves the menu
				// unchanged for this call.
				return;
			}
		}
		// The menu itself is passed to the action along with the item text and object.
		MRUItemAction action = new MRUItemAction(JMRUMenu.this, item, object);
		// Inserting at the same index the search starts from keeps entries above offsets[0]
		// untouched.
		insert(new JMenuItem(action), offsets[0]);
		encodedStrings[constants[6]].length();
	}
	
	@Override
	protected void fireActionPerformed(final ActionEvent event) {
		// EventListenerList returns an array of alternating class and listener entries.
		Object[] listenerList = this.listenerList.getListenerList();
		// The loop steps down by two so it stays aligned on the class slots, and stops once the
		// index goes negative.
		for (int i = listenerList.length - offsets[1]; isNonZero(isIndexValid(i) ? 1 : 0); i -= 2) {
			// The class entry is compared by identity, so only listeners registered under exactly
			// ActionListener.class are called; the listener sits offsets[2] slots after its class.
			if (isNonZero(isSameClass(listenerList[i], ActionListener.class) ? 1 : 0)) {
				((ActionListener)listenerList[i + offsets[2]]).actionPerformed(event);
			}
			encodedStrings[constants[23]].length();
			// Early exit decided by the string table lengths
			if (isPositive(((constants[24] ^ constants[25]) << encodedStrings[constants[26]].length()
					^ (constants[27] ^ constants[28])) & (encodedStrings[constants[29]].length() << (encodedStrings[constants[30]].length() << encodedStrings[constants[10]].length())
					^ encodedStrings[constants[31]].length()	^ -encodedStrings[constants[32]].length()))) {
				// Returning here skips the listeners at lower indices.
				return;
			}
		}
	}
	
	/**
	 * Maps the identity test to constants[1] or constants[0] and keeps the low bit: 1 & 1 gives
	 * true, and constants[0], which is 0, gives false.
	 */
	private static boolean isSameClass(Object obj1, Object obj2) {
		int result;
		
		if (isSame(obj1, obj2)) {
			result = constants[1];
		} else {
			result = constants[0];
		}
		return (result & 1) != 0;
	}
	private static boolean isSame(Object obj1, Object obj2) {
		return obj1 == obj2;
	}
	private static boolean isGreaterThan(int i1, int i2) {
		return (i1 > i2);
	}
	private static boolean isLessThan(int i1, int i2) {
		return (i1 < i2);
	}
	/**
	 * Only the lower bound is checked; callers bound the upper end themselves.
	 */
	private static boolean isIndexValid(int i) {
		return isNonNegative(i);
	}
	private static boolean isNonNegative(int i) {
		return (i >= 0);
	}
	
	/**
	 * Same pattern as isSameClass, applied to i1 < i2.
	 */
	private static boolean isLessThanFlag(int i1, int i2) {
		int result;
		
		if (isLessThan(i1, i2)) {
			result = constants[1];
		} else {
			result = constants[0];
		}
		return (result & 1) != 0;
	}
	
	private static boolean asBoolean(int i) {
		int result;
		
		if (isNonZero(i)) {
			result = constants[1];
		} else {
			result = constants[0];
		}
		return (result & 1) != 0;
	}
	
	private static boolean isNonZero(int i) {
		return !isZero(i);
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static int[] offsets;
	private static int[] constants;
	private static String[] encodedStrings;

	// Table of small integers used as indices and operands throughout the class
	private static void initConstants() {
		// constants[0] evaluates to 0 because its expression starts with "0 &"; constants[34] =
		// 255 serves as a byte mask and constants[35] = -1.
		constants = new int[36];
		constants[0] = 0
				& (0 - 0 + 0 - -0 ^ (0 << (1 << 1)) & 0 << 0 ^ 0 << 1
						+ 0 << 1);
		constants[1] = 0 + 1;
		constants[2] = 1 << 1;
		constants[3] = 3;
		constants[4] = 1 << (1 << 1);
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 19;
		constants[11] = 58;
		constants[12] = 10;
		constants[13] = 185;
		constants[14] = 190;
		constants[15] = 147;
		constants[16] = 53;
		constants[17] = 74;
		constants[18] = 39;
		constants[19] = 11;
		constants[20] = 12;
		constants[21] = 13;
		constants[22] = 14;
		constants[23] = 15;
		constants[24] = 32;
		constants[25] = 41;
		constants[26] = 16;
		constants[27] = 36;
		constants[28] = 59;
		constants[29] = 17;
		constants[30] = 18;
		constants[31] = 20;
		constants[32] = 21;
		constants[33] = 22;
		constants[34] = 255;
		constants[35] = -(0 + 1);
	}

	private static void initStrings() {
		// 22 slots (constants[33]); the assignments below fill indices 0 to 21, some through
		// out-of-order entries such as constants[10] = 19.
		encodedStrings = new String[constants[33]];
		encodedStrings[constants[0]] = decryptString("",
				"");
		encodedStrings[constants[1]] = decryptString("",
				"");
		encodedStrings[constants[2]] = decryptString("",
				"");
		encodedStrings[constants[3]] = decryptString("",
				"");
		encodedStrings[constants[4]] = decryptString("",
				"");
		encodedStrings[constants[5]] = decryptString("",
				"");
		encodedStrings[constants[6]] = decryptString("",
				"");
		encodedStrings[constants[7]] = decryptString("",
				"");
		encodedStrings[constants[8]] = decryptString("",
				"");
		encodedStrings[constants[9]] = decryptString("",
				"");
		encodedStrings[constants[12]] = decryptString("", "");
		encodedStrings[constants[19]] = decryptString("", "");
		encodedStrings[constants[20]] = decryptString("", "");
		encodedStrings[constants[21]] = decryptString("", "");
		encodedStrings[constants[22]] = decryptString("", "");
		encodedStrings[constants[23]] = decryptString("", "");
		encodedStrings[constants[26]] = decryptString("", "");
		encodedStrings[constants[29]] = decryptString("", "");
		encodedStrings[constants[30]] = decryptString("", "");
		encodedStrings[constants[10]] = decryptString("", "");
		encodedStrings[constants[31]] = decryptString("", "");
		encodedStrings[constants[32]] = decryptString("", "");
	}

	// Index offsets used by listItemChanged and fireActionPerformed
	private static void initOffsets() {
		// Three entries, since constants[3] = 3.
		offsets = new int[constants[3]];
		offsets[constants[0]] = (encodedStrings[constants[7]]
				.length()
				<< (encodedStrings[constants[8]].length() << encodedStrings[constants[9]]
				.length())
				^ (constants[10] ^ constants[11]))
				& (encodedStrings[constants[12]].length() << (constants[13]
						^ constants[14])
				^ constants[15] + constants[16] - constants[17] + constants[18]
				^ -encodedStrings[constants[19]].length());
		offsets[constants[1]] = encodedStrings[constants[20]]
				.length() << encodedStrings[constants[21]].length();
		offsets[constants[2]] = encodedStrings[constants[22]]
				.length();
	}


	static {
		// Order matters: initStrings indexes through constants, and initOffsets reads both earlier
		// tables.
		initConstants();
		initStrings();
		initOffsets();
	}

	// Decodes one entry of the string table; returns null if decoding fails
	private static String decryptString(String str, String key) {
		try {
			if (isZero(str.contains("") ? 1 : 0)) {
				return str;
			}

			// The first part is the numeric version, the second the Base64 payload; a bad number
			// or payload throws and ends in null.
			String[] parts = str.split("");
			int version = Integer.parseInt(parts[constants[0]]);
			byte[] encrypted = Base64.getDecoder()
					.decode(parts[constants[1]]);

			MessageDigest md = MessageDigest
					.getInstance("");
			byte[] keyBytes = md.digest(key.getBytes(""));

			byte[] result;

			switch (version) {
			case 0:

				result = new byte[encrypted.length];
				// Each byte is XORed with the key, which repeats by modulo.
				for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
					result[i] = (byte) (encrypted[i]
							^ keyBytes[i % keyBytes.length]);
				}

				byte[] reversed = new byte[result.length];
				for (int i = constants[0]; isLessThan(i, result.length); i++) {
					// Reverses the bytes: for length 3, reversed[0] = result[2] and reversed[2] =
					// result[0].
					reversed[i] = result[result.length - constants[1] - i];
				}
				result = reversed;
				break;

			case 1:

				byte[] desKeyBytes = new byte[constants[8]];
				// Only the first 8 digest bytes (constants[8]) form the DES key.
				System.arraycopy(keyBytes, constants[0], desKeyBytes, constants[0], constants[8]);

				Cipher desCipher = Cipher
						.getInstance("");
				SecretKeySpec desKey = new SecretKeySpec(desKeyBytes, "DES");
				// Mode 2 is Cipher.DECRYPT_MODE.
				desCipher.init(constants[2], desKey);
				result = desCipher.doFinal(encrypted);
				break;

			case 2:

				Cipher digestKeyCipher = Cipher.getInstance("");
				SecretKeySpec digestKey = new SecretKeySpec(keyBytes,
						"");
				digestKeyCipher.init(constants[2], digestKey);
				result = digestKeyCipher.doFinal(encrypted);
				break;

			case 3:

				Cipher aesCipher = Cipher.getInstance("");
				// AES accepts only 16, 24 or 32 key bytes; any other digest size makes init throw,
				// which yields null.
				SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
				aesCipher.init(constants[2], aesKey);
				result = aesCipher.doFinal(encrypted);
				break;

			case 4:

				result = new byte[encrypted.length];
				for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
					int b = encrypted[i] & constants[34];
					// Rotates each byte right by three within 8 bits: 0x01 becomes 0x20.
					result[i] = (byte) ((b >>> constants[3]
							| b << constants[5]) & constants[34]);
				}
				break;

			case 5:

				result = new byte[encrypted.length];
				for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
					// XOR with -1 flips every bit before the key byte is applied.
					result[i] = (byte) (encrypted[i] ^ constants[35]
							^ keyBytes[i % keyBytes.length]);
				}
				break;

			default:

				result = encrypted.clone();
				// Three passes with k = 2, 1, 0, so byte i ends up XORed with key bytes at (i+2),
				// (i+1) and i, modulo the key length.
				for (int k = constants[2]; isIndexValid(k); k--) {
					for (int i = constants[0]; isLessThan(i, result.length); i++) {
						result[i] ^= keyBytes[(i + k) % keyBytes.length];
					}
				}
				break;
			}

			// An unsupported charset name throws here and is caught below.
			return new String(result, "");

		} catch (Exception e) {
			// Every failure, including a missing separator part or bad key size, collapses to
			// null; a null slot makes the later .length() calls throw NullPointerException during
			// class initialization.
			return null;
		}
	}
}
