/*
 * Cuts a char array into consecutive String pieces of a size read from a static table, lets
 * callers place pieces at given indices with the array growing as needed, and joins the pieces
 * back into one char array. A static initializer first builds an int table, then a string table
 * through decodeEntry, then a length table from both, then log fragments through decodeWithKey.
 * Each step reads the tables built before it, so that order must hold. The two decoders pick a
 * byte transform or a javax.crypto cipher by a numeric mode field and derive key bytes from a
 * MessageDigest of a key string. Progress is printed to standard output.
 */
package org.pelbelix.applet;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Splits a character array into fixed-size string pieces and joins them back together.
 */
class StringDecoder
{
	/**
	 * Pieces in index order. The one-argument constructor leaves this null until setPiece
	 * allocates it. decodeChars reads pieces.length and the length of each entry, so a null array
	 * or any null slot makes it throw NullPointerException.
	 */
	private String[] pieces;
	/**
	 * Int table of 131 entries, filled by initConstants before anything else. Every other table is
	 * sized and indexed through it, and the flag helpers read constants[0] and constants[1].
	 */
	private static int[] constants;
	final CookieRecordStoreManager manager;
	/**
	 * Filled by initStrings, but only at the indices it lists. An index it skips, or an entry
	 * whose decode failed, holds null. initLengths calls length() on many entries, so such a null
	 * there aborts class initialization.
	 */
	private static String[] strings;
	/**
	 * Fifteen derived values used as piece size, start positions, cipher mode, shift amounts and a
	 * byte mask. Slot lengths[constants[3]] is always 0 because its expression uses constants
	 * only.
	 */
	private static int[] lengths;
	/**
	 * Fragments printed in the log lines, filled by initWords. The array has lengths[constants[2]]
	 * = 156 ^ 151 = 11 slots.
	 */
	private static String[] words;

	static {
		// These calls must stay in this order: initStrings reads constants, initLengths reads
		// constants and strings, and initWords reads all three and calls decodeWithKey, which also
		// reads lengths and strings. An exception thrown by any of them surfaces as
		// ExceptionInInitializerError on first use of the class.
		initConstants();
		initStrings();
		initLengths();
		initWords();
	}

