/*
 * Shows a SwingDialogPanel in a dialog placed over its parent frame, hooks its OK, Cancel and
 * optional extra button to one shared listener, and returns the panel's result once setVisible
 * returns. All flags, border positions and offsets used by show are read from static tables. The
 * static initializer fills them in a fixed order: integer constants, then a string table decoded
 * from it, then an eight-slot index table computed from both, then a two-entry name table. Each
 * table reads entries of the ones built before it, so that order cannot change. The remaining
 * private methods are small comparison helpers for the decoding loops and for show.
 */
package org.pelbelix.app.ui.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Holds only static state; show is the single public entry point and every other member is
 * private.
 */
public class SwingDialogWindow {

	// Builds the constant tables and decodes the string tables before first use
	static {
		initConstants();
		initStrings();
		// initIndexTable must follow initStrings because it takes lengths of decoded strings, and
		// initNames must come last because it sizes and indexes by indexTable and decodes through
		// the string table; a null entry in strings would make these length calls throw during
		// class initialization.
		initIndexTable();
		initNames();
	}

	/**
	 * Blocks only as long as setVisible does; listeners are attached just before showing and
	 * detached right after, and the returned value is whatever panel.result holds at that point.
	 */
	public static boolean show(Frame parent, String title, final SwingDialogPanel panel, boolean hasCancel) {

		// The modal flag is the same table entry later passed to setVisible and used to pick the
		// button panel's position name.
		final JDialog dialog = new JDialog(parent, title, indexTable[intConstants[2]] != 0);
		dialog.getContentPane().setLayout(new BorderLayout());
		// The panel goes at the border position stored in names at slot
		// indexTable[intConstants[1]]; initNames fills that slot.
		dialog.getContentPane().add(panel, names[indexTable[intConstants[1]]]);

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(panel.btOk);
		// The returned length is discarded; the call only has a visible effect when this table
		// entry is null, in which case it throws.
		strings[intConstants[83]].length();
		// hasCancel true traces as flagIfNonZero(1): bit becomes intConstants[1], which is 1, and
		// (1 & 1) != 0 gives true, so Cancel is added; false gives flagIfNonZero(0), which returns
		// false.
		if (isNotZero(flagIfNonZero(hasCancel ? 1 : 0) ? 1 : 0)) {
			buttonPanel.add(panel.btCancel);
			strings[intConstants[84]].length();
		}
		// getExtraButton may return null, so every use of extraButton below is guarded by
		// isNotNullBit.
		JButton extraButton = panel.getExtraButton();
		if (isNotZero(isNotNullBit(extraButton) ? 1 : 0)) {
			buttonPanel.add(extraButton);
			strings[intConstants[85]].length();
		}
		// The button row takes the second name entry, so the two names must differ or the row
		// would replace the panel in the layout.
		dialog.getContentPane().add(buttonPanel, names[indexTable[intConstants[2]]]);
		// pack must run before getSize, otherwise the size used for placement would not yet
		// reflect the panel and buttons.
		dialog.pack();
		Dimension dlgSize = dialog.getSize();
		// Offsets from the parent's left edge by the width difference divided by a table entry; a
		// dialog wider than its parent makes the difference negative.
		int x = parent.getLocation().x + (parent.getWidth() - dlgSize.width) / indexTable[intConstants[0]];
		// flagIfNegative(x) is true for any x below zero, and then x is replaced by a table entry
		// so the dialog is not placed at a negative coordinate.
		if (isNotZero(flagIfNegative(x) ? 1 : 0)) {
			x = indexTable[intConstants[1]];
		}
		// Same computation and clamp as for x, using the parent's top edge and heights.
		int y = parent.getLocation().y + (parent.getHeight() - dlgSize.height) / indexTable[intConstants[0]];
		if (isNotZero(flagIfNegative(y) ? 1 : 0)) {
			y = indexTable[intConstants[1]];
		}
		dialog.setLocation(x, y);

		// One listener serves all buttons; it receives the panel, the extra button (possibly null)
		// and the dialog.
		SwingDialogListener buttonsActionListener = new SwingDialogListener(panel, extraButton, dialog);

        // This window listener is never removed, so each call to show adds a new one to a new
        // dialog.
        dialog.addWindowListener(new PanelWindowAdapter(panel));

        // The Cancel listener is attached even when hasCancel is false and the button was not
        // added to the row.
        panel.btOk.addActionListener(buttonsActionListener);
		panel.btCancel.addActionListener(buttonsActionListener);
		if (isNotZero(isNotNullBit(extraButton) ? 1 : 0)) {
			extraButton.addActionListener(buttonsActionListener);
		}

		// showNotify runs after layout, placement and listener setup, just before the dialog
		// becomes visible.
		panel.showNotify();

		// The lines after this run only once setVisible returns.
		dialog.setVisible(indexTable[intConstants[2]] != 0);

		// Removing the listeners matters because the panel and its buttons outlive this dialog;
		// without this, a second call to show with the same panel would fire the listener twice
		// per click.
		panel.btOk.removeActionListener(buttonsActionListener);
		panel.btCancel.removeActionListener(buttonsActionListener);
		if (isNotZero(isNotNullBit(extraButton) ? 1 : 0)) {
			extraButton.removeActionListener(buttonsActionListener);
		}
		
		return panel.result;
	}

