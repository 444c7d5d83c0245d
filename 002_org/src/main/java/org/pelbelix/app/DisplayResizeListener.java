/*
 * Listens for resizes of a Swing component and, when the emulated device display is resizable,
 * applies the component's new size to that display and passes the change on to the running MIDlet.
 * It then shows the new size in the status bar and schedules a ResizeTimerTask two seconds later.
 * The static initializer builds four tables in a fixed order: integer constants, a string pool, a
 * table of derived ints, and two decoded message strings. Each step reads the tables built before
 * it, so reordering the calls breaks initialization. The small static predicates wrap the
 * comparisons and null checks that the resize handler and the two string decoders use for their
 * branching.
 */
package org.pelbelix.app;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.app.ui.swing.SwingDisplayComponent;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceDisplayImpl;
import org.pelbelix.device.impl.Rectangle;

/**
 * Registered as a ComponentAdapter, so only componentResized is overridden and every other
 * component event keeps the adapter's empty behaviour.
 */
public class DisplayResizeListener extends ComponentAdapter {

	/**
	 * Supplies the display component whose width and height are read on each resize, and the
	 * status bar listener used both for messages and as the lock around the timer.
	 */
	final Main main;

	/**
	 * Created lazily on the first resize that reaches scheduling and then reused, so all later
	 * ResizeTimerTask instances share one timer thread.
	 */
	Timer timer;
	/**
	 * Advanced by lengthTable[1] on every resize event, before any early return; the value current
	 * at scheduling time is handed to the new ResizeTimerTask.
	 */
	int offset = lengthTable[0]; // 0
	/**
	 * Filled only at the slots that initStrings names through intConstants; any slot it does not
	 * name stays null.
	 */
	private static String[] stringPool;
	/**
	 * Holds derived ints that serve as an origin coordinate, a counter step, a cipher mode, a key
	 * length, a byte mask, shift amounts and an XOR operand for decodeWithKey and
	 * componentResized.
	 */
	private static int[] lengthTable;
	/**
	 * Holds the two text pieces that componentResized puts around the width in the status bar
	 * message.
	 */
	private static String[] decodedStrings;
	/**
	 * Indexes into stringPool and lengthTable and operands for building lengthTable; every other
	 * table depends on it.
	 */
	private static int[] intConstants;

