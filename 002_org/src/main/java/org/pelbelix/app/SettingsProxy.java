/*
 * A Swing dialog panel whose layout sizes come from static tables filled once, at class load. The
 * static initializer first fills an int table, then a string table by passing value pairs through
 * decrypt, then gap sizes computed from int entries and the lengths of the decoded strings. The
 * order matters because each step reads the tables built before it. The constructor hands those
 * gap sizes to a GroupLayout with one parallel group per axis.
 */
package org.pelbelix.app;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.GroupLayout;

import org.pelbelix.app.ui.swing.SwingDialogPanel;

public class SettingsProxy extends SwingDialogPanel {

    /**
     * Read by initLayout as the minimum, preferred and maximum arguments of addGap for both axes.
     */
    private static int[] gapSizes;

    /**
     * Serves as both index table and constant table for every other member, so it must be filled
     * before anything else runs.
     */
    private static int[] intConstants2;

    /**
     * Filled by decrypt; only the lengths of these strings are used, as shift counts and terms in
     * initGapSizes, so a null entry makes class initialization throw there.
     */
    private static String[] decodedStrings;

    static {
        // Reordering these calls would read an unassigned static array and throw
        // NullPointerException during class initialization.
        initIntConstants2();
        initDecodedStrings();
        initGapSizes();
    }

    /**
     * Serves as the loop test for the round countdown in decrypt's default case.
     */
    private static boolean isNonNegative3(int n) {
        return n >= 0;
    }

    private static void initDecodedStrings() {
        // Every index written below must be smaller than this size, or the
        // ArrayIndexOutOfBoundsException aborts class initialization.
        decodedStrings = new String[intConstants2[31]];
        decodedStrings[intConstants2[1]] = decrypt( "" , "" );
        decodedStrings[intConstants2[10]] = decrypt( "" , "" );
        decodedStrings[intConstants2[11]] = decrypt( "" , "" );
        decodedStrings[intConstants2[6]] = decrypt( "" , "" );
        decodedStrings[intConstants2[0]] = decrypt( "" , "" );
        decodedStrings[intConstants2[19]] = decrypt( "" , "" );
        decodedStrings[intConstants2[20]] = decrypt( "" , "" );
        decodedStrings[intConstants2[21]] = decrypt( "" , "" );
        decodedStrings[intConstants2[28]] = decrypt( "" , "" );
        decodedStrings[intConstants2[29]] = decrypt( "" , "" );
        decodedStrings[intConstants2[30]] = decrypt( "" , "" );
    }

    /**
     * Serves as the loop bound test in all byte loops of decrypt.
     */
    private static boolean isLessThan3(int paramInt1, int paramInt2) {
        return paramInt1 < paramInt2;
    }

