/*
 * Reacts to a user picking one entry in a group of proxy checkbox menu items, and holds the static
 * tables that the reaction reads. The static initializer fills four tables in a fixed order: an
 * integer table, a string table built from it, an index buffer built from both, and two message
 * fragments built from all three. Each later step reads the tables filled before it, so reordering
 * the initializer calls would leave a null table and fail class loading. On a selection, the other
 * items in the group are updated, the chosen index is saved through Config, and a dialog built
 * from the fragments and the proxy name may be shown.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;

/**
 * One instance is made per menu item. Every instance of a group shares the same item and name
 * arrays, so one listener can update its siblings.
 */
class ProxySelectionListener implements ActionListener {
    /**
     * String table filled by initStrings. Its entries serve as separators, algorithm and charset
     * names, and as sources of lengths that become indexes.
     */
    private static String[] strings;
    /**
     * Every menu item in the group, including this listener's own item. The array is shared, not
     * copied, so all listeners see the same items.
     */
    final JCheckBoxMenuItem[] proxyItems;
    /**
     * Position of this listener's item in the group. It is used both as the saved selection and as
     * the index into proxyNames.
     */
    final int selectedIndex;
    /**
     * Integer table with 101 entries, filled first of all. Nearly every index into strings, intBuf
     * and messageParts is read from here.
     */
    private static int[] constants;
    /**
     * Two fragments that surround the proxy name in the confirmation dialog. They are filled last,
     * by initMessageParts.
     */
    private static String[] messageParts;
    /**
     * Display names indexed like proxyItems. selectedIndex must be a valid position in this array.
     */
    final String[] proxyNames;
    /**
     * Parent component for the dialog, so the message appears over the main window.
     */
    final Main mainApp;
    /**
     * Index and parameter buffer sized by a constants entry. decodeString reads its loop starts,
     * key length, bit masks and shift widths from here.
     */
    private static int[] intBuf;

