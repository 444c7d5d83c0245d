/*
 * Shows an info message made of a decoded prefix followed by the caller's text, whenever the
 * runnable is run. The static initializer fills four shared tables in a fixed order: numeric
 * constants, strings produced by decrypt, an index table built from those strings' lengths, and
 * finally the prefix produced by decryptData. Each step reads the tables filled before it, so the
 * order in the static block cannot change. Both decoders read an input made of a numeric type tag
 * and a Base64 payload, hash the key, pick a byte transform by the tag and return null on any
 * exception.
 */
package org.pelbelix.app;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.ui.Message;

/**
 * Instances hold only per-message data; the tables are static and built once when the class
 * initializes, before any constructor runs, and every instance shares them.
 */
class PlatformRequestRunnable implements Runnable {
    final AppEmulatorContext config;
    /**
     * Appended after the decoded prefix in run, with no separator added between them.
     */
    final String text;

    /**
     * Filled first by initConstants; every other table and both decoders index through it, so a
     * read before initConstants would hit a null array.
     */
    private static int[] constants;
    /**
     * Sized by constants[82] and filled through decrypt; its entries later serve both as the
     * parameter strings for decryptData and as lengths that initIndexTable turns into numbers.
     */
    private static String[] encodedStrings;
    /**
     * Holds indices and numeric parameters (key length, cipher mode, mask, shift counts, XOR
     * value) that decryptData reads instead of using constants directly.
     */
    private static int[] intTable;
    /**
     * Read only by run, at slot intTable[constants[1]], after initDecodedStrings has filled it.
     */
    private static String[] decodedStrings;

    static {
        // Each initializer depends on the ones before it: constants feeds all the others,
        // encodedStrings lengths feed intTable, and intTable sizes and indexes decodedStrings. An
        // exception thrown here surfaces as an ExceptionInInitializerError at the first use of the
        // class.
        initConstants();
        initEncodedStrings();
        initIndexTable();
        initDecodedStrings();
    }

