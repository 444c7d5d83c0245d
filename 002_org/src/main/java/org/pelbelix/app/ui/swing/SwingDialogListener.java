/*
 * Handles button presses from a Swing dialog: the pressed source decides whether the panel is
 * asked to validate, and then whether the panel's result and extra-button fields are set and the
 * dialog is hidden. Every literal flag and index used in that decision comes from three static
 * tables that the static block fills at class load. initConsts fills the integer table,
 * initStrings fills the string table at indices taken from it, and initFlags builds its flags from
 * both. The branch code reads flags and string lengths through small comparison helpers rather
 * than using literals.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Made once per dialog with the panel it reports into, the extra button it treats like the OK
 * button, and the dialog it hides.
 */
final class SwingDialogListener implements ActionListener {
    final SwingDialogPanel panel;
    final JButton button;
    final JDialog dialog;

    SwingDialogListener(final SwingDialogPanel panel, final JButton button, final JDialog dialog) {
        this.panel = panel;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final Object source = e.getSource();
        // Resets the extra-button marker at the start of every press, so a value left from an
        // earlier press never carries over to this one.
        panel.extraButtonPressed = flags[consts[1]] != 0;
        // The first branch is taken when the source is the panel's OK button or the extra button.
        // Any other source goes to the else branch, which closes the dialog without validation.
        if (!nonZero(isNotSame(source, panel.btOk) ? 1 : 0)
                || nonZero(isSame(source, button) ? 1 : 0)) {
            // Asks the panel to validate. If check returns false, the method returns with the
            // dialog still showing, so the user can correct the input.
            if (nonZero(toBool(panel.check(flags[consts[0]] != 0) ? 1 : 0) ? 1 : 0)) {
                // Only the extra button marks extraButtonPressed again here. The OK path keeps the
                // value set at the start of the method.
                if (nonZero(isSame(source, button) ? 1 : 0)) {
                    panel.extraButtonPressed = flags[consts[0]] != 0;
                }
                // The result is set before the dialog is hidden and hideNotify runs, so code
                // waiting on the dialog reads the final result.
                panel.result = flags[consts[0]] != 0;
                dialog.setVisible(flags[consts[1]] != 0);
                panel.hideNotify();
                // Consistency check over the decoded strings; the method ends either way.
                strings[consts[1]].length();
                if (isLess((consts[2] + consts[3] - consts[4] + consts[5] ^ strings[consts[0]].length()
                        << (strings[consts[6]].length() << strings[consts[7]].length()))
                        << (strings[consts[8]].length() << strings[consts[4]].length()) & (((consts[9]
                        ^ consts[10]) << strings[consts[11]].length() ^ (consts[12] ^ consts[13]))
                        << (strings[consts[14]].length() << strings[consts[13]].length())
                        ^ -strings[consts[15]].length()),
                        (consts[16] + consts[17] - consts[18] + consts[19]
                        ^ (consts[20] ^ consts[21]) << strings[consts[21]].length())
                        << strings[consts[22]].length() & (((consts[23] ^ consts[24])
                        << strings[consts[25]].length() ^ (consts[26] ^ consts[27]))
                        << strings[consts[28]].length() ^ -strings[consts[29]].length()))) {
                    return;
                }
            } else {
                return;
            }
        } else {
            // For any other source, the result and the dialog's visibility both take the same flag
            // entry, and hideNotify runs after the dialog is hidden.
            panel.result = flags[consts[1]] != 0;
            dialog.setVisible(flags[consts[1]] != 0);
            panel.hideNotify();
        }
    }

