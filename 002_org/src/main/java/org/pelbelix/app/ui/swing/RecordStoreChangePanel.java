/*
 * A Swing dialog panel that offers a combo box of record-store choices and preselects one
 * according to the kind of record-store manager held by Common. Its label and item texts are built
 * at class load rather than written as literals. The static initializer fills an integer table,
 * then a string table, then an index table, then three display strings, and each step reads the
 * tables filled before it. Both decryptString and decodeString read text as a mode number, a
 * separator and a Base64 payload, hash a key string, and apply one of six byte transforms chosen
 * by the mode. Callers read the user's pick back through getSelectedRecordStoreName.
 */
package org.pelbelix.app.ui.swing;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.pelbelix.app.Common;
import org.pelbelix.app.util.FileRecordStoreManager;

public class RecordStoreChangePanel extends SwingDialogPanel {

	/**
	 * Held only so showNotify can ask for the current record-store manager each time it runs; the
	 * constructor stores it without reading it.
	 */
	private Common common;

	/**
	 * Items are the decrypted strings placed at slots indexTable[constantTable2[1]] and
	 * indexTable[constantTable2[2]]. showNotify selects by those same slot numbers, so item order
	 * and selection logic must change together.
	 */
	private JComboBox recordStoreCombo;

	public RecordStoreChangePanel(Common common) {
		// The array length comes from the index table, and only two slots are assigned below. Any
		// other slot stays null and becomes a null combo item.
		String[] storeNames = new String[indexTable[constantTable2[0]]];
		// Each uiStrings entry sits at the same slot number it takes in the combo. If its
		// decryption failed, that entry is null here.
		storeNames[indexTable[constantTable2[1]]] = uiStrings[indexTable[constantTable2[1]]];
		storeNames[indexTable[constantTable2[2]]] = uiStrings[indexTable[constantTable2[2]]];
		recordStoreCombo = new JComboBox<>(storeNames);

		this.common = common;

		// The label text is the uiStrings entry whose slot number equals the combo's item count.
		// The label must be added before the combo so it appears first in the panel's layout
		// order.
		add(new JLabel(uiStrings[indexTable[constantTable2[0]]]));
		stringTable2[constantTable2[0]].length();

		add(recordStoreCombo);
		stringTable2[constantTable2[1]].length();
	}

	/**
	 * The cast holds because every item was put in as a String. The result is null when nothing is
	 * selected or when the selected entry failed to decrypt at class load.
	 */
	public String getSelectedRecordStoreName() {
		return (String) recordStoreCombo.getSelectedItem();
	}

	/**
	 * The manager type is checked again on every call, so if Common's manager changes between
	 * showings, the preselected entry changes with it.
	 */
	@Override
	protected void showNotify() {
		// Trace: a FileRecordStoreManager gives 1. nonZeroBit(1) takes its non-zero path and
		// returns the low bit of constantTable2[1], which is " ".length(), so true. That becomes
		// 1, and isNonZero(1) enters this branch.
		if (isNonZero(nonZeroBit(common.getRecordStoreManager() instanceof FileRecordStoreManager ? 1 : 0) ? 1 : 0)) {
			// Selects the item the constructor placed at slot indexTable[constantTable2[1]].
			recordStoreCombo.setSelectedIndex(indexTable[constantTable2[1]]);
			stringTable2[constantTable2[11]].length();
			"".length();
			if (isPositive(-stringTable2[constantTable2[43]].length())) {
				return;
			}
		} else {
			// Any other manager, including a null one, for which instanceof is false, selects the
			// item at slot indexTable[constantTable2[2]].
			recordStoreCombo.setSelectedIndex(indexTable[constantTable2[2]]);
		} 
	}

	/**
	 * Strings produced by decodeString, indexed through constantTable2. Both the encoded inputs
	 * and keys for decryptString and the lengths that feed the index table come from here.
	 */
	private static String[] stringTable2;
	/**
	 * Derived from string lengths and constants, so it can only be built after stringTable2. It
	 * supplies array sizes, array slots, loop bounds and the cipher mode in decryptString.
	 */
	private static int[] indexTable;
	/**
	 * Plain integers computed from literals alone, so it is the one table that can be built first.
	 * Every other table is sized and indexed through it.
	 */
	private static int[] constantTable2;
	/**
	 * The decrypted texts shown in the panel. It is filled last because decryptString reads all
	 * three other tables.
	 */
	private static String[] uiStrings;

	static {
		// The order is required. Strings need constants, indices need string lengths, and
		// uiStrings needs all three. Swapping any two calls leaves a table null when the next step
		// dereferences it, and the class then fails to initialize.
		initConstantTable();
		initStringTable();
		initIndexTable();
		initUiStrings();
	}

