/*
 * Provides two thread helpers and a named Timer factory. getCallLocation walks the current stack
 * to find the frame that called into a named class. getTreadStackTrace formats a thread's stack
 * reflectively, and createTimer builds a Timer reflectively. Every index, size, method name and
 * separator these use comes from tables that the static initializer builds in a fixed order:
 * integers, then decoded strings, then an index table derived from string lengths, then lookup
 * names. Two static flags, set at load time and set again when a helper fails, decide whether each
 * stack helper does its work or returns early.
 */
package org.pelbelix.util;

import java.lang.reflect.Constructor;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilities to work on threads.
 * 
 */
public class ThreadUtils {

	/**
	 * Gates getTreadStackTrace: when set, that method returns a stored lookup name at once. The
	 * catch block there assigns it again after a failure.
	 */
	private static boolean flagOne;
	/**
	 * Gates getCallLocation: the walk runs only while this is false. The catch block there assigns
	 * it again after a failure.
	 */
	private static boolean flagTwo;

	/**
	 * Filled by initLookupNames with four decoded names. getTreadStackTrace uses them as its
	 * early-return value, the reflective method name, the text put before each frame, and its
	 * value on failure.
	 */
	private static String[] lookupNames;
	/**
	 * Sized by constants[106] and filled by decodeString. initLengths reads the lengths of these
	 * entries, decodeCipherString reads its split marker, digest, cipher and charset names from
	 * them, and initLookupNames uses them as inputs and memos.
	 */
	private static String[] strings;
	/**
	 * Filled first by initConstants. Every other table size, slot index, shift amount and mask in
	 * the class is looked up through it, so changing one entry moves reads in all the other
	 * methods.
	 */
	private static int[] constants;
	/**
	 * Built by initLengths from string lengths and constants. It gives the loop starts, array
	 * sizes and cipher settings used by the public methods and by decodeCipherString.
	 */
	private static int[] indexTable;

	static {
		// The order is required. initStrings indexes through constants, initLengths reads lengths
		// of strings, and initLookupNames needs both strings and indexTable. If any step throws,
		// for example a null string reaching length(), class loading fails with
		// ExceptionInInitializerError.
		initConstants();
		initStrings();
		initLengths();
		initLookupNames();
		// Both flags start from the same test: whether indexTable[constants[0]], also the start
		// index of the stack loops, is non-zero.
		flagTwo = isNonZero(indexTable[constants[0]]);
		flagOne = isNonZero(indexTable[constants[0]]);
	}

	/**
	 * Return the location where the class is called from. Searches down the call stack of the current thread starting from the given class till the
	 * point the given class was called from another class.
	 * 
	 * @param striptClassName name of the class where to start the lookup
	 * @return Location where the thread was called from another class
	 */
	public static String getCallLocation(String striptClassName) {
		// isZeroBit turns a false flagTwo into true, so the walk runs only while flagTwo is clear.
		// Otherwise the method falls through to the final null.
		if (isNonZero(isZeroBit(flagTwo ? 1 : 0) ? 1 : 0)) {
			try {
				// A fresh Throwable captures the current thread's stack with the innermost frame
				// first, so moving up the index moves toward the callers.
				StackTraceElement[] st = new Throwable().getStackTrace();
				// The walk starts at indexTable[constants[0]] and skips the frames before it.
				int i = indexTable[constants[0]];
				// The bound is reduced by indexTable[constants[1]] because each match reads the
				// frame that far beyond i. This keeps st[i + indexTable[constants[1]]] inside the
				// array.
				while (isNonZero(isLessBit(i, st.length - indexTable[constants[1]]) ? 1 : 0)) {
					// A match means frame i belongs to striptClassName. The next frame out is then
					// a candidate for the outside caller.
					if (isNonZero(isNonZeroBit(striptClassName.equals(st[i].getClassName()) ? 1 : 0) ? 1 : 0)) {
						StackTraceElement line = st[i + indexTable[constants[1]]];
						// If the next frame is still inside the same class, the loop goes on. The
						// first frame that leaves the class is returned as a StackTraceElement
						// string, which holds the class, method and, when known, the file and
						// line.
						if (!isNonZero(isNonZeroBit(line.getClassName().equals(striptClassName) ? 1 : 0) ? 1 : 0)) {
							return line.toString();
						}
						strings[constants[45]].length();
						"".length();
						if (isGreater(-strings[constants[46]].length(),
								strings[constants[47]].length() << strings[constants[48]].length())) {
							return null;
						}
					}
					i++;
					strings[constants[24]].length();
					"".length();
					if (isGreater(strings[constants[49]].length(),
							strings[constants[50]].length()
									<< (strings[constants[51]].length() << strings[constants[52]].length()))) {
						return null;
					}
				}
			} catch (Throwable t) {
				// Any failure during the walk, such as a null class name reaching equals, sets
				// flagTwo from indexTable[constants[1]]. A true value disables the walk on later
				// calls.
				flagTwo = indexTable[constants[1]] != 0;
				return null;
			}
			strings[constants[53]].length();
			"".length();
			if (isEqual(strings[constants[54]].length(), strings[constants[19]].length())) {
				return null;
			}
		}
		// Reached when the flag blocks the walk or no frame leaving the class is found.
		return null;
	}

