/*
 * Keeps a fixed table from button names to integer key codes and, for nine of the buttons, to game
 * action codes, and answers lookups in both directions. The static initialiser builds everything
 * once when the class loads. It fills a numeric table in initConstants, then a string table
 * decoded by decodeLiteral in initStrings, then a second numeric table in initDerived computed
 * from the first two, then a one-entry message table produced by decode, and only then fills the
 * two maps through addKey and addKeyWithAction. Nearly every index, bound and fallback value is
 * read through these tables, so the init steps must keep that order. After loading, the public
 * methods only read the maps: unmapped names get a fallback value and unknown game actions raise
 * an exception.
 */
package org.pelbelix.device.impl;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Abstract and with only static members, so it is used through the class itself; its whole state
 * is the six static tables below, all filled once by the static initialiser.
 */
public abstract class ButtonDetaultDeviceKeyCodes
{
	/**
	 * Integer table of 153 entries filled by initConstants; almost every array index, loop bound,
	 * mask, shift and cipher argument elsewhere is read from here, so it has to be filled before
	 * anything else runs.
	 */
	private static int[] constants;
	/**
	 * Maps each ButtonName that has a game action to its boxed game action code; raw types are
	 * used, so values are cast back to Integer on read. Only addKeyWithAction writes it, which the
	 * static initialiser calls for nine buttons.
	 */
	private static Map gameActions;
	/**
	 * Message table built by initLabels; its single entry is the prefix of the
	 * IllegalArgumentException text thrown for a game action that no button carries.
	 */
	private static String[] labels;
	/**
	 * Maps every registered ButtonName to its boxed key code; written by addKey, directly or
	 * through addKeyWithAction, and read by getKeyCode.
	 */
	private static Map keyCodes;
	/**
	 * String table sized by constants[6] and filled by initStrings; its entries are decode's
	 * separator, digest, charset and cipher names, and their lengths feed the arithmetic in
	 * initDerived and in several checks.
	 */
	private static String[] strings;
	/**
	 * Integer table sized by constants[0] and filled by initDerived; it supplies every key code
	 * and game action registered below, the fallback result of both getters, and part indices,
	 * loop bounds and shift amounts in decode.
	 */
	private static int[] derived;

	static {
		// Order matters: initStrings reads constants, initDerived reads constants and string
		// lengths, and initLabels calls decode, which reads both strings and derived; calling any
		// of them earlier would index a still-null array and fail class loading with
		// ExceptionInInitializerError.
		initConstants();
		initStrings();
		initDerived();
		initLabels();
		// Both maps are created only after the tables exist, and they must exist before the first
		// addKey call, which would otherwise put into a null map.
		keyCodes = new HashMap<>();
		gameActions = new HashMap<>();
		// Each key code and game action is read from derived at an index held in constants;
		// buttons registered with addKey alone get no game action, so getGameAction returns its
		// fallback for them.
		addKey(ButtonName.SOFT1, derived[constants[8]]);
		addKey(ButtonName.SOFT2, derived[constants[13]]);
		// addKeyWithAction stores the key code first and then the game action, so SELECT ends up
		// in both maps under the same name.
		addKeyWithAction(ButtonName.SELECT, derived[constants[14]], derived[constants[15]]);
		addKeyWithAction(ButtonName.UP, derived[constants[17]], derived[constants[20]]);
		addKeyWithAction(ButtonName.DOWN, derived[constants[21]], derived[constants[25]]);
		addKeyWithAction(ButtonName.LEFT, derived[constants[26]], derived[constants[29]]);
		addKeyWithAction(ButtonName.RIGHT, derived[constants[24]], derived[constants[30]]);
		addKey(ButtonName.BACK_SPACE, derived[constants[31]]);
		addKey(ButtonName.KEY_NUM0, derived[constants[32]]);
		// Among the digit keys only 1, 3, 7 and 9 also carry a game action; the other digits, star
		// and pound have key codes only.
		addKeyWithAction(ButtonName.KEY_NUM1, derived[constants[33]], derived[constants[34]]);
		addKey(ButtonName.KEY_NUM2, derived[constants[35]]);
		addKeyWithAction(ButtonName.KEY_NUM3, derived[constants[36]], derived[constants[37]]);
		addKey(ButtonName.KEY_NUM4, derived[constants[44]]);
		addKey(ButtonName.KEY_NUM5, derived[constants[45]]);
		addKey(ButtonName.KEY_NUM6, derived[constants[46]]);
		addKeyWithAction(ButtonName.KEY_NUM7, derived[constants[47]], derived[constants[49]]);
		addKey(ButtonName.KEY_NUM8, derived[constants[54]]);
		addKeyWithAction(ButtonName.KEY_NUM9, derived[constants[55]], derived[constants[56]]);
		addKey(ButtonName.KEY_STAR, derived[constants[57]]);
		addKey(ButtonName.KEY_POUND, derived[constants[64]]);
	}

