/*
 * Handles the resize action for the emulated device display and holds the lookup tables that
 * action reads. A static initialiser fills four tables in a fixed order: constants first, then
 * decodedStrings through decode, then lengthConstants from those strings' lengths, then
 * encodedStrings through decrypt. Each step reads the tables built before it. On an action event
 * the resize dialog is created once and reused, given the current full display size, and shown. If
 * it is confirmed, the display rectangle is replaced, the display component re-initialised, the
 * running MIDlet's display told of the size change, and the main window packed.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.app.ui.swing.ResizeDeviceDisplayDialog;
import org.pelbelix.app.ui.swing.SwingDialogWindow;
import org.pelbelix.app.ui.swing.SwingDisplayComponent;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceDisplayImpl;
import org.pelbelix.device.impl.Rectangle;

class ResizeButtonListener implements ActionListener {
    /**
     * Eight values built by initLengths from constants and from the lengths of decodedStrings
     * entries. actionPerformed uses them for the encodedStrings index, the show flag and the
     * rectangle origin. decrypt uses them as part indices, loop starts, key length, shift amounts,
     * mask and cipher mode.
     */
    private static int[] lengthConstants;
    /**
     * Filled first by initConstants with 93 values. Every flag helper, decode and the other
     * initialisers index through it, so none of them may run before it is set.
     */
    private static int[] constants;
    /**
     * Holds 72 entries, slots 0 to 71, each set by decode. decrypt takes its marker, separator,
     * digest name, charsets and cipher names from here, and initLengths reads the lengths of slots
     * 57 to 71.
     */
    private static String[] decodedStrings;
    /**
     * Sized lengthConstants[1]. Its one assigned slot, lengthConstants[0], holds the decrypt
     * result that is passed to SwingDialogWindow.show.
     */
    private static String[] encodedStrings;

    static {
        // Moving a call ahead of the one that fills the table it reads leaves it indexing a null
        // array.
        initConstants();
        initDecodedStrings();
        initLengths();
        initEncodedStrings();
    }

    /**
     * Owning window; the resize dialog and the dialog window are both reached through it.
     */
    final Main main;

    private static boolean lessThanFlag(int a, int b)
    {
        // Maps the comparison to constants[0] (1) or constants[1] (0) and tests the low bit. Once
        // initConstants has run it therefore returns exactly what lessThan returns, and every
        // other Flag helper follows the same pattern.
        return (((lessThan(a, b)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean notNullFlag(Object a) {
        return (((notNull(a)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean nonPositive(int a) {
        return a <= 0;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean nonNegativeFlag(int a) {
        return (((nonNegative(a)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean isNotZero(int a) {
        return a != 0;
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    /**
     * Splits the input into an algorithm id and a Base64 payload and hashes keyMaterial into the
     * key bytes. It then reverses the chosen transform. Any exception, whether from parsing,
     * Base64, the digest or a cipher, makes it return null.
     */
    private static String decode(String encoded, String keyMaterial) {
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) return encoded;

            String[] parts = encoded.split("");
            // constants[1] is 0 and constants[0] is 1, so part 0 names the transform and part 1
            // carries the Base64 data.
            int algorithmId = Integer.parseInt(parts[constants[1]]);
            byte[] cipherText = Base64.getDecoder().decode(parts[constants[0]]);

            MessageDigest digest = MessageDigest.getInstance("");
            // The digest of keyMaterial is the key for every case; the XOR cases cycle through it
            // with i % hash.length.
            byte[] hash = digest.digest(keyMaterial.getBytes(""));

            byte[] plainBytes;

            switch (algorithmId) {
                case 0:
                    // XOR + Reverse
                    byte[] xor = new byte[cipherText.length];
                    // Byte i is XORed with hash[i % hash.length], so for a 32-byte hash, byte 33
                    // uses hash[1].
                    for (int i = constants[1]; lessThan(i, cipherText.length); i++) {
                        xor[i] = (byte) (cipherText[i] ^ hash[i % hash.length]);
                    }
                    byte[] reversedXor = new byte[xor.length];
                    // Because constants[0] is 1, this reads from the far end: for length 3,
                    // reversedXor[0] takes xor[2].
                    for (int i = constants[1]; lessThan(i, xor.length); i++)
                        reversedXor[i] = xor[xor.length - constants[0] - i];
                    plainBytes = reversedXor;
                    break;

                case 1:
                    // DES
                    byte[] desKey = new byte[constants[8]];
                    // constants[8] is 1 << 3 = 8, so the DES key is the first eight bytes of the
                    // hash.
                    System.arraycopy(hash, constants[1], desKey, constants[1], constants[8]);
                    Cipher des = Cipher.getInstance("");
                    // constants[2] is 2, the value of Cipher.DECRYPT_MODE, which cases 2 and 3
                    // also pass.
                    des.init(constants[2], new SecretKeySpec(desKey, "DES"));
                    plainBytes = des.doFinal(cipherText);
                    break;

                case 2:
                    Cipher tripleDes = Cipher.getInstance("");
                    // The whole hash is the key here, so its length must suit the chosen algorithm
                    // or init throws and null is returned.
                    tripleDes.init(constants[2], new SecretKeySpec(hash, ""));
                    plainBytes = tripleDes.doFinal(cipherText);
                    break;

                case 3:
                    // AES
                    Cipher aes = Cipher.getInstance("");
                    // AES takes 16, 24 or 32 byte keys, so the digest's length decides whether
                    // init succeeds.
                    aes.init(constants[2], new SecretKeySpec(hash, "AES"));
                    plainBytes = aes.doFinal(cipherText);
                    break;

                case 4:
                    // Rotate each byte right by 3 bits
                    plainBytes = new byte[cipherText.length];
                    for (int i = constants[1]; lessThan(i, cipherText.length); i++) {
                        // Masking with constants[91] (255) first makes the byte unsigned. With
                        // shifts of 3 and 5, byte 0x01 gives (0 | 0x20) & 0xFF = 0x20.
                        int b = cipherText[i] & constants[91];
                        plainBytes[i] = (byte) (((b >>> constants[3]) | (b << constants[5])) & constants[91]);
                    }
                    break;

                case 5:
                    // XOR Inverse Obfuscation
                    byte[] inverse = new byte[cipherText.length];
                    for (int i = constants[1]; lessThan(i, cipherText.length); i++)
                        inverse[i] = (byte) (cipherText[i] ^ constants[92] ^ hash[i % hash.length]);
                    plainBytes = inverse;
                    break;

                default:
                    // Repeated XOR with a shifting key offset
                    plainBytes = cipherText.clone();
                    // round runs 2, 1, 0, which makes three passes. Since XOR order does not
                    // matter, byte 0 ends up XORed with hash[2], hash[1] and hash[0].
                    for (int round = constants[2]; nonNegative(round); round--) {
                        for (int i = constants[1]; lessThan(i, plainBytes.length); i++) {
                            plainBytes[i] ^= hash[(i + round) % hash.length];
                        }
                    }
                    break;
            }

            return new String(plainBytes, "");

        } catch (Exception e) {
            return null;
        }
    }

    private static boolean nonNegative(int a) {
        return a >= 0;
    }

    private static void initConstants() {
        // Other code relies on these values: constants[0] is 1, constants[1] is 0, constants[2] is
        // 2 and constants[8] is 8. The flag helpers, decode and the table sizes all depend on
        // them.
        constants = new int[93];
        constants[0] = " ".length();
        constants[1] = "".length();
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = "   ".length() << " ".length();
        constants[7] = 7;
        constants[8] = " ".length() << "   ".length();
        // Since << binds tighter than ^, this is 0x47 ^ (0x27 << 1) = 71 ^ 78 = 9.
        constants[9] = ((0x53 ^ 0x14) ^ (0x37 ^ 0x10) << " ".length());
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
        constants[15] = 168;
        constants[16] = 129;
        constants[17] = 15;
        constants[18] = 89;
        constants[19] = 114;
        constants[20] = 16;
        constants[21] = 17;
        constants[22] = 18;
        constants[23] = 19;
        constants[24] = 20;
        constants[25] = 21;
        constants[26] = 22;
        constants[27] = 23;
        constants[28] = 24;
        constants[29] = 25;
        constants[30] = 26;
        constants[31] = 27;
        constants[32] = 28;
        constants[33] = 29;
        constants[34] = 30;
        constants[35] = 31;
        constants[36] = 32;
        constants[37] = 33;
        constants[38] = 34;
        constants[39] = 35;
        constants[40] = 36;
        constants[41] = 37;
        constants[42] = 38;
        constants[43] = 39;
        constants[44] = 40;
        constants[45] = 41;
        constants[46] = 42;
        constants[47] = 43;
        constants[48] = 44;
        constants[49] = 45;
        constants[50] = 46;
        constants[51] = 47;
        constants[52] = 48;
        constants[53] = 49;
        constants[54] = 50;
        constants[55] = 51;
        constants[56] = 52;
        constants[57] = 91;
        constants[58] = 96;
        constants[59] = 53;
        constants[60] = 54;
        constants[61] = 55;
        constants[62] = 56;
        constants[63] = 57;
        constants[64] = 104;
        constants[65] = 58;
        constants[66] = 228;
        constants[67] = 139;
        constants[68] = 59;
        constants[69] = -66;
        constants[70] = 60;
        constants[71] = 61;
        constants[72] = 62;
        constants[73] = 63;
        constants[74] = 64;
        constants[75] = 65;
        constants[76] = 66;
        constants[77] = 138;
        constants[78] = 76;
        constants[79] = 230;
        constants[80] = 195;
        constants[81] = 67;
        constants[82] = 103;
        constants[83] = 75;
        constants[84] = 68;
        constants[85] = 166;
        constants[86] = 171;
        constants[87] = 69;
        constants[88] = 70;
        constants[89] = 71;
        constants[90] = 72;
        constants[91] = 255;
        // Last of the 93 slots; decode's case 5 XORs with this -1.
        constants[92] = -" ".length();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The dialog is created only on the first click and kept in main, so later clicks reuse
        // the same instance.
        if (isNotZero((nullFlag(main.resizeDialog)) ? constants[0] : constants[1])) {
            main.resizeDialog = new ResizeDeviceDisplayDialog();
        }

        DeviceDisplayImpl deviceDisplay = ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay());
        // Passes the current full width and height to the dialog before it is shown.
        main.resizeDialog.setDeviceDisplaySize(deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());

        // The nested ternaries reduce to the boolean returned by SwingDialogWindow.show, and the
        // rest runs only when it is true. The fourth argument is true when lengthConstants[1] is
        // not zero.
        if (isNotZero((nonZeroFlag(SwingDialogWindow.show(main, encodedStrings[lengthConstants[constants[1]]], main.resizeDialog, (lengthConstants[constants[0]] != constants[1])) ? constants[0] : constants[1])) ? constants[0] : constants[1])) {

            // Both origin coordinates are lengthConstants[0]; the width and height come from the
            // dialog.
            deviceDisplay.setDisplayRectangle(new Rectangle(lengthConstants[constants[1]], lengthConstants[constants[1]], main.resizeDialog.getDeviceDisplayWidth(), main.resizeDialog.getDeviceDisplayHeight()));
            ((SwingDisplayComponent) main.dialogWindow.getDisplayComponent()).init();
            MIDletAccess ma = MIDletBridge.getMIDletAccess();
            // With no MIDlet access the method returns here, skipping sizeChanged, the repaint and
            // the pack.
            if (isNotZero((nullFlag(ma)) ? constants[0] : constants[1]))
                return;

            DisplayAccess da = ma.getDisplayAccess();
            // Only an existing display access is notified and repainted; without one, the window
            // is still packed.
            if (isNotZero((notNullFlag(da)) ? constants[0] : constants[1])) {
                da.sizeChanged();
                // Repaints the whole full area starting at lengthConstants[0], not only the new
                // rectangle.
                deviceDisplay.repaint(lengthConstants[constants[1]], lengthConstants[constants[1]], deviceDisplay.getFullWidth(), deviceDisplay.getFullHeight());
            }

            // Goes through the static Main.main rather than this listener's main field.
            Main.main.pack();
        }

    }

    /**
     * Only the owning window is stored per instance; all tables are static and shared.
     */
    ResizeButtonListener(Main nm) {
        this.main = nm;
    }

    private static void initEncodedStrings() {
        // Because lengthConstants[1] sets the size, it must exceed lengthConstants[0] for the
        // store below.
        encodedStrings = new String[lengthConstants[constants[0]]];
        // Decrypts slot 55 of decodedStrings with slot 56 as key material (constants[61] is 55,
        // constants[62] is 56). A failed decrypt stores null.
        encodedStrings[lengthConstants[constants[1]]] = decrypt(decodedStrings[constants[61]], decodedStrings[constants[62]]);

    }

    /**
     * Follows the same scheme as decode, but every index, count, shift, mask and name comes from
     * lengthConstants and decodedStrings. It therefore works only after initDecodedStrings and
     * initLengths have run.
     */
    private static String decrypt(String encoded, String keyMaterial) {
        try {
            // zeroFlag and the ternaries reduce to one test: the input is returned unchanged when
            // it lacks the string in decodedStrings slot 1.
            if (isNotZero(zeroFlag(encoded.contains(decodedStrings[constants[0]]) ? constants[0] : constants[1]) ? constants[0] : constants[1])) return encoded;

            // Slot 2 is the separator. Parts lengthConstants[0] and lengthConstants[1] are the
            // algorithm id and the Base64 payload.
            String[] parts = encoded.split(decodedStrings[constants[2]]);
            int algorithmId = Integer.parseInt(parts[lengthConstants[constants[1]]]);
            byte[] cipherText = Base64.getDecoder().decode(parts[lengthConstants[constants[0]]]);

            MessageDigest digest = MessageDigest.getInstance(decodedStrings[constants[3]]);
            // Digest name and key charset come from slots 3 and 4.
            byte[] hash = digest.digest(keyMaterial.getBytes(decodedStrings[constants[4]]));

            byte[] plainBytes;

            switch (algorithmId) {
                case 0:
                    // XOR + Reverse
                    byte[] xor = new byte[cipherText.length];
                    for (int i = lengthConstants[constants[1]]; lessThanFlag(i, cipherText.length) != false; i++) {
                        xor[i] = (byte) (cipherText[i] ^ hash[i % hash.length]);
                    }
                    byte[] reversedXor = new byte[xor.length];
                    for (int i = lengthConstants[constants[1]]; lessThanFlag(i, xor.length) != false; i++)
                        reversedXor[i] = xor[xor.length - lengthConstants[constants[0]] - i];
                    plainBytes = reversedXor;
                    break;

                case 1:
                    // lengthConstants[2] is both the key length and the copy count; a value above
                    // the hash length makes arraycopy throw and the method return null.
                    byte[] desKey = new byte[lengthConstants[constants[2]]];
                    System.arraycopy(hash,  lengthConstants[constants[1]], desKey, lengthConstants[constants[1]], lengthConstants[constants[2]]);
                    Cipher des = Cipher.getInstance(decodedStrings[constants[12]]);
                    // lengthConstants[3] is the cipher mode for cases 1 to 3 and also the starting
                    // round of the default case.
                    des.init( lengthConstants[constants[3]], new SecretKeySpec(desKey, decodedStrings[constants[13]]));
                    plainBytes = des.doFinal(cipherText);
                    break;

                case 2:
                    Cipher tripleDes = Cipher.getInstance(decodedStrings[constants[21]]);
                    tripleDes.init( lengthConstants[constants[3]], new SecretKeySpec(hash, decodedStrings[constants[22]]));
                    plainBytes = tripleDes.doFinal(cipherText);
                    break;

                case 3:
                    Cipher aes = Cipher.getInstance(decodedStrings[constants[28]]);
                    aes.init( lengthConstants[constants[3]], new SecretKeySpec(hash, decodedStrings[constants[29]]));
                    plainBytes = aes.doFinal(cipherText);
                    break;

                case 4:
                    // Recombine right- and left-shifted bits of each byte
                    plainBytes = new byte[cipherText.length];
                    for (int i = lengthConstants[constants[1]]; lessThanFlag(i, cipherText.length) != false; i++) {
                        // lengthConstants[4] is the mask, and lengthConstants[5] and [6] are the
                        // shift amounts.
                        int b = cipherText[i] &  lengthConstants[constants[4]];
                        plainBytes[i] = (byte) (((b >>>  lengthConstants[constants[5]]) | (b <<  lengthConstants[constants[6]])) &  lengthConstants[constants[4]]);
                    }
                    break;

                case 5:
                    // XOR with a constant and the key
                    byte[] inverse = new byte[cipherText.length];
                    for (int i = lengthConstants[constants[1]]; lessThanFlag(i, cipherText.length) != false; i++) {
                        // lengthConstants[7] is the negated length of decodedStrings slot 71,
                        // XORed in along with the hash byte.
                        inverse[i] = (byte) (cipherText[i] ^  lengthConstants[constants[7]] ^ hash[i % hash.length]);
                    }
                    plainBytes = inverse;
                    break;

                default:
                    // Repeated XOR with a shifting key offset
                    plainBytes = cipherText.clone();
                    // Counts round down from lengthConstants[3] to 0, which gives
                    // lengthConstants[3] + 1 passes, each offsetting the hash index by round. A
                    // negative start gives no passes.
                    for (int round = lengthConstants[constants[3]]; nonNegativeFlag(round) != false; round--) {
                        for (int i = lengthConstants[constants[1]]; lessThanFlag(i, plainBytes.length) != false; i++) {
                            plainBytes[i] ^= hash[(i + round) % hash.length];
                        }
                    }
                    break;
            }

            // Output charset name comes from slot 54.
            return new String(plainBytes,  decodedStrings[constants[60]]);

        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean positive(int a) {
        return a > 0;
    }

    private static boolean nonZeroFlag(int a) {
        return (((isNotZero(a)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean zeroFlag(int a) {
        return (((isZero(a)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean nullFlag(Object a) {
        return (((isNull(a)) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean notNull(Object a) {
        return a != null;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static void initDecodedStrings() {
        // constants[90] is 72. The calls below fill each slot from 0 to 71 exactly once, because
        // they skip the constants entries that hold larger values (for example constants[17] = 15
        // and constants[89] = 71).
        decodedStrings = new String[constants[90]];
        decodedStrings[constants[1]] = decode("", "");
        decodedStrings[constants[0]] = decode("", "");
        decodedStrings[constants[2]] = decode("", "");
        decodedStrings[constants[3]] = decode("", "");
        decodedStrings[constants[4]] = decode("", "");
        decodedStrings[constants[5]] = decode("", "");
        decodedStrings[constants[6]] = decode("", "");
        decodedStrings[constants[7]] = decode("", "");
        decodedStrings[constants[8]] = decode("", "");
        decodedStrings[constants[9]] = decode("", "");
        decodedStrings[constants[10]] = decode("", "");
        decodedStrings[constants[11]] = decode("", "");
        decodedStrings[constants[12]] = decode("", "");
        decodedStrings[constants[13]] = decode("", "");
        decodedStrings[constants[14]] = decode("", "");
        decodedStrings[constants[17]] = decode("", "");
        decodedStrings[constants[20]] = decode("", "");
        decodedStrings[constants[21]] = decode("", "");
        decodedStrings[constants[22]] = decode("", "");
        decodedStrings[constants[23]] = decode("", "");
        decodedStrings[constants[24]] = decode("", "");
        decodedStrings[constants[25]] = decode("", "");
        decodedStrings[constants[26]] = decode("", "");
        decodedStrings[constants[27]] = decode("", "");
        decodedStrings[constants[28]] = decode("", "");
        decodedStrings[constants[29]] = decode("", "");
        decodedStrings[constants[30]] = decode("", "");
        decodedStrings[constants[31]] = decode("", "");
        decodedStrings[constants[32]] = decode("", "");
        decodedStrings[constants[33]] = decode("", "");
        decodedStrings[constants[34]] = decode("", "");
        decodedStrings[constants[35]] = decode("", "");
        decodedStrings[constants[36]] = decode("", "");
        decodedStrings[constants[37]] = decode("", "");
        decodedStrings[constants[38]] = decode("", "");
        decodedStrings[constants[39]] = decode("", "");
        decodedStrings[constants[40]] = decode("", "");
        decodedStrings[constants[41]] = decode("", "");
        decodedStrings[constants[42]] = decode("", "");
        decodedStrings[constants[43]] = decode("", "");
        decodedStrings[constants[44]] = decode("", "");
        decodedStrings[constants[45]] = decode("", "");
        decodedStrings[constants[46]] = decode("", "");
        decodedStrings[constants[47]] = decode("", "");
        decodedStrings[constants[48]] = decode("", "");
        decodedStrings[constants[49]] = decode("", "");
        decodedStrings[constants[50]] = decode("", "");
        decodedStrings[constants[51]] = decode("", "");
        decodedStrings[constants[52]] = decode("", "");
        decodedStrings[constants[53]] = decode("", "");
        decodedStrings[constants[54]] = decode("", "");
        decodedStrings[constants[55]] = decode("", "");
        decodedStrings[constants[56]] = decode("", "");
        decodedStrings[constants[59]] = decode("", "");
        decodedStrings[constants[60]] = decode("", "");
        decodedStrings[constants[61]] = decode("", "");
        decodedStrings[constants[62]] = decode("", "");
        decodedStrings[constants[63]] = decode("", "");
        decodedStrings[constants[65]] = decode("", "");
        decodedStrings[constants[68]] = decode("", "");
        decodedStrings[constants[70]] = decode("", "");
        decodedStrings[constants[71]] = decode("", "");
        decodedStrings[constants[72]] = decode("", "");
        decodedStrings[constants[73]] = decode("", "");
        decodedStrings[constants[74]] = decode("", "");
        decodedStrings[constants[75]] = decode("", "");
        decodedStrings[constants[76]] = decode("", "");
        decodedStrings[constants[81]] = decode("", "");
        decodedStrings[constants[84]] = decode("", "");
        decodedStrings[constants[87]] = decode("", "");
        decodedStrings[constants[88]] = decode("", "");
        decodedStrings[constants[89]] = decode("", "");
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static void initLengths() {
        // Eight slots (constants[8] is 8), assigned at indices 0 to 7 through constants[1],
        // constants[0] and constants[2] to constants[7].
        lengthConstants = new int[constants[8]];
        // Mixes fixed constants with the lengths of decodedStrings slots 57 to 61, so its value
        // moves with those strings. For example, constants[4] ^ constants[53] is 4 ^ 49 = 53.
        lengthConstants[constants[1]] = (((constants[4] ^ constants[53]) << decodedStrings[constants[63]].length() ^ (constants[31] ^ constants[64])) << decodedStrings[constants[65]].length() & (((constants[66] ^ constants[67]) << decodedStrings[constants[68]].length() ^ (constants[13] + constants[58] - constants[69] + constants[28])) << decodedStrings[constants[70]].length() ^ -decodedStrings[constants[71]].length()));
        lengthConstants[constants[0]] = decodedStrings[constants[72]].length();
        lengthConstants[constants[2]] = decodedStrings[constants[73]].length() << decodedStrings[constants[74]].length();
        lengthConstants[constants[3]] = decodedStrings[constants[75]].length() << decodedStrings[constants[76]].length();
        // The fixed parts add up to (15 ^ 36) + (138 + 37 - 76 + 52) + (103 + 96 - 139 + 75) = 43
        // + 151 + 135 = 329. From that, (230 ^ 195) = 37, shifted left by the length of slot 67,
        // is subtracted.
        lengthConstants[constants[4]] = ((constants[17] ^ constants[40]) + (constants[77] + constants[41] - constants[78] + constants[56]) - ((constants[79] ^ constants[80]) << decodedStrings[constants[81]].length()) + (constants[82] + constants[58] - constants[67] + constants[83]));
        lengthConstants[constants[5]] = decodedStrings[constants[84]].length();
        // 166 ^ 171 is 13, which is then XORed with slot 69's length shifted left by slot 70's
        // length.
        lengthConstants[constants[6]] = (constants[85] ^ constants[86]) ^ (decodedStrings[constants[87]].length() << decodedStrings[constants[88]].length());
        // As a negated length, this slot is zero or negative.
        lengthConstants[constants[7]] = -decodedStrings[constants[89]].length();
    }
}
