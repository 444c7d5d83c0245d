/*
 * Sends warning, informational and error text to Logger and then to the registered MessageListener
 * objects, passing each one a level, a title, the message and an optional Throwable. All fixed
 * text and numbers come from four static tables that the static initializer builds in a strict
 * order: intConstants first, then stringTable through decryptString, then levelValues from
 * intConstants and stringTable lengths, and last messageTexts through decodeMessage, which itself
 * reads stringTable and levelValues. Calling these builders in any other order reads an array that
 * is still null, which throws NullPointerException during class initialization. The public ERROR,
 * WARN and INFO values are copied from the same levelValues slots that the logging methods pass to
 * listeners as the level.
 */
package org.pelbelix.app.ui;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.log.Logger;

/**
 * Class to manage output messages, supports some types of fault
 * messages and provides mechanism for registering listeners for message events.
 */
public class Message {
	/**
	 * Raw list that holds only what addListener adds; notifyListeners casts each element to
	 * MessageListener. It is created in the static block after the tables, so it exists before any
	 * public method can run.
	 */
	private static List listeners;

	/**
	 * Integer values derived from intConstants and from stringTable entry lengths. They serve
	 * three purposes: indices into messageTexts, the public level values, and the indices,
	 * lengths, masks, shift counts and cipher mode used inside decodeMessage.
	 */
	private static int[] levelValues;

	/**
	 * Level passed to listeners by all four error overloads; assigned once in the static block
	 * from levelValues.
	 */
	public final static int ERROR;
	/**
	 * Level passed to listeners by warn; read from the same levelValues slot that warn uses.
	 */
	public final static int WARN;
	/**
	 * Level passed to listeners by info; read from the same levelValues slot that info uses.
	 */
	public final static int INFO;

	/**
	 * Log prefixes, separators and listener titles, indexed by levelValues entries. A slot holds
	 * null wherever decodeMessage failed, and Java string concatenation then writes the text
	 * "null" into the log line.
	 */
	private static String[] messageTexts;

	/**
	 * Entries produced by decryptString. They supply the encoded texts and keys for messageTexts,
	 * the lengths that feed levelValues, and the separator, marker, digest, cipher and charset
	 * names that decodeMessage reads.
	 */
	private static String[] stringTable;

	/**
	 * The only table with no dependencies, which is why it is filled first. Every other table is
	 * sized and indexed through it.
	 */
	private static int[] intConstants;

	/**
	 * Needs both intConstants and stringTable already filled. Each call to length() here throws
	 * NullPointerException if the referenced stringTable entry is null, for example when
	 * decryptString failed for it, and that exception aborts class initialization.
	 */
	private static void initLevelValues() {
		levelValues = new int[intConstants[21]];
		levelValues[intConstants[1]] = (intConstants[65] ^ intConstants[66]) & (intConstants[47] ^ intConstants[67] ^ intConstants[32]);
		levelValues[intConstants[3]] = stringTable[intConstants[68]].length();
		levelValues[intConstants[0]] = stringTable[intConstants[69]].length() << stringTable[intConstants[70]].length();
		levelValues[intConstants[2]] = stringTable[intConstants[71]].length();
		levelValues[intConstants[4]] = stringTable[intConstants[72]].length() << (stringTable[intConstants[11]].length() << stringTable[intConstants[73]].length());
		levelValues[intConstants[5]] = (intConstants[74] ^ intConstants[75]) << stringTable[intConstants[76]].length() ^ (intConstants[77] ^ intConstants[78]);
		levelValues[intConstants[10]] = stringTable[intConstants[79]].length() << stringTable[intConstants[80]].length();
		levelValues[intConstants[13]] = intConstants[81] ^ intConstants[82];
		levelValues[intConstants[14]] = stringTable[intConstants[83]].length() << stringTable[intConstants[84]].length();
		levelValues[intConstants[15]] = intConstants[85] ^ intConstants[86];
		levelValues[intConstants[16]] = ((intConstants[87] ^ intConstants[88]) << stringTable[intConstants[89]].length() ^ intConstants[66] + intConstants[9] - intConstants[90] + intConstants[91]) << stringTable[intConstants[92]].length();
		levelValues[intConstants[17]] = intConstants[27] ^ intConstants[35];
		levelValues[intConstants[18]] = stringTable[intConstants[67]].length() << (stringTable[intConstants[93]].length() << stringTable[intConstants[74]].length());
		levelValues[intConstants[19]] = intConstants[94] + intConstants[94] - intConstants[95] + intConstants[96];
		// The only entry formed by negating a length, so it is zero or negative. decodeMessage
		// case 5 uses it as a fixed XOR mask.
		levelValues[intConstants[20]] = -stringTable[intConstants[75]].length();
	}

