/*
 * Provides the static media entry points (player creation by content type, empty capability
 * queries and tone playback), backed by string tables built when the class loads. The static block
 * fills four arrays in a fixed order: an integer constant array, a pool of strings passed through
 * decodePoolString, an index array computed from constants and pool string lengths, and a table
 * produced by decode from pairs of pool entries. Table strings are reached as
 * table[indexes[constants[k]]], so all four arrays must be complete before any public method runs.
 * createPlayer matches the content type against table entries and registers each new player with
 * MIDletBridge, while playTone forwards to one shared PCTone.
 */
package javax.microedition.media;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.MIDletBridge;
import org.pelbelix.midp.media.audio.PCTone;

public final class Manager {
    /**
     * Integer lookup array used in place of literal numbers; every index into pool, indexes and
     * table goes through it, so reordering or resizing it shifts every lookup.
     */
    private static int[] constants;
    /**
     * Filled by initPool; entries act as inputs to decode (data, passwords, digest, cipher and
     * charset names) and, through length(), as operands of the arithmetic in initIndexes.
     */
    private static String[] pool;
    /**
     * Values depend on pool string lengths, so they are only known after initPool has run.
     */
    private static int[] indexes;
    /**
     * An entry is null when decode threw while producing it.
     */
    private static String[] table;

    static {
        // Order matters: initPool reads constants, initIndexes reads constants and pool lengths,
        // and initTable sizes and fills table through indexes.
        initConstants();
        initPool();
        initIndexes();
        initTable();
        // Assigned here rather than at its declaration because it reads table, which exists only
        // after the init calls above.
        TONE_DEVICE_LOCATOR = table[indexes[constants[5]]];
    }

    /**
     * Slots 6 through 54 hold their own index, while slots 0 to 5 are permuted (slot 0 holds 1,
     * slot 1 holds 0); higher slots carry operands for initIndexes and for the byte transforms in
     * decodePoolString, such as -1 in slot 61 and the 255 mask in slot 83.
     */
    private static void initConstants() {
        constants = new int[84];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 5;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
        constants[15] = 15;
        constants[16] = 16;
        constants[17] = 17;
        constants[18] = 18;
        constants[19] = 19;
        constants[20] = 20;
        constants[21] = 21;
        constants[22] = 22;
        constants[23] = 23;
        constants[24] = 24;
        constants[25] = 25;
        constants[26] = 26;
        constants[27] = 27;
        constants[28] = 28;
        constants[29] = 29;
        constants[30] = 30;
        constants[31] = 31;
        constants[32] = 32;
        constants[33] = 33;
        constants[34] = 34;
        constants[35] = 35;
        constants[36] = 36;
        constants[37] = 37;
        constants[38] = 38;
        constants[39] = 39;
        constants[40] = 40;
        constants[41] = 41;
        constants[42] = 42;
        constants[43] = 43;
        constants[44] = 44;
        constants[45] = 45;
        constants[46] = 46;
        constants[47] = 47;
        constants[48] = 48;
        constants[49] = 49;
        constants[50] = 50;
        constants[51] = 51;
        constants[52] = 52;
        constants[53] = 53;
        constants[54] = 54;
        constants[55] = 74;
        constants[56] = 77;
        constants[57] = 55;
        constants[58] = 194;
        constants[59] = 197;
        constants[60] = 56;
        constants[61] = -1;
        constants[62] = 57;
        constants[63] = 58;
        constants[64] = 59;
        constants[65] = 60;
        constants[66] = 61;
        constants[67] = 62;
        constants[68] = 63;
        constants[69] = 72;
        constants[70] = 64;
        constants[71] = 65;
        constants[72] = 93;
        constants[73] = 204;
        constants[74] = 195;
        constants[75] = 140;
        constants[76] = 189;
        constants[77] = 112;
        constants[78] = 66;
        constants[79] = 67;
        constants[80] = 68;
        constants[81] = 69;
        constants[82] = 70;
        constants[83] = 255;
    }

    /**
     * Returns null for every locator, so callers must use the stream variant.
     */
    public static Player createPlayer(String locator) {
        return null;
    }