	/**
	 * Returns true for a non-zero value. Otherwise it returns the low bit of constants[1] instead
	 * of a plain false, so that entry decides the false case for every caller. isZeroBit,
	 * isLessBit and isNonNegativeBit follow the same pattern.
	 */
	private static boolean isNonZeroBit(int value) {
		return isNonZero(value) ? 1 != 0 : (constants[1] & 1) != 0;
	}

	private static boolean isLess(int value, int threshold) {
		return value < threshold;
	}

	private static void initStrings() {
		// The array length comes from constants[106]. Only the slots assigned below get a value.
		// Any entry decodeString cannot decode is stored as null, and initLengths or a later
		// length() call then fails on it.
		strings = new String[constants[106]];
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
		strings[constants[13]] = decodeString("", "");
		strings[constants[14]] = decodeString("", "");
		strings[constants[15]] = decodeString("", "");
		strings[constants[20]] = decodeString("", "");
		strings[constants[21]] = decodeString("", "");
		strings[constants[22]] = decodeString("", "");
		strings[constants[23]] = decodeString("", "");
		strings[constants[27]] = decodeString("", "");
		strings[constants[28]] = decodeString("", "");
		strings[constants[29]] = decodeString("", "");
		strings[constants[30]] = decodeString("", "");
		strings[constants[31]] = decodeString("", "");
		strings[constants[32]] = decodeString("", "");
		strings[constants[33]] = decodeString("", "");
		strings[constants[34]] = decodeString("", "");
		strings[constants[35]] = decodeString("", "");
		strings[constants[36]] = decodeString("", "");
		strings[constants[37]] = decodeString("", "");
		strings[constants[38]] = decodeString("", "");
		strings[constants[18]] = decodeString("", "");
		strings[constants[44]] = decodeString("", "");
		strings[constants[45]] = decodeString("", "");
		strings[constants[46]] = decodeString("", "");
		strings[constants[47]] = decodeString("", "");
		strings[constants[48]] = decodeString("", "");
		strings[constants[24]] = decodeString("", "");
		strings[constants[49]] = decodeString("", "");
		strings[constants[50]] = decodeString("", "");
		strings[constants[51]] = decodeString("", "");
		strings[constants[52]] = decodeString("", "");
		strings[constants[53]] = decodeString("", "");
		strings[constants[54]] = decodeString("", "");
		strings[constants[19]] = decodeString("", "");
		strings[constants[55]] = decodeString("", "");
		strings[constants[56]] = decodeString("", "");
		strings[constants[57]] = decodeString("", "");
		strings[constants[58]] = decodeString("", "");
		strings[constants[59]] = decodeString("", "");
		strings[constants[63]] = decodeString("", "");
		strings[constants[64]] = decodeString("", "");
		strings[constants[69]] = decodeString("", "");
		strings[constants[70]] = decodeString("", "");
		strings[constants[71]] = decodeString("", "");
		strings[constants[72]] = decodeString("", "");
		strings[constants[75]] = decodeString("", "");
		strings[constants[68]] = decodeString("", "");
		strings[constants[76]] = decodeString("", "");
		strings[constants[77]] = decodeString("", "");
		strings[constants[67]] = decodeString("", "");
		strings[constants[78]] = decodeString("", "");
		strings[constants[80]] = decodeString("", "");
		strings[constants[81]] = decodeString("", "");
		strings[constants[82]] = decodeString("", "");
		strings[constants[83]] = decodeString("", "");
		strings[constants[84]] = decodeString("", "");
		strings[constants[85]] = decodeString("", "");
		strings[constants[86]] = decodeString("", "");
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
		strings[constants[41]] = decodeString("", "");
		strings[constants[100]] = decodeString("", "");
		strings[constants[101]] = decodeString("", "");
		strings[constants[102]] = decodeString("", "");
		strings[constants[103]] = decodeString("", "");
		strings[constants[105]] = decodeString("", "");
	}

	private static boolean isZeroBit(int value) {
		return isZero(value) ? 1 != 0 : (constants[1] & 1) != 0;
	}

	private static boolean isLessOrEqual(int value, int threshold) {
		return value <= threshold;
	}