    /**
     * Reads an algorithm number and a Base64 payload from the input and hashes the password into a
     * key. It then applies the selected byte transform. Any exception, such as a bad number, bad
     * Base64, too short a split, or a cipher failure, makes it return null instead.
     */
    private static String decrypt(String encrypted, String password) {
        try {
            // When the contains check is false, the input comes back unchanged and is never
            // decoded.
            if (isZero3(encrypted.contains("") ? 1 : 0))
                return encrypted; 
            String[] parts = encrypted.split("");
            // The first split part selects the case below; a non-numeric part throws
            // NumberFormatException, which ends in the null return.
            int algorithm = Integer.parseInt(parts[intConstants2[1]]);
            byte[] encryptedBytes = Base64.getDecoder().decode(
                    parts[intConstants2[10]]);
            // The digest length bounds every key index taken modulo key.length below, and decides
            // which cipher key sizes will fit.
            byte[] key = MessageDigest.getInstance("").digest(
                    password.getBytes(""));
            byte[] decryptedBytes;
            switch (algorithm) {
            // Each byte is XORed with the key byte at i modulo key length, then copied in mirrored
            // order. With three bytes and an offset of one, output index 0 takes xored[2].
            case 0:
                byte[] xored = new byte[encryptedBytes.length];
                for (int i = intConstants2[1]; isLessThan3(i,
                        encryptedBytes.length); i++)
                    xored[i] = (byte) (encryptedBytes[i] ^ key[i % key.length]);
                decryptedBytes = new byte[xored.length];
                for (int i = intConstants2[1]; isLessThan3(i, xored.length); i++)
                    decryptedBytes[i] = xored[xored.length - intConstants2[10]
                            - i];
                break;
            case 1:
                // Uses only the leading digest bytes as the DES key; arraycopy throws if the
                // digest is shorter than the count taken from the table.
                byte[] desKey = new byte[intConstants2[28]];
                System.arraycopy(key, intConstants2[1], desKey,
                        intConstants2[1], intConstants2[28]);
                Cipher desCipher = Cipher.getInstance("");
                // The cipher mode comes from the table, not from a Cipher constant name.
                desCipher.init(intConstants2[11], new SecretKeySpec(desKey, "DES"));
                decryptedBytes = desCipher.doFinal(encryptedBytes);
                break;
            case 2:
                // This case and the next use the whole digest as the key; a key length the cipher
                // does not accept throws and ends in the null return.
                Cipher aesCipher = Cipher.getInstance("");
                aesCipher.init(intConstants2[11], new SecretKeySpec(key, ""));
                decryptedBytes = aesCipher.doFinal(encryptedBytes);
                break;
            case 3:
                Cipher generalAesCipher = Cipher.getInstance("");
                generalAesCipher.init(intConstants2[11], new SecretKeySpec(key, "AES"));
                decryptedBytes = generalAesCipher.doFinal(encryptedBytes);
                break;
            case 4:
                decryptedBytes = new byte[encryptedBytes.length];
                for (int i = intConstants2[1]; isLessThan3(i,
                        encryptedBytes.length); i++) {
                    // Masks the signed byte with a table value, then ORs a left-shifted and a
                    // right-shifted copy and masks again; this case uses no key.
                    int b = encryptedBytes[i] & intConstants2[32];
                    decryptedBytes[i] = (byte) ((b << intConstants2[19]
                            | b >>> intConstants2[6]) & intConstants2[32]);
                }
                break;
            case 5:
                decryptedBytes = new byte[encryptedBytes.length];
                for (int i = intConstants2[1]; isLessThan3(i,
                        encryptedBytes.length); i++)
                    decryptedBytes[i] = (byte) (encryptedBytes[i]
                            ^ intConstants2[22] ^ key[i % key.length]);
                break;
            default:
                // Works on a copy, applying one XOR pass per round as round counts down to zero;
                // each pass shifts the key index by the round number.
                decryptedBytes = encryptedBytes.clone();
                for (int round = intConstants2[11]; isNonNegative3(round); round--) {
                    for (int i = intConstants2[1]; isLessThan3(i,
                            decryptedBytes.length); i++)
                        decryptedBytes[i] = (byte) (decryptedBytes[i]
                                ^ key[(i + round) % key.length]);
                }
            }
            // An unsupported charset name throws here and falls into the null return.
            return new String(decryptedBytes, "");
        } catch (Exception e) {
            return null;
        }
    }

    private static void initGapSizes() {
        gapSizes = new int[intConstants2[0]];
        // Java precedence decides this value. The plus and minus terms bind before the shift, the
        // shift binds before the bitwise AND, and the AND binds before the XOR. Inside the right
        // operand, the shifted value is therefore XORed with the whole sum and then with the
        // negated length.
        gapSizes[intConstants2[1]] = (intConstants2[2]
                + intConstants2[3] - intConstants2[4]
                + intConstants2[5] ^ (intConstants2[6] ^ intConstants2[7])
                << decodedStrings[intConstants2[1]].length()) & ((intConstants2[8]
                ^ intConstants2[9]) << (decodedStrings[intConstants2[10]]
                .length() << decodedStrings[intConstants2[11]].length())
                ^ intConstants2[12]
                        + intConstants2[13] - intConstants2[14]
                        + intConstants2[4]
                        ^ -decodedStrings[intConstants2[6]].length());
        gapSizes[intConstants2[10]] = ((intConstants2[15]
                ^ intConstants2[16])
                << decodedStrings[intConstants2[0]].length()
                ^ (intConstants2[17] ^ intConstants2[18]))
                << (decodedStrings[intConstants2[19]]
                        .length() << (decodedStrings[intConstants2[20]].length() << decodedStrings[intConstants2[21]]
                        .length()));
        // This entry is the maximum size for both axes.
        gapSizes[intConstants2[11]] = intConstants2[22]
                & intConstants2[23];
        gapSizes[intConstants2[6]] = (intConstants2[24]
                ^ intConstants2[25] ^ (intConstants2[26]
                ^ intConstants2[27])
                << decodedStrings[intConstants2[28]].length())
                << (decodedStrings[intConstants2[29]]
                        .length() << decodedStrings[intConstants2[30]]
                        .length());
    }

