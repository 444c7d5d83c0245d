/*
 * Handles a checkbox menu action that changes the shared Main.isSleep flag and writes the result
 * back onto one checkbox in a shared array. A static initializer fills three tables in order:
 * integer constants, decoded strings and precomputed results. actionPerformed reads its indices
 * and the new flag value from these tables. A private decoder turns a mode-prefixed Base64 string
 * into text by one of several byte transforms or JCE ciphers, and small boolean helpers wrap the
 * comparisons used in its loops and tests.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JCheckBoxMenuItem;

class SleepMenuItemListener
        implements ActionListener {
    /**
     * Two decoded entries from initStrings, addressed through constants[0] and constants[1].
     */
    private static String[] strings;
    /**
     * Two ints from initResults; actionPerformed takes the new flag from bit 0 of one of them.
     */
    private static int[] results;
    /**
     * Twelve ints used across the class as array indices, loop bounds, cipher mode, key length,
     * byte mask and shift counts; every other table depends on it being filled first.
     */
    private static int[] constants;
    /**
     * Shared with the caller; only the entry at itemIndex is changed here.
     */
    final JCheckBoxMenuItem[] menuItems;
    final Main mainApp;
    /**
     * Position of this listener's checkbox in menuItems; actionPerformed acts only when it is
     * zero.
     */
    final int itemIndex;

    // Decodes a "mode::base64" string with a key derived from the digest of the given key.
    private static String decrypt(final String encoded, final String key) {
        try {
            // Input without the separator comes back as it is, with no decoding at all.
            if (isZero(encoded.contains("::") ? 1 : 0)) {
                return encoded;
            }
            final String[] parts = encoded.split("::");
            // constants[0] is 0 and constants[1] is 1, so parts[0] is the mode and parts[1] the
            // payload; a non-numeric mode or bad Base64 throws, and the catch turns that into
            // null.
            final int mode = Integer.parseInt(parts[SleepMenuItemListener.constants[0]]);
            final byte[] data = Base64.getDecoder().decode(parts[SleepMenuItemListener.constants[1]]);
            // The digest of the key's UTF-8 bytes is the key material for every mode except 4,
            // which ignores it.
            final byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
            byte[] result = null;
            switch (mode) {
                case 0: {
                    final byte[] xored = new byte[data.length];
                    for (int i = SleepMenuItemListener.constants[0]; lessThan(i, data.length); ++i) {
                        // XOR with the hash repeated cyclically: with a hash of length L, byte L+3
                        // uses hash byte 3.
                        xored[i] = (byte)(data[i] ^ keyHash[i % keyHash.length]);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    result = new byte[xored.length];
                    for (int j = SleepMenuItemListener.constants[0]; lessThan(j, xored.length); ++j) {
                        // Then reverse the bytes, since constants[1] is 1: for length 4, result[0]
                        // takes xored[3] and result[3] takes xored[0].
                        result[j] = xored[xored.length - SleepMenuItemListener.constants[1] - j];
                        "".length();
                        if (-" ".length() > 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() >= "   ".length()) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    result = new byte[data.length];
                    for (int k = SleepMenuItemListener.constants[0]; lessThan(k, data.length); ++k) {
                        // constants[7] is -1, so this XOR flips every bit, and each output byte is
                        // the complement of data XOR hash.
                        result[k] = (byte)(data[k] ^ SleepMenuItemListener.constants[7] ^ keyHash[k % keyHash.length]);
                        "".length();
                        if (-(0x9A ^ 0x9E) >= 0) {
                            return null;
                        }
                    }
                    "".length();
                    if ((((0xE1 ^ 0xC6) & ~(0x31 ^ 0x16) ^ (0x36 ^ 0x65))
                            & ((0xF ^ 0x38) << (" ".length() << " ".length()) ^ 99 + 71 - 76 + 49 ^ -" ".length()))
                            > (((0x20 ^ 0x2B) << " ".length() ^ (0x2E ^ 0x35)) << (" ".length() << " ".length())
                            & (((0xAD ^ 0x9E) << (" ".length() << " ".length()) ^ 171 + 180 - 185 + 27)
                            << (" ".length() << " ".length()) ^ -" ".length()))) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    // constants[2] is 2, the value of Cipher.DECRYPT_MODE; the whole digest is the
                    // AES key, so a length AES rejects makes init throw and the method return
                    // null.
                    aesCipher.init(SleepMenuItemListener.constants[2], new SecretKeySpec(keyHash, "AES"));
                    result = aesCipher.doFinal(data);
                    "".length();
                    if (" ".length() != " ".length()) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    result = new byte[data.length];
                    for (int l = SleepMenuItemListener.constants[0]; lessThan(l, data.length); ++l) {
                        // Masking with constants[9], which is 255, keeps a negative byte's sign
                        // bits out of the shifts.
                        final int value = data[l] & SleepMenuItemListener.constants[9];
                        // Rotates right by 3 within 8 bits (shift 3 right, 5 left): 0x01 becomes
                        // 0x20, and 0x08 becomes 0x01.
                        result[l] = (byte)((value >>> SleepMenuItemListener.constants[10] | value << SleepMenuItemListener.constants[11]) & SleepMenuItemListener.constants[9]);
                        "".length();
                        if ("   ".length() < " ".length() << " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher blowfishCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    // Blowfish in decrypt mode with the full digest as key; a bad key or padding
                    // throws, giving null.
                    blowfishCipher.init(SleepMenuItemListener.constants[2], new SecretKeySpec(keyHash, "Blowfish"));
                    result = blowfishCipher.doFinal(data);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= 0) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // DES takes an 8-byte key (constants[8] is 8), so only the first 8 digest
                    // bytes are copied.
                    final byte[] desKey = new byte[SleepMenuItemListener.constants[8]];
                    System.arraycopy(keyHash, SleepMenuItemListener.constants[0], desKey, SleepMenuItemListener.constants[0], SleepMenuItemListener.constants[8]);
                    final Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    desCipher.init(SleepMenuItemListener.constants[2], new SecretKeySpec(desKey, "DES"));
                    result = desCipher.doFinal(data);
                    "".length();
                    if ("   ".length() < ((0xB1 ^ 0xBE) << " ".length() & ~((0xA1 ^ 0xAE) << " ".length()))) {
                        return null;
                    }
                    break;
                }
                default: {
                    result = data.clone();
                    // Three XOR passes, for rounds 2, 1 and 0, with the hash index shifted by the
                    // round: byte 0 meets hash bytes 2, 1 and 0 in turn.
                    for (int round = SleepMenuItemListener.constants[2]; isNonNegative(round); --round) {
                        for (int index = SleepMenuItemListener.constants[0]; lessThan(index, result.length); ++index) {
                            final byte[] target = result;
                            final int position = index;
                            target[position] ^= keyHash[(index + round) % keyHash.length];
                            "".length();
                            if ((84 + 56 - 123 + 132 ^ (0x26 ^ 0x2F) << (SleepMenuItemListener.constants[1] << SleepMenuItemListener.constants[2])) <= 0) {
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
            // Bytes are read as UTF-8; any exception above, from parsing, digest, cipher or
            // charset, ends in null instead of propagating.
            return new String(result, "UTF-8");
        }
        catch (Exception e) {
            return null;
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * True only for zero: the zero branch picks constants[1], which is 1, the other picks
     * constants[0], which is 0, and bit 0 of the pick is the answer.
     */
    private static boolean bitFlagOne(final int n) {
        final int flag;
        if (isZero(n)) {
            flag = SleepMenuItemListener.constants[1];
            "".length();
            if (-" ".length() > 0) {
                return ((" ".length() << (0xB9 ^ 0xBC) ^ (0xBC ^ 0xA9))
                        & ((0x51 ^ 0x10) << " ".length() ^ 120 + 153 - 217 + 127 ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            flag = SleepMenuItemListener.constants[0];
        }
        return (flag & 1) != 0;
    }
    
    /**
     * Keeps the array reference, not a copy, so the listener and its creator see the same
     * checkboxes.
     */
    SleepMenuItemListener(final Main mainApp, final int itemIndex, final JCheckBoxMenuItem[] menuItems) {
        this.mainApp = mainApp;
        this.itemIndex = itemIndex;
        this.menuItems = menuItems;
    }
    
    /**
     * The mirror of bitFlagOne: by the same pick and bit-0 test, it is true only for a non-zero
     * argument.
     */
    private static boolean bitFlagTwo(final int n) {
        final int flag;
        if (isNonZero(n)) {
            flag = SleepMenuItemListener.constants[1];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0x47 ^ 0x64) & ~(0x7C ^ 0x5F) & 1) != 0;
            }
        }
        else {
            flag = SleepMenuItemListener.constants[0];
        }
        return (flag & 1) != 0;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        // bitFlagTwo tests non-zero and bitFlagOne tests zero, so only a click that leaves the box
        // selected, on index 0, gets past this; unchecking does nothing.
        if (isNonZero(bitFlagTwo(((JCheckBoxMenuItem)actionEvent.getSource()).isSelected() ? 1 : 0) ? 1 : 0) && isNonZero(bitFlagOne(this.itemIndex) ? 1 : 0)) {
            int state;
            // bitFlagOne is true when isSleep is false, so a false flag takes results[0] and a
            // true flag takes results[1].
            if (isNonZero(bitFlagOne(Main.isSleep ? 1 : 0) ? 1 : 0)) {
                state = SleepMenuItemListener.results[SleepMenuItemListener.constants[0]];
                SleepMenuItemListener.strings[SleepMenuItemListener.constants[0]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }
            else {
                // results[1] works out to 0, so this path clears isSleep.
                state = SleepMenuItemListener.results[SleepMenuItemListener.constants[1]];
            }
            // Only bit 0 of the chosen result sets the flag.
            Main.isSleep = (state & 1) != 0;
            // Brings the checkbox back in line with the flag, which unchecks it when the flag ends
            // up false even though the click had just checked it.
            this.menuItems[this.itemIndex].setSelected(Main.isSleep);
        }
    }
    
    /**
     * Includes zero, so the descending round loop in decrypt runs its round 0 pass.
     */
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static void initStrings() {
        (SleepMenuItemListener.strings = new String[SleepMenuItemListener.constants[2]])[SleepMenuItemListener.constants[0]] = decrypt("", "");
        SleepMenuItemListener.strings[SleepMenuItemListener.constants[1]] = decrypt("", "");
    }
    
    private static void initConstants() {
        (SleepMenuItemListener.constants = new int[12])[0] = ((0x82 ^ 0x87) << "   ".length() & ~((0x5F ^ 0x5A) << "   ".length()));
        SleepMenuItemListener.constants[1] = " ".length();
        SleepMenuItemListener.constants[2] = " ".length() << " ".length();
        // 0xBF ^ 0xC6 is 121 and 51 << 1 is 102; 121 ^ 102 is 31, and 31 << 2 is 124.
        SleepMenuItemListener.constants[3] = ((0xBF ^ 0xC6 ^ (0x94 ^ 0xA7) << " ".length()) << (" ".length() << " ".length()));
        SleepMenuItemListener.constants[4] = (0x9B ^ 0xAC);
        SleepMenuItemListener.constants[5] = (0x1B ^ 0x40);
        SleepMenuItemListener.constants[6] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        SleepMenuItemListener.constants[7] = -" ".length();
        SleepMenuItemListener.constants[8] = " ".length() << "   ".length();
        // 109 + 155 - 253 + 244 sums to 255, the byte mask used by mode 4.
        SleepMenuItemListener.constants[9] = (0xD6 ^ 0xBB) + (28 + 119 - 42 + 50) - (40 + 252 - 40 + 1) + ((0x43 ^ 0x7E) << (" ".length() << " ".length()));
        SleepMenuItemListener.constants[10] = "   ".length();
        SleepMenuItemListener.constants[11] = (1 ^ 4);
    }
    
    static {
        // Order matters: the other two initializers index through constants, and initResults reads
        // strings.
        initConstants();
        initStrings();
        initResults();
    }
    
    private static void initResults() {
        (SleepMenuItemListener.results = new int[SleepMenuItemListener.constants[2]])[SleepMenuItemListener.constants[0]] = SleepMenuItemListener.strings[SleepMenuItemListener.constants[1]].length();
        // 124 ^ 55 is 75 and 91 ^ 16 is 75; XOR with -1 complements the latter, so 75 & ~75 is 0.
        SleepMenuItemListener.results[SleepMenuItemListener.constants[1]] = (SleepMenuItemListener.constants[3] ^ SleepMenuItemListener.constants[4]) & (SleepMenuItemListener.constants[5] ^ SleepMenuItemListener.constants[6] ^ SleepMenuItemListener.constants[7]);
    }
}