	/**
	 * Builds a Timer with the given name through reflection. It looks up a constructor whose
	 * parameter list has String at slot indexTable[constants[0]] in an array of length
	 * indexTable[constants[1]].
	 */
	public static Timer createTimer(String name) {

		try {

			Class clazz = Timer.class;
			Class[] sig = new Class[indexTable[constants[1]]];
			sig[indexTable[constants[0]]] = String.class;
			// getConstructor throws when no public constructor matches the built signature. That
			// failure, like any failure in newInstance, lands in the catch block below.
			Constructor cons = clazz.getConstructor(sig);

			Object[] args = new Object[indexTable[constants[1]]];
			args[indexTable[constants[0]]] = name;
			return (Timer) cons.newInstance(args);

		} catch (Throwable t) {
		}
		// The fallback ignores name and returns a Timer built with the no-argument constructor, so
		// callers always get a Timer and never null.
		return new Timer();
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * Decodes one of the obfuscated constant strings; returns null when decoding fails.
	 */
	private static String decodeString(final String encodedString, String memo) {
		// Any Exception, such as a bad method number, invalid Base64, an unknown algorithm or a
		// cipher failure, ends in the catch block and yields null.
		try {
			if (isZero(encodedString.contains("") ? 1 : 0)) {
				return encodedString;
			}
			// After the split, slot constants[1] holds the method number parsed below and slot
			// constants[0] holds the Base64 payload. Too few parts throws and gives null.
			String[] parts = encodedString.split("");
			int method = Integer.parseInt(parts[constants[1]]);
			byte[] encrypted = Base64.getDecoder().decode(parts[constants[0]]);
			// The memo is hashed with the digest, and the hash is the salt or key used by every
			// method. The same payload decodes differently under a different memo.
			byte[] salt = MessageDigest.getInstance("").digest(memo.getBytes(""));
			byte[] result;
			switch (method) {
			case 0: {
				// Method 0 first XORs each byte with the salt, repeating the salt. For example,
				// byte 5 with a 4-byte salt uses salt[1].
				byte[] xor = new byte[encrypted.length];
				int i = constants[1];
				while (isLess(i, encrypted.length)) {
					xor[i] = (byte) (encrypted[i] ^ salt[i % salt.length]);
					i++;
					"".length();
					if (-" ".length() >= 0) {
						return null;
					}
				}
				result = new byte[xor.length];
				int position = constants[1];
				while (isLess(position, xor.length)) {
					// It then reverses the XORed bytes. Index position reads from the mirror slot,
					// so the first result byte is the last XORed byte.
					result[position] = xor[xor.length - constants[0] - position];
					position++;
					"".length();
					if (" ".length() == 0) {
						return null;
					}
				}
				"".length();
				if (" ".length() << " ".length() < 0) {
					return null;
				}
				break;
			}
			case 1: {
				// Method 1 copies the first constants[8] bytes of the salt as the key for a DES
				// key spec. The digest must be at least that long, or arraycopy throws.
				byte[] keyBytes = new byte[constants[8]];
				System.arraycopy(salt, constants[1], keyBytes, constants[1], constants[8]);
				Cipher cipher = Cipher.getInstance("");
				// The opmode comes from constants[2]. The same entry is used as the opmode in
				// cases 2 and 3.
				cipher.init(constants[2], new SecretKeySpec(keyBytes, "DES"));
				result = cipher.doFinal(encrypted);
				"".length();
				if (((0x51 ^ 0x6e) & ~(0xa ^ 0x35)) != 0) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(constants[2], new SecretKeySpec(salt, ""));
				result = cipher.doFinal(encrypted);
				"".length();
				if ((" ".length() << (" ".length() << (" ".length() << " ".length()))
						& ~(" ".length() << (" ".length() << (" ".length() << " ".length()))))
						== " ".length() << " ".length()) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher cipher = Cipher.getInstance("");
				// Method 3 uses the whole digest as an AES key, so the digest length must be a
				// length that AES accepts.
				cipher.init(constants[2], new SecretKeySpec(salt, "AES"));
				result = cipher.doFinal(encrypted);
				"".length();
				if (" ".length() < 0) {
					return null;
				}
				break;
			}
			case 4: {
				result = new byte[encrypted.length];
				int i = constants[1];
				while (isLess(i, encrypted.length)) {
					// Method 4 masks each byte to unsigned with constants[107]. It ORs a right
					// shift by constants[3] with a left shift by constants[5], then masks again.
					int b = encrypted[i] & constants[107];
					result[i] = (byte) ((b >>> constants[3] | b << constants[5]) & constants[107]);
					i++;
					"".length();
					if ((((0x13 ^ 6) << "   ".length() ^ 65 + 169 - 173 + 114) << (" ".length() << " ".length())
							& ((0x50 ^ 0x7d ^ (0x37 ^ 0x22) << " ".length()) << (" ".length() << " ".length())
									^ -" ".length())) != 0) {
						return null;
					}
				}
				"".length();
				if (((0xb ^ 0xe) << "   ".length() & ~((0x50 ^ 0x55) << "   ".length()) & ~((0xad ^ 0xa0)
						<< (" ".length() << " ".length()) & ~((0xcd ^ 0xc0) << (" ".length() << " ".length()))))
						>= " ".length() << (" ".length() << " ".length())) {
					return null;
				}
				break;
			}
			case 5: {
				result = new byte[encrypted.length];
				int i = constants[1];
				while (isLess(i, encrypted.length)) {
					// Method 5 XORs each byte with constants[79], which is minus one, and with the
					// repeating salt. Every bit is flipped as well as salted.
					result[i] = (byte) (encrypted[i] ^ constants[79] ^ salt[i % salt.length]);
					i++;
					"".length();
					if (" ".length() <= -" ".length()) {
						return null;
					}
				}
				"".length();
				if (-(63 + 39 - -65 + 12 ^ (0x51 ^ 0xa) << " ".length()) >= 0) {
					return null;
				}
				break;
			}
			default: {
				result = encrypted.clone();
				// The default case XORs the data again for each j from constants[2] down to zero.
				// On each pass the salt offset shifts by j, so byte i meets salt[(i + j) %
				// salt.length].
				int j = constants[2];
				while (isNonNegative(j)) {
					int i = constants[1];
					while (isLess(i, result.length)) {
						result[i] ^= salt[(i + j) % salt.length];
						i++;
						"".length();
						if (" ".length() << (" ".length() << " ".length()) < -" ".length()) {
							return null;
						}
					}
					j--;
					"".length();
					if (" ".length() >= " ".length() << " ".length()) {
						return null;
					}
				}
				break;
			}
			}

			// The decoded bytes become text through the charset named in the constructor call. An
			// unsupported charset throws and gives null.
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isEqual(int value, int threshold) {
		return value == threshold;
	}

	/**
	 * Get the stack trace of the given thread.
	 * 
	 * @param thread the thread to get the stack trace from
	 * @return the stack trace
	 */
	public static String getTreadStackTrace(Thread thread) {
		// When flagOne is set, the method skips the reflective call and returns the first lookup
		// name.
		if (isNonZero(isNonZeroBit(flagOne ? 1 : 0) ? 1 : 0)) {
			return lookupNames[indexTable[constants[0]]];
		}
		try {
			// The method to call is named by a lookup name and looked up on the thread's runtime
			// class. The null parameter types and null arguments act as an empty list, so it must
			// be a public no-argument method returning StackTraceElement[].
			StackTraceElement[] stackTraceElements = (StackTraceElement[]) thread.getClass()
					.getMethod(lookupNames[indexTable[constants[1]]], null).invoke(thread, null);
			StringBuffer stackTrace = new StringBuffer();
			int i = indexTable[constants[0]];
			while (isNonZero(isLessBit(i, stackTraceElements.length) ? 1 : 0)) {
				// The separator lookup name goes before each frame, not between frames, so it also
				// appears before the first frame.
				stackTrace.append(lookupNames[indexTable[constants[2]]]).append(stackTraceElements[i]);
				strings[constants[1]].length();
				i++;
				strings[constants[0]].length();
				"".length();
				if (isGreater(strings[constants[2]].length() << strings[constants[3]].length(),
						strings[constants[4]].length()
								<< (strings[constants[5]].length() << strings[constants[6]].length()))) {
					return null;
				}
			}
			// For a zero-length array, the loop body never runs and the result is an empty string.
			return stackTrace.toString();
		} catch (Throwable t) {
			// Any failure, such as a missing method, a wrong return type or a null thread, sets
			// flagOne from indexTable[constants[1]]. It then returns the fourth lookup name as the
			// fallback text.
			flagOne = indexTable[constants[1]] != 0;
			return lookupNames[indexTable[constants[3]]];
		}
	}

	private static boolean notEqual(int value, int threshold) {
		return value != threshold;
	}

	private static void initConstants() {
		// Fills the 108 integers that every other table indexes through. Each value is built from
		// string lengths, XORs, shifts and sums. Nothing else may read constants before this runs.
		constants = new int[108];
		constants[0] = " ".length();
		constants[1] = (5 ^ 0x22) & ~(0x32 ^ 0x15);
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = 0x73 ^ 0x76;
		constants[6] = "   ".length() << " ".length();
		constants[7] = 0x90 ^ 0x97;
		constants[8] = " ".length() << "   ".length();
		constants[9] = (0xa4 ^ 0xab) << (" ".length() << " ".length()) ^ (0xaa ^ 0x9f);
		constants[10] = ((0x6a ^ 9) << " ".length() ^ 192 + 81 - 116 + 38) << " ".length();
		constants[11] = 0x83 ^ 0x88;
		constants[12] = "   ".length() << (" ".length() << " ".length());
		constants[13] = 0x6d ^ 0x60;
		constants[14] = (0xb1 ^ 0xc2 ^ (0xa6 ^ 0xbb) << (" ".length() << " ".length())) << " ".length();
		constants[15] = 0x2e ^ 0x21;
		constants[16] = (0xdc ^ 0xa5) << " ".length();
		constants[17] = 157 + 1 - 15 + 16;
		constants[18] = " ".length() << ((0x6a ^ 0x3d) << " ".length() ^ 169 + 132 - 209 + 79);
		constants[19] = 0xdd ^ 0xb2 ^ (4 ^ 0x25) << " ".length();
		constants[20] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[21] = 0x80 ^ 0xbd ^ (0x40 ^ 0x4b) << (" ".length() << " ".length());
		constants[22] = (0x7a ^ 0x73) << " ".length();
		constants[23] = " ".length() << (0x5c ^ 0x5b) ^ 0 + 99 - 29 + 77;
		constants[24] = ((0x47 ^ 8) << " ".length() ^ 14 + 40 - -14 + 73) << " ".length();
		constants[25] = 0xea ^ 0x85 ^ " ".length() << " ".length();
		constants[26] = (0x2d ^ 0x22) << "   ".length();
		constants[27] = (0x74 ^ 0x71) << (" ".length() << " ".length());
		constants[28] = 0xb5 ^ 0xa0;
		constants[29] = ((0x28 ^ 0x3b) << (" ".length() << " ".length()) ^ (0xc2 ^ 0x85)) << " ".length();
		constants[30] = 0x7b ^ 0x6c;
		constants[31] = "   ".length() << "   ".length();
		constants[32] = 0x1a ^ 3;
		constants[33] = ((0xaf ^ 0xa6) << "   ".length() ^ (0x24 ^ 0x61)) << " ".length();
		constants[34] = 0xab ^ 0xb0;
		constants[35] = ((0x92 ^ 0x83) << (" ".length() << " ".length()) ^ (0x54 ^ 0x17))
				<< (" ".length() << " ".length());
		constants[36] = (0x8c ^ 0x87) << (" ".length() << (" ".length() << " ".length())) ^ 8 + 6 - 12 + 171;
		constants[37] = (0x1b ^ 0x14) << " ".length();
		constants[38] = 0xb6 ^ 0xa9;
		constants[39] = ((0xbf ^ 0x80) << " ".length()) + (20 + 152 - 118 + 119)
				- ((0x86 ^ 0xc3) << (" ".length() << " ".length())) + ((0x43 ^ 0x6e) << (" ".length() << " ".length()));
		constants[40] = ((0x30 ^ 0x37) << (" ".length() << (" ".length() << " ".length())) ^ (0x50 ^ 1))
				<< (" ".length() << " ".length());
		constants[41] = ((0x8d ^ 0x96) << (" ".length() << " ".length()) ^ (0x2a ^ 0x43))
				<< (" ".length() << (" ".length() << " ".length()));
		constants[42] = (0xbd ^ 0x92) + (0x97 ^ 0xb4) - (0xbd ^ 0x90)
				+ ((0xbc ^ 0x9b) << (" ".length() << " ".length()));
		constants[43] = (0x9a ^ 0x95 ^ (0x5f ^ 0x40) << " ".length()) << (" ".length() << " ".length());
		constants[44] = 0x29 ^ 8;
		constants[45] = (7 + 50 - -37 + 63 ^ (0x86 ^ 0xa5) << (" ".length() << " ".length())) << " ".length();
		constants[46] = 0xe ^ 0x2d;
		constants[47] = ((0x8c ^ 0x93) << " ".length() ^ (0x5f ^ 0x68)) << (" ".length() << " ".length());
		constants[48] = 0x49 ^ 0x6c;
		constants[49] = 0x76 ^ 0x57 ^ "   ".length() << " ".length();
		constants[50] = ((0x8d ^ 0xa4) << (" ".length() << " ".length()) ^ 71 + 23 - 18 + 85) << "   ".length();
		constants[51] = (0x72 ^ 0x6f) << (" ".length() << " ".length()) ^ (0xd1 ^ 0x8c);
		constants[52] = ((0x60 ^ 0x73) << " ".length() ^ (0x69 ^ 0x5a)) << " ".length();
		constants[53] = 0x2c ^ 7;
		constants[54] = (86 + 82 - 110 + 117 ^ (0xb5 ^ 0x9c) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[55] = ((0xde ^ 0x99) << " ".length() ^ 26 + 47 - 53 + 133) << " ".length();
		constants[56] = (0x35 ^ 0x66) << " ".length() ^ 24 + 96 - 14 + 31;
		constants[57] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[58] = (0x5c ^ 0x6f) << " ".length() ^ (0x45 ^ 0x12);
		constants[59] = (0xd9 ^ 0xc0) << " ".length();
		constants[60] = (0x37 ^ 0x78) << " ".length();
		constants[61] = (0x31 ^ 0x2c) << (" ".length() << " ".length());
		constants[62] = (0x74 ^ 0xf) << " ".length() ^ 47 + 169 - 209 + 168;
		constants[63] = 0xa5 ^ 0x96;
		constants[64] = (0x53 ^ 0x5e) << (" ".length() << " ".length());
		constants[65] = ((0x6f ^ 0x46) << " ".length() ^ (0x7b ^ 2)) << (" ".length() << " ".length());
		constants[66] = 136 + 80 - 149 + 78;
		constants[67] = 0x3e ^ 3;
		constants[68] = (0x72 ^ 0x6f) << " ".length();
		constants[69] = 4 ^ 0x77 ^ (0x5a ^ 0x79) << " ".length();
		constants[70] = (0x2a ^ 0x31) << " ".length();
		constants[71] = 0x4b ^ 0x50 ^ (0x5f ^ 0x54) << (" ".length() << " ".length());
		constants[72] = (65 + 173 - 114 + 67 ^ (0xbf ^ 0xa8) << "   ".length()) << "   ".length();
		constants[73] = (0x4d ^ 0x7e) << " ".length();
		constants[74] = 0x6d ^ 0x3c ^ (0x52 ^ 0x4b) << " ".length();
		constants[75] = 0x1c ^ 0x25;
		constants[76] = 0xbf ^ 0x84;
		constants[77] = (0x66 ^ 0x69) << (" ".length() << " ".length());
		constants[78] = (0xbd ^ 0xa2) << " ".length();
		constants[79] = -" ".length();
		constants[80] = 0x5e ^ 0x61
				^ (0x9a ^ 0x8b) << (" ".length() << " ".length()) & ~((0x54 ^ 0x45) << (" ".length() << " ".length()));
		constants[81] = " ".length() << ("   ".length() << " ".length());
		constants[82] = (0 ^ 0x1f) << " ".length() ^ 44 + 86 - 126 + 123;
		constants[83] = (0x12 ^ 0x33) << " ".length();
		constants[84] = 0xe2 ^ 0xa1;
		constants[85] = (0x85 ^ 0x94) << (" ".length() << " ".length());
		constants[86] = 0x46 ^ 3;
		constants[87] = 162 + 86 - 236 + 155;
		constants[88] = ((0x54 ^ 0x53) << (" ".length() << (" ".length() << " ".length())) ^ (0x77 ^ 0x56))
				<< " ".length();
		constants[89] = ((0x2b ^ 0x34) << (" ".length() << " ".length()) ^ (0x24 ^ 0x7b)) << " ".length();
		constants[90] = 0x44 ^ 3;
		constants[91] = (0x8a ^ 0x83) << "   ".length();
		constants[92] = 80 + 137 - 9 + 35 ^ (0xea ^ 0xb7) << " ".length();
		constants[93] = ((0x2d ^ 0xe) << " ".length() ^ (0xd1 ^ 0xb2)) << " ".length();
		constants[94] = 0x44 ^ 0xf;
		constants[95] = (0x46 ^ 0x29 ^ (0x42 ^ 0x5d) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[96] = 0x13 ^ 0x5e;
		constants[97] = (0xb4 ^ 0x93) << " ".length();
		constants[98] = 0x1e ^ 0x51;
		constants[99] = (0x63 ^ 0x3c) << " ".length();
		constants[100] = 0x76 ^ 0x4f ^ (0x68 ^ 0x65) << "   ".length();
		constants[101] = ("   ".length() << "   ".length() ^ (0xbd ^ 0x8c)) << " ".length();
		constants[102] = 0xc ^ 0x5f;
		constants[103] = ((0xb0 ^ 0xbb) << "   ".length() ^ (0xff ^ 0xb2)) << (" ".length() << " ".length());
		constants[104] = 0x70 ^ 3 ^ (0x18 ^ 0x1f) << (" ".length() << " ".length());
		constants[105] = 0xe7 ^ 0xb2;
		constants[106] = ((0xea ^ 0xa9) << " ".length() ^ 23 + 155 - 81 + 76) << " ".length();
		constants[107] = 114 + 66 - 29 + 104;
	}

	private static boolean isNonZero(int iftmp) {
		return iftmp != 0;
	}

	/**
	 * Decodes one of the lookup names from the decoded constant strings; returns null when decoding fails.
	 */
	private static String decodeCipherString(final String encodedString, String memo) {
		try {
			// Works like decodeString, but reads its split marker, digest, charset and cipher
			// names from strings[]. It takes slot positions, shift amounts, mask and key size from
			// indexTable, so initStrings and initLengths must both have run first.
			if (isNonZero(isZeroBit(encodedString.contains(strings[constants[55]]) ? 1 : 0) ? 1 : 0)) {
				return encodedString;
			}
			String[] parts = encodedString.split(strings[constants[56]]);
			// Here the method number is read from parts[indexTable[constants[0]]] and the payload
			// from parts[indexTable[constants[1]]]. Both slots are chosen through indexTable, not
			// constants as in decodeString.
			int method = Integer.parseInt(parts[indexTable[constants[0]]]);
			byte[] encrypted = Base64.getDecoder().decode(parts[indexTable[constants[1]]]);
			// The memo is hashed with the digest named by strings[constants[57]], after encoding
			// it with the charset named by strings[constants[58]].
			byte[] salt = MessageDigest.getInstance(strings[constants[57]]).digest(
					memo.getBytes(strings[constants[58]]));
			byte[] result;
			int current;
			switch (method) {
			case 0: {
				// Method 0 XORs each byte with the repeating salt, then writes the bytes in
				// reverse order using indexTable[constants[1]] as the end offset.
				byte[] xor = new byte[encrypted.length];
				int i = indexTable[constants[0]];
				while (isNonZero(isLessBit(i, encrypted.length) ? 1 : 0)) {
					xor[i] = (byte) (encrypted[i] ^ salt[i % salt.length]);
					i++;
					strings[constants[59]].length();
					"".length();
					if (isNonZero((constants[42] ^ constants[60]
							^ (constants[61] ^ constants[62]) << strings[constants[63]].length())
							<< strings[constants[64]].length() & ((constants[65] ^ constants[66]
									^ (constants[67] ^ constants[68]) << strings[constants[69]].length())
									<< strings[constants[70]].length() ^ -strings[constants[71]].length()))) {
						return null;
					}
				}
				result = new byte[xor.length];
				i = indexTable[constants[0]];
				while (isNonZero(isLessBit(i, xor.length) ? 1 : 0)) {
					result[i] = xor[xor.length - indexTable[constants[1]] - i];
					i++;
					strings[constants[72]].length();
					"".length();
					if (isNonNegative(-(constants[73] ^ constants[74]))) {
						return null;
					}
				}
				strings[constants[75]].length();
				"".length();
				if (isEqual(strings[constants[68]].length(),
						strings[constants[76]].length() << strings[constants[77]].length()
								& (strings[constants[67]].length() << strings[constants[78]].length()
										^ constants[79]))) {
					return null;
				}
				break;
			}
			case 1: {
				// Method 1 takes indexTable[constants[5]] salt bytes as the key. The cipher and
				// key algorithm names come from strings[constants[80]] and strings[constants[81]].
				byte[] keyBytes = new byte[indexTable[constants[5]]];
				System.arraycopy(salt, indexTable[constants[0]], keyBytes, indexTable[constants[0]], indexTable[constants[5]]);
				Cipher cipher = Cipher.getInstance(strings[constants[80]]);
				cipher.init(indexTable[constants[2]], new SecretKeySpec(keyBytes, strings[constants[81]]));
				result = cipher.doFinal(encrypted);
				strings[constants[82]].length();
				"".length();
				if (isPositive(-strings[constants[83]].length())) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher cipher = Cipher.getInstance(strings[constants[84]]);
				cipher.init(indexTable[constants[2]], new SecretKeySpec(salt, strings[constants[85]]));
				result = cipher.doFinal(encrypted);
				strings[constants[86]].length();
				"".length();
				if (isZero(constants[87] ^ constants[88])) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher cipher = Cipher.getInstance(strings[constants[89]]);
				cipher.init(indexTable[constants[2]], new SecretKeySpec(salt, strings[constants[90]]));
				result = cipher.doFinal(encrypted);
				strings[constants[91]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			}
			case 4: {
				result = new byte[encrypted.length];
				int i = indexTable[constants[0]];
				while (isNonZero(isLessBit(i, encrypted.length) ? 1 : 0)) {
					// Method 4 masks with indexTable[constants[6]] and combines shifts by
					// indexTable[constants[3]] and indexTable[constants[7]], where decodeString
					// uses entries of constants.
					current = encrypted[i] & indexTable[constants[6]];
					result[i] = (byte) ((current >>> indexTable[constants[3]] | current << indexTable[constants[7]])
							& indexTable[constants[6]]);
					i++;
					strings[constants[92]].length();
					"".length();
					if (isNotNull(null)) {
						return null;
					}
				}
				strings[constants[93]].length();
				"".length();
				if (isLessOrEqual(strings[constants[94]].length(),
						strings[constants[95]].length() << strings[constants[96]].length())) {
					return null;
				}
				break;
			}
			case 5: {
				result = new byte[encrypted.length];
				int i = indexTable[constants[0]];
				while (isNonZero(isLessBit(i, encrypted.length) ? 1 : 0)) {
					// Method 5 XORs each byte with indexTable[constants[8]] and the repeating
					// salt. initLengths sets that entry to a negated string length.
					result[i] = (byte) (encrypted[i] ^ indexTable[constants[8]] ^ salt[i % salt.length]);
					i++;
					strings[constants[97]].length();
					"".length();
					if (isNonNegative(-((constants[3] ^ constants[29]) << strings[constants[98]].length()
							^ (constants[99] ^ constants[66])))) {
						return null;
					}
				}
				strings[constants[41]].length();
				"".length();
				if (notEqual(strings[constants[100]].length(), strings[constants[101]].length())) {
					return null;
				}
				break;
			}
			default: {
				result = encrypted.clone();
				// The default case runs one XOR pass for each j from indexTable[constants[2]] down
				// to zero, offsetting the salt by j on each pass.
				int j = indexTable[constants[2]];
				while (isNonZero(isNonNegativeBit(j) ? 1 : 0)) {
					current = indexTable[constants[0]];
					while (isNonZero(isLessBit(current, result.length) ? 1 : 0)) {
						result[current] ^= salt[(current + j) % salt.length];
						current++;
						strings[constants[102]].length();
						"".length();
						if (isNotNull(null)) {
							return null;
						}
					}
					j--;
					strings[constants[103]].length();
					"".length();
					if (isNonZero((constants[95] ^ constants[9])
							& (constants[52] ^ constants[104] ^ constants[79]))) {
						return null;
					}
				}
				break;
			}
			}
			// Any Exception in the steps above returns null instead of the undecoded input.
			return new String(result, strings[constants[105]]);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns true for a non-negative value. Otherwise it falls back to the low bit of
	 * constants[1], like isNonZeroBit, and decides the default-case loop in decodeCipherString.
	 */
	private static boolean isNonNegativeBit(int value) {
		return isNonNegative(value) ? 1 != 0 : (constants[1] & 1) != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static void initLengths() {
		// Sized by constants[9]. Every entry is computed from constants and from lengths of
		// decoded strings, so a null string throws here during class loading.
		indexTable = new int[constants[9]];
		indexTable[constants[1]] = strings[constants[15]].length();
		indexTable[constants[0]] = (constants[16] ^ constants[17]
				^ (constants[18] ^ constants[19]) << strings[constants[20]].length())
				<< (strings[constants[21]].length()
						<< (strings[constants[22]].length() << strings[constants[23]].length()))
				& ((constants[9] ^ constants[24]
						^ (constants[25] ^ constants[26]) << strings[constants[27]].length())
						<< (strings[constants[28]].length()
								<< (strings[constants[29]].length() << strings[constants[30]].length()))
						^ -strings[constants[31]].length());
		indexTable[constants[2]] = strings[constants[32]].length() << strings[constants[33]].length();
		indexTable[constants[3]] = strings[constants[34]].length();
		indexTable[constants[4]] = strings[constants[35]].length()
				<< (strings[constants[36]].length() << strings[constants[37]].length());
		indexTable[constants[5]] = strings[constants[38]].length() << strings[constants[18]].length();
		// This entry is the byte mask for method 4 in decodeCipherString. It is pure integer
		// arithmetic over constants.
		indexTable[constants[6]] = constants[39] + constants[40] - constants[41] + constants[1];
		indexTable[constants[7]] = constants[42] ^ constants[43];
		indexTable[constants[8]] = -strings[constants[44]].length();
	}

	private static boolean isGreater(int value, int threshold) {
		return value > threshold;
	}

	/**
	 * Returns true when value is below threshold. Otherwise it falls back to the low bit of
	 * constants[1], which is used as the loop test in every walk over stack frames and bytes.
	 */
	private static boolean isLessBit(int value, int threshold) {
		return isLess(value, threshold) ? 1 != 0 : (constants[1] & 1) != 0;
	}

	private static void initLookupNames() {
		// The array length is indexTable[constants[4]]. The four assignments below fill the slots
		// indexed by indexTable[constants[0]] through indexTable[constants[3]].
		lookupNames = new String[indexTable[constants[4]]];
		// Each name is decoded from one string entry, using the next string entry as the memo. A
		// decoding failure stores null in that slot.
		lookupNames[indexTable[constants[0]]] = decodeCipherString(strings[constants[7]], strings[constants[8]]);
		lookupNames[indexTable[constants[1]]] = decodeCipherString(strings[constants[9]], strings[constants[10]]);
		lookupNames[indexTable[constants[2]]] = decodeCipherString(strings[constants[11]], strings[constants[12]]);
		lookupNames[indexTable[constants[3]]] = decodeCipherString(strings[constants[13]], strings[constants[14]]);
	}

}