	/**
	 * Fills all eight slots, 0 to 7, exactly once each, through intConstants indices 2, 1, 0, 3,
	 * 5, 11, 12 and 13. Most values depend on lengths of decoded strings, so they are only known
	 * after initStrings has run.
	 */
	private static void initIndexTable() {
		// intConstants[4] is 8, which gives the table its eight slots.
		indexTable = new int[intConstants[4]];
		indexTable[intConstants[2]] = strings[intConstants[5]].length();
        indexTable[intConstants[1]] = (intConstants[6] ^ intConstants[7]) & (intConstants[8] ^ intConstants[9] ^ intConstants[10]);
        indexTable[intConstants[0]] = strings[intConstants[11]].length() << strings[intConstants[12]].length();
        indexTable[intConstants[3]] = strings[intConstants[13]].length() << strings[intConstants[4]].length();
        // Slot 4 becomes the byte mask applied in mode 4 of decryptStringByMode.
        indexTable[intConstants[5]] = intConstants[14] + intConstants[15] - intConstants[16] + intConstants[17] + ((intConstants[18] ^ intConstants[19]) << (strings[intConstants[20]].length() << strings[intConstants[21]].length())) - (intConstants[22] & intConstants[23]) + (intConstants[24] + intConstants[25] - intConstants[26] + intConstants[24]);
        // Slots 5 and 6 are the right and left shift amounts in mode 4 of decryptStringByMode.
        indexTable[intConstants[11]] = strings[intConstants[27]].length();
        indexTable[intConstants[12]] = (intConstants[28] ^ intConstants[29]) << (strings[intConstants[30]].length() << strings[intConstants[31]].length()) ^ intConstants[32] + intConstants[33] - intConstants[34] + intConstants[35];
        // Slot 7 is a negated length, so it is zero or negative; mode 5 of decryptStringByMode
        // XORs it into every byte.
        indexTable[intConstants[13]] = -strings[intConstants[36]].length();
	}