    /**
     * Splits the input into a tag and a payload, Base64-decodes the payload, hashes the key to get
     * keyBytes, then reverses the transform chosen by the tag. Case numbers run 0 to 5, and any
     * other tag falls to the repeated-XOR branch. Any exception is caught, so a bad tag format,
     * bad Base64 or cipher failure gives null rather than an error.
     */
    private static String decrypt(String input, String key) {
        try {
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split("");
            // parts[constants[1]] is the tag and parts[constants[8]] is the payload. constants[1]
            // is zero, because both XOR pairs in initConstants give the same value and x & ~x is
            // 0, while constants[8] is 1.
            int algo = Integer.parseInt(parts[constants[1]]);
            byte[] data = Base64.getDecoder().decode(parts[constants[8]]);
            // keyBytes is a fixed-length digest of the key text, so the same key always yields the
            // same bytes whatever the key's length. Every branch that uses a key reads from it.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            switch (algo) {
                case 0: // XOR with key, then reverse
                    byte[] out = new byte[data.length];
                    // The index wraps with i % keyBytes.length, so payloads longer than the digest
                    // reuse the key bytes cyclically.
                    for (int i = constants[1]; lessThan(i, data.length); i++) {
                        out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    byte[] reversed = new byte[out.length];
                    for (int i = constants[1]; lessThan(i, out.length); i++) {
                        // Mirrors the array. With length 3, slot 0 takes out[2], slot 1 takes
                        // out[1] and slot 2 takes out[0], since constants[8] is 1.
                        reversed[i] = out[out.length - constants[8] - i];
                    }
                    result = reversed;
                    break;
                case 1: // DES
                    // constants[0] is 1 << 3 = 8, so the DES key is the first eight digest bytes.
                    // A digest shorter than eight bytes makes arraycopy throw, which the catch
                    // turns into null.
                    byte[] desKey = new byte[constants[0]];
                    System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[0]);
                    Cipher desCipher = Cipher.getInstance("");
                    // constants[3] is 1 << 1 = 2, the value of Cipher.DECRYPT_MODE, so every
                    // cipher branch decrypts the payload.
                    desCipher.init(constants[3], new SecretKeySpec(desKey, "DES"));
                    result = desCipher.doFinal(data);
                    break;
                case 2: // cipher keyed with the full digest
                    Cipher cipher3DES = Cipher.getInstance("");
                    // The whole digest is the key here, so its length must be one the named
                    // algorithm accepts; otherwise init throws and the method returns null.
                    cipher3DES.init(constants[3], new SecretKeySpec(keyBytes, ""));
                    result = cipher3DES.doFinal(data);
                    break;
                case 3: // AES
                    Cipher cipherAES = Cipher.getInstance("");
                    cipherAES.init(constants[3], new SecretKeySpec(keyBytes, "AES"));
                    result = cipherAES.doFinal(data);
                    break;
                case 4: // rotate each byte right by 3 bits
                    result = new byte[data.length];
                    for (int i = constants[1]; lessThan(i, data.length); i++) {
                        // Masking first turns the signed byte into a value from 0 to 255, so the
                        // unsigned shift does not pull in sign bits.
                        int byteVal = data[i] & constants[83];
                        result[i] = (byte) (((byteVal >>> constants[11]) | (byteVal << constants[17])) & constants[83]);
                    }
                    break;
                case 5: // XOR with key, then invert
                    result = new byte[data.length];
                    for (int i = constants[1]; lessThan(i, data.length); i++) {
                        // constants[84] is -1, whose bits are all set. For example, a payload byte
                        // 0x0F becomes 0xF0 before the key byte is XORed in.
                        result[i] = (byte) (data[i] ^ constants[84] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;
                default: // three XOR passes with shifted key
                    result = data.clone();
                    // j starts at constants[3] = 2 and stops after 0, giving passes with key
                    // offsets 2, 1 and 0.
                    for (int j = constants[3]; isNonNegative(j); j--) {
                        for (int i = constants[1]; lessThan(i, result.length); i++) {
                            // Because XOR is order-independent, the net effect on byte i is
                            // data[i] ^ k[(i+2)%n] ^ k[(i+1)%n] ^ k[i%n], where n is the digest
                            // length.
                            result[i] ^= keyBytes[(i + j) % keyBytes.length];
                        }
                    }
                    break;
            }
            return new String(result, "");
        } catch (Exception e) {
            // Callers get null for any failure, so a failed decode shows up only later, when the
            // result is used.
            return null;
        }
    }

    private static boolean isNonZero(int val) {
        return val != 0;
    }

    /**
     * Returns whether the constant picked by the test is nonzero: constants[8] (1) when val is
     * zero, constants[1] (0) otherwise. So it is true exactly when val is zero.
     */
    private static boolean flagIsZero(int val) {
        return (isZero(val) ? constants[8] : constants[1]) != 0;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean lessThan(int x, int y) {
        return x < y;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Builds the eight numeric entries from constants and from the lengths of decrypted strings.
     * If decrypt returned null for any slot read here, the length() call throws and class
     * initialization fails.
     */
    private static void initIndexTable() {
        // constants[0] is 8, so intTable has eight slots.
        intTable = new int[constants[0]];
        // Slot 0 is used as the zero index throughout decryptData and as the prefix slot in
        // decodedStrings and run.
        intTable[constants[1]] = (constants[2] + constants[3] - constants[4] + constants[5]
                ^ (constants[6] ^ constants[7]) << encodedStrings[constants[1]].length())
                << (encodedStrings[constants[8]].length() << encodedStrings[constants[3]].length())
                & (((constants[9] ^ constants[10]) << (encodedStrings[constants[11]].length() << encodedStrings[constants[12]].length())
                ^ constants[13] + constants[14] - constants[15] + constants[16])
                << (encodedStrings[constants[17]].length() << encodedStrings[constants[18]].length())
                ^ -encodedStrings[constants[19]].length());
        // Slot 1 is the length of one decrypted string. It sizes decodedStrings, picks the payload
        // part in decryptData and offsets the mirror index when reversing.
        intTable[constants[8]] = encodedStrings[constants[0]].length();
        // Used as the length of the short cipher key copied from the digest in decryptData's case
        // 1.
        intTable[constants[3]] = encodedStrings[constants[16]].length() << encodedStrings[constants[20]].length();
        // Passed to Cipher.init as the mode in decryptData's cipher branches, and used as the
        // starting offset of the repeated-XOR passes.
        intTable[constants[11]] = encodedStrings[constants[21]].length() << encodedStrings[constants[22]].length();
        // Mask applied before and after the bit rotation in decryptData's case 4.
        intTable[constants[12]] = constants[23] + constants[23] - constants[24] + constants[25];
        // Right-shift count for the rotation in case 4; slot 6 below holds the matching left-shift
        // count.
        intTable[constants[17]] = encodedStrings[constants[26]].length();
        intTable[constants[18]] = constants[27] ^ constants[15] ^ (constants[28] ^ constants[29]) << encodedStrings[constants[30]].length();
        // A negated string length that case 5 XORs into every payload byte along with the key
        // byte.
        intTable[constants[19]] = -encodedStrings[constants[31]].length();
    }

    private static boolean greaterThan(int x, int y) {
        return x > y;
    }

    /**
     * True exactly when x is at least zero, mapped through constants[8] and constants[1] in the
     * same way as flagIsZero.
     */
    private static boolean flagNonNegative(int x) {
        return (isNonNegative(x) ? constants[8] : constants[1]) != 0;
    }

    /**
     * True exactly when x is below y. decryptData uses it, wrapped in isNonZero, as the loop test
     * of every byte loop.
     */
    private static boolean flagLessThan(int x, int y) {
        return (lessThan(x, y) ? constants[8] : constants[1]) != 0;
    }

    /**
     * Fills each slot once through decrypt, after initConstants has run. Any slot left null makes
     * a later length() call in initIndexTable or decryptData throw.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constants[82]];
        encodedStrings[constants[1]] = decrypt("", "");
        encodedStrings[constants[8]] = decrypt("", "");
        encodedStrings[constants[3]] = decrypt("", "");
        encodedStrings[constants[11]] = decrypt("", "");
        encodedStrings[constants[12]] = decrypt("", "");
        encodedStrings[constants[17]] = decrypt("", "");
        encodedStrings[constants[18]] = decrypt("", "");
        encodedStrings[constants[19]] = decrypt("", "");
        encodedStrings[constants[0]] = decrypt("", "");
        encodedStrings[constants[16]] = decrypt("", "");
        encodedStrings[constants[20]] = decrypt("", "");
        encodedStrings[constants[21]] = decrypt("", "");
        encodedStrings[constants[22]] = decrypt("", "");
        encodedStrings[constants[26]] = decrypt("", "");
        encodedStrings[constants[30]] = decrypt("", "");
        encodedStrings[constants[31]] = decrypt("", "");
        encodedStrings[constants[32]] = decrypt("", "");
        encodedStrings[constants[33]] = decrypt("", "");
        encodedStrings[constants[34]] = decrypt("", "");
        encodedStrings[constants[35]] = decrypt("", "");
        encodedStrings[constants[36]] = decrypt("", "");
        encodedStrings[constants[37]] = decrypt("", "");
        encodedStrings[constants[38]] = decrypt("", "");
        encodedStrings[constants[39]] = decrypt("", "");
        encodedStrings[constants[40]] = decrypt("", "");
        encodedStrings[constants[41]] = decrypt("", "");
        encodedStrings[constants[42]] = decrypt("", "");
        encodedStrings[constants[43]] = decrypt("", "");
        encodedStrings[constants[44]] = decrypt("", "");
        encodedStrings[constants[45]] = decrypt("", "");
        encodedStrings[constants[46]] = decrypt("", "");
        encodedStrings[constants[47]] = decrypt("", "");
        encodedStrings[constants[48]] = decrypt("", "");
        encodedStrings[constants[49]] = decrypt("", "");
        encodedStrings[constants[50]] = decrypt("", "");
        encodedStrings[constants[51]] = decrypt("", "");
        encodedStrings[constants[52]] = decrypt("", "");
        encodedStrings[constants[53]] = decrypt("", "");
        encodedStrings[constants[54]] = decrypt("", "");
        encodedStrings[constants[55]] = decrypt("", "");
        encodedStrings[constants[56]] = decrypt("", "");
        encodedStrings[constants[57]] = decrypt("", "");
        encodedStrings[constants[58]] = decrypt("", "");
        encodedStrings[constants[59]] = decrypt("", "");
        encodedStrings[constants[60]] = decrypt("", "");
        encodedStrings[constants[61]] = decrypt("", "");
        encodedStrings[constants[62]] = decrypt("", "");
        encodedStrings[constants[63]] = decrypt("", "");
        encodedStrings[constants[64]] = decrypt("", "");
        encodedStrings[constants[65]] = decrypt("", "");
        encodedStrings[constants[66]] = decrypt("", "");
        encodedStrings[constants[67]] = decrypt("", "");
        encodedStrings[constants[68]] = decrypt("", "");
        encodedStrings[constants[69]] = decrypt("", "");
        encodedStrings[constants[2]] = decrypt("", "");
        encodedStrings[constants[70]] = decrypt("", "");
        encodedStrings[constants[71]] = decrypt("", "");
        encodedStrings[constants[72]] = decrypt("", "");
        encodedStrings[constants[23]] = decrypt("", "");
        encodedStrings[constants[73]] = decrypt("", "");
        encodedStrings[constants[74]] = decrypt("", "");
        encodedStrings[constants[75]] = decrypt("", "");
        encodedStrings[constants[76]] = decrypt("", "");
        encodedStrings[constants[77]] = decrypt("", "");
        encodedStrings[constants[78]] = decrypt("", "");
        encodedStrings[constants[79]] = decrypt("", "");
        encodedStrings[constants[80]] = decrypt("", "");
        encodedStrings[constants[81]] = decrypt("", "");
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    @Override
    public void run() {
        // Looks up the decoded prefix and appends text. If the decode failed and the slot is null,
        // string concatenation renders it as the letters null.
        Message.info(String.valueOf(decodedStrings[intTable[constants[1]]] + text));
    }

    /**
     * Derives every entry only from integer literals and the lengths of the literals " " (1) and "
     * " (3), so it depends on no other table and can safely run first.
     */
    private static void initConstants() {
        // Eighty-five slots; the highest index written and read is 84.
        constants = new int[85];
        // 1 << 3 = 8, used as the DES key length and the intTable size.
        constants[0] = " ".length() << "   ".length();
        constants[1] = (0x7B ^ 0x56) & ~(9 ^ 0x24);
        constants[2] = (0xBF ^ 0xA4) << " ".length();
        // 1 << 1 = 2, used as the cipher mode in decrypt and as the first key offset of its
        // repeated-XOR branch.
        constants[3] = " ".length() << " ".length();
        constants[4] = -(0x78 ^ 0x62);
        constants[5] = 0x68 ^ 0x31 ^ (0xC ^ 0x9) << (" ".length() << " ".length());
        constants[6] = (0x69 ^ 0x10) << " ".length();
        constants[7] = 0x48 + 0x96 - 0x8A + 0x53 + ((0xAD ^ 0xA8) << (" ".length() << (" ".length() << " ".length()))) - (0x3D + 0xD7 - 0xF4 + 0xD5) + (0xB2 + 0xAF - 0x12B + 0x7D);
        // 1, used as the payload index and the mirror offset in decrypt.
        constants[8] = " ".length();
        constants[9] = (0xF7 ^ 0xB8) + ((0xDE ^ 0xBF) << " ".length()) - (0x21 + 0x71 - 0x22 + 0x17 << " ".length()) + ((0x4B ^ 0x24) << " ".length());
        constants[10] = (0x2C ^ 0x4D) << " ".length();
        // 3, used as a shift count.
        constants[11] = "   ".length();
        constants[12] = " ".length() << (" ".length() << " ".length());
        constants[13] = 0x52 + 0x42 - 0x49 + 0x46;
        constants[14] = ((0x21 ^ 0xC) << " ".length() ^ (0x6E ^ 0x79)) << " ".length();
        constants[15] = (0xF8 ^ 0x9B) + ((0x3F ^ 0x36) << " ".length()) - ((0x96 ^ 0x93) << " ".length()) + ((0x5B ^ 0x50) << (" ".length() << " ".length()));
        constants[16] = 0x79 ^ 0x70;
        constants[17] = 0x8D ^ 0x88;
        constants[18] = "   ".length() << " ".length();
        constants[19] = 0x8D + 0x97 - 0xEE + 0x8F ^ (0x6D ^ 0xC) << " ".length();
        constants[20] = ((0x64 ^ 0x63) << (" ".length() << " ".length()) ^ (0x71 ^ 0x68)) << " ".length();
        constants[21] = 0xA ^ 0x1;
        constants[22] = "   ".length() << (" ".length() << " ".length());
        constants[23] = (0x48 ^ 0x55) << " ".length();
        constants[24] = (0x11 ^ 0x5A ^ (0x33 ^ 0xC) << " ".length()) << " ".length();
        constants[25] = 0x45 + 0x8 - -0x1D + 0x1D + ((0x55 ^ 0x66) << (" ".length() << " ".length())) - ((0xEC ^ 0xA5) << " ".length()) + ((0xB6 ^ 0xBB) << (" ".length() << " ".length()));
        constants[26] = (0xB1 ^ 0x88) << " ".length() ^ 0x57 + 0xD - 0x2D + 0x48;
        constants[27] = (0x6B ^ 0x16) << " ".length();
        constants[28] = (0x6B ^ 0x44) << (" ".length() << " ".length());
        constants[29] = 0x44 + 0x6C - 0xAE + 0xAF;
        constants[30] = (0x88 + 0x29 - 0x72 + 0x84 ^ (0x5C ^ 0x6D) << (" ".length() << " ".length())) << " ".length();
        constants[31] = (0x6A ^ 0x63) << " ".length() ^ (0x79 ^ 0x64);
        constants[32] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[33] = 0x8 ^ 0x19;
        constants[34] = (0x34 ^ 0x3D) << " ".length();
        constants[35] = 0x55 ^ 0x2C ^ (0xA0 ^ 0x95) << " ".length();
        constants[36] = (0x6 ^ 0x3) << (" ".length() << " ".length());
        constants[37] = 0x23 ^ 0x64 ^ (0x72 ^ 0x5B) << " ".length();
        constants[38] = ((0x41 ^ 0x46) << (" ".length() << " ".length()) ^ (0xBA ^ 0xAD)) << " ".length();
        constants[39] = 0x44 ^ 0x53;
        constants[40] = "   ".length() << "   ".length();
        constants[41] = (0x3F ^ 0x26) << (" ".length() << " ".length()) ^ (0xDE ^ 0xA3);
        constants[42] = ((0x17 ^ 0x0) << (" ".length() << " ".length()) ^ (0x61 ^ 0x30)) << " ".length();
        constants[43] = 0xAD ^ 0xB6;
        constants[44] = (0x41 ^ 0x46) << (" ".length() << " ".length());
        constants[45] = 0xB0 ^ 0xAD;
        constants[46] = ((0x1C ^ 0x13) << " ".length() ^ (0x37 ^ 0x26)) << " ".length();
        constants[47] = 0x48 ^ 0x57;
        constants[48] = " ".length() << (0x6A ^ 0x77 ^ "   ".length() << "   ".length());
        constants[49] = 0x26 ^ 0x7;
        constants[50] = (0xBC ^ 0xAD) << " ".length();
        constants[51] = 0x6F ^ 0x4C;
        constants[52] = ((0x2C ^ 0x2B) << "   ".length() ^ (0x16 ^ 0x27)) << (" ".length() << " ".length());
        constants[53] = 0xE5 ^ 0x98 ^ (0xB0 ^ 0xBB) << "   ".length();
        constants[54] = (0x88 + 0xF - -0xD + 0x9 ^ (0x55 ^ 0xA) << " ".length()) << " ".length();
        constants[55] = 0x62 ^ 0x45;
        constants[56] = (0x3 ^ 0x6) << "   ".length();
        constants[57] = 0x65 ^ 0x4C;
        constants[58] = (0xAB ^ 0xBE) << " ".length();
        constants[59] = (0x39 ^ 0x62) << " ".length() ^ 0x26 + 0x60 - -0x1 + 0x16;
        constants[60] = (0x5 ^ 0xE) << (" ".length() << " ".length());
        constants[61] = (0x46 ^ 0x3) << " ".length() ^ 0x8E + 0x73 - 0xE7 + 0x8D;
        constants[62] = (0x11 + 0x5 - -0x21 + 0x66 ^ (0x7A ^ 0x3F) << " ".length()) << " ".length();
        constants[63] = 0xEE ^ 0xC1;
        constants[64] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[65] = (0x80 ^ 0xA5) << " ".length() ^ (0xD7 ^ 0xAC);
        constants[66] = (0x7F ^ 0x66) << " ".length();
        constants[67] = 0x52 ^ 0x61;
        constants[68] = (0xF2 ^ 0xC3 ^ (0x1D ^ 0x12) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[69] = 0x57 ^ 0x62;
        constants[70] = 0x1D ^ 0x2A;
        constants[71] = (0xD2 ^ 0x91 ^ (0x1C ^ 0xD) << (" ".length() << " ".length())) << "   ".length();
        constants[72] = 0x55 ^ 0x6C;
        constants[73] = 0x54 ^ 0x6F;
        constants[74] = (0x33 ^ 0x74 ^ (0xBE ^ 0xB7) << "   ".length()) << (" ".length() << " ".length());
        constants[75] = 0xF ^ 0x32;
        constants[76] = (0x5B + 0xD - -0x15 + 0x3A ^ (0x65 ^ 0x70) << "   ".length()) << " ".length();
        constants[77] = 0x15 ^ 0x4E ^ (0xB8 ^ 0xA1) << (" ".length() << " ".length());
        constants[78] = " ".length() << ("   ".length() << " ".length());
        constants[79] = 0x19 ^ 0x58;
        constants[80] = ("   ".length() << (0xB0 ^ 0xB5) ^ (0x27 ^ 0x66)) << " ".length();
        constants[81] = (0xDF ^ 0xAE) << " ".length() ^ 0x3E + 0x26 - -0x1A + 0x23;
        constants[82] = (0x87 ^ 0x96) << (" ".length() << " ".length());
        constants[83] = ("   ".length() << (" ".length() << (" ".length() << " ".length()))) + ((0x8F ^ 0xBC) << (" ".length() << " ".length())) - -" ".length() + (" ".length() << " ".length());
        // -1, all bits set, XORed into each byte by decrypt's case 5.
        constants[84] = -" ".length();
    }

    private static boolean isNonNegative(int val) {
        return val >= 0;
    }

    /**
     * Runs last, because its array size and slot index both come from intTable and its arguments
     * come from encodedStrings.
     */
    private static void initDecodedStrings() {
        // The size is the length of a decrypted string, so it must be greater than
        // intTable[constants[1]] for the store below to succeed.
        decodedStrings = new String[intTable[constants[8]]];
        decodedStrings[intTable[constants[1]]] = decryptData(encodedStrings[constants[80]], encodedStrings[constants[81]]);
    }

    /**
     * Follows the same tag-and-payload format as decrypt. The separator, digest name, charset and
     * cipher names come from encodedStrings entries, and the indices, key length, mode, mask,
     * shifts and XOR value come from intTable.
     */
    private static String decryptData(String input, String key) {
        try {
            // An input without the separator string gives false from contains; flagIsZero then
            // turns that into true, and the input is returned unchanged without decoding.
            if (isNonZero(flagIsZero(input.contains(encodedStrings[constants[32]]) ? 1 : 0) ? 1 : 0)) {
                return input;
            }

            String[] parts = input.split(encodedStrings[constants[33]]);
            int type = Integer.parseInt(parts[intTable[constants[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[intTable[constants[8]]]);
            // The key text is encoded with the charset named in encodedStrings before hashing; an
            // unknown charset or digest name throws, and the catch returns null.
            byte[] keyBytes = MessageDigest.getInstance(encodedStrings[constants[34]]).digest(key.getBytes(encodedStrings[constants[35]]));

            byte[] result;
            switch (type) {
                case 0: // XOR + reverse
                    byte[] xor = new byte[data.length];
                    for (int i = intTable[constants[1]]; isNonZero(flagLessThan(i, data.length) ? 1 : 0); i++) {
                        xor[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
                        encodedStrings[constants[36]].length();
                        if (lessThan(encodedStrings[constants[37]].length() << (encodedStrings[constants[38]].length() << encodedStrings[constants[39]].length()), encodedStrings[constants[40]].length())) {
                            return null;
                        }
                    }

                    byte[] reversed = new byte[xor.length];
                    for (int i = intTable[constants[1]]; isNonZero(flagLessThan(i, xor.length) ? 1 : 0); i++) {
                        // Mirror index as in decrypt, with intTable slot 1 as the offset.
                        reversed[i] = xor[xor.length - intTable[constants[8]] - i];
                        encodedStrings[constants[41]].length();
                        if (notEqual(-encodedStrings[constants[42]].length(), -encodedStrings[constants[43]].length())) {
                            return null;
                        }
                    }
                    result = reversed;
                    encodedStrings[constants[44]].length();
                    if (notEqual(encodedStrings[constants[45]].length(), encodedStrings[constants[46]].length())) {
                        return null;
                    }
                    break;

                case 1: // cipher keyed with the first bytes of the digest
                    // Copies intTable[constants[3]] leading digest bytes as the key; a digest
                    // shorter than that makes arraycopy throw, which ends in null.
                    byte[] shortKey = new byte[intTable[constants[3]]];
                    System.arraycopy(keyBytes, intTable[constants[1]], shortKey, intTable[constants[1]], intTable[constants[3]]);
                    Cipher des = Cipher.getInstance(encodedStrings[constants[47]]);
                    // The mode comes from intTable slot 3, and the key algorithm name from
                    // encodedStrings.
                    des.init(intTable[constants[11]], new SecretKeySpec(shortKey, encodedStrings[constants[48]]));
                    result = des.doFinal(data);
                    encodedStrings[constants[49]].length();
                    if (equal(encodedStrings[constants[50]].length() << encodedStrings[constants[51]].length(), encodedStrings[constants[52]].length())) {
                        return null;
                    }
                    break;

                case 2: // cipher keyed with the full digest
                    Cipher desEde = Cipher.getInstance(encodedStrings[constants[53]]);
                    desEde.init(intTable[constants[11]], new SecretKeySpec(keyBytes, encodedStrings[constants[54]]));
                    result = desEde.doFinal(data);
                    encodedStrings[constants[55]].length();
                    if (notEqual(encodedStrings[constants[56]].length(), encodedStrings[constants[57]].length())) {
                        return null;
                    }
                    break;

                case 3: // cipher keyed with the full digest
                    Cipher aes = Cipher.getInstance(encodedStrings[constants[58]]);
                    aes.init(intTable[constants[11]], new SecretKeySpec(keyBytes, encodedStrings[constants[59]]));
                    result = aes.doFinal(data);
                    encodedStrings[constants[60]].length();
                    if (equal(encodedStrings[constants[61]].length() << (encodedStrings[constants[62]].length() << encodedStrings[constants[63]].length()), encodedStrings[constants[64]].length())) {
                        return null;
                    }
                    break;

                case 4: // rotate bits of each byte
                    result = new byte[data.length];
                    for (int i = intTable[constants[1]]; isNonZero(flagLessThan(i, data.length) ? 1 : 0); i++) {
                        // Masks with intTable slot 4 before rotating by the counts in slots 5 and
                        // 6, and masks again so only the low bits survive the cast.
                        int b = data[i] & intTable[constants[12]];
                        result[i] = (byte) (((b >>> intTable[constants[17]]) | (b << intTable[constants[18]])) & intTable[constants[12]]);
                        encodedStrings[constants[65]].length();
                        if (isNonNull(null)) {
                            return null;
                        }
                    }
                    encodedStrings[constants[66]].length();
                    if (isNonNull(null)) {
                        return null;
                    }
                    break;

                case 5: // XOR with constant
                    result = new byte[data.length];
                    for (int i = intTable[constants[1]]; isNonZero(flagLessThan(i, data.length) ? 1 : 0); i++) {
                        // Each byte is XORed with intTable slot 7 and the cycling key byte.
                        result[i] = (byte) (data[i] ^ intTable[constants[19]] ^ keyBytes[i % keyBytes.length]);
                        encodedStrings[constants[67]].length();
                        if (isNonNull(null)) {
                            return null;
                        }
                    }
                    encodedStrings[constants[68]].length();
                    if (equal(encodedStrings[constants[69]].length(), encodedStrings[constants[2]].length())) {
                        return null;
                    }
                    break;

                default: // repeated XOR passes with shifted key
                    result = data.clone();
                    // Runs passes with key offsets from intTable slot 3 down to 0, stopping once
                    // flagNonNegative turns false.
                    for (int j = intTable[constants[11]]; isNonZero(flagNonNegative(j) ? 1 : 0); j--) {
                        for (int i = intTable[constants[1]]; isNonZero(flagLessThan(i, result.length) ? 1 : 0); i++) {
                            result[i] ^= keyBytes[(i + j) % keyBytes.length];
                            encodedStrings[constants[70]].length();
                            if (isZero(encodedStrings[constants[71]].length() << encodedStrings[constants[72]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants[23]].length();
                        if (greaterThan(encodedStrings[constants[73]].length() << (encodedStrings[constants[74]].length() << encodedStrings[constants[75]].length()), encodedStrings[constants[76]].length() << (encodedStrings[constants[77]].length() << encodedStrings[constants[78]].length()))) {
                            return null;
                        }
                    }
            }

            // The result bytes are read back as text in the charset named by an encodedStrings
            // entry; an unsupported name throws and gives null.
            return new String(result, encodedStrings[constants[79]]);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Stores both arguments without checks; a null text is appended as the letters null in run.
     */
    PlatformRequestRunnable(AppEmulatorContext config, String text) {
        this.config = config;
        this.text = text;
    }

    private static boolean isNonNull(Object a) {
        return a != null;
    }
}