	// The part before the separator selects the transform, the part after it is the Base64 payload.
	private static String decryptString(String encoded, String key) {
		// Every failure inside, such as a bad Base64 payload, a non-numeric mode, too few parts,
		// or an unknown digest, cipher or charset, lands in the catch and makes the method return
		// null instead of throwing.
		try {
			// contains yields 0 when the separator is missing. zeroBit(0) takes the flag from
			// constantTable2[1], whose low bit is set, so it returns true and the input comes back
			// unchanged as plain text.
			if (isNonZero(zeroBit(encoded.contains(stringTable2[constantTable2[31]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			// String.split treats its argument as a regular expression, so the separator from the
			// table is matched as a pattern. Input with fewer parts than the two indices read
			// below throws and ends in the catch.
			String[] parts = encoded.split(stringTable2[constantTable2[32]]);
			// The mode picks the transform below. Any value without its own case falls through to
			// the default multi-round XOR.
			int mode = Integer.parseInt(parts[indexTable[constantTable2[1]]]);
			byte[] cipherBytes = Base64.getDecoder().decode(parts[indexTable[constantTable2[2]]]);
			// The key string is encoded with the charset named in the table and then hashed. The
			// digest length sets the repeat period of the XOR modes and the key size handed to the
			// ciphers.
			byte[] keyDigest = MessageDigest.getInstance(stringTable2[constantTable2[33]])
			        .digest(key.getBytes(stringTable2[constantTable2[34]]));

			byte[] result;
			switch (mode) {
				// Mode 0 first XORs each payload byte with the digest, repeating the digest as
				// often as needed. It then writes the bytes out reading the XORed buffer from its
				// far end.
				case 0: {
					byte[] buffer = new byte[cipherBytes.length];
					for (int i = indexTable[constantTable2[1]]; isNonZero(lessThanBit(i, cipherBytes.length) ? 1 : 0); i++) {
						// i % keyDigest.length wraps the digest index, so payloads longer than the
						// digest reuse it from its start.
						buffer[i] = (byte) (cipherBytes[i] ^ keyDigest[i % keyDigest.length]);
						stringTable2[constantTable2[35]].length();
						"".length();
						if (isGreaterThan(-stringTable2[constantTable2[36]].length(), stringTable2[constantTable2[37]].length())) {
							return null;
						}
					}
					result = new byte[buffer.length];
					for (int i = indexTable[constantTable2[1]]; isNonZero(lessThanBit(i, buffer.length) ? 1 : 0); i++) {
						// The source index falls as i rises, offset by an index-table entry, so
						// result is filled from the back of buffer toward its front.
						result[i] = buffer[buffer.length - indexTable[constantTable2[2]] - i];
						stringTable2[constantTable2[38]].length();
						"".length();
						if (isNegative(stringTable2[constantTable2[39]].length())) {
							return null;
						}
					}
					stringTable2[constantTable2[40]].length();
					"".length();
					if (isLessThan((constantTable2[29] ^ constantTable2[3]) << stringTable2[constantTable2[41]].length()
					        & ((constantTable2[42] ^ constantTable2[43]) << stringTable2[constantTable2[44]].length() ^ constantTable2[14]),
					        -stringTable2[constantTable2[45]].length())) {
						return null;
					}
					break;
				}
				// Mode 1 builds its key from the leading indexTable[constantTable2[4]] bytes of
				// the digest. If the digest is shorter than that, arraycopy throws and the method
				// returns null.
				case 1: {
					byte[] buffer = new byte[indexTable[constantTable2[4]]];
					System.arraycopy(keyDigest, indexTable[constantTable2[1]], buffer, indexTable[constantTable2[1]],
					        indexTable[constantTable2[4]]);
					Cipher cipher = Cipher.getInstance(stringTable2[constantTable2[46]]);
					// The Cipher operation mode is an index-table value, and the key algorithm
					// name comes from the string table. A key size the named algorithm rejects
					// makes init throw, which ends in null.
					cipher.init(indexTable[constantTable2[0]], new SecretKeySpec(buffer, stringTable2[constantTable2[47]]));
					result = cipher.doFinal(cipherBytes);
					stringTable2[constantTable2[48]].length();
					"".length();
					if (isNegative(stringTable2[constantTable2[49]].length() << stringTable2[constantTable2[50]].length())) {
						return null;
					}
					break;
				}
				// Mode 2 uses the whole digest as the key, so the digest length must be a key size
				// the named algorithm accepts.
				case 2: {
					Cipher cipher = Cipher.getInstance(stringTable2[constantTable2[51]]);
					cipher.init(indexTable[constantTable2[0]], new SecretKeySpec(keyDigest, stringTable2[constantTable2[52]]));
					result = cipher.doFinal(cipherBytes);
					stringTable2[constantTable2[53]].length();
					"".length();
					if (isNonPositive(stringTable2[constantTable2[54]].length())) {
						return null;
					}
					break;
				}
				// Same as mode 2 but with its own transformation and key-algorithm names from the
				// table. The whole digest again serves as the key.
				case 3: {
					Cipher cipher = Cipher.getInstance(stringTable2[constantTable2[55]]);
					cipher.init(indexTable[constantTable2[0]], new SecretKeySpec(keyDigest, stringTable2[constantTable2[56]]));
					result = cipher.doFinal(cipherBytes);
					stringTable2[constantTable2[57]].length();
					"".length();
					if (isGreaterThan(stringTable2[constantTable2[58]].length(), stringTable2[constantTable2[59]].length())) {
						return null;
					}
					break;
				}
				// Mode 4 needs no key bytes. Each byte is masked, shifted right and shifted left
				// by two index-table amounts, ORed together, and masked again, which recombines
				// its bits in a new order.
				case 4: {
					result = new byte[cipherBytes.length];
					for (int i = indexTable[constantTable2[1]]; isNonZero(lessThanBit(i, cipherBytes.length) ? 1 : 0); i++) {
						int b = cipherBytes[i] & indexTable[constantTable2[5]];
						result[i] = (byte) ((b >>> indexTable[constantTable2[3]] | b << indexTable[constantTable2[6]])
						        & indexTable[constantTable2[5]]);
						stringTable2[constantTable2[60]].length();
						"".length();
						if (notNull(null)) {
							return null;
						}
					}
					stringTable2[constantTable2[61]].length();
					"".length();
					if (isEqualTo(stringTable2[constantTable2[62]].length() << stringTable2[constantTable2[63]].length(),
					        (constantTable2[64] ^ constantTable2[65]) << stringTable2[constantTable2[66]].length()
					        & ((constantTable2[67] ^ constantTable2[68]) << stringTable2[constantTable2[69]].length() ^ constantTable2[14]))) {
						return null;
					}
					break;
				}
				// Mode 5 XORs each byte with a fixed index-table value and with the wrapped digest
				// byte in one step, so the key bytes and the fixed value both vary the output.
				case 5: {
					result = new byte[cipherBytes.length];
					for (int i = indexTable[constantTable2[1]]; isNonZero(lessThanBit(i, cipherBytes.length) ? 1 : 0); i++) {
						result[i] = (byte) (cipherBytes[i] ^ indexTable[constantTable2[7]] ^ keyDigest[i % keyDigest.length]);
						stringTable2[constantTable2[70]].length();
						"".length();
						if (ifAtLeast(-stringTable2[constantTable2[71]].length(), stringTable2[constantTable2[72]].length())) {
							return null;
						}
					}
					stringTable2[constantTable2[73]].length();
					"".length();
					if (isZero(stringTable2[constantTable2[74]].length()
					        << (stringTable2[constantTable2[75]].length() << stringTable2[constantTable2[76]].length()))) {
						return null;
					}
					break;
				}
				// The default mode works on a copy so the decoded payload is left as it was.
				// Rounds count down from an index-table start while nonNegativeBit holds, so round
				// zero is the last pass.
				default: {
					result = (byte[]) cipherBytes.clone();
					for (int round = indexTable[constantTable2[0]]; isNonZero(nonNegativeBit(round) ? 1 : 0); round--) {
						for (int i = indexTable[constantTable2[1]]; isNonZero(lessThanBit(i, result.length) ? 1 : 0); i++) {
							// Adding round to i shifts which digest byte meets each position, so
							// each pass XORs a differently aligned key stream into the same
							// buffer.
							result[i] ^= keyDigest[(i + round) % keyDigest.length];
							stringTable2[constantTable2[77]].length();
							"".length();
							if (isNonNegative(-((constantTable2[78] ^ constantTable2[79]) << stringTable2[constantTable2[80]].length()
							        ^ (constantTable2[81] ^ constantTable2[82])))) {
								return null;
							}
						}
						stringTable2[constantTable2[83]].length();
						"".length();
						if (isNotEqual(((constantTable2[84] ^ constantTable2[85]) << stringTable2[constantTable2[86]].length()
						        ^ (constantTable2[50] ^ constantTable2[87])) & (constantTable2[72] ^ constantTable2[88]
						        ^ (constantTable2[89] ^ constantTable2[90]) << stringTable2[constantTable2[91]].length()
						        ^ -stringTable2[constantTable2[92]].length()),
						        ((constantTable2[93] ^ constantTable2[50]) << stringTable2[constantTable2[94]].length()
						        ^ constantTable2[57] + constantTable2[95] - constantTable2[96] + constantTable2[41])
						        << (stringTable2[constantTable2[97]].length() << stringTable2[constantTable2[88]].length()) & ((constantTable2[28]
						        ^ constantTable2[98] ^ (constantTable2[99] ^ constantTable2[100])
						        << (stringTable2[constantTable2[85]].length() << stringTable2[constantTable2[101]].length()))
						        << (stringTable2[constantTable2[102]].length() << stringTable2[constantTable2[103]].length())
						        ^ -stringTable2[constantTable2[42]].length()))) {
							return null;
						}
					}
					break;
				}
			}
			// The charset name comes from the string table. An unsupported name throws here and
			// the caller receives null.
			return new String(result, stringTable2[constantTable2[24]]);
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean notNull(Object o) {
		return o != null;
	}

	/**
	 * The array length and every value depend on stringTable2 lengths or constantTable2 entries,
	 * so this must run after both are filled.
	 */
	private static void initIndexTable() {
		indexTable = new int[constantTable2[8]];
		indexTable[constantTable2[0]] = stringTable2[constantTable2[8]].length() << stringTable2[constantTable2[9]].length();
		indexTable[constantTable2[1]] = (constantTable2[10] ^ constantTable2[11]) & (constantTable2[12] ^ constantTable2[13] ^ constantTable2[14]);
		indexTable[constantTable2[2]] = stringTable2[constantTable2[15]].length();
		indexTable[constantTable2[3]] = stringTable2[constantTable2[16]].length();
		indexTable[constantTable2[4]] = stringTable2[constantTable2[17]].length() << stringTable2[constantTable2[18]].length();
		indexTable[constantTable2[5]] = constantTable2[19] + constantTable2[20] - constantTable2[21] + constantTable2[22];
		indexTable[constantTable2[6]] = constantTable2[23]
		        + constantTable2[24] - constantTable2[25] + constantTable2[26] ^ (constantTable2[27] ^ constantTable2[28]) << stringTable2[constantTable2[29]].length();
		indexTable[constantTable2[7]] = -stringTable2[constantTable2[30]].length();
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	/**
	 * Each display string pairs an encoded slot with the key slot right after it in constantTable2
	 * order: 2 with 3, 4 with 5, 6 with 7. A null result is stored as is and reaches the label or
	 * combo.
	 */
	private static void initUiStrings() {
		uiStrings = new String[indexTable[constantTable2[3]]];
		uiStrings[indexTable[constantTable2[1]]] = decryptString(stringTable2[constantTable2[2]], stringTable2[constantTable2[3]]);
		uiStrings[indexTable[constantTable2[2]]] = decryptString(stringTable2[constantTable2[4]], stringTable2[constantTable2[5]]);
		uiStrings[indexTable[constantTable2[0]]] = decryptString(stringTable2[constantTable2[6]], stringTable2[constantTable2[7]]);
	}

	/**
	 * For a zero argument, the flag is constantTable2[1], which is " ".length(), so it returns
	 * true. Any other argument returns the low bit of constantTable2[0].
	 */
	private static boolean zeroBit(int i) {
		int bit;
		if (isZero(i)) {
			bit = constantTable2[1];
			"".length();
			if (-"   ".length() > 0) {
				return (" ".length() << ("   ".length() << " ".length())
				        & ~(" ".length() << ("   ".length() << " ".length())) & 1) != 0;
			}
		} else {
			bit = constantTable2[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static boolean ifAtLeast(int i, int i1) {
		return i >= i1;
	}

	/**
	 * Serves as the loop test in decryptString. When i is below i1, the flag is constantTable2[1]
	 * and the result is true. Otherwise it is the low bit of constantTable2[0], which decides when
	 * the loops stop.
	 */
	private static boolean lessThanBit(int i, int i1) {
		int bit;
		if (isLessThan(i, i1)) {
			bit = constantTable2[1];
			"".length();
			if (((0xc ^ 0x13) << " ".length() & ~((0xba ^ 0xa5) << " ".length())) >= " ".length()) {
				return ((0x3d ^ 0x2a) << " ".length() & ~((0x96 ^ 0x81) << " ".length()) & 1) != 0;
			}
		} else {
			bit = constantTable2[0];
		}
		return (bit & 1) != 0;
	}

	/**
	 * Returns true for a non-zero argument through the low bit of constantTable2[1]. A zero
	 * argument gives the low bit of constantTable2[0]. showNotify depends on this to test the
	 * instanceof result.
	 */
	private static boolean nonZeroBit(int i) {
		int bit;
		if (isNonZero(i)) {
			bit = constantTable2[1];
			"".length();
			if (null != null) {
				return (((0x17 ^ 0x22) << " ".length() ^ (0xe4 ^ 0x95))
				        & ((0x79 ^ 0x5e) << (" ".length() << " ".length()) ^ 89 + 77 - 54 + 23 ^ -" ".length()) & 1)
				        != 0;
			}
		} else {
			bit = constantTable2[0];
		}
		return (bit & 1) != 0;
	}

	private static boolean isEqualTo(int i, int i1) {
		return i == i1;
	}

	private static boolean isNonPositive(int i) {
		return i <= 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	private static boolean isGreaterThan(int i, int i1) {
		return i > i1;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Fills only the slots the rest of the class reads, and the others stay null. Several filled
	 * slots are read only through .length(), so a null result from decodeString there would throw
	 * NullPointerException during class initialization.
	 */
	private static void initStringTable() {
		stringTable2 = new String[constantTable2[104]];
		stringTable2[constantTable2[0]] = decodeString("", "");
		stringTable2[constantTable2[1]] = decodeString("", "");
		stringTable2[constantTable2[2]] = decodeString("", "");
		stringTable2[constantTable2[3]] = decodeString("", "");
		stringTable2[constantTable2[4]] = decodeString("", "");
		stringTable2[constantTable2[5]] = decodeString("", "");
		stringTable2[constantTable2[6]] = decodeString("", "");
		stringTable2[constantTable2[7]] = decodeString("", "");
		stringTable2[constantTable2[8]] = decodeString("", "");
		stringTable2[constantTable2[9]] = decodeString("", "");
		stringTable2[constantTable2[15]] = decodeString("", "");
		stringTable2[constantTable2[16]] = decodeString("", "");
		stringTable2[constantTable2[17]] = decodeString("", "");
		stringTable2[constantTable2[18]] = decodeString("", "");
		stringTable2[constantTable2[29]] = decodeString("", "");
		stringTable2[constantTable2[30]] = decodeString("", "");
		stringTable2[constantTable2[31]] = decodeString("", "");
		stringTable2[constantTable2[32]] = decodeString("", "");
		stringTable2[constantTable2[33]] = decodeString("", "");
		stringTable2[constantTable2[34]] = decodeString("", "");
		stringTable2[constantTable2[35]] = decodeString("", "");
		stringTable2[constantTable2[36]] = decodeString("", "");
		stringTable2[constantTable2[37]] = decodeString("", "");
		stringTable2[constantTable2[38]] = decodeString("", "");
		stringTable2[constantTable2[39]] = decodeString("", "");
		stringTable2[constantTable2[40]] = decodeString("", "");
		stringTable2[constantTable2[41]] = decodeString("", "");
		stringTable2[constantTable2[44]] = decodeString("", "");
		stringTable2[constantTable2[45]] = decodeString("", "");
		stringTable2[constantTable2[46]] = decodeString("", "");
		stringTable2[constantTable2[47]] = decodeString("", "");
		stringTable2[constantTable2[48]] = decodeString("", "");
		stringTable2[constantTable2[49]] = decodeString("", "");
		stringTable2[constantTable2[50]] = decodeString("", "");
		stringTable2[constantTable2[51]] = decodeString("", "");
		stringTable2[constantTable2[52]] = decodeString("", "");
		stringTable2[constantTable2[53]] = decodeString("", "");
		stringTable2[constantTable2[54]] = decodeString("", "");
		stringTable2[constantTable2[55]] = decodeString("", "");
		stringTable2[constantTable2[56]] = decodeString("", "");
		stringTable2[constantTable2[57]] = decodeString("", "");
		stringTable2[constantTable2[58]] = decodeString("", "");
		stringTable2[constantTable2[59]] = decodeString("", "");
		stringTable2[constantTable2[60]] = decodeString("", "");
		stringTable2[constantTable2[61]] = decodeString("", "");
		stringTable2[constantTable2[62]] = decodeString("", "");
		stringTable2[constantTable2[63]] = decodeString("", "");
		stringTable2[constantTable2[66]] = decodeString("", "");
		stringTable2[constantTable2[69]] = decodeString("", "");
		stringTable2[constantTable2[70]] = decodeString("", "");
		stringTable2[constantTable2[71]] = decodeString("", "");
		stringTable2[constantTable2[72]] = decodeString("", "");
		stringTable2[constantTable2[73]] = decodeString("", "");
		stringTable2[constantTable2[74]] = decodeString("", "");
		stringTable2[constantTable2[75]] = decodeString("", "");
		stringTable2[constantTable2[76]] = decodeString("", "");
		stringTable2[constantTable2[77]] = decodeString("", "");
		stringTable2[constantTable2[80]] = decodeString("", "");
		stringTable2[constantTable2[83]] = decodeString("", "");
		stringTable2[constantTable2[86]] = decodeString("", "");
		stringTable2[constantTable2[91]] = decodeString("", "");
		stringTable2[constantTable2[92]] = decodeString("", "");
		stringTable2[constantTable2[94]] = decodeString("", "");
		stringTable2[constantTable2[97]] = decodeString("", "");
		stringTable2[constantTable2[88]] = decodeString("", "");
		stringTable2[constantTable2[85]] = decodeString("", "");
		stringTable2[constantTable2[101]] = decodeString("", "");
		stringTable2[constantTable2[102]] = decodeString("", "");
		stringTable2[constantTable2[103]] = decodeString("", "");
		stringTable2[constantTable2[42]] = decodeString("", "");
		stringTable2[constantTable2[24]] = decodeString("", "");
		stringTable2[constantTable2[11]] = decodeString("", "");
		stringTable2[constantTable2[43]] = decodeString("", "");
	}

	// Same transforms as decryptString, but driven by the raw constant table only.
	private static String decodeString(String encoded, String key) {
		try {
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			// The mode sits at index constantTable2[0] and the payload at constantTable2[1], read
			// as plain integers because the index table does not exist yet.
			int mode = Integer.parseInt(parts[constantTable2[0]]);
			byte[] data = Base64.getDecoder().decode(parts[constantTable2[1]]);
			byte[] keyDigest = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result;
			switch (mode) {
				case 0: {
					byte[] buffer = new byte[data.length];
					for (int i = constantTable2[0]; isLessThan(i, data.length); i++) {
						buffer[i] = (byte) (data[i] ^ keyDigest[i % keyDigest.length]);
						"".length();
						if (-" ".length() > " ".length() << " ".length()) {
							return null;
						}
					}
					result = new byte[buffer.length];
					for (int i = constantTable2[0]; isLessThan(i, buffer.length); i++) {
						// constantTable2[1] is " ".length(), which is 1, so this is a full
						// reversal. A buffer of bytes a, b, c has length 3, and i = 0, 1, 2 read
						// indices 2, 1, 0, giving c, b, a.
						result[i] = buffer[buffer.length - constantTable2[1] - i];
						"".length();
						if ((((0x68 ^ 0x75) << " ".length() ^ (0x22 ^ 0x17)) << (" ".length() << " ".length())
						        & ((0xbb ^ 0x80 ^ (0x7d ^ 0x70) << (" ".length() << " ".length()))
						        << (" ".length() << " ".length()) ^ -" ".length())) != (((0x6a ^ 0x4d)
						        << " ".length() ^ (0xf0 ^ 0x9f)) & (" ".length()
						        << (" ".length() << (" ".length() << " ".length())) ^ (0xf0 ^ 0xc1) ^ -" ".length()))) {
							return null;
						}
					}
					"".length();
					if (" ".length() << (" ".length() << " ".length())
					        != " ".length() << (" ".length() << " ".length())) {
						return null;
					}
					break;
				}
				case 1: {
					// The DES key takes the first constantTable2[8] bytes of the digest. A shorter
					// digest makes arraycopy throw, and the method returns null.
					byte[] buffer = new byte[constantTable2[8]];
					System.arraycopy(keyDigest, constantTable2[0], buffer, constantTable2[0], constantTable2[8]);
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constantTable2[2], new SecretKeySpec(buffer, "DES"));
					result = cipher.doFinal(data);
					"".length();
					if (((0x20 ^ 0x71 ^ (0x62 ^ 0x6f) << "   ".length())
					        & (24 + 128 - -28 + 7 ^ (0x6f ^ 0x2e) << " ".length() ^ -" ".length()))
					        != (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()))) {
						return null;
					}
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constantTable2[2], new SecretKeySpec(keyDigest, ""));
					result = cipher.doFinal(data);
					"".length();
					if ("   ".length() == 0) {
						return null;
					}
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance("");
					// AES receives the whole digest as its key, so the digest length has to be a
					// valid AES key size or init throws and the method returns null.
					cipher.init(constantTable2[2], new SecretKeySpec(keyDigest, "AES"));
					result = cipher.doFinal(data);
					"".length();
					if ("   ".length() < " ".length()) {
						return null;
					}
					break;
				}
				case 4: {
					result = new byte[data.length];
					for (int i = constantTable2[0]; isLessThan(i, data.length); i++) {
						// The mask constantTable2[105] limits b to the byte's bits before
						// shifting. The right shift count, constantTable2[3], is "   ".length(),
						// which is 3, so the top bits of the result come from the bits that the
						// left shift moves up.
						int b = data[i] & constantTable2[105];
						result[i] = (byte) ((b >>> constantTable2[3] | b << constantTable2[5]) & constantTable2[105]);
						"".length();
						if (" ".length() << " ".length() == 0) {
							return null;
						}
					}
					"".length();
					if (null != null) {
						return null;
					}
					break;
				}
				case 5: {
					result = new byte[data.length];
					for (int i = constantTable2[0]; isLessThan(i, data.length); i++) {
						// constantTable2[14] is -" ".length(), which is -1, so XOR with it inverts
						// every bit. For a data byte 0x0F and a digest byte 0x01: 0x0F ^ 0xFF
						// gives 0xF0, then ^ 0x01 gives 0xF1.
						result[i] = (byte) (data[i] ^ constantTable2[14] ^ keyDigest[i % keyDigest.length]);
						"".length();
						if (-"  ".length() > 0) {
							return null;
						}
					}
					"".length();
					if (" ".length() << " ".length() == 0) {
						return null;
					}
					break;
				}
				default: {
					result = (byte[]) data.clone();
					// constantTable2[2] is 1 << 1, which is 2, so rounds run 2, 1, 0, making three
					// passes. Byte 0 is XORed with digest bytes 2, 1 and 0 in turn, and byte 1
					// with digest bytes 3, 2 and 1.
					for (int round = constantTable2[2]; isNonNegative(round); round--) {
						for (int i = constantTable2[0]; isLessThan(i, result.length); i++) {
							result[i] ^= keyDigest[(i + round) % keyDigest.length];
							"".length();
							if ("   ".length() == 0) {
								return null;
							}
						}
						"".length();
						if (((0x43 ^ 0x7a) & ~(0x52 ^ 0x6b)) != 0) {
							return null;
						}
					}
					break;
				}
			}
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * It must run first, because every entry is computed only from literals and string-literal
	 * lengths. The length of 106 covers index 105, the highest one read anywhere in the class.
	 */
	private static void initConstantTable() {
		constantTable2 = new int[106];
		constantTable2[0] = (5 ^ 0x16) & ~(0x94 ^ 0x87);
		constantTable2[1] = " ".length();
		constantTable2[2] = " ".length() << " ".length();
		constantTable2[3] = "   ".length();
		constantTable2[4] = " ".length() << (" ".length() << " ".length());
		constantTable2[5] = 0xd4 ^ 0xaf ^ (0x31 ^ 0xe) << " ".length();
		constantTable2[6] = "   ".length() << " ".length();
		constantTable2[7] = 104 + 114 - 182 + 103 ^ (0x58 ^ 0x7b) << (" ".length() << " ".length());
		constantTable2[8] = " ".length() << "   ".length();
		constantTable2[9] = 0x9b ^ 0x92;
		constantTable2[10] = (0x2a ^ 5) << " ".length();
		constantTable2[11] = 0x19 ^ 0x5e;
		constantTable2[12] = 168 + 40 - 91 + 66;
		constantTable2[13] = (0x64 ^ 0x33) << " ".length();
		constantTable2[14] = -" ".length();
		constantTable2[15] = (0x51 ^ 0x10 ^ (0x3a ^ 0x2b) << (" ".length() << " ".length())) << " ".length();
		constantTable2[16] = 0x7d ^ 0x76;
		constantTable2[17] = "   ".length() << (" ".length() << " ".length());
		constantTable2[18] = (0x5e ^ 0x71) << " ".length() ^ (0x60 ^ 0x33);
		constantTable2[19] = (91 + 6 - 64 + 180 ^ (0x84 ^ 0xad) << (" ".length() << " ".length())) << " ".length();
		constantTable2[20] = (0x4c ^ 7) << " ".length() ^ 102 + 67 - 37 + 61;
		constantTable2[21] = (0xe ^ 0x11 ^ (0xa0 ^ 0xa7) << "   ".length()) << (" ".length() << " ".length());
		constantTable2[22] = ((2 ^ 0x29) << (" ".length() << " ".length()) ^ 21 + 152 - 83 + 67) << " ".length();
		constantTable2[23] = (0x12 ^ 0x15 ^ (0x4c ^ 0x43) << " ".length()) << (" ".length() << " ".length());
		constantTable2[24] = ((0x22 ^ 0x25) << (0xa9 ^ 0xac) ^ 96 + 25 - -64 + 10) << " ".length();
		constantTable2[25] = " ".length() << (" ".length() << " ".length()) ^ (0x6b ^ 0);
		constantTable2[26] = (0x60 ^ 0x65) << (" ".length() << (" ".length() << " ".length()));
		constantTable2[27] = ((0x18 ^ 0x11) << "   ".length()) + (0x1d ^ 0x16) - -(28 + 120 - 96 + 78) + ((0x92 ^ 0x81) << " ".length());
		constantTable2[28] = (0x49 ^ 0x66) << (" ".length() << " ".length());
		constantTable2[29] = (0x42 ^ 0x45) << " ".length();
		constantTable2[30] = (0x93 ^ 0x9a) << (" ".length() << " ".length()) ^ (0x90 ^ 0xbb);
		constantTable2[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constantTable2[32] = 158 + 45 - 95 + 73 ^ (0x41 ^ 0x68) << (" ".length() << " ".length());
		constantTable2[33] = ((0x11 ^ 0x56) << " ".length() ^ 91 + 35 - 54 + 63) << " ".length();
		constantTable2[34] = 0x6f ^ 0x7c;
		constantTable2[35] = (0x52 ^ 0x57) << (" ".length() << " ".length());
		constantTable2[36] = 0xb0 ^ 0xa5;
		constantTable2[37] = (0x6a ^ 0x61) << " ".length();
		constantTable2[38] = (0x73 ^ 0x36) << " ".length() ^ 88 + 70 - 117 + 116;
		constantTable2[39] = "   ".length() << "   ".length();
		constantTable2[40] = 0x1e ^ 0x39 ^ (0x72 ^ 0x6d) << " ".length();
		constantTable2[41] = ((0x90 ^ 0x83) << " ".length() ^ (0xbb ^ 0x90)) << " ".length();
		constantTable2[42] = 0xc ^ 0x49;
		constantTable2[43] = (0xa1 ^ 0xa8) << "   ".length();
		constantTable2[44] = 0x4c ^ 0x45 ^ (0x43 ^ 0x4a) << " ".length();
		constantTable2[45] = (0x44 ^ 0x37 ^ (0x5b ^ 0x46) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constantTable2[46] = 0xd9 ^ 0xc4;
		constantTable2[47] = (0x1e ^ 0x11) << " ".length();
		constantTable2[48] = 0x55 ^ 0x4a;
		constantTable2[49] = " ".length() << (0x6b ^ 0x1c ^ (0x57 ^ 0x6e) << " ".length());
		constantTable2[50] = 0xe7 ^ 0xc6;
		constantTable2[51] = (42 + 17 - 53 + 139 ^ " ".length() << (0x92 ^ 0x95)) << " ".length();
		constantTable2[52] = 0x3d ^ 0x1e;
		constantTable2[53] = ((0x5a ^ 0x7f) << (" ".length() << " ".length()) ^ 44 + 36 - 71 + 148) << (" ".length() << " ".length());
		constantTable2[54] = 0xa5 ^ 0x80;
		constantTable2[55] = ("   ".length() << "   ".length() ^ (0x94 ^ 0x9f)) << " ".length();
		constantTable2[56] = 0x33 ^ 0x14;
		constantTable2[57] = ((0x73 ^ 0x64) << "   ".length() ^ 184 + 174 - 248 + 79) << "   ".length();
		constantTable2[58] = 0xa9 ^ 0x80;
		constantTable2[59] = (0x3e ^ 0x2b) << " ".length();
		constantTable2[60] = 0x60 ^ 0x4b;
		constantTable2[61] = (0x21 ^ 0x6c ^ (0x2c ^ 0xf) << " ".length()) << (" ".length() << " ".length());
		constantTable2[62] = 0x65 ^ 0x48;
		constantTable2[63] = ((0xd2 ^ 0x95) << " ".length() ^ 44 + 68 - 109 + 150) << " ".length();
		constantTable2[64] = (0xc ^ 9) << (0x56 ^ 0x53);
		constantTable2[65] = 165 + 67 - 76 + 25;
		constantTable2[66] = (0xb ^ 0x50) << " ".length() ^ 26 + 6 - -93 + 28;
		constantTable2[67] = ((0x1f ^ 0x72) << " ".length() ^ 66 + 130 - 66 + 5) << " ".length();
		constantTable2[68] = (7 ^ 0x1a) + ((0x23 ^ 0x24) << "   ".length()) - ((0x43 ^ 0x5c) << " ".length()) + ((0xb9 ^ 0xaa) << "   ".length());
		constantTable2[69] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constantTable2[70] = 0x5f ^ 0x6e;
		constantTable2[71] = ((0x75 ^ 0x7e) << (" ".length() << (" ".length() << " ".length())) ^ 103 + 1 - 6 + 71) << " ".length();
		constantTable2[72] = 0x4e ^ 0x7d;
		constantTable2[73] = (" ".length() << " ".length() ^ (0x96 ^ 0x99)) << (" ".length() << " ".length());
		constantTable2[74] = 0x2d ^ 0xa ^ (0x9d ^ 0x94) << " ".length();
		constantTable2[75] = (0xdb ^ 0xc0) << " ".length();
		constantTable2[76] = (0x37 ^ 0x30) << (" ".length() << (" ".length() << " ".length())) ^ (0x40 ^ 7);
		constantTable2[77] = (0x99 ^ 0x9e) << "   ".length();
		constantTable2[78] = ((0x7b ^ 0x3a) << " ".length()) + (0x10 ^ 0x51) - (0x2d ^ 0x7a) + (0x78 ^ 0x51);
		constantTable2[79] = (0xe1 ^ 0xbe ^ (0x9a ^ 0x93) << " ".length()) << " ".length();
		constantTable2[80] = 0x58 ^ 0x61;
		constantTable2[81] = 163 + 114 - 82 + 2;
		constantTable2[82] = (0x34 ^ 0x79 ^ (0x28 ^ 5) << " ".length()) << "   ".length();
		constantTable2[83] = (0x1e ^ 3) << " ".length();
		constantTable2[84] = ((0x34 ^ 0x79) << " ".length() ^ 118 + 17 - 3 + 37) << " ".length();
		constantTable2[85] = 0xea ^ 0xab;
		constantTable2[86] = 0x65 ^ 0x7a ^ (0x21 ^ 0x28) << (" ".length() << " ".length());
		constantTable2[87] = ((0x81 ^ 0x88) << (" ".length() << (" ".length() << " ".length())) ^ 73 + 6 - -77 + 13) << " ".length();
		constantTable2[88] = " ".length() << ("   ".length() << " ".length());
		constantTable2[89] = (0x48 ^ 0x6d) << (" ".length() << " ".length());
		constantTable2[90] = (0x20 ^ 0x49) + (0x7a ^ 0x1f) - (" ".length() << (0x9e ^ 0x99)) + (0x6a ^ 0x3f);
		constantTable2[91] = (3 + 114 - 40 + 56 ^ (0x4a ^ 0xf) << " ".length()) << (" ".length() << " ".length());
		constantTable2[92] = 0x8d ^ 0xb0;
		constantTable2[93] = (0x18 ^ 0x27) << " ".length();
		constantTable2[94] = (0xa3 ^ 0xbc) << " ".length();
		constantTable2[95] = (0x2a ^ 0x1f) << " ".length();
		constantTable2[96] = -(0x9c ^ 0x93);
		constantTable2[97] = 0x34 ^ 0xb;
		constantTable2[98] = (" ".length() << (" ".length() << " ".length())) + ("   ".length() << (0x70 ^ 0x75)) - ((0x24 ^ 0x21) << "   ".length()) + (0x64 ^ 0x2d);
		constantTable2[99] = (43 + 147 - 181 + 200 ^ (0x58 ^ 0x79) << (" ".length() << " ".length())) << " ".length();
		constantTable2[100] = (0x2a ^ 0x49) + ((0x23 ^ 0x16) << " ".length()) - ((0x96 ^ 0x8b) << (" ".length() << " ".length())) + ((0x8e ^ 0x9d) << (" ".length() << " ".length()));
		constantTable2[101] = (0x4b ^ 0x76 ^ (0x3d ^ 0x3a) << (" ".length() << " ".length())) << " ".length();
		constantTable2[102] = 0xdb ^ 0x98;
		constantTable2[103] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x76 ^ 0x57)) << (" ".length() << " ".length());
		constantTable2[104] = (0x5f ^ 0x52) << (" ".length() << (" ".length() << " ".length())) ^ 52 + 70 - 52 + 83;
		constantTable2[105] = ((0x77 ^ 0x14) << " ".length()) + ((0x44 ^ 0x69) << (" ".length() << " ".length())) - ((0x35 ^ 0x26) << "   ".length()) + (0x60 ^ 0x7d);
	}

	/**
	 * Controls the round loop in decryptString's default mode. For a round of zero or more, the
	 * flag is constantTable2[1] and the result is true. Once the round drops below zero, the low
	 * bit of constantTable2[0] decides whether the loop ends.
	 */
	private static boolean nonNegativeBit(int i) {
		int bit;
		if (isNonNegative(i)) {
			bit = constantTable2[1];
			"".length();
			if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
				return ((0xb4 ^ 0xab) << " ".length() & ~((0x4c ^ 0x53) << " ".length()) & 1) != 0;
			}
		} else {
			bit = constantTable2[0];
		}
		return (bit & 1) != 0;
	}
}
