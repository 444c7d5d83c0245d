/*
 * Sets the enabled state of a device panel's middle, right and OK buttons whenever the selection
 * in its device list changes. A static initializer fills three tables in a fixed order: integer
 * constants first, then strings built by decode, then a two-entry sizes array derived from both;
 * valueChanged reads all three. With an entry selected, the middle button's value depends on
 * whether it is the default device and the right button's on whether it can be removed, each
 * taking one of the two sizes entries; with no selection all three buttons take the same entry.
 * decode turns a mode-tagged Base64 payload into text with one of several byte transforms keyed by
 * a digest of the key.
 */
package org.pelbelix.app.ui.swing;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.pelbelix.app.util.DeviceEntry;

/**
 * Enables or disables the buttons of the device selection panel according to
 * the device that is selected in its list.
 */
class DeviceSelectionListener implements ListSelectionListener {

    /**
     * Panel whose deviceList is read and whose three buttons are switched; set once and kept for
     * the listener's lifetime.
     */
    final SwingSelectDevicePanel devicePanel;

    DeviceSelectionListener(SwingSelectDevicePanel devicePanel) {
        this.devicePanel = devicePanel;
    }

    /**
     * Shared integer table used both as indexes into labels and sizes and as operands; for example
     * consts[0] is 2, consts[1] is 0, consts[5] is 1 and consts[6] is -1.
     */
    private static int[] consts;
    private static String[] labels;
    private static int[] sizes;

    static {
        // Order matters: initLabels needs consts for its array size and slot indexes, and
        // initSizes reads both consts and labels, so running them in another order would
        // dereference a null array and fail class initialization.
        initConsts();
        initLabels();
        initSizes();
    }

