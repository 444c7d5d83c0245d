/*
 * Holds one device's name, file name, descriptor location, optional extra location, emulator
 * context and default and removable flags, and formats the name for display. Four static
 * initializers run in textual order and must keep that order, because each one reads the arrays
 * built before it. First numbers is filled from constant expressions. Then strings is filled
 * through decode, values is computed from numbers and string lengths, and texts gets one entry
 * through decodeEntry. Constructors, toString and equals read values and texts, so every instance
 * relies on those tables being built when the class loads.
 */
package org.pelbelix.app.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.EmulatorContext;

/**
 * Identity for equals is the descriptor location alone; name, file name and the flags play no part
 * in the comparison.
 */
public class DeviceEntry {
	
	// Integer constants used by the rest of the class
	private static int[] numbers;

	// Strings decoded from the string table, used by toString
	private static String[] texts;

	// Decoded string table
	private static String[] strings;

	// Integer values derived from the string table
	private static int[] values;

	/**
	 * Returned by getName and used as the prefix of toString.
	 */
	private String name;
	
	/**
	 * Changed through setDefaultDevice; when true, toString appends the texts entry after the
	 * name.
	 */
	private boolean defaultDevice;

	/**
	 * The only field equals compares; left null by the constructor that takes an extra location.
	 */
	private String descriptorLocation;
	
	/**
	 * Mutable through setFileName with no checks, so it may be set to null.
	 */
	private String fileName;
	
	/**
	 * Set only by the first constructor; entries built by the other constructors keep it null.
	 */
	private String extraLocation;
	
	/**
	 * Fixed at construction and reported by canRemove; there is no setter.
	 */
	private boolean removable;
	
	/**
	 * Set only by the first constructor; the other constructors leave it null.
	 */
	private EmulatorContext emulatorContext;

	/**
	 * Chains to the five-argument constructor with a null descriptor location and removable taken
	 * from whether values[numbers[0]] is nonzero, then sets the two fields that constructor leaves
	 * alone. Since equals compares descriptor locations with Objects.equals, two entries built
	 * here match each other whatever their names.
	 */
	public DeviceEntry(String name, String fileName, boolean defaultDevice, String extraLocation, EmulatorContext emulatorContext) {
		this(name, fileName, null, defaultDevice,
				values[numbers[0]] != 0);
		this.extraLocation = extraLocation;
		this.emulatorContext = emulatorContext;
	}
	
	/**
	 * Takes the same removable default as the constructor above, but leaves the extra location and
	 * the context null.
	 */
	public DeviceEntry(String name, String fileName, String descriptorLocation, boolean defaultDevice) {
		this(name, fileName, descriptorLocation, defaultDevice, 
				values[numbers[0]] != 0);
	}
	
	/**
	 * Stores each argument as given, with no null or range checks.
	 */
	public DeviceEntry(String name, String fileName, String descriptorLocation, boolean defaultDevice, boolean removable) {
		this.name = name;
		this.fileName = fileName;
		this.descriptorLocation = descriptorLocation;
		this.defaultDevice = defaultDevice;
		this.removable = removable;
	}

	public String getName() {
		return name;
	}

	/**
	 * nonZeroBit receives 1 or 0 from the flag and returns true only for 1, so the suffix is added
	 * just for default devices. The suffix lives in texts, whose length is values[numbers[0]], so
	 * the index values[numbers[1]] must be below that length or this call throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public String toString() {
		if (nonZeroBit(defaultDevice ? 1 : 0)) {
			return name + texts[values[numbers[1]]];
		} else {
			return name;
		}
	}

	public String getFileName() {
		return fileName;
	}

	public String getDescriptorLocation() {
		return descriptorLocation;
	}

	public boolean isDefaultDevice() {
		return defaultDevice;
	}

	public void setFileName(String value) {
		this.fileName = value;
	}

	public void setDefaultDevice(boolean defaultDevice) {
		this.defaultDevice = defaultDevice;
	}

	public boolean canRemove() {
		return removable;
	}

	/**
	 * A null argument and a differing descriptor location both return values[numbers[1]] != 0.
	 * Matching locations return values[numbers[0]] != 0, and this includes the case where both
	 * locations are null, because Objects.equals treats two nulls as equal.
	 */
	public boolean equals(DeviceEntry d) {
		if (nullBit(d)) {
			return values[numbers[1]] != 0;
		} else if (nonZeroBit(java.util.Objects.equals(d.getDescriptorLocation(),
				getDescriptorLocation()) ? 1 : 0)) {
			return values[numbers[0]] != 0;
		}
		return values[numbers[1]] != 0;
	}

