/*
 * Switches the active IP/port setting in Config on or off when a checkbox menu item is clicked,
 * and tells the user the outcome in a dialog. Every index and message it uses comes from static
 * tables built once, when the class loads. Small integers come first, then strings from
 * decryptConstant, then integers computed from those strings' lengths, and last the message
 * strings that decryptEntry builds from pairs of those strings. The static block fixes that order,
 * and each step reads only tables that earlier steps filled.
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

class IpPortToggleListener implements ActionListener {

    /**
     * Parent component for every dialog, so messages appear over this window; the listener keeps
     * no other instance state.
     */
    final Main main;

    IpPortToggleListener(Main main) {
        this.main = main;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast assumes the listener is registered only on a JCheckBoxMenuItem; any other event
        // source throws ClassCastException.
        JCheckBoxMenuItem item = (JCheckBoxMenuItem)e.getSource();
        // Swing toggles the item before firing the action, so true means the user has just ticked
        // the option.
        boolean isSelected = item.isSelected();
        if (isSelected) {
            // The stored IP/port is reloaded on every click instead of cached, so the comparison
            // below sees the latest saved value.
            String ipPort = Config.loadIpPort();
            // Compares the stored value with message entry lengthTable[0]. A match activates with
            // lengthTable[0] and shows the single message decodedStrings[lengthTable[1]].
            if (ipPort.equals(decodedStrings[lengthTable[0]])) {
                Config.setActiveIpPort(lengthTable[0]);
                // The tick is set from whether lengthTable[0] is non-zero, so it follows the value
                // just given to Config rather than the click.
                item.setSelected(lengthTable[0] != 0);
                JOptionPane.showMessageDialog(
                    main,
                    decodedStrings[lengthTable[1]]
                );
            }
			else
            {
                // Otherwise activation uses lengthTable[1]. The same value is then compared with
                // the server-selection flag to choose which of two messages to build.
                Config.setActiveIpPort(lengthTable[1]);
                if(Config.getIsSelectServer() == lengthTable[1])
                {
                    // Places the name of the server at Config.getIndexSelectServer() in
                    // Main.servers between two table strings. The cast fails if the list holds
                    // another type, and the lookup fails if the index is out of range.
                    JOptionPane.showMessageDialog(
                            main,
                            decodedStrings[lengthTable[2]]
                                    + ((Main$Server) Main.servers.get(Config.getIndexSelectServer())).name
                                    + decodedStrings[lengthTable[3]]
                    );
                }
                else {
                    // Places the IP/port between two table strings, reading Config again instead
                    // of reusing ipPort.
                    JOptionPane.showMessageDialog(
                            main,
                            decodedStrings[lengthTable[4]] + Config.loadIpPort() + decodedStrings[lengthTable[5]]
                    );
                }
			}
        } else {
            // Unticking writes lengthTable[0], the same value the matching branch writes, and
            // shows no dialog.
            Config.setActiveIpPort(lengthTable[0]);
        }
    }

    //========================================================================
    // DECRYPTION METHOD
    //========================================================================
    private static String decryptEntry(String encryptedData, String key) {
        // Unpacks one entry made of a mode number and Base64 data, separated by the marker in
        // stringConstants[1]. It hashes the key with the digest named in stringConstants[2] and
        // lets the mode pick one of seven byte transforms. It reads stringConstants and
        // lengthTable, so it can run only after both are built, which is why initDecodedStrings
        // calls it last. Input without the marker comes back unchanged, and any exception ends in
        // null.
        try {
            if (encryptedData.contains(stringConstants[0])) {

                // Only the first two pieces are read; fewer pieces throw, and that leads to null.
                String[] parts = encryptedData.split(stringConstants[1]);
                // Any integer parses, and values outside the listed cases fall to the default
                // branch instead of failing.
                int mode = Integer.parseInt(parts[lengthTable[0]]);
                byte[] data = Base64.getDecoder().decode(parts[lengthTable[1]]);

                MessageDigest md = MessageDigest.getInstance(stringConstants[2]);
                // The hash bytes key every mode. Their count is set by the digest, and the loops
                // below take an index modulo that count so data longer than the hash reuses hash
                // bytes.
                byte[] keyHash = md.digest(key.getBytes(stringConstants[3]));

                byte[] result;

                switch (mode) {
                    case 0:
                        // XOR + reverse
                        byte[] xorResultDec = new byte[data.length];
                        // Each byte is XORed with the hash byte at its position modulo the hash
                        // length; with a 32-byte hash, data byte 35 meets hash byte 3.
                        for (int i = lengthTable[0]; i < data.length; i++) {
                            xorResultDec[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        }
                        // Reverse
                        result = new byte[xorResultDec.length];
                        for (int i = lengthTable[0]; i < xorResultDec.length; i++) {
                            // Fills result back to front, so the XOR output comes out reversed;
                            // the mirrored index is built from lengthTable[1].
                            result[i] = xorResultDec[xorResultDec.length - lengthTable[1] - i];
                        }
                        break;

                    case 1:
                        // Cipher keyed with the leading bytes of the hash
                        byte[] truncatedKey = new byte[lengthTable[7]];
                        // Copies the first lengthTable[7] hash bytes, the same count that sizes
                        // the key array, so the copy fills it exactly.
                        System.arraycopy(keyHash, lengthTable[0], truncatedKey, lengthTable[0], lengthTable[7]);
                        Cipher truncatedKeyCipher = Cipher.getInstance(stringConstants[14]);
                        // The cipher mode comes from lengthTable[2] rather than a named Cipher
                        // constant, and only the truncated key is used.
                        truncatedKeyCipher.init(lengthTable[2], new SecretKeySpec(truncatedKey, stringConstants[15]));
                        result = truncatedKeyCipher.doFinal(data);
                        break;

                    case 2:
                        // Cipher keyed with the full hash
                        Cipher fullKeyCipher = Cipher.getInstance(stringConstants[22]);
                        // Uses the full hash as the key for the transformation in
                        // stringConstants[22]. If the key length does not suit that algorithm, the
                        // cipher throws and the method returns null.
                        fullKeyCipher.init(lengthTable[2], new SecretKeySpec(keyHash, stringConstants[23]));
                        result = fullKeyCipher.doFinal(data);
                        break;

                    case 3:
                        // Another cipher keyed with the full hash
                        Cipher fullKeyCipher2 = Cipher.getInstance(stringConstants[31]);
                        // Same pattern as the previous mode, with the names taken from
                        // stringConstants[31] and [32].
                        fullKeyCipher2.init(lengthTable[2], new SecretKeySpec(keyHash, stringConstants[32]));
                        result = fullKeyCipher2.doFinal(data);
                        break;

                    case 4:
                        // Shift and recombine the bits of each byte
                        result = new byte[data.length];
                        for (int i = lengthTable[0]; i < data.length; i++) {
                            // Widens each byte with the mask lengthTable[8], then ORs a right
                            // shift by lengthTable[3] with a left shift by lengthTable[5] and
                            // masks again. This is the same shape as mode 4 of decryptConstant.
                            int ch = data[i] & lengthTable[8];
                            result[i] = (byte) (((ch >>> lengthTable[3]) | (ch << lengthTable[5])) & lengthTable[8]);
                        }
                        break;

                    case 5:
                        // Simple XOR
                        result = new byte[data.length];
                        for (int i = lengthTable[0]; i < data.length; i++) {
                            // XORs each byte with the fixed value lengthTable[9] and with the
                            // cycling hash byte. XOR is order-independent, so both steps could be
                            // applied in either order.
                            result[i] = (byte) (data[i] ^ lengthTable[9] ^ keyHash[i % keyHash.length]);
                        }
                        break;

                    default:
                        // Repeated XOR rounds with a shifting key offset
                        result = data.clone();
                        // Runs rounds from lengthTable[2] down to 0. Each round moves the hash
                        // offset by the round number, so each output byte is XORed with several
                        // neighbouring hash bytes.
                        for (int round = lengthTable[2]; round >= 0; round--) {
                            for (int i = lengthTable[0]; i < result.length; i++) {
                                result[i] = (byte) (result[i] ^ keyHash[(i + round) % keyHash.length]);
                            }
                        }
                        break;
                }

                // The charset for the result is named by stringConstants[48]; an unknown name
                // throws, and the method then returns null.
                String decrypted = new String(result, stringConstants[48]);
                return decrypted;
            }
            // Data without the marker passes through unchanged, so plain strings can share a table
            // with packed ones.
            return encryptedData;
        } catch (Exception e) {
            // Decryption failed
        }
        // Reached only after an exception, since both paths in the try block return.
        return null;
    }

    /**
     * Does the same unpacking and mode dispatch as decryptEntry, but uses literal indexes, shifts
     * and names. It therefore needs no table and can fill stringConstants before lengthTable
     * exists. Unlike decryptEntry, it returns null directly from the catch block.
     */
    private static String decryptConstant(String encryptedData, String key) {
        try {
            if (encryptedData.contains("")) {

                String[] parts = encryptedData.split("");
                int mode = Integer.parseInt(parts[0]);
                byte[] data = Base64.getDecoder().decode(parts[1]);

                // The hash is computed once and shared by whichever mode runs.
                byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));

                byte[] result;

                switch (mode) {
                    case 0:
                        // XOR + reverse
                        byte[] xorResult = new byte[data.length];
                        for (int i = 0; i < data.length; i++) {
                            xorResult[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        }
                        result = new byte[xorResult.length];
                        for (int i = 0; i < xorResult.length; i++) {
                            // Index length - 1 - i walks backwards; for 4 bytes, result[0] takes
                            // xorResult[3] and result[3] takes xorResult[0].
                            result[i] = xorResult[xorResult.length - 1 - i];
                        }
                        break;

                    case 1:
                        byte[] desKey = new byte[8];
                        // DES keys are 8 bytes, so only the first 8 hash bytes are copied and the
                        // rest go unused in this mode.
                        System.arraycopy(keyHash, 0, desKey, 0, 8);
                        Cipher desCipher = Cipher.getInstance("");
                        desCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DES"));
                        result = desCipher.doFinal(data);
                        break;

                    case 2:
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, ""));
                        result = cipher.doFinal(data);
                        break;

                    case 3:
                        Cipher aesCipher = Cipher.getInstance("");
                        // Passes the whole hash as an AES key. AES accepts 16, 24 or 32 bytes, so
                        // this works only for digests of those lengths; other lengths throw and
                        // give null.
                        aesCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, "AES"));
                        result = aesCipher.doFinal(data);
                        break;

                    case 4:
                        // Rotate the bits of each byte
                        result = new byte[data.length];
                        for (int i = 0; i < data.length; i++) {
                            int ch = data[i] & 0xFF;
                            // Rotates each 8-bit value right by 3. For 0x01, 1 >>> 3 is 0 and 1 <<
                            // 5 is 0x20, giving 0x20. For 0x08, 0x08 >>> 3 is 1 and 0x08 << 5
                            // masks to 0, giving 0x01.
                            result[i] = (byte) (((ch >>> 3) | (ch << 5)) & 0xFF);
                        }
                        break;

                    case 5:
                        result = new byte[data.length];
                        for (int i = 0; i < data.length; i++) {
                            // XOR with -1 flips all 8 bits before the hash byte is applied; data
                            // 0x0F with hash byte 0x00 gives 0xF0.
                            result[i] = (byte) (data[i] ^ -1 ^ keyHash[i % keyHash.length]);
                        }
                        break;

                    default:
                        result = data.clone();
                        // Three rounds with offsets 2, 1 and 0 on the same array. Byte i ends as
                        // data[i] ^ keyHash[(i+2)%n] ^ keyHash[(i+1)%n] ^ keyHash[i%n], where n is
                        // the hash length.
                        for (int round = 2; round >= 0; round--) {
                            for (int i = 0; i < result.length; i++) {
                                result[i] = (byte) (result[i] ^ keyHash[(i + round) % keyHash.length]);
                            }
                        }
                        break;
                }

                return new String(result, "");
            }
            return encryptedData;
        } catch (Exception e) {
            // A null stored in stringConstants makes any later length() call on that slot in
            // initLengthTable throw NullPointerException.
            return null;
        }
    }

