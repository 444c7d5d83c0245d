/*
 * Supplies static methods that a MIDlet runtime routes calls through. Console streams and
 * resources come from the MIDlet redirector and loader classes, and properties come from
 * MIDletSystemProperties. Thread.sleep is scaled by the configured app speed, caught throwables go
 * to Logger, and fix prefixes text that matches configured names. The static initializer builds
 * four tables in a fixed order: integers first, then strings indexed by them, then flags computed
 * from both, then decrypted strings keyed by flags. Every later method reads these tables for its
 * indices, loop bounds and messages. The check field is a plain static shared by all threads.
 */
package org.pelbelix;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.Config;
import org.pelbelix.app.Main;
import org.pelbelix.app.util.MIDletOutputStreamRedirector;
import org.pelbelix.app.util.MIDletResourceLoader;
import org.pelbelix.app.util.MIDletSystemProperties;
import org.pelbelix.log.Logger;

/**
 * Holds only static members, and the private constructor keeps other classes from calling new on
 * it.
 */
public final class Injected implements Serializable {

	/**
	 * Per-thread boolean: each thread's first get computes its value from the flags table through
	 * the supplier installed in the static initializer, and later gets on that thread return the
	 * stored value until it is set.
	 */
	private static final ThreadLocal threadFlag;

	/**
	 * Set by fix on entry and cleared on each of its exits, including the exception path, so any
	 * call to fix made while another is running returns its input unchanged.
	 */
	public static boolean check;

	/**
	 * Captured once from MIDletOutputStreamRedirector during class initialization, like out below;
	 * later reassignments of the redirector's field are not seen through this one.
	 */
	public static final PrintStream err;

	public static final PrintStream out;
	/**
	 * Small table sized by constants[9] and filled by initFlags from string lengths; it supplies
	 * loop start indices, the cipher opmode, the DES key length, shift amounts and a byte mask for
	 * decryptString, contains and fix.
	 */
	private static int[] flags;
	/**
	 * Filled first, by initConstants; every other table is sized and indexed through it, so
	 * reading any table before initConstants runs would throw NullPointerException.
	 */
	private static int[] constants;
	public static long sampleA;

	public static long sampleB;
	/**
	 * Filled by initStrings through decodeString, which yields null on any failure, so a slot may
	 * hold null; entries serve as split separators, algorithm and charset names, and operands of
	 * length arithmetic.
	 */
	private static String[] strings;

	/**
	 * Default-charset bytes of one decrypted entry; fix only considers input whose own bytes occur
	 * somewhere inside this array.
	 */
	static final byte[] encodedBytes;
	/**
	 * Output of decryptString; one entry is the prefix fix adds, and two others are the log
	 * messages for handleCatchThrowable and printStackTrace.
	 */
	private static String[] encodedStrings;

	public static HashMap ss;

	static {
		// The order of these four calls is required: initStrings indexes constants, initFlags
		// reads both constants and strings, and initEncodedStrings indexes flags and passes
		// strings entries as payloads and keys.
		initConstants();
		initStrings();
		initFlags();
		initEncodedStrings();
		out = outStream();
		err = errStream();
		Logger.addLogOrigin(Injected.class);
		// The supplier runs lazily, once per thread on that thread's first get, so it always reads
		// flags after initFlags has filled it.
		threadFlag = ThreadLocal.withInitial(() -> flags[constants[1]] != 0);
		ss = new HashMap<>();
		// Uses the entry decrypted into slot flags[constants[3]]; if decryptString returned null
		// there, getBytes throws and class initialization fails.
		encodedBytes = encodedStrings[flags[constants[3]]].getBytes();
	}

	/**
	 * A null array returns null; any other array becomes a String, goes through fix, and comes
	 * back as a new array, so the caller never gets its own array back, even when fix leaves the
	 * text as it is.
	 */
	public static char[] fixChars(char[] chars) {
		if (isNonZeroInt(isNullFlag(chars) ? 1 : 0)) {
			return null;
		}
		return fix(new String(chars)).toCharArray();
	}

