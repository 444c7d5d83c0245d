/*
 * Builds the text of the application's status label and sizes the label to fit it.
 * statusBarChanged is the only entry point: when it gets an empty string it assembles a
 * replacement from Main's color and fps name arrays, Config's speed and Main's sleep values,
 * joined by entries of displayStrings. Everything in the four static arrays is built once by the
 * static initializer, in a fixed order, because each array is read while the next one is filled.
 * decodeString and decodeSplitString turn a "type, separator, Base64 payload" string back into
 * text using a key derived by hashing, and return null when anything fails.
 */
package org.pelbelix.app;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.ui.StatusBarListener;

/**
 * Listener that the UI calls with new status text. It keeps the Main instance and reads that
 * instance's statusLabel, colorNames and fpsNames on each call.
 */
class StatusBarText implements StatusBarListener {

    /**
     * Owning application object. It is set once in the constructor, and each status update reads
     * its label and name arrays.
     */
    final Main main;

    StatusBarText(Main main) {
        this.main = main;
    }

    /**
     * Rewrites an empty text and then shows it. Non-empty text is shown unchanged. In both cases
     * the label's preferred size is set to the pixel width of the final text and the font height,
     * so the label resizes to fit the message. A null text would throw at text.length().
     */
    @Override
    public void statusBarChanged(String text) {

        // An empty status text is replaced by the current color, fps and speed settings
        if (isNonZero(isZero(text.length()) ? 1 : 0)) {
            // compareLongValues returns 0 only when the two longs are equal. So this branch runs
            // exactly when Main.getLongDelaySleep() is Long.MAX_VALUE, and the else branch adds
            // the sleep time to the message.
            if (isNonZero(isZero(compareLongValues(Main.getLongDelaySleep(), Long.MAX_VALUE)) ? 1 : 0)) {
                // Color name and fps name come from Main's arrays, indexed by Config's current
                // selections. An index out of range for either array throws an
                // ArrayIndexOutOfBoundsException from this listener.
                StringBuilder builder = new StringBuilder()
                        .append(main.colorNames[Config.getSelectColor()])
                        .append(displayStrings[intValues[intConstants5[1]]])
                        .append(main.fpsNames[Config.getSelectFps()])
                        .append(displayStrings[intValues[intConstants5[4]]]);
                // The format string and the separators are looked up in displayStrings, which
                // initDisplayStrings fills in the static initializer. So those entries must have
                // decoded to non-null strings, or append would add the text "null" and
                // String.format would throw.
                String format = displayStrings[intValues[intConstants5[9]]];
                // The argument array has intValues[intConstants5[4]] slots, and the speed goes
                // into the slot at intValues[intConstants5[1]]. Any extra slots stay null for the
                // format.
                Object[] args = new Object[intValues[intConstants5[4]]];
                args[intValues[intConstants5[1]]] = Config.getSpeedApp();
                // Both the prefix and the formatted speed go through one StringBuilder, so text
                // becomes a single string passed on to the label.
                text = String.valueOf(builder.append(String.format(format, args)));
                decodedStrings[intConstants5[14]].length();
                if (isNotEqual(decodedStrings[intConstants5[113]].length()
                        << (decodedStrings[intConstants5[114]].length() << decodedStrings[intConstants5[115]].length()),
                        decodedStrings[intConstants5[116]].length()
                        << (decodedStrings[intConstants5[117]].length() << decodedStrings[intConstants5[118]].length()))) {
                    return;
                }
            } else {
                // The same layout as the first branch, but with different separator and format
                // entries from displayStrings. It also appends the sleep time afterwards.
                StringBuilder builder = new StringBuilder()
                        .append(main.colorNames[Config.getSelectColor()])
                        .append(displayStrings[intValues[intConstants5[10]]])
                        .append(main.fpsNames[Config.getSelectFps()])
                        .append(displayStrings[intValues[intConstants5[16]]]);
                String format = displayStrings[intValues[intConstants5[17]]];
                Object[] args = new Object[intValues[intConstants5[4]]];
                args[intValues[intConstants5[1]]] = Config.getSpeedApp();
                // Main.getTimeSleep() is divided by 1000 using long integer division, which
                // truncates. For example, 2500 gives 2 and 999 gives 0.
                text = String.valueOf(builder.append(String.format(format, args))
                        .append(displayStrings[intValues[intConstants5[6]]])
                        .append(Main.getTimeSleep() / 1000L)
                        .append(displayStrings[intValues[intConstants5[18]]]));
            }
        }

        // The metrics come from the label's own current font, so the measured width matches how
        // the label will draw this text.
        FontMetrics fontmetrics = main.statusLabel.getFontMetrics(main.statusLabel.getFont());
        int width = fontmetrics.stringWidth(text);
        int height = fontmetrics.getHeight();
        // The preferred size is exactly the text's width and the font's height. Any border or
        // insets on the label are not added, so a label with insets may clip the text by that
        // amount.
        main.statusLabel.setPreferredSize(new Dimension(width, height));

        // The size is set before the text. A layout that runs after setText therefore already sees
        // the new preferred size.
        main.statusLabel.setText(text);
    }


