/*
 * Builds a small Swing panel with two captioned text fields for a device display's width and
 * height and an OK button wired to a ResizeActionListener. Every caption comes from textTable,
 * which the static initializer fills in four ordered stages: an int table, a string table indexed
 * by it, an offset table computed from both, and finally captions produced by decodeTextWithKey
 * from pairs of string-table entries. setDeviceDisplaySize writes prefixed numbers into the two
 * fields, and the two getters parse the field text back into ints. Each instance relies on class
 * initialization having finished, since the field initializer and the constructor index the static
 * tables.
 */
package org.pelbelix.app.ui.swing;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Per-instance state is only the two LayoutHelper fields; all caption text and every index value
 * live in the four static arrays declared at the end of the class.
 */
public class ResizeDeviceDisplayDialog extends SwingDialogPanel {

	private static boolean isZero4(int n) {
		return n == 0;
	}

	// Decodes an obfuscated text; the leading number of the input selects the scheme.
	private static String decodeTextWithKey(String encoded, String key) {
		// Expects the input to be split by a separator string from stringTable into a numeric mode
		// part and a Base64 payload part, at positions taken from offsetTable. The key is hashed
		// with a MessageDigest, and the mode picks how the payload bytes are reversed. Any
		// exception (unparsable mode, a missing part, bad Base64, an unknown algorithm or charset,
		// a cipher failure) is caught below and turns into a null result, so callers can receive
		// null.
		try {
			// notEncoded is true when the separator is absent. Entry 0 of intConstants3 is 0 and
			// entry 1 is 1, and isFlagSet is true only for 0, so the test succeeds exactly when
			// notEncoded holds and the input is returned unchanged.
			boolean notEncoded = !encoded.contains(stringTable[intConstants3[0]]);
			if (isNonZero2(isFlagSet(notEncoded ? intConstants3[0] : intConstants3[1]) ? 1 : 0))
				return encoded;
			String[] parts = encoded.split(stringTable[intConstants3[1]]);
			// A non-numeric mode part throws NumberFormatException here, which the catch turns
			// into null.
			int mode = Integer.parseInt(parts[offsetTable[intConstants3[2]]]);
			byte[] cipherData = Base64.getDecoder()
					.decode(parts[offsetTable[intConstants3[1]]]);
			// The digest of the key bytes is reused by every branch, either as a repeating XOR pad
			// or as raw key material.
			byte[] keyHash = MessageDigest.getInstance(stringTable[intConstants3[3]])
					.digest(key.getBytes(stringTable[intConstants3[2]]));
			byte[] plainData;
			// Modes 0 to 5 each have their own branch; every other number, negative ones included,
			// falls to the default branch.
			switch (mode) {
			case 0: {
				// Mode 0, first pass: XOR each payload byte with the digest byte at the same
				// index, wrapping around the digest; with a 16-byte digest, payload byte 17 uses
				// digest byte 1.
				byte[] xored = new byte[cipherData.length];
				for (int i = offsetTable[intConstants3[2]]; isNonZero2(
						isLessThan3(i, cipherData.length) ? 1 : 0); i++) {
					xored[i] = (byte) (cipherData[i]
							^ keyHash[i % keyHash.length]);
					stringTable[intConstants3[4]].length();
					"".length();
					if (stringTable[intConstants3[5]].length() << stringTable[intConstants3[6]].length() > stringTable[intConstants3[7]].length()
							<< stringTable[intConstants3[8]].length()) {
						return null;
					}
				}
				// Second pass: index i reads from the far end of xored, at length minus an
				// offsetTable entry minus i, so the XOR result comes out in reverse order.
				plainData = new byte[xored.length];
				for (int i = offsetTable[intConstants3[2]]; isNonZero2(
						isLessThan3(i, xored.length) ? 1 : 0); i++) {
					plainData[i] = xored[xored.length
							- offsetTable[intConstants3[1]] - i];
					stringTable[intConstants3[9]].length();
					"".length();
					if (-(intConstants3[8] + intConstants3[10] - intConstants3[11]
							+ intConstants3[12]
							^ intConstants3[13] + intConstants3[14] - intConstants3[15] + intConstants3[16]) > 0) {
						return null;
					}
				}
				stringTable[intConstants3[17]].length();
				"".length();
				if (stringTable[intConstants3[18]].length() << (stringTable[intConstants3[19]].length()
						<< stringTable[intConstants3[20]].length()) == 0) {
					return null;
				}
				break;
			}
			case 1: {
				// Mode 1 keys the cipher with only a prefix of the digest, whose length is an
				// offsetTable entry; the copy throws, and null is returned, if that entry exceeds
				// the digest length.
				byte[] desKey = new byte[offsetTable[intConstants3[7]]];
				System.arraycopy(keyHash, offsetTable[intConstants3[2]], desKey,
						offsetTable[intConstants3[2]], offsetTable[intConstants3[7]]);
				// Cipher transformation, init mode and key algorithm all come from the tables, so
				// this branch works only when those entries name a cipher the running JCE
				// provides.
				Cipher cipher = Cipher.getInstance(stringTable[intConstants3[21]]);
				cipher.init(offsetTable[intConstants3[4]],
						new SecretKeySpec(desKey, stringTable[intConstants3[22]]));
				plainData = cipher.doFinal(cipherData);
				stringTable[intConstants3[23]].length();
				"".length();
				if ((stringTable[intConstants3[24]].length() & (stringTable[intConstants3[25]].length()
						^ intConstants3[26])) != 0) {
					return null;
				}
				break;
			}
			case 2: {
				// Mode 2 uses the whole digest as the key, so the digest length has to be a key
				// size that the named algorithm accepts, or init throws.
				Cipher cipher = Cipher.getInstance(stringTable[intConstants3[27]]);
				cipher.init(offsetTable[intConstants3[4]],
						new SecretKeySpec(keyHash, stringTable[intConstants3[28]]));
				plainData = cipher.doFinal(cipherData);
				stringTable[intConstants3[29]].length();
				"".length();
				if (stringTable[intConstants3[30]].length() > stringTable[intConstants3[31]].length() << (stringTable[intConstants3[32]].length()
						<< stringTable[intConstants3[33]].length())) {
					return null;
				}
				break;
			}
			case 3: {
				// Mode 3 is built like mode 2 but reads its transformation and key algorithm from
				// other stringTable entries.
				Cipher cipher = Cipher.getInstance(stringTable[intConstants3[34]]);
				cipher.init(offsetTable[intConstants3[4]],
						new SecretKeySpec(keyHash, stringTable[intConstants3[35]]));
				plainData = cipher.doFinal(cipherData);
				stringTable[intConstants3[36]].length();
				"".length();
				if (isNotEqual(stringTable[intConstants3[37]].length()
						<< (stringTable[intConstants3[38]].length() << stringTable[intConstants3[39]].length())
						& (stringTable[intConstants3[40]].length()
								<< (stringTable[intConstants3[41]].length() << stringTable[intConstants3[42]].length())
								^ -stringTable[intConstants3[43]].length()),
						(intConstants3[44] ^ intConstants3[45] ^ (intConstants3[46] ^ intConstants3[47])
								<< (stringTable[intConstants3[45]].length()
										<< (stringTable[intConstants3[48]].length() << stringTable[intConstants3[49]].length())))
								& ((intConstants3[32] ^ intConstants3[18]) << stringTable[intConstants3[50]].length()
										^ intConstants3[51] + intConstants3[5] - intConstants3[52] + intConstants3[53]
										^ -stringTable[intConstants3[52]].length()))) {
					return null;
				}
				break;
			}
			case 4: {
				// Mode 4 is a per-byte transform: mask the byte with an offsetTable entry, shift
				// right and left by two other entries, OR the results and mask again. The
				// decodeText version of this branch shows the same shape with known counts.
				plainData = new byte[cipherData.length];
				for (int i = offsetTable[intConstants3[2]]; isNonZero2(
						isLessThan3(i, cipherData.length) ? 1 : 0); i++) {
					int b = cipherData[i]
							& offsetTable[intConstants3[8]];
					plainData[i] = (byte) (((b >>> offsetTable[intConstants3[5]])
							| (b << offsetTable[intConstants3[0]])) & offsetTable[intConstants3[8]]);
					stringTable[intConstants3[54]].length();
					"".length();
					if (stringTable[intConstants3[55]].length() >= stringTable[intConstants3[56]].length()
							<< stringTable[intConstants3[10]].length()) {
						return null;
					}
				}
				stringTable[intConstants3[57]].length();
				"".length();
				if (-stringTable[intConstants3[58]].length() > (((intConstants3[59]
						^ intConstants3[60]) << (stringTable[intConstants3[61]].length()
								<< stringTable[intConstants3[62]].length())
						^ (intConstants3[63] ^ intConstants3[64]))
						& (intConstants3[44] + intConstants3[65] - intConstants3[66]
								+ intConstants3[60]
								^ (intConstants3[67] ^ intConstants3[59]) << (stringTable[intConstants3[68]].length()
										<< stringTable[intConstants3[69]].length())
										^ -stringTable[intConstants3[70]].length()))) {
					return null;
				}
				break;
			}
			case 5: {
				// Mode 5 XORs each byte with a fixed offsetTable value and with the wrapping
				// digest byte, in a single pass.
				plainData = new byte[cipherData.length];
				for (int i = offsetTable[intConstants3[2]]; isNonZero2(
						isLessThan3(i, cipherData.length) ? 1 : 0); i++) {
					plainData[i] = (byte) (cipherData[i]
							^ offsetTable[intConstants3[9]]
							^ keyHash[i % keyHash.length]);
					stringTable[intConstants3[71]].length();
					"".length();
					if (-((intConstants3[72] ^ intConstants3[73]) << (stringTable[intConstants3[16]].length()
							<< stringTable[intConstants3[74]].length()) ^ intConstants3[75]
							+ intConstants3[76] - intConstants3[77] + intConstants3[48]) >= 0) {
						return null;
					}
				}
				stringTable[intConstants3[78]].length();
				"".length();
				if (isNotNull2(null)) {
					return null;
				}
				break;
			}
			default: {
				// The default branch works on a copy so cipherData stays untouched. It runs rounds
				// from an offsetTable value down to zero inclusive, because isNonNegativeFlag
				// accepts zero; each round XORs every byte with the digest shifted by the round
				// number.
				plainData = cipherData.clone();
				for (int round = offsetTable[intConstants3[4]]; isNonNegativeFlag(
						round); round--) {
					for (int i = offsetTable[intConstants3[2]]; isLessThan4(i,
							plainData.length); i++) {
						plainData[i] ^= keyHash[(i + round) % keyHash.length];
						stringTable[intConstants3[12]].length();
						"".length();
						if (isNotNull2(null)) {
							return null;
						}
					}
					stringTable[intConstants3[53]].length();
					"".length();
					if (((intConstants3[0]
							^ intConstants3[9]) << stringTable[intConstants3[79]].length()
							& ((intConstants3[4]
									^ intConstants3[20]) << stringTable[intConstants3[80]].length()
									^ intConstants3[26])) != 0) {
						return null;
					}
				}
				break;
			}
			}
			// The bytes become text through a charset name taken from stringTable; an unknown name
			// throws and is caught as null.
			return new String(plainData, stringTable[intConstants3[81]]);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Second initialization stage: it needs intConstants3 for both the array size and every index,
	 * so initIntTable has to run first. decodeText does its work using intConstants3 only, which
	 * is why it can be used here before offsetTable exists. Indices that are never assigned stay
	 * null.
	 */
	private static void initStringTable() {
		stringTable = new String[intConstants3[124]];
		stringTable[intConstants3[0]] = decodeText("", "");
		stringTable[intConstants3[1]] = decodeText("", "");
		stringTable[intConstants3[3]] = decodeText("", "");
		stringTable[intConstants3[2]] = decodeText("", "");
		stringTable[intConstants3[4]] = decodeText("", "");
		stringTable[intConstants3[5]] = decodeText("", "");
		stringTable[intConstants3[6]] = decodeText("", "");
		stringTable[intConstants3[7]] = decodeText("", "");
		stringTable[intConstants3[8]] = decodeText("", "");
		stringTable[intConstants3[9]] = decodeText("", "");
		stringTable[intConstants3[17]] = decodeText("", "");
		stringTable[intConstants3[18]] = decodeText("", "");
		stringTable[intConstants3[19]] = decodeText("", "");
		stringTable[intConstants3[20]] = decodeText("", "");
		stringTable[intConstants3[21]] = decodeText("", "");
		stringTable[intConstants3[22]] = decodeText("", "");
		stringTable[intConstants3[23]] = decodeText("", "");
		stringTable[intConstants3[24]] = decodeText("", "");
		stringTable[intConstants3[25]] = decodeText("", "");
		stringTable[intConstants3[27]] = decodeText("", "");
		stringTable[intConstants3[28]] = decodeText("", "");
		stringTable[intConstants3[29]] = decodeText("", "");
		stringTable[intConstants3[30]] = decodeText("", "");
		stringTable[intConstants3[31]] = decodeText("", "");
		stringTable[intConstants3[32]] = decodeText("", "");
		stringTable[intConstants3[33]] = decodeText("", "");
		stringTable[intConstants3[34]] = decodeText("", "");
		stringTable[intConstants3[35]] = decodeText("", "");
		stringTable[intConstants3[36]] = decodeText("", "");
		stringTable[intConstants3[37]] = decodeText("", "");
		stringTable[intConstants3[38]] = decodeText("", "");
		stringTable[intConstants3[39]] = decodeText("", "");
		stringTable[intConstants3[40]] = decodeText("", "");
		stringTable[intConstants3[41]] = decodeText("", "");
		stringTable[intConstants3[42]] = decodeText("", "");
		stringTable[intConstants3[43]] = decodeText("", "");
		stringTable[intConstants3[45]] = decodeText("", "");
		stringTable[intConstants3[48]] = decodeText("", "");
		stringTable[intConstants3[49]] = decodeText("", "");
		stringTable[intConstants3[50]] = decodeText("", "");
		stringTable[intConstants3[52]] = decodeText("", "");
		stringTable[intConstants3[54]] = decodeText("", "");
		stringTable[intConstants3[55]] = decodeText("", "");
		stringTable[intConstants3[56]] = decodeText("", "");
		stringTable[intConstants3[10]] = decodeText("", "");
		stringTable[intConstants3[57]] = decodeText("", "");
		stringTable[intConstants3[58]] = decodeText("", "");
		stringTable[intConstants3[61]] = decodeText("", "");
		stringTable[intConstants3[62]] = decodeText("", "");
		stringTable[intConstants3[68]] = decodeText("", "");
		stringTable[intConstants3[69]] = decodeText("", "");
		stringTable[intConstants3[70]] = decodeText("", "");
		stringTable[intConstants3[71]] = decodeText("", "");
		stringTable[intConstants3[16]] = decodeText("", "");
		stringTable[intConstants3[74]] = decodeText("", "");
		stringTable[intConstants3[78]] = decodeText("", "");
		stringTable[intConstants3[12]] = decodeText("", "");
		stringTable[intConstants3[53]] = decodeText("", "");
		stringTable[intConstants3[79]] = decodeText("", "");
		stringTable[intConstants3[80]] = decodeText("", "");
		stringTable[intConstants3[81]] = decodeText("", "");
		stringTable[intConstants3[84]] = decodeText("", "");
		stringTable[intConstants3[87]] = decodeText("", "");
		stringTable[intConstants3[93]] = decodeText("", "");
		stringTable[intConstants3[101]] = decodeText("", "");
		stringTable[intConstants3[102]] = decodeText("", "");
		stringTable[intConstants3[103]] = decodeText("", "");
		stringTable[intConstants3[104]] = decodeText("", "");
		stringTable[intConstants3[105]] = decodeText("", "");
		stringTable[intConstants3[106]] = decodeText("", "");
		stringTable[intConstants3[60]] = decodeText("", "");
		stringTable[intConstants3[107]] = decodeText("", "");
		stringTable[intConstants3[108]] = decodeText("", "");
		stringTable[intConstants3[109]] = decodeText("", "");
		stringTable[intConstants3[111]] = decodeText("", "");
		stringTable[intConstants3[112]] = decodeText("", "");
		stringTable[intConstants3[113]] = decodeText("", "");
		stringTable[intConstants3[114]] = decodeText("", "");
		stringTable[intConstants3[115]] = decodeText("", "");
		stringTable[intConstants3[44]] = decodeText("", "");
		stringTable[intConstants3[116]] = decodeText("", "");
		stringTable[intConstants3[117]] = decodeText("", "");
		stringTable[intConstants3[118]] = decodeText("", "");
		stringTable[intConstants3[119]] = decodeText("", "");
		stringTable[intConstants3[120]] = decodeText("", "");
		stringTable[intConstants3[121]] = decodeText("", "");
		stringTable[intConstants3[122]] = decodeText("", "");
		stringTable[intConstants3[100]] = decodeText("", "");
		stringTable[intConstants3[123]] = decodeText("", "");
		stringTable[intConstants3[59]] = decodeText("", "");
	}

	/**
	 * Returns whether n is at least zero, routed through the 1/0 entries of intConstants3; the
	 * default branch of decodeTextWithKey uses it as a count-down loop condition so that round
	 * zero runs.
	 */
	private static boolean isNonNegativeFlag(int n) {
		int flag;
		if (isNonNegative4(n)) {
			flag = intConstants3[1];
			"".length();
			if (((0x73 ^ 0x54) << " ".length() & ~((0x48 ^ 0x6f) << " ".length()))
					!= ((0x95 ^ 0x92) << " ".length() & ~((0x48 ^ 0x4f) << " ".length()))) {
				return (" ".length() << ("   ".length() << " ".length())
						& ~(" ".length() << ("   ".length() << " ".length())) & 1) != 0;
			}
		} else {
			flag = intConstants3[0];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Returns whether value is below limit, mapped through the same 1/0 flag entries;
	 * decodeTextWithKey uses it as its byte-loop bound.
	 */
	private static boolean isLessThan3(int value, int limit) {
		int flag;
		if (isLessThan4(value, limit)) {
			flag = intConstants3[1];
			"".length();
			if (null != null) {
				return ((0x62 ^ 0x79) << " ".length() & ~((0x79 ^ 0x62) << " ".length()) & 1) != 0;
			}
		} else {
			flag = intConstants3[0];
		}
		return (flag & 1) != 0;
	}

	private static boolean isAtLeast2(int x, int y) {
		return x >= y;
	}

	/**
	 * True exactly when f is zero, because a zero argument picks intConstants3[1], which is 1, and
	 * any other argument picks intConstants3[0], which is 0.
	 */
	private static boolean isFlagSet(int f) {
		int flag;
		if (isZero4(f)) {
			flag = intConstants3[1];
			"".length();
			if (" ".length() == ((0xa ^ 0x4b ^ (0x9e ^ 0xbd) << " ".length()) << "   ".length()
					& (((0xca ^ 0x87) << " ".length() ^ 114 + 114 - 88 + 17) << "   ".length() ^ -" ".length()))) {
				return ((0x6e ^ 0x2b ^ (0xbf ^ 0x84) << " ".length())
						& ((4 ^ 0x57) << " ".length() ^ 79 + 25 - 90 + 135 ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = intConstants3[0];
		}
		return (flag & 1) != 0;
	}

	private static boolean isPositive(int number) {
		return number > 0;
	}

	private static boolean isNonNegative4(int n) {
		return n >= 0;
	}

	/**
	 * First initialization stage. Every entry is computed from literals and string-literal lengths
	 * alone, so it depends on no other table. For example, entry 1 is " ".length() = 1, entry 2 is
	 * "   ".length() = 3, and entry 3 is 1 << 1 = 2. Entry 124 sizes stringTable, entry 17 sizes
	 * offsetTable, and entry 125 is the byte mask used by decodeText.
	 */
	private static void initIntTable() {
		intConstants3 = new int[126];
		intConstants3[0] = (0x3e ^ 0x31) & ~(0xcf ^ 0xc0);
		intConstants3[1] = " ".length();
		intConstants3[2] = "   ".length();
		intConstants3[3] = " ".length() << " ".length();
		intConstants3[4] = " ".length() << (" ".length() << " ".length());
		intConstants3[5] = 0xc3 ^ 0xc6;
		intConstants3[6] = "   ".length() << " ".length();
		intConstants3[7] = (0x75 ^ 0x62) << (" ".length() << " ".length()) ^ (0xf6 ^ 0xad);
		intConstants3[8] = " ".length() << "   ".length();
		intConstants3[9] = 0x7e ^ 0x77;
		intConstants3[10] = (138 + 93 - 134 + 46 ^ (0x42 ^ 0x63) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		intConstants3[11] = -(0x70 ^ 0x35);
		intConstants3[12] = ((0x66 ^ 0x45) << " ".length() ^ (3 ^ 0x42)) << "   ".length();
		intConstants3[13] = 161 + 148 - 268 + 138;
		intConstants3[14] = 62 + 122 - 103 + 66;
		intConstants3[15] = (46 + 59 - -131 + 1 ^ (0x2a ^ 0x6d) << " ".length()) << " ".length();
		intConstants3[16] = (0x30 ^ 0x39) << "   ".length() ^ (0x39 ^ 0x44);
		intConstants3[17] = (0xa7 ^ 0xa2) << " ".length();
		intConstants3[18] = 0x88 ^ 0x83;
		intConstants3[19] = "   ".length() << (" ".length() << " ".length());
		intConstants3[20] = 0x1e ^ 0x13;
		intConstants3[21] = (5 ^ 2) << " ".length();
		intConstants3[22] = 0x4d ^ 0x3e ^ (0x90 ^ 0x8f) << (" ".length() << " ".length());
		intConstants3[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants3[24] = 0x4d ^ 0x5c;
		intConstants3[25] = (0x96 ^ 0x9f) << " ".length();
		intConstants3[26] = -" ".length();
		intConstants3[27] = 72 + 129 - 189 + 141 ^ (0x67 ^ 0x22) << " ".length();
		intConstants3[28] = (0x1b ^ 0x20 ^ (0x3e ^ 0x21) << " ".length()) << (" ".length() << " ".length());
		intConstants3[29] = " ".length() << (" ".length() << " ".length()) ^ (0x96 ^ 0x87);
		intConstants3[30] = (0x46 ^ 0x3b ^ (0x23 ^ 0x18) << " ".length()) << " ".length();
		intConstants3[31] = (0x65 ^ 0x60) << " ".length() ^ (0xab ^ 0xb6);
		intConstants3[32] = "   ".length() << "   ".length();
		intConstants3[33] = 0xd ^ 0x14;
		intConstants3[34] = (1 ^ 0x3a ^ (0x99 ^ 0x82) << " ".length()) << " ".length();
		intConstants3[35] = (0x2f ^ 0x20) << (" ".length() << " ".length()) ^ (0xb0 ^ 0x97);
		intConstants3[36] = ((0x7a ^ 0x4d) << " ".length() ^ (0 ^ 0x69)) << (" ".length() << " ".length());
		intConstants3[37] = (0x57 ^ 0x52) << (" ".length() << " ".length()) ^ (0x8b ^ 0x82);
		intConstants3[38] = (0x38 ^ 0x37) << " ".length();
		intConstants3[39] = 0x3f ^ 0x20;
		intConstants3[40] = " ".length() << (" ".length() << (0x84 ^ 0x81) ^ (0x3b ^ 0x1e));
		intConstants3[41] = (0x94 ^ 0x91) << (0x68 ^ 0x6d) ^ 120 + 124 - 194 + 79;
		intConstants3[42] = (0x52 ^ 0x43) << " ".length();
		intConstants3[43] = 21 + 123 - 97 + 132 ^ (0x99 ^ 0x90) << (" ".length() << (" ".length() << " ".length()));
		intConstants3[44] = (0x10 ^ 9) << " ".length() ^ (0x45 ^ 0x38);
		intConstants3[45] = (0xc ^ 5) << (" ".length() << " ".length());
		intConstants3[46] = ((0x69 ^ 0x10) << " ".length() ^ 124 + 60 - 136 + 133) << " ".length();
		intConstants3[47] = 1 + 23 - -26 + 87;
		intConstants3[48] = 0x16 ^ 0x33;
		intConstants3[49] = (0x52 ^ 0x41) << " ".length();
		intConstants3[50] = 0x9d ^ 0xba;
		intConstants3[51] = (0x32 ^ 0x43) << " ".length() ^ 116 + 69 - 72 + 30;
		intConstants3[52] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0xd6 ^ 0xc3))
				<< "   ".length();
		intConstants3[53] = (0xeb ^ 0xa4) << " ".length() ^ 146 + 79 - 138 + 80;
		intConstants3[54] = (0x3b ^ 0x68) << " ".length() ^ 65 + 67 - 59 + 70;
		intConstants3[55] = (0x65 ^ 0x70) << " ".length();
		intConstants3[56] = (0x97 ^ 0x9e) << "   ".length() ^ (0xd5 ^ 0xb6);
		intConstants3[57] = 0x4b ^ 0x66;
		intConstants3[58] = (0xd ^ 0x76 ^ (0x29 ^ 0x32) << (" ".length() << " ".length())) << " ".length();
		intConstants3[59] = 0xfb ^ 0xa2;
		intConstants3[60] = (0x14 ^ 0x37) << " ".length();
		intConstants3[61] = (0xd8 ^ 0x9b) << " ".length() ^ 55 + 149 - 76 + 41;
		intConstants3[62] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants3[63] = ((0xda ^ 0xc5) << " ".length()) + ((0x75 ^ 0x60) << (" ".length() << " ".length()))
				- ("   ".length() << "   ".length()) + (0x30 ^ 0x41);
		intConstants3[64] = (0xc7 ^ 0x9c) << " ".length();
		intConstants3[65] = (227 + 73 - 190 + 119 ^ (0x97 ^ 0x82) << "   ".length()) << " ".length();
		intConstants3[66] = (0x14 ^ 0x55) << " ".length();
		intConstants3[67] = (0x79 ^ 0x44) << " ".length();
		intConstants3[68] = 0x7d ^ 0x4c ^ (0x59 ^ 0x50) << "   ".length() & ~((0x10 ^ 0x19) << "   ".length());
		intConstants3[69] = (0x6f ^ 0x1a ^ (0x6e ^ 0x75) << (" ".length() << " ".length())) << " ".length();
		intConstants3[70] = 0x81 ^ 0xb2;
		intConstants3[71] = (0x14 ^ 0x27 ^ (0x4d ^ 0x52) << " ".length()) << (" ".length() << " ".length());
		intConstants3[72] = (0xaa ^ 0x85) << (" ".length() << " ".length());
		intConstants3[73] = ((0x3b ^ 0x3e) << " ".length()) + (0x73 ^ 0x78) - -(0x49 ^ 0x7e) + (0x40 ^ 0xf);
		intConstants3[74] = (0x44 ^ 0x5f) << " ".length();
		intConstants3[75] = 10 + 105 - 97 + 117;
		intConstants3[76] = (0x26 ^ 0x13) << " ".length();
		intConstants3[77] = 0xdb ^ 0xa6;
		intConstants3[78] = 0x2b ^ 0x1c;
		intConstants3[79] = (0x5f ^ 0x42) << " ".length();
		intConstants3[80] = 0x17 ^ 0x2c;
		intConstants3[81] = (119 + 126 - 199 + 145 ^ (0x96 ^ 0x9d) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		intConstants3[82] = (0x71 ^ 0x5c) << (" ".length() << " ".length());
		intConstants3[83] = 19 + 2 - -92 + 46;
		intConstants3[84] = 0x61 ^ 0x5c;
		intConstants3[85] = 117 + 238 - 118 + 10;
		intConstants3[86] = ((0x19 ^ 0x22) << (" ".length() << " ".length()) ^ 37 + 51 - 78 + 187)
				<< (" ".length() << " ".length());
		intConstants3[87] = ((0x89 ^ 0x8e) << (" ".length() << " ".length()) ^ "   ".length()) << " ".length();
		intConstants3[88] = -(-(~0x4d16 & 0x5dbf) & (~0x4000 & 0x57a9));
		intConstants3[89] = -(~0x1fc4 & 0x3fef) & (~0x14 & 0x7fff);
		intConstants3[90] = ~0 & 0x7fcf;
		intConstants3[91] = (39 + 133 - 80 + 163 ^ (0x7a ^ 0x19) << " ".length()) << (" ".length() << " ".length());
		intConstants3[92] = ((0x53 ^ 0x10) << " ".length()) + (0x87 ^ 0xbe) - ((0x88 ^ 0x93) << " ".length())
				+ ((0x77 ^ 0x66) << " ".length());
		intConstants3[93] = 50 + 37 - -137 + 29 ^ (0x77 ^ 0x16) << " ".length();
		intConstants3[94] = (0xf7 ^ 0x8c ^ (0x59 ^ 0x48) << " ".length()) << " ".length();
		intConstants3[95] = ((0x37 ^ 0xe) << " ".length()) + (107 + 65 - 142 + 115) - ((0xbb ^ 0x8e) << " ".length())
				+ ((0x31 ^ 0x24) << " ".length());
		intConstants3[96] = ((0x8f ^ 0xa4) << " ".length() ^ (0x22 ^ 0x7d))
				<< (46 + 64 - -49 + 2 ^ (0x27 ^ 0xe) << (" ".length() << " ".length()));
		intConstants3[97] = (97 + 83 - 140 + 131 ^ (0xd0 ^ 0x99) << " ".length()) << " ".length();
		intConstants3[98] = (0x71 ^ 0x3e ^ (0x5b ^ 0x64) << " ".length()) << " ".length();
		intConstants3[99] = -(0x17 ^ 0x22 ^ (0xc6 ^ 0xa7));
		intConstants3[100] = 0 ^ 0x57;
		intConstants3[101] = " ".length() << ("   ".length() << " ".length());
		intConstants3[102] = 0x6a ^ 0x6f ^ (0x2d ^ 0x3c) << (" ".length() << " ".length());
		intConstants3[103] = ((0xc2 ^ 0xc5) << (" ".length() << (" ".length() << " ".length())) ^ (0x53 ^ 2))
				<< " ".length();
		intConstants3[104] = (0x5d ^ 0x52) << (" ".length() << (" ".length() << " ".length())) ^ 171 + 172 - 170 + 6;
		intConstants3[105] = (0x5e ^ 0x4f) << (" ".length() << " ".length());
		intConstants3[106] = 0x8f ^ 0x92 ^ (0x5f ^ 0x54) << "   ".length();
		intConstants3[107] = (0x5b ^ 0x4a) << (" ".length() << " ".length()) ^ "   ".length();
		intConstants3[108] = ((0x6b ^ 0x6e) << "   ".length() ^ (0x2e ^ 0xf)) << "   ".length();
		intConstants3[109] = 0x6d ^ 0x78 ^ (0x1c ^ 0xb) << (" ".length() << " ".length());
		intConstants3[110] = ((0xe5 ^ 0xb2) << " ".length() ^ 153 + 58 - 58 + 4) << " ".length();
		intConstants3[111] = (0x58 ^ 0x7d) << " ".length();
		intConstants3[112] = 0x1c ^ 0x57;
		intConstants3[113] = (0x39 ^ 0x2a) << (" ".length() << " ".length());
		intConstants3[114] = (0x99 ^ 0x9e) << (0x8b ^ 0x8e) ^ 164 + 32 - 158 + 135;
		intConstants3[115] = (" ".length() << " ".length() ^ (0xa7 ^ 0x82)) << " ".length();
		intConstants3[116] = (0xa2 ^ 0xa7) << (" ".length() << (" ".length() << " ".length()));
		intConstants3[117] = 0x5a ^ 7 ^ "   ".length() << (" ".length() << " ".length());
		intConstants3[118] = (" ".length() << "   ".length() ^ (9 ^ 0x28)) << " ".length();
		intConstants3[119] = 214 + 228 - 352 + 161 ^ (0x4f ^ 0x5a) << "   ".length();
		intConstants3[120] = (4 ^ 0x11) << (" ".length() << " ".length());
		intConstants3[121] = 0x62 ^ 0x37;
		intConstants3[122] = (1 ^ 0x2a) << " ".length();
		intConstants3[123] = (0x93 ^ 0x98) << "   ".length();
		intConstants3[124] = (0x2c ^ 1) << " ".length();
		// 209 + 16 - 191 + 221 = 255, which is the mask that the rotation branch of decodeText
		// uses to keep its result within one byte.
		intConstants3[125] = 209 + 16 - 191 + 221;
	}

	/**
	 * Third stage: its entries mix intConstants3 values with the lengths of decoded stringTable
	 * entries, so it must follow initStringTable, and a null entry there would throw here. Its
	 * values then serve as the textTable size and indices, as the LayoutHelper arguments, and as
	 * the indices, lengths, shift counts and loop starts inside decodeTextWithKey.
	 */
	private static void initOffsetTable() {
		offsetTable = new int[intConstants3[17]];
		offsetTable[intConstants3[0]] = (intConstants3[82] ^ intConstants3[83]) << stringTable[intConstants3[84]].length()
				^ (intConstants3[85] ^ intConstants3[86]);
		offsetTable[intConstants3[1]] = stringTable[intConstants3[87]].length();
		offsetTable[intConstants3[3]] = -(intConstants3[88] & intConstants3[89])
				& (intConstants3[26] & intConstants3[90]);
		offsetTable[intConstants3[2]] = ((intConstants3[91] ^ intConstants3[92]) << stringTable[intConstants3[93]].length()
				^ intConstants3[94] + intConstants3[95] - intConstants3[96] + intConstants3[97])
				& (intConstants3[98] + intConstants3[78] - intConstants3[99] + intConstants3[17]
						^ (intConstants3[100] ^ intConstants3[0]) << stringTable[intConstants3[101]].length()
						^ -stringTable[intConstants3[102]].length());
		offsetTable[intConstants3[4]] = stringTable[intConstants3[103]].length() << stringTable[intConstants3[104]].length();
		offsetTable[intConstants3[5]] = stringTable[intConstants3[105]].length();
		offsetTable[intConstants3[6]] = stringTable[intConstants3[106]].length() << (stringTable[intConstants3[60]].length()
				<< stringTable[intConstants3[107]].length());
		offsetTable[intConstants3[7]] = stringTable[intConstants3[108]].length() << stringTable[intConstants3[109]].length();
		offsetTable[intConstants3[8]] = intConstants3[65] + intConstants3[40] - intConstants3[41] + intConstants3[110];
		offsetTable[intConstants3[9]] = -stringTable[intConstants3[111]].length();
	}

	/**
	 * Assigned in the constructor body with the same three offsetTable arguments as widthLabel;
	 * setDeviceDisplaySize and the getters use setText and getText on both fields.
	 */
	private LayoutHelper heightLabel;

	/**
	 * This initializer runs before the constructor body and reads offsetTable, which class
	 * initialization has already filled by the time any instance exists.
	 */
	private LayoutHelper widthLabel = new LayoutHelper(this, offsetTable[intConstants3[0]],
			offsetTable[intConstants3[1]],
			offsetTable[intConstants3[3]]);

	/**
	 * The add calls run in display order: width caption, width field, height caption, height
	 * field, then the OK button. Reordering them reorders the components on the panel.
	 */
	public ResizeDeviceDisplayDialog() {

		heightLabel = new LayoutHelper(this, offsetTable[intConstants3[0]], offsetTable[intConstants3[1]],
				offsetTable[intConstants3[3]]);

		add(new JLabel(textTable[offsetTable[intConstants3[2]]]));
		stringTable[intConstants3[112]].length();
		add(widthLabel);
		stringTable[intConstants3[113]].length();

		add(new JLabel(textTable[offsetTable[intConstants3[1]]]));
		stringTable[intConstants3[114]].length();
		add(heightLabel);
		stringTable[intConstants3[115]].length();

		JButton ok = new JButton(textTable[offsetTable[intConstants3[4]]]);
		// The listener gets this dialog so that it can reach the dialog, for example through the
		// public getters.
		ok.addActionListener(new ResizeActionListener(this));
		add(ok);
		stringTable[intConstants3[44]].length();
	}

	// Decodes an obfuscated constant; the leading number of the input selects the scheme.
	private static String decodeText(String encoded, String key) {
		// Same scheme as decodeTextWithKey, except that its indices, lengths and shift counts come
		// straight from intConstants3. Part 0 of the split input holds the mode and part 1 holds
		// the Base64 payload, and any exception again yields null.
		try {
			if (isZero4(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			int mode = Integer.parseInt(parts[intConstants3[0]]);
			byte[] cipherData = Base64.getDecoder().decode(parts[intConstants3[1]]);
			byte[] keyHash = MessageDigest.getInstance("").digest(
					key.getBytes(""));
			byte[] plainData;
			switch (mode) {
			case 0: {
				byte[] xored = new byte[cipherData.length];
				// Mode 0 XORs with the wrapping digest, then reverses: index i reads xored[length
				// - 1 - i]. For three bytes a, b, c the result is c, b, a.
				for (int i = intConstants3[0]; isLessThan4(i,
						cipherData.length); i++) {
					xored[i] = (byte) (cipherData[i] ^ keyHash[i % keyHash.length]);
					"".length();
					if (null != null) {
						return null;
					}
				}
				plainData = new byte[xored.length];
				for (int i = intConstants3[0]; isLessThan4(i,
						xored.length); i++) {
					plainData[i] = xored[xored.length - intConstants3[1] - i];
					"".length();
					if ("   ".length() <= " ".length() << " ".length()) {
						return null;
					}
				}
				"".length();
				if (" ".length() << (" ".length() << " ".length()) < -" ".length()) {
					return null;
				}
				break;
			}
			case 1: {
				// The key is the first 8 bytes of the digest (intConstants3[8] is 1 << 3), the
				// size that DES key material requires.
				byte[] desKey = new byte[intConstants3[8]];
				System.arraycopy(keyHash, intConstants3[0], desKey,
						intConstants3[0], intConstants3[8]);
				Cipher cipher = Cipher.getInstance("");
				// intConstants3[3] is 2, the value of Cipher.DECRYPT_MODE, so this call sets the
				// cipher to decrypt.
				cipher.init(intConstants3[3],
						new SecretKeySpec(desKey, "DES"));
				plainData = cipher.doFinal(cipherData);
				"".length();
				if (-"  ".length() > 0) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(intConstants3[3],
						new SecretKeySpec(keyHash, ""));
				plainData = cipher.doFinal(cipherData);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(intConstants3[3],
						new SecretKeySpec(keyHash, "AES"));
				plainData = cipher.doFinal(cipherData);
				"".length();
				if (-"  ".length() >= 0) {
					return null;
				}
				break;
			}
			case 4: {
				plainData = new byte[cipherData.length];
				for (int i = intConstants3[0]; isLessThan4(i,
						cipherData.length); i++) {
					// Masking with 255 gives an unsigned byte. Shifting right by 3 and left by 5
					// (0xc3 ^ 0xc6) then masking is a 3-bit right rotation: 9 (00001001) gives 1 |
					// 0x120, masked to 0x21 (00100001).
					int b = cipherData[i] & intConstants3[125];
					plainData[i] = (byte) (((b >>> intConstants3[2]) | (b << intConstants3[5]))
							& intConstants3[125]);
					"".length();
					if (" ".length() != " ".length()) {
						return null;
					}
				}
				"".length();
				if (((" ".length() ^ " ".length() << (" ".length() << " ".length())) & (0x77 ^ 2
						^ (0x9a ^ 0x9d) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) > 0) {
					return null;
				}
				break;
			}
			case 5: {
				plainData = new byte[cipherData.length];
				for (int i = intConstants3[0]; isLessThan4(i,
						cipherData.length); i++) {
					// intConstants3[26] is -1, so every bit is inverted as well as XORed with the
					// digest byte; payload 0x0F with digest byte 0x00 gives 0xF0.
					plainData[i] = (byte) (cipherData[i] ^ intConstants3[26] ^ keyHash[i % keyHash.length]);
					"".length();
					if (((0x13 ^ 0x26 ^ (0x8f ^ 0x80) << (" ".length() << " ".length())) << (" ".length()
							<< " ".length())
							& (((50 + 83 - 62 + 56 ^ (5 ^ 0x3e) << " ".length()) << (" ".length()
									<< " ".length())
									^ -" ".length()))) == (" ".length() << " ".length())) {
						return null;
					}
				}
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
					return null;
				}
				break;
			}
			default: {
				plainData = cipherData.clone();
				// The round runs 2, 1, 0, so byte i is XORed with digest bytes (i+2), (i+1) and i,
				// each taken modulo the digest length; the loop stops once round reaches -1.
				for (int round = intConstants3[3]; isNonNegative4(
						round); round--) {
					for (int i = intConstants3[0]; isLessThan4(i,
							plainData.length); i++) {
						plainData[i] ^= keyHash[(i + round) % keyHash.length];
						"".length();
						if (-" ".length() > -" ".length()) {
							return null;
						}
					}
					"".length();
					if (((0x66 ^ 0x41) << " ".length() & ~((0x28 ^ 0xf) << " ".length())) < 0) {
						return null;
					}
				}
				break;
			}
			}
			// Charset and digest names here are literal arguments; an unsupported one throws and
			// is returned as null.
			return new String(plainData, "");
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isGreater(int x, int y) {
		return x > y;
	}

	private static boolean isNotNull2(Object o) {
		return o != null;
	}

	private static boolean isNotEqual(int x, int y) {
		return x != y;
	}

	private static boolean isNonZero2(int n) {
		return n != 0;
	}

	/**
	 * Each field gets a caption prefix from textTable followed by the number; for width 480, the
	 * width field shows that prefix directly followed by 480. A null prefix is appended as the
	 * text "null".
	 */
	public void setDeviceDisplaySize(int width, int height) {
		widthLabel.setText(String.valueOf(new StringBuilder()
				.append(textTable[offsetTable[intConstants3[5]]]).append(width)));
		heightLabel.setText(String.valueOf(new StringBuilder()
				.append(textTable[offsetTable[intConstants3[6]]])
				.append(height)));
	}

	private static boolean isLessThan4(int value, int limit) {
		return value < limit;
	}

	/**
	 * Final stage: the array is sized by an offsetTable entry, and five captions are produced by
	 * decodeTextWithKey from (encoded text, key) pairs in stringTable. They supply the two field
	 * captions, the button text, and the width and height prefixes; any that fails comes out null.
	 */
	private static void initTextTable() {
		textTable = new String[offsetTable[intConstants3[0]]];
		textTable[offsetTable[intConstants3[2]]] = decodeTextWithKey(
				stringTable[intConstants3[116]],
				stringTable[intConstants3[117]]);
		textTable[offsetTable[intConstants3[1]]] = decodeTextWithKey(
				stringTable[intConstants3[118]],
				stringTable[intConstants3[119]]);
		textTable[offsetTable[intConstants3[4]]] = decodeTextWithKey(
				stringTable[intConstants3[120]],
				stringTable[intConstants3[121]]);
		textTable[offsetTable[intConstants3[5]]] = decodeTextWithKey(
				stringTable[intConstants3[122]],
				stringTable[intConstants3[100]]);
		textTable[offsetTable[intConstants3[6]]] = decodeTextWithKey(
				stringTable[intConstants3[123]],
				stringTable[intConstants3[59]]);
	}

	/**
	 * Parses the whole text of the width field, so Integer.parseInt throws NumberFormatException
	 * unless that text holds only an integer, with no prefix or spaces.
	 */
	public int getDeviceDisplayWidth() {
		return Integer.parseInt(widthLabel.getText());
	}

	/**
	 * Same rule as the width getter, applied to the height field.
	 */
	public int getDeviceDisplayHeight() {
		return Integer.parseInt(heightLabel.getText());
	}

	static {
		// Each stage reads the arrays filled by the stages before it, so this order cannot change:
		// ints, then strings, then offsets, then captions.
		initIntTable();
		initStringTable();
		initOffsetTable();
		initTextTable();
	}

	/**
	 * The four array fields are declared after the static block without initializers; an
	 * initializer such as = null would run after the block, in textual order, and wipe the filled
	 * tables.
	 */
	private static String[] stringTable;

	/**
	 * Created by initIntTable with 126 entries; every other table is sized and indexed through it.
	 */
	private static int[] intConstants3;

	/**
	 * Holds the five captions built by initTextTable; the constructor and setDeviceDisplaySize
	 * read them through offsetTable indices.
	 */
	private static String[] textTable;

	/**
	 * Filled by initOffsetTable; its entries act as the textTable size and indices and as
	 * parameters for decodeTextWithKey.
	 */
	private static int[] offsetTable;
}