	/**
	 * Every ...Flag helper follows this shape: the underlying test picks constants[0] when true
	 * and constants[1] otherwise, and the boolean returned is the low bit of the pick;
	 * constants[0] is the length of a one-space string, 1, so a null value gives true.
	 */
	private static boolean isNullFlag(Object value) {
		int result;
		if (isNull(value)) {
			result = constants[0];
			"".length();
			if (-" ".length() < -" ".length()) {
				return ((" ".length() ^ (0x55 ^ 0x44) << (" ".length() << " ".length()))
						& (" ".length() << (0x95 ^ 0x92) ^ 10 + 185 - 18 + 20 ^ -" ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * Returns -1, 0 or 1 as a is less than, equal to or greater than b, via compareLongRaw; sleep
	 * checks only the sign.
	 */
	private static int compareLongs(long a, long b) {
		return compareLongRaw(a, b);
	}

	/**
	 * Same pick-and-low-bit shape as isNullFlag, around a != b.
	 */
	private static boolean intNotEqualFlag(int a, int b) {
		int result;
		if (intNotEqual(a, b)) {
			result = constants[0];
			"".length();
			if (null != null) {
				return (((0x8d ^ 0xc4) << " ".length() ^ 37 + 10 - -55 + 47) << "   ".length()
						& ((0x64 ^ 0x7d ^ (0x28 ^ 0x27) << " ".length()) << "   ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * A plain cast: a null argument comes back as null, and a non-String argument throws
	 * ClassCastException rather than being converted.
	 */
	public static String valueOf(Object value) {
		return (String) value;
	}

	/**
	 * Delegates to fix with no other change, so it shares fix's re-entrancy guard and prefix rule.
	 */
	public static String fix2(String s) {
		return fix(s);
	}

	// The leading field of the input selects which transform is applied to the Base64 payload.
	private static String decodeString(String encoded, String key) {
		try {
			if (equalsZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			// The mode field must parse as an int; the Base64 payload is read from slot
			// constants[0], which is 1.
			int mode = Integer.parseInt(parts[constants[1]]);
			byte[] dataBytes = Base64.getDecoder().decode(parts[constants[0]]);
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] resultBytes;
			switch (mode) {
			case 0: {
				// Mode 0 XORs each data byte with the key byte at the same index modulo the key
				// length, so a key of n bytes repeats every n data bytes; the second loop then
				// writes the XORed bytes in reverse order.
				byte[] xored = new byte[dataBytes.length];
				int i = constants[1];
				while (intLess(i, dataBytes.length)) {
					xored[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length]);
					i++;
					"".length();
					if (" ".length() << " ".length() <= " ".length()) {
						return null;
					}
				}
				resultBytes = new byte[xored.length];
				int j = constants[1];
				while (intLess(j, xored.length)) {
					// constants[0] is 1, so this reads from the far end: for a length of 3,
					// result[0] takes xored[2], result[1] takes xored[1] and result[2] takes
					// xored[0].
					resultBytes[j] = xored[xored.length - constants[0] - j];
					j++;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) < 0) {
						return null;
					}
				}
				"".length();
				if (" ".length() << " ".length() != " ".length() << " ".length()) {
					return null;
				}
				break;
			}
			case 1: {
				// constants[8] is 1 shifted left by 3, i.e. 8, so the first 8 digest bytes become
				// the DES key; a digest shorter than 8 bytes would make arraycopy throw, and the
				// catch turns that into null.
				byte[] desKey = new byte[constants[8]];
				System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[8]);
				Cipher desCipher = Cipher.getInstance("");
				// constants[2] is 2, the value of Cipher.DECRYPT_MODE, so each cipher branch here
				// decrypts.
				desCipher.init(constants[2], new SecretKeySpec(desKey, "DES"));
				resultBytes = desCipher.doFinal(dataBytes);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher aesCipher = Cipher.getInstance("");
				aesCipher.init(constants[2], new SecretKeySpec(keyBytes, ""));
				resultBytes = aesCipher.doFinal(dataBytes);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher finalAesCipher = Cipher.getInstance("");
				finalAesCipher.init(constants[2], new SecretKeySpec(keyBytes, "AES"));
				resultBytes = finalAesCipher.doFinal(dataBytes);
				"".length();
				if (" ".length() << (" ".length() << " ".length()) < 0) {
					return null;
				}
				break;
			}
			case 4: {
				// Mode 4 uses no key: each byte is transformed on its own by shifts and masks, so
				// the output has the same length as the input.
				resultBytes = new byte[dataBytes.length];
				int i = constants[1];
				while (intLess(i, dataBytes.length)) {
					int b = dataBytes[i] & constants[119];
					resultBytes[i] = (byte) ((b >>> constants[3] | b << constants[5]) & constants[119]);
					i++;
					"".length();
					if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
						return null;
					}
				}
				"".length();
				if (" ".length() < ((0xce ^ 0x8d) & ~(0x23 ^ 0x60))) {
					return null;
				}
				break;
			}
			case 5: {
				resultBytes = new byte[dataBytes.length];
				int i = constants[1];
				while (intLess(i, dataBytes.length)) {
					// constants[21] is -1, so XORing with it flips all eight bits before the key
					// byte is applied: data 0x0F with key byte 0x00 gives 0xF0.
					resultBytes[i] = (byte) (dataBytes[i] ^ constants[21] ^ keyBytes[i % keyBytes.length]);
					i++;
					"".length();
					if (" ".length() << " ".length() > " ".length() << " ".length()) {
						return null;
					}
				}
				"".length();
				if (" ".length() << " ".length() < ((0x75 ^ 0x78) & ~(0x35 ^ 0x38))) {
					return null;
				}
				break;
			}
			default: {
				// The default branch, taken for any mode outside 0 to 5, works on a copy so
				// dataBytes is left intact.
				resultBytes = (byte[]) dataBytes.clone();
				// round starts at constants[2], which is 2, and runs down to 0 inclusive, giving
				// three passes; each pass shifts the key offset by round, so byte 0 ends up XORed
				// with key bytes 2, 1 and 0 in turn.
				int round = constants[2];
				while (isNonNegativeInt(round)) {
					int i = constants[1];
					while (intLess(i, resultBytes.length)) {
						resultBytes[i] ^= keyBytes[(i + round) % keyBytes.length];
						i++;
						"".length();
						if ("   ".length() == 0) {
							return null;
						}
					}
					round--;
					"".length();
					if (((0x26 ^ 9) << " ".length() & ~((0x81 ^ 0xae) << " ".length())) >= " ".length()) {
						return null;
					}
				}
				break;
			}
			}
			return new String(resultBytes, "");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Scales the requested delay by Config.getSpeedApp before sleeping; delays of 0 or 1 ms and a
	 * speed of exactly 1 pass through unscaled.
	 */
	public static void sleep(long millis) throws InterruptedException {
		// A Config.speed of exactly 0 is rewritten to -1 before the speed is read;
		// compareFloatsNanLow gives -1 for NaN, so NaN is not treated as zero here.
		if (isNonZeroInt(equalsZeroFlag(compareFloatsNanLow(Config.speed, 0.0F)) ? 1 : 0)) {
			Config.speed = -1.0F;
		}
		// Scaling happens only when the app speed differs from 1, with NaN counting as different,
		// and millis is greater than 1.
		if (isNonZeroInt(isNonZeroFlag(compareFloatsNanLow(Config.getSpeedApp(), 1.0F)) ? 1 : 0)
				&& isNonZeroInt(isPositiveFlag(compareLongs(millis, 1L)) ? 1 : 0)) {
			// A negative speed lengthens the delay: with speed -0.05 the factor is (100 + 51.2) /
			// 100 = 1.512, so 100 ms becomes 151 ms after truncation. compareFloats returns 1 for
			// NaN, so NaN takes the division branch.
			if (isNonZeroInt(isNegativeFlag(compareFloats(Config.getSpeedApp(), 0.0F)) ? 1 : 0)) {
				millis = (long) (millis * ((100.0F - Config.getSpeedApp() * 1024.0F) / 100.0F));
				strings[constants[96]].length();
				"".length();
				if (isPositiveInt(-strings[constants[97]].length())) {
					return;
				}
			} else {
				// A positive speed divides the delay, so 2.0 turns 100 ms into 50 ms and 0.5 turns
				// it into 200 ms; a speed of 0 here gives float infinity, which the long cast
				// turns into Long.MAX_VALUE.
				millis = (long) (millis / Config.getSpeedApp());
			}
			// Truncation can bring the delay to 0; for example, speed 1000 turns 500 ms into 0.5
			// and then 0, which is raised to 1 ms here.
			if (isNonZeroInt(isNonPositiveFlag(compareLongs(millis, 0L)) ? 1 : 0)) {
				millis = 1L;
			}
		}
		// Delays that skipped scaling reach here untouched, so a negative millis from the caller
		// makes Thread.sleep throw IllegalArgumentException; an interrupt propagates as
		// InterruptedException.
		Thread.sleep(millis);
	}

	private static boolean intLessEqual(int a, int b) {
		return a <= b;
	}

	private static int compareLongRaw(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	private static int compareFloats(float a, float b) {
		return compareFloatRaw(a, b);
	}

	/**
	 * Any comparison involving NaN falls through to -1 here, whereas compareFloatRaw returns 1 for
	 * NaN; sleep uses this one for its equality checks and the other for its sign check.
	 */
	private static int compareFloatRawNanLow(float a, float b) {
		return a > b ? 1 : a == b ? 0 : -1;
	}

	private static boolean intEqual(int a, int b) {
		return a == b;
	}

	private static boolean intLessEqualFlag(int a, int b) {
		int result;
		if (intLessEqual(a, b)) {
			result = constants[0];
			"".length();
			if (" ".length() == 0) {
				return ((0xe1 ^ 0xa6) & ~(0x37 ^ 0x70) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean equalsZeroFlag(int value) {
		int result;
		if (equalsZero(value)) {
			result = constants[0];
			"".length();
			if ((((0x24 ^ 0x15) << (" ".length() << " ".length()) ^ 120 + 132 - 214 + 119)
					& (0xce ^ 0xbf ^ (0x17 ^ 0x12) << "   ".length() ^ -" ".length())) != 0) {
				return ((" ".length() << " ".length() ^ (0x20 ^ 0x2d)) << " ".length() & (((0xe ^ 0xb)
						<< (" ".length() << " ".length()) ^ (0x97 ^ 0x8c)) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean isNegativeFlag(int value) {
		int result;
		if (isNegativeInt(value)) {
			result = constants[0];
			"".length();
			if (" ".length() < " ".length()) {
				return ((0x99 ^ 0xb0) << " ".length() & ~((0xea ^ 0xc3) << " ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean isNonNegativeFlag(int value) {
		int result;
		if (isNonNegativeInt(value)) {
			result = constants[0];
			"".length();
			if (" ".length() != " ".length()) {
				return ((62 + 105 - 130 + 98 ^ (0x26 ^ 0x2f) << (" ".length() << (" ".length() << " ".length())))
						& (0x71 ^ 0x4a ^ (0x9c ^ 0x97) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean isNonZeroFlag(int value) {
		int result;
		if (isNonZeroInt(value)) {
			result = constants[0];
			"".length();
			if (((0xdf ^ 0x9c) & ~(3 ^ 0x40)) != 0) {
				return ((0xe8 ^ 0xb5) & ~(0x71 ^ 0x2c) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * Delegates resource lookup to MIDletResourceLoader with the same class and name.
	 */
	public static InputStream getResourceAsStream(Class c, String s) {
		return MIDletResourceLoader.getResourceAsStream(c, s);
	}

	private static boolean isNonNull(Object value) {
		return value != null;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isPositiveFlag(int value) {
		int result;
		if (isPositiveInt(value)) {
			result = constants[0];
			"".length();
			if (null != null) {
				return ((0x6c ^ 0x65) << (" ".length() << " ".length())
						& ~((0x9d ^ 0x94) << (" ".length() << " ".length())) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * Applies the same set of transforms as decodeString, but takes the separator, digest name,
	 * cipher names and charset from the strings table, and its start indices, opmode, key length,
	 * shifts and mask from flags. The input is a mode number and a Base64 payload joined by the
	 * separator, and the key text is hashed into key bytes.
	 */
	private static String decryptString(String encryptedData, String keyString) {
		try {
			// Text without the separator from strings[constants[36]] is returned as it stands.
			if (isNonZeroInt(equalsZeroFlag(encryptedData.contains(strings[constants[36]]) ? 1 : 0) ? 1 : 0)) {
				return encryptedData;
			}
			String[] parts = encryptedData.split(strings[constants[37]]);
			// split takes a regular expression, so the separator entry is read as a pattern; a
			// payload with too few parts throws ArrayIndexOutOfBoundsException, which the catch
			// turns into null.
			int mode = Integer.parseInt(parts[flags[constants[1]]]);
			byte[] dataBytes = Base64.getDecoder().decode(parts[flags[constants[0]]]);
			byte[] keyBytes = MessageDigest.getInstance(strings[constants[38]])
					.digest(keyString.getBytes(strings[constants[39]]));
			byte[] resultBytes;
			switch (mode) {
			case 0: {
				byte[] xored = new byte[dataBytes.length];
				int i = flags[constants[1]];
				while (isNonZeroInt(intLessFlag(i, dataBytes.length) ? 1 : 0)) {
					xored[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length]);
					i++;
					strings[constants[40]].length();
					"".length();
					if (intLess(strings[constants[41]].length(), strings[constants[42]].length())) {
						return null;
					}
				}
				resultBytes = new byte[xored.length];
				int j = flags[constants[1]];
				while (isNonZeroInt(intLessFlag(j, xored.length) ? 1 : 0)) {
					resultBytes[j] = xored[xored.length - flags[constants[0]] - j];
					j++;
					strings[constants[43]].length();
					"".length();
					if (isNegativeInt(strings[constants[44]].length())) {
						return null;
					}
				}
				strings[constants[45]].length();
				"".length();
				if (equalsZero(strings[constants[46]].length())) {
					return null;
				}
				break;
			}
			case 1: {
				// The DES key length comes from flags[constants[5]] and the opmode from
				// flags[constants[2]], so both depend on initFlags having run first.
				byte[] desKey = new byte[flags[constants[5]]];
				System.arraycopy(keyBytes, flags[constants[1]], desKey, flags[constants[1]], flags[constants[5]]);
				Cipher desCipher = Cipher.getInstance(strings[constants[47]]);
				desCipher.init(flags[constants[2]], new SecretKeySpec(desKey, strings[constants[48]]));
				resultBytes = desCipher.doFinal(dataBytes);
				strings[constants[49]].length();
				"".length();
				if (isNegativeInt(strings[constants[50]].length()
						<< (strings[constants[51]].length() << strings[constants[52]].length())
						& (strings[constants[53]].length()
						<< (strings[constants[54]].length() << strings[constants[55]].length())
						^ constants[21]))) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher aesCipher = Cipher.getInstance(strings[constants[56]]);
				aesCipher.init(flags[constants[2]], new SecretKeySpec(keyBytes, strings[constants[57]]));
				resultBytes = aesCipher.doFinal(dataBytes);
				strings[constants[58]].length();
				"".length();
				if (isNonNull(null)) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher aesCbcCipher = Cipher.getInstance(strings[constants[59]]);
				aesCbcCipher.init(flags[constants[2]], new SecretKeySpec(keyBytes, strings[constants[60]]));
				resultBytes = aesCbcCipher.doFinal(dataBytes);
				strings[constants[61]].length();
				"".length();
				if (isPositiveInt(((constants[62] ^ constants[63])
						<< (strings[constants[64]].length() << strings[constants[65]].length())
						^ (constants[66] ^ constants[67])) & (constants[68] ^ constants[69]
						^ (constants[70] ^ constants[37]) & (constants[71] ^ constants[72] ^ constants[21])
						^ -strings[constants[17]].length()))) {
					return null;
				}
				break;
			}
			case 4: {
				resultBytes = new byte[dataBytes.length];
				int i = flags[constants[1]];
				while (isNonZeroInt(intLessFlag(i, dataBytes.length) ? 1 : 0)) {
					// The mask flags[constants[6]] is applied before and after the shift pair,
					// whose amounts come from flags[constants[3]] and flags[constants[7]].
					int val = dataBytes[i] & flags[constants[6]];
					resultBytes[i] = (byte) ((val >>> flags[constants[3]] | val << flags[constants[7]])
							& flags[constants[6]]);
					i++;
					strings[constants[73]].length();
					"".length();
					if (intNotEqual(-strings[constants[74]].length(), -strings[constants[34]].length())) {
						return null;
					}
				}
				strings[constants[75]].length();
				"".length();
				if (intEqual(-strings[constants[76]].length(),
						(constants[60] ^ constants[76]) << strings[constants[77]].length()
						& ((constants[33] ^ constants[78]) << strings[constants[79]].length() ^ constants[21]))) {
					return null;
				}
				break;
			}
			case 5: {
				resultBytes = new byte[dataBytes.length];
				int i = flags[constants[1]];
				while (isNonZeroInt(intLessFlag(i, dataBytes.length) ? 1 : 0)) {
					// Each byte is XORed with flags[constants[8]], which initFlags sets to a
					// negated string length, and with the key byte at the same index modulo the
					// key length.
					resultBytes[i] = (byte) (dataBytes[i] ^ flags[constants[8]] ^ keyBytes[i % keyBytes.length]);
					i++;
					strings[constants[70]].length();
					"".length();
					if (equalsZero(strings[constants[18]].length())) {
						return null;
					}
				}
				strings[constants[80]].length();
				"".length();
				if (intEqual(strings[constants[81]].length(), strings[constants[67]].length())) {
					return null;
				}
				break;
			}
			default: {
				resultBytes = (byte[]) dataBytes.clone();
				// Runs flags[constants[2]] + 1 passes, counting down to 0 and shifting the key
				// offset by the round number on each pass.
				int round = flags[constants[2]];
				while (isNonZeroInt(isNonNegativeFlag(round) ? 1 : 0)) {
					int i = flags[constants[1]];
					while (isNonZeroInt(intLessFlag(i, resultBytes.length) ? 1 : 0)) {
						resultBytes[i] ^= keyBytes[(i + round) % keyBytes.length];
						i++;
						strings[constants[68]].length();
						"".length();
						if (isNonNegativeInt(-(constants[82] ^ constants[83]
								^ strings[constants[84]].length() << strings[constants[85]].length()))) {
							return null;
						}
					}
					round--;
					strings[constants[86]].length();
					"".length();
					if (isNonNull(null)) {
						return null;
					}
				}
				break;
			}
			}
			// The bytes are decoded with the charset named in strings[constants[87]]; an unknown
			// name throws and, like every failure here, yields null.
			return new String(resultBytes, strings[constants[87]]);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Delegates to MIDletSystemProperties.getProperty with the same key.
	 */
	public static String getProperty(String key) {
		return MIDletSystemProperties.getProperty(key);
	}

	/**
	 * Same pick-and-low-bit shape around a < b; the loops in contains, decryptString and fix test
	 * their bounds through it.
	 */
	private static boolean intLessFlag(int a, int b) {
		int result;
		if (intLess(a, b)) {
			result = constants[0];
			"".length();
			if ((("   ".length() << "   ".length() ^ (0x17 ^ 0x12))
					& (171 + 94 - 95 + 7 ^ (0x75 ^ 0x5e) << (" ".length() << " ".length()) ^ -" ".length()))
					< -" ".length()) {
				return (((0x16 ^ 0x11) << " ".length() ^ (0x24 ^ 0x19))
						& (127 + 49 - 171 + 148 ^ (0x24 ^ 0x71) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean isNonNegativeInt(int value) {
		return value >= 0;
	}

	/**
	 * Unlike sleep, this reports wall-clock time unscaled, so time measured with it does not
	 * follow the configured speed.
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Allocates constants[62] slots and fills the listed ones through decodeString, which yields
	 * null on any failure; a later length read on a slot whose decode failed throws
	 * NullPointerException.
	 */
	private static void initStrings() {
		strings = new String[constants[62]];
		strings[constants[1]] = decodeString("", "");
		strings[constants[0]] = decodeString("", "");
		strings[constants[2]] = decodeString("", "");
		strings[constants[3]] = decodeString("", "");
		strings[constants[4]] = decodeString("", "");
		strings[constants[5]] = decodeString("", "");
		strings[constants[6]] = decodeString("", "");
		strings[constants[7]] = decodeString("", "");
		strings[constants[8]] = decodeString("", "");
		strings[constants[9]] = decodeString("", "");
		strings[constants[10]] = decodeString("", "");
		strings[constants[11]] = decodeString("", "");
		strings[constants[12]] = decodeString("", "");
		strings[constants[15]] = decodeString("", "");
		strings[constants[16]] = decodeString("", "");
		strings[constants[19]] = decodeString("", "");
		strings[constants[20]] = decodeString("", "");
		strings[constants[22]] = decodeString("", "");
		strings[constants[23]] = decodeString("", "");
		strings[constants[24]] = decodeString("", "");
		strings[constants[29]] = decodeString("", "");
		strings[constants[30]] = decodeString("", "");
		strings[constants[31]] = decodeString("", "");
		strings[constants[36]] = decodeString("", "");
		strings[constants[37]] = decodeString("", "");
		strings[constants[38]] = decodeString("", "");
		strings[constants[39]] = decodeString("", "");
		strings[constants[40]] = decodeString("", "");
		strings[constants[41]] = decodeString("", "");
		strings[constants[42]] = decodeString("", "");
		strings[constants[43]] = decodeString("", "");
		strings[constants[44]] = decodeString("", "");
		strings[constants[45]] = decodeString("", "");
		strings[constants[46]] = decodeString("", "");
		strings[constants[47]] = decodeString("", "");
		strings[constants[48]] = decodeString("", "");
		strings[constants[49]] = decodeString("", "");
		strings[constants[50]] = decodeString("", "");
		strings[constants[51]] = decodeString("", "");
		strings[constants[52]] = decodeString("", "");
		strings[constants[53]] = decodeString("", "");
		strings[constants[54]] = decodeString("", "");
		strings[constants[55]] = decodeString("", "");
		strings[constants[56]] = decodeString("", "");
		strings[constants[57]] = decodeString("", "");
		strings[constants[58]] = decodeString("", "");
		strings[constants[59]] = decodeString("", "");
		strings[constants[60]] = decodeString("", "");
		strings[constants[61]] = decodeString("", "");
		strings[constants[64]] = decodeString("", "");
		strings[constants[65]] = decodeString("", "");
		strings[constants[17]] = decodeString("", "");
		strings[constants[73]] = decodeString("", "");
		strings[constants[74]] = decodeString("", "");
		strings[constants[34]] = decodeString("", "");
		strings[constants[75]] = decodeString("", "");
		strings[constants[76]] = decodeString("", "");
		strings[constants[77]] = decodeString("", "");
		strings[constants[79]] = decodeString("", "");
		strings[constants[70]] = decodeString("", "");
		strings[constants[18]] = decodeString("", "");
		strings[constants[80]] = decodeString("", "");
		strings[constants[81]] = decodeString("", "");
		strings[constants[67]] = decodeString("", "");
		strings[constants[68]] = decodeString("", "");
		strings[constants[84]] = decodeString("", "");
		strings[constants[85]] = decodeString("", "");
		strings[constants[86]] = decodeString("", "");
		strings[constants[87]] = decodeString("", "");
		strings[constants[88]] = decodeString("", "");
		strings[constants[89]] = decodeString("", "");
		strings[constants[90]] = decodeString("", "");
		strings[constants[91]] = decodeString("", "");
		strings[constants[92]] = decodeString("", "");
		strings[constants[93]] = decodeString("", "");
		strings[constants[94]] = decodeString("", "");
		strings[constants[95]] = decodeString("", "");
		strings[constants[96]] = decodeString("", "");
		strings[constants[97]] = decodeString("", "");
		strings[constants[98]] = decodeString("", "");
		strings[constants[71]] = decodeString("", "");
		strings[constants[99]] = decodeString("", "");
		strings[constants[102]] = decodeString("", "");
		strings[constants[104]] = decodeString("", "");
		strings[constants[105]] = decodeString("", "");
		strings[constants[69]] = decodeString("", "");
		strings[constants[106]] = decodeString("", "");
		strings[constants[107]] = decodeString("", "");
		strings[constants[108]] = decodeString("", "");
		strings[constants[103]] = decodeString("", "");
		strings[constants[109]] = decodeString("", "");
		strings[constants[110]] = decodeString("", "");
		strings[constants[111]] = decodeString("", "");
		strings[constants[112]] = decodeString("", "");
		strings[constants[117]] = decodeString("", "");
		strings[constants[118]] = decodeString("", "");
	}

	/**
	 * Allocates constants[9] entries, each built from constants and the lengths of strings
	 * entries, so this must run after initStrings; a null slot among those read stops class
	 * initialization with NullPointerException.
	 */
	private static void initFlags() {
		flags = new int[constants[9]];
		// This entry is the start index of every loop in the class, the no-match result of
		// contains, and the value fix writes back to check on exit.
		flags[constants[1]] = ((constants[80]
				^ constants[34]) << (strings[constants[98]].length() << strings[constants[71]].length())
				^ (constants[13] ^ constants[78])) << strings[constants[99]].length() & (((constants[100]
				^ constants[101]) << strings[constants[102]].length() ^ (constants[103] ^ constants[8]))
				<< strings[constants[104]].length() ^ -strings[constants[105]].length());
		// This entry is the value fix stores in check on entry, the encodedStrings slot its prefix
		// comes from, and the match result of contains.
		flags[constants[0]] = strings[constants[69]].length();
		// Serves as the opmode and the first round in decryptString, and as the slot of the
		// handleCatchThrowable message.
		flags[constants[2]] = strings[constants[106]].length() << strings[constants[107]].length();
		// Right-shift amount in mode 4 of decryptString, and the encodedStrings slot whose bytes
		// become encodedBytes.
		flags[constants[3]] = strings[constants[108]].length();
		// Size of encodedStrings, so it must exceed every flags index initEncodedStrings writes,
		// or that call throws ArrayIndexOutOfBoundsException.
		flags[constants[4]] = strings[constants[103]].length()
				<< (strings[constants[109]].length() << strings[constants[110]].length());
		// DES key length in decryptString; the digest must have at least this many bytes.
		flags[constants[5]] = strings[constants[111]].length() << strings[constants[112]].length();
		// Byte mask applied before and after the shifts of mode 4 in decryptString.
		flags[constants[6]] = (constants[82] ^ constants[113])
				+ (constants[70] + constants[79] - constants[107] + constants[114])
				- (constants[115] ^ constants[6])
				+ ((constants[94] ^ constants[116]) << strings[constants[117]].length());
		flags[constants[7]] = constants[68] ^ constants[88];
		// Negated string length, XORed into every byte by mode 5 of decryptString.
		flags[constants[8]] = -strings[constants[118]].length();
	}

	private Injected() {
	}

	private static PrintStream errStream() {
		return MIDletOutputStreamRedirector.err;
	}

	/**
	 * Fills each of the 120 slots from literal arithmetic alone, with no input, so the table is
	 * the same on every run; the other tables depend on it, which is why the static initializer
	 * calls it first.
	 */
	private static void initConstants() {
		constants = new int[120];
		// 1, the length of a one-space string; the ...Flag helpers return its low bit for a true
		// test.
		constants[0] = " ".length();
		constants[1] = ((0x20 ^ 0x3f) << " ".length() ^ (0x39 ^ 0x40))
				& ((0x53 ^ 0x44) << (" ".length() << " ".length()) ^ (0x82 ^ 0x99) ^ -" ".length());
		// 1 shifted left by 1, so 2: the opmode in decodeString, equal to Cipher.DECRYPT_MODE, and
		// the first round of its default branch.
		constants[2] = " ".length() << " ".length();
		// 3, the right-shift amount of mode 4 in decodeString and the flags index read for
		// encodedBytes.
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = (0x83 ^ 0x90) << (" ".length() << " ".length()) ^ (0x4f ^ 6);
		constants[6] = "   ".length() << " ".length();
		constants[7] = (0x4c ^ 0x7d) << " ".length() ^ (0xa3 ^ 0xc6);
		// 1 shifted left by 3, so 8: the DES key length in decodeString.
		constants[8] = " ".length() << "   ".length();
		constants[9] = 0x19 ^ 0x10;
		constants[10] = (0x74 ^ 0x71) << " ".length();
		constants[11] = 36 + 84 - -19 + 8 ^ (0xe ^ 0x1d) << "   ".length();
		constants[12] = "   ".length() << (" ".length() << " ".length());
		constants[13] = " ".length() << (" ".length() << (0x98 ^ 0x9d) ^ (0x40 ^ 0x67));
		constants[14] = ((0xa2 ^ 0xa9) << "   ".length()) + (0xde ^ 0xbd)
				- ((0x7b ^ 0x70) << (" ".length() << (" ".length() << " ".length())))
				+ ((0x69 ^ 0x48) << (" ".length() << " ".length()));
		constants[15] = 2 ^ 0xf;
		constants[16] = (47 + 122 - 45 + 53 ^ (0x41 ^ 0x1a) << " ".length()) << " ".length();
		constants[17] = 0xa4 ^ 0x97;
		constants[18] = (0x64 ^ 0x6b ^ (0x83 ^ 0xb2) << " ".length() & ~((0x97 ^ 0xa6) << " ".length()))
				<< (" ".length() << " ".length());
		constants[19] = 0 ^ 0x7b ^ (0x5d ^ 0x40) << (" ".length() << " ".length());
		constants[20] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		// -1, all bits set; XOR with it flips every bit of a byte in mode 5 of decodeString.
		constants[21] = -" ".length();
		constants[22] = 88 + 35 - 74 + 92 ^ (0x5b ^ 0x7c) << (" ".length() << " ".length());
		constants[23] = (" ".length() << "   ".length() ^ " ".length()) << " ".length();
		constants[24] = 0x4a ^ 0x59;
		constants[25] = 142 + 63 - 189 + 137;
		constants[26] = (0xb0 ^ 0xb5) << (0x76 ^ 0x73);
		constants[27] = ((0x34 ^ 0x33) << (0x23 ^ 0x26) ^ 86 + 156 - 146 + 61) << " ".length();
		constants[28] = ((0x79 ^ 0x62) << (" ".length() << " ".length())) + (0x70 ^ 0x41) - (0xcf ^ 0xb2)
				+ (160 + 67 - 80 + 16);
		constants[29] = (0xb0 ^ 0xb5) << (" ".length() << " ".length());
		constants[30] = (0x55 ^ 0x74) << " ".length() ^ (0xfd ^ 0xaa);
		constants[31] = (0x1b ^ 0x10) << " ".length();
		constants[32] = 22 + 208 - 15 + 16;
		constants[33] = (0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length()));
		constants[34] = (0x44 ^ 0x5f) << " ".length();
		constants[35] = 0x38 ^ 0x59;
		constants[36] = 29 + 170 - 129 + 113 ^ (0xa0 ^ 0xa5) << (0x88 ^ 0x8d);
		constants[37] = "   ".length() << "   ".length();
		constants[38] = 0x75 ^ 0x1e ^ (0x1d ^ 0x24) << " ".length();
		constants[39] = (0x8d ^ 0x80) << " ".length();
		constants[40] = (0x61 ^ 0x44) << " ".length() ^ (0x1d ^ 0x4c);
		constants[41] = (0x7c ^ 0x7b) << (" ".length() << " ".length());
		constants[42] = 0xa4 ^ 0xb9;
		constants[43] = (0x85 ^ 0x8a) << " ".length();
		constants[44] = 0x8f ^ 0x90;
		constants[45] = " ".length() << (31 + 112 - 2 + 52 ^ (0xaf ^ 0x9e) << (" ".length() << " ".length()));
		constants[46] = 0xe1 ^ 0xc0;
		constants[47] = (0x25 ^ 0x34) << " ".length();
		constants[48] = 15 + 52 - 58 + 162 ^ (0x49 ^ 0x58) << "   ".length();
		constants[49] = ((0xa4 ^ 0x99) << " ".length() ^ (0x63 ^ 0x10)) << (" ".length() << " ".length());
		constants[50] = 0x2a ^ 0x21 ^ (0x10 ^ 7) << " ".length();
		constants[51] = (1 ^ 0x12) << " ".length();
		constants[52] = 0xbf ^ 0x98;
		constants[53] = (0x35 ^ 0x46 ^ (0x1d ^ 0x26) << " ".length()) << "   ".length();
		constants[54] = 0x5b ^ 0x72;
		constants[55] = (0x6d ^ 0x78) << " ".length();
		constants[56] = 0x68 ^ 0x1f ^ (0xd0 ^ 0xc7) << (" ".length() << " ".length());
		constants[57] = ((0x8d ^ 0x80) << "   ".length() ^ (0xe7 ^ 0x84)) << (" ".length() << " ".length());
		constants[58] = 0x65 ^ 0x48;
		constants[59] = (0xbd ^ 0x84 ^ (0x8d ^ 0x9a) << " ".length()) << " ".length();
		constants[60] = 0x3d ^ 0x12;
		constants[61] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[62] = "   ".length() << (0x16 ^ 0x2b ^ (0x20 ^ 0x27) << "   ".length());
		constants[63] = 0x2b ^ 0x5a;
		constants[64] = 0x62 ^ 0x2f ^ (0x6e ^ 0x71) << (" ".length() << " ".length());
		constants[65] = ((0x3b ^ 0x32) << "   ".length() ^ (0xfb ^ 0xaa)) << " ".length();
		constants[66] = (0x94 ^ 0xa3) << " ".length();
		constants[67] = 0x64 ^ 0x5b;
		constants[68] = " ".length() << ("   ".length() << " ".length());
		constants[69] = 0x51 ^ 4;
		constants[70] = 0xf8 ^ 0xc3;
		constants[71] = (" ".length() << (0x29 ^ 0x2e) ^ 76 + 104 - 155 + 108)
				<< (" ".length() << (" ".length() << " ".length()));
		constants[72] = 148 + 123 - 238 + 218 ^ (0x8c ^ 0x9d) << "   ".length();
		constants[73] = ((0x15 ^ 0x12) << "   ".length() ^ (0x95 ^ 0xa0)) << (" ".length() << " ".length());
		constants[74] = 0xa4 ^ 0x91;
		constants[75] = (0x43 ^ 0x46) << " ".length() ^ (0x1d ^ 0x20);
		constants[76] = (" ".length() << " ".length() ^ (0x5f ^ 0x5a)) << "   ".length();
		constants[77] = 5 + 89 - -47 + 12 ^ (0x33 ^ 0x36) << (6 ^ 3);
		constants[78] = 1 + 79 - -50 + 37;
		constants[79] = (0xd2 ^ 0x89 ^ (0x84 ^ 0xa7) << " ".length()) << " ".length();
		constants[80] = (0xbe ^ 0x87) << " ".length() ^ (0x6f ^ 0x20);
		constants[81] = (0x76 ^ 0x69) << " ".length();
		constants[82] = (0x1a ^ 0x39) << (" ".length() << " ".length());
		constants[83] = 47 + 129 - 102 + 71;
		constants[84] = 0xf1 ^ 0xb0;
		constants[85] = (0x3b ^ 0x1a) << " ".length();
		constants[86] = 0x37 ^ 0x62 ^ (0x2a ^ 0x21) << " ".length();
		constants[87] = (180 + 152 - 275 + 126 ^ (0xd6 ^ 0x85) << " ".length()) << (" ".length() << " ".length());
		constants[88] = 0x80 ^ 0xc5;
		constants[89] = (24 + 51 - 49 + 165 ^ (0x81 ^ 0xa6) << (" ".length() << " ".length())) << " ".length();
		constants[90] = (0x4f ^ 0x44) << " ".length() ^ (0x22 ^ 0x73);
		constants[91] = (9 ^ 0) << "   ".length();
		constants[92] = 0x56 ^ 0x7d ^ (0x8f ^ 0xbe) << " ".length();
		constants[93] = (0x50 ^ 0x75) << " ".length();
		constants[94] = 0xfd ^ 0xb6;
		constants[95] = (0xf1 ^ 0xbc ^ (0x81 ^ 0xae) << " ".length()) << (" ".length() << " ".length());
		constants[96] = 0x3d ^ 0x70;
		constants[97] = (0x35 ^ 0x12) << " ".length();
		constants[98] = 0x4f ^ 0x40 ^ " ".length() << ("   ".length() << " ".length());
		constants[99] = 0xe9 ^ 0xb8;
		constants[100] = (86 + 49 - 29 + 51 ^ (0x26 ^ 9) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[101] = 164 + 63 - 102 + 44;
		constants[102] = (0xbd ^ 0x88 ^ (0x51 ^ 0x56) << (" ".length() << " ".length())) << " ".length();
		constants[103] = (0x81 ^ 0xac) << " ".length() ^ "   ".length();
		constants[104] = 0x56 ^ 5;
		constants[105] = (0x51 ^ 0x44) << (" ".length() << " ".length());
		constants[106] = (0x72 ^ 0x37 ^ (0x63 ^ 0x54) << " ".length()) << " ".length();
		constants[107] = (0x27 ^ 0x30) << " ".length() ^ (0xfb ^ 0x82);
		constants[108] = (0x78 ^ 0x73) << "   ".length();
		constants[109] = (88 + 62 - 101 + 104 ^ (0x46 ^ 0x6b) << (" ".length() << " ".length())) << " ".length();
		constants[110] = 0x50 ^ 0xb;
		constants[111] = (0x33 ^ 0x24) << (" ".length() << " ".length());
		constants[112] = 0xfd ^ 0xa0;
		constants[113] = 143 + 72 - 168 + 102;
		constants[114] = 96 + 168 - 129 + 74;
		constants[115] = 0x60 ^ 0x1d;
		constants[116] = ((0xb8 ^ 0x8f) << " ".length() ^ (0x18 ^ 0x4f)) << " ".length();
		constants[117] = ((0xdb ^ 0x9c) << " ".length() ^ 96 + 143 - 115 + 37) << " ".length();
		constants[118] = (0 ^ 0x31) << " ".length() ^ (0x40 ^ 0x7d);
		constants[119] = 179 + 5 - 122 + 125 + ((0x30 ^ 9) << (" ".length() << " ".length())) - (~0x3420 & 0x35b9)
				+ (240 + 223 - 401 + 187);
	}

	/**
	 * Reports whether pattern occurs as a contiguous run inside data, using a plain left-to-right
	 * scan. A full match returns flags[constants[0]] != 0; null data, a null or empty pattern, a
	 * pattern longer than data, or no match return flags[constants[1]] != 0.
	 */
	public static boolean contains(byte[] data, byte[] pattern) {
		if (isNonZeroInt(isNonNullFlag(data) ? 1 : 0) && !isNonZeroInt(isNullFlag(pattern) ? 1 : 0)) {
			if (isNonZeroInt(isNonZeroFlag(pattern.length) ? 1 : 0)
					&& !isNonZeroInt(intLessFlag(data.length, pattern.length) ? 1 : 0)) {
				int start = flags[constants[1]];
				// start runs up to data.length - pattern.length inclusive, the last offset where
				// the whole pattern still fits: data of 5 bytes and a pattern of 2 allow starts up
				// to 3.
				outer: while (isNonZeroInt(intLessEqualFlag(start, data.length - pattern.length) ? 1 : 0)) {
					int offset = flags[constants[1]];
					while (isNonZeroInt(intLessFlag(offset, pattern.length) ? 1 : 0)) {
						// On the first differing byte the scan moves start one step and restarts
						// the inner loop; data "abcab" with pattern "ca" fails at starts 0 and 1
						// and matches at 2.
						if (isNonZeroInt(intNotEqualFlag(data[start + offset], pattern[offset]) ? 1 : 0)) {
							strings[constants[6]].length();
							"".length();
							if (intNotEqual(strings[constants[7]].length()
									<< (strings[constants[8]].length() << strings[constants[9]].length()),
									strings[constants[10]].length()
									<< (strings[constants[11]].length() << strings[constants[12]].length()))) {
								return ((constants[13] ^ constants[14])
										<< (strings[constants[15]].length() << strings[constants[16]].length())
										& ((constants[17] ^ constants[18])
										<< (strings[constants[19]].length() << strings[constants[20]].length())
										^ constants[21]) & 1) != 0;
							}
							start++;
							strings[constants[29]].length();
							"".length();
							if (intLess(strings[constants[30]].length(), strings[constants[31]].length())) {
								return ((constants[32] ^ constants[33])
										& (constants[34] ^ constants[35] ^ constants[21]) & 1) != 0;
							}
							continue outer;
						}
						offset++;
						strings[constants[22]].length();
						"".length();
						if (intLess(strings[constants[23]].length(), strings[constants[24]].length())) {
							return ((constants[25] ^ constants[26]) & (constants[27] ^ constants[28] ^ constants[21])
									& 1) != 0;
						}
					}
					// Reaching this point means every pattern byte matched at the current start.
					return flags[constants[0]] != 0;
				}
				return flags[constants[1]] != 0;
			}
			return flags[constants[1]] != 0;
		}
		return flags[constants[1]] != 0;
	}

	private static int compareFloatsNanLow(float a, float b) {
		return compareFloatRawNanLow(a, b);
	}

	private static PrintStream outStream() {
		return MIDletOutputStreamRedirector.out;
	}

	private static boolean isNegativeInt(int value) {
		return value < 0;
	}

	private static boolean isNonPositiveInt(int value) {
		return value <= 0;
	}

	private static boolean intLess(int a, int b) {
		return a < b;
	}

	private static boolean isNonNullFlag(Object value) {
		int result;
		if (isNonNull(value)) {
			result = constants[0];
			"".length();
			if (" ".length() < 0) {
				return ((0xe1 ^ 0xc6) << " ".length() & ~((0x61 ^ 0x46) << " ".length()) & 1) != 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean equalsZero(int value) {
		return value == 0;
	}

	private static boolean intNotEqual(int a, int b) {
		return a != b;
	}

	// Prefixes the text when it contains one of the configured names; check guards against re-entrant calls.
	public static String fix(String s) {
		// A call made while check is already set, from this thread or another, returns the text
		// untouched.
		if (isNonZeroInt(isNonZeroFlag(check ? 1 : 0) ? 1 : 0)) {
			return s;
		}
		// check takes the truth value of flags[constants[0]]; every exit path below writes
		// flags[constants[1]] != 0 back.
		check = flags[constants[0]] != 0;
		unchanged: {
			String result;
			matched: {
				try {
					// All four must hold: s is non-null, the bytes of s in the platform default
					// charset occur within encodedBytes, and Main.names is non-null with at least
					// one entry; otherwise the text is returned unchanged.
					if (isNonZeroInt(isNonNullFlag(s) ? 1 : 0)
							&& isNonZeroInt(isNonZeroFlag(contains(encodedBytes, s.getBytes()) ? 1 : 0) ? 1 : 0)
							&& isNonZeroInt(isNonNullFlag(Main.names) ? 1 : 0)
							&& isNonZeroInt(isPositiveFlag(Main.names.length) ? 1 : 0)) {
						String[] names = Main.names;
						int length = names.length;
						int i = flags[constants[1]];
						// Names are tried in array order, and the first name whose bytes occur in
						// s decides; null entries are skipped. For names {"foo","bar"} and s
						// "xbarx", "foo" misses and "bar" matches, giving the prefix followed by
						// "xbarx".
						while (isNonZeroInt(intLessFlag(i, length) ? 1 : 0)) {
							String name = names[i];
							if (isNonZeroInt(isNullFlag(name) ? 1 : 0)) {
								strings[constants[1]].length();
								"".length();
								if (isPositiveInt(-strings[constants[0]].length())) {
									return null;
								}
							} else if (isNonZeroInt(isNonZeroFlag(contains(s.getBytes(), name.getBytes()) ? 1 : 0)
									? 1 : 0)) {
								// If the prefix slot is null, StringBuilder appends the four
								// characters "null" in its place.
								result = String.valueOf(new StringBuilder()
										.append(encodedStrings[flags[constants[0]]])
										.append(s));
								break matched;
							}
							i++;
							strings[constants[2]].length();
							"".length();
							if (intLessEqual(strings[constants[3]].length() << strings[constants[4]].length(),
									-strings[constants[5]].length())) {
								return null;
							}
						}
					}
					// No name matched or a precondition failed, so control jumps past the labelled
					// block to return the original text.
					break unchanged;
				} catch (Throwable e) {
					// An exception from the scan clears check before being rethrown, so one
					// failure does not leave every later call returning its input unchanged.
					check = flags[constants[1]] != 0;
					throw e;
				}
			}
			check = flags[constants[1]] != 0;
			return result;
		}
		String result = s;
		check = flags[constants[1]] != 0;
		return result;
	}

	/**
	 * Returns the same array object, not a copy; the bytes are never examined.
	 */
	public static byte[] fixBytes(byte[] bytes) {
		return bytes;
	}

	/**
	 * Allocates flags[constants[4]] slots and fills four of them; each call passes one strings
	 * entry as the payload and the next as its key, and a failed decrypt leaves null in the slot.
	 */
	private static void initEncodedStrings() {
		encodedStrings = new String[flags[constants[4]]];
		encodedStrings[flags[constants[1]]] = decryptString(strings[constants[88]], strings[constants[89]]);
		encodedStrings[flags[constants[0]]] = decryptString(strings[constants[90]], strings[constants[91]]);
		encodedStrings[flags[constants[2]]] = decryptString(strings[constants[92]], strings[constants[93]]);
		encodedStrings[flags[constants[3]]] = decryptString(strings[constants[94]], strings[constants[95]]);
	}

	private static boolean isNonPositiveFlag(int value) {
		int result;
		if (isNonPositiveInt(value)) {
			result = constants[0];
			"".length();
			if (" ".length() < 0) {
				return ((0x34 ^ 0x69 ^ (0x25 ^ 0x1a) << " ".length()) << " ".length() & (((0xbf ^ 0x96)
						<< (" ".length() << " ".length()) ^ 134 + 120 - 198 + 79) << " ".length() ^ -" ".length()) & 1)
						!= 0;
			}
		} else {
			result = constants[1];
		}
		return (result & 1) != 0;
	}

	private static boolean isNonZeroInt(int value) {
		return value != 0;
	}

	private static boolean isPositiveInt(int value) {
		return value > 0;
	}

	private static int compareFloatRaw(float a, float b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Logs ex through Logger.error with the message in slot flags[constants[2]] and returns the
	 * same instance, so the call can sit inside a throw statement.
	 */
	public static Throwable handleCatchThrowable(Throwable ex) {
		Logger.error(encodedStrings[flags[constants[2]]], ex);
		return ex;
	}

	/**
	 * Sends the throwable to Logger.error with the message from slot flags[constants[1]] instead
	 * of printing a trace to a stream.
	 */
	public static void printStackTrace(Throwable ex) {
		Logger.error(encodedStrings[flags[constants[1]]], ex);
	}
}