//========================================================================
// STRING CONSTANTS ARRAY
//========================================================================
private static String[] stringConstants;

static {
    // Order matters. initStringConstants reads intConstants, initLengthTable reads both earlier
    // tables, and initDecodedStrings needs lengthTable for its indexes and for decryptEntry. An
    // exception here fails class initialization, and no listener can then be created.
    initIntConstants();
    initStringConstants();
    initLengthTable();
    initDecodedStrings();
}

/**
 * Fills the string table by calling decryptConstant for each slot. Every slot index is looked up
 * through intConstants instead of being written directly.
 */
private static void initStringConstants() {
    // intConstants[74] is 89, so the table has slots 0 to 88.
    int size = intConstants[74];
    stringConstants = new String[size];


    // intConstants[1] is 0, so this fills slot 0; the next assignment fills slot 1 through
    // intConstants[0], which is 1.
    stringConstants[intConstants[1]] = decryptConstant("", ""
    );




    stringConstants[intConstants[0]] = decryptConstant("", ""
    );
    stringConstants[intConstants[2]] = decryptConstant("", ""
    );
    stringConstants[intConstants[3]] = decryptConstant("", ""
    );
    stringConstants[intConstants[4]] = decryptConstant("", ""
    );

    stringConstants[intConstants[5]] = decryptConstant("", ""
    );

    stringConstants[intConstants[6]] = decryptConstant("", ""
    );

    stringConstants[intConstants[7]] = decryptConstant("", ""
    );

    stringConstants[intConstants[8]] = decryptConstant("", ""
    );
    stringConstants[intConstants[9]] = decryptConstant("", ""
    );
    stringConstants[intConstants[10]] = decryptConstant("", ""
    );
    stringConstants[intConstants[11]] = decryptConstant("", ""
    );

    stringConstants[intConstants[12]] = decryptConstant("", ""
    );

    stringConstants[intConstants[13]] = decryptConstant("", ""
    );

    stringConstants[intConstants[14]] = decryptConstant("", ""
    );

    stringConstants[intConstants[15]] = decryptConstant("", ""
    );

    stringConstants[intConstants[16]] = decryptConstant("", ""
    );
    // intConstants[21] is 17, so from here the lookup index and the slot number differ.
    stringConstants[intConstants[21]] = decryptConstant("", ""
    );
    stringConstants[intConstants[22]] = decryptConstant("", ""
    );
    stringConstants[intConstants[23]] = decryptConstant("", ""
    );
    stringConstants[intConstants[24]] = decryptConstant("", ""
    );

    stringConstants[intConstants[25]] = decryptConstant("", ""
    );
    stringConstants[intConstants[26]] = decryptConstant("", ""
    );

    stringConstants[intConstants[27]] = decryptConstant("", ""
    );
    stringConstants[intConstants[28]] = decryptConstant("", ""
    );

    stringConstants[intConstants[29]] = decryptConstant("", ""
    );
    stringConstants[intConstants[30]] = decryptConstant("", ""
    );

    stringConstants[intConstants[31]] = decryptConstant("", ""
    );

    stringConstants[intConstants[32]] = decryptConstant("", ""
    );

    stringConstants[intConstants[33]] = decryptConstant("", ""
    );

    stringConstants[intConstants[34]] = decryptConstant("", ""
    );
    stringConstants[intConstants[38]] = decryptConstant("", ""
    );
    stringConstants[intConstants[41]] = decryptConstant("", ""
    );
    stringConstants[intConstants[42]] = decryptConstant("", ""
    );
    stringConstants[intConstants[43]] = decryptConstant("", ""
    );

    stringConstants[intConstants[45]] = decryptConstant("", ""
    );

    stringConstants[intConstants[47]] = decryptConstant("", ""
    );
    stringConstants[intConstants[48]] = decryptConstant("", ""
    );
    // intConstants[37] is 38, which places this slot right after 36 and 37.
    stringConstants[intConstants[37]] = decryptConstant("", ""
    );

    stringConstants[intConstants[49]] = decryptConstant("", ""
    );

    stringConstants[intConstants[50]] = decryptConstant("", ""
    );
    stringConstants[intConstants[51]] = decryptConstant("", ""
    );
    stringConstants[intConstants[52]] = decryptConstant("", ""
    );
    stringConstants[intConstants[55]] = decryptConstant("", ""
    );

    stringConstants[intConstants[57]] = decryptConstant("", ""
    );
    stringConstants[intConstants[58]] = decryptConstant("", ""
    );
    stringConstants[intConstants[59]] = decryptConstant("", ""
    );
    stringConstants[intConstants[56]] = decryptConstant("", ""
    );
    stringConstants[intConstants[60]] = decryptConstant("", ""
    );
    stringConstants[intConstants[61]] = decryptConstant("", ""
    );
    stringConstants[intConstants[62]] = decryptConstant("", ""
    );
    stringConstants[intConstants[63]] = decryptConstant("", ""
    );
    stringConstants[intConstants[64]] = decryptConstant("", ""
    );
    stringConstants[intConstants[44]] = decryptConstant("", ""
    );
    stringConstants[intConstants[65]] = decryptConstant("", ""
    );
    // Slot 55 is reached through intConstants[17], so slots 53 to 56 stay in order although the
    // lookup indexes jump.
    stringConstants[intConstants[17]] = decryptConstant("", ""
    );
    stringConstants[intConstants[66]] = decryptConstant("", ""
    );
    stringConstants[intConstants[67]] = decryptConstant("", ""
    );
    stringConstants[intConstants[68]] = decryptConstant("", ""
    );
    stringConstants[intConstants[69]] = decryptConstant("", ""
    );

    stringConstants[intConstants[72]] = decryptConstant("", ""
    );

    stringConstants[intConstants[76]] = decryptConstant("", ""
    );
    stringConstants[intConstants[77]] = decryptConstant("", ""
    );
    stringConstants[intConstants[46]] = decryptConstant("", ""
    );
    stringConstants[intConstants[78]] = decryptConstant("", ""
    );
    stringConstants[intConstants[79]] = decryptConstant("", ""
    );
    stringConstants[intConstants[80]] = decryptConstant("", ""
    );
    stringConstants[intConstants[81]] = decryptConstant("", ""
    );

    stringConstants[intConstants[82]] = decryptConstant("", ""
    );
    stringConstants[intConstants[83]] = decryptConstant("", ""
    );
    stringConstants[intConstants[84]] = decryptConstant("", ""
    );
    stringConstants[intConstants[87]] = decryptConstant("", ""
    );

    stringConstants[intConstants[88]] = decryptConstant("", ""
    );

    stringConstants[intConstants[89]] = decryptConstant("", ""
    );

    stringConstants[intConstants[90]] = decryptConstant("", ""
    );
    stringConstants[intConstants[85]] = decryptConstant("", ""
    );
    stringConstants[intConstants[98]] = decryptConstant("", ""
    );
    stringConstants[intConstants[99]] = decryptConstant("", ""
    );
    stringConstants[intConstants[100]] = decryptConstant("", ""
    );
    stringConstants[intConstants[101]] = decryptConstant("", ""
    );

    stringConstants[intConstants[91]] = decryptConstant("", ""
    );




    stringConstants[intConstants[102]] = decryptConstant("", ""
    );

    stringConstants[intConstants[103]] = decryptConstant("", ""
    );
    stringConstants[intConstants[104]] = decryptConstant("", ""
    );

    stringConstants[intConstants[105]] = decryptConstant("", ""
    );
    stringConstants[intConstants[106]] = decryptConstant("", ""
    );

    stringConstants[intConstants[107]] = decryptConstant("", ""
    );
    stringConstants[intConstants[108]] = decryptConstant("", ""
    );
    // intConstants[109] is 88, the last of the 89 slots.
    stringConstants[intConstants[109]] = decryptConstant("", ""
    );
}

