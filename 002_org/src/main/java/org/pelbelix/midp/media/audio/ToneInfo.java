/*
 * Holds the four settings of one tone (frequency, length of time, sleep delay and volume) as plain
 * get and set properties, and renders them in toString as decoded labels alternating with values.
 * The labels, the default volume and most indexes used inside the class come from static tables
 * built once when the class loads: an int table, a string table filled by decryptSimple, a value
 * table derived from both, and four labels filled by decryptKeyed. The static initializer must
 * build these in that order, because each builder reads the tables filled before it. The small
 * predicate helpers supply the loop and branch tests of the two decoding methods.
 */
package org.pelbelix.midp.media.audio;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A mutable value holder with no validation: each setter stores its argument exactly as given,
 * including zero and negative numbers.
 */
public class ToneInfo {
	
    /**
     * Stored and returned unchanged; toString prints it after the first decoded label.
     */
    private int frequency;

    /**
     * Printed by toString after the second decoded label.
     */
    private int lengthOfTime;

    /**
     * Printed by toString after the third decoded label.
     */
    private int sleepDelay;

    /**
     * The only field the constructor sets; the other three start at Java's int default of zero.
     */
    private int volume;

    /**
     * Check if a number is non-negative.
     * 
     * @param a
     * @return true it is, otherwise false.
     */
    private static boolean isNonNegative(final int a) {
        return a >= 0;
    }

    /**
     * Check if a number is positive.
     * 
     * @param a
     * @return true it is, otherwise false.
     */
    private static boolean isPositive(final int a) {
        return a > 0;
    }

    /**
     * Check if a number is non-positive.
     * 
     * @param a
     * @return true it is, otherwise false.
     */
    private static boolean isNonPositive(final int a) {
        // Because it is defined as the negation of isPositive, this is true for zero and for every
        // negative number.
        return !isPositive(a);
    }

    /**
     * Check if a number is zero.
     * 
     * @param a
     * @return true it is, otherwise false.
     */
    private static boolean isZero(final int a) {
        return a == 0;
    }

    /**
     * Check if a number is non-zero.
     * 
     * @param a
     * @return true it is, otherwise false.
     */
    private static boolean isNonZero(final int a) {
        return !isZero(a);
    }

    /**
     * Check if a number is less than another.
     * 
     * @param a
     * @param b
     * @return true it is, otherwise false.
     */
    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    /**
     * Check if a number is at least equal to another.
     * 
     * @param a
     * @param b
     * @return true it is, otherwise false.
     */
    private static boolean isAtLeast(final int a, final int b) {
        // Negating isLessThan turns this into a >= test, so two equal numbers count as at least
        // each other.
        return !isLessThan(a, b);
    }