    /**
     * Class initialization has already filled the static tables, so only the layout remains to set
     * up.
     */
    public SettingsProxy() {
        initLayout();
    }

    private void initLayout() {
        // GroupLayout must be the layout of the same container it was created for, so it is built
        // on this panel and installed right away.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The two axes share the minimum and maximum entries and differ only in the preferred size
        // they read.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(gapSizes[intConstants2[1]], gapSizes[intConstants2[10]], gapSizes[intConstants2[11]])
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(gapSizes[intConstants2[1]], gapSizes[intConstants2[6]], gapSizes[intConstants2[11]])
        );
    }

    /**
     * Lets decrypt test the contains result after turning it into one or zero.
     */
    private static boolean isZero3(int paramInt) {
        return paramInt == 0;
    }

    private static void initIntConstants2() {
        // Entries come from string lengths, hex XORs and arithmetic; entry 31 sets the size of
        // decodedStrings and entry 0 the size of gapSizes.
        intConstants2 = new int[33];
        intConstants2[0] = " ".length() << (" ".length() << " ".length());
        intConstants2[1] = (0xF ^ 0x54) & ~(0x5C ^ 0x7);
        intConstants2[2] = 116 + 0 - 12 + 31;
        intConstants2[3] = ((0x34 ^ 0x21) << " ".length() ^ (0xDB ^ 0xC2)) << " ".length();
        intConstants2[4] = (0x51 ^ 0x28) + (53 + 113 - 149 + 120) - (61 + 19 - 19 + 186) + (" ".length() << (0x73 ^ 0x74));
        intConstants2[5] = (0x55 ^ 0x32) << " ".length() ^ 30 + 54 - -34 + 43;
        intConstants2[6] = "   ".length();
        intConstants2[7] = (116 + 8 - 26 + 67 ^ (9 ^ 0x28) << (" ".length() << " ".length())) << " ".length();
        intConstants2[8] = 68 + 56 - 57 + 78;
        intConstants2[9] = (0x53 ^ 0x2) << " ".length();
        intConstants2[10] = " ".length();
        intConstants2[11] = " ".length() << " ".length();
        intConstants2[12] = (119 + 17 - 123 + 194 ^ (0x7F ^ 0x3E) << " ".length()) << " ".length();
        intConstants2[13] = (0x1A ^ 0x21) << " ".length();
        intConstants2[14] = ((0xA5 ^ 0xA2) << (" ".length() << (" ".length() << " ".length())) ^ (0x49 ^ 0x6)) << (" ".length() << " ".length());
        intConstants2[15] = ((0x52 ^ 0x41) << "   ".length()) + ((0x39 ^ 0x18) << " ".length()) - ((0x12 ^ 0x35) << " ".length()) + (0x6F ^ 0x4E);
        intConstants2[16] = (0xAF ^ 0x80) << (" ".length() << " ".length());
        intConstants2[17] = 0xA7 ^ 0xA8;
        intConstants2[18] = (" ".length() << (0x8C ^ 0x89) ^ (0x27 ^ 0xA)) << (" ".length() << " ".length());
        intConstants2[19] = (0xD8 ^ 0x8D) << " ".length() ^ 48 + 106 - 105 + 126;
        intConstants2[20] = "   ".length() << " ".length();
        intConstants2[21] = 0x55 ^ 0x52;
        intConstants2[22] = -" ".length();
        intConstants2[23] = -" ".length() & (~0x0 & 32767);
        intConstants2[24] = ((0x89 ^ 0x86) << (" ".length() << (" ".length() << " ".length())) ^ 151 + 53 - 45 + 34) << " ".length();
        intConstants2[25] = (0x77 ^ 0x42) << (" ".length() << " ".length()) ^ 11 + 128 - -23 + 17;
        intConstants2[26] = 118 + 134 - 251 + 158;
        intConstants2[27] = (0xA4 ^ 0xB3) << "   ".length();
        intConstants2[28] = " ".length() << "   ".length();
        intConstants2[29] = 0x56 ^ 0x5F;
        intConstants2[30] = (0x10 ^ 0x15) << " ".length();
        intConstants2[31] = 0x17 ^ 0x1C;
        intConstants2[32] = 147 + 22 - -41 + 45;
    }
}