//========================================================================
// INTEGER CONSTANTS - indices and operands used by the tables below
//========================================================================

private static int[] intConstants;

/**
 * Entries act as slot numbers for stringConstants and lengthTable, or as operands for the
 * arithmetic in initLengthTable, such as entries 70, 71, 92 and 97.
 */
private static void initIntConstants() {
    // Has 110 entries, matching 109, the highest index read anywhere in the tables.
    intConstants = new int[110];
    // Entries 0 and 1 are swapped relative to their positions, so code that writes intConstants[1]
    // means slot 0.
    intConstants[0] = 1;
    intConstants[1] = 0;
    intConstants[2] = 2;
    intConstants[3] = 3;
    intConstants[4] = 4;
    intConstants[5] = 5;
    intConstants[6] = 6;
    intConstants[7] = 7;
    intConstants[8] = 8;
    intConstants[9] = 9;
    intConstants[10] = 10;
    intConstants[11] = 11;
    intConstants[12] = 12;
    intConstants[13] = 13;
    intConstants[14] = 14;
    intConstants[15] = 15;
    intConstants[16] = 16;
    intConstants[17] = 55;
    intConstants[18] = 93;
    intConstants[19] = 108;
    intConstants[20] = -1;
    intConstants[21] = 17;
    intConstants[22] = 18;
    intConstants[23] = 19;
    intConstants[24] = 20;
    intConstants[25] = 21;
    intConstants[26] = 22;
    intConstants[27] = 23;
    intConstants[28] = 24;
    intConstants[29] = 25;
    intConstants[30] = 26;
    intConstants[31] = 27;
    intConstants[32] = 28;
    intConstants[33] = 29;
    intConstants[34] = 30;
    intConstants[35] = 129;
    intConstants[36] = 168;
    intConstants[37] = 38;
    intConstants[38] = 31;
    intConstants[39] = 255;
    intConstants[40] = 172;
    intConstants[41] = 32;
    intConstants[42] = 33;
    intConstants[43] = 34;
    intConstants[44] = 53;
    intConstants[45] = 35;
    intConstants[46] = 63;
    intConstants[47] = 36;
    intConstants[48] = 37;
    intConstants[49] = 39;
    intConstants[50] = 40;
    intConstants[51] = 41;
    intConstants[52] = 42;
    intConstants[53] = 162;
    intConstants[54] = 141;
    intConstants[55] = 43;
    intConstants[56] = 47;
    intConstants[57] = 44;
    intConstants[58] = 45;
    intConstants[59] = 46;
    intConstants[60] = 48;
    intConstants[61] = 49;
    intConstants[62] = 50;
    intConstants[63] = 51;
    intConstants[64] = 52;
    intConstants[65] = 54;
    intConstants[66] = 56;
    intConstants[67] = 57;
    intConstants[68] = 58;
    intConstants[69] = 59;
    intConstants[70] = 187;
    intConstants[71] = 170;
    intConstants[72] = 60;
    intConstants[73] = 110;
    intConstants[74] = 89;
    intConstants[75] = 114;
    intConstants[76] = 61;
    intConstants[77] = 62;
    intConstants[78] = 64;
    intConstants[79] = 65;
    intConstants[80] = 66;
    intConstants[81] = 67;
    intConstants[82] = 68;
    intConstants[83] = 69;
    intConstants[84] = 70;
    intConstants[85] = 75;
    intConstants[86] = 109;
    intConstants[87] = 71;
    intConstants[88] = 72;
    intConstants[89] = 73;
    intConstants[90] = 74;
    intConstants[91] = 80;
    intConstants[92] = -67;
    intConstants[93] = 135;
    intConstants[94] = 154;
    intConstants[95] = 159;
    intConstants[96] = 176;
    intConstants[97] = 269;
    intConstants[98] = 76;
    intConstants[99] = 77;
    intConstants[100] = 78;
    intConstants[101] = 79;
    intConstants[102] = 81;
    intConstants[103] = 82;
    intConstants[104] = 83;
    intConstants[105] = 84;
    intConstants[106] = 85;
    intConstants[107] = 86;
    intConstants[108] = 87;
    intConstants[109] = 88;
}

