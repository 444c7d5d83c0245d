/*
 * Provides a mutable image backed by an AWT BufferedImage: callers draw through getGraphics, read
 * pixels with getRGB or getData (both copy through PixelGrabber), and get resized copies from the
 * two scale methods. Class loading fills four static tables in a fixed order: constants, then
 * decodedStrings through decryptString, then intTable from decoded string lengths, then
 * lookupTable through decryptWithKey. Nearly every index, origin, image type and error message in
 * the instance methods is read through these tables, so they must all be built before any instance
 * exists. getData keeps one pixel buffer per instance and hands the same array back on later
 * calls.
 */
package org.pelbelix.device.j2se;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.lcdui.Graphics;

import org.pelbelix.device.MutableImage;
import org.pelbelix.log.Logger;

/**
 * Each instance holds one BufferedImage at a time, and width and height are always read from it,
 * so they follow whatever image the field currently holds.
 */
public class J2SEMutableImage extends MutableImage {

    /**
     * Shared integer table filled once by initConstants; the other tables and most branches index
     * into it, so reordering or resizing it changes every lookup.
     */
    private static int[] constants;

    static {
        // Runs first because static initializers run in textual order, and the later static block
        // reads constants throughout.
        initConstants();
    }

	/**
	 * Backing pixels for this instance; the scale methods assign it directly on the new object
	 * they return, replacing the image that object's constructor made.
	 */
	private BufferedImage bufferedImage;

	/**
	 * Stays null until the first getData call; after that its being non-null is what decides
	 * whether pixelData is reallocated.
	 */
	private PixelGrabber pixelGrabber = null;

	/**
	 * Destination buffer for getData, sized width times height when it is first allocated and
	 * reused after that.
	 */
	private int[] pixelData;

    /**
     * Strings produced from literals by decryptString; initIntTable derives numbers from their
     * lengths, and decryptWithKey takes separators, algorithm names and charset names from them.
     */
    private static String[] decodedStrings;

    static {
        // The order is required: decryptString reads only constants, initIntTable needs
        // decodedStrings, and initLookupTable calls decryptWithKey, which needs both
        // decodedStrings and intTable.
        initDecodedStrings();
        initIntTable();
        initLookupTable();
    }

		/**
		 * The wrapper predicates share one pattern: a true test yields constants[0], which is 1,
		 * and passes the low-bit test; a false test yields constants[1], and the result then rests
		 * on that value's low bit.
		 */
		private static boolean isNullObject(Object value) {
			return ((isNull(value) ? constants[0] : constants[1]) & 1) != 0;
		}

	/**
	 * Used to turn the 1-or-constants[1] ints from the ternaries back into a boolean for the
	 * branch tests.
	 */
	private static boolean isNonZero(int value) {
		return value != 0;
	}

		private static boolean greaterThan(int left, int right) {
			return left > right;
		}

		// Decodes an encoded string; the first field selects the decoding scheme.
		private static String decryptString(String encoded, String password) {
			// Splits the input into a mode field and a Base64 payload, hashes the password with
			// MessageDigest, and uses the digest as the key material for whichever scheme the mode
			// selects.
			try {
				if (isZero(encoded.contains("") ? constants[0] : constants[1])) {
					return encoded;
				}
				
				String[] parts = encoded.split("");
				// A non-numeric mode field makes parseInt throw; that is caught below and the
				// method returns null.
				int mode = Integer.parseInt(parts[constants[1]]);
				byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
				// The password digest is the only key material: the XOR schemes index it modulo
				// its length, and the cipher schemes use it or a slice of it as the key.
				byte[] digest = MessageDigest.getInstance("").digest(password.getBytes(""));
				
				byte[] result;
				switch (mode) {
						// Mode 0 XORs each byte with the repeating digest and then reverses the
						// order. Since constants[0] is 1, result[j] reads mixed[length - 1 - j],
						// so mixed bytes a, b, c come out as c, b, a.
						case 0: {
							byte[] mixed = new byte[data.length];
							for (int i = constants[1]; isLess(i, data.length); i++) {
								mixed[i] = (byte)(data[i] ^ digest[i % digest.length]);
							}
							result = new byte[mixed.length];
							for (int j = constants[1]; isLess(j, mixed.length); j++) {
								result[j] = mixed[mixed.length - constants[0] - j];
							}
							break;
						}
					case 1: {
						// The DES key is the leading constants[8] bytes of the digest; a shorter
						// digest makes arraycopy throw, which ends in a null return.
						byte[] desKey = new byte[constants[8]];
						System.arraycopy(digest, constants[1], desKey, constants[1], constants[8]);
						Cipher cipher = Cipher.getInstance("");
						// Cipher.init takes constants[2] as the operation mode, and every cipher
						// branch here and in decryptWithKey passes the same table entry.
						cipher.init(constants[2], new SecretKeySpec(desKey, "DES"));
						result = cipher.doFinal(data);
						break;
					}
					case 2: {
						Cipher cipher = Cipher.getInstance("");
						// Mode 2 keys the cipher with the whole digest instead of a slice, with
						// the algorithm named by the literals.
						cipher.init(constants[2], new SecretKeySpec(digest, ""));
						result = cipher.doFinal(data);
						break;
					}
					case 3: {
						Cipher cipher = Cipher.getInstance("");
						// The whole digest becomes the AES key, so the digest length has to be one
						// AES accepts (16, 24 or 32 bytes); otherwise init throws and the method
						// returns null.
						cipher.init(constants[2], new SecretKeySpec(digest, "AES"));
						result = cipher.doFinal(data);
						break;
					}
					case 4: {
						result = new byte[data.length];
						for (int i = constants[1]; isLess(i, data.length); i++) {
							// Mode 4 works on each byte masked with constants[110] and combines a
							// right shift by constants[3] with a left shift by constants[5], then
							// masks again; it ignores the digest.
							int value = data[i] & constants[110];
							result[i] = (byte)((value >>> constants[3] |
								value << constants[5]) & constants[110]);
						}
						break;
					}
					case 5: {
						result = new byte[data.length];
						for (int i = constants[1]; isLess(i, data.length); i++) {
							// Mode 5 XORs each byte with both constants[25] and the repeating
							// digest byte at the same position.
							result[i] = (byte)(data[i] ^ constants[25] ^ digest[i % digest.length]);
						}
						break;
					}
					default: {
						// The default branch clones so the decoded payload is left untouched, then
						// runs XOR passes from round constants[2] down to 0. Each pass moves the
						// digest index by the round number: with a 16-byte digest, byte 15 in
						// round 2 uses digest[(15 + 2) % 16], which is digest[1].
						result = data.clone();
						for (int round = constants[2]; isNonNegative(round); round--) {
							for (int i = constants[1]; isLess(i, result.length); i++) {
								result[i] ^= digest[(i + round) % digest.length];
							}
						}
						break;
					}
				}
				
				// The charset name comes from the literal; an unsupported name throws and ends in
				// the null return.
				return new String(result, "");
			} catch (Exception e) {
				// Every failure, including a bad split, a bad Base64 payload, a missing algorithm
				// or a bad key, comes out as null rather than an exception.
				return null;
			}
		}

