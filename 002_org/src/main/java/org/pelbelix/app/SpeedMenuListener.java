/*
 * Runs the checkbox menu items that change the shared speed in Config.speed. When an item becomes
 * selected, every item in the group is set from slots[0], and then startIndex decides the step.
 * One value raises the speed by 0.1 below 100, another lowers it by 0.1 above -100, and a third
 * resets it to 1.0. The result is pushed through Config.setSpeed. The lookup tables are built
 * once, in a static initializer, in a fixed order: integers, then strings, then slots, then
 * labels. Each stage reads the arrays filled by the stages before it. Both decoding methods split
 * their input into a method number and a Base64 payload, hash the key, and undo one of several
 * byte transforms or ciphers.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;

class SpeedMenuListener implements ActionListener {

    /**
     * Used as the parent component of the message dialog, so the dialog is shown over the
     * application window.
     */
    final Main mainApp;

    /**
     * The whole group of speed items. Every entry, including the one that fired the event, is
     * reset before the speed changes.
     */
    final JCheckBoxMenuItem[] menuItems;

    /**
     * Chooses the action taken on selection. 0 raises the speed, slots[1] lowers it, slots[2]
     * resets it to 1.0, and any other value only resets the group and reapplies the current speed.
     */
    final int startIndex;

    /**
     * All three values are kept as given. The array is stored by reference, so later changes to it
     * are seen by this listener.
     */
    SpeedMenuListener(Main mainApp, JCheckBoxMenuItem[] menuItems, int startIndex) {
        this.mainApp = mainApp;
        this.menuItems = menuItems;
        this.startIndex = startIndex;
    }

    /**
     * Holds plain integer constants used as indexes, lengths, shift counts and masks by every
     * other table and method. It must be filled before anything else reads it.
     */
    private static int[] intTable;

    /**
     * Eight values derived from intTable and from lengths of decoded strings. They serve
     * transformString and actionPerformed as indexes, shift counts and modes.
     */
    private static int[] slots;

    /**
     * Decoded text, filled at scattered indexes. Entries that are never assigned stay null, and so
     * does any entry whose decoding failed.
     */
    private static String[] strings;

    /**
     * Messages produced by transformString. Entry slots[0] is the text of the dialog shown when a
     * speed change is refused.
     */
    private static String[] labels;

    static {
        // Order matters. initStrings reads intTable, initSlots reads both intTable and strings,
        // and initLabels reads slots and strings. A null string read by initSlots throws inside
        // this block, so the class fails to initialize with ExceptionInInitializerError.
        initIntTable();
        initStrings();
        initSlots();
        initLabels();
    }

    /**
     * Every failure is caught and turned into a null return. A caller stores that null without
     * checking it.
     */
    private static String unpack(String encrypted, String key) {
        try {
            if (!encrypted.contains("")) {
                return encrypted;
            }

            String[] parts = encrypted.split("");
            // parts[0] carries the method number, because intTable[1] is 0, and parts[1] carries
            // the Base64 payload, because intTable[0] is 1. A non-numeric method or too few parts
            // throws and ends in null.
            int method = Integer.parseInt(parts[intTable[1]]);
            String encryptedData = parts[(intTable)[0]];

            // Decode the Base64 payload and hash the key
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);
            byte[] passwordHash = MessageDigest.getInstance("").digest(key.getBytes(""));

            // Every switch branch assigns this array before it is turned into text.
            byte[] decrypted;

            // Select the decryption algorithm by the method identifier
            switch (method) {
                // The hash is reused cyclically through i % passwordHash.length. After the XOR,
                // the byte order is reversed: for a 3-byte input, decrypted[0] takes xorResult[2]
                // and decrypted[2] takes xorResult[0].
                case 0: // XOR, then reverse
                    byte[] xorResult = new byte[encryptedBytes.length];
                    for (int i = (intTable)[1]; i < encryptedBytes.length; i++) {
                        xorResult[i] = (byte) (encryptedBytes[i] ^ passwordHash[i % passwordHash.length]);
                    }
                    decrypted = new byte[xorResult.length];
                    for (int i = (intTable)[1]; i < xorResult.length; i++) {
                        decrypted[i] = xorResult[xorResult.length - (intTable)[0] - i];
                    }
                    break;

                case 1: // DES
                    // A DES key is 8 bytes, which matches intTable[8]. Only the first 8 bytes of
                    // the hash are copied.
                    byte[] desKey = new byte[intTable[8]];
                    System.arraycopy(passwordHash, intTable[1], desKey, intTable[1], intTable[8]);
                    Cipher desCipher = Cipher.getInstance("");
                    // intTable[2] is 2, the value of Cipher.DECRYPT_MODE. doFinal throws on bad
                    // padding or a wrong key, and that becomes a null result.
                    desCipher.init((intTable)[2], new SecretKeySpec(desKey, "DES"));
                    decrypted = desCipher.doFinal(encryptedBytes);
                    break;

                case 2: // Cipher keyed with the whole hash
                    Cipher hashCipher = Cipher.getInstance("");
                    // The whole digest is the key here, so its length must suit the chosen
                    // algorithm. Otherwise init throws and the method returns null.
                    hashCipher.init((intTable)[2], new SecretKeySpec(passwordHash, ""));
                    decrypted = hashCipher.doFinal(encryptedBytes);
                    break;

                case 3: // AES
                    Cipher aesCipher = Cipher.getInstance("");
                    // AES accepts only 16, 24 or 32 byte keys, so the digest length decides
                    // whether this branch can succeed.
                    aesCipher.init((intTable)[2], new SecretKeySpec(passwordHash, "AES"));
                    decrypted = aesCipher.doFinal(encryptedBytes);
                    break;

                case 4: // Bit rotation
                    decrypted = new byte[encryptedBytes.length];
                    for (int i = (intTable)[1]; i < encryptedBytes.length; i++) {
                        // The byte is masked with intTable[87] before shifting, so sign extension
                        // cannot leak high bits into the rotation.
                        int b = encryptedBytes[i] & (intTable)[87];
                        // The right shift by intTable[3] (3) is ORed with a left shift by
                        // intTable[5]. The result is masked again, so only the low bits survive.
                        decrypted[i] = (byte) (((b >>> (intTable)[3]) | (b << (intTable)[5])) & (intTable)[87]);
                    }
                    break;

                case 5: // XOR with the inverted hash
                    decrypted = new byte[encryptedBytes.length];
                    for (int i = (intTable)[1]; i < encryptedBytes.length; i++) {
                        // XOR with intTable[22], which is -1, inverts every bit before the hash
                        // byte is applied. For example, 0x0F becomes 0xF0 and is then XORed with
                        // the hash byte.
                        decrypted[i] = (byte) (encryptedBytes[i] ^ (intTable)[22] ^ passwordHash[i % passwordHash.length]);
                    }
                    break;

                default: // Several XOR rounds with shifted key offsets
                    decrypted = encryptedBytes.clone();
                    // The rounds use offsets 2, 1 and 0. Because XOR is order-free, each byte ends
                    // up XORed with three consecutive hash bytes taken cyclically: for i=0 with a
                    // 32-byte hash, these are hash[2], hash[1] and hash[0].
                    for (int round = 2; round >= 0; round--) {
                        for (int i = (intTable)[1]; i < decrypted.length; i++) {
                            decrypted[i] ^= passwordHash[(i + round) % passwordHash.length];
                        }
                    }
                    break;
            }

            // The bytes are turned into text with a named charset. An unsupported charset name
            // throws and is caught below.
            String result = new String(decrypted, "");
            return result;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every entry is a fixed constant. Later code uses these values only as indexes, shift counts,
     * masks and lengths.
     */
    private static void initIntTable() {
        intTable = new int[88];
        intTable[0] = 1;
        intTable[1] = (1 << 2) & 0 & -1;
        intTable[2] = 1 << 1;
        intTable[3] = 3;
        intTable[4] = 1 << (1 << 1);
        intTable[5] = 50 + 42 - -56 + 5 ^ (0x51 ^ 0x76) << (1 << 1);
        intTable[6] = 3 << 1;
        intTable[7] = 0x71 ^ 0x76;
        intTable[8] = 1 << 3;
        intTable[9] = 3 ^ 10;
        intTable[10] = (0x11 ^ 0x14) << 1;
        intTable[11] = 114 + 30 - 117 + 154 ^ (0x7a ^ 0x25) << 1;
        intTable[12] = 3 << (1 << 1);
        intTable[13] = 15 ^ 2;
        intTable[14] = (0xb6 ^ 0xb1) << 1;
        intTable[15] = 4 ^ 11;
        intTable[16] = 1 << (1 << (1 << 1));
        intTable[17] = (0x4d ^ 0x74) ^ (0x1c ^ 0x19) << 3;
        intTable[18] = 0x2b ^ 0x36;
        intTable[19] = 3 << (1 << (1 << 1));
        intTable[20] = (191 + 62 - 129 + 105) ^ (0x29 ^ 0x3c) << 3;
        intTable[21] = 3 << (0x52 ^ 0x57);
        intTable[22] = -1;
        intTable[23] = ((0xa3 ^ 0xb0) << 3 ^ (144 + 79 - 114 + 36)) << 1;
        intTable[24] = 0x1F ^ 0xc;
        intTable[25] = (0xb9 ^ 0xbc) << (1 << 1);
        intTable[26] = 0x95 ^ 0x80;
        intTable[27] = (86 + 99 - 51 + 37 ^ (0xa6 ^ 0xa3) << (0x64 ^ 0x61)) << 1;
        intTable[28] = (0x88 ^ 0xa7) << 1 ^ (0x52 ^ 0x1b);
        intTable[29] = 127 ^ 60;
        intTable[30] = 0x3F ^ 2;
        intTable[31] = 3 << 3;
        intTable[32] = 0xbc ^ 0xa5;
        intTable[33] = (0xd5 ^ 0x8c ^ (0xac ^ 0xab) << 1) << 1;
        intTable[34] = 19 + 18 - -64 + 48;
        intTable[35] = 0x26 ^ 0x69 ^ 1 << (0x22 ^ 0x27);
        intTable[36] = ((0x5b ^ 0x78) ^ (0x2a ^ 0x25) << 1) << 1;
        intTable[37] = ((0x84 ^ 0x95) << 1 ^ (0xb5 ^ 0x9a)) << 1;
        intTable[38] = 0x94 ^ 0x8f;
        intTable[39] = (0x7c ^ 0x7b) << (1 << 1);
        intTable[40] = (0xcf ^ 0xc0) << 1;
        intTable[41] = 0x50 ^ 0x4f;
        intTable[42] = 1 << (0x61 ^ 0x64);
        intTable[43] = (0xb ^ 0x1a) << (1 << 1) ^ (0x49 ^ 0x2c);
        intTable[44] = (0x5a ^ 0x4b) << 1;
        intTable[45] = 6 ^ 0x25;
        intTable[46] = ((0x4a ^ 0x25) ^ (0x9c ^ 0xaf) << 1) << (1 << 1);
        intTable[47] = ((0x6b ^ 0x7c) ^ (0x57 ^ 0x52) << 3) << 1;
        intTable[48] = 0x7b ^ 0x5e;
        intTable[49] = (0x1A ^ 9) << 1;
        intTable[50] = (0x3c ^ 0x67) << 1 ^ (120 + 92 - 84 + 17);
        intTable[51] = (0xb0 ^ 0x85 ^ 3 << (1 << (1 << 1))) << 3;
        intTable[52] = 0x6f ^ 0x46;
        intTable[53] = (0x5c ^ 0x49) << 1;
        intTable[54] = ((0xce ^ 0xc3) << 1 ^ (0x6d ^ 0x42)) << 1;
        intTable[55] = (7 + 71 - 31 + 80) << 1 ^ (108 + 105 - 144 + 98);
        intTable[56] = 3 ^ (0xad ^ 0xa8) << 3;
        intTable[57] = (0x56 ^ 0x43 ^ (0xcd ^ 0xc2) << 1) << (1 << 1);
        intTable[58] = 0x97 ^ 0xba;
        intTable[59] = (0x76 ^ 0x61) << 1;
        intTable[60] = (0x97 ^ 0x9e) ^ (0x39 ^ 0x2a) << 1;
        intTable[61] = 0x6e ^ 0x25;
        intTable[62] = ((0x72 ^ 0x61) << (1 << 1) ^ (0xd6 ^ 0xb3)) << 1;
        intTable[63] = 0xf6 ^ 0xc7;
        intTable[64] = (0x5f ^ 0x46) << 1;
        intTable[65] = (0x33 ^ 0);
        intTable[66] = (0x23 ^ 0x2e) << (1 << 1);
        intTable[67] = 0xa5 ^ 0x90;
        intTable[68] = (0xd8 ^ 0xbb) << 1;
        intTable[69] = 48 + 70 - 17 + 32;
        intTable[70] = (0x31 ^ 0x78 ^ (0x53 ^ 0x60) << 1) << 1;
        intTable[71] = ((0x81 ^ 0xb8) ^ (0xb9 ^ 0xa8) << 1) << 1;
        intTable[72] = 0x95 ^ 0xa2;
        intTable[73] = (0x9b ^ 0x9c) << 3;
        intTable[74] = 0x68 ^ 0x51;
        intTable[75] = (0x32 ^ 0x2f) << 1;
        intTable[76] = 143 + 1 - 72 + 85;
        intTable[77] = (0 ^ 0x2f) + ((0x43 ^ 4) << 1) - (0x6b ^ 0x34) + (0x2d ^ 0x14);
        intTable[78] = (47 + 38 - 35 + 111 ^ (0x73 ^ 0x34) << 1) << (1 << 1);
        intTable[79] = (0x2c ^ 0xb) << (1 << 1) ^ 139 + 163 - 190 + 55;
        intTable[80] = (0xc1 ^ 0xa2 ^ (0x20 ^ 0x3b) << (1 << 1)) << (1 << 1);
        intTable[81] = ((0x76 ^ 0x61) << 3 ^ (67 + 74 - 43 + 69)) << 1;
        intTable[82] = ((0x26 ^ 5) << (1 << 1)) ^ (86 + 62 - 78 + 109);
        intTable[83] = ((48 + 86 - 73 + 90) ^ (0x79 ^ 0x3a) << 1) << (1 << 1);
        intTable[84] = 0x68 ^ 0x11 ^ 1 << 3;
        intTable[85] = 1 << (3 << 1);
        intTable[86] = 0xe ^ 0x4f;
        intTable[87] = 152 + 105 - 17 + 15;
    }

    private static void initSlots() {
        // Sized by intTable[8], so the eight assignments below fill every slot. Entries 1 to 7
        // depend on string lengths, so initStrings must already have run.
        slots = new int[intTable[8]];
        slots[intTable[1]] = (intTable[68] ^ intTable[69]) & (intTable[70] ^ intTable[18] ^ intTable[22]);
        slots[intTable[0]] = strings[intTable[71]].length();
        slots[intTable[2]] = strings[intTable[72]].length() << strings[intTable[73]].length();
        slots[intTable[3]] = strings[intTable[74]].length() << strings[intTable[75]].length();
        slots[intTable[4]] = intTable[30] + intTable[76] - intTable[77] + intTable[78];
        slots[intTable[5]] = strings[intTable[79]].length();
        // Java shifts use only the low five bits of an int count, so the nested shift amounts are
        // effectively taken modulo 32.
        slots[intTable[6]] = strings[intTable[80]].length() << (strings[intTable[30]].length() << (strings[intTable[81]].length() << strings[intTable[82]].length())) ^ (intTable[83] ^ intTable[84]);
        slots[intTable[7]] = -strings[intTable[85]].length();

    }

    /**
     * Follows the same steps as unpack but takes its separator, digest and charset names and
     * algorithm names from strings, and its indexes, lengths and modes from slots. Any failure
     * returns null.
     */
    private static String transformString(String encrypted, String key) {
        try {
            if (!encrypted.contains(strings[intTable[11]])) {
                return encrypted;
            }

            String[] parts = encrypted.split(strings[intTable[12]]);
            // The positions of the method number and the payload come from slots[0] and slots[1].
            // A mismatch with the input layout throws and yields null.
            int method = Integer.parseInt(parts[(slots)[0]]);
            String encryptedData = parts[(slots)[1]];

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData);
            byte[] passwordHash = MessageDigest.getInstance(strings[intTable[13]]).digest(key.getBytes(strings[intTable[14]]));

            byte[] decrypted;

            // Select the decryption algorithm by the method identifier
            switch (method) {
                case 0:
                    byte[] xorResult = new byte[encryptedBytes.length];
                    for (int i = (slots)[0]; i < encryptedBytes.length; i++) {
                        xorResult[i] = (byte) (encryptedBytes[i] ^ passwordHash[i % passwordHash.length]);
                    }
                    decrypted = new byte[xorResult.length];
                    for (int i = (slots)[0]; i < xorResult.length; i++) {
                        decrypted[i] = xorResult[xorResult.length - (slots)[1] - i];
                    }
                    break;

                case 1:
                    // The key length is slots[3], and it is copied from the start of the hash. The
                    // copy throws if slots[3] exceeds the digest length.
                    byte[] shortKey = new byte[(slots)[3]];
                    System.arraycopy(passwordHash, (slots)[0], shortKey, (slots)[0], (slots)[3]);
                    Cipher shortKeyCipher = Cipher.getInstance(strings[intTable[25]]);
                    // slots[2] is passed as the cipher mode. In this class it is also the
                    // startIndex value that resets the speed.
                    shortKeyCipher.init((slots)[2], new SecretKeySpec(shortKey, strings[intTable[26]]));
                    decrypted = shortKeyCipher.doFinal(encryptedBytes);
                    break;
                case 2:
                    Cipher hashCipher = Cipher.getInstance(strings[intTable[18]]);
                    hashCipher.init((slots)[2], new SecretKeySpec(passwordHash, strings[intTable[40]]));
                    decrypted = hashCipher.doFinal(encryptedBytes);
                    break;

                case 3:
                    Cipher altHashCipher = Cipher.getInstance(strings[intTable[44]]);
                    altHashCipher.init((slots)[2], new SecretKeySpec(passwordHash, strings[intTable[45]]));
                    decrypted = altHashCipher.doFinal(encryptedBytes);

                    break;
                case 4:
                    decrypted = new byte[encryptedBytes.length];
                    for (int i = (slots)[0]; i < encryptedBytes.length; i++) {
                        // slots[4] serves as the byte mask, and slots[5] and slots[6] as the right
                        // and left rotation amounts.
                        int b = encryptedBytes[i] & (slots)[4];
                        decrypted[i] = (byte) (((b >>> (slots)[5]) | (b << (slots)[6])) & (slots)[4]);
                    }

                    break;

                case 5:
                    decrypted = new byte[encryptedBytes.length];
                    for (int i = (slots)[0]; i < encryptedBytes.length; i++) {
                        // slots[7] is XORed in alongside the cyclic hash byte.
                        decrypted[i] = (byte) (encryptedBytes[i] ^ (slots)[7] ^ passwordHash[i % passwordHash.length]);
                    }
                    break;

                default:
                    decrypted = encryptedBytes.clone();
                    // The rounds run from slots[2] down to 0 inclusive, one XOR pass per round.
                    for (int round = (slots)[2]; round >= 0; round--) {
                        for (int i = (slots)[0]; i < decrypted.length; i++) {
                            decrypted[i] ^= passwordHash[(i + round) % passwordHash.length];
                        }
                    }
                    break;
            }

            String result = new String(decrypted, strings[intTable[67]]);

            return result;

        } catch (Exception e) {
            return null;
        }
    }

    private static void initLabels() {
        // The array length comes from slots[1], and only index slots[0] is filled. The result is
        // null if transformString fails.
        labels = new String[(slots)[1]];
        labels[(slots)[0]] = transformString(strings[intTable[9]], strings[intTable[10]]);
    }

    private static void initStrings() {
        // Sized by intTable[86]. Indexes that are not assigned below keep null, and a later
        // length() call on one of them throws.
        strings = new String[intTable[86]];

        strings[(intTable)[1]] = unpack("", "");
        strings[(intTable)[0]] = unpack("", "");
        strings[(intTable)[2]] = unpack("", "");
        strings[(intTable)[3]] = unpack("", "");
        strings[(intTable)[4]] = unpack("", "");
        strings[(intTable)[5]] = unpack("", "");
        strings[(intTable)[6]] = unpack("", "");
        strings[(intTable)[7]] = unpack("", "");
        strings[(intTable)[8]] = unpack("", "");

        strings[intTable[9]] = unpack("", "");

        strings[intTable[10]] = unpack("", "");

        strings[(intTable)[17]] = unpack("", "");
        strings[(intTable)[16]] = unpack("", "");
        strings[(intTable)[15]] = unpack("", "");
        strings[(intTable)[14]] = unpack("", "");
        strings[(intTable)[13]] = unpack("", "");
        strings[(intTable)[12]] = unpack("", "");
        strings[(intTable)[11]] = unpack("", "");

        strings[(intTable)[23]] = unpack("", "");
        strings[(intTable)[24]] = unpack("", "");

        strings[(intTable)[28]] = unpack("", "");
        strings[(intTable)[27]] = unpack("", "");
        strings[(intTable)[26]] = unpack("", "");
        strings[(intTable)[25]] = unpack("", "");

        strings[(intTable)[32]] = unpack("", "");
        strings[(intTable)[31]] = unpack("", "");

        strings[(intTable)[39]] = unpack("", "");
        strings[(intTable)[38]] = unpack("", "");
        strings[(intTable)[37]] = unpack("", "");

        strings[(intTable)[18]] = unpack("", "");
        strings[(intTable)[40]] = unpack("", "");
        strings[(intTable)[41]] = unpack("", "");
        strings[(intTable)[42]] = unpack("", "");

        strings[(intTable)[43]] = unpack("", "");
        strings[(intTable)[44]] = unpack("", "");
        strings[(intTable)[45]] = unpack("", "");
        strings[(intTable)[46]] = unpack("", "");
        strings[(intTable)[48]] = unpack("", "");
        strings[(intTable)[49]] = unpack("", "");
        strings[(intTable)[50]] = unpack("", "");
        strings[(intTable)[51]] = unpack("", "");

        strings[(intTable)[52]] = unpack("", "");
        strings[(intTable)[53]] = unpack("", "");
        strings[(intTable)[59]] = unpack("", "");
        strings[(intTable)[58]] = unpack("", "");
        strings[(intTable)[57]] = unpack("", "");
        strings[(intTable)[56]] = unpack("", "");

        strings[(intTable)[60]] = unpack("", "");

        strings[(intTable)[64]] = unpack("", "");
        strings[(intTable)[63]] = unpack("", "");
        strings[(intTable)[19]] = unpack("", "");

        strings[(intTable)[65]] = unpack("", "");
        strings[(intTable)[67]] = unpack("", "");

        strings[(intTable)[66]] = unpack("", "");
        strings[(intTable)[75]] = unpack("", "");
        strings[(intTable)[74]] = unpack("", "");
        strings[(intTable)[73]] = unpack("", "");
        strings[(intTable)[72]] = unpack("", "");
        strings[(intTable)[71]] = unpack("", "");

        strings[(intTable)[80]] = unpack("", "");
        strings[(intTable)[79]] = unpack("", "");

        strings[(intTable)[82]] = unpack("", "");
        strings[(intTable)[81]] = unpack("", "");
        strings[(intTable)[30]] = unpack("", "");
        strings[(intTable)[85]] = unpack("", "");

    }

    /**
     * A plain comparison, wrapped so that the checks in actionPerformed go through a call.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    // Compare two floats
    private static int signOfFloats(float a, float b) {
        // A NaN argument is neither less than nor equal to the other value, so the result is 1.
        // With a NaN speed, the raising branch therefore never fires.
        return (a < b ? -1 : (a == b ? 0 : 1));
    }

    private static int signOfFloatValues(float a, float b) {
        return signOfFloats(a, b);
    }

    private static int compareFloats(float a, float b) {
        // Unlike signOfFloats, a NaN argument gives -1 here. With a NaN speed, the lowering branch
        // therefore never fires either.
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static int compareFloatValues(float a, float b) {
        return compareFloats(a, b);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Only selection events act. Deselecting an item changes neither the group nor the speed.
        if (((JCheckBoxMenuItem) ae.getSource()).isSelected()) {
            // Every item, including the event source, is set to the same state from slots[0], so
            // the group holds no per-item selection after a change.
            for (int i = (slots)[0]; i < menuItems.length; i++) {
                menuItems[i].setSelected((slots)[0] != 0);
                strings[intTable[1]].length();
                if (isLessThan(strings[intTable[0]].length() << strings[intTable[2]].length(), -strings[intTable[3]].length())) {
                    return;
                }
            }

            // Speed changes are refused in private VPS mode
            if ((startIndex == 0 || startIndex == (slots)[1]) && Main.myPrivateVPS) {
                // The speed is forced to 1.0 and applied before the message is shown. The refusal
                // still changes the speed, and the common setSpeed call at the end is skipped by
                // the return.
                Config.speed = 1.0f;
                Config.setSpeed(Config.speed);
                JOptionPane.showMessageDialog(mainApp, labels[(slots)[0]]);
                return;
            }

            if (startIndex == 0) {
                // Raises the speed only while it is below 100. A value of 99.95 is still raised,
                // to about 100.05.
                if (signOfFloatValues(Config.speed, 100.0f) < 0) {
                    Config.speed = Config.speed + 0.1f;
                    // Skips zero when rising. From -0.1, adding 0.1 gives a float near 0, and
                    // Math.round of that times 10 is 0, so 0/10 equals 0.0 and the speed jumps to
                    // 1.0 instead of stopping.
                    if (compareFloatValues(Math.round(Config.speed * 10.0f) / 10.0f, 0.0f) == 0) {
                        Config.speed = 1.0f;
                        strings[intTable[4]].length();
                        if (isNegative(strings[intTable[5]].length() << strings[intTable[6]].length())) {
                            return;
                        }
                    }
                }
            } else if (startIndex == (slots)[1]) {
                // Lowers the speed only while it is above -100.
                if (compareFloatValues(Config.speed, -100.0f) > 0) {
                    Config.speed = Config.speed - 0.1f;
                    // Skips zero when falling, the mirror of the rising case. From 0.1,
                    // subtracting 0.1 rounds to 0.0 and the speed becomes -1.0.
                    if (compareFloatValues(Math.round(Config.speed * 10.0f) / 10.0f, 0.0f) == 0) {
                        Config.speed = -1.0f;
                        strings[intTable[7]].length();
                        if (isZero(strings[intTable[8]].length())) {
                            return;
                        }
                    }
                }
            } else if (startIndex == (slots)[2]) {
                // Resets the speed without any bound check or rounding.
                Config.speed = 1.0f;
            }
            // Reached by every branch that did not return early, including an unmatched
            // startIndex, which just reapplies the current speed.
            Config.setSpeed(Config.speed);
        }
    }
}
