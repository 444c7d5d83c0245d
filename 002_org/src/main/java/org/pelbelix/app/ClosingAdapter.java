/*
 * Syncs a menu item's check state when its window closes, using a flag computed once during static
 * initialization. The static block fills a table of integer constants, then decodes four strings
 * with decrypt, then derives the flag in results from those constants and the strings' lengths.
 * decrypt picks one of several byte transforms or JCE ciphers by a numeric scheme id and keys each
 * one with a digest of its second argument. windowClosing only reads the stored flag, so a close
 * does no decoding work.
 */
package org.pelbelix.app;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ClosingAdapter extends WindowAdapter {
   /**
    * Holds one derived flag, sized constants[0] which is 1; windowClosing treats nonzero as
    * checked.
    */
   private static int[] results;
   /**
    * Twelve ints used as indexes, array sizes, the cipher mode and shift counts; they must be
    * filled before anything else reads them.
    */
   private static int[] constants;
   /**
    * Four decoded strings whose lengths feed the shift counts in initResults.
    */
   private static String[] strings;
   /**
    * Frame whose option_4 item windowClosing updates.
    */
   final ToggleFrame outer;

   static {
      // The order is required: initStrings and decrypt index through constants, and initResults
      // reads the lengths of strings.
      initConstants();
      initStrings();
      initResults();
   }

   private static boolean isZero(final int n) {
      return n == 0;
   }

   // The text's first part selects the decoding scheme, the second holds the Base64 payload.
   private static String decrypt(final String cipherText, final String strategyId) {
      // Any failure, such as non-numeric text, bad Base64, an unknown algorithm or bad padding,
      // lands in the catch and yields null instead of throwing.
      try {
         if (isZero(cipherText.contains("") ? 1 : 0)) {
            return cipherText;
         }
         final String[] parts = cipherText.split("");
         // The scheme id comes from parts[constants[1]] and the payload from parts[constants[0]].
         final int algo = Integer.parseInt(parts[ClosingAdapter.constants[1]]);
         final byte[] encrypted = Base64.getDecoder().decode(parts[ClosingAdapter.constants[0]]);
         final MessageDigest digest = MessageDigest.getInstance("");
         // Every scheme except 4 uses this digest of strategyId's UTF-8 bytes as its key material.
         final byte[] keyBytes = digest.digest(strategyId.getBytes("UTF-8"));
         byte[] decrypted;
         switch (algo) {
            case 0: {
               // Scheme 0 XORs each byte with the key, cycling through keyBytes by index modulo
               // its length, then reverses the byte order.
               final byte[] pad = new byte[encrypted.length];
               for (int n2 = ClosingAdapter.constants[1]; isLessThan(n2, encrypted.length); ++n2) {
                  pad[n2] = (byte)(encrypted[n2] ^ keyBytes[n2 % keyBytes.length]);
                  "".length();
                  if ("   ".length() != "   ".length()) {
                     return null;
                  }
               }
               decrypted = new byte[pad.length];
               for (int n3 = ClosingAdapter.constants[1]; isLessThan(n3, pad.length); ++n3) {
                  // Reads from the end: with four bytes, decrypted[0] takes pad[4 - 1 - 0] =
                  // pad[3], and decrypted[3] takes pad[0].
                  decrypted[n3] = pad[pad.length - ClosingAdapter.constants[0] - n3];
                  "".length();
                  if (((0x38 ^ 0x33) << "   ".length() & ~((0x10 ^ 0x1B) << "   ".length())) > ((0x13 ^ 0x18) << " ".length() & ~((0x80 ^ 0x8B) << " ".length()))) {
                     return null;
                  }
               }
               "".length();
               if (((0x33 ^ 0x1E) & ~(0xBD ^ 0x90)) != 0x0) {
                  return null;
               }
               break;
            }
            case 1: {
               // DES needs an 8-byte key, so constants[9] (1 << 3 = 8) bytes are copied from the
               // digest; a shorter digest makes arraycopy throw, which gives null.
               final byte[] desKey = new byte[ClosingAdapter.constants[9]];
               System.arraycopy(keyBytes, ClosingAdapter.constants[1], desKey, ClosingAdapter.constants[1], ClosingAdapter.constants[9]);
               final Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
               // constants[5] is 1 << 1 = 2, the value of Cipher.DECRYPT_MODE.
               desCipher.init(ClosingAdapter.constants[5], new SecretKeySpec(desKey, "DES"));
               decrypted = desCipher.doFinal(encrypted);
               "".length();
               if (" ".length() == " ".length() << (" ".length() << " ".length())) {
                  return null;
               }
               break;
            }
            case 2: {
               final Cipher blowCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
               // Blowfish takes the whole digest as its key.
               blowCipher.init(ClosingAdapter.constants[5], new SecretKeySpec(keyBytes, "Blowfish"));
               decrypted = blowCipher.doFinal(encrypted);
               "".length();
               if (((81 + 132 - 194 + 118 ^ (0x1E ^ 0x49) << " ".length()) & (" ".length() ^ (0x78 ^ 0x6B) << " ".length() ^ -" ".length())) != 0x0) {
                  return null;
               }
               break;
            }
            case 3: {
               final Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
               // AES accepts the digest as a key only when it is 16, 24 or 32 bytes long; any
               // other length throws and returns null.
               aesCipher.init(ClosingAdapter.constants[5], new SecretKeySpec(keyBytes, "AES"));
               decrypted = aesCipher.doFinal(encrypted);
               "".length();
               if (null != null) {
                  return null;
               }
               break;
            }
            case 4: {
               decrypted = new byte[encrypted.length];
               for (int n5 = ClosingAdapter.constants[1]; isLessThan(n5, encrypted.length); ++n5) {
                  // Scheme 4 transforms each byte on its own, without the key: it masks the byte
                  // with constants[10], then ORs a left shift by constants[11] with an unsigned
                  // right shift by constants[6] (3) and masks the result again.
                  final int b = encrypted[n5] & ClosingAdapter.constants[10];
                  decrypted[n5] = (byte)((b << ClosingAdapter.constants[11] | b >>> ClosingAdapter.constants[6]) & ClosingAdapter.constants[10]);
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) == 0) {
                     return null;
                  }
               }
               "".length();
               if (" ".length() << (" ".length() << " ".length()) == 0) {
                  return null;
               }
               break;
            }
            case 5: {
               decrypted = new byte[encrypted.length];
               for (int n6 = ClosingAdapter.constants[1]; isLessThan(n6, encrypted.length); ++n6) {
                  // Scheme 5 XORs each byte with constants[7], which is -1 so every bit flips, and
                  // with the cycling key byte.
                  decrypted[n6] = (byte)(encrypted[n6] ^ ClosingAdapter.constants[7] ^ keyBytes[n6 % keyBytes.length]);
                  "".length();
                  if (" ".length() != " ".length()) {
                     return null;
                  }
               }
               "".length();
               if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                  return null;
               }
               break;
            }
            default: {
               // Any other id clones the payload and makes three XOR passes, j = 2, 1, 0, starting
               // from constants[5]; each pass offsets the key index by j, so byte 0 meets
               // keyBytes[2], keyBytes[1] and keyBytes[0] in turn.
               decrypted = encrypted.clone();
               for (int j = ClosingAdapter.constants[5]; isNonNegative(j); --j) {
                  for (int n8 = ClosingAdapter.constants[1]; isLessThan(n8, decrypted.length); ++n8) {
                     final int n9 = n8;
                     decrypted[n9] ^= keyBytes[(n8 + j) % keyBytes.length];
                     "".length();
                     if (-" ".length() >= " ".length()) {
                        return null;
                     }
                  }
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) <= 0) {
                     return null;
                  }
               }
               break;
            }
         }
         // The String constructor turns invalid UTF-8 sequences into replacement characters rather
         // than throwing.
         return new String(decrypted, "UTF-8");
      }
      catch (Exception e) {
         return null;
      }
   }

   // Keeps the menu item's check state in line with the closed window.
   @Override
   public void windowClosing(final WindowEvent ev) {
      // The value read here is fixed during static initialization, so every close sets the same
      // state.
      outer.option_4.setState(ClosingAdapter.results[ClosingAdapter.constants[1]] != 0);
   }

   private static boolean isNonNegative(final int n) {
      return n >= 0;
   }

   private static void initStrings() {
      // Sized constants[8], which is 1 << 2 = 4; the four assignments below fill slots
      // constants[1], 1, 2 and 3.
      ClosingAdapter.strings = new String[ClosingAdapter.constants[8]];
      ClosingAdapter.strings[ClosingAdapter.constants[1]] = decrypt("", "");
      ClosingAdapter.strings[ClosingAdapter.constants[0]] = decrypt("", "");
      ClosingAdapter.strings[ClosingAdapter.constants[5]] = decrypt("", "");
      ClosingAdapter.strings[ClosingAdapter.constants[6]] = decrypt("", "");
   }

   private static boolean isLessThan(final int n, final int n2) {
      return n < n2;
   }

   /**
    * The single entry is the AND of two terms: constants[2]^constants[3] shifted by (length of
    * strings[constants[1]] << length of strings[1]), and constants[4]^constants[0] shifted by
    * (length of strings[2] << length of strings[3]) and then XORed with -1. Java uses only the low
    * five bits of an int shift count, and a null string here would throw during class
    * initialization.
    */
   private static void initResults() {
      (ClosingAdapter.results = new int[ClosingAdapter.constants[0]])[ClosingAdapter.constants[1]] = ((ClosingAdapter.constants[2] ^ ClosingAdapter.constants[3]) << (ClosingAdapter.strings[ClosingAdapter.constants[1]].length() << ClosingAdapter.strings[ClosingAdapter.constants[0]].length()) & ((ClosingAdapter.constants[4] ^ ClosingAdapter.constants[0]) << (ClosingAdapter.strings[ClosingAdapter.constants[5]].length() << ClosingAdapter.strings[ClosingAdapter.constants[6]].length()) ^ ClosingAdapter.constants[7]));
   }

   /**
    * Must run first; each entry is built from string lengths and XORed literals, for example
    * constants[0] is 1, constants[6] is 3 and constants[9] is 8.
    */
   private static void initConstants() {
      (ClosingAdapter.constants = new int[12])[0] = " ".length();
      ClosingAdapter.constants[1] = (0xB1 ^ 0xBA) << (" ".length() << " ".length()) & ~((0x88 ^ 0x83) << (" ".length() << " ".length()));
      ClosingAdapter.constants[2] = (0x74 ^ 0x11 ^ (0x15 ^ 0x0) << " ".length()) << " ".length();
      ClosingAdapter.constants[3] = (0x46 ^ 0x11) + ("   ".length() << (" ".length() << " ".length())) - (0xB2 ^ 0xBD) + (0x1B ^ 0x5A);
      ClosingAdapter.constants[4] = (0x3C ^ 0xB ^ (0x24 ^ 0x3D) << " ".length()) << " ".length();
      ClosingAdapter.constants[5] = " ".length() << " ".length();
      ClosingAdapter.constants[6] = "   ".length();
      ClosingAdapter.constants[7] = -" ".length();
      ClosingAdapter.constants[8] = " ".length() << (" ".length() << " ".length());
      ClosingAdapter.constants[9] = " ".length() << "   ".length();
      ClosingAdapter.constants[10] = (0x2C ^ 0x49) + ((0x93 ^ 0x8C) << " ".length()) - -(0x76 ^ 0x48) + ((0x2F ^ 0x20) << " ".length());
      ClosingAdapter.constants[11] = 0x55 ^ 0x50;
   }

   ClosingAdapter(final ToggleFrame outer) {
      this.outer = outer;
   }
}
