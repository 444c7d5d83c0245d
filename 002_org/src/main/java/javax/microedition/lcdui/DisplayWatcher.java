/*
 * A Runnable that inspects the display's current screen and refreshes matching gauges. For an
 * Alert it refreshes the indicator gauge. For a Form it walks the items from a stored start index
 * and refreshes each gauge it finds. In both cases a gauge is refreshed only if it is interactive
 * and its value equals a stored value. The static initializer fills three tables in a fixed order:
 * integer constants, then strings produced by decodeString, then field values computed from those
 * strings. The small boolean helpers wrap comparisons and null tests and turn each outcome into
 * the lowest bit of a chosen constant.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class DisplayWatcher implements Runnable
{
    /**
     * Display whose current screen run() examines; set once by the constructor and never
     * reassigned.
     */
    final Display display;
    /**
     * Twenty integers used throughout as array indices, shift amounts, cipher modes and bit masks;
     * every other static table is built from them, so they must be filled first.
     */
    private static int[]        constants10;
    /**
     * Two entries: slot 0 is the gauge value that triggers a refresh, slot 1 is the first Form
     * item index run() scans.
     */
    private static int[]        fieldValues;
    /**
     * Strings produced by decodeString; an entry is null when decoding threw, because decodeString
     * returns null on any exception.
     */
    private static String[]     stringTable;
    
    static {
        // Order matters: initStringTable indexes constants10, and initFieldValues reads string
        // lengths from stringTable, so swapping these calls would read unfilled arrays.
        initConstants10();
        initStringTable();
        initFieldValues();
    }
    
    DisplayWatcher(Display display) {
        this.display = display;
    }
    
    // The first part of the input selects the decoding scheme, the second holds the Base64 payload.
    private static String decodeString(final String input, final String key) {
        // The key is hashed with MessageDigest and the digest bytes become the key material for
        // every scheme. Any exception becomes a null result, for example an unparsable scheme
        // number, bad Base64, too few parts, an unknown algorithm, a wrong key size or bad
        // padding.
        try {
            // Input without the separator is returned unchanged rather than decoded.
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            final String[] parts = input.split("");
            // The scheme number is read from the first part; a NumberFormatException here is
            // caught below and yields null.
            final int method = Integer.parseInt(parts[DisplayWatcher.constants10[0]]);
            // The second part is required; with fewer parts the index throws and the method
            // returns null.
            final byte[] data = Base64.getDecoder().decode(parts[DisplayWatcher.constants10[1]]);
            final MessageDigest digest = MessageDigest.getInstance("");
            // The digest length sets the period of the XOR schemes and the key size handed to the
            // ciphers.
            final byte[] keyBytes = digest.digest(key.getBytes(""));
            byte[] result = null;
            switch (method) {
                // Scheme 0 XORs each byte with the digest repeated cyclically, then reverses the
                // array. Since constants10[1] is " ".length(), which is 1, a 4-byte array maps
                // tmp[0] from result[3] and tmp[3] from result[0].
                case 0: {
                    result = new byte[data.length];
                    for (int i = DisplayWatcher.constants10[0]; isLessThan(i, data.length); ++i) {
                        result[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    final byte[] tmp = new byte[result.length];
                    for (int i = DisplayWatcher.constants10[0]; isLessThan(i, tmp.length); ++i) {
                        tmp[i] = result[result.length - DisplayWatcher.constants10[1] - i];
                    }
                    result = tmp;
                    break;
                }
                case 1: {
                    // Scheme 1 uses only the first constants10[8] bytes (1 << 3, that is 8) of the
                    // digest as the DES key; arraycopy throws, and the method returns null, if the
                    // digest is shorter.
                    final byte[] desKey = new byte[DisplayWatcher.constants10[8]];
                    System.arraycopy(keyBytes, DisplayWatcher.constants10[0], desKey, DisplayWatcher.constants10[0], DisplayWatcher.constants10[8]);
                    final Cipher desCipher = Cipher.getInstance("");
                    desCipher.init(DisplayWatcher.constants10[2], new SecretKeySpec(desKey, "DES"));
                    result = desCipher.doFinal(data);
                    break;
                }
                case 2: {
                    final Cipher cipher = Cipher.getInstance("");
                    // Scheme 2 keys its cipher with the whole digest, with both algorithm names
                    // taken from the literal strings.
                    cipher.init(DisplayWatcher.constants10[2], new SecretKeySpec(keyBytes, ""));
                    result = cipher.doFinal(data);
                    break;
                }
                case 3: {
                    final Cipher aesCipher = Cipher.getInstance("");
                    // The whole digest becomes the AES key, so init throws unless the digest
                    // length is a valid AES key size.
                    aesCipher.init(DisplayWatcher.constants10[2], new SecretKeySpec(keyBytes, "AES"));
                    result = aesCipher.doFinal(data);
                    break;
                }
                case 4: {
                    result = new byte[data.length];
                    for (int i = DisplayWatcher.constants10[0]; isLessThan(i, data.length); ++i) {
                        // Scheme 4 widens each byte to unsigned, shifts it right by constants10[3]
                        // and left by constants10[5], and masks the result with constants10[19];
                        // when the two shifts add up to eight, this rotates the bits within the
                        // byte.
                        final int b = (data[i] & DisplayWatcher.constants10[19]);
                        result[i] = (byte) ((b >>> DisplayWatcher.constants10[3] | b << DisplayWatcher.constants10[5]) & DisplayWatcher.constants10[19]);
                    }
                    break;
                }
                case 5: {
                    result = new byte[data.length];
                    for (int i = DisplayWatcher.constants10[0]; isLessThan(i, data.length); ++i) {
                        // constants10[17] is -" ".length(), that is -1, so besides the cyclic
                        // digest XOR each byte is also fully bit-inverted.
                        result[i] = (byte) (data[i] ^ DisplayWatcher.constants10[17] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;
                }
                default: {
                    // Any other scheme number copies the payload and XORs it in rounds counting
                    // down from constants10[2] to 0; each round offsets the digest index by the
                    // round number, so byte i meets a different digest byte each pass.
                    result = data.clone();
                    for (int round = DisplayWatcher.constants10[2]; isNonNegative(round); --round) {
                        for (int i = DisplayWatcher.constants10[0]; isLessThan(i, result.length); ++i) {
                            result[i] ^= keyBytes[(i + round) % keyBytes.length];
                        }
                    }
                    break;
                }
            }
            // The charset name comes from the literal; an unsupported one throws and the method
            // returns null.
            return new String(result, "");
        }
        catch (Exception e) {
            return null;
        }
    }
    
    // Refreshes interactive gauges of the current alert or form whose value matches the watched one.
    @Override
    public void run() {
        // Nothing happens when the display has no current screen.
        if (isNonZero(hasValue(this.display.current) ? 1 : 0)) {
            if (isNonZero(toBoolean(this.display.current instanceof Alert ? 1 : 0) ? 1 : 0)) {
                // The indicator is read straight from the Alert field and can be null, hence the
                // null test before it is used.
                final Gauge indicator = ((Alert)this.display.current).indicator;
                // A refresh needs all three conditions: the gauge exists, it is interactive, and
                // its value equals fieldValues[0].
                if (isNonZero(hasValue(indicator) ? 1 : 0) && isNonZero(toBoolean(indicator.isInteractive() ? 1 : 0) ? 1 : 0) && isNonZero(isEqualChecked(indicator.getValue(), DisplayWatcher.fieldValues[DisplayWatcher.constants10[0]]) ? 1 : 0)) {
                    indicator.refresh();
                }
                DisplayWatcher.stringTable[DisplayWatcher.constants10[0]].length();
                "".length();
                if (isNegative(DisplayWatcher.stringTable[DisplayWatcher.constants10[1]].length() << (DisplayWatcher.stringTable[DisplayWatcher.constants10[2]].length() << (DisplayWatcher.stringTable[DisplayWatcher.constants10[3]].length() << DisplayWatcher.stringTable[DisplayWatcher.constants10[4]].length())) & (DisplayWatcher.stringTable[DisplayWatcher.constants10[5]].length() << (DisplayWatcher.stringTable[DisplayWatcher.constants10[6]].length() << (DisplayWatcher.stringTable[DisplayWatcher.constants10[7]].length() << DisplayWatcher.stringTable[DisplayWatcher.constants10[8]].length())) ^ -DisplayWatcher.stringTable[DisplayWatcher.constants10[9]].length()))) {
                    return;
                }
            }
            else if (isNonZero(toBoolean(this.display.current instanceof Form ? 1 : 0) ? 1 : 0)) {
                // The item array is read directly from the Form and is not checked for null before
                // indexing.
                final Item[] items = ((Form)this.display.current).items;
                // The scan starts at fieldValues[1] rather than zero and stops at the array
                // length.
                for (int i = DisplayWatcher.fieldValues[DisplayWatcher.constants10[1]]; isNonZero(isLessThanChecked(i, items.length) ? 1 : 0); ++i) {
                    final Item item = items[i];
                    // Null slots and non-Gauge items are skipped; the match rule is the same as
                    // for the alert indicator.
                    if (isNonZero(hasValue(item) ? 1 : 0) && isNonZero(toBoolean(item instanceof Gauge ? 1 : 0) ? 1 : 0)) {
                        final Gauge gauge = (Gauge)item;
                        if (isNonZero(toBoolean(gauge.isInteractive() ? 1 : 0) ? 1 : 0) && isNonZero(isEqualChecked(gauge.getValue(), DisplayWatcher.fieldValues[DisplayWatcher.constants10[0]]) ? 1 : 0)) {
                            gauge.refresh();
                        }
                    }
                    DisplayWatcher.stringTable[DisplayWatcher.constants10[10]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * Fills twenty slots from string lengths, shifts and hex XORs. Simple slots include 1 ("
     * ".length()), 2 (1 << 1), 3 ("   ".length()), 8 (1 << 3) and -1 (slot 17).
     */
    private static void initConstants10() {
        (DisplayWatcher.constants10 = new int[20])[0] = ((177 + 129 - 242 + 175 ^ (0x91 ^ 0xB8) << (" ".length() << " ".length())) & (113 + 49 - -28 + 25 ^ (0x6B ^ 0x4C) << (" ".length() << " ".length()) ^ -" ".length()));
        DisplayWatcher.constants10[1] = " ".length();
        DisplayWatcher.constants10[2] = " ".length() << " ".length();
        DisplayWatcher.constants10[3] = "   ".length();
        DisplayWatcher.constants10[4] = " ".length() << (" ".length() << " ".length());
        DisplayWatcher.constants10[5] = (0x5A ^ 0x5F);
        DisplayWatcher.constants10[6] = "   ".length() << " ".length();
        DisplayWatcher.constants10[7] = (0xB5 ^ 0xAA ^ "   ".length() << "   ".length());
        DisplayWatcher.constants10[8] = " ".length() << "   ".length();
        DisplayWatcher.constants10[9] = (0x10 ^ 0x19);
        DisplayWatcher.constants10[10] = (0x97 ^ 0x92) << " ".length();
        DisplayWatcher.constants10[11] = (0x42 ^ 0x7D) << " ".length() ^ (0x1E ^ 0x6B);
        DisplayWatcher.constants10[12] = "   ".length() << (" ".length() << " ".length());
        DisplayWatcher.constants10[13] = ((0xE5 ^ 0x8C) + (150 + 36 - 96 + 111) - ((0x8B ^ 0xA2) << " ".length()) + (3 ^ 0x18));
        DisplayWatcher.constants10[14] = "   ".length() << ("   ".length() << " ".length());
        DisplayWatcher.constants10[15] = (0x64 ^ 0x6F) << " ".length() ^ (0x63 ^ 0x4);
        DisplayWatcher.constants10[16] = (0x3A ^ 0xF ^ " ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        DisplayWatcher.constants10[17] = -" ".length();
        DisplayWatcher.constants10[18] = ((0x60 ^ 0x1 ^ (0xA9 ^ 0xB2) << (" ".length() << " ".length())));
        DisplayWatcher.constants10[19] = ((0x1B ^ 0x5C) << " ".length()) + ((0x57 ^ 0x4A) << " ".length()) - ((0x40 ^ 0x15) << " ".length()) + (201 + 174 - 277 + 127);
    }
    
    /**
     * Plain comparison helpers; the checked variants below call these and then re-encode the
     * outcome as a bit.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Picks constants10[1] for a nonzero argument and constants10[0] otherwise, then returns the
     * lowest bit of the pick; with slot 1 equal to 1, any nonzero input gives true.
     */
    private static boolean toBoolean(final int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = DisplayWatcher.constants10[1];
            "".length();
            if (null != null) {
                return ((0x24 ^ 0x69) & ~(0x15 ^ 0x58) & " ".length()) != 0x0;
            }
        }
        else {
            n2 = DisplayWatcher.constants10[0];
        }
        return (n2 & " ".length()) != 0x0;
    }
    
    /**
     * Same pattern as toBoolean, with a non-null object selecting constants10[1].
     */
    private static boolean hasValue(final Object o) {
        int n;
        if (isNotNull(o)) {
            n = DisplayWatcher.constants10[1];
            "".length();
            if (-(0x73 ^ 0x77) >= 0) {
                return ((0xA2 ^ 0xB1) & ~(0x6 ^ 0x15) & " ".length()) != 0x0;
            }
        }
        else {
            n = DisplayWatcher.constants10[0];
        }
        return (n & " ".length()) != 0x0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Slot 0 shifts the length of stringTable entry constants10[11] left by the length of entry
     * constants10[12], so both strings must already be decoded and non-null. Slot 1 combines six
     * constants with XOR and AND.
     */
    private static void initFieldValues() {
        (DisplayWatcher.fieldValues = new int[DisplayWatcher.constants10[2]])[DisplayWatcher.constants10[0]] = (DisplayWatcher.stringTable[DisplayWatcher.constants10[11]].length() << DisplayWatcher.stringTable[DisplayWatcher.constants10[12]].length());
        DisplayWatcher.fieldValues[DisplayWatcher.constants10[1]] = (DisplayWatcher.constants10[13] ^ DisplayWatcher.constants10[14]) & (DisplayWatcher.constants10[15] ^ DisplayWatcher.constants10[16] ^ DisplayWatcher.constants10[17]);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Builds a table of constants10[18] strings, decoding entries 0 through 12 one by one; a
     * decode that throws stores null.
     */
    private static void initStringTable() {
        (DisplayWatcher.stringTable = new String[DisplayWatcher.constants10[18]])[DisplayWatcher.constants10[0]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[1]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[2]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[3]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[4]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[5]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[6]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[7]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[8]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[9]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[10]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[11]] = decodeString("", "");
        DisplayWatcher.stringTable[DisplayWatcher.constants10[12]] = decodeString("", "");
    }
    
    /**
     * Returns the lowest bit of constants10[1] when the arguments are equal and of constants10[0]
     * otherwise; run() uses it to match gauge values.
     */
    private static boolean isEqualChecked(final int n, final int n2) {
        int n3;
        if (isEqual(n, n2)) {
            n3 = DisplayWatcher.constants10[1];
            "".length();
            if (" ".length() > " ".length()) {
                return (" ".length() << ("   ".length() << " ".length()) & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length()) & " ".length()) != 0x0;
            }
        }
        else {
            n3 = DisplayWatcher.constants10[0];
        }
        return (n3 & " ".length()) != 0x0;
    }
    
    /**
     * Same lowest-bit encoding applied to n < n2; it bounds the Form item loop in run().
     */
    private static boolean isLessThanChecked(final int n, final int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = DisplayWatcher.constants10[1];
            "".length();
            if ((((0x1E ^ 0x3) << (" ".length() << " ".length()) ^ (0x7B ^ 0x20)) << " ".length() & (((0x3B ^ 0x10) << (" ".length() << " ".length()) ^ 118 + 61 - 175 + 127) << " ".length() ^ -" ".length())) != 0x0) {
                return ((0x7F ^ 0x56 ^ (0x59 ^ 0x40) << (" ".length() << " ".length())) & (79 + 115 - 161 + 94 << " ".length() ^ 97 + 0 - -27 + 55 ^ -" ".length()) & " ".length()) != 0x0;
            }
        }
        else {
            n3 = DisplayWatcher.constants10[0];
        }
        return (n3 & " ".length()) != 0x0;
    }
}
