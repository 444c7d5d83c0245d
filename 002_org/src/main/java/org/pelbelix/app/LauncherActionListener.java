/*
 * Reacts to a launcher action by letting the user pick a device in a modal dialog. When a
 * different device is chosen and applied, it either restarts the MIDlet or only resizes and
 * repaints the current display. All dialog texts and many integer parameters live in static tables
 * filled once at class load: numbers comes from constant arithmetic, lengthStrings is decoded with
 * decodeBootstrap, values is derived from the lengths of lengthStrings entries, and strings is
 * decoded with decode using both. These four steps must run in that order, because each table is
 * indexed through the earlier ones. Small predicate helpers such as nonZeroFlag, zeroFlag and
 * lessFlag wrap the comparisons behind most conditions.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JOptionPane;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.app.ui.swing.SwingDialogWindow;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.DeviceFactory;

/**
 * Instances share all the static tables. Each instance keeps only the Main window passed to its
 * constructor, whose selectDevicePanel, deviceEntry and common members actionPerformed reads and
 * changes.
 */
class LauncherActionListener implements ActionListener {

    // Integer constants built at class load time
    private static int[] numbers;

    // Dialog texts, decoded at class load time
    private static String[] strings;

    /**
     * Main window the handler works on, set once by the constructor and final afterwards.
     */
    final Main mainApp;

    // Decoded strings whose lengths feed the computed values below
    private static String[] lengthStrings;

    // Values derived from the lengths of the decoded strings
    private static int[] values;

    static {
        // Must run first, since every later initializer sizes or indexes its arrays with entries
        // of numbers.
        initNumbers();
        // Needs numbers for its array size and slot indexes, and must precede initValues because
        // values are built from the lengths of these strings.
        initLengthStrings();
        // Needs numbers and lengthStrings. If a lengthStrings entry read here is null, length()
        // throws and class initialization fails.
        initValues();
        // Runs last because decode takes its separator, algorithm names, charset and loop
        // parameters from lengthStrings and values, and strings is sized by values[numbers[12]].
        initStrings();
    }