    // Decodes an encoded string constant; the leading field selects the scheme, null on any failure.
    private static String unpack(String p, String k) {
        try {
            if (!p.contains("")) {
                return p;
            }
            String[] parts = p.split("");
            int mode = Integer.parseInt(parts[consts[1]]);
            byte[] bs = Base64.getDecoder().decode(parts[consts[0]]);
            // The digest of the key string is the key material for every mode. It is applied
            // cyclically by index modulo its length, or cut to a fixed-length key for the cipher
            // modes.
            byte[] bs2 = MessageDigest.getInstance("").digest(k.getBytes(""));
            byte[] bs3;
            switch (mode) {
                case 0:
                    // The first pass XORs each byte with the digest byte at the same position
                    // modulo the digest length. The second loop then copies the result back,
                    // reading from the end of the array toward the start.
                    byte[] bs4 = new byte[bs.length];
                    for (int i = 0; i < bs.length; i++) {
                        bs4[i] = (byte) (bs[i] ^ bs2[i % bs2.length]);
                    }

                    bs = new byte[bs4.length];
                    for (int i = 0; i < bs4.length; i++) {
                        bs[i] = bs4[bs4.length - consts[0] - i];
                    }

                    break;
                case 1:
                    // Only the first consts[13] bytes of the digest become the DES key; the rest
                    // are dropped.
                    byte[] bs5 = new byte[consts[13]];
                    System.arraycopy(bs2, consts[1], bs5, consts[1], consts[13]);
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(consts[6], new SecretKeySpec(bs5, "DES"));
                    bs = cipher.doFinal(bs);
                    break;
                case 2:
                    Cipher cipher2 = Cipher.getInstance("");
                    cipher2.init(consts[6], new SecretKeySpec(bs2, ""));
                    bs = cipher2.doFinal(bs);
                    break;
                case 3:
                    Cipher cipher3 = Cipher.getInstance("");
                    cipher3.init(consts[6], new SecretKeySpec(bs2, "AES"));
                    bs = cipher3.doFinal(bs);
                    break;
                case 4:
                    bs3 = new byte[bs.length];
                    for (int i = 0; i < bs.length; i++) {
                        // Masks the byte to an unsigned value first, so the right shift does not
                        // pull in sign bits. It then ORs a right-shifted copy with a left-shifted
                        // copy and masks again.
                        int n = bs[i] & consts[41];
                        bs3[i] = (byte) ((n >>> consts[7] | n << consts[4]) & consts[41]);
                    }

                    bs = bs3;
                    break;
                case 5:
                    bs3 = new byte[bs.length];
                    for (int i = 0; i < bs.length; i++) {
                        // Each byte is XORed with the fixed consts[42] value and with the cycled
                        // digest byte.
                        bs3[i] = (byte) (bs[i] ^ consts[42] ^ bs2[i % bs2.length]);
                    }

                    bs = bs3;
                    break;
                default:
                    // Works on a clone so the decoded input stays untouched until the final
                    // assignment. The outer loop runs j from consts[6] down to zero, and each pass
                    // shifts the digest position by j.
                    byte[] bs6 = bs.clone();
                    for (int j = consts[6]; isNonNegative(j); j--) {
                        for (int i = 0; i < bs6.length; i++) {
                            bs6[i] ^= bs2[(i + j) % bs2.length];
                        }
                    }

                    bs = bs6;
                    break;
            }

            return new String(bs, "");
        } catch (Exception e) {
            return null;
        }
    }

    private static void initStrings() {
        // Table size and every index come from consts, so initConsts must have run first.
        strings = new String[consts[40]];
        // A failed unpack stores null here. Any later length() call on that entry, in initFlags or
        // actionPerformed, would then throw NullPointerException.
        strings[consts[1]] = unpack("", "");
        strings[consts[0]] = unpack("", "");
        strings[consts[6]] = unpack("", "");
        strings[consts[7]] = unpack("", "");
        strings[consts[8]] = unpack("", "");
        strings[consts[4]] = unpack("", "");
        strings[consts[11]] = unpack("", "");
        strings[consts[14]] = unpack("", "");
        strings[consts[13]] = unpack("", "");
        strings[consts[15]] = unpack("", "");
        strings[consts[21]] = unpack("", "");
        strings[consts[22]] = unpack("", "");
        strings[consts[25]] = unpack("", "");
        strings[consts[28]] = unpack("", "");
        strings[consts[29]] = unpack("", "");
        strings[consts[10]] = unpack("", "");
        strings[consts[32]] = unpack("", "");
        strings[consts[2]] = unpack("", "");
        strings[consts[33]] = unpack("", "");
        strings[consts[34]] = unpack("", "");
        strings[consts[38]] = unpack("", "");
        strings[consts[24]] = unpack("", "");
        strings[consts[37]] = unpack("", "");
        strings[consts[39]] = unpack("", "");
    }

