/*
 * Holds one ready-made string built from numbers, booleans, objects or pairs of values, and
 * returns it from toString. The static initializer fills four tables in a fixed order: numeric
 * constants, then strings produced by decryptString, then indices and parameters derived from
 * both, then two separators produced by decodeString. Each table reads the ones built before it,
 * so the order of those calls cannot change. Both decoding methods split an input into a numeric
 * mode and a Base64 payload, hash a key text, and undo the payload by XOR, reversal, byte shifting
 * or a Cipher; any exception yields null.
 */
package org.pelbelix.log;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoggerDataWrapper {
    
  	/**
  	 * Text returned by toString; every constructor sets it through String.valueOf, so it is never
  	 * null.
  	 */
  	private String value;

    /**
     * Table of 86 ints filled by Constant; every other table is sized or indexed through it, and
     * some entries go straight into arithmetic instead.
     */
    private static int[] constants;

    /**
     * Indices and numeric parameters for decodeString and the constructors; each role is known
     * only from use: a loop start and split index, a key length, a Cipher opmode, a byte mask, two
     * shift amounts and an XOR term.
     */
    private static int[] decodeIndices;

    /**
     * Holds the two separators that the two-argument constructors place between their values;
     * DecodeId fills it.
     */
    private static String[] decodeTable;
	
    /**
     * Entries produced by decryptString; decodeString reads them as separators, algorithm and
     * charset names, and DecodedId reads only their lengths as numbers.
     */
    private static String[] strings;

    // Builds the lookup tables in order: numeric constants, encoded strings, indices, decoded separators.
    static {
        // Constant has to run first because every later step indexes through constants.
        Constant();
        // StringId can run with only constants in place because decryptString reads no other
        // table.
        StringId();
        // DecodedId calls length() on strings entries, so it has to follow StringId; a null entry
        // there throws, and class initialization fails.
        DecodedId();
        // DecodeId indexes through decodeIndices and decodes strings entries, so it comes last.
        DecodeId();
    }

    private static boolean isEqual(int var0, int var1) {
        return var0 == var1;
    }

    private static boolean isNonZero(int var0) {
        return var0 != 0;
    }

    /**
     * Gives the low bit of constants[0] when n is zero and of constants[1] otherwise; constants[0]
     * is the length of one space, so isZeroFlag(0) is true.
     */
    private static boolean isZeroFlag(final int n) {
        int n2;
        if (isZero(n)) {
            n2 = constants[0];
            "".length();
            if (-(0x4b ^ 0x56 ^ (0x3d ^ 0x24)) > 0) {
                return (((0xdc ^ 0xa7) << " ".length() ^ 123 + 189 - 258 + 145)
                        & ((0x6d ^ 0x64) << "   ".length() ^ (0x4b ^ 0x32) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0x0;
    }

  	/**
  	 * Returns the text fixed at construction; for new LoggerDataWrapper(5L) that is "5".
  	 */
  	@Override
		public String toString() {
			return value;
		}

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(int var0) {
        return var0 == 0;
    }

    /**
     * Sizes the table by decodeIndices[constants[2]] and decodes two strings entries, each using
     * another entry as its key text; the constructors read exactly these two slots, so a null
     * result from decodeString later appears as "null" between the values.
     */
    private static void DecodeId() {
        decodeTable = new String[decodeIndices[constants[2]]];
        decodeTable[decodeIndices[constants[1]]] = decodeString(strings[constants[1]], strings[constants[0]]);
        decodeTable[decodeIndices[constants[0]]] = decodeString(strings[constants[2]], strings[constants[3]]);
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Holds eight entries, one per constants[0] to constants[7] slot, matching constants[8], which
     * is 1 << 3; each is computed from constants and from the lengths of strings entries.
     */
    private static void DecodedId() {
        decodeIndices = new int[constants[8]];
        decodeIndices[constants[1]] = ((constants[68] ^ constants[69]) << strings[constants[57]].length() & ((constants[70] ^ constants[71]) << strings[constants[72]].length() ^ constants[33]));
        decodeIndices[constants[0]] = strings[constants[73]].length();
        decodeIndices[constants[2]] = strings[constants[74]].length() << strings[constants[75]].length();
        decodeIndices[constants[3]] = strings[constants[76]].length() << strings[constants[77]].length();
        decodeIndices[constants[4]] = constants[78] + constants[79] - constants[80] + constants[81];
        decodeIndices[constants[5]] = strings[constants[82]].length();
        decodeIndices[constants[6]] = (constants[38] ^ constants[32]);
        decodeIndices[constants[7]] = -strings[constants[83]].length();
    }

    /**
     * Joins the decimal forms of both longs with the separator in slot
     * decodeIndices[constants[1]]; for 3 and 4 the value is "3", then the separator, then "4".
     */
    public LoggerDataWrapper(long first, long second) {
        this.value = String.valueOf(new StringBuilder()
                .append(String.valueOf(first))
                .append(decodeTable[decodeIndices[constants[1]]])
                .append(String.valueOf(second)));
    }

    /**
     * String.valueOf gives "null" for a null object instead of throwing, so value stays non-null.
     */
    public LoggerDataWrapper(Object object) {
        this.value = String.valueOf(object);
    }

    /**
     * Stores "true" or "false".
     */
    public LoggerDataWrapper(boolean flag) {
        this.value = String.valueOf(flag);
    }

    /**
     * Uses the other separator slot, decodeIndices[constants[0]]; a null left or right is appended
     * as "null" by StringBuilder.
     */
    public LoggerDataWrapper(final String left, final String right) {
        this.value = String.valueOf(new StringBuilder()
                .append(left)
                .append(decodeTable[decodeIndices[constants[0]]])
                .append(right));
    }

    /**
     * Stores the decimal form, including a leading minus sign for negatives.
     */
    public LoggerDataWrapper(final long n) {
        this.value = String.valueOf(n);
    }

    /**
     * Sizes the table by constants[84] and fills each slot by decryptString; the slot indices come
     * from constants and are not in numeric order.
     */
    private static void StringId() {
        (strings = new String[constants[84]])[constants[1]] = decryptString("", "");
        strings[constants[0]] = decryptString("", "");
        strings[constants[2]] = decryptString("", "");
        strings[constants[3]] = decryptString("", "");
        strings[constants[4]] = decryptString("", "");
        strings[constants[5]] = decryptString("", "");
        strings[constants[6]] = decryptString("", "");
        strings[constants[7]] = decryptString("", "");
        strings[constants[8]] = decryptString("", "");
        strings[constants[9]] = decryptString("", "");
        strings[constants[10]] = decryptString("", "");
        strings[constants[11]] = decryptString("", "");
        strings[constants[12]] = decryptString("", "");
        strings[constants[13]] = decryptString("", "");
        strings[constants[14]] = decryptString("", "");
        strings[constants[15]] = decryptString("", "");
        strings[constants[16]] = decryptString("", "");
        strings[constants[17]] = decryptString("", "");
        strings[constants[18]] = decryptString("", "");
        strings[constants[19]] = decryptString("", "");
        strings[constants[20]] = decryptString("", "");
        strings[constants[21]] = decryptString("", "");
        strings[constants[22]] = decryptString("", "");
        strings[constants[23]] = decryptString("", "");
        strings[constants[24]] = decryptString("", "");
        strings[constants[25]] = decryptString("", "");
        strings[constants[26]] = decryptString("", "");
        strings[constants[27]] = decryptString("", "");
        strings[constants[28]] = decryptString("", "");
        strings[constants[29]] = decryptString("", "");
        strings[constants[30]] = decryptString("", "");
        strings[constants[31]] = decryptString("", "");
        strings[constants[32]] = decryptString("", "");
        // constants[33] is skipped as a slot here, as are constants[52] to [55], [62], [63], [68]
        // to [71] and [78] to [81]; those values enter arithmetic directly elsewhere.
        strings[constants[34]] = decryptString("", "");
        strings[constants[35]] = decryptString("", "");
        strings[constants[36]] = decryptString("", "");
        strings[constants[37]] = decryptString("", "");
        strings[constants[38]] = decryptString("", "");
        strings[constants[39]] = decryptString("", "");
        strings[constants[40]] = decryptString("", "");
        strings[constants[41]] = decryptString("", "");
        strings[constants[42]] = decryptString("", "");
        strings[constants[43]] = decryptString("", "");
        strings[constants[44]] = decryptString("", "");
        strings[constants[45]] = decryptString("", "");
        strings[constants[46]] = decryptString("", "");
        strings[constants[47]] = decryptString("", "");
        strings[constants[48]] = decryptString("", "");
        strings[constants[49]] = decryptString("", "");
        strings[constants[50]] = decryptString("", "");
        strings[constants[51]] = decryptString("", "");
        // These slots are filled out of index order; a slot that decodeString or DecodedId reads
        // must be filled somewhere in this method before those run.
        strings[constants[58]] = decryptString("", "");
        strings[constants[59]] = decryptString("", "");
        strings[constants[60]] = decryptString("", "");
        strings[constants[61]] = decryptString("", "");
        strings[constants[56]] = decryptString("", "");
        strings[constants[64]] = decryptString("", "");
        strings[constants[65]] = decryptString("", "");
        strings[constants[66]] = decryptString("", "");
        strings[constants[67]] = decryptString("", "");
        strings[constants[57]] = decryptString("", "");
        strings[constants[72]] = decryptString("", "");
        strings[constants[73]] = decryptString("", "");
        strings[constants[74]] = decryptString("", "");
        strings[constants[75]] = decryptString("", "");
        strings[constants[76]] = decryptString("", "");
        strings[constants[77]] = decryptString("", "");
        strings[constants[82]] = decryptString("", "");
        strings[constants[83]] = decryptString("", "");
    }

    // Decodes an entry of the form "<mode><separator><base64>" with a key derived from the given key text.
    private static String decodeString(final String s, final String key) {
        try {
            // The marker test is passed through isZeroFlag and isNonZero; an input without
            // strings[constants[4]] makes isZeroFlag(0) use constants[0], whose low bit is 1, so
            // such input is returned unchanged.
            if (isNonZero(isZeroFlag(s.contains(strings[constants[4]]) ? 1 : 0) ? 1 : 0)) {
                return s;
            }
            // Splits on strings[constants[5]]; fewer than two parts makes the index below throw,
            // which the catch turns into null.
            final String[] split = s.split(strings[constants[5]]);
            // A mode that is not an integer throws and yields null; a mode outside 0 to 5 falls to
            // the default branch.
            final int mode = Integer.parseInt(split[decodeIndices[constants[1]]]);
            final byte[] decode = Base64.getDecoder().decode(split[decodeIndices[constants[0]]]);
            // The key text is turned into bytes with the charset named by strings[constants[7]]
            // and hashed with the algorithm named by strings[constants[6]]; every branch draws its
            // key bytes from this digest.
            final byte[] digest = MessageDigest.getInstance(strings[constants[6]]).digest(key.getBytes(strings[constants[7]]));
            byte[] array = null;
            switch (mode) {
                case 0: {
                    final byte[] xored = new byte[decode.length];
                    int i = decodeIndices[constants[1]];
                    // isBelowFlag is true while i is below the length, so each payload byte is
                    // visited once.
                    while (isNonZero(isBelowFlag(i, decode.length) ? 1 : 0)) {
                        // XORs each byte with the digest byte at the same position, wrapping
                        // around the digest; a payload longer than the digest reuses its bytes
                        // from the start.
                        xored[i] = (byte)(decode[i] ^ digest[i % digest.length]);
                        ++i;
                        strings[constants[8]].length();
                        "".length();
                        if (isZero(strings[constants[9]].length() << (strings[constants[10]].length() << strings[constants[11]].length()))) {
                            return null;
                        }
                    }
                    array = new byte[xored.length];
                    i = decodeIndices[constants[1]];
                    while (isNonZero(isBelowFlag(i, xored.length) ? 1 : 0)) {
                        // Reads from the far end, offset by decodeIndices[constants[0]], so this
                        // pass reverses the XORed bytes when that offset is one.
                        array[i] = xored[xored.length - decodeIndices[constants[0]] - i];
                        ++i;
                        strings[constants[12]].length();
                        "".length();
                        if (isPositive(-strings[constants[13]].length())) {
                            return null;
                        }
                    }
                    strings[constants[14]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // Takes the first decodeIndices[constants[3]] digest bytes as the key; a
                    // digest shorter than that makes arraycopy throw, and the method returns null.
                    final byte[] keyBytes = new byte[decodeIndices[constants[3]]];
                    System.arraycopy(digest, decodeIndices[constants[1]], keyBytes, decodeIndices[constants[1]], decodeIndices[constants[3]]);
                    final Cipher instance = Cipher.getInstance(strings[constants[15]]);
                    // decodeIndices[constants[2]] is passed as the Cipher opmode, and the
                    // transformation and key algorithm are named by strings entries.
                    instance.init(decodeIndices[constants[2]], new SecretKeySpec(keyBytes, strings[constants[16]]));
                    array = instance.doFinal(decode);
                    strings[constants[17]].length();
                    "".length();
                    if (isZero(strings[constants[18]].length())) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher instance2 = Cipher.getInstance(strings[constants[19]]);
                    // Unlike mode 1, this branch uses the whole digest as the key, so the digest
                    // length has to suit the key algorithm named by strings[constants[20]].
                    instance2.init(decodeIndices[constants[2]], new SecretKeySpec(digest, strings[constants[20]]));
                    array = instance2.doFinal(decode);
                    strings[constants[21]].length();
                    "".length();
                    if (isEqual(strings[constants[22]].length() << strings[constants[23]].length(), -strings[constants[24]].length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance(strings[constants[25]]);
                    // Same scheme as mode 2 with its own transformation and key algorithm names
                    // from strings; a wrong key length or bad padding throws and yields null.
                    instance3.init(decodeIndices[constants[2]], new SecretKeySpec(digest, strings[constants[26]]));
                    array = instance3.doFinal(decode);
                    strings[constants[27]].length();
                    "".length();
                    if (isZero(strings[constants[28]].length())) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    array = new byte[decode.length];
                    int n = decodeIndices[constants[1]];
                    while (isNonZero(isBelowFlag(n, decode.length) ? 1 : 0)) {
                        // Masks the signed byte with decodeIndices[constants[4]] before shifting,
                        // so the sign extension of negative bytes does not enter the shifted
                        // result.
                        final int n2 = decode[n] & decodeIndices[constants[4]];
                        // Joins a right shift by decodeIndices[constants[5]] with a left shift by
                        // decodeIndices[constants[6]], then masks again to drop bits pushed past
                        // the mask.
                        array[n] = (byte)((n2 >>> decodeIndices[constants[5]] | n2 << decodeIndices[constants[6]]) & decodeIndices[constants[4]]);
                        ++n;
                        strings[constants[29]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                    strings[constants[30]].length();
                    "".length();
                    if (isAtLeast(strings[constants[31]].length()
                            & (strings[constants[32]].length() ^ constants[33]) & (strings[constants[34]].length()
                            << (strings[constants[35]].length() << strings[constants[36]].length())
                            & (strings[constants[37]].length()
                            << (strings[constants[38]].length() << strings[constants[39]].length()) ^ constants[33])
                            ^ constants[33]),
                            strings[constants[40]].length()
                            << (strings[constants[41]].length() << strings[constants[42]].length()))) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    int n3 = decodeIndices[constants[1]];
                    while (isNonZero(isBelowFlag(n3, decode.length) ? 1 : 0)) {
                        // Applies a fixed XOR term from decodeIndices[constants[7]] together with
                        // the cycling digest byte at each position.
                        array[n3] = (byte)(decode[n3] ^ decodeIndices[constants[7]] ^ digest[n3 % digest.length]);
                        ++n3;
                        strings[constants[43]].length();
                        "".length();
                        if (isNonNegative(-(constants[12] ^ constants[9]))) {
                            return null;
                        }
                    }
                    strings[constants[44]].length();
                    "".length();
                    if (isAtMost(strings[constants[45]].length() << (strings[constants[46]].length() << strings[constants[47]].length()), strings[constants[48]].length() << strings[constants[49]].length())) {
                        return null;
                    }
                    break;
                }
                default: {
                    // Works on a copy so the decoded payload is left unchanged.
                    array = decode.clone();
                    int j = decodeIndices[constants[2]];
                    // Counts j down from decodeIndices[constants[2]] while isNonNegativeFlag
                    // holds, so the passes run from that start down to j equal to zero.
                    while (isNonZero(isNonNegativeFlag(j) ? 1 : 0)) {
                        int k = decodeIndices[constants[1]];
                        while (isNonZero(isBelowFlag(k, array.length) ? 1 : 0)) {
                            // Each pass shifts the digest window by j; with j going 2, 1, 0, byte
                            // 0 is XORed with digest[2], digest[1] and digest[0] in turn.
                            array[k] ^= digest[(k + j) % digest.length];
                            ++k;
                            strings[constants[50]].length();
                            "".length();
                            if (isPositive(strings[constants[51]].length() << (constants[52] + constants[53] - constants[54] + constants[55] ^ (constants[56] ^ constants[57]) << (strings[constants[58]].length() << (strings[constants[59]].length() << strings[constants[60]].length()))) & (strings[constants[61]].length() << ((constants[62] ^ constants[63]) << strings[constants[56]].length() ^ (constants[12] ^ constants[62])) ^ -strings[constants[64]].length()))) {
                                return null;
                            }
                        }
                        --j;
                        strings[constants[65]].length();
                        "".length();
                        if (isNonNegative(-strings[constants[66]].length())) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // Turns the result into text with the charset named by strings[constants[67]]; an
            // unknown charset name throws and yields null.
            return new String(array, strings[constants[67]]);
        }
        catch (Exception ex) {
            // Every failure (bad Base64, a missing part, an unknown algorithm, a cipher error)
            // ends here, so callers receive null and no exception.
            return null;
        }
    }

    // Decodes one entry of the encoded string table; the numeric prefix selects the decoding scheme.
    private static String decryptString(String s, final String key) {
        try {
            if (isZero(s.contains("") ? 1 : 0)) {
                return s;
            }
            final String[] split = s.split("");
            // constants[1] and constants[0] pick the mode part and the payload part of the split
            // input.
            final int mode = Integer.parseInt(split[constants[1]]);
            final byte[] decode = Base64.getDecoder().decode(split[constants[0]]);
            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] array = null;
            switch (mode) {
                case 0: {
                    // Mode 0 works in two passes: XOR with the cycling digest, then reversal into
                    // a second array.
                    final byte[] xored = new byte[decode.length];
                    int i = constants[1];
                    while (isLessThan(i, decode.length)) {
                        xored[i] = (byte)(decode[i] ^ digest[i % digest.length]);
                        ++i;
                        "".length();
                        if (" ".length() << " ".length() != " ".length() << " ".length()) {
                            return null;
                        }
                    }
                    array = new byte[xored.length];
                    i = constants[1];
                    while (isLessThan(i, xored.length)) {
                        // constants[0] is the length of one space, so this reads xored[length - 1
                        // - i] and reverses the bytes; {a, b, c} becomes {c, b, a}.
                        array[i] = xored[xored.length - constants[0] - i];
                        ++i;
                        "".length();
                        if (" ".length() != " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() >= "   ".length()) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // constants[8] is 1 << 3, so eight digest bytes become the DES key; a digest
                    // shorter than eight bytes throws and yields null.
                    final byte[] keyBytes = new byte[constants[8]];
                    System.arraycopy(digest, constants[1], keyBytes, constants[1], constants[8]);
                    final Cipher instance = Cipher.getInstance("");
                    // constants[2] is 1 << 1, the value of Cipher.DECRYPT_MODE, so the payload is
                    // decrypted.
                    instance.init(constants[2], new SecretKeySpec(keyBytes, "DES"));
                    array = instance.doFinal(decode);
                    "".length();
                    if (-" ".length() > 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    // Passes the whole digest as the key, so its length has to fit the named key
                    // algorithm or init throws.
                    final Cipher instance2 = Cipher.getInstance("");
                    instance2.init(constants[2], new SecretKeySpec(digest, ""));
                    array = instance2.doFinal(decode);
                    "".length();
                    if (" ".length() << " ".length() > "   ".length()) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance("");
                    // Uses the whole digest as an AES key, which Cipher accepts only at 16, 24 or
                    // 32 bytes; any other digest length throws and yields null.
                    instance3.init(constants[2], new SecretKeySpec(digest, "AES"));
                    array = instance3.doFinal(decode);
                    "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    array = new byte[decode.length];
                    int n2 = constants[1];
                    while (isLessThan(n2, decode.length)) {
                        // constants[85] sums its literals to 255, so the masked value is the
                        // byte's eight bits without sign extension.
                        final int n3 = decode[n2] & constants[85];
                        // Joins a right shift by constants[3], the length of three spaces, with a
                        // left shift by constants[5], and the final mask keeps the result within
                        // one byte.
                        array[n2] = (byte)((n3 >>> constants[3] | n3 << constants[5]) & constants[85]);
                        ++n2;
                        "".length();
                        if ("   ".length() == 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    int n4 = constants[1];
                    while (isLessThan(n4, decode.length)) {
                        // constants[33] is minus one, so XOR with it flips every bit; payload byte
                        // 0x0F with digest byte 0x00 gives 0xF0.
                        array[n4] = (byte)(decode[n4] ^ constants[33] ^ digest[n4 % digest.length]);
                        ++n4;
                        "".length();
                        if ("   ".length() < " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return null;
                    }
                    break;
                }
                default: {
                    // Works on a copy so each pass can XOR the bytes in place.
                    array = (byte[])decode.clone();
                    int j = constants[2];
                    // j starts at constants[2], which is two, and runs down to zero, giving three
                    // passes over every byte.
                    while (isNonNegative(j)) {
                        int k = constants[1];
                        while (isLessThan(k, array.length)) {
                            // The digest index is shifted by j on each pass and wraps with the
                            // modulus, so each byte is XORed with three neighboring digest bytes.
                            array[k] ^= digest[(k + j) % digest.length];
                            ++k;
                            "".length();
                            if (-" ".length() >= 0) {
                                return null;
                            }
                        }
                        --j;
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // Turns the bytes into text with the charset named by the literal; a charset name that
            // cannot be resolved throws and yields null.
            return new String(array, "");
        }
        catch (Exception ex) {
            // Any failure returns null, and StringId stores that null in its slot without
            // checking.
            return null;
        }
    }

    /**
     * Returns the low bit of constants[0], which is one, while n is below n2, and the low bit of
     * constants[1] otherwise; the decode loops in decodeString use it as their loop test.
     */
    private static boolean isBelowFlag(final int n, final int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = constants[0];
            "".length();
            if (-" ".length() == " ".length()) {
                return ((0x20 ^ 0x27) << " ".length() & ~((0x7d ^ 0x7a) << " ".length()) & 1) != 0;
            }
        }
        else {
            n3 = constants[1];
        }
        return (n3 & 1) != 0x0;
    }

    /**
     * Returns the low bit of constants[0], which is one, for n at or above zero, and the low bit
     * of constants[1] for negative n; it controls the outer pass count in decodeString's default
     * branch.
     */
    private static boolean isNonNegativeFlag(final int n) {
        int n2;
        if (isNonNegative(n)) {
            n2 = constants[0];
            "".length();
            if (" ".length() << " ".length() < 0) {
                return ((0xfc ^ 0xbd) & ~(0xcd ^ 0x8c) & 1) != 0;
            }
        }
        else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0x0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Builds each entry from literals, XOR, shifts and lengths of strings of spaces, so all values
     * are fixed when the class loads; changing one entry moves every index and parameter derived
     * from it in the later tables.
     */
    private static void Constant() {
        (constants = new int[86])[0] = " ".length();
        constants[1] = (0xe1 ^ 0xae ^ (0x27 ^ 0x22) << (" ".length() << " ".length()))
                & ((0 ^ 0x61) << " ".length() ^ 113 + 149 - 148 + 39 ^ -" ".length());
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = 118 + 96 - 81 + 24 ^ (0x2a ^ 0x39) << "   ".length();
        constants[6] = "   ".length() << " ".length();
        constants[7] = 0x78 ^ 0x43 ^ (0x6b ^ 0x64) << (" ".length() << " ".length());
        constants[8] = " ".length() << "   ".length();
        constants[9] = 0x1b ^ 0x12;
        constants[10] = (0x85 ^ 0x9c ^ (0x37 ^ 0x30) << (" ".length() << " ".length())) << " ".length();
        constants[11] = 136 + 34 - 131 + 106 ^ (0x52 ^ 0x1f) << " ".length();
        constants[12] = "   ".length() << (" ".length() << " ".length());
        constants[13] = (0xa6 ^ 0x9f) << " ".length() ^ 105 + 17 - 39 + 44;
        constants[14] = (0x4c ^ 0x4b) << " ".length();
        constants[15] = 0xb ^ 4;
        constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[17] = 0x8d ^ 0x94 ^ " ".length() << "   ".length();
        constants[18] = (0x4f ^ 0x46) << " ".length();
        constants[19] = 122 + 90 - 143 + 82 ^ (0x24 ^ 5) << (" ".length() << " ".length());
        constants[20] = (0x53 ^ 0x56) << (" ".length() << " ".length());
        constants[21] = 0x64 ^ 0x71;
        constants[22] = (0xca ^ 0xc1) << " ".length();
        constants[23] = (0x2c ^ 0x15) << " ".length() ^ (0xf ^ 0x6a);
        constants[24] = "   ".length() << "   ".length();
        constants[25] = 0x1a ^ 0x2f ^ (0x32 ^ 0x39) << (" ".length() << " ".length());
        constants[26] = (0x3a ^ 0x37) << " ".length();
        constants[27] = 0x24 ^ 0x47 ^ (0x1d ^ 0x12) << "   ".length();
        constants[28] = (0x38 ^ 0x55 ^ (0x63 ^ 0x56) << " ".length()) << (" ".length() << " ".length());
        constants[29] = 0xba ^ 0xa7;
        constants[30] = (140 + 52 - 154 + 129 ^ (0x62 ^ 0x77) << "   ".length()) << " ".length();
        constants[31] = 0x7b ^ 0x64;
        constants[32] = " ".length() << (0x52 ^ 0x57);
        // Minus one, the XOR term that flips all bits in decryptString's mode 5 and a mask term in
        // DecodedId and decodeString.
        constants[33] = -" ".length();
        constants[34] = 0x3e ^ 0x1f;
        constants[35] = (0x40 ^ 0x51) << " ".length();
        constants[36] = (0x6b ^ 0x6e) << (" ".length() << " ".length()) ^ (0x3c ^ 0xb);
        constants[37] = (0x96 ^ 0x9f) << (" ".length() << " ".length());
        constants[38] = 0x83 ^ 0xa6;
        constants[39] = ((0x77 ^ 0x62) << "   ".length() ^ 163 + 180 - 245 + 89) << " ".length();
        constants[40] = 0xa5 ^ 0x82;
        constants[41] = (11 + 23 - -35 + 76 ^ (0x62 ^ 0x47) << (" ".length() << " ".length())) << "   ".length();
        constants[42] = 0x56 ^ 0x15 ^ (0xa9 ^ 0x9c) << " ".length();
        constants[43] = (0x5e ^ 0x4b) << " ".length();
        constants[44] = 0xb1 ^ 0x9a;
        constants[45] = (0xf ^ 4) << (" ".length() << " ".length());
        constants[46] = (0x1c ^ 0x59) << " ".length() ^ 104 + 68 - 91 + 86;
        constants[47] = ((0x61 ^ 0x6a) << " ".length() ^ " ".length()) << " ".length();
        constants[48] = 0x4c ^ 0x63;
        constants[49] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[50] = 0xb9 ^ 0x88;
        constants[51] = (0x74 ^ 0x6d) << " ".length();
        constants[52] = ((0x51 ^ 0x6c) << " ".length()) + (0xb2 ^ 0x81) - (0x25 ^ 0x68) + (0x51 ^ 0x6c);
        constants[53] = ((0x8d ^ 0xc2) << " ".length()) + ((0x26 ^ 0x69) << " ".length())
                - ((0x7e ^ 0x67) << "   ".length()) + (0xc ^ 0x3d);
        constants[54] = ~0x5c72 & 0x5d7f;
        constants[55] = " ".length() << ((4 ^ 9) << "   ".length() ^ (0x7f ^ 0x10));
        constants[56] = 0x8f ^ 0xb8;
        constants[57] = ((0x78 ^ 0x4b) << " ".length() ^ (0x40 ^ 0x29)) << (" ".length() << " ".length());
        constants[58] = 0x1a ^ 0x29;
        constants[59] = ((0x18 ^ 7) << (" ".length() << " ".length()) ^ (0xc6 ^ 0xb7)) << (" ".length() << " ".length());
        constants[60] = (0x2e ^ 0x3b) << "   ".length() ^ 68 + 69 - 69 + 89;
        constants[61] = (0x94 ^ 0x8f) << " ".length();
        constants[62] = 0x3f ^ 0x5e;
        constants[63] = ((0x44 ^ 0x4d) << " ".length() ^ (0x58 ^ 0x51)) << (" ".length() << " ".length());
        constants[64] = (0x7b ^ 0x7c) << "   ".length();
        constants[65] = 0x8e ^ 0xb7;
        constants[66] = ((0xac ^ 0xa1) << " ".length() ^ (0x78 ^ 0x7f)) << " ".length();
        constants[67] = (0x83 ^ 0x8c) << "   ".length() ^ (0xfd ^ 0xbe);
        constants[68] = (0x65 ^ 0x6c) << "   ".length();
        constants[69] = 0xf1 ^ 0xaa;
        constants[70] = (0x59 ^ 0x74) << (" ".length() << " ".length());
        constants[71] = 107 + 13 - -33 + 14;
        constants[72] = 0xfb ^ 0xc6;
        constants[73] = (61 + 5 - -67 + 2 ^ (0x16 ^ 5) << "   ".length()) << " ".length();
        constants[74] = (0x57 ^ 0x50) << (" ".length() << " ".length()) ^ (0x72 ^ 0x51);
        constants[75] = " ".length() << ("   ".length() << " ".length());
        constants[76] = 0xee ^ 0xbf ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[77] = ((0x2b ^ 6) & ~(0xae ^ 0x83) ^ (0xe0 ^ 0xc1)) << " ".length();
        constants[78] = 0xef ^ 0x86;
        constants[79] = (0x27 ^ 0x32) + (0xb9 ^ 0xbc) - -(0xfd ^ 0x88) + ((0x8b ^ 0x9c) << " ".length());
        constants[80] = (0x37 ^ 0x6e) << " ".length();
        constants[81] = ((0x57 ^ 0x4a) << " ".length()) + (0x32 ^ 0x79) - ("   ".length() << " ".length())
                + ("   ".length() << (" ".length() << " ".length()));
        constants[82] = 0xe3 ^ 0xa0;
        constants[83] = (0xbc ^ 0xad) << (" ".length() << " ".length());
        constants[84] = 0x33 ^ 0x76;
        // Used only by decryptString's mode 4 as its byte mask.
        constants[85] = 234 + 74 - 251 + 198;
    }
}
