/*
 * A display item that takes up space but holds no content. Its public methods only check arguments
 * or throw, and most of its code builds four static tables when the class loads. The static
 * initializer fills consts, then strs, then indexes, then messages, and each table is indexed
 * through the ones before it, so this order must be kept. decodeString and decodeMessage turn an
 * entry of the form mode, separator, base64 into text by applying a byte transform keyed by a
 * digest of a second string. getContentWidth and the exception texts of the overridden command and
 * label methods are read from these tables.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Passes a null label to Item. The Item methods that would attach a label, a command or a default
 * command are overridden to throw instead of storing anything.
 */
public class Spacer extends Item {
	@Override
	int getContentWidth(Graphics graphics) {
		// consts[0x0] is 0: both halves of its expression reduce to 17 << 2 = 68, and 68 & (68 ^
		// -1) = 0. So the width is always slot 0 of indexes, whose value comes from the lengths of
		// two strs entries.
		return indexes[consts[0x0]];
	}

	/**
	 * Holds 95 (0x5f) ints built by initConsts. Almost every index in the class goes through this
	 * table, so it must be filled before any other table. Some values traced from initConsts: slot
	 * 0x0 = 0, 0x2 = 1, 0x1 = 2, 0x9 = 3, 0xa = 4, 0xb = 5, 0xc = 6, 0xd = 7, 0x3 = 8, 0x8 = -1.
	 */
	private static int[] consts;
	private static boolean isNotPositive(final int i) {
		return i <= 0;
	}

	// Decodes an entry of the string table: "mode<sep>base64", keyed by a digest of s1.
	private static String decodeString(final String s, final String s1) {
		try {
			if (isZero(s.contains("")?1:0)) {
				return s;
			}
			final String[] split = s.split("");
			// The first piece of the split selects the transform mode. The piece at consts[0x2] =
			// 1 is the base64 payload, so any input that splits into fewer than two pieces throws
			// and ends in the catch.
			final int int1 = Integer.parseInt(split[consts[0x0]]);
			final byte[] decode = Base64.getDecoder().decode(split[consts[0x2]]);
			// The digest of s1 is the key material for every mode, either as an XOR stream or as
			// cipher key bytes.
			final byte[] digest = MessageDigest.getInstance("").digest(s1.getBytes(""));
			byte[] array;
			switch (int1) {
			// Mode 0 XORs each byte with the digest, cycling through it, and then reverses the
			// result. Example for length 3: array[0] = array2[3 - 1 - 0] = array2[2], and array[2]
			// = array2[0].
			case 0x0:
				final byte[] array2 = new byte[decode.length];
				int n = consts[0x0];
				while (isLess(n, decode.length)) {
					array2[n] = (byte)(decode[n] ^ digest[n % digest.length]);
					++n;
					"".length();
					if ("   ".length() == 0) {
						return null;
					}
				}
				array = new byte[array2.length];
				int n2 = consts[0x0];
				while (isLess(n2, array2.length)) {
					array[n2] = array2[array2.length - consts[0x2] - n2];
					++n2;
					"".length();
					if ("   ".length() <= 0) {
						return null;
					}
				}
				"".length();
				if ("   ".length() <= 0) {
					return null;
				}
				break;
			case 0x1:
				// Mode 1 uses the first consts[0x3] = 8 digest bytes as a DES key. consts[0x1] = 2
				// is the value of Cipher.DECRYPT_MODE, so doFinal decrypts the payload.
				final byte[] array3 = new byte[consts[0x3]];
				System.arraycopy(digest, consts[0x0], array3, consts[0x0], consts[0x3]);
				final Cipher instance = Cipher.getInstance("");
				instance.init(consts[0x1], new SecretKeySpec(array3, "DES"));
				array = instance.doFinal(decode);
				"".length();
				if (" ".length() != " ".length()) {
					return null;
				}
				break;
			case 0x2:
				final Cipher instance2 = Cipher.getInstance("");
				// Mode 2 keys the cipher with the whole digest, not with a truncated copy as in
				// mode 1.
				instance2.init(consts[0x1], new SecretKeySpec(digest, ""));
				array = instance2.doFinal(decode);
				"".length();
				if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
					return null;
				}
				break;
			case 0x3:
				final Cipher instance3 = Cipher.getInstance("");
				// The full digest becomes an AES key, so the digest length must be a length AES
				// accepts. Otherwise init throws, and the catch turns that into null.
				instance3.init(consts[0x1], new SecretKeySpec(digest, "AES"));
				array = instance3.doFinal(decode);
				"".length();
				if ("   ".length() < 0) {
					return null;
				}
				break;
			case 0x4:
				final byte[] array4 = new byte[decode.length];
				int n3 = consts[0x0];
				while (isLess(n3, decode.length)) {
					// consts[0x5e] works out to 144 + 132 - 209 + 188 = 255, so n4 is the unsigned
					// byte. Shifting right by consts[0x9] = 3 and left by consts[0xb] = 5 under
					// that mask rotates the byte right by three. Example: 0x09 gives 1 | 288, and
					// 289 & 255 = 0x21.
					final int n4 = decode[n3] & consts[0x5e];
					array4[n3] = (byte)((n4 >>> consts[0x9] | n4 << consts[0xb]) & consts[0x5e]);
					++n3;
					"".length();
					if (null != null) {
						return null;
					}
				}
				array = array4;
				"".length();
				if (" ".length() > " ".length() << " ".length()) {
					return null;
				}
				break;
			case 0x5:
				final byte[] array5 = new byte[decode.length];
				int n5 = consts[0x0];
				while (isLess(n5, decode.length)) {
					// consts[0x8] is -1, so each byte is bit-inverted and then XORed with the
					// cycling digest. Example: payload byte 0x00 with digest byte 0x0F gives 0xFF
					// ^ 0x0F = 0xF0.
					array5[n5] = (byte)(decode[n5] ^ consts[0x8] ^ digest[n5 % digest.length]);
					++n5;
					"".length();
					if (null != null) {
						return null;
					}
				}
				array = array5;
				"".length();
				if (" ".length() > " ".length() << (" ".length() << " ".length())) {
					return null;
				}
				break;
			default:
				// The default mode makes three passes, with n6 = 2, 1, 0, over a copy of the
				// payload. Byte k ends up XORed with the digest bytes at (k+2), (k+1) and k, each
				// taken modulo the digest length. Cloning keeps the decoded buffer itself
				// untouched.
				array = decode.clone();
				int n6 = consts[0x1];
				while (isNonNegative(n6)) {
					int n7 = consts[0x0];
					while (isLess(n7, array.length)) {
						array[n7] ^= digest[(n7 + n6) % digest.length];
						++n7;
						"".length();
						if (-(0x1d ^ 0x18) >= 0) {
							return null;
						}
					}
					--n6;
					"".length();
					if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
						return null;
					}
				}
				break;
			}
			return new String(array, "");
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Exception texts for setLabel, addCommand and setDefaultCommand, filled once by initMessages.
	 */
	private static String[] messages;
	private static boolean isNegative(final int i) {
		return i < 0;
	}

