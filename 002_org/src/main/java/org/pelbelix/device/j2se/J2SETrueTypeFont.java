/*
 * Supplies text measurements for a TrueType font read from a URL, and loads the font lazily: each
 * public metric call first runs ensureLoaded, which builds an AWT FontMetrics and then hands the
 * call to it. Loading picks a style bit mask by searching the lowercased font name for entries of
 * the strings table, sets the antialiasing hint on one shared off-screen Graphics2D, creates the
 * font from the URL stream and derives it at the requested style and size. The static initializer
 * must fill its tables in a fixed order, because lookupStrings indexes constants, keys reads
 * lookupStrings lengths, and strings needs all three through decryptText. setAntialiasing
 * invalidates the cached metrics so the next call rebuilds them.
 */
package org.pelbelix.device.j2se;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.log.Logger;

/**
 * All instances share the static tables and the static graphics context; the state of one instance
 * is its URL, lowercased name, size, hint flag and cached metrics.
 */
public class J2SETrueTypeFont implements J2SEFont {
   /**
    * Tells whether metrics has been built for the current hint. ensureLoaded runs its load path
    * only while this tests as unset, and setAntialiasing reassigns it when the hint changes.
    */
   private boolean loaded;

   /**
    * Opened anew on every load attempt, so a failed read leaves the URL usable for the next metric
    * call to try again.
    */
   private URL fontUrl;

   /**
    * Substrings that ensureLoaded looks for in fontName, filled by initStrings; an entry is null
    * if its decryptText call failed.
    */
   private static String[] strings;
   /**
    * Integers used as indices, style bits, sizes, cipher modes and loop bounds throughout. They
    * are computed from constants and lookupStrings lengths, so this table is filled after both.
    */
   private static int[] keys;

   /**
    * Strings filled by initLookupStrings; decryptText takes its separator, digest, charset and
    * cipher names from here, and initKeys reads the lengths of several entries as numbers.
    */
   private static String[] lookupStrings;

   /**
    * The first table built; every other table and most index expressions in the class read it, so
    * it must be ready before anything else runs.
    */
   private static int[] constants;

   /**
    * Chooses the text antialiasing hint that ensureLoaded applies to graphics before it takes
    * metrics.
    */
   private boolean antialiasing;

   /**
    * Null until the first successful load; every public metric method reads it right after
    * ensureLoaded returns.
    */
   private FontMetrics metrics;

   /**
    * One off-screen graphics context shared by all instances and used only to obtain FontMetrics;
    * each instance's load changes its text antialiasing hint.
    */
   private static final Graphics2D graphics;

   /**
    * Point size given to deriveFont, which widens it to float.
    */
   private int size;

   /**
    * Stored lowercased by the constructor, so the substring tests in ensureLoaded always see one
    * case.
    */
   private String fontName;

   static {
      // The calls run in dependency order: constants, then lookupStrings, then keys, then strings.
      // graphics is created last because its image size and type come from keys.
      initConstants();
      initLookupStrings();
      initKeys();
      initStrings();
      // The image's width, height and type are key entries; the image exists only to give graphics
      // a surface to measure against.
      graphics = (Graphics2D) new BufferedImage(keys[constants[2]], keys[constants[2]], keys[constants[3]]).getGraphics();
   }

