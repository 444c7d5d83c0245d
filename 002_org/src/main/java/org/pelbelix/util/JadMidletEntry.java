/*
 * Holds a name, a value and a class name, with getters for the first and last and a toString that
 * joins all three using two separator strings built when the class loads. A static initializer
 * runs four steps in a fixed order: fill an integer table, build a string table through
 * decodeString, derive a small integer buffer from those strings' lengths, then produce the
 * separators through decodeValue. Both decoders split their input into a mode number and Base64
 * data and hash a key with MessageDigest. The mode then selects a byte-level XOR, a reversal, a
 * block cipher, a bit rotation or repeated XOR passes, and any exception makes the decoder return
 * null.
 */
package org.pelbelix.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plain holder whose instances are built only from this package, since the constructor has no
 * access modifier; all the decoding state is static and shared by every instance.
 */
public class JadMidletEntry {
    /**
     * Package-private and set once in the constructor; with no setters, the only way to change
     * these after construction is direct field access from within the package.
     */
    String name;
    /**
     * Has no getter; outside the package it is reachable only through toString.
     */
    String value;
    String className;

    JadMidletEntry(String aName, String aValue, String aClassName) {
        name = aName;
        value = aValue;
        className = aClassName;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Joins name, value and className with the two decodedStrings entries as separators; if either
     * entry is null, Java string concatenation inserts the text null in its place rather than
     * failing.
     */
    @Override
    public String toString() {
		return name + decodedStrings[workBuffer[constants[1]]] + value + decodedStrings[workBuffer[constants[4]]] + className;
	}


    /**
     * Fills every slot of the 92-entry table with a value computed from integer literals. Later
     * code looks values up by slot, so changing one expression changes every array size, index and
     * shift that reads that slot.
     */
    private static void initConstants() {
        constants = new int[92];
        constants[0] = (1 << 3); // 8
        constants[1] = (3 << 3) & (3 << 3 ^ -1);// 0
        constants[2] = (162 ^ 195) + (34 ^ 107) - (3 << (1 << 1)) + (161 ^ 184);
        constants[3] = (1 ^ 94) << 1;
        constants[4] = 1;
        constants[5] = ((111 ^ 64) << 1 ^ (64 ^ 9)) << (1 << 1);
        constants[6] = 122 ^ 47;
        constants[7] = 1 << 1; // 2
        constants[8] = 3;
        constants[9] = -1;
        constants[10] = (1 << (1 << 1)); // 4
        constants[11] = 67 ^ 70;
        constants[12] = (3 << 1);
        constants[13] = ((1 ^ 72) << 1 ^ 116 + 82 - 69 + 20);
        constants[14] = 198 + 86 - 147 + 64;
        constants[15] = 167 + 59 - 179 + 152;
        constants[16] = ((53 + 19 - 49 + 106) << 1);
        constants[17] = 192 ^ 177;
        constants[18] = 4 ^ 13;
        constants[19] = ((162 ^ 135) << (1 << 1) ^ 60 + 123 - 74 + 48) << (1 << 1);
        constants[20] = (91 ^ 28 ^ (4 ^ 63) << 1);
        constants[21] = ((104 ^ 91) << 1 ^ (104 ^ 11)) << 1;
        constants[22] = (1 ^ 8) << (1 << 1) ^ (92 ^ 1);
        constants[23] = ((107 ^ 72) << 1 ^ (105 ^ 4)) << 1;
        constants[24] = 46 ^ 37;
        constants[25] = 3 << (1 << 1);
        constants[26] = 150 ^ 155;
        constants[27] = ((69 ^ 66) << 1);
        constants[28] = 1 ^ 14;
        constants[29] = 1 << (1 << (1 << 1));
        constants[30] = 175 + 13 - 25 + 46 ^ (3 << (3 << 1));
        constants[31] = (34 ^ 43) << 1;
        constants[32] = ((214 ^ 137) << 1 ^ 154 + 13 - 111 + 117);
        constants[33] = (242 ^ 161 ^ (87 ^ 124) << 1) << (1 << 1);
        constants[34] = (128 + 119 - 122 + 10 ^ (97 ^ 40) << 1);
        constants[35] = ((5 ^ 14) << 1);
        constants[36] = 20 ^ 3;
        constants[37] = (3 << 3);
        constants[38] = 78 ^ 87;
        constants[39] = ((71 + 36 - 82 + 138 ^ (26 ^ 77) << 1) << 1);
        constants[40] = 48 ^ 43;
        constants[41] = ((86 ^ 93) << (1 << (1 << 1)) ^ (26 + 136 - 1 + 22)) << (1 << 1);
        constants[42] = 49 ^ 44;
        constants[43] = ((3 ^ 108 ^ 3 << (88 ^ 93)) << 1);
        constants[44] = 110 + 167 - 127 + 27 ^ (52 ^ 99) << 1;
        constants[45] = 1 << (97 ^ 36 ^ 1 << (3 << 1));
        constants[46] = ((87 ^ 6) << 1 ^ (119 + 87 - 141 + 66));
        constants[47] = (57 + 29 - 59 + 170 ^ (62 ^ 11) << (1 << 1)) << 1;
        constants[48] = 163 ^ 128;
        constants[49] = (5 ^ 104) ^ ((127 ^ 118) << 3);
        constants[50] = ((79 ^ 72) << (1 << 1) ^ (131 ^ 140)) << 1;
        constants[51] = 178 ^ 149;
        constants[52] = (133 + 92 - 94 + 34 ^ (68 ^ 65) << (90 ^ 95)) << 3;
        constants[53] = 6 ^ 47;
        constants[54] = ((26 ^ 15) << 1);
        constants[55] = 6 ^ 45;
        constants[56] = (131 ^ 136) << (1 << 1);
        constants[57] = (136 + 61 - 131 + 171 ^ (3 << (3 << 1)));
        constants[58] = (140 ^ 155) << 1;
        constants[59] = 190 ^ 145;
        constants[60] = (3 << (1 << (1 << 1)));
        constants[61] = ((217 ^ 192) << 1);
        constants[62] = 56 ^ 11;
        constants[63] = ((114 ^ 107 ^ (52 ^ 49) << (1 << 1)) << (1 << 1));
        constants[64] = 162 ^ 151;
        constants[65] = ((16 ^ 11) << 1);
        constants[66] = 199 ^ 132;
        constants[67] = ((254 ^ 195) << 1);
        constants[68] = ((139 ^ 158) << (1 << 1) ^ (7 ^ 32));
        constants[69] = ((186 ^ 159) << 1);
        constants[70] = 152 ^ 175;
        constants[71] = (35 ^ 44) << 3;
        constants[72] = (131 ^ 142) << 3;
        constants[73] = 70 + 0 - 16 + 87 + ((147 ^ 182) << 1) - ((76 ^ 101) << (1 << 1)) + ((33 ^ 100) << 1);
        constants[74] = ((158 + 21 - -57 + 9 ^ (207 ^ 158) << 1) << 1);
        constants[75] = ((142 ^ 161) << (1 << 1) ^ (186 + 126 - 244 + 119)) << 3;
        constants[76] = 49 ^ 44 ^ (105 ^ 96) << (1 << 1);
        constants[77] = ((34 + 62 - 54 + 95 ^ (49 ^ 20) << (1 << 1)) << 1);
        constants[78] = 30 ^ 37;
        constants[79] = (22 ^ 71 ^ (129 ^ 174) << 1) << (1 << 1);
        constants[80] = 1 ^ 60;
        constants[81] = ((172 + 183 - 299 + 163 ^ (144 ^ 153) << (1 << (1 << 1))) << 1);
        constants[82] = 36 + 61 - 32 + 100;
        constants[83] = ((171 ^ 154) << (1 << 1) ^ (15 + 37 - 11 + 126));
        constants[84] = ((165 ^ 160) << (1 << (1 << 1)));
        constants[85] = ((83 ^ 76) << 1);
        constants[86] = ((238 ^ 199) << 1 ^ (5 ^ 104));
        constants[87] = 1 << (3 << 1);
        constants[88] = ((64 ^ 79) << (1 << (1 << 1)) ^ (166 + 57 - 176 + 130));
        constants[89] = ((111 + 9 - 53 + 76 ^ (247 ^ 160) << 1) << 1);
        constants[90] = ((155 ^ 138) << (1 << 1));
        constants[91] = 69 + 198 - 44 + 32;
    }

    /**
     * Shared lookup tables built once by the static initializer; every later step indexes them, so
     * they must be filled before anything else runs.
     */
    private static int[] constants;
    private static String[] encodedStrings;
    private static int[] workBuffer;
    private static String[] decodedStrings;

    /**
     * Builds the string table; its size comes from constants[90], so every constants slot used as
     * an index here must be below that size or the static initializer throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constants[90]];
        encodedStrings[constants[1]] = decodeString("", "");
        encodedStrings[constants[4]] = decodeString("", "");
        encodedStrings[constants[7]] = decodeString("", "");
        encodedStrings[constants[8]] = decodeString("", "");
        encodedStrings[constants[10]] = decodeString("", "");
        encodedStrings[constants[11]] = decodeString("", "");
        encodedStrings[constants[12]] = decodeString("", "");
        encodedStrings[constants[13]] = decodeString("", "");
        encodedStrings[constants[0]] = decodeString("", "");
        encodedStrings[constants[18]] = decodeString("", "");
        encodedStrings[constants[21]] = decodeString("", "");
        encodedStrings[constants[24]] = decodeString("", "");
        encodedStrings[constants[25]] = decodeString("", "");
        encodedStrings[constants[26]] = decodeString("", "");
        encodedStrings[constants[27]] = decodeString("", "");
        encodedStrings[constants[28]] = decodeString("", "");
        encodedStrings[constants[29]] = decodeString("", "");
        encodedStrings[constants[30]] = decodeString("", "");
        encodedStrings[constants[31]] = decodeString("", "");
        encodedStrings[constants[32]] = decodeString("", "");
        encodedStrings[constants[33]] = decodeString("", "");
        encodedStrings[constants[34]] = decodeString("", "");
        encodedStrings[constants[35]] = decodeString("", "");
        encodedStrings[constants[36]] = decodeString("", "");
        encodedStrings[constants[37]] = decodeString("", "");
        encodedStrings[constants[38]] = decodeString("", "");
        encodedStrings[constants[39]] = decodeString("", "");
        encodedStrings[constants[40]] = decodeString("", "");
        encodedStrings[constants[41]] = decodeString("", "");
        encodedStrings[constants[42]] = decodeString("", "");
        encodedStrings[constants[43]] = decodeString("", "");
        encodedStrings[constants[44]] = decodeString("", "");
        encodedStrings[constants[45]] = decodeString("", "");
        encodedStrings[constants[46]] = decodeString("", "");
        encodedStrings[constants[47]] = decodeString("", "");
        encodedStrings[constants[48]] = decodeString("", "");
        encodedStrings[constants[19]] = decodeString("", "");
        encodedStrings[constants[49]] = decodeString("", "");
        encodedStrings[constants[50]] = decodeString("", "");
        encodedStrings[constants[51]] = decodeString("", "");
        encodedStrings[constants[52]] = decodeString("", "");
        encodedStrings[constants[53]] = decodeString("", "");
        encodedStrings[constants[54]] = decodeString("", "");
        encodedStrings[constants[55]] = decodeString("", "");
        encodedStrings[constants[56]] = decodeString("", "");
        encodedStrings[constants[57]] = decodeString("", "");
        encodedStrings[constants[58]] = decodeString("", "");
        encodedStrings[constants[59]] = decodeString("", "");
        encodedStrings[constants[60]] = decodeString("", "");
        encodedStrings[constants[20]] = decodeString("", "");
        encodedStrings[constants[61]] = decodeString("", "");
        encodedStrings[constants[62]] = decodeString("", "");
        encodedStrings[constants[63]] = decodeString("", "");
        encodedStrings[constants[64]] = decodeString("", "");
        encodedStrings[constants[65]] = decodeString("", "");
        encodedStrings[constants[70]] = decodeString("", "");
        encodedStrings[constants[75]] = decodeString("", "");
        encodedStrings[constants[76]] = decodeString("", "");
        encodedStrings[constants[77]] = decodeString("", "");
        encodedStrings[constants[78]] = decodeString("", "");
        encodedStrings[constants[79]] = decodeString("", "");
        encodedStrings[constants[80]] = decodeString("", "");
        encodedStrings[constants[85]] = decodeString("", "");
        encodedStrings[constants[86]] = decodeString("", "");
        encodedStrings[constants[87]] = decodeString("", "");
        encodedStrings[constants[88]] = decodeString("", "");
        encodedStrings[constants[89]] = decodeString("", "");
        encodedStrings[constants[66]] = decodeString("", "");
    }

    /**
     * Derives the eight-slot buffer mostly from lengths of encodedStrings entries, so every entry
     * read here must be non-null by this point, or the static initializer fails with a
     * NullPointerException.
     */
    private static void initWorkBuffer() {
        workBuffer = new int[constants[0]]; // 8
        // Built from XOR, shift and mask of constants, with shift counts taken from string
        // lengths; the result is used throughout as the index for the first element of an array.
        workBuffer[constants[1]] = (constants[2] ^ constants[3])
                << (encodedStrings[constants[1]].length() << encodedStrings[constants[4]].length())
                & ((constants[5] ^ constants[6])
                << (encodedStrings[constants[7]].length() << encodedStrings[constants[8]].length())
                ^ constants[9]);
        workBuffer[constants[4]] = encodedStrings[constants[10]].length(); // 1
        workBuffer[constants[7]] = encodedStrings[constants[11]].length() << encodedStrings[constants[12]].length(); // 2
        workBuffer[constants[8]] = encodedStrings[constants[13]].length() << encodedStrings[constants[0]].length(); // 3
        workBuffer[constants[10]] = constants[14] + constants[15] - constants[16] + constants[17]; // 4
        workBuffer[constants[11]] = encodedStrings[constants[18]].length(); // 5
        workBuffer[constants[12]] = (constants[19] ^ constants[20]) << encodedStrings[constants[21]].length()
                ^ (constants[22] ^ constants[23]); // 6
        workBuffer[constants[13]] = -encodedStrings[constants[24]].length(); // 7
    }

    private static void initDecodedStrings() {
        // Array size comes from a workBuffer slot, and the two decodeValue results stored here are
        // the separators toString uses; either may be null if decoding fails.
        decodedStrings = new String[workBuffer[constants[7]]];
        decodedStrings[workBuffer[constants[1]]] = decodeValue(encodedStrings[constants[25]],
                encodedStrings[constants[26]]);
        decodedStrings[workBuffer[constants[4]]] = decodeValue(encodedStrings[constants[27]],
                encodedStrings[constants[28]]);
    }

    // The input is split into a mode number and Base64 data; the mode picks how the data is
    // decoded with a digest of the key. Any failure yields null.
    private static String decodeValue(String encoded, String key) {
        // Reads the marker from the table: checkFlagA is true only when contains gives 0, so input
        // without the marker is returned unchanged instead of being decoded.
        try {
            String encodingMode = encodedStrings[constants[29]];
            if (isNonZero(checkFlagA(encoded.contains(encodingMode) ? 1 : 0) ? 1 : 0)) {
                return encoded;
            }

            // The separator comes from the table; input lacking a second piece makes the next
            // lines throw ArrayIndexOutOfBoundsException, which the catch turns into null.
            String[] components = encoded.split(encodedStrings[constants[30]]);

            // A non-numeric mode piece throws NumberFormatException here and the method returns
            // null.
            int mode = Integer.parseInt(components[workBuffer[constants[1]]]);
            byte[] encodedData = Base64.getDecoder().decode(components[workBuffer[constants[4]]]);
            // Digest algorithm and charset names both come from the table; an unknown name throws
            // and leads to null. The digest length decides how the key bytes cycle below.
            byte[] keyHash = MessageDigest.getInstance(encodedStrings[constants[31]])
                    .digest(key.getBytes(encodedStrings[constants[32]]));

            byte[] decodedData;
            switch (mode) {
                case 0: {
                    byte[] xored = new byte[encodedData.length];
                    int i = workBuffer[constants[1]];
                    // XORs each byte with the key hash, wrapping around the hash; with a 16-byte
                    // hash, byte 17 is XORed with keyHash[1].
                    while (isNonZero(isBefore(i, encodedData.length) ? 1 : 0)) {
                        xored[i] = (byte) (encodedData[i] ^ keyHash[i % keyHash.length]);
                        i++;
                        encodedStrings[constants[33]].length();
                        "".length();
                        if (isLessThan(encodedStrings[constants[34]].length()
                                << (encodedStrings[constants[35]].length() << encodedStrings[constants[36]].length()),
                                encodedStrings[constants[37]].length()
                                << (encodedStrings[constants[38]].length() << encodedStrings[constants[39]].length()))) {
                            return null;
                        }
                    }
                    // Second pass writes the XORed bytes in reverse order, reading xored from its
                    // far end with an offset taken from a workBuffer slot.
                    decodedData = new byte[xored.length];
                    for (i = workBuffer[constants[1]]; isNonZero(isBefore(i, xored.length) ? 1 : 0); i++) {
                        decodedData[i] = xored[xored.length - workBuffer[constants[4]] - i];
                        encodedStrings[constants[40]].length();
                        "".length();
                        if (isNotEqual(encodedStrings[constants[41]].length()
                                << (encodedStrings[constants[42]].length() << encodedStrings[constants[43]].length()),
                                encodedStrings[constants[44]].length()
                                << (encodedStrings[constants[45]].length() << encodedStrings[constants[46]].length()))) {
                            return null;
                        }
                    }
                    encodedStrings[constants[47]].length();
                    "".length();
                    if (isNegative(encodedStrings[constants[48]].length() << encodedStrings[constants[19]].length())) return null;
                    break;
                }

                case 1: {
                    // Takes the first workBuffer[constants[8]] bytes of the hash as the key; if
                    // that is longer than the hash, arraycopy throws and the method returns null.
                    byte[] shortKey = new byte[workBuffer[constants[8]]];
                    System.arraycopy(keyHash, workBuffer[constants[1]], shortKey, workBuffer[constants[1]], workBuffer[constants[8]]);
                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[49]]);
                    // The cipher mode number comes from workBuffer; the transformation and key
                    // algorithm names come from the table.
                    cipher.init(workBuffer[constants[7]], new SecretKeySpec(shortKey, encodedStrings[constants[50]]));
                    decodedData = cipher.doFinal(encodedData);
                    encodedStrings[constants[51]].length();
                    "".length();
                    if (isNonNegative(-encodedStrings[constants[52]].length())) return null;
                    break;
                }

                case 2: {
                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[53]]);
                    // Uses the whole hash as the key, so the named algorithm must accept a key of
                    // the digest's length or init throws and the result is null.
                    cipher.init(workBuffer[constants[7]], new SecretKeySpec(keyHash, encodedStrings[constants[54]]));
                    decodedData = cipher.doFinal(encodedData);
                    encodedStrings[constants[55]].length();
                    "".length();
                    if (isNegative(encodedStrings[constants[56]].length() << encodedStrings[constants[57]].length())) return null;
                    break;
                }