    /**
     * Check if a number is at most equal to another.
     * 
     * @param a
     * @param b
     * @return true it is, otherwise false.
     */
    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }

    /**
     * Check if a number differs from another.
     * 
     * @param a
     * @param b
     * @return true it is, otherwise false.
     */
    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    /**
     * Check if an object is not null.
     * 
     * @param o
     * @return true it is, otherwise false.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Returns the same value as isZero; the if/else only copies that test into a local before
     * returning it.
     */
    private static boolean zeroFlag(final int a) {
        boolean result;
        if (isZero(a)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Gives the same answer as isNonNegative. The default branch of both decoders uses it as the
     * loop test while counting down to zero inclusive.
     */
    private static boolean nonNegativeFlag(final int a) {
        boolean result;
        if (isNonNegative(a)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Gives the same answer as isLessThan; the decoders use it as the bound test for every byte
     * loop.
     */
    private static boolean lessThanFlag(final int a, final int b) {
        boolean result;
        if (isLessThan(a, b)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /* Decodes an encoded string with a digest of the key; the first split part selects the algorithm */
    private static String decryptKeyed(final String encrypted, final String key) {
        // Starts as null, so any exception caught below leaves null as the result, which
        // initDecodedStrings stores without checking.
        String result = null;
        try {
            // tag is true when the input does not contain the marker at
            // stringConstants[intConstants[1]]; the branch below then returns such input unchanged
            // instead of decoding it.
            final boolean tag = zeroFlag(encrypted.contains(stringConstants[intConstants[1]]) ? 1 : 0);
            if (isNonZero(tag ? 1 : 0)) {
                result = encrypted;
            } else {
                // String.split treats the separator from the string table as a regular expression.
                // A missing part throws ArrayIndexOutOfBoundsException and a non-numeric algorithm
                // part throws NumberFormatException, and the catch turns both into null.
                final String[] splitBuffer = encrypted.split(stringConstants[intConstants[0]]);
                final int alg = Integer.parseInt(splitBuffer[valueTable[intConstants[0]]]);
                final byte[] inBuffer = Base64.getDecoder().decode(splitBuffer[valueTable[intConstants[2]]]);
                // The key is never used as given: it is encoded with the charset named in the
                // string table and hashed with the digest algorithm named there, and every branch
                // below works from that digest.
                final MessageDigest digester = MessageDigest.getInstance(stringConstants[intConstants[2]]);
                final byte[] keyBytes = digester.digest(key.getBytes(stringConstants[intConstants[3]]));
                byte[] outBuffer = null;
                int iter;
                int iter2;
                // alg selects the transform; any number outside 0 to 5 falls through to the
                // default multi-pass XOR.
                switch (alg) {
                    case 0: {
                        // Two passes. The first XORs each byte with the digest, repeated
                        // cyclically. The second copies the bytes out in reverse, with an offset
                        // taken from the value table. decryptSimple uses the same arrangement with
                        // a plain offset of one.
                        final byte[] tmpBuffer = new byte[inBuffer.length];
                        iter = valueTable[intConstants[0]];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? 1 : 0)) {
                            // iter % keyBytes.length cycles the digest over a payload longer than
                            // itself. For example, with a 16-byte digest, payload byte 20 is XORed
                            // with digest byte 4.
                            tmpBuffer[iter] = (byte) (inBuffer[iter] ^ keyBytes[iter % keyBytes.length]);
                            iter++;
                            stringConstants[intConstants[4]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return null;
                            }
                        }
                        outBuffer = new byte[tmpBuffer.length];
                        iter2 = valueTable[intConstants[0]];
                        while (isNonZero(lessThanFlag(iter2, tmpBuffer.length) ? 1 : 0)) {
                            outBuffer[iter2] = tmpBuffer[tmpBuffer.length - valueTable[intConstants[2]] - iter2];
                            iter2++;
                            stringConstants[intConstants[5]].length();
                            "".length();
                            if (isNonPositive(stringConstants[intConstants[6]].length())) {
                                return null;
                            }
                        }
                        stringConstants[intConstants[7]].length();
                        "".length();
                        if (isNotEqual(stringConstants[intConstants[8]].length(), stringConstants[intConstants[9]].length())) {
                            return null;
                        }
                        break;
                    }
                    case 1: {
                        // Uses only a prefix of the digest, with its length taken from the value
                        // table; System.arraycopy throws if the digest is shorter, and the catch
                        // turns that into null.
                        final byte[] shortKeyBytes = new byte[valueTable[intConstants[6]]];
                        System.arraycopy(keyBytes, valueTable[intConstants[0]], shortKeyBytes, valueTable[intConstants[0]], valueTable[intConstants[6]]);
                        final Cipher cipher = Cipher.getInstance(stringConstants[intConstants[10]]);
                        // The mode passed to init also comes from the value table. decryptSimple
                        // passes 2 at the same point, which is the value of Cipher.DECRYPT_MODE.
                        cipher.init(valueTable[intConstants[3]], new SecretKeySpec(shortKeyBytes, stringConstants[intConstants[11]]));
                        // Any exception from doFinal, such as a padding or block-length error, is
                        // caught below and ends in a null result.
                        outBuffer = cipher.doFinal(inBuffer);
                        stringConstants[intConstants[12]].length();
                        "".length();
                        if (isAtMost(stringConstants[intConstants[13]].length(), stringConstants[intConstants[14]].length())) {
                            return null;
                        }
                        break;
                    }
                    case 2: {
                        // Unlike case 1, this uses the whole digest as the key. The transformation
                        // and the key algorithm are both named by string-table entries.
                        final Cipher cipher = Cipher.getInstance(stringConstants[intConstants[15]]);
                        cipher.init(valueTable[intConstants[3]], new SecretKeySpec(keyBytes, stringConstants[intConstants[16]]));
                        outBuffer = cipher.doFinal(inBuffer);
                        stringConstants[intConstants[17]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    }
                    case 3: {
                        // Also uses the whole digest as the key, with a different pair of
                        // string-table names for the transformation and the key algorithm.
                        final Cipher cipher = Cipher.getInstance(stringConstants[intConstants[18]]);
                        cipher.init(valueTable[intConstants[3]], new SecretKeySpec(keyBytes, stringConstants[intConstants[19]]));
                        outBuffer = cipher.doFinal(inBuffer);
                        stringConstants[intConstants[20]].length();
                        "".length();
                        if (isPositive(stringConstants[intConstants[21]].length() << stringConstants[intConstants[22]].length() & (stringConstants[intConstants[23]].length() << stringConstants[intConstants[24]].length() ^ -stringConstants[intConstants[25]].length()))) {
                            return null;
                        }
                        break;
                    }
                    case 4:
                        // This transform needs no key: each byte is masked, shifted both ways by
                        // value-table amounts, ORed together and masked again.
                        outBuffer = new byte[inBuffer.length];
                        iter = valueTable[intConstants[0]];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? 1 : 0)) {
                            // The mask is applied before shifting, so the shifts work on the
                            // masked int rather than on the sign-extended byte.
                            final int temp = inBuffer[iter] & valueTable[intConstants[7]];
                            outBuffer[iter] = (byte) ((temp >>> valueTable[intConstants[4]] | temp << valueTable[intConstants[8]]) & valueTable[intConstants[7]]);
                            iter++;
                            stringConstants[intConstants[26]].length();
                            "".length();
                            if (isNonZero((intConstants[27] + intConstants[28] - intConstants[29] + intConstants[30]
                                    ^ (intConstants[31] ^ intConstants[32]) << (intConstants[33] ^ intConstants[34]))
                                    << stringConstants[intConstants[35]].length() & ((intConstants[36] ^ intConstants[37]
                                    ^ (intConstants[5] ^ intConstants[38]) << stringConstants[intConstants[39]].length())
                                    << stringConstants[intConstants[40]].length() ^ -stringConstants[intConstants[41]].length()))) {
                                return null;
                            }
                        }
                        stringConstants[intConstants[42]].length();
                        "".length();
                        if (isNonZero((intConstants[10] ^ intConstants[3]) << stringConstants[intConstants[38]].length()
                                & ((intConstants[39] ^ intConstants[21]) << stringConstants[intConstants[43]].length() ^ intConstants[44]))) {
                            return null;
                        }
                        break;
                    case 5:
                        // XORs each byte with a value-table constant and with the cycling digest.
                        // Because XOR undoes itself, running the same step twice returns the
                        // original bytes.
                        outBuffer = new byte[inBuffer.length];
                        iter = valueTable[intConstants[0]];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? 1 : 0)) {
                            outBuffer[iter] = (byte) (inBuffer[iter] ^ valueTable[intConstants[9]] ^ keyBytes[iter % keyBytes.length]);
                            iter++;
                            stringConstants[intConstants[45]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return null;
                            }
                        }
                        stringConstants[intConstants[46]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    default:
                        // Works on a clone so inBuffer stays untouched. iter counts down from a
                        // value-table start to zero inclusive, and each pass XORs byte i with
                        // digest byte (i + iter) mod the digest length.
                        outBuffer = (byte[]) inBuffer.clone();
                        iter = valueTable[intConstants[3]];
                        while (isNonZero(nonNegativeFlag(iter) ? 1 : 0)) {
                            iter2 = valueTable[intConstants[0]];
                            while (isNonZero(lessThanFlag(iter2, outBuffer.length) ? 1 : 0)) {
                                outBuffer[iter2] ^= keyBytes[(iter2 + iter) % keyBytes.length];
                                iter2++;
                                stringConstants[intConstants[47]].length();
                                "".length();
                                if (isPositive(-stringConstants[intConstants[48]].length())) {
                                    return null;
                                }
                            }
                            iter--;
                            stringConstants[intConstants[49]].length();
                            "".length();
                            if (isAtLeast(stringConstants[intConstants[50]].length() << stringConstants[intConstants[51]].length(), stringConstants[intConstants[52]].length())) {
                                return null;
                            }
                        }
                        break;
                }
                // Turns the bytes back into text with a charset named in the string table; an
                // unknown charset name throws, and the catch returns null.
                result = new String(outBuffer, stringConstants[intConstants[53]]);
            }
        } catch (final Exception cantProceedException) {
            // Every failure inside the try yields null instead of propagating, whether it comes
            // from splitting, parsing, Base64, the digest, the cipher or the charset. A bad entry
            // therefore shows up later as a null string.
            result = null;
        }
        return result;
    }

    /* Same decoding scheme as decryptKeyed, used to build the string table itself */
    private static String decryptSimple(final String encrypted, final String key) {
        // Null by default for the same reason as in decryptKeyed: the catch leaves it unchanged.
        String result = null;
        try {
            // Uses the same pass-through-or-decode choice as decryptKeyed, but with inline
            // literals and intConstants entries. This method is what fills stringConstants, so the
            // string and value tables are still null while it runs.
            final boolean tag = zeroFlag(encrypted.contains("") ? intConstants[0] : intConstants[1]);
            if (isNonZero(tag ? intConstants[0] : intConstants[1])) {
                result = encrypted;
            } else {
                final String[] splitBuffer = encrypted.split("");
                // After the split, intConstants[1] indexes the algorithm number and
                // intConstants[0], which is 1, indexes the Base64 payload.
                final int alg = Integer.parseInt(splitBuffer[intConstants[1]]);
                final byte[] inBuffer = Base64.getDecoder().decode(splitBuffer[intConstants[0]]);
                // The digest replaces the raw key here too; an unknown algorithm or charset name
                // throws and ends in a null result.
                final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
                byte[] outBuffer = null;
                int iter;
                int iter2;
                switch (alg) {
                    case 0:
                        // XORs with the cycling digest, then reverses: outBuffer[i] takes
                        // tmpBuffer[length - 1 - i], so a 3-byte buffer in order 0, 1, 2 comes out
                        // as 2, 1, 0.
                        final byte[] tmpBuffer = new byte[inBuffer.length];
                        iter = intConstants[1];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? intConstants[0] : intConstants[1])) {
                            tmpBuffer[iter] = (byte) (inBuffer[iter] ^ keyBytes[iter % keyBytes.length]);
                            iter += intConstants[0];
                            "".length();
                            if (" ".length() << " ".length() < (((0x46 ^ 0x43) << " ".length() ^ (0xae ^ 0xa9))
                                    << " ".length() & (((0x52 ^ 0x15) << " ".length() ^ 91 + 65 - 146 + 121)
                                    << " ".length() ^ -" ".length()))) {
                                return null;
                            }
                        }
                        outBuffer = new byte[tmpBuffer.length];
                        iter2 = intConstants[1];
                        while (isNonZero(lessThanFlag(iter2, tmpBuffer.length) ? intConstants[0] : intConstants[1])) {
                            outBuffer[iter2] = tmpBuffer[tmpBuffer.length - intConstants[0] - iter2];
                            iter2 += intConstants[0];
                            "".length();
                            if (" ".length() << " ".length() >= "   ".length()) {
                                return null;
                            }
                        }
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
                            return null;
                        }
                        break;
                    case 1:
                        // intConstants[8] is 1 << 3, that is 8, the key length DES requires, so
                        // exactly eight digest bytes are copied, starting at offset
                        // intConstants[1].
                        final byte[] desKeyBytes = new byte[intConstants[8]];
                        System.arraycopy(keyBytes, intConstants[1], desKeyBytes, intConstants[1], intConstants[8]);
                        final Cipher desCipher = Cipher.getInstance("");
                        // intConstants[2] is 1 << 1, that is 2, the value of Cipher.DECRYPT_MODE.
                        desCipher.init(intConstants[2], new SecretKeySpec(desKeyBytes, "DES"));
                        outBuffer = desCipher.doFinal(inBuffer);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                        break;
                    case 2:
                        final Cipher digestKeyCipher = Cipher.getInstance("");
                        // Passes the full digest to SecretKeySpec; whether init accepts that
                        // length depends on the key algorithm named here, and a rejection ends in
                        // null.
                        digestKeyCipher.init(intConstants[2], new SecretKeySpec(keyBytes, ""));
                        outBuffer = digestKeyCipher.doFinal(inBuffer);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                        break;
                    case 3:
                        final Cipher aesCipher = Cipher.getInstance("");
                        // AES accepts keys of only 16, 24 or 32 bytes, so the full digest works
                        // only at one of those lengths; otherwise init throws InvalidKeyException
                        // and the result is null.
                        aesCipher.init(intConstants[2], new SecretKeySpec(keyBytes, "AES"));
                        outBuffer = aesCipher.doFinal(inBuffer);
                        "".length();
                        if ((0x8c ^ 0x89) == 0) {
                            return null;
                        }
                        break;
                    case 4:
                        // Takes no key. It shifts each masked byte right by intConstants[3], which
                        // is 3, and left by intConstants[5], ORs the two results and masks with
                        // intConstants[88].
                        outBuffer = new byte[inBuffer.length];
                        iter = intConstants[1];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? intConstants[0] : intConstants[1])) {
                            final int temp = inBuffer[iter] & intConstants[88];
                            outBuffer[iter] = (byte) (((temp >>> intConstants[3]) | temp << intConstants[5]) & intConstants[88]);
                            iter += intConstants[0];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) < ((0x78 ^ 0x4f
                                    ^ (0x40 ^ 0x5f) << " ".length()) << (" ".length() << " ".length()) & ((" ".length()
                                    << (0x8f ^ 0x8a) ^ (0x75 ^ 0x5c)) << (" ".length() << " ".length()) ^ -" ".length()))) {
                                return null;
                            }
                        }
                        "".length();
                        if (((0x70 ^ 0x67) & ~(0xbe ^ 0xa9)) < 0) {
                            return null;
                        }
                        break;
                    case 5:
                        outBuffer = new byte[inBuffer.length];
                        iter = intConstants[1];
                        while (isNonZero(lessThanFlag(iter, inBuffer.length) ? intConstants[0] : intConstants[1])) {
                            // intConstants[44] is -1, so XORing with it flips every bit before the
                            // digest XOR. For example, byte 0x0F with digest byte 0x00 becomes
                            // 0xF0.
                            outBuffer[iter] = (byte) (inBuffer[iter] ^ intConstants[44] ^ keyBytes[iter % keyBytes.length]);
                            iter += intConstants[0];
                            "".length();
                            if (-" ".length() != -" ".length()) {
                                return null;
                            }
                        }
                        "".length();
                        if (-"  ".length() >= 0) {
                            return null;
                        }
                        break;
                    default:
                        // intConstants[2] is 2, so passes run with iter at 2, 1 and 0. Over the
                        // three passes, byte i is XORed with digest bytes (i + 2), (i + 1) and i,
                        // each taken mod the digest length.
                        outBuffer = (byte[]) inBuffer.clone();
                        iter = intConstants[2];
                        while (isNonZero(nonNegativeFlag(iter) ? intConstants[0] : intConstants[1])) {
                            iter2 = intConstants[1];
                            while (isNonZero(lessThanFlag(iter2, outBuffer.length) ? intConstants[0] : intConstants[1])) {
                                outBuffer[iter2] ^= keyBytes[(iter2 + iter) % keyBytes.length];
                                iter2 += intConstants[0];
                                "".length();
                                if ((((5 ^ 0x4e) << " ".length() ^ 37 + 105 - 124 + 153)
                                        & (0x7a ^ 0x6f ^ (4 ^ 1) << "   ".length() ^ -" ".length())) != 0) {
                                    return null;
                                }
                            }
                            iter -= intConstants[0];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return null;
                            }
                        }
                        break;
                }
                // Decoding the bytes into text can throw for an unsupported charset name; the
                // catch maps that to null.
                result = new String(outBuffer, "");
            }
        } catch (final Exception cantProceedException) {
            // Any failure yields null. A null stored into stringConstants later fails wherever
            // .length() is called on that entry.
            result = null;
        }
        return result;
    }

    /**
     * Derived ints built by initValueTable from intConstants and from string-table lengths.
     * Entries are read only through intConstants indexes and supply split indexes, key and copy
     * lengths, the cipher mode, shift amounts, XOR constants, array sizes and the default volume.
     */
    private static int[] valueTable;

    /**
     * Holds the labels that toString interleaves with the field values; an entry is null when
     * decryptKeyed failed for it.
     */
    private static String[] decodedStrings;

    /**
     * The base table. Every other table and most indexes in the class are read through it, so it
     * must be filled before anything else runs.
     */
    private static int[] intConstants;

    /**
     * Decoded by decryptSimple; several entries are used only for their length, which feeds the
     * value table and the bit tests in decryptKeyed.
     */
    private static String[] stringConstants;

    static {
        // Order matters: each builder reads the tables filled before it. Running one earlier would
        // dereference a null array and fail class initialization with ExceptionInInitializerError.
        initIntConstants();
        // decryptSimple reads only intConstants, so the string table can be filled as soon as
        // intConstants exists.
        initStringConstants();
        // Needs both intConstants and the lengths of decoded string-table entries.
        initValueTable();
        // Runs last because decryptKeyed reads all three earlier tables.
        initDecodedStrings();
    }

    private static void initValueTable() {
        // The size comes from intConstants[10], and every index below is also an intConstants
        // lookup, so any changed index must stay below that size or class loading fails.
        ToneInfo.valueTable = new int[intConstants[10]];
        valueTable[intConstants[1]] = ((intConstants[26] ^ intConstants[19]) << (stringConstants[intConstants[54]].length() << stringConstants[intConstants[55]].length()) ^ (intConstants[33] ^ intConstants[56])) << (stringConstants[intConstants[57]].length() << stringConstants[intConstants[58]].length());
        valueTable[intConstants[0]] = (intConstants[59] ^ intConstants[60]) & (intConstants[61] ^ intConstants[62] ^ intConstants[44]);
        // This entry is just the length of a decoded string, so changing that string's text
        // changes this number and, with it, the split index decryptKeyed uses.
        valueTable[intConstants[2]] = stringConstants[intConstants[63]].length();
        valueTable[intConstants[3]] = stringConstants[intConstants[64]].length() << stringConstants[intConstants[65]].length();
        valueTable[intConstants[4]] = stringConstants[intConstants[66]].length();
        valueTable[intConstants[5]] = stringConstants[intConstants[67]].length() << (stringConstants[intConstants[68]].length() << stringConstants[intConstants[69]].length());
        valueTable[intConstants[6]] = stringConstants[intConstants[70]].length() << stringConstants[intConstants[71]].length();
        valueTable[intConstants[7]] = intConstants[72] + intConstants[73] - intConstants[74] + intConstants[75];
        valueTable[intConstants[8]] = intConstants[76] ^ intConstants[77] ^ (intConstants[78] ^ intConstants[79]) << stringConstants[intConstants[80]].length();
        valueTable[intConstants[9]] = -stringConstants[intConstants[81]].length();
    }

    private static void initDecodedStrings() {
        // Sized from the value table. Four slots are filled, one per label that toString reads.
        ToneInfo.decodedStrings = new String[valueTable[intConstants[5]]];
        // Each label is decoded with its own key from the string table. If decoding fails, null is
        // stored here, and toString later prints it as the text null.
        decodedStrings[valueTable[intConstants[0]]] = decryptKeyed(stringConstants[intConstants[28]], stringConstants[intConstants[82]]);
        decodedStrings[valueTable[intConstants[2]]] = decryptKeyed(stringConstants[intConstants[37]], stringConstants[intConstants[83]]);
        decodedStrings[valueTable[intConstants[3]]] = decryptKeyed(stringConstants[intConstants[84]], stringConstants[intConstants[85]]);
        decodedStrings[valueTable[intConstants[4]]] = decryptKeyed(stringConstants[intConstants[86]], stringConstants[intConstants[76]]);
    }

    private static void initIntConstants() {
        // The table holds 89 slots, indexes 0 to 88, and every one of them is assigned below in
        // index order.
        ToneInfo.intConstants = new int[89];
        // Entries built only from lengths of blank literals can be read directly: this one is 1,
        // and entries 2, 3, 4, 6 and 8 work out to 2, 3, 4, 6 and 8.
        intConstants[0] = " ".length();
        intConstants[1] = ((0xc5 ^ 0xaa) << " ".length() ^ 3 + 14 - -78 + 58)
                & (5 ^ 0x6a ^ (0x58 ^ 0x5d) << "   ".length() ^ -" ".length());
        intConstants[2] = " ".length() << " ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = " ".length() << (" ".length() << " ".length());
        intConstants[5] = 0x91 ^ 0xae ^ (0x4f ^ 0x52) << " ".length();
        intConstants[6] = "   ".length() << " ".length();
        intConstants[7] = (0x89 ^ 0x9c) << "   ".length() ^ 76 + 126 - 190 + 163;
        intConstants[8] = " ".length() << "   ".length();
        intConstants[9] = 0x11 ^ 0x18;
        intConstants[10] = (0x95 ^ 0x90) << " ".length();
        intConstants[11] = 0x18 ^ 0x77 ^ (0xaf ^ 0xb6) << (" ".length() << " ".length());
        intConstants[12] = "   ".length() << (" ".length() << " ".length());
        intConstants[13] = 0xd ^ 0;
        intConstants[14] = (0x29 ^ 0x2e) << " ".length();
        intConstants[15] = (0x38 ^ 0x2d) << "   ".length() ^ 68 + 76 - 26 + 49;
        // 1 << (1 << (1 << 1)) is 1 << 4, that is 16.
        intConstants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[17] = 0xd6 ^ 0x83 ^ (0x6b ^ 0x7a) << (" ".length() << " ".length());
        intConstants[18] = (0xa4 ^ 0xad) << " ".length();
        intConstants[19] = (0x34 ^ 0x39) << (" ".length() << (" ".length() << " ".length())) ^ 64 + 25 - -41 + 65;
        intConstants[20] = (0xae ^ 0xab) << (" ".length() << " ".length());
        intConstants[21] = 0x14 ^ 1;
        intConstants[22] = (0x15 ^ 0x5a ^ (0x63 ^ 0x72) << (" ".length() << " ".length())) << " ".length();
        intConstants[23] = 0x56 ^ 0x41;
        intConstants[24] = "   ".length() << "   ".length();
        intConstants[25] = 0xf0 ^ 0xb7 ^ (1 ^ 0x2e) << " ".length();
        intConstants[26] = (1 ^ 0xc) << " ".length();
        intConstants[27] = 0x39 ^ 0x60 ^ (0x63 ^ 0x7c) << " ".length();
        intConstants[28] = ((0x23 ^ 0x24) << " ".length() ^ (0x66 ^ 0x75)) << " ".length();
        intConstants[29] = 18 + 26 - -44 + 49;
        intConstants[30] = 20 + 103 - 52 + 82 + (0x82 ^ 0x8f) - (0xc5 ^ 0x9e) + ((0x85 ^ 0xae) << " ".length());
        intConstants[31] = (9 ^ 0x2c) << (" ".length() << " ".length());
        intConstants[32] = (" ".length() << (" ".length() << " ".length())) + ((0xe ^ 3) << " ".length()) - -(0x2e ^ 0xa)
                + (0x63 ^ 0x2c);
        intConstants[33] = ((0x54 ^ 0x6f) << " ".length()) + ((0x66 ^ 0x6d) << "   ".length())
                - ((0x42 ^ 0x51) << (" ".length() << " ".length())) + (0x79 ^ 0x68);
        intConstants[34] = ((4 ^ 0x41) << " ".length() ^ 17 + 26 - -105 + 45) << " ".length();
        intConstants[35] = 82 + 141 - 117 + 43 ^ (0x85 ^ 0xc2) << " ".length();
        intConstants[36] = 0x2b ^ 0x44;
        intConstants[37] = (79 + 114 - 167 + 161 ^ (0x9f ^ 0xb2) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        intConstants[38] = " ".length() << (0x7e ^ 0x7b);
        intConstants[39] = (0x84 ^ 0x83) << (" ".length() << " ".length());
        intConstants[40] = 0x21 ^ 0x3c;
        intConstants[41] = (0x7f ^ 0x64 ^ (0x80 ^ 0x85) << (" ".length() << " ".length())) << " ".length();
        intConstants[42] = 0x8c ^ 0x93;
        intConstants[43] = 0x39 ^ 0x74 ^ (0x7c ^ 0x67) << (" ".length() << " ".length());
        // -1, which decryptSimple's case 5 XORs with to invert every bit.
        intConstants[44] = -" ".length();
        intConstants[45] = (100 + 123 - 80 + 32 ^ (0x7a ^ 0x25) << " ".length()) << " ".length();
        intConstants[46] = (0x82 ^ 0x93) << "   ".length() ^ 117 + 101 - 75 + 28;
        intConstants[47] = ((0x9c ^ 0xb5) << (" ".length() << " ".length()) ^ 40 + 140 - 29 + 22)
                << (" ".length() << " ".length());
        intConstants[48] = (0x73 ^ 0x50) << " ".length() ^ (0xdd ^ 0xbe);
        intConstants[49] = (0x11 ^ 2) << " ".length();
        intConstants[50] = 117 + 6 - -9 + 45 ^ (0xef ^ 0xa4) << " ".length();
        intConstants[51] = ((0xa6 ^ 0xa1) << (" ".length() << " ".length()) ^ (0x6b ^ 0x72)) << "   ".length();
        intConstants[52] = 0xec ^ 0xbf ^ (0x78 ^ 0x45) << " ".length();
        intConstants[53] = (0xfc ^ 0xa7 ^ (0x10 ^ 0x37) << " ".length()) << " ".length();
        intConstants[54] = (0x1d ^ 0x1a) << (" ".length() << (" ".length() << " ".length())) ^ (8 ^ 0x53);
        intConstants[55] = ((0x78 ^ 0x25) << " ".length() ^ 34 + 63 - 96 + 176) << (" ".length() << " ".length());
        intConstants[56] = (0x57 ^ 0) << " ".length();
        intConstants[57] = 0xf6 ^ 0x8f ^ (0x7a ^ 0x6f) << (" ".length() << " ".length());
        intConstants[58] = ((0xba ^ 0xb5) << (" ".length() << " ".length()) ^ (0x10 ^ 0x3b)) << " ".length();
        intConstants[59] = 0xe0 ^ 0x9d;
        intConstants[60] = (0x47 ^ 0x74) << " ".length();
        intConstants[61] = 94 + 58 - 77 + 52;
        intConstants[62] = (0x41 ^ 0x58) << (" ".length() << " ".length());
        intConstants[63] = (0xaf ^ 0xaa) << (" ".length() << (" ".length() << " ".length())) ^ 91 + 35 - 28 + 29;
        intConstants[64] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[65] = 0x78 ^ 0x49;
        intConstants[66] = (113 + 52 - 104 + 82 ^ (0x6a ^ 0x21) << " ".length()) << " ".length();
        intConstants[67] = 0x96 ^ 0xa5;
        intConstants[68] = ((0xc9 ^ 0x8e) << " ".length() ^ 86 + 67 - 97 + 75) << (" ".length() << " ".length());
        intConstants[69] = (0x91 ^ 0x94) << "   ".length() ^ (0x6b ^ 0x76);
        intConstants[70] = (0x47 ^ 0x5c) << " ".length();
        intConstants[71] = (0x2d ^ 0x36) << (" ".length() << " ".length()) ^ (0x3e ^ 0x65);
        intConstants[72] = 0x1b ^ 0x30 ^ " ".length() << ("   ".length() << " ".length());
        intConstants[73] = 48 + 128 - 136 + 147;
        intConstants[74] = ((0x24 ^ 0x3d) << (" ".length() << " ".length()) ^ (0x8f ^ 0xba)) << " ".length();
        intConstants[75] = "   ".length() << ("   ".length() << " ".length()) ^ 89 + 63 - 23 + 58;
        intConstants[76] = 0x7b ^ 0x3a;
        intConstants[77] = (0x89 ^ 0xac) << " ".length();
        intConstants[78] = (0xea ^ 0xc1) << " ".length();
        intConstants[79] = 0xf2 ^ 0xa3;
        intConstants[80] = (0 ^ 7) << "   ".length();
        intConstants[81] = 0x55 ^ 0x6c;
        intConstants[82] = 0x47 ^ 0x7c;
        intConstants[83] = (0x51 ^ 0x7c) << (" ".length() << " ".length()) ^ 42 + 94 - 84 + 85;
        intConstants[84] = ((0x95 ^ 0x8e) << (" ".length() << " ".length()) ^ (0x2e ^ 0x5d)) << " ".length();
        intConstants[85] = 5 ^ 0x68 ^ (0xb0 ^ 0x99) << " ".length();
        intConstants[86] = " ".length() << ("   ".length() << " ".length());
        intConstants[87] = (0x91 ^ 0xb0) << " ".length();
        intConstants[88] = (0x2a ^ 0x7f) + (96 + 108 - 132 + 153) - (0x1d ^ 0x42) + ((0x99 ^ 0x9c) << "   ".length());
    }

    private static void initStringConstants() {
        // Sized by intConstants[87]. Only the slots named by the intConstants lookups below are
        // filled, not in index order, and any other slot stays null.
        ToneInfo.stringConstants = new String[intConstants[87]];
        // Every entry goes through decryptSimple, which returns null on any failure. Such a null
        // later surfaces as a NullPointerException wherever .length() is called on it, for example
        // in initValueTable.
        stringConstants[intConstants[1]] = decryptSimple("", "");
        stringConstants[intConstants[0]] = decryptSimple("", "");
        stringConstants[intConstants[2]] = decryptSimple("", "");
        stringConstants[intConstants[3]] = decryptSimple("", "");
        stringConstants[intConstants[4]] = decryptSimple("", "");
        stringConstants[intConstants[5]] = decryptSimple("", "");
        stringConstants[intConstants[6]] = decryptSimple("", "");
        stringConstants[intConstants[7]] = decryptSimple("", "");
        stringConstants[intConstants[8]] = decryptSimple("", "");
        stringConstants[intConstants[9]] = decryptSimple("", "");
        stringConstants[intConstants[10]] = decryptSimple("", "");
        stringConstants[intConstants[11]] = decryptSimple("", "");
        stringConstants[intConstants[12]] = decryptSimple("", "");
        stringConstants[intConstants[13]] = decryptSimple("", "");
        stringConstants[intConstants[14]] = decryptSimple("", "");
        stringConstants[intConstants[15]] = decryptSimple("", "");
        stringConstants[intConstants[16]] = decryptSimple("", "");
        stringConstants[intConstants[17]] = decryptSimple("", "");
        stringConstants[intConstants[18]] = decryptSimple("", "");
        stringConstants[intConstants[19]] = decryptSimple("", "");
        stringConstants[intConstants[20]] = decryptSimple("", "");
        stringConstants[intConstants[21]] = decryptSimple("", "");
        stringConstants[intConstants[22]] = decryptSimple("", "");
        stringConstants[intConstants[23]] = decryptSimple("", "");
        stringConstants[intConstants[24]] = decryptSimple("", "");
        stringConstants[intConstants[25]] = decryptSimple("", "");
        stringConstants[intConstants[26]] = decryptSimple("", "");
        stringConstants[intConstants[35]] = decryptSimple("", "");
        stringConstants[intConstants[39]] = decryptSimple("", "");
        stringConstants[intConstants[40]] = decryptSimple("", "");
        stringConstants[intConstants[41]] = decryptSimple("", "");
        stringConstants[intConstants[42]] = decryptSimple("", "");
        stringConstants[intConstants[38]] = decryptSimple("", "");
        stringConstants[intConstants[43]] = decryptSimple("", "");
        stringConstants[intConstants[45]] = decryptSimple("", "");
        stringConstants[intConstants[46]] = decryptSimple("", "");
        stringConstants[intConstants[47]] = decryptSimple("", "");
        stringConstants[intConstants[48]] = decryptSimple("", "");
        stringConstants[intConstants[49]] = decryptSimple("", "");
        stringConstants[intConstants[50]] = decryptSimple("", "");
        stringConstants[intConstants[51]] = decryptSimple("", "");
        stringConstants[intConstants[52]] = decryptSimple("", "");
        stringConstants[intConstants[53]] = decryptSimple("", "");
        stringConstants[intConstants[54]] = decryptSimple("", "");
        stringConstants[intConstants[55]] = decryptSimple("", "");
        stringConstants[intConstants[57]] = decryptSimple("", "");
        stringConstants[intConstants[58]] = decryptSimple("", "");
        stringConstants[intConstants[63]] = decryptSimple("", "");
        stringConstants[intConstants[64]] = decryptSimple("", "");
        stringConstants[intConstants[65]] = decryptSimple("", "");
        stringConstants[intConstants[66]] = decryptSimple("", "");
        stringConstants[intConstants[67]] = decryptSimple("", "");
        stringConstants[intConstants[68]] = decryptSimple("", "");
        stringConstants[intConstants[69]] = decryptSimple("", "");
        stringConstants[intConstants[70]] = decryptSimple("", "");
        stringConstants[intConstants[71]] = decryptSimple("", "");
        stringConstants[intConstants[80]] = decryptSimple("", "");
        stringConstants[intConstants[81]] = decryptSimple("", "");
        stringConstants[intConstants[28]] = decryptSimple("", "");
        stringConstants[intConstants[82]] = decryptSimple("", "");
        stringConstants[intConstants[37]] = decryptSimple("", "");
        stringConstants[intConstants[83]] = decryptSimple("", "");
        stringConstants[intConstants[84]] = decryptSimple("", "");
        stringConstants[intConstants[85]] = decryptSimple("", "");
        stringConstants[intConstants[86]] = decryptSimple("", "");
        stringConstants[intConstants[76]] = decryptSimple("", "");
    }

    /**
     * Only volume gets a starting value, read from the value table; frequency, length of time and
     * sleep delay stay zero until their setters run.
     */
    public ToneInfo() {
        setVolume(valueTable[intConstants[1]]);
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * No range check: any int, negative or zero, is stored as given.
     */
    public void setFrequency(final int newFrequency) {
        frequency = newFrequency;
    }

    public int getLengthOfTime() {
        return lengthOfTime;
    }

    /**
     * Stored with no range check, the same as the other setters.
     */
    public void setLengthOfTime(final int newLengthOfTime) {
        lengthOfTime = newLengthOfTime;
    }

    public int getSleepDelay() {
        return sleepDelay;
    }

    /**
     * Stored with no range check; nothing in this class uses it beyond the getter and toString.
     */
    public void setSleepDelay(final int newSleepDelay) {
        sleepDelay = newSleepDelay;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * The constructor also goes through this setter, so any check added here would apply to the
     * default volume as well.
     */
    public void setVolume(final int newVolume) {
        volume = newVolume;
    }

    @Override
    public String toString() {
        // Builds label, frequency, label, length of time, label, sleep delay, label, volume, in
        // that order. String concatenation turns a null label into the text null instead of
        // throwing.
        String result = "";
        // These label indexes are the same value-table slots that initDecodedStrings writes, so
        // the two places must change together.
        result += decodedStrings[valueTable[intConstants[0]]];
        result += getFrequency();
        result += decodedStrings[valueTable[intConstants[2]]];
        result += getLengthOfTime();
        result += decodedStrings[valueTable[intConstants[3]]];
        result += getSleepDelay();
        result += decodedStrings[valueTable[intConstants[4]]];
        result += getVolume();
        return result;
    }
}