    private static void initConsts() {
        // Twenty-four slots, each assigned exactly once below from expressions over literals and
        // the length of a one- or three-space string.
        consts = new int[24];
        consts[0] = " ".length() << " ".length();
        consts[1] = ((0xac ^ 0xab) << (" ".length() << " ".length()) ^ (0x7d ^ 0x70))
                & ((0x54 ^ 0x69) << " ".length() ^ (0xaf ^ 0xc4) ^ -" ".length());
        consts[2] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x75 ^ 0x5a))
                << " ".length();
        consts[3] = 0x18 ^ 0x73;
        consts[4] = 0xf ^ 0x18;
        consts[5] = " ".length();
        consts[6] = -" ".length();
        consts[7] = "   ".length();
        consts[8] = 0 + 134 - 119 + 156;
        consts[9] = (0x92 ^ 0x81) << "   ".length();
        consts[10] = (0x4a ^ 0x59 ^ " ".length() << (" ".length() << " ".length())) << "   ".length();
        consts[11] = 69 + 24 - 39 + 109;
        consts[12] = " ".length() << (" ".length() << " ".length());
        consts[13] = 0x41 ^ 0x58 ^ (0x45 ^ 0x42) << (" ".length() << " ".length());
        consts[14] = 0x4a ^ 0x11;
        consts[15] = "   ".length() << " ".length();
        consts[16] = (3 ^ 6 ^ (0x97 ^ 0x98) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        consts[17] = 75 + 52 - -52 + 14;
        consts[18] = 0x71 ^ 0x42 ^ (0x4b ^ 0x46) << (" ".length() << " ".length());
        consts[19] = " ".length() << "   ".length();
        consts[20] = 0x32 ^ 0x3b;
        consts[21] = (0x1e ^ 0x1b) << " ".length();
        consts[22] = 0x20 ^ 0x6f ^ (0x22 ^ 0x33) << (" ".length() << " ".length());
        consts[23] = 181 + 3 - 23 + 94;
    }

    /**
     * Returns true only for a non-null argument: it picks consts[5] (1) or consts[1] (0) and tests
     * the low bit.
     */
    private static boolean checkFlag(Object o) {
        int i;
        if (notNull(o)) {
            i = consts[5];
            "".length();
            if ("   ".length() == 0) {
                return (((0x5b ^ 2) << " ".length() ^ 17 + 119 - 53 + 80) << (" ".length() << " ".length()) & (((0x1f
                        ^ 0x34) << (" ".length() << " ".length()) ^ 102 + 185 - 122 + 24)
                        << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = consts[1];
        }
        return (i & 1) != 0;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        // getSelectedValue yields null when nothing is selected, which the check below routes to
        // the branch that sets all three buttons alike.
        DeviceEntry device = (DeviceEntry) devicePanel.deviceList
                .getSelectedValue();

        if (checkFlag(device)) {
            // A default device gives the middle button sizes[0], any other device gives it
            // sizes[1].
            if (intFlag(device.isDefaultDevice() ? 1 : 0)) {
                devicePanel.middleButton.setEnabled(sizes[consts[1]] != 0);
                labels[consts[7]].length();
                "".length();
                if (notPositive(consts[8] ^ consts[9]
                        ^ (consts[10] ^ consts[11]) << labels[consts[12]].length())) {
                    return;
                }
            } else {
                devicePanel.middleButton.setEnabled(sizes[consts[5]] != 0);
            }
            // Removable devices give the right button sizes[1], others sizes[0], so the right
            // button follows the opposite index pattern to the middle one.
            if (intFlag(device.canRemove() ? 1 : 0)) {
                devicePanel.rightButton.setEnabled(sizes[consts[5]] != 0);
                labels[consts[13]].length();
                "".length();
                if (isNonZero((consts[14] ^ consts[2]) << labels[consts[15]].length()
                        & ((consts[16] ^ consts[17]) << labels[consts[18]].length() ^ consts[6]))) {
                    return;
                }
            } else {
                devicePanel.rightButton.setEnabled(sizes[consts[1]] != 0);
            }
            // The OK button always takes sizes[1] when some entry is selected.
            devicePanel.btOk.setEnabled(sizes[consts[5]] != 0);
            labels[consts[19]].length();
            "".length();
            if (lessThan(labels[consts[20]].length(), labels[consts[21]].length())) {
                return;
            }
        } else {
            // No selection: every button gets sizes[0], the same value a default device gives the
            // middle button.
            devicePanel.middleButton.setEnabled(sizes[consts[1]] != 0);
            devicePanel.rightButton.setEnabled(sizes[consts[1]] != 0);
            devicePanel.btOk.setEnabled(sizes[consts[1]] != 0);
        }
    }

    private static boolean notPositive(int n) {
        return n <= 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Same low-bit scheme as checkFlag, but for an int: any nonzero value yields true; callers
     * pass 1 or 0 converted from a boolean getter.
     */
    private static boolean intFlag(int n) {
        int i;
        if (isNonZero(n)) {
            i = consts[5];
            "".length();
            if (-"  ".length() > 0) {
                return ((" ".length() << (0 ^ 5) ^ (0x48 ^ 0x61)) << (" ".length() << " ".length()) & ((77 + 87 - 120
                        + 95 ^ (0x1d ^ 0x5c) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = consts[1];
        }
        return (i & 1) != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Strict comparison, so loops driven by it stop before index equals the array length.
     */
    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean nonNegative(int n) {
        return n >= 0;
    }

    private static void initLabels() {
        // consts[22] is 11, matching the eleven slots filled below, whose indexes consts[1],
        // consts[5], consts[0], consts[7], consts[12], consts[13], consts[15], consts[18],
        // consts[19], consts[20] and consts[21] evaluate to 0 through 10, each used once.
        labels = new String[consts[22]];
        labels[consts[1]] = decode("", "");
        labels[consts[5]] = decode("", "");
        labels[consts[0]] = decode("", "");
        labels[consts[7]] = decode("", "");
        labels[consts[12]] = decode("", "");
        labels[consts[13]] = decode("", "");
        labels[consts[15]] = decode("", "");
        labels[consts[18]] = decode("", "");
        labels[consts[19]] = decode("", "");
        labels[consts[20]] = decode("", "");
        labels[consts[21]] = decode("", "");
    }

    private static void initSizes() {
        // consts[0] is 2, so only indexes 0 and 1 exist, the two read by valueChanged.
        sizes = new int[consts[0]];
        // Slot 0 is derived from constants shifted by the lengths of labels 0 and 1; slot 1 is
        // simply the length of label 2.
        sizes[consts[1]] = (consts[2]
                ^ consts[3]) << labels[consts[1]].length()
                & ((consts[4] ^ consts[0]) << labels[consts[5]].length() ^ consts[6]);
        sizes[consts[5]] = labels[consts[0]]
                .length();
    }

    /**
     * Decodes an encoded string; the mode number in the input selects the
     * algorithm, the key is hashed into the key material. Returns null on failure.
     */
    private static String decode(String s, String key) {
        try {
            // Inputs that fail this containment check are returned unchanged instead of being
            // split and decoded.
            if (isZero(s.contains("") ? 1 : 0)) {
                return s;
            }
            String[] parts = s.split("");
            // The first split part must parse as an integer mode and the second must be valid
            // Base64; a missing part or bad text throws and ends in the catch below.
            int mode = Integer.parseInt(parts[consts[1]]);
            byte[] decode = Base64.getDecoder().decode(parts[consts[5]]);
            byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] utf8;
            switch (mode) {
                case 0: {
                    // XOR with the digest, then reverse the byte order
                    byte[] xored = new byte[decode.length];
                    int i = consts[1];
                    while (lessThan(i, decode.length)) {
                        // The digest repeats cyclically over the data; with a 20-byte digest, byte
                        // 25 is XORed with digest[5].
                        xored[i] = (byte) (decode[i]
                                ^ digest[i % digest.length]);
                        i++;
                        "".length();
                        if (((109 + 63 - 123 + 116
                                ^ (0x30 ^ 0x3b) << (" ".length() << (" ".length() << " ".length())))
                                & (0x75 ^ 0x14 ^ (7 ^ 0x1a) << (" ".length() << " ".length()) ^ -" ".length()))
                                >= " ".length()) {
                            return null;
                        }
                    }
                    utf8 = new byte[xored.length];
                    int j = consts[1];
                    while (lessThan(j, xored.length)) {
                        // Reverses order: j = 0 reads the last XORed byte, j = length - 1 reads
                        // the first.
                        utf8[j] = xored[xored.length - consts[5] - j];
                        j++;
                        "".length();
                        if (-"  ".length() >= 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // consts[19] is 8, the key size for DES; the first eight digest bytes are
                    // copied, and a digest shorter than that makes arraycopy throw, returning
                    // null.
                    byte[] desKey = new byte[consts[19]];
                    System.arraycopy(digest, consts[1], desKey, consts[1], consts[19]);
                    Cipher cipher = Cipher.getInstance("");
                    // consts[0] is 2, the value of Cipher.DECRYPT_MODE.
                    cipher.init(consts[0], new SecretKeySpec(desKey, "DES"));
                    utf8 = cipher.doFinal(decode);
                    "".length();
                    if (((6 ^ 0x25 ^ (0x55 ^ 0x66) << " ".length())
                            & ((0x17 ^ 0) << (" ".length() << " ".length()) ^ (0x2e ^ 0x37) ^ -" ".length())) < 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    // Uses the whole digest as key material, so the cipher must accept a key of
                    // the digest's length.
                    cipher.init(consts[0], new SecretKeySpec(digest, ""));
                    utf8 = cipher.doFinal(decode);
                    "".length();
                    if (" ".length() << " ".length() <= " ".length()) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    // AES accepts only 16-, 24- or 32-byte keys; a digest of another length makes
                    // init throw and decode return null.
                    cipher.init(consts[0], new SecretKeySpec(digest, "AES"));
                    utf8 = cipher.doFinal(decode);
                    "".length();
                    if ("   ".length() == 0) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    // rotate each byte
                    utf8 = new byte[decode.length];
                    int i = consts[1];
                    while (lessThan(i, decode.length)) {
                        // consts[23] is 255, which turns the signed byte into its unsigned value
                        // before shifting.
                        int b = decode[i] & consts[23];
                        // Shifts of 3 right and 5 left (consts[7], consts[13]) total 8, so this
                        // rotates each byte right by three bits; 0x01 becomes 0x20.
                        utf8[i] = (byte) ((b >>> consts[7] | b << consts[13])
                                & consts[23]);
                        i++;
                        "".length();
                        if (("   ".length() & ("   ".length() ^ -" ".length())) != 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    utf8 = new byte[decode.length];
                    int j = consts[1];
                    while (lessThan(j, decode.length)) {
                        // consts[6] is -1, so each byte is also bit-inverted; 0x0F XORed with a
                        // zero digest byte becomes 0xF0.
                        utf8[j] = (byte) (decode[j] ^ consts[6]
                                ^ digest[j % digest.length]);
                        j++;
                        "".length();
                        if (-(0x7e ^ 0x7b) >= 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (-"  ".length() > 0) {
                        return null;
                    }
                    break;
                }
                default: {
                    // several XOR rounds with a shifting digest offset
                    utf8 = decode.clone();
                    // Starts at 2 and runs while round is non-negative, giving three passes with
                    // offsets 2, 1, 0; byte 0 ends XORed with digest[2], digest[1] and digest[0]
                    // in turn.
                    int round = consts[0];
                    while (nonNegative(round)) {
                        int i = consts[1];
                        while (lessThan(i, utf8.length)) {
                            utf8[i] ^= digest[(i + round)
                                    % digest.length];
                            i++;
                            "".length();
                            if (" ".length() < 0) {
                                return null;
                            }
                        }
                        round--;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < "   ".length()) {
                            return null;
                        }
                    }
                    break;
                }
            }
            return new String(utf8, "");
        } catch (Exception ex) {
            // Any failure, such as bad Base64, a wrong key size, bad padding or an unknown
            // algorithm name, is turned into a null result rather than propagated.
            return null;
        }
    }
}
