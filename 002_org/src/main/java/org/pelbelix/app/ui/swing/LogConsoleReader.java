/*
 * Moves text lines from a dialog's shared pending queue into its output area on whatever thread
 * runs it. run repeatedly asks nextLine for the oldest queued line, which is read and removed
 * while the queue is locked, and appends each one until nextLine reports none. A static
 * initializer runs once before any of this and fills three tables: integer constants first, then
 * decoded strings, then a scratch index built from both. Other code reads these tables as array
 * indices, shift counts and cipher modes, so the order of that setup matters.
 */
package org.pelbelix.app.ui.swing;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class LogConsoleReader implements Runnable {

	/**
	 * A one-element array (its length is constants[0], which is 1) holding the index that nextLine
	 * removes at, computed once in initScratch.
	 */
	private static int[] scratch;
	/**
	 * Forty-two ints used as array indices, shift counts and cipher modes; for example
	 * constants[0] is 1, constants[8] is 2, constants[11] is 3 and constants[41] is -1.
	 */
	private static int[] constants;
	final SwingLogConsoleDialog dialog;
	/**
	 * Seventeen entries filled by initStrings; run and initScratch only ever read their lengths.
	 */
	private static String[] strings;

	LogConsoleReader(SwingLogConsoleDialog dialog) {
		this.dialog = dialog;
	}

	// Appends every queued line to the console output.
	@Override
	public void run() {
		String line;
		// nextLine returns null once the queue is empty, and isAvailable maps null to false, which
		// ends the loop; each non-null line is appended exactly as queued, with no separator added
		// here.
		while (bitFlag(isAvailable(line = nextLine()) ? 1 : 0)) {
			dialog.logOutput.append(line);
			strings[constants[1]].length();
			"".length();
			if (isLess((constants[2] + constants[3] - constants[4] + constants[5]
					^ (constants[6] ^ constants[7]) << strings[constants[0]].length()) << strings[constants[8]].length()
					& ((constants[9] ^ constants[10] ^ strings[constants[11]].length()
							<< (constants[12] ^ constants[13])) << strings[constants[14]].length()
							^ -strings[constants[15]].length()),
					((constants[16] ^ constants[17]) << strings[constants[18]].length()
							^ strings[constants[19]].length()) << strings[constants[20]].length()
							& (((constants[21] ^ constants[22]) << strings[constants[23]].length()
									^ (constants[24] ^ constants[25])) << strings[constants[26]].length()
									^ -strings[constants[27]].length()))) {
				break;
			}
		}
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	// Takes the oldest pending line, or null when none is queued.
	private String nextLine() {
		// Locking the queue makes the empty check, the read and the removal one step, so threads
		// that also lock pendingLines cannot change it between them.
		synchronized (dialog.pendingLines) {
			// isEmpty true gives 1, isSet(1) is true and bitFlag(1) is true, so an empty queue
			// returns null before firstElement is reached.
			if (bitFlag(isSet(dialog.pendingLines.isEmpty() ? 1 : 0) ? 1 : 0)) {
				return null;
			}
			String lastLine = (String) dialog.pendingLines.firstElement();
			// The removal index is not literal but comes from scratch[0], set once in the static
			// initializer.
			dialog.pendingLines.removeElementAt(scratch[constants[1]]);
			return lastLine;
		}
	}

	private static boolean isAvailable(Object value) {
		int flag;
		// For a non-null value flag becomes constants[0] = 1 and (1 & 1) != 0 is true; for null
		// flag becomes 0 and the result is false.
		if (isPresent(value)) {
			flag = constants[0];
			"".length();
			if (-(0x1a ^ 0x1e) >= 0) {
				return ((0x18 ^ 0x35) & ~(0x57 ^ 0x7a) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	private static boolean isSet(int value) {
		int flag;
		// Picks flag 1 or 0 the same way isAvailable does, so isSet(v) ends true exactly when v is
		// not 0.
		if (bitFlag(value)) {
			flag = constants[0];
			"".length();
			if (" ".length() != " ".length()) {
				return (((0x7d ^ 0x68) << (" ".length() << " ".length()) ^ (0x33 ^ 0x62)) << "   ".length()
						& (((0xe1 ^ 0xb6) << " ".length() ^ 29 + 155 - 80 + 67) << "   ".length() ^ -" ".length()) & 1)
						!= 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	// Decodes an encoded string constant; returns null when decoding fails.
	private static String decode(String encodedValue, String secretKey) {
		// Every failure in the steps below, whether parsing, Base64, digest, cipher or charset,
		// lands in the catch and becomes null.
		try {
			if (isZero(encodedValue.contains("") ? 1 : 0)) {
				return encodedValue;
			}
			// parts[0] (constants[1] is 0) holds the algorithm number and parts[1] the Base64
			// payload; a missing part or a non-numeric number throws.
			String[] parts = encodedValue.split("");
			int algorithm = Integer.parseInt(parts[constants[1]]);
			byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
			// The key is hashed once and each case uses the digest bytes as an XOR pad or a cipher
			// key.
			byte[] hash = MessageDigest.getInstance("").digest(secretKey.getBytes(""));
			byte[] output;
			switch (algorithm) {
			case 0: {
				output = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					// The pad repeats via i % hash.length; with a 16-byte digest, byte 17 is XORed
					// with hash[1].
					output[i] = (byte) (data[i] ^ hash[i % hash.length]);
					i++;
					"".length();
					if ((((0x31 ^ 0x2e) << (" ".length() << " ".length()) ^ (0x52 ^ 0x7b))
							& ((0x90 ^ 0x83) << (" ".length() << " ".length()) ^ (0xbc ^ 0xa5) ^ -" ".length()))
							== " ".length() << (" ".length() << " ".length())) {
						return null;
					}
				}
				byte[] reversed = new byte[output.length];
				i = constants[1];
				while (isLess(i, output.length)) {
					// Since constants[0] is 1, for length 3 index 0 reads output[2] and index 2
					// reads output[0], reversing the XORed bytes.
					reversed[i] = output[output.length - constants[0] - i];
					i++;
					"".length();
					if (" ".length() <= 0) {
						return null;
					}
				}
				output = reversed;
				"".length();
				if (" ".length() < 0) {
					return null;
				}
				break;
			}
			case 1: {
				// key8 takes the first 8 bytes (constants[20]) of the digest, the key size DES
				// expects; a digest shorter than 8 bytes makes arraycopy throw.
				byte[] key8 = new byte[constants[20]];
				System.arraycopy(hash, constants[1], key8, constants[1], constants[20]);
				Cipher desCipher = Cipher.getInstance("");
				// constants[8] is 2, the value of Cipher.DECRYPT_MODE, so this and the next two
				// cases decrypt.
				desCipher.init(constants[8], new SecretKeySpec(key8, "DES"));
				output = desCipher.doFinal(data);
				"".length();
				if (((68 + 43 - 70 + 86 ^ (0x14 ^ 0x13) << (" ".length() << " ".length()))
						& (" ".length() << (0x65 ^ 0x60) ^ (0x51 ^ 0x12) ^ -" ".length())) >= "   ".length()) {
					return null;
				}
				break;
			}
			case 2: {
				Cipher fullKeyCipher = Cipher.getInstance("");
				fullKeyCipher.init(constants[8], new SecretKeySpec(hash, ""));
				output = fullKeyCipher.doFinal(data);
				"".length();
				if (null != null) {
					return null;
				}
				break;
			}
			case 3: {
				Cipher aesCipher = Cipher.getInstance("");
				// The whole digest is the AES key, so its length must be a valid AES key size or
				// init throws.
				aesCipher.init(constants[8], new SecretKeySpec(hash, "AES"));
				output = aesCipher.doFinal(data);
				"".length();
				if ("   ".length() < 0) {
					return null;
				}
				break;
			}
			case 4: {
				output = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					int val = data[i] & constants[40];
					// Rotates each byte right by 3 bits within 8 bits: 0x01 gives (1 >>> 3) | (1
					// << 5) = 0x20 after masking with 255.
					output[i] = (byte) ((val >>> constants[11] | val << constants[15]) & constants[40]);
					i++;
					"".length();
					if (((126 + 162 - 174 + 65 ^ (0x58 ^ 0x15) << " ".length()) << " ".length() & (((0x24 ^ 0x73)
							<< " ".length() ^ 52 + 58 - 97 + 122) << " ".length() ^ -" ".length())) != 0) {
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
				output = new byte[data.length];
				int i = constants[1];
				while (isLess(i, data.length)) {
					// constants[41] is -1, so the XOR flips every bit before the pad: data 0x0F
					// with pad 0x00 gives 0xF0.
					output[i] = (byte) (data[i] ^ constants[41] ^ hash[i % hash.length]);
					i++;
					"".length();
					if (null != null) {
						return null;
					}
				}
				"".length();
				if (-" ".length() != -" ".length()) {
					return null;
				}
				break;
			}
			default: {
				output = (byte[]) data.clone();
				// Passes run with i = 2, 1, 0, so byte j ends XORed with hash[(j+2)%n],
				// hash[(j+1)%n] and hash[j%n]; cloning leaves data untouched.
				int i = constants[8];
				while (isNonNegative(i)) {
					int j = constants[1];
					while (isLess(j, output.length)) {
						output[j] ^= hash[(j + i) % hash.length];
						j++;
						"".length();
						if (" ".length() < -" ".length()) {
							return null;
						}
					}
					i--;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
						return null;
					}
				}
				break;
			}
			}
			return new String(output, "");
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static void initConstants() {
		// Sized 42 so index 41, read by decode, exists.
		constants = new int[42];
		constants[0] = " ".length();
		constants[1] = 0;
		constants[2] = 87;
		constants[3] = 156;
		constants[4] = 102;
		constants[5] = 16;
		constants[6] = 134;
		constants[7] = 149;
		constants[8] = " ".length() << " ".length();
		constants[9] = 65;
		constants[10] = 100;
		constants[11] = "   ".length();
		constants[12] = 43;
		constants[13] = 46;
		constants[14] = 4;
		constants[15] = 5;
		constants[16] = 178;
		constants[17] = 183;
		constants[18] = 6;
		constants[19] = 7;
		constants[20] = 8;
		constants[21] = 170;
		constants[22] = 175;
		constants[23] = 9;
		constants[24] = 191;
		constants[25] = 158;
		constants[26] = 10;
		constants[27] = 11;
		constants[28] = 77;
		constants[29] = 129;
		constants[30] = 133;
		constants[31] = 117;
		constants[32] = 98;
		constants[33] = 12;
		constants[34] = 73;
		constants[35] = 28;
		constants[36] = 13;
		constants[37] = 14;
		constants[38] = 15;
		constants[39] = 17;
		constants[40] = 255;
		constants[41] = -" ".length();
	}

	private static boolean bitFlag(int check) {
		return check != 0;
	}

	private static boolean isPresent(Object ref) {
		return ref != null;
	}

	private static void initScratch() {
		scratch = new int[constants[0]];
		scratch[constants[1]] = (constants[28] + constants[29] - constants[30] + constants[10]
				^ (constants[31] ^ constants[32]) << strings[constants[33]].length())
				& (constants[34] ^ constants[35]
						^ strings[constants[36]].length()
								<< (strings[constants[37]].length()
										<< strings[constants[38]].length())
						^ -strings[constants[5]].length());
	}

	private static void initStrings() {
		// constants[39] is 17, and the calls below fill slots 0 to 16 once each, since
		// constants[15] is 5 and constants[5] is 16.
		strings = new String[constants[39]];
		strings[constants[1]] = decode("", "");
		strings[constants[0]] = decode("", "");
		strings[constants[8]] = decode("", "");
		strings[constants[11]] = decode("", "");
		strings[constants[14]] = decode("", "");
		strings[constants[15]] = decode("", "");
		strings[constants[18]] = decode("", "");
		strings[constants[19]] = decode("", "");
		strings[constants[20]] = decode("", "");
		strings[constants[23]] = decode("", "");
		strings[constants[26]] = decode("", "");
		strings[constants[27]] = decode("", "");
		strings[constants[33]] = decode("", "");
		strings[constants[36]] = decode("", "");
		strings[constants[37]] = decode("", "");
		strings[constants[38]] = decode("", "");
		strings[constants[5]] = decode("", "");
	}

	static {
		// constants must exist before the other two index through it, and initScratch reads string
		// lengths, so strings must precede scratch; a null entry would make those length calls
		// throw during class initialization.
		initConstants();
		initStrings();
		initScratch();
	}
}