	// builds the constant and string tables used below
	static {
		// Must run first, because initStrings indexes stringPool through intConstants and
		// initLengthTable reads both earlier tables. initDecodedStrings comes last since
		// decodeWithKey needs stringPool and lengthTable.
		initIntConstants();
		initStrings();
		initLengthTable();
		initDecodedStrings();
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * Allocates 85 slots and fills each one from a constant integer expression. Later code uses
	 * the slots only as array indexes or arithmetic operands, never as values in their own right.
	 */
	private static void initIntConstants() {
		intConstants = new int[85];
		intConstants[0] = ( 60 + 149 - 45 + 3 ^ ( 0x71 ^ 0x2E ) << " ".length() ) & ( 0x70 ^ 0x57 ^ ( 0xAC ^ 0xB3 ) << " ".length() ^ -" ".length() );
		intConstants[1] = " ".length() << "   ".length();
		intConstants[2] = ( 0xB8 ^ 0x91 ^ ( 0xAD ^ 0xA4 ) << ( " ".length() << " ".length() ) ) << ( " ".length() << ( " ".length() << " ".length() ) );
		intConstants[3] = 141 + 172 - 133 + 17;
		intConstants[4] = 0x53 ^ 0xE ^ " ".length() << ( " ".length() << ( " ".length() << " ".length() ) );
		intConstants[5] = ( ( 0x9C ^ 0x99 ) << "   ".length() ^ ( 0x56 ^ 0x75 ) ) << "   ".length();
		intConstants[6] = -" ".length();
		intConstants[7] = " ".length();
		intConstants[8] = " ".length() << " ".length();
		intConstants[9] = "   ".length();
		intConstants[10] = " ".length() << ( " ".length() << " ".length() );
		intConstants[11] = ( 0xA3 ^ 0xB0 ) + ( 0x5E ^ 0x25 ) - ( ( 0x89 ^ 0xA4 ) << " ".length() ) + ( 0x9A ^ 0xC5 );
		intConstants[12] = ( 0x3F ^ 0x54 ) + ( 44 + 2 - 9 + 98 ) - ( ( 0x7C ^ 0x2D ) << " ".length() ) + ( 0xEB ^ 0x8A );
		intConstants[13] = 0x9B ^ 0x8C ^ ( 0x61 ^ 0x50 ) << " ".length();
		intConstants[14] = "   ".length() << ( " ".length() << ( " ".length() << " ".length() ) );
		intConstants[15] = ( 0x48 ^ 0x7B ) & ~( 0x7C ^ 0x47 ) ^ ( 0x6B ^ 0x6E );
		intConstants[16] = "   ".length() << " ".length();
		intConstants[17] = ( 0xE0 ^ 0xBD ) << " ".length();
		intConstants[18] = 28 + 6 - -90 + 35;
		intConstants[19] = ( 0x37 ^ 0x8 ) << " ".length() ^ ( 0x39 ^ 0x40 );
		intConstants[20] = ( ( 0x11 ^ 0xC ) << " ".length() ^ ( 0x14 ^ 0x11 ) ) << " ".length();
		intConstants[21] = ( 0x9D ^ 0x8C ) << " ".length() << " ".length() ^ " ".length();
		intConstants[22] = ( 0x89 ^ 0x8C ) << " ".length() ^ ( 0x70 ^ 0x43 );
		intConstants[23] = 0x47 ^ 0x4E;
		intConstants[24] = ( 0x21 ^ 0x24 ) << " ".length();
		intConstants[25] = 0xAF ^ 0xA4;
		intConstants[26] = "   ".length() << ( " ".length() << " ".length() );
		intConstants[27] = 0x89 ^ 0x84;
		intConstants[28] = ( 0x7B ^ 0x7C ) << " ".length();
		intConstants[29] = 0xA1 ^ 0xAE;
		intConstants[30] = " ".length() << ( " ".length() << ( " ".length() << " ".length() ) );
		intConstants[31] = ( 0xAB ^ 0xB4 ) << " ".length() ^ ( 7 ^ 0x28 );
		intConstants[32] = ( 0x7D ^ 0x48 ^ ( 0x47 ^ 0x48 ) << " ".length() << " ".length() ) << " ".length();
		intConstants[33] = 0xA ^ 0xD ^ ( 0x1F ^ 0x1A ) << " ".length() << " ".length();
		intConstants[34] = ( 121 + 41 - 120 + 89 ^ ( 0xED ^ 0xAE ) << " ".length() ) << " ".length() << " ".length();
		intConstants[35] = 118 + 72 - 138 + 83 ^ ( 0xD9 ^ 0x90 ) << " ".length();
		intConstants[36] = ( 0x2B ^ 0x20 ) << " ".length();
		intConstants[37] = ( 0x5B ^ 6 ) << " ".length() ^ 134 + 79 - 139 + 99;
		intConstants[38] = "   ".length() << "   ".length();
		intConstants[39] = 0x42 ^ 0x55 ^ ( 0x54 ^ 0x53 ) << " ".length();
		intConstants[40] = ( 0xBD ^ 0xB0 ) << " ".length();
		intConstants[41] = 0xBF ^ 0xA4;
		intConstants[42] = ( 0xEB ^ 0xB4 ^ ( 0x55 ^ 0x5E ) << "   ".length() ) << " ".length() << " ".length();
		intConstants[43] = 0xAD ^ 0xB0;
		intConstants[44] = ( 0x46 ^ 0x4B ^ " ".length() << " ".length() ) << " ".length();
		intConstants[45] = 0x47 ^ 0x60 ^ ( 0xA0 ^ 0xA7 ) << "   ".length();
		intConstants[46] = " ".length() << ( 0xC4 ^ 0xBD ^ ( 0x2E ^ 0x31 ) << " ".length() << " ".length() );
		intConstants[47] = 0x2B ^ 0xA;
		intConstants[48] = ( 0x39 ^ 0x28 ) << " ".length();
		intConstants[49] = 0xF5 ^ 0xB0 ^ " ".length() << " ".length() << " ".length();
		intConstants[50] = ( 0xB4 ^ 0xB3 ) << ( 0x32 ^ 0x37 );
		intConstants[51] = ( 0 ^ 0x79 ) + ( 0xE4 ^ 0xAF ) - ( 0x6F ^ 0x2C ) + ( ( 0x63 ^ 0x40 ) << " ".length() );
		intConstants[52] = 134 + 39 - 111 + 93 ^ ( 0x47 ^ 0x50 ) << "   ".length();
		intConstants[53] = ( 0x2A ^ 0x11 ^ ( 0x5F ^ 0x4A ) << " ".length() ) << " ".length() << " ".length();
		intConstants[54] = ( 0xDB ^ 0xC4 ^ ( 0xCD ^ 0xC6 ) << " ".length() ) << " ".length() << " ".length();
		intConstants[55] = 55 + 85 - 77 + 70;
		intConstants[56] = ( 0x51 ^ 0x54 ) << " ".length() ^ ( 0x62 ^ 0x4D );
		intConstants[57] = ( ( 0x68 ^ 0x7B ) << " ".length() ^ ( 0x9C ^ 0xA9 ) ) << " ".length();
		intConstants[58] = 0x3E ^ 0x19;
		intConstants[59] = ( 125 + 148 - 221 + 105 ^ ( 0xAA ^ 0xB9 ) << "   ".length() ) << "   ".length();
		intConstants[60] = 0x44 ^ 0x67 ^ ( 0x3C ^ 0x39 ) << " ".length();
		intConstants[61] = ( 1 + 37 - 8 + 115 ^ ( 0x43 ^ 0x62 ) << " ".length() << " ".length() ) << " ".length();
		intConstants[62] = 0x24 ^ 0xF;
		intConstants[63] = ( 0x7B ^ 0x18 ^ ( 0x94 ^ 0x99 ) << "   ".length() ) << " ".length() << " ".length();
		intConstants[64] = 0x98 ^ 0xB5;
		intConstants[65] = ( 0x1F ^ 8 ) << " ".length();
		intConstants[66] = 0x7F ^ 0x50;
		intConstants[67] = ( 0x2D ^ 0x10 ) << " ".length() ^ 0xEA ^ 0xA1;
		intConstants[68] = ( 65 + 116 - 137 + 121 ^ ( 0xA0 ^ 0x8F ) << " ".length() << " ".length() ) << " ".length();
		intConstants[69] = ( 0x48 ^ 0x5D ) << " ".length() << " ".length() ^ ( 0x11 ^ 0x76 );
		intConstants[70] = ( ( 1 ^ 0x54 ) << " ".length() ^ 157 + 62 - 210 + 158 ) << " ".length() << " ".length();
		intConstants[71] = 135 + 4 - 15 + 19 ^ ( 0x2A ^ 0x77 ) << " ".length();
		intConstants[72] = ( 0x5F ^ 0x44 ) << " ".length();
		intConstants[73] = ( 0x4D ^ 0x66 ) << " ".length();
		intConstants[74] = 0x90 ^ 0xA7 ^ ( 0x50 ^ 0x63 ) << " ".length();
		intConstants[75] = ( 0x7D ^ 0x42 ) << " ".length() ^ ( 0x27 ^ 0x6E );
		intConstants[76] = 77 + 43 - 55 + 92;
		intConstants[77] = ( 0xEC ^ 0xA1 ) << " ".length();
		intConstants[78] = ( 0xE1 ^ 0xA6 ^ " ".length() << ( "   ".length() << " ".length() ) ) << "   ".length();
		intConstants[79] = ( 0x34 ^ 0x29 ) << " ".length();
		intConstants[80] = " ".length() << ( 0x81 ^ 0x86 );
		intConstants[81] = ( 0x69 ^ 0x56 ) << " ".length() << " ".length() ^ 182 + 24 - 23 + 16;
		intConstants[82] = ( 0x24 ^ 0x4B ^ "   ".length() << ( 0x47 ^ 0x42 ) ) << " ".length() << " ".length();
		intConstants[83] = 78 + 172 - 125 + 58 ^ ( 0xD ^ 0x48 ) << " ".length();
		intConstants[84] = 246 + 182 - 348 + 175;
	}

	/**
	 * Picks intConstants[7] when a is non-negative and intConstants[0] otherwise, then returns the
	 * low bit of the chosen constant. decodeWithKey uses it to end its countdown loop once the
	 * pass index drops below zero.
	 */
	private static boolean nonNegativeFlag(int a) {
		int i;
		if (isNonNegative(a)) {
			i = intConstants[7];
			"".length();
			if ((((0xFA ^ 0xB7) << " ".length() ^ 68 + 73 - 47 + 49) << (" ".length() << " ".length())
					& (((0x60 ^ 0x69) << " ".length() ^ (0x15 ^ 0x12)) << (" ".length() << " ".length()) ^ -" ".length()))
					!= ((0x18 ^ 0x35 ^ (0x54 ^ 0x49) << " ".length()) << (" ".length() << " ".length())
							& ((0x76 ^ 0x65 ^ " ".length() << (" ".length() << " ".length()))
									<< (" ".length() << " ".length()) ^ -" ".length()))) {
				return ((49 + 153 - 59 + 62 ^ (0xCB ^ 0xA8) << " ".length()) << " ".length()
						& ((0xF5 ^ 0x86 ^ (0x19 ^ 0x16) << "   ".length()) << " ".length() ^ -" ".length())
						& 1) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	/**
	 * Expects input of the form mode, separator, Base64 payload. The key is hashed with
	 * MessageDigest, and the mode chooses the byte transform applied to the decoded payload. Any
	 * failure, such as a non-numeric mode, bad Base64, an unavailable algorithm or a cipher error,
	 * is caught and gives null.
	 */
	private static String decryptString(String encoded, String key) {
		try {
			// Input that does not contain the separator is taken as plain text and returned
			// unchanged.
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] split = encoded.split("");
			// split[0] must parse as an int; otherwise the NumberFormatException is caught below
			// and null is returned.
			int mode = Integer.parseInt(split[0]);
			byte[] dataBytes = Base64.getDecoder().decode(split[1]);
			// Hashing the key gives a fixed-length key whatever length the key string has, so the
			// modulo-based XOR loops below always index within range.
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result = null;
			switch (mode) {
			case 0: {
				byte[] temp = new byte[dataBytes.length];
				int i = 0;
				while (i < dataBytes.length) {
					// Cycles through the key bytes: with a 4-byte key, data byte 5 is XORed with
					// keyBytes[1].
					temp[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length]);
					i++;
					"".length();
					if (((0x62 ^ 0x75) << " ".length() & ~((0 ^ 0x17) << " ".length())) != 0) {
						return null;
					}
				}
				result = new byte[temp.length];
				i = 0;
				while (i < temp.length) {
					// Reverses the XORed bytes; for length 4, result[0] takes temp[3] and
					// result[3] takes temp[0].
					result[i] = temp[temp.length - 1 - i];
					i++;
					"".length();
					if (-" ".length() != -" ".length()) {
						return null;
					}
				}
				"".length();
				if (-"  ".length() > 0) {
					return null;
				}
				break;
			}

			case 1: {
				byte[] des = new byte[8];
				// DES needs exactly 8 key bytes, so only the first 8 bytes of the digest are used;
				// a digest shorter than 8 bytes would make arraycopy throw, which ends in null.
				System.arraycopy(keyBytes, 0, des, 0, 8);
				Cipher cipher = Cipher.getInstance("");
				// Mode value 2 is Cipher.DECRYPT_MODE.
				cipher.init(2, new SecretKeySpec(des, "DES"));
				result = cipher.doFinal(dataBytes);
				"".length();
				if (((0x58 ^ 0x35 ^ (0x41 ^ 0x50) << " ".length() << " ".length()) << " ".length()
						& ((39 + 65 - 36 + 99 ^ (0x43 ^ 0x4) << " ".length()) << " ".length() ^ -" ".length())
						& -" ".length()) != 0) {
					return null;
				}
				break;
			}

			case 2: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(2, new SecretKeySpec(keyBytes, ""));
				result = cipher.doFinal(dataBytes);
				"".length();
				if (-" ".length() > -" ".length()) {
					return null;
				}
				break;
			}

			case 3: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(2, new SecretKeySpec(keyBytes, "AES"));
				result = cipher.doFinal(dataBytes);
				"".length();
				if (((0x38 ^ 0x3F) << " ".length() << " ".length()
						& ~((0x38 ^ 0x3F) << " ".length() << " ".length())) > 0) {
					return null;
				}
				break;
			}

			case 4: {
				result = new byte[dataBytes.length];
				int i = 0;
				while (i < dataBytes.length) {
					int b = dataBytes[i] & 0xFF;
					// Rotates each byte right by three bits; for example 0x01 becomes 0x20 and
					// 0x81 becomes 0x30.
					result[i] = (byte) ((b >>> 3 | b << 5) & 0xFF);
					i++;
					"".length();
					if ((((0x88 ^ 0x95) << "   ".length() ^ 27 + 51 - -19 + 68)
							& ((0x2D ^ 0x4E) << " ".length() ^ 120 + 62 - 107 + 64 ^ -" ".length())) != 0) {
						return null;
					}
				}
				"".length();
				if ("   ".length() != "   ".length()) {
					return null;
				}
				break;
			}

			case 5: {
				result = new byte[dataBytes.length];
				int i = 0;
				while (i < dataBytes.length) {
					// XOR with -1 flips every bit before the key byte is applied: data 0x0F with
					// key 0x01 gives 0xF0 ^ 0x01 = 0xF1.
					result[i] = (byte) (dataBytes[i] ^ -1 ^ keyBytes[i % keyBytes.length]);
					i++;
					"".length();
					if (" ".length() << " ".length() == " ".length()) {
						return null;
					}
				}
				"".length();
				if (-"   ".length() > 0) {
					return null;
				}
				break;
			}

			default: {
				result = dataBytes.clone();
				// Runs three passes with i = 2, 1, 0, each XORing byte j with key byte (j + i) mod
				// key length. With a 4-byte key, byte 0 is XORed with keyBytes[2], keyBytes[1] and
				// keyBytes[0] in turn.
				int i = 2;
				while (isNonNegative(i)) {
					int j = 0;
					while (j < result.length) {
						result[j] ^= keyBytes[(j + i) % keyBytes.length];
						j++;
						"".length();
						if ("   ".length() < -" ".length()) {
							return null;
						}
					}
					i--;
					"".length();
					if (-" ".length() >= 0) {
						return null;
					}
				}
				break;
			}
			}
			// The recovered bytes are turned into text with the named charset; an unknown charset
			// name throws and gives null.
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Sizes the pool from intConstants[83] and stores each decrypted entry at the index held in a
	 * named intConstants slot. Several slots are written out of numeric order, so the index
	 * constants alone decide placement.
	 */
	private static void initStrings() {
		stringPool = new String[intConstants[83]];
		stringPool[intConstants[0]] = decryptString("", "");
		stringPool[intConstants[7]] = decryptString("", "");
		stringPool[intConstants[8]] = decryptString("", "");
		stringPool[intConstants[9]] = decryptString("", "");
		stringPool[intConstants[10]] = decryptString("", "");
		stringPool[intConstants[15]] = decryptString("", "");
		stringPool[intConstants[16]] = decryptString("", "");
		stringPool[intConstants[19]] = decryptString("", "");
		stringPool[intConstants[1]] = decryptString("", "");
		stringPool[intConstants[23]] = decryptString("", "");
		stringPool[intConstants[24]] = decryptString("", "");
		stringPool[intConstants[25]] = decryptString("", "");
		stringPool[intConstants[26]] = decryptString("", "");
		stringPool[intConstants[27]] = decryptString("", "");
		stringPool[intConstants[28]] = decryptString("", "");
		stringPool[intConstants[29]] = decryptString("", "");
		stringPool[intConstants[30]] = decryptString("", "");
		stringPool[intConstants[31]] = decryptString("", "");
		stringPool[intConstants[32]] = decryptString("", "");
		stringPool[intConstants[33]] = decryptString("", "");
		stringPool[intConstants[34]] = decryptString("", "");
		stringPool[intConstants[35]] = decryptString("", "");
		stringPool[intConstants[36]] = decryptString("", "");
		stringPool[intConstants[37]] = decryptString("", "");
		stringPool[intConstants[38]] = decryptString("", "");
		stringPool[intConstants[39]] = decryptString("", "");
		stringPool[intConstants[40]] = decryptString("", "");
		stringPool[intConstants[41]] = decryptString("", "");
		stringPool[intConstants[42]] = decryptString("", "");
		stringPool[intConstants[43]] = decryptString("", "");
		stringPool[intConstants[44]] = decryptString("", "");
		stringPool[intConstants[45]] = decryptString("", "");
		stringPool[intConstants[46]] = decryptString("", "");
		stringPool[intConstants[47]] = decryptString("", "");
		stringPool[intConstants[48]] = decryptString("", "");
		stringPool[intConstants[52]] = decryptString("", "");
		stringPool[intConstants[54]] = decryptString("", "");
		stringPool[intConstants[56]] = decryptString("", "");
		stringPool[intConstants[57]] = decryptString("", "");
		stringPool[intConstants[58]] = decryptString("", "");
		stringPool[intConstants[59]] = decryptString("", "");
		stringPool[intConstants[60]] = decryptString("", "");
		stringPool[intConstants[61]] = decryptString("", "");
		stringPool[intConstants[62]] = decryptString("", "");
		stringPool[intConstants[63]] = decryptString("", "");
		stringPool[intConstants[64]] = decryptString("", "");
		stringPool[intConstants[65]] = decryptString("", "");
		stringPool[intConstants[66]] = decryptString("", "");
		stringPool[intConstants[14]] = decryptString("", "");
		stringPool[intConstants[67]] = decryptString("", "");
		stringPool[intConstants[68]] = decryptString("", "");
		stringPool[intConstants[69]] = decryptString("", "");
		stringPool[intConstants[70]] = decryptString("", "");
		stringPool[intConstants[71]] = decryptString("", "");
		stringPool[intConstants[72]] = decryptString("", "");
		stringPool[intConstants[75]] = decryptString("", "");
		stringPool[intConstants[78]] = decryptString("", "");
		stringPool[intConstants[22]] = decryptString("", "");
		stringPool[intConstants[79]] = decryptString("", "");
		stringPool[intConstants[81]] = decryptString("", "");
		stringPool[intConstants[82]] = decryptString("", "");
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	/**
	 * Sizes the table at 8 slots, since intConstants[1] is 1 shifted left by 3. Each slot mixes
	 * constants with lengths of pooled strings, so every pooled string read here must be non-null.
	 * A length() call on null during static initialization would stop the class from loading.
	 */
	private static void initLengthTable() {
		lengthTable = new int[intConstants[1]];
		lengthTable[intConstants[0]] = (intConstants[2] ^ intConstants[3]) & (intConstants[4] ^ intConstants[5] ^ intConstants[6]);
		lengthTable[intConstants[7]] = stringPool[intConstants[0]].length();
		lengthTable[intConstants[8]] = stringPool[intConstants[7]].length() << stringPool[intConstants[8]].length();
		lengthTable[intConstants[9]] = stringPool[intConstants[9]].length() << stringPool[intConstants[10]].length();
		lengthTable[intConstants[10]] = (intConstants[11] + intConstants[12] - intConstants[13] + intConstants[14]);
		lengthTable[intConstants[15]] = stringPool[intConstants[15]].length();
		lengthTable[intConstants[16]] = (intConstants[17] ^ intConstants[18]) << (stringPool[intConstants[16]].length() << stringPool[intConstants[19]].length())
				^ intConstants[20] + intConstants[21] - intConstants[22] + intConstants[19];
		// The negated length stored here becomes the XOR operand of mode 5 in decodeWithKey.
		lengthTable[intConstants[19]] = -stringPool[intConstants[1]].length();
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	/**
	 * Returns the low bit of intConstants[7] when a is non-zero and of intConstants[0] otherwise;
	 * componentResized uses it to test the display's resizable flag.
	 */
	private static boolean nonZeroFlag(int a) {
		int i;
		if (isNonZero(a)) {
			i = intConstants[7];
			"".length();
			if (" ".length() > " ".length() << (" ".length() << " ".length())) {
				return ("   ".length() << (" ".length() << " ".length())
						& ~("   ".length() << (" ".length() << " ".length())) & " ".length()) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	/**
	 * Keeps the reference only; the timer is not created until the first resize reaches the
	 * scheduling step.
	 */
	DisplayResizeListener(Main main) {
		this.main = main;
	}

	/**
	 * Uses the same low-bit selection as nonZeroFlag, but keyed on whether o is non-null;
	 * componentResized uses it for the MIDlet's DisplayAccess.
	 */
	private static boolean notNullFlag(Object o) {
		int i;
		if (isNotNull(o)) {
			i = intConstants[7];
			"".length();
			if ("   ".length() < " ".length() << " ".length()) {
				return (" ".length() << "   ".length() & ~(" ".length() << "   ".length()) & " ".length()) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	/**
	 * Chooses intConstants[7] when a is zero and intConstants[0] otherwise; decodeWithKey uses it
	 * to detect input without the separator.
	 */
	private static boolean zeroFlag(int a) {
		int i;
		if (isZero(a)) {
			i = intConstants[7];
			"".length();
			if (null != null) {
				return ((0xAF ^ 0xA6) << "   ".length() & ~((0xA ^ 3) << "   ".length()) & " ".length()) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	/**
	 * Runs for every resize of the component this listener is attached to; the early return for a
	 * missing MIDlet skips revalidation, the status message and the timer.
	 */
	@Override
	public void componentResized(ComponentEvent evt) {
		// The counter is advanced before the resizable check, so it also grows on events the
		// display then ignores.
		offset += lengthTable[intConstants[7]];

		// The device display must be a DeviceDisplayImpl, or the cast throws ClassCastException.
		DeviceDisplayImpl deviceDisplay = (DeviceDisplayImpl)DeviceFactory.getDevice().getDeviceDisplay();
		// Displays that are not resizable leave the event without any further effect.
		if (isNonZero(nonZeroFlag((deviceDisplay.isResizable() ? 1 : 0)) ? 1 : 0)) {
			// Places the display rectangle at origin lengthTable[0] on both axes, sized to the
			// component's current width and height.
			deviceDisplay.setDisplayRectangle(new Rectangle(lengthTable[intConstants[0]], lengthTable[intConstants[0]], main.display.getWidth(), main.display.getHeight()));
			((SwingDisplayComponent)main.display.getDisplayComponent()).init();

			// With no MIDlet access available, the handler stops after updating the rectangle and
			// reinitialising the component.
			MIDletAccess ma = MIDletBridge.getMIDletAccess();
			if (isNonZero(nullFlag(ma) ? 1 : 0)) {
				return;
			}
			// A MIDlet without a DisplayAccess still reaches revalidation, the status message and
			// the timer; only the size notification and repaint are skipped.
			DisplayAccess da = ma.getDisplayAccess();
			// The MIDlet is notified before the repaint, and the repaint covers the display's full
			// width and height from the origin.
			if (isNonZero(notNullFlag(da) ? 1 : 0)) {
				da.sizeChanged();
				deviceDisplay.repaint(lengthTable[intConstants[0]], lengthTable[intConstants[0]], deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
			}
			main.display.revalidate();

			// Builds the message as decodedStrings[0], full width, decodedStrings[1], full height;
			// a 240 by 320 display yields the first piece, 240, the second piece, then 320.
			main.statusBarListener.statusBarChanged(String.valueOf(new StringBuilder().append(decodedStrings[lengthTable[intConstants[0]]]).append(deviceDisplay.getFullWidth()).append(decodedStrings[lengthTable[intConstants[7]]]).append(deviceDisplay.getFullHeight())));
			// Lazy creation and scheduling happen under the same lock, so two callers cannot both
			// see a null timer and each create one.
			synchronized (main.statusBarListener) {
				if (isNonZero(nullFlag(timer) ? 1 : 0)) {
					timer = new Timer();
				}
				// Each qualifying resize schedules a new task 2000 ms ahead without cancelling
				// earlier ones, so a burst of resizes queues several tasks, each with its own
				// offset value.
				timer.schedule(new ResizeTimerTask(this, offset), 2 * 1000);
			}

			stringPool[intConstants[27]].length();

			"".length();
			if (isNotNull(null)) {
				return;
			}
		}
	}

	/**
	 * Selects intConstants[7] for a null argument and intConstants[0] otherwise and returns the
	 * low bit; it guards the MIDlet access and the lazy timer creation.
	 */
	private static boolean nullFlag(Object o) {
		int i;
		if (isNull(o)) {
			i = intConstants[7];
			"".length();
			if (-" ".length() >= " ".length()) {
				return ("   ".length() << "   ".length() & ~("   ".length() << "   ".length()) & " ".length()) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	/**
	 * Selects intConstants[7] when a is less than b, else intConstants[0], and returns the low
	 * bit; it bounds every index loop in decodeWithKey.
	 */
	private static boolean lessFlag(int a, int b) {
		int i;
		if (isLess(a, b)) {
			i = intConstants[7];
			"".length();
			if ("   ".length() < " ".length()) {
				return ((0x3F ^ 2 ^ (0x93 ^ 0x88) << " ".length()) << "   ".length()
						& ((73 + 138 - 116 + 62 ^ (0x7C ^ 0x37) << " ".length()) << "   ".length() ^ -" ".length())
						& " ".length()) != 0;
			}
		} else {
			i = intConstants[0];
		}
		return (i & 1) != 0;
	}

	/**
	 * Sizes the array from lengthTable[2] and fills the slots at lengthTable[0] and
	 * lengthTable[1], the two pieces used in the status bar message. Each piece is decoded from a
	 * pair of pooled strings, the encoded text and its key.
	 */
	private static void initDecodedStrings() {
		decodedStrings = new String[lengthTable[intConstants[8]]];
		decodedStrings[lengthTable[intConstants[0]]] = decodeWithKey(stringPool[intConstants[23]], stringPool[intConstants[24]]);
		decodedStrings[lengthTable[intConstants[7]]] = decodeWithKey(stringPool[intConstants[25]], stringPool[intConstants[26]]);
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNotPositive(int a) {
		return a <= 0;
	}

	/**
	 * Follows the same mode scheme as decryptString, but takes the separator, digest algorithm,
	 * charsets, cipher and key algorithm names from stringPool, and the key length, cipher mode,
	 * mask, shifts and XOR operand from lengthTable. Any exception gives null.
	 */
	private static String decodeWithKey(String encoded, String key) {
		try {
			// Input that lacks the pooled separator string is returned as it is.
			if (isNonZero(zeroFlag(encoded.contains(stringPool[intConstants[28]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			String[] split = encoded.split(stringPool[intConstants[29]]);
			// The mode sits in the first split part and the Base64 payload in the second; fewer
			// than two parts throws and gives null.
			int mode = Integer.parseInt(split[lengthTable[intConstants[0]]]);
			byte[] dataBytes = Base64.getDecoder().decode(split[lengthTable[intConstants[7]]]);
			// The key string is encoded with a pooled charset name before hashing, so an unknown
			// charset also ends in null.
			byte[] keyBytes = MessageDigest.getInstance(stringPool[intConstants[30]]).digest(key.getBytes(stringPool[intConstants[31]]));
			byte[] result = null;
			switch (mode) {
			case 0: {
				byte[] temp = new byte[dataBytes.length];
				int i = lengthTable[intConstants[0]];
				while (isNonZero(lessFlag(i, dataBytes.length) ? 1 : 0)) {
					// Same cycling XOR as mode 0 of decryptString: byte i uses key byte i mod key
					// length.
					temp[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length]);
					i++;
					stringPool[intConstants[32]].length();
					"".length();
					if (isNegative(stringPool[intConstants[33]].length())) {
						return null;
					}
				}
				result = new byte[temp.length];
				i = lengthTable[intConstants[0]];
				while (isNonZero(lessFlag(i, temp.length) ? 1 : 0)) {
					// Reverses the array using lengthTable[1] as the step back from the end.
					result[i] = temp[temp.length - lengthTable[intConstants[7]] - i];
					i++;
					stringPool[intConstants[34]].length();
					"".length();
					if (isNegative(stringPool[intConstants[35]].length()
							<< (stringPool[intConstants[36]].length() << stringPool[intConstants[37]].length()))) {
						return null;
					}
				}
				stringPool[intConstants[38]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			}

			case 1: {
				// The DES key length comes from lengthTable[3], and the same count is copied from
				// the start of the digest.
				byte[] des = new byte[lengthTable[intConstants[9]]];
				System.arraycopy(keyBytes, lengthTable[intConstants[0]], des, lengthTable[intConstants[0]], lengthTable[intConstants[9]]);
				Cipher cipher = Cipher.getInstance(stringPool[intConstants[39]]);
				// lengthTable[2] supplies the cipher operating mode passed to init.
				cipher.init(lengthTable[intConstants[8]], new SecretKeySpec(des, stringPool[intConstants[40]]));
				result = cipher.doFinal(dataBytes);
				stringPool[intConstants[41]].length();
				"".length();
				if (isEqual(stringPool[intConstants[42]].length(),
						stringPool[intConstants[43]].length() << (stringPool[intConstants[44]].length() << stringPool[intConstants[45]].length()))) {
					return null;
				}
				break;
			}

			case 2: {
				Cipher cipher = Cipher.getInstance(stringPool[intConstants[46]]);
				// The whole digest is used as the key here, so its length must suit the pooled key
				// algorithm or init throws.
				cipher.init(lengthTable[intConstants[8]], new SecretKeySpec(keyBytes, stringPool[intConstants[47]]));
				result = cipher.doFinal(dataBytes);
				stringPool[intConstants[48]].length();
				"".length();
				if (isGreaterOrEqual((intConstants[24] ^ intConstants[49] ^ (intConstants[50] ^ intConstants[51]) << stringPool[intConstants[52]].length())
						& ((intConstants[53] ^ intConstants[9]) << stringPool[intConstants[54]].length()
								^ intConstants[55] + intConstants[29] - intConstants[36] + intConstants[27] ^ -stringPool[intConstants[56]].length()),
						stringPool[intConstants[57]].length())) {
					return null;
				}
				break;
			}

			case 3: {
				Cipher cipher = Cipher.getInstance(stringPool[intConstants[58]]);
				// Decrypts with the full digest as key under a pooled cipher and algorithm name,
				// just as mode 2 does.
				cipher.init(lengthTable[intConstants[8]], new SecretKeySpec(keyBytes, stringPool[intConstants[59]]));
				result = cipher.doFinal(dataBytes);
				stringPool[intConstants[60]].length();
				"".length();
				if (isNonNegative(-stringPool[intConstants[61]].length())) {
					return null;
				}
				break;
			}

			case 4: {
				result = new byte[dataBytes.length];
				int i = lengthTable[intConstants[0]];
				while (isNonZero(lessFlag(i, dataBytes.length) ? 1 : 0)) {
					// lengthTable[4] serves as the byte mask, and lengthTable[5] and
					// lengthTable[6] as the right and left shift amounts of the bit rotation.
					int b = dataBytes[i] & lengthTable[intConstants[10]];
					result[i] = (byte) ((b >>> lengthTable[intConstants[15]]
							| b << lengthTable[intConstants[16]]) & lengthTable[intConstants[10]]);
					i++;
					stringPool[intConstants[62]].length();
					"".length();
					if (isNonNegative(-stringPool[intConstants[63]].length())) {
						return null;
					}
				}
				stringPool[intConstants[64]].length();
				"".length();
				if (isGreater(stringPool[intConstants[65]].length(),
						stringPool[intConstants[66]].length() << (stringPool[intConstants[14]].length() << stringPool[intConstants[67]].length()))) {
					return null;
				}
				break;
			}

			case 5: {
				result = new byte[dataBytes.length];
				int i = lengthTable[intConstants[0]];
				while (isNonZero(lessFlag(i, dataBytes.length) ? 1 : 0)) {
					// XORs each byte with lengthTable[7], the negated pooled length, before
					// applying the cycling key byte.
					result[i] = (byte) (dataBytes[i] ^ lengthTable[intConstants[19]] ^ keyBytes[i % keyBytes.length]);
					i++;
					stringPool[intConstants[68]].length();
					"".length();
					if (isLess(stringPool[intConstants[69]].length() << stringPool[intConstants[70]].length(), -stringPool[intConstants[71]].length())) {
						return null;
					}
				}
				stringPool[intConstants[72]].length();
				"".length();
				if (isGreater(
						(intConstants[73] ^ intConstants[74]) << stringPool[intConstants[75]].length()
								& ((intConstants[76] ^ intConstants[77]) << stringPool[intConstants[78]].length() ^ intConstants[6]),
						stringPool[intConstants[22]].length())) {
					return null;
				}
				break;
			}

			default: {
				result = dataBytes.clone();
				// Starts the pass index at lengthTable[2] and counts down until nonNegativeFlag
				// turns false, one XOR pass per step.
				int i = lengthTable[intConstants[8]];
				while (isNonZero(nonNegativeFlag(i) ? 1 : 0)) {
					int j = lengthTable[intConstants[0]];
					while (isNonZero(lessFlag(j, result.length) ? 1 : 0)) {
						// Each pass shifts the key position by the pass index, as in the default
						// mode of decryptString.
						result[j] ^= keyBytes[(j + i) % keyBytes.length];
						j++;
						stringPool[intConstants[79]].length();
						"".length();
						if (isNotPositive(intConstants[80] ^ intConstants[55])) {
							return null;
						}
					}
					i--;
					stringPool[intConstants[81]].length();
					"".length();
					if (isNotNull(null)) {
						return null;
					}
				}
				break;
			}
			}
			// Decodes the result bytes with a charset named in the pool; an unsupported name
			// throws and the method returns null.
			return new String(result, stringPool[intConstants[82]]);
		} catch (Exception e) {
			// Returning null here leaves the matching decodedStrings slot null, which
			// componentResized then appends to the status message.
			return null;
		}
	}

}
