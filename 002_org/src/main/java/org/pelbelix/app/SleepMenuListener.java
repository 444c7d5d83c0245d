/*
 * Handles a click on one of a group of checkbox menu items so that the group behaves like a single
 * choice, and stores the chosen position as the auto-sleep setting in Config. When the clicked
 * item becomes selected, every other item in the shared array is cleared, and then either the
 * index is saved or, on a private VPS with index 0, a message dialog is shown instead. The dialog
 * text and several numbers come from static tables that the static initializer fills in a fixed
 * order, because each table is built from entries of the ones before it. decodeString and
 * decodeEntry both split an input into a mode field and a Base64 payload, hash a key string, and
 * apply the byte transform or cipher that the mode selects, returning null on any failure.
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

/**
 * One instance is attached to each item of the group, and each instance shares the same array but
 * holds its own index, so one item's click is told apart by which instance runs.
 */
class SleepMenuListener implements ActionListener {

    /**
     * Parent component for the message dialog shown on the private VPS path.
     */
    final Main main;
    /**
     * All items of the group; the same array is passed to every listener so that any of them can
     * clear the others.
     */
    final JCheckBoxMenuItem[] menuItems;
    /**
     * Position of this listener's item in the group, written to Config as the auto-sleep
     * selection.
     */
    final int index;

