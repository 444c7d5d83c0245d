/*
 * Turns an encoded string table into the captions of a Swing panel's OK and Cancel buttons and
 * offers overridable hooks for subclasses. A static initializer fills four tables in a fixed
 * order: integer constants, then decoded strings, then flags derived from string lengths, then
 * labels. Each table indexes into the ones built before it, so the order cannot change. Two
 * decoders split a text into a method number and Base64 data, hash the key, and reverse one of
 * several byte transforms or ciphers; any failure yields null. The button fields read the finished
 * labels table when each panel is constructed.
 */
package org.pelbelix.app.ui.swing;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A JPanel subclass whose static state is complete before any instance exists, because class
 * initialization runs the static block before the first field initializer reads labels.
 */
public class SwingDialogPanel extends JPanel {
    
    /**
     * The caption comes from labels at index flags[intConstants[1]], the same slot initLabels
     * fills first; decodeValue returns null on failure, so the caption can be null.
     */
    public JButton btOk = new JButton(labels[flags[intConstants[1]]]);
    /**
     * The caption comes from labels at index flags[intConstants[0]], the slot initLabels fills
     * second.
     */
    public JButton btCancel = new JButton(labels[flags[intConstants[0]]]);
    
    boolean result;
    
    boolean extraButtonPressed;
    
    static {
        // Order matters: intConstants supplies every index, initStrings and decodeString need it,
        // initFlags reads string lengths, and initLabels needs strings, flags and decodeValue all
        // at once.
        initIntConstants();
        initStrings();
        initFlags();
        initLabels();
    }
    
    public boolean isExtraButtonPressed() {
        return extraButtonPressed;
    }

    /**
     * Override to return back pressed extra button.
     */
    protected JButton getExtraButton() {
        return null;
    }
    
    /**
     * The result comes only from flags[intConstants[0]], which initFlags sets to the length of a
     * decoded string; the textBoxEmptyFlag argument plays no part in it.
     */
    public boolean check(boolean textBoxEmptyFlag) {
        return flags[intConstants[0]] != 0;
    }
    
    /**
     * Override to do on show actions.
     */
    protected void showNotify() {
        
    }
    
    /**
     * Override to do on hide actions.
     */
    protected void hideNotify() {
        
    }
    
    /* -----------------------------------------------------
     * Строковые константы
     * ----------------------------------------------------- */
    
    private static String[] strings;
    