//========================================================================
// LENGTH TABLE - integers derived from the lengths of the string constants
//========================================================================
private static int[] lengthTable;

/**
 * Builds ten integers from string lengths in stringConstants mixed with intConstants operands.
 * Changing any referenced string changes the indexes and sizes used by initDecodedStrings,
 * decryptEntry and actionPerformed.
 */
private static void initLengthTable() {
    // intConstants[10] is 10, so there are entries 0 to 9, filled through intConstants[1], [0] and
    // [2] to [9], which hold 0 to 9.
    lengthTable = new int[intConstants[10]];
    // Java binds << tighter than ^ and ^ tighter than &. With 187 ^ 170 = 17, 110 ^ 25 = 119 and
    // 89 ^ 114 = 43, this is (len(s59) ^ (17 << len(s60))) & (119 ^ (43 << len(s61)) ^ -len(s62)),
    // where sN is stringConstants[N].
    lengthTable[intConstants[1]] = (stringConstants[intConstants[69]].length()
            ^ (intConstants[70] ^ intConstants[71]) << stringConstants[intConstants[72]].length())
            & (intConstants[73] ^ intConstants[29]
            ^ (intConstants[74] ^ intConstants[75]) << stringConstants[intConstants[76]].length()
            ^ -stringConstants[intConstants[77]].length());
    // intConstants[46] is 63, so this entry is the length of s63.
    lengthTable[intConstants[0]] = stringConstants[intConstants[46]].length();
    // The length of s64, shifted left by the length of s65.
    lengthTable[intConstants[2]] = stringConstants[intConstants[78]].length()
            << stringConstants[intConstants[79]].length();
    lengthTable[intConstants[3]] = stringConstants[intConstants[80]].length();
    // len(s67) << (len(s68) << len(s69)); the inner shift is evaluated first.
    lengthTable[intConstants[4]] = stringConstants[intConstants[81]].length()
            << (stringConstants[intConstants[82]].length() << stringConstants[intConstants[83]].length());
    // Addition binds tighter than << and ^. Since 70 + 17 - 3 + 75 = 159 and 32 ^ 109 = 77, the
    // value is 159 ^ (77 << len(s70)).
    lengthTable[intConstants[5]] = intConstants[84] + intConstants[21] - intConstants[3] + intConstants[85]
            ^ (intConstants[41] ^ intConstants[86]) << stringConstants[intConstants[84]].length();
    lengthTable[intConstants[6]] = stringConstants[intConstants[87]].length()
            << stringConstants[intConstants[88]].length();
    lengthTable[intConstants[7]] = stringConstants[intConstants[89]].length()
            << stringConstants[intConstants[90]].length();
    // Folding the constants: 80 + 10 - (-67) + 4 = 161, 135 ^ 154 = 29, 93 + 35 - 30 + 73 = 171,
    // and 159 + 176 - 269 + 141 = 207. The value is therefore 197 + (29 << len(s75)).
    lengthTable[intConstants[8]] = intConstants[91] + intConstants[10] - intConstants[92] + intConstants[4]
            + ((intConstants[93] ^ intConstants[94]) << stringConstants[intConstants[85]].length())
            - (intConstants[18] + intConstants[45] - intConstants[34] + intConstants[89])
            + (intConstants[95] + intConstants[96] - intConstants[97] + intConstants[54]);
    // intConstants[98] is 76, so this is the negated length of s76.
    lengthTable[intConstants[9]] = -(stringConstants[intConstants[98]].length());
}

