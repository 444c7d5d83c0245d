/*
 * Builds one prefix string when the class loads, and on each run passes that prefix joined with
 * the instance's text to Message.info. The static block fills an int table, decodes a list of
 * entries with decodeEntry, turns those entries' lengths into indexTable, and finally decodes the
 * prefix with decodeWith. Each of those steps reads arrays filled by the one before it. Both
 * decode methods split an entry into a scheme number and a Base64 payload, hash the key, and undo
 * one of several byte transforms or ciphers chosen by the scheme. Any exception inside either
 * decoder becomes a null result.
 */
package org.pelbelix.app.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.ui.Message;

/**
 * Every instance shares the single class-wide prefix, so building instances costs no decoding.
 * Instances differ only in the text appended when run executes.
 */
class DecodeTask implements Runnable {

    /*
     * Decodes an encoded entry with a hash derived from the key. Text that is
     * not in encoded form is returned unchanged, failures give null.
     */
    private static String decodeEntry(String text, String key) {
        // The whole body sits in one try. A malformed entry, an unknown algorithm or charset name,
        // or a key of the wrong size then yields the catch's null instead of an exception escaping
        // the static initializer, which would fail class loading.
        try {
            // contains is mapped to 1 or 0 and isZero tests it, so text without the separator
            // takes this early return before any split, parse or hashing is attempted.
            if (isZero(text.contains("") ? 1 : 0)) {
                return text;
            }
            // One section holds the scheme number and another the Base64 payload. If the split
            // gives too few sections, the array access throws ArrayIndexOutOfBoundsException and
            // the catch returns null.
            String[] sections = text.split("");
            // A scheme section that is not a decimal integer makes parseInt throw
            // NumberFormatException, which also ends in null.
            int scheme = Integer.parseInt(sections[constants[1]]);
            byte[] data = Base64.getDecoder().decode(sections[constants[0]]);
            // The key is hashed rather than used directly, so every scheme works from a
            // fixed-length byte array whatever the key's length. An unknown digest or charset name
            // throws here and lands in the catch.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            // The scheme number picks the inverse transform. Any number not listed, including a
            // negative one, falls through to the default multi-round XOR.
            switch (scheme) {
                case 0:
                    {
                        // The first pass XORs each payload byte with the hash, cycling through the
                        // hash with i % keyHash.length so longer payloads reuse it from its start.
                        // For example, if the hash were 16 bytes, payload byte 20 would pair with
                        // hash byte 4.
                        byte[] mixed = new byte[data.length];
                        int i = constants[1];
                        while (isLessThan(i, data.length)) {
                            mixed[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            "".length();
                            if (-" ".length() >= " ".length()) {
                                return null;
                            }
                        }
                        // reverse the byte order
                        result = new byte[mixed.length];
                        // The second pass must run after the XOR pass because it reads mixed.
                        // Writing into a separate result array keeps the reversal from overwriting
                        // bytes that are still to be read.
                        int j = constants[1];
                        while (isLessThan(j, mixed.length)) {
                            // constants[0] is the length of a one-character string, i.e. 1, so
                            // this mirrors the index. For a 5-byte array, j = 0 reads index 4 and
                            // j = 4 reads index 0. An empty payload skips the loop and gives an
                            // empty result.
                            result[j] = mixed[mixed.length - constants[0] - j];
                            j++;
                            "".length();
                            if (("   ".length() << (0x9b ^ 0x9e) & ~("   ".length() << (0x96 ^ 0x93))) != 0) {
                                return null;
                            }
                        }
                        "".length();
                        if ((("   ".length() ^ (0xbb ^ 0xae) << " ".length()) << " ".length()
                                & ((0x5b ^ 0x7c ^ (0x9c ^ 0x9b) << " ".length()) << " ".length() ^ -" ".length())) != 0) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // The key is cut from the front of the hash: arraycopy takes constants[2]
                        // bytes, which is 1 shifted left by 3, i.e. 8. A hash shorter than that
                        // makes arraycopy throw, and the method returns null.
                        byte[] targetKey = new byte[constants[2]];
                        System.arraycopy(keyHash, constants[1], targetKey, constants[1], constants[2]);
                        Cipher cipher = Cipher.getInstance("");
                        // constants[3] is 1 shifted left by 1, i.e. 2, which is the value of
                        // Cipher.DECRYPT_MODE. This makes every cipher case here run in the
                        // decrypting direction. The same slot also sets the start round of the
                        // default case.
                        cipher.init(constants[3], new SecretKeySpec(targetKey, "DES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if ("   ".length() < " ".length()) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        Cipher cipher = Cipher.getInstance("");
                        // The whole hash becomes the key. The hash length must therefore be one
                        // the chosen algorithm accepts, otherwise init throws and the result is
                        // null.
                        cipher.init(constants[3], new SecretKeySpec(keyHash, ""));
                        result = cipher.doFinal(data);
                        "".length();
                        if (" ".length() << " ".length() > " ".length() << " ".length()) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        Cipher cipher = Cipher.getInstance("");
                        // AES accepts only 16-, 24- or 32-byte keys. The full hash is used as the
                        // key, so the digest algorithm must produce one of those lengths or init
                        // throws and null is returned.
                        cipher.init(constants[3], new SecretKeySpec(keyHash, "AES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Unlike case 0, this transform needs no key bytes, so keyHash is computed
                        // but the output depends on the payload alone.
                        result = new byte[data.length];
                        int i = constants[1];
                        while (isLessThan(i, data.length)) {
                            // Masking the sign-extended byte before shifting keeps the value
                            // non-negative. This stops >>> and << from carrying the byte's sign
                            // bits into the rotated result.
                            int value = data[i] & constants[107];
                            // rotate each byte
                            result[i] = (byte) ((value >>> constants[4]
                                    | value << constants[6]) & constants[107]);
                            i++;
                            "".length();
                            if (null != null) {
                                return null;
                            }
                        }
                        "".length();
                        if (-"  ".length() >= 0) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        result = new byte[data.length];
                        int i = constants[1];
                        while (isLessThan(i, data.length)) {
                            // constants[91] is minus one, so XOR with it flips every bit before
                            // the cycling hash byte is mixed in. For example, payload 0x0F with
                            // hash byte 0x01 gives 0xF0 ^ 0x01 = 0xF1.
                            result[i] = (byte) (data[i] ^ constants[91]
                                    ^ keyHash[i % keyHash.length]);
                            i++;
                            "".length();
                            if (-(0x48 ^ 0x4c) > 0) {
                                return null;
                            }
                        }
                        "".length();
                        if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // The default case works on a copy, so data stays as decoded. Rounds run
                        // from constants[3] down to 0 inclusive, i.e. rounds 2, 1 and 0, so byte i
                        // is XORed with hash bytes (i+2), (i+1) and i, each modulo the hash
                        // length.
                        result = data.clone();
                        int round = constants[3];
                        while (isNonNegative(round)) {
                            int i = constants[1];
                            while (isLessThan(i, result.length)) {
                                // Adding round to i shifts which hash byte pairs with each
                                // position in every round. Because XOR is applied in place, the
                                // three rounds compose into one combined mask per byte.
                                result[i] ^= keyHash[(i + round) % keyHash.length];
                                i++;
                                "".length();
                                if (-" ".length() > (" ".length() << (" ".length() << (" ".length() << " ".length()))
                                        & (" ".length() << (" ".length() << (" ".length() << " ".length()))
                                        ^ -" ".length()))) {
                                    return null;
                                }
                            }
                            round--;
                            "".length();
                            if (null != null) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // The charset is named explicitly rather than using the platform default. An
            // unsupported name throws UnsupportedEncodingException, which the catch turns into
            // null.
            return new String(result, "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Set once by the constructor and appended after the shared prefix each time run executes.
     */
    final String text;
    final Source input;
    /**
     * Sized and filled only by initDecodedStrings. After class loading, run reads the single slot
     * written there.
     */
    private static String[] decodedStrings;
    /**
     * Filled first in the static block. Array sizes, section and loop indexes, shift amounts and
     * the cipher mode in decodeEntry all come from here, and every other initializer indexes
     * through it. Slots range 0 to 107.
     */
    private static int[] constants;
    /**
     * Holds decodeEntry's outputs. decodeWith reads some of them as text (separator, algorithm and
     * charset names), and initIndexTable reads some through their lengths, so these values act as
     * both strings and numbers.
     */
    private static String[] encodedStrings;
    /**
     * Holds eight ints derived from entry lengths. decodeWith takes its section indexes, DES key
     * length, cipher mode, byte mask and rotation amounts from here instead of from constants.
     */
    private static int[] indexTable;

    static {
        // This order is required. decodeEntry reads constants, initIndexTable measures
        // encodedStrings, and initDecodedStrings sizes its array from indexTable before calling
        // decodeWith, which reads all three tables.
        initConstants();
        initEncodedStrings();
        initIndexTable();
        initDecodedStrings();
    }

    /**
     * No decoding happens per instance; the prefix has already been built by the static block, so
     * construction only stores the two values.
     */
    DecodeTask(Source input, String text) {
        this.input = input;
        this.text = text;
    }

    private static void initConstants() {
        // Slots are computed from string lengths and bit operations rather than written as
        // literals. Any later index into constants must stay below 108.
        constants = new int[108];
        constants[0] = " ".length();
        // (9 ^ 0x1e) and (0xa4 ^ 0xb3) are both 0x17, so this slot is 0x17 & ~0x17 = 0. That is
        // why loops and section lookups indexed by constants[1] start at zero.
        constants[1] = (9 ^ 0x1e) & ~(0xa4 ^ 0xb3);
        constants[2] = " ".length() << "   ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = "   ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        constants[6] = 0xc7 ^ 0xc2;
        constants[7] = "   ".length() << " ".length();
        constants[8] = 0x83 ^ 0x84;
        constants[9] = (0x56 ^ 0x65) << " ".length() ^ (0xc1 ^ 0xae);
        constants[10] = (0xb1 ^ 0xb4) << " ".length();
        constants[11] = 0x59 ^ 0x52;
        constants[12] = (0x51 ^ 0x4a) << (" ".length() << " ".length());
        constants[13] = 0x1e ^ 0x47;
        constants[14] = "   ".length() << (" ".length() << " ".length());
        constants[15] = 0x9c ^ 0x91;
        constants[16] = (0xca ^ 0x91 ^ (0x5b ^ 0x4c) << (" ".length() << " ".length())) << " ".length();
        constants[17] = 3 ^ 0xc;
        constants[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[19] = 0x33 ^ 0x72 ^ (0x19 ^ 0x1c) << (" ".length() << (" ".length() << " ".length()));
        constants[20] = 86 + 3 - 56 + 114 ^ (0xfe ^ 0xad) << " ".length();
        constants[21] = -(127 + 128 - 126 + 0);
        constants[22] = 0x40 ^ 0x63;
        constants[23] = 0xaf ^ 0xb2;
        constants[24] = (0x55 ^ 0x1c ^ " ".length() << ("   ".length() << " ".length())) << " ".length();
        constants[25] = 0x83 ^ 0x90;
        constants[26] = 0xd7 ^ 0xb0;
        constants[27] = ((0xb4 ^ 0xb9) << "   ".length() ^ (0x37 ^ 0x6e)) << " ".length();
        constants[28] = (0xaf ^ 0xaa) << (" ".length() << " ".length());
        constants[29] = 0x16 ^ 3;
        constants[30] = (0x95 ^ 0x9e) << " ".length();
        constants[31] = 0x84 ^ 0x93;
        constants[32] = "   ".length() << "   ".length();
        constants[33] = 0x10 ^ 9;
        constants[34] = (0xa2 ^ 0xaf) << " ".length();
        constants[35] = 70 + 17 - -32 + 62 ^ (0xc6 ^ 0x91) << " ".length();
        constants[36] = (0x4f ^ 0x48) << (" ".length() << " ".length());
        constants[37] = (0x49 ^ 0x38) << " ".length();
        constants[38] = ((0x30 ^ 0x11) << " ".length()) + (0x12 ^ 0x71) - (0x2b ^ 4) + (0x81 ^ 0xc4);
        constants[39] = 131 + 149 - 157 + 50 ^ (0xbc ^ 0x9b) << (" ".length() << " ".length());
        constants[40] = -((0x39 ^ 0x10) << " ".length()
                ^ " ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[41] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[42] = (0x5c ^ 0x53) << " ".length();
        constants[43] = 0x8e ^ 0x91;
        constants[44] = (0xfc ^ 0xaf) << " ".length();
        constants[45] = " ".length() << ((0x2f ^ 0x28) << " ".length() ^ (0x3c ^ 0x37));
        constants[46] = (0xc ^ 0x3b) << " ".length() ^ (0x7c ^ 0x33);
        constants[47] = (7 + 38 - -38 + 58 ^ (0x40 ^ 0x67) << (" ".length() << " ".length())) << " ".length();
        constants[48] = ((0x2a ^ 0x7b) << " ".length() ^ 144 + 38 - 83 + 72) << (" ".length() << " ".length());
        constants[49] = 48 + 110 - 151 + 120 ^ (0x32 ^ 0x1f) << " ".length();
        constants[50] = (0x83 ^ 0x90) << " ".length();
        constants[51] = (0xb ^ 0x1c) << "   ".length() ^ 116 + 51 - 127 + 119;
        constants[52] = ((0x65 ^ 0x44) << " ".length() ^ (0xd2 ^ 0x95)) << "   ".length();
        constants[53] = 1 ^ 0x50 ^ (0x6f ^ 0x60) << "   ".length();
        constants[54] = (0x12 ^ 0x45) + (0xf ^ 0x5c) - (0x1b ^ 0x7c)
                + ((0x2c ^ 0x3b) << (" ".length() << " ".length()));
        constants[55] = (0xe3 ^ 0xa2) << " ".length();
        constants[56] = (0x8d ^ 0xaa) + ((0xe ^ 5) << (" ".length() << " ".length())) - (" ".length() << (1 ^ 4))
                + ((0x54 ^ 0x59) << "   ".length());
        constants[57] = (" ".length() << (0x8d ^ 0x88) ^ (0xa2 ^ 0xc5)) << " ".length();
        constants[58] = (0xbb ^ 0xae) << " ".length();
        constants[59] = (0x73 ^ 0x64) << (" ".length() << " ".length()) ^ (0x6f ^ 0x50);
        constants[60] = (0x1d ^ 0x28) << " ".length();
        constants[61] = 0x9e ^ 0xb5;
        constants[62] = (0x7c ^ 0x77) << (" ".length() << " ".length());
        constants[63] = 0x5b ^ 0x76;
        constants[64] = (0xbd ^ 0xaa) << " ".length();
        constants[65] = (0x3b ^ 0x66) << " ".length() ^ 47 + 43 - -51 + 8;
        constants[66] = (96 + 76 - 155 + 112 ^ (0x80 ^ 0x93) << "   ".length()) << " ".length();
        constants[67] = "   ".length() << " ".length() ^ (0x46 ^ 0x73);
        constants[68] = (0x81 ^ 0x8c) << (" ".length() << " ".length());
        constants[69] = (0x34 ^ 0x2f) << " ".length();
        constants[70] = 0x2d ^ 0x1a;
        constants[71] = (0x2c ^ 0x2b) << "   ".length();
        constants[72] = 0xff ^ 0xc6;
        constants[73] = (0xd9 ^ 0xc4) << " ".length();
        constants[74] = 178 + 73 - 163 + 99 ^ " ".length() << (0x4a ^ 0x4d);
        constants[75] = (0x79 ^ 0x7e ^ " ".length() << "   ".length()) << (" ".length() << " ".length());
        constants[76] = 62 + 18 - 46 + 117 ^ (0x4e ^ 0x1b) << " ".length();
        constants[77] = (0x77 ^ 0x68) << " ".length();
        constants[78] = 0x9e ^ 0xa1;
        constants[79] = " ".length() << ("   ".length() << " ".length());
        constants[80] = 0xf5 ^ 0xb4;
        constants[81] = (0x2e ^ 0xf) << " ".length();
        constants[82] = (0x10 ^ 0x1f) << (" ".length() << " ".length()) ^ 36 + 126 - 78 + 43;
        constants[83] = (0xad ^ 0xbc) << (" ".length() << " ".length());
        constants[84] = 0xbd ^ 0x8c ^ (0x5e ^ 0x43) << (" ".length() << " ".length());
        constants[85] = (0x84 ^ 0x93 ^ (0xb ^ 6) << (" ".length() << " ".length())) << " ".length();
        constants[86] = 0x54 ^ 0x59 ^ (0xa2 ^ 0x87) << " ".length();
        constants[87] = ((0x5c ^ 7) << " ".length() ^ 129 + 172 - 127 + 17) << "   ".length();
        constants[88] = 0x51 ^ 0x46 ^ (0x66 ^ 0x49) << " ".length();
        constants[89] = 0x30 ^ 0x7f;
        constants[90] = (0xb6 ^ 0xa9 ^ (0x16 ^ 0x1b) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        constants[91] = -" ".length();
        constants[92] = (0x2a ^ 0xf) << " ".length();
        constants[93] = 0x58 ^ 0x13;
        constants[94] = (0xa2 ^ 0xb1) << (" ".length() << " ".length());
        constants[95] = 0x42 ^ 0x21 ^ (0x97 ^ 0x80) << " ".length();
        constants[96] = (0x3b ^ 0x1c) << " ".length();
        constants[97] = 73 + 207 - 233 + 172 ^ (0xe9 ^ 0xac) << " ".length();
        constants[98] = (0x7b ^ 0x52) << " ".length();
        constants[99] = 0x5c ^ 0xf;
        constants[100] = (0x1c ^ 0x71 ^ (0x6a ^ 0x65) << "   ".length()) << (" ".length() << " ".length());
        constants[101] = 0x93 ^ 0xc6;
        constants[102] = (0x65 ^ 0x4e) << " ".length();
        constants[103] = 0x64 ^ 0x2b ^ "   ".length() << "   ".length();
        constants[104] = (0xc5 ^ 0x9a ^ (0x90 ^ 0x85) << (" ".length() << " ".length())) << "   ".length();
        constants[105] = (0x88 ^ 0xa5) << " ".length();
        constants[106] = (0x23 ^ 0x24) << "   ".length() ^ (0x1a ^ 0x79);
        constants[107] = 29 + 118 - 31 + 39 + ((0x69 ^ 0x42) << " ".length()) - (174 + 37 - 109 + 133)
                + (21 + 172 - 136 + 192);
    }

    /**
     * Returns true exactly when i >= 0. It picks constants[0] (1) or constants[1] (0) and tests
     * the low bit, so the two slots must stay odd and even respectively for the result to be
     * right.
     */
    private static boolean isNonNegativeFlag(int i) {
        int flag;
        if (isNonNegative(i)) {
            flag = constants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == 0) {
                return ((0x3b ^ 0x7c) & ~(0xda ^ 0x9d) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same low-bit scheme as isNonNegativeFlag: a zero argument selects constants[0] and gives
     * true, and any other value selects constants[1] and gives false.
     */
    private static boolean isZeroFlag(int i) {
        int flag;
        if (isZero(i)) {
            flag = constants[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((0xf4 ^ 0xbd ^ (0x47 ^ 0x7a) << " ".length())
                        & (0x17 ^ 0x32 ^ (3 ^ 8) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isPositive(int size) {
        return size > 0;
    }

    private static boolean isNonNegative(int size) {
        return size >= 0;
    }

    /**
     * Equivalent to a < b, expressed through the same odd/even pair of constants slots as the
     * other flag helpers.
     */
    private static boolean isBelow(int a, int b) {
        int flag;
        if (isLessThan(a, b)) {
            flag = constants[0];
            "".length();
            if ("   ".length() <= 0) {
                return (((6 ^ 0x31) << (" ".length() << " ".length()) ^ 53 + 124 - 73 + 27)
                        & (130 + 36 - -33 + 12 ^ (0x7b ^ 0x58) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Every slot comes from the lengths of entries in encodedStrings or from constants, so this
     * must run after initEncodedStrings. If an entry read here is null, .length() throws
     * NullPointerException, which nothing catches, and class loading fails.
     */
    private static void initIndexTable() {
        // The table has constants[2] = 8 slots. The highest index written is constants[8] = 0x83 ^
        // 0x84 = 7, which fits.
        indexTable = new int[constants[2]];
        // This slot serves decodeWith as the starting loop index, the scheme section index and the
        // arraycopy offsets. initDecodedStrings also uses it as the prefix's slot, and run reads
        // that same slot.
        indexTable[constants[1]] = encodedStrings[constants[1]]
                .length() << (encodedStrings[constants[0]].length() << encodedStrings[constants[3]].length())
                & (encodedStrings[constants[4]].length()
                << (encodedStrings[constants[5]].length() << encodedStrings[constants[6]].length())
                ^ -encodedStrings[constants[7]].length());
        // This slot is read as the size of decodedStrings, as the payload section index in
        // decodeWith, and as the offset subtracted when case 0 reverses bytes.
        indexTable[constants[0]] = encodedStrings[constants[8]]
                .length();
        // Used by case 1 of decodeWith as the DES key length and the arraycopy count.
        indexTable[constants[3]] = encodedStrings[constants[2]]
                .length() << encodedStrings[constants[9]].length();
        // Used as the Cipher mode in cases 1 to 3 of decodeWith and as the starting round of its
        // default case.
        indexTable[constants[4]] = encodedStrings[constants[10]]
                .length() << encodedStrings[constants[11]].length();
        // The byte mask in case 4 of decodeWith, applied before and after the rotation.
        indexTable[constants[5]] = ((constants[12]
                ^ constants[13]) << (encodedStrings[constants[14]].length() << encodedStrings[constants[15]].length()))
                + (encodedStrings[constants[16]].length() << (encodedStrings[constants[17]].length()
                << (encodedStrings[constants[18]].length() << encodedStrings[constants[19]].length())))
                - (constants[5] + constants[20] - constants[21] + constants[22])
                + ((constants[23] ^ constants[3]) << encodedStrings[constants[24]].length());
        // The right-shift amount of the case 4 rotation in decodeWith.
        indexTable[constants[6]] = encodedStrings[constants[25]]
                .length();
        // The left-shift amount of the case 4 rotation in decodeWith. Together with the right
        // shift, it must sum to 8 for the operation to be a true byte rotation.
        indexTable[constants[7]] = constants[26]
                ^ constants[27];
        // Negating a length makes this value zero or negative. Case 5 of decodeWith XORs it into
        // every byte, so its low byte acts as a fixed mask.
        indexTable[constants[8]] = -encodedStrings[constants[28]]
                .length();
    }

    private static boolean isZero(int size) {
        return size == 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNonPositive(int size) {
        return size <= 0;
    }

    private static void initEncodedStrings() {
        // The array has constants[106] slots, and each assignment below uses a constants slot as
        // its index. A failed decode stores null, which only surfaces later where that entry's
        // value or length is read.
        encodedStrings = new String[constants[106]];
        encodedStrings[constants[1]] = decodeEntry("", "");
        encodedStrings[constants[0]] = decodeEntry("", "");
        encodedStrings[constants[3]] = decodeEntry("", "");
        encodedStrings[constants[4]] = decodeEntry("", "");
        encodedStrings[constants[5]] = decodeEntry("", "");
        encodedStrings[constants[6]] = decodeEntry("", "");
        encodedStrings[constants[7]] = decodeEntry("", "");
        encodedStrings[constants[8]] = decodeEntry("", "");
        encodedStrings[constants[2]] = decodeEntry("", "");
        encodedStrings[constants[9]] = decodeEntry("", "");
        encodedStrings[constants[10]] = decodeEntry("", "");
        encodedStrings[constants[11]] = decodeEntry("", "");
        encodedStrings[constants[14]] = decodeEntry("", "");
        encodedStrings[constants[15]] = decodeEntry("", "");
        encodedStrings[constants[16]] = decodeEntry("", "");
        encodedStrings[constants[17]] = decodeEntry("", "");
        encodedStrings[constants[18]] = decodeEntry("", "");
        encodedStrings[constants[19]] = decodeEntry("", "");
        encodedStrings[constants[24]] = decodeEntry("", "");
        encodedStrings[constants[25]] = decodeEntry("", "");
        encodedStrings[constants[28]] = decodeEntry("", "");
        encodedStrings[constants[29]] = decodeEntry("", "");
        encodedStrings[constants[30]] = decodeEntry("", "");
        encodedStrings[constants[31]] = decodeEntry("", "");
        encodedStrings[constants[32]] = decodeEntry("", "");
        encodedStrings[constants[33]] = decodeEntry("", "");
        encodedStrings[constants[34]] = decodeEntry("", "");
        encodedStrings[constants[35]] = decodeEntry("", "");
        encodedStrings[constants[36]] = decodeEntry("", "");
        encodedStrings[constants[23]] = decodeEntry("", "");
        encodedStrings[constants[42]] = decodeEntry("", "");
        encodedStrings[constants[43]] = decodeEntry("", "");
        encodedStrings[constants[45]] = decodeEntry("", "");
        encodedStrings[constants[46]] = decodeEntry("", "");
        encodedStrings[constants[47]] = decodeEntry("", "");
        encodedStrings[constants[22]] = decodeEntry("", "");
        encodedStrings[constants[48]] = decodeEntry("", "");
        encodedStrings[constants[49]] = decodeEntry("", "");
        encodedStrings[constants[50]] = decodeEntry("", "");
        encodedStrings[constants[51]] = decodeEntry("", "");
        encodedStrings[constants[52]] = decodeEntry("", "");
        encodedStrings[constants[53]] = decodeEntry("", "");
        encodedStrings[constants[58]] = decodeEntry("", "");
        encodedStrings[constants[61]] = decodeEntry("", "");
        encodedStrings[constants[62]] = decodeEntry("", "");
        encodedStrings[constants[63]] = decodeEntry("", "");
        encodedStrings[constants[64]] = decodeEntry("", "");
        encodedStrings[constants[65]] = decodeEntry("", "");
        encodedStrings[constants[41]] = decodeEntry("", "");
        encodedStrings[constants[39]] = decodeEntry("", "");
        encodedStrings[constants[66]] = decodeEntry("", "");
        encodedStrings[constants[67]] = decodeEntry("", "");
        encodedStrings[constants[68]] = decodeEntry("", "");
        encodedStrings[constants[20]] = decodeEntry("", "");
        encodedStrings[constants[69]] = decodeEntry("", "");
        encodedStrings[constants[70]] = decodeEntry("", "");
        encodedStrings[constants[71]] = decodeEntry("", "");
        encodedStrings[constants[72]] = decodeEntry("", "");
        encodedStrings[constants[73]] = decodeEntry("", "");
        encodedStrings[constants[74]] = decodeEntry("", "");
        encodedStrings[constants[75]] = decodeEntry("", "");
        encodedStrings[constants[76]] = decodeEntry("", "");
        encodedStrings[constants[77]] = decodeEntry("", "");
        encodedStrings[constants[78]] = decodeEntry("", "");
        encodedStrings[constants[79]] = decodeEntry("", "");
        encodedStrings[constants[80]] = decodeEntry("", "");
        encodedStrings[constants[81]] = decodeEntry("", "");
        encodedStrings[constants[82]] = decodeEntry("", "");
        encodedStrings[constants[83]] = decodeEntry("", "");
        encodedStrings[constants[84]] = decodeEntry("", "");
        encodedStrings[constants[85]] = decodeEntry("", "");
        encodedStrings[constants[86]] = decodeEntry("", "");
        encodedStrings[constants[87]] = decodeEntry("", "");
        encodedStrings[constants[88]] = decodeEntry("", "");
        encodedStrings[constants[92]] = decodeEntry("", "");
        encodedStrings[constants[93]] = decodeEntry("", "");
        encodedStrings[constants[94]] = decodeEntry("", "");
        encodedStrings[constants[95]] = decodeEntry("", "");
        encodedStrings[constants[96]] = decodeEntry("", "");
        encodedStrings[constants[89]] = decodeEntry("", "");
        encodedStrings[constants[90]] = decodeEntry("", "");
        encodedStrings[constants[97]] = decodeEntry("", "");
        encodedStrings[constants[98]] = decodeEntry("", "");
        encodedStrings[constants[99]] = decodeEntry("", "");
        encodedStrings[constants[100]] = decodeEntry("", "");
        encodedStrings[constants[101]] = decodeEntry("", "");
        encodedStrings[constants[102]] = decodeEntry("", "");
        encodedStrings[constants[103]] = decodeEntry("", "");
        encodedStrings[constants[104]] = decodeEntry("", "");
        // This entry and the one at constants[105] are the text and key that initDecodedStrings
        // passes to decodeWith to build the prefix.
        encodedStrings[constants[13]] = decodeEntry("",
                "");
        encodedStrings[constants[105]] = decodeEntry("", "");
    }

    private static void initDecodedStrings() {
        // The array size comes from indexTable's constants[0] slot. Only the slot at
        // indexTable[constants[1]] is written, and that is the one run reads.
        decodedStrings = new String[indexTable[constants[0]]];
        // decodeWith is used here instead of decodeEntry. It takes its separator, digest name and
        // charset from encodedStrings, so this call can only come after initEncodedStrings and
        // initIndexTable.
        decodedStrings[indexTable[constants[1]]] = decodeWith(encodedStrings[constants[13]],
                encodedStrings[constants[105]]);
    }

    /*
     * Same decoding as decodeEntry, driven by the already decoded strings and
     * the index table.
     */
    private static String decodeWith(String text, String key) {
        try {
            // isZeroFlag maps a missing separator to true, and isNonZero keeps that through its
            // 1/0 form. Text lacking the separator stored at slot constants[29] is returned
            // unchanged.
            if (isNonZero(isZeroFlag(text.contains(encodedStrings[constants[29]]) ? 1 : 0) ? 1 : 0)) {
                return text;
            }
            // The separator, digest name and charset come from encodedStrings slots constants[30],
            // [31] and [32]. If any of them is null, the call throws and the catch returns null.
            String[] sections = text.split(encodedStrings[constants[30]]);
            int scheme = Integer.parseInt(sections[indexTable[constants[1]]]);
            byte[] data = Base64.getDecoder()
                    .decode(sections[indexTable[constants[0]]]);
            byte[] keyHash = MessageDigest.getInstance(encodedStrings[constants[31]])
                    .digest(key.getBytes(encodedStrings[constants[32]]));
            byte[] result;
            switch (scheme) {
                case 0:
                    {
                        byte[] mixed = new byte[data.length];
                        int i = indexTable[constants[1]];
                        // isBelow returns the same answer as i < data.length, so this loop covers
                        // every payload byte once, as in decodeEntry's case 0.
                        while (isNonZero(isBelow(i, data.length) ? 1 : 0)) {
                            mixed[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            encodedStrings[constants[33]].length();
                            "".length();
                            if (isLessOrEqual(encodedStrings[constants[34]].length()
                                    << (encodedStrings[constants[35]].length() << encodedStrings[constants[36]].length()),
                                    ((constants[37] ^ constants[38]) << encodedStrings[constants[23]].length()
                                    ^ constants[39] + constants[28] - constants[40] + constants[41])
                                    << (encodedStrings[constants[42]].length() << encodedStrings[constants[43]].length())
                                    & ((constants[44] ^ constants[38]
                                    ^ encodedStrings[constants[45]].length() << encodedStrings[constants[46]].length())
                                    << (encodedStrings[constants[47]].length() << encodedStrings[constants[22]].length())
                                    ^ -encodedStrings[constants[48]].length()))) {
                                return null;
                            }
                        }
                        // reverse the byte order
                        result = new byte[mixed.length];
                        int j = indexTable[constants[1]];
                        while (isNonZero(isBelow(j, mixed.length) ? 1 : 0)) {
                            // Mirrors the index using the indexTable value instead of
                            // constants[0]. The reversal is only exact when that slot equals 1.
                            result[j] = mixed[mixed.length
                                    - indexTable[constants[0]]
                                    - j];
                            j++;
                            encodedStrings[constants[49]].length();
                            "".length();
                            if (isNonPositive(encodedStrings[constants[50]].length() << encodedStrings[constants[51]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants[52]].length();
                        "".length();
                        if (isLessThan(encodedStrings[constants[53]].length(),
                                (constants[54] ^ constants[55]
                                ^ (constants[56] ^ constants[57]) << encodedStrings[constants[58]].length())
                                & ((constants[59] ^ constants[60])
                                << (encodedStrings[constants[61]].length() << encodedStrings[constants[62]].length())
                                ^ (constants[11] ^ constants[32]) ^ -encodedStrings[constants[63]].length()))) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // The key length and copy offsets come from indexTable, and the key-spec
                        // algorithm name comes from encodedStrings slot constants[65]. The hash
                        // must be at least indexTable[constants[3]] bytes long, or arraycopy
                        // throws.
                        byte[] targetKey = new byte[indexTable[constants[3]]];
                        System.arraycopy(keyHash, indexTable[constants[1]], targetKey, indexTable[constants[1]],
                                indexTable[constants[3]]);
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants[64]]);
                        cipher.init(indexTable[constants[4]],
                                new SecretKeySpec(targetKey, encodedStrings[constants[65]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants[41]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        // The transformation name and key-spec algorithm come from slots
                        // constants[39] and constants[66], so cases 2 and 3 differ only in which
                        // entries they read.
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants[39]]);
                        cipher.init(indexTable[constants[4]],
                                new SecretKeySpec(keyHash, encodedStrings[constants[66]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants[67]].length();
                        "".length();
                        if (isZero(encodedStrings[constants[68]].length()
                                << (encodedStrings[constants[20]].length() << encodedStrings[constants[69]].length()))) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants[70]]);
                        cipher.init(indexTable[constants[4]],
                                new SecretKeySpec(keyHash, encodedStrings[constants[71]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants[72]].length();
                        "".length();
                        if (isLessThan(encodedStrings[constants[73]].length()
                                << (encodedStrings[constants[74]].length() << encodedStrings[constants[75]].length()),
                                encodedStrings[constants[76]].length()
                                << (encodedStrings[constants[77]].length() << encodedStrings[constants[78]].length())
                                & (encodedStrings[constants[79]].length()
                                << (encodedStrings[constants[80]].length() << encodedStrings[constants[81]].length())
                                ^ -encodedStrings[constants[82]].length()))) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        result = new byte[data.length];
                        int i = indexTable[constants[1]];
                        while (isNonZero(isBelow(i, data.length) ? 1 : 0)) {
                            // The mask, shift amounts and starting index all come from indexTable.
                            // This rotation therefore changes with the lengths of the entries that
                            // built that table.
                            int value = data[i] & indexTable[constants[5]];
                            // rotate each byte
                            result[i] = (byte) ((value >>> indexTable[constants[6]]
                                    | value << indexTable[constants[7]])
                                    & indexTable[constants[5]]);
                            i++;
                            encodedStrings[constants[83]].length();
                            "".length();
                            if (isZero(encodedStrings[constants[84]].length() << encodedStrings[constants[85]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants[86]].length();
                        "".length();
                        if (isNonNegative(-encodedStrings[constants[87]].length())) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        result = new byte[data.length];
                        int i = indexTable[constants[1]];
                        while (isNonZero(isBelow(i, data.length) ? 1 : 0)) {
                            // indexTable[constants[8]] is a negated entry length, so the fixed XOR
                            // mask here depends on that entry's decoded text rather than on a
                            // literal.
                            result[i] = (byte) (data[i]
                                    ^ indexTable[constants[8]]
                                    ^ keyHash[i % keyHash.length]);
                            i++;
                            encodedStrings[constants[88]].length();
                            "".length();
                            if (isGreaterOrEqual((constants[89] ^ constants[90])
                                    & (constants[49] ^ constants[73] ^ constants[91]),
                                    encodedStrings[constants[92]].length() << encodedStrings[constants[93]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants[94]].length();
                        "".length();
                        if (isLessOrEqual(encodedStrings[constants[95]].length()
                                << (encodedStrings[constants[96]].length() << encodedStrings[constants[89]].length()),
                                encodedStrings[constants[90]].length())) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        result = data.clone();
                        // Starts from indexTable[constants[4]], the same slot used as the cipher
                        // mode. isNonNegativeFlag keeps looping until round drops below zero, so
                        // that value plus one rounds run.
                        int round = indexTable[constants[4]];
                        while (isNonZero(isNonNegativeFlag(round) ? 1 : 0)) {
                            int i = indexTable[constants[1]];
                            while (isNonZero(isBelow(i, result.length) ? 1 : 0)) {
                                result[i] ^= keyHash[(i + round) % keyHash.length];
                                i++;
                                encodedStrings[constants[97]].length();
                                "".length();
                                if (isPositive(-(constants[88] ^ constants[95]))) {
                                    return null;
                                }
                            }
                            round--;
                            encodedStrings[constants[98]].length();
                            "".length();
                            if (isEqual(encodedStrings[constants[99]].length()
                                    << (encodedStrings[constants[100]].length() << encodedStrings[constants[101]].length()),
                                    encodedStrings[constants[102]].length() << encodedStrings[constants[103]].length())) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // The charset name comes from slot constants[104]. A null or unsupported name throws,
            // and the catch returns null.
            return new String(result, encodedStrings[constants[104]]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void run() {
        // Reads the prefix slot. If its decode failed, the slot is null and string concatenation
        // writes "null" in front of text rather than throwing.
        String line = decodedStrings[indexTable[constants[1]]] + text;
        // line comes from concatenation and is never null, so String.valueOf passes it through
        // unchanged to Message.info.
        Message.info(String.valueOf(line));
    }
}