	/**
	 * Returns true exactly when a is null. The null path picks numbers[1], which is 1, and the
	 * other path picks numbers[0], which is 0; only bit 0 of the picked value is tested.
	 */
	private static boolean nullBit(Object a) {
		int bit;
		if (isNull(a)) {
			bit = numbers[1];
			"".length();
			if (-0x2 > 0) {
				return (((0x89 ^ 0x9e) << 0x1 ^ 0x3) & ((0x23 ^ 0x26)
						<< (0x1 << (0x1 << 0x1)) ^ (0x4a ^ 0x37) ^ -0x1) & 1) != 0;
			}
		} else {
			bit = numbers[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	/**
	 * Uses the same pattern for a nonzero test: nonZeroBit(1) picks numbers[1] = 1 and returns
	 * true, while nonZeroBit(0) picks numbers[0] = 0 and returns false.
	 */
	private static boolean nonZeroBit(int value) {
		int bit;
		if (isNonZero(value)) {
			bit = numbers[1];
			"".length();
			if (0x1 << (0x1 << 0x1) < 0) {
				return (((0x3b ^ 0x76) << 0x1 ^ 136 + 68 - 167 + 126) & (97 + 33 - 122 + 129
						^ (0x6e ^ 0x65) << (0x1 << (0x1 << 0x1)) ^ -0x1) & 1) != 0;
			}
		} else {
			bit = numbers[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	static {
		// Filled first, because every later static block and method indexes through it. Each slot
		// is a constant expression. For example, numbers[0] is 0x40 & (0x40 ^ -1), which is 0x40 &
		// ~0x40 = 0, while numbers[1] is 1 and numbers[2] is 2.
		numbers = new int[88];

		DeviceEntry.numbers[0] = 0x1 << (0x3 << 0x1) & (0x1 << (0x3 << 0x1) ^ -0x1);

		DeviceEntry.numbers[1] = 0x1;

		DeviceEntry.numbers[2] = 0x1 << 0x1;

		DeviceEntry.numbers[3] = 0x3;

		DeviceEntry.numbers[4] = 0x1 << (0x1 << 0x1);

		DeviceEntry.numbers[5] = 0x64 ^ 0x61;

		DeviceEntry.numbers[6] = 0x3 << 0x1;

		DeviceEntry.numbers[7] = (0x20 ^ 0x1d) << 0x1 ^ (0x12 ^ 0x6f);

		// Evaluates to 8, which is the length of values and the number of hash bytes that decode
		// copies into its DES key.
		DeviceEntry.numbers[8] = 0x1 << 0x3;

		DeviceEntry.numbers[9] = (0x8a ^ 0x99) << 0x3 ^ 76 + 28 - -36 + 5;

		DeviceEntry.numbers[10] = (0x1b ^ 0x1e) << 0x1;

		DeviceEntry.numbers[11] = 100 + 123 - 192 + 128 ^ (0xa5 ^ 0x80) << (0x1 << 0x1);

		DeviceEntry.numbers[12] = 0x3 << (0x1 << 0x1);

		DeviceEntry.numbers[13] = 0xc4 ^ 0x97 ^ (0xb2 ^ 0x9d) << 0x1;

		DeviceEntry.numbers[14] = (0x5b ^ 0x68 ^ (0x4f ^ 0x42) << (0x1 << 0x1)) << 0x1;

		DeviceEntry.numbers[15] = (9 ^ 0x2e) << (0x1 << 0x1) ^ 124 + 53 - 44 + 14;

		DeviceEntry.numbers[16] = 0x1 << (0x1 << (0x1 << 0x1));

		DeviceEntry.numbers[17] = (0x4d ^ 0x5e) << 0x3 ^ 9 + 6 - 1 + 123;

		DeviceEntry.numbers[18] = (0x4e ^ 0x47) << 0x1;

		DeviceEntry.numbers[19] = 0x35 ^ 0x2e;

		DeviceEntry.numbers[20] = (0x37 ^ 0x38) << 0x1;

		DeviceEntry.numbers[21] = 0x3e ^ 0x2d;

		DeviceEntry.numbers[22] = (25 + 23 - -65 + 38 ^ (0x55 ^ 0x1c) << 0x1) << (0x1 << 0x1);

		DeviceEntry.numbers[23] = 0x88 ^ 0x9d;

		DeviceEntry.numbers[24] = ((0x78 ^ 0x27) << 0x1 ^ 114 + 90 - 38 + 15) << 0x1;

		DeviceEntry.numbers[25] = (0x20 ^ 0xf) << (0x1 << 0x1) ^ 40 + 109 - 140 + 162;

		DeviceEntry.numbers[26] = 0x3 << 0x3;

		DeviceEntry.numbers[27] = 0x82 ^ 0x9b;

		DeviceEntry.numbers[28] = (0x55 ^ 0x58) << 0x1;

		DeviceEntry.numbers[29] = 0x3 << (0x1 << (0x1 << 0x1)) ^ 24 + 31 - -40 + 32;

		DeviceEntry.numbers[30] = (0x98 ^ 0xa9) << 0x1;

		DeviceEntry.numbers[31] = (0x25 ^ 0x34) << 0x1;

		DeviceEntry.numbers[32] = 0x12 ^ 0x25;

		DeviceEntry.numbers[33] = (0x81 ^ 0x86) << (0x1 << 0x1);

		DeviceEntry.numbers[34] = (0xa8 ^ 0xbd) << 0x1 ^ (0xa7 ^ 0x90);

		DeviceEntry.numbers[35] = 27 + 203 - 81 + 64;

		DeviceEntry.numbers[36] = (0xb6 ^ 0xbf) << (0x1 << (0x1 << 0x1));

		DeviceEntry.numbers[37] = 0x17 ^ 0x32 ^ (0xbd ^ 0xa0) << 0x1;

		DeviceEntry.numbers[38] = (0x5c ^ 0x4b) << (0x1 << 0x1);

		DeviceEntry.numbers[39] = ((0xbc ^ 0x99) << 0x1 ^ (0x45 ^ 0x32)) << 0x1;

		DeviceEntry.numbers[40] = (0xdc ^ 0x9b) << 0x1;

		DeviceEntry.numbers[41] = (0xb6 ^ 0xbf) << 0x1 ^ (0xb7 ^ 0x9e);

		DeviceEntry.numbers[42] = ((2 ^ 0x19) << 0x3 ^ 84 + 130 - 211 + 150) << 0x1;

		DeviceEntry.numbers[43] = (0x7c ^ 0x7b ^ (0x9d ^ 0x92) << (0x1 << 0x1)) << 0x1;

		DeviceEntry.numbers[44] = (0x8a ^ 0x81) + (0x7e ^ 0x23) - (0x70 ^ 0x7f) + ((6 ^ 0xb) << (0x1 << 0x1));

		DeviceEntry.numbers[45] = (0x5d ^ 0x70) << (0x1 << 0x1);

		DeviceEntry.numbers[46] = 26 + 155 - 62 + 38;

		DeviceEntry.numbers[47] = 0x1 << (0x3 << (0x28 ^ 0x2d) ^ (0x5a ^ 0x3f));

		DeviceEntry.numbers[48] = 0xa9 ^ 0x88;

		DeviceEntry.numbers[49] = 0x1 << (0x39 ^ 0x3c) ^ 0x3;

		DeviceEntry.numbers[50] = ((0x5b ^ 0x14) << 0x1) + ((0xa4 ^ 0xb5) << 0x3) - (~0x4488 & 0x459b)
				+ ((0x3d ^ 0x74) << 0x1);

		DeviceEntry.numbers[51] = (0xa0 ^ 0xa9) << (0x1 << 0x1);

		DeviceEntry.numbers[52] = 141 + 71 - 122 + 85;

		DeviceEntry.numbers[53] = ((0x66 ^ 0x3b) << 0x1 ^ 161 + 163 - 304 + 151) << 0x3;

		DeviceEntry.numbers[54] = 0x3 << (0x1 << (0x1 << 0x1)) ^ (0xa8 ^ 0xbd);

		DeviceEntry.numbers[55] = (0x77 ^ 0x78) << (0x1 << 0x1);

		DeviceEntry.numbers[56] = ((0x20 ^ 0x15) << 0x1 ^ (0x66 ^ 0x17)) << 0x1;

		DeviceEntry.numbers[57] = (0x51 ^ 0x5a) << 0x3;

		DeviceEntry.numbers[58] = 0xb7 ^ 0xc6;

		DeviceEntry.numbers[59] = ((0x12 ^ 0x39) << 0x1 ^ (0x66 ^ 0x23)) << 0x1;

		DeviceEntry.numbers[60] = 0x1c ^ 5 ^ (0x52 ^ 0x4d) << 0x1;

		DeviceEntry.numbers[61] = (0x3b ^ 0x60 ^ (2 ^ 0x2d) << 0x1) << 0x3;

		DeviceEntry.numbers[62] = (0x1f ^ 0x16) << (0x1 << 0x1) ^ (0x8d ^ 0x80);

		DeviceEntry.numbers[63] = 163 + 174 - 306 + 146;

		DeviceEntry.numbers[64] = ((0x2c ^ 0x17) << 0x1 ^ (0x6f ^ 0xc)) << 0x1;

		DeviceEntry.numbers[65] = (0x3b ^ 0x1a) << 0x1 ^ (0xab ^ 0xc2);

		DeviceEntry.numbers[66] = (0x47 ^ 0x4c) << (0x1 << 0x1);

		DeviceEntry.numbers[67] = (3 + 47 - -52 + 61 ^ (1 ^ 0x14) << 0x3)
				<< (0x1 << (0x1 << 0x1));

		DeviceEntry.numbers[68] = (0x70 ^ 0x67) << 0x1 ^ 0x3;

		DeviceEntry.numbers[69] = 0xf9 ^ 0x9a;

		DeviceEntry.numbers[70] = (0x83 ^ 0x9e) << (0x1 << 0x1);

		DeviceEntry.numbers[71] = (0x45 ^ 0x52) << 0x1;

		DeviceEntry.numbers[72] = -(0x90 ^ 0xbe);

		DeviceEntry.numbers[73] = 0x3 << (0x3 << 0x1) ^ 125 + 137 - 175 + 74;

		DeviceEntry.numbers[74] = (7 ^ 0x26) << (0x1 << 0x1) ^ 139 + 37 - 151 + 146;

		DeviceEntry.numbers[75] = 0x3 << (0x1 << (0x1 << 0x1));

		DeviceEntry.numbers[76] = 0x88 ^ 0x81 ^ (0x19 ^ 0x1e) << 0x3;

		DeviceEntry.numbers[77] = (0x28 ^ 0x31) << 0x1;

		DeviceEntry.numbers[78] = 0x15 ^ 0x26;

		DeviceEntry.numbers[79] = 0x45 ^ 0x40 ^ (0x5d ^ 0x58) << (0x1 << (0x1 << 0x1));

		// Evaluates to -1, with all bits set; XOR with it in case 5 of decode inverts every byte.
		DeviceEntry.numbers[80] = -0x1;

		DeviceEntry.numbers[81] = 0xc8 ^ 0xb1;

		DeviceEntry.numbers[82] = (0x58 ^ 0x55) << (0x1 << 0x1);

		DeviceEntry.numbers[83] = 0xcd ^ 0xba;

		DeviceEntry.numbers[84] = (0x42 ^ 0x77 ^ 0x3 << (0x1 << 0x1)) << 0x1;

		DeviceEntry.numbers[85] = (0x28 ^ 0x2f) << 0x1 ^ (0x22 ^ 0x19);

		// Evaluates to (0x9c ^ 0x9b) << 3 = 7 << 3 = 56, the length of strings, so every index
		// stored into strings must stay below 56.
		DeviceEntry.numbers[86] = (0x9c ^ 0x9b) << 0x3;

		// Evaluates to 149 + 202 - 335 + 239 = 255, the byte mask used in case 4 of decode.
		DeviceEntry.numbers[87] = 149 + 202 - 335 + 239;

	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	/**
	 * Returns true for zero and for positive values, by the same pick-and-test-bit-0 pattern as
	 * nullBit.
	 */
	private static boolean nonNegativeBit(int value) {
		int bit;
		if (isNonNegative(value)) {
			bit = numbers[1];
			"".length();
			if (null != null) {
				return ((0x3 << (0x1 << (0x1 << 0x1)) ^ (0x8b ^ 0xb4))
						<< 0x1 & (((0x52 ^ 0x7b) << (0x1 << 0x1) ^ 9 + 16 - -123 + 23)
						<< 0x1 ^ -0x1) & 1) != 0;
			}
		} else {
			bit = numbers[0];
		}
		return (bit & 1) != 0;
	}

	/**
	 * Returns true exactly when first < second; decodeEntry uses it as the guard of its byte
	 * loops.
	 */
	private static boolean checkLess(int first, int second) {
		int bit;
		if (isLess(first, second)) {
			bit = numbers[1];
			"".length();
			if (((144 + 109 - 159 + 57 ^ (0x8a ^ 0x9f) << 0x3)
					& ((0xa ^ 0xf) << (0x1 << (0x1 << 0x1)) ^ (0xd9 ^ 0xb6) ^ -0x1))
					< 0) {
				return (((0x37 ^ 0x68) << 0x1 ^ 0 + 54 - 42 + 157) << (0x1 << 0x1) & ((94
						+ 16 - 70 + 89 ^ (0x72 ^ 0x39) << 0x1) << (0x1 << 0x1)
						^ -0x1) & 1) != 0;
			}
		} else {
			bit = numbers[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isLess(int first, int second) {
		return first < second;
	}

	/**
	 * Returns true exactly when value is 0, so zeroBit(contains ? 1 : 0) is true when the
	 * separator is absent.
	 */
	private static boolean zeroBit(int value) {
		int bit;
		if (isZero(value)) {
			bit = numbers[1];
			"".length();
			if (-0x1 > ((74 + 166 - 236 + 231 ^ 0x3 << (0x3 << 0x1))
					<< 0x1
					& (((0x13 ^ 0x46) << 0x1 ^ 18 + 82 - 3 + 32) << 0x1 ^ -0x1))) {
				return ((0x61 ^ 2 ^ (0xf ^ 4) << 0x3)
						& (0x8e ^ 0xa9 ^ (0x19 ^ 0x1e) << (0x1 << 0x1) ^ -0x1) & 1) != 0;
			}
		} else {
			bit = numbers[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isGreater(int first, int second) {
		return first > second;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	static {
		// Runs second, after numbers exists, and sizes the table by numbers[86]. Slots 0 to 3
		// supply decodeEntry's separator check, split pattern, digest name and key charset.
		strings = new String[DeviceEntry.numbers[86]];

		DeviceEntry.strings[numbers[0]] = decode("", "");

		DeviceEntry.strings[numbers[1]] = decode("", "");

		DeviceEntry.strings[numbers[2]] = decode("", "");

		DeviceEntry.strings[numbers[3]] = decode("", "");

		DeviceEntry.strings[numbers[4]] = decode("", "");

		DeviceEntry.strings[numbers[5]] = decode("", "");

		DeviceEntry.strings[numbers[6]] = decode("", "");

		DeviceEntry.strings[numbers[7]] = decode("", "");

		DeviceEntry.strings[numbers[8]] = decode("", "");

		DeviceEntry.strings[numbers[9]] = decode("", "");

		DeviceEntry.strings[numbers[10]] = decode("", "");

		DeviceEntry.strings[numbers[11]] = decode("", "");

		DeviceEntry.strings[numbers[12]] = decode("", "");

		DeviceEntry.strings[numbers[13]] = decode("", "");

		DeviceEntry.strings[numbers[14]] = decode("", "");

		DeviceEntry.strings[numbers[15]] = decode("", "");

		DeviceEntry.strings[numbers[16]] = decode("", "");

		DeviceEntry.strings[numbers[17]] = decode("", "");

		DeviceEntry.strings[numbers[18]] = decode("", "");

		DeviceEntry.strings[numbers[21]] = decode("", "");

		DeviceEntry.strings[numbers[22]] = decode("", "");

		DeviceEntry.strings[numbers[23]] = decode("", "");

		DeviceEntry.strings[numbers[24]] = decode("", "");

		DeviceEntry.strings[numbers[25]] = decode("", "");

		DeviceEntry.strings[numbers[26]] = decode("", "");

		DeviceEntry.strings[numbers[27]] = decode("", "");

		DeviceEntry.strings[numbers[28]] = decode("", "");

		DeviceEntry.strings[numbers[19]] = decode("", "");

		DeviceEntry.strings[numbers[33]] = decode("", "");

		DeviceEntry.strings[numbers[34]] = decode("", "");

		DeviceEntry.strings[numbers[20]] = decode("", "");

		DeviceEntry.strings[numbers[37]] = decode("", "");

		DeviceEntry.strings[numbers[47]] = decode("", "");

		DeviceEntry.strings[numbers[48]] = decode("", "");

		DeviceEntry.strings[numbers[31]] = decode("", "");

		DeviceEntry.strings[numbers[49]] = decode("", "");

		DeviceEntry.strings[numbers[51]] = decode("", "");

		DeviceEntry.strings[numbers[54]] = decode("", "");

		DeviceEntry.strings[numbers[59]] = decode("", "");

		DeviceEntry.strings[numbers[60]] = decode("", "");

		DeviceEntry.strings[numbers[61]] = decode("", "");

		DeviceEntry.strings[numbers[62]] = decode("", "");

		DeviceEntry.strings[numbers[64]] = decode("", "");

		DeviceEntry.strings[numbers[65]] = decode("", "");

		DeviceEntry.strings[numbers[66]] = decode("", "");

		DeviceEntry.strings[numbers[68]] = decode("", "");

		DeviceEntry.strings[numbers[71]] = decode("", "");

		DeviceEntry.strings[numbers[74]] = decode("", "");

		DeviceEntry.strings[numbers[75]] = decode("", "");

		DeviceEntry.strings[numbers[76]] = decode("", "");

		DeviceEntry.strings[numbers[77]] = decode("", "");

		DeviceEntry.strings[numbers[78]] = decode("", "");

		DeviceEntry.strings[numbers[82]] = decode("", "");

		DeviceEntry.strings[numbers[85]] = decode("", "");

		// numbers[56] is ((53 << 1) ^ 113) << 1 = 27 << 1 = 54, and numbers[32] is 0x12 ^ 0x25 =
		// 55. These two slots hold the text and the key that the texts block passes to
		// decodeEntry.
		DeviceEntry.strings[numbers[56]] = decode("", "");

		DeviceEntry.strings[numbers[32]] = decode("", "");

	}

	static {
		// Runs third and reads string lengths, so strings must already be filled. Its length is
		// numbers[8] = 8.
		values = new int[numbers[8]];

		DeviceEntry.values[numbers[0]] = strings[numbers[66]].length();

		DeviceEntry.values[numbers[1]] = (numbers[1] ^ numbers[38]
				^ (numbers[44] ^ numbers[67]) << strings[numbers[68]].length())
				& ((numbers[69] ^ numbers[70]) << strings[numbers[71]].length()
				^ numbers[1] + numbers[15] - numbers[72] + numbers[73] ^ -strings[numbers[74]].length());

		DeviceEntry.values[numbers[2]] = strings[numbers[75]].length() << strings[numbers[76]].length();

		DeviceEntry.values[numbers[3]] = strings[numbers[77]].length() << strings[numbers[78]].length();

		// Built from numbers alone: 48 + 85 - (-1) + 121 = 255. This gives the byte mask for case
		// 4 of decodeEntry.
		DeviceEntry.values[numbers[4]] = numbers[75] + numbers[79] - numbers[80] + numbers[81];

		DeviceEntry.values[numbers[5]] = strings[numbers[82]].length();

		// numbers[83] is 119 and numbers[84] is ((0x35 ^ 12) << 1) = 114, so the result is 119 ^
		// 114 = 5. That is the left shift used in case 4 of decodeEntry, the same shift decode
		// uses.
		DeviceEntry.values[numbers[6]] = numbers[83] ^ numbers[84];

		DeviceEntry.values[numbers[7]] = -strings[numbers[85]].length();

	}

	static {
		// Runs last and is sized by values[numbers[0]]. Its one entry, at values[numbers[1]], is
		// the suffix that toString appends for default devices.
		texts = new String[values[numbers[0]]];

		DeviceEntry.texts[values[numbers[1]]] = decodeEntry(strings[numbers[56]], strings[numbers[32]]);

	}

	// Decodes an encoded string; the first part selects the decoding scheme, the second holds Base64 data
	private static String decode(String encoded, String key) {
		// Every failure inside this block, such as bad Base64, a non-numeric type, or an unknown
		// algorithm or charset, is caught, and the method returns null.
		try {
			// The contains check on the separator decides whether the input is returned unchanged,
			// without any decoding.
			if (isZero(encoded.contains("")
					? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			// The first split part must parse as an int and selects the scheme; values other than
			// 0 to 5 go to the default branch. The second part must be valid Base64.
			int type = Integer.parseInt(parts[DeviceEntry.numbers[0]]);
			byte[] data = Base64.getDecoder().decode(
					parts[DeviceEntry.numbers[1]]);
			// The hash of the key bytes is the key material for every scheme; XOR schemes wrap
			// around it with index modulo the hash length.
			byte[] keyHash = MessageDigest.getInstance("").digest(
					key.getBytes(""));

			byte[] result;
			switch (type) {
			// Case 0 XORs each byte with the repeating hash, then reverses the array; for length
			// 3, result[0] takes xored[2] and result[2] takes xored[0].
			case 0: {
				byte[] xored = new byte[data.length];
				int w = DeviceEntry.numbers[0];

				while (isLess(w, data.length)) {
					xored[w] = (byte) (data[w] ^ keyHash[w
							% keyHash.length]);
					w++;
					"".length();
					if (0x1 << (0x1 << 0x1) == 0) {
						return null;
					}
				}
				result = new byte[xored.length];
				int x = DeviceEntry.numbers[0];

				while (isLess(x, xored.length)) {
					result[x] = xored[(xored.length - DeviceEntry.numbers[1]) - x];

					x++;
					"".length();
					if (0x1 >= 0x1 << (0x1 << 0x1)) {
						return null;
					}
				}
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 1: {
				// Copies the first 8 hash bytes into the key, so a hash shorter than 8 bytes makes
				// arraycopy throw, and the method then returns null.
				byte[] desKey = new byte[DeviceEntry.numbers[8]];
				System.arraycopy(keyHash, DeviceEntry.numbers[0],
						desKey, DeviceEntry.numbers[0], DeviceEntry.numbers[8]);

				Cipher cipher = Cipher.getInstance("");
				// Mode numbers[2] is 2, which is Cipher.DECRYPT_MODE.
				cipher.init(DeviceEntry.numbers[2], new SecretKeySpec(
						desKey, "DES"));
				result = cipher.doFinal(data);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 2: {
				// Uses the whole hash as the key, so the hash length must suit the cipher or init
				// throws.
				Cipher cipher = Cipher.getInstance("");
				cipher.init(DeviceEntry.numbers[2], new SecretKeySpec(
						keyHash, ""));
				result = cipher.doFinal(data);

				"".length();
				if ((((0x74 ^ 0x7f) << (0x1 << 0x1) ^ (0x87 ^ 0x8c)) << 0x1 & ((105
						+ 13 - 21 + 42 ^ (0x6d ^ 0x46) << (0x1 << 0x1)) << 0x1
						^ -0x1)) != ((124 + 102 - 81 + 0
						^ (0x5d ^ 0x72) << (0x1 << 0x1)) << 0x1
						& (((0xc9 ^ 0x88) << 0x1 ^ 158 + 20 - 89 + 86) << 0x1 ^ -0x1))) {
					return null;
				}

				break;
			}
			case 3: {
				// An AES key must be 16, 24 or 32 bytes, so the hash length decides whether init
				// succeeds.
				Cipher cipher = Cipher.getInstance("");
				cipher.init(DeviceEntry.numbers[2], new SecretKeySpec(
						keyHash, "AES"));
				result = cipher.doFinal(data);
				"".length();
				if (0x1 << (0x1 << 0x1) <= -0x1) {
					return null;
				}
				break;
			}
			// Case 4 rotates each byte right by 3 within 8 bits: 0x01 becomes (0 | 0x20) = 0x20,
			// and 0x81 becomes 0x10 | (0x1020 & 0xFF) = 0x30.
			case 4: {
				result = new byte[data.length];
				int y = DeviceEntry.numbers[0];

				while (isLess(y, data.length)) {
					int value = data[y] & DeviceEntry.numbers[87];
					result[y] = (byte) ((value >>> DeviceEntry.numbers[3]
							| value << DeviceEntry.numbers[5]) & DeviceEntry.numbers[87]);

					y++;
					"".length();
					if ((((0x24 ^ 0x39) << (0x1 << 0x1) ^ (0x27 ^ 0x7e)) << 0x1
							& ((0xdc ^ 0x9d ^ (0xbb ^ 0xa0) << (0x1 << 0x1)) << 0x1
							^ -0x1)) != 0) {
						return null;
					}

				}
				"".length();
				if (((0x20 ^ 0x59 ^ (0x7c ^ 0x69) << 0x1)
						& (0x1 << 0x1 ^ (0x72 ^ 0x23) ^ -0x1)) != 0) {
					return null;
				}

				break;
			}
			// Case 5 inverts each byte with -1, then XORs it with the hash byte; 0x0F with a hash
			// byte of 0x00 gives 0xF0.
			case 5: {
				result = new byte[data.length];
				int z = DeviceEntry.numbers[0];

				while (isLess(z, data.length)) {
					result[z] = ((byte) (data[z]
							^ DeviceEntry.numbers[80] ^ keyHash[z
							% keyHash.length]));
					z++;
					"".length();
					if (0x3 <= 0x0) {
						return null;
					}

				}

				"".length();
				if (-0x1 >= 0x1 << (0x1 << 0x1)) {
					return null;
				}

				break;
			}
			// The default branch makes three passes with offsets 2, 1 and 0 over a copy of the
			// data. Because XOR order does not matter, each byte ends up XORed with hash[i],
			// hash[i+1] and hash[i+2], each index taken modulo the hash length.
			default:
				result = ((byte[]) data.clone());
				int i1 = DeviceEntry.numbers[2];
				while (isNonNegative(i1)) {
					int i2 = DeviceEntry.numbers[0];

					while (isLess(i2, result.length)) {
						result[i2] ^= keyHash[(i2 + i1)
								% keyHash.length];
						i2++;
						"".length();
						if (0x1 << (0x1 << 0x1) <= -0x1) {
							return null;
						}
					}
					i1--;
					"".length();
					if (0x1 << 0x1 < 0x0) {
						return null;
					}
				}
				break;
			}
			// Turns the bytes into a String with a named charset; an unknown name throws and leads
			// to the null return.
			return new String(result, "");
		} catch (Exception e) {
		}
		// Callers must handle null, which comes back for any exception in decoding.
		return null;
	}

	// Decodes an encoded string using the scheme names and separators held in the string table
	private static String decodeEntry(String encoded, String key) {
		try {
			// Returns the input unchanged when it lacks the separator held in strings[numbers[0]].
			if (isNonZero(zeroBit(encoded.contains(strings[numbers[0]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			// String.split treats its argument as a regular expression. The type is read from part
			// values[numbers[1]] and the data from part values[numbers[0]], which is the reverse
			// of the part order that decode uses.
			String[] parts = encoded.split(strings[numbers[1]]);
			int type = Integer.parseInt(parts[values[numbers[1]]]);
			byte[] data = Base64.getDecoder().decode(parts[values[numbers[0]]]);
			// The digest algorithm name and the key charset both come from the string table, so
			// those slots must hold valid names or this throws and the method returns null.
			byte[] keyHash = MessageDigest.getInstance(strings[numbers[2]]).digest(key.getBytes(strings[numbers[3]]));
			byte[] result;
			int index;
			switch (type) {
			case 0: {
				byte[] xored = new byte[data.length];
				// Starts the loop at values[numbers[1]]. The reversal below mirrors from the end
				// using values[numbers[0]], so this case matches decode's case 0 only when those
				// values are 0 and 1.
				int i = values[numbers[1]];
				while (isNonZero(checkLess(i, data.length) ? 1 : 0)) {
					xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
					i++;
					strings[numbers[4]].length();
					"".length();
					if (isLess(strings[numbers[5]].length()
							<< (strings[numbers[6]].length() << strings[numbers[7]].length()),
							-strings[numbers[8]].length())) {
						return null;
					}
				}
				result = new byte[xored.length];
				int i1 = values[numbers[1]];
				while (isNonZero(checkLess(i1, xored.length) ? 1 : 0)) {
					result[i1] = xored[xored.length - values[numbers[0]] - i1];
					i1++;
					strings[numbers[9]].length();
					"".length();
					if (isPositive(-strings[numbers[10]].length())) {
						return null;
					}
				}
				strings[numbers[11]].length();
				"".length();
				if (isGreater(strings[numbers[12]].length(),
						strings[numbers[13]].length()
						<< (strings[numbers[14]].length() << strings[numbers[15]].length()))) {
					return null;
				}
				break;
			}
			case 1: {
				// The DES key length is values[numbers[2]], and the cipher mode passed to init is
				// values[numbers[3]].
				byte[] desKey = new byte[values[numbers[2]]];
				System.arraycopy(keyHash, values[numbers[1]], desKey, values[numbers[1]], values[numbers[2]]);
				Cipher cipher = Cipher.getInstance(strings[numbers[16]]);
				cipher.init(values[numbers[3]], new SecretKeySpec(desKey, strings[numbers[17]]));
				result = cipher.doFinal(data);
				strings[numbers[18]].length();
				"".length();
				if (isNonNegative(-(numbers[19] ^ numbers[20]))) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher cipher = Cipher.getInstance(strings[numbers[21]]);
				cipher.init(values[numbers[3]], new SecretKeySpec(keyHash, strings[numbers[22]]));
				result = cipher.doFinal(data);
				strings[numbers[23]].length();
				"".length();
				if (isNonNegative(-strings[numbers[24]].length())) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher cipher = Cipher.getInstance(strings[numbers[25]]);
				cipher.init(values[numbers[3]], new SecretKeySpec(keyHash, strings[numbers[26]]));
				result = cipher.doFinal(data);
				strings[numbers[27]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			}
			case 4: {
				result = new byte[data.length];
				index = values[numbers[1]];
				while (isNonZero(checkLess(index, data.length) ? 1 : 0)) {
					// Masks with values[numbers[4]] = 255, shifts left by values[numbers[6]] = 5,
					// and shifts right by values[numbers[5]].
					int value = data[index] & values[numbers[4]];
					result[index] = (byte) ((value >>> values[numbers[5]] | value << values[numbers[6]])
							& values[numbers[4]]);
					index++;
					strings[numbers[28]].length();
					"".length();
					if (isZero(numbers[29] + numbers[30] - numbers[19] + numbers[25]
							^ (numbers[31] ^ numbers[32]) << strings[numbers[19]].length())) {
						return null;
					}
				}
				strings[numbers[33]].length();
				"".length();
				if (isNonNegative(-strings[numbers[34]].length())) {
					return null;
				}
				break;
			}
			case 5: {
				result = new byte[data.length];
				index = values[numbers[1]];
				while (isNonZero(checkLess(index, data.length) ? 1 : 0)) {
					// XORs with the constant values[numbers[7]] as well as with the repeating hash
					// byte.
					result[index] = (byte) (data[index] ^ values[numbers[7]]
							^ keyHash[index % keyHash.length]);
					index++;
					strings[numbers[20]].length();
					"".length();
					if (isPositive(((numbers[35] ^ numbers[36]) << strings[numbers[37]].length()
							^ numbers[38] + numbers[39] - numbers[40] + numbers[41]) & (numbers[42]
							+ numbers[22] - numbers[43] + numbers[44] ^ (numbers[45] ^ numbers[46])
							<< (strings[numbers[47]].length() << strings[numbers[48]].length())
							^ -strings[numbers[31]].length()))) {
						return null;
					}
				}
				strings[numbers[49]].length();
				"".length();
				if (isNonZero(((numbers[50] ^ numbers[45]) << strings[numbers[51]].length()
						^ (numbers[52] ^ numbers[53])) << strings[numbers[54]].length() & ((numbers[55]
						+ numbers[56] - numbers[57] + numbers[58]
						^ (numbers[29] ^ numbers[8]) << strings[numbers[59]].length())
						<< strings[numbers[60]].length() ^ -strings[numbers[61]].length()))) {
					return null;
				}
				break;
			}
			default:
				result = (byte[]) data.clone();
				// Counts the pass offset down from values[numbers[3]] to 0, and each pass XORs
				// every byte with the hash at index plus that offset.
				index = values[numbers[3]];
				while (isNonZero(nonNegativeBit(index) ? 1 : 0)) {
					int i = values[numbers[1]];
					while (isNonZero(checkLess(i, result.length) ? 1 : 0)) {
						result[i] ^= keyHash[(i + index) % keyHash.length];
						i++;
						strings[numbers[62]].length();
						"".length();
						if (isNonNegative(-(numbers[45] ^ numbers[63]))) {
							return null;
						}
					}
					index--;
					strings[numbers[64]].length();
					"".length();
					if (isNotNull(null)) {
						return null;
					}
				}
				break;
			}
			// The output charset name comes from strings[numbers[65]].
			return new String(result, strings[numbers[65]]);
		} catch (Exception e) {
			// Any exception in the decoding path returns null, so texts may hold null if decoding
			// fails.
			return null;
		}
	}

}