    // Reverses the string obfuscation; returns the input unchanged when it has no separator and null on any failure.
    private static String decodeString(String encryptedData, String secretKey) {
        // Every exception inside the try is caught, including a bad number, bad Base64, an unknown
        // digest or cipher name, a bad key and a bad charset name. All of them lead to the null
        // return.
        try {
            if (zeroFlagCheck(encryptedData.contains("") ? 1 : 0)) return encryptedData;

            // The split yields the algorithm selector and the payload. If the input has fewer
            // parts than the indices read below, the array access throws and the method returns
            // null.
            String[] parts = encryptedData.split("");
            // The selector must parse as a decimal int, or a NumberFormatException ends in null.
            // Values outside 0 to 5 go to the default branch.
            int algorithmType = Integer.parseInt(parts[intConstants5[1]]);
            // Base64.getDecoder() uses the basic alphabet. A payload with line breaks or URL-safe
            // characters throws an IllegalArgumentException, which becomes null.
            byte[] encryptedBytes = Base64.getDecoder().decode(parts[intConstants5[4]]);
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // The key is the digest of the secret's bytes in the named charset, so its length is
            // fixed by the digest algorithm. The loops below index it with i % key.length to
            // repeat it over payloads of any length.
            byte[] key = messageDigest.digest(secretKey.getBytes(""));

            // Each case returns its own result. So the shared key and payload are computed once
            // before the switch, whatever branch is taken.
            switch (algorithmType) {
                case 0:
                    // First pass: XOR each payload byte with the repeating key. For a key of
                    // length 4, byte 5 uses key[1].
                    byte[] temp = new byte[encryptedBytes.length];
                    for (int i = intConstants5[1]; isLessThan(i, encryptedBytes.length); i++) {
                        temp[i] = (byte) (encryptedBytes[i] ^ key[i % key.length]);
                    }

                    // Second pass: reverse the XORed bytes. finalResult[i] takes temp[length - 1 -
                    // i], since intConstants5[4] is " ".length(). For 3 bytes a, b, c this yields
                    // c, b, a. An empty payload gives an empty array and an empty string.
                    byte[] finalResult = new byte[temp.length];
                    for (int i = intConstants5[1]; isLessThan(i, temp.length); i++) {
                        finalResult[i] = temp[temp.length - intConstants5[4] - i];
                    }
                    return new String(finalResult, "");
                case 1:
                    // DES uses an 8-byte key (intConstants5[19] is 1 shifted left by 3). So only
                    // the first 8 digest bytes are copied, and a digest shorter than 8 bytes makes
                    // arraycopy throw, which ends in null.
                    byte[] desKey = new byte[intConstants5[19]];
                    System.arraycopy(key, intConstants5[1], desKey, intConstants5[1], intConstants5[19]);
                    Cipher desCipher = Cipher.getInstance("");
                    // The mode argument intConstants5[9] is " ".length() << 1, which is 2, the
                    // value of Cipher.DECRYPT_MODE. The same mode is used in the two cipher cases
                    // below.
                    desCipher.init(intConstants5[9], new SecretKeySpec(desKey, "DES"));
                    byte[] desDecrypted = desCipher.doFinal(encryptedBytes);
                    return new String(desDecrypted, "");
                case 2:
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intConstants5[9], new SecretKeySpec(key, ""));
                    byte[] decrypted = cipher.doFinal(encryptedBytes);
                    return new String(decrypted, "");
                // This case passes the full digest as the AES key. If the digest length is not a
                // valid AES key size, init throws an InvalidKeyException and the method returns
                // null.
                case 3:
                    Cipher aesCipher = Cipher.getInstance("");
                    aesCipher.init(intConstants5[9], new SecretKeySpec(key, "AES"));
                    byte[] aesDecrypted = aesCipher.doFinal(encryptedBytes);
                    return new String(aesDecrypted, "");
                case 4:

                    // Each byte is taken as an unsigned value through the mask. It is then shifted
                    // right and left by two different amounts, and the two results are ORed and
                    // masked again. Bits shifted above the mask are dropped.
                    byte[] rotDecoded = new byte[encryptedBytes.length];
                    for (int i = intConstants5[1]; isLessThan(i, encryptedBytes.length); i++) {
                        int val = encryptedBytes[i] & intConstants5[120];
                        rotDecoded[i] = (byte) ((val >>> intConstants5[10] | val << intConstants5[17]) & intConstants5[120]);
                    }
                    return new String(rotDecoded, "");
                case 5:
                    // Each byte is XORed with intConstants5[53], which is -1, and with the
                    // repeating key byte. The -1 flips every bit. For example, byte 0x0F with key
                    // byte 0x03 gives 0x0F ^ 0xFF ^ 0x03 = 0xF3.
                    byte[] xorDecoded = new byte[encryptedBytes.length];
                    for (int i = intConstants5[1]; isLessThan(i, encryptedBytes.length); i++) {
                        xorDecoded[i] = (byte) (encryptedBytes[i] ^ intConstants5[53] ^ key[i % key.length]);
                    }
                    return new String(xorDecoded, "");
                default:

                    // The payload is cloned so the XOR rounds work on a copy and leave
                    // encryptedBytes untouched.
                    byte[] multiXorDecoded = encryptedBytes.clone();
                    // The rounds count down from intConstants5[9], which is 2, while the value is
                    // non-negative, so three rounds run: 2, 1, 0.
                    for (int round = intConstants5[9]; isNonNegative(round); round--) {
                        for (int i = intConstants5[1]; isLessThan(i, multiXorDecoded.length); i++) {
                            // Round r XORs byte i with key[(i + r) % key.length]. With a key of
                            // length 4, byte 3 is XORed with key[1], then key[0], then key[3]. The
                            // rounds only XOR, so their order does not change the result.
                            multiXorDecoded[i] ^= key[(i + round) % key.length];
                        }
                    }
                    return new String(multiXorDecoded, "");
            }
        } catch (Exception e) {
            // Callers get null instead of an exception. So a failed entry shows up later as a null
            // element of decodedStrings.
            return null;
        }
    }


    /**
     * Fills displayStrings, which statusBarChanged reads for its separators and format strings.
     * Each entry is decodeSplitString applied to a pair of decodedStrings entries, one used as the
     * payload and one as the key. It must run last in the static initializer, because it reads
     * decodedStrings, intValues and intConstants5.
     */
    private static void initDisplayStrings() {

        // The array length and every slot index go through intValues. intValues must therefore be
        // filled before this runs, and this method fills eight slots.
        displayStrings = new String[intValues[intConstants5[19]]];
        displayStrings[intValues[intConstants5[1]]] = decodeSplitString(decodedStrings[intConstants5[100]], decodedStrings[intConstants5[101]]);
        displayStrings[intValues[intConstants5[4]]] = decodeSplitString(decodedStrings[intConstants5[102]], decodedStrings[intConstants5[79]]);
        displayStrings[intValues[intConstants5[9]]] = decodeSplitString(decodedStrings[intConstants5[74]], decodedStrings[intConstants5[103]]);
        displayStrings[intValues[intConstants5[10]]] = decodeSplitString(decodedStrings[intConstants5[104]], decodedStrings[intConstants5[105]]);
        displayStrings[intValues[intConstants5[16]]] = decodeSplitString(decodedStrings[intConstants5[78]], decodedStrings[intConstants5[106]]);
        displayStrings[intValues[intConstants5[17]]] = decodeSplitString(decodedStrings[intConstants5[107]], decodedStrings[intConstants5[108]]);
        displayStrings[intValues[intConstants5[6]]] = decodeSplitString(decodedStrings[intConstants5[109]], decodedStrings[intConstants5[110]]);
        displayStrings[intValues[intConstants5[18]]] = decodeSplitString(decodedStrings[intConstants5[111]], decodedStrings[intConstants5[112]]);

    }

    /**
     * Fills the 121 int constants that the other methods use as array indices, sizes, shifts and
     * masks. It reads no other field, so it can, and must, run first. Changing any entry moves the
     * slots that the other arrays are read from and written to.
     */
    private static void initIntConstants5() {
        intConstants5 = new int[121];
        intConstants5[0] = 4 ^ 0x6b ^ (0x54 ^ 0x4d) << (" ".length() << " ".length());
        intConstants5[1] = (0xc4 ^ 0xa5) & ~(0xdf ^ 0xbe);
        intConstants5[2] = " ".length() << ("   ".length() << " ".length());
        intConstants5[3] = (0xf5 ^ 0x9e) << " ".length() ^ 24 + 86 - -32 + 43;
        intConstants5[4] = " ".length();
        intConstants5[5] = "   ".length() << (" ".length() << " ".length());
        intConstants5[6] = "   ".length() << " ".length();
        intConstants5[7] = -((0xec ^ 0xaf) << " ".length() ^ (0x3a ^ 0x7f) << " ".length());
        intConstants5[8] = (0x6c ^ 0x15) + (0xe6 ^ 0xa5) - (118 + 155 - 198 + 112) + ((0xe ^ 0x43) << " ".length());
        intConstants5[9] = " ".length() << " ".length();
        intConstants5[10] = "   ".length();
        intConstants5[11] = (0x75 ^ 0x2e) << " ".length() ^ 17 + 150 - 102 + 96;
        intConstants5[12] = "   ".length() << "   ".length();
        intConstants5[13] = -(0x4e ^ 0x43);
        intConstants5[14] = 0xdc ^ 0xc5 ^ (0x80 ^ 0x91) << (" ".length() << " ".length());
        intConstants5[15] = (0x78 ^ 0x57) << (" ".length() << " ".length());
        intConstants5[16] = " ".length() << (" ".length() << " ".length());
        intConstants5[17] = (0x32 ^ 0x63) << " ".length() ^ 89 + 1 - 87 + 164;
        intConstants5[18] = 0x98 ^ 0xbb ^ (0x96 ^ 0x9f) << (" ".length() << " ".length());
        intConstants5[19] = " ".length() << "   ".length();
        intConstants5[20] = 0x97 ^ 0x9e;
        intConstants5[21] = (0xcc ^ 0x95 ^ (0x70 ^ 0x67) << (" ".length() << " ".length())) << " ".length();
        intConstants5[22] = 75 + 59 - 29 + 46 ^ (0x68 ^ 0x25) << " ".length();
        intConstants5[23] = (0x3d ^ 0x3a) << " ".length();
        intConstants5[24] = 0x92 ^ 0x9d;
        intConstants5[25] = (92 + 4 - -29 + 34 ^ (0x4a ^ 0x59) << "   ".length()) << "   ".length();
        intConstants5[26] = 0x9d ^ 0xa0;
        intConstants5[27] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants5[28] = (0x6b ^ 0x42) << (" ".length() << " ".length()) ^ 93 + 32 - 24 + 80;
        intConstants5[29] = (0x97 ^ 0x80) << "   ".length();
        intConstants5[30] = 173 + 127 - 203 + 94;
        intConstants5[31] = (0x34 ^ 0x1d ^ " ".length() << (0x1f ^ 0x1a)) << " ".length();
        intConstants5[32] = 0x45 ^ 0x56;
        intConstants5[33] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x2d ^ 0x10))
                << (" ".length() << " ".length());
        intConstants5[34] = 0x36 ^ 0x2d ^ (0x17 ^ 0xc) << (" ".length() << " ".length());
        intConstants5[35] = (0x12 ^ 0x17) << (" ".length() << " ".length());
        intConstants5[36] = (0xaf ^ 0xa2 ^ (0x15 ^ 0x1c) << " ".length()) << (" ".length() << " ".length());
        intConstants5[37] = 0x31 ^ 0x24;
        intConstants5[38] = (0x3b ^ 0x66) << " ".length() ^ 51 + 47 - -10 + 35;
        intConstants5[39] = 0xa ^ 0x17 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants5[40] = ((0xe9 ^ 0xbc) << " ".length() ^ 56 + 98 - 22 + 29) << " ".length();
        intConstants5[41] = ((0x55 ^ 0x7a) << " ".length() ^ 39 + 119 - 107 + 76) << " ".length();
        intConstants5[42] = (0x94 ^ 0x91) << "   ".length();
        intConstants5[43] = (0x59 ^ 0x54) << " ".length();
        intConstants5[44] = 5 ^ 0x68;
        intConstants5[45] = 0x83 ^ 0x9a;
        intConstants5[46] = 8 ^ 0x13;
        intConstants5[47] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0xbd ^ 0xaa))
                << (" ".length() << " ".length());
        intConstants5[48] = (0xa6 ^ 0xbf) << (" ".length() << " ".length()) ^ (0x23 ^ 0x5a);
        intConstants5[49] = ((0x68 ^ 0x5b) << " ".length() ^ (0xa ^ 0x63)) << " ".length();
        intConstants5[50] = 0x29 ^ 0x44 ^ (4 ^ 0x3d) << " ".length();
        intConstants5[51] = 138 + 44 - 146 + 121;
        intConstants5[52] = (0x2f ^ 0xa) << (" ".length() << " ".length());
        intConstants5[53] = -" ".length();
        intConstants5[54] = " ".length() << (0x5f ^ 0x5a);
        intConstants5[55] = 0x30 ^ 0x11;
        intConstants5[56] = ((0xd6 ^ 0xc1) << "   ".length() ^ 68 + 150 - 114 + 65) << " ".length();
        intConstants5[57] = (0x5a ^ 0x5d) << "   ".length() ^ (0xbf ^ 0xa4);
        intConstants5[58] = (0xbd ^ 0xb4) << (" ".length() << " ".length());
        intConstants5[59] = 0x11 ^ 0x34;
        intConstants5[60] = (7 ^ 0x14) << " ".length();
        intConstants5[61] = 0x10 ^ 0x37;
        intConstants5[62] = (0x23 ^ 0x7c) << " ".length() ^ 128 + 72 - 168 + 119;
        intConstants5[63] = ((0x34 ^ 0x2d) << (" ".length() << " ".length()) ^ (0xb7 ^ 0xc6)) << " ".length();
        intConstants5[64] = 0xc ^ 0x27;
        intConstants5[65] = (0xbc ^ 0xb7) << (" ".length() << " ".length());
        intConstants5[66] = (0xcf ^ 0x8c ^ (0x23 ^ 0x36) << (" ".length() << " ".length())) << " ".length();
        intConstants5[67] = 0xde ^ 0x81 ^ (0x69 ^ 0x6e) << (" ".length() << (" ".length() << " ".length()));
        intConstants5[68] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intConstants5[69] = 0xf7 ^ 0xc6;
        intConstants5[70] = ((0x3b ^ 0x76) << " ".length() ^ 30 + 32 - -56 + 13) << " ".length();
        intConstants5[71] = (0xe0 ^ 0xb1) << " ".length() ^ 126 + 31 - 33 + 21;
        intConstants5[72] = ((0x48 ^ 0x5d) << "   ".length() ^ 20 + 77 - 96 + 178) << " ".length();
        intConstants5[73] = (0xb7 ^ 0x86) + ((0xad ^ 0xa2) << "   ".length()) - ((0x63 ^ 0x76) << "   ".length())
                + ((0xfa ^ 0xbf) << " ".length());
        intConstants5[74] = 0xd5 ^ 0xc4 ^ " ".length() << ("   ".length() << " ".length());
        intConstants5[75] = 0xc9 ^ 0x80 ^ (0x9d ^ 0xa4) << " ".length();
        intConstants5[76] = 0x9c ^ 0xab;
        intConstants5[77] = 0xb2 ^ 0x8b;
        intConstants5[78] = 8 ^ 0x15 ^ (0x94 ^ 0x9d) << "   ".length();
        intConstants5[79] = (126 + 61 - 183 + 129 ^ " ".length() << (0x30 ^ 0x37))
                << (" ".length() << (" ".length() << " ".length()));
        intConstants5[80] = ((0x85 ^ 0x94) << (" ".length() << " ".length()) ^ (0xc4 ^ 0x9d)) << " ".length();
        intConstants5[81] = ((0xa7 ^ 0xb6) << (" ".length() << " ".length()) ^ (0x58 ^ 0x13))
                << (" ".length() << " ".length());
        intConstants5[82] = ((0x58 ^ 0x47) << (" ".length() << " ".length()) ^ (0x32 ^ 0x51)) << " ".length();
        intConstants5[83] = 0x2a ^ 0x2f ^ (0x6a ^ 0x77) << " ".length();
        intConstants5[84] = 0xe0 ^ 0xa1;
        intConstants5[85] = (69 + 102 - 24 + 6 ^ (0x26 ^ 0x79) << " ".length()) << (" ".length() << " ".length());
        intConstants5[86] = 125 + 21 - 42 + 49;
        intConstants5[87] = 0xe4 ^ 0xa7;
        intConstants5[88] = ((0xcf ^ 0x86) << " ".length() ^ 19 + 80 - 72 + 104) << (" ".length() << " ".length());
        intConstants5[89] = 0xe ^ 0x33 ^ (0x41 ^ 0x4e) << "   ".length();
        intConstants5[90] = ((0x8c ^ 0x87) << "   ".length() ^ (0x4e ^ 0x47)) << " ".length();
        intConstants5[91] = 124 + 149 - 256 + 166;
        intConstants5[92] = (0xe0 ^ 0xc3) << " ".length();
        intConstants5[93] = 73 + 130 - 59 + 93 ^ (0x76 ^ 0x23) << " ".length();
        intConstants5[94] = (136 + 150 - 159 + 64 ^ (0xa ^ 0x51) << " ".length()) << "   ".length();
        intConstants5[95] = 0xa ^ 0x43;
        intConstants5[96] = (0x17 ^ 0x1c) + (0x7c ^ 0x47) - -(0x49 ^ 0x6c) + ((0x9a ^ 0x8b) << " ".length());
        intConstants5[97] = (0x21 ^ 4) << " ".length();
        intConstants5[98] = 0x2c ^ 0x59 ^ (0x3d ^ 0x22) << " ".length();
        intConstants5[99] = ((0x7f ^ 0x34) << " ".length() ^ 24 + 91 - 5 + 23) << (" ".length() << " ".length());
        intConstants5[100] = 0x70 ^ 0x3d;
        intConstants5[101] = (0x16 ^ 0x31) << " ".length();
        intConstants5[102] = 0x15 ^ 0x5a;
        intConstants5[103] = (0x61 ^ 0x48) << " ".length();
        intConstants5[104] = 145 + 236 - 179 + 45 ^ (0x77 ^ 0x5e) << (" ".length() << " ".length());
        intConstants5[105] = (0x70 ^ 0x55 ^ "   ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        intConstants5[106] = (0x88 ^ 0xa3) << " ".length();
        intConstants5[107] = 0x66 ^ 0x2f ^ (0x81 ^ 0x8e) << " ".length();
        intConstants5[108] = (127 + 58 - 35 + 1 ^ (0x84 ^ 0xa3) << (" ".length() << " ".length())) << "   ".length();
        intConstants5[109] = (0x55 ^ 0x40) << (" ".length() << " ".length()) ^ (0x78 ^ 0x75);
        intConstants5[110] = (0xb5 ^ 0x98) << " ".length();
        intConstants5[111] = 3 ^ 0x58;
        intConstants5[112] = (0xf ^ 0x18) << (" ".length() << " ".length());
        intConstants5[113] = (0xb7 ^ 0x98) << " ".length();
        intConstants5[114] = 0xec ^ 0x85 ^ (0x8c ^ 0x97) << " ".length();
        intConstants5[115] = "   ".length() << (0x8a ^ 0x8f);
        intConstants5[116] = 0x79 ^ 0x18;
        intConstants5[117] = (0x94 ^ 0xa5) << " ".length();
        intConstants5[118] = 0xd0 ^ 0xb3;
        intConstants5[119] = (0x24 ^ 0x3d) << (" ".length() << " ".length());
        intConstants5[120] = 3 + 106 - 45 + 191;
    }


    private static void initDecodedStrings() {
        // decodedStrings is sized by an entry of intConstants5. Each assignment below writes the
        // slot given by another entry, so the slots are spread out and not filled in index order.
        decodedStrings = new String[intConstants5[119]];
        // Each entry is the return of decodeString, so a failed decode stores null. A later
        // .length() on that slot in initIntValues or decodeSplitString would then throw.
        decodedStrings[intConstants5[1]] = decodeString("", "");
        decodedStrings[intConstants5[4]] = decodeString("", "");
        decodedStrings[intConstants5[9]] = decodeString("", "");
        decodedStrings[intConstants5[10]] = decodeString("", "");
        decodedStrings[intConstants5[16]] = decodeString("", "");
        decodedStrings[intConstants5[17]] = decodeString("", "");
        decodedStrings[intConstants5[6]] = decodeString("", "");
        decodedStrings[intConstants5[18]] = decodeString("", "");
        decodedStrings[intConstants5[19]] = decodeString("", "");
        decodedStrings[intConstants5[20]] = decodeString("", "");
        decodedStrings[intConstants5[21]] = decodeString("", "");
        decodedStrings[intConstants5[0]] = decodeString("", "");
        decodedStrings[intConstants5[5]] = decodeString("", "");
        decodedStrings[intConstants5[22]] = decodeString("", "");
        decodedStrings[intConstants5[23]] = decodeString("", "");
        decodedStrings[intConstants5[24]] = decodeString("", "");
        decodedStrings[intConstants5[27]] = decodeString("", "");
        decodedStrings[intConstants5[28]] = decodeString("", "");
        decodedStrings[intConstants5[31]] = decodeString("", "");
        decodedStrings[intConstants5[32]] = decodeString("", "");
        decodedStrings[intConstants5[35]] = decodeString("", "");
        decodedStrings[intConstants5[37]] = decodeString("", "");
        decodedStrings[intConstants5[40]] = decodeString("", "");
        decodedStrings[intConstants5[11]] = decodeString("", "");
        decodedStrings[intConstants5[12]] = decodeString("", "");
        decodedStrings[intConstants5[45]] = decodeString("", "");
        decodedStrings[intConstants5[43]] = decodeString("", "");
        decodedStrings[intConstants5[46]] = decodeString("", "");
        decodedStrings[intConstants5[47]] = decodeString("", "");
        decodedStrings[intConstants5[48]] = decodeString("", "");
        decodedStrings[intConstants5[49]] = decodeString("", "");
        decodedStrings[intConstants5[50]] = decodeString("", "");
        decodedStrings[intConstants5[54]] = decodeString("", "");
        decodedStrings[intConstants5[55]] = decodeString("", "");
        decodedStrings[intConstants5[56]] = decodeString("", "");
        decodedStrings[intConstants5[57]] = decodeString("", "");
        decodedStrings[intConstants5[58]] = decodeString("", "");
        decodedStrings[intConstants5[59]] = decodeString("", "");
        decodedStrings[intConstants5[60]] = decodeString("", "");
        decodedStrings[intConstants5[61]] = decodeString("", "");
        decodedStrings[intConstants5[42]] = decodeString("", "");
        decodedStrings[intConstants5[62]] = decodeString("", "");
        decodedStrings[intConstants5[63]] = decodeString("", "");
        decodedStrings[intConstants5[64]] = decodeString("", "");
        decodedStrings[intConstants5[65]] = decodeString("", "");
        decodedStrings[intConstants5[39]] = decodeString("", "");
        decodedStrings[intConstants5[66]] = decodeString("", "");
        decodedStrings[intConstants5[67]] = decodeString("", "");
        decodedStrings[intConstants5[68]] = decodeString("", "");
        decodedStrings[intConstants5[69]] = decodeString("", "");
        decodedStrings[intConstants5[70]] = decodeString("", "");
        decodedStrings[intConstants5[71]] = decodeString("", "");
        decodedStrings[intConstants5[33]] = decodeString("", "");
        decodedStrings[intConstants5[38]] = decodeString("", "");
        decodedStrings[intConstants5[72]] = decodeString("", "");
        decodedStrings[intConstants5[76]] = decodeString("", "");
        decodedStrings[intConstants5[25]] = decodeString("", "");
        decodedStrings[intConstants5[77]] = decodeString("", "");
        decodedStrings[intConstants5[80]] = decodeString("", "");
        decodedStrings[intConstants5[75]] = decodeString("", "");
        decodedStrings[intConstants5[81]] = decodeString("", "");
        decodedStrings[intConstants5[26]] = decodeString("", "");
        decodedStrings[intConstants5[82]] = decodeString("", "");
        decodedStrings[intConstants5[83]] = decodeString("", "");
        decodedStrings[intConstants5[2]] = decodeString("", "");
        decodedStrings[intConstants5[84]] = decodeString("", "");
        decodedStrings[intConstants5[41]] = decodeString("", "");
        decodedStrings[intConstants5[87]] = decodeString("", "");
        decodedStrings[intConstants5[88]] = decodeString("", "");
        decodedStrings[intConstants5[89]] = decodeString("", "");
        decodedStrings[intConstants5[92]] = decodeString("", "");
        decodedStrings[intConstants5[93]] = decodeString("", "");
        decodedStrings[intConstants5[94]] = decodeString("", "");
        decodedStrings[intConstants5[95]] = decodeString("", "");
        decodedStrings[intConstants5[97]] = decodeString("", "");
        decodedStrings[intConstants5[98]] = decodeString("", "");
        decodedStrings[intConstants5[99]] = decodeString("", "");
        decodedStrings[intConstants5[100]] = decodeString("", "");
        decodedStrings[intConstants5[101]] = decodeString("", "");
        decodedStrings[intConstants5[102]] = decodeString("", "");
        decodedStrings[intConstants5[79]] = decodeString("", "");
        decodedStrings[intConstants5[74]] = decodeString("", "");
        decodedStrings[intConstants5[103]] = decodeString("", "");
        decodedStrings[intConstants5[104]] = decodeString("", "");
        decodedStrings[intConstants5[105]] = decodeString("", "");
        decodedStrings[intConstants5[78]] = decodeString("", "");
        decodedStrings[intConstants5[106]] = decodeString("", "");
        decodedStrings[intConstants5[107]] = decodeString("", "");
        decodedStrings[intConstants5[108]] = decodeString("", "");
        decodedStrings[intConstants5[109]] = decodeString("", "");
        decodedStrings[intConstants5[110]] = decodeString("", "");
        decodedStrings[intConstants5[111]] = decodeString("", "");
        decodedStrings[intConstants5[112]] = decodeString("", "");
        decodedStrings[intConstants5[14]] = decodeString("", "");
        decodedStrings[intConstants5[113]] = decodeString("", "");
        decodedStrings[intConstants5[114]] = decodeString("", "");
        decodedStrings[intConstants5[115]] = decodeString("", "");
        decodedStrings[intConstants5[116]] = decodeString("", "");
        decodedStrings[intConstants5[117]] = decodeString("", "");
        decodedStrings[intConstants5[118]] = decodeString("", "");

    }


    // Same scheme as decodeString, but with its separators, algorithm names and charset taken from decodedStrings.
    private static String decodeSplitString(String encryptedData, String secretKey) {

        try {
            // Uses the same separator test as decodeString, but reads the separator, digest name,
            // charset and cipher names from decodedStrings. That is why this method can only be
            // used after initDecodedStrings has run.
            if (isZero(encryptedData.contains(decodedStrings[intConstants5[12]]) ? 1 : 0)) return encryptedData;

            // The split separator, the index of the selector part and the index of the payload
            // part all come from the arrays. Too few parts throws inside the try and ends in null.
            String[] parts = encryptedData.split(decodedStrings[intConstants5[45]]);
            // The selector is parsed exactly as in decodeString, and the switch below has the same
            // case numbers. So a payload encoded for one method selects the same branch in the
            // other.
            int algorithmType = Integer.parseInt(parts[intValues[intConstants5[1]]]);
            byte[] encryptedBytes = Base64.getDecoder().decode(parts[intValues[intConstants5[4]]]);
            // The digest name and the charset of the secret are entries of decodedStrings. A null
            // or unknown name throws and returns null.
            MessageDigest messageDigest = MessageDigest.getInstance(decodedStrings[intConstants5[43]]);
            byte[] key = messageDigest.digest(secretKey.getBytes(decodedStrings[intConstants5[46]]));

            switch (algorithmType) {
                case 0:

                    // This case is the same two passes as in decodeString. First each byte is
                    // XORed with key[i % key.length], then the array is reversed.
                    byte[] temp = new byte[encryptedBytes.length];
                    for (int i = intValues[intConstants5[1]]; lessThanFlag(i, encryptedBytes.length); i++) {
                        temp[i] = (byte) (encryptedBytes[i] ^ key[i % key.length]);
                        decodedStrings[intConstants5[47]].length();
                        if (isGreater(decodedStrings[intConstants5[48]].length(), decodedStrings[intConstants5[49]].length())) {
                            return null;
                        }
                    }

                    byte[] finalResult = new byte[temp.length];
                    // The reversal index is length minus intValues[intConstants5[4]] minus i. It
                    // mirrors the bytes only when that intValues entry is 1, as in decodeString.
                    for (int i = intValues[intConstants5[1]]; lessThanFlag(i, temp.length); i++) {
                        finalResult[i] = temp[temp.length - intValues[intConstants5[4]] - i];
                        decodedStrings[intConstants5[50]].length();
                        if (isNonZero((intConstants5[51] ^ intConstants5[52])
                                & (intConstants5[31] ^ intConstants5[46] ^ intConstants5[53]))) {
                            return null;
                        }
                    }
                    decodedStrings[intConstants5[54]].length();
                    if (isNotEqual(decodedStrings[intConstants5[55]].length() << decodedStrings[intConstants5[56]].length(),
                            decodedStrings[intConstants5[57]].length() << decodedStrings[intConstants5[58]].length())) {
                        return null;
                    }
                    // The result charset for every case here comes from the same decodedStrings
                    // slot, intConstants5[99].
                    return new String(finalResult, decodedStrings[intConstants5[99]]);
                case 1:

                    // The DES key length and the copy length are both read from
                    // intValues[intConstants5[19]]. That value must not exceed the digest length,
                    // or arraycopy throws.
                    byte[] desKey = new byte[intValues[intConstants5[19]]];
                    System.arraycopy(key, intValues[intConstants5[1]], desKey, intValues[intConstants5[1]], intValues[intConstants5[19]]);
                    Cipher desCipher = Cipher.getInstance(decodedStrings[intConstants5[59]]);
                    // The cipher mode is intValues[intConstants5[9]], not the literal constant
                    // used in decodeString. It must equal a valid Cipher mode, or init throws.
                    desCipher.init(intValues[intConstants5[9]], new SecretKeySpec(desKey, decodedStrings[intConstants5[60]]));
                    byte[] desDecrypted = desCipher.doFinal(encryptedBytes);
                    decodedStrings[intConstants5[61]].length();
                    if (isPositive(-decodedStrings[intConstants5[42]].length())) {
                        return null;
                    }
                    return new String(desDecrypted, decodedStrings[intConstants5[99]]);
                case 2:

                    Cipher cipher = Cipher.getInstance(decodedStrings[intConstants5[62]]);
                    cipher.init(intValues[intConstants5[9]], new SecretKeySpec(key, decodedStrings[intConstants5[63]]));
                    byte[] decrypted = cipher.doFinal(encryptedBytes);
                    decodedStrings[intConstants5[64]].length();
                    if (isNotPositive(decodedStrings[intConstants5[65]].length())) {
                        return null;
                    }
                    return new String(decrypted, decodedStrings[intConstants5[99]]);
                case 3:

                    Cipher aesCipher = Cipher.getInstance(decodedStrings[intConstants5[39]]);
                    aesCipher.init(intValues[intConstants5[9]], new SecretKeySpec(key, decodedStrings[intConstants5[66]]));
                    byte[] aesDecrypted = aesCipher.doFinal(encryptedBytes);
                    decodedStrings[intConstants5[67]].length();
                    if (isNotPositive(decodedStrings[intConstants5[68]].length())) {
                        return null;
                    }
                    return new String(aesDecrypted, decodedStrings[intConstants5[99]]);
                case 4:

                    byte[] rotDecoded = new byte[encryptedBytes.length];
                    for (int i = intValues[intConstants5[1]]; lessThanFlag(i, encryptedBytes.length); i++) {
                        // The mask and the two shift amounts come from intValues here, not from
                        // intConstants5 as in decodeString's case 4.
                        int val = encryptedBytes[i] & intValues[intConstants5[20]];
                        rotDecoded[i] = (byte) ((val >>> intValues[intConstants5[10]] | val << intValues[intConstants5[17]]) & intValues[intConstants5[20]]);
                        decodedStrings[intConstants5[69]].length();
                        if (isNonNegative(-decodedStrings[intConstants5[70]].length())) {
                            return null;
                        }
                    }
                    decodedStrings[intConstants5[71]].length();
                    if (isLessThan(decodedStrings[intConstants5[33]].length()
                            << (decodedStrings[intConstants5[38]].length() << decodedStrings[intConstants5[72]].length()),
                            (intConstants5[73] + intConstants5[39] - intConstants5[74] + intConstants5[33] ^ (intConstants5[43]
                            ^ intConstants5[75])
                            << (decodedStrings[intConstants5[76]].length() << decodedStrings[intConstants5[25]].length()))
                            << decodedStrings[intConstants5[77]].length() & ((intConstants5[78] ^ intConstants5[79]
                            ^ (intConstants5[60] ^ intConstants5[64]) << decodedStrings[intConstants5[80]].length())
                            << decodedStrings[intConstants5[75]].length() ^ -decodedStrings[intConstants5[81]].length()))) {
                        return null;
                    }
                    return new String(rotDecoded, decodedStrings[intConstants5[99]]);
                case 5:

                    byte[] xorDecoded = new byte[encryptedBytes.length];
                    for (int i = intValues[intConstants5[1]]; lessThanFlag(i, encryptedBytes.length); i++) {
                        // The extra XOR term is intValues[intConstants5[21]], which initIntValues
                        // sets to the negated length of a decodedStrings entry.
                        xorDecoded[i] = (byte) (encryptedBytes[i] ^ intValues[intConstants5[21]] ^ key[i % key.length]);
                        decodedStrings[intConstants5[26]].length();
                        if (zeroFlagCheck(decodedStrings[intConstants5[82]].length()
                                << (decodedStrings[intConstants5[83]].length() << decodedStrings[intConstants5[2]].length()))) {
                            return null;
                        }
                    }
                    decodedStrings[intConstants5[84]].length();
                    if (isNonZero((intConstants5[85] ^ intConstants5[86])
                            & (intConstants5[19] ^ intConstants5[22] ^ intConstants5[53]))) {
                        return null;
                    }
                    return new String(xorDecoded, decodedStrings[intConstants5[99]]);
                default:

                    // The payload is cloned before the rounds, as in decodeString. The round loop
                    // continues while isNonNegativeLess(round) is true, that is, down to and
                    // including round 0.
                    byte[] multiXorDecoded = encryptedBytes.clone();
                    for (int round = intValues[intConstants5[9]]; isNonNegativeLess(round); round--) {
                        for (int i = intValues[intConstants5[1]]; lessThanFlag(i, multiXorDecoded.length); i++) {
                            multiXorDecoded[i] ^= key[(i + round) % key.length];
                            decodedStrings[intConstants5[41]].length();
                            if (isEqual(-decodedStrings[intConstants5[87]].length(),
                                    (intConstants5[58] ^ intConstants5[64]
                                    ^ decodedStrings[intConstants5[88]].length() << decodedStrings[intConstants5[89]].length())
                                    & ((intConstants5[90] ^ intConstants5[91]) << decodedStrings[intConstants5[92]].length()
                                    ^ (intConstants5[46] ^ intConstants5[60]) ^ -decodedStrings[intConstants5[93]].length()))) {
                                return null;
                            }
                        }
                        decodedStrings[intConstants5[94]].length();
                        if (isNonZero(((intConstants5[43] ^ intConstants5[28]) << decodedStrings[intConstants5[95]].length()
                                ^ (intConstants5[85] ^ intConstants5[96])) & ((intConstants5[21] ^ intConstants5[61])
                                << decodedStrings[intConstants5[97]].length() ^ (intConstants5[66] ^ intConstants5[26])
                                ^ -decodedStrings[intConstants5[98]].length()))) {
                            return null;
                        }
                    }
                    return new String(multiXorDecoded, decodedStrings[intConstants5[99]]);
            }
        } catch (Exception e) {

            // As in decodeString, any failure returns null. initDisplayStrings stores that null
            // into displayStrings without checking.
            return null;
        }
    }

    /**
     * Fills intValues, which decodeSplitString, initDisplayStrings and statusBarChanged use as
     * indices and sizes. Most entries are built from the lengths of decodedStrings entries
     * combined with shifts and XORs. So it must run after initDecodedStrings, and a null slot read
     * here makes the static initializer fail.
     */
    private static void initIntValues() {

        // The length comes from intConstants5[0]. Every index written below must be smaller than
        // it, or the class fails to initialize.
        intValues = new int[intConstants5[0]];
        intValues[intConstants5[1]] = ((intConstants5[2] ^ intConstants5[3]) << (decodedStrings[intConstants5[1]].length() << decodedStrings[intConstants5[4]].length()) ^ intConstants5[5] + intConstants5[6] - intConstants5[7] + intConstants5[8]) << (decodedStrings[intConstants5[9]].length() << decodedStrings[intConstants5[10]].length()) & ((intConstants5[11] + intConstants5[12] - intConstants5[13] + intConstants5[14] ^ (intConstants5[8] ^ intConstants5[15]) << (decodedStrings[intConstants5[16]].length() << decodedStrings[intConstants5[17]].length())) << (decodedStrings[intConstants5[6]].length() << decodedStrings[intConstants5[18]].length()) ^ -decodedStrings[intConstants5[19]].length());
        // Several entries are just the length of a decoded string, or one length shifted left by
        // another. Changing the stored strings therefore changes these numbers.
        intValues[intConstants5[4]] = decodedStrings[intConstants5[20]].length();
        intValues[intConstants5[9]] = decodedStrings[intConstants5[21]].length() << decodedStrings[intConstants5[0]].length();
        intValues[intConstants5[10]] = decodedStrings[intConstants5[5]].length();
        intValues[intConstants5[16]] = decodedStrings[intConstants5[22]].length() << (decodedStrings[intConstants5[23]].length() << decodedStrings[intConstants5[24]].length());
        // These two entries are computed only from intConstants5 and do not depend on any decoded
        // string.
        intValues[intConstants5[17]] = intConstants5[25] ^ intConstants5[26];
        intValues[intConstants5[6]] = decodedStrings[intConstants5[27]].length() << decodedStrings[intConstants5[28]].length();
        intValues[intConstants5[18]] = intConstants5[29] ^ intConstants5[30];
        intValues[intConstants5[19]] = decodedStrings[intConstants5[31]].length() << decodedStrings[intConstants5[32]].length();
        intValues[intConstants5[20]] = ((intConstants5[33] ^ intConstants5[34]) << decodedStrings[intConstants5[35]].length()) + ((intConstants5[36] ^ intConstants5[20]) << decodedStrings[intConstants5[37]].length()) - (intConstants5[32] + intConstants5[38] - intConstants5[39] + intConstants5[36] << decodedStrings[intConstants5[40]].length()) + (intConstants5[41] + intConstants5[42] - intConstants5[43] + intConstants5[44]);
        intValues[intConstants5[21]] = -decodedStrings[intConstants5[11]].length();
    }

    /**
     * Turns isLessThan into 1 or 0 using intConstants5[4] and intConstants5[1], then tests the low
     * bit. The result equals isLessThan(i, length) as long as entry 4 stays odd and entry 1 stays
     * even.
     */
    private static boolean lessThanFlag(int i, int length) {
        return ((isLessThan(i, length) ? intConstants5[4] : intConstants5[1]) & 1) != 0;
    }

    /**
     * Keeps the round loop in decodeString going down to and including 0, so round 0 is the last
     * one applied.
     */
    private static boolean isNonNegative(int round) {
        return round >= 0;
    }

    /**
     * True when flag is 0, by mapping zeroFlagCheck through the same 1-or-0 constants and low-bit
     * test as lessThanFlag.
     */
    private static boolean isZero(int flag) {
        return ((zeroFlagCheck(flag) ? intConstants5[4] : intConstants5[1]) & 1) != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int intValue) {
        return intValue != 0;
    }

    private static boolean zeroFlagCheck(int flag) {
        return flag == 0;
    }

    /**
     * Passes both values straight to compareLongs, so callers test the sign or zero of the result.
     */
    private static int compareLongValues(long longDelaySleep, long longValue) {
        return compareLongs(longDelaySleep, longValue);
    }

    /**
     * Plain integer comparison helpers. Each one returns the result of a single relational
     * operator on its two ints.
     */
    private static boolean isNotEqual(int length, int length1) {
        return length != length1;
    }

    private static boolean isGreater(int length, int length1) {
        return length > length1;
    }

    private static boolean isPositive(int i) {
        return  i > 0;
    }

    private static boolean isNotPositive(int length) {
        return length <= 0;
    }

    private static boolean isEqual(int length, int length2) {
        return length == length2;
    }

    /**
     * Gives the same result as isNonNegative, routed through the 1-or-0 constants like
     * lessThanFlag. It is the condition of the round loop in decodeSplitString.
     */
    private static boolean isNonNegativeLess(int length) {
        return ((isNonNegative(length) ? intConstants5[4] : intConstants5[1]) & 1) != 0;
    }

    /**
     * Returns -1, 0 or 1 instead of subtracting, so values far apart cannot overflow. For example,
     * compareLongs(5, Long.MAX_VALUE) is -1, and compareLongs(Long.MAX_VALUE, Long.MAX_VALUE) is
     * 0.
     */
    private static int compareLongs(long a, long b) {
        return  a < b ? -1 : a == b ? 0 : 1;
    }


    /**
     * The four arrays below are filled once in the static initializer and are only read after
     * that. None of them is written by statusBarChanged.
     */
    private static int[] intConstants5;
    private static String[] decodedStrings;
    private static int[] intValues;
    private static String[] displayStrings;

    static {

        // The order is fixed by dependencies. The constants come first; decodedStrings needs them
        // as indices; intValues reads the lengths of decodedStrings entries; and displayStrings
        // needs all three. Any exception here stops StatusBarText from initializing.
        initIntConstants5();
        initDecodedStrings();
        initIntValues();
        initDisplayStrings();
    }

}