	/**
	 * Outer test used around every flag helper: call sites turn the helper's boolean into 1 or 0
	 * and test that value again here.
	 */
	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	/**
	 * Reverse lookup from a game action code to the button that carries it. The code is boxed so
	 * that containsValue and equals compare Integer with Integer; when the map holds it, entries
	 * are scanned and the first matching key is returned, so if two buttons shared a code, HashMap
	 * iteration order would decide which one comes back.
	 */
	public static ButtonName getButtonNameByGameAction(final int gameAction) {
		final Integer value = new Integer(gameAction);
		// The containsValue test lets an absent code skip the scan and go straight to the
		// exception; nonZeroFlag and isNonZero turn the test back into a boolean.
		if (isNonZero(nonZeroFlag(gameActions.containsValue(value) ? 1 : 0) ? 1 : 0)) {
			final Iterator iterator = gameActions.entrySet().iterator();
			while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
				final Map.Entry entry = (Map.Entry) iterator.next();
				if (isNonZero(nonZeroFlag(entry.getValue().equals(value) ? 1 : 0) ? 1 : 0)) {
					return (ButtonName) entry.getKey();
				}
				strings[constants[114]].length();
				"".length();
				if (isNonNegative(-strings[constants[151]].length())) {
					return null;
				}
			}
		}
		// Reached when no button carries the code; the message is the labels entry followed by the
		// requested code, so a request for 42 yields that prefix with the text 42 appended.
		throw new IllegalArgumentException(labels[derived[constants[1]]] + gameAction);
	}

	private static boolean isNotNull(final Object value) {
		return value != null;
	}

	/**
	 * Turns value >= 0 into a bit: it picks constants[8] when the test holds and constants[1]
	 * otherwise, and returns the low bit of that entry. decode's default scheme uses it to keep
	 * its round loop going.
	 */
	private static boolean nonNegativeFlag(final int value) {
		int flag;
		if (isNonNegative(value)) {
			flag = constants[8];
			"".length();
			if (((0xc6 ^ 0xc3) << " ".length() & ~((0x79 ^ 0x7c) << " ".length())) != 0) {
				return ((0x24 ^ 0x3b) & ~(0x7f ^ 0x60) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		// Only bit zero of the chosen table entry affects the result.
		return (flag & 1) != 0;
	}

	private static boolean isEqual(final int left, final int right) {
		return left == right;
	}

	private static boolean isNegative(final int value) {
		return value < 0;
	}

	// Decodes an encoded string with a digest of the key; the leading number selects the scheme.
	private static String decodeLiteral(final String encoded, final String key) {
		// Any exception inside, from a short split, an unparsable mode, bad Base64, an unknown
		// digest, cipher or charset, or a failed doFinal, is caught below and becomes a null
		// result, which initStrings stores as it is.
		try {
			// Input that does not contain the split separator is returned unchanged, since there
			// would be nothing to split; only input containing it is parsed further.
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			// The encoded form carries a mode number and a Base64 payload, read from the parts at
			// indices constants[1] and constants[8]; too few parts throw an index exception and
			// end in null.
			final String[] parts = encoded.split("");
			final int mode = Integer.parseInt(parts[constants[1]]);
			final byte[] data = Base64.getDecoder().decode(parts[constants[8]]);
			// The key is hashed, and every scheme works from the digest rather than from the key
			// itself, using it as a repeating XOR pad, as a cipher key, or as a source of key
			// bytes.
			final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result;
			int temp;
			// The mode selects the scheme; any value outside 0 to 5, negative ones included, takes
			// the default multi-round XOR.
			switch (mode) {
			case 0: {
				final byte[] mixed = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					// The digest repeats as a pad: with a 4-byte digest, byte 5 is XORed with
					// digest[5 % 4], which is digest[1].
					mixed[i] = (byte) (data[i] ^ digest[i % digest.length]);
					i++;
					"".length();
					if (" ".length() << " ".length() <= -" ".length()) {
						return null;
					}
				}
				result = new byte[mixed.length];
				int j = constants[1];
				while (isLess(j, mixed.length)) {
					// constants[8] is the length of a one-space string, that is 1, so index j
					// reads from length - 1 - j and the array comes out reversed: for three bytes,
					// result[0], [1] and [2] take mixed[2], [1] and [0].
					result[j] = mixed[mixed.length - constants[8] - j];
					j++;
					"".length();
					if (((21 + 170 - 138 + 152 ^ (0x51 ^ 0x60) << (" ".length() << " ".length()))
							<< "   ".length() & ((67 + 91 - 69 + 52
							^ (0x1d ^ 0x3c) << (" ".length() << " ".length())) << "   ".length() ^ -" ".length()))
							> 0) {
						return null;
					}
				}
				"".length();
				if (" ".length() <= (" ".length() << ("   ".length() << " ".length())
						& ~(" ".length() << ("   ".length() << " ".length())))) {
					return null;
				}
				break;
			}
			// Copies the first constants[25] bytes of the digest, 1 << 3 = 8, as a DES key; a
			// digest shorter than that makes arraycopy throw, which ends in null.
			case 1: {
				final byte[] keyBytes = new byte[constants[25]];
				System.arraycopy(digest, constants[1], keyBytes, constants[1], constants[25]);
				final Cipher cipher = Cipher.getInstance("");
				// constants[13] is 1 << 1 = 2 and serves as the Cipher opmode, the value of
				// Cipher.DECRYPT_MODE.
				cipher.init(constants[13], new SecretKeySpec(keyBytes, "DES"));
				result = cipher.doFinal(data);
				"".length();
				if (-" ".length() != -" ".length()) {
					return null;
				}
				break;
			}
			// Uses the whole digest as the key for the transformation and key algorithm named by
			// the literals; a bad padding or block length makes doFinal throw and gives null.
			case 2: {
				final Cipher cipher = Cipher.getInstance("");
				cipher.init(constants[13], new SecretKeySpec(digest, ""));
				result = cipher.doFinal(data);
				"".length();
				if ((((0x14 ^ 0x4f) << " ".length() ^ 119 + 18 - 79 + 75)
						& ("   ".length() << (0x2d ^ 0x28) ^ (0x7b ^ 0x28) ^ -" ".length())) != ((0x66 ^ 0x33
						^ (0x5f ^ 0x4e) << (" ".length() << " ".length())) << (" ".length() << " ".length())
						& ((15 + 30 - -27 + 59 ^ (0x66 ^ 0x2f) << " ".length())
						<< (" ".length() << " ".length()) ^ -" ".length()))) {
					return null;
				}
				break;
			}
			// AES with the whole digest as key, so the digest length must be one that AES accepts,
			// or init throws and the result is null.
			case 3: {
				final Cipher cipher = Cipher.getInstance("");
				cipher.init(constants[13], new SecretKeySpec(digest, "AES"));
				result = cipher.doFinal(data);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			// Per-byte bit mixing: each byte is masked with constants[152], shifted right by
			// constants[14] (which is 3) and left by constants[17], and the two shifts are ORed
			// and masked again; nothing carries between bytes, so each output byte depends only on
			// its own input byte.
			case 4: {
				result = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					temp = data[i] & constants[152];
					result[i] = (byte) ((temp >>> constants[14] | temp << constants[17]) & constants[152]);
					i++;
					"".length();
					if (" ".length() << " ".length() <= 0) {
						return null;
					}
				}
				"".length();
				if ((((0x80 ^ 0x89) << "   ".length() ^ (0xf9 ^ 0xb6)) << "   ".length() & ((72 + 22 - 63 + 152
						^ (0xab ^ 0xa0) << (" ".length() << (" ".length() << " ".length()))) << "   ".length()
						^ -" ".length())) < 0) {
					return null;
				}
				break;
			}
			case 5: {
				result = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					// constants[63] is minus one, so XOR with it flips every bit: each byte is
					// inverted and then XORed with the repeating digest pad, in either order,
					// since XOR is order-free.
					result[i] = (byte) (data[i] ^ constants[63] ^ digest[i % digest.length]);
					i++;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) == 0) {
						return null;
					}
				}
				"".length();
				if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
					return null;
				}
				break;
			}
			// Works on a copy of the payload and makes XOR passes with round counting down from
			// constants[13], which is 2, to 0. Each pass shifts the digest offset by the round, so
			// byte 0 is XORed with digest[2], then digest[1], then digest[0]. The order of passes
			// does not change the outcome.
			default: {
				result = data.clone();
				int round = constants[13];
				while (isNonNegative(round)) {
					temp = constants[1];
					while (isLess(temp, result.length)) {
						result[temp] ^= digest[(temp + round) % digest.length];
						temp++;
						"".length();
						if (-"  ".length() > 0) {
							return null;
						}
					}
					round--;
					"".length();
					if (-" ".length() >= 0) {
						return null;
					}
				}
				break;
			}
			}
			// The bytes become text in the charset named by the literal; an unknown charset throws
			// and the method returns null.
			return new String(result, "");
		}
		catch (Exception e) {
			return null;
		}
	}

	// Same schemes as decodeLiteral, with its literals taken from the decoded string table.
	private static String decode(final String encoded, final String key) {
		// Unlike decodeLiteral, every separator, part index, algorithm name, cipher opmode and
		// charset here is read from strings and derived, so decode works only after initStrings
		// and initDerived have run; initLabels is its only caller.
		try {
			// The input is returned as it is when zeroFlag, applied to whether it contains
			// strings[constants[18]], yields true; otherwise it is split on
			// strings[constants[111]].
			if (isNonZero(zeroFlag(encoded.contains(strings[constants[18]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			final String[] parts = encoded.split(strings[constants[111]]);
			// The mode and payload part indices come from derived[constants[1]] and
			// derived[constants[20]] rather than from constants.
			final int mode = Integer.parseInt(parts[derived[constants[1]]]);
			final byte[] data = Base64.getDecoder().decode(parts[derived[constants[20]]]);
			// strings[constants[112]] names the digest algorithm and strings[constants[22]] the
			// charset used to turn the key into bytes.
			final byte[] digest = MessageDigest.getInstance(strings[constants[112]])
					.digest(key.getBytes(strings[constants[22]]));
			byte[] result;
			switch (mode) {
			// Same XOR-then-mirror scheme as mode 0 of decodeLiteral, with the loop start and the
			// mirror offset taken from derived[constants[1]] and derived[constants[20]].
			case 0: {
				final byte[] mixed = new byte[data.length];
				int i = derived[constants[1]];
				// Each loop in decode runs while lessThanFlag reports the index below the length,
				// rather than comparing directly.
				while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
					mixed[i] = (byte) (data[i] ^ digest[i % digest.length]);
					i++;
					strings[constants[113]].length();
					"".length();
					if (isEqual((constants[114] ^ constants[115])
							& (constants[116] ^ constants[117] ^ constants[63]),
							strings[constants[60]].length() << strings[constants[118]].length())) {
						return null;
					}
				}
				result = new byte[mixed.length];
				int j = derived[constants[1]];
				while (isNonZero(lessThanFlag(j, mixed.length) ? 1 : 0)) {
					result[j] = mixed[mixed.length - derived[constants[20]] - j];
					j++;
					strings[constants[67]].length();
					"".length();
					if (isNotNull(null)) {
						return null;
					}
				}
				strings[constants[119]].length();
				"".length();
				if (isNotNull(null)) {
					return null;
				}
				break;
			}
			case 1: {
				// Here the key length is derived[constants[15]]; arraycopy throws if the digest is
				// shorter than that, which ends in null.
				final byte[] keyBytes = new byte[derived[constants[15]]];
				System.arraycopy(digest, derived[constants[1]], keyBytes, derived[constants[1]], derived[constants[15]]);
				final Cipher cipher = Cipher.getInstance(strings[constants[120]]);
				// derived[constants[29]] is the cipher opmode and strings[constants[23]] the key
				// algorithm name for the truncated key.
				cipher.init(derived[constants[29]], new SecretKeySpec(keyBytes, strings[constants[23]]));
				result = cipher.doFinal(data);
				strings[constants[121]].length();
				"".length();
				if (isGreaterOrEqual(strings[constants[91]].length() << strings[constants[52]].length(),
						strings[constants[28]].length()
						<< (strings[constants[122]].length() << strings[constants[123]].length()))) {
					return null;
				}
				break;
			}
			case 2: {
				// Transformation and key algorithm names come from strings[constants[4]] and
				// strings[constants[124]], with the whole digest as key.
				final Cipher cipher = Cipher.getInstance(strings[constants[4]]);
				cipher.init(derived[constants[29]], new SecretKeySpec(digest, strings[constants[124]]));
				result = cipher.doFinal(data);
				strings[constants[9]].length();
				"".length();
				if (isNegative(strings[constants[125]].length()
						<< (strings[constants[126]].length() << strings[constants[53]].length()))) {
					return null;
				}
				break;
			}
			case 3: {
				// Same shape as mode 2, with names from strings[constants[90]] and
				// strings[constants[127]].
				final Cipher cipher = Cipher.getInstance(strings[constants[90]]);
				cipher.init(derived[constants[29]], new SecretKeySpec(digest, strings[constants[127]]));
				result = cipher.doFinal(data);
				strings[constants[128]].length();
				"".length();
				if (isNotEqual(strings[constants[129]].length() << strings[constants[130]].length(),
						strings[constants[115]].length() << strings[constants[131]].length())) {
					return null;
				}
				break;
			}
			case 4: {
				result = new byte[data.length];
				int i = derived[constants[1]];
				while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
					// The mask and both shift amounts come from derived[constants[3]],
					// derived[constants[68]] and derived[constants[30]], so changes to those
					// derived entries change this scheme.
					final int value = data[i] & derived[constants[3]];
					result[i] = (byte) ((value >>> derived[constants[68]] | value << derived[constants[30]])
							& derived[constants[3]]);
					i++;
					strings[constants[61]].length();
					"".length();
					if (isGreaterOrEqual((constants[22] ^ constants[85]) << strings[constants[132]].length()
							& ((constants[133] ^ constants[134]) << strings[constants[7]].length()
							^ constants[63]),
							strings[constants[135]].length()
							<< (strings[constants[2]].length() << strings[constants[108]].length()))) {
						return null;
					}
				}
				strings[constants[136]].length();
				"".length();
				if (isLessOrEqual(strings[constants[137]].length()
						<< (strings[constants[94]].length() << strings[constants[138]].length()),
						strings[constants[103]].length())) {
					return null;
				}
				break;
			}
			case 5: {
				result = new byte[data.length];
				int i = derived[constants[1]];
				while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
					// The fixed XOR operand is derived[constants[17]] here, not constants[63] as
					// in decodeLiteral.
					result[i] = (byte) (data[i] ^ derived[constants[17]] ^ digest[i % digest.length]);
					i++;
					strings[constants[5]].length();
					"".length();
					if (isLess(strings[constants[139]].length(), strings[constants[71]].length())) {
						return null;
					}
				}
				strings[constants[140]].length();
				"".length();
				if (isNegative(strings[constants[27]].length() << strings[constants[141]].length())) {
					return null;
				}
				break;
			}
			default: {
				result = data.clone();
				// round starts at derived[constants[29]], the same entry used as the cipher
				// opmode, and passes repeat while nonNegativeFlag holds; each pass XORs byte j
				// with digest[(j + round) % digest.length].
				int round = derived[constants[29]];
				while (isNonZero(nonNegativeFlag(round) ? 1 : 0)) {
					int j = derived[constants[1]];
					while (isNonZero(lessThanFlag(j, result.length) ? 1 : 0)) {
						result[j] ^= digest[(j + round) % digest.length];
						j++;
						strings[constants[142]].length();
						"".length();
						if (isNegative(strings[constants[143]].length()
								<< (strings[constants[144]].length() << strings[constants[145]].length()))) {
							return null;
						}
					}
					round--;
					strings[constants[134]].length();
					"".length();
					if (isGreaterOrEqual(-strings[constants[146]].length(), strings[constants[62]].length())) {
						return null;
					}
				}
				break;
			}
			}
			// The charset for the result is named by strings[constants[147]].
			return new String(result, strings[constants[147]]);
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Bit form of left < right, picked from constants[8] or constants[1] in the same way as the
	 * other flag helpers; it drives every loop in decode.
	 */
	private static boolean lessThanFlag(final int left, final int right) {
		int flag;
		if (isLess(left, right)) {
			flag = constants[8];
			"".length();
			if (" ".length() << (" ".length() << " ".length()) == 0) {
				return ((0x4e ^ 0x1d) & ~(0xdd ^ 0x8e) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Bit form of value == 0, using the same choice between constants[8] and constants[1]; decode
	 * applies it to the separator test.
	 */
	private static boolean zeroFlag(final int value) {
		int flag;
		if (isZero(value)) {
			flag = constants[8];
			"".length();
			if (-((0xd ^ 6) << (" ".length() << (" ".length() << " ".length()))
					^ (0xa4 ^ 0x89) << (" ".length() << " ".length())) >= 0) {
				return ((0xa5 ^ 0xaa ^ " ".length() << (0xa5 ^ 0xa0)) << " ".length()
						& ((0xcd ^ 0xa8 ^ (0x17 ^ 0x32) << " ".length()) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Registers the key code through addKey and then the game action, both under name; calling it
	 * again for the same name replaces both values, as HashMap.put does.
	 */
	private static void addKeyWithAction(final ButtonName name, final int keyCode, final int gameAction) {
		addKey(name, keyCode);
		gameActions.put(name, new Integer(gameAction));
		strings[constants[150]].length();
	}

	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}

	/**
	 * Bit form of value != null; both getters use it to tell a mapped name from an unmapped one,
	 * since HashMap.get returns null for a missing key.
	 */
	private static boolean notNullFlag(final Object value) {
		int flag;
		if (isNotNull(value)) {
			flag = constants[8];
			"".length();
			if (-(0x7c ^ 0x57 ^ (2 ^ 0x2d)) >= 0) {
				return ((0x42 ^ 0x6f ^ (0xbb ^ 0xa6) << (" ".length() << " ".length())) & (0x70 ^ 0x39
						^ " ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Fills the string table one entry at a time from decodeLiteral, at indices scattered through
	 * constants. Any null that decodeLiteral returns is stored, and a later length call on that
	 * entry in initDerived or in a check would then throw while the class is still initialising.
	 */
	private static void initStrings() {
		// The table size is constants[6], and every index assigned below has to stay under it, or
		// the store throws ArrayIndexOutOfBoundsException.
		strings = new String[constants[6]];
		strings[constants[1]] = decodeLiteral("", "");
		strings[constants[8]] = decodeLiteral("", "");
		strings[constants[13]] = decodeLiteral("", "");
		strings[constants[14]] = decodeLiteral("", "");
		strings[constants[15]] = decodeLiteral("", "");
		strings[constants[17]] = decodeLiteral("", "");
		strings[constants[20]] = decodeLiteral("", "");
		strings[constants[21]] = decodeLiteral("", "");
		strings[constants[25]] = decodeLiteral("", "");
		strings[constants[26]] = decodeLiteral("", "");
		strings[constants[29]] = decodeLiteral("", "");
		strings[constants[24]] = decodeLiteral("", "");
		strings[constants[30]] = decodeLiteral("", "");
		strings[constants[31]] = decodeLiteral("", "");
		strings[constants[32]] = decodeLiteral("", "");
		strings[constants[33]] = decodeLiteral("", "");
		strings[constants[34]] = decodeLiteral("", "");
		strings[constants[35]] = decodeLiteral("", "");
		strings[constants[36]] = decodeLiteral("", "");
		strings[constants[37]] = decodeLiteral("", "");
		strings[constants[44]] = decodeLiteral("", "");
		strings[constants[45]] = decodeLiteral("", "");
		strings[constants[46]] = decodeLiteral("", "");
		strings[constants[47]] = decodeLiteral("", "");
		strings[constants[49]] = decodeLiteral("", "");
		strings[constants[54]] = decodeLiteral("", "");
		strings[constants[55]] = decodeLiteral("", "");
		strings[constants[56]] = decodeLiteral("", "");
		strings[constants[57]] = decodeLiteral("", "");
		strings[constants[64]] = decodeLiteral("", "");
		strings[constants[3]] = decodeLiteral("", "");
		strings[constants[68]] = decodeLiteral("", "");
		strings[constants[0]] = decodeLiteral("", "");
		strings[constants[69]] = decodeLiteral("", "");
		strings[constants[74]] = decodeLiteral("", "");
		strings[constants[75]] = decodeLiteral("", "");
		strings[constants[76]] = decodeLiteral("", "");
		strings[constants[81]] = decodeLiteral("", "");
		strings[constants[82]] = decodeLiteral("", "");
		strings[constants[83]] = decodeLiteral("", "");
		strings[constants[84]] = decodeLiteral("", "");
		strings[constants[85]] = decodeLiteral("", "");
		strings[constants[92]] = decodeLiteral("", "");
		strings[constants[93]] = decodeLiteral("", "");
		strings[constants[95]] = decodeLiteral("", "");
		strings[constants[96]] = decodeLiteral("", "");
		strings[constants[97]] = decodeLiteral("", "");
		strings[constants[99]] = decodeLiteral("", "");
		strings[constants[19]] = decodeLiteral("", "");
		strings[constants[104]] = decodeLiteral("", "");
		strings[constants[105]] = decodeLiteral("", "");
		strings[constants[106]] = decodeLiteral("", "");
		strings[constants[110]] = decodeLiteral("", "");
		strings[constants[18]] = decodeLiteral("", "");
		strings[constants[111]] = decodeLiteral("", "");
		strings[constants[112]] = decodeLiteral("", "");
		strings[constants[22]] = decodeLiteral("", "");
		strings[constants[113]] = decodeLiteral("", "");
		strings[constants[60]] = decodeLiteral("", "");
		strings[constants[118]] = decodeLiteral("", "");
		strings[constants[67]] = decodeLiteral("", "");
		strings[constants[119]] = decodeLiteral("", "");
		strings[constants[120]] = decodeLiteral("", "");
		strings[constants[23]] = decodeLiteral("", "");
		strings[constants[121]] = decodeLiteral("", "");
		strings[constants[91]] = decodeLiteral("", "");
		strings[constants[52]] = decodeLiteral("", "");
		strings[constants[28]] = decodeLiteral("", "");
		strings[constants[122]] = decodeLiteral("", "");
		strings[constants[123]] = decodeLiteral("", "");
		strings[constants[4]] = decodeLiteral("", "");
		strings[constants[124]] = decodeLiteral("", "");
		strings[constants[9]] = decodeLiteral("", "");
		strings[constants[125]] = decodeLiteral("", "");
		strings[constants[126]] = decodeLiteral("", "");
		strings[constants[53]] = decodeLiteral("", "");
		strings[constants[90]] = decodeLiteral("", "");
		strings[constants[127]] = decodeLiteral("", "");
		strings[constants[128]] = decodeLiteral("", "");
		strings[constants[129]] = decodeLiteral("", "");
		strings[constants[130]] = decodeLiteral("", "");
		strings[constants[115]] = decodeLiteral("", "");
		strings[constants[131]] = decodeLiteral("", "");
		strings[constants[61]] = decodeLiteral("", "");
		strings[constants[132]] = decodeLiteral("", "");
		strings[constants[7]] = decodeLiteral("", "");
		strings[constants[135]] = decodeLiteral("", "");
		strings[constants[2]] = decodeLiteral("", "");
		strings[constants[108]] = decodeLiteral("", "");
		strings[constants[136]] = decodeLiteral("", "");
		strings[constants[137]] = decodeLiteral("", "");
		strings[constants[94]] = decodeLiteral("", "");
		strings[constants[138]] = decodeLiteral("", "");
		strings[constants[103]] = decodeLiteral("", "");
		strings[constants[5]] = decodeLiteral("", "");
		strings[constants[139]] = decodeLiteral("", "");
		strings[constants[71]] = decodeLiteral("", "");
		strings[constants[140]] = decodeLiteral("", "");
		strings[constants[27]] = decodeLiteral("", "");
		strings[constants[141]] = decodeLiteral("", "");
		strings[constants[142]] = decodeLiteral("", "");
		strings[constants[143]] = decodeLiteral("", "");
		strings[constants[144]] = decodeLiteral("", "");
		strings[constants[145]] = decodeLiteral("", "");
		strings[constants[134]] = decodeLiteral("", "");
		strings[constants[146]] = decodeLiteral("", "");
		strings[constants[62]] = decodeLiteral("", "");
		strings[constants[147]] = decodeLiteral("", "");
		strings[constants[148]] = decodeLiteral("", "");
		strings[constants[149]] = decodeLiteral("", "");
		strings[constants[48]] = decodeLiteral("", "");
		strings[constants[150]] = decodeLiteral("", "");
		strings[constants[114]] = decodeLiteral("", "");
		strings[constants[151]] = decodeLiteral("", "");
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	/**
	 * Each entry is computed only from integer literals, XOR, shifts, sums and the lengths of
	 * space-only string literals, so this step depends on nothing else and can safely run first.
	 * Entries 0 and 6 size the derived and strings tables, and the rest serve as indices into
	 * those tables or as direct operands.
	 */
	private static void initConstants() {
		// Sized for indices 0 to 152, all of which are assigned below.
		constants = new int[153];
		constants[0] = " ".length() << (0x5d ^ 0x58);
		constants[1] = (0x60 ^ 0x7f) & ~(0x34 ^ 0x2b);
		constants[2] = 0x15 ^ 0x42;
		constants[3] = ((0x72 ^ 0x7f) << (" ".length() << " ".length()) ^ (4 ^ 0x3f)) << " ".length();
		constants[4] = (0xa5 ^ 0x88 ^ (0x62 ^ 0x65) << " ".length()) << " ".length();
		constants[5] = (137 + 80 - 185 + 119 ^ (0xb1 ^ 0xa6) << "   ".length()) << " ".length();
		constants[6] = (0xb2 ^ 0x8b) << " ".length();
		constants[7] = 1 ^ 0x54;
		// Several entries are plain lengths of space strings: constants[8] is 1, constants[13] is
		// 1 << 1 = 2, constants[14] is 3, constants[15] is 1 << 2 = 4 and constants[25] is 1 << 3
		// = 8.
		constants[8] = " ".length();
		constants[9] = (0x34 ^ 0x3d) << "   ".length();
		constants[10] = 0xbe ^ 0xc5;
		constants[11] = (0xd6 ^ 0x83 ^ (0x6f ^ 0x4c) << " ".length()) << "   ".length();
		constants[12] = 3 + 108 - -7 + 21;
		constants[13] = " ".length() << " ".length();
		constants[14] = "   ".length();
		constants[15] = " ".length() << (" ".length() << " ".length());
		constants[16] = 137 + 10 - 131 + 129;
		constants[17] = 125 + 137 - 228 + 109 ^ (0xe9 ^ 0xac) << " ".length();
		constants[18] = 0xf1 ^ 0xc4;
		constants[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[20] = "   ".length() << " ".length();
		constants[21] = 0x12 ^ 0x15;
		constants[22] = (0x91 ^ 0x96) << "   ".length();
		constants[23] = 0x2d ^ 0x12;
		constants[24] = 79 + 102 - 121 + 103 ^ (0x5f ^ 0x4a) << "   ".length();
		constants[25] = " ".length() << "   ".length();
		constants[26] = 0x3f ^ 0x36;
		constants[27] = (0x6e ^ 0x5f) << " ".length();
		constants[28] = 0x1e ^ 0x5d;
		constants[29] = (0x23 ^ 0x26) << " ".length();
		constants[30] = "   ".length() << (" ".length() << " ".length());
		constants[31] = 0x91 ^ 0xa8 ^ (0x96 ^ 0x9b) << (" ".length() << " ".length());
		constants[32] = (0x34 ^ 0x33) << " ".length();
		constants[33] = (0x48 ^ 0x55) << (" ".length() << " ".length()) ^ (0x5b ^ 0x20);
		constants[34] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[35] = 0x2b ^ 0x3a;
		constants[36] = (0xc4 ^ 0xa5 ^ (0xb4 ^ 0xb9) << "   ".length()) << " ".length();
		constants[37] = 0xb9 ^ 0x8c ^ (0x74 ^ 0x67) << " ".length();
		constants[38] = ((3 ^ 0xa) << (" ".length() << " ".length()) ^ (0x47 ^ 0x48)) << (" ".length() << " ".length());
		constants[39] = ((0x50 ^ 0x49) << " ".length()) + (0x30 ^ 0x3f) - -(0x36 ^ 0x3d) + (0x6d ^ 0x58);
		constants[40] = (142 + 21 - 76 + 92 ^ (0xc ^ 0x27) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[41] = 132 + 80 - 191 + 136;
		constants[42] = 109 + 15 - 25 + 44 + ((0x5c ^ 0x19) << " ".length()) - ((0x12 ^ 0x33) << "   ".length())
				+ ((0xa2 ^ 0x8b) << (" ".length() << " ".length()));
		constants[43] = ((0x59 ^ 0x5c) << (" ".length() << " ".length())) + (" ".length() << " ".length())
				- -(138 + 95 - 208 + 129) + (0xab ^ 0xa6);
		constants[44] = (0x5a ^ 0x5f) << (" ".length() << " ".length());
		constants[45] = 6 ^ 0x13;
		constants[46] = (0xaf ^ 0xba ^ (0x2e ^ 0x21) << " ".length()) << " ".length();
		constants[47] = 0x1e ^ 9;
		constants[48] = (0x82 ^ 0xa5 ^ " ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants[49] = "   ".length() << "   ".length();
		constants[50] = 56 + 33 - 86 + 132;
		constants[51] = "   ".length() << ("   ".length() << " ".length());
		constants[52] = ((0xb5 ^ 0xc6) << " ".length() ^ 102 + 38 - 126 + 185) << " ".length();
		constants[53] = 0xbd ^ 0x8e ^ (0x95 ^ 0x9a) << "   ".length();
		constants[54] = 0x4e ^ 0x41 ^ (0xb5 ^ 0xbe) << " ".length();
		constants[55] = ((0x9b ^ 0xae) << " ".length() ^ (0x15 ^ 0x72)) << " ".length();
		constants[56] = 0x51 ^ 0x4a;
		constants[57] = (167 + 37 - 147 + 116 ^ (0xf8 ^ 0xad) << " ".length()) << (" ".length() << " ".length());
		constants[58] = 84 + 125 - 151 + 75;
		constants[59] = (0x6b ^ 0x72 ^ (0xa5 ^ 0x84) << " ".length()) << " ".length();
		constants[60] = (0xb0 ^ 0xad) << " ".length();
		constants[61] = 0x36 ^ 0x6b ^ (0x72 ^ 0x75) << " ".length();
		constants[62] = (84 + 26 - 92 + 117 ^ (0xc2 ^ 0x9b) << " ".length()) << " ".length();
		// Minus one, so XOR with this entry inverts every bit; mode 5 of decodeLiteral relies on
		// that.
		constants[63] = -" ".length();
		constants[64] = 0x42 ^ 0x5f;
		constants[65] = 84 + 159 - 209 + 135;
		constants[66] = " ".length() << ((0x14 ^ 0x23) << " ".length() ^ (0x7a ^ 0x13));
		constants[67] = (0xd ^ 2) << (" ".length() << " ".length());
		constants[68] = (0x61 ^ 0x78) << " ".length() ^ (0xb7 ^ 0x9a);
		constants[69] = (0x67 ^ 0x4c) << (" ".length() << " ".length()) ^ 92 + 60 - 143 + 132;
		constants[70] = (0x1a ^ 0x63) << " ".length();
		constants[71] = "   ".length() << ((0x89 ^ 0x86) << (" ".length() << " ".length()) ^ (0xc ^ 0x35));
		constants[72] = ((0xcc ^ 0xc3) << " ".length()) + ((0x2d ^ 0x1a) << " ".length()) - (42 + 39 - -24 + 30)
				+ ((0xbb ^ 0x9c) << (" ".length() << " ".length())) << " ".length();
		constants[73] = 204 + 2 - 52 + 75;
		constants[74] = (1 ^ 0x60 ^ (0x25 ^ 0x22) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
		constants[75] = (0x94 ^ 0x9f) << " ".length() ^ (0x29 ^ 0x1c);
		constants[76] = ((0xc3 ^ 0xc6) << (" ".length() << " ".length()) ^ (0x40 ^ 0x5d))
				<< (" ".length() << " ".length());
		constants[77] = ((0x9c ^ 0x89) << "   ".length()) + (0x30 ^ 0x65) - (0xaf ^ 0xbc) + (0x38 ^ 0x3f);
		constants[78] = (0x69 ^ 0x7e) << "   ".length();
		constants[79] = ((0x4d ^ 0x50) << (" ".length() << " ".length()) ^ (0x42 ^ 0x71)) << " ".length();
		constants[80] = ((0xe1 ^ 0xc0) << (" ".length() << " ".length())) + (0x84 ^ 0xa1) - (30 + 105 - 130 + 132)
				+ (47 + 81 - 30 + 37);
		constants[81] = (0x4d ^ 0xa) << " ".length() ^ 126 + 51 - 103 + 97;
		constants[82] = (0xfa ^ 0xa3 ^ (0x73 ^ 0x56) << " ".length()) << " ".length();
		constants[83] = 0x12 ^ 0x35;
		constants[84] = ((0x25 ^ 0x3c) << " ".length() ^ (0x43 ^ 0x74)) << "   ".length();
		constants[85] = 0x44 ^ 0x6d;
		constants[86] = ((5 ^ 0x20) & ~(0x21 ^ 4) ^ (0x42 ^ 0x13)) << " ".length();
		constants[87] = 37 + 0 - 0 + 116;
		constants[88] = ((0x68 ^ 0x71) << " ".length() ^ (0xc8 ^ 0xc7)) << (" ".length() << " ".length());
		constants[89] = (0x67 ^ 0x26) + (69 + 35 - 76 + 109) - ((0x24 ^ 0x31) << "   ".length()) + (0xe2 ^ 0x9b);
		constants[90] = (26 + 61 - 80 + 154 ^ (0x2f ^ 0x76) << " ".length()) << (" ".length() << " ".length());
		constants[91] = (0x76 ^ 0x67) << (" ".length() << " ".length()) ^ (0x3e ^ 0x3b);
		constants[92] = (0x33 ^ 0x3e ^ "   ".length() << "   ".length()) << " ".length();
		constants[93] = 0x16 ^ 0x3d;
		constants[94] = " ".length() << ("   ".length() << " ".length()) ^ (0xe ^ 0x15);
		constants[95] = (0x6c ^ 0x67) << (" ".length() << " ".length());
		constants[96] = 0x40 ^ 0x73 ^ (0x4f ^ 0x40) << " ".length();
		constants[97] = ((0x54 ^ 0x5b) << "   ".length() ^ (0xe1 ^ 0x8e)) << " ".length();
		constants[98] = (0x63 ^ 0x6e ^ (0x57 ^ 0x76) << " ".length()) << " ".length();
		constants[99] = (0x30 ^ 0x7b) << " ".length() ^ 19 + 7 - -112 + 47;
		constants[100] = -(0x4c ^ 0x6f ^ (0xb9 ^ 0x8a) << " ".length());
		constants[101] = (8 + 89 - 6 + 46 ^ (0x10 ^ 0x39) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[102] = (0xab ^ 0xae) << (" ".length() << (" ".length() << " ".length())) ^ (0x16 ^ 0x31);
		constants[103] = 0xd3 ^ 0x8e;
		constants[104] = 0x7d ^ 0x12 ^ (0x32 ^ 0x1d) << " ".length();
		constants[105] = (0x43 ^ 0x72 ^ (0xc7 ^ 0xc2) << "   ".length()) << " ".length();
		constants[106] = 0xdb ^ 0x88 ^ "   ".length() << (0x49 ^ 0x4c);
		constants[107] = (0x9a ^ 0xa9) + (0x36 ^ 0x7d) - (" ".length() << "   ".length()) + (0x31 ^ 0x18);
		constants[108] = (0xb4 ^ 0xbf) << "   ".length();
		constants[109] = (0x2c ^ 0x6b) + (0x4f ^ 0x26) - (0xff ^ 0x98) + ((0x1d ^ 0x3a) << " ".length());
		constants[110] = (0xb8 ^ 0xb5) << (" ".length() << " ".length());
		constants[111] = ((0x7e ^ 0x2b) << " ".length() ^ 150 + 85 - 65 + 7) << " ".length();
		constants[112] = (0x5f ^ 0x4c) << (" ".length() << " ".length()) ^ (0xf1 ^ 0x8a);
		constants[113] = 0x14 ^ 0x2d;
		constants[114] = ((0x38 ^ 0x1f) << (" ".length() << " ".length()) ^ 25 + 65 - 32 + 97)
				<< (" ".length() << (" ".length() << " ".length()));
		constants[115] = (0x84 ^ 0x93) << (" ".length() << " ".length()) ^ (0x78 ^ 0x75);
		constants[116] = 79 + 101 - -6 + 45;
		constants[117] = (0x11 ^ 0x72) << " ".length();
		constants[118] = 123 + 83 - 125 + 64 ^ (0x16 ^ 0x43) << " ".length();
		constants[119] = (0x4e ^ 0x49) << "   ".length() ^ (0xa6 ^ 0xa3);
		constants[120] = (90 + 71 - 135 + 113 ^ (0x74 ^ 0x51) << (" ".length() << " ".length())) << " ".length();
		constants[121] = " ".length() << ("   ".length() << " ".length());
		constants[122] = ((0xf7 ^ 0xa0) << " ".length() ^ 76 + 112 - 180 + 183) << (" ".length() << " ".length());
		constants[123] = 0x3d ^ 0x4c ^ (0x37 ^ 0x3a) << (" ".length() << " ".length());
		constants[124] = 0xe7 ^ 0xa0;
		constants[125] = (0x97 ^ 0x90) << (0x32 ^ 0x37) ^ 84 + 81 - 29 + 33;
		constants[126] = (0x6e ^ 0x4b) << " ".length();
		constants[127] = (0xe ^ 7) << (" ".length() << " ".length()) ^ (0x46 ^ 0x2f);
		constants[128] = (0x40 ^ 0x67) << " ".length();
		constants[129] = 8 ^ 0x47;
		constants[130] = (0x74 ^ 0x71) << (" ".length() << (" ".length() << " ".length()));
		constants[131] = (0xa1 ^ 0xc6 ^ (0x35 ^ 0x12) << " ".length()) << " ".length();
		constants[132] = ((0x20 ^ 0x6d) << " ".length() ^ 57 + 110 - 63 + 39) << (" ".length() << " ".length());
		constants[133] = 0x26 ^ 0x5f;
		constants[134] = (0xe ^ 3) << "   ".length();
		constants[135] = ((0x90 ^ 0x95) << "   ".length() ^ "   ".length()) << " ".length();
		constants[136] = 0x65 ^ 0x4a ^ (0x48 ^ 0x73) << " ".length();
		constants[137] = ((0x31 ^ 0x3a) << "   ".length() ^ (0xec ^ 0x99)) << " ".length();
		constants[138] = (0x2d ^ 0x62 ^ (0x7b ^ 0x70) << "   ".length()) << (" ".length() << " ".length());
		constants[139] = 0xdb ^ 0x84;
		constants[140] = 0x39 ^ 0x58;
		constants[141] = 0x3c ^ 0x5f;
		constants[142] = (0xee ^ 0xb9 ^ (0x41 ^ 0x66) << " ".length()) << (" ".length() << " ".length());
		constants[143] = 0x23 ^ 0x46;
		constants[144] = ("   ".length() << " ".length() ^ (0xb1 ^ 0x84)) << " ".length();
		constants[145] = 0x2e ^ 0x49;
		constants[146] = 0x34 ^ 0x5d;
		constants[147] = (0x6c ^ 0x53) << (" ".length() << " ".length()) ^ 119 + 12 - -6 + 14;
		constants[148] = (0x3a ^ 0x21) << (" ".length() << " ".length());
		constants[149] = 0xdb ^ 0xb6;
		constants[150] = (0x7a ^ 0x7d) << (" ".length() << (" ".length() << " ".length())) ^ (0x60 ^ 0x7f);
		constants[151] = 7 ^ 0x76;
		// Used as the byte mask in mode 4 of decodeLiteral, both before and after the shifts.
		constants[152] = 69 + 47 - 72 + 211;
	}

	private static boolean isLessOrEqual(final int left, final int right) {
		return left <= right;
	}

	/**
	 * Computes each entry from constants and from the lengths of decoded strings entries, so it
	 * must run after initStrings; any change in one of those string lengths directly changes the
	 * key codes and game actions built from it.
	 */
	private static void initDerived() {
		// Sized by constants[0]; every index written below comes from constants.
		derived = new int[constants[0]];
		// derived[constants[1]] is the fallback returned by getKeyCode and getGameAction, and also
		// the first part index and the loop start in decode, so changing it affects all three.
		derived[constants[1]] = ((constants[2]
				^ constants[3]) << strings[constants[1]].length()
				^ constants[4] + constants[5] - constants[6] + constants[7]) << strings[constants[8]].length()
				& ((constants[9] ^ constants[10] ^ (constants[11] ^ constants[12]) << strings[constants[13]].length())
				<< strings[constants[14]].length() ^ -strings[constants[15]].length());
		derived[constants[8]] = -((constants[11]
				^ constants[16]) << strings[constants[17]].length() ^ (constants[18] ^ constants[19])
				<< (strings[constants[20]].length() << strings[constants[21]].length()));
		derived[constants[13]] = -(constants[22]
				^ constants[23]);
		derived[constants[14]] = -((constants[24]
				^ constants[13]) << (strings[constants[25]].length() << strings[constants[26]].length())
				^ (constants[27] ^ constants[28]));
		// Entries built only from string lengths follow the decoded table: if those two strings
		// had lengths 2 and 3, the entry would be 2 << 3 = 16.
		derived[constants[15]] = strings[constants[29]]
				.length() << strings[constants[24]].length();
		derived[constants[17]] = -strings[constants[30]]
				.length();
		derived[constants[20]] = strings[constants[31]]
				.length();
		derived[constants[21]] = -strings[constants[32]]
				.length();
		derived[constants[25]] = strings[constants[33]]
				.length() << strings[constants[34]].length();
		derived[constants[26]] = -strings[constants[35]]
				.length();
		derived[constants[29]] = strings[constants[36]]
				.length() << strings[constants[37]].length();
		// Entries like this one use only constants, so they stay fixed whatever initStrings
		// produced.
		derived[constants[24]] = -(constants[38]
				^ constants[39] ^ (constants[7] ^ constants[40]));
		derived[constants[30]] = constants[11]
				^ constants[41];
		derived[constants[31]] = -(constants[42]
				^ constants[43]);
		derived[constants[32]] = strings[constants[44]]
				.length() << (strings[constants[45]].length()
				<< (strings[constants[46]].length() << strings[constants[47]].length()));
		derived[constants[33]] = (constants[7]
				^ constants[48]) << strings[constants[49]].length() ^ (constants[50] ^ constants[51]);
		derived[constants[34]] = constants[52]
				^ constants[53];
		derived[constants[35]] = (strings[constants[54]]
				.length() << strings[constants[55]].length() ^ strings[constants[56]].length())
				<< strings[constants[57]].length();
		derived[constants[36]] = constants[58]
				^ constants[59];
		derived[constants[37]] = (constants[47]
				^ constants[36] ^ (constants[14] ^ constants[60]) & (constants[61] ^ constants[62] ^ constants[63]))
				<< strings[constants[64]].length();
		derived[constants[44]] = (constants[65]
				^ constants[66] ^ (constants[67] ^ constants[18])
				<< (strings[constants[3]].length() << strings[constants[68]].length()))
				<< (strings[constants[0]].length() << strings[constants[69]].length());
		derived[constants[45]] = constants[70]
				+ constants[71] - constants[72] + constants[73] ^ strings[constants[74]].length()
				<< (strings[constants[75]].length() << strings[constants[76]].length());
		derived[constants[46]] = (constants[77]
				^ constants[78] ^ (constants[79] ^ constants[80]) << strings[constants[81]].length())
				<< strings[constants[82]].length();
		derived[constants[47]] = strings[constants[83]]
				.length() << (strings[constants[84]].length() << strings[constants[85]].length())
				^ (constants[86] ^ constants[87]);
		derived[constants[49]] = constants[8]
				^ constants[29];
		derived[constants[54]] = (constants[88]
				^ constants[89] ^ (constants[90] ^ constants[91]) << strings[constants[92]].length())
				<< strings[constants[93]].length();
		derived[constants[55]] = constants[94]
				^ constants[27];
		derived[constants[56]] = strings[constants[95]]
				.length() << (strings[constants[96]].length() << strings[constants[97]].length());
		derived[constants[57]] = (constants[98]
				^ constants[12]) << strings[constants[99]].length();
		derived[constants[64]] = (constants[68]
				^ constants[5]) << strings[constants[19]].length()
				^ constants[19] + constants[68] - constants[100] + constants[31];
		derived[constants[3]] = constants[101]
				+ constants[85] - constants[102] + constants[103] + (strings[constants[104]].length()
				<< (strings[constants[105]].length() << strings[constants[106]].length()))
				- (constants[98] + constants[28] - constants[99] + constants[104])
				+ (constants[8] + constants[107] - constants[108] + constants[109]);
		// Serves as one of the shift amounts in mode 4 of decode.
		derived[constants[68]] = strings[constants[110]]
				.length();
	}

	private static boolean isLess(final int left, final int right) {
		return left < right;
	}

	/**
	 * Returns the code registered for name, or derived[constants[1]] when none is registered, so
	 * an unmapped name and a name mapped to that same value give equal results; a null name also
	 * gets the fallback, since HashMap accepts null keys.
	 */
	public static int getKeyCode(final ButtonName name) {
		final Integer keyCode = (Integer) keyCodes.get(name);
		if (isNonZero(notNullFlag(keyCode) ? 1 : 0)) {
			// The boxed code is unboxed on return; it is known to be non-null at this point.
			return keyCode;
		}
		return derived[constants[1]];
	}

	private static boolean isNotEqual(final int left, final int right) {
		return left != right;
	}

	/**
	 * Bit form of value != 0; getButtonNameByGameAction runs all three of its tests through it.
	 */
	private static boolean nonZeroFlag(final int value) {
		int flag;
		if (isNonZero(value)) {
			flag = constants[8];
			"".length();
			if (null != null) {
				return (((0xd8 ^ 0x81) << " ".length() ^ 98 + 4 - -38 + 47) << " ".length() & (((0x42 ^ 0x4b)
						<< (" ".length() << (" ".length() << " ".length())) ^ 4 + 68 - 44 + 125) << " ".length()
						^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	private static boolean isGreaterOrEqual(final int left, final int right) {
		return left >= right;
	}

	/**
	 * Stores the boxed code under name, replacing any earlier code for that name; it does not
	 * touch gameActions.
	 */
	private static void addKey(final ButtonName name, final int keyCode) {
		keyCodes.put(name, new Integer(keyCode));
		strings[constants[48]].length();
	}

	/**
	 * Must run after initStrings and initDerived, because decode reads both; the table size is
	 * derived[constants[20]], and only the first slot is set.
	 */
	private static void initLabels() {
		labels = new String[derived[constants[20]]];
		// The message text is decode of strings[constants[148]] with strings[constants[149]] as
		// its key; if decoding fails the slot holds null, which string concatenation in
		// getButtonNameByGameAction renders as the text null.
		labels[derived[constants[1]]] = decode(strings[constants[148]], strings[constants[149]]);
	}

	/**
	 * Same lookup pattern as getKeyCode, but on gameActions; buttons registered through addKey
	 * alone, such as SOFT1, KEY_NUM0 or KEY_POUND, get derived[constants[1]].
	 */
	public static int getGameAction(final ButtonName name) {
		final Integer gameAction = (Integer) gameActions.get(name);
		// A null from the map means no game action is registered, and control falls through to the
		// fallback.
		if (isNonZero(notNullFlag(gameAction) ? 1 : 0)) {
			return gameAction;
		}
		return derived[constants[1]];
	}
}