    SleepMenuListener(Main main, JCheckBoxMenuItem[] menuItems, int index) {
        this.main = main;
        this.menuItems = menuItems;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The cast assumes the listener is registered only on JCheckBoxMenuItem sources; any other
        // source type throws ClassCastException here.
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) event.getSource();
        // A click that unselects the item changes nothing: the other items keep their state and
        // Config is not written, so the group can be left with no item selected.
        if (menuItem.isSelected()) {
            for (int i = 0; i < menuItems.length; i++) {
                // Identity comparison, so the clicked item is skipped even if another item
                // compares equal, and only the other entries are cleared.
                if (menuItems[i] != menuItem) {
                    menuItems[i].setSelected(false);
                }
                stringTable3[constantTable[0]].length();
                if (isNotNull(null)) {
                    return;
                }
            }
            // Runs after the other items are cleared, so on this path the clicked item stays the
            // only selected one even though its index is not saved.
            if (Main.myPrivateVPS && index == 0) {
                // On a private VPS the first entry is refused; a zero setting is replaced before the notice
                if (Config.getSelectAutoSleep() == 0) {
                    // The replacement value is a table entry set up in initIntTable, so this
                    // depends on the static initializer having completed.
                    Config.setSelectAutoSleep(intTable[constantTable[7]]);
                }
                // The message is the single entry that initStringTable2 decodes; main centres the
                // dialog, and the early return that follows keeps index 0 out of Config.
                JOptionPane.showMessageDialog(main, stringTable2[intTable[constantTable[1]]]);
                return;
            }
            // Stored only when the item became selected and the private VPS case did not apply, so
            // Config always holds the index of the last selection that was accepted.
            Config.setSelectAutoSleep(index);
        }
    }
    /**
     * Entries are derived in initIntTable from constantTable and from the lengths of stringTable3
     * entries, and are then used as array indices, shift counts, cipher modes and key sizes.
     */
    private static int[] intTable;
    /**
     * Holds the decoded dialog text; its size and the slot it uses come from intTable.
     */
    private static String[] stringTable2;
    /**
     * Decoded strings used as separators, digest, charset and cipher names, and as sources of
     * lengths; filled before intTable because intTable reads their lengths.
     */
    private static String[] stringTable3;
    /**
     * Plain integer table built first, and used as index and operand everywhere else in the class.
     */
    private static int[] constantTable;

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * Maps a nonzero argument to the table value 1 and zero to the table value 0, then masks with
     * 1, so the result equals a != 0: for 5 it gives 1 & 1 = true, and for 0 it gives 0 & 1 =
     * false.
     */
    private static boolean nonZeroToBit(int a) {
        int b;
        if (isNonZero(a)) {
            b = constantTable[7];
        } else {
            b = constantTable[1];
        }
        return (b & constantTable[7]) != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    /**
     * Same mask pattern as nonZeroToBit, with a different test: for -1 it picks 0, which gives
     * false, and for 0 or any positive value it picks 1, which gives true, so it equals a >= 0.
     */
    private static boolean intToBit(int a) {
        int b;
        if (isNonNegative(a)) {
            b = constantTable[7];
        } else {
            b = constantTable[1];
        }
        return (b & constantTable[7]) != 0;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Turns the comparison into 1 or 0 and passes it through nonZeroToBit, which gives the same
     * result as index < limit; the loops in decodeEntry use it as their bound check.
     */
    private static boolean isIndexBelow(int index, int limit) {
        return nonZeroToBit(isLessThan(index, limit) ? 1 : 0);
    }

    /**
     * Same result as notSame, passed through the same 1-or-0 step as isIndexBelow.
     */
    private static boolean notSameToBit(Object pre, Object post) {
        return nonZeroToBit(notSame(pre, post) ? 1 : 0);
    }

    private static boolean notSame(Object pre, Object post) {
        return pre != post;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    static {
    	// The order matters: constantTable must exist before anything indexes it, stringTable3
    	// must be filled before initIntTable reads its lengths, and intTable must be filled before
    	// initStringTable2 uses it for the array size and the slot, so reordering these calls
    	// throws NullPointerException during class initialization.
    	initConstantTable();
        initStringTable3();
        initIntTable();
        initStringTable2();
    }


    private static void initConstantTable() {
        // Its 76 slots are indexed 0 to 75, and every other table and loop in the class takes its
        // indices and operands from here.
        constantTable = new int[76];
        constantTable[0] = 8;
        constantTable[1] = 0;
        constantTable[2] = 109;
        constantTable[3] = 62;
        constantTable[4] = 211;
        constantTable[5] = 128;
        constantTable[6] = -1;
        constantTable[7] = 1;
        constantTable[8] = 2;
        constantTable[9] = 3;
        constantTable[10] = 4;
        constantTable[11] = 5;
        constantTable[12] = 113;
        constantTable[13] = 58;
        constantTable[14] = 72;
        constantTable[15] = 9;
        constantTable[16] = 6;
        constantTable[17] = 200;
        constantTable[18] = 177;
        constantTable[19] = 15;
        constantTable[20] = 164;
        constantTable[21] = 68;
        constantTable[22] = 60;
        constantTable[23] = 175;
        constantTable[24] = 170;
        constantTable[25] = 7;
        constantTable[26] = 10;
        constantTable[27] = 11;
        constantTable[28] = 12;
        constantTable[29] = 13;
        constantTable[30] = 14;
        constantTable[31] = 16;
        constantTable[32] = 17;
        constantTable[33] = 18;
        constantTable[34] = 19;
        constantTable[35] = 20;
        constantTable[36] = 21;
        constantTable[37] = 22;
        constantTable[38] = 23;
        constantTable[39] = 24;
        constantTable[40] = 25;
        constantTable[41] = 26;
        constantTable[42] = 27;
        constantTable[43] = 28;
        constantTable[44] = 29;
        constantTable[45] = 30;
        constantTable[46] = 31;
        constantTable[47] = 69;
        constantTable[48] = 64;
        constantTable[49] = 32;
        constantTable[50] = 33;
        constantTable[51] = 34;
        constantTable[52] = 35;
        constantTable[53] = 36;
        constantTable[54] = 37;
        constantTable[55] = 38;
        constantTable[56] = 39;
        constantTable[57] = 40;
        constantTable[58] = 41;
        constantTable[59] = 42;
        constantTable[60] = 43;
        constantTable[61] = 44;
        constantTable[62] = 45;
        constantTable[63] = 46;
        constantTable[64] = 47;
        constantTable[65] = 48;
        constantTable[66] = 49;
        constantTable[67] = 50;
        constantTable[68] = 51;
        constantTable[69] = 52;
        constantTable[70] = 53;
        constantTable[71] = 54;
        constantTable[72] = 55;
        constantTable[73] = 56;
        constantTable[74] = 57;
        constantTable[75] = 255;
    }
    private static void initIntTable() {
        // Sized by constantTable[0], which is 8, and the assignments below fill indices 0 through
        // 7, each exactly once.
        intTable = new int[constantTable[0]];
        intTable[constantTable[1]] = (constantTable[2]
                ^ constantTable[3]) & (constantTable[4] ^ constantTable[5] ^ constantTable[6]);
        // Lengths read here come from strings decoded by initStringTable3, so a null decode result
        // would throw NullPointerException during class initialization.
        intTable[constantTable[7]] = stringTable3[constantTable[1]].length();
        intTable[constantTable[8]] = stringTable3[constantTable[7]].length();
        // Each of these slots is one table string's length shifted left by another string's
        // length.
        intTable[constantTable[9]] = stringTable3[constantTable[8]].length() << stringTable3[constantTable[9]].length();
        intTable[constantTable[10]] = stringTable3[constantTable[10]].length() << stringTable3[constantTable[11]].length();
        // Combines XOR pairs, a left shift by a string length, and a sum of constants; the long
        // cast is applied after int arithmetic, so it does not widen the intermediate results.
        intTable[constantTable[11]] = (int) (
                (constantTable[12] ^ constantTable[13])
                        + ((constantTable[14] ^ constantTable[15]) << stringTable3[constantTable[16]].length())
                        - (constantTable[17] ^ constantTable[18])
                        + (constantTable[19] + constantTable[20] - constantTable[21] + constantTable[22])
        );
        intTable[constantTable[16]] = constantTable[23] ^ constantTable[24];
        // Negating a length makes this slot zero or negative; decodeEntry case 5 XORs every byte
        // with it.
        intTable[constantTable[25]] = -stringTable3[constantTable[25]].length();
    }

    private static void initStringTable2() {
        // Only one slot is filled, and decodeEntry takes both its input and its key from
        // stringTable3 slots 55 and 56, which are the last two filled below.
        stringTable2 = new String[intTable[constantTable[8]]];
        stringTable2[intTable[constantTable[1]]] = decodeEntry(stringTable3[constantTable[72]],
                stringTable3[constantTable[73]]);
    }

    private static void initStringTable3() {
        // Sized by constantTable[74], which is 57, so indices 0 to 56 are valid; the last
        // assignment writes index constantTable[73], which is 56.
        stringTable3 = new String[constantTable[74]];
        stringTable3[constantTable[1]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[7]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[8]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[9]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[10]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[11]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[16]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[25]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[0]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[15]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[26]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[27]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[28]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[29]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[30]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[19]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[31]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[32]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[33]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[34]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[35]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[36]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[37]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[38]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[39]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[40]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[41]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[42]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[43]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[44]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[45]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[46]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[49]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[50]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[51]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[52]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[53]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[54]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[55]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[56]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[57]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[58]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[59]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[60]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[61]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[62]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[63]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[64]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[65]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[66]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[67]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[68]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[69]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[70]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[71]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[72]] = decodeString(
                "",
                ""
        );
        stringTable3[constantTable[73]] = decodeString(
                "",
                ""
        );
    }

    /**
     * Returns the input unchanged when it lacks the separator; otherwise part 0 is parsed as the
     * mode and part 1 is Base64-decoded as the payload, and the key is hashed into the bytes every
     * mode uses.
     */
    private static String decodeString(String encoded, String key) {
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }
            String[] parts = encoded.split("");
            // A non-numeric mode field throws NumberFormatException, which the catch below turns
            // into null.
            int mode = Integer.parseInt(parts[constantTable[1]]);
            byte[] data = Base64.getDecoder().decode(parts[constantTable[7]]);
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyHash = digest.digest(key.getBytes(""));
            byte[] result;
            switch (mode) {
                case 0: {
                    byte[] buffer = new byte[data.length];
                    for (int i = constantTable[1]; isLessThan(i, data.length); i++) {
                        // Repeats the key hash cyclically across the payload: with a 16-byte hash,
                        // byte 17 is XORed with hash byte 1.
                        buffer[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                    }
                    byte[] reversed = new byte[buffer.length];
                    for (int j = constantTable[1]; isLessThan(j, buffer.length); j++) {
                        // Reverses the XORed bytes: for length 4, position 0 takes byte 3 and
                        // position 3 takes byte 0.
                        reversed[j] = buffer[(buffer.length - constantTable[7]) - j];
                    }
                    result = reversed;
                    break;
                }
                case 1: {
                    // DES takes an 8-byte key, so only the first constantTable[0] = 8 bytes of the
                    // hash are copied; a digest shorter than 8 bytes throws, and the result is
                    // null.
                    byte[] keyBytes = new byte[constantTable[0]];
                    System.arraycopy(keyHash, constantTable[1],
                            keyBytes, constantTable[1], constantTable[0]);
                    Cipher cipher =
                            Cipher.getInstance("");
                    // Table value 2 is the value of Cipher.DECRYPT_MODE, so the payload is
                    // decrypted here, and in cases 2 and 3 below.
                    cipher.init(constantTable[8], new SecretKeySpec(keyBytes,
                            "DES"));
                    result = cipher.doFinal(data);
                    break;
                }
                case 2: {
                    Cipher cipher =
                            Cipher.getInstance("");
                    // The whole hash is the key, so the hash length must suit the algorithm named
                    // here, or init throws and null is returned.
                    cipher.init(constantTable[8], new SecretKeySpec(keyHash,
                            ""));
                    result = cipher.doFinal(data);
                    break;
                }
                case 3: {
                    Cipher cipher =
                            Cipher.getInstance("");
                    // AES accepts only 16-, 24- or 32-byte keys, so this works only when the
                    // digest's output has one of those lengths.
                    cipher.init(constantTable[8], new SecretKeySpec(keyHash,
                            "AES"));
                    result = cipher.doFinal(data);
                    break;
                }
                case 4: {
                    byte[] buffer = new byte[data.length];
                    for (int i = constantTable[1]; isLessThan(i, data.length); i++) {
                        // Masking with 255 turns the signed byte into 0 to 255 before the shifts,
                        // so no sign bits are pulled into the result.
                        int value = data[i] & constantTable[75];
                        // Right shift by 3 and left shift by 5, masked to 8 bits, rotates each
                        // byte right by 3: 11 (00001011) gives 1 | 352 = 353, and 353 & 255 = 97
                        // (01100001).
                        buffer[i] = (byte) (((value >>> constantTable[9])
                                | (value << constantTable[11])) & constantTable[75]);
                    }
                    result = buffer;
                    break;
                }
                case 5: {
                    byte[] buffer = new byte[data.length];
                    for (int i = constantTable[1]; isLessThan(i, data.length); i++) {
                        // XOR with -1 flips every bit before the key byte is applied: 0x0F with
                        // hash byte 0x01 gives 0x0F ^ 0xFF ^ 0x01 = 0xF1.
                        buffer[i] = (byte) (data[i] ^
                                constantTable[6] ^
                                keyHash[i % keyHash.length]);
                    }
                    result = buffer;
                    break;
                }
                default: {
                    // Works on a clone, so the decoded Base64 array is left as it was.
                    byte[] buffer = data.clone();
                    // Rounds run 2, 1, 0, three passes in all, and pass r XORs byte j with hash
                    // byte (j + r) mod the hash length; because the offset differs, the passes do
                    // not cancel each other.
                    for (int round = constantTable[8]; isNonNegative(round); round--) {
                        for (int j = constantTable[1]; isLessThan(j, buffer.length); j++) {
                            buffer[j] ^= keyHash[(j + round) % keyHash.length];
                        }
                    }
                    result = buffer;
                    break;
                }
            }
            // Bytes are turned into a String with the named charset; an unknown name throws, and
            // the result is null.
            return new String(result, "");
        } catch (Exception e) {
            // Every failure, from a missing part or bad Base64 to an unknown digest or a padding
            // error, ends as null, so callers cannot tell the causes apart.
            return null;
        }
    }
    /**
     * Follows the same split, hash and switch plan as decodeString, but takes the separator,
     * digest, charset and cipher names from stringTable3, and the indices, sizes, shifts and
     * cipher mode from intTable, so it can run only after those tables are filled.
     */
    private static String decodeEntry(String iv, String operator) {
        try {
            if (isZero(iv.contains(stringTable3[constantTable[15]]) ? 1 : 0)) return iv;
            String[] parts = iv.split(stringTable3[constantTable[26]]);
            // The mode field and the payload are read from parts at indices given by intTable, so
            // the part layout depends on those entries.
            int algoId = Integer.parseInt(parts[intTable[constantTable[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[intTable[constantTable[8]]]);
            MessageDigest digest = MessageDigest.getInstance(stringTable3[constantTable[27]]);
            // The operator string is encoded with the charset named in the table before it is
            // hashed, and the hash is the key material for every branch below.
            byte[] keyHash = digest.digest(operator.getBytes(stringTable3[constantTable[28]]));
            byte[] result;
            switch (algoId) {
                case 0: {
                    byte[] buffer = new byte[data.length];
                    for (int i = intTable[constantTable[1]]; isIndexBelow(i, data.length); i++) {
                        buffer[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        stringTable3[constantTable[29]].length();
                        if (isAtLeast(stringTable3[constantTable[30]].length() << stringTable3[constantTable[19]].length(),
                                stringTable3[constantTable[31]].length()
                                        << (stringTable3[constantTable[32]].length() << stringTable3[constantTable[33]].length()))) {
                            return null;
                        }
                    }
                    byte[] reversed = new byte[buffer.length];
                    for (int j = intTable[constantTable[1]]; isIndexBelow(j, buffer.length); j++) {
                        // Reads the XORed bytes in reverse order, with the offset from the end
                        // taken from intTable.
                        reversed[j] = buffer[buffer.length - intTable[constantTable[8]] - j];
                        stringTable3[constantTable[34]].length();
                        if (notEqual(stringTable3[constantTable[35]].length(), stringTable3[constantTable[36]].length())) {
                            return null;
                        }
                    }
                    stringTable3[constantTable[37]].length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    result = reversed;
                    break;
                }
                case 1: {
                    // The key length comes from intTable; arraycopy throws if it exceeds the hash
                    // length, and the result is null.
                    byte[] keyBytes = new byte[intTable[constantTable[9]]];
                    System.arraycopy(keyHash, 0, keyBytes, 0, intTable[constantTable[9]]);
                    Cipher cipher =
                            Cipher.getInstance(stringTable3[constantTable[38]]);
                    // The cipher mode constant and the algorithm name both come from the tables,
                    // the same as in the AES-style branches below.
                    cipher.init(intTable[constantTable[10]], new SecretKeySpec(keyBytes,
                            stringTable3[constantTable[39]]));
                    result = cipher.doFinal(data);
                    stringTable3[constantTable[40]].length();
                    if (isAtMost(stringTable3[constantTable[41]].length(),
                            stringTable3[constantTable[42]].length() << stringTable3[constantTable[43]].length())) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    Cipher cipher =
                            Cipher.getInstance(stringTable3[constantTable[44]]);
                    cipher.init(intTable[constantTable[10]], new SecretKeySpec(keyHash,
                            stringTable3[constantTable[45]]));
                    // The full hash is the key here, as in decodeString case 2, so its length must
                    // suit the algorithm named in the table.
                    result = cipher.doFinal(data);
                    stringTable3[constantTable[46]].length();
                    if (isZero(constantTable[47] ^ constantTable[48])) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    Cipher cipher =
                            Cipher.getInstance(stringTable3[constantTable[49]]);
                    cipher.init(intTable[constantTable[10]], new SecretKeySpec(keyHash,
                            stringTable3[constantTable[50]]));
                    result = cipher.doFinal(data);
                    stringTable3[constantTable[51]].length();
                    if (notEqual(stringTable3[constantTable[52]].length(), stringTable3[constantTable[53]].length())) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    byte[] buffer = new byte[data.length];
                    for (int i = intTable[constantTable[1]]; isIndexBelow(i, data.length); i++) {
                        // The same rotate-and-mask shape as decodeString case 4, with the mask and
                        // both shift counts read from intTable.
                        int value = data[i] & intTable[constantTable[11]];
                        buffer[i] = (byte) (((value >>> intTable[constantTable[7]])
                                | (value << intTable[constantTable[16]])) & intTable[constantTable[11]]);
                        stringTable3[constantTable[54]].length();
                        if (isNonNegative(-stringTable3[constantTable[55]].length())) {
                            return null;
                        }
                    }
                    stringTable3[constantTable[56]].length();
                    if (isNonNegative(-stringTable3[constantTable[57]].length())) {
                        return null;
                    }
                    result = buffer;
                    break;
                }
                case 5: {
                    byte[] buffer = new byte[data.length];
                    for (int i = intTable[constantTable[1]]; isIndexBelow(i, data.length); i++) {
                        // Besides the cyclic key hash, each byte is XORed with intTable[7], the
                        // negated string length, which is zero or negative.
                        buffer[i] = (byte) (data[i] ^ intTable[constantTable[25]] ^ keyHash[i % keyHash.length]);
                        stringTable3[constantTable[58]].length();
                        if (isLessThan(stringTable3[constantTable[59]].length()
                                << (stringTable3[constantTable[60]].length() << stringTable3[constantTable[61]].length()),
                                stringTable3[constantTable[62]].length())) {
                            return null;
                        }
                    }
                    stringTable3[constantTable[63]].length();
                    if (isGreaterThan(-stringTable3[constantTable[64]].length(), -stringTable3[constantTable[65]].length())) {
                        return null;
                    }
                    result = buffer;
                    break;
                }
                default: {
                    byte[] buffer = data.clone();
                    // Counts down from an intTable entry while intToBit holds, so the last pass is
                    // round 0; a negative starting value means no pass runs and the payload is
                    // returned as decoded.
                    for (int round = intTable[constantTable[10]]; intToBit(round); round--) {
                        for (int j = 0; isIndexBelow(j, buffer.length); j++) {
                            // As in decodeString's default branch, the hash offset moves with the
                            // round, so each pass applies a shifted copy of the key.
                            buffer[j] ^= keyHash[(j + round) % keyHash.length];
                            stringTable3[constantTable[66]].length();
                            if (isZero(stringTable3[constantTable[67]].length()
                                    << (stringTable3[constantTable[68]].length() << stringTable3[constantTable[69]].length()))) {
                                return null;
                            }
                        }
                        stringTable3[constantTable[70]].length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                    result = buffer;
                    break;
                }
            }
            // The charset name comes from the table; an unsupported name is caught below, and the
            // result is null.
            return new String(result, stringTable3[constantTable[71]]);
        } catch (Exception ignored) {
            // Like decodeString, every failure returns null, and initStringTable2 then stores that
            // null as the dialog text.
            return null;
        }
    }
}