	/**
	 * These one-operator helpers return exactly the comparison they wrap; the rest of the class
	 * writes its conditions through them.
	 */
	private static boolean isLess(final int a, final int b) {
		return a < b;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean lessOrEqual(final int a, final int b) {
		return a <= b;
	}

	private static boolean isGreater(final int a, final int b) {
		return a > b;
	}

	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean notEqual(final int a, final int b) {
		return a != b;
	}

	private static boolean isNonNegative(int n) { return n >= 0; }

	/**
	 * Picks constants[0] when the test holds and constants[1] otherwise, then returns the low bit
	 * of the pick. constants[0] evaluates to 1 and constants[1] to 16 & ~16 = 0, so the result
	 * equals isNonNegative(n). The same pattern, with the same outcome, holds in the other flag
	 * helpers.
	 */
	private static boolean isNonNegativeFlag(int n) {
		int flag;
		if (isNonNegative(n)) {
			flag = constants[0];
			"".length();
			if (null != null) {
				return ((0x9a ^ 0x95) & ~(0x68 ^ 0x67) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Loop condition for the constructor, decodeChars and decodeWithKey; true exactly when a < b.
	 */
	private static boolean isLessFlag(int a, int b) {
		int flag;
		if (isLess(a, b)) {
			flag = constants[0];
			"".length();
			if (" ".length() << " ".length() <= -" ".length()) {
				return ((0xee ^ 0xb7) & ~(0xf0 ^ 0xa9) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	private static boolean isNotNull(Object o) { return o != null; }
	private static boolean isZero(int n) { return n == 0; }

	/**
	 * Used by decodeWithKey to test whether its input contains the separator; true exactly when n
	 * is 0.
	 */
	private static boolean isZeroFlag(int n) {
		int flag;
		if (isZero(n)) {
			flag = constants[0];
			"".length();
			if (" ".length() << " ".length() >= "   ".length()) {
				return (((0xa1 ^ 0xa8) << " ".length() ^ (0x59 ^ 0x44))
						& ((0xbb ^ 0xa8) << "   ".length() ^ 111 + 20 - 52 + 72 ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Used by setPiece to decide whether to grow the array; true exactly when a <= b.
	 */
	private static boolean lessOrEqualFlag(int a, int b) {
		int flag;
		if (lessOrEqual(a, b)) {
			flag = constants[0];
			"".length();
			if (-" ".length() != -" ".length()) {
				return (((0x7a ^ 0xb) << " ".length() ^ 70 + 117 - 112 + 122)
						& (115 + 58 - 136 + 106 ^ (0xb ^ 0x1e) << "   ".length() ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Used by the constructor to detect the last, shorter piece; true exactly when a > b.
	 */
	private static boolean isGreaterFlag(int a, int b) {
		int flag;
		if (isGreater(a, b)) {
			flag = constants[0];
			"".length();
			if (((0xd1 ^ 0xb0 ^ (0x66 ^ 0x61) << "   ".length()) & ("   ".length()
					<< (" ".length() << (" ".length() << " ".length())) ^ (0xcb ^ 0xa2) ^ -" ".length())) != 0) {
				return (((0xbd ^ 0x9c) << (" ".length() << " ".length()) ^ 8 + 53 - -71 + 21)
						& (0x9d ^ 0x88 ^ " ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Sizes pieces as cs.length divided by the table piece size, plus lengths[constants[0]]. It
	 * then copies consecutive runs of cs into the slots, logging each index, offset and length. A
	 * piece size of 0 throws ArithmeticException. For example, a piece size of 4 and an added
	 * count of 1 turn 10 chars into 3 pieces of lengths 4, 4 and 2, and turn 8 chars into 3 pieces
	 * of lengths 4, 4 and 0.
	 */
	public StringDecoder(final CookieRecordStoreManager manager, final char[] cs) {
		this.manager = manager;
		this.pieces = new String[cs.length / lengths[constants[1]] + lengths[constants[0]]];
		System.out.println(String.valueOf(new StringBuilder().append(words[lengths[constants[3]]]).append(this.pieces.length)));
		// The read offset and the slot index both start at lengths[constants[3]], which is 0. So
		// piece i begins right after the chars taken by pieces 0 to i-1.
		int offset = lengths[constants[3]];
		int i = lengths[constants[3]];
		while (isNonZero(isLessFlag(i, this.pieces.length) ? 1 : 0)) {
			int length = lengths[constants[1]];
			// the last piece takes only what is left
			if (isNonZero(isGreaterFlag(offset + length, cs.length) ? 1 : 0)) {
				// With a positive piece size, offset never passes cs.length. Once offset reaches
				// cs.length, every remaining slot receives an empty string.
				length = cs.length - offset;
			}
			System.out.println(String.valueOf(new StringBuilder().append(words[lengths[constants[0]]]).append(i).append(words[lengths[constants[4]]]).append(offset).append(words[lengths[constants[5]]]).append(length)));
			// new String copies the chars, so later changes to cs do not reach the stored pieces.
			this.pieces[i] = new String(cs, offset, length);
			offset += length;
			++i;
			strings[constants[22]].length();
			"".length();
			if (isNonNegative(-(constants[23] ^ constants[24]))) {
				throw null;
			}
		}
	}

	/**
	 * Leaves pieces null; setPiece allocates it on its first call. Until then getPieces returns
	 * null and decodeChars throws NullPointerException.
	 */
	public StringDecoder(final CookieRecordStoreManager manager) {
		this.manager = manager;
	}

	/**
	 * Decodes an encoded entry with a key derived from the digest of {@code key}.
	 * Returns null when decoding fails.
	 */
	private static String decodeEntry(final String input, final String key) {
		try {
			// Input lacking the separator is returned as is, without any decoding.
			if (isZero((input.contains("") ? 1 : 0))) {
				return input;
			}
			// After the split, field constants[1] (0) holds the numeric mode and field
			// constants[0] (1) the Base64 payload. Too few fields, a non-numeric mode or bad
			// Base64 all throw and end in the null return below.
			final String[] array = input.split("");
			final int integer = Integer.parseInt(array[constants[1]]);
			final byte[] decode = Base64.getDecoder().decode(array[constants[0]]);
			// The key bytes are the digest of the key string's bytes. The XOR branches index the
			// digest modulo its length, so they work with any digest size.
			final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] array2;
			// Modes 0, 4 and 5 and the default branch are byte-level XOR, reversal or rotation.
			// Modes 1 to 3 run a Cipher in mode constants[3], which is 2, Cipher.DECRYPT_MODE.
			switch (integer) {
				case 0: {
					// First XORs each byte with the digest byte at the same index, wrapping around
					// the digest.
					final byte[] array3 = new byte[decode.length];
					int i = constants[1];
					while (isLess(i, decode.length)) {
						array3[i] = (byte)(decode[i] ^ digest[i % digest.length]);
						++i;
						"".length();
						if (" ".length() << " ".length() == -" ".length()) {
							return null;
						}
					}
					// Then reverses the result. constants[0] is 1, so byte j comes from index
					// length-1-j; for example [a, b, c] becomes [c, b, a].
					final byte[] array4 = new byte[array3.length];
					int j = constants[1];
					while (isLess(j, array3.length)) {
						array4[j] = array3[array3.length - constants[0] - j];
						++j;
						"".length();
						if (" ".length() << " ".length() <= -" ".length()) {
							return null;
						}
					}
					array2 = array4;
					"".length();
					if (" ".length() != " ".length()) {
						return null;
					}
					break;
				}
				case 1: {
					// DES takes an 8-byte key, so only the first constants[9] (1 << 3 = 8) digest
					// bytes are copied. A digest shorter than 8 bytes makes arraycopy throw, which
					// also yields null.
					final byte[] array5 = new byte[constants[9]];
					System.arraycopy(digest, constants[1], array5, constants[1], constants[9]);
					final Cipher instance = Cipher.getInstance("");
					instance.init(constants[3], new SecretKeySpec(array5, "DES"));
					array2 = instance.doFinal(decode);
					"".length();
					if (" ".length() << (" ".length() << " ".length()) <= 0) {
						return null;
					}
					break;
				}
				case 2: {
					final Cipher instance2 = Cipher.getInstance("");
					// The whole digest is the key here, so its length must fit the key algorithm
					// or init throws and the method returns null.
					instance2.init(constants[3], new SecretKeySpec(digest, ""));
					array2 = instance2.doFinal(decode);
					"".length();
					if (-" ".length() == " ".length()) {
						return null;
					}
					break;
				}
				case 3: {
					final Cipher instance3 = Cipher.getInstance("");
					// AES accepts only 16-, 24- or 32-byte keys, so init succeeds only when the
					// digest has one of those lengths.
					instance3.init(constants[3], new SecretKeySpec(digest, "AES"));
					array2 = instance3.doFinal(decode);
					"".length();
					if (" ".length() << (" ".length() << " ".length()) < "   ".length()) {
						return null;
					}
					break;
				}
				case 4: {
					final byte[] array6 = new byte[decode.length];
					int k = constants[1];
					while (isLess(k, decode.length)) {
						// constants[130] is 6 + 130 + 21 + 98 = 255, so n is the byte as 0 to 255.
						// Shifting right by constants[4] (3) and left by constants[6] (5), then
						// masking, rotates the eight bits right by 3; for example 0x01 becomes
						// 0x20.
						final int n = decode[k] & constants[130];
						array6[k] = (byte)((n >>> constants[4] | n << constants[6]) & constants[130]);
						++k;
						"".length();
						if (null != null) {
							return null;
						}
					}
					array2 = array6;
					"".length();
					if (((0x34 ^ 0x11) << " ".length() & ~((0 ^ 0x25) << " ".length())) > 0) {
						return null;
					}
					break;
				}
				case 5: {
					final byte[] array7 = new byte[decode.length];
					int l = constants[1];
					while (isLess(l, decode.length)) {
						// constants[89] is -1, so each byte is inverted and then XORed with the
						// wrapped digest byte. For example, 0x0F with digest byte 0x00 gives 0xF0.
						array7[l] = (byte)(decode[l] ^ constants[89] ^ digest[l % digest.length]);
						++l;
						"".length();
						if (((0x9a ^ 0x89) << " ".length() & ~((0xa0 ^ 0xb3) << " ".length())) > 0) {
							return null;
						}
					}
					array2 = array7;
					"".length();
					if (-(0xc0 ^ 0xc4) >= 0) {
						return null;
					}
					break;
				}
				default: {
					// Works on a copy and runs one pass for each n2 = 2, 1, 0 (constants[3] is 2).
					// Each pass XORs byte n3 with the digest byte at (n3 + n2) mod the digest
					// length. With a digest of at least 3 bytes, byte 0 ends up XORed with
					// digest[2], digest[1] and digest[0].
					final byte[] array8 = decode.clone();
					int n2 = constants[3];
					while (isNonNegative(n2)) {
						int n3 = constants[1];
						while (isLess(n3, array8.length)) {
							array8[n3] ^= digest[(n3 + n2) % digest.length];
							++n3;
							"".length();
							if ((((0xa8 ^ 0x8b) << " ".length() ^ (0x9f ^ 0x90)) & ((0xbc ^ 0xa9) << " ".length() ^ (0x14 ^ 0x77) ^ -" ".length())) != 0x0) {
								return null;
							}
						}
						--n2;
						"".length();
						if (((0x28 ^ 0x21) & ~(0xcf ^ 0xc6)) != 0x0) {
							return null;
						}
					}
					array2 = array8;
					break;
				}
			}
			// The result bytes are read as text in the charset named in this call; an unknown name
			// throws and ends in the null return.
			return new String(array2, "");
		}
		catch (Exception ex) {
			// Every exception from parsing, Base64 decoding or the crypto calls becomes null here,
			// so a caller cannot tell which step failed.
			return null;
		}
	}

	/**
	 * Used by setPiece to detect an array not yet allocated; true exactly when o is null.
	 */
	private static boolean isNullFlag(Object o) {
		int flag;
		if (isNull(o)) {
			flag = constants[0];
			"".length();
			if (-(0xaa ^ 0xae) >= 0) {
				return ((0x14 ^ 0x59) & ~(0x7f ^ 0x32) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	public void setPiece(final int index, final String s) {
		// An unallocated array is created with index + lengths[constants[0]] slots, which holds
		// index whenever that added count is at least 1. A negative total throws
		// NegativeArraySizeException.
		if (isNonZero(isNullFlag(this.pieces) ? 1 : 0)) {
			this.pieces = new String[index + lengths[constants[0]]];
			strings[constants[25]].length();
			"".length();
			if (notEqual(strings[constants[26]].length() << (strings[constants[27]].length() << strings[constants[28]].length()), strings[constants[29]].length() << (strings[constants[30]].length() << strings[constants[31]].length()))) {
				return;
			}
		}
		else if (isNonZero(lessOrEqualFlag(this.pieces.length, index) ? 1 : 0)) {
			// grow the array so that index fits
			final String[] pieces = new String[index + lengths[constants[0]]];
			// Old entries are copied to the same positions, since the start lengths[constants[3]]
			// is 0. Earlier pieces keep their indices, and new slots up to index stay null until
			// set. For example, length 3 and index 5 with an added count of 1 give 6 slots.
			System.arraycopy(this.pieces, lengths[constants[3]], pieces, lengths[constants[3]], this.pieces.length);
			this.pieces = pieces;
		}
		System.out.println(String.valueOf(new StringBuilder().append(words[lengths[constants[6]]]).append(index).append(words[lengths[constants[7]]]).append(this.pieces.length)));
		// An index already inside the array overwrites that slot in place. A negative index
		// against an existing array throws ArrayIndexOutOfBoundsException here.
		this.pieces[index] = s;
	}

	public char[] decodeChars() {
		// The first pass totals the piece lengths, starting from lengths[constants[3]] (0), so the
		// result array is allocated once at its exact size.
		int value = lengths[constants[3]];
		int i = lengths[constants[3]];
		while (isNonZero(isLessFlag(i, this.pieces.length) ? 1 : 0)) {
			value += this.pieces[i].length();
			++i;
			strings[constants[88]].length();
			"".length();
			if (isEqual(strings[constants[119]].length() << strings[constants[120]].length(),
					((constants[2] ^ constants[8]) << (strings[constants[121]].length() << strings[constants[122]].length()) ^ (constants[120] ^ constants[123])) << strings[constants[124]].length() & (((constants[115] ^ constants[125]) << (strings[constants[126]].length() << strings[constants[72]].length()) ^ constants[109] + constants[69] - constants[58] + constants[29]) << strings[constants[127]].length() ^ -strings[constants[123]].length()))) {
				return null;
			}
		}
		final char[] array = new char[value];
		// The second pass copies each piece at the running offset n. After piece j, n equals the
		// summed lengths of pieces 0 to j, so pieces land back to back in index order; for example
		// "ab", "" and "cde" give the five chars abcde.
		int n = lengths[constants[3]];
		int j = lengths[constants[3]];
		while (isNonZero(isLessFlag(j, this.pieces.length) ? 1 : 0)) {
			System.out.println(String.valueOf(new StringBuilder().append(words[lengths[constants[9]]]).append(j).append(words[lengths[constants[10]]]).append(n).append(words[lengths[constants[11]]]).append(value).append(words[lengths[constants[12]]]).append(this.pieces[j].length())));
			// Each piece is copied from index 0 of its own char array, over its full length.
			System.arraycopy(this.pieces[j].toCharArray(), lengths[constants[3]], array, n, this.pieces[j].length());
			n += this.pieces[j].length();
			++j;
			strings[constants[128]].length();
			"".length();
			if (isZero(strings[constants[77]].length())) {
				return null;
			}
		}
		return array;
	}

	/**
	 * Returns the internal array itself, so a caller's changes to its slots show up in later
	 * decodeChars calls. The log line prints the array's identity form from Object.toString, not
	 * its contents.
	 */
	public String[] getPieces() {
		System.out.println(String.valueOf(new StringBuilder().append(words[lengths[constants[8]]]).append(this.pieces)));
		return this.pieces;
	}

	/**
	 * constants[15] is 15, and constants[0] through constants[14] evaluate to the indices 0 to 14
	 * in some order, so each slot is written exactly once. Slots built only from constants are
	 * fixed. The others depend on the lengths of strings entries, so they are known only after
	 * initStrings has run.
	 */
	private static void initLengths() {
		lengths = new int[constants[15]];
		// Piece size used by the constructor; it is built from string lengths.
		lengths[constants[1]] = strings[constants[83]].length() << ((constants[84] ^ constants[85]) << strings[constants[86]].length());
		lengths[constants[0]] = strings[constants[87]].length();
		// Evaluates to 0: constants[77] ^ constants[65] is 106 ^ 63 = 85, and the second operand
		// is 95 ^ 10 ^ -1 = ~85. This 0 is the start index and offset used throughout the class.
		lengths[constants[3]] = ((constants[77] ^ constants[65]) & (constants[88] ^ constants[11] ^ constants[89]));
		lengths[constants[4]] = strings[constants[90]].length() << (strings[constants[91]].length());
		lengths[constants[5]] = strings[constants[92]].length();
		lengths[constants[6]] = strings[constants[93]].length() << (strings[constants[94]].length() << strings[constants[95]].length());
		lengths[constants[7]] = (constants[96] ^ constants[97]) ^ (constants[98] ^ constants[99]) << strings[constants[100]].length();
		lengths[constants[8]] = strings[constants[101]].length() << strings[constants[102]].length();
		lengths[constants[9]] = (constants[103] ^ constants[104]);
		lengths[constants[10]] = strings[constants[105]].length() << strings[constants[106]].length();
		lengths[constants[11]] = (constants[92] ^ constants[107]);
		lengths[constants[12]] = (strings[constants[107]].length() << (strings[constants[108]].length() << strings[constants[109]].length()) ^ strings[constants[110]].length()) << strings[constants[111]].length();
		lengths[constants[2]] = (constants[112] ^ constants[113]);
		// Evaluates to 218 + 188 - 291 + 140 = 255, the byte mask used by mode 4 of decodeWithKey.
		lengths[constants[13]] = constants[114] + constants[115] - constants[116] + constants[117];
		lengths[constants[14]] = -strings[constants[118]].length();
	}

	private static void initWords() {
		// Each word is decoded from a pair of strings entries, the first as input and the second
		// as key. The slot indices come from lengths entries built on string lengths, so two equal
		// indices would make the later call overwrite the earlier one. A failed decode stores
		// null, which StringBuilder later prints as "null".
		words = new String[lengths[constants[2]]];
		words[lengths[constants[3]]] = decodeWithKey(strings[constants[1]], strings[constants[0]]);
		words[lengths[constants[0]]] = decodeWithKey(strings[constants[3]], strings[constants[4]]);
		words[lengths[constants[4]]] = decodeWithKey(strings[constants[5]], strings[constants[6]]);
		words[lengths[constants[5]]] = decodeWithKey(strings[constants[7]], strings[constants[8]]);
		words[lengths[constants[6]]] = decodeWithKey(strings[constants[9]], strings[constants[10]]);
		words[lengths[constants[7]]] = decodeWithKey(strings[constants[11]], strings[constants[12]]);
		words[lengths[constants[8]]] = decodeWithKey(strings[constants[2]], strings[constants[13]]);
		words[lengths[constants[9]]] = decodeWithKey(strings[constants[14]], strings[constants[15]]);
		words[lengths[constants[10]]] = decodeWithKey(strings[constants[16]], strings[constants[17]]);
		words[lengths[constants[11]]] = decodeWithKey(strings[constants[18]], strings[constants[19]]);
		words[lengths[constants[12]]] = decodeWithKey(strings[constants[20]], strings[constants[21]]);
	}

	/**
	 * Decodes an encoded entry with a key derived from the digest of {@code key}.
	 * Input without the marker is returned unchanged; null is returned when decoding fails.
	 */
	private static String decodeWithKey(final String input, final String key) {
		try {
			// Unlike decodeEntry, every name here comes from strings entries: the separator,
			// digest algorithm, charset, cipher and key algorithm. Indices, key length and shift
			// amounts come from lengths.
			if (isNonZero(isZeroFlag(input.contains(strings[constants[32]]) ? 1 : 0) ? 1 : 0)) {
				return input;
			}
			final String[] array = input.split(strings[constants[33]]);
			// Field lengths[constants[3]] (0) holds the mode and field lengths[constants[0]] the
			// Base64 payload.
			final int integer = Integer.parseInt(array[lengths[constants[3]]]);
			final byte[] decode = Base64.getDecoder().decode(array[lengths[constants[0]]]);
			final byte[] digest = MessageDigest.getInstance(strings[constants[34]]).digest(key.getBytes(strings[constants[35]]));
			byte[] array2;
			switch (integer) {
				case 0: {
					final byte[] array3 = new byte[decode.length];
					int i = lengths[constants[3]];
					while (isNonZero(isLessFlag(i, decode.length) ? 1 : 0)) {
						array3[i] = (byte)(decode[i] ^ digest[i % digest.length]);
						++i;
						strings[constants[36]].length();
						"".length();
						if (isNotNull((Object) null)) {
							return null;
						}
					}
					final byte[] array4 = new byte[array3.length];
					int j = lengths[constants[3]];
					while (isNonZero(isLessFlag(j, array3.length) ? 1 : 0)) {
						// Byte j is taken from index length - lengths[constants[0]] - j. When that
						// entry is 1, this is a plain reversal.
						array4[j] = array3[array3.length - lengths[constants[0]] - j];
						++j;
						strings[constants[37]].length();
						"".length();
						if (lessOrEqual(strings[constants[38]].length(), strings[constants[39]].length() << strings[constants[40]].length())) {
							return null;
						}
					}
					array2 = array4;
					strings[constants[41]].length();
					"".length();
					if (isLess(strings[constants[42]].length() << strings[constants[43]].length(), -strings[constants[44]].length())) {
						return null;
					}
					break;
				}
				case 1: {
					// Copies lengths[constants[10]] digest bytes as the key. A count beyond the
					// digest length throws, and the method returns null.
					final byte[] array5 = new byte[lengths[constants[10]]];
					System.arraycopy(digest, lengths[constants[3]], array5, lengths[constants[3]], lengths[constants[10]]);
					final Cipher instance = Cipher.getInstance(strings[constants[45]]);
					// The cipher mode comes from lengths[constants[4]], which is built from string
					// lengths.
					instance.init(lengths[constants[4]], new SecretKeySpec(array5, strings[constants[46]]));
					array2 = instance.doFinal(decode);
					strings[constants[47]].length();
					"".length();
					if (isZero(strings[constants[48]].length())) {
						return null;
					}
					break;
				}
				case 2: {
					final Cipher instance2 = Cipher.getInstance(strings[constants[49]]);
					instance2.init(lengths[constants[4]], new SecretKeySpec(digest, strings[constants[50]]));
					array2 = instance2.doFinal(decode);
					strings[constants[51]].length();
					"".length();
					if (isEqual(strings[constants[52]].length(), -strings[constants[53]].length())) {
						return null;
					}
					break;
				}
				case 3: {
					final Cipher instance3 = Cipher.getInstance(strings[constants[54]]);
					instance3.init(lengths[constants[4]], new SecretKeySpec(digest, strings[constants[55]]));
					array2 = instance3.doFinal(decode);
					strings[constants[56]].length();
					"".length();
					if (isPositive(-strings[constants[57]].length())) {
						return null;
					}
					break;
				}
				case 4: {
					final byte[] array6 = new byte[decode.length];
					int k = lengths[constants[3]];
					while (isNonZero(isLessFlag(k, decode.length) ? 1 : 0)) {
						// Masks with lengths[constants[13]] (255) and shifts by
						// lengths[constants[5]] and lengths[constants[7]]. The result is an 8-bit
						// rotation when those two amounts sum to 8.
						final int n = decode[k] & lengths[constants[13]];
						array6[k] = (byte)((n >>> lengths[constants[5]] | n << lengths[constants[7]]) & lengths[constants[13]]);
						++k;
						strings[constants[58]].length();
						"".length();
						if (isLess(strings[constants[59]].length() << (strings[constants[60]].length() << strings[constants[61]].length()), strings[constants[62]].length() << (strings[constants[63]].length() << strings[constants[64]].length()))) {
							return null;
						}
					}
					array2 = array6;
					strings[constants[65]].length();
					"".length();
					if (isNotNull((Object) null)) {
						return null;
					}
					break;
				}
				case 5: {
					final byte[] array7 = new byte[decode.length];
					int l = lengths[constants[3]];
					while (isNonZero(isLessFlag(l, decode.length) ? 1 : 0)) {
						// XORs each byte with lengths[constants[14]], the negated length of a
						// strings entry, and with the wrapped digest byte.
						array7[l] = (byte)(decode[l] ^ lengths[constants[14]] ^ digest[l % digest.length]);
						++l;
						strings[constants[66]].length();
						"".length();
						if (isNotNull((Object) null)) {
							return null;
						}
					}
					array2 = array7;
					strings[constants[67]].length();
					"".length();
					if (isNonNegative(-strings[constants[68]].length())) {
						return null;
					}
					break;
				}
				default: {
					final byte[] array8 = decode.clone();
					// Runs one XOR sweep for each n2 from lengths[constants[4]] down to 0. A
					// negative start runs no sweep and returns the payload unchanged.
					int n2 = lengths[constants[4]];
					while (isNonZero(isNonNegativeFlag(n2) ? 1 : 0)) {
						int n3 = lengths[constants[3]];
						while (isNonZero(isLessFlag(n3, array8.length) ? 1 : 0)) {
							array8[n3] ^= digest[(n3 + n2) % digest.length];
							++n3;
							strings[constants[69]].length();
							"".length();
							if (isNotNull((Object) null)) {
								return null;
							}
						}
						--n2;
						strings[constants[70]].length();
						"".length();
						if (isNonZero(((constants[71] ^ constants[72]) << strings[constants[73]].length() ^ (constants[74] ^ constants[75])) << strings[constants[76]].length() & (((constants[77] ^ constants[78]) << strings[constants[79]].length() ^ (constants[36] ^ constants[17])) << strings[constants[80]].length() ^ -strings[constants[81]].length()))) {
							return null;
						}
					}
					array2 = array8;
					break;
				}
			}
			// Converts with the charset named by strings[constants[82]]. A failure in any step
			// lands in the catch below and returns null, which initWords then stores.
			return new String(array2, strings[constants[82]]);
		}
		catch (Exception ex) {
			return null;
		}
	}

	private static void initConstants() {
		constants = new int[131];
		constants[0] = " ".length();
		constants[1] = " ".length() << (" ".length() << (" ".length() << " ".length())) & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
		constants[2] = "   ".length() << (" ".length() << " ".length());
		constants[3] = " ".length() << " ".length();
		constants[4] = "   ".length();
		constants[5] = " ".length() << (" ".length() << " ".length());
		constants[6] = (0x6F ^ 0x6A);
		constants[7] = "   ".length() << " ".length();
		constants[8] = (0x43 ^ 0x44);
		constants[9] = " ".length() << "   ".length();
		constants[10] = (0xCD ^ 0x96) ^ (0xBC ^ 0x95) << " ".length();
		constants[11] = (0x29 ^ 0x2C) << " ".length();
		constants[12] = (0x23 ^ 0x28);
		constants[13] = (0x63 ^ 0x6E);
		constants[14] = (((0xA5 ^ 0x98) << " ".length()) ^ (0x37 ^ 0x4a)) << " ".length();
		constants[15] = " ".length() ^ (0xA9 ^ 0xAE) << " ".length();
		constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[17] = (0x26 ^ 0x37);
		constants[18] = (((0x42 ^ 0x69) << " ".length()) ^ (0x66 ^ 0x39)) << " ".length();
		constants[19] = ((0x82 ^ 0xc7) << " ".length()) ^ 121 + 68 - 63 + 27;
		constants[20] = (0x65 ^ 0x60) << (" ".length() << " ".length());
		constants[21] = ((0x1a ^ 0x3f) ^ (("   ".length()) << (" ".length() << (" ".length() << " ".length()))));
		constants[22] = (0x2c ^ 0x27) << " ".length();
		constants[23] = 155 + 158 - 149 + 23;
		constants[24] = (((0x29 ^ 0x2c) << " ".length()) ^ (0x93 ^ 0xc6)) << " ".length();
		constants[25] = ((0x44 ^ 0x5d) << (" ".length() << " ".length())) ^ (0x7c ^ 0x0f);
		constants[26] = "   ".length() << "   ".length();
		constants[27] = ((0x5b ^ 0x6a) ^ (0xb4 ^ 0xb1) << "   ".length());
		constants[28] = (((47 + 166 - 39 + 11) ^ ((0x21 ^ 0xc) << (" ".length() << " ".length()))) << " ".length());
		constants[29] = ((0x7a ^ 0x5d) << (" ".length() << " ".length())) ^ 98 + 41 - 39 + 35;
		constants[30] = (((0x11 ^ 0x20) << (" ".length() << " ".length())) ^ 37 + 4 - -47 + 107);
		constants[30] <<= (" ".length() << " ".length());
		constants[31] = ((0x31 ^ 0x2e) << (" ".length() << " ".length())) ^ (0x45 ^ 0x24);
		constants[32] = (0xcf ^ 0xc0) << " ".length();
		constants[33] = (0x4b ^ 0x54);
		constants[34] = " ".length() << (((0xa4 ^ 0x85) << (" ".length() << " ".length())) ^ 14 + 127 - 92 + 80);
		constants[35] = ((0xaf ^ 0x8e) ^ (0x33 ^ 0x36) & ~(0x45 ^ 0x40));
		constants[36] = ((" ".length() << " ".length()) ^ (0x19 ^ 0x0a)) << " ".length();
		constants[37] = ((132 + 35 - 92 + 60) ^ (0x3c ^ 0x15) << (" ".length() << " ".length()));
		constants[38] = (0x6a ^ 0x63) << (" ".length() << " ".length());
		constants[39] = ("   ".length() << (0x59 ^ 0x5c)) ^ (0xc3 ^ 0x86);
		constants[40] = ((" ".length() << (0x24 ^ 0x23)) ^ 14 + 103 - 111 + 141) << " ".length();
		constants[41] = (0xc2 ^ 0x8b) ^ (0x7c ^ 0x4b) << " ".length();
		constants[42] = (0xc4 ^ 0xc1) << "   ".length();
		constants[43] = ((0x69 ^ 0x24) << " ".length()) ^ 155 + 27 - 70 + 67;
		constants[44] = ((26 + 107 - 64 + 102) ^ (0xe6 ^ 0xb9) << " ".length()) << " ".length();
		constants[45] = (0x5c ^ 0x77);
		constants[46] = (((0x75 ^ 0x38) << " ".length()) ^ 141 + 20 - 34 + 18) << (" ".length() << " ".length());
		constants[47] = " ".length() << ("   ".length() << " ".length()) ^ (0xfd ^ 0x90);
		constants[48] = (0xb5 ^ 0xa2) << " ".length();
		constants[49] = (0x95 ^ 0xba);
		constants[50] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[51] = (0x3b ^ 0x0a);
		constants[52] = (0xbd ^ 0xa4) << " ".length();
		constants[53] = (0x9f ^ 0xac);
		constants[54] = (0x35 ^ 0x38) << (" ".length() << " ".length());
		constants[55] = (0xa5 ^ 0x90);
		constants[56] = (0x61 ^ 0x7a) << " ".length();
		constants[57] = (0x13 ^ 0x24);
		constants[58] = ((0xae ^ 0xc5) ^ (((0xba ^ 0xa1) << (" ".length() << " ".length())))) << "   ".length();
		constants[59] = ((0x65 ^ 0x7a) ^ (0xb4 ^ 0xa7) << " ".length());
		constants[60] = (0x4a ^ 0x57) << " ".length();
		constants[61] = ((68 + 54 - 6 + 11) << " ".length()) ^ 62 + 70 - 57 + 122;
		constants[62] = (0x92 ^ 0x9d) << (" ".length() << " ".length());
		constants[63] = 0x1a ^ 0x15 ^ (0x97 ^ 0x8e) << " ".length();
		constants[64] = (0x83 ^ 0x9c) << " ".length();
		constants[65] = 0x8d ^ 0x9c ^ (0x5f ^ 0x48) << " ".length();
		constants[66] = " ".length() << ("   ".length() << " ".length());
		constants[67] = 0x64 ^ 0x25;
		constants[68] = (((0x92 ^ 0x83) << (" ".length() << " ".length())) ^ (0x1c ^ 0x79)) << " ".length();
		constants[69] = 0x48 ^ 0x79 ^ (0x40 ^ 0x79) << " ".length();
		constants[70] = (0xa6 ^ 0xb7) << (" ".length() << " ".length());
		constants[71] = ((150 + 46 - -4 + 19) ^ (0xd2 ^ 0x81) << " ".length());
		constants[72] = (0x3a ^ 0x6f ^ (0x9b ^ 0xa8) << " ".length()) << " ".length();
		constants[73] = 0x20 ^ 0x29 ^ (0x2a ^ 0x39) << (" ".length() << " ".length());
		constants[74] = (((0x2d ^ 0x56) << " ".length()) ^ 24 + 41 - -70 + 56) << " ".length();
		constants[75] = ((0x5c ^ 0x57) << " ".length()) + ((0x43 ^ 0x58) << " ".length()) - (0xa4 ^ 0x83) + ((0x11 ^ 0x18) << (" ".length() << (" ".length() << " ".length())));
		constants[76] = (((0x8f ^ 0x9c) << " ".length()) ^ (0x5f ^ 0x5a)) << " ".length();
		constants[77] = (((0x7d ^ 0x4c) << " ".length()) ^ (0x5d ^ 0x0a)) << " ".length();
		constants[78] = ((0x80 ^ 0xbb) << " ".length()) ^ (0x02 ^ 0x0f);
		constants[79] = 0x1c ^ 0x5b;
		constants[80] = (((0x2f ^ 0x06) << " ".length()) ^ (0x77 ^ 0x2c)) << "   ".length();
		constants[81] = 0xf6 ^ 0xbf;
		constants[82] = (0x66 ^ 0x43) << " ".length();
		constants[83] = 0x6a ^ 0x21;
		constants[84] = 107 + 126 - 106 + 44;
		constants[85] = (0xf9 ^ 0xae) << " ".length();
		constants[86] = (0x13 ^ 0x00) << (" ".length() << " ".length());
		constants[87] = 0xec ^ 0xa1;
		constants[88] = 186 + 59 - 168 + 162 ^ (0xb7 ^ 0xbc) << (" ".length() << (" ".length() << " ".length()));
		constants[89] = -" ".length();
		constants[90] = (((0xac ^ 0x95) << " ".length()) ^ (0xef ^ 0xba)) << " ".length();
		constants[91] = (67 + 15 - -29 + 84) ^ (0x05 ^ 0x26) << (" ".length() << " ".length());
		constants[92] = (0x92 ^ 0x97) << (" ".length() << (" ".length() << " ".length()));
		constants[93] = 0x5c ^ 0x0d;
		constants[94] = (0x26 ^ 0x0f) << " ".length();
		constants[95] = ((112 + 30 - 34 + 43) ^ (0x78 ^ 0x49) << (" ".length() << " ".length()));
		constants[96] = (((0xc1 ^ 0xc4) << (" ".length() << (" ".length() << " ".length()))) + ((0x1b ^ 0x08) << (" ".length() << " ".length())) - (0x02 ^ 0x61)) + ((0xea ^ 0xc1) << " ".length());
		constants[97] = (0x53 ^ 0x76) << (" ".length() << " ".length());
		constants[98] = 34 + 87 - -24 + 24;
		constants[99] = ((0x7e ^ 0x49) ^ (0x21 ^ 0x38) << (" ".length() << " ".length())) << " ".length();
		constants[100] = (0x29 ^ 0x3c) << (" ".length() << " ".length());
		constants[101] = (" ".length() ^ (0x4f ^ 0x5a) << (" ".length() << " ".length()));
		constants[102] = (((0x51 ^ 0x14) << " ".length()) ^ 16 + 137 - 1 + 9) << " ".length();
		constants[103] = (0x06 ^ 0x15) ^ (0xac ^ 0x9d) << " ".length();
		constants[104] = (130 + 34 - 140 + 121 ^ (0x7d ^ 0x28) << " ".length()) << " ".length();
		constants[105] = 0x45 ^ 0x12;
		constants[106] = (((0x3b ^ 0x6a) << " ".length()) ^ 49 + 40 - 2 + 82) << "   ".length();
		constants[107] = (0x5f ^ 0x06);
		constants[108] = (0x90 ^ 0xbd) << " ".length();
		constants[109] = 0xf4 ^ 0xaf;
		constants[110] = (((0x34 ^ 0x3b) ^ ("   ".length() << "   ".length())) << (" ".length() << " ".length()));
		constants[111] = (((0xa5 ^ 0xa0) << (" ".length() << " ".length())) ^ (0xd2 ^ 0x9b));
		constants[112] = (0x18 ^ 0x3f) << (" ".length() << " ".length());
		constants[113] = 115 + 53 - 116 + 99;
		constants[114] = (((0x8a ^ 0xa9) << " ".length()) ^ (0x65 ^ 0x4e)) << " ".length();
		constants[115] = (0x25 ^ 0x0a) << (" ".length() << " ".length());
		constants[116] = ~0x4200 & 0x4323;
		constants[117] = ("   ".length() ^ " ".length() << (0xa9 ^ 0xac)) << (" ".length() << " ".length());
		constants[118] = (((0x0c ^ 0x0b) ^ (0x0d ^ 0x08) << "   ".length()) << " ".length());
		constants[119] = ("   ".length() << (0x68 ^ 0x35 ^ (0x39 ^ 0x32) << "   ".length()));
		constants[120] = (166 + 5 - 68 + 114) ^ (0x45 ^ 0x52) << "   ".length();
		constants[121] = (0x91 ^ 0xa0) << " ".length();
		constants[122] = (0x35 ^ 0x56);
		constants[123] = (0x5f ^ 0x52) << "   ".length();
		constants[124] = ((142 + 115 - 174 + 140) ^ (0xd2 ^ 0xb1) << " ".length()) << (" ".length() << " ".length());
		constants[125] = 148 + 53 - 76 + 24;
		constants[126] = ((241 + 242 - 362 + 130) ^ ((0x50 ^ 0x1f) << " ".length()));
		constants[127] = ((0x54 ^ 0x7d) << " ".length()) ^ (0x7e ^ 0x4b);
		constants[128] = 0x4b ^ 0x22;
		constants[129] = 0x3b ^ 0x50;
		constants[130] = ("   ".length() << " ".length()) + ((0xce ^ 0x8f) << " ".length()) - (-(0x54 ^ 0x41)) + ((0x2e ^ 0x1f) << " ".length());
	}

	private static void initStrings() {
		strings = new String[constants[129]];
		strings[constants[1]] = decodeEntry("", "");
		strings[constants[0]] = decodeEntry("", "");
		strings[constants[3]] = decodeEntry("", "");
		strings[constants[4]] = decodeEntry("", "");
		strings[constants[5]] = decodeEntry("", "");
		strings[constants[6]] = decodeEntry("", "");
		strings[constants[7]] = decodeEntry("", "");
		strings[constants[8]] = decodeEntry("", "");
		strings[constants[9]] = decodeEntry("", "");
		strings[constants[10]] = decodeEntry("", "");
		strings[constants[11]] = decodeEntry("", "");
		strings[constants[12]] = decodeEntry("", "");
		strings[constants[2]] = decodeEntry("", "");
		strings[constants[13]] = decodeEntry("", "");
		strings[constants[14]] = decodeEntry("", "");
		strings[constants[15]] = decodeEntry("", "");
		strings[constants[16]] = decodeEntry("", "");
		strings[constants[17]] = decodeEntry("", "");
		strings[constants[18]] = decodeEntry("", "");
		strings[constants[19]] = decodeEntry("", "");
		strings[constants[20]] = decodeEntry("", "");
		strings[constants[21]] = decodeEntry("", "");
		strings[constants[22]] = decodeEntry("", "");
		strings[constants[25]] = decodeEntry("", "");
		strings[constants[26]] = decodeEntry("", "");
		strings[constants[27]] = decodeEntry("", "");
		strings[constants[28]] = decodeEntry("", "");
		strings[constants[29]] = decodeEntry("", "");
		strings[constants[30]] = decodeEntry("", "");
		strings[constants[31]] = decodeEntry("", "");
		strings[constants[32]] = decodeEntry("", "");
		strings[constants[33]] = decodeEntry("", "");
		strings[constants[34]] = decodeEntry("", "");
		strings[constants[35]] = decodeEntry("", "");
		strings[constants[36]] = decodeEntry("", "");
		strings[constants[37]] = decodeEntry("", "");
		strings[constants[38]] = decodeEntry("", "");
		strings[constants[39]] = decodeEntry("", "");
		strings[constants[40]] = decodeEntry("", "");
		strings[constants[41]] = decodeEntry("", "");
		strings[constants[42]] = decodeEntry("", "");
		strings[constants[43]] = decodeEntry("", "");
		strings[constants[44]] = decodeEntry("", "");
		strings[constants[45]] = decodeEntry("", "");
		strings[constants[46]] = decodeEntry("", "");
		strings[constants[47]] = decodeEntry("", "");
		strings[constants[48]] = decodeEntry("", "");
		strings[constants[49]] = decodeEntry("", "");
		strings[constants[50]] = decodeEntry("", "");
		strings[constants[51]] = decodeEntry("", "");
		strings[constants[52]] = decodeEntry("", "");
		strings[constants[53]] = decodeEntry("", "");
		strings[constants[54]] = decodeEntry("", "");
		strings[constants[55]] = decodeEntry("", "");
		strings[constants[56]] = decodeEntry("", "");
		strings[constants[57]] = decodeEntry("", "");
		strings[constants[58]] = decodeEntry("", "");
		strings[constants[59]] = decodeEntry("", "");
		strings[constants[60]] = decodeEntry("", "");
		strings[constants[61]] = decodeEntry("", "");
		strings[constants[62]] = decodeEntry("", "");
		strings[constants[63]] = decodeEntry("", "");
		strings[constants[64]] = decodeEntry("", "");
		strings[constants[65]] = decodeEntry("", "");
		strings[constants[66]] = decodeEntry("", "");
		strings[constants[67]] = decodeEntry("", "");
		strings[constants[68]] = decodeEntry("", "");
		strings[constants[69]] = decodeEntry("", "");
		strings[constants[70]] = decodeEntry("", "");
		strings[constants[73]] = decodeEntry("", "");
		strings[constants[76]] = decodeEntry("", "");
		strings[constants[79]] = decodeEntry("", "");
		strings[constants[80]] = decodeEntry("", "");
		strings[constants[81]] = decodeEntry("", "");
		strings[constants[82]] = decodeEntry("", "");
		strings[constants[83]] = decodeEntry("", "");
		strings[constants[86]] = decodeEntry("", "");
		strings[constants[87]] = decodeEntry("", "");
		strings[constants[90]] = decodeEntry("", "");
		strings[constants[91]] = decodeEntry("", "");
		strings[constants[92]] = decodeEntry("", "");
		strings[constants[93]] = decodeEntry("", "");
		strings[constants[94]] = decodeEntry("", "");
		strings[constants[95]] = decodeEntry("", "");
		strings[constants[100]] = decodeEntry("", "");
		strings[constants[101]] = decodeEntry("", "");
		strings[constants[102]] = decodeEntry("", "");
		strings[constants[105]] = decodeEntry("", "");
		strings[constants[106]] = decodeEntry("", "");
		strings[constants[107]] = decodeEntry("", "");
		strings[constants[108]] = decodeEntry("", "");
		strings[constants[109]] = decodeEntry("", "");
		strings[constants[110]] = decodeEntry("", "");
		strings[constants[111]] = decodeEntry("", "");
		strings[constants[118]] = decodeEntry("", "");
		strings[constants[88]] = decodeEntry("", "");
		strings[constants[119]] = decodeEntry("", "");
		strings[constants[120]] = decodeEntry("", "");
		strings[constants[121]] = decodeEntry("", "");
		strings[constants[122]] = decodeEntry("", "");
		strings[constants[124]] = decodeEntry("", "");
		strings[constants[126]] = decodeEntry("", "");
		strings[constants[72]] = decodeEntry("", "");
		strings[constants[127]] = decodeEntry("", "");
		strings[constants[123]] = decodeEntry("", "");
		strings[constants[128]] = decodeEntry("", "");
		strings[constants[77]] = decodeEntry("", "");
	}

	/**
	 * Turns the 1 or 0 that callers build with ?: back into a boolean; any non-zero int counts as
	 * true.
	 */
	private static boolean isNonZero(int a) { return (a != 0); }
}