    /**
     * These comparison wrappers only look at their arguments and have no side effects, so each
     * condition that uses them reads as a plain comparison.
     */
    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    /**
     * Fills the 97 slots from constant expressions only, so the table is identical on every run.
     * For example numbers[4] is " ".length() = 1, numbers[11] is 1 << 1 = 2 and numbers[0] is 1 <<
     * 3 = 8.
     */
    private static void initNumbers() {
        numbers = new int[97];
        numbers[0] = " ".length() << "   ".length();
        // Evaluates to 0: 3 << 2 is 12, and 12 ^ -1 is the bitwise complement of 12, so the AND
        // keeps no bits. decodeBootstrap starts its loop indexes and reads its mode part at this
        // entry.
        numbers[1] = "   ".length() << (" ".length() << " ".length())
                & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length());
        numbers[2] = 0x75 ^ 0x60;
        numbers[3] = (109 + 65 - 0 + 43 ^ (0x46 ^ 0x27) << " ".length()) << (" ".length() << " ".length());
        numbers[4] = " ".length();
        numbers[5] = ((0x84 ^ 0xaf) << " ".length() ^ (0x64 ^ 0x4f)) << " ".length();
        numbers[6] = 87 + 145 - 178 + 107 + (0x2d ^ 0x66) - (0xc8 ^ 0x83) + ((0x67 ^ 0x6e) << " ".length());
        numbers[7] = (102 + 136 - 223 + 136 ^ " ".length() << (0x5e ^ 0x59)) << " ".length();
        numbers[8] = 139 + 132 - 203 + 153 ^ (0x7c ^ 0x33) << " ".length();
        numbers[9] = ((0x21 ^ 0x16) << " ".length() ^ (0x21 ^ 0x18)) << " ".length();
        numbers[10] = 92 + 2 - 29 + 90;
        numbers[11] = " ".length() << " ".length();
        numbers[12] = "   ".length();
        numbers[13] = " ".length() << (" ".length() << " ".length());
        // numbers[12] above is 3 and this is 0x98 ^ 0x9d = 5. Because 3 and 5 add up to 8, mode 4
        // of decodeBootstrap rotates each byte right by 3.
        numbers[14] = 0x98 ^ 0x9d;
        numbers[15] = "   ".length() << " ".length();
        numbers[16] = (0x97 ^ 0x8a) << (" ".length() << " ".length()) ^ (0x7d ^ 0xe);
        numbers[17] = "   ".length() << (" ".length() << " ".length()) ^ (0x17 ^ 0x6e);
        numbers[18] = (0x16 ^ 0x19) << (" ".length() << " ".length());
        numbers[19] = ((0x9a ^ 0x9f) << "   ".length() ^ (0x96 ^ 0xb3)) << " ".length();
        numbers[20] = (0x5a ^ 0x57) << "   ".length();
        numbers[21] = ((0x18 ^ 0x43) << " ".length()) + ((0x11 ^ 2) << "   ".length())
                - (94 + 66 - 10 + 1 << " ".length()) + (5 + 89 - 71 + 128);
        numbers[22] = (0x5b ^ 2) << " ".length();
        numbers[23] = 115 + 136 - 96 + 2 ^ (0x8e ^ 0xab) << (" ".length() << " ".length());
        numbers[24] = (0xbd ^ 0xb8) << " ".length();
        numbers[25] = (0x3a ^ 0x65) << " ".length() ^ 20 + 83 - -7 + 71;
        numbers[26] = "   ".length() << (" ".length() << " ".length());
        numbers[27] = (0x18 ^ 3) << (" ".length() << " ".length()) ^ (0xc9 ^ 0xa8);
        numbers[28] = (0x4e ^ 0x49) << " ".length();
        numbers[29] = 0x99 ^ 0xbe;
        numbers[30] = 0xc ^ 3;
        numbers[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        numbers[32] = 126 + 155 - 147 + 49 ^ (0xc6 ^ 0x87) << " ".length();
        numbers[33] = -(0x82 ^ 0xb5);
        numbers[34] = (0xa2 ^ 0xa7) << (" ".length() << (" ".length() << " ".length())) ^ (0xd3 ^ 0x90);
        numbers[35] = 0x7c ^ 9 ^ (0x78 ^ 0x57) << " ".length();
        numbers[36] = (0x13 ^ 0x5e ^ (0x70 ^ 0x53) << " ".length()) << (" ".length() << " ".length());
        numbers[37] = (0xb7 ^ 0x8e) << " ".length() ^ (0xfc ^ 0x9f);
        numbers[38] = (0x4c ^ 0x13 ^ (0x2b ^ 0) << " ".length()) << " ".length();
        numbers[39] = (0x72 ^ 0x77) << (" ".length() << " ".length());
        numbers[40] = (0xa0 ^ 0xab) << " ".length();
        numbers[41] = 0x4b ^ 0x5c;
        numbers[42] = "   ".length() << "   ".length();
        numbers[43] = 0x2f ^ 0x36;
        numbers[44] = 0xc ^ 0x17;
        numbers[45] = (0x56 ^ 0x51) << (" ".length() << " ".length());
        numbers[46] = 0x6c ^ 0x71;
        numbers[47] = (0xac ^ 0xa3) << " ".length();
        numbers[48] = 147 + 187 - 251 + 154 ^ (0x6e ^ 0x2d) << " ".length();
        numbers[49] = 0xe5 ^ 0x8a;
        numbers[50] = (0xf4 ^ 0xa1) << " ".length() ^ 69 + 139 - 67 + 40;
        numbers[51] = " ".length() << ((9 ^ 0) << (" ".length() << " ".length()) ^ (0x22 ^ 3));
        numbers[52] = 0x1a ^ 0x3b;
        numbers[53] = (" ".length() << (0xac ^ 0xa9) ^ (0x91 ^ 0xa0)) << " ".length();
        numbers[54] = 6 ^ 0x4f ^ (0xbf ^ 0x8a) << " ".length();
        numbers[55] = (0xac ^ 0xa5 ^ (0xb ^ 0x54) & ~(0xc ^ 0x53)) << (" ".length() << " ".length());
        numbers[56] = 0xa6 ^ 0x83;
        numbers[57] = (0xc ^ 0x1f) << " ".length();
        numbers[58] = (0x8c ^ 0x83 ^ (0x44 ^ 0x41) << " ".length()) << "   ".length();
        numbers[59] = 0x96 ^ 0xbf;
        numbers[60] = (1 ^ 0x14) << " ".length();
        numbers[61] = (0xec ^ 0xbf) << " ".length() ^ 78 + 40 - 31 + 52;
        numbers[62] = 0x73 ^ 0x52 ^ (0x81 ^ 0x86) << " ".length();
        numbers[63] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        numbers[64] = (0x26 ^ 0x77) << " ".length() ^ 88 + 9 - -21 + 29;
        numbers[65] = (164 + 6 - 95 + 102 ^ (0x10 ^ 5) << "   ".length()) << " ".length();
        numbers[66] = (0x25 ^ 0x36 ^ " ".length() << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        numbers[67] = 56 + 80 - 131 + 200 ^ (0xd7 ^ 0x8a) << " ".length();
        numbers[68] = ((0x37 ^ 0x16) << " ".length()) + ((0x25 ^ 0x22) << " ".length()) - -" ".length()
                + ((0xed ^ 0xc2) << " ".length());
        numbers[69] = (0x1a ^ 0x3b) << (" ".length() << " ".length());
        numbers[70] = (0x78 ^ 0x65) << (" ".length() << " ".length()) ^ (0xc8 ^ 0x8f);
        numbers[71] = ((0xc0 ^ 0x8d) << " ".length() ^ 35 + 124 - 64 + 82) << " ".length();
        numbers[72] = ((0xa1 ^ 0x88) << (" ".length() << " ".length()) ^ 1 + 159 - 69 + 78)
                << (" ".length() << " ".length());
        numbers[73] = (0x78 ^ 0x63) << " ".length();
        numbers[74] = (0x61 ^ 0x7c) << " ".length() ^ (0xa ^ 7);
        numbers[75] = (9 ^ 0xe) << "   ".length();
        numbers[76] = 8 + 147 - 87 + 89 ^ (0x71 ^ 0x58) << (" ".length() << " ".length());
        numbers[77] = (0x48 ^ 0x55) << " ".length();
        numbers[78] = 0xaa ^ 0x91;
        numbers[79] = 0x8e ^ 0xb3;
        numbers[80] = (0x45 ^ 0x5a) << " ".length();
        numbers[81] = 0xaa ^ 0x95;
        numbers[82] = " ".length() << ("   ".length() << " ".length());
        numbers[83] = (0xb3 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x6b ^ 6);
        numbers[84] = 0x38 ^ 0x5b;
        numbers[85] = (0x3d ^ 6) << " ".length();
        numbers[86] = ((0x18 ^ 0x1d) << (" ".length() << (" ".length() << " ".length())) ^ (0x58 ^ 0x29))
                << " ".length();
        numbers[87] = (0x22 ^ 0x65) << " ".length();
        numbers[88] = (0x3a ^ 0x2b) << (" ".length() << " ".length());
        numbers[89] = 0x28 ^ 0x6d;
        // Equals -1. XOR with -1 flips every bit, which mode 5 of decodeBootstrap applies to each
        // byte before the key hash.
        numbers[90] = -" ".length();
        numbers[91] = (0x40 ^ 0x63) << " ".length();
        numbers[92] = (0x1f ^ 0x74 ^ (0 ^ 0x2d) << " ".length()) << " ".length();
        numbers[93] = 0x98 ^ 0xb5 ^ (0x50 ^ 0x65) << " ".length();
        numbers[94] = 0x68 ^ 9 ^ (0x1f ^ 0x12) << " ".length();
        numbers[95] = ((0x62 ^ 0x6d) << "   ".length() ^ (0xea ^ 0x9b)) << "   ".length();
        // 237 + 140 - 284 + 162 = 255, the mask mode 4 of decodeBootstrap uses to read a signed
        // byte as 0..255 and to cut the rotated value back to 8 bits.
        numbers[96] = 237 + 140 - 284 + 162;
    }

    /**
     * Compares references, not equals(), so two distinct objects count as not the same even when
     * they are equal.
     */
    private static boolean notSame(Object o, Object o1) {
        return o != o1;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * Selects the low bit of numbers[4] (1) for nonzero input and of numbers[1] (0) for zero, so
     * it returns true exactly when i != 0. Callers turn the boolean back into 1 or 0 with a
     * conditional.
     */
    private static boolean nonZeroFlag(int i) {
        int flag;
        if (isNonZero(i)) {
            flag = numbers[4];
            "".length();
            if (" ".length() << " ".length() <= " ".length()) {
                return ((73 + 93 - 17 + 10 ^ (0x41 ^ 4) << " ".length()) << (" ".length() << " ".length()) & ((145 + 125
                        - 136 + 23 ^ (0x46 ^ 0x57) << "   ".length()) << (" ".length() << " ".length()) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * True for i >= 0 and false for negative i, by the same low-bit selection. In decode it keeps
     * the default-mode round loop running down to and including round 0.
     */
    private static boolean nonNegativeFlag(int i) {
        int flag;
        if (isNonNegative(i)) {
            flag = numbers[4];
            "".length();
            if (null != null) {
                return ((124 + 92 - 150 + 101 ^ (0x92 ^ 0x87) << "   ".length())
                        & ((0x58 ^ 0x5d) << "   ".length() ^ (0x80 ^ 0xa7) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    // Decodes "mode<sep>base64" input with a key derived from the given key string; null on any failure
    private static String decodeBootstrap(String input, String key) {
        // Returns the input unchanged when it does not contain the separator. Otherwise the part
        // before the separator picks the transform, the part after it is Base64 data, and the hash
        // of the key string drives every mode. Any exception, such as a null argument, bad mode
        // number, malformed Base64, unknown algorithm or wrong padding, is caught at the end and
        // turned into null.
        try {
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split("");
            // parts[numbers[1]], index 0, is the mode. A non-numeric value throws
            // NumberFormatException and the method returns null.
            int mode = Integer.parseInt(parts[numbers[1]]);
            // parts[numbers[4]], index 1, holds the payload. If split produced fewer than two
            // parts, this index throws and the method returns null.
            byte[] data = Base64.getDecoder().decode(parts[numbers[4]]);
            // The digest name and charset come from literals. The hash length h is the period
            // after which key bytes repeat in the XOR modes.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            switch (mode) {
                case 0:
                    {
                        // Mode 0 first XORs each byte with the key hash, cycling through it, so
                        // byte h reuses keyHash[0].
                        byte[] xored = new byte[data.length];
                        int index = numbers[1];
                        while (isLess(index, data.length)) {
                            xored[index] = (byte) (data[index]
                                    ^ keyHash[index % keyHash.length]);
                            index++;
                            "".length();
                            if (-((0x78 ^ 0x2d) << " ".length() ^ (0x96 ^ 0xc1) << " ".length()) > 0) {
                                return null;
                            }
                        }
                        // It then reverses the XORed bytes. Since numbers[4] is 1, result[i] =
                        // xored[len - 1 - i], so bytes a, b, c come out as c, b, a.
                        result = new byte[xored.length];
                        index = numbers[1];
                        while (isLess(index, xored.length)) {
                            result[index] = xored[xored.length - numbers[4]
                                    - index];
                            index++;
                            "".length();
                            if ("   ".length() != "   ".length()) {
                                return null;
                            }
                        }
                        "".length();
                        if ("   ".length() == 0) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // Mode 1 takes the first numbers[0] = 8 bytes of the hash as a DES key. A
                        // hash shorter than 8 bytes would make arraycopy throw, giving null.
                        byte[] desKey = new byte[numbers[0]];
                        System.arraycopy(keyHash, numbers[1], desKey, numbers[1], numbers[0]);
                        Cipher desCipher = Cipher.getInstance("");
                        // numbers[11] is 2, the value of Cipher.DECRYPT_MODE, so doFinal decrypts
                        // the payload. A wrong key or bad padding makes doFinal throw and the
                        // method return null.
                        desCipher.init(numbers[11], new SecretKeySpec(desKey, "DES"));
                        result = desCipher.doFinal(data);
                        "".length();
                        if (-((0x16 ^ 0x13) << " ".length() ^ (0x33 ^ 0x34) << " ".length()) >= 0) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        // Mode 2 uses the whole hash as the key, with the transformation and key
                        // algorithm both taken from literals.
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(numbers[11], new SecretKeySpec(keyHash, ""));
                        result = cipher.doFinal(data);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        // Mode 3 uses the whole hash as an AES key, so the hash length must be a
                        // key size the provider accepts, or init throws and null is returned.
                        Cipher aesCipher = Cipher.getInstance("");
                        aesCipher.init(numbers[11], new SecretKeySpec(keyHash, "AES"));
                        result = aesCipher.doFinal(data);
                        "".length();
                        if ("   ".length() <= 0) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Mode 4 rotates each byte right by numbers[12] = 3 bits. Masking with 255
                        // first makes a negative byte positive, then the 3-bit right shift and
                        // 5-bit left shift are ORed and masked back to 8 bits. Example: 0x01
                        // becomes 0x20, and 0x08 becomes 0x01.
                        result = new byte[data.length];
                        int index = numbers[1];
                        while (isLess(index, data.length)) {
                            int value = data[index] & numbers[96];
                            result[index] = (byte) ((value >>> numbers[12]
                                    | value << numbers[14]) & numbers[96]);
                            index++;
                            "".length();
                            if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
                                return null;
                            }
                        }
                        "".length();
                        if (" ".length() != " ".length()) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        // Mode 5 inverts every bit (XOR with numbers[90] = -1) and XORs in the
                        // cyclic key hash. For example, data byte 0x0F with key byte 0x00 becomes
                        // 0xF0.
                        result = new byte[data.length];
                        int index = numbers[1];
                        while (isLess(index, data.length)) {
                            result[index] = (byte) (data[index] ^ numbers[90]
                                    ^ keyHash[index % keyHash.length]);
                            index++;
                            "".length();
                            if (-" ".length() >= " ".length() << " ".length()) {
                                return null;
                            }
                        }
                        "".length();
                        if (-(7 ^ 3) >= 0) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // Any other mode works on a copy of the data and makes one XOR pass per
                        // round, from numbers[11] = 2 down to 0, shifting the key offset by the
                        // round. Byte i ends up XORed with keyHash[(i+2)%h], keyHash[(i+1)%h] and
                        // keyHash[i%h].
                        result = (byte[]) data.clone();
                        int round = numbers[11];
                        while (isNonNegative(round)) {
                            int index = numbers[1];
                            while (isLess(index, result.length)) {
                                result[index] ^= keyHash[(index + round)
                                        % keyHash.length];
                                index++;
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                    return null;
                                }
                            }
                            round--;
                            "".length();
                            if (null != null) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // The bytes are read with the charset named by the literal. An unsupported name throws
            // and yields null.
            return new String(result, "");
        } catch (Exception e) {
            // Every failure maps to null, so callers must expect null entries.
            return null;
        }
    }

    /**
     * Runs the device switch. After a confirmed dialog it stops on an unchanged selection, may ask
     * whether to restart, applies the new device, and then either restarts the MIDlet or only
     * tells the display about the new size. The early return on an unchanged selection leaves the
     * device untouched, because it happens before setDevice.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Shows strings[values[numbers[1]]] with mainApp.selectDevicePanel as the dialog content.
        // The nested ?1:0 conversions and nonZeroFlag reduce to a plain test of the boolean that
        // show returns, so only a true result goes on.
        if (isNonZero(nonZeroFlag(SwingDialogWindow.show(mainApp,
                strings[values[numbers[1]]],
                mainApp.selectDevicePanel,
                values[numbers[4]]
                != 0) ? 1 : 0) ? 1 : 0)) {
            // Nothing to do when the same device is selected again
            if (isNonZero(nonZeroFlag(mainApp.selectDevicePanel.getSelectedDeviceEntry()
                    .equals(mainApp.deviceEntry)
                    ? 1 : 0) ? 1 : 0)) {
                // equals is called on the panel's selected entry, so getSelectedDeviceEntry must
                // return a non-null entry here or this line throws.
                return;
            }
            // Default used when no prompt is shown, that is, when the launcher is the current
            // MIDlet. The restart branch below is taken only if this value is 0.
            int restartMidlet = values[numbers[4]];
            // The user is asked only when the current MIDlet is a different object from the
            // launcher, compared by reference. JOptionPane.YES_OPTION is 0, so answering yes leads
            // to the restart branch, while no or closing the dialog leads to the resize branch.
            if (isNonZero(notSameFlag(MIDletBridge.getCurrentMIDlet(),
                    mainApp.common.getLauncher())
                    ? 1 : 0)) {
                // The message and title are strings slots values[numbers[4]] and
                // values[numbers[11]]. The option type and message type come from
                // values[numbers[1]] and values[numbers[12]].
                restartMidlet = JOptionPane.showConfirmDialog(mainApp,
                        strings[values[numbers[4]]],
                        strings[values[numbers[11]]],
                        values[numbers[1]],
                        values[numbers[12]]);
            }
            // setDevice must succeed before anything else happens. A false result returns without
            // restarting or repainting.
            if (isNonZero(zeroFlag(mainApp.setDevice(mainApp.selectDevicePanel.getSelectedDeviceEntry())
                    ? 1 : 0) ? 1 : 0)) {
                return;
            }
            // zeroFlag is true only for 0, so the MIDlet is restarted after a yes answer or a
            // default of 0. Any other value keeps the running MIDlet and only resizes.
            if (isNonZero(zeroFlag(restartMidlet)
                    ? 1 : 0)) {
                try {
                    // initMIDlet receives values[numbers[4]] != 0 as its flag.
                    mainApp.common.initMIDlet(values[numbers[4]]
                            != 0);
                } catch (Exception e) {
                    // A failed restart is only printed to standard error. The handler then
                    // returns, and the newly set device stays in place.
                    System.err.println(e);
                    lengthStrings[numbers[91]].length();
                    "".length();
                    if (isNotPositive((numbers[29] ^ numbers[92]) << lengthStrings[numbers[93]].length()
                            ^ numbers[94] + numbers[28] - numbers[86] + numbers[95])) {
                        return;
                    }
                    return;
                }
                lengthStrings[numbers[83]].length();
                "".length();
                if (isPositive((numbers[84] ^ numbers[85])
                        << (lengthStrings[numbers[86]].length() << lengthStrings[numbers[8]].length())
                        & ((numbers[87] ^ numbers[10])
                        << (lengthStrings[numbers[88]].length() << lengthStrings[numbers[89]].length()) ^ numbers[90]))) {
                    return;
                }
            } else {
                // Without a restart, the display is told about the size change and repainted in
                // full, from origin values[numbers[1]] on both axes to the device display's full
                // width and height.
                DeviceDisplay deviceDisplay = DeviceFactory.getDevice().getDeviceDisplay();
                DisplayAccess displayAccess = MIDletBridge.getMIDletAccess().getDisplayAccess();
                // A null DisplayAccess skips both the size notification and the repaint.
                if (isNonZero(notNullFlag(displayAccess)
                        ? 1 : 0)) {
                    displayAccess.sizeChanged();
                    deviceDisplay.repaint(values[numbers[1]],
                            values[numbers[1]],
                            deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
                }
            }
        }
    }

    /**
     * Allocates numbers[95] slots and fills only the indexes listed below. Unlisted slots stay
     * null, and any listed slot is also null if its decoding failed, so only entries that decoded
     * successfully may have length() called on them.
     */
    private static void initLengthStrings() {
        lengthStrings = new String[numbers[95]];
        lengthStrings[numbers[1]] = decodeBootstrap("", "");
        lengthStrings[numbers[4]] = decodeBootstrap("", "");
        lengthStrings[numbers[11]] = decodeBootstrap("", "");
        lengthStrings[numbers[12]] = decodeBootstrap("", "");
        lengthStrings[numbers[13]] = decodeBootstrap("", "");
        lengthStrings[numbers[14]] = decodeBootstrap("", "");
        lengthStrings[numbers[15]] = decodeBootstrap("", "");
        lengthStrings[numbers[16]] = decodeBootstrap("", "");
        lengthStrings[numbers[0]] = decodeBootstrap("", "");
        lengthStrings[numbers[23]] = decodeBootstrap("", "");
        lengthStrings[numbers[24]] = decodeBootstrap("", "");
        lengthStrings[numbers[25]] = decodeBootstrap("", "");
        lengthStrings[numbers[26]] = decodeBootstrap("", "");
        lengthStrings[numbers[27]] = decodeBootstrap("", "");
        lengthStrings[numbers[28]] = decodeBootstrap("", "");
        lengthStrings[numbers[30]] = decodeBootstrap("", "");
        lengthStrings[numbers[31]] = decodeBootstrap("", "");
        lengthStrings[numbers[37]] = decodeBootstrap("", "");
        lengthStrings[numbers[38]] = decodeBootstrap("", "");
        lengthStrings[numbers[34]] = decodeBootstrap("", "");
        lengthStrings[numbers[39]] = decodeBootstrap("", "");
        lengthStrings[numbers[2]] = decodeBootstrap("", "");
        lengthStrings[numbers[40]] = decodeBootstrap("", "");
        lengthStrings[numbers[41]] = decodeBootstrap("", "");
        lengthStrings[numbers[42]] = decodeBootstrap("", "");
        lengthStrings[numbers[43]] = decodeBootstrap("", "");
        lengthStrings[numbers[19]] = decodeBootstrap("", "");
        lengthStrings[numbers[44]] = decodeBootstrap("", "");
        lengthStrings[numbers[45]] = decodeBootstrap("", "");
        lengthStrings[numbers[46]] = decodeBootstrap("", "");
        lengthStrings[numbers[47]] = decodeBootstrap("", "");
        lengthStrings[numbers[50]] = decodeBootstrap("", "");
        lengthStrings[numbers[51]] = decodeBootstrap("", "");
        lengthStrings[numbers[52]] = decodeBootstrap("", "");
        lengthStrings[numbers[53]] = decodeBootstrap("", "");
        lengthStrings[numbers[54]] = decodeBootstrap("", "");
        lengthStrings[numbers[55]] = decodeBootstrap("", "");
        lengthStrings[numbers[56]] = decodeBootstrap("", "");
        lengthStrings[numbers[57]] = decodeBootstrap("", "");
        lengthStrings[numbers[29]] = decodeBootstrap("", "");
        lengthStrings[numbers[58]] = decodeBootstrap("", "");
        lengthStrings[numbers[59]] = decodeBootstrap("", "");
        lengthStrings[numbers[60]] = decodeBootstrap("", "");
        lengthStrings[numbers[35]] = decodeBootstrap("", "");
        lengthStrings[numbers[36]] = decodeBootstrap("", "");
        lengthStrings[numbers[61]] = decodeBootstrap("", "");
        lengthStrings[numbers[7]] = decodeBootstrap("", "");
        lengthStrings[numbers[62]] = decodeBootstrap("", "");
        lengthStrings[numbers[63]] = decodeBootstrap("", "");
        lengthStrings[numbers[64]] = decodeBootstrap("", "");
        lengthStrings[numbers[65]] = decodeBootstrap("", "");
        lengthStrings[numbers[70]] = decodeBootstrap("", "");
        lengthStrings[numbers[72]] = decodeBootstrap("", "");
        lengthStrings[numbers[32]] = decodeBootstrap("", "");
        lengthStrings[numbers[73]] = decodeBootstrap("", "");
        lengthStrings[numbers[74]] = decodeBootstrap("", "");
        lengthStrings[numbers[75]] = decodeBootstrap("", "");
        lengthStrings[numbers[76]] = decodeBootstrap("", "");
        lengthStrings[numbers[77]] = decodeBootstrap("", "");
        lengthStrings[numbers[78]] = decodeBootstrap("", "");
        lengthStrings[numbers[18]] = decodeBootstrap("", "");
        lengthStrings[numbers[79]] = decodeBootstrap("",
                "");
        lengthStrings[numbers[80]] = decodeBootstrap("", "");
        lengthStrings[numbers[81]] = decodeBootstrap("", "");
        lengthStrings[numbers[82]] = decodeBootstrap("", "");
        lengthStrings[numbers[83]] = decodeBootstrap("", "");
        lengthStrings[numbers[86]] = decodeBootstrap("", "");
        lengthStrings[numbers[8]] = decodeBootstrap("", "");
        lengthStrings[numbers[88]] = decodeBootstrap("", "");
        lengthStrings[numbers[89]] = decodeBootstrap("", "");
        lengthStrings[numbers[91]] = decodeBootstrap("", "");
        lengthStrings[numbers[93]] = decodeBootstrap("", "");
    }

    /**
     * Each entry is either constant arithmetic on numbers or a decoded string's length, possibly
     * shifted or negated. Example: values[numbers[11]] is one length shifted left by another, so
     * lengths 1 and 1 give 1 << 1 = 2.
     */
    private static void initValues() {
        values = new int[numbers[0]];
        // Mixes numbers constants with three string lengths. The result serves as the start index
        // of decode's loops, the mode part index, the first strings slot and the repaint origin.
        values[numbers[1]] = (numbers[2]
                + numbers[3] - numbers[4] + numbers[2]
                ^ (numbers[5] ^ numbers[6]) << lengthStrings[numbers[1]].length()) & (numbers[7]
                ^ numbers[8] ^ (numbers[9] ^ numbers[10]) << lengthStrings[numbers[4]].length()
                ^ -lengthStrings[numbers[11]].length());
        // A single string length reused as decode's payload part index, the mode 0 reversal
        // offset, the second strings slot, the default restart answer and the source of
        // initMIDlet's flag.
        values[numbers[4]] = lengthStrings[numbers[12]]
                .length();
        values[numbers[11]] = lengthStrings[numbers[13]]
                .length() << lengthStrings[numbers[14]].length();
        // Sizes the strings array, and also gives decode mode 4's right shift and the confirm
        // dialog's message type.
        values[numbers[12]] = lengthStrings[numbers[15]]
                .length();
        // DES key length for decode mode 1: one string length shifted left by another.
        values[numbers[13]] = lengthStrings[numbers[16]]
                .length() << lengthStrings[numbers[0]].length();
        // Built only from numbers, so unlike the length-based entries it does not depend on
        // decoding. decode mode 4 uses it as its byte mask.
        values[numbers[14]] = numbers[17]
                + numbers[18] - numbers[19] + numbers[20];
        // Also built only from numbers. It is the left-shift count in decode mode 4.
        values[numbers[15]] = numbers[21]
                ^ numbers[22];
        // A negated length, XORed into every byte in decode mode 5.
        values[numbers[16]] = -lengthStrings[numbers[23]]
                .length();
    }

    // Same scheme as decodeBootstrap, with its parameters taken from the decoded tables
    private static String decode(String input,
            String key) {
        // Follows decodeBootstrap step by step, but the separator, digest name, charset, cipher
        // names, part indexes, shift counts, round start and key length all come from
        // lengthStrings and values, so it can run only after initValues. A null argument or any
        // other failure still returns null.
        try {
            if (isNonZero(zeroFlag(input.contains(lengthStrings[numbers[24]])
                    ? 1 : 0) ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split(lengthStrings[numbers[25]]);
            // The mode comes from part values[numbers[1]] and the payload from part
            // values[numbers[4]], the same two-field layout as in decodeBootstrap.
            int mode = Integer.parseInt(parts[values[numbers[1]]]);
            byte[] data = Base64.getDecoder()
                    .decode(parts[values[numbers[4]]]);
            byte[] keyHash = MessageDigest.getInstance(lengthStrings[numbers[26]])
                    .digest(key.getBytes(lengthStrings[numbers[27]]));
            byte[] result;
            switch (mode) {
                case 0:
                    {
                        // Mode 0 applies a cyclic XOR with the key hash and then reverses the
                        // bytes, using values[numbers[4]] as the reversal offset where
                        // decodeBootstrap uses 1.
                        byte[] xored = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(lessFlag(i,
                                data.length) ? 1 : 0)) {
                            xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            lengthStrings[numbers[28]].length();
                            "".length();
                            if (isNonZero(((numbers[1] ^ numbers[29])
                                    << (lengthStrings[numbers[30]].length() << lengthStrings[numbers[31]].length())
                                    ^ numbers[32] + numbers[15] - numbers[33] + numbers[34])
                                    & (numbers[35] ^ numbers[24]
                                    ^ (numbers[35] ^ numbers[36]) << lengthStrings[numbers[37]].length()
                                    ^ -lengthStrings[numbers[38]].length()))) {
                                return null;
                            }
                        }
                        result = new byte[xored.length];
                        int i1 = values[numbers[1]];
                        while (isNonZero(lessFlag(i1,
                                xored.length) ? 1 : 0)) {
                            result[i1] = xored[xored.length
                                    - values[numbers[4]]
                                    - i1];
                            i1++;
                            lengthStrings[numbers[34]].length();
                            "".length();
                            if (isLess(lengthStrings[numbers[39]].length()
                                    << (lengthStrings[numbers[2]].length() << lengthStrings[numbers[40]].length()),
                                    lengthStrings[numbers[41]].length())) {
                                return null;
                            }
                        }
                        lengthStrings[numbers[42]].length();
                        "".length();
                        if (isGreater(-lengthStrings[numbers[43]].length(),
                                lengthStrings[numbers[19]].length() << lengthStrings[numbers[44]].length())) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // Mode 1 copies the first values[numbers[13]] hash bytes into the DES key.
                        // A count larger than the hash makes arraycopy throw, giving null.
                        byte[] desKey = new byte[values[numbers[13]]];
                        System.arraycopy(keyHash,
                                values[numbers[1]],
                                desKey,
                                values[numbers[1]],
                                values[numbers[13]]);
                        Cipher instance = Cipher.getInstance(lengthStrings[numbers[45]]);
                        // values[numbers[11]] is the Cipher opmode in modes 1 to 3, where
                        // decodeBootstrap uses numbers[11]. It must be a valid Cipher mode
                        // constant, or init throws.
                        instance.init(values[numbers[11]],
                                new SecretKeySpec(desKey, lengthStrings[numbers[46]]));
                        result = instance.doFinal(data);
                        lengthStrings[numbers[47]].length();
                        "".length();
                        if (isNonNegative(-(numbers[48] ^ numbers[49]))) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        Cipher instance = Cipher.getInstance(lengthStrings[numbers[50]]);
                        instance.init(values[numbers[11]],
                                new SecretKeySpec(keyHash, lengthStrings[numbers[51]]));
                        result = instance.doFinal(data);
                        lengthStrings[numbers[52]].length();
                        "".length();
                        if (isGreaterOrEqual(lengthStrings[numbers[53]].length(),
                                lengthStrings[numbers[54]].length()
                                << (lengthStrings[numbers[55]].length() << lengthStrings[numbers[56]].length()))) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        Cipher instance = Cipher.getInstance(lengthStrings[numbers[57]]);
                        instance.init(values[numbers[11]],
                                new SecretKeySpec(keyHash, lengthStrings[numbers[29]]));
                        result = instance.doFinal(data);
                        lengthStrings[numbers[58]].length();
                        "".length();
                        if (isNotPositive(lengthStrings[numbers[59]].length())) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Mode 4 masks with values[numbers[14]] and combines a right shift of
                        // values[numbers[12]] with a left shift of values[numbers[15]]. This is a
                        // byte rotation only when the mask is 255 and the two shifts add to 8, as
                        // 3 and 5 do in decodeBootstrap.
                        result = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(lessFlag(i,
                                data.length) ? 1 : 0)) {
                            int value = data[i]
                                    & values[numbers[14]];
                            result[i] = (byte) ((value
                                    >>> values[numbers[12]]
                                    | value
                                    << values[numbers[15]])
                                    & values[numbers[14]]);
                            i++;
                            lengthStrings[numbers[60]].length();
                            "".length();
                            if (isEqual(-lengthStrings[numbers[35]].length(),
                                    lengthStrings[numbers[36]].length() << lengthStrings[numbers[61]].length())) {
                                return null;
                            }
                        }
                        lengthStrings[numbers[7]].length();
                        "".length();
                        if (notNull(null)) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        // Mode 5 XORs each byte with values[numbers[16]], a negated length, and
                        // with the cyclic hash. For a length of 1 that value is -1, which flips
                        // every bit as in decodeBootstrap.
                        result = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(lessFlag(i,
                                data.length) ? 1 : 0)) {
                            result[i] = (byte) (data[i]
                                    ^ values[numbers[16]]
                                    ^ keyHash[i % keyHash.length]);
                            i++;
                            lengthStrings[numbers[62]].length();
                            "".length();
                            if (isNegative(lengthStrings[numbers[63]].length())) {
                                return null;
                            }
                        }
                        lengthStrings[numbers[64]].length();
                        "".length();
                        if (isNonZero(((numbers[31] ^ numbers[16]) << lengthStrings[numbers[65]].length()
                                ^ numbers[66] + numbers[1] - numbers[63] + numbers[67]) & ((numbers[68]
                                ^ numbers[69]) << lengthStrings[numbers[70]].length()
                                ^ (numbers[44] ^ numbers[71]) ^ -lengthStrings[numbers[72]].length()))) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // Rounds start at values[numbers[11]] and run down to 0 inclusive, giving
                        // start + 1 passes. A negative start skips every pass and leaves the data
                        // as decoded from Base64.
                        result = (byte[]) data.clone();
                        int round = values[numbers[11]];
                        while (isNonZero(nonNegativeFlag(round)
                                ? 1 : 0)) {
                            int i1 = values[numbers[1]];
                            while (isNonZero(lessFlag(i1,
                                    result.length) ? 1 : 0)) {
                                result[i1] ^= keyHash[(i1 + round) % keyHash.length];
                                i1++;
                                lengthStrings[numbers[32]].length();
                                "".length();
                                if (isPositive(-lengthStrings[numbers[73]].length())) {
                                    return null;
                                }
                            }
                            round--;
                            lengthStrings[numbers[74]].length();
                            "".length();
                            if (notEqual(-lengthStrings[numbers[75]].length(), -lengthStrings[numbers[76]].length())) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // The charset name comes from lengthStrings[numbers[77]].
            return new String(result, lengthStrings[numbers[77]]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True exactly when i == 0, using the same low-bit selection as nonZeroFlag.
     */
    private static boolean zeroFlag(int i) {
        int flag;
        if (isZero(i)) {
            flag = numbers[4];
            "".length();
            if ("   ".length() == " ".length() << (" ".length() << " ".length())) {
                return (((0x5d ^ 0x74) << " ".length() ^ (0x9d ^ 0xac))
                        & ((0x3b ^ 0x5c) << " ".length() ^ 69 + 48 - 73 + 129 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    /**
     * Decodes three dialog texts, each from one lengthStrings entry with another as its key.
     * actionPerformed shows slot values[numbers[1]] in the selection dialog and uses the other two
     * slots as the restart prompt's message and title. A failed decode leaves null in that slot.
     */
    private static void initStrings() {
        strings = new String[values[numbers[12]]];
        strings[values[numbers[1]]] = decode(lengthStrings[numbers[78]],
                lengthStrings[numbers[18]]);
        strings[values[numbers[4]]] = decode(lengthStrings[numbers[79]],
                lengthStrings[numbers[80]]);
        strings[values[numbers[11]]] = decode(lengthStrings[numbers[81]],
                lengthStrings[numbers[82]]);
    }

    /**
     * Stores the window only. Class initialization runs before any constructor, so the static
     * tables are already built.
     */
    LauncherActionListener(Main main) {
        mainApp = main;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * True when i < i1. The decode loops therefore run while the index is below the array length,
     * and an empty array skips them entirely.
     */
    private static boolean lessFlag(int i,
            int i1) {
        int flag;
        if (isLess(i, i1)) {
            flag = numbers[4];
            "".length();
            if (-(0x69 ^ 0x6d) >= 0) {
                return ((0x50 ^ 0x4d) & ~(0x46 ^ 0x5b) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * True for any non-null reference, using the same low-bit selection as the other flag helpers.
     */
    private static boolean notNullFlag(Object o) {
        int flag;
        if (notNull(o)) {
            flag = numbers[4];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < 0) {
                return ((0x19 ^ 0x30) << " ".length() & ~((0x3d ^ 0x14) << " ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Reference inequality via notSame. A launcher object that is equal to the current MIDlet but
     * not the same instance still counts as different and triggers the restart prompt.
     */
    private static boolean notSameFlag(Object o,
            Object o1) {
        int flag;
        if (notSame(o, o1)) {
            flag = numbers[4];
            "".length();
            if (null != null) {
                return ((171 + 188 - 331 + 181 ^ (0xf8 ^ 0xbd) << " ".length())
                        & (0xad ^ 0x92 ^ (0x67 ^ 0x7e) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }
}
