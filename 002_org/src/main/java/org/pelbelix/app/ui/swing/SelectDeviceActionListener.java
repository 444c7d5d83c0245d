/*
 * Marks the device chosen in a Swing panel's list as the default and saves that choice for every
 * device. On each action, the listener walks the panel's list model, gives the selected entry one
 * default flag and every other entry the other, and passes each entry to Config.changeDeviceEntry.
 * It then repaints the list and sets the middle button's enabled state. The static block must run
 * its three initialisers in order: the string table indexes through intConstants, and lengths
 * reads the string table. The flag values and the early-exit tests all come from the lengths of
 * strings in that table.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.Config;
import org.pelbelix.app.util.DeviceEntry;

class SelectDeviceActionListener implements ActionListener {

    /**
     * The panel whose deviceList, deviceListModel and middleButton are read and updated on each
     * action.
     */
    final SwingSelectDevicePanel panel;

    SelectDeviceActionListener(SwingSelectDevicePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        // JList.getSelectedValue returns null when nothing is selected, so then no entry matches
        // and every entry gets the lengths[1] flag.
        DeviceEntry selectedDevice = (DeviceEntry) panel.deviceList.getSelectedValue();
        for (final Enumeration<?> elements = panel.deviceListModel.elements(); isTrueFlag(elements.hasMoreElements() ? 1 : 0);) {
            DeviceEntry deviceEntry = (DeviceEntry) elements.nextElement();
            // This compares references, not equals, so only the exact instance held in the model
            // is treated as selected.
            if (isSameObjectFlag(deviceEntry, selectedDevice)) {
                deviceEntry.setDefaultDevice(lengths[0] != 0);
                stringConstants2[intConstants[1]].length();
                // An early return here skips saving the selected entry, all later entries and the
                // final repaint.
                if (isZero(stringConstants2[intConstants[0]].length() << stringConstants2[intConstants[2]].length())) {
                    return;
                }
            } else {
                deviceEntry.setDefaultDevice(lengths[1] != 0);
            }
            // This runs for every non-selected entry and for the selected one when the test above
            // did not return, so each entry is saved separately.
            Config.changeDeviceEntry(deviceEntry);
            stringConstants2[intConstants[3]].length();
            // Returning here leaves the entries after this one unchanged and skips the repaint.
            if (isEqual(stringConstants2[intConstants[4]].length()
                    << (stringConstants2[intConstants[5]].length() << stringConstants2[intConstants[6]].length()),
                    stringConstants2[intConstants[7]].length())) {
                return;
            }
        }
        panel.deviceList.repaint();
        panel.middleButton.setEnabled(lengths[1] != 0);
    }
    static {
        initIntConstants();
        initStringConstants();
        initLengths();
    }
    private static int[] intConstants;
    /**
     * Used as the loop bound in the default decoding case, so that loop also runs for index 0.
     */
    private static boolean isNonNegative(int value) {
        return value >= 0;
    }
    private static void initIntConstants() {
        intConstants = new int[17];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 1 << 1;
        intConstants[3] = 3;
        intConstants[4] = 1 << (1 << 1);
        intConstants[5] = 0xea ^ 0xef;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = (1 << 1 << 1) << 1;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 255;
        intConstants[16] = -1;
    }
    private static boolean isZero(int value) {
        return value == 0;
    }
    private static boolean isSameObject(Object object1, Object object2) {
        return object1 == object2;
    }
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    private static boolean isSameObjectFlag(Object object1, Object object2) {
        // Turns identity equality into 1 or 0 through the int table and then back into a boolean.
        return (isSameObject(object1, object2) ? intConstants[0] : intConstants[1]) != 0;
    }
    private static boolean isLess(int value1, int value2) {
        return value1 < value2;
    }
    private static boolean isTrueFlag(int value) {
        return (isNonZero(value) ? intConstants[0] : intConstants[1]) != 0;
    }
    // Decodes an encoded constant with the selected method; returns null on any failure.
    private static String decodeString(String data, String key) {
        try {
            if (isZero(data.contains("") ? 1 : 0)) {
                return data;
            }
            String[] parts = data.split("");
            // The first part selects the decoding case, the second part is Base64 that decodes to
            // the bytes to transform, and the key string is hashed to give the key bytes.
            int method = Integer.parseInt(parts[intConstants[1]]);
            byte[] encryptedBytes = Base64.getDecoder().decode(parts[intConstants[0]]);
            byte[] keyBytes = MessageDigest.getInstance("")
                .digest(key.getBytes(""));
            byte[] decryptedBytes;
            switch(method) {
                case 0:
                    // Case 0 XORs each byte with the repeating key, then reverses the order; with
                    // three bytes, decryptedBytes[0] takes xorBytes[2].
                    byte[] xorBytes = new byte[encryptedBytes.length];
                    for (int i = intConstants[1]; isLess(i, encryptedBytes.length); i++) {
                        xorBytes[i] = (byte) (encryptedBytes[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    decryptedBytes = new byte[xorBytes.length];
                    for (int i = intConstants[1]; isLess(i, xorBytes.length); i++) {
                        decryptedBytes[i] = xorBytes[xorBytes.length - intConstants[0] - i];
                    }
                    break;
                case 1:
                    // intConstants[8] is 8, so the first eight digest bytes form the DES key; mode
                    // 2 is Cipher.DECRYPT_MODE.
                    byte[] desKey = new byte[intConstants[8]];
                    System.arraycopy(keyBytes, intConstants[1], desKey, intConstants[1], intConstants[8]);
                    Cipher desCipher = Cipher.getInstance("");
                    desCipher.init(intConstants[2], new SecretKeySpec(desKey, "DES"));
                    decryptedBytes = desCipher.doFinal(encryptedBytes);
                    break;
                case 2:
                    Cipher digestKeyCipher = Cipher.getInstance("");
                    digestKeyCipher.init(intConstants[2], new SecretKeySpec(keyBytes, ""));
                    decryptedBytes = digestKeyCipher.doFinal(encryptedBytes);
                    break;
                case 3:
                    Cipher aesCipher = Cipher.getInstance("");
                    aesCipher.init(intConstants[2], new SecretKeySpec(keyBytes, "AES"));
                    decryptedBytes = aesCipher.doFinal(encryptedBytes);
                    break;
                case 4:
                    decryptedBytes = new byte[encryptedBytes.length];
                    for (int i = intConstants[1]; isLess(i, encryptedBytes.length); i++) {
                        // Rotates each byte right by three bits: 0x01 gives (0 | 0x20) & 0xFF =
                        // 0x20, because intConstants[3] is 3 and intConstants[5] is 0xea ^ 0xef =
                        // 5.
                        int b = encryptedBytes[i] & intConstants[15];
                        decryptedBytes[i] = (byte) (((b >>> intConstants[3]) | (b << intConstants[5])) & intConstants[15]);
                    }
                    break;
                case 5:
                    decryptedBytes = new byte[encryptedBytes.length];
                    for (int i = intConstants[1]; isLess(i, encryptedBytes.length); i++) {
                        byte key2Byte = keyBytes[i % keyBytes.length];
                        // XOR with -1 flips all bits before the key byte is applied: 0x00 with key
                        // 0x0F gives 0xFF ^ 0x0F = 0xF0.
                        decryptedBytes[i] = (byte) (encryptedBytes[i] ^ intConstants[16] ^ key2Byte);
                    }
                    break;
                default:
                    decryptedBytes = encryptedBytes.clone();
                    // Three passes with i = 2, 1 and 0, so each byte is XORed with the key bytes
                    // at offsets j+2, j+1 and j, taken modulo the key length.
                    for (int i = intConstants[2]; isNonNegative(i); i--) {
                        for (int j = intConstants[1]; isLess(j, decryptedBytes.length); j++) {
                            byte key2Byte = keyBytes[(j + i) % keyBytes.length];
                            decryptedBytes[j] = (byte) (decryptedBytes[j] ^ key2Byte);
                        }
                    }
                    break;
            }
            return new String(decryptedBytes, "");
        } catch (Exception e) {
            return null;
        }
    }
    private static String[] stringConstants2;
    private static void initStringConstants() {
        // intConstants[14] is 14, so the table holds slots 0 to 13, and each slot is filled by
        // decodeString.
        stringConstants2 = new String[intConstants[14]];
        stringConstants2[intConstants[1]] = decodeString("", "");
        stringConstants2[intConstants[0]] = decodeString("", "");
        stringConstants2[intConstants[2]] = decodeString("", "");
        stringConstants2[intConstants[3]] = decodeString("", "");
        stringConstants2[intConstants[4]] = decodeString("", "");
        stringConstants2[intConstants[5]] = decodeString("", "");
        stringConstants2[intConstants[6]] = decodeString("", "");
        stringConstants2[intConstants[7]] = decodeString("", "");
        stringConstants2[intConstants[8]] = decodeString("", "");
        stringConstants2[intConstants[9]] = decodeString("", "");
        stringConstants2[intConstants[10]] = decodeString("", "");
        stringConstants2[intConstants[11]] = decodeString("", "");
        stringConstants2[intConstants[12]] = decodeString("", "");
        stringConstants2[intConstants[13]] = decodeString("", "");
    }
    private static int[] lengths;
    private static void initLengths() {
        // Two slots: lengths[0] is the flag for the selected device, and lengths[1] is the flag
        // for the others and for the middle button.
        lengths = new int[intConstants[2]];
        lengths[intConstants[1]] = stringConstants2[intConstants[8]].length();
        // This value is derived only from the lengths of table entries 9 to 13, combined with
        // shifts, a negation, an XOR and an AND.
        lengths[intConstants[0]] = (stringConstants2[intConstants[9]].length() << stringConstants2[intConstants[10]].length()) & (stringConstants2[intConstants[11]].length() << stringConstants2[intConstants[12]].length() ^ -stringConstants2[intConstants[13]].length());
    }
    private static boolean isEqual(int value1, int value2) {
        return value1 == value2;
    }
}