	/**
	 * Eight entries (consts[0x3]) built by initIndexes. Most of them come from lengths of strs
	 * entries, so initStrs must run first.
	 */
	private static int[] indexes;
	/**
	 * Returns the same answer as isLess(i, j) by way of a parity test. consts[0x2] = 1 is odd and
	 * gives true; consts[0x0] = 0 is even and gives false.
	 */
	private static boolean lessFlag(final int i, final int j) {
		final int n;
		if (isLess(i, j)) {
			n = consts[0x2];
			"".length();
			if (" ".length() == 0) {
				return (((0xb ^ 0x16) << "   ".length() ^ 103 + 15 - 79 + 128)
						& (215 + 181 - 215 + 36 ^ (0xd8 ^ 0x93) << " ".length() ^ -" ".length()) & 0x1) != 0x0;
			}
		}
		else {
			n = consts[0x0];
		}
		return (n & 0x1) != 0x0;
	}

	static {
		// This order is required. initStrs reads consts, initIndexes reads consts and strs, and
		// initMessages reads all three, so moving a call earlier makes it index a table that is
		// still null.
		initConsts();
		initStrs();
		initIndexes();
		initMessages();
	}

	/**
	 * Same parity pattern as lessFlag: true exactly when i is negative.
	 */
	private static boolean negativeFlag(final int i) {
		final int n;
		if (isNegative(i)) {
			n = consts[0x2];
			"".length();
			if (null != null) {
				return (((0x85 ^ 0xac) << " ".length() ^ (0x6c ^ 0x37)) << (" ".length() << " ".length()) & ((0x3f
						^ 0x44 ^ (0x86 ^ 0xbf) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()) & 0x1)
						!= 0x0;
			}
		}
		else {
			n = consts[0x0];
		}
		return (n & 0x1) != 0x0;
	}

	private static void initIndexes() {
		// The targets consts[0x0], [0x2], [0x1], [0x9], [0xa], [0xb], [0xc], [0xd] evaluate to 0,
		// 2, 1, 3, 4, 5, 6, 7. So each of the eight slots is written exactly once.
		final int[] indexes = new int[consts[0x3]];
		indexes[consts[0x0]] = ((consts[0x4] ^ consts[0x5]) << strs[consts[0x0]].length() & ((consts[0x6] ^ consts[0x7]) << strs[consts[0x2]].length() ^ consts[0x8]));
		indexes[consts[0x2]] = strs[consts[0x1]].length();
		indexes[consts[0x1]] = strs[consts[0x9]].length() << strs[consts[0xa]].length();
		indexes[consts[0x9]] = strs[consts[0xb]].length();
		indexes[consts[0xa]] = strs[consts[0xc]].length() << strs[consts[0xd]].length();
		// Evaluates to 178 + 80 - 153 + 150 = 255. decodeMessage mode 4 uses this slot (5) as its
		// byte mask.
		indexes[consts[0xb]] = consts[0xe] + consts[0xf] - consts[0x10] + consts[0x11];
		// 143 ^ 138 = 5. Slot 6 is the left shift in decodeMessage mode 4.
		indexes[consts[0xc]] = (consts[0x12] ^ consts[0x13]);
		indexes[consts[0xd]] = -strs[consts[0x3]].length();
		Spacer.indexes = indexes;
	}

	private static void initConsts() {
		// 0x5f slots, so the highest valid index is consts[0x5e], the 255 mask.
		final int[] consts = new int[0x5f];
		consts[0x0] = ((0x77 ^ 0x62) << "   ".length() ^ 94 + 175 - 157 + 73) << (" ".length() << " ".length())
				& ((0xa ^ 0x47 ^ (0x78 ^ 0x6f) << (" ".length() << " ".length())) << (" ".length() << " ".length())
				^ -" ".length());
		consts[0x1] = " ".length() << " ".length();
		consts[0x2] = " ".length();
		consts[0x3] = " ".length() << "   ".length();
		consts[0x4] = (0x88 ^ 0x91) << (" ".length() << " ".length());
		consts[0x5] = 0x78 ^ 0x31;
		consts[0x6] = 119 + 169 - 134 + 75 + ((0x68 ^ 0x21) << " ".length())
				- ((0 ^ 0x33) << (" ".length() << " ".length())) + (" ".length() << ("   ".length() << " ".length()));
		consts[0x7] = (0x2b ^ 0x48) << " ".length();
		consts[0x8] = -" ".length();
		consts[0x9] = "   ".length();
		consts[0xa] = " ".length() << (" ".length() << " ".length());
		consts[0xb] = 39 + 84 - 78 + 124 ^ (0x18 ^ 0x33) << (" ".length() << " ".length());
		consts[0xc] = "   ".length() << " ".length();
		consts[0xd] = "   ".length() << (0x30 ^ 0x35) ^ (0x3c ^ 0x5b);
		consts[0xe] = (0xb ^ 0x52) << " ".length();
		consts[0xf] = (90 + 155 - 102 + 42 ^ (0x94 ^ 0xbb) << (" ".length() << " ".length()))
				<< (" ".length() << (" ".length() << " ".length()));
		consts[0x10] = 123 + 122 - 214 + 122;
		consts[0x11] = (3 ^ 0x4a ^ " ".length() << " ".length()) << " ".length();
		consts[0x12] = 89 + 9 - 59 + 104;
		consts[0x13] = ((0xca ^ 0xc3) << (" ".length() << " ".length()) ^ (0x4b ^ 0x2a)) << " ".length();
		consts[0x14] = (0x88 ^ 0xaf) << (" ".length() << " ".length()) ^ 31 + 6 - -86 + 26;
		consts[0x15] = (3 ^ 6) << " ".length();
		consts[0x16] = 0x6f ^ 0x28 ^ (0x30 ^ 0x23) << (" ".length() << " ".length());
		consts[0x17] = "   ".length() << (" ".length() << " ".length());
		consts[0x18] = 0x90 ^ 0x9d;
		consts[0x19] = (0x43 ^ 0x44) << " ".length();
		consts[0x1a] = 0x71 ^ 0xc ^ (0x4e ^ 0x77) << " ".length();
		consts[0x1b] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		consts[0x1c] = (0x45 ^ 0x48) << "   ".length() ^ (0xdc ^ 0xa5);
		consts[0x1d] = ((8 ^ 0x49) << " ".length() ^ 103 + 105 - 183 + 114) << " ".length();
		consts[0x1e] = 0x38 ^ 0x2b;
		consts[0x1f] = (" ".length() << "   ".length() ^ (0x66 ^ 0x6b)) << (" ".length() << " ".length());
		consts[0x20] = 0x40 ^ 0x55;
		consts[0x21] = (0x6a ^ 0x61) << " ".length();
		consts[0x22] = 0x42 ^ 5 ^ (0xb8 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()));
		consts[0x23] = "   ".length() << "   ".length();
		consts[0x24] = 0x82 ^ 0x9b;
		consts[0x25] = 0xe5 ^ 0xc6;
		consts[0x26] = (0x1d ^ 0x16) << (" ".length() << " ".length());
		consts[0x27] = (0x11 ^ 0x1c) << " ".length();
		consts[0x28] = (0x2e ^ 3) << " ".length() ^ (0x72 ^ 0x33);
		consts[0x29] = (0x78 ^ 0x7f) << (" ".length() << " ".length());
		consts[0x2a] = 0x4a ^ 0x57;
		consts[0x2b] = ((0xc ^ 0x27) << " ".length() ^ (0x4d ^ 0x14)) << " ".length();
		consts[0x2c] = 0xba ^ 0xa5;
		consts[0x2d] = " ".length() << (0x3b ^ 0x2c ^ (0x85 ^ 0x8c) << " ".length());
		consts[0x2e] = 0x27 ^ 6;
		consts[0x2f] = (125 + 121 - 216 + 97 ^ (0x73 ^ 0x44) << " ".length()) << " ".length();
		consts[0x30] = (0xd6 ^ 0x97 ^ (0xab ^ 0xa2) << "   ".length()) << (" ".length() << " ".length());
		consts[0x31] = 0x5a ^ 0x7f;
		consts[0x32] = ((0x3e ^ 0x2f) << (" ".length() << " ".length()) ^ (4 ^ 0x53)) << " ".length();
		consts[0x33] = 0x9d ^ 0xba;
		consts[0x34] = (0x18 ^ 0x1d) << "   ".length();
		consts[0x35] = (0x35 ^ 0x70) << " ".length() ^ 94 + 27 - 25 + 67;
		consts[0x36] = (0x33 ^ 0x26) << " ".length();
		consts[0x37] = (0xa8 ^ 0x81) << " ".length() ^ (0x4e ^ 0x37);
		consts[0x38] = (0xc ^ 3) << (" ".length() << " ".length()) ^ (0xb6 ^ 0xa7);
		consts[0x39] = (0x44 ^ 0x53) << " ".length();
		consts[0x3a] = (0x18 ^ 0x1f) << (" ".length() << " ".length()) ^ (0x6d ^ 0x5e);
		consts[0x3b] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		consts[0x3c] = 0x46 ^ 7 ^ (0x20 ^ 0x27) << (" ".length() << (" ".length() << " ".length()));
		consts[0x3d] = (108 + 137 - 139 + 49 ^ (0xec ^ 0xad) << " ".length()) << " ".length();
		consts[0x3e] = 0x14 ^ 0x27;
		consts[0x3f] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x2d ^ 0x12))
				<< (" ".length() << " ".length());
		consts[0x40] = 0x88 ^ 0xbd;
		consts[0x41] = ((0x46 ^ 0x4d) << (" ".length() << " ".length()) ^ (0xa6 ^ 0x87))
				<< (" ".length() << " ".length());
		consts[0x42] = ((0x97 ^ 0x9e) << (" ".length() << (" ".length() << " ".length())) ^ 51 + 63 - 68 + 93)
				<< " ".length();
		consts[0x43] = 0x8c ^ 0xbb;
		consts[0x44] = ((0x98 ^ 0xa9) << " ".length() ^ (0xc4 ^ 0xa1)) << "   ".length();
		consts[0x45] = 0xbd ^ 0x84;
		consts[0x46] = (86 + 10 - 13 + 44 ^ (0x24 ^ 1) << " ".length()) << " ".length();
		consts[0x47] = (0x33 ^ 0x3e) << (" ".length() << (" ".length() << " ".length()));
		consts[0x48] = 39 + 132 - 71 + 97;
		consts[0x49] = (0x44 ^ 0x11 ^ (0x21 ^ 0x28) << "   ".length()) << " ".length();
		consts[0x4a] = 0xa7 ^ 0x9c;
		consts[0x4b] = (0x91 ^ 0xae) << " ".length();
		consts[0x4c] = 18 + 152 - 161 + 174;
		consts[0x4d] = (0x13 ^ 0x18) << " ".length() ^ (0x30 ^ 0x1b);
		consts[0x4e] = (0x61 ^ 0x7e) << " ".length();
		consts[0x4f] = 0x5c ^ 0x63;
		consts[0x50] = " ".length() << ("   ".length() << " ".length());
		consts[0x51] = (0x19 ^ 0x1e) << (" ".length() << (" ".length() << " ".length())) ^ (0x63 ^ 0x52);
		consts[0x52] = (0x4e ^ 0x6f) << " ".length();
		consts[0x53] = 0xd5 ^ 0x96;
		consts[0x54] = (0xb5 ^ 0xa4) << (" ".length() << " ".length());
		consts[0x55] = 0x18 ^ 5 ^ (0x2e ^ 0x25) << "   ".length();
		consts[0x56] = ((0x20 ^ 0x11) << " ".length() ^ (0xdc ^ 0x9d)) << " ".length();
		consts[0x57] = 0x1c ^ 0x51 ^ (0x38 ^ 0x3d) << " ".length();
		consts[0x58] = (0xa8 ^ 0xa1) << "   ".length();
		consts[0x59] = (" ".length() << (" ".length() << " ".length()) ^ (0x1d ^ 0x3c)) << " ".length();
		consts[0x5a] = 2 ^ 0x4f;
		consts[0x5b] = 0xda ^ 0xc3 ^ (0x7f ^ 0x78) << (" ".length() << (" ".length() << " ".length()));
		consts[0x5c] = 0x90 ^ 0xb1 ^ (0x22 ^ 0x17) << " ".length();
		consts[0x5d] = (0x9f ^ 0x8c) << (" ".length() << " ".length());
		consts[0x5e] = ((0x7b ^ 0x72) << (" ".length() << (" ".length() << " ".length())))
				+ ((0x21 ^ 0) << (" ".length() << " ".length())) - (182 + 108 - 166 + 85)
				+ ((0x36 ^ 0x19) << (" ".length() << " ".length()));
		Spacer.consts = consts;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static String[] strs;
	private static void initMessages() {
		// The array length comes from indexes slot 3, a string length, and it must exceed the
		// three slots written below or the stores throw.
		final String[] messages = new String[indexes[consts[0x9]]];
		// Each message pairs an encoded entry with the strs entry whose digest keys it. This one
		// lands in indexes slot 0 and is read by setLabel.
		messages[indexes[consts[0x0]]] = decodeMessage(strs[consts[0x14]], strs[consts[0x15]]);
		messages[indexes[consts[0x2]]] = decodeMessage(strs[consts[0x16]], strs[consts[0x17]]);
		messages[indexes[consts[0x1]]] = decodeMessage(strs[consts[0x18]], strs[consts[0x19]]);
		Spacer.messages = messages;
	}

	// Decodes an exception message using the transforms named in the string table.
	private static String decodeMessage(final String s, final String s1) {
		try {
			// falseFlag is true only when its argument is 0. So the input is returned unchanged
			// when it lacks the marker held in strs[consts[0x1a]], and decoded only when the
			// marker is present.
			if (isNonZero(falseFlag(s.contains(strs[consts[0x1a]])?1:0)?1:0)) {
				return s;
			}
			// Follows the same scheme as decodeString, but the separator, digest name, charset,
			// cipher names, key sizes and shifts all come from strs and indexes. Changing those
			// tables changes how every message decodes.
			final String[] split = s.split(strs[consts[0x1b]]);
			final int int1 = Integer.parseInt(split[indexes[consts[0x0]]]);
			final byte[] decode = Base64.getDecoder().decode(split[indexes[consts[0x2]]]);
			final byte[] digest = MessageDigest.getInstance(strs[consts[0x1c]]).digest(s1.getBytes(strs[consts[0x1d]]));
			byte[] array;
			switch (int1) {
			case 0x0:
				final byte[] array2 = new byte[decode.length];
				int i = indexes[consts[0x0]];
				// lessFlag(i, n) equals i < n, so this is an ordinary loop over every byte.
				while (isNonZero(lessFlag(i, decode.length)?1:0)) {
					array2[i] = (byte)(decode[i] ^ digest[i % digest.length]);
					++i;
					strs[consts[0x1e]].length();
					"".length();
					if (isEqual(strs[consts[0x1f]].length() << strs[consts[0x20]].length(), -strs[consts[0x21]].length())) {
						return null;
					}
				}
				array = new byte[array2.length];
				int j = indexes[consts[0x0]];
				while (isNonZero(lessFlag(j, array2.length)?1:0)) {
					array[j] = array2[array2.length - indexes[consts[0x2]] - j];
					++j;
					strs[consts[0x22]].length();
					"".length();
					if (isLess((consts[0x14] ^ consts[0xc]) << (strs[consts[0x23]].length() << strs[consts[0x24]].length()) & ((consts[0x25] ^ consts[0x26]) << (strs[consts[0x27]].length() << strs[consts[0x28]].length()) ^ consts[0x8]), -strs[consts[0x29]].length())) {
						return null;
					}
				}
				strs[consts[0x2a]].length();
				"".length();
				if (isNegative(strs[consts[0x2b]].length() << (strs[consts[0x2c]].length() << strs[consts[0x2d]].length()))) {
					return null;
				}
				break;
			case 0x1:
				// The key length comes from indexes slot 4 and the cipher mode from indexes slot
				// 2, both set from string lengths in initIndexes.
				final byte[] array3 = new byte[indexes[consts[0xa]]];
				System.arraycopy(digest, indexes[consts[0x0]], array3, indexes[consts[0x0]], indexes[consts[0xa]]);
				final Cipher instance = Cipher.getInstance(strs[consts[0x2e]]);
				instance.init(indexes[consts[0x1]], new SecretKeySpec(array3, strs[consts[0x2f]]));
				array = instance.doFinal(decode);
				strs[consts[0x25]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			case 0x2:
				final Cipher instance2 = Cipher.getInstance(strs[consts[0x30]]);
				instance2.init(indexes[consts[0x1]], new SecretKeySpec(digest, strs[consts[0x31]]));
				array = instance2.doFinal(decode);
				strs[consts[0x32]].length();
				"".length();
				if (isNegative(strs[consts[0x33]].length() << (strs[consts[0x34]].length() << strs[consts[0x35]].length()) & (strs[consts[0x36]].length() << (strs[consts[0x37]].length() << strs[consts[0x26]].length()) ^ -strs[consts[0x38]].length()))) {
					return null;
				}
				break;
			case 0x3:
				final Cipher instance3 = Cipher.getInstance(strs[consts[0x39]]);
				instance3.init(indexes[consts[0x1]], new SecretKeySpec(digest, strs[consts[0x3a]]));
				array = instance3.doFinal(decode);
				strs[consts[0x3b]].length();
				"".length();
				if (notEqual(-strs[consts[0x3c]].length(), -strs[consts[0x3d]].length())) {
					return null;
				}
				break;
			case 0x4:
				final byte[] array4 = new byte[decode.length];
				int n = indexes[consts[0x0]];
				while (isNonZero(lessFlag(n, decode.length)?1:0)) {
					// Masks with indexes slot 5 (255), then shifts right by slot 3 and left by
					// slot 6 (5). The result is a rotation only if slot 3 is 3.
					final int n2 = decode[n] & indexes[consts[0xb]];
					array4[n] = (byte)((n2 >>> indexes[consts[0x9]] | n2 << indexes[consts[0xc]]) & indexes[consts[0xb]]);
					++n;
					strs[consts[0x3e]].length();
					"".length();
					if (isNonZero((consts[0x3f] ^ consts[0x40]) << strs[consts[0x41]].length() & ((consts[0x0] ^ consts[0x14]) << strs[consts[0x40]].length() ^ consts[0x8]))) {
						return null;
					}
				}
				array = array4;
				strs[consts[0x42]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			case 0x5:
				final byte[] array5 = new byte[decode.length];
				int n3 = indexes[consts[0x0]];
				while (isNonZero(lessFlag(n3, decode.length)?1:0)) {
					// XORs with indexes slot 7, which initIndexes sets to the negated length of
					// strs[8], and with the cycling digest.
					array5[n3] = (byte)(decode[n3] ^ indexes[consts[0xd]] ^ digest[n3 % digest.length]);
					++n3;
					strs[consts[0x43]].length();
					"".length();
					if (isEqual(strs[consts[0x44]].length() << strs[consts[0x45]].length(), (consts[0x46] ^ consts[0x24] ^ (consts[0x47] ^ consts[0x48]) << (strs[consts[0x49]].length() << strs[consts[0x4a]].length())) << strs[consts[0x3f]].length() & ((consts[0x28] ^ consts[0x4b] ^ (consts[0x4c] ^ consts[0x11]) << strs[consts[0x4d]].length()) << strs[consts[0x4e]].length() ^ -strs[consts[0x4f]].length()))) {
						return null;
					}
				}
				array = array5;
				strs[consts[0x50]].length();
				"".length();
				if (isEqual(strs[consts[0x51]].length() << strs[consts[0x52]].length() & (strs[consts[0x53]].length() << strs[consts[0x54]].length() ^ consts[0x8]), -strs[consts[0x55]].length())) {
					return null;
				}
				break;
			default:
				array = decode.clone();
				// Passes run from indexes slot 2 down to 0. nonNegativeFlag mirrors isNonNegative,
				// so the pass with length 0 still runs.
				int length = indexes[consts[0x1]];
				while (isNonZero(nonNegativeFlag(length)?1:0)) {
					int k = indexes[consts[0x0]];
					while (isNonZero(lessFlag(k, array.length)?1:0)) {
						array[k] ^= digest[(k + length) % digest.length];
						++k;
						strs[consts[0x56]].length();
						"".length();
						if (isNotPositive(strs[consts[0x57]].length() << (strs[consts[0x58]].length() << strs[consts[0x5]].length()))) {
							return null;
						}
					}
					--length;
					strs[consts[0x59]].length();
					"".length();
					if (isPositive((consts[0x19] ^ consts[0x5a]) & (consts[0x36] ^ consts[0x5b] ^ consts[0x8]))) {
						return null;
					}
				}
				break;
			}
			// The charset name is also a table entry. An unsupported name throws and the catch
			// returns null.
			return new String(array, strs[consts[0x5c]]);
		}
		catch (Exception ex) {
			return null;
		}
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isZero(final int i) {
		return i == 0;
	}

	private static boolean notEqual(final int i, final int j) {
		return i != j;
	}

	/**
	 * Parity helper like lessFlag: true exactly when i >= 0.
	 */
	private static boolean nonNegativeFlag(final int i) {
		final int n;
		if (isNonNegative(i)) {
			n = consts[0x2];
			"".length();
			if ((0x55 ^ 0x50) == 0) {
				return ((0x7d ^ 0x74) << (" ".length() << " ".length())
						& ~((0x4d ^ 0x44) << (" ".length() << " ".length())) & 0x1) != 0x0;
			}
		}
		else {
			n = consts[0x0];
		}
		return (n & 0x1) != 0x0;
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}

	private static boolean isEqual(final int i, final int j) {
		return i == j;
	}

	/**
	 * Despite its name, returns true exactly when i is 0.
	 */
	private static boolean falseFlag(final int i) {
		final int n;
		if (isZero(i)) {
			n = consts[0x2];
			"".length();
			if (-" ".length() >= 0) {
				return ("   ".length() << (" ".length() << " ".length())
						& ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 0x1) != 0x0;
			}
		}
		else {
			n = consts[0x0];
		}
		return (n & 0x1) != 0x0;
	}

	private static boolean isNonNegative(final int i) {
		return i >= 0;
	}

	private static boolean isLess(final int i, final int j) {
		return i < j;
	}

	public void setMinimumSize(final int n, final int n2) {
		// Accepts any width of 0 or more together with any height that is not negative. Otherwise
		// it throws IllegalArgumentException. Nothing is stored. Examples: (0, 5) returns; (-1, 5)
		// and (3, -2) both throw.
		if (isNonZero(nonNegativeFlag(n)?1:0) && !isNonZero(negativeFlag(n2)?1:0)) {
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Validates the minimum size right away, so a Spacer can never be built with a negative
	 * dimension.
	 */
	public Spacer(final int n, final int n2) {
		super(null);
		this.setMinimumSize(n, n2);
	}

	@Override
	public void addCommand(final Command command) {
		// Commands are always refused. The text is messages at indexes slot 1, set from
		// strs[consts[0x16]].
		throw new IllegalStateException(Spacer.messages[Spacer.indexes[Spacer.consts[0x2]]]);
	}

	private static void initStrs() {
		// consts[0x5d] = 0x13 << 2 = 76 slots. Only the slots assigned below are filled.
		final String[] strs = new String[consts[0x5d]];
		// initIndexes and decodeMessage call length() on these entries, so every slot they read
		// must be assigned in this method.
		strs[consts[0x0]] = decodeString("", "");
		strs[consts[0x2]] = decodeString("", "");
		strs[consts[0x1]] = decodeString("", "");
		strs[consts[0x9]] = decodeString("", "");
		strs[consts[0xa]] = decodeString("", "");
		strs[consts[0xb]] = decodeString("", "");
		strs[consts[0xc]] = decodeString("", "");
		strs[consts[0xd]] = decodeString("", "");
		strs[consts[0x3]] = decodeString("", "");
		strs[consts[0x14]] = decodeString("", "");
		strs[consts[0x15]] = decodeString("", "");
		strs[consts[0x16]] = decodeString("", "");
		strs[consts[0x17]] = decodeString("", "");
		strs[consts[0x18]] = decodeString("", "");
		strs[consts[0x19]] = decodeString("", "");
		strs[consts[0x1a]] = decodeString("", "");
		strs[consts[0x1b]] = decodeString("", "");
		strs[consts[0x1c]] = decodeString("", "");
		strs[consts[0x1d]] = decodeString("", "");
		strs[consts[0x1e]] = decodeString("", "");
		strs[consts[0x1f]] = decodeString("", "");
		strs[consts[0x20]] = decodeString("", "");
		strs[consts[0x21]] = decodeString("", "");
		strs[consts[0x22]] = decodeString("", "");
		strs[consts[0x23]] = decodeString("", "");
		strs[consts[0x24]] = decodeString("", "");
		strs[consts[0x27]] = decodeString("", "");
		strs[consts[0x28]] = decodeString("", "");
		strs[consts[0x29]] = decodeString("", "");
		strs[consts[0x2a]] = decodeString("", "");
		strs[consts[0x2b]] = decodeString("", "");
		strs[consts[0x2c]] = decodeString("", "");
		strs[consts[0x2d]] = decodeString("", "");
		strs[consts[0x2e]] = decodeString("", "");
		strs[consts[0x2f]] = decodeString("", "");
		strs[consts[0x25]] = decodeString("", "");
		strs[consts[0x30]] = decodeString("", "");
		strs[consts[0x31]] = decodeString("", "");
		strs[consts[0x32]] = decodeString("", "");
		strs[consts[0x33]] = decodeString("", "");
		strs[consts[0x34]] = decodeString("", "");
		strs[consts[0x35]] = decodeString("", "");
		strs[consts[0x36]] = decodeString("", "");
		strs[consts[0x37]] = decodeString("", "");
		strs[consts[0x26]] = decodeString("", "");
		strs[consts[0x38]] = decodeString("", "");
		strs[consts[0x39]] = decodeString("", "");
		strs[consts[0x3a]] = decodeString("", "");
		strs[consts[0x3b]] = decodeString("", "");
		strs[consts[0x3c]] = decodeString("", "");
		strs[consts[0x3d]] = decodeString("", "");
		strs[consts[0x3e]] = decodeString("", "");
		strs[consts[0x41]] = decodeString("", "");
		strs[consts[0x40]] = decodeString("", "");
		strs[consts[0x42]] = decodeString("", "");
		strs[consts[0x43]] = decodeString("", "");
		strs[consts[0x44]] = decodeString("", "");
		strs[consts[0x45]] = decodeString("", "");
		strs[consts[0x49]] = decodeString("", "");
		strs[consts[0x4a]] = decodeString("", "");
		strs[consts[0x3f]] = decodeString("", "");
		strs[consts[0x4d]] = decodeString("", "");
		strs[consts[0x4e]] = decodeString("", "");
		strs[consts[0x4f]] = decodeString("", "");
		strs[consts[0x50]] = decodeString("", "");
		strs[consts[0x51]] = decodeString("", "");
		strs[consts[0x52]] = decodeString("", "");
		strs[consts[0x53]] = decodeString("", "");
		strs[consts[0x54]] = decodeString("", "");
		strs[consts[0x55]] = decodeString("", "");
		strs[consts[0x56]] = decodeString("", "");
		strs[consts[0x57]] = decodeString("", "");
		strs[consts[0x58]] = decodeString("", "");
		strs[consts[0x5]] = decodeString("", "");
		strs[consts[0x59]] = decodeString("", "");
		strs[consts[0x5c]] = decodeString("", "");
		Spacer.strs = strs;
	}

	@Override
	public void setDefaultCommand(final Command command) {
		// Same refusal as addCommand, using messages at indexes slot 2.
		throw new IllegalStateException(Spacer.messages[Spacer.indexes[Spacer.consts[0x1]]]);
	}

	@Override
	public void setLabel(final String s) {
		// Labels are refused too, using messages at indexes slot 0, from the first pair decoded in
		// initMessages.
		throw new IllegalStateException(Spacer.messages[Spacer.indexes[Spacer.consts[0x0]]]);
	}
}