	/**
	 * Each slot decodes one stringTable text with a paired stringTable key. The array length and
	 * the target slots come from levelValues, so initLevelValues must run first. decodeMessage
	 * reads stringTable and levelValues itself, which is another reason this runs last.
	 */
	private static void initMessageTexts() {
		messageTexts = new String[levelValues[intConstants[18]]];
		messageTexts[levelValues[intConstants[1]]] = decodeMessage(stringTable[intConstants[98]], stringTable[intConstants[99]]);
		messageTexts[levelValues[intConstants[3]]] = decodeMessage(stringTable[intConstants[100]], stringTable[intConstants[7]]);
		messageTexts[levelValues[intConstants[0]]] = decodeMessage(stringTable[intConstants[101]], stringTable[intConstants[102]]);
		messageTexts[levelValues[intConstants[2]]] = decodeMessage(stringTable[intConstants[103]], stringTable[intConstants[104]]);
		messageTexts[levelValues[intConstants[4]]] = decodeMessage(stringTable[intConstants[105]], stringTable[intConstants[106]]);
		messageTexts[levelValues[intConstants[5]]] = decodeMessage(stringTable[intConstants[94]], stringTable[intConstants[107]]);
		messageTexts[levelValues[intConstants[10]]] = decodeMessage(stringTable[intConstants[108]], stringTable[intConstants[109]]);
		messageTexts[levelValues[intConstants[13]]] = decodeMessage(stringTable[intConstants[91]], stringTable[intConstants[110]]);
		messageTexts[levelValues[intConstants[14]]] = decodeMessage(stringTable[intConstants[111]], stringTable[intConstants[12]]);
		messageTexts[levelValues[intConstants[15]]] = decodeMessage(stringTable[intConstants[112]], stringTable[intConstants[113]]);
		messageTexts[levelValues[intConstants[16]]] = decodeMessage(stringTable[intConstants[114]], stringTable[intConstants[115]]);
		messageTexts[levelValues[intConstants[17]]] = decodeMessage(stringTable[intConstants[116]], stringTable[intConstants[117]]);
	}

	/**
	 * The array is sized from intConstants[122], and every target index is also an intConstants
	 * entry. Any index outside that size throws ArrayIndexOutOfBoundsException during class
	 * initialization.
	 */
	private static void initStringTable() {
		stringTable = new String[intConstants[122]];
		stringTable[intConstants[1]] = decryptString("", "");
		stringTable[intConstants[3]] = decryptString("", "");
		stringTable[intConstants[0]] = decryptString("", "");
		stringTable[intConstants[2]] = decryptString("", "");
		stringTable[intConstants[4]] = decryptString("", "");
		stringTable[intConstants[5]] = decryptString("", "");
		stringTable[intConstants[10]] = decryptString("", "");
		stringTable[intConstants[13]] = decryptString("", "");
		stringTable[intConstants[14]] = decryptString("", "");
		stringTable[intConstants[15]] = decryptString("", "");
		stringTable[intConstants[16]] = decryptString("", "");
		stringTable[intConstants[17]] = decryptString("", "");
		stringTable[intConstants[18]] = decryptString("", "");
		stringTable[intConstants[19]] = decryptString("", "");
		stringTable[intConstants[20]] = decryptString("", "");
		stringTable[intConstants[21]] = decryptString("", "");
		stringTable[intConstants[22]] = decryptString("", "");
		stringTable[intConstants[23]] = decryptString("", "");
		stringTable[intConstants[26]] = decryptString("", "");
		stringTable[intConstants[27]] = decryptString("", "");
		stringTable[intConstants[30]] = decryptString("", "");
		stringTable[intConstants[31]] = decryptString("", "");
		stringTable[intConstants[33]] = decryptString("", "");
		stringTable[intConstants[34]] = decryptString("", "");
		stringTable[intConstants[35]] = decryptString("", "");
		stringTable[intConstants[36]] = decryptString("", "");
		stringTable[intConstants[37]] = decryptString("", "");
		stringTable[intConstants[38]] = decryptString("", "");
		stringTable[intConstants[39]] = decryptString("", "");
		stringTable[intConstants[40]] = decryptString("", "");
		stringTable[intConstants[41]] = decryptString("", "");
		stringTable[intConstants[42]] = decryptString("", "");
		stringTable[intConstants[43]] = decryptString("", "");
		stringTable[intConstants[44]] = decryptString("", "");
		stringTable[intConstants[45]] = decryptString("", "");
		stringTable[intConstants[46]] = decryptString("", "");
		stringTable[intConstants[47]] = decryptString("", "");
		stringTable[intConstants[48]] = decryptString("", "");
		stringTable[intConstants[49]] = decryptString("", "");
		stringTable[intConstants[50]] = decryptString("", "");
		stringTable[intConstants[51]] = decryptString("", "");
		stringTable[intConstants[52]] = decryptString("", "");
		stringTable[intConstants[53]] = decryptString("", "");
		stringTable[intConstants[54]] = decryptString("", "");
		stringTable[intConstants[55]] = decryptString("", "");
		stringTable[intConstants[56]] = decryptString("", "");
		stringTable[intConstants[57]] = decryptString("", "");
		stringTable[intConstants[58]] = decryptString("", "");
		stringTable[intConstants[59]] = decryptString("", "");
		stringTable[intConstants[60]] = decryptString("", "");
		stringTable[intConstants[61]] = decryptString("", "");
		stringTable[intConstants[62]] = decryptString("", "");
		stringTable[intConstants[6]] = decryptString("", "");
		stringTable[intConstants[63]] = decryptString("", "");
		stringTable[intConstants[64]] = decryptString("", "");
		stringTable[intConstants[68]] = decryptString("", "");
		stringTable[intConstants[69]] = decryptString("", "");
		stringTable[intConstants[70]] = decryptString("", "");
		stringTable[intConstants[71]] = decryptString("", "");
		stringTable[intConstants[72]] = decryptString("", "");
		stringTable[intConstants[11]] = decryptString("", "");
		stringTable[intConstants[73]] = decryptString("", "");
		stringTable[intConstants[76]] = decryptString("", "");
		stringTable[intConstants[79]] = decryptString("", "");
		stringTable[intConstants[80]] = decryptString("", "");
		stringTable[intConstants[83]] = decryptString("", "");
		stringTable[intConstants[84]] = decryptString("", "");
		stringTable[intConstants[89]] = decryptString("", "");
		stringTable[intConstants[92]] = decryptString("", "");
		stringTable[intConstants[67]] = decryptString("", "");
		stringTable[intConstants[93]] = decryptString("", "");
		stringTable[intConstants[74]] = decryptString("", "");
		stringTable[intConstants[75]] = decryptString("", "");
		stringTable[intConstants[97]] = decryptString("", "");
		stringTable[intConstants[98]] = decryptString("", "");
		stringTable[intConstants[99]] = decryptString("", "");
		stringTable[intConstants[100]] = decryptString("", "");
		stringTable[intConstants[7]] = decryptString("", "");
		stringTable[intConstants[101]] = decryptString("", "");
		stringTable[intConstants[102]] = decryptString("", "");
		stringTable[intConstants[103]] = decryptString("", "");
		stringTable[intConstants[104]] = decryptString("", "");
		stringTable[intConstants[105]] = decryptString("", "");
		stringTable[intConstants[106]] = decryptString("", "");
		stringTable[intConstants[94]] = decryptString("", "");
		stringTable[intConstants[107]] = decryptString("", "");
		stringTable[intConstants[108]] = decryptString("", "");
		stringTable[intConstants[109]] = decryptString("", "");
		stringTable[intConstants[91]] = decryptString("", "");
		stringTable[intConstants[110]] = decryptString("", "");
		stringTable[intConstants[111]] = decryptString("", "");
		stringTable[intConstants[12]] = decryptString("", "");
		stringTable[intConstants[112]] = decryptString("", "");
		stringTable[intConstants[113]] = decryptString("", "");
		stringTable[intConstants[114]] = decryptString("", "");
		stringTable[intConstants[115]] = decryptString("", "");
		stringTable[intConstants[116]] = decryptString("", "");
		stringTable[intConstants[117]] = decryptString("", "");
		stringTable[intConstants[118]] = decryptString("", "");
	}

