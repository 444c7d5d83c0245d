/*
 * Opens class-path resources for MIDlet classes and builds the lookup tables that its own code
 * reads for every name, separator, character code and cipher setting. The static initializer must
 * run its steps in a fixed order: integer constants first, then the decoded string table, then the
 * index table (built from those constants and the string lengths), then the names table (decrypted
 * from pairs of string-table entries). getResourceAsStream is the public entry point. It logs the
 * request when tracing is on, turns the name into a loader path with resolveResourceName, opens it
 * through the shared classLoader, and wraps any stream it finds in MIDletResourceInputStream.
 * decodeString and decryptString use the same set of numbered decoding schemes, but take their
 * parameters from different tables.
 */
package org.pelbelix.app.util;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.Injected;
import org.pelbelix.log.Logger;
import org.pelbelix.util.ThreadUtils;

public class MIDletResourceLoader {

	/**
	 * Loader that getResourceAsStream opens every resource through. Nothing in this class assigns
	 * it, so callers must set it before the first lookup, or the call to getResourceAsStream on it
	 * throws NullPointerException.
	 */
	public static ClassLoader classLoader;

	/**
	 * When true, each getResourceAsStream call logs the requested name before resolving it. The
	 * static initializer sets it from the index table, and it is public so that callers can change
	 * it later.
	 */
	public static boolean traceResourceLoading;

	/**
	 * Fully qualified name of Injected. It is passed to ThreadUtils.getCallLocation when the
	 * caller's class loader differs from classLoader.
	 */
	private static final String injectedClassName;

	/**
	 * Filled first by initIntConstants. Every other table uses these values as its sizes and
	 * indices.
	 */
	private static int[] intConstants;
	/**
	 * Filled by initStringTable through decodeString. Entries hold separators, algorithm and
	 * charset names, and strings whose lengths initIndexTable combines into numbers.
	 */
	private static String[] stringTable;
	/**
	 * Numbers derived from intConstants and string lengths. They serve as character codes, array
	 * sizes, offsets and shift amounts in resolveResourceName and decryptString.
	 */
	private static int[] indexTable;
	/**
	 * Strings decrypted by initNames and used as log messages, the resource path prefix and the
	 * path joiner.
	 */
	private static String[] names;

	static {
		// The order of these four calls is required. Each initializer indexes into arrays that the
		// earlier ones filled, so running one early throws NullPointerException while the class
		// initializes.
		initIntConstants();
		initStringTable();
		initIndexTable();
		initNames();

		// Reads indexTable, so it has to come after initIndexTable. A nonzero entry turns tracing
		// on.
		traceResourceLoading = indexTable[intConstants[1]] != 0;

		// Taken from the class literal, so it does not depend on the tables.
		injectedClassName = Injected.class.getName();
	}

