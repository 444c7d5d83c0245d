/*
 * Lets the user pick a file with a Swing open dialog, remembers the folder and opens the file
 * through Common. actionPerformed lazily builds one JFileChooser that is stored on the shared
 * Main, so later clicks reuse its filter and last folder. The labels, extensions and Config keys
 * it needs come from the texts table. Four static blocks build the tables in source order:
 * constants7, then strings4 via decrypt, then offsets, then texts via decrypt2. That order matters
 * because each step reads the tables built before it.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JFileChooser;

import org.pelbelix.app.ui.swing.ExtensionFileFilter;
import org.pelbelix.app.util.IOUtils;

/**
 * Action listener for the open-file command; it keeps no state of its own and writes its results
 * into fields of Main.
 */
class FileOpenListener implements ActionListener {

	/**
	 * Shared application window: it supplies the fileChooser slot, the dialog parent and the
	 * optional refreshTarget, all reached through this reference.
	 */
	final Main main;

	/**
	 * Stores the window reference; the chooser is not built here but on the first action, so
	 * building a listener costs nothing until it is used.
	 */
	FileOpenListener(Main main) {
		this.main = main;
	}

	/**
	 * Runs on the event thread for each open request: it builds the chooser if needed, shows it,
	 * records the folder, opens the chosen file and asks the refresh target to update.
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		// The chooser is created once and kept on Main, so every later call reuses the same
		// instance with its last folder and selected file.
		if (this.main.fileChooser == null) {

			// The filter's description and its two accepted extensions all come from texts, which
			// is filled once when the class is loaded.
			ExtensionFileFilter f = new ExtensionFileFilter(texts[offsets[constants7[1]]]);
			f.addExtension(texts[offsets[constants7[0]]]);
			f.addExtension(texts[offsets[constants7[2]]]);

			// The filter, title and start folder are set only on this first-time path, so changing
			// them later means updating the cached chooser as well.
			this.main.fileChooser = new JFileChooser();
			strings4[constants7[83]].length();
			this.main.fileChooser.setFileFilter(f);
			this.main.fileChooser.setDialogTitle(texts[offsets[constants7[3]]]);

			// The start folder is the recent directory stored in Config under a key taken from
			// texts; it applies only when the chooser is first built.
			this.main.fileChooser.setCurrentDirectory(new File(Config.getRecentDirectory(texts[offsets[constants7[4]]])));
		}

		// Cancel, close or error all return here before Config or the file is touched, so only an
		// approved choice has side effects.
		if (this.main.fileChooser.showOpenDialog(this.main) != JFileChooser.APPROVE_OPTION) return;

		// The chooser's current folder is saved as an absolute path under a Config key from texts,
		// so the next session can start there.
		Config.setRecentDirectory(texts[offsets[constants7[5]]], 
				this.main.fileChooser.getCurrentDirectory().getAbsolutePath());

		// The selected file is turned into a canonical file URL by IOUtils and passed to
		// Common.openMIDletUrlSafe, which does the actual opening.
		Common.openMIDletUrlSafe(IOUtils.getCanonicalFileURL(this.main.fileChooser.getSelectedFile()));

		// refreshTarget is optional; when Main has none, opening still succeeds and nothing is
		// refreshed.
		if (this.main.refreshTarget != null) {
			this.main.refreshTarget.refresh();
		}
	}
	/**
	 * Table of small integers used as indices and operands across this class; it must be filled
	 * before any other static table.
	 */
	private static int[] constants7;
	static {
		// First static block in source order, so constants7 exists before initStrings, initOffsets
		// and the decrypt methods read it.
		initConstants();
	}
	/**
	 * Fills every slot of constants7 from constant expressions. Each value depends only on string
	 * lengths and literals, so the results are the same on every run.
	 */
	private static void initConstants() {
		// The array holds 122 slots so that index 121, the highest one set below, fits.
		constants7 = new int[122];
		// A one-space string has length 1, so this slot is 1. Code that needs an offset of one,
		// such as the reversal step in decrypt, reads it from here.
		constants7[0] = " ".length();
		constants7[1] = ((0x4b ^ 0x26) << " ".length() ^ 64 + 79 - 123 + 127) & ((0x43 ^ 0x46) << (" ".length()
				<< (" ".length() << " ".length())) ^ (0x4e ^ 0x57) ^ -" ".length());
		// 1 << 1 gives 2. The decrypt methods pass it to Cipher.init as the mode, and 2 is the
		// value of Cipher.DECRYPT_MODE.
		constants7[2] = " ".length() << " ".length();
		// A three-space string gives 3. Case 4 of decrypt uses it as the right-shift amount.
		constants7[3] = "   ".length();
		// 1 << (1 << 1) gives 1 << 2, which is 4.
		constants7[4] = " ".length() << (" ".length() << " ".length());
		constants7[5] = 7 ^ 0x70 ^ (0xb0 ^ 0x89) << " ".length();
		constants7[6] = "   ".length() << " ".length();
		constants7[7] = 0x1a ^ 0x2b ^ (0xb ^ 0x10) << " ".length();
		// 1 << 3 gives 8. Case 1 of decrypt uses it as the number of digest bytes it copies into
		// the DES key.
		constants7[8] = " ".length() << "   ".length();
		constants7[9] = "   ".length() << "   ".length() ^ (0xd5 ^ 0xc4);
		constants7[10] = (0xae ^ 0x89) + (0x50 ^ 0x5d) - -(0x72 ^ 0x3c) + (0x76 ^ 0x6d);
		constants7[11] = (0x88 ^ 0xa5) << (" ".length() << " ".length());
		constants7[12] = (0x44 ^ 0x41) << " ".length();
		constants7[13] = (0x32 ^ 0x21) << (" ".length() << " ".length());
		constants7[14] = 0x26 ^ 0x2d;
		constants7[15] = (0x1a ^ 0x5d) << " ".length();
		constants7[16] = 0xf7 ^ 0x94 ^ (0xc0 ^ 0xc5) << " ".length();
		constants7[17] = ((0x7c ^ 0x11) << " ".length()) + (136 + 49 - 126 + 94) - ((0x48 ^ 0x23) << " ".length())
				+ ((0xaf ^ 0xa6) << "   ".length());
		constants7[18] = 129 + 152 - 102 + 22;
		constants7[19] = (0x67 ^ 0x60) << (" ".length() << " ".length()) ^ (0x1d ^ 0x5c);
		constants7[20] = (0x4d ^ 0x42) << (" ".length() << " ".length());
		constants7[21] = "   ".length() << (" ".length() << " ".length());
		constants7[22] = 0x14 ^ 0x19;
		constants7[23] = (0x4f ^ 0x48) << " ".length();
		constants7[24] = 0x2e ^ 0x21;
		constants7[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants7[26] = 0x28 ^ 0x39;
		constants7[27] = ((0xb9 ^ 0xbe) << "   ".length() ^ (0x7d ^ 0x4c)) << " ".length();
		constants7[28] = 0x82 ^ 0x91;
		constants7[29] = ("   ".length() ^ "   ".length() << " ".length()) << (" ".length() << " ".length());
		constants7[30] = 0xf ^ 0x1a;
		constants7[31] = (0x8e ^ 0x85) << " ".length();
		constants7[32] = (0xd8 ^ 0xb3) << " ".length() ^ 83 + 145 - 114 + 79;
		constants7[33] = "   ".length() << "   ".length();
		constants7[34] = 0x2f ^ 0x36;
		constants7[35] = (0xb8 ^ 0xb5) << " ".length();
		constants7[36] = 0x16 ^ 0xd;
		constants7[37] = ((0x6b ^ 0x4c) << " ".length() ^ (0x3b ^ 0x72)) << (" ".length() << " ".length());
		constants7[38] = 0x54 ^ 0x49;
		constants7[39] = (0x4b ^ 0x44) << " ".length();
		constants7[40] = (0x61 ^ 0x6c) << "   ".length();
		constants7[41] = 0x22 ^ 0x17;
		constants7[42] = "   ".length() << (" ".length() << " ".length()) ^ 95 + 59 - 88 + 61;
		constants7[43] = (0x7a ^ 0x6d) << " ".length();
		// Minus one has every bit set, so XOR with this slot inverts all bits of a byte, as in
		// case 5 of decrypt.
		constants7[44] = -" ".length();
		constants7[45] = (0x6f ^ 0x72) << (" ".length() << " ".length()) ^ (0x42 ^ 0x29);
		constants7[46] = " ".length() << ((0x30 ^ 0x2d) << (" ".length() << " ".length()) ^ (0x43 ^ 0x32));
		constants7[47] = 0xa3 ^ 0x82;
		constants7[48] = ("   ".length() << (0xa2 ^ 0xa7) ^ (0x5c ^ 0x2d)) << " ".length();
		constants7[49] = 62 + 131 - 81 + 21 ^ (0x7c ^ 0x2f) << " ".length();
		constants7[50] = ((0x59 ^ 0x4e) << " ".length() ^ (0x66 ^ 0x41)) << (" ".length() << " ".length());
		constants7[51] = 0x2c ^ 9;
		constants7[52] = (0x1d ^ 0xe) << " ".length();
		constants7[53] = ((0xb9 ^ 0xa0) << (" ".length() << " ".length())) + (0x30 ^ 0x6d) - (27 + 30 - -23 + 63)
				+ (0xc5 ^ 0x90);
		constants7[54] = 0x12 ^ 0x35;
		constants7[55] = 46 + 99 - 68 + 50;
		constants7[56] = (153 + 71 - 102 + 45 ^ (0x7b ^ 0x2a) << " ".length()) << "   ".length();
		constants7[57] = 0x83 ^ 0xc2 ^ (0x3e ^ 0x33) << "   ".length();
		constants7[58] = (0x85 ^ 0xc6) << " ".length();
		constants7[59] = 29 + 99 - 42 + 51;
		constants7[60] = (0x11 ^ 0x4) << " ".length();
		constants7[61] = 0x6e ^ 0x5;
		constants7[62] = 0x2e ^ 0x5;
		constants7[63] = (0x6f ^ 0x64) << (" ".length() << " ".length());
		constants7[64] = 0xa ^ 0x39 ^ (0x97 ^ 0x98) << " ".length();
		constants7[65] = 0x76 ^ 0x59;
		constants7[66] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants7[67] = (0x27 ^ 0x16) << " ".length() ^ (0x39 ^ 0x6a);
		constants7[68] = (0x15 ^ 0x70) << " ".length() ^ 117 + 71 - 72 + 27;
		constants7[69] = 0x1e ^ 0x47 ^ (0x42 ^ 0x4f) << " ".length();
		constants7[70] = (0xd1 ^ 0xb4 ^ (0x69 ^ 0x40) << " ".length()) << " ".length();
		constants7[71] = (0xf4 ^ 0xaf ^ (0x8e ^ 0xaf) << " ".length()) << " ".length();
		constants7[72] = 0x59 ^ 0x6a;
		constants7[73] = (0x75 ^ 0x78) << (" ".length() << " ".length());
		constants7[74] = (0x8a ^ 0x91) << " ".length();
		constants7[75] = (0x77 ^ 0x32) << " ".length() ^ 146 + 128 - 230 + 145;
		constants7[76] = (0xd ^ 0xa) << "   ".length();
		constants7[77] = 0xf8 ^ 0xc1;
		constants7[78] = ((0x70 ^ 0x79) << (" ".length() << " ".length()) ^ (0x48 ^ 0x71)) << " ".length();
		constants7[79] = (0xd2 ^ 0xc1) << "   ".length() ^ 26 + 81 - -17 + 39;
		constants7[80] = (0x68 ^ 0x7b) << " ".length() ^ (0x29 ^ 0x32);
		constants7[81] = (0xd8 ^ 0xc7) << " ".length();
		constants7[82] = 0x77 ^ 0x48;
		constants7[83] = " ".length() << ("   ".length() << " ".length());
		constants7[84] = 0x39 ^ 0x7c ^ " ".length() << (" ".length() << " ".length());
		constants7[85] = (17 + 167 - 50 + 49 ^ (0xe5 ^ 0xae) << " ".length()) << " ".length();
		constants7[86] = ((0xee ^ 0xb5) << " ".length() ^ 45 + 2 - -85 + 35) << (" ".length() << " ".length());
		constants7[87] = ((0x56 ^ 0x69) << " ".length() ^ (0x1e ^ 0x43)) << " ".length();
		constants7[88] = 0xc5 ^ 0x90 ^ (0xba ^ 0xb3) << " ".length();
		constants7[89] = (" ".length() << " ".length() ^ (0x30 ^ 0x3b)) << "   ".length();
		constants7[90] = 0x43 ^ 0x74 ^ (0x10 ^ 0x2f) << " ".length();
		constants7[91] = (0x66 ^ 0x43) << " ".length();
		constants7[92] = (0x54 ^ 0x7b) << " ".length() ^ (0x40 ^ 0x55);
		constants7[93] = (0x84 ^ 0x8b) << "   ".length();
		constants7[94] = 0xfb ^ 0xb6;
		constants7[95] = (0x54 ^ 0x73) << " ".length();
		constants7[96] = 0x43 ^ 0xc;
		constants7[97] = (0x2e ^ 0x2b) << (" ".length() << (" ".length() << " ".length()));
		constants7[98] = 0xc6 ^ 0xb7;
		constants7[99] = (0xb6 ^ 0x9b) << " ".length();
		constants7[100] = 0x30 ^ 0x37 ^ (0x63 ^ 0x48) << " ".length();
		constants7[101] = (0xb8 ^ 0x91) << " ".length();
		constants7[102] = 218 + 186 - 365 + 180 ^ (0x3d ^ 0x2c) << "   ".length();
		constants7[103] = ((0x12 ^ 0x47) << " ".length() ^ 175 + 10 - 176 + 182) << (" ".length() << " ".length());
		constants7[104] = 0x36 ^ 0x63;
		constants7[105] = (0x19 ^ 0x32) << " ".length();
		constants7[106] = 114 + 114 - 174 + 187 ^ (0x65 ^ 0x36) << " ".length();
		constants7[107] = (0x17 ^ 0x1c) << "   ".length();
		constants7[108] = 0x9f ^ 0xc6;
		constants7[109] = 0xfd ^ 0xa6;
		constants7[110] = (0x4c ^ 0x1d) << " ".length();
		constants7[111] = ((0x60 ^ 0x43) << " ".length() ^ (0xc4 ^ 0x95)) << (" ".length() << " ".length());
		constants7[112] = ((0x41 ^ 0x5e) << (" ".length() << " ".length()) ^ (0xfe ^ 0xad)) << " ".length();
		constants7[113] = 0xd9 ^ 0x86;
		constants7[114] = "   ".length() << (0x65 ^ 0x4e ^ (0x4d ^ 0x5a) << " ".length());
		constants7[115] = 0xb ^ 0x2c ^ (0x28 ^ 0xd) << " ".length();
		constants7[116] = 68 + 39 - -16 + 22;
		constants7[117] = (0x51 ^ 0x5e ^ (0x42 ^ 0x5f) << (" ".length() << " ".length())) << " ".length();
		constants7[118] = 203 + 89 - 239 + 170 + ((0x38 ^ 0x7f) << " ".length()) - (19 + 98 - 46 + 100) + (0x58
				^ 0x6d);
		constants7[119] = 0x73 ^ 0x12;
		constants7[120] = (0xb4 ^ 0x85) << " ".length();
		constants7[121] = ((0x74 ^ 0x41) << (" ".length() << " ".length())) + ((0xf9 ^ 0xbe) << " ".length())
				- (36 + 104 - 125 + 126 << " ".length()) + (164 + 158 - 246 + 107);
	}
	/**
	 * Holds the values produced by decrypt: separators, algorithm and charset names, ciphertext
	 * and key pairs for texts, and strings whose lengths feed offsets.
	 */
	private static String[] strings4;
	static {
		// Second static block; it runs after constants7 is filled and before offsets and texts,
		// which read these entries.
		initStrings();
	}
	/**
	 * Sizes strings4 from constants7[120] and fills chosen slots with decrypt results. Any slot
	 * not assigned here stays null, and decrypt also returns null when it fails.
	 */
	private static void initStrings() {
		// The length comes from constants7, so adding a slot with a larger index needs this size
		// to grow too.
		strings4 = new String[constants7[120]];
		strings4[constants7[1]] = decrypt("", "");
		strings4[constants7[0]] = decrypt("", "");
		strings4[constants7[2]] = decrypt("", "");
		strings4[constants7[3]] = decrypt("", "");
		strings4[constants7[4]] = decrypt("", "");
		strings4[constants7[5]] = decrypt("", "");
		strings4[constants7[6]] = decrypt("", "");
		strings4[constants7[7]] = decrypt("", "");
		strings4[constants7[8]] = decrypt("", "");
		strings4[constants7[9]] = decrypt("", "");
		strings4[constants7[12]] = decrypt("", "");
		strings4[constants7[14]] = decrypt("", "");
		strings4[constants7[21]] = decrypt("", "");
		strings4[constants7[22]] = decrypt("", "");
		strings4[constants7[23]] = decrypt("", "");
		strings4[constants7[24]] = decrypt("", "");
		strings4[constants7[25]] = decrypt("", "");
		strings4[constants7[26]] = decrypt("", "");
		strings4[constants7[27]] = decrypt("", "");
		strings4[constants7[28]] = decrypt("", "");
		strings4[constants7[29]] = decrypt("", "");
		strings4[constants7[30]] = decrypt("", "");
		strings4[constants7[31]] = decrypt("", "");
		strings4[constants7[32]] = decrypt("", "");
		strings4[constants7[33]] = decrypt("", "");
		strings4[constants7[34]] = decrypt("", "");
		strings4[constants7[35]] = decrypt("", "");
		strings4[constants7[36]] = decrypt("", "");
		strings4[constants7[37]] = decrypt("", "");
		strings4[constants7[38]] = decrypt("", "");
		strings4[constants7[39]] = decrypt("", "");
		strings4[constants7[45]] = decrypt("", "");
		strings4[constants7[46]] = decrypt("", "");
		strings4[constants7[47]] = decrypt("", "");
		strings4[constants7[48]] = decrypt("", "");
		strings4[constants7[49]] = decrypt("", "");
		strings4[constants7[50]] = decrypt("", "");
		strings4[constants7[51]] = decrypt("", "");
		strings4[constants7[52]] = decrypt("", "");
		strings4[constants7[54]] = decrypt("", "");
		strings4[constants7[56]] = decrypt("", "");
		strings4[constants7[57]] = decrypt("", "");
		strings4[constants7[60]] = decrypt("", "");
		strings4[constants7[62]] = decrypt("", "");
		strings4[constants7[63]] = decrypt("", "");
		strings4[constants7[64]] = decrypt("", "");
		strings4[constants7[43]] = decrypt("", "");
		strings4[constants7[65]] = decrypt("", "");
		strings4[constants7[66]] = decrypt("", "");
		strings4[constants7[67]] = decrypt("", "");
		strings4[constants7[71]] = decrypt("", "");
		strings4[constants7[72]] = decrypt("", "");
		strings4[constants7[73]] = decrypt("", "");
		strings4[constants7[41]] = decrypt("", "");
		strings4[constants7[74]] = decrypt("", "");
		strings4[constants7[75]] = decrypt("", "");
		strings4[constants7[76]] = decrypt("", "");
		strings4[constants7[77]] = decrypt("", "");
		strings4[constants7[78]] = decrypt("", "");
		strings4[constants7[79]] = decrypt("", "");
		strings4[constants7[20]] = decrypt("", "");
		strings4[constants7[80]] = decrypt("", "");
		strings4[constants7[81]] = decrypt("", "");
		strings4[constants7[82]] = decrypt("", "");
		strings4[constants7[83]] = decrypt("", "");
		strings4[constants7[84]] = decrypt("", "");
		strings4[constants7[85]] = decrypt("", "");
		strings4[constants7[69]] = decrypt("", "");
		strings4[constants7[86]] = decrypt("", "");
		strings4[constants7[68]] = decrypt("", "");
		strings4[constants7[87]] = decrypt("", "");
		strings4[constants7[88]] = decrypt("", "");
		strings4[constants7[89]] = decrypt("", "");
		strings4[constants7[90]] = decrypt("", "");
		strings4[constants7[91]] = decrypt("", "");
		strings4[constants7[92]] = decrypt("", "");
		strings4[constants7[13]] = decrypt("", "");
		strings4[constants7[94]] = decrypt("", "");
		strings4[constants7[95]] = decrypt("", "");
		strings4[constants7[96]] = decrypt("", "");
		strings4[constants7[97]] = decrypt("", "");
		strings4[constants7[100]] = decrypt("", "");
		strings4[constants7[101]] = decrypt("", "");
		strings4[constants7[102]] = decrypt("", "");
		strings4[constants7[103]] = decrypt("", "");
		strings4[constants7[104]] = decrypt("", "");
		strings4[constants7[105]] = decrypt("", "");
		strings4[constants7[106]] = decrypt("", "");
		strings4[constants7[107]] = decrypt("", "");
		strings4[constants7[108]] = decrypt("", "");
		strings4[constants7[99]] = decrypt("", "");
		strings4[constants7[109]] = decrypt("", "");
		strings4[constants7[111]] = decrypt("", "");
		strings4[constants7[19]] = decrypt("", "");
		strings4[constants7[112]] = decrypt("", "");
		strings4[constants7[113]] = decrypt("", "");
		strings4[constants7[114]] = decrypt("", "");
		strings4[constants7[119]] = decrypt("", "");
	}

	/**
	 * Returns true when left < right. It picks constants7[0] or constants7[1] and returns that
	 * value's low bit; constants7[0] is 1, so a true comparison gives true.
	 */
	private static boolean lessThanFlag(int left, int right) {
		int flag;
		if (lessThan(left, right)) {
			// Chosen when the comparison holds; because constants7[0] is 1, the low-bit test below
			// returns true.
			flag = constants7[0];
			"".length();
			if ("   ".length() != "   ".length()) {
				return ((0xd1 ^ 0xc4) << (" ".length() << " ".length())
					& ~((0x2b ^ 0x3e) << (" ".length() << " ".length())) & 1) != 0;
			}
		} else {
			// Chosen when the comparison fails; the result is then the low bit of constants7[1].
			flag = constants7[1];
		}
		// Only bit 0 of the chosen constant decides the result, so any odd value reads as true and
		// any even value reads as false.
		return (flag & 1) != 0;
	}

	private static boolean greaterThan(int left, int right) {
		return left > right;
	}

	/**
	 * Works like lessThanFlag but tests value >= 0. decrypt2's default case uses it to run its
	 * round loop down to and including round zero.
	 */
	private static boolean nonNegativeFlag(int value) {
		int flag;
		if (nonNegative(value)) {
			flag = constants7[0];
			"".length();
			if (-" ".length() == " ".length()) {
				return ((0x3f ^ 0x5c) & ~(0xc9 ^ 0xaa) & 1) != 0;
			}
		} else {
			flag = constants7[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Works like lessThanFlag but tests value == 0. decrypt2 uses it on a 0 or 1 value, so it acts
	 * as a logical not of the contains test.
	 */
	private static boolean zeroFlag(int value) {
		int flag;
		if (isZero(value)) {
			flag = constants7[0];
			"".length();
			if (-" ".length() >= 0) {
				return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants7[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Works like lessThanFlag but tests value != null, picking constants7[0] or constants7[1] and
	 * returning its low bit.
	 */
	private static boolean nonNull(Object value) {
		int flag;
		if (isNotNull(value)) {
			flag = constants7[0];
			"".length();
			if (-" ".length() >= ((0x33 ^ 0x64) & ~(0xed ^ 0xba))) {
				return ((0xe1 ^ 0xc0) << " ".length() & ~((0x97 ^ 0xb6) << " ".length()) & 1) != 0;
			}
		} else {
			flag = constants7[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * The null test in the same form: constants7[0] when value is null, constants7[1] otherwise,
	 * then the low bit.
	 */
	private static boolean nullFlag(Object value) {
		int flag;
		if (isNull(value)) {
			flag = constants7[0];
			"".length();
			if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
				return ((0x62 ^ 0x47) & ~(0xa9 ^ 0x8c) & 1) != 0;
			}
		} else {
			flag = constants7[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Plain comparison helpers; the flag methods above and both decrypt methods call them instead
	 * of writing the operator inline.
	 */
	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean equal(int left, int right) {
		return left == right;
	}

	private static boolean greaterOrEqual(int left, int right) {
		return left >= right;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean nonPositive(int value) {
		return value <= 0;
	}

	private static boolean lessThan(int left, int right) {
		return left < right;
	}

	private static boolean nonNegative(int value) {
		return value >= 0;
	}

	private static boolean lessOrEqual(int left, int right) {
		return left <= right;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Fills texts, the strings used by actionPerformed, by passing pairs of strings4 entries to
	 * decrypt2. In each pair the first entry is the encoded text and the second is the key.
	 */
	private static void initTexts() {
		// The size is read from offsets, so initOffsets must already have run; the static blocks
		// in source order make sure of this.
		texts = new String[offsets[constants7[6]]];
		// If decrypt2 fails it returns null, and that null ends up as the label, extension or key
		// that actionPerformed reads from this slot.
		texts[offsets[constants7[1]]] = decrypt2(strings4[constants7[84]], strings4[constants7[85]]);
		texts[offsets[constants7[0]]] = decrypt2(strings4[constants7[69]], strings4[constants7[86]]);
		texts[offsets[constants7[2]]] = decrypt2(strings4[constants7[68]], strings4[constants7[87]]);
		texts[offsets[constants7[3]]] = decrypt2(strings4[constants7[88]], strings4[constants7[89]]);
		texts[offsets[constants7[4]]] = decrypt2(strings4[constants7[90]], strings4[constants7[91]]);
		texts[offsets[constants7[5]]] = decrypt2(strings4[constants7[92]], strings4[constants7[13]]);
	}
	/**
	 * Integer table used by decrypt2 and initTexts for part indices, cipher mode, key length,
	 * shifts, the mask and the XOR constant.
	 */
	private static int[] offsets;
	static {
		initOffsets();
	}
	/**
	 * Builds offsets from constants7 values and the lengths of strings4 entries. Each strings4
	 * entry read here must be non-null, because a null entry throws here and the class then fails
	 * to load.
	 */
	private static void initOffsets() {
		// The size comes from constants7[12], and only indices up to constants7[9] are written
		// below.
		offsets = new int[constants7[12]];
		offsets[constants7[1]] = (constants7[93] ^ constants7[38]
			^ (constants7[30] ^ constants7[8]) << (strings4[constants7[94]].length()
					<< strings4[constants7[95]].length()))
			<< (strings4[constants7[96]].length() << strings4[constants7[97]].length())
			& ((constants7[98] ^ constants7[99] ^ (constants7[57] ^ constants7[73])
					<< strings4[constants7[100]].length()) << (strings4[constants7[101]].length()
						<< strings4[constants7[102]].length()) ^ -strings4[constants7[103]].length());
		// Read by decrypt2 as the index of the Base64 part and as the one subtracted when
		// mirroring an index in case 0.
		offsets[constants7[0]] = strings4[constants7[104]].length();
		offsets[constants7[2]] = strings4[constants7[105]].length()
			<< strings4[constants7[106]].length();
		offsets[constants7[3]] = strings4[constants7[107]].length();
		offsets[constants7[4]] = strings4[constants7[108]].length()
			<< (strings4[constants7[99]].length() << strings4[constants7[109]].length());
		offsets[constants7[5]] = constants7[98] ^ constants7[12] ^ (constants7[10]
				^ constants7[110]) << strings4[constants7[111]].length();
		offsets[constants7[6]] = strings4[constants7[19]].length()
			<< strings4[constants7[112]].length();
		offsets[constants7[7]] = strings4[constants7[113]].length()
			<< strings4[constants7[114]].length();
		offsets[constants7[8]] = constants7[115] + constants7[116] - constants7[117]
			+ constants7[118];
		// A negated length is negative, so this slot cannot be a positive number. decrypt2's case
		// 5 XORs every byte with it.
		offsets[constants7[9]] = -strings4[constants7[119]].length();
	}
	/**
	 * Strings that actionPerformed reads by index through offsets. They are filled once during
	 * class loading and never changed afterwards.
	 */
	private static String[] texts;
	static {
		// Last static block: texts can only be built after constants7, strings4 and offsets are
		// ready.
		initTexts();
	}

	// Decodes a string whose first field selects the scheme and whose second field is Base64 data,
	// keyed by a digest of the key string; returns null on any failure.
	private static String decrypt(String encoded, String key) {
		// Every failure inside the try, such as a missing part, bad number, bad Base64, unknown
		// algorithm, wrong key length or bad padding, ends in the catch and gives null.
		try {
			// Input without the separator is returned unchanged, so plain values can sit in the
			// same tables as encoded ones.
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			// The split yields the parts: the part at constants7[1] is the decimal mode and the
			// part at constants7[0] is the Base64 data.
			String[] parts = encoded.split("");
			// A mode that is not a number throws NumberFormatException, which the catch turns into
			// null.
			int mode = Integer.parseInt(parts[constants7[1]]);
			byte[] data = Base64.getDecoder().decode(parts[constants7[0]]);
			// The digest of the key is the only key material. Every mode below derives from it,
			// and its length sets the cycle of the XOR modes.
			MessageDigest inst = MessageDigest.getInstance("");
			// The key is encoded to bytes with a named charset before hashing, so the same key
			// string gives the same digest on any platform.
			byte[] hash = inst.digest(key.getBytes(""));
			byte[] result;
			// Modes 0 to 5 each pick a scheme, and any other value falls to the default
			// multi-round XOR.
			switch (mode) {
				// Mode 0 XORs each byte with the digest, repeating the digest as needed, and then
				// reverses the byte order.
				case 0: {
					byte[] first = new byte[data.length];
					int i = constants7[1];
					while (lessThan(i, data.length)) {
						// i % hash.length repeats the digest: with a 16-byte digest, byte 17 uses
						// hash[1].
						first[i] = (byte) (data[i] ^ hash[i % hash.length]);
						i++;
						"".length();
						if (null != null) {
							return null;
						}
					}
					// Second pass: it builds the result as the mirror image of first.
					result = new byte[first.length];
					int j = constants7[1];
					while (lessThan(j, first.length)) {
						// Index j takes byte length - 1 - j; for a 4-byte array, j = 0 reads index
						// 3 and j = 3 reads index 0.
						result[j] = first[first.length - constants7[0] - j];
						j++;
						"".length();
						if ("   ".length() < "   ".length()) {
							return null;
						}
					}
					"".length();
					if ((((0x34 ^ 0x6d) << " ".length() ^ 101 + 179 - 116 + 27) << " ".length()
							& ((0x96 ^ 0x85 ^ (0xbc ^ 0xb3) << " ".length()) << " ".length() ^ -" ".length()))
							>= "   ".length()) {
						return null;
					}
					break;
				}
				// Mode 1 uses DES with a key made of only the leading constants7[8] bytes (8) of
				// the digest.
				case 1: {
					// The digest must have at least 8 bytes, or arraycopy throws and the method
					// returns null.
					byte[] real = new byte[constants7[8]];
					System.arraycopy(hash, constants7[1], real, constants7[1], constants7[8]);
					Cipher cipher = Cipher.getInstance("");
					// The mode value 2 is DECRYPT_MODE, so doFinal turns the ciphertext back into
					// plaintext bytes.
					cipher.init(constants7[2], new SecretKeySpec(real, "DES"));
					// doFinal processes the whole buffer in one call; bad padding or a wrong
					// length throws and ends in the catch.
					result = cipher.doFinal(data);
					"".length();
					if (-(0x14 ^ 0x10) > 0) {
						return null;
					}
					break;
				}
				// Mode 2 uses the whole digest as the key, with an algorithm named by a string
				// literal.
				case 2: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constants7[2], new SecretKeySpec(hash, ""));
					result = cipher.doFinal(data);
					"".length();
					if ((0x74 ^ 0x71) == 0) {
						return null;
					}
					break;
				}
				// Mode 3 uses AES keyed with the whole digest, so the digest length must be a
				// valid AES key size or init throws.
				case 3: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constants7[2], new SecretKeySpec(hash, "AES"));
					result = cipher.doFinal(data);
					"".length();
					if (" ".length() << " ".length() == 0) {
						return null;
					}
					break;
				}
				// Mode 4 needs no key bytes: each byte is moved by shifting without using the
				// digest, although the digest is still computed above.
				case 4: {
					result = new byte[data.length];
					int i = constants7[1];
					while (lessThan(i, data.length)) {
						// Masking with constants7[121] clears the sign bits Java adds when it
						// widens a byte to int, before any shift.
						int temp = data[i] & constants7[121];
						// OR-ing a right shift by constants7[3] with a left shift by constants7[5]
						// and masking again rotates the bits inside the mask when the two shift
						// amounts add up to its width.
						result[i] = (byte) ((temp >>> constants7[3] | temp << constants7[5]) & constants7[121]);
						i++;
						"".length();
						if (" ".length() < -" ".length()) {
							return null;
						}
					}
					"".length();
					if ("   ".length() <= -" ".length()) {
						return null;
					}
					break;
				}
				// Mode 5 inverts every bit with the all-ones constant and XORs the byte with the
				// digest, which repeats as in mode 0.
				case 5: {
					result = new byte[data.length];
					int i = constants7[1];
					while (lessThan(i, data.length)) {
						// For one byte, the result is ~data[i] ^ hash[i % hash.length].
						result[i] = (byte) (data[i] ^ constants7[44] ^ hash[i % hash.length]);
						i++;
						"".length();
						if (" ".length() << (" ".length() << " ".length()) == 0) {
							return null;
						}
					}
					"".length();
					if (((0x29 ^ 0x2e) << (" ".length() << " ".length()) ^ (0x4a ^ 0x53)) <= 0) {
						return null;
					}
					break;
				}
				// The default mode copies the data and XORs it in several passes. The round count
				// goes down from constants7[2] (2) to 0, which makes three passes.
				default: {
					result = (byte[]) data.clone();
					// With the start value 2, byte 0 is XORed with hash[2], then hash[1], then
					// hash[0].
					int round = constants7[2];
					while (nonNegative(round)) {
						int i = constants7[1];
						while (lessThan(i, result.length)) {
							// Each pass shifts the digest index by the round number, so every byte
							// is combined with a different window of digest bytes.
							result[i] ^= hash[(i + round) % hash.length];
							i++;
							"".length();
							if (((0x93 ^ 0x94) & ~(0x71 ^ 0x76)) == " ".length() << " ".length()) {
								return null;
							}
						}
						round--;
						"".length();
						if (("   ".length() << (0x25 ^ 0x20) & ~("   ".length() << (0x71 ^ 0x74))) != 0) {
							return null;
						}
					}
					break;
				}
			}
			// The bytes are decoded with a named charset; an unsupported name throws, and the
			// catch returns null.
			return new String(result, "");
		}
		catch (Exception exc) {
			// Every error gives null rather than an exception, so callers such as initStrings must
			// cope with null entries.
			return null;
		}
	}

	// Same scheme as decrypt, with its parameters taken from the decoded string and offset tables.
	private static String decrypt2(String encoded, String key) {
		// As in decrypt, any exception inside the try, from a missing table entry to a cipher
		// error, gives null.
		try {
			// zeroFlag inverts the contains test, so input that lacks the strings4 separator is
			// returned unchanged.
			if (isNonZero(zeroFlag(encoded.contains(strings4[constants7[1]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			// The separator, digest name and charset are read from strings4, so decrypt2 works
			// only after initStrings has filled those slots.
			String[] parts = encoded.split(strings4[constants7[0]]);
			// The mode part and data part are found through offsets, so initOffsets must have run
			// first.
			int mode = Integer.parseInt(parts[offsets[constants7[1]]]);
			byte[] data = Base64.getDecoder().decode(parts[offsets[constants7[0]]]);
			// The digest algorithm name is a strings4 entry; a null or unknown name throws and
			// gives null.
			MessageDigest inst = MessageDigest.getInstance(strings4[constants7[2]]);
			// The key is hashed after encoding it with the charset named in strings4, which ties
			// the result to that table as well.
			byte[] hash = inst.digest(key.getBytes(strings4[constants7[3]]));
			byte[] result;
			switch (mode) {
				case 0: {
					byte[] first = new byte[data.length];
					// Each loop start, mirror offset, key length, cipher mode, shift and mask in
					// decrypt2 is read from offsets instead of constants7.
					int i = offsets[constants7[1]];
					while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
						first[i] = (byte) (data[i] ^ hash[i % hash.length]);
						i++;
						strings4[constants7[4]].length();
						"".length();
						if (equal(strings4[constants7[5]].length()
								<< (strings4[constants7[6]].length() << strings4[constants7[7]].length()),
								strings4[constants7[8]].length())) {
							return null;
						}
					}
					result = new byte[first.length];
					int j = offsets[constants7[1]];
					while (isNonZero(lessThanFlag(j, first.length) ? 1 : 0)) {
						// Mirrors the index as in decrypt, with the subtracted offset read from
						// offsets[constants7[0]].
						result[j] = first[first.length - offsets[constants7[0]] - j];
						j++;
						strings4[constants7[9]].length();
						"".length();
						if (greaterOrEqual(((constants7[10] ^ constants7[11]) << strings4[constants7[12]].length()
								^ (constants7[7] ^ constants7[13])) << strings4[constants7[14]].length() & ((constants7[15]
								+ constants7[16] - constants7[17] + constants7[18]
								^ (constants7[19] ^ constants7[20]) << strings4[constants7[21]].length())
								<< strings4[constants7[22]].length() ^ -strings4[constants7[23]].length()),
								strings4[constants7[24]].length())) {
							return null;
						}
					}
					strings4[constants7[25]].length();
					"".length();
					if (lessThan(strings4[constants7[26]].length() << strings4[constants7[27]].length(),
							strings4[constants7[28]].length() << strings4[constants7[29]].length())) {
						return null;
					}
					break;
				}
				case 1: {
					// The DES key length comes from offsets[constants7[7]], and the digest must be
					// at least that long for the copy.
					byte[] first = new byte[offsets[constants7[7]]];
					System.arraycopy(hash, offsets[constants7[1]], first, offsets[constants7[1]],
							offsets[constants7[7]]);
					Cipher cipher = Cipher.getInstance(strings4[constants7[30]]);
					// The cipher mode is offsets[constants7[2]] and the key algorithm is a
					// strings4 name, so both tables affect whether init succeeds.
					cipher.init(offsets[constants7[2]], new SecretKeySpec(first, strings4[constants7[31]]));
					result = cipher.doFinal(data);
					strings4[constants7[32]].length();
					"".length();
					if (lessOrEqual(strings4[constants7[33]].length()
							<< (strings4[constants7[34]].length() << strings4[constants7[35]].length()),
							strings4[constants7[36]].length())) {
						return null;
					}
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance(strings4[constants7[37]]);
					cipher.init(offsets[constants7[2]], new SecretKeySpec(hash, strings4[constants7[38]]));
					result = cipher.doFinal(data);
					strings4[constants7[39]].length();
					"".length();
					if (isNonZero((constants7[40] ^ constants7[41]) & (constants7[42] ^ constants7[43] ^ constants7[44]))) {
						return null;
					}
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance(strings4[constants7[45]]);
					cipher.init(offsets[constants7[2]], new SecretKeySpec(hash, strings4[constants7[46]]));
					result = cipher.doFinal(data);
					strings4[constants7[47]].length();
					"".length();
					if (lessOrEqual(strings4[constants7[48]].length(), -strings4[constants7[49]].length())) {
						return null;
					}
					break;
				}
				case 4: {
					result = new byte[data.length];
					int i = offsets[constants7[1]];
					while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
						// The mask, the two shift amounts and the order of operations match
						// decrypt's mode 4, so the rotation holds under the same condition.
						int temp = data[i] & offsets[constants7[8]];
						result[i] = (byte) ((temp >>> offsets[constants7[3]] | temp << offsets[constants7[5]])
								& offsets[constants7[8]]);
						i++;
						strings4[constants7[50]].length();
						"".length();
						if (nonPositive(strings4[constants7[51]].length())) {
							return null;
						}
					}
					strings4[constants7[52]].length();
					"".length();
					if (equal(((constants7[53] ^ constants7[15]) << strings4[constants7[54]].length()
							^ (constants7[46] ^ constants7[55]))
							<< (strings4[constants7[56]].length() << strings4[constants7[57]].length())
							& (((constants7[58] ^ constants7[59]) << strings4[constants7[60]].length()
							^ (constants7[61] ^ constants7[4]))
							<< (strings4[constants7[62]].length() << strings4[constants7[63]].length())
							^ -strings4[constants7[64]].length()),
							strings4[constants7[43]].length()
							<< (strings4[constants7[65]].length() << strings4[constants7[66]].length()))) {
						return null;
					}
					break;
				}
				case 5: {
					result = new byte[data.length];
					int i = offsets[constants7[1]];
					while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
						// The XOR value offsets[constants7[9]] is a negated length, so it is
						// negative and sets the high bits before the cast to byte.
						result[i] = (byte) (data[i] ^ offsets[constants7[9]] ^ hash[i % hash.length]);
						i++;
						strings4[constants7[67]].length();
						"".length();
						if (isNegative((constants7[40] ^ constants7[68]) & (constants7[69] ^ constants7[70] ^ constants7[44]))) {
							return null;
						}
					}
					strings4[constants7[71]].length();
					"".length();
					if (equal(strings4[constants7[72]].length(),
							strings4[constants7[73]].length()
							<< (strings4[constants7[41]].length() << strings4[constants7[74]].length()))) {
						return null;
					}
					break;
				}
				default: {
					result = (byte[]) data.clone();
					// The number of rounds comes from offsets[constants7[2]]; the loop runs from
					// that value down to zero, both ends included.
					int round = offsets[constants7[2]];
					while (isNonZero(nonNegativeFlag(round) ? 1 : 0)) {
						int i = offsets[constants7[1]];
						while (isNonZero(lessThanFlag(i, result.length) ? 1 : 0)) {
							// Uses the same rotating digest index as decrypt's default case, (i +
							// round) % hash.length.
							result[i] ^= hash[(i + round) % hash.length];
							i++;
							strings4[constants7[75]].length();
							"".length();
							if (greaterThan(strings4[constants7[76]].length() << strings4[constants7[77]].length(),
									strings4[constants7[78]].length() << strings4[constants7[79]].length())) {
								return null;
							}
						}
						round--;
						strings4[constants7[20]].length();
						"".length();
						if (isZero(strings4[constants7[80]].length() << strings4[constants7[81]].length())) {
							return null;
						}
					}
					break;
				}
			}
			// Decodes the bytes with the charset named in strings4; on failure the catch returns
			// null.
			return new String(result, strings4[constants7[82]]);
		}
		catch (Exception exc) {
			// A null result goes straight into texts, and actionPerformed reads it from there.
			return null;
		}
	}

}
