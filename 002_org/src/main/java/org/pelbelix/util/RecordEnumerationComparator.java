/*
 * Orders RecordEntry objects by their keys, using the comparator held by a RecordEnumerationImpl,
 * and maps each raw comparison result to one of three fixed codes. The static initializer fills
 * three shared tables in order: integer constants first, then strings produced by decode, then the
 * return codes built from the constants and the string lengths. compare only reads these tables,
 * so it depends on all three initializer steps having finished. Small helpers such as zeroFlag and
 * equalsFlag turn integer tests into booleans that go through the constants table.
 */
package org.pelbelix.util;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class RecordEnumerationComparator
implements Comparator
{
    /**
     * Shared lookup table of small integers, filled by initConstants. Each index used elsewhere
     * (for example 0 for index 1, 1 for index 8 and 2 for index 9) resolves through this array, so
     * changing a value here changes every use at once.
     */
    private static int[] constants;
    /**
     * Holds ten strings from decode. Only their lengths are read, and initCodes reads them to
     * build the return codes.
     */
    private static String[] strings;
    /**
     * Supplies the key comparator that compare delegates to.
     */
    final RecordEnumerationImpl recordEnum;
    /**
     * Holds three return values for compare: slot 0 for equal keys, slot 1 for a raw result
     * matching itself, and slot 2 otherwise. Built once in initCodes.
     */
    private static int[] codes;
    
    RecordEnumerationComparator(RecordEnumerationImpl recordEnum) {
        this.recordEnum = recordEnum;
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        // The casts throw ClassCastException for arguments that are not RecordEntry, and only the
        // key fields are compared.
        int result = recordEnum.comparator.compare(((RecordEntry) arg0).key, ((RecordEntry) arg1).key);
        // zeroFlag is true only when the result is 0, so equal keys return the code in slot 0.
        if (isNonZero(zeroFlag(result) ? 1 : 0)) {
            return RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[1]];
        }
        else if (isNonZero(equalsFlag(result, RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[8]]) ? 1 : 0)) {
            return RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[8]];
        }
        else {
            return RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[9]];
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean equalsFlag(final int n, final int n2) {
        // Maps a true equality test to constants[8]=1 and a false one to constants[1]=0, then
        // checks the value against 0. The result is simply n == n2.
        return (isEqual(n, n2) ? RecordEnumerationComparator.constants[8] : RecordEnumerationComparator.constants[1]) != RecordEnumerationComparator.constants[1];
    }
    
    private static boolean zeroFlag(final int n) {
        // Uses the same 1/0 mapping as equalsFlag, so the result is true only when n is 0.
        return (isZero(n) ? RecordEnumerationComparator.constants[8] : RecordEnumerationComparator.constants[1]) != RecordEnumerationComparator.constants[1];
    }
    
    // Decodes an encoded string with a key derived from the second argument; returns null on any failure.
    private static String decode(final String s, final String s2) {
        // Any exception from parsing, Base64, digest, cipher or charset lookup is caught below, so
        // callers get null instead of an exception.
        try {
            if (isZero(s.contains("") ? 1 : 0)) {
                return s;
            }
            final String[] split = s.split("");
            // The first split piece picks the scheme, and the second piece holds the Base64
            // payload.
            final int int1 = Integer.parseInt(split[RecordEnumerationComparator.constants[1]]);
            final byte[] decode = Base64.getDecoder().decode(split[RecordEnumerationComparator.constants[8]]);
            // The digest of the key string is the key material for every scheme, used either as an
            // XOR pad or as a cipher key.
            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(""));
            byte[] array = null;
            switch (int1) {
                default: {
                    array = decode.clone();
                    // Runs three passes with i = 2, 1, 0. Each pass XORs byte j with the digest
                    // byte at (j + i) mod the digest length, so each byte takes three pad bytes.
                    for (int i = RecordEnumerationComparator.constants[9]; isNonNegative(i); --i) {
                        for (int j = RecordEnumerationComparator.constants[1]; isLess(j, array.length); ++j) {
                            final byte[] array2 = array;
                            final int n = j;
                            array2[n] ^= digest[(j + i) % digest.length];
                        }
                    }
                    break;
                }
                case 0: {
                    byte[] array3 = new byte[decode.length];
                    for (int k = RecordEnumerationComparator.constants[1]; isLess(k, decode.length); ++k) {
                        array3[k] = (byte)(decode[k] ^ digest[k % digest.length]);
                    }
                    // Reverses the XOR result. With length 4, index 0 takes array3[3] and index 3
                    // takes array3[0].
                    array = new byte[array3.length];
                    for (int l = RecordEnumerationComparator.constants[1]; isLess(l, array3.length); ++l) {
                        array[l] = array3[array3.length - RecordEnumerationComparator.constants[8] - l];
                    }
                    break;
                }
                case 1: {
                    // DES takes only the first constants[16]=8 digest bytes as its key.
                    final byte[] array4 = new byte[RecordEnumerationComparator.constants[16]];
                    System.arraycopy(digest, RecordEnumerationComparator.constants[1], array4, RecordEnumerationComparator.constants[1], RecordEnumerationComparator.constants[16]);
                    final Cipher instance = Cipher.getInstance("");
                    // constants[9]=2 equals Cipher.DECRYPT_MODE, and cases 2 and 3 use the same
                    // mode.
                    instance.init(RecordEnumerationComparator.constants[9], new SecretKeySpec(array4, "DES"));
                    array = instance.doFinal(decode);
                    break;
                }
                case 2: {
                    final Cipher instance2 = Cipher.getInstance("");
                    instance2.init(RecordEnumerationComparator.constants[9], new SecretKeySpec(digest, ""));
                    array = instance2.doFinal(decode);
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance("");
                    instance3.init(RecordEnumerationComparator.constants[9], new SecretKeySpec(digest, "AES"));
                    array = instance3.doFinal(decode);
                    break;
                }
                case 4: {
                    array = new byte[decode.length];
                    for (int n2 = RecordEnumerationComparator.constants[1]; isLess(n2, decode.length); ++n2) {
                        // Masks with 255 so the shifts act on an unsigned 0 to 255 value.
                        final int n3 = decode[n2] & RecordEnumerationComparator.constants[19];
                        // Rotates the 8 bits right by 3 (shift right 3, shift left 5). For
                        // example, byte 1 becomes (0 | 32) & 255 = 32.
                        array[n2] = (byte)((n3 >>> RecordEnumerationComparator.constants[0] | n3 << RecordEnumerationComparator.constants[13]) & RecordEnumerationComparator.constants[19]);
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    for (int n4 = RecordEnumerationComparator.constants[1]; isLess(n4, decode.length); ++n4) {
                        // XOR with constants[20]=-1 flips every bit before the digest pad is
                        // applied.
                        array[n4] = (byte)(decode[n4] ^ RecordEnumerationComparator.constants[20] ^ digest[n4 % digest.length]);
                    }
                    break;
                }
            }
            return new String(array, "");
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    private static void initCodes() {
        // Creates constants[0]=3 slots, one for each outcome of compare.
        RecordEnumerationComparator.codes = new int[RecordEnumerationComparator.constants[0]];
        // Slot 0 combines table constants with the lengths of strings 0 to 7 through add,
        // subtract, XOR, shift, AND and negation. Its value depends on what decode produced.
        RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[1]] = ((RecordEnumerationComparator.constants[2] + RecordEnumerationComparator.constants[3] - RecordEnumerationComparator.constants[4] + RecordEnumerationComparator.constants[5] ^ (RecordEnumerationComparator.constants[6] ^ RecordEnumerationComparator.constants[7]) << RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[1]].length()) << (RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[8]].length() << RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[9]].length()) & ((RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[0]].length() << RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[10]].length() ^ (RecordEnumerationComparator.constants[11] ^ RecordEnumerationComparator.constants[12])) << (RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[13]].length() << RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[14]].length()) ^ -RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[15]].length()));
        RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[8]] = RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[16]].length();
        // Negated, so a non-empty string 9 gives a negative code.
        RecordEnumerationComparator.codes[RecordEnumerationComparator.constants[9]] = -RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[17]].length();
    }
    
    private static void initConstants() {
        RecordEnumerationComparator.constants = new int[21];
        RecordEnumerationComparator.constants[0] = 3;
        RecordEnumerationComparator.constants[1] = 0;
        RecordEnumerationComparator.constants[2] = 41;
        RecordEnumerationComparator.constants[3] = 166;
        RecordEnumerationComparator.constants[4] = 68;
        RecordEnumerationComparator.constants[5] = 34;
        RecordEnumerationComparator.constants[6] = 45;
        RecordEnumerationComparator.constants[7] = 124;
        RecordEnumerationComparator.constants[8] = 1;
        RecordEnumerationComparator.constants[9] = 2;
        RecordEnumerationComparator.constants[10] = 4;
        RecordEnumerationComparator.constants[11] = 84;
        RecordEnumerationComparator.constants[12] = 67;
        RecordEnumerationComparator.constants[13] = 5;
        RecordEnumerationComparator.constants[14] = 6;
        RecordEnumerationComparator.constants[15] = 7;
        RecordEnumerationComparator.constants[16] = 8;
        RecordEnumerationComparator.constants[17] = 9;
        RecordEnumerationComparator.constants[18] = 10;
        RecordEnumerationComparator.constants[19] = 255;
        RecordEnumerationComparator.constants[20] = -1;
    }
    
    private static void initStrings() {
        // Creates constants[18]=10 slots, and every index 0 to 9 is assigned below.
        RecordEnumerationComparator.strings = new String[RecordEnumerationComparator.constants[18]];
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[1]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[8]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[9]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[0]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[10]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[13]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[14]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[15]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[16]] = decode("", "");
        RecordEnumerationComparator.strings[RecordEnumerationComparator.constants[17]] = decode("", "");
    }
    
    static {
        // This order is required. Strings and codes index through constants, and codes reads
        // string lengths, so running either later step first would fail on a null table.
        initConstants();
        initStrings();
        initCodes();
    }
}