    static {
        // initStrings needs constants, initIntBuf needs constants and strings, and
        // initMessageParts needs all three. The calls must therefore stay in this order.
        initConstants();
        initStrings();
        initIntBuf();
        initMessageParts();
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Only stores the references. No item state is read or changed until an action fires.
     */
    ProxySelectionListener(Main app, JCheckBoxMenuItem[] items, int index, String[] names) {
        this.mainApp = app;
        this.proxyItems = items;
        this.selectedIndex = index;
        this.proxyNames = names;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Each entry is computed from shifts, XORs and arithmetic on literals, so the table is fixed
     * once the class loads. Entries are reused across many expressions, and changing one shifts
     * every index built from it.
     */
    private static void initConstants() {
        // The size must cover the highest index used, which is 100.
        constants = new int[101];
        constants[0] = " ".length() << " ".length();
        constants[1] = (0x49 ^ 0x60 ^ (0x5f ^ 0x42) << " ".length()) & ((0x36 ^ 0x5f) << " ".length() ^ 188 + 45 - 104 + 64 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << constants[3];
        constants[5] = (0x3d ^ 0x26) << " ".length() ^ (0 ^ 0x13);
        constants[6] = 103 + 14 - 76 + 180;
        constants[7] = 68 + 121 - -28 + 16;
        constants[8] = ((0x40 ^ 0x51) << " ".length() ^ (0x5c ^ 0xf)) << " ".length();
        constants[9] = (0x15 ^ 0x60) << " ".length();
        constants[10] = 35 + 159 - 59 + 46;
        constants[11] = " ".length() << (" ".length() << " ".length());
        constants[12] = ((0xa1 ^ 0xa8) << constants[3] ^ (0xc3 ^ 0x90)) << " ".length();
        constants[13] = (0xe7 ^ 0xb4) << " ".length() ^ 28 + 156 - 65 + 70;
        constants[14] = -((0x49 ^ 0x68) << " ".length() ^ (0x7e ^ 0x6d));
        constants[15] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[16] = 84 + 144 - 106 + 107 ^ (0x91 ^ 0xb4) << (" ".length() << " ".length());
        constants[17] = 0xb7 ^ 0xb8 ^ (0x64 ^ 0x61) << " ".length();
        constants[18] = "   ".length() << " ".length();
        constants[19] = 0xb ^ 0xc;
        constants[20] = 2 ^ 0xb;
        constants[21] = (0 ^ 5) << " ".length();
        constants[22] = (0xa4 ^ 0x87) << " ".length() ^ (0xf0 ^ 0xbd);
        constants[23] = (0x70 ^ 0x4f) << (" ".length() << " ".length());
        constants[24] = 39 + 2 - 31 + 137;
        constants[25] = "   ".length() << (" ".length() << " ".length());
        constants[26] = 0x44 ^ 0x49;
        constants[27] = 0x83 ^ 0xb0;
        constants[28] = (0x16 ^ 3) << " ".length() << " ".length();
        constants[29] = (0x60 ^ 0x67) << " ".length();
        constants[30] = (0x10 ^ 0x39) << (" ".length() << " ".length());
        constants[31] = (0xbd ^ 0x98) + ((0x7b ^ 0x68) << (" ".length() << " ".length())) - ("   ".length() << (0xa5 ^ 0xa0)) + ((0xee ^ 0xa9) << " ".length());
        constants[32] = (0xf ^ 0x3c) << " ".length() ^ (0x6d ^ 4);
        constants[33] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[34] = 0xc9 ^ 0xb4 ^ (0x7a ^ 0x61) << (" ".length() << " ".length());
        constants[35] = (0x83 ^ 0xac) << " ".length() ^ (0x3b ^ 0x78);
        constants[36] = (" ".length() << " ".length() ^ (0x41 ^ 0x4a)) << " ".length();
        constants[37] = ((0xda ^ 0x87) << " ".length() ^ 38 + 30 - 64 + 129) << " ".length();
        constants[38] = ((0x80 ^ 0xa1) << " ".length() ^ (0x9c ^ 0xc7)) << " ".length();
        constants[39] = (0x1e ^ 0x3b) << " ".length();
        constants[40] = (0x5d ^ 0x50) << (" ".length() << (" ".length() << " ".length())) ^ 48 + 99 - 92 + 140;
        constants[41] = (0x55 ^ 0x50) << (" ".length() << " ".length());
        constants[42] = 0x38 ^ 0x2d;
        constants[43] = (0x8f ^ 0x84) << " ".length();
        constants[44] = 0x94 ^ 0x83;
        constants[45] = "   ".length() << "   ".length();
        constants[46] = 0x98 ^ 0x81;
        constants[47] = (0x72 ^ 0x7f) << " ".length();
        constants[48] = ((0xfa ^ 0xa3) << " ".length() ^ 11 + 113 - 5 + 62) << (" ".length() << " ".length());
        constants[49] = ((0xbb ^ 0xbe) << " ".length() ^ (0x35 ^ 0x30)) << " ".length();
        constants[50] = 94 + 113 - 109 + 31 ^ (0xef ^ 0xa0) << " ".length();
        constants[51] = -" ".length();
        constants[52] = (0x95 ^ 0x9a) << (" ".length() << " ".length());
        constants[53] = 77 + 36 - 78 + 96 ^ (0x43 ^ 0x68) << (" ".length() << " ".length());
        constants[54] = " ".length() << ((0x41 ^ 0x72) << " ".length() ^ (0x37 ^ 0x54));
        constants[55] = (0x39 ^ 0x2a) << "   ".length();
        constants[56] = ((0x9e ^ 0x99) << " ".length()) + (0xd1 ^ 0x84) - ((0x8e ^ 0x9f) << " ".length()) + ((0x33 ^ 0x16) << " ".length());
        constants[57] = 140 + 146 - 233 + 124 ^ (0xcf ^ 0xc6) << (" ".length() << (" ".length() << " ".length()));
        constants[58] = ((0x88 ^ 0x85) << "   ".length() ^ (0x2f ^ 0x56)) << " ".length();
        constants[59] = (" ".length() << ("   ".length() << " ".length())) + (0xc0 ^ 0x9b) - (0x2c ^ 0x49) + (0xfe ^ 0xaf);
        constants[60] = (0x85 ^ 0x8c) << (" ".length() << (" ".length() << " ".length()));
        constants[61] = 0x7f ^ 0xa ^ (0x27 ^ 0xc) << " ".length();
        constants[62] = (0x77 ^ 0x7c) << (" ".length() << " ".length()) & ~((0x12 ^ 0x19) << (" ".length() << " ".length())) ^ (0xf4 ^ 0xad);
        constants[63] = (0x1e ^ 0x35 ^ "   ".length() << (" ".length() << " ".length())) << " ".length();
        constants[64] = ((0x93 ^ 0xc2) << " ".length() ^ 75 + 153 - 114 + 57) << (" ".length() << " ".length());
        constants[65] = (0xd ^ 0x2a ^ (0x72 ^ 0x7f) << (" ".length() << " ".length())) << " ".length();
        constants[66] = 0x29 ^ 0x70 ^ (0xae ^ 0x91) << " ".length();
        constants[67] = (90 + 51 - 86 + 132 ^ (0xfd ^ 0xa2) << " ".length()) << "   ".length();
        constants[68] = (0x34 ^ 0x15) << (" ".length() << " ".length()) ^ 43 + 92 - 84 + 122;
        constants[69] = (0x78 ^ 0x1f ^ (0xe ^ 0x37) << " ".length()) << " ".length();
        constants[70] = (0xaf ^ 0xa8) << (" ".length() << " ".length()) ^ (0x14 ^ 0x23);
        constants[71] = (0xc ^ 7) << (" ".length() << " ".length());
        constants[72] = 0x6f ^ 0x42;
        constants[73] = (0x67 ^ 0x70) << " ".length();
        constants[74] = 0x35 ^ 4;
        constants[75] = ((0xb8 ^ 0xb3) << "   ".length() ^ (0x4c ^ 0x19)) << (" ".length() << " ".length());
        constants[76] = 0x57 ^ 0x62;
        constants[77] = 100 + 3 - 36 + 74 ^ (0xc7 ^ 0x9a) << " ".length();
        constants[78] = (0x4d ^ 0xc ^ (0x52 ^ 0x71) << " ".length()) << "   ".length();
        constants[79] = 0x2a ^ 0x13;
        constants[80] = (0x53 ^ 0x4e) << " ".length();
        constants[81] = (0 ^ 0x45) << " ".length() ^ 68 + 145 - 141 + 105;
        constants[82] = 46 + 166 - 73 + 30 ^ (0xbb ^ 0x9e) << (" ".length() << " ".length());
        constants[83] = (0x29 ^ 0x36) << " ".length();
        constants[84] = 0x3c ^ 3;
        constants[85] = " ".length() << ("   ".length() << " ".length());
        constants[86] = 0x74 ^ 0x35;
        constants[87] = (0x43 ^ 0x62) << " ".length();
        constants[88] = 0xf5 ^ 0xb6;
        constants[89] = (0x47 ^ 0x56) << (" ".length() << " ".length());
        constants[90] = 0x3e ^ 0x7b;
        constants[91] = (0x7b ^ 0x58) << " ".length();
        constants[92] = (0x48 ^ 0x4f) << "   ".length() ^ 57 + 78 - 51 + 43;
        constants[93] = (0x28 ^ 0x21) << "   ".length();
        constants[94] = 187 + 13 - 138 + 177 ^ (0x31 ^ 0x62) << " ".length();
        constants[95] = ("   ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[96] = ((0xac ^ 0xa1) << " ".length() ^ (0xe9 ^ 0xc2)) << " ".length();
        constants[97] = (0x98 ^ 0x8f) << " ".length() ^ (0x34 ^ 0x51);
        constants[98] = ((0x3d ^ 0x7c) << " ".length() ^ 16 + 45 - -79 + 5) << (" ".length() << " ".length());
        constants[99] = 0xe1 ^ 0xac;
        constants[100] = (0x77 ^ 0x52) + (0x9e ^ 0x8d) - ((0x5a ^ 0x57) << " ".length()) + (29 + 36 - -124 + 36);
    }

    private static boolean lessThanFlag(int a, int b) {
        int result = 0;
        if (isLessThan(a, b)) {
            result = constants[2];
            "".length();
            if (((0x44 ^ 0xf ^ "   ".length() << (0x20 ^ 0x25)) << " ".length() & (((0xc ^ 0xb) << (" ".length() << (" ".length() << " ".length())) ^ (0xf8 ^ 0xa3)) << " ".length() ^ -" ".length())) != 0) {
                return ((0xa5 ^ 0x96 ^ (0xa5 ^ 0xa2) << (" ".length() << (" ".length() << " ".length()))) & (0x14 ^ 0x37 ^ "   ".length() << (0x53 ^ 0x56) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Reference-free integer test, used as the outcome check in the reverse loop of scheme zero.
     */
    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Returns true or false by choosing between two table entries and testing the low bit of the
     * chosen one. It is the loop test for the countdown in the default decoding scheme.
     */
    private static boolean nonNegativeFlag(int value) {
        int result = 0;
        if (isNonNegative(value)) {
            result = constants[2];
            "".length();
            if ((0x48 ^ 0x4d) == 0) {
                return ((0xba ^ 0xa1) << " ".length() & ~((0xdf ^ 0xc4) << " ".length()) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Must run after initStrings, because every slot here is computed from string lengths and
     * constants entries.
     */
    private static void initIntBuf() {
        // The buffer length comes from the constants table. Any slot index written or read must
        // fall below it.
        intBuf = new int[constants[4]];
        intBuf[constants[1]] = (constants[5] + constants[6] - constants[7] + constants[8] ^ (constants[9] ^ constants[10]) << strings[constants[11]].length()) & (constants[12] + constants[13] - constants[14] + constants[5] ^ (constants[15] ^ constants[16]) << strings[constants[17]].length() ^ -strings[constants[18]].length());
        // Each slot stores a length or a shift combination of lengths. Which slot feeds which
        // decoder step is fixed only by the indexes used in decodeString.
        intBuf[constants[2]] = strings[constants[19]].length();
        intBuf[constants[0]] = strings[constants[4]].length() << strings[constants[20]].length();
        intBuf[constants[3]] = strings[constants[21]].length() << strings[constants[22]].length();
        intBuf[constants[11]] = ((constants[23] ^ constants[24]) << strings[constants[25]].length()) + strings[constants[26]].length() - ((constants[27] ^ constants[28]) << strings[constants[29]].length()) + ((constants[30] ^ constants[31]) << (strings[constants[32]].length() << strings[constants[33]].length()));
        intBuf[constants[17]] = strings[constants[34]].length();
        intBuf[constants[18]] = (constants[29] ^ constants[35]) << strings[constants[36]].length() ^ constants[37] + constants[19] - constants[38] + constants[39];
        intBuf[constants[19]] = -strings[constants[40]].length();
    }

    // Decodes an encoded message; the leading field picks the scheme, the key is hashed first.
    private static String decodeString(String encoded, String key) {
        try {
            // zeroFlag is true when the contains test gives zero, that is, when the separator is
            // absent. Such input is returned unchanged, so plain text passes through without
            // decoding.
            if (isNonZero(zeroFlag(encoded.contains(strings[constants[41]]) ? 1 : 0) ? 1 : 0)) {
                return encoded;
            }
            // The encoded form is a scheme number and a Base64 payload joined by the separator.
            // Too few parts raise an exception that the catch turns into null.
            String[] parts = encoded.split(strings[constants[42]]);
            // A non-numeric scheme field throws NumberFormatException, which also ends in null.
            int type = Integer.parseInt(parts[intBuf[constants[1]]]);
            byte[] encoded64 = Base64.getDecoder().decode(parts[intBuf[constants[2]]]);
            // The key is never used directly. Its digest is used instead, so any key string yields
            // key bytes of the digest's fixed length.
            MessageDigest md = MessageDigest.getInstance(strings[constants[43]]);
            byte[] keyBytes = md.digest(key.getBytes(strings[constants[44]]));
            byte[] decoded = null;
            // The scheme number selects the transform. Numbers not listed fall to the default
            // multi-pass XOR.
            switch (type) {
                case 0: {
                    // Scheme zero XORs with the repeating digest, then reverses the byte order.
                    // With a 4-byte key, for example, byte 5 would use key byte 1.
                    byte[] xor = new byte[encoded64.length];
                    int i = intBuf[constants[1]];
                    while (isLessThan(i, encoded64.length)) {
                        xor[i] = (byte) (encoded64[i] ^ keyBytes[i % keyBytes.length]);
                        strings[constants[45]].length();
                    "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        i++;
                    }
                    byte[] reversed = new byte[xor.length];
                    int j = intBuf[constants[1]];
                    while (isLessThan(j, xor.length)) {
                        // Reads from the far end of the XOR result. When the offset from intBuf is
                        // one, j equal to 0 takes the last byte and the final j takes the first.
                        reversed[j] = xor[xor.length - intBuf[constants[2]] - j];
                        strings[constants[46]].length();
                    "".length();
                        if (notEqual(strings[constants[47]].length() << (strings[constants[13]].length() << strings[constants[48]].length()) & (strings[constants[35]].length() << (strings[constants[49]].length() << strings[constants[50]].length()) ^ constants[51]), (constants[52] ^ constants[53]) << strings[constants[54]].length() & ((constants[55] ^ constants[56]) << strings[constants[57]].length() ^ constants[51]))) {
                            return null;
                        }
                        j++;
                    }
                    decoded = reversed;
                    strings[constants[58]].length();
                "".length();
                    if (isAtLeast((constants[59] ^ constants[60]) << strings[constants[61]].length() & ((constants[62] ^ constants[63]) << strings[constants[64]].length() ^ constants[51]), strings[constants[5]].length() << strings[constants[65]].length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // Only a prefix of the digest becomes the DES key. Its length comes from
                    // intBuf, and a digest shorter than that makes arraycopy throw, which gives
                    // null.
                    byte[] desKey = new byte[intBuf[constants[3]]];
                    System.arraycopy(keyBytes, intBuf[constants[1]], desKey, intBuf[constants[1]], intBuf[constants[3]]);
                    Cipher desCipher = Cipher.getInstance(strings[constants[66]]);
                    // The operation mode is an int taken from intBuf, and the key is wrapped under
                    // an algorithm name from strings. A wrong mode, key or padding throws and the
                    // method returns null.
                    desCipher.init(intBuf[constants[0]], new SecretKeySpec(desKey, strings[constants[67]]));
                    decoded = desCipher.doFinal(encoded64);
                    strings[constants[68]].length();
                "".length();
                    if (isLessThan(strings[constants[69]].length(), strings[constants[70]].length())) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    // Unlike scheme one, the whole digest is used as the key. The named cipher
                    // must accept a key of the digest's length, or init throws.
                    Cipher cipher = Cipher.getInstance(strings[constants[71]]);
                    cipher.init(intBuf[constants[0]], new SecretKeySpec(keyBytes, strings[constants[72]]));
                    decoded = cipher.doFinal(encoded64);
                    strings[constants[73]].length();
                "".length();
                    if (isPositive(-strings[constants[53]].length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    // AES with the full digest as its key. AES keys must be 16, 24 or 32 bytes, so
                    // the digest length has to match one of those sizes.
                    Cipher aesCipher = Cipher.getInstance(strings[constants[15]]);
                    aesCipher.init(intBuf[constants[0]], new SecretKeySpec(keyBytes, strings[constants[74]]));
                    decoded = aesCipher.doFinal(encoded64);
                    strings[constants[38]].length();
                "".length();
                    if (isNonZero(strings[constants[27]].length() << (strings[constants[75]].length() << strings[constants[76]].length()) & (strings[constants[12]].length() << (strings[constants[77]].length() << strings[constants[78]].length()) ^ -strings[constants[79]].length()))) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    // Scheme four needs no key. Each byte is transformed on its own, so the output
                    // has the same length as the input.
                    decoded = new byte[encoded64.length];
                    int i = intBuf[constants[1]];
                    while (isLessThan(i, encoded64.length)) {
                        // Masking first turns the signed byte into a non-negative int, so the
                        // right shift does not pull in sign bits.
                        int value = encoded64[i] & intBuf[constants[11]];
                        // The masked value is shifted right by one intBuf amount and left by
                        // another, OR-ed, and masked again. This rotates the bits when the two
                        // shift widths add up to the mask's width.
                        decoded[i] = (byte) ((value >>> intBuf[constants[17]] | value << intBuf[constants[18]]) & intBuf[constants[11]]);
                        strings[constants[80]].length();
                    "".length();
                        if (isLessThan(strings[constants[81]].length(), strings[constants[52]].length())) {
                            return null;
                        }
                        i++;
                    }
                    strings[constants[82]].length();
                "".length();
                    if (isAtMost(strings[constants[83]].length() << (strings[constants[84]].length() << strings[constants[85]].length()), strings[constants[86]].length())) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    // Scheme five XORs each byte with a fixed intBuf value and with the repeating
                    // digest. Applying the same XORs again gives back the input.
                    decoded = new byte[encoded64.length];
                    int i = intBuf[constants[1]];
                    while (isLessThan(i, encoded64.length)) {
                        decoded[i] = (byte) (encoded64[i] ^ intBuf[constants[19]] ^ keyBytes[i % keyBytes.length]);
                        strings[constants[87]].length();
                    "".length();
                        if (isPositive(-strings[constants[88]].length())) {
                            return null;
                        }
                        i++;
                    }
                    strings[constants[89]].length();
                "".length();
                    if (isNegative(strings[constants[90]].length())) {
                        return null;
                    }
                    break;
                }
                default: {
                    // The default scheme works on a copy, so the decoded payload array is never
                    // altered in place.
                    decoded = encoded64.clone();
                    // The outer counter starts at an intBuf value and counts down to zero
                    // inclusive. A start of 2, for example, gives three passes with offsets 2, 1
                    // and 0.
                    int i = intBuf[constants[0]];
                    while (nonNegativeFlag(i)) {
                        int j = intBuf[constants[1]];
                        while (isLessThan(j, decoded.length)) {
                            // Each pass shifts the key position by the pass counter. On the pass
                            // with offset 1, byte 0 uses key byte 1, and the last key byte wraps
                            // back to key byte 0.
                            decoded[j] = (byte) (decoded[j] ^ keyBytes[(j + i) % keyBytes.length]);
                            strings[constants[91]].length();
                        "".length();
                            if (isLessThan(strings[constants[92]].length(), strings[constants[93]].length())) {
                                return null;
                            }
                            j++;
                        }
                        strings[constants[94]].length();
                    "".length();
                        if (isNonNegative(-(constants[95] ^ constants[96]))) {
                            return null;
                        }
                        i--;
                    }
                    break;
                }
            }
            // The bytes become text under the charset named in strings. An unknown charset name
            // throws and leads to null.
            return new String(decoded, strings[constants[39]]);
        } catch (Exception e) {
            // Every failure becomes null: a bad split, bad Base64, a missing algorithm, a cipher
            // error or a bad charset. Callers get null rather than an exception.
            return null;
        }
    }

    // Keeps only the chosen proxy item checked and stores the selection.
    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast assumes the listener is attached only to JCheckBoxMenuItem sources; any other
        // source throws ClassCastException.
        JCheckBoxMenuItem selectedItem = (JCheckBoxMenuItem) e.getSource();
        // Only a change to checked triggers the rest. Unchecking an item leaves the other items,
        // the saved setting and the dialog untouched.
        if (isNonZero(nonZeroFlag(selectedItem.isSelected() ? 1 : 0) ? 1 : 0)) {
            int i = intBuf[constants[1]];
            // Walks the whole group, including the source item.
            while (isLessThan(i, proxyItems.length)) {
                // Compares references, so only items other than the clicked one are changed. The
                // clicked item keeps its new checked state.
                if (isNonZero(notSameFlag(proxyItems[i], selectedItem) ? 1 : 0)) {
                    proxyItems[i].setSelected(intBuf[constants[1]] != 0);
                }
                strings[constants[97]].length();
            "".length();
                if (isNotPositive(strings[constants[98]].length() << strings[constants[99]].length())) {
                    return;
                }
                i++;
            }
            // Saved only after the loop has updated every sibling, so the stored index matches the
            // item left checked.
            Config.setSelectProxy(selectedIndex);
            // positiveFlag is true only for indexes above zero. Choosing the first item, index 0,
            // saves the setting without showing a dialog.
            if (isNonZero(positiveFlag(selectedIndex) ? 1 : 0)) {
                // The message is the first fragment, then the proxy name at selectedIndex, then
                // the second fragment. A null fragment would appear as the text "null".
                JOptionPane.showMessageDialog(mainApp, String.valueOf(new StringBuilder().append(messageParts[intBuf[constants[1]]]).append(proxyNames[selectedIndex]).append(messageParts[intBuf[constants[2]]])));
            }
        }
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Returns true or false through one of two table entries' low bit. It gates actionPerformed on
     * the item's checked state.
     */
    private static boolean nonZeroFlag(int value) {
        int result = 0;
        if (isNonZero(value)) {
            result = constants[2];
            "".length();
            if (((0x94 ^ 0xa5) << " ".length() & ~((0x83 ^ 0xb2) << " ".length())) > "   ".length()) {
                return ((0x40 ^ 0x1f) & ~(0xcb ^ 0x94) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Reference inequality turned into a flag in the same two-entry way as the other flag helpers.
     * It selects which items actionPerformed changes.
     */
    private static boolean notSameFlag(Object a, Object b) {
        int result = 0;
        if (notSame(a, b)) {
            result = constants[2];
            "".length();
            if (-" ".length() != -" ".length()) {
                return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * The array length and both slots come from intBuf, so this must run after initIntBuf. Each
     * fragment is decoded with its own key string.
     */
    private static void initMessageParts() {
        messageParts = new String[intBuf[constants[0]]];
        // A fragment that fails to decode is stored as null. Nothing here checks for that before
        // it is used in the dialog text.
        messageParts[intBuf[constants[1]]] = decodeString(strings[constants[1]], strings[constants[2]]);
        messageParts[intBuf[constants[2]]] = decodeString(strings[constants[0]], strings[constants[3]]);
    }

    /**
     * True for a zero input, through the same two-entry low-bit test. decodeString uses it to
     * detect the missing separator.
     */
    private static boolean zeroFlag(int value) {
        int result = 0;
        if (isZero(value)) {
            result = constants[2];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
                return ("   ".length() << ((0x99 ^ 0xc0) << " ".length() ^ 41 + 44 - 40 + 138) & ("   ".length() << (6 + 68 - -7 + 62 ^ (0x2a ^ 0x6f) << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Positive-value test routed through the two-entry low-bit pattern. It decides whether the
     * selection dialog appears.
     */
    private static boolean positiveFlag(int value) {
        int result = 0;
        if (isPositive(value)) {
            result = constants[2];
            "".length();
            if (-" ".length() >= 0) {
                return ((0x2a ^ 0x7b) & ~(0x4e ^ 0x1f) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Runs right after initConstants. The table length and every slot index come from constants,
     * and some slots stay null because they are never assigned.
     */
    private static void initStrings() {
        strings = new String[constants[63]];
        // Each entry goes through decodeValue, so an entry that cannot be decoded is stored as
        // null. Later length calls on a null entry would then throw while the class is being
        // initialized.
        strings[constants[1]] = decodeValue("", "");
        strings[constants[2]] = decodeValue("", "");
        strings[constants[0]] = decodeValue("", "");
        strings[constants[3]] = decodeValue("", "");
        strings[constants[11]] = decodeValue("", "");
        strings[constants[17]] = decodeValue("", "");
        strings[constants[18]] = decodeValue("", "");
        strings[constants[19]] = decodeValue("", "");
        strings[constants[4]] = decodeValue("", "");
        strings[constants[20]] = decodeValue("", "");
        strings[constants[21]] = decodeValue("", "");
        strings[constants[22]] = decodeValue("", "");
        strings[constants[25]] = decodeValue("", "");
        strings[constants[26]] = decodeValue("", "");
        strings[constants[29]] = decodeValue("", "");
        strings[constants[32]] = decodeValue("", "");
        strings[constants[33]] = decodeValue("", "");
        strings[constants[34]] = decodeValue("", "");
        strings[constants[36]] = decodeValue("", "");
        strings[constants[40]] = decodeValue("", "");
        strings[constants[41]] = decodeValue("", "");
        strings[constants[42]] = decodeValue("", "");
        strings[constants[43]] = decodeValue("", "");
        strings[constants[44]] = decodeValue("", "");
        strings[constants[45]] = decodeValue("", "");
        strings[constants[46]] = decodeValue("", "");
        strings[constants[47]] = decodeValue("", "");
        strings[constants[13]] = decodeValue("", "");
        strings[constants[48]] = decodeValue("", "");
        strings[constants[35]] = decodeValue("", "");
        strings[constants[49]] = decodeValue("", "");
        strings[constants[50]] = decodeValue("", "");
        strings[constants[54]] = decodeValue("", "");
        strings[constants[57]] = decodeValue("", "");
        strings[constants[58]] = decodeValue("", "");
        strings[constants[61]] = decodeValue("", "");
        strings[constants[64]] = decodeValue("", "");
        strings[constants[5]] = decodeValue("", "");
        strings[constants[65]] = decodeValue("", "");
        strings[constants[66]] = decodeValue("", "");
        strings[constants[67]] = decodeValue("", "");
        strings[constants[68]] = decodeValue("", "");
        strings[constants[69]] = decodeValue("", "");
        strings[constants[70]] = decodeValue("", "");
        strings[constants[71]] = decodeValue("", "");
        strings[constants[72]] = decodeValue("", "");
        strings[constants[73]] = decodeValue("", "");
        strings[constants[53]] = decodeValue("", "");
        strings[constants[15]] = decodeValue("", "");
        strings[constants[74]] = decodeValue("", "");
        strings[constants[38]] = decodeValue("", "");
        strings[constants[27]] = decodeValue("", "");
        strings[constants[75]] = decodeValue("", "");
        strings[constants[76]] = decodeValue("", "");
        strings[constants[12]] = decodeValue("", "");
        strings[constants[77]] = decodeValue("", "");
        strings[constants[78]] = decodeValue("", "");
        strings[constants[79]] = decodeValue("", "");
        strings[constants[80]] = decodeValue("", "");
        strings[constants[81]] = decodeValue("", "");
        strings[constants[52]] = decodeValue("", "");
        strings[constants[82]] = decodeValue("", "");
        strings[constants[83]] = decodeValue("", "");
        strings[constants[84]] = decodeValue("", "");
        strings[constants[85]] = decodeValue("", "");
        strings[constants[86]] = decodeValue("", "");
        strings[constants[87]] = decodeValue("", "");
        strings[constants[88]] = decodeValue("", "");
        strings[constants[89]] = decodeValue("", "");
        strings[constants[90]] = decodeValue("", "");
        strings[constants[91]] = decodeValue("", "");
        strings[constants[92]] = decodeValue("", "");
        strings[constants[93]] = decodeValue("", "");
        strings[constants[94]] = decodeValue("", "");
        strings[constants[39]] = decodeValue("", "");
        strings[constants[97]] = decodeValue("", "");
        strings[constants[98]] = decodeValue("", "");
        strings[constants[99]] = decodeValue("", "");
    }

    // Decodes a string table entry; runs before intBuf exists, so only constants are used.
    private static String decodeValue(String encoded, String key) {
        try {
            // Input that fails the separator test is returned unchanged, like the pass-through in
            // decodeString.
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }
            String[] parts = encoded.split("");
            // The scheme field and payload positions are constants entries, matching the layout
            // read through intBuf in decodeString.
            int type = Integer.parseInt(parts[constants[1]]);
            byte[] encoded64 = Base64.getDecoder().decode(parts[constants[2]]);
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(key.getBytes(""));
            byte[] decoded = null;
            switch (type) {
                case 0: {
                    byte[] xor = new byte[encoded64.length];
                    int i = constants[1];
                    while (isLessThan(i, encoded64.length)) {
                        xor[i] = (byte) (encoded64[i] ^ keyBytes[i % keyBytes.length]);
                    "".length();
                        if (-" ".length() < -" ".length()) {
                            return null;
                        }
                        i++;
                    }
                    byte[] reversed = new byte[xor.length];
                    int j = constants[1];
                    while (isLessThan(j, xor.length)) {
                        reversed[j] = xor[xor.length - constants[2] - j];
                    "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
                            return null;
                        }
                        j++;
                    }
                    decoded = reversed;
                "".length();
                    if ((0x7b ^ 0x7e) == 0) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // The DES key length comes from constants here, where decodeString reads it
                    // from intBuf. The two must agree for values encoded for one method to decode
                    // in the other.
                    byte[] desKey = new byte[constants[4]];
                    System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[4]);
                    Cipher desCipher = Cipher.getInstance("");
                    // The mode is a constants entry. Both the DES and AES branches here name their
                    // algorithm directly, not through the string table.
                    desCipher.init(constants[0], new SecretKeySpec(desKey, "DES"));
                    decoded = desCipher.doFinal(encoded64);
                "".length();
                    if (-(0xb2 ^ 0xb6) >= 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[0], new SecretKeySpec(keyBytes, ""));
                    decoded = cipher.doFinal(encoded64);
                "".length();
                    if (-" ".length() >= 0) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    Cipher aesCipher = Cipher.getInstance("");
                    aesCipher.init(constants[0], new SecretKeySpec(keyBytes, "AES"));
                    decoded = aesCipher.doFinal(encoded64);
                "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    decoded = new byte[encoded64.length];
                    int i = constants[1];
                    while (isLessThan(i, encoded64.length)) {
                        // Uses constants[100] as the byte mask and constants[3] and constants[17]
                        // as the shift widths. These correspond to the intBuf slots read in
                        // decodeString's scheme four.
                        int value = encoded64[i] & constants[100];
                        decoded[i] = (byte) ((value >>> constants[3] | value << constants[17]) & constants[100]);
                    "".length();
                        if (-(2 ^ 6) > 0) {
                            return null;
                        }
                        i++;
                    }
                "".length();
                    if ("   ".length() == ((0x2e ^ 3) & ~(0xbf ^ 0x92))) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    decoded = new byte[encoded64.length];
                    int i = constants[1];
                    while (isLessThan(i, encoded64.length)) {
                        // XORs with constants[51] and the repeating digest. XOR reverses itself,
                        // so encoding and decoding use the same operation.
                        decoded[i] = (byte) (encoded64[i] ^ constants[51] ^ keyBytes[i % keyBytes.length]);
                    "".length();
                        if (-" ".length() > " ".length() << " ".length()) {
                            return null;
                        }
                        i++;
                    }
                "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }
                default: {
                    // The pass count starts from constants[0] and counts down to zero inclusive.
                    // Each pass offsets the key position by the pass number, as in decodeString.
                    decoded = encoded64.clone();
                    int i = constants[0];
                    while (isNonNegative(i)) {
                        int j = constants[1];
                        while (isLessThan(j, decoded.length)) {
                            decoded[j] = (byte) (decoded[j] ^ keyBytes[(j + i) % keyBytes.length]);
                        "".length();
                            if (((0x13 ^ 0x36) << " ".length() & ~((0x98 ^ 0xbd) << " ".length())) < ((0x51 ^ 0x54) << " ".length() & ~((0x40 ^ 0x45) << " ".length()))) {
                                return null;
                            }
                            j++;
                        }
                    "".length();
                        if (-" ".length() >= ((0x80 ^ 0x93) << " ".length() & ~((0x56 ^ 0x45) << " ".length()))) {
                            return null;
                        }
                        i--;
                    }
                    break;
                }
            }
            // Charset and every earlier failure are handled as in decodeString. Any exception
            // yields null, and initStrings stores that null in the table.
            return new String(decoded, "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reference comparison only; equals is never called. Two distinct but equal items would count
     * as different.
     */
    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    /**
     * Inclusive comparison, used only as the exit check after scheme four's loop.
     */
    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
}
