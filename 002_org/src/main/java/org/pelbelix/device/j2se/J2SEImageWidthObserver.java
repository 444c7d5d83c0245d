/*
 * Receives java.awt image-loading updates for a J2SEImmutableImage and copies the reported height
 * and width into it. Once the width is known, it wakes a thread waiting on this observer. The bit
 * masks it tests come from the flags table, which the static initializer builds from the ints
 * table and the lengths of the strings table. The three init steps must run in that order, because
 * each reads what the previous one filled. decode turns an encoded string into text with a key,
 * choosing its scheme by a level number parsed from the input.
 */
package org.pelbelix.device.j2se;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class J2SEImageWidthObserver implements ImageObserver {

	/**
	 * Small integer constants, used as array indices, shift counts and masks throughout the class;
	 * filled once by initInts.
	 */
	private static int[] ints;
	/**
	 * Decoded strings; their lengths feed the masks built in initFlags.
	 */
	private static String[] strings;
	/**
	 * The image whose width and height imageUpdate fills in.
	 */
	final J2SEImmutableImage image;
	/**
	 * Bit masks that imageUpdate tests against the infoflags it receives.
	 */
	private static int[] flags;
	
	static {
		// initStrings sizes and indexes its array with ints, and initFlags reads both ints and
		// strings, so this order is required.
		initInts();
		initStrings();
		initFlags();
	}
	
	// Decodes a "<level><separator><base64>" string with a key derived from the given key string
	private static String decode(String scrambled, String key) {
		try {
			// Input without a separator is returned unchanged
			if (isZero(scrambled.contains("") ? 1 : 0)) {
				return scrambled;
			}
			
			String[] parts = scrambled.split("");
			// Any failure in parsing, hashing or deciphering is caught at the end and turns into a
			// null result.
			int level = Integer.parseInt(parts[ints[0]]);
			byte[] data = Base64.getDecoder().decode(parts[ints[1]]);
			
			MessageDigest md = MessageDigest.getInstance("");
			// The key string is hashed, and the hash is the key material for every scheme below.
			byte[] keyHash = md.digest(key.getBytes(""));
			byte[] result;
			
			switch (level) {
				case 0: {
					// Level 0 XORs each byte with the hash, cycling through it, then copies the
					// bytes into the result indexed from the far end.
					byte[] xored = new byte[data.length];
					for (int i = ints[0]; isLessThan(i, data.length); i++) {
						xored[i] = (byte)(data[i] ^ keyHash[i % keyHash.length]);
					}
					result = new byte[xored.length];
					for (int i = ints[0]; isLessThan(i, xored.length); i++) {
						result[i] = xored[xored.length - ints[1] - i];
					}
					break;
				}
				case 1: {
						// Level 1 takes a prefix of the hash as a DES key, while levels 2 and 3
						// use the whole hash as the key. Each passes ints[2] to cipher.init as the
						// operating mode.
						byte[] desKey = new byte[ints[6]];
						System.arraycopy(keyHash, ints[0], desKey, ints[0], ints[6]);
						Cipher cipher = Cipher.getInstance("");
						SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
						cipher.init(ints[2], keySpec);
						result = cipher.doFinal(data);
						break;
				}
					
				case 2: {
						Cipher cipher = Cipher.getInstance("");
						cipher.init(ints[2], new SecretKeySpec(keyHash, ""));
						result = cipher.doFinal(data);
						break;
				}
					
				case 3: {
						Cipher cipher = Cipher.getInstance("");
						cipher.init(ints[2], new SecretKeySpec(keyHash, "AES"));
						result = cipher.doFinal(data);
						break;
				}
					
				case 4:
					result = new byte[data.length];
					for (int i = ints[0]; isLessThan(i, data.length); i++) {
						// Level 4 masks each byte and recombines two shifted copies of it. Level 5
						// XORs each byte with a constant and with the cycling hash.
						int nibble = data[i] & ints[19];
						result[i] = (byte)((nibble << ints[10] | nibble >>> ints[8]) & ints[19]);
					}
					break;
				case 5:
						result = new byte[data.length];
						for (int i = ints[0]; isLessThan(i, data.length); i++) {
							result[i] = (byte)(data[i] ^ ints[7] ^ keyHash[i % keyHash.length]);
						}
						break;
					
				default:
					result = data.clone();
					// Any other level XORs the data with the hash over several passes. Each pass
					// shifts the offset into the hash by the pass number, and the passes count
					// down to zero.
					for (int pass = ints[2]; isNotNegative(pass); pass--) {
						for (int i = ints[0]; isLessThan(i, result.length); i++) {
							result[i] ^= keyHash[(i + pass) % keyHash.length];
						}
					}
					break;
			}
			
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	private static void initFlags() {
		flags = new int[ints[8]];
		// Each mask is derived from ints values and string lengths. imageUpdate tests entry
		// ints[0] for the height and entry ints[1] for the width, and returns whether entry
		// ints[2] is non-zero once the width arrives.
		flags[ints[0]] = strings[ints[8]].length() << strings[ints[9]].length();
		flags[ints[1]] = strings[ints[10]].length();
		flags[ints[2]] = ((ints[11] ^ ints[12]) << (strings[ints[13]].length() << strings[ints[14]].length())) & (((ints[15] ^ ints[16]) << (strings[ints[6]].length() << strings[ints[17]].length())) ^ ints[7]);
	}

	private static boolean isNotNegative(int value) {
		return value >= 0;
	}

	/**
	 * Whether value is non-zero decides which of two ints entries has its low bit tested, and
	 * imageUpdate branches on that bit.
	 */
	private static boolean isSet(int value) {
		if (isNotZero(value)) {
			return (ints[1] & 1) != 0;
		}
		return (ints[0] & 1) != 0;
	}

	private static boolean isNotZero(int value) {
		return value != 0;
	}

	J2SEImageWidthObserver(J2SEImmutableImage image) {
		this.image = image;
	}
	
	private static void initStrings() {
		strings = new String[ints[18]];
		// Only the indices listed here are filled; any other entries of strings stay null.
		strings[ints[0]] = decode("", "");
		strings[ints[1]] = decode("", "");
		strings[ints[2]] = decode("", "");
		strings[ints[8]] = decode("", "");
		strings[ints[9]] = decode("", "");
		strings[ints[10]] = decode("", "");
		strings[ints[13]] = decode("", "");
		strings[ints[14]] = decode("", "");
		strings[ints[6]] = decode("", "");
		strings[ints[17]] = decode("", "");
	}
	
	private static boolean isLessThan(int a, int b) {
		return a < b;
	}
	
	private static void initInts() {
		ints = new int[20];
		ints[0] = (((0x96 ^ 0x83) << " ".length() ^ (0x8c ^ 0xab)) << " ".length()) & ((((29 + 34 - -47 + 65) ^ (0xd9 ^ 0x88) << " ".length()) << " ".length()) ^ -" ".length());
		ints[1] = " ".length();
		ints[2] = " ".length() << " ".length();
		ints[3] = (0x92 ^ 0xab ^ (0x1a ^ 0xb) << " ".length()) << (" ".length() << " ".length());
		ints[4] = 0x61 ^ 0x32;
		ints[5] = 0x41 ^ 0x76;
		ints[6] = " ".length() << "   ".length();
		ints[7] = -" ".length();
		ints[8] = "   ".length();
		ints[9] = " ".length() << (" ".length() << " ".length());
		ints[10] = ((0x3f ^ 0x38) << "   ".length()) ^ (5 ^ 0x38);
		ints[11] = (((0x18 ^ 3) << " ".length()) ^ (0x64 ^ 0x4b)) << (" ".length() << " ".length());
		ints[12] = (120 + 52 - 9 + 58) ^ ((2 ^ 0x57) << " ".length());
		ints[13] = "   ".length() << " ".length();
		ints[14] = " ".length() << (0x9a ^ 0x9d) ^ (84 + 44 - 125 + 132);
		ints[15] = (0x8c ^ 0xbf) << " ".length();
		ints[16] = 0xf ^ 0x7a;
		ints[17] = ((0x2c ^ 0x61) << " ".length()) ^ (118 + 91 - 81 + 19);
		ints[18] = (0x6 ^ 0x3) << " ".length();
		ints[19] = 127 + 66 - 181 + 243;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	@Override
	public boolean imageUpdate(Image img, int infoFlags, int x, int y, int width, int height) {
		// When the tested height bit is reported, the height is stored in the image.
		if (isSet(infoFlags & flags[ints[0]])) {
			this.image.height = height;
			strings[ints[0]].length();
		}
		if (isSet(infoFlags & flags[ints[1]])) {
			// The width is written and notify is called while holding this observer's monitor, so
			// a thread in wait() on the observer wakes with the width already visible. notify
			// wakes only one waiting thread.
			synchronized (this) {
				this.image.width = width;
				strings[ints[1]].length();
				notify();
			}
			strings[ints[2]].length();
			if (isNotNull(null)) {
				return ((ints[3] ^ ints[4]) & (ints[5] ^ ints[6] ^ ints[7]) & 1) != 0;
			}
			// The return value tells the image producer whether more updates are wanted; true
			// keeps this observer receiving them.
			return flags[ints[2]] != 0;
		}
		// When the width bit is not reported, the answer comes from entry ints[1] of flags.
		return flags[ints[1]] != 0;
	}
}