	/**
	 * These small predicates each return exactly the stated comparison. Several Flag variants wrap
	 * another predicate in an if/else that returns the same boolean, so a call site such as
	 * isNonZero(flag ? 1 : 0) is true exactly when flag is true.
	 */
	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNonZero(int val) {
		return val != 0;
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	/**
	 * Compares references with !=, not equals, so two distinct but equal objects still count as
	 * different.
	 */
	private static boolean refNotSame(Object a, Object b) {
		if (isNotSameRef(a, b)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	/**
	 * Turns an int back into a boolean: any nonzero value, negative ones included, gives true.
	 */
	private static boolean toBoolean(int val) {
		if (isNonZero(val)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean notEqualFlag(int a, int b) {
		if (notEqualInts(a, b)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isLessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean isNullFlag(Object obj) {
		if (isNull(obj)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isLessFlag(int a, int b) {
		if (isLess(a, b)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isNonNegativeFlag(int n) {
		if (isNonNegative(n)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isNotSameRef(Object a, Object b) {
		return a != b;
	}

	private static boolean isZeroFlag(int n) {
		if (isZero(n)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean hasReferenceFlag(Object obj) {
		if (isNotNull(obj)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isZero(int val) {
		return val == 0;
	}

	private static boolean notEqualInts(int a, int b) {
		return a != b;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	/**
	 * Fills a fixed array of 135 entries, each computed from integer literals, XOR, shifts and the
	 * length of one- or three-space strings. Each entry is evaluated once, at class
	 * initialization.
	 */
	private static void initIntConstants() {
		// The length 135 must cover the highest index used elsewhere, because the other
		// initializers read intConstants by fixed index.
		intConstants = new int[135];
		intConstants[0] = " ".length();
		intConstants[1] = ((0x86 ^ 0xaf) << (" ".length() << " ".length()) ^ 32 + 162 - 170 + 165)
				& ((0xb6 ^ 0x8f) << " ".length() ^ (0x35 ^ 0x5e) ^ -" ".length());
		intConstants[2] = " ".length() << " ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = " ".length() << (" ".length() << " ".length());
		intConstants[5] = 0x65 ^ 6 ^ (6 ^ 0x35) << " ".length();
		intConstants[6] = "   ".length() << " ".length();
		intConstants[7] = (0x92 ^ 0x87) << " ".length() ^ (0x68 ^ 0x49);
		intConstants[8] = " ".length() << "   ".length();
		intConstants[9] = 0x53 ^ 0x28;
		intConstants[10] = (29 + 95 - -20 + 33 ^ (0x4d ^ 0x48) << (0x77 ^ 0x72)) << "   ".length();
		intConstants[11] = 23 + 19 - -28 + 111;
		intConstants[12] = (0x2f ^ 0x28) << "   ".length() ^ (0x11 ^ 0x2e);
		intConstants[13] = 0x55 ^ 6 ^ (0x54 ^ 0x4f) << " ".length();
		intConstants[14] = (6 ^ 0x39 ^ (0xa5 ^ 0xbe) << " ".length()) << "   ".length();
		intConstants[15] = 117 + 6 - -4 + 42;
		intConstants[16] = (" ".length() << " ".length() ^ (0x4d ^ 0x4a)) << ((0x94 ^ 0x8d) << " ".length() ^ (0x3f ^ 8));
		intConstants[17] = 0x61 ^ 0x68;
		intConstants[18] = (0x90 ^ 0x95) << " ".length();
		intConstants[19] = "   ".length() << (" ".length() << " ".length());
		intConstants[20] = 0x35 ^ 0x78;
		intConstants[21] = (0x84 ^ 0xa5) << " ".length();
		intConstants[22] = 0x47 ^ 0x6a ^ " ".length() << (0xa4 ^ 0xa1);
		intConstants[23] = 0x69 ^ 0x30;
		intConstants[24] = ((0xba ^ 0x89) << " ".length() ^ (0xea ^ 0x93)) << (" ".length() << " ".length());
		intConstants[25] = 238 + 192 - 270 + 95;
		intConstants[26] = (0x4e ^ 0x3f ^ (0x86 ^ 0xaf) << " ".length()) << (" ".length() << " ".length());
		intConstants[27] = (0x29 ^ 0x38) << (" ".length() << " ".length());
		intConstants[28] = 0x42 ^ 0x11;
		intConstants[29] = (0x29 ^ 0x2e) << " ".length();
		intConstants[30] = 0x7e ^ 0xf ^ (0x7c ^ 0x43) << " ".length();
		intConstants[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants[32] = 0x18 ^ 9;
		intConstants[33] = (52 + 182 - 132 + 87 ^ (0x1a ^ 0x37) << (" ".length() << " ".length())) << " ".length();
		intConstants[34] = (0x8a ^ 0xa9) << " ".length() ^ (0xe6 ^ 0xb3);
		intConstants[35] = (0x76 ^ 0x7f) << (" ".length() << (" ".length() << " ".length()));
		intConstants[36] = 76 + 1 - 62 + 120;
		intConstants[37] = ((0x95 ^ 0x9e) << " ".length() ^ (0xa4 ^ 0xb7)) << (" ".length() << " ".length());
		intConstants[38] = (0x96 ^ 0x99) << "   ".length() ^ (0x14 ^ 0x79);
		intConstants[39] = 0xd7 ^ 0x88;
		intConstants[40] = ((0x9d ^ 0xb8) << (" ".length() << " ".length()) ^ 99 + 69 - 90 + 97) << " ".length();
		intConstants[41] = (0xc9 ^ 0xc2) << " ".length();
		intConstants[42] = (0x6f ^ 0x52) + ((0x97 ^ 0x8c) << (" ".length() << " ".length())) - " ".length() + (0x77 ^ 0x32);
		intConstants[43] = 0x83 ^ 0x94;
		intConstants[44] = "   ".length() << "   ".length();
		intConstants[45] = 0xdd ^ 0xc4;
		intConstants[46] = (0xa0 ^ 0xad) << " ".length();
		intConstants[47] = 0x13 ^ 8;
		intConstants[48] = (0x86 ^ 0x81) << (" ".length() << " ".length());
		intConstants[49] = 0x9e ^ 0xa1 ^ (0x20 ^ 0x31) << " ".length();
		intConstants[50] = (0x94 ^ 0x9b) << " ".length();
		intConstants[51] = (129 + 111 - 131 + 88 ^ (0x55 ^ 0x40) << "   ".length()) << " ".length();
		intConstants[52] = 135 + 133 - 181 + 68;
		intConstants[53] = 0x72 ^ 0x6d;
		intConstants[54] = " ".length() << (0x6f ^ 0x68 ^ " ".length() << " ".length());
		intConstants[55] = 0x7b ^ 0x5a;
		intConstants[56] = (0x1a ^ 0x1f) << (" ".length() << (" ".length() << " ".length()));
		intConstants[57] = 0x7b ^ 0x14;
		intConstants[58] = (0x50 ^ 0x21 ^ "   ".length() << (0x3a ^ 0x3f)) << " ".length();
		intConstants[59] = (0x79 ^ 0x6c) << " ".length();
		intConstants[60] = (0xe5 ^ 0xc0) << " ".length() ^ (0x3d ^ 0x58);
		intConstants[61] = "   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x63 ^ 0x70);
		intConstants[62] = ((0x62 ^ 5) << " ".length() ^ 117 + 107 - 135 + 110) << (" ".length() << " ".length());
		intConstants[63] = 0x87 ^ 0xa2;
		intConstants[64] = (72 + 84 - 56 + 39 ^ (0x3c ^ 0x2f) << "   ".length()) << " ".length();
		intConstants[65] = (0x6d ^ 0x30) << " ".length() ^ 38 + 154 - 46 + 11;
		intConstants[66] = (6 ^ 3) << "   ".length();
		intConstants[67] = "   ".length() ^ (0xb5 ^ 0xa0) << " ".length();
		intConstants[68] = 0x9a ^ 0xb3 ^ " ".length() << " ".length();
		intConstants[69] = (0x91 ^ 0x80 ^ (0x94 ^ 0x99) << " ".length()) << (" ".length() << " ".length());
		intConstants[70] = 0x2c ^ 1;
		intConstants[71] = (0x8e ^ 0x99) << " ".length();
		intConstants[72] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants[73] = (0x42 ^ 0x5f) << (" ".length() << " ".length()) ^ (0xc6 ^ 0x83);
		intConstants[74] = ((0x67 ^ 0x44) << (" ".length() << " ".length()) ^ 118 + 78 - 101 + 54) << " ".length();
		intConstants[75] = 0x32 ^ 1;
		intConstants[76] = (0x6c ^ 0x61) << (" ".length() << " ".length());
		intConstants[77] = 0x6b ^ 0x52 ^ "   ".length() << (" ".length() << " ".length());
		intConstants[78] = (0xc6 ^ 0xb7 ^ (7 ^ 0x32) << " ".length()) << " ".length();
		intConstants[79] = (0x87 ^ 0x9a) << " ".length() ^ (3 ^ 0xe);
		intConstants[80] = ((0x69 ^ 0x22) << " ".length() ^ 127 + 82 - 67 + 3) << "   ".length();
		intConstants[81] = 0x35 ^ 0xc;
		intConstants[82] = ((0xb0 ^ 0xbd) << " ".length() ^ (0x96 ^ 0x91)) << " ".length();
		intConstants[83] = 2 ^ 0x39;
		intConstants[84] = (0xc0 ^ 0x93 ^ (0x56 ^ 0x41) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		intConstants[85] = 0x20 ^ 0x1d;
		intConstants[86] = (0x16 ^ 9) << " ".length();
		intConstants[87] = 0x96 ^ 0xa9;
		intConstants[88] = " ".length() << ("   ".length() << " ".length());
		intConstants[89] = 0x74 ^ 0x35;
		intConstants[90] = 170 + 124 - 244 + 175 ^ (0x5c ^ 0xd) << " ".length();
		intConstants[91] = 0x83 ^ 0xc6;
		intConstants[92] = (31 + 3 - -144 + 47 ^ (0xe ^ 0x6f) << " ".length()) << " ".length();
		intConstants[93] = 0x20 ^ 0x67;
		intConstants[94] = 0x16 ^ 0x5f;
		intConstants[95] = (0x33 ^ 0x16) << " ".length();
		intConstants[96] = 0xd0 ^ 0x9b;
		intConstants[97] = (0x70 ^ 0x63) << (" ".length() << " ".length());
		intConstants[98] = 0xb7 ^ 0xc2;
		intConstants[99] = (0x75 ^ 0x40) << " ".length();
		intConstants[100] = ((0x2c ^ 0x3d) << (" ".length() << " ".length()) ^ (0x5e ^ 0x3d)) << " ".length();
		intConstants[101] = 0xe0 ^ 0xaf;
		intConstants[102] = (0xf3 ^ 0xb2) << " ".length();
		intConstants[103] = 0xb4 ^ 0xc1 ^ (7 ^ 0xe) << (" ".length() << " ".length());
		intConstants[104] = (0x2a ^ 3) << " ".length();
		intConstants[105] = (0x40 ^ 0x55) << (" ".length() << " ".length());
		intConstants[106] = (0xeb ^ 0x98) << " ".length() ^ 24 + 39 - -4 + 112;
		intConstants[107] = (0x18 ^ 0x33) << " ".length();
		intConstants[108] = 0x6d ^ 0x3a;
		intConstants[109] = (0x51 ^ 0x5a) << "   ".length();
		intConstants[110] = ((0x4d ^ 0x7a) << (" ".length() << " ".length()) ^ 33 + 99 - 36 + 35) << " ".length();
		intConstants[111] = 111 + 157 - 124 + 21;
		intConstants[112] = (0x54 ^ 0x79) << " ".length();
		intConstants[113] = (0x70 ^ 0x7b) << "   ".length() ^ "   ".length();
		intConstants[114] = ((0x3e ^ 0x65) << " ".length() ^ 143 + 18 - 85 + 85) << (" ".length() << " ".length());
		intConstants[115] = 0x72 ^ 0x67 ^ (0xcb ^ 0xc2) << "   ".length();
		intConstants[116] = (0x58 ^ 0x55 ^ (0xa ^ 0x3f) << " ".length()) << " ".length();
		intConstants[117] = (0x36 ^ 0x3f) + (40 + 112 - 4 + 21) - (0x40 ^ 0x17) + ((0x36 ^ 3) << " ".length());
		intConstants[118] = ((0x5f ^ 0x6c) << " ".length() ^ (0x59 ^ 0x10)) << " ".length();
		intConstants[119] = "   ".length() << (3 ^ 6);
		intConstants[120] = (0x61 ^ 0x52) << " ".length();
		intConstants[121] = 0xe9 ^ 0x88;
		intConstants[122] = (0x4f ^ 0x7e) << (" ".length() << " ".length());
		intConstants[123] = 122 + 10 - 9 + 40;
		intConstants[124] = (0x81 ^ 0xb0) << " ".length();
		intConstants[125] = 0x9e ^ 0xb9 ^ (0x4b ^ 0x5a) << (" ".length() << " ".length());
		intConstants[126] = 92 + 51 - 112 + 120;
		intConstants[127] = (0x22 ^ 0x65) << " ".length();
		intConstants[128] = ((0x5f ^ 0x42) << (" ".length() << " ".length()) ^ (0x81 ^ 0xbc)) << " ".length();
		intConstants[129] = ((0xba ^ 0x81) << " ".length()) + (4 ^ 0x77) - ((0x27 ^ 0x34) << "   ".length())
				+ ("   ".length() << (" ".length() << (" ".length() << " ".length())));
		intConstants[130] = (0xbb ^ 0xc6 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		intConstants[131] = (9 ^ 0x6e) << " ".length() ^ 72 + 1 - 15 + 111;
		intConstants[132] = ((0xca ^ 0x95) << " ".length() ^ 100 + 108 - 110 + 81) << "   ".length();
		intConstants[133] = 0x79 ^ 0xa ^ (0x95 ^ 0x98) << " ".length();
		intConstants[134] = -" ".length();
	}

	/**
	 * Each slot is filled by decodeString with a literal pair, and the indices come from
	 * intConstants. Any slot that is not assigned here stays null, and a later length() call on it
	 * would throw.
	 */
	private static void initStringTable() {
		// The array size comes from intConstants, so every index assigned below has to stay under
		// that value.
		stringTable = new String[intConstants[99]];

		stringTable[intConstants[1]] = decodeString("", "");
		stringTable[intConstants[0]] = decodeString("", "");

		stringTable[intConstants[2]] = decodeString("", "");

		stringTable[intConstants[3]] = decodeString("", "");

		stringTable[intConstants[4]] = decodeString("", "");

		stringTable[intConstants[5]] = decodeString("", "");

		stringTable[intConstants[6]] = decodeString("", "");

		stringTable[intConstants[12]] = decodeString("", "");

		stringTable[intConstants[8]] = decodeString("", "");

		stringTable[intConstants[17]] = decodeString("", "");

		stringTable[intConstants[18]] = decodeString("", "");

		stringTable[intConstants[7]] = decodeString("", "");

		stringTable[intConstants[19]] = decodeString("", "");
		stringTable[intConstants[22]] = decodeString("", "");
		stringTable[intConstants[29]] = decodeString("", "");
		stringTable[intConstants[30]] = decodeString("", "");
		stringTable[intConstants[31]] = decodeString("", "");
		stringTable[intConstants[32]] = decodeString("", "");

		stringTable[intConstants[33]] = decodeString("", "");
		stringTable[intConstants[34]] = decodeString("", "");
		stringTable[intConstants[37]] = decodeString("", "");
		stringTable[intConstants[38]] = decodeString("", "");
		stringTable[intConstants[41]] = decodeString("", "");

		stringTable[intConstants[43]] = decodeString("", "");

		stringTable[intConstants[44]] = decodeString("", "");
		stringTable[intConstants[45]] = decodeString("", "");
		stringTable[intConstants[46]] = decodeString("", "");
		stringTable[intConstants[47]] = decodeString("", "");
		stringTable[intConstants[48]] = decodeString("", "");
		stringTable[intConstants[49]] = decodeString("", "");
		stringTable[intConstants[50]] = decodeString("", "");

		stringTable[intConstants[53]] = decodeString("", "");
		stringTable[intConstants[54]] = decodeString("", "");
		stringTable[intConstants[55]] = decodeString("", "");

		stringTable[intConstants[58]] = decodeString("", "");

		stringTable[intConstants[61]] = decodeString("", "");
		stringTable[intConstants[62]] = decodeString("", "");
		stringTable[intConstants[63]] = decodeString("", "");

		stringTable[intConstants[64]] = decodeString("", "");
		stringTable[intConstants[65]] = decodeString("", "");
		stringTable[intConstants[66]] = decodeString("", "");
		stringTable[intConstants[67]] = decodeString("", "");
		stringTable[intConstants[59]] = decodeString("", "");

		stringTable[intConstants[68]] = decodeString("", "");
		stringTable[intConstants[69]] = decodeString("", "");
		stringTable[intConstants[70]] = decodeString("", "");
		stringTable[intConstants[71]] = decodeString("", "");

		stringTable[intConstants[60]] = decodeString("", "");
		stringTable[intConstants[72]] = decodeString("", "");
		stringTable[intConstants[73]] = decodeString("", "");
		stringTable[intConstants[74]] = decodeString("", "");
		stringTable[intConstants[75]] = decodeString("", "");
		stringTable[intConstants[76]] = decodeString("", "");
		stringTable[intConstants[77]] = decodeString("", "");
		stringTable[intConstants[78]] = decodeString("", "");
		stringTable[intConstants[79]] = decodeString("", "");
		stringTable[intConstants[80]] = decodeString("", "");
		stringTable[intConstants[81]] = decodeString("", "");
		stringTable[intConstants[82]] = decodeString("", "");
		stringTable[intConstants[83]] = decodeString("", "");
		stringTable[intConstants[84]] = decodeString("", "");
		stringTable[intConstants[85]] = decodeString("", "");
		stringTable[intConstants[86]] = decodeString("", "");
		stringTable[intConstants[87]] = decodeString("", "");
		stringTable[intConstants[88]] = decodeString("", "");
		stringTable[intConstants[89]] = decodeString("", "");
		stringTable[intConstants[21]] = decodeString("", "");
		stringTable[intConstants[90]] = decodeString("", "");
		stringTable[intConstants[27]] = decodeString("", "");
		stringTable[intConstants[91]] = decodeString("", "");
		stringTable[intConstants[92]] = decodeString("", "");
		stringTable[intConstants[93]] = decodeString("", "");
		stringTable[intConstants[14]] = decodeString("", "");
		stringTable[intConstants[94]] = decodeString("", "");
		stringTable[intConstants[95]] = decodeString("", "");
		stringTable[intConstants[96]] = decodeString("", "");
		stringTable[intConstants[97]] = decodeString("", "");
		stringTable[intConstants[20]] = decodeString("", "");
		stringTable[intConstants[100]] = decodeString("", "");
		stringTable[intConstants[101]] = decodeString("", "");
		stringTable[intConstants[56]] = decodeString("", "");
		stringTable[intConstants[103]] = decodeString("", "");
		stringTable[intConstants[104]] = decodeString("", "");
		stringTable[intConstants[28]] = decodeString("", "");
		stringTable[intConstants[105]] = decodeString("", "");
		stringTable[intConstants[106]] = decodeString("", "");
		stringTable[intConstants[107]] = decodeString("", "");
		stringTable[intConstants[108]] = decodeString("", "");
		stringTable[intConstants[109]] = decodeString("", "");
		stringTable[intConstants[23]] = decodeString("", "");
		stringTable[intConstants[112]] = decodeString("", "");
		stringTable[intConstants[113]] = decodeString("", "");
		stringTable[intConstants[114]] = decodeString("", "");
		stringTable[intConstants[115]] = decodeString("", "");
		stringTable[intConstants[118]] = decodeString("", "");
		stringTable[intConstants[39]] = decodeString("", "");
		stringTable[intConstants[119]] = decodeString("", "");
		stringTable[intConstants[121]] = decodeString("", "");
		stringTable[intConstants[124]] = decodeString("", "");
		stringTable[intConstants[125]] = decodeString("", "");
		stringTable[intConstants[130]] = decodeString("", "");
		stringTable[intConstants[13]] = decodeString("", "");
		stringTable[intConstants[120]] = decodeString("", "");
		stringTable[intConstants[131]] = decodeString("", "");
		stringTable[intConstants[132]] = decodeString("", "");
		stringTable[intConstants[133]] = decodeString("", "");
	}

	/**
	 * Runs last, because it uses indexTable for its size and slot indices and stringTable for the
	 * ciphertext and key pairs. Each decryptString call can return null on failure, and that null
	 * is then stored in the slot.
	 */
	private static void initNames() {
		// The table size is an indexTable entry. Only four slots are filled, and any others stay
		// null.
		names = new String[indexTable[intConstants[12]]];

		names[indexTable[intConstants[1]]] = decryptString(
			stringTable[intConstants[61]], stringTable[intConstants[62]]);

		names[indexTable[intConstants[0]]] = decryptString(
			stringTable[intConstants[63]], stringTable[intConstants[64]]);

		names[indexTable[intConstants[2]]] = decryptString(
			stringTable[intConstants[65]], stringTable[intConstants[66]]);

		names[indexTable[intConstants[6]]] = decryptString(
			stringTable[intConstants[67]], stringTable[intConstants[59]]);

	}

	/**
	 * Turns a name given relative to clazz into a path for ClassLoader.getResourceAsStream. A name
	 * that starts with the prefix held in names has leading characters cut off. Any other name is
	 * joined to the package path of clazz.
	 */
	private static String resolveResourceName(Class clazz, String name) {
		// A null name is returned as null without touching clazz, and the loader then receives
		// null.
		if (isNonZero(isNullFlag(name) ? 1 : 0)) {
			return name;
		}
		// The prefix test uses String.startsWith with a decrypted string. If that decryption
		// failed, the prefix is null and startsWith throws NullPointerException.
		if (isNonZero(isZeroFlag(name.startsWith(names[indexTable[intConstants[2]]]) ? 1 : 0) ? 1 : 0)) {
			// relative name: prefix it with the package of the (component) class
			while (isNonZero(toBoolean(clazz.isArray() ? 1 : 0) ? 1 : 0)) {
				clazz = clazz.getComponentType();
				stringTable[intConstants[1]].length();

				if (isLessOrEqual((stringTable[intConstants[0]].length()),
						(-stringTable[intConstants[2]].length()))) {
					return null;
				}
			}

			// Class.getName gives the binary name, so a nested class keeps its outer class in the
			// name. Only the text up to the last separator character is used below.
			String className = clazz.getName();

			// The separator is a character code taken from indexTable. The result is compared with
			// another indexTable entry, which stands for the not-found value of lastIndexOf.
			int offset = className.lastIndexOf(indexTable[intConstants[3]]);
			// A class in the default package has no separator, and in that case the name is passed
			// on with nothing put in front of it.
			if (isNonZero(notEqualFlag(offset, indexTable[intConstants[4]]) ? 1 : 0)) {
				// Converts the package part of the class name by replacing one character code with
				// another, then adds the joiner string from names and the caller's name. For
				// example, a package part P, joiner J and name N give P with its characters
				// replaced, followed by J and N.
				name = className.substring(indexTable[intConstants[1]], offset).replace(
					(char) indexTable[intConstants[3]], (char) indexTable[intConstants[5]])
					+ names[indexTable[intConstants[6]]] + name;
			}

			stringTable[intConstants[3]].length();
			if (isNegative((stringTable[intConstants[4]].length()))) {
				return null;
			}
		} else {
			// Drops the leading characters, up to an indexTable offset, from a name that has the
			// prefix, so that the loader receives a path without it.
			name = name.substring(indexTable[intConstants[0]]);
		}

		// Gives either the joined relative path, the trimmed name, or the name unchanged for a
		// class in the default package.
		return name;
	}

	/**
	 * Returns null when the resource is missing. Otherwise it returns a wrapper stream, and the
	 * caller must close it. clazz must not be null, because its class loader is read before any
	 * lookup.
	 */
	public static InputStream getResourceAsStream(Class clazz, String name) {
		// Logs the raw name given by the caller, before any resolution.
		if (isNonZero(toBoolean(traceResourceLoading ? 1 : 0) ? 1 : 0)) {
			Logger.debug(names[indexTable[intConstants[1]]], name);
		}

		if (isNonZero(refNotSame(classLoader, clazz.getClassLoader()) ? 1 : 0)) {
			String callLocation = ThreadUtils.getCallLocation(injectedClassName);
			if (isNonZero(hasReferenceFlag(callLocation) ? 1 : 0)) {
			}
		}

		// Resolution uses clazz, but the lookup itself always goes through the shared classLoader,
		// even when clazz was loaded by a different loader.
		String resolvedName = resolveResourceName(clazz, name);

		// ClassLoader.getResourceAsStream takes a path with no leading prefix, which is why
		// resolveResourceName trims or builds it first.
		InputStream ret = classLoader.getResourceAsStream(resolvedName);
		// A miss is logged with the resolved path rather than the raw name, so the log shows
		// exactly what the loader searched for.
		if (isNonZero(isNullFlag(ret) ? 1 : 0)) {
			Logger.debug(names[indexTable[intConstants[0]]], resolvedName);

			return null;
		}

		// Every stream found is wrapped, so callers never receive the loader's stream directly.
		return new MIDletResourceInputStream(ret);
	}

	/**
	 * Decrypts one table entry. Every scheme parameter comes from stringTable or indexTable. Any
	 * exception, including a null argument, bad Base64, an unknown algorithm or a padding error,
	 * is caught and gives null.
	 */
	private static String decryptString(String base64String, String key) {
		try {
			// Input that does not contain the separator from stringTable is returned unchanged, so
			// plain strings can sit in the tables next to encoded ones.
			if (isNonZero(isZeroFlag(base64String.contains(stringTable[intConstants[68]]) ? 1 : 0) ? 1 : 0)) {
				return base64String;
			}

			// Only the first two parts of the split are read. Extra parts are ignored, and fewer
			// than two throws ArrayIndexOutOfBoundsException, which is caught and gives null.
			String[] parts = base64String.split(stringTable[intConstants[69]]);
			// A non-numeric scheme part throws NumberFormatException, which is caught and gives
			// null. A number that matches no case falls through to the default scheme.
			int encryptionType = Integer.parseInt(parts[indexTable[intConstants[1]]]);

			byte[] encrypted = Base64.getDecoder().decode(parts[indexTable[intConstants[0]]]);
			// The key string is never used as it is. It is encoded with a named charset and
			// hashed, so every scheme works from a fixed-length digest.
			byte[] keyBytes = MessageDigest
				.getInstance(stringTable[intConstants[70]])
				.digest(key.getBytes(stringTable[intConstants[71]]));

			byte[] decrypted;

			switch (encryptionType) {
				// XORs each byte with the digest, which repeats as needed, and then copies the
				// bytes into a second array, reading from the opposite end. With a 16-byte digest,
				// for example, byte 17 is XORed with digest byte 1.
				case 0:
					byte[] xorResult = new byte[encrypted.length];
					for (int i = indexTable[intConstants[1]]; isNonZero(isLessFlag(i, encrypted.length) ? 1 : 0); i++) {
						xorResult[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
						stringTable[intConstants[60]].length();

						if (isNegative(stringTable[intConstants[72]].length() << stringTable[intConstants[73]].length())) {
							return null;
						}
					}
					// The reverse pass works on the XOR output, not on the Base64 bytes, so the
					// two steps have to stay in this order.
					byte[] reversed = new byte[xorResult.length];
					for (int i = indexTable[intConstants[1]]; isNonZero(
							isLessFlag(i, xorResult.length) ? 1 : 0); i++) {
						reversed[i] = xorResult[xorResult.length - indexTable[intConstants[0]]
								- i];
						stringTable[intConstants[74]].length();

						if (isNonNegative((-stringTable[intConstants[75]].length()))) {
							return null;
						}
					}
					decrypted = reversed;

					stringTable[intConstants[76]].length();
					if (isGreater((stringTable[intConstants[77]].length()),
							(stringTable[intConstants[78]].length()))) {
						return null;
					}

					break;
				// Uses only the first bytes of the digest as a DES key, with the length taken from
				// indexTable. System.arraycopy throws if the digest is shorter, and that ends in
				// null.
				case 1:
					// The first argument to Cipher.init below is the mode constant, read from
					// indexTable.
					byte[] keyDes = new byte[indexTable[intConstants[8]]];
					System.arraycopy(keyBytes, indexTable[intConstants[1]], keyDes,
							indexTable[intConstants[1]], indexTable[intConstants[8]]);
					Cipher desCipher = Cipher.getInstance(stringTable[intConstants[79]]);
					desCipher.init(indexTable[intConstants[2]],
							new SecretKeySpec(keyDes, stringTable[intConstants[80]]));
					decrypted = desCipher.doFinal(encrypted);

					stringTable[intConstants[81]].length();
					if (isNotNull(null)) {
						return null;
					}

					break;
				// Passes the whole digest as the key, with the algorithm and transformation names
				// from stringTable. The digest length has to be one that the named cipher accepts.
				case 2:
					Cipher digestKeyCipher = Cipher
							.getInstance(stringTable[intConstants[82]]);
					digestKeyCipher.init(indexTable[intConstants[2]],
							new SecretKeySpec(keyBytes, stringTable[intConstants[83]]));
					decrypted = digestKeyCipher.doFinal(encrypted);

					stringTable[intConstants[84]].length();
					if (isNotNull(null)) {
						return null;
					}

					break;
				// Uses AES with the whole digest as key. The digest length has to be a valid AES
				// key size, or init throws and the result is null.
				case 3:
					Cipher aesCipher = Cipher.getInstance(stringTable[intConstants[85]]);
					aesCipher.init(indexTable[intConstants[2]],
							new SecretKeySpec(keyBytes, stringTable[intConstants[86]]));
					decrypted = aesCipher.doFinal(encrypted);

					stringTable[intConstants[87]].length();
					if (isNotNull(null)) {
						return null;
					}

					break;
				// Works byte by byte without the key: it masks the byte, shifts it right and left
				// by indexTable amounts, joins the two with OR, and masks the result again.
				case 4:
					decrypted = new byte[encrypted.length];
					for (int i = indexTable[intConstants[1]]; isNonZero(
							isLessFlag(i, encrypted.length) ? 1 : 0); i++) {
						// Masking first turns the signed byte into an unsigned value, so the right
						// shift brings in zero bits rather than copies of the sign bit.
						int value = encrypted[i] & indexTable[intConstants[17]];
						decrypted[i] = (byte) ((value >>> indexTable[intConstants[6]]
								| value << indexTable[intConstants[18]]) & indexTable[intConstants[17]]);
						stringTable[intConstants[88]].length();

						if (isGreaterOrEqual(stringTable[intConstants[89]].length() << (stringTable[intConstants[21]].length()
								<< (stringTable[intConstants[90]].length() << stringTable[intConstants[27]].length()))
								& (stringTable[intConstants[91]].length() << (stringTable[intConstants[92]].length()
								<< (stringTable[intConstants[93]].length() << stringTable[intConstants[14]].length()))
								^ -stringTable[intConstants[94]].length()),
								stringTable[intConstants[95]].length() << stringTable[intConstants[96]].length())) {
							return null;
						}
					}

					stringTable[intConstants[97]].length();
					if (isNonZero(((intConstants[21] ^ intConstants[98]) << stringTable[intConstants[20]].length()
							^ (intConstants[32] ^ intConstants[99]))
							<< (stringTable[intConstants[100]].length() << stringTable[intConstants[101]].length())
							& (((intConstants[102] ^ intConstants[36]) << stringTable[intConstants[56]].length()
							^ (intConstants[44] ^ intConstants[63]))
							<< (stringTable[intConstants[103]].length() << stringTable[intConstants[104]].length())
							^ -stringTable[intConstants[28]].length()))) {
						return null;
					}

					break;
				// XORs each byte with both a fixed indexTable value and the repeating digest byte.
				// The order of the XORs does not change the result.
				case 5:
					decrypted = new byte[encrypted.length];
					for (int i = indexTable[intConstants[1]]; isNonZero(
							isLessFlag(i, encrypted.length) ? 1 : 0); i++) {
						decrypted[i] = (byte) (encrypted[i] ^ indexTable[intConstants[4]] ^ keyBytes[i % keyBytes.length]);
						stringTable[intConstants[105]].length();

						if (isPositive(-stringTable[intConstants[106]].length())) {
							return null;
						}
					}

					stringTable[intConstants[107]].length();
					if (isLess(stringTable[intConstants[108]].length(),
							(stringTable[intConstants[109]].length() << stringTable[intConstants[23]].length()
							^ (intConstants[24] ^ intConstants[20])) & (intConstants[103] ^ intConstants[100]
							^ (intConstants[110] ^ intConstants[111]) << stringTable[intConstants[112]].length()
							^ -stringTable[intConstants[113]].length()))) {
						return null;
					}

					break;
				// Runs several XOR passes over a copy of the payload, counting down from an
				// indexTable value to zero. Each pass shifts the digest position by the round
				// number. XOR with the same bytes undoes itself, so the passes can run in any
				// order with the same result.
				default:
					decrypted = encrypted.clone();
					// If the starting round is negative, the loop runs zero times and the payload
					// comes back unchanged.
					for (int round = indexTable[intConstants[2]]; isNonZero(isNonNegativeFlag(round) ? 1 : 0); round--) {
						for (int i = indexTable[intConstants[1]]; isNonZero(isLessFlag(i,
								decrypted.length) ? 1 : 0); i++) {
							decrypted[i] ^= keyBytes[(i + round)
									% keyBytes.length];
							stringTable[intConstants[114]].length();

							if (isLess((stringTable[intConstants[115]].length() ^ (intConstants[116] ^ intConstants[117])
									<< (stringTable[intConstants[118]].length() << stringTable[intConstants[39]].length()))
									<< stringTable[intConstants[119]].length() & (((intConstants[57] ^ intConstants[120])
									<< stringTable[intConstants[121]].length() ^ (intConstants[122] ^ intConstants[123]))
									<< stringTable[intConstants[124]].length() ^ -stringTable[intConstants[125]].length()),
									(intConstants[126] ^ intConstants[127]
									^ (intConstants[128] ^ intConstants[129]) << stringTable[intConstants[130]].length())
									& (intConstants[106] + intConstants[85] - intConstants[115] + intConstants[119]
									^ (intConstants[89] ^ intConstants[37]) << stringTable[intConstants[13]].length()
									^ -stringTable[intConstants[120]].length()))) {
								return null;
							}
						}

						stringTable[intConstants[131]].length();
						if (isNonNegative(-stringTable[intConstants[132]].length())) {
							return null;
						}
					}

					break;
			}

			// Decodes the bytes with a named charset from stringTable. An unsupported charset name
			// throws, which is caught and gives null.
			return new String(decrypted, stringTable[intConstants[133]]);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds numbers from intConstants and the lengths of stringTable entries, so it has to run
	 * after initStringTable. A null entry in stringTable at any index read here makes class
	 * initialization fail.
	 */
	private static void initIndexTable() {
		// The size comes from intConstants. Only the slots assigned below get values, and the
		// others keep the default 0.
		indexTable = new int[intConstants[7]];

		// Combines intConstants and string lengths with XOR, shifts and AND. The result is the
		// zero-based start offset that the substring and loop code elsewhere read from this slot.
		indexTable[intConstants[1]] = (intConstants[8]
				^ intConstants[9] ^ (intConstants[10] ^ intConstants[11]) << stringTable[intConstants[5]].length())
				<< (stringTable[intConstants[6]].length() << stringTable[intConstants[12]].length()) & ((intConstants[13] ^ intConstants[14]
				^ (intConstants[15] ^ intConstants[16]) << (stringTable[intConstants[8]].length() << stringTable[intConstants[17]].length()))
				<< (stringTable[intConstants[18]].length() << stringTable[intConstants[7]].length()) ^ -stringTable[intConstants[19]].length())
				& (((intConstants[20] ^ intConstants[21]) << stringTable[intConstants[22]].length() ^ (intConstants[23] ^ intConstants[24]))
				& (intConstants[25] ^ intConstants[26] ^ (intConstants[27] ^ intConstants[28]) << stringTable[intConstants[29]].length()
				^ -stringTable[intConstants[30]].length()) ^ -stringTable[intConstants[31]].length());

		// Slot that resolveResourceName uses as the number of leading characters to cut off, and
		// that decryptString uses to read the Base64 part.
		indexTable[intConstants[0]] = stringTable[intConstants[32]].length();

		indexTable[intConstants[2]] = stringTable[intConstants[33]].length()
				<< stringTable[intConstants[34]].length();

		indexTable[intConstants[3]] = (intConstants[35]
				^ intConstants[36]) << stringTable[intConstants[37]].length();

		indexTable[intConstants[4]] = (-stringTable[intConstants[38]].length());

		indexTable[intConstants[5]] = (intConstants[39]
				^ intConstants[40]) << stringTable[intConstants[41]].length() ^ (intConstants[42]
						^ intConstants[35]);

		indexTable[intConstants[6]] = stringTable[intConstants[43]].length();

		indexTable[intConstants[12]] = stringTable[intConstants[44]].length()
				<< (stringTable[intConstants[45]].length() << stringTable[intConstants[46]].length());

		indexTable[intConstants[8]] = stringTable[intConstants[47]].length()
				<< stringTable[intConstants[48]].length();

		indexTable[intConstants[17]] = ((intConstants[0]
				^ intConstants[33]) << (stringTable[intConstants[49]].length() << stringTable[intConstants[50]].length()))
				+ (intConstants[51] ^ intConstants[52])
				- (stringTable[intConstants[53]].length() << (stringTable[intConstants[54]].length() << stringTable[intConstants[55]].length()))
				+ ((intConstants[56] ^ intConstants[57]) << stringTable[intConstants[58]].length());

		// Computed from intConstants alone, unlike the other slots.
		indexTable[intConstants[18]] = intConstants[59]
				^ intConstants[60];
	}

	// The first part of the encoded string selects the decoding scheme, the second part is the Base64 payload
	private static String decodeString(String base64String, String key) {
		// Same schemes as decryptString, but the offsets, sizes and mode come from intConstants
		// and the arguments are literals, so it can run before indexTable exists. Any failure
		// gives null.
		try {
			if (isZero(base64String.contains("") ? 1 : 0)) {
				return base64String;
			}

			String[] parts = base64String.split("");
			// Reads the scheme number from the part at the first intConstants offset, and the
			// Base64 payload from the next.
			int encryptionType = Integer.parseInt(parts[intConstants[1]]);

			byte[] encrypted = Base64.getDecoder().decode(parts[intConstants[0]]);
			// Both the digest algorithm and the charset are given as literal names. If either is
			// not recognised, an exception is thrown and the method returns null.
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));

			byte[] decrypted;

			switch (encryptionType) {
				case 0:
					byte[] xorResult = new byte[encrypted.length];
					// The loop bounds are checked directly here, not through the wrapper
					// predicates that decryptString uses, but the logic is the same.
					for (int i = intConstants[1]; i < encrypted.length; i++) {
						xorResult[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
					}

					byte[] reversed = new byte[xorResult.length];
					for (int i = intConstants[1]; i < xorResult.length; i++) {
						reversed[i] = xorResult[xorResult.length - intConstants[0] - i];
					}

					decrypted = reversed;
					break;
				case 1:
					// The DES key length and the copy offsets come from intConstants. The digest
					// has to be at least that long, or arraycopy throws.
					byte[] keyDes = new byte[intConstants[8]];
					System.arraycopy(keyBytes, intConstants[1], keyDes,
							intConstants[1], intConstants[8]);
					Cipher desCipher = Cipher.getInstance("");
					desCipher.init(intConstants[2], new SecretKeySpec(keyDes, "DES"));
					decrypted = desCipher.doFinal(encrypted);
					break;
				case 2:
					Cipher digestKeyCipher = Cipher.getInstance("");
					digestKeyCipher.init(intConstants[2], new SecretKeySpec(keyBytes, ""));
					decrypted = digestKeyCipher.doFinal(encrypted);
					break;
				case 3:
					Cipher aesCipher = Cipher.getInstance("");
					aesCipher.init(intConstants[2], new SecretKeySpec(keyBytes, "AES"));
					decrypted = aesCipher.doFinal(encrypted);
					break;
				case 4:
					decrypted = new byte[encrypted.length];
					for (int i = intConstants[1]; i < encrypted.length; i++) {
						// Here the mask and shift amounts come from intConstants, while
						// decryptString reads its own from indexTable.
						int value = encrypted[i] & intConstants[25];
						decrypted[i] = (byte) ((value >>> intConstants[3] | value << intConstants[5])
								& intConstants[25]);
					}
					break;
				case 5:

					decrypted = new byte[encrypted.length];
					for (int i = intConstants[1]; i < encrypted.length; i++) {
						// The fixed value XORed here is an intConstants entry. In decryptString
						// the same scheme takes its value from indexTable.
						decrypted[i] = (byte) (encrypted[i] ^ intConstants[134]
								^ keyBytes[i % keyBytes.length]);
					}
					break;
				default:

					decrypted = encrypted.clone();
					// Counts rounds down from an intConstants value and includes round zero, so
					// there is one more pass than the starting number.
					for (int round = intConstants[2]; round >= 0; round--) {
						for (int i = intConstants[1]; i < decrypted.length; i++) {
							decrypted[i] ^= keyBytes[(i + round) % keyBytes.length];
						}
					}
					break;
			}

			// The charset is named by a literal, and an unsupported name ends in null through the
			// catch below.
			return new String(decrypted, "");
		} catch (Exception e) {
			return null;
		}
	}
}