                case 3: {
                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[58]]);
                    cipher.init(workBuffer[constants[7]], new SecretKeySpec(keyHash, encodedStrings[constants[59]]));
                    decodedData = cipher.doFinal(encodedData);
                    encodedStrings[constants[60]].length();
                    "".length();
                    if (isLessThan(encodedStrings[constants[20]].length(), encodedStrings[constants[61]].length())) return null;
                    break;
                }

                case 4: {
                    // Same rotate-and-mask shape as decodeString case 4, but the mask and both
                    // shift counts are read from workBuffer instead of being written as literals.
                    decodedData = new byte[encodedData.length];
                    int i = workBuffer[constants[1]];
                    while (isNonZero(isBefore(i, encodedData.length) ? 1 : 0)) {
                        int val = encodedData[i] & workBuffer[constants[10]];
                        decodedData[i] = (byte) (((val >>> workBuffer[constants[11]]) | (val << workBuffer[constants[12]])) & workBuffer[constants[10]]);
                        i++;
                        encodedStrings[constants[62]].length();
                        "".length();
                        if (isEqual(encodedStrings[constants[63]].length()
                                << (encodedStrings[constants[64]].length() << encodedStrings[constants[65]].length()),
                                (constants[66] ^ constants[67]) & (constants[68] ^ constants[69] ^ constants[9]))) {
                            return null;
                        }
                    }
                    encodedStrings[constants[70]].length();
                    "".length();
                    if (isLessThan((constants[71] ^ constants[20]) & (constants[72] ^ constants[46] ^ constants[9]),
                            (constants[51] ^ constants[63]) & (constants[73] ^ constants[74] ^ constants[9]))) {
                        return null;
                    }
                    break;
                }

                case 5: {
                    decodedData = new byte[encodedData.length];
                    for (int i = workBuffer[constants[1]]; isNonZero(isBefore(i, encodedData.length) ? 1 : 0); i++) {
                        // XORs each byte with one fixed workBuffer value and with the cycling hash
                        // byte, mirroring decodeString case 5.
                        decodedData[i] = (byte) (encodedData[i] ^ workBuffer[constants[13]] ^ keyHash[i % keyHash.length]);
                        encodedStrings[constants[75]].length();
                        "".length();
                        if (isEqual(encodedStrings[constants[76]].length(), encodedStrings[constants[77]].length()))
                            return null;
                    }
                    encodedStrings[constants[78]].length();
                    "".length();
                    if (isNotPositive(encodedStrings[constants[79]].length())) return null;
                    break;
                }

                default: {
                    // Works on a copy so the decoded Base64 array is left unchanged; passes run
                    // with i counting down from workBuffer[constants[7]] while checkFlagB sees i
                    // at or above zero.
                    decodedData = encodedData.clone();
                    int i = workBuffer[constants[7]];
                    while (isNonZero(checkFlagB(i) ? 1 : 0)) {
                        int j = workBuffer[constants[1]];
                        for (; isNonZero(isBefore(j, decodedData.length) ? 1 : 0); j++) {
                            // Each pass shifts the hash offset by i, so a byte ends up XORed with
                            // one hash byte per pass.
                            decodedData[j] ^= keyHash[(j + i) % keyHash.length];
                            encodedStrings[constants[80]].length();
                            "".length();
                            if (isNonZero((constants[81] ^ constants[82]) & (constants[83] ^ constants[84] ^ constants[9])))
                                return null;
                        }
                        i--;
                        encodedStrings[constants[85]].length();
                        "".length();
                        if (isNotEqual(encodedStrings[constants[86]].length() << encodedStrings[constants[87]].length(),
                                encodedStrings[constants[88]].length() << encodedStrings[constants[89]].length()))
                            return null;
                    }
                    break;
                }
            }

            // The result charset name is read from the table; an unsupported name throws and
            // yields null.
            return new String(decodedData, encodedStrings[constants[66]]);

        } catch (Exception e) {
            return null;
        }
    }

    static {
        // Order matters: the later steps index constants, workBuffer reads encodedStrings lengths,
        // and initDecodedStrings needs workBuffer for its size and decodeValue needs
        // encodedStrings.
        initConstants();
        initEncodedStrings();
        initWorkBuffer();
        initDecodedStrings();
    }

    /**
     * Small comparison wrappers used by the decoders' loop and branch tests; each returns exactly
     * the comparison written in its body.
     */
    private static boolean isZero(int value) { return value == 0; }
    private static boolean isNonZero(int value) { return value != 0; }

    // Same as a < b, with an unreachable early return.
    private static boolean isBefore(int a, int b) {
        // The result is the low bit of flag, which is constants[4] when a is less than b and
        // constants[1] otherwise.
        int flag;
        if (isLessThan(a, b)) {
            flag = constants[4];
            "".length();
            if (-3 >= 0) {
                return ((221 ^ 130) & ~(121 ^ 38) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessThan(int a, int b) { return a < b; }
    private static boolean isNotPositive(int value) { return value <= 0; }
    private static boolean isNegative(int value) { return value < 0; }
    private static boolean isNotEqual(int a, int b) { return a != b; }
    private static boolean isNonNegative(int value) { return value >= 0; }
    private static boolean isEqual(int a, int b) { return a == b; }

    // True when value is zero; the inner branch is never taken.
    private static boolean checkFlagA(int value) {
        // As in isBefore, the answer is the low bit of the slot picked by the first test.
        int flag;
        if (isZero(value)) {
            flag = constants[4];
            "".length();
            if (((54 + 69 - 25 + 91 ^ (74 ^ 15) << 1) & ((73 ^ 92) << (1 << 1) ^ (127 ^ 28) ^ -1)) >= 3) {
                return ((20 + 76 - -22 + 27 ^ (143 ^ 174) << (1 << 1)) << (1 << 1)
                        & ((3 << (1 << 1) ^ (1 ^ 24)) << (1 << 1) ^ -1) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    // True when value is not negative; the inner branch is never taken.
    private static boolean checkFlagB(int value) {
        int flag;
        if (isNonNegative(value)) {
            flag = constants[4];
            "".length();
            if ((((35 ^ 26) << 1 ^ (108 ^ 95)) & (44 ^ 93 ^ 3 << (1 << (1 << 1)) ^ -1)) < 0) {
                return (((39 ^ 84) << 1 ^ 157 + 123 - 134 + 31)
                        & (114 ^ 55 ^ (137 ^ 128) << 1 ^ -1) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
	}

	/**
	 * Takes a mode digit and Base64 data joined by a separator, hashes encryptionKey and decodes
	 * the data by that mode, returning the decoded text or null when any step throws.
	 */
	private static String decodeString(String encodedData, String encryptionKey) {
		// (in case) try to decrypt message
		try {
			String encodingMode = "";
			// Input that does not contain the marker is returned as is, without decoding.
			if (isZero(encodedData.contains(encodingMode) ? 1 : 0)) {
				return encodedData;
			}

			// The first piece after splitting is the mode and the second is the Base64 payload;
			// too few pieces, a non-numeric mode or bad Base64 all throw and lead to null.
			String[] parts = encodedData.split("");
			int mode = Integer.parseInt(parts[constants[1]]);
			byte[] dataBytes = Base64.getDecoder().decode(parts[constants[4]]);
			MessageDigest digest = MessageDigest.getInstance("");
			String targetEncoding = "";
			// The key is turned into bytes with the named charset and hashed; every mode except 4
			// mixes in these digest bytes.
			byte[] keyDigest = digest.digest(encryptionKey.getBytes(targetEncoding));

			byte[] dataResult;

			switch (mode) {

				case 0:
					byte[] temp = new byte[dataBytes.length];
					// XOR with the digest cycled over the data: with a 16-byte digest,
					// dataBytes[16] uses keyDigest[0].
					for (int i = 0; i < dataBytes.length; i++) {
						temp[i] = (byte) (dataBytes[i] ^ keyDigest[i % keyDigest.length]);
						"".length();
						if (null != null) {
							return null;
						}
					}
					dataResult = new byte[temp.length];
					// Reverses the XORed bytes: for length 4, dataResult[0] takes temp[3] and
					// dataResult[3] takes temp[0].
					for (int i = 0; i < temp.length; i++) {
						dataResult[i] = temp[temp.length - 1 - i];
						"".length();
						if (1 << 1 < 0) {
							return null;
						}
					}
					"".length();
					if (null != null) {
						return null;
					}
					break;

				case 1:
					// DES keys are 8 bytes, so the first constants[0] digest bytes are copied; a
					// digest shorter than that makes arraycopy throw, giving null.
					byte[] desKey = new byte[constants[0]];
					System.arraycopy(keyDigest, 0, desKey, 0, desKey.length);
					Cipher cipher = Cipher.getInstance("");
					// Mode 2 is Cipher.DECRYPT_MODE, so the data is decrypted with the truncated
					// digest as a DES key.
					cipher.init(2, new SecretKeySpec(desKey, "DES"));
					dataResult = cipher.doFinal(dataBytes);
					"".length();
					if (1 << (1 << 1) < 0) {
						return null;
					}
					break;

				case 2:
					Cipher fullKeyCipher = Cipher.getInstance("");
					// The full digest is the key, so the named algorithm must accept a key of the
					// digest's length.
					fullKeyCipher.init(2, new SecretKeySpec(keyDigest, ""));
					dataResult = fullKeyCipher.doFinal(dataBytes);
					"".length();
					if (null != null) {
						return null;
					}
					break;

				case 3:
					Cipher decipher = Cipher.getInstance("");
					// AES accepts only 16, 24 or 32 byte keys, so the digest's length must be one
					// of those or init throws and null is returned.
					decipher.init(2, new SecretKeySpec(keyDigest, "AES"));
					dataResult = decipher.doFinal(dataBytes);
					"".length();
					if (null != null) {
						return null;
					}
					break;

				case 4:
					dataResult = new byte[dataBytes.length];
					for (int i = 0; i < dataBytes.length; i++) {
						// Masking with 255 turns the signed byte into 0 to 255 before shifting, so
						// the rotation sees no sign bits.
						int b = dataBytes[i] & 255;
						// Rotates each byte right by 3 bits; 0x01 becomes 0x20 and 0x08 becomes
						// 0x01, and the final mask drops bits that b << 5 pushes past 8.
						dataResult[i] = (byte) ((b >>> 3 | b << 5) & 255);
						"".length();
						if (null != null) {
							return null;
						}
					}
					"".length();
					if (3 < 1) {
						return null;
					}
					break;

				case 5:
					dataResult = new byte[dataBytes.length];
					for (int i = 0; i < dataBytes.length; i++) {
						// XOR with -1 flips every bit before the digest byte is applied; data 0x00
						// with digest byte 0x0F gives 0xFF ^ 0x0F = 0xF0.
						dataResult[i] = (byte) (dataBytes[i] ^ (-1) ^ keyDigest[i % keyDigest.length]);
						"".length();
						if (null != null) {
							return null;
						}
					}
					"".length();
					if (null != null) {
						return null;
					}
					break;

				default:
					dataResult = dataBytes.clone();
					// Runs three XOR passes with offsets 2, 1 and 0, so with a digest of at least
					// three bytes, dataResult[0] ends up XORed with keyDigest[2], keyDigest[1] and
					// keyDigest[0].
					for (int j = 2; j >= 0; j--) {
						for (int i = 0; i < dataResult.length; i++) {
							dataResult[i] ^= keyDigest[(i + j) % keyDigest.length];
							"".length();
							if (1 << 1 < 0) {
								return null;
							}
						}
						"".length();
						if (((181 ^ 148) & ~(231 ^ 198)) != 0) {
							return null;
						}
					}
					break;
			}
			// Builds the result with the charset named by the literal; an unsupported name throws
			// and the method returns null.
			return new String(dataResult, "");
		} catch (Exception e) {
			// Catches every exception, so callers cannot tell a bad format from a wrong key or a
			// missing algorithm; each comes back as null.
			return null;
		}
    }
}
