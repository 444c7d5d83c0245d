/*
 * Fires an alert's command after a delay, run on a separate thread as a Runnable. The static
 * initializer fills three lookup tables in a fixed order: constants, then strings, then scratch,
 * because each later table reads the earlier ones. run() sleeps for the delay and then reads the
 * display's current displayable. If that displayable is an Alert whose checked int field differs
 * from a value in scratch, run() passes one command from the alert's list to the alert's listener.
 * unpack turns a packed string into text using one of several byte schemes keyed by a hash.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AlertTimer implements Runnable {
	
	static {
		// constants must be filled first, because initStrings and initScratch both index into it;
		// run in any other order, the initializers would throw a NullPointerException.
		initConstants();
		initStrings();
		initScratch();
	}

	// Values checked against the alert and used to pick its command in run()
	private static void initScratch() {
		// scratch[constants[1]] becomes the negated length of one unpacked string, and run()
		// compares the alert field against it; scratch[constants[0]] becomes the command index
		// that run() uses.
		scratch = new int[constants[2]];
		scratch[constants[1]] = -strings[constants[2]].length();
		scratch[constants[0]] = (constants[3] ^ constants[4] ^ (constants[5] ^ constants[6])
				<< (strings[constants[7]].length() << strings[constants[8]].length())) 
				<< (strings[constants[9]].length() << strings[constants[10]].length()) 
				& ((constants[11] + constants[12] - constants[13] + constants[14]  ^ (constants[15] ^ constants[16])
				<< (strings[constants[17]].length() << strings[constants[18]].length()))
				<< (strings[constants[19]].length() << strings[constants[20]].length())
				^ -strings[constants[21]].length());
	}

	private static boolean flagOf(int v) {
		// Gives the low bit of constants[0] when v is non-zero and the low bit of constants[1]
		// otherwise; constants[0] is 1, being the length of a one-character string.
		return (((isNonZero(v)) ? (constants[0]) : constants[1]) & 1) != 0;
	}

	private static boolean flagOfPair(int x, int y) {
		// Same selection as flagOf, driven by whether x and y differ.
		return (((notEqual(x, y)) ? (constants[0]) : constants[1]) & 1) != 0;
	}

	private static boolean isZero(int v) {
		return v == 0;
	}

	private static void initConstants() {
		constants = new int[25];
		// Many entries are built from string lengths, so " ".length() contributes 1 and "
		// ".length() contributes 3.
		constants[0] = " ".length();
		constants[1] = (0x57 ^ 0x74 ^ (0x7f ^ 0x76) << " ".length()) & ((0xfa ^ 0xb5) << " ".length() ^ 54 + 2 - -55
				+ 64 ^ -" ".length());
		constants[2] = " ".length() << " ".length();
		constants[3] = (0xed ^ 0xb2) << " ".length();
		constants[4] = ((0xb5 ^ 0xb8) << "   ".length()) + ((0x6a ^ 0x65) << " ".length()) - -" ".length()
				+ ((0xe4 ^ 0xc1) & ~(0x42 ^ 0x67));
		constants[5] = 0xb9 ^ 0x92;
		constants[6] = " ".length() << ((0x9b ^ 0x8e) << (" ".length() << " ".length()) ^ (0xca ^ 0x9b));
		constants[7] = "   ".length();
		constants[8] = " ".length() << (" ".length() << " ".length());
		constants[9] = 0 + 113 - -16 + 32 ^ (0xbf ^ 0x96) << (" ".length() << " ".length());
		constants[10] = "   ".length() << " ".length();
		constants[11] = (0xaa ^ 0x99) << " ".length();
		constants[12] = 0x45 ^ 0x36;
		constants[13] = (0x55 ^ 0x5c) << "   ".length();
		constants[14] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[15] = 0x47 ^ 6;
		constants[16] = (0x83 ^ 0x98) << (" ".length() << " ".length());
		constants[17] = 0x17 ^ 0x28 ^ (0xc2 ^ 0xc5) << "   ".length();
		constants[18] = " ".length() << "   ".length();
		constants[19] = (9 ^ 0x44) << " ".length() ^ 106 + 48 - 105 + 98;
		constants[20] = (6 ^ 3) << " ".length();
		constants[21] = (0x76 ^ 0x73) << (" ".length() << (" ".length() << " ".length())) ^ (0xc8 ^ 0x93);
		constants[22] = "   ".length() << (" ".length() << " ".length());
		constants[23] = ((0xc0 ^ 0xaf) << " ".length()) + ((0x76 ^ 0x67) << (" ".length() << " ".length()))
				- ((0x2f ^ 0xe) << " ".length()) + (0x7e ^ 0x61);
		constants[24] = -" ".length();
	}

	private static boolean isSet(Object o) {
		// Same selection as flagOf, driven by whether o is non-null.
		return (((notNull(o)) ? (constants[0]) : constants[1]) & 1) != 0;
	}

	// Waits for the delay, then fires the selected command of the alert currently shown
	@Override
	public void run() {
		delayed: {
			try {
				// delay is in milliseconds, as Thread.sleep expects.
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// When the sleep is interrupted, the break leaves the labelled block and skips the
				// early-return check below, so the alert's command still fires.
				break delayed;
			}
			strings[constants[1]].length();
			// -length is non-negative only when the length is zero, so this returns without firing
			// when strings[constants[0]] is empty.
			if (isNonNegative(-strings[constants[0]].length())) {
				return;
			}
		}
		Displayable displayable = display.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll;
		// Each later step reads fields of the displayable, so a null current displayable ends
		// run() at this check.
		if (isNonZero(isSet(displayable) ? 1 : 0)) {
			if (isNonZero(flagOf((displayable instanceof Alert) ? 1 : 0) ? 1 : 0)) {
				Alert alert = (Alert) displayable;
				// The command fires only when the alert's int field differs from
				// scratch[constants[1]].
				if (isNonZero(flagOfPair(alert.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_11,
						scratch[constants[1]]) ? 1 : 0)) {
					// Takes the command at index scratch[constants[0]] from the alert's list,
					// casts it to Command, and passes it with the alert to the alert's listener.
					alert.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll()
							.commandAction((Command) alert.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll_2()
							.get(scratch[constants[0]]), alert);
				}
			}
		}
	}

	private static boolean isNonNegative(int v) {
		return v >= 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNonZero(int v) {
		return v != 0;
	}

	private static void initStrings() {
		// The array has constants[22] slots, and only the indices assigned below are filled.
		strings = new String[constants[22]];
		strings[constants[1]] = unpack("", "");
		strings[constants[0]] = unpack("", "");
		strings[constants[2]] = unpack("", "");
		strings[constants[7]] = unpack("", "");
		strings[constants[8]] = unpack("", "");
		strings[constants[9]] = unpack("", "");
		strings[constants[10]] = unpack("", "");
		strings[constants[17]] = unpack("", "");
		strings[constants[18]] = unpack("", "");
		strings[constants[19]] = unpack("", "");
		strings[constants[20]] = unpack("", "");
		strings[constants[21]] = unpack("", "");
	}

	AlertTimer(Display display, int delay) {
		// The display is held for the timer's lifetime and read again when run() fires, so run()
		// sees whatever is current at that moment, not what was shown when the timer was built.
		this.display = display;
		this.delay = delay;
	}

	// Decodes a packed string: the first part selects the scheme, the second holds the Base64 data,
	// and the hashed key drives the decoding
	private static String unpack(String stringField, String validationKey) {
		// Any exception, whether from a bad Base64 part, a number-format failure on the mode, a
		// missing algorithm, or a cipher error, makes the method return null.
		try {
			if (isZero(stringField.contains("") ? 1 : 0)) {
				// Input without the separator is handed back unchanged, without decoding.
				return stringField;
			} else {
				String[] parts = stringField.split("");
				int mode = Integer.parseInt(parts[constants[1]]);
				byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
				byte[] keyHash = MessageDigest.getInstance("").digest(validationKey.getBytes(""));
				byte[] result;
				// Each case fills result from data and keyHash; the key hash repeats by index
				// modulo its length wherever it is shorter than the data.
				switch (mode) {
				case 0: {
					byte[] xored = new byte[data.length];
					int index = constants[1];
					while (isLess(index, data.length)) {
						// Repeating-key XOR: with a 32-byte hash, byte 33 uses keyHash[1].
						xored[index] = (byte) (data[index] ^ keyHash[index % keyHash.length]);
						index++;
						if (-" ".length() > " ".length()) {
							return null;
						}
					}

					result = new byte[xored.length];
					int reverseIndex = constants[1];
					while (isLess(reverseIndex, xored.length)) {
						// Reverses the byte order; for a length of 3, result[0] takes xored[3 - 1
						// - 0], which is xored[2].
						result[reverseIndex] = xored[xored.length - constants[0] - reverseIndex];
						reverseIndex++;
						if (((0x8a ^ 0x95) << " ".length() & ~((0x7a ^ 0x65) << " ".length())) != 0) {
							return null;
						}
					}

					if ((" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length())) != 0) {
						return null;
					}
					break;
				}
				case 1: {
					byte[] desKey = new byte[constants[18]];
					// The DES key is the first constants[18] bytes of the hash.
					System.arraycopy(keyHash, constants[1], desKey, constants[1], constants[18]);
					Cipher cipher = Cipher.getInstance("");
					// constants[2] is 1 << 1, which is 2, the value of Cipher.DECRYPT_MODE.
					cipher.init(constants[2], new SecretKeySpec(desKey, "DES"));
					result = cipher.doFinal(data);
					if (" ".length() << " ".length() <= " ".length()) {
						return null;
					}
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(constants[2], new SecretKeySpec(keyHash, ""));
					result = cipher.doFinal(data);
					if ("   ".length() != "   ".length()) {
						return null;
					}
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance("");
					// The full hash is used as the AES key, so its length has to be one AES
					// accepts, or init throws and the method returns null.
					cipher.init(constants[2], new SecretKeySpec(keyHash, "AES"));
					result = cipher.doFinal(data);
					if (-" ".length() > "   ".length()) {
						return null;
					}
					break;
				}
				case 4: {
					result = new byte[data.length];
					int index = constants[1];

					// Rotates each byte right by three bits
					while (isLess(index, data.length)) {
						// Masking with constants[23] treats the signed byte as an unsigned value
						// before the shift.
						int value = data[index] & constants[23];
						result[index] = (byte) ((value >>> constants[7] | value << constants[9]) & constants[23]);
						index++;
						if ("   ".length() <= 0) {
							return null;
						}
					}

					if ((" ".length() << (0xd0 ^ 0x81 ^ (0xa7 ^ 0xb2) << (" ".length() << " ".length()))
							& (" ".length() << ((0x4b ^ 2) << " ".length() ^ 64 + 10 - -54 + 23) ^ -" ".length()))
							!= 0) {
						return null;
					}
					break;
				}
				case 5: {
					result = new byte[data.length];
					int index = constants[1];

					while (isLess(index, data.length)) {
						// constants[24] is -1, so XOR with it flips every bit before the key byte
						// is applied.
						result[index] = (byte) (data[index] ^ constants[24] ^ keyHash[index % keyHash.length]);
						index++;
						if (-"   ".length() >= 0) {
							return null;
						}
					}

					if ((" ".length() << " ".length()) < 0) {
						return null;
					}
					break;
				}
				default: {
					result = (byte[]) data.clone();
					// Rounds count down from constants[2], which is 2, to 0, giving three XOR
					// passes; on the round-2 pass, byte 0 uses keyHash[2].
					int round = constants[2];

					while (isNonNegative(round)) {
						int index = constants[1];

						while (isLess(index, result.length)) {
							result[index] ^= keyHash[(index + round) % keyHash.length];
							index++;
							if (-" ".length() > 0) {
								return null;
							}
						}

						round--;
						if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
							return null;
						}
					}
					break;
				}
				}

				// The byte result becomes a String through a named charset, and an unknown name
				// throws into the catch and yields null.
				return new String(result, "");
			}
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	private static boolean notNull(Object o) {
		return o != null;
	}

	final Display display;

	/**
	 * The sleep time used by run(), in milliseconds; it is read when run() starts.
	 */
	int delay;
	private static String[] strings;
	private static int[] constants;
	private static int[] scratch;

}