    /**
     * Decodes text of the form "method, separator, Base64 data" with a digest of the key.
     * Returns null on any failure.
     */
    private static String decodeValue(String encrypted, String key) {
        // Every failure inside the block turns into a null result, including a missing part, a
        // non-numeric method, bad Base64, an unknown digest, cipher or charset name, and a wrong
        // key or padding.
        try {
            // When the text does not contain the marker strings[intConstants[32]], contains gives
            // 0, isZeroFlag(0) gives true, and the input comes back unchanged.
            if (isNonZero(isZeroFlag(encrypted.contains(strings[intConstants[32]]) ? 1 : 0) ? 1 : 0)) {
                return encrypted;
            }
            
            // The separator is taken from the string table; a text with fewer parts than the
            // indices below throws ArrayIndexOutOfBoundsException, which is caught and turns into
            // null.
            String[] parts = encrypted.split(strings[intConstants[23]]);
            // Integer.parseInt throws on a non-numeric part, and the catch block maps that to
            // null; any number outside 0 to 5 falls to the default branch.
            int method = Integer.parseInt(parts[flags[intConstants[1]]]);
            
            byte[] data = Base64.getDecoder().decode(parts[flags[intConstants[0]]]);
            
            // The digest algorithm and the charset used to turn the key into bytes both come from
            // the string table, so the same key text gives the same hash on every run.
            MessageDigest md = MessageDigest.getInstance(strings[intConstants[33]]);
            byte[] keyHash = md.digest(key.getBytes(strings[intConstants[34]]));
            
            byte[] result;
            
            // Each case inverts one way of encoding the data bytes; each case sets result before
            // the break so the final String constructor always has bytes to read.
            switch (method) {
                case 0: { // XOR with key, then reverse
                    // The first pass XORs every byte with the key hash and repeats the hash with i
                    // % keyHash.length when the data is longer than the hash.
                    byte[] xorResult = new byte[data.length];
                    for (int i = flags[intConstants[1]]; isNonZero(isLessThanFlag(i, data.length) ? 1 : 0); i++) {
                        xorResult[i] = (byte)(data[i] ^ keyHash[i % keyHash.length]);
                        strings[intConstants[35]].length();
                        "".length();
                        if (isNonNegative(-strings[intConstants[36]].length())) {
                            return null;
                        }
                    }
                    // The second pass copies the XOR output in reverse order, so a byte at the end
                    // of the data becomes the first byte of the result.
                    result = new byte[xorResult.length];
                    for (int i = flags[intConstants[1]]; isNonZero(isLessThanFlag(i, xorResult.length) ? 1 : 0); i++) {
                        result[i] = xorResult[xorResult.length - flags[intConstants[0]] - i];
                        strings[intConstants[37]].length();
                        "".length();
                        if (isLessThanChecked(strings[intConstants[38]].length() << (strings[intConstants[39]].length() << strings[intConstants[40]].length()), 
                            strings[intConstants[41]].length() << (strings[intConstants[42]].length() << strings[intConstants[43]].length()))) {
                            return null;
                        }
                    }
                    strings[intConstants[44]].length();
                    "".length();
                    if (isAtLeast(strings[intConstants[45]].length() << strings[intConstants[46]].length(), 
                        strings[intConstants[47]].length() << (strings[intConstants[48]].length() << strings[intConstants[49]].length()))) {
                        return null;
                    }
                    break;
                }
                    
                case 1: { // cipher with a truncated key
                    // The key length comes from flags[intConstants[13]]; System.arraycopy throws
                    // if the hash is shorter than that, and the catch block then returns null.
                    byte[] truncatedKey = new byte[flags[intConstants[13]]];
                    System.arraycopy(keyHash, flags[intConstants[1]], truncatedKey, flags[intConstants[1]], flags[intConstants[13]]);
                    Cipher cipher = Cipher.getInstance(strings[intConstants[50]]);
                    // The cipher mode and the algorithm name both come from the flags and string
                    // tables; doFinal throws on a wrong key or bad padding, which gives null.
                    cipher.init(flags[intConstants[12]], new SecretKeySpec(truncatedKey, strings[intConstants[51]]));
                    result = cipher.doFinal(data);
                    strings[intConstants[20]].length();
                    "".length();
                    if (notEqual(strings[intConstants[52]].length() << (strings[intConstants[53]].length() << strings[intConstants[4]].length()), 
                        strings[intConstants[54]].length() << (strings[intConstants[55]].length() << strings[intConstants[56]].length()))) {
                        return null;
                    }
                    break;
                }
                    
                case 2: {
                    Cipher cipher = Cipher.getInstance(strings[intConstants[57]]);
                    // Cases 2 and 3 use the whole key hash as the secret key, so the cipher named
                    // in the table must accept a key of the digest's length.
                    cipher.init(flags[intConstants[12]], new SecretKeySpec(keyHash, strings[intConstants[58]]));
                    result = cipher.doFinal(data);
                    strings[intConstants[7]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                    
                case 3: {
                    Cipher cipher = Cipher.getInstance(strings[intConstants[59]]);
                    cipher.init(flags[intConstants[12]], new SecretKeySpec(keyHash, strings[intConstants[60]]));
                    result = cipher.doFinal(data);
                    strings[intConstants[61]].length();
                    "".length();
                    if (isNotPositive(strings[intConstants[62]].length() << strings[intConstants[63]].length())) {
                        return null;
                    }
                    break;
                }
                    
                case 4: { // bit rotation
                    result = new byte[data.length];
                    for (int i = flags[intConstants[1]]; isNonZero(isLessThanFlag(i, data.length) ? 1 : 0); i++) {
                        // Each byte is masked with flags[intConstants[14]] to make it unsigned
                        // before shifting, so sign bits from the negative byte values do not
                        // spread into the rotated value.
                        int v = data[i] & flags[intConstants[14]];
                        result[i] = (byte)((v >>> flags[intConstants[15]] | v << flags[intConstants[16]]) & flags[intConstants[14]]);
                        strings[intConstants[64]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                    strings[intConstants[65]].length();
                    "".length();
                    if (isLessThanOrEqualCheck(strings[intConstants[66]].length(), -strings[intConstants[67]].length())) {
                        return null;
                    }
                    break;
                }
                    
                case 5: { // XOR with a constant and the key
                    result = new byte[data.length];
                    for (int i = flags[intConstants[1]]; isNonZero(isLessThanFlag(i, data.length) ? 1 : 0); i++) {
                        // Each byte is XORed with the fixed value flags[intConstants[17]] and with
                        // the repeating key hash; because XOR is its own inverse, the same step
                        // both encodes and decodes.
                        result[i] = (byte)(data[i] ^ flags[intConstants[17]] ^ keyHash[i % keyHash.length]);
                        strings[intConstants[68]].length();
                        "".length();
                        if (isNegative(strings[intConstants[69]].length())) {
                            return null;
                        }
                    }
                    strings[intConstants[70]].length();
                    "".length();
                    if (isAtLeast((intConstants[19] ^ intConstants[34]) << strings[intConstants[71]].length()
                        & ((intConstants[72] ^ intConstants[73]) << strings[intConstants[74]].length() ^ intConstants[75]),
                        strings[intConstants[29]].length() << (strings[intConstants[28]].length() << strings[intConstants[76]].length()))) {
                        return null;
                    }
                    break;
                }
                default: { // repeated XOR with shifted key
                    // Works on a copy so the decoded Base64 array stays unchanged; the outer loop
                    // counts down from flags[intConstants[12]] while isNonNegativeFlag holds, and
                    // each pass XORs with the hash shifted by i.
                    result = (byte[]) data.clone();
                    for (int i = flags[intConstants[12]]; isNonZero(isNonNegativeFlag(i) ? 1 : 0); i--) {
                        for (int j = flags[intConstants[1]]; isNonZero(isLessThanFlag(j, result.length) ? 1 : 0); j++) {
                            result[j] ^= keyHash[(j + i) % keyHash.length];
                            strings[intConstants[77]].length();
                            "".length();
                            if (isNotPositive(strings[intConstants[78]].length() << (strings[intConstants[79]].length() << strings[intConstants[80]].length()))) {
                                return null;
                            }
                        }
                        strings[intConstants[81]].length();
                        "".length();
                        if (isEqual((intConstants[82] ^ intConstants[16]) & (intConstants[83] ^ intConstants[36] ^ intConstants[75]), 
                            strings[intConstants[84]].length() << strings[intConstants[85]].length())) {
                            return null;
                        }
                    }
                    break;
                }
            }
            
            // The bytes become text in the charset named by the table; an unknown name throws and
            // is caught, which gives null.
            return new String(result, strings[intConstants[86]]);
            
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Eight-slot table whose values initFlags builds from intConstants and the lengths of decoded
     * strings; it supplies the loop starts, key lengths, shifts and masks that decodeValue uses.
     */
    private static int[] flags;
    
    /**
     * Must run after initStrings, because most entries shift or negate the lengths of entries in
     * strings.
     */
    private static void initFlags() {
        // The size is intConstants[2], which is 1 << 3 = 8.
        flags = new int[intConstants[2]];
        
        flags[intConstants[1]] = (intConstants[3] + intConstants[4] - intConstants[5] + intConstants[6]
                ^ (intConstants[6] ^ intConstants[7]) << strings[intConstants[1]].length()) << strings[intConstants[0]].length()
                & ((intConstants[8] ^ intConstants[9] ^ (intConstants[10] ^ intConstants[11])
                << (strings[intConstants[12]].length() << strings[intConstants[13]].length()))
                << strings[intConstants[14]].length() ^ -strings[intConstants[15]].length());
        flags[intConstants[0]] = strings[intConstants[16]].length();
        flags[intConstants[12]] = strings[intConstants[17]].length() << strings[intConstants[2]].length();
        flags[intConstants[13]] = strings[intConstants[18]].length() << strings[intConstants[19]].length();
        flags[intConstants[14]] = intConstants[20] + intConstants[21] - intConstants[22] + intConstants[23] + (intConstants[24] ^ intConstants[25]) - 
               (intConstants[26] ^ intConstants[27]) + ((intConstants[28] ^ intConstants[29]) << strings[intConstants[30]].length());
        flags[intConstants[15]] = strings[intConstants[21]].length();
        // The only entry built purely from intConstants, so it does not depend on any decoded
        // string.
        flags[intConstants[16]] = intConstants[15] ^ intConstants[1];
        flags[intConstants[17]] = -strings[intConstants[31]].length();
    }
    
    /**
     * Does nothing itself; the field initializers of btOk and btCancel run first and read the
     * static labels table.
     */
    public SwingDialogPanel() {
    }
    
    /**
     * Holds the two decoded button captions; initLabels fills it and the button field initializers
     * read it.
     */
    private static String[] labels;
    private static void initLabels() {
        // The array length comes from flags[intConstants[12]], so both label indices used by btOk
        // and btCancel must fall below that value.
        labels = new String[flags[intConstants[12]]];
        // Each label is decoded from a pair of table entries, the encoded text first and the key
        // second; a failed decode stores null.
        labels[flags[intConstants[1]]] = decodeValue(strings[intConstants[83]], strings[intConstants[87]]);
        labels[flags[intConstants[0]]] = decodeValue(strings[intConstants[88]], strings[intConstants[89]]);
    }
    
    /**
     * Must run after initIntConstants, because every slot index and the array size
     * intConstants[90] come from it; decodeString also reads intConstants while it decodes.
     */
    private static void initStrings() {
        strings = new String[intConstants[90]];
        strings[intConstants[1]] = decodeString("", "");
        strings[intConstants[0]] = decodeString("", "");
        strings[intConstants[12]] = decodeString("", "");
        strings[intConstants[13]] = decodeString("", "");
        strings[intConstants[14]] = decodeString("", "");
        strings[intConstants[15]] = decodeString("", "");
        strings[intConstants[16]] = decodeString("", "");
        strings[intConstants[17]] = decodeString("", "");
        strings[intConstants[2]] = decodeString("", "");
        strings[intConstants[18]] = decodeString("", "");
        strings[intConstants[19]] = decodeString("", "");
        strings[intConstants[30]] = decodeString("", "");
        strings[intConstants[21]] = decodeString("", "");
        strings[intConstants[31]] = decodeString("", "");
        strings[intConstants[32]] = decodeString("", "");
        strings[intConstants[23]] = decodeString("", "");
        strings[intConstants[33]] = decodeString("", "");
        strings[intConstants[34]] = decodeString("", "");
        strings[intConstants[35]] = decodeString("", "");
        strings[intConstants[36]] = decodeString("", "");
        strings[intConstants[37]] = decodeString("", "");
        strings[intConstants[38]] = decodeString("", "");
        strings[intConstants[39]] = decodeString("", "");
        strings[intConstants[40]] = decodeString("", "");
        strings[intConstants[41]] = decodeString("", "");
        strings[intConstants[42]] = decodeString("", "");
        strings[intConstants[43]] = decodeString("", "");
        strings[intConstants[44]] = decodeString("", "");
        strings[intConstants[45]] = decodeString("", "");
        strings[intConstants[46]] = decodeString("", "");
        strings[intConstants[47]] = decodeString("", "");
        strings[intConstants[48]] = decodeString("", "");
        strings[intConstants[49]] = decodeString("", "");
        strings[intConstants[50]] = decodeString("", "");
        strings[intConstants[51]] = decodeString("", "");
        strings[intConstants[20]] = decodeString("", "");
        strings[intConstants[52]] = decodeString("", "");
        strings[intConstants[53]] = decodeString("", "");
        strings[intConstants[4]] = decodeString("", "");
        strings[intConstants[54]] = decodeString("", "");
        strings[intConstants[55]] = decodeString("", "");
        strings[intConstants[56]] = decodeString("", "");
        strings[intConstants[57]] = decodeString("", "");
        strings[intConstants[58]] = decodeString("", "");
        strings[intConstants[7]] = decodeString("", "");
        strings[intConstants[59]] = decodeString("", "");
        strings[intConstants[60]] = decodeString("", "");
        strings[intConstants[61]] = decodeString("", "");
        strings[intConstants[62]] = decodeString("", "");
        strings[intConstants[63]] = decodeString("", "");
        strings[intConstants[64]] = decodeString("", "");
        strings[intConstants[65]] = decodeString("", "");
        strings[intConstants[66]] = decodeString("", "");
        strings[intConstants[67]] = decodeString("", "");
        strings[intConstants[68]] = decodeString("", "");
        strings[intConstants[69]] = decodeString("", "");
        strings[intConstants[70]] = decodeString("", "");
        strings[intConstants[71]] = decodeString("", "");
        strings[intConstants[74]] = decodeString("", "");
        strings[intConstants[29]] = decodeString("", "");
        strings[intConstants[28]] = decodeString("", "");
        strings[intConstants[76]] = decodeString("", "");
        strings[intConstants[77]] = decodeString("", "");
        strings[intConstants[78]] = decodeString("", "");
        strings[intConstants[79]] = decodeString("", "");
        strings[intConstants[80]] = decodeString("", "");
        strings[intConstants[81]] = decodeString("", "");
        strings[intConstants[84]] = decodeString("", "");
        strings[intConstants[85]] = decodeString("", "");
        strings[intConstants[86]] = decodeString("", "");
        strings[intConstants[83]] = decodeString("", "");
        strings[intConstants[87]] = decodeString("", "");
        strings[intConstants[88]] = decodeString("", "");
        strings[intConstants[89]] = decodeString("", "");
    }
    
    /**
     * Table of 92 integers built from string lengths and XOR arithmetic; every other static table
     * and both decoders index into it, so it has to be filled first.
     */
    private static int[] intConstants;
    private static void initIntConstants() {
        intConstants = new int[92];
        
        // " ".length() is 1, so intConstants[0] is 1; the decoders use it as the offset in
        // reversal and as the true result in the flag helpers.
        intConstants[0] = " ".length();
        intConstants[1] = ((0x3d ^ 0x30) << "   ".length() ^ (0x84 ^ 0xa5))
                & (0 + 137 - -10 + 58 ^ (0x55 ^ 0x74) << (" ".length() << " ".length()) ^ -" ".length());
        // 1 << "   ".length() is 1 << 3, which gives 8, used as the flags size and the DES key
        // length.
        intConstants[2] = " ".length() << "   ".length();
        intConstants[3] = ((0x4e ^ 0x47) << " ".length() ^ (0x82 ^ 0x87)) << (" ".length() << " ".length());
        intConstants[4] = (0x93 ^ 0xbe ^ (0xb2 ^ 0xad) << " ".length()) << " ".length();
        intConstants[5] = "   ".length() << (0x62 ^ 0x67);
        intConstants[6] = 0xcf ^ 0xac;
        intConstants[7] = (0x46 ^ 0x4d) << (" ".length() << " ".length());
        intConstants[8] = 53 + 113 - 128 + 123;
        intConstants[9] = (0xd2 ^ 0x85) << " ".length();
        intConstants[10] = (0x48 ^ 0x65) << " ".length();
        intConstants[11] = 0x54 ^ 0x4b ^ " ".length() << ("   ".length() << " ".length());
        // 1 << 1 gives 2, the value passed as the cipher mode and the starting count of the
        // default branch's outer loop.
        intConstants[12] = " ".length() << " ".length();
        // "   ".length() is 3, the right-shift amount in decodeString's rotation case.
        intConstants[13] = "   ".length();
        intConstants[14] = " ".length() << (" ".length() << " ".length());
        // (5 << 2) ^ 17 is 20 ^ 17, which gives 5, the left-shift amount that pairs with the right
        // shift of 3 to make a full 8-bit rotation.
        intConstants[15] = (0x90 ^ 0x95) << (" ".length() << " ".length()) ^ (0x29 ^ 0x38);
        intConstants[16] = "   ".length() << " ".length();
        intConstants[17] = 103 + 57 - 60 + 89 ^ (0x7e ^ 0x23) << " ".length();
        intConstants[18] = 0xbf ^ 0xb6;
        intConstants[19] = (0x65 ^ 0x60) << " ".length();
        intConstants[20] = 0x7a ^ 0x59;
        intConstants[21] = "   ".length() << (" ".length() << " ".length());
        intConstants[22] = -(1 ^ 0x6e);
        intConstants[23] = 0x32 ^ 0x3d;
        intConstants[24] = (0xf ^ 0x46 ^ "   ".length() << (" ".length() << " ".length())) << " ".length();
        intConstants[25] = 57 + 57 - 33 + 88;
        intConstants[26] = (0x3b ^ 0x36) << "   ".length();
        intConstants[27] = 0x54 ^ 0x35;
        intConstants[28] = (0x45 ^ 0x4a) << (" ".length() << " ".length());
        intConstants[29] = 0x73 ^ 0x34 ^ (0x3b ^ 0x24) << (" ".length() << " ".length());
        intConstants[30] = 0x30 ^ 0x3b;
        intConstants[31] = (7 ^ 0x12) << (" ".length() << " ".length()) ^ (0xce ^ 0x97);
        intConstants[32] = (0x51 ^ 0x56) << " ".length();
        intConstants[33] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[34] = 0x49 ^ 0x58;
        intConstants[35] = (0x18 ^ 0x11) << " ".length();
        intConstants[36] = 0x9a ^ 0x89;
        intConstants[37] = (0x64 ^ 0x61) << (" ".length() << " ".length());
        intConstants[38] = 0x7a ^ 0x6f;
        intConstants[39] = (" ".length() << "   ".length() ^ "   ".length()) << " ".length();
        intConstants[40] = (0x69 ^ 0x7e) << (" ".length() << " ".length()) ^ (0xd5 ^ 0x9e);
        intConstants[41] = "   ".length() << "   ".length();
        intConstants[42] = 0xde ^ 0xc7;
        intConstants[43] = (0xbb ^ 0xb6) << " ".length();
        intConstants[44] = (6 ^ 0x23) << " ".length() ^ (0xdd ^ 0x8c);
        intConstants[45] = (2 ^ 5) << (" ".length() << " ".length());
        intConstants[46] = 0x9f ^ 0x82;
        intConstants[47] = (0x8b ^ 0x84) << " ".length();
        intConstants[48] = (0xb4 ^ 0xa9) << (" ".length() << " ".length()) ^ (0xc4 ^ 0xaf);
        intConstants[49] = " ".length() << ((0x89 ^ 0xae) << (" ".length() << " ".length()) ^ 80 + 143 - 108 + 38);
        intConstants[50] = 0x1c ^ 0x3d;
        intConstants[51] = (0x98 ^ 0x89) << " ".length();
        intConstants[52] = ((0xe6 ^ 0xb1) << " ".length() ^ 58 + 160 - 63 + 12) << (" ".length() << " ".length());
        intConstants[53] = (0x83 ^ 0x96) << (" ".length() << " ".length()) ^ (0xef ^ 0x9e);
        intConstants[54] = 0x82 ^ 0xa1 ^ " ".length() << (" ".length() << " ".length());
        intConstants[55] = (0x74 ^ 0x71) << "   ".length();
        intConstants[56] = (0x95 ^ 0x8e) << " ".length() ^ (0x92 ^ 0x8d);
        intConstants[57] = (0x36 ^ 0x23) << " ".length();
        intConstants[58] = (0x19 ^ 0x30) << " ".length() ^ (0xbe ^ 0xc7);
        intConstants[59] = 0xb5 ^ 0xbc ^ (0x96 ^ 0x9f) << (" ".length() << " ".length());
        intConstants[60] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x47 ^ 0x40))
                << " ".length();
        intConstants[61] = 0x97 ^ 0xb8;
        intConstants[62] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants[63] = 0xa6 ^ 0xb5 ^ (0x5e ^ 0x4f) << " ".length();
        intConstants[64] = ((0x15 ^ 0xe) << " ".length() ^ (0x4a ^ 0x65)) << " ".length();
        intConstants[65] = 101 + 61 - 56 + 49 ^ (0xa8 ^ 0xbd) << "   ".length();
        intConstants[66] = (0xd ^ 0) << (" ".length() << " ".length());
        intConstants[67] = (0x13 ^ 0xa) << (" ".length() << " ".length()) ^ (0xdc ^ 0x8d);
        intConstants[68] = ((0x5f ^ 0x1e) << " ".length() ^ 97 + 72 - 142 + 126) << " ".length();
        intConstants[69] = 0xa4 ^ 0x93;
        intConstants[70] = ((0x9b ^ 0x92) << (" ".length() << (" ".length() << " ".length())) ^ 22 + 118 - 44 + 55)
                << "   ".length();
        intConstants[71] = "   ".length() << "   ".length() ^ (0x3a ^ 0x1b);
        intConstants[72] = ((0x69 ^ 0x66) << "   ".length()) + (0xde ^ 0xbb)
                - ((0x66 ^ 0x6b) << (" ".length() << (" ".length() << " ".length()))) + ((0x4b ^ 0x76) << " ".length());
        intConstants[73] = (0xf ^ 0x28) << (" ".length() << " ".length());
        intConstants[74] = (0x51 ^ 0x10 ^ (0xb4 ^ 0xa3) << (" ".length() << " ".length())) << " ".length();
        // -" ".length() is -1, whose bits are all ones, so XOR with it inverts every bit.
        intConstants[75] = -" ".length();
        intConstants[76] = 0x15 ^ 0x40 ^ (0x55 ^ 0x58) << "   ".length();
        intConstants[77] = ((0x4c ^ 0x15) << " ".length() ^ 59 + 163 - 82 + 33) << " ".length();
        intConstants[78] = 70 + 50 - 79 + 90 ^ (0x4c ^ 0x63) << (" ".length() << " ".length());
        intConstants[79] = " ".length() << ("   ".length() << " ".length());
        intConstants[80] = 0xdf ^ 0x9e;
        intConstants[81] = ("   ".length() << "   ".length() ^ (0x66 ^ 0x5f)) << " ".length();
        intConstants[82] = 134 + 115 - 165 + 61 ^ (0x40 ^ 0x21) << " ".length();
        intConstants[83] = ((0x34 ^ 0x3f) << (" ".length() << (" ".length() << " ".length())) ^ 37 + 78 - 83 + 115)
                << " ".length();
        intConstants[84] = (0x9a ^ 0x93) << (" ".length() << " ".length()) ^ (0x22 ^ 0x45);
        intConstants[85] = ((0x24 ^ 0x15) << " ".length() ^ (0x79 ^ 0xa)) << (" ".length() << " ".length());
        intConstants[86] = (0x29 ^ 6) << " ".length() ^ (0x69 ^ 0x72);
        intConstants[87] = 0 ^ 0xf ^ (0x2d ^ 0x24) << "   ".length();
        intConstants[88] = (8 ^ 1) << "   ".length();
        intConstants[89] = 0xe1 ^ 0xa8;
        intConstants[90] = (72 + 132 - 65 + 40 ^ (0xcc ^ 0x87) << " ".length()) << " ".length();
        // 66 + 77 - 9 + 121 gives 255, the 0xFF mask that keeps rotated values within one byte.
        intConstants[91] = ((0x53 ^ 0x72) << " ".length()) + (0xd1 ^ 0x9c) - (0xb6 ^ 0xbf) + (0xbd ^ 0xc4);
    }
    
    /**
     * Converts a value into a boolean that is true for zero: flagResult becomes intConstants[0],
     * which is 1, and its low bit gives true; otherwise the answer is the low bit of
     * intConstants[1].
     */
    private static boolean isZeroFlag(int flagValue) {
        int flagResult;
        if (isZero(flagValue)) {
            flagResult = intConstants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
                return ((59 + 102 - 92 + 78 ^ (0xb2 ^ 0xa1) << "   ".length())
                        & (0xda ^ 0xc5 ^ (0x8b ^ 0x8e) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flagResult = intConstants[1];
        }
        return (flagResult & 1) != 0;
    }
    
    private static boolean isZero(int value) {
        return value == 0;
    }
    
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }
    
    private static boolean isNegative(int value) {
        return value < 0;
    }
    
    private static boolean isNotNull(Object value) {
        return value != null;
    }
    
    private static boolean isLessThanOrEqualCheck(int value1, int value2) {
        return value1 <= value2;
    }
    
    private static boolean notEqual(int value1, int value2) {
        return value1 != value2;
    }
    
    private static boolean isEqual(int value1, int value2) {
        return value1 == value2;
    }
    
    private static boolean isAtLeast(int value1, int value2) {
        return value1 >= value2;
    }
    
    /**
     * Loop guard for the decodeValue loops: when index < length, flagResult is intConstants[0]
     * (1), so the result is true; otherwise the result is the low bit of intConstants[1].
     */
    private static boolean isLessThanFlag(int index, int length) {
        int flagResult;
        if (isLessThanChecked(index, length)) {
            flagResult = intConstants[0];
            "".length();
            if (null != null) {
                return (((0x3c ^ 0x3b) << (" ".length() << " ".length()) ^ (0x97 ^ 0xa8))
                        & ("   ".length() << " ".length() ^ (0xb9 ^ 0x9c) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flagResult = intConstants[1];
        }
        return (flagResult & 1) != 0;
    }
    
    private static boolean isLessThanChecked(int index, int length) {
        return index < length;
    }
    
    /**
     * Decoder used to fill the string table.
     */
    private static String decodeString(String encrypted, String key) {
        // Has the same layout as decodeValue, but it reads fixed arguments and intConstants
        // instead of the string and flag tables, so it can run while the string table is still
        // being filled; any exception gives null.
        try {
            if (isZero(encrypted.contains("") ? 1 : 0)) return encrypted;
            
            String[] parts = encrypted.split("");
            // The method number is the part at index intConstants[1], and the Base64 data is the
            // part at index intConstants[0].
            int method = Integer.parseInt(parts[intConstants[1]]);
            
            byte[] data = Base64.getDecoder().decode(parts[intConstants[0]]);
            
            // The key is turned into bytes in the named charset and hashed with the named digest;
            // the hash length sets how often the XOR cases repeat the key.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            
            byte[] result;
            
            switch (method) {
                case 0: { // XOR with key, then reverse
                    byte[] xorResult = new byte[data.length];
                    // The key hash repeats per byte; with a 4-byte hash, data byte 5 is XORed with
                    // hash byte 5 % 4 = 1.
                    for (int i = intConstants[1]; isLessThanChecked(i, data.length); i++) {
                        xorResult[i] = (byte)(data[i] ^ keyHash[i % keyHash.length]);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    result = new byte[xorResult.length];
                    // Because intConstants[0] is 1, result[i] reads xorResult[length - 1 - i]; for
                    // 3 bytes, i = 0 reads index 2 and i = 2 reads index 0.
                    for (int i = intConstants[1]; isLessThanChecked(i, xorResult.length); i++) {
                        result[i] = xorResult[xorResult.length - intConstants[0] - i];
                        "".length();
                        if ((0xd0 ^ 0xad ^ (0x30 ^ 0x3f) << "   ".length()) == 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (((0xb9 ^ 0xac) & ~(0x74 ^ 0x61)) != 0) {
                        return null;
                    }
                    break;
                }
                    
                case 1: { // DES
                    // DES needs an 8-byte key, so the first 8 bytes of the hash are copied; a hash
                    // shorter than 8 bytes makes arraycopy throw, which gives null.
                    byte[] desKey = new byte[intConstants[2]];
                    System.arraycopy(keyHash, intConstants[1], desKey, intConstants[1], intConstants[2]);
                    Cipher desCipher = Cipher.getInstance("");
                    // The mode argument intConstants[12] is 2, the value of Cipher.DECRYPT_MODE,
                    // so the call decrypts.
                    desCipher.init(intConstants[12], new SecretKeySpec(desKey, "DES"));
                    result = desCipher.doFinal(data);
                    "".length();
                    if (((0x2e ^ 0x3b) & ~(0x46 ^ 0x53)) != 0) {
                        return null;
                    }
                    break;
                }
                    
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intConstants[12], new SecretKeySpec(keyHash, ""));
                    result = cipher.doFinal(data);
                    "".length();
                    if (" ".length() > " ".length()) {
                        return null;
                    }
                    break;
                }
                    
                case 3: { // AES
                    Cipher aesCipher = Cipher.getInstance("");
                    // The whole hash becomes the AES key, so decryption works only when the digest
                    // length is a size AES accepts; any other length throws and gives null.
                    aesCipher.init(intConstants[12], new SecretKeySpec(keyHash, "AES"));
                    result = aesCipher.doFinal(data);
                    "".length();
                    if ((118 + 54 - 167 + 166 ^ (0xd3 ^ 0x84) << " ".length()) == 0) {
                        return null;
                    }
                    break;
                }
                    
                case 4: { // bit rotation
                    result = new byte[data.length];
                    for (int i = intConstants[1]; isLessThanChecked(i, data.length); i++) {
                        // The value is masked to 0..255 and rotated right by 3 inside one byte;
                        // for example 0x01 gives (1 >>> 3) | (1 << 5) = 0x20.
                        int v = data[i] & intConstants[91];
                        result[i] = (byte)((v >>> intConstants[13] | v << intConstants[15]) & intConstants[91]);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() < -" ".length()) {
                        return null;
                    }
                    break;
                }
                    
                case 5: { // XOR with a constant and the key
                    result = new byte[data.length];
                    for (int i = intConstants[1]; isLessThanChecked(i, data.length); i++) {
                        // XOR with -1 inverts all bits, so each result byte is ~(data ^ key); data
                        // 0x0F with key byte 0x00 gives 0xF0.
                        result[i] = (byte)(data[i] ^ intConstants[75] ^ keyHash[i % keyHash.length]);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (((0x57 ^ 0x10 ^ (0x86 ^ 0xa7) << " ".length()) << "   ".length() & (((6 ^ 0x2f)
                            << (" ".length() << " ".length()) ^ 35 + 81 - 62 + 107) << "   ".length()
                            ^ -" ".length())) != (((0x56 ^ 0x6f) << " ".length() ^ (0x5a ^ 3)) << " ".length()
                            & ((0xd7 ^ 0xba ^ (0x9a ^ 0xb9) << " ".length()) << " ".length() ^ -" ".length()))) {
                        return null;
                    }
                    break;
                }
                default: { // repeated XOR with shifted key
                    // The outer loop runs for i = 2, 1 and 0, three passes in all, so byte j ends
                    // XORed with hash bytes j+2, j+1 and j (modulo the hash length); byte 0 gets
                    // key[2] ^ key[1] ^ key[0].
                    result = (byte[]) data.clone();
                    for (int i = intConstants[12]; isNonNegative(i); i--) {
                        for (int j = intConstants[1]; isLessThanChecked(j, result.length); j++) {
                            result[j] ^= keyHash[(j + i) % keyHash.length];
                            "".length();
                            if (" ".length() << " ".length() <= 0) {
                                return null;
                            }
                        }
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    break;
                }
            }
            
            // The bytes become text in the charset named by the argument; an unknown name throws
            // and gives null.
            return new String(result, "");
            
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Outer loop guard for decodeValue's default branch: for values of zero or above, flagResult
     * is intConstants[0] and the result is true; for negative values, it is the low bit of
     * intConstants[1].
     */
    private static boolean isNonNegativeFlag(int flagValue) {
        int flagResult;
        if (isNonNegative(flagValue)) {
            flagResult = intConstants[0];
            "".length();
            if (" ".length() == -" ".length()) {
                return (((0x10 ^ 0x27) << " ".length() ^ (0x6b ^ 0xc)) << (" ".length() << " ".length()) & (((7 ^ 0x4e)
                        << " ".length() ^ 87 + 124 - 79 + 23) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flagResult = intConstants[1];
        }
        return (flagResult & 1) != 0;
    }
    
    private static boolean isNonNegative(int value) {
        return value >= 0;
    }
    
}