	/**
	 * Each of the 124 entries is a constant integer expression built from string literal lengths,
	 * XOR, shifts and sums, so the table holds the same values on every run. The array size
	 * matches the highest index assigned, which is 123.
	 */
	private static void initIntConstants() {
		intConstants = new int[124];
		intConstants[0] = " ".length() << " ".length();
		intConstants[1] = (0x72 ^ 0x69) << " ".length() & ~((0x36 ^ 0x2d) << " ".length());
		intConstants[2] = "   ".length();
		intConstants[3] = " ".length();
		intConstants[4] = " ".length() << (" ".length() << " ".length());
		intConstants[5] = 0x2e ^ 0x2b;
		intConstants[6] = (0x91 ^ 0x9c) << (" ".length() << " ".length());
		intConstants[7] = 0x68 ^ 0x25;
		intConstants[8] = (186 + 246 - 394 + 211 ^ (0xf8 ^ 0xa5) << " ".length()) << " ".length();
		intConstants[9] = 126 + 6 - 115 + 122;
		intConstants[10] = "   ".length() << " ".length();
		intConstants[11] = (8 ^ 7) << (" ".length() << " ".length());
		intConstants[12] = 0x61 ^ 0x58 ^ (0xd ^ 0x3c) << " ".length();
		intConstants[13] = 0x85 ^ 0x82;
		intConstants[14] = " ".length() << "   ".length();
		intConstants[15] = 96 + 134 - 201 + 134 ^ (0x32 ^ 0x67) << " ".length();
		intConstants[16] = (0x14 ^ 0x11) << " ".length();
		intConstants[17] = 0x80 ^ 0x8b;
		intConstants[18] = "   ".length() << (" ".length() << " ".length());
		intConstants[19] = 0x4d ^ 0x2c ^ (0x61 ^ 0x7a) << (" ".length() << " ".length());
		intConstants[20] = (0x42 ^ 0x45) << " ".length();
		intConstants[21] = 0x7f ^ 0x70;
		intConstants[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants[23] = (0x3d ^ 0x22) << " ".length() ^ (0xa3 ^ 0x8c);
		intConstants[24] = (0xb9 ^ 0xaa) << "   ".length();
		intConstants[25] = ((0x28 ^ 0x21) << "   ".length()) + (0 + 69 - -62 + 12) - ((0x16 ^ 0x1d) << "   ".length()) + (" ".length() << (0x14 ^ 0x11));
		intConstants[26] = ((0x11 ^ 0x14) << " ".length() ^ "   ".length()) << " ".length();
		intConstants[27] = (0x60 ^ 0x49) << " ".length() ^ (0x67 ^ 0x26);
		intConstants[28] = (0x57 ^ 0x7c) << " ".length() ^ (0x59 ^ 0x60);
		intConstants[29] = ((0x16 ^ 0x5b) << " ".length() ^ 93 + 98 - 90 + 50) << "   ".length();
		intConstants[30] = ("   ".length() << (0xba ^ 0xbf) ^ (2 ^ 0x67)) << (" ".length() << " ".length());
		intConstants[31] = 0x37 ^ 0x1a ^ (0x82 ^ 0x85) << "   ".length();
		// Formed by negating a length, so it is not positive. decryptString case 5 uses it as its
		// fixed XOR mask.
		intConstants[32] = -" ".length();
		intConstants[33] = (0x25 ^ 0x2e) << " ".length();
		intConstants[34] = 0xb3 ^ 0xc4 ^ "   ".length() << (0xc6 ^ 0xc3);
		intConstants[35] = "   ".length() << "   ".length();
		intConstants[36] = 0x44 ^ 0x5d;
		intConstants[37] = (89 + 81 - 75 + 46 ^ " ".length() << (0xa8 ^ 0xaf)) << " ".length();
		intConstants[38] = 27 + 202 - 28 + 16 ^ (0x1a ^ 0x7b) << " ".length();
		intConstants[39] = (0x10 ^ 5 ^ (0xb0 ^ 0xb9) << " ".length()) << (" ".length() << " ".length());
		intConstants[40] = 0x29 ^ 0x34;
		intConstants[41] = (0xcb ^ 0xc4) << " ".length();
		intConstants[42] = 25 + 194 - 106 + 104 ^ (0x47 ^ 0x24) << " ".length();
		intConstants[43] = " ".length() << (0xb2 ^ 0xb7);
		intConstants[44] = 0x83 ^ 0xa2;
		intConstants[45] = (" ".length() << "   ".length() ^ (0xbe ^ 0xa7)) << " ".length();
		intConstants[46] = (0x5c ^ 0x7b) << " ".length() ^ (0x35 ^ 0x58);
		intConstants[47] = ((0xd7 ^ 0x84) << " ".length() ^ 149 + 62 - 73 + 37) << (" ".length() << " ".length());
		intConstants[48] = 0x51 ^ 0x74;
		intConstants[49] = (2 ^ 0x11) << " ".length();
		intConstants[50] = 0x77 ^ 0x50;
		intConstants[51] = (0x72 ^ 0x77) << "   ".length();
		intConstants[52] = 139 + 130 - 234 + 150 ^ (0x62 ^ 0x6b) << (" ".length() << (" ".length() << " ".length()));
		intConstants[53] = (0x9f ^ 0x8a) << " ".length();
		intConstants[54] = " ".length() << (0xbb ^ 0xbe) ^ (0xc8 ^ 0xc3);
		intConstants[55] = (0xc6 ^ 0x95 ^ (0x17 ^ 0x1c) << "   ".length()) << (" ".length() << " ".length());
		intConstants[56] = 122 + 76 - 69 + 28 ^ (0x30 ^ 0x3b) << (" ".length() << (" ".length() << " ".length()));
		intConstants[57] = (0x79 ^ 0x4e ^ " ".length() << (0x77 ^ 0x72)) << " ".length();
		intConstants[58] = (0x74 ^ 0x5b) << " ".length() ^ (0x2e ^ 0x5f);
		intConstants[59] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		intConstants[60] = 0x9b ^ 0xaa;
		intConstants[61] = (0x95 ^ 0x8c) << " ".length();
		intConstants[62] = 0x19 ^ 0x2a;
		intConstants[63] = 0x3f ^ 0xa;
		intConstants[64] = (0x49 ^ 0x52) << " ".length();
		intConstants[65] = (0x72 ^ 0x49) << (" ".length() << " ".length());
		intConstants[66] = (0x1a ^ 0x11) + " ".length() - -(0x25 ^ 0x66) + ((0x5e ^ 0x41) << " ".length());
		intConstants[67] = 0x68 ^ 0x2d;
		intConstants[68] = 0xb3 ^ 0x84;
		intConstants[69] = (0x2d ^ 0x2a) << "   ".length();
		intConstants[70] = 0xab ^ 0x92;
		intConstants[71] = (66 + 129 - 128 + 114 ^ (0x86 ^ 0x93) << "   ".length()) << " ".length();
		intConstants[72] = 0x20 ^ 0x1b;
		intConstants[73] = 8 ^ 0x7b ^ (0x88 ^ 0xaf) << " ".length();
		intConstants[74] = 0xf5 ^ 0xaa ^ "   ".length() << "   ".length();
		intConstants[75] = (0x47 ^ 0x4e) << "   ".length();
		intConstants[76] = (0x79 ^ 0x66) << " ".length();
		intConstants[77] = (98 + 53 - 13 + 49 ^ (0x76 ^ 0x31) << " ".length()) << (" ".length() << " ".length());
		intConstants[78] = 80 + 154 - 109 + 44;
		intConstants[79] = 0x13 ^ 0x28 ^ " ".length() << (" ".length() << " ".length());
		intConstants[80] = " ".length() << ("   ".length() << " ".length());
		intConstants[81] = (0x4e ^ 0x65 ^ (0x87 ^ 0xb6) << " ".length()) << " ".length();
		intConstants[82] = ((0x2c ^ 0xd) << (" ".length() << " ".length())) + ((0x1b ^ 0xa) << "   ".length()) - (84 + 44 - 47 + 60) + ((0x24 ^ 0x2f) << " ".length());
		intConstants[83] = 0x56 ^ 0x5d ^ (0xe3 ^ 0xc6) << " ".length();
		intConstants[84] = ((0x6b ^ 0x66) << " ".length() ^ (0x95 ^ 0xae)) << " ".length();
		intConstants[85] = ((0x42 ^ 0x4d) << (" ".length() << " ".length()) ^ (0xab ^ 0xb2)) << (" ".length() << " ".length());
		intConstants[86] = ((0xea ^ 0xa9) << " ".length()) + (0xb2 ^ 0xb9) - ((0xa9 ^ 0xbe) << " ".length()) + ((0x23 ^ 0x3e) << " ".length());
		intConstants[87] = ((0x8c ^ 0x9b) << "   ".length()) + (6 ^ 0x27) - (22 + 142 - 7 + 54) + (5 + 32 - 36 + 192);
		intConstants[88] = ((0x7c ^ 0x79) << "   ".length() ^ (0x5d ^ 0x7c)) << (" ".length() << (" ".length() << " ".length()));
		intConstants[89] = 147 + 6 - 126 + 204 ^ (1 ^ 0x28) << (" ".length() << " ".length());
		intConstants[90] = 168 + 192 - 326 + 163;
		intConstants[91] = ((5 ^ 0) << (0x3d ^ 0x38) ^ 79 + 70 - 7 + 29) << "   ".length();
		intConstants[92] = (0x21 ^ 0x30) << (" ".length() << " ".length());
		intConstants[93] = ((0x5c ^ 0x6d) << " ".length() ^ (0xe8 ^ 0xa9)) << " ".length();
		intConstants[94] = (22 + 78 - -27 + 10 ^ (0x29 ^ 0xe) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		intConstants[95] = 24 + 52 - 57 + 112;
		intConstants[96] = ((0xbb ^ 0x9c) << " ".length() ^ (0x31 ^ 0x12)) << " ".length();
		intConstants[97] = 0x4f ^ 6;
		intConstants[98] = (0x21 ^ 4) << " ".length();
		intConstants[99] = 0x59 ^ 0x12;
		intConstants[100] = ((0x51 ^ 0x68) << " ".length() ^ (0xa0 ^ 0xc1)) << (" ".length() << " ".length());
		intConstants[101] = ((0x1e ^ 0x15) << (" ".length() << (" ".length() << " ".length())) ^ 42 + 23 - -36 + 50) << " ".length();
		intConstants[102] = 0x59 ^ 0x16;
		intConstants[103] = ("   ".length() << "   ".length() ^ (0x88 ^ 0x95)) << (" ".length() << (" ".length() << " ".length()));
		intConstants[104] = (0xa1 ^ 0x82) << " ".length() ^ (0xb9 ^ 0xae);
		intConstants[105] = (0x88 ^ 0xa7 ^ "   ".length() << " ".length()) << " ".length();
		intConstants[106] = 0x79 ^ 0x2a;
		intConstants[107] = 0x55 ^ 6 ^ "   ".length() << " ".length();
		intConstants[108] = (0x9d ^ 0xb6) << " ".length();
		intConstants[109] = "   ".length() << " ".length() ^ (0x7d ^ 0x2c);
		intConstants[110] = 0xf0 ^ 0xa9;
		intConstants[111] = (0x4f ^ 0x62) << " ".length();
		intConstants[112] = ((0x14 ^ 0xb) << (" ".length() << " ".length()) ^ (0x6b ^ 0)) << (" ".length() << " ".length());
		intConstants[113] = 0x74 ^ 0x29;
		intConstants[114] = (0x87 ^ 0xa8) << " ".length();
		intConstants[115] = 0xd ^ 0x52;
		intConstants[116] = "   ".length() << (0x41 ^ 0x44);
		intConstants[117] = 0x72 ^ 0x6d ^ (0xaa ^ 0x95) << " ".length();
		intConstants[118] = ("   ".length() << (" ".length() << " ".length()) ^ (0x3d ^ 0)) << " ".length();
		intConstants[119] = (0x84 ^ 0x93) << " ".length() ^ (0xa ^ 0x4d);
		intConstants[120] = ((0xc2 ^ 0x97) << " ".length() ^ 94 + 40 - 127 + 176) << (" ".length() << " ".length());
		intConstants[121] = (0x90 ^ 0xab) << " ".length();
		intConstants[122] = 0x12 ^ 0x71;
		intConstants[123] = 128 + 115 - 38 + 50;
	}

	static {
		// Order is required. Each builder below reads the tables built by the calls above it.
		initIntConstants();
		initStringTable();
		initLevelValues();
		initMessageTexts();
		// Keeping these reads identical to the levels that warn, info and error pass to
		// notifyListeners lets a listener compare its level argument against Message.WARN,
		// Message.INFO and Message.ERROR.
		WARN = levelValues[intConstants[0]];
		INFO = levelValues[intConstants[3]];
		ERROR = levelValues[intConstants[1]];
		// Vector synchronizes each add and each iterator creation. Its iterator is fail-fast, so
		// an add that happens while notifyListeners is iterating makes the next step throw
		// ConcurrentModificationException.
		listeners = new Vector<>();
		Logger.addLogOrigin(Message.class);
	}

	/**
	 * Log a warning message.
	 * 
	 * @param msg The message text
	 * @see Logger
	 */
	public static void warn(String msg) {
		// Logs first and notifies second, so the log line is written even if a listener throws.
		// The title sent to listeners is a fixed messageTexts entry, and the Throwable is always
		// null here.
		Logger.warn(messageTexts[levelValues[intConstants[16]]] + msg);
		notifyListeners(levelValues[intConstants[0]], messageTexts[levelValues[intConstants[17]]], msg, null);
	}

	/**
	 * Log an informational message.
	 * 
	 * @param msg The message text
	 * @see Logger
	 */
	public static void info(String msg) {
		// Follows the same order as warn: a prefixed log line first, then listeners receive the
		// INFO level, a fixed title and no Throwable.
		Logger.info(messageTexts[levelValues[intConstants[14]]] + msg);
		notifyListeners(levelValues[intConstants[3]], messageTexts[levelValues[intConstants[15]]], msg, null);
	}

	/**
	 * Log an error message.
	 * 
	 * @param msg The message text
	 * @see Logger
	 */
	public static void error(String msg) {
		// The log prefix and the listener title are two different messageTexts slots, so the
		// logged text and the title shown to listeners can differ.
		Logger.error(messageTexts[levelValues[intConstants[0]]] + msg);
		notifyListeners(levelValues[intConstants[1]], messageTexts[levelValues[intConstants[2]]], msg, null);
	}

	/**
	 * Passes t both to Logger and to listeners, so both can show the stack trace. The prefix and
	 * the title come from messageTexts slots distinct from those used by error(String).
	 */
	public static void error(String msg, Throwable t) {
		Logger.error(messageTexts[levelValues[intConstants[10]]] + msg, t);
		notifyListeners(levelValues[intConstants[1]], messageTexts[levelValues[intConstants[13]]], msg, t);
	}

	/**
	 * Log an error message with title part.
	 * 
	 * @param title The message title
	 * @param msg The message text
	 * @see Logger
	 */
	public static void error(String title, String msg) {
		// The caller's title appears twice: in the log line, between a prefix and a separator from
		// messageTexts, and unchanged as the listener title.
		Logger.error(messageTexts[levelValues[intConstants[1]]] + title + messageTexts[levelValues[intConstants[3]]] + msg);
		notifyListeners(levelValues[intConstants[1]], title, msg, null);
	}

	/**
	 * Combines the title form and the Throwable form. The prefix and separator slots differ from
	 * those of error(String, String).
	 */
	public static void error(String title, String msg, Throwable t) {
		Logger.error(messageTexts[levelValues[intConstants[4]]] + title + messageTexts[levelValues[intConstants[5]]] + msg, t);
		notifyListeners(levelValues[intConstants[1]], title, msg, t);
	}

	/**
	 * Follows the cause chain recursively. When isNullFlag reports the current throwable's cause
	 * as null, that throwable's toString is returned; otherwise the method recurses on the cause.
	 * For a RuntimeException wrapping an IOException that has no cause, the result is the
	 * IOException's toString. A null t throws NullPointerException. A cause chain that loops back
	 * on itself never reaches the end, so the recursion ends in StackOverflowError.
	 */
	public static String getCauseMessage(Throwable t) {
		if (isNonZero(isNullFlag(t.getCause()) ? 1 : 0)) {
			return t.toString();
		} else {
			return getCauseMessage(t.getCause());
		}
	}

	/**
	 * Adds a message listener. The listener will be called each time a message
	 * is logged.
	 * 
	 * @param l a <code>MessageListener</code> interested in getting called for
	 *            each messages. Many listeners may be added.
	 */
	public static void addListener(MessageListener l) {
		// Duplicates are not checked, so a listener added twice is notified twice per message. A
		// null argument is stored and makes notifyListeners throw NullPointerException when it
		// reaches that entry.
		listeners.add(l);
		stringTable[intConstants[97]].length();
	}

	/**
	 * Calls showMessage on listeners in the order they were added, passing the same four arguments
	 * to each. An exception thrown by one listener propagates to the logging method's caller and
	 * skips the listeners after it. A listener that calls addListener from inside showMessage
	 * makes the next iterator step throw ConcurrentModificationException.
	 */
	private static void notifyListeners(int level, String title, String msg, Throwable t) {
		for (Iterator iter = listeners.iterator(); isNonZero(evaluateAltFlag(iter.hasNext() ? 1 : 0) ? 1 : 0); stringTable[intConstants[118]].length()) {
			((MessageListener) iter.next()).showMessage(level, title, msg, t);
			if (isPositive(-(intConstants[119] ^ intConstants[120] ^ (intConstants[28] ^ intConstants[121])))) {
				break;
			}
		}
	}

	// Decodes "scheme:payload" text; the numeric scheme selects the decoding applied to the payload.
	private static String decodeMessage(String encoded, String key) {
		// Every failure inside, such as a malformed layout, a bad number, invalid Base64, an
		// unknown algorithm name, a wrong key size or bad padding, is caught below and turned into
		// a null result.
		try {
			// When evaluateFlag, applied to whether the text contains a stringTable marker,
			// reports true, the input is returned as it is and no decoding is attempted.
			if (evaluateFlag(encoded.contains(stringTable[intConstants[1]]) ? 1 : 0)) {
				return encoded;
			}

			// Splits on a stringTable separator. One part must parse as the scheme number, or
			// NumberFormatException occurs, and another part must be valid Base64. A text with too
			// few parts throws ArrayIndexOutOfBoundsException. All of these end as null.
			String[] parts = encoded.split(stringTable[intConstants[3]]);
			int obfuscatedMethod = Integer.parseInt(parts[levelValues[intConstants[1]]]);
			byte[] encryptedData = Base64.getDecoder().decode(parts[levelValues[intConstants[3]]]);

			// The key string is hashed rather than used directly, so keyBytes always has the
			// digest's fixed length no matter how long or short the key text is. The digest and
			// charset names come from stringTable.
			MessageDigest md = MessageDigest.getInstance(stringTable[intConstants[0]]);
			byte[] keyBytes = md.digest(key.getBytes(stringTable[intConstants[2]]));

			byte[] decrypted;
			// Scheme numbers other than 0 to 5 fall through to the default branch rather than
			// failing.
			switch (obfuscatedMethod) {
			// XORs each byte with the digest, which repeats cyclically through i %
			// keyBytes.length: with a 32-byte digest, byte 40 uses keyBytes[8]. The loops run
			// while pairFlag(i, length) holds.
			case 0:
				byte[] xorResult = new byte[encryptedData.length];
				for (int i = levelValues[intConstants[1]]; isNonZero(pairFlag(i, encryptedData.length) ? 1 : 0); i++) {
					xorResult[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
				}
				decrypted = new byte[xorResult.length];
				// The source index is length − offset − i, so as i rises each output byte comes
				// from an earlier input byte. An index that falls outside the array throws, and
				// the method returns null.
				for (int i = levelValues[intConstants[1]]; isNonZero(pairFlag(i, xorResult.length) ? 1 : 0); i++) {
					decrypted[i] = xorResult[xorResult.length - levelValues[intConstants[3]] - i];
				}
				break;

			case 1:
				// Only a prefix of the digest is used as the key, with its length taken from
				// levelValues. arraycopy throws if that length exceeds the digest length.
				byte[] desKey = new byte[levelValues[intConstants[14]]];
				System.arraycopy(keyBytes, levelValues[intConstants[1]], desKey, levelValues[intConstants[1]], levelValues[intConstants[14]]);
				// The cipher transformation, the key algorithm and the mode passed to init are all
				// read from tables. A wrong name or key size raises an exception that becomes
				// null.
				Cipher cipher = Cipher.getInstance(stringTable[intConstants[18]]);
				SecretKeySpec keySpec = new SecretKeySpec(desKey, stringTable[intConstants[19]]);
				cipher.init(levelValues[intConstants[0]], keySpec);
				decrypted = cipher.doFinal(encryptedData);
				break;

			case 2:
				// Uses the whole digest as the key, so the named algorithm must accept a key of
				// exactly the digest's length, or InvalidKeyException leads to null.
				Cipher rijndael = Cipher.getInstance(stringTable[intConstants[21]]);
				SecretKeySpec rijndaelKey = new SecretKeySpec(keyBytes, stringTable[intConstants[22]]);
				rijndael.init(levelValues[intConstants[0]], rijndaelKey);
				decrypted = rijndael.doFinal(encryptedData);
				break;

			case 3:
				// Identical in form to case 2. Only the stringTable entries that name the
				// transformation and the key algorithm differ.
				Cipher aes = Cipher.getInstance(stringTable[intConstants[33]]);
				SecretKeySpec aesKeySpec = new SecretKeySpec(keyBytes, stringTable[intConstants[34]]);
				aes.init(levelValues[intConstants[0]], aesKeySpec);
				decrypted = aes.doFinal(encryptedData);
				break;

			case 4:
				// Uses no key. Each byte is masked to a non-negative int, its unsigned right shift
				// and its left shift are OR-ed together, and the result is masked again. When the
				// two shift counts add up to the mask's bit width, this is a bit rotation.
				decrypted = new byte[encryptedData.length];
				for (int i = levelValues[intConstants[1]]; isNonZero(pairFlag(i, encryptedData.length) ? 1 : 0); i++) {
					int shift = encryptedData[i] & levelValues[intConstants[19]];
					decrypted[i] = (byte) (((shift >>> levelValues[intConstants[2]]) | (shift << levelValues[intConstants[5]])) & levelValues[intConstants[19]]);
				}
				break;

			case 5:
				// XORs each byte with a fixed levelValues mask and with the cyclic digest byte.
				// Because XOR is its own inverse, applying the same step again restores the input.
				decrypted = new byte[encryptedData.length];
				for (int i = levelValues[intConstants[1]]; isNonZero(pairFlag(i, encryptedData.length) ? 1 : 0); i++) {
					decrypted[i] = (byte) (encryptedData[i] ^ levelValues[intConstants[20]] ^ keyBytes[i % keyBytes.length]);
				}
				break;

			default:
				// Works on a clone, so the Base64 output is not changed. Each pass counts rounds
				// down while nonNegativeFlag holds and shifts the key alignment by rounds. For
				// example, with a 32-byte digest, byte 31 in the pass where rounds is 2 uses
				// keyBytes[1].
				decrypted = encryptedData.clone();
				for (int rounds = levelValues[intConstants[0]]; isNonZero(nonNegativeFlag(rounds) ? 1 : 0); rounds--) {
					for (int i = levelValues[intConstants[1]]; isNonZero(pairFlag(i, decrypted.length) ? 1 : 0); i++) {
						decrypted[i] ^= keyBytes[(i + rounds) % keyBytes.length];
					}
				}
				break;
			}

			// The charset name comes from stringTable. An unsupported name throws
			// UnsupportedEncodingException, which is caught and turns into null.
			return new String(decrypted, stringTable[intConstants[64]]);
		} catch (Exception e) {
			// Callers store this null in messageTexts without checking it. It surfaces later as
			// the text "null" in log lines and listener titles.
			return null;
		}
	}

	// Same scheme as decodeMessage, used to build the string table before it exists.
	private static String decryptString(String encoded, String key) {
		// Mirrors decodeMessage, but reads only intConstants and literal arguments, because
		// stringTable is still being filled and levelValues is computed only after this method's
		// results exist.
		try {
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			// The indices come from intConstants, not levelValues, because levelValues is built
			// from this method's results.
			int obfuscatedMethod = Integer.parseInt(parts[intConstants[1]]);
			byte[] encryptedData = Base64.getDecoder().decode(parts[intConstants[3]]);
			MessageDigest md = MessageDigest.getInstance("");
			byte[] keyBytes = md.digest(key.getBytes(""));
			byte[] decrypted;
			switch (obfuscatedMethod) {
			case 0:
				byte[] xorResult = new byte[encryptedData.length];
				for (int i = intConstants[1]; i < encryptedData.length; i++) {
					xorResult[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
				}
				decrypted = new byte[xorResult.length];
				for (int i = intConstants[1]; i < xorResult.length; i++) {
					decrypted[i] = xorResult[xorResult.length - intConstants[3] - i];
				}
				break;

			case 1:
				// Key length and copy offsets come from intConstants. The key spec algorithm is
				// the literal "DES".
				byte[] desKey = new byte[intConstants[14]];
				System.arraycopy(keyBytes, intConstants[1], desKey, intConstants[1], intConstants[14]);
				Cipher cipher = Cipher.getInstance("");
				SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
				cipher.init(intConstants[0], keySpec);
				decrypted = cipher.doFinal(encryptedData);
				break;

			case 2:
				Cipher rijndael = Cipher.getInstance("");
				SecretKeySpec rijndaelKey = new SecretKeySpec(keyBytes, "");
				rijndael.init(intConstants[0], rijndaelKey);
				decrypted = rijndael.doFinal(encryptedData);
				break;

			case 3:
				Cipher aes = Cipher.getInstance("");
				// The key spec algorithm is the literal "AES", and the whole digest is the key, so
				// the digest length must be a valid AES key size or the result is null.
				SecretKeySpec aesKeySpec = new SecretKeySpec(keyBytes, "AES");
				aes.init(intConstants[0], aesKeySpec);
				decrypted = aes.doFinal(encryptedData);
				break;

			case 4:
				decrypted = new byte[encryptedData.length];
				for (int i = intConstants[1]; i < encryptedData.length; i++) {
					// intConstants[123] is both the input mask and the output mask. The shift
					// counts come from intConstants[2] and intConstants[5].
					int shift = encryptedData[i] & intConstants[123];
					decrypted[i] = (byte) (((shift >>> intConstants[2]) | (shift << intConstants[5])) & intConstants[123]);
				}
				break;

			case 5:
				decrypted = new byte[encryptedData.length];
				for (int i = intConstants[1]; i < encryptedData.length; i++) {
					// The fixed mask is intConstants[32], the negated entry, rather than the
					// levelValues entry that decodeMessage uses.
					decrypted[i] = (byte) (encryptedData[i] ^ intConstants[32] ^ keyBytes[i % keyBytes.length]);
				}
				break;

			default:
				decrypted = encryptedData.clone();
				// Counts down from intConstants[0] while rounds is non-negative, which gives one
				// pass per value down to zero, using a direct comparison instead of
				// nonNegativeFlag.
				for (int rounds = intConstants[0]; isNonNegative(rounds); rounds--) {
					for (int i = intConstants[1]; i < decrypted.length; i++) {
						decrypted[i] ^= keyBytes[(i + rounds) % keyBytes.length];
					}
				}
				break;
			}

			return new String(decrypted, "");
		} catch (Exception e) {
			// A null here is stored in stringTable, and initLevelValues throws
			// NullPointerException during class initialization if it calls length() on that entry.
			return null;
		}
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isNonPositive(int n) {
		return n <= 0;
	}

	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	private static boolean isLessThan(int i, int length) {
		return i < length;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * Selects intConstants[3] when the object is null and intConstants[1] otherwise, masks the
	 * choice with intConstants[3], and tests the result for nonzero. The result therefore depends
	 * on those two entries as well as on the condition. getCauseMessage uses it to decide when the
	 * cause chain has ended.
	 */
	private static boolean isNullFlag(Object o) {
		return ((isNull(o) ? intConstants[3] : intConstants[1]) & intConstants[3]) != 0;
	}

	/**
	 * Uses the same selection and mask as isNullFlag, applied to isZero. decodeMessage uses it to
	 * decide whether to return the input unchanged.
	 */
	private static boolean evaluateFlag(int n) {
		return ((isZero(n) ? intConstants[3] : intConstants[1]) & intConstants[3]) != 0;
	}

	/**
	 * Uses the same selection and mask pattern, applied to i < length. It is the loop test in
	 * every byte loop of decodeMessage.
	 */
	private static boolean pairFlag(int i, int length) {
		return ((isLessThan(i, length) ? intConstants[3] : intConstants[1]) & intConstants[3]) != 0;
	}

	/**
	 * Uses the same pattern, applied to isNonZero. notifyListeners uses it on the iterator's
	 * hasNext result.
	 */
	private static boolean evaluateAltFlag(int n) {
		return ((isNonZero(n) ? intConstants[3] : intConstants[1]) & intConstants[3]) != 0;
	}

	/**
	 * Uses the same pattern, applied to isNonNegative. It is the round-count test in
	 * decodeMessage's default branch.
	 */
	private static boolean nonNegativeFlag(int rounds) {
		return ((isNonNegative(rounds) ? intConstants[3] : intConstants[1]) & intConstants[3]) != 0;
	}
}