		private static boolean equalInts(int left, int right) {
			return left == right;
		}

		/**
		 * Builds a new image whose size is the source size times factor, truncated toward zero,
		 * and draws the source into it through a scaled Graphics2D.
		 */
		public MutableImage scale(float factor) {
			// The casts truncate: a width of 10 scaled by 0.33 gives (int) 3.3, which is 3. A
			// factor small enough to give 0 makes the BufferedImage constructor throw
			// IllegalArgumentException.
			BufferedImage scaled = new BufferedImage((int)(bufferedImage.getWidth()
				* factor), (int)(bufferedImage.getHeight()
				* factor), bufferedImage.getType());
			Graphics2D g2d = scaled.createGraphics();
			g2d.scale(factor, factor);
			// Draws from the origin intTable[constants[0]] on both axes, the same origin that
			// getGraphics and getData use.
			g2d.drawImage(bufferedImage, intTable[constants[0]], intTable[constants[0]], null);
			decodedStrings[constants[0]].length();
			// The constructor fills a fresh white image of the same size, and the next line
			// replaces it with the scaled one.
			J2SEMutableImage result = new J2SEMutableImage(scaled.getWidth(), scaled.getHeight());
			result.bufferedImage = scaled;
			return result;
		}

		/**
		 * Used by getRGB to check that the right edge of the requested area, x + width, does not
		 * pass the image width.
		 */
		private static boolean withinLimit(int value, int limit) {
			return ((isAtMost(value, limit) ? constants[0] : constants[1]) & 1) != 0;
		}

		@Override public int getHeight() {
			return bufferedImage.getHeight();
		}