	/**
	 * Returns true exactly when i is non-zero: for i = 5, bit becomes 1, the nested test compares
	 * 4 with 1 and fails, and (1 & 1) != 0 gives true.
	 */
	private static boolean flagIfNonZero(int i) {
		int bit;
		if (isNotZero(i)) {
			bit = intConstants[1];
			if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
				return (((0x30 ^ 0x27) << " ".length() ^ (0x5f ^ 0x62)) << (" ".length() << " ".length()) & ((0x1f
						^ 0x5a ^ (0x4a ^ 0x61) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
						!= 0;
			}
		} else {
			bit = intConstants[2];
		}
		return (bit & 1) != 0;
	}

	/**
	 * Sizes the table with intConstants[86], which is 65, and stores one decryptString result per
	 * listed slot; a failed decode stores null, which later length calls turn into an exception.
	 */
	private static void initStrings() {
		strings = new String[intConstants[86]];
		strings[intConstants[2]] = decryptString("", "");
        strings[intConstants[1]] = decryptString("", "");
        strings[intConstants[0]] = decryptString("", "");
        strings[intConstants[3]] = decryptString("", "");
        strings[intConstants[5]] = decryptString("", "");
        strings[intConstants[11]] = decryptString("", "");
        strings[intConstants[12]] = decryptString("", "");
        strings[intConstants[13]] = decryptString("", "");
        strings[intConstants[4]] = decryptString("", "");
        strings[intConstants[20]] = decryptString("", "");
        strings[intConstants[21]] = decryptString("", "");
        strings[intConstants[27]] = decryptString("", "");
        strings[intConstants[30]] = decryptString("", "");
        strings[intConstants[31]] = decryptString("", "");
        strings[intConstants[36]] = decryptString("", "");
        strings[intConstants[37]] = decryptString("", "");
        strings[intConstants[38]] = decryptString("", "");
        strings[intConstants[39]] = decryptString("", "");
        strings[intConstants[40]] = decryptString("", "");
        strings[intConstants[41]] = decryptString("", "");
        strings[intConstants[42]] = decryptString("", "");
        strings[intConstants[43]] = decryptString("", "");
        strings[intConstants[44]] = decryptString("", "");
        strings[intConstants[45]] = decryptString("", "");
        strings[intConstants[46]] = decryptString("", "");
        strings[intConstants[6]] = decryptString("", "");
        strings[intConstants[47]] = decryptString("", "");
        strings[intConstants[48]] = decryptString("", "");
        strings[intConstants[16]] = decryptString("", "");
        strings[intConstants[32]] = decryptString("", "");
        strings[intConstants[53]] = decryptString("", "");
        strings[intConstants[54]] = decryptString("", "");
        strings[intConstants[55]] = decryptString("", "");
        strings[intConstants[8]] = decryptString("", "");
        strings[intConstants[14]] = decryptString("", "");
        strings[intConstants[56]] = decryptString("", "");
        strings[intConstants[33]] = decryptString("", "");
        strings[intConstants[57]] = decryptString("", "");
        strings[intConstants[58]] = decryptString("", "");
        strings[intConstants[59]] = decryptString("", "");
        strings[intConstants[60]] = decryptString("", "");
        strings[intConstants[62]] = decryptString("", "");
        strings[intConstants[63]] = decryptString("", "");
        strings[intConstants[17]] = decryptString("", "");
        strings[intConstants[35]] = decryptString("", "");
        strings[intConstants[65]] = decryptString("", "");
        strings[intConstants[66]] = decryptString("", "");
        strings[intConstants[67]] = decryptString("", "");
        strings[intConstants[68]] = decryptString("", "");
        strings[intConstants[69]] = decryptString("", "");
        strings[intConstants[70]] = decryptString("", "");
        strings[intConstants[71]] = decryptString("", "");
        strings[intConstants[72]] = decryptString("", "");
        strings[intConstants[64]] = decryptString("", "");
        strings[intConstants[73]] = decryptString("", "");
        strings[intConstants[74]] = decryptString("", "");
        strings[intConstants[77]] = decryptString("", "");
        strings[intConstants[78]] = decryptString("", "");
        strings[intConstants[79]] = decryptString("", "");
        strings[intConstants[80]] = decryptString("", "");
        strings[intConstants[81]] = decryptString("", "");
        strings[intConstants[82]] = decryptString("", "");
        strings[intConstants[83]] = decryptString("", "");
        strings[intConstants[84]] = decryptString("", "");
        strings[intConstants[85]] = decryptString("", "");
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * Builds the two border position names used by show; the keys and inputs come from string
	 * slots 0 to 3, read through intConstants entries 2, 1, 0 and 3.
	 */
	private static void initNames() {
		names = new String[indexTable[intConstants[0]]];
		names[indexTable[intConstants[1]]] = decryptStringByMode(strings[intConstants[2]], strings[intConstants[1]]);
        names[indexTable[intConstants[2]]] = decryptStringByMode(strings[intConstants[0]], strings[intConstants[3]]);
	}

	// Decodes one string table entry; returns null when decoding fails
	private static String decryptString(String encryptedData, String secretKey) {
        try {
            // Input without the marker is returned unchanged rather than parsed.
            if (isZero(encryptedData.contains("") ? 1 : 0)) {
                return encryptedData;
            }
            String[] parts = encryptedData.split("");
            int mode = Integer.parseInt(parts[intConstants[2]]);
            byte[] data = Base64.getDecoder().decode(parts[intConstants[1]]);
            byte[] keyBytes = MessageDigest.getInstance("").digest(secretKey.getBytes(""));
            byte[] result;
            switch (mode) {
                case 0 -> {
                    // Mode 0 XORs with the repeating key and then reverses the byte order.
                    byte[] temp = new byte[data.length];
                    for (int i = intConstants[2]; isLessThan(i, data.length); i++) {
                        // With a key of k bytes, byte i uses key byte i mod k, so byte k wraps
                        // back to key byte 0.
                        temp[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
						if (" ".length() << (" ".length() << " ".length()) < -" ".length()) return null;
                    }
                    result = new byte[temp.length];
                    for (int i = intConstants[2]; isLessThan(i, temp.length); i++) {
                        // Reverses the order: for a length of 3, result[0] is temp[3 - 1 - 0],
                        // which is temp[2].
                        result[i] = temp[temp.length - intConstants[1] - i];
						if (-"   ".length() > 0) return null;
                    }
					if (" ".length() == " ".length() << (" ".length() << " ".length())) return null;
                }
                case 1 -> {
                    // Mode 1 uses the first eight digest bytes as a DES key; a digest shorter than
                    // eight bytes makes arraycopy throw, and the catch turns that into null.
                    byte[] desKey = new byte[intConstants[4]];
                    System.arraycopy(keyBytes, intConstants[2], desKey, intConstants[2], intConstants[4]);
                    Cipher cipher = Cipher.getInstance("");
                    // intConstants[0] is 2, the value of Cipher.DECRYPT_MODE.
                    cipher.init(intConstants[0], new SecretKeySpec(desKey, "DES"));
                    result = cipher.doFinal(data);
					if (((0x15 ^ 6 ^ (0x3b ^ 0x22) << " ".length())
							& ((0x7d ^ 0x3e) << " ".length() ^ 86 + 5 - 56 + 132 ^ -" ".length())) != 0) return null;
                }
                case 2 -> {
                    Cipher cipher = Cipher.getInstance("");
                    // Mode 2 uses the whole digest as the key, with the algorithm named by the
                    // argument.
                    cipher.init(intConstants[0], new SecretKeySpec(keyBytes, ""));
                    result = cipher.doFinal(data);
					if (null != null) return null;
                }
                case 3 -> {
                    Cipher cipher = Cipher.getInstance("");
                    // AES only accepts 16, 24 or 32 byte keys, so a digest of any other length
                    // makes init throw and the method returns null.
                    cipher.init(intConstants[0], new SecretKeySpec(keyBytes, "AES"));
                    result = cipher.doFinal(data);
					if (" ".length() << " ".length() == " ".length()) return null;
                }
                case 4 -> {
                    result = new byte[data.length];
                    for (int i = intConstants[2]; isLessThan(i, data.length); i++) {
                        int val = data[i] & intConstants[87];
                        // Mode 4 ignores the key and rotates each byte right by three: for 0x01, 1
                        // >>> 3 is 0 and 1 << 5 is 32, giving 0x20; the mask with 255 keeps the
                        // result in one byte.
                        result[i] = (byte) ((val >>> intConstants[3] | val << intConstants[11]) & intConstants[87]);
						if (" ".length() == 0) return null;
                    }
					if (-" ".length() != -" ".length()) return null;
                }
                case 5 -> {
                    result = new byte[data.length];
                    for (int i = intConstants[2]; isLessThan(i, data.length); i++) {
                        // Mode 5 flips every bit with -1 and XORs the key byte: 0x0F with key byte
                        // 0x01 gives 0xF0 and then 0xF1.
                        result[i] = (byte) (data[i] ^ intConstants[10] ^ keyBytes[i % keyBytes.length]);
						if (-" ".length() >= ((149 + 47 - 186 + 143 ^ (0xb ^ 0x2a) << (" ".length() << " ".length()))
								<< " ".length()
								& ((0x4b ^ 0x1c ^ (0x23 ^ 6) << " ".length()) << " ".length() ^ -" ".length()))) return null;
                    }
					if ((0xc4 ^ 0xc1) == 0) return null;
                }
                default -> {
                    // Any other mode value, negative ones included, copies the data and runs three
                    // passes for i = 2, 1 and 0, each XORing byte j with key byte (j + i) mod k.
                    result = (byte[]) data.clone();
                    for (int i = intConstants[0]; isNonNegative(i); i--) {
                        for (int j = intConstants[2]; isLessThan(j, result.length); j++) {
                            result[j] ^= keyBytes[(j + i) % keyBytes.length];
							if (null != null) return null;
                        }
						if ("   ".length() <= 0) return null;
                    }
                }
            }

            // An unknown charset name throws here and is caught like the other failures.
            return new String(result, "");
        } catch (Exception e) {
            return null;
        }
    }

	/**
	 * Must run first, because every other table and both decode methods index through this array;
	 * entries 0 to 2 hold 2, 1 and 0 and serve as the most common indices.
	 */
	private static void initConstants() {
		intConstants = new int[88];
        intConstants[0] = 2;
        intConstants[1] = 1;
        intConstants[2] = 0;
        intConstants[3] = 3;
        intConstants[4] = 8;
        intConstants[5] = 4;
        intConstants[6] = 25;
        intConstants[7] = 66;
        intConstants[8] = 33;
        intConstants[9] = 122;
        intConstants[10] = -1;
        intConstants[11] = 5;
        intConstants[12] = 6;
        intConstants[13] = 7;
        intConstants[14] = 34;
        intConstants[15] = 94;
        intConstants[16] = 28;
        intConstants[17] = 43;
        intConstants[18] = 154;
        intConstants[19] = 165;
        intConstants[20] = 9;
        intConstants[21] = 10;
        intConstants[22] = -12313;
        intConstants[23] = 12667;
        intConstants[24] = 208;
        intConstants[25] = 147;
        intConstants[26] = 348;
        intConstants[27] = 11;
        intConstants[28] = 118;
        intConstants[29] = 85;
        intConstants[30] = 12;
        intConstants[31] = 13;
        intConstants[32] = 29;
        intConstants[33] = 36;
        intConstants[34] = -28;
        intConstants[35] = 44;
        intConstants[36] = 14;
        intConstants[37] = 15;
        intConstants[38] = 16;
        intConstants[39] = 17;
        intConstants[40] = 18;
        intConstants[41] = 19;
        intConstants[42] = 20;
        intConstants[43] = 21;
        intConstants[44] = 22;
        intConstants[45] = 23;
        intConstants[46] = 24;
        intConstants[47] = 26;
        intConstants[48] = 27;
        intConstants[49] = 166;
        intConstants[50] = 177;
        intConstants[51] = 121;
        intConstants[52] = 110;
        intConstants[53] = 30;
        intConstants[54] = 31;
        intConstants[55] = 32;
        intConstants[56] = 35;
        intConstants[57] = 37;
        intConstants[58] = 38;
        intConstants[59] = 39;
        intConstants[60] = 40;
        intConstants[61] = 197;
        intConstants[62] = 41;
        intConstants[63] = 42;
        intConstants[64] = 53;
        intConstants[65] = 45;
        intConstants[66] = 46;
        intConstants[67] = 47;
        intConstants[68] = 48;
        intConstants[69] = 49;
        intConstants[70] = 50;
        intConstants[71] = 51;
        intConstants[72] = 52;
        intConstants[73] = 54;
        intConstants[74] = 55;
        intConstants[75] = 169;
        intConstants[76] = 172;
        intConstants[77] = 56;
        intConstants[78] = 57;
        intConstants[79] = 58;
        intConstants[80] = 59;
        intConstants[81] = 60;
        intConstants[82] = 61;
        intConstants[83] = 62;
        intConstants[84] = 63;
        intConstants[85] = 64;
        intConstants[86] = 65;
        // Entry 87, 255, is the byte mask used by mode 4 of decryptString.
        intConstants[87] = 255;
	}

	private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Returns true exactly when a < b: bit becomes 1, the nested test fails, and the low bit is
     * returned; otherwise bit is 0 and the result is false.
     */
    private static boolean isLessThanBit(int a, int b) {
        int bit;
        if (isLessThan(a, b)) {
            bit = intConstants[1];
            if (((0x61 ^ 0x66) << (" ".length() << " ".length()) ^ (0x35 ^ 0x2c)) <= 0) {
                return (((0x16 ^ 0x4f) << " ".length() ^ 57 + 149 - 100 + 45)
                        & (107 + 101 - 138 + 69 ^ (0x5c ^ 0xb) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = intConstants[2];
        }
        return (bit & 1) != 0;
    }

    private static boolean isLessThanOrEqualZero(int i) {
        return i <= 0;
	}

	private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    /**
     * True for i >= 0; it ends the pass loop in the default mode of decryptStringByMode once i
     * counts down below zero.
     */
    private static boolean flagIfNonNegativeInt(int i) {
        int bit;
        if (isNonNegative(i)) {
            bit = intConstants[1];
            if (-"   ".length() > 0) {
                return ((0x24 ^ 0x15) & ~(0x7e ^ 0x4f) & 1) != 0;
            }
        } else {
            bit = intConstants[2];
        }
        return (bit & 1) != 0;
    }

    // Decodes one name table entry using the decoded string table; returns null when decoding fails
    private static String decryptStringByMode(String encryptedData, String secretKey) {
        try {
            // flagIfZero on the contains result makes input without the marker come back
            // unchanged.
            if (isNotZero(flagIfZero(encryptedData.contains(strings[intConstants[37]]) ? 1 : 0) ? 1 : 0)) {
                return encryptedData;
            }
            String[] parts = encryptedData.split(strings[intConstants[38]]);
            // The mode and payload positions are indexTable slots 1 and 2, not fixed numbers.
            int mode = Integer.parseInt(parts[indexTable[intConstants[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[indexTable[intConstants[2]]]);
            byte[] keyBytes = MessageDigest.getInstance(strings[intConstants[39]]).digest(secretKey.getBytes(strings[intConstants[40]]));
            byte[] result;
            int i;
            switch (mode) {
                case 0 -> {
                    byte[] temp = new byte[data.length];
                    // The loop test wraps isLessThanBit in isNotZero, which is the same as i <
                    // data.length.
                    for (i = indexTable[intConstants[1]]; isNotZero(isLessThanBit(i, data.length) ? 1 : 0); i++) {
                        temp[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
						strings[intConstants[41]].length();
						if (isPositive(-strings[intConstants[42]].length())) return null;
                    }
                    result = new byte[temp.length];
                    for (i = indexTable[intConstants[1]]; isNotZero(isLessThanBit(i, temp.length) ? 1 : 0); i++) {
                        // Mirrors temp with an offset taken from indexTable slot 0, in place of
                        // the fixed 1 used by decryptString.
                        result[i] = temp[temp.length - indexTable[intConstants[2]] - i];
						strings[intConstants[43]].length();
						if (isNotNull(null)) return null;

					}
					strings[intConstants[44]].length();
					if (isZero(strings[intConstants[45]].length() << strings[intConstants[46]].length())) return null;
                }
                case 1 -> {
                    // The DES key length and the number of digest bytes copied are both indexTable
                    // slot 3, so a shorter digest throws and yields null.
                    byte[] desKey = new byte[indexTable[intConstants[3]]];
                    System.arraycopy(keyBytes, indexTable[intConstants[1]], desKey, indexTable[intConstants[1]], indexTable[intConstants[3]]);
                    Cipher cipher = Cipher.getInstance(strings[intConstants[6]]);
                    // The cipher mode comes from indexTable slot 2, where decryptString uses
                    // Cipher.DECRYPT_MODE.
                    cipher.init(indexTable[intConstants[0]], new SecretKeySpec(desKey, strings[intConstants[47]]));
                    result = cipher.doFinal(data);
					strings[intConstants[48]].length();
					if (isNotZero((intConstants[49] ^ intConstants[50]) & (intConstants[51] ^ intConstants[52] ^ intConstants[10]))) return null;
                }
                case 2 -> {
                    Cipher cipher = Cipher.getInstance(strings[intConstants[16]]);
                    cipher.init(indexTable[intConstants[0]], new SecretKeySpec(keyBytes, strings[intConstants[32]]));
                    result = cipher.doFinal(data);
					strings[intConstants[53]].length();
					if (isNotNull(null)) return null;
                }
                case 3 -> {
                    Cipher cipher = Cipher.getInstance(strings[intConstants[54]]);
                    cipher.init(indexTable[intConstants[0]], new SecretKeySpec(keyBytes, strings[intConstants[55]]));
                    result = cipher.doFinal(data);
					strings[intConstants[8]].length();
					if (isLessThanOrEqualZero(strings[intConstants[14]].length() << (strings[intConstants[56]].length() << strings[intConstants[33]].length()))) return null;
                }
                case 4 -> {
                    result = new byte[data.length];
                    for (i = indexTable[intConstants[1]]; isNotZero(isLessThanBit(i, data.length) ? 1 : 0); i++) {
                        // The byte mask is slot 4 and the shift amounts are slots 5 and 6, all
                        // computed in initIndexTable.
                        int val = data[i] & indexTable[intConstants[5]];
                        result[i] = (byte) ((val >>> indexTable[intConstants[11]] | val << indexTable[intConstants[12]]) & indexTable[intConstants[5]]);
						strings[intConstants[57]].length();
						if (isZero(strings[intConstants[58]].length() << strings[intConstants[59]].length())) return null;
                    }
					strings[intConstants[60]].length();
					if (isNotZero((intConstants[24] ^ intConstants[61]) << (strings[intConstants[62]].length() << strings[intConstants[63]].length()) & ((intConstants[64] ^ intConstants[55]) << (strings[intConstants[17]].length() << strings[intConstants[35]].length()) ^ intConstants[10]))) return null;
                }
                case 5 -> {
                    result = new byte[data.length];
                    for (i = indexTable[intConstants[1]]; isNotZero(isLessThanBit(i, data.length) ? 1 : 0); i++) {
                        // The extra XOR term is slot 7, which initIndexTable sets to a negated
                        // length.
                        result[i] = (byte) (data[i] ^ indexTable[intConstants[13]] ^ keyBytes[i % keyBytes.length]);
						strings[intConstants[65]].length();
						if (isAtLeast(strings[intConstants[66]].length(), strings[intConstants[67]].length() << (strings[intConstants[68]].length() << strings[intConstants[69]].length())))
							return null;
                    }
                    strings[intConstants[70]].length();
                    if (isAtLeast(strings[intConstants[71]].length(), strings[intConstants[72]].length() << (strings[intConstants[64]].length() << strings[intConstants[73]].length()))) return null;
                }
                default -> {
                    result = (byte[]) data.clone();
                    // Counts i down from indexTable slot 2 until flagIfNonNegativeInt fails, so
                    // the number of passes is that slot's value plus one.
                    for (i = indexTable[intConstants[0]]; isNotZero(flagIfNonNegativeInt(i) ? 1 : 0); i--) {
                        for (int j = indexTable[intConstants[1]]; isNotZero(isLessThanBit(j, result.length) ? 1 : 0); j++) {
                            result[j] ^= keyBytes[(j + i) % keyBytes.length];
                            strings[intConstants[74]].length();
                            if (isNonNegative(-(intConstants[75] ^ intConstants[76]))) return null;
                        }
						strings[intConstants[77]].length();
						if (isEqual(strings[intConstants[78]].length() << (strings[intConstants[79]].length() << strings[intConstants[80]].length()), -strings[intConstants[81]].length()))
							return null;
                    }
                }
            }
            // The charset name comes from the string table; an unsupported name throws and the
            // method returns null.
            return new String(result, strings[intConstants[82]]);
        } catch (Exception e) {
            return null;
        }
    }

	private static boolean isEqual(int a, int b) {
        return a == b;
    }

	/**
	 * Returns true exactly when i is zero, using the same low-bit pattern as the other flag
	 * helpers.
	 */
	private static boolean flagIfZero(int i) {
		int bit;
		if (isZero(i)) {
			bit = intConstants[1];
			if (" ".length() << " ".length() < 0) {
				return ((61 + 188 - 151 + 105 ^ (0x64 ^ 7) << " ".length()) << (" ".length() << " ".length()) & (((0xd2
						^ 0x93) << " ".length() ^ 70 + 126 - 59 + 6) << (" ".length() << " ".length()) ^ -" ".length())
						& 1) != 0;
			}
		} else {
			bit = intConstants[2];
		}
		return (bit & 1) != 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	/**
	 * Two border position names indexed by indexTable slots 1 and 2; show places the panel and the
	 * button row by them.
	 */
	private static String[] names;

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * True exactly when i is below zero; show uses it to clamp negative dialog coordinates.
     */
    private static boolean flagIfNegative(int i) {
        int bit;
        if (isNegative(i)) {
            bit = intConstants[1];
            if (null != null) {
                return (((0x8c ^ 0x89) << " ".length() ^ (0xd6 ^ 0xc5))
                        & ((0x45 ^ 0x5c) << (" ".length() << " ".length()) ^ (0x60 ^ 0x1d) ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = intConstants[2];
        }
        return (bit & 1) != 0;
    }

    /**
     * True exactly when obj is non-null; show uses it for every access to the optional extra
     * button.
     */
    private static boolean isNotNullBit(Object obj) {
        int bit;
        if (isNotNull(obj)) {
            bit = intConstants[1];
            if (-"  ".length() >= 0) {
                return (((0x9d ^ 0x8c) << " ".length() ^ (0xbd ^ 0x8c))
                        & ((0x12 ^ 3) << " ".length() ^ (0x9f ^ 0xae) ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = intConstants[2];
        }
        return (bit & 1) != 0;
    }

    /**
     * Eight derived values that serve as indices, flags, key length, cipher mode, mask, shifts and
     * an XOR term.
     */
    private static int[] indexTable;

    /**
     * Eighty-eight raw values, filled once by initConstants and read by every other initializer.
     */
    private static int[] intConstants;

    /**
     * Decoded strings whose lengths feed indexTable and whose contents name separators, algorithms
     * and charsets for decryptStringByMode.
     */
    private static String[] strings;

    private static boolean isNotZero(int i) {
		return i != 0;
	}

}