    /**
     * Dispatch is by exact, case-sensitive equality with decoded table entries; a null type throws
     * NullPointerException from type.equals, and a null table entry never matches.
     */
    public static Player createPlayer(InputStream stream, String type) {

        if (type.equals(table[indexes[constants[1]]]) || type.equals(table[indexes[constants[0]]])
            || type.equals(table[indexes[constants[3]]])) {
            // load runs before registration, so a load that throws leaves nothing registered with
            // the bridge.
            ContentPlayer pl = new ContentPlayer();
            pl.load(stream, type);

            MIDletBridge.addMediaPlayer(pl);
            return pl;
        } else if (type.equals(table[indexes[constants[4]]])) {
            // The fourth table type gets a StreamPlayer, using the same load-then-register order.
            StreamPlayer pl = new StreamPlayer();
            pl.load(stream, type);

            MIDletBridge.addMediaPlayer(pl);
            return pl;
        } else {
            // Unrecognised types yield null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    public static String[] getSupportedContentTypes(String protocol) {
        // The protocol argument is never read, so any value, null included, gets an array of
        // length indexes[constants[1]] whose entries are all null.
        return new String[indexes[constants[1]]];
    }

    public static String[] getSupportedProtocols(String content_type) {
        // Same as getSupportedContentTypes: the argument is ignored and every entry of the
        // returned array is null.
        return new String[indexes[constants[1]]];
    }

    /**
     * Set in the static block from table entry indexes[constants[5]]; null if that entry failed to
     * decode.
     */
    public static final String TONE_DEVICE_LOCATOR;

    /**
     * Static initializers run in source order, so this single shared generator is created after
     * the static block above finishes.
     */
    private static final PCTone tone = new PCTone();

    /**
     * Synchronizing on the class keeps concurrent callers from driving the shared PCTone at the
     * same time; each call waits for any call already in progress.
     */
    public static synchronized void playTone(int note, int duration, int volume) {
        tone.play(note, duration, volume);
    }

    private static void initPool() {
        // Length is constants[82], which is 70, and the assignments below reach every slot from 0
        // to 69 exactly once; each slot gets whatever decodePoolString returns, including null if
        // it threw.
        pool = new String[constants[82]];
        pool[constants[1]] = decodePoolString("", "");
        pool[constants[0]] = decodePoolString("", "");
        pool[constants[3]] = decodePoolString("", "");
        pool[constants[4]] = decodePoolString("", "");
        pool[constants[5]] = decodePoolString("", "");
        pool[constants[2]] = decodePoolString("", "");
        pool[constants[6]] = decodePoolString("", "");
        pool[constants[7]] = decodePoolString("", "");
        pool[constants[8]] = decodePoolString("", "");
        pool[constants[9]] = decodePoolString("", "");
        pool[constants[10]] = decodePoolString("", "");
        pool[constants[11]] = decodePoolString("", "");
        pool[constants[12]] = decodePoolString("", "");
        pool[constants[13]] = decodePoolString("", "");
        pool[constants[14]] = decodePoolString("", "");
        pool[constants[15]] = decodePoolString("", "");
        pool[constants[16]] = decodePoolString("", "");
        pool[constants[17]] = decodePoolString("", "");
        pool[constants[18]] = decodePoolString("", "");
        pool[constants[19]] = decodePoolString("", "");
        pool[constants[20]] = decodePoolString("", "");
        pool[constants[21]] = decodePoolString("", "");
        pool[constants[22]] = decodePoolString("", "");
        pool[constants[23]] = decodePoolString("", "");
        pool[constants[24]] = decodePoolString("", "");
        pool[constants[25]] = decodePoolString("", "");
        pool[constants[26]] = decodePoolString("", "");
        pool[constants[27]] = decodePoolString("", "");
        pool[constants[28]] = decodePoolString("", "");
        pool[constants[29]] = decodePoolString("", "");
        pool[constants[30]] = decodePoolString("", "");
        pool[constants[31]] = decodePoolString("", "");
        pool[constants[32]] = decodePoolString("", "");
        pool[constants[33]] = decodePoolString("", "");
        pool[constants[34]] = decodePoolString("", "");
        pool[constants[35]] = decodePoolString("", "");
        pool[constants[36]] = decodePoolString("", "");
        pool[constants[37]] = decodePoolString("", "");
        pool[constants[38]] = decodePoolString("", "");
        pool[constants[39]] = decodePoolString("", "");
        pool[constants[40]] = decodePoolString("", "");
        pool[constants[41]] = decodePoolString("", "");
        pool[constants[42]] = decodePoolString("", "");
        pool[constants[43]] = decodePoolString("", "");
        pool[constants[44]] = decodePoolString("", "");
        pool[constants[45]] = decodePoolString("", "");
        pool[constants[46]] = decodePoolString("", "");
        pool[constants[47]] = decodePoolString("", "");
        pool[constants[48]] = decodePoolString("", "");
        pool[constants[49]] = decodePoolString("", "");
        pool[constants[50]] = decodePoolString("", "");
        pool[constants[51]] = decodePoolString("", "");
        pool[constants[52]] = decodePoolString("", "");
        pool[constants[53]] = decodePoolString("", "");
        pool[constants[54]] = decodePoolString("", "");
        pool[constants[57]] = decodePoolString("", "");
        pool[constants[60]] = decodePoolString("", "");
        pool[constants[62]] = decodePoolString("", "");
        pool[constants[63]] = decodePoolString("", "");
        pool[constants[64]] = decodePoolString("", "");
        pool[constants[65]] = decodePoolString("", "");
        pool[constants[66]] = decodePoolString("", "");
        pool[constants[67]] = decodePoolString("", "");
        pool[constants[68]] = decodePoolString("", "");
        pool[constants[70]] = decodePoolString("", "");
        pool[constants[71]] = decodePoolString("", "");
        pool[constants[78]] = decodePoolString("", "");
        pool[constants[79]] = decodePoolString("", "");
        pool[constants[80]] = decodePoolString("", "");
        pool[constants[81]] = decodePoolString("", "");
    }

    private static void initIndexes() {
        // Nine entries, since constants[9] is 9; a null pool entry makes a length() call below
        // throw during class initialization.
        indexes = new int[constants[9]];
        // Both XORs give 7 (74 ^ 77 and 194 ^ 197), and XOR with -1 complements the second term,
        // so the value is (7 shifted by one pool length) with the bits of (7 shifted by another)
        // cleared.
        indexes[constants[1]] = ((constants[55] ^ constants[56]) << pool[constants[57]].length()) &
            (((constants[58] ^ constants[59]) << pool[constants[60]].length()) ^
                constants[61]);
        indexes[constants[0]] = pool[constants[62]].length();
        indexes[constants[3]] = pool[constants[63]].length() << pool[constants[64]].length();
        indexes[constants[4]] = pool[constants[65]].length();
        indexes[constants[5]] = pool[constants[66]].length() << (pool[constants[67]].length() << pool[constants[68]].length());
        // 72 ^ 77 = 5, which initTable uses as the table length, matching its five assignments.
        indexes[constants[2]] = constants[69] ^ constants[56];
        indexes[constants[6]] = pool[constants[70]].length() << pool[constants[71]].length();
        // The first three terms are 26 ^ 93 = 71, 204 ^ 195 = 15 and 140 ^ 189 = 49, giving 37;
        // the last adds 29 ^ 112 = 109 shifted left by a pool length. decode uses the result as
        // its byte mask in case 4.
        indexes[constants[7]] = (constants[26] ^ constants[72]) +
            (constants[73] ^ constants[74]) -
            (constants[75] ^ constants[76]) +
            ((constants[29] ^ constants[77]) << pool[constants[78]].length());
        // A negated length, so zero or negative; decode XORs it into every byte in case 5.
        indexes[constants[8]] = -pool[constants[79]].length();
    }

    private static void initTable() {

        // Sized by indexes[constants[2]], which is 5 (see initIndexes).
        table = new String[indexes[constants[2]]];

        // Pool entries are consumed in adjacent pairs, data then password: 0 and 1 here, then 2
        // and 3, 4 and 5, 6 and 7, 8 and 9.
        table[indexes[constants[1]]] = decode(pool[constants[1]], pool[constants[0]]);
        table[indexes[constants[0]]] = decode(pool[constants[3]], pool[constants[4]]);
        table[indexes[constants[3]]] = decode(pool[constants[5]], pool[constants[2]]);
        table[indexes[constants[4]]] = decode(pool[constants[6]], pool[constants[7]]);
        table[indexes[constants[5]]] = decode(pool[constants[8]], pool[constants[9]]);
    }

    /**
     * Expects an algorithm number and a Base64 payload joined by a separator; the key is a digest
     * of password under the algorithm named by pool[constants[12]], encoded with charset
     * pool[constants[13]]. Any exception, such as a missing part, a bad number, an unknown
     * algorithm name or bad padding, makes it return null.
     */
    private static String decode(String encrypted, String password) {
        try {

            boolean hasSeparator = encrypted.contains(pool[constants[10]]);

            // Values without the separator are returned unchanged
            if (!hasSeparator) {
                return encrypted;
            }

            // String.split treats the separator as a regular expression.
            String[] parts = encrypted.split(pool[constants[11]]);

            int algorithm = Integer.parseInt(parts[indexes[constants[1]]]);
            byte[] encryptedData = Base64.getDecoder().decode(parts[indexes[constants[0]]]);

            byte[] keyBytes = MessageDigest.getInstance(pool[constants[12]]).digest(
                password.getBytes(pool[constants[13]]));

            byte[] decrypted;

            // Numbers outside 0 to 5 fall through to the default branch rather than failing.
            switch (algorithm) {
                case 0: // XOR with the key digest
                    decrypted = new byte[encryptedData.length];
                    for (int i = indexes[constants[1]]; i < encryptedData.length; i++) {
                        // The digest is reused cyclically: byte i is XORed with digest byte i
                        // modulo the digest length.
                        decrypted[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
                    }

                    // Additional transformation
                    byte[] temp = new byte[decrypted.length];
                    for (int i = indexes[constants[1]]; i < decrypted.length; i++) {
                        // The offset subtracted is indexes[constants[0]]; an index that falls
                        // outside the array throws, which the catch turns into a null result.
                        temp[i] = decrypted[decrypted.length - indexes[constants[0]] - i];
                    }
                    decrypted = temp;
                    break;

                case 1: { // Cipher keyed with a prefix of the key digest
                    byte[] keyPrefix = new byte[indexes[constants[6]]];
                    // The digest must be at least indexes[constants[6]] bytes long, or arraycopy
                    // throws and decode returns null.
                    System.arraycopy(keyBytes, indexes[constants[1]], keyPrefix, indexes[constants[1]], indexes[constants[6]]);

                    Cipher cipher = Cipher.getInstance(pool[constants[23]]);
                    cipher.init(indexes[constants[3]], new SecretKeySpec(keyPrefix, pool[constants[24]]));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 2: {
                    Cipher cipher = Cipher.getInstance(pool[constants[31]]);
                    // The whole digest is the key, so its length must be a key size the named
                    // cipher accepts.
                    cipher.init(indexes[constants[3]], new SecretKeySpec(keyBytes, pool[constants[32]]));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 3: {
                    Cipher cipher = Cipher.getInstance(pool[constants[34]]);
                    cipher.init(indexes[constants[3]], new SecretKeySpec(keyBytes, pool[constants[35]]));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 4: // Bit shifts of each byte
                    decrypted = new byte[encryptedData.length];
                    for (int i = indexes[constants[1]]; i < encryptedData.length; i++) {
                        int rotated = (encryptedData[i] & indexes[constants[7]]);
                        // Combines a right shift and a left shift of the masked byte, then masks
                        // again so only the bits within indexes[constants[7]] survive.
                        rotated = ((rotated >>> indexes[constants[4]]) | (rotated << indexes[constants[2]])) & indexes[constants[7]];
                        decrypted[i] = (byte) rotated;
                    }
                    break;

                case 5: // XOR with a fixed value and the key digest
                    decrypted = new byte[encryptedData.length];
                    for (int i = indexes[constants[1]]; i < encryptedData.length; i++) {
                        decrypted[i] = (byte) (encryptedData[i] ^ indexes[constants[8]] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;

                default: // Multi-layer XOR
                    decrypted = encryptedData.clone();
                    // Runs indexes[constants[3]] + 1 passes, counting i down to 0; each pass XORs
                    // every byte with the digest offset by i.
                    for (int i = indexes[constants[3]]; i >= 0; i--) {
                        for (int j = indexes[constants[1]]; j < decrypted.length; j++) {
                            decrypted[j] ^= keyBytes[(j + i) % keyBytes.length];
                        }
                    }
                    break;
            }

            // The result is built with the charset named by pool[constants[54]].
            return new String(decrypted, pool[constants[54]]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same scheme as decode but uses literal strings and constants instead of pool and
     * indexes lookups, because it runs while pool is still being filled.
     */
    private static String decodePoolString(String encrypted, String password) {
        try {

            // Values without the separator are returned unchanged
            if (!encrypted.contains("")) {
                return encrypted;
            }

            String[] parts = encrypted.split("");

            // constants[1] is 0 and constants[0] is 1, so part 0 is the algorithm number and part
            // 1 the payload; extra parts are ignored and a missing one throws, giving null.
            int algorithm = Integer.parseInt(parts[constants[1]]);
            byte[] encryptedData = Base64.getDecoder().decode(parts[constants[0]]);

            byte[] keyBytes = MessageDigest.getInstance("").digest(password.getBytes(""));

            byte[] decrypted;

            switch (algorithm) {
                case 0: // XOR with the key digest
                    decrypted = new byte[encryptedData.length];
                    for (int i = constants[1]; i < encryptedData.length; i++) {
                        decrypted[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
                    }

                    // Additional transformation
                    byte[] temp = new byte[decrypted.length];
                    for (int i = constants[1]; i < decrypted.length; i++) {
                        // With an offset of 1 this is a reversal: for length 3, temp[0] =
                        // decrypted[2], temp[1] = decrypted[1] and temp[2] = decrypted[0].
                        temp[i] = decrypted[decrypted.length - constants[0] - i];
                    }
                    decrypted = temp;
                    break;

                case 1: { // DES keyed with a prefix of the key digest
                    // DES keys are 8 bytes (constants[8]), so only the first 8 digest bytes are
                    // used.
                    byte[] keyPrefix = new byte[constants[8]];
                    System.arraycopy(keyBytes, constants[1], keyPrefix, constants[1], constants[8]);

                    Cipher cipher = Cipher.getInstance("");
                    // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
                    cipher.init(constants[3], new SecretKeySpec(keyPrefix, "DES"));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[3], new SecretKeySpec(keyBytes, ""));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[3], new SecretKeySpec(keyBytes, "AES"));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }

                case 4: // Bit rotation of each byte
                    decrypted = new byte[encryptedData.length];
                    for (int i = constants[1]; i < encryptedData.length; i++) {
                        // Masks to 0 to 255, then rotates right by 3 within 8 bits (>>> 3 combined
                        // with << 5 and the mask); for example 0x01 becomes 0x20 and 0x08 becomes
                        // 0x01.
                        int rotated = (encryptedData[i] & constants[83]);
                        rotated = ((rotated >>> constants[4]) | (rotated << constants[2])) & constants[83];
                        decrypted[i] = (byte) rotated;
                    }
                    break;

                case 5: // XOR with a fixed value and the key digest
                    decrypted = new byte[encryptedData.length];
                    for (int i = constants[1]; i < encryptedData.length; i++) {
                        // constants[61] is -1, so this XOR flips every bit; byte 0x0F with a key
                        // byte of 0x00 becomes 0xF0.
                        decrypted[i] = (byte) (encryptedData[i] ^ constants[61] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;

                default: // Multi-layer XOR
                    decrypted = encryptedData.clone();
                    // constants[3] is 2, so there are three passes (i = 2, 1, 0), and byte j is
                    // XORed with the digest bytes at j + 2, j + 1 and j, each taken modulo the
                    // digest length.
                    for (int i = constants[3]; i >= 0; i--) {
                        for (int j = constants[1]; j < decrypted.length; j++) {
                            decrypted[j] ^= keyBytes[(j + i) % keyBytes.length];
                        }
                    }
                    break;
            }

            return new String(decrypted, "");
        } catch (Exception e) {
            return null;
        }
    }
}