//========================================================================
// DECODED STRINGS ARRAY - decrypted from pairs of string constants
//========================================================================
private static String[] decodedStrings;

/**
 * Produces the six messages that actionPerformed reads, each from a data string and a key string
 * passed to decryptEntry.
 */
private static void initDecodedStrings() {
    // The size comes from lengthTable[6], the length of s71 shifted by the length of s72. It must
    // exceed every index from lengthTable[0] to lengthTable[5], or class initialization throws.
    decodedStrings = new String[lengthTable[intConstants[6]]];
    // Each entry pairs consecutive strings: s77 with s78 here, then s79 with s80, and so on up to
    // s87 with s88.
    decodedStrings[lengthTable[intConstants[1]]] = decryptEntry(stringConstants[intConstants[99]],
            stringConstants[intConstants[100]]);
    // The entry at lengthTable[1] is the message shown when the stored IP/port matches.
    decodedStrings[lengthTable[intConstants[0]]] = decryptEntry(stringConstants[intConstants[101]],
            stringConstants[intConstants[91]]);
    // The entries at lengthTable[2] and lengthTable[3] surround the server name in
    // actionPerformed.
    decodedStrings[lengthTable[intConstants[2]]] = decryptEntry(stringConstants[intConstants[102]],
            stringConstants[intConstants[103]]);
    decodedStrings[lengthTable[intConstants[3]]] = decryptEntry(stringConstants[intConstants[104]],
            stringConstants[intConstants[105]]);
    // The entries at lengthTable[4] and lengthTable[5] surround the loaded IP/port in
    // actionPerformed.
    decodedStrings[lengthTable[intConstants[4]]] = decryptEntry(stringConstants[intConstants[106]],
            stringConstants[intConstants[107]]);
    decodedStrings[lengthTable[intConstants[5]]] = decryptEntry(stringConstants[intConstants[108]],
            stringConstants[intConstants[109]]);
}


}