   /**
    * Advance width of s under the derived font. Like every metric method here, it triggers the
    * lazy load first.
    */
   @Override
   public int stringWidth(String s) {
      ensureLoaded();
      return metrics.stringWidth(s);
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   /**
    * Computes isLessThan, then passes the result through the constants table: true selects
    * constants[1], false selects constants[0], and the low bit of the chosen entry is the answer.
    * decryptText uses it as its loop test.
    */
   private static boolean isBelow(int n, int n2) {
      return ((isLessThan(n, n2) ? constants[1] : constants[0]) & 1) != 0;
   }

   // The part before the separator selects the decoding scheme, the part after it holds the Base64 data.
   private static String decryptString(String encrypted, String key) {
      // Any exception from splitting, parsing, Base64 decoding, hashing or deciphering below is
      // caught and becomes a null result, which the caller stores as it is. The key text is always
      // hashed first, and the digest is the key material for every scheme.
      try {
         if (isZero(encrypted.contains("") ? 1 : 0)) {
            return encrypted;
         }

         String[] array = encrypted.split("");
         // A scheme field that is not numeric throws NumberFormatException, and the catch below
         // turns it into null.
         int method = Integer.parseInt(array[constants[0]]);
         // Malformed Base64 raises IllegalArgumentException, which is caught the same way.
         byte[] encryptedBytes = Base64.getDecoder().decode(array[constants[1]]);
         // Hashing gives key material of fixed length whatever the length of the key text.
         byte[] hashedKey = MessageDigest.getInstance("").digest(key.getBytes(""));
         byte[] result;
         switch (method) {
            // Scheme 0 XORs each byte with the digest, cycling through the digest by index modulo
            // its length (with a 20-byte digest, data byte 25 pairs with digest byte 5), and then
            // copies the bytes out in reverse order.
            case 0:
               byte[] xorResult = new byte[encryptedBytes.length];
               for (int n = constants[0]; isLessThan(n, encryptedBytes.length); ++n) {
                  xorResult[n] = (byte) (encryptedBytes[n] ^ hashedKey[n % hashedKey.length]);
               }
               result = new byte[xorResult.length];
               for (int n = constants[0]; isLessThan(n, xorResult.length); ++n) {
                  // The source index falls as n rises, so xorResult is read from its far end
                  // backward.
                  result[n] = xorResult[xorResult.length - constants[1] - n];
               }
               break;
            case 1:
               // Only a prefix of the digest, constants[12] bytes long, becomes the DES key.
               // Cipher init throws if that length does not suit DES, and the catch turns the
               // failure into null. The mode given to init is also a constants entry.
               byte[] keySlice = new byte[constants[12]];
               System.arraycopy(hashedKey, constants[0], keySlice, constants[0], constants[12]);
               Cipher cipher = Cipher.getInstance("");
               cipher.init(constants[2], new SecretKeySpec(keySlice, "DES"));
               result = cipher.doFinal(encryptedBytes);
               break;
            case 2:
               Cipher cipher2 = Cipher.getInstance("");
               cipher2.init(constants[2], new SecretKeySpec(hashedKey, ""));
               result = cipher2.doFinal(encryptedBytes);
               break;
            case 3:
               Cipher cipher3 = Cipher.getInstance("");
               // The whole digest is the AES key, so init succeeds only when the digest length is
               // one that AES accepts; otherwise the exception ends as a null result.
               cipher3.init(constants[2], new SecretKeySpec(hashedKey, "AES"));
               result = cipher3.doFinal(encryptedBytes);
               break;
            case 4:
               // Each byte is masked, shifted right by one amount and left by another, and the two
               // parts are recombined and masked again. This rotates the bits within the byte when
               // the two shift amounts add up to the byte width.
               result = new byte[encryptedBytes.length];
               for (int n = constants[0]; isLessThan(n, encryptedBytes.length); ++n) {
                  int byteVal = encryptedBytes[n] & constants[99];
                  result[n] = (byte) (((byteVal >>> constants[3]) | (byteVal << constants[9])) & constants[99]);
               }
               break;
            case 5:
               // XORs every byte with a fixed constant and with the cycled digest; running the
               // same step twice gives back the input.
               result = new byte[encryptedBytes.length];
               for (int n = constants[0]; isLessThan(n, encryptedBytes.length); ++n) {
                  result[n] = (byte) (encryptedBytes[n] ^ constants[36] ^ hashedKey[n % hashedKey.length]);
               }
               break;
            default:
               // Any other scheme number XORs the whole buffer in several passes. The pass index
               // counts down to zero and shifts which digest byte pairs with each position;
               // because XOR passes commute, their order does not change the result.
               result = encryptedBytes.clone();
               for (int n = constants[2]; isNonNegative(n); --n) {
                  for (int n2 = constants[0]; isLessThan(n2, result.length); ++n2) {
                     result[n2] ^= hashedKey[(n2 + n) % hashedKey.length];
                  }
               }
               break;
         }               return new String(result, "");
      } catch (Exception e) {
         return null;
      }


   }

   /**
    * Width of n2 chars of array starting at offset n, taken after the lazy load.
    */
   @Override
   public int charsWidth(char[] array, int n, int n2) {
      ensureLoaded();
      return metrics.charsWidth(array, n, n2);
   }

   /**
    * Synchronized on the instance, so concurrent first calls on one font build metrics only once.
    * The body runs only while loaded tests as unset, and a successful load sets it, so later calls
    * return at once.
    */
   private synchronized void ensureLoaded() {
      if (isNonZero(isFlagSet(loaded ? 1 : 0) ? 1 : 0)) {
         // n collects the style bits for deriveFont. It starts from a key entry, and each matching
         // name test ORs in one more key.
         int n = keys[constants[0]];

         // Each test compares indexOf for one strings entry in the lowercased name against a key
         // entry; when they differ, the paired key is ORed into n.
         if (isNonZero(isDifferent(fontName.indexOf(strings[keys[constants[0]]]),
                 keys[constants[1]]) ? 1 : 0)) {
            n |= keys[constants[0]];
         }
         if (isNonZero(isDifferent(fontName.indexOf(strings[keys[constants[2]]]),
                 keys[constants[1]]) ? 1 : 0)) {
            n |= keys[constants[2]];
         }
         if (isNonZero(isDifferent(fontName.indexOf(strings[keys[constants[3]]]),
                 keys[constants[1]]) ? 1 : 0)) {
            n |= keys[constants[3]];
         }
         if (isNonZero(isDifferent(fontName.indexOf(strings[keys[constants[4]]]),
                 keys[constants[1]]) ? 1 : 0)) {
         }
         // The hint must be on the shared graphics before getFontMetrics, because the metrics it
         // returns reflect that context's settings.
         if (isNonZero(isMaskSet(antialiasing ? 1 : 0) ? 1 : 0)) {
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            lookupStrings[constants[55]].length();
            while (isGreater(lookupStrings[constants[56]].length(),
                    lookupStrings[constants[57]].length() << (lookupStrings[constants[58]].length() << lookupStrings[constants[59]].length()))) {
               return;
            }
         } else {
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
         }
         try {
            // A fresh stream is opened from the URL on each attempt; the font format argument is a
            // key entry.
            Font font = Font.createFont(keys[constants[0]], fontUrl.openStream());
            // deriveFont applies the collected style bits and the size, and the metrics come from
            // the shared graphics with the hint set above.
            metrics = graphics.getFontMetrics(font.deriveFont(n, size));
            // Assigned only after createFont and getFontMetrics both succeed, so a failure in
            // either leaves the next call to try again.
            loaded = keys[constants[2]] != 0;
         } catch (FontFormatException e) {
            // A malformed font file is logged, and the method returns with metrics and loaded
            // unchanged.
            Logger.error(e);

            lookupStrings[constants[65]].length();
            while (isNotPositive(lookupStrings[constants[66]].length())) {
               return;
            }
            return;
         } catch (IOException e) {
            // Read failures are logged the same way and leave loaded as it was.
            Logger.error(e);
            return;
         }
         lookupStrings[constants[60]].length();
         while (isEqual(lookupStrings[constants[61]].length() <<
                 (lookupStrings[constants[62]].length() << lookupStrings[constants[63]].length()), lookupStrings[constants[64]].length())) {
            return;
         }
      }
   }

   /**
    * Sizes keys from constants[13] and fills selected slots from constants values and
    * lookupStrings lengths. If any lookupStrings entry read here were null, length() would throw
    * NullPointerException and class initialization would fail.
    */
   private static void initKeys() {
      keys = new int[constants[13]];
      keys[constants[0]] = ((constants[30] ^ constants[31]) << lookupStrings[constants[74]].length()) & ((constants[75] ^ constants[76]) << lookupStrings[constants[77]].length() ^ constants[36]);
      keys[constants[1]] = -lookupStrings[constants[78]].length();
      keys[constants[2]] = lookupStrings[constants[79]].length();
      keys[constants[3]] = lookupStrings[constants[80]].length() << lookupStrings[constants[81]].length();
      keys[constants[4]] = lookupStrings[constants[82]].length();
      keys[constants[9]] = lookupStrings[constants[83]].length() << (lookupStrings[constants[84]].length() <<
              lookupStrings[constants[85]].length());
      keys[constants[10]] = lookupStrings[constants[86]].length() << lookupStrings[constants[87]].length();
      keys[constants[11]] = ((constants[88] ^ constants[69]) + ((constants[8] ^ constants[30]) << lookupStrings[constants[89]].length()) - -(constants[90] ^ constants[91]) + ((constants[79] ^ constants[92]) << lookupStrings[constants[93]].length()));
      keys[constants[12]] = constants[94] ^ constants[30] ^ ((constants[95] ^ constants[7]) << (lookupStrings[constants[96]].length() << (lookupStrings[constants[97]].length() << lookupStrings[constants[92]].length())));
   }

   /**
    * Fills four entries, each decoded by decryptText from a pair of lookupStrings entries: the
    * first holds the encoded text and the second its key text. ensureLoaded searches the font name
    * for these results.
    */
   private static void initStrings() {
      strings = new String[keys[constants[9]]];
      strings[keys[constants[0]]] = decryptText(lookupStrings[constants[67]], lookupStrings[constants[68]]);
      strings[keys[constants[2]]] = decryptText(lookupStrings[constants[69]], lookupStrings[constants[70]]);
      strings[keys[constants[3]]] = decryptText(lookupStrings[constants[71]], lookupStrings[constants[72]]);
      strings[keys[constants[4]]] = decryptText(lookupStrings[constants[6]], lookupStrings[constants[73]]);
   }

   /**
    * Does nothing when the value is unchanged. Otherwise it stores the new value and assigns
    * loaded from the same key entry the constructor uses, which returns the instance to the state
    * the constructor leaves it in, so the next metric call rebuilds metrics with the new hint.
    */
   @Override
   public void setAntialiasing(boolean bl) {
      if (isNonZero(isDifferent(antialiasing ? 1 : 0, bl ? 1 : 0) ? 1 : 0)) {
         antialiasing = bl;
         loaded = keys[constants[0]] != 0;
      }
   }

   private static boolean isNotPositive(int n) {
      return n <= 0;
   }

   /**
    * Fills 100 slots with integer expressions built from XOR, shifts, sums and string literal
    * lengths. It reads no other table, which is why it can run first.
    */
   private static void initConstants() {
      constants = new int[100];
      constants[0] = ((0xe ^ 0x1d) << (" ".length() << " ".length())) & ~((0xb3 ^ 0xa0) << (" ".length() << " ".length()));
      constants[1] = " ".length();
      constants[2] = " ".length() << " ".length();
      constants[3] = "   ".length();
      constants[4] = " ".length() << (" ".length() << " ".length());
      constants[5] = 0x24 ^ 0x7d;
      constants[6] = " ".length() << ("   ".length() << " ".length());
      constants[7] = ((0x93 ^ 0x8a ^ ((0xa3 ^ 0xa4) << "   ".length())) << (" ".length() << " ".length()));
      constants[8] = 58 + 148 - 194 + 141;
      constants[9] = 0x36 ^ 0x33;
      constants[10] = "   ".length() << " ".length();
      constants[11] = (0x12 ^ 0x15);
      constants[12] = " ".length() << "   ".length();
      constants[13] = (((0x9d ^ 0x9a) << (" ".length() << " ".length())) ^ (0x91 ^ 0x84));
      constants[14] = (((8 ^ 5) << "   ".length()) ^ (0x45 ^ 0x28)) << " ".length();
      constants[15] = ((0x91 ^ 0x8a) << " ".length()) ^ (0x8e ^ 0xb3);
      constants[16] = "   ".length() << (" ".length() << " ".length());
      constants[17] = 0x34 ^ 0xb ^ ((0x13 ^ 0xa) << " ".length());
      constants[18] = (((0x1c ^ 0x29) << " ".length()) ^ (0x65 ^ 8)) << " ".length();
      constants[19] = ((0xcd ^ 0x9a) << " ".length()) ^ 28 + 55 - -37 + 41;
      constants[20] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      constants[21] = (((0x43 ^ 0x46) << (" ".length() << (" ".length() << " ".length()))) ^ (0xd5 ^ 0x94));
      constants[22] = (6 ^ 0xf) << " ".length();
      constants[23] = 0x1f ^ 0xc;
      constants[24] = (2 ^ 7) << (" ".length() << " ".length());
      constants[25] = (((0x37 ^ 0x3a) << "   ".length()) ^ (0xfe ^ 0x83));
      constants[26] = (((24 + 61 - -64 + 0) ^ (0x68 ^ 0x27) << " ".length()) << " ".length());
      constants[27] = 0x79 ^ 0x14 ^ ((0xac ^ 0x91) << " ".length());
      constants[28] = "   ".length() << "   ".length();
      constants[29] = 0x36 ^ 0x2f;
      constants[30] = (0x8b ^ 0x8e) << (0x6f ^ 0x6a);
      constants[31] = ((0x34 ^ 0x15) << (" ".length() << " ".length())) + (" ".length() << (0xd ^ 8)) - (0xe1 ^ 0x9a) + ((0x52 ^ 0x61) << " ".length());
      constants[32] = (0x38 ^ 0x35) << " ".length();
      constants[33] = (((62 + 8 - -4 + 109) ^ (0x6e ^ 0x21) << " ".length()) << (" ".length() << " ".length()));
      constants[34] = (22 + 36 - -16 + 65);
      constants[35] = (((0x55 ^ 0x16) << " ".length()) ^ (74 + 154 - 167 + 96));
      constants[36] = -" ".length();
      constants[37] = (((62 + 67 - 43 + 47) ^ (0x46 ^ 7) << " ".length()) << (" ".length() << " ".length()));
      constants[38] = ((0x8a ^ 0x87) << "   ".length()) ^ (0xf0 ^ 0x85);
      constants[39] = (0x50 ^ 0x5f) << " ".length();
      constants[40] = 0x74 ^ 0x6b;
      constants[41] = " ".length() << (((0xb7 ^ 0x84) << " ".length()) ^ (0xe0 ^ 0x83));
      constants[42] = ((49 + 91 - 83 + 116) ^ (0x75 ^ 0x56) << (" ".length() << " ".length()));
      constants[43] = ((" ".length() << (" ".length() << " ".length())) ^ (0x27 ^ 0x32)) << " ".length();
      constants[44] = 0x30 ^ 0x7d ^ ((0x10 ^ 0x27) << " ".length());
      constants[45] = (9 ^ 0) << (" ".length() << " ".length());
      constants[46] = 0x2e ^ 0x77 ^ ((0xb6 ^ 0xa9) << (" ".length() << " ".length()));
      constants[47] = (((0x78 ^ 0x3d) << " ".length()) ^ (6 + 70 - -1 + 76)) << " ".length();
      constants[48] = 0x9b ^ 0xbc;
      constants[49] = (((0x73 ^ 0x74) << " ".length()) ^ (0x62 ^ 0x69)) << "   ".length();
      constants[50] = ((0xa ^ 7) << " ".length()) ^ (0x92 ^ 0xa1);
      constants[51] = (0x94 ^ 0x81) << " ".length();
      constants[52] = 0x2f ^ 4;
      constants[53] = (5 ^ 0xe) << (" ".length() << " ".length());
      constants[54] = 0x81 ^ 0xac;
      constants[55] = (0x4e ^ 0x59) << " ".length();
      constants[56] = ((0x2e ^ 0xf) << " ".length()) ^ (0xe ^ 0x63);
      constants[57] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      constants[58] = 0x6b ^ 0x5a;
      constants[59] = (((0xac ^ 0xa7) << "   ".length()) ^ (0xc6 ^ 0x87)) << " ".length();
      constants[60] = (((0x15 ^ 0x30) << (" ".length() << " ".length())) ^ (145 + 88 - 185 + 119));
      constants[61] = (((0xde ^ 0x87) ^ ((0x4b ^ 0x5e) << (" ".length() << " ".length()))) << (" ".length() << " ".length()));
      constants[62] = 0x3d ^ 8;
      constants[63] = (((150 + 87 - 217 + 137) ^ (0xc9 ^ 0x8a) << " ".length()) << " ".length());
      constants[64] = 0x66 ^ 0x51;
      constants[65] = (0x7f ^ 0x78) << "   ".length();
      constants[66] = (((0x33 ^ 0x3e) << "   ".length()) ^ (0xd5 ^ 0x84));
      constants[67] = (0x33 ^ 0x2e) << " ".length();
      constants[68] = 0x34 ^ 0xf;
      constants[69] = (0xce ^ 0xc1) << (" ".length() << " ".length());
      constants[70] = 0x6b ^ 0x56;
      constants[71] = (((0x11 ^ 0x5a) << " ".length()) ^ (48 + 91 - 51 + 49)) << " ".length();
      constants[72] = 0x37 ^ 8;
      constants[73] = 0x33 ^ 0x72;
      constants[74] = (0xa6 ^ 0x87) << " ".length();
      constants[75] = (((3 ^ 0xe) << " ".length()) ^ (0x77 ^ 0x40)) << (" ".length() << " ".length());
      constants[76] = (("   ".length() << (" ".length() << " ".length())) + ((0xf ^ 0) << " ".length()) - (0x5a ^ 0x4f) + ((0xc7 ^ 0x84) << " ".length()));
      constants[77] = 0x13 ^ 0x46 ^ ((0xb1 ^ 0xba) << " ".length());
      constants[78] = (0x32 ^ 0x23) << (" ".length() << " ".length());
      constants[79] = 0x74 ^ 0x31;
      constants[80] = (0x8e ^ 0xad) << " ".length();
      constants[81] = 0x65 ^ 0x48 ^ ((0x9f ^ 0xaa) << " ".length());
      constants[82] = (0x9d ^ 0x94) << "   ".length();
      constants[83] = (((0x8b ^ 0xb4) << (" ".length() << " ".length())) ^ (50 + 11 - 3 + 123));
      constants[84] = ((82 + 155 - 113 + 51) ^ (0x44 ^ 1) << " ".length()) << " ".length();
      constants[85] = (((0x6f ^ 0x74) << (" ".length() << " ".length())) ^ (0xac ^ 0x8b));
      constants[86] = (((0x84 ^ 0x8d) << (" ".length() << " ".length())) ^ (0x4f ^ 0x78)) << (" ".length() << " ".length());
      constants[87] = 0xd0 ^ 0x9d;
      constants[88] = ((123 + 45 - 14 + 51) ^ (0x70 ^ 0x7b) << (" ".length() << (" ".length() << " ".length())));
      constants[89] = (0xbe ^ 0x99) << " ".length();
      constants[90] = (((0x2b ^ 0x2c) << "   ".length()) ^ "   ".length()) << " ".length();
      constants[91] = (0x31 ^ 0x3c) << "   ".length();
      constants[92] = (((0x53 ^ 0x54) << (" ".length() << " ".length())) ^ (0x3f ^ 0xa)) << " ".length();
      constants[93] = (((0x9a ^ 0x95) << (" ".length() << " ".length())) ^ (0xe5 ^ 0x96));
      constants[94] = 168 + 133 - 180 + 92;
      constants[95] = 14 + 51 - -49 + 17;
      constants[96] = (((0x34 ^ 0x13) << " ".length()) ^ (0x7b ^ 0x30)) << (" ".length() << (" ".length() << " ".length()));
      constants[97] = 0xf4 ^ 0xa5;
      constants[98] = 0x10 ^ 0x43;
      constants[99] = 224 + 234 - 238 + 35;
   }

   /**
    * Line height as FontMetrics defines it: ascent plus descent plus leading.
    */
   @Override
   public int getHeight() {
      ensureLoaded();
      return metrics.getHeight();
   }

   /**
    * Selects constants[1] when n is zero and constants[0] otherwise, and answers with the low bit
    * of the chosen entry; ensureLoaded puts the loaded flag through it.
    */
   private static boolean isFlagSet(int n) {
      return ((isZero(n) ? constants[1] : constants[0]) & 1) != 0;
   }

   private static boolean isGreaterOrEqual(int n, int n2) {
      return n >= n2;
   }

   private static boolean isNonNegative(int n) {
      return n >= 0;
   }

   /**
    * Stores the arguments without opening the URL, since the font is read on the first metric
    * call. fontName is lowercased here, so a null name throws NullPointerException at
    * construction.
    */
   public J2SETrueTypeFont(URL fontUrl, String fontName, int size, boolean antialiasing) {
      this.fontUrl = fontUrl;
      this.fontName = fontName.toLowerCase();
      this.size = size;
      this.antialiasing = antialiasing;
      // loaded starts from a key entry, and setAntialiasing assigns the same value whenever the
      // hint changes.
      this.loaded = keys[constants[0]] != 0;
   }

   /**
    * Uses the same routing as isFlagSet but with isNonZero; ensureLoaded puts the antialiasing
    * flag through it to choose between the two hints.
    */
   private static boolean isMaskSet(int n) {
      return ((isNonZero(n) ? constants[1] : constants[0]) & 1) != 0;
   }

   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   private static boolean isGreater(int n, int n2) {
      return n > n2;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   /**
    * Reports the ascent, the distance from the top of a line to its baseline.
    */
   @Override
   public int getBaselinePosition() {
      ensureLoaded();
      return metrics.getAscent();
   }

   /**
    * Uses the same routing around isNonNegative; the default branch of decryptText uses it so its
    * pass counter runs down to zero inclusive.
    */
   private static boolean isNonNegativeFlag(int n) {
      return ((isNonNegative(n) ? constants[1] : constants[0]) & 1) != 0;
   }

   /**
    * Uses the same routing around isNotEqual; it drives the name tests in ensureLoaded and the
    * change check in setAntialiasing.
    */
   private static boolean isDifferent(int n, int n2) {
      return ((isNotEqual(n, n2) ? constants[1] : constants[0]) & 1) != 0;
   }

   private static boolean isAtMost(int n, int n2) {
      return n <= n2;
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   /**
    * Advance width of a single char, taken after the lazy load.
    */
   @Override
   public int charWidth(char c) {
      ensureLoaded();
      return metrics.charWidth(c);
   }

   /**
    * Sizes the table from constants[98] and fills the slots named by constants entries with
    * decryptString results. Any slot not listed stays null, and so does any slot whose decode
    * failed; a later length or split call on such a slot would throw.
    */
   private static void initLookupStrings() {
      lookupStrings = new String[constants[98]];
      lookupStrings[constants[0]] = decryptString("", "");
      lookupStrings[constants[1]] = decryptString("", "");
      lookupStrings[constants[2]] = decryptString("", "");
      lookupStrings[constants[3]] = decryptString("", "");
      lookupStrings[constants[4]] = decryptString("", "");
      lookupStrings[constants[9]] = decryptString("", "");
      lookupStrings[constants[10]] = decryptString("", "");
      lookupStrings[constants[11]] = decryptString("", "");
      lookupStrings[constants[12]] = decryptString("", "");
      lookupStrings[constants[13]] = decryptString("", "");
      lookupStrings[constants[14]] = decryptString("", "");
      lookupStrings[constants[15]] = decryptString("", "");
      lookupStrings[constants[16]] = decryptString("", "");
      lookupStrings[constants[17]] = decryptString("", "");
      lookupStrings[constants[18]] = decryptString("", "");
      lookupStrings[constants[19]] = decryptString("", "");
      lookupStrings[constants[20]] = decryptString("", "");
      lookupStrings[constants[21]] = decryptString("", "");
      lookupStrings[constants[22]] = decryptString("", "");
      lookupStrings[constants[23]] = decryptString("", "");
      lookupStrings[constants[24]] = decryptString("", "");
      lookupStrings[constants[25]] = decryptString("", "");
      lookupStrings[constants[26]] = decryptString("", "");
      lookupStrings[constants[27]] = decryptString("", "");
      lookupStrings[constants[28]] = decryptString("", "");
      lookupStrings[constants[29]] = decryptString("", "");
      lookupStrings[constants[32]] = decryptString("", "");
      lookupStrings[constants[35]] = decryptString("", "");
      lookupStrings[constants[37]] = decryptString("", "");
      lookupStrings[constants[38]] = decryptString("", "");
      lookupStrings[constants[39]] = decryptString("", "");
      lookupStrings[constants[40]] = decryptString("", "");
      lookupStrings[constants[41]] = decryptString("", "");
      lookupStrings[constants[42]] = decryptString("", "");
      lookupStrings[constants[43]] = decryptString("", "");
      lookupStrings[constants[44]] = decryptString("", "");
      lookupStrings[constants[45]] = decryptString("", "");
      lookupStrings[constants[46]] = decryptString("", "");
      lookupStrings[constants[47]] = decryptString("", "");
      lookupStrings[constants[48]] = decryptString("", "");
      lookupStrings[constants[49]] = decryptString("", "");
      lookupStrings[constants[50]] = decryptString("", "");
      lookupStrings[constants[51]] = decryptString("", "");
      lookupStrings[constants[52]] = decryptString("", "");
      lookupStrings[constants[53]] = decryptString("", "");
      lookupStrings[constants[54]] = decryptString("", "");
      lookupStrings[constants[55]] = decryptString("", "");
      lookupStrings[constants[56]] = decryptString("", "");
      lookupStrings[constants[57]] = decryptString("", "");
      lookupStrings[constants[58]] = decryptString("", "");
      lookupStrings[constants[59]] = decryptString("", "");
      lookupStrings[constants[60]] = decryptString("", "");
      lookupStrings[constants[61]] = decryptString("", "");
      lookupStrings[constants[62]] = decryptString("", "");
      lookupStrings[constants[63]] = decryptString("", "");
      lookupStrings[constants[64]] = decryptString("", "");
      lookupStrings[constants[65]] = decryptString("", "");
      lookupStrings[constants[66]] = decryptString("", "");
      lookupStrings[constants[67]] = decryptString("", "");
      lookupStrings[constants[68]] = decryptString("", "");
      lookupStrings[constants[69]] = decryptString("", "");
      lookupStrings[constants[70]] = decryptString("", "");
      lookupStrings[constants[71]] = decryptString("", "");
      lookupStrings[constants[72]] = decryptString("", "");
      lookupStrings[constants[6]] = decryptString("", "");
      lookupStrings[constants[73]] = decryptString("", "");
      lookupStrings[constants[74]] = decryptString("", "");
      lookupStrings[constants[77]] = decryptString("", "");
      lookupStrings[constants[78]] = decryptString("", "");
      lookupStrings[constants[79]] = decryptString("", "");
      lookupStrings[constants[80]] = decryptString("", "");
      lookupStrings[constants[81]] = decryptString("", "");
      lookupStrings[constants[82]] = decryptString("", "");
      lookupStrings[constants[83]] = decryptString("", "");
      lookupStrings[constants[84]] = decryptString("", "");
      lookupStrings[constants[85]] = decryptString("", "");
      lookupStrings[constants[86]] = decryptString("", "");
      lookupStrings[constants[87]] = decryptString("", "");
      lookupStrings[constants[89]] = decryptString("", "");
      lookupStrings[constants[93]] = decryptString("", "");
      lookupStrings[constants[96]] = decryptString("", "");
      lookupStrings[constants[97]] = decryptString("", "");
      lookupStrings[constants[92]] = decryptString("", "");
   }

   // Same decoding as decryptString, but with separator, digest and cipher names taken from lookupStrings.
   private static String decryptText(String encoded, String command) {
      // As in decryptString, any failure below is caught and gives null. The only differences are
      // that field positions, key slice length, cipher modes and shift amounts come from keys
      // instead of constants.
      try {
         if (isNonZero(isFlagSet(encoded.contains(lookupStrings[constants[0]]) ? 1 : 0) ? 1 : 0)) {
            return encoded;
         }

         String[] array = encoded.split(lookupStrings[constants[1]]);
         // The scheme number is the split field at index keys[constants[0]], and the Base64 data
         // is the field at index keys[constants[2]].
         int algorithmNumber = Integer.parseInt(array[keys[constants[0]]]);
         byte[] encryptedData = Base64.getDecoder().decode(array[keys[constants[2]]]);
         // The digest algorithm and the charset used to encode the key text are both lookupStrings
         // entries.
         byte[] key = MessageDigest.getInstance(lookupStrings[constants[2]]).digest(command.getBytes(lookupStrings[constants[3]]));
         byte[] result;
         switch (algorithmNumber) {
            case 0:
               byte[] xorResult = new byte[encryptedData.length];
               // Same XOR-then-reverse scheme as in decryptString, cycling the digest by index
               // modulo its length.
               for (int i = keys[constants[0]]; isNonZero(isBelow(i, encryptedData.length) ? 1 : 0); ++i) {
                  xorResult[i] = (byte) (encryptedData[i] ^ key[i % key.length]);
                  lookupStrings[constants[4]].length();
                  if (isNonNegative(-(constants[5] ^ constants[6] ^ (constants[7] ^ constants[8])))) {
                     return null;
                  }
               }
               result = new byte[xorResult.length];
               for (int i = keys[constants[0]]; isNonZero(isBelow(i, xorResult.length) ? 1 : 0); ++i) {
                  result[i] = xorResult[xorResult.length - keys[constants[2]] - i];
                  lookupStrings[constants[9]].length();
                  if (isGreaterOrEqual(lookupStrings[constants[10]].length(),
                          lookupStrings[constants[11]].length() << (lookupStrings[constants[12]].length() << lookupStrings[constants[13]].length()))) {
                     return null;
                  }
               }
               lookupStrings[constants[14]].length();
               if (isGreaterOrEqual(-lookupStrings[constants[15]].length(), lookupStrings[constants[16]].length())) {
                  return null;
               }
               break;
            case 1:
               // Copies a prefix of the digest, whose length is a keys entry, as the DES key; the
               // key algorithm name comes from lookupStrings.
               byte[] key56bit = new byte[keys[constants[10]]];
               System.arraycopy(key, keys[constants[0]], key56bit, keys[constants[0]], keys[constants[10]]);
               Cipher cipher = Cipher.getInstance(lookupStrings[constants[17]]);
               cipher.init(keys[constants[3]], new SecretKeySpec(key56bit, lookupStrings[constants[18]]));
               result = cipher.doFinal(encryptedData);
               lookupStrings[constants[19]].length();
               if (isNonNegative(-lookupStrings[constants[20]].length())) {
                  return null;
               }
               break;
            case 2:
               // The whole digest is the key here, and the cipher and key algorithm names are read
               // from lookupStrings.
               Cipher blowfishCipher = Cipher.getInstance(lookupStrings[constants[21]]);
               blowfishCipher.init(keys[constants[3]], new SecretKeySpec(key, lookupStrings[constants[22]]));
               result = blowfishCipher.doFinal(encryptedData);
               lookupStrings[constants[23]].length();
               if (isPositive(-lookupStrings[constants[24]].length())) {
                  return null;
               }
               break;
            case 3:
               Cipher aesCipher = Cipher.getInstance(lookupStrings[constants[25]]);
               aesCipher.init(keys[constants[3]], new SecretKeySpec(key, lookupStrings[constants[26]]));
               result = aesCipher.doFinal(encryptedData);
               lookupStrings[constants[27]].length();
               if (isPositive(-lookupStrings[constants[28]].length())) {
                  return null;
               }
               break;
            case 4:
               result = new byte[encryptedData.length];
               // Same per-byte rotation as in decryptString, with the mask and both shift amounts
               // taken from keys.
               for (int i = keys[constants[0]]; isNonZero(isBelow(i, encryptedData.length) ? 1 : 0); ++i) {
                  int b = encryptedData[i] & keys[constants[11]];
                  result[i] = (byte) (((b >>> keys[constants[4]]) | (b << keys[constants[12]])) & keys[constants[11]]);
                  lookupStrings[constants[29]].length();
                  if (isNonZero((constants[30] ^ constants[31]) << lookupStrings[constants[32]].length()
                          & ((constants[33] ^ constants[34]) << lookupStrings[constants[35]].length() ^ constants[36]))) {
                     return null;
                  }
               }
               lookupStrings[constants[37]].length();
               if (isAtMost(lookupStrings[constants[38]].length()
                       << (lookupStrings[constants[39]].length() << lookupStrings[constants[40]].length()),
                       -lookupStrings[constants[41]].length())) {
                  return null;
               }
               break;
            case 5:
               result = new byte[encryptedData.length];
               // XORs each byte with keys[constants[1]] and with the cycled digest.
               for (int i = keys[constants[0]]; isNonZero(isBelow(i, encryptedData.length) ? 1 : 0); ++i) {
                  result[i] = (byte) (encryptedData[i] ^ keys[constants[1]] ^ key[i % key.length]);
                  lookupStrings[constants[42]].length();
                  if (isNotNull(null)) {
                     return null;
                  }
               }
               lookupStrings[constants[43]].length();
               if (isLessThan(lookupStrings[constants[44]].length(),
                       lookupStrings[constants[45]].length() << lookupStrings[constants[46]].length())) {
                  return null;
               }
               break;
            default:
               result = encryptedData.clone();
               // The pass counter starts at keys[constants[3]] and runs down through zero, each
               // pass shifting the digest offset by the counter.
               for (int j = keys[constants[3]]; isNonZero(isNonNegativeFlag(j) ? 1 : 0); --j) {
                  for (int i = keys[constants[0]]; isNonZero(isBelow(i, result.length) ? 1 : 0); ++i) {
                     result[i] ^= key[(i + j) % key.length];
                     lookupStrings[constants[47]].length();
                     if (isGreaterOrEqual(lookupStrings[constants[48]].length(),
                             lookupStrings[constants[49]].length() << lookupStrings[constants[50]].length())) {
                        return null;
                     }
                  }
                  lookupStrings[constants[51]].length();
                  if (isNotEqual(-lookupStrings[constants[52]].length(), -lookupStrings[constants[53]].length())) {
                     return null;
                  }
               }
               break;
         }               return new String(result, lookupStrings[constants[54]]);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Returns the derived font held by the metrics, so its style and size are the ones chosen in
    * ensureLoaded, not those of the raw font read from the file.
    */
   @Override
   public Font getFont() {
      ensureLoaded();
      return metrics.getFont();
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static boolean isNotEqual(int n, int n2) {
      return n != n2;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

}