    /**
     * Fills all 111 entries with integer expressions. Only constants[0] is a plain literal; every
     * other entry is computed, and the rest of the class reads none of them until this method has
     * run.
     */
    private static void initConstants() {
        // The highest index read anywhere is 110, so the length has to stay at least 111.
        constants = new int[111];
        // The true branch of every wrapper predicate yields this value.
        constants[0] = 1;
        // Java precedence applies throughout: + and - bind tighter than <<, which binds tighter
        // than ^ and &, so an expression like a ^ b << c means a ^ (b << c), and editing one of
        // these expressions without that in mind changes its value.
        constants[1] = (0x31 ^ 0xc ^ (0x32 ^ 0x2b) << " ".length()) << " ".length()
                & ((" ".length() << (" ".length() << " ".length()) ^ (0x5f ^ 0x54)) << " ".length() ^ -" ".length());
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = 0xc1 ^ 0xb0 ^ (0x69 ^ 0x74) << (" ".length() << " ".length());
        constants[6] = "   ".length() << " ".length();
        constants[7] = 0x1b ^ 0x46 ^ (0x39 ^ 0x14) << " ".length();
        constants[8] = " ".length() << "   ".length();
        constants[9] = " ".length() << " ".length() ^ (0x9b ^ 0x90);
        constants[10] = 65 + 116 - 152 + 120;
        constants[11] = (0x8e ^ 0x9d) << "   ".length();
        constants[12] = (0x89 ^ 0x8c) << " ".length();
        constants[13] = 0x6e ^ 0x65;
        constants[14] = (0x53 ^ 0x34) + (0xbe ^ 0x99) - (" ".length() << (" ".length() << " ".length())) + (0x14 ^ 0x13);
        constants[15] = ((0x30 ^ 0x6f) << " ".length() ^ 29 + 53 - 44 + 149)
                << (0x5e ^ 0x6b ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[16] = "   ".length() << (" ".length() << " ".length());
        constants[17] = 0xcc ^ 0xc1;
        constants[18] = (127 + 1 - 104 + 149 ^ (0x4c ^ 0x19) << " ".length()) << " ".length();
        constants[19] = 61 + 3 - 35 + 148;
        constants[20] = (0x60 ^ 0x23 ^ (0xa3 ^ 0xb8) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants[21] = 0x2e ^ 0x21;
        constants[22] = (0x1e ^ 0x1b) << " ".length() ^ (0xd ^ 0x62);
        constants[23] = (0x13 ^ 0x1e) << "   ".length();
        constants[24] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[25] = -" ".length();
        constants[26] = 106 + 166 - 152 + 71 ^ (0x2b ^ 0x7c) << " ".length();
        constants[27] = (0x8a ^ 0x9f ^ (0x71 ^ 0x76) << (" ".length() << " ".length())) << " ".length();
        constants[28] = 0xe7 ^ 0xba ^ (0xa0 ^ 0x87) << " ".length();
        constants[29] = 9 ^ 0x78;
        constants[30] = (0xc1 ^ 0xc4) << (" ".length() << " ".length());
        constants[31] = 0x4b ^ 0x5e;
        constants[32] = (0x37 ^ 6 ^ (0xdb ^ 0xc6) << " ".length()) << " ".length();
        constants[33] = 0xd1 ^ 0xc6;
        constants[34] = "   ".length() << "   ".length();
        constants[35] = 0xad ^ 0xb4;
        constants[36] = (0x94 ^ 0x99) << " ".length();
        constants[37] = 0x43 ^ 0x26 ^ (6 ^ 0x39) << " ".length();
        constants[38] = ((0x25 ^ 0xa) << " ".length() ^ (0x56 ^ 0xf)) << (" ".length() << " ".length());
        constants[39] = (0x39 ^ 0xe) << " ".length() ^ (0xc6 ^ 0xb5);
        constants[40] = (0x2e ^ 0x21) << " ".length();
        constants[41] = 0x78 ^ 5 ^ (0x24 ^ 0x15) << " ".length();
        constants[42] = " ".length() << (0x93 ^ 0x96);
        constants[43] = 0x64 ^ 0x21 ^ (0x33 ^ 0x2a) << (" ".length() << " ".length());
        constants[44] = (0x20 ^ 0x3d ^ "   ".length() << (" ".length() << " ".length())) << " ".length();
        constants[45] = 0x1f ^ 0x3c;
        constants[46] = ((0x1f ^ 0x14) << (" ".length() << " ".length()) ^ (0xa3 ^ 0x86))
                << (" ".length() << " ".length());
        constants[47] = 0x9f ^ 0xba;
        constants[48] = ((0x82 ^ 0x97) << (" ".length() << " ".length()) ^ (3 ^ 0x5e)) << "   ".length();
        constants[49] = 0x24 ^ 0x59 ^ (0xb7 ^ 0xa0) << " ".length();
        constants[50] = (0xb ^ 0x18) << " ".length();
        constants[51] = (0x7a ^ 0x31) << " ".length() ^ 83 + 141 - 120 + 83;
        constants[52] = (0x14 ^ 0xf) << " ".length();
        constants[53] = 0x68 ^ 0x4f;
        constants[54] = (0x55 ^ 0x2c ^ (0x31 ^ 0x2e) << (" ".length() << " ".length())) << "   ".length();
        constants[55] = (0x52 ^ 0x41) << (" ".length() << " ".length()) ^ (0x6b ^ 0xe);
        constants[56] = (0x65 ^ 0x70) << " ".length();
        constants[57] = 0x23 ^ 0x36 ^ (0xd8 ^ 0xc7) << " ".length();
        constants[58] = (80 + 35 - 71 + 99 ^ (0x74 ^ 0x55) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[59] = "   ".length() << (0x61 ^ 0x64);
        constants[60] = (0xbd ^ 0xaa) << " ".length();
        constants[61] = 0xe9 ^ 0xc6;
        constants[62] = 0x20 ^ 0x57 ^ "   ".length() << "   ".length();
        constants[63] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[64] = (0x13 ^ 0x20 ^ (0x8e ^ 0x93) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants[65] = 86 + 76 - -5 + 6;
        constants[66] = 178 + 188 - 202 + 41;
        constants[67] = (0x2b ^ 0x48) << " ".length() ^ 127 + 73 - 94 + 35;
        constants[68] = 130 + 121 - 212 + 122;
        constants[69] = ((8 ^ 7) << "   ".length() ^ (0x19 ^ 0x34)) << " ".length();
        constants[70] = 0x43 ^ 0x72;
        constants[71] = (0x2c ^ 0x35) << " ".length();
        constants[72] = 0x75 ^ 0x36 ^ (0x52 ^ 0x55) << (" ".length() << (" ".length() << " ".length()));
        constants[73] = (0x37 ^ 0x3a) << (" ".length() << " ".length());
        constants[74] = (0x53 ^ 0x4e) << " ".length() ^ (0xab ^ 0xa4);
        constants[75] = 8 ^ 0x3f;
        constants[76] = (169 + 138 - 220 + 84 ^ (0x1c ^ 0x37) << (" ".length() << " ".length())) << "   ".length();
        constants[77] = (0x48 ^ 0x6f) << " ".length() ^ (0xee ^ 0x99);
        constants[78] = (0xac ^ 0xa7) << (" ".length() << (" ".length() << " ".length()));
        constants[79] = (7 ^ 0x20) << " ".length();
        constants[80] = 0x55 ^ 0x3e;
        constants[81] = ((0x7d ^ 0x6e) << "   ".length() ^ 69 + 2 - 30 + 92) << " ".length();
        constants[82] = (0x1d ^ 0x5a) << " ".length() ^ 35 + 84 - -11 + 51;
        constants[83] = (20 + 154 - 145 + 128 ^ (0xcf ^ 0x86) << " ".length()) << (" ".length() << " ".length());
        constants[84] = (0xfd ^ 0xb0) << " ".length() ^ 141 + 86 - 97 + 37;
        constants[85] = (8 ^ 0x71 ^ (0x61 ^ 0x52) << " ".length()) << " ".length();
        constants[86] = (0x85 ^ 0xba ^ (0x45 ^ 0x42) << " ".length()) << " ".length();
        constants[87] = (0x54 ^ 0x61) << (" ".length() << " ".length()) ^ 166 + 110 - 259 + 162;
        constants[88] = 0xd8 ^ 0x8b ^ (0x68 ^ 0x73) << (" ".length() << " ".length());
        constants[89] = " ".length() << ("   ".length() << " ".length());
        constants[90] = 0x81 ^ 0xc0;
        constants[91] = (65 + 82 - 52 + 32 << " ".length() ^ 110 + 60 - 19 + 28) << " ".length();
        constants[92] = 0x21 ^ 0x7e;
        constants[93] = (0x45 ^ 0x72) << " ".length();
        constants[94] = ((0x3c ^ 0x3b) << (0xc4 ^ 0xc1) ^ 49 + 105 - 89 + 110) << " ".length();
        constants[95] = 113 + 128 - 115 + 67;
        constants[96] = (0xc1 ^ 0x80) + ("   ".length() << (1 ^ 4)) - ((0x78 ^ 0x6d) << (" ".length() << " ".length()))
                + ((0x3f ^ 0x1e) << " ".length());
        constants[97] = ((0x11 ^ 0x2a) << " ".length() ^ (0x33 ^ 0x64)) << " ".length();
        constants[98] = 0x3c ^ 0x7f;
        constants[99] = 134 + 198 - 150 + 47 + (6 ^ 0xd) - ((2 ^ 0x2f) << " ".length()) + (0xc7 ^ 0x94);
        constants[100] = ((0xb5 ^ 0xb8) << (" ".length() << " ".length()) ^ (0x86 ^ 0xa5)) << "   ".length();
        constants[101] = (0x23 ^ 0x32) << (" ".length() << " ".length());
        constants[102] = 40 + 180 - 27 + 60 ^ (0x5c ^ 0x4b) << "   ".length();
        constants[103] = (0x56 ^ 0x75) << " ".length();
        constants[104] = 0x74 ^ 0x33;
        constants[105] = (0x62 ^ 0x79) << (" ".length() << " ".length()) ^ (0x92 ^ 0xb7);
        constants[106] = (" ".length() << "   ".length() ^ (0x79 ^ 0x54)) << " ".length();
        constants[107] = (0x7a ^ 0x69) << (" ".length() << " ".length());
        constants[108] = 0xf4 ^ 0xb9;
        constants[109] = 0x21 ^ 0x16 ^ (0x1a ^ 0x15) << "   ".length();
        constants[110] = ((0x86 ^ 0xb3) << " ".length()) + (118 + 34 - 87 + 80) - (66 + 76 - 63 + 84)
                + (50 + 138 - 178 + 157);
    }

		private static boolean isAtMost(int left, int right) {
			return left <= right;
		}

		/**
		 * Each call wraps a new Graphics2D from the backing image in a J2SEDisplayGraphics, so any
		 * state a caller sets on one wrapper does not carry over to the next.
		 */
		@Override public Graphics getGraphics() {
			Graphics2D g = (Graphics2D) bufferedImage.getGraphics();
			// Clips to the whole image from the table origin, so drawing outside the image bounds
			// has no effect.
			g.setClip(intTable[constants[0]], intTable[constants[0]], getWidth(), getHeight());
			J2SEDisplayGraphics graphics = new J2SEDisplayGraphics(g, this);
			// Sets the starting colour from the intTable entry instead of leaving whatever the new
			// Graphics2D starts with.
			graphics.setColor(intTable[constants[0]]);
			// Translating by the negated current offsets brings the wrapper's translation back to
			// zero before it is returned.
			graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
			return graphics;
		}

		private static boolean isNegativeBit(int value) {
			return ((isNegative(value) ? constants[0] : constants[1]) & 1) != 0;
		}

		/**
		 * Returns the backing image itself, so drawing on the returned object changes this
		 * instance's pixels.
		 */
		public Image getImage() {
			return bufferedImage;
		}

		/**
		 * Copies a width-by-height area starting at (x, y) into rgbData through PixelGrabber,
		 * which writes pixel (i, j) to rgbData[offset + (j - y) * scanlength + (i - x)] in the
		 * default ARGB model.
		 */
		@Override public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
			// A height of zero or less always returns here without touching rgbData; a positive
			// width passes the first term.
			if (!isNonZero(positiveBit(width) ? constants[0] : constants[1]) 
					|| isNonZero(nonPositiveBitCheck(height) ? constants[0] : constants[1])) {
				return;
			}
			
			// Checks the request against the image. If y + height is larger than the image height,
			// the method always throws: y = 15 and height = 10 on a 20-pixel-high image gives 25 >
			// 20. The IllegalArgumentException takes its message from lookupTable.
			if (!isNonZero(nonNegativeBit(x) ? constants[0] : constants[1]) 
					|| !isNonZero(nonNegativeBit(y) ? constants[0] : constants[1])
					|| !isNonZero(withinLimit(x + width, getWidth()) ? constants[0] : constants[1]) 
					|| isNonZero(isGreater(y + height, getHeight()) ? constants[0] : constants[1])) {
				throw new IllegalArgumentException(lookupTable[intTable[constants[0]]]);
			}

			// 处理负数scanlength
			int scan;
			// A negative scanlength means rows are stored upward in the array; only its size is
			// kept in scan for the width check, while the signed value still goes to PixelGrabber.
			if (isNonZero(isNegativeBit(scanlength) ? constants[0] : constants[1])) {
				scan = -scanlength;
				decodedStrings[constants[61]].length();
				if (isNonZero(((constants[56] ^ constants[62]) << decodedStrings[constants[63]].length()
						^ constants[64] + constants[65] - constants[66] + constants[67]) & (constants[63] ^ constants[33]
						^ (constants[68] ^ constants[69]) << decodedStrings[constants[70]].length()
						^ -decodedStrings[constants[71]].length()))) {
					return;
				}
			} else {
				scan = scanlength;
			}
			
			// A row stride smaller than the row width would let rows overlap, so scan = 5 with
			// width = 8 throws.
			if (isNonZero(lessThan(scan, width) ? constants[0] : constants[1])) {
				throw new IllegalArgumentException(lookupTable[intTable[constants[1]]]);
			}
			
			// The null test comes after the region checks, so a null array with an out-of-range x
			// or y gets the IllegalArgumentException first.
			if (isNonZero(isNullObject(rgbData) ? constants[0] : constants[1])) {
				throw new NullPointerException(lookupTable[intTable[constants[2]]]);
			}

			// The first row must fit: a negative offset, or offset + width past the array end,
			// throws before any pixel is copied.
			if (!isNonZero(nonNegativeBit(offset) ? constants[0] : constants[1]) 
					|| isNonZero(isGreater(offset + width, rgbData.length) ? constants[0] : constants[1])) {
				throw new ArrayIndexOutOfBoundsException();
			}

			// With a negative stride the row farthest from offset sits below offset, so its start
			// index must not be negative; with a positive stride that row's end must not pass
			// rgbData.length.
			if (isNonZero(isNegativeBit(scanlength) ? constants[0] : constants[1])) {
				if (isNonZero(isNegativeBit(offset + scanlength * (height - intTable[constants[1]]))
						? constants[0] : constants[1])) {
					throw new ArrayIndexOutOfBoundsException();
				}
			} else {
				if (isNonZero(isGreater(offset + scanlength * (height - intTable[constants[1]]) + width, rgbData.length)
						? constants[0] : constants[1])) {
					throw new ArrayIndexOutOfBoundsException();
				}
			}

			// 执行像素读取
			try {
				// Passes the signed scanlength through, so PixelGrabber applies the row direction
				// checked above.
				PixelGrabber pg = new PixelGrabber(bufferedImage, x, y, width, height, rgbData, offset, scanlength);
				pg.grabPixels();
				decodedStrings[constants[72]].length();
			} catch (InterruptedException e) {
				// An interrupted grab is logged and the method returns normally, and rgbData may
				// then be only partly written.
				Logger.error(e);
				return;
			}
			decodedStrings[constants[73]].length();
			if (equalInts(decodedStrings[constants[74]].length(),
					decodedStrings[constants[52]].length()
					<< (decodedStrings[constants[75]].length() << decodedStrings[constants[76]].length()))) {
				return;
			}
		}

		private static boolean isGreater(int left, int right) {
			return ((greaterThan(left, right) ? constants[0] : constants[1]) & 1) != 0;
		}

		private static boolean isNonNegative(int value) {
			return value >= 0;
		}

		/**
		 * Copies the whole image into pixelData row by row, with the image width as the row
		 * stride.
		 */
		@Override public int[] getData() {
			// The first call always allocates, because pixelGrabber is still null; the buffer is
			// sized from the image's dimensions at that moment.
			if ((pixelGrabber == null ? constants[0] : constants[1]) != 0) {
				pixelData = new int[getWidth() * getHeight()];
			}
			// A new grabber is made on every call, so each call reads the image's current pixels
			// into the same buffer.
			pixelGrabber = new PixelGrabber(bufferedImage, intTable[constants[0]], intTable[constants[0]],
					getWidth(), getHeight(), pixelData, intTable[constants[0]], getWidth());
			try {
				pixelGrabber.grabPixels();
				decodedStrings[constants[67]].length();
			} catch (InterruptedException e) {
				// After an interrupt the buffer is returned as it stands, and it may hold a mix of
				// old and new pixels.
				Logger.error(e);
				return pixelData;
			}
			decodedStrings[constants[107]].length();
			if (isZero(decodedStrings[constants[108]].length() << decodedStrings[constants[79]].length())) {
				return null;
			}
			// Returns the shared buffer itself, so a caller holding an earlier result sees it
			// overwritten by the next getData call.
			return pixelData;
		}

		private static boolean nonPositiveBit(int value) {
			return value <= 0;
		}

		private static boolean isNotNull(Object value) {
			return value != null;
		}

		private static boolean nonNegativeBit(int value) {
			return ((isNonNegative(value) ? constants[0] : constants[1]) & 1) != 0;
		}

		private static boolean isNull(Object value) {
			return value == null;
		}

		private static boolean positiveBit(int value) {
			return ((isPositive(value) ? constants[0] : constants[1]) & 1) != 0;
		}

		private static boolean nonPositiveBitCheck(int value) {
			return ((nonPositiveBit(value) ? constants[0] : constants[1]) & 1) != 0;
		}

		private static boolean isZeroBit(int value) {
			return ((isZero(value) ? constants[0] : constants[1]) & 1) != 0;
		}

		private static boolean lessThan(int left, int right) {
			return ((isLess(left, right) ? constants[0] : constants[1]) & 1) != 0;
		}

		/**
		 * Works like the float version but multiplies whole pixel counts exactly. The int products
		 * can overflow for very large factors, and a zero or negative result makes the
		 * BufferedImage constructor throw IllegalArgumentException.
		 */
		public MutableImage scale(int factor) {
			BufferedImage scaled = new BufferedImage(bufferedImage.getWidth() * factor,
					bufferedImage.getHeight() * factor, bufferedImage.getType());
			Graphics2D g2d = scaled.createGraphics();
			g2d.scale(factor, factor);
			g2d.drawImage(bufferedImage, intTable[constants[0]], intTable[constants[0]], null);
			decodedStrings[constants[1]].length();
			J2SEMutableImage result = new J2SEMutableImage(scaled.getWidth(), scaled.getHeight());
			result.bufferedImage = scaled;
			return result;
		}

    // Error messages used by getRGB.
    private static void initLookupTable() {
        // The table holds intTable[constants[3]] slots; the three entries filled below sit at
        // intTable[constants[0]], [1] and [2], the same indices getRGB reads for its three
        // exception messages.
        lookupTable = new String[intTable[constants[3]]];
        // Each message is decoded from a pair of decodedStrings entries. If decryptWithKey fails,
        // the slot holds null and the matching exception is thrown with a null message.
        lookupTable[intTable[constants[0]]] = decryptWithKey(decodedStrings[constants[102]],
                decodedStrings[constants[103]]);
        lookupTable[intTable[constants[1]]] = decryptWithKey(decodedStrings[constants[104]],
                decodedStrings[constants[48]]);
        lookupTable[intTable[constants[2]]] = decryptWithKey(decodedStrings[constants[105]],
                decodedStrings[constants[106]]);
    }

		private static boolean isPositive(int value) {
			return value > 0;
		}

    /**
     * Fills decodedStrings with decryptString, which depends only on constants, so this can run
     * right after initConstants.
     */
    private static void initDecodedStrings() {
        // The length comes from constants[109], and every index assigned below is also a constants
        // entry; an index at or past that length throws during class initialization.
        decodedStrings = new String[constants[109]];
        decodedStrings[constants[1]] = decryptString(
                "", "");
        decodedStrings[constants[0]] = decryptString(
                "", "");
        decodedStrings[constants[2]] = decryptString(
                "", "");
        decodedStrings[constants[3]] = decryptString(
                "", "");
        decodedStrings[constants[4]] = decryptString(
                "", "");
        decodedStrings[constants[5]] = decryptString(
                "", "");
        decodedStrings[constants[6]] = decryptString(
                "", "");
        decodedStrings[constants[7]] = decryptString(
                "", "");
        decodedStrings[constants[8]] = decryptString(
                "", "");
        decodedStrings[constants[9]] = decryptString(
                "", "");
        decodedStrings[constants[12]] = decryptString(
                "", "");
        decodedStrings[constants[13]] = decryptString(
                "", "");
        decodedStrings[constants[16]] = decryptString(
                "", "");
        decodedStrings[constants[17]] = decryptString(
                "", "");
        decodedStrings[constants[18]] = decryptString(
                "", "");
        decodedStrings[constants[21]] = decryptString(
                "", "");
        decodedStrings[constants[24]] = decryptString(
                "", "");
        decodedStrings[constants[26]] = decryptString(
                "", "");
        decodedStrings[constants[27]] = decryptString(
                "", "");
        decodedStrings[constants[28]] = decryptString(
                "", "");
        decodedStrings[constants[30]] = decryptString(
                "", "");
        decodedStrings[constants[31]] = decryptString(
                "", "");
        decodedStrings[constants[32]] = decryptString(
                "", "");
        decodedStrings[constants[33]] = decryptString(
                "", "");
        decodedStrings[constants[34]] = decryptString(
                "", "");
        decodedStrings[constants[35]] = decryptString(
                "", "");
        decodedStrings[constants[36]] = decryptString(
                "", "");
        decodedStrings[constants[37]] = decryptString(
                "", "");
        decodedStrings[constants[38]] = decryptString(
                "", "");
        decodedStrings[constants[39]] = decryptString(
                "", "");
        decodedStrings[constants[40]] = decryptString(
                "", "");
        decodedStrings[constants[41]] = decryptString(
                "", "");
        decodedStrings[constants[42]] = decryptString(
                "", "");
        decodedStrings[constants[43]] = decryptString(
                "", "");
        decodedStrings[constants[44]] = decryptString(
                "", "");
        decodedStrings[constants[45]] = decryptString(
                "", "");
        decodedStrings[constants[46]] = decryptString(
                "", "");
        decodedStrings[constants[47]] = decryptString(
                "", "");
        decodedStrings[constants[50]] = decryptString(
                "", "");
        decodedStrings[constants[53]] = decryptString(
                "", "");
        decodedStrings[constants[54]] = decryptString(
                "", "");
        decodedStrings[constants[55]] = decryptString(
                "", "");
        decodedStrings[constants[56]] = decryptString(
                "", "");
        decodedStrings[constants[57]] = decryptString(
                "", "");
        decodedStrings[constants[58]] = decryptString(
                "", "");
        decodedStrings[constants[51]] = decryptString(
                "", "");
        decodedStrings[constants[60]] = decryptString(
                "", "");
        decodedStrings[constants[61]] = decryptString(
                "", "");
        decodedStrings[constants[63]] = decryptString(
                "", "");
        decodedStrings[constants[70]] = decryptString(
                "", "");
        decodedStrings[constants[71]] = decryptString(
                "", "");
        decodedStrings[constants[72]] = decryptString(
                "", "");
        decodedStrings[constants[73]] = decryptString(
                "", "");
        decodedStrings[constants[74]] = decryptString(
                "", "");
        decodedStrings[constants[52]] = decryptString(
                "", "");
        decodedStrings[constants[75]] = decryptString(
                "", "");
        decodedStrings[constants[76]] = decryptString(
                "", "");
        decodedStrings[constants[77]] = decryptString(
                "", "");
        decodedStrings[constants[81]] = decryptString(
                "", "");
        decodedStrings[constants[82]] = decryptString(
                "", "");
        decodedStrings[constants[83]] = decryptString(
                "", "");
        decodedStrings[constants[84]] = decryptString(
                "", "");
        decodedStrings[constants[85]] = decryptString(
                "", "");
        decodedStrings[constants[88]] = decryptString(
                "", "");
        decodedStrings[constants[89]] = decryptString(
                "", "");
        decodedStrings[constants[90]] = decryptString(
                "", "");
        decodedStrings[constants[97]] = decryptString(
                "", "");
        decodedStrings[constants[98]] = decryptString(
                "", "");
        decodedStrings[constants[101]] = decryptString(
                "", "");
        decodedStrings[constants[102]] = decryptString(
                "", "");
        decodedStrings[constants[103]] = decryptString(
                "", "");
        decodedStrings[constants[104]] = decryptString(
                "", "");
        decodedStrings[constants[48]] = decryptString(
                "", "");
        decodedStrings[constants[105]] = decryptString(
                "", "");
        decodedStrings[constants[106]] = decryptString(
                "", "");
        decodedStrings[constants[67]] = decryptString(
                "", "");
        decodedStrings[constants[107]] = decryptString(
                "", "");
        decodedStrings[constants[108]] = decryptString(
                "", "");
        decodedStrings[constants[79]] = decryptString(
                "", "");
    }

		/**
		 * The answer comes from an intTable entry rather than a literal, so it follows whatever
		 * initIntTable stored there.
		 */
		@Override public boolean isMutable() {
			return intTable[constants[1]] != 0;
		}

		private static boolean isZero(int value) {
			return value == 0;
		}

		@Override public int getWidth() {
			return bufferedImage.getWidth();
		}

		/**
		 * Left without an initializer on purpose: static initializers run in textual order, so an
		 * initializer here would run after the static block above and overwrite the table built
		 * there. The same holds for lookupTable below.
		 */
		private static int[] intTable;

		private static String[] lookupTable;

		// Same decoding schemes as decryptString, with parameters taken from the decoded tables.
		private static String decryptWithKey(String input, String key) {
			try {
				// Unlike decryptString, the separator, hash name and charset name all come from
				// decodedStrings, so this method only works after initDecodedStrings and
				// initIntTable have run.
				if (isNonZero(isZeroBit(input.contains(decodedStrings[constants[2]]) ? constants[0] : constants[1]) ? constants[0] : constants[1])) {
					return input;
				}
				
				String[] parts = input.split(decodedStrings[constants[3]]);
				// The mode and payload field positions come from intTable entries instead of
				// constants.
				int mode = Integer.parseInt(parts[intTable[constants[0]]]);
				byte[] data = Base64.getDecoder().decode(parts[intTable[constants[1]]]);
				// The hash algorithm and the charset used to encode the key are both
				// decodedStrings entries; a null or unknown name throws and ends in the null
				// return.
				byte[] digest = MessageDigest.getInstance(decodedStrings[constants[4]]).digest(key.getBytes(decodedStrings[constants[5]]));
				
				byte[] result;
				switch (mode) {
					case 0: {
						byte[] mixed = new byte[data.length];
						// Mode 0 uses the same forward XOR pass followed by reversal as
						// decryptString, with loop starts and the reversal offset taken from
						// intTable.
						int i = intTable[constants[0]];
						while (isNonZero(lessThan(i, data.length) ? constants[0] : constants[1])) {
							mixed[i] = (byte)(data[i] ^ digest[i % digest.length]);
							i++;
							decodedStrings[constants[6]].length();
							if (isZero(decodedStrings[constants[7]].length())) {
								return null;
							}
						}
						result = new byte[mixed.length];
						int j = intTable[constants[0]];
						while (isNonZero(lessThan(j, mixed.length) ? constants[0] : constants[1])) {
							result[j] = mixed[mixed.length - intTable[constants[1]] - j];
							j++;
							decodedStrings[constants[8]].length();
							if (isNotNull(null)) {
								return null;
							}
						}
						decodedStrings[constants[9]].length();
						if (isNonNegative(-((constants[10] ^ constants[11])
								<< (decodedStrings[constants[12]].length() << decodedStrings[constants[13]].length())
								^ (constants[14] ^ constants[15])))) {
							return null;
						}
						break;
					}
					case 1: {
						// The key slice length is intTable[constants[4]] here, not a constants
						// entry as in decryptString.
						byte[] desKey = new byte[intTable[constants[4]]];
						System.arraycopy(digest, intTable[constants[0]], desKey, intTable[constants[0]], intTable[constants[4]]);
						Cipher cipher = Cipher.getInstance(decodedStrings[constants[16]]);
						cipher.init(intTable[constants[2]], new SecretKeySpec(desKey, decodedStrings[constants[17]]));
						result = cipher.doFinal(data);
						decodedStrings[constants[18]].length();
						if (isPositive((constants[19] ^ constants[20]) << decodedStrings[constants[21]].length()
								& ((constants[22] ^ constants[23]) << decodedStrings[constants[24]].length() ^ constants[25]))) {
							return null;
						}
						break;
					}
					case 2: {
						Cipher cipher = Cipher.getInstance(decodedStrings[constants[26]]);
						cipher.init(intTable[constants[2]], new SecretKeySpec(digest, decodedStrings[constants[27]]));
						result = cipher.doFinal(data);
						decodedStrings[constants[28]].length();
						if (greaterThan((constants[28] ^ constants[12]) & (constants[23] ^ constants[29] ^ constants[25]),
								decodedStrings[constants[30]].length())) {
							return null;
						}
						break;
					}
					case 3: {
						Cipher cipher = Cipher.getInstance(decodedStrings[constants[31]]);
						cipher.init(intTable[constants[2]], new SecretKeySpec(digest, decodedStrings[constants[32]]));
						result = cipher.doFinal(data);
						decodedStrings[constants[33]].length();
						if (isLess(decodedStrings[constants[34]].length(), decodedStrings[constants[35]].length())) {
							return null;
						}
						break;
					}
					case 4: {
						result = new byte[data.length];
						int i = intTable[constants[0]];
						while (isNonZero(lessThan(i, data.length) ? constants[0] : constants[1])) {
							// The byte mask is intTable[constants[5]] and the two shift amounts
							// are intTable[constants[3]] and intTable[constants[6]], so changing
							// any of those entries changes how every mode-4 byte is decoded.
							int value = data[i] & intTable[constants[5]];
							result[i] = (byte)((value >>> intTable[constants[3]] |
									value << intTable[constants[6]]) & intTable[constants[5]]);
							i++;
							decodedStrings[constants[36]].length();
							if (isLess(decodedStrings[constants[37]].length()
									<< (decodedStrings[constants[38]].length() << decodedStrings[constants[39]].length()),
									decodedStrings[constants[40]].length() << decodedStrings[constants[41]].length())) {
								return null;
							}
						}
						decodedStrings[constants[42]].length();
						if (greaterThan(decodedStrings[constants[43]].length(), decodedStrings[constants[44]].length())) {
							return null;
						}
						break;
					}
					case 5: {
						result = new byte[data.length];
						int i = intTable[constants[0]];
						while (isNonZero(lessThan(i, data.length) ? constants[0] : constants[1])) {
							// intTable[constants[7]] is the negated length of a decoded string, so
							// it is zero or negative.
							result[i] = (byte)(data[i] ^ intTable[constants[7]] ^ digest[i % digest.length]);
							i++;
							decodedStrings[constants[45]].length();
							if (isNonNegative(-decodedStrings[constants[46]].length())) {
								return null;
							}
						}
						decodedStrings[constants[47]].length();
						if (isAtLeast((constants[48] ^ constants[49]) << decodedStrings[constants[50]].length()
								& ((constants[51] ^ constants[52]) << decodedStrings[constants[53]].length() ^ constants[25]),
								decodedStrings[constants[54]].length())) {
							return null;
						}
						break;
					}
					default: {
						result = data.clone();
						// The number of XOR passes comes from intTable[constants[2]]; the loop
						// counts down and includes round 0.
						int round = intTable[constants[2]];
						while (isNonZero(nonNegativeBit(round) ? constants[0] : constants[1])) {
							int i = intTable[constants[0]];
							while (isNonZero(lessThan(i, result.length) ? constants[0] : constants[1])) {
								result[i] ^= digest[(i + round) % digest.length];
								i++;
								decodedStrings[constants[55]].length();
								if (isPositive(-decodedStrings[constants[56]].length())) {
									return null;
								}
							}
							round--;
							decodedStrings[constants[57]].length();
							if (isNonZero((constants[58] ^ constants[55]) << decodedStrings[constants[58]].length()
									& ((constants[22] ^ constants[59]) << decodedStrings[constants[51]].length() ^ constants[25]))) {
								return null;
							}
						}
						break;
					}
				}
				
				// The output charset is a decodedStrings entry, so the result depends on that
				// entry having been decoded first.
				return new String(result, decodedStrings[constants[60]]);
			} catch (Exception e) {
				// As in decryptString, any failure becomes null, which initLookupTable stores as
				// is.
				return null;
			}
		}

		/**
		 * Creates a width-by-height image of type intTable[constants[1]] and paints it white
		 * starting from the table origin. Non-positive sizes make the BufferedImage constructor
		 * throw IllegalArgumentException.
		 */
		public J2SEMutableImage(int width, int height) {
			bufferedImage = new BufferedImage(width, height, intTable[constants[1]]);
			java.awt.Graphics g = bufferedImage.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(intTable[constants[0]], intTable[constants[0]], width, height);
		}

		private static boolean isNegative(int value) {
			return value < 0;
		}

		private static boolean isLess(int left, int right) {
			return left < right;
		}

		private static boolean isAtLeast(int left, int right) {
			return left >= right;
		}

    /**
     * Derives the eight-or-so intTable values from the lengths of decoded strings combined with
     * constants entries, which is why it has to run after initDecodedStrings.
     */
    private static void initIntTable() {
        // The length is constants[8], which is the same entry decryptString uses for the DES key
        // slice length.
        intTable = new int[constants[8]];
        // If decryptString returned null for any entry read here, the length call throws, class
        // initialization fails, and the class cannot be used afterward.
        intTable[constants[1]] = decodedStrings[constants[77]]
                .length();
        intTable[constants[0]] = (constants[78] ^ constants[10])
                & (constants[79] ^ constants[80] ^ constants[25]);
        intTable[constants[2]] = decodedStrings[constants[81]]
                .length() << decodedStrings[constants[82]]
                .length();
        intTable[constants[3]] = decodedStrings[constants[83]]
                .length();
        intTable[constants[4]] = decodedStrings[constants[84]]
                .length() << decodedStrings[constants[85]]
                .length();
        // Combines shifted decoded-string lengths with sums and differences of constants entries;
        // decryptWithKey mode 4 uses the result as its byte mask.
        intTable[constants[5]] = ((constants[86] ^ constants[87]) << (decodedStrings[constants[88]]
                .length() << (decodedStrings[constants[89]]
                        .length() << decodedStrings[constants[90]]
                                .length())))
                + (constants[3] + constants[91] - constants[5]
                        + constants[92])
                - (constants[20] + constants[93] - constants[94]
                        + constants[77]) + (constants[95] ^ constants[20]);
        intTable[constants[6]] = (constants[96] ^ constants[91])
                << (decodedStrings[constants[97]].length()
                        << decodedStrings[constants[98]]
                                .length())
                ^ (constants[99] ^ constants[100]);
        // Negating a length gives a value of zero or less, which mode 5 of decryptWithKey XORs
        // into every byte.
        intTable[constants[7]] = -decodedStrings[constants[101]]
                .length();
    }
}