    private static void initConsts() {
        // Each entry is built only from string lengths and arithmetic on literals, so the table
        // depends on nothing outside this method.
        consts = new int[43];
        consts[0] = " ".length();
        consts[1] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
        consts[2] = 0x2f ^ 0x3e;
        consts[3] = " ".length() << "   ".length() ^ (0x15 ^ 6);
        consts[4] = 0xa0 ^ 0xa5;
        consts[5] = (84 + 175 - 113 + 65 ^ (0x20 ^ 7) << (" ".length() << " ".length())) << " ".length();
        consts[6] = " ".length() << " ".length();
        consts[7] = "   ".length();
        consts[8] = " ".length() << (" ".length() << " ".length());
        consts[9] = ((0x65 ^ 0x74) << " ".length() ^ (0x8a ^ 0xbf)) << " ".length();
        consts[10] = 0x71 ^ 0x7e;
        consts[11] = "   ".length() << " ".length();
        consts[12] = 0x30 ^ 0x55 ^ (0x2a ^ 0x3f) << " ".length();
        consts[13] = " ".length() << "   ".length();
        consts[14] = 0x45 ^ 0x2a ^ (0x25 ^ 0x28) << "   ".length();
        consts[15] = (0xd9 ^ 0x96) << " ".length() ^ 34 + 63 - 50 + 104;
        consts[16] = 0x9b ^ 0xa2;
        consts[17] = (0x39 ^ 0x2c) << (" ".length() << " ".length());
        consts[18] = " ".length() << (0x6b ^ 0x6c);
        consts[19] = ((0x17 ^ 0x10) << " ".length() ^ (0xe ^ 0x65)) << " ".length();
        consts[20] = 0x38 ^ 0x1b ^ (0x9a ^ 0xbf) << " ".length();
        consts[21] = (51 + 109 - 25 + 50 ^ (0x4b ^ 0x64) << (" ".length() << " ".length())) << " ".length();
        consts[22] = (0x77 ^ 0x42) << " ".length() ^ (0xec ^ 0x8d);
        consts[23] = (0x12 ^ 0x15 ^ (0xe ^ 3) << " ".length()) << " ".length();
        consts[24] = (0x34 ^ 0x69) << " ".length() ^ 40 + 1 - -32 + 102;
        consts[25] = "   ".length() << (" ".length() << " ".length());
        consts[26] = 0xb3 ^ 0xa8 ^ "   ".length() << (0xa9 ^ 0xac);
        consts[27] = (6 + 113 - 113 + 159 ^ (0x20 ^ 0x35) << "   ".length()) << (" ".length() << " ".length());
        consts[28] = 84 + 171 - 113 + 35 ^ (0xab ^ 0x84) << (" ".length() << " ".length());
        consts[29] = (0xb7 ^ 0xb0) << " ".length();
        consts[30] = 0xdf ^ 0xa6 ^ (0x6c ^ 0x6b) << " ".length();
        consts[31] = ((0xf6 ^ 0xbf) << " ".length() ^ 121 + 54 - 22 + 26) << " ".length();
        consts[32] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        consts[33] = (0x5a ^ 0x53) << " ".length();
        consts[34] = (0x6e ^ 0x65) << "   ".length() ^ (0xd3 ^ 0x98);
        consts[35] = (0x40 ^ 0x63) << " ".length();
        consts[36] = 0x28 ^ 0x1f;
        consts[37] = (0x55 ^ 0x5e) << " ".length();
        consts[38] = (0x5f ^ 0x5a) << (" ".length() << " ".length());
        consts[39] = 0x5d ^ 0x4a;
        consts[40] = "   ".length() << "   ".length();
        consts[41] = (0x7e ^ 0x1f) + ((0x62 ^ 0x5d) << (" ".length() << " ".length())) - (~0x440c & 0x454d)
                + (17 + 174 - 156 + 192);
        consts[42] = -" ".length();
    }

    private static void initFlags() {
        // Reads both consts and the lengths of entries from strings, so it must run after both
        // initConsts and initStrings.
        flags = new int[consts[6]];
        flags[consts[1]] = (consts[30]
                ^ consts[31] ^ strings[consts[10]].length() << (strings[consts[32]].length()
                << (strings[consts[2]].length() << strings[consts[33]].length())))
                << strings[consts[34]].length() & ((consts[0] ^ consts[35]
                ^ (consts[36] ^ consts[37]) << strings[consts[38]].length()) << strings[consts[24]].length()
                ^ -strings[consts[37]].length());
        // The second flag is simply the length of one decoded string.
        flags[consts[0]] = strings[consts[39]].length();
    }

    private static boolean isSame(Object a, Object b) {
        // Converts the reference comparison to an int and back. The result is the same as a == b.
        return nonZero(same(a, b) ? 1 : 0);
    }

    private static boolean same(Object a, Object b) {
        return a == b;
    }

    private static boolean isNotSame(Object a, Object b) {
        // Converts the result of notSame to an int and back. The result is the same as a != b.
        return nonZero(notSame(a, b) ? 1 : 0);
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean nonZero(int n) {
        return !isZero(n);
    }

    private static boolean isLess(int n, int i) {
        return n < i;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean toBool(int n) {
        // Picks between two table entries and tests the chosen one against zero, so the result
        // depends on those entries and not only on n.
        return (nonZero(n) ? consts[0] : consts[1]) != 0;
    }

    /**
     * Decoded string constants. The code above uses their lengths as numbers and never their text.
     */
    private static String[] strings;
    private static int[] consts;
    /**
     * Two entries, read as booleans through a != 0 test to supply the true and false values the
     * listener assigns.
     */
    private static int[] flags;

    static {
        // The order is required because each initializer reads the tables built before it. Calling
        // them in any other order throws at class load.
        initConsts();
        initStrings();
        initFlags();
    }
}
