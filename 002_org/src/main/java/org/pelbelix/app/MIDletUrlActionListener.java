/*
 * Handles the action that opens a MIDlet URL. It creates the URL panel on the Main instance if
 * there is none, shows it in a dialog, and if the dialog returns true it opens the panel's text
 * through Common and refreshes the app's refreshable view when one is set. Static setup runs in a
 * fixed order: an int table, a string table built by parseImport, a second int table derived from
 * both, then one string decoded by decodeEntry for the dialog. Each step indexes arrays built by
 * the earlier ones, so the order of the static calls must be kept. Small comparison helpers wrap
 * each condition in a boolean method.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.ui.swing.MIDletUrlPanel;
import org.pelbelix.app.ui.swing.SwingDialogWindow;

class MIDletUrlActionListener implements ActionListener {
	/**
	 * Main passed to the constructor; actionPerformed reads and writes its midletUrlPanel and
	 * reads its refreshableView.
	 */
	final Main app;
	/**
	 * Int table filled by workflowStart. Every array index in this class goes through it, so it
	 * must be filled before any other static step runs.
	 */
	private static int[] bizarreRepository;
	/**
	 * Decoded strings; workflowMid sizes this array from accessControl and fills one slot, which
	 * actionPerformed then passes to the dialog.
	 */
	private static String[] fetchedEntries;
	/**
	 * Second int table, sized from bizarreRepository[8] and filled by workflowEnd. It supplies
	 * decodeEntry's fragment positions, key length, cipher mode, mask, shift amounts and XOR
	 * constant.
	 */
	private static int[] accessControl;
	/**
	 * String table filled by workflowMap through parseImport. A slot holds null if parseImport
	 * threw, and any slot that workflowMap never assigns also stays null.
	 */
	private static String[] identifiers;

	static {
		// Order matters: workflowMap indexes through bizarreRepository, workflowEnd reads both
		// tables, and workflowMid needs accessControl to size fetchedEntries before decodeEntry
		// reads all three arrays.
		workflowStart();
		workflowMap();
		workflowEnd();
		workflowMid();
	}

	// Index and size constants used throughout this class.
	private static void workflowStart() {
		// Every slot is computed once from literal expressions at class load, so the table stays
		// fixed for the rest of the run.
		bizarreRepository = new int[79];
		bizarreRepository[0] = " ".length();
		bizarreRepository[1] = (0x95 ^ 0x8e) << " ".length() & ~((0x46 ^ 0x5d) << " ".length());
		bizarreRepository[2] = " ".length() << " ".length();
		bizarreRepository[3] = "   ".length();
		bizarreRepository[4] = " ".length() << (" ".length() << " ".length());
		bizarreRepository[5] = (0xcd ^ 0xae) << " ".length() ^ 81 + 56 - -8 + 50;
		bizarreRepository[6] = "   ".length() << " ".length();
		bizarreRepository[7] = 0x29 ^ 0x32 ^ (0x39 ^ 0x3e) << (" ".length() << " ".length());
		bizarreRepository[8] = " ".length() << "   ".length();
		bizarreRepository[9] = 0x72 ^ 0x7b;
		bizarreRepository[10] = ((0xb1 ^ 0xa0) << " ".length() ^ (0x9a ^ 0xbd)) << " ".length();
		bizarreRepository[11] = (0x4d ^ 0x72) << " ".length() ^ (0xf8 ^ 0x8d);
		bizarreRepository[12] = "   ".length() << (" ".length() << " ".length());
		bizarreRepository[13] = (0x76 ^ 0x2f) << " ".length() ^ 122 + 121 - 168 + 116;
		bizarreRepository[14] = ((0xbe ^ 0xbb) << (" ".length() << (" ".length() << " ".length())) ^ (0x30 ^ 0x67))
				<< " ".length();
		bizarreRepository[15] = (0x21 ^ 0x34) << "   ".length() ^ 144 + 149 - 290 + 164;
		bizarreRepository[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		bizarreRepository[17] = (0x7d ^ 0x6c) << " ".length() ^ (0x10 ^ 0x23);
		bizarreRepository[18] = (0x63 ^ 0x6a) << " ".length();
		bizarreRepository[19] = 0x56 ^ 0x45;
		bizarreRepository[20] = (0xa ^ 0xf) << (" ".length() << " ".length());
		bizarreRepository[21] = 0x2d ^ 0x28 ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
		bizarreRepository[22] = (0x8e ^ 0x85) << " ".length();
		bizarreRepository[23] = 0xd1 ^ 0xc6 ^ (0x69 ^ 0x78) << " ".length() & ~((0x8e ^ 0x9f) << " ".length());
		bizarreRepository[24] = "   ".length() << "   ".length();
		bizarreRepository[25] = 0x6c ^ 0x75;
		bizarreRepository[26] = (0x6c ^ 0x61) << " ".length();
		bizarreRepository[27] = (0x15 ^ 0x48) << " ".length() ^ 32 + 56 - 84 + 157;
		bizarreRepository[28] = (0x3a ^ 0x3d) << (" ".length() << " ".length());
		bizarreRepository[29] = 0x29 ^ 0x34;
		bizarreRepository[30] = (169 + 49 - 66 + 23 ^ (0xb ^ 0xe) << (0x26 ^ 0x23)) << " ".length();
		bizarreRepository[31] = 0x9d ^ 0x84 ^ "   ".length() << " ".length();
		bizarreRepository[32] = " ".length() << (0x62 ^ 0x67);
		bizarreRepository[33] = 0x68 ^ 0x49;
		bizarreRepository[34] = (0x7e ^ 0x6f) << " ".length();
		bizarreRepository[35] = 0x3f ^ 0x1c;
		bizarreRepository[36] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		bizarreRepository[37] = 0xec ^ 0x83 ^ (0x2b ^ 0x20) << "   ".length();
		bizarreRepository[38] = (0x98 ^ 0x97) << (" ".length() << " ".length());
		bizarreRepository[39] = ((0x32 ^ 0x39) << " ".length() ^ (0x4c ^ 0x53)) << (" ".length() << " ".length());
		bizarreRepository[40] = (0x58 ^ 0x4f) << " ".length();
		bizarreRepository[41] = ((0x7c ^ 0x2b) << " ".length() ^ 17 + 58 - -40 + 34) << " ".length();
		bizarreRepository[42] = 0x1a ^ 0x79;
		bizarreRepository[43] = 0x8a ^ 0xbf ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
		bizarreRepository[44] = (0x4f ^ 0x5c) << " ".length();
		bizarreRepository[45] = 0x64 ^ 0x43;
		bizarreRepository[46] = (0xaa ^ 0xaf) << "   ".length();
		bizarreRepository[47] = 0xea ^ 0x93 ^ (0xaa ^ 0xaf) << (" ".length() << (" ".length() << " ".length()));
		bizarreRepository[48] = (0xb7 ^ 0xa2) << " ".length();
		bizarreRepository[49] = 0xab ^ 0x80;
		bizarreRepository[50] = (0x47 ^ 0x4c) << (" ".length() << " ".length());
		bizarreRepository[51] = 118 + 138 - 149 + 80 ^ (0xd1 ^ 0x9a) << " ".length();
		bizarreRepository[52] = 0x81 ^ 0xae;
		bizarreRepository[53] = ((0x3f ^ 0x1a) << " ".length()) + ((0x36 ^ 0x17) << " ".length())
				- ((0x4a ^ 0x41) << " ".length()) + (0x8f ^ 0x96);
		bizarreRepository[54] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x38 ^ 0x6d))
				<< " ".length();
		bizarreRepository[55] = 0x7d ^ 0x4c;
		bizarreRepository[56] = ((0x6a ^ 0x77) << " ".length() ^ (0x18 ^ 0x3b)) << " ".length();
		bizarreRepository[57] = 0x46 ^ 0x75;
		bizarreRepository[58] = (0x77 ^ 0x7a) << (" ".length() << " ".length());
		bizarreRepository[59] = 42 + 47 - 3 + 57 ^ (0xca ^ 0x97) << " ".length();
		bizarreRepository[60] = (63 + 148 - 52 + 12 ^ (0x7a ^ 0x71) << (" ".length() << (" ".length() << " ".length())))
				<< " ".length();
		bizarreRepository[61] = (7 ^ 0x24) << " ".length() ^ (0x7a ^ 0x61);
		bizarreRepository[62] = " ".length() << ("   ".length() << " ".length());
		bizarreRepository[63] = 80 + 42 - 13 + 18 << " ".length() ^ 99 + 77 - 101 + 92;
		bizarreRepository[64] = (0x32 ^ 0x23) << (" ".length() << " ".length());
		bizarreRepository[65] = -" ".length();
		bizarreRepository[66] = ((8 ^ 5) << " ".length() ^ (0x5b ^ 0x46)) << "   ".length();
		bizarreRepository[67] = 0x7f ^ 0x46;
		bizarreRepository[68] = ((0xbf ^ 0x9a) << " ".length() ^ (0xd7 ^ 0x80)) << " ".length();
		bizarreRepository[69] = 44 + 3 - -107 + 13 ^ (0xf ^ 0x28) << (" ".length() << " ".length());
		bizarreRepository[70] = ((0x4f ^ 0x66) << (" ".length() << " ".length()) ^ 30 + 102 - 89 + 116)
				<< (" ".length() << " ".length());
		bizarreRepository[71] = (0x2e ^ 0x63) << " ".length();
		bizarreRepository[72] = (87 + 114 - 69 + 17 ^ (0xd0 ^ 0xc5) << "   ".length()) << " ".length();
		bizarreRepository[73] = 82 + 28 - 44 + 121;
		bizarreRepository[74] = (0x31 ^ 0x6e) << " ".length();
		bizarreRepository[75] = 0x7e ^ 0x43;
		bizarreRepository[76] = ((0x52 ^ 0x7b) << " ".length() ^ (0x8b ^ 0xc6)) << " ".length();
		bizarreRepository[77] = 0xa1 ^ 0x9e;
		bizarreRepository[78] = ((0x68 ^ 0x63) << (" ".length() << (" ".length() << " ".length())))
				+ (195 + 154 - 154 + 36) - ((0xe8 ^ 0x8f) << " ".length()) + ((0xa7 ^ 0xbc) << " ".length());
	}

	/**
	 * True only when the first argument is strictly less than the second. For example, (2, 5)
	 * gives true and (5, 5) gives false, so a loop from 0 with this test stops after index length
	 * − 1.
	 */
	private static boolean sequancingSync(int rollNumber, int tripNumber) {
		if (rollNumber < tripNumber) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Nonzero test. Callers turn a boolean into 1 or 0 with a ternary and pass it here, so true
	 * becomes 1 and comes back as true.
	 */
	private static boolean scheduleRegister(int rollNumber) {
		if (rollNumber != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Strictly positive test: 3 gives true, while 0 and −2 give false.
	 */
	private static boolean chainlinkData(int rollNumber) {
		if (rollNumber > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Non-negative test: 0 gives true and −1 gives false. Through mapAndApply it bounds the
	 * countdown in decodeEntry's default branch, so the pass with n = 0 still runs.
	 */
	private static boolean destinationQueue(int rollNumber) {
		if (rollNumber >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only for 0; isFalseFlag relies on this.
	 */
	private static boolean isZero(int rollNumber) {
		if (rollNumber == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inclusive lower bound: (5, 5) and (6, 5) give true, (4, 5) gives false.
	 */
	private static boolean isAtLeast(int rollNumber, int tripNumber) {
		if (rollNumber >= tripNumber) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inclusive upper bound: (5, 5) gives true, (6, 5) gives false.
	 */
	private static boolean isAtMost(int rollNumber, int tripNumber) {
		if (rollNumber <= tripNumber) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inequality test, the negation of retainVar.
	 */
	private static boolean differs(int rollNumber, int tripNumber) {
		if (rollNumber != tripNumber) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reference null test; isMissing delegates here.
	 */
	private static boolean isNull(Object value) {
		if (value == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reference non-null test; isPresent delegates here.
	 */
	private static boolean isNotNull(Object value) {
		if (value != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only stores the Main reference. The language runs the static initializer before the first
	 * instance is created, so the tables are already built by the time this runs.
	 */
	MIDletUrlActionListener(Main midlet) {
		this.app = midlet;
	}

	/**
	 * Equality test: (4, 4) gives true and (4, 5) gives false.
	 */
	private static boolean retainVar(int rollNumber, int tripNumber) {
		if (rollNumber == tripNumber) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The panel is created only when none exists, so the same panel and its text are kept
		// across later actions.
		if (scheduleRegister(isMissing(app.midletUrlPanel) ? 1 : 0)) {
			app.midletUrlPanel = new MIDletUrlPanel();
			identifiers[bizarreRepository[76]].length();
		}

		// show returns a boolean. It receives the app, the string decoded into fetchedEntries, the
		// panel, and a flag that is true when accessControl[bizarreRepository[0]] is nonzero. The
		// URL is opened only when show returns true.
		if (scheduleRegister(isNonZeroFlag(SwingDialogWindow.show(app,
				fetchedEntries[accessControl[bizarreRepository[1]]], app.midletUrlPanel,
				accessControl[bizarreRepository[0]] != 0) ? 1 : 0) ? 1 : 0)) {
			// The panel text is read after the dialog closes, so the value typed in the dialog is
			// the one opened.
			Common.openMIDletUrlSafe(app.midletUrlPanel.getText());
			// The view is refreshed only when one is set, so an app without a refreshable view
			// skips this step and no NullPointerException is thrown.
			if (scheduleRegister(isPresent(app.refreshableView) ? 1 : 0)) {
				app.refreshableView.refresh();
			}
		}
	}

	/**
	 * Sizes identifiers from bizarreRepository[77] and fills slots in the order below. It must run
	 * after workflowStart because every index comes from bizarreRepository.
	 */
	private static void workflowMap() {
		identifiers = new String[bizarreRepository[77]];
		identifiers[bizarreRepository[1]] = parseImport("", "");
		identifiers[bizarreRepository[0]] = parseImport("", "");
		identifiers[bizarreRepository[2]] = parseImport("", "");
		identifiers[bizarreRepository[3]] = parseImport("", "");
		identifiers[bizarreRepository[4]] = parseImport("", "");
		identifiers[bizarreRepository[5]] = parseImport("", "");
		identifiers[bizarreRepository[6]] = parseImport("", "");
		identifiers[bizarreRepository[7]] = parseImport("", "");
		identifiers[bizarreRepository[8]] = parseImport("", "");
		identifiers[bizarreRepository[9]] = parseImport("", "");
		identifiers[bizarreRepository[10]] = parseImport("", "");
		identifiers[bizarreRepository[11]] = parseImport("", "");
		identifiers[bizarreRepository[12]] = parseImport("", "");
		identifiers[bizarreRepository[13]] = parseImport("", "");
		identifiers[bizarreRepository[14]] = parseImport("", "");
		identifiers[bizarreRepository[15]] = parseImport("", "");
		identifiers[bizarreRepository[16]] = parseImport("", "");
		identifiers[bizarreRepository[17]] = parseImport("", "");
		identifiers[bizarreRepository[18]] = parseImport("", "");
		identifiers[bizarreRepository[19]] = parseImport("", "");
		identifiers[bizarreRepository[20]] = parseImport("", "");
		identifiers[bizarreRepository[21]] = parseImport("", "");
		identifiers[bizarreRepository[22]] = parseImport("", "");
		identifiers[bizarreRepository[23]] = parseImport("", "");
		identifiers[bizarreRepository[24]] = parseImport("", "");
		identifiers[bizarreRepository[25]] = parseImport("", "");
		identifiers[bizarreRepository[26]] = parseImport("", "");
		identifiers[bizarreRepository[27]] = parseImport("", "");
		identifiers[bizarreRepository[28]] = parseImport("", "");
		identifiers[bizarreRepository[29]] = parseImport("", "");
		identifiers[bizarreRepository[30]] = parseImport("", "");
		identifiers[bizarreRepository[31]] = parseImport("", "");
		identifiers[bizarreRepository[32]] = parseImport("", "");
		identifiers[bizarreRepository[33]] = parseImport("", "");
		identifiers[bizarreRepository[34]] = parseImport("", "");
		identifiers[bizarreRepository[35]] = parseImport("", "");
		identifiers[bizarreRepository[39]] = parseImport("", "");
		identifiers[bizarreRepository[43]] = parseImport("", "");
		identifiers[bizarreRepository[44]] = parseImport("", "");
		identifiers[bizarreRepository[45]] = parseImport("", "");
		identifiers[bizarreRepository[46]] = parseImport("", "");
		identifiers[bizarreRepository[47]] = parseImport("", "");
		identifiers[bizarreRepository[48]] = parseImport("", "");
		identifiers[bizarreRepository[49]] = parseImport("", "");
		identifiers[bizarreRepository[50]] = parseImport("", "");
		identifiers[bizarreRepository[51]] = parseImport("", "");
		identifiers[bizarreRepository[40]] = parseImport("", "");
		identifiers[bizarreRepository[52]] = parseImport("", "");
		identifiers[bizarreRepository[36]] = parseImport("", "");
		identifiers[bizarreRepository[55]] = parseImport("", "");
		identifiers[bizarreRepository[56]] = parseImport("", "");
		identifiers[bizarreRepository[57]] = parseImport("", "");
		identifiers[bizarreRepository[58]] = parseImport("", "");
		identifiers[bizarreRepository[59]] = parseImport("", "");
		identifiers[bizarreRepository[60]] = parseImport("", "");
		identifiers[bizarreRepository[37]] = parseImport("", "");
		identifiers[bizarreRepository[66]] = parseImport("", "");
		identifiers[bizarreRepository[67]] = parseImport("", "");
		identifiers[bizarreRepository[68]] = parseImport("", "");
		identifiers[bizarreRepository[69]] = parseImport("", "");
		identifiers[bizarreRepository[38]] = parseImport("", "");
		identifiers[bizarreRepository[75]] = parseImport("", "");
		identifiers[bizarreRepository[76]] = parseImport("", "");
	}

	/**
	 * Splits the input into a mode number and a Base64 payload and hashes the key with
	 * MessageDigest. It transforms the payload with the branch picked by the mode and turns the
	 * bytes into a String. Any exception, such as a bad number, bad Base64, a missing fragment, an
	 * unknown algorithm or a cipher failure, makes it return null.
	 */
	private static String parseImport(String fetchData, String uploadTo) {
		try {
			// When the contains check fails, the input is returned unchanged and no decoding is
			// tried.
			if (isZero(fetchData.contains("") ? 1 : 0)) {
				return fetchData;
			}

			String[] fragment = fetchData.split("");
			// Integer.parseInt throws on non-numeric text, which the catch turns into null.
			int algorithmMode = Integer.parseInt(fragment[bizarreRepository[1]]);
			byte[] increment = Base64.getDecoder().decode(fragment[bizarreRepository[0]]);
			// The digest of the key is the key material for every branch. Indexing it modulo its
			// length lets the XOR branches work with any digest size.
			byte[] passphrase = MessageDigest.getInstance("").digest(uploadTo.getBytes(""));
			byte[] data;

			switch (algorithmMode) {
			case 0: {
				// First pass: each payload byte is XORed with the digest byte at n modulo the
				// digest length. With a 16-byte digest, byte 17 uses digest byte 1.
				byte[] encoded = new byte[increment.length];
				for (int n = bizarreRepository[1]; sequancingSync(n, increment.length); n++) {
					encoded[n] = (byte) (increment[n] ^ passphrase[n % passphrase.length]);
				}
				// Second pass: bytes are copied from encoded in reverse order, indexing from the
				// far end, so the result has the same length.
				data = new byte[encoded.length];
				for (int n = bizarreRepository[1]; sequancingSync(n, encoded.length); n++) {
					data[n] = encoded[encoded.length - bizarreRepository[0] - n];
				}
			}
				break;
			case 1: {
				// Takes a fixed-length prefix of the digest, bizarreRepository[8] bytes long, as
				// the DES key. If the digest is shorter than that, arraycopy throws and the method
				// returns null.
				byte[] trimmedPasspharase = new byte[bizarreRepository[8]];
				System.arraycopy(passphrase, bizarreRepository[1], trimmedPasspharase, bizarreRepository[1],
						bizarreRepository[8]);
				Cipher cipher2 = Cipher.getInstance("");
				// The cipher mode passed to init comes from the int table.
				cipher2.init(bizarreRepository[2], new SecretKeySpec(trimmedPasspharase, "DES"));
				data = cipher2.doFinal(increment);
			}
				break;
			case 2: {
				Cipher cipher4 = Cipher.getInstance("");
				// Uses the whole digest as the key; init throws if the key length does not suit
				// the algorithm.
				cipher4.init(bizarreRepository[2], new SecretKeySpec(passphrase, ""));
				data = cipher4.doFinal(increment);
			}
				break;
			case 3: {
				Cipher cipher5 = Cipher.getInstance("");
				// AES accepts only 16-, 24- or 32-byte keys, so a digest of any other size makes
				// init throw and the method return null.
				cipher5.init(bizarreRepository[2], new SecretKeySpec(passphrase, "AES"));
				data = cipher5.doFinal(increment);
			}
				break;
			case 4: {
				data = new byte[increment.length];
				for (int n = bizarreRepository[1]; sequancingSync(n, increment.length); n++) {
					// The byte is widened to int, which sign-extends negative bytes, and is then
					// ANDed with the table mask before shifting.
					int high = increment[n] & bizarreRepository[78];
					// A right shift and a left shift of the masked value are ORed together, then
					// masked again so that bits moved past the mask are dropped.
					data[n] = (byte) ((high >>> bizarreRepository[3] | high << bizarreRepository[5])
							& bizarreRepository[78]);
				}
			}
				break;
			case 5: {
				data = new byte[increment.length];
				for (int n = bizarreRepository[1]; sequancingSync(n, increment.length); n++) {
					// Each byte is XORed with a fixed table constant and with the digest byte at n
					// modulo the digest length. The output has the same length as the input.
					data[n] = (byte) (increment[n] ^ bizarreRepository[65] ^ passphrase[n % passphrase.length]);
				}
			}
				break;
			default: {
				// Reached for any mode other than 0 to 5, for example 9 or −1. The clone keeps the
				// decoded payload unchanged while passes run over data.
				data = increment.clone();
				// Counts n down to 0 inclusive. Each pass XORs every byte with the digest at (m +
				// n) modulo its length, so each pass uses the key shifted by one position.
				for (int n = bizarreRepository[2]; destinationQueue(n); n--) {
					for (int m = bizarreRepository[1]; sequancingSync(m, data.length); m++) {
						data[m] ^= passphrase[(m + n) % passphrase.length];
					}
				}
			}
				break;
			}

			// If the charset name is not supported, an exception is thrown and the method returns
			// null.
			return new String(data, "");
		} catch (Exception e) {
			return null;
		}
	}

	// Same decoding as parseImport, with separators, algorithm names and guards taken from the string table.
	private static String decodeEntry(String encodedText, String key) {
		try {
			// Text without the separator taken from the table is returned as is, without decoding.
			if (scheduleRegister(isFalseFlag(encodedText.contains(identifiers[bizarreRepository[1]]) ? 1 : 0) ? 1 : 0)) {
				return encodedText;
			}

			String[] fragment = encodedText.split(identifiers[bizarreRepository[0]]);
			// Fragment positions come from accessControl rather than bizarreRepository, so
			// workflowEnd must have run before this method is called.
			int algorithmMode = Integer.parseInt(fragment[accessControl[bizarreRepository[1]]]);
			byte[] increment = Base64.getDecoder().decode(fragment[accessControl[bizarreRepository[0]]]);
			// The digest algorithm and the charset used to encode the key are both names read from
			// identifiers.
			byte[] passphrase = MessageDigest.getInstance(identifiers[bizarreRepository[2]])
					.digest(key.getBytes(identifiers[bizarreRepository[3]]));
			byte[] data;

			switch (algorithmMode) {
			case 0: {
				byte[] encoded = new byte[increment.length];
				int n = accessControl[bizarreRepository[1]];
				// Same XOR pass as parseImport's mode 0, written as a while loop. After each byte,
				// a test on table string lengths ends the decode with null when it holds.
				while (scheduleRegister(isBelow(n, increment.length) ? 1 : 0)) {
					encoded[n] = (byte) (increment[n] ^ passphrase[n % passphrase.length]);
					n++;
					identifiers[bizarreRepository[4]].length();
					if (destinationBlocker(identifiers[bizarreRepository[5]].length()
							<< (identifiers[bizarreRepository[6]].length() << identifiers[bizarreRepository[7]].length()),
							identifiers[bizarreRepository[8]].length() << (identifiers[bizarreRepository[9]].length()
									<< identifiers[bizarreRepository[10]].length()))) {
						return null;
					}
				}
				data = new byte[encoded.length];
				int m = accessControl[bizarreRepository[1]];
				// Reverses encoded into data, indexing from the far end with the offset in
				// accessControl.
				while (scheduleRegister(isBelow(m, encoded.length) ? 1 : 0)) {
					data[m] = encoded[encoded.length - accessControl[bizarreRepository[0]] - m];
					m++;
					identifiers[bizarreRepository[11]].length();
					if (destinationQueue(-identifiers[bizarreRepository[12]].length())) {
						return null;
					}
				}
				identifiers[bizarreRepository[13]].length();
				if (isAtLeast(identifiers[bizarreRepository[14]].length(), identifiers[bizarreRepository[15]].length()
						<< (identifiers[bizarreRepository[16]].length() << identifiers[bizarreRepository[17]].length()))) {
					return null;
				}
			}
				break;
			case 1: {
				// The key length comes from accessControl[2]; a digest shorter than that makes
				// arraycopy throw, and the method returns null.
				byte[] trimmedPasspharase = new byte[accessControl[bizarreRepository[2]]];
				System.arraycopy(passphrase, accessControl[bizarreRepository[1]], trimmedPasspharase,
						accessControl[bizarreRepository[1]], accessControl[bizarreRepository[2]]);
				Cipher cipher2 = Cipher.getInstance(identifiers[bizarreRepository[18]]);
				// The cipher mode comes from accessControl[3], and the algorithm and key-spec
				// names come from identifiers.
				cipher2.init(accessControl[bizarreRepository[3]],
						new SecretKeySpec(trimmedPasspharase, identifiers[bizarreRepository[19]]));
				data = cipher2.doFinal(increment);
				identifiers[bizarreRepository[20]].length();
				if (sequancingSync(identifiers[bizarreRepository[21]].length()
						<< (identifiers[bizarreRepository[22]].length() << identifiers[bizarreRepository[23]].length()),
						identifiers[bizarreRepository[24]].length())) {
					return null;
				}
			}
				break;
			case 2: {
				Cipher cipher4 = Cipher.getInstance(identifiers[bizarreRepository[25]]);
				// Uses the whole digest as the key, as in parseImport's mode 2.
				cipher4.init(accessControl[bizarreRepository[3]],
						new SecretKeySpec(passphrase, identifiers[bizarreRepository[26]]));
				data = cipher4.doFinal(increment);
				identifiers[bizarreRepository[27]].length();
				if (isZero(identifiers[bizarreRepository[28]].length()
						<< (identifiers[bizarreRepository[29]].length() << identifiers[bizarreRepository[30]].length()))) {
					return null;
				}
			}
				break;
			case 3: {
				Cipher cipher5 = Cipher.getInstance(identifiers[bizarreRepository[31]]);
				cipher5.init(accessControl[bizarreRepository[3]],
						new SecretKeySpec(passphrase, identifiers[bizarreRepository[32]]));
				// After doFinal, a length test on table strings returns null when it holds.
				data = cipher5.doFinal(increment);
				identifiers[bizarreRepository[33]].length();
				if (destinationQueue(-identifiers[bizarreRepository[34]].length())) {
					return null;
				}
			}
				break;
			case 4: {
				data = new byte[increment.length];
				int n = accessControl[bizarreRepository[1]];
				while (scheduleRegister(isBelow(n, increment.length) ? 1 : 0)) {
					// Mask from accessControl[4]; the shift amounts come from accessControl[5] and
					// [6].
					int high = increment[n] & accessControl[bizarreRepository[4]];
					data[n] = (byte) ((high >>> accessControl[bizarreRepository[5]]
							| high << accessControl[bizarreRepository[6]]) & accessControl[bizarreRepository[4]]);
					n++;
					identifiers[bizarreRepository[35]].length();
					if (retainVar((bizarreRepository[36] ^ bizarreRepository[33]
							^ (bizarreRepository[37] ^ bizarreRepository[38]) << identifiers[bizarreRepository[39]].length())
							& (bizarreRepository[3] ^ bizarreRepository[40]
									^ (bizarreRepository[41] ^ bizarreRepository[42]) << identifiers[bizarreRepository[43]].length()
									^ -identifiers[bizarreRepository[44]].length()),
							identifiers[bizarreRepository[45]].length())) {
						return null;
					}
				}
				identifiers[bizarreRepository[46]].length();
				if (differs(-identifiers[bizarreRepository[47]].length(), -identifiers[bizarreRepository[48]].length())) {
					return null;
				}
			}
				break;
			case 5: {
				data = new byte[increment.length];
				int n = accessControl[bizarreRepository[1]];
				while (scheduleRegister(isBelow(n, increment.length) ? 1 : 0)) {
					// XOR constant from accessControl[7], combined with the digest byte at n
					// modulo the digest length.
					data[n] = (byte) (increment[n] ^ accessControl[bizarreRepository[7]]
							^ passphrase[n % passphrase.length]);
					n++;
					identifiers[bizarreRepository[49]].length();
					if (chainlinkData(-identifiers[bizarreRepository[50]].length())) {
						return null;
					}
				}
				identifiers[bizarreRepository[51]].length();
				if (isAtMost(identifiers[bizarreRepository[40]].length(), identifiers[bizarreRepository[52]].length())) {
					return null;
				}
			}
				break;
			default: {
				data = increment.clone();
				// The countdown starts at accessControl[3], and mapAndApply keeps the loop running
				// while n is non-negative, so the pass with n = 0 still runs.
				int n = accessControl[bizarreRepository[3]];
				while (scheduleRegister(mapAndApply(n) ? 1 : 0)) {
					int m = accessControl[bizarreRepository[1]];
					while (scheduleRegister(isBelow(m, data.length) ? 1 : 0)) {
						// Each pass shifts the key offset by n, as in parseImport's default
						// branch.
						data[m] ^= passphrase[(m + n) % passphrase.length];
						m++;
						identifiers[bizarreRepository[36]].length();
						if (destinationQueue(-(bizarreRepository[53] ^ bizarreRepository[54]))) {
							return null;
						}
					}
					n--;
					identifiers[bizarreRepository[55]].length();
					if (isAtMost(identifiers[bizarreRepository[56]].length(), -identifiers[bizarreRepository[57]].length())) {
						return null;
					}
				}
			}
				break;
			}

			// Charset name from the table; if it is not supported, an exception is thrown and the
			// method returns null.
			return new String(data, identifiers[bizarreRepository[58]]);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fills accessControl from bizarreRepository arithmetic and the lengths of identifiers
	 * entries. If any entry it reads is null, length() throws during class initialization and the
	 * class cannot be used.
	 */
	private static void workflowEnd() {
		accessControl = new int[bizarreRepository[8]];
		accessControl[bizarreRepository[1]] = (bizarreRepository[61] ^ bizarreRepository[62])
				& (bizarreRepository[63] ^ bizarreRepository[64] ^ bizarreRepository[65]);
		accessControl[bizarreRepository[0]] = identifiers[bizarreRepository[37]].length();
		accessControl[bizarreRepository[2]] = identifiers[bizarreRepository[66]].length()
				<< identifiers[bizarreRepository[67]].length();
		accessControl[bizarreRepository[3]] = identifiers[bizarreRepository[68]].length()
				<< identifiers[bizarreRepository[69]].length();
		accessControl[bizarreRepository[4]] = bizarreRepository[70] + bizarreRepository[57] - bizarreRepository[71]
				+ bizarreRepository[72];
		accessControl[bizarreRepository[5]] = identifiers[bizarreRepository[38]].length();
		accessControl[bizarreRepository[6]] = bizarreRepository[73] ^ bizarreRepository[74];
		accessControl[bizarreRepository[7]] = -identifiers[bizarreRepository[75]].length();
	}

	/**
	 * Delegates to destinationQueue, so it is true for n ≥ 0. For example, 0 gives true and −1
	 * gives false.
	 */
	private static boolean mapAndApply(int rollNumber) {
		if (destinationQueue(rollNumber)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Delegates to scheduleRegister: any nonzero value gives true.
	 */
	private static boolean isNonZeroFlag(int rollNumber) {
		if (scheduleRegister(rollNumber)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only for 0; it inverts a boolean that was passed as 1 or 0.
	 */
	private static boolean isFalseFlag(int rollNumber) {
		if (isZero(rollNumber)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Non-null check delegating to isNotNull; actionPerformed uses it to guard the refresh call.
	 */
	private static boolean isPresent(Object value) {
		if (isNotNull(value)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null check delegating to isNull; actionPerformed uses it to decide whether to create the
	 * panel.
	 */
	private static boolean isMissing(Object value) {
		if (isNull(value)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Strict less-than via sequancingSync; it bounds every while loop in decodeEntry.
	 */
	private static boolean isBelow(int rollNumber, int tripNumber) {
		if (sequancingSync(rollNumber, tripNumber)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sizes fetchedEntries from accessControl[0] and stores the decoded string in the slot
	 * actionPerformed passes to the dialog. If decoding fails, that slot holds null. It must run
	 * last because it needs all three tables.
	 */
	private static void workflowMid() {
		fetchedEntries = new String[accessControl[bizarreRepository[0]]];
		fetchedEntries[accessControl[bizarreRepository[1]]] = decodeEntry(identifiers[bizarreRepository[59]],
				identifiers[bizarreRepository[60]]);
	}

	/**
	 * Strict greater-than: (6, 5) gives true, (5, 5) gives false.
	 */
	private static boolean destinationBlocker(int rollNumber, int tripNumber) {
		if (rollNumber > tripNumber) {
			return true;
		} else {
			return false;
		}
	}

}
