/*
 * Loads a class by name and creates an instance through its public no-argument constructor; run is
 * the body of a privileged action, and the constructor only stores the factory and the name. A
 * static initializer fills four shared tables in a fixed order: index constants, an encoded string
 * table, derived sizes, then decoded messages. Later tables read the earlier ones. decrypt and
 * decryptData split input into a numeric selector and a Base64 payload, hash a password into a
 * key, and apply the XOR, reversal, cipher, bit-rotation or multi-pass XOR transform the selector
 * picks. Either method returns null on any failure.
 */
package org.pelbelix.microedition;

import java.security.MessageDigest;
import java.security.PrivilegedExceptionAction;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ClassInstantiator implements PrivilegedExceptionAction {
   /**
    * Entries come from decrypt in initStrings and are always read through the constants table, as
    * strings[constants[k]].
    */
   private static String[] strings;
   /**
    * Most low entries hold their own index, but constants[0] is 1 and constants[1] is 0.
    * constants[46] is -1, used as an all-ones XOR mask, and constants[84] is 255, used as a byte
    * mask.
    */
   private static int[] constants;
   /**
    * Holds eight entries built by initSizes from constants and string lengths. For example,
    * sizes[0] works out to 0, so sizes[constants[1]] is used as index zero.
    */
   private static int[] sizes;
   /**
    * Filled by initDecodedStrings. run takes its entry at sizes[0] as the prefix of the
    * missing-constructor message.
    */
   private static String[] decodedStrings;
   final String className;
   final ImplFactory factory;

   @Override
   public Object run() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
      // Resolution goes through the loader that loaded ImplFactory, so the class must be visible
      // to it. ClassNotFoundException propagates to the caller.
      Class<?> klass = ImplFactory.class.getClassLoader().loadClass(this.className);
      try {
         // getConstructor with no arguments finds only a public nullary constructor. This check
         // makes a class without one fail with an InstantiationException that names it.
         klass.getConstructor();
         strings[constants[52]].length();
      } catch (NoSuchMethodException e) {
         // The message is the decoded prefix followed by the requested class name.
         throw new InstantiationException(decodedStrings[sizes[constants[1]]] + this.className);
      }

      strings[constants[53]].length();
      "".length();
      // On the right, 104^79 is 39 and 78^105^-1 is ~39, so the mask is 39 & ~39 = 0. The null
      // return therefore happens only when table entry 54 has length zero.
      if (greaterOrEqual(-strings[constants[54]].length(), (constants[55] ^ constants[56]) & (constants[57] ^ constants[30] ^ constants[46]))) {
         return null;
      }
      // Runs the nullary constructor confirmed above. Access and instantiation failures leave as
      // the declared checked exceptions.
      return klass.newInstance();
   }

   /**
    * Nothing is loaded here; the name is resolved only when run is called.
    */
   ClassInstantiator(ImplFactory factory, String className) {
      this.factory = factory;
      this.className = className;
   }

   /**
    * Must run first in the static block, since every later table, size and branch reads its values
    * through this array.
    */
   private static void initConstants() {
      constants = new int[85];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
      constants[9] = 9;
      constants[10] = 10;
      constants[11] = 11;
      constants[12] = 12;
      constants[13] = 13;
      constants[14] = 14;
      constants[15] = 15;
      constants[16] = 16;
      constants[17] = 17;
      constants[18] = 18;
      constants[19] = 19;
      constants[20] = 20;
      constants[21] = 21;
      constants[22] = 22;
      constants[23] = 23;
      constants[24] = 24;
      constants[25] = 25;
      constants[26] = 26;
      constants[27] = 27;
      constants[28] = 28;
      constants[29] = 46;
      constants[30] = 105;
      constants[31] = 86;
      constants[32] = 62;
      constants[33] = 108;
      constants[34] = 29;
      constants[35] = 30;
      constants[36] = 31;
      constants[37] = 32;
      constants[38] = 33;
      constants[39] = 34;
      constants[40] = 35;
      constants[41] = 36;
      constants[42] = 116;
      constants[43] = 97;
      constants[44] = 37;
      constants[45] = 38;
      constants[46] = -1;
      constants[47] = 221;
      constants[48] = 156;
      constants[49] = 247;
      constants[50] = 182;
      constants[51] = 39;
      constants[52] = 40;
      constants[53] = 41;
      constants[54] = 42;
      constants[55] = 104;
      constants[56] = 79;
      constants[57] = 78;
      constants[58] = 125;
      constants[59] = 109;
      constants[60] = 43;
      constants[61] = 44;
      constants[62] = 45;
      constants[63] = 47;
      constants[64] = 106;
      constants[65] = 103;
      constants[66] = 48;
      constants[67] = 49;
      constants[68] = 50;
      constants[69] = -40;
      constants[70] = 133;
      constants[71] = -16513;
      constants[72] = 16895;
      constants[73] = 223;
      constants[74] = 51;
      constants[75] = 53;
      constants[76] = 145;
      constants[77] = 166;
      constants[78] = 52;
      constants[79] = 211;
      constants[80] = 184;
      constants[81] = 54;
      constants[82] = 55;
      constants[83] = 56;
      constants[84] = 255;
   }

   // True when the argument is zero.
   private static boolean toBoolean(int n) {
      int n2;
      if (isZero(n)) {
         n2 = constants[0];
         "".length();
         if (((0x6e ^ 0x77) & ~(0x9f ^ 0x90)) < " ".length() << " ".length()) {
            return ((0x96 ^ 0x9f) << " ".length() & ~((0xf2 ^ 0xbf) << " ".length()) & 106) != 0;
         }
      } else {
         n2 = constants[1];
      }

      // The low bit of the 1 or 0 flag becomes the result, so a zero argument gives true and any
      // other value gives false.
      return (n2 & 1) != 0;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isNonNegative(int n) {
      return n >= 0;
   }

   private static boolean lessOrEqual(int n1, int n2) {
      return n1 <= n2;
   }

   private static boolean notEqual(int n1, int n2) {
      return n1 != n2;
   }

   private static boolean lessThan(int n, int n2) {
      return n < n2;
   }

   /**
    * Gives the same answer as isNonNegative through a 1/0 flag. For example, 0 gives true and -1
    * gives false.
    */
   private static boolean nonNegativeFlag(int n) {
      int n2;
      if (isNonNegative(n)) {
         n2 = constants[0];
         "".length();
         if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
            return ("   ".length() << (" ".length() << (" ".length() << " ".length())) & ~("   ".length() << (" ".length() << (" ".length() << " ".length()))) & 120) != 0;
         }
      } else {
         n2 = constants[1];
      }

      return (n2 & 1) != 0;
   }

   /**
    * Reads string lengths, so it has to follow initStrings. Run earlier, it would dereference an
    * unfilled table.
    */
   private static void initSizes() {
      sizes = new int[constants[8]];
      // Trace: 28^125 = 97 and 12^109 = 97, and 97^-1 = ~97, so 97 & ~97 yields 0.
      sizes[constants[1]] = (constants[28] ^ constants[58]) & (constants[12] ^ constants[59] ^ constants[46]);
      sizes[constants[0]] = strings[constants[60]].length();
      sizes[constants[2]] = strings[constants[61]].length() << strings[constants[62]].length();
      sizes[constants[3]] = strings[constants[29]].length() << strings[constants[63]].length();
      sizes[constants[4]] = ((constants[64] ^ constants[65]) << (strings[constants[66]].length() << (strings[constants[67]].length() << strings[constants[68]].length())))
         + (constants[13] + constants[15] - constants[69] + constants[70])
         - (constants[71] & constants[72])
         + (constants[73] + constants[74] - constants[75] + constants[8]);
      sizes[constants[5]] = strings[constants[74]].length();
      sizes[constants[6]] = ((constants[76] ^ constants[77]) << strings[constants[78]].length()) ^ (constants[79] ^ constants[80]);
      sizes[constants[7]] = -strings[constants[75]].length();
   }

   /**
    * Matches lessThan through a 1/0 flag. The loops in decryptData use it as their bounds test.
    */
   private static boolean compareLessThan(int n, int n2) {
      int n3;
      if (lessThan(n, n2)) {
         n3 = constants[0];
         "".length();
         if (-" ".length() > 0) {
            return ((29 ^ 57) & ~(0x7b ^ 100) & 11) != 0;
         }
      } else {
         n3 = constants[1];
      }

      return (n3 & 1) != 0;
   }

   private static boolean equal(int n1, int n2) {
      return n1 == n2;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   // Decodes a string with one of several byte transforms selected by its prefix, keyed by a digest of the password.
   private static String decryptData(String encryptedData, String password) {
      // Every exception inside is caught and turns into null: a missing part, a non-numeric
      // selector, bad Base64, an unknown algorithm or charset, or a cipher failure.
      try {
         // Input that lacks the marker held in table entry 0 counts as not encoded and comes back
         // unchanged.
         if (isNonZero(toBoolean(encryptedData.contains(strings[constants[1]]) ? 1 : 0) ? 1 : 0)) {
            return encryptedData;
         } else {
            // The part at sizes[0] (index 0) is parsed as the transform selector. The part at
            // sizes[1] is decoded from Base64 as the payload.
            String[] dataParts = encryptedData.split(strings[constants[0]]);
            int algIndex = Integer.parseInt(dataParts[sizes[constants[1]]]);
            byte[] encrypted = Base64.getDecoder().decode(dataParts[sizes[constants[0]]]);
            MessageDigest digest = MessageDigest.getInstance(strings[constants[2]]);
            // The key is the digest of the password's bytes in the charset from entry 3. Its
            // length is fixed by the digest, and the XOR modes index it modulo that length, so any
            // payload length works.
            byte[] key = digest.digest(password.getBytes(strings[constants[3]]));
            byte[] decrypted;
            int i;
            switch (algIndex) {
               case 0:
                  byte[] temp = new byte[encrypted.length];

                  // First pass of mode 0 XORs each byte with the repeating key. With a 4-byte key,
                  // byte 5 uses key[1].
                  for (i = sizes[constants[1]]; compareLessThan(i, encrypted.length); i++) {
                     temp[i] = (byte)(encrypted[i] ^ key[i % key.length]);
                     strings[constants[4]].length();
                     "".length();
                     if (isPositive(-strings[constants[5]].length())) {
                        return null;
                     }
                  }

                  decrypted = new byte[temp.length];

                  for (i = sizes[constants[1]]; compareLessThan(i, temp.length); i++) {
                     // Second pass fills the output from the opposite end of temp, offset by
                     // sizes[1].
                     decrypted[i] = temp[temp.length - sizes[constants[0]] - i];
                     strings[constants[6]].length();
                     "".length();
                     if (isNotNull((Object)null)) {
                        return null;
                     }
                  }

                  strings[constants[7]].length();
                  "".length();
                  if (lessThan(strings[constants[8]].length(), -strings[constants[9]].length())) {
                     return null;
                  }
                  break;
               case 1:
                  // Mode 1 keeps only the first sizes[2] digest bytes as the key. If that exceeds
                  // the digest length, arraycopy throws and the method returns null.
                  byte[] shortKey = new byte[sizes[constants[2]]];
                  System.arraycopy(key, sizes[constants[1]], shortKey, sizes[constants[1]], sizes[constants[2]]);
                  Cipher shortKeyCipher = Cipher.getInstance(strings[constants[10]]);
                  // The cipher mode comes from sizes[3] and the key algorithm name from the table.
                  shortKeyCipher.init(sizes[constants[3]], new SecretKeySpec(shortKey, strings[constants[11]]));
                  decrypted = shortKeyCipher.doFinal(encrypted);
                  strings[constants[12]].length();
                  "".length();
                  if (isPositive(-strings[constants[13]].length())) {
                     return null;
                  }
                  break;
               case 2:
                  // Modes 2 and 3 both use the whole digest as the key and differ only in the
                  // transformation and key names read from the table.
                  Cipher keyCipher = Cipher.getInstance(strings[constants[14]]);
                  keyCipher.init(sizes[constants[3]], new SecretKeySpec(key, strings[constants[15]]));
                  decrypted = keyCipher.doFinal(encrypted);
                  strings[constants[16]].length();
                  "".length();
                  if (equal(-strings[constants[17]].length(), strings[constants[18]].length())) {
                     return null;
                  }
                  break;
               case 3:
                  Cipher altCipher = Cipher.getInstance(strings[constants[19]]);
                  altCipher.init(sizes[constants[3]], new SecretKeySpec(key, strings[constants[20]]));
                  decrypted = altCipher.doFinal(encrypted);
                  strings[constants[21]].length();
                  "".length();
                  if (isNotNull((Object)null)) {
                     return null;
                  }
                  break;
               case 4:
                  decrypted = new byte[encrypted.length];

                  for (i = sizes[constants[1]]; compareLessThan(i, encrypted.length); i++) {
                     // Masking with sizes[4] turns the signed byte into a non-negative int before
                     // the shifts, so sign extension does not feed ones into the rotation.
                     int currentByte = encrypted[i] & sizes[constants[4]];
                     decrypted[i] = (byte)((currentByte >>> sizes[constants[5]] | currentByte << sizes[constants[6]]) & sizes[constants[4]]);
                     strings[constants[22]].length();
                     "".length();
                     if (isPositive(-strings[constants[23]].length())) {
                        return null;
                     }
                  }

                  strings[constants[24]].length();
                  "".length();
                  if (lessOrEqual(strings[constants[25]].length() << strings[constants[26]].length(), -strings[constants[27]].length())) {
                     return null;
                  }
                  break;
               case 5:
                  decrypted = new byte[encrypted.length];

                  for (i = sizes[constants[1]]; compareLessThan(i, encrypted.length); i++) {
                     // Mode 5 combines each byte with sizes[7] and with the repeating key byte.
                     decrypted[i] = (byte)(encrypted[i] ^ sizes[constants[7]] ^ key[i % key.length]);
                     strings[constants[28]].length();
                     "".length();
                     if (isPositive(-(constants[29] + constants[30] - constants[31] + constants[32] ^ (constants[33] ^ constants[23])))) {
                        return null;
                     }
                  }

                  strings[constants[34]].length();
                  "".length();
                  if (notEqual(strings[constants[35]].length(), strings[constants[36]].length())) {
                     return null;
                  }
                  break;
               default:
                  // Any selector outside 0 to 5, including negatives, lands here. Working on a
                  // clone leaves the payload array untouched.
                  decrypted = encrypted.clone();

                  // Passes count down from sizes[3] while the index stays non-negative. Each pass
                  // XORs every byte with the key shifted by the pass index.
                  for (i = sizes[constants[3]]; isNonZero(nonNegativeFlag(i) ? 1 : 0); i--) {
                     int tempIndex = sizes[constants[1]];

                     while (isNonZero(compareLessThan(tempIndex, decrypted.length) ? 1 : 0)) {
                        decrypted[tempIndex] ^= key[(tempIndex + i) % key.length];
                        strings[constants[37]].length();
                        "".length();
                        if (isNonNegative(-strings[constants[38]].length())) {
                           return null;
                        }

                        tempIndex++;
                     }

                     strings[constants[39]].length();
                     "".length();
                     if (notEqual((constants[28] ^ constants[9]) << (strings[constants[40]].length() << strings[constants[41]].length()) & ((constants[42] ^ constants[43]) << (strings[constants[44]].length() << strings[constants[45]].length()) ^ constants[46]), (constants[47] ^ constants[48]) & (constants[49] ^ constants[50] ^ constants[46]))) {
                        return null;
                     }
                  }
            }

            // The result bytes become a String in the charset named by table entry 51.
            return new String(decrypted, strings[constants[51]]);
         }
      } catch (Exception ex) {
         return null;
      }
   }

   // Decodes the static string table entries with the same transforms as decryptData.
   private static String decrypt(String g, String c) {
      // Uses constants directly instead of sizes because initStrings calls it before initSizes has
      // built sizes. Selector and payload sit at parts 0 and 1.
      try {
         if (isZero(g.contains("") ? 1 : 0)) {
            return g;
         } else {
            String[] d = g.split("");
            int v = Integer.parseInt(d[constants[1]]);
            byte[] e = Base64.getDecoder().decode(d[constants[0]]);
            MessageDigest s = MessageDigest.getInstance("");
            byte[] k = s.digest(c.getBytes(""));
            byte[] t;
            int i;
            switch (v) {
               case 0:
                  byte[] t1 = new byte[e.length];

                  // Mode 0: XOR with the repeating key, then reverse, with index i reading
                  // t1[len-1-i]. For example, [a,b,c] after the XOR becomes [c,b,a].
                  for (i = constants[1]; lessThan(i, e.length); i++) {
                     t1[i] = (byte)(e[i] ^ k[i % k.length]);
                     "".length();
                     if (-"  ".length() > 0) {
                        return null;
                     }
                  }

                  t = new byte[t1.length];

                  for (i = constants[1]; lessThan(i, t1.length); i++) {
                     t[i] = t1[t1.length - constants[0] - i];
                     "".length();
                     if (" ".length() << " ".length() < -" ".length()) {
                        return null;
                     }
                  }

                  "".length();
                  if (((0xf5 ^ 0x88 ^ (0xac ^ 0xb5) << " ".length()) & (23 + 29 - 6 + 191 ^ (1 ^ 0x50) << " ".length() ^ -" ".length())) != 0) {
                     return null;
                  }
                  break;
               case 1:
                  // Copies the first constants[8] = 8 digest bytes, the key length DES needs. The
                  // mode value constants[2] = 2 matches Cipher.DECRYPT_MODE.
                  byte[] k2 = new byte[constants[8]];
                  System.arraycopy(k, constants[1], k2, constants[1], constants[8]);
                  Cipher c2 = Cipher.getInstance("");
                  c2.init(constants[2], new SecretKeySpec(k2, "DES"));
                  t = c2.doFinal(e);
                  "".length();
                  if (-" ".length() >= 0) {
                     return null;
                  }
                  break;
               case 2:
                  Cipher c3 = Cipher.getInstance("");
                  c3.init(constants[2], new SecretKeySpec(k, ""));
                  t = c3.doFinal(e);
                  "".length();
                  if (((0x68 ^ 0xd ^ (0x35 ^ 0x37) << "   ".length()) << " ".length() & ((" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x38 ^ 27)) << " ".length() ^ -" ".length())) < 0) {
                     return null;
                  }
                  break;
               case 3:
                  Cipher c4 = Cipher.getInstance("");
                  // AES takes the whole digest as its key, so init succeeds only for a 16, 24 or
                  // 32-byte digest; any other length throws and the method returns null.
                  c4.init(constants[2], new SecretKeySpec(k, "AES"));
                  t = c4.doFinal(e);
                  "".length();
                  if (null != null) {
                     return null;
                  }
                  break;
               case 4:
                  t = new byte[e.length];

                  for (i = constants[1]; lessThan(i, e.length); i++) {
                     // Masking with 255 makes the byte unsigned, and (b>>>3 | b<<5) & 255 rotates
                     // it right by three bits. For example, 0x01 becomes 0x20 and 0x08 becomes
                     // 0x01.
                     int b = e[i] & constants[84];
                     t[i] = (byte)((b >>> constants[3] | b << constants[5]) & constants[84]);
                     "".length();
                     if ("   ".length() == 0) {
                        return null;
                     }
                  }

                  "".length();
                  if (null != null) {
                     return null;
                  }
                  break;
               case 5:
                  t = new byte[e.length];

                  for (i = constants[1]; lessThan(i, e.length); i++) {
                     // XOR with -1 inverts the bits of e^k. For example, e = 0x0F and k = 0x03
                     // give 0x0C, then 0xF3.
                     t[i] = (byte)(e[i] ^ constants[46] ^ k[i % k.length]);
                     "".length();
                     if (((0x6d ^ 54) & ~(8 ^ 83)) < 0) {
                        return null;
                     }
                  }

                  "".length();
                  if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                     return null;
                  }
                  break;
               default:
                  t = e.clone();

                  // Makes three passes, i = 2, 1, 0. Byte j ends up XORed with k[j+2], k[j+1] and
                  // k[j], each index taken modulo the key length; because XOR commutes, the pass
                  // order does not change the result.
                  for (i = constants[2]; isNonNegative(i); i--) {
                     for (int j = constants[1]; lessThan(j, t.length); j++) {
                        t[j] ^= k[(j + i) % k.length];
                        "".length();
                        if (" ".length() << " ".length() > " ".length() << " ".length()) {
                           return null;
                        }
                     }

                     "".length();
                     if ("   ".length() == " ".length() << " ".length()) {
                        return null;
                     }
                  }
            }

            return new String(t, "");
         }
      } catch (Exception ex) {
         // Any failure yields null, so an affected table entry is stored as null.
         return null;
      }
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   private static boolean greaterOrEqual(int n1, int n2) {
      return n1 >= n2;
   }

   /**
    * The array length is constants[83] = 56, and the assignments below cover every index from 0 to
    * 55 exactly once.
    */
   private static void initStrings() {
      strings = new String[constants[83]];
      strings[constants[1]] = decrypt("", "");
      strings[constants[0]] = decrypt("", "");
      strings[constants[2]] = decrypt("", "");
      strings[constants[3]] = decrypt("", "");
      strings[constants[4]] = decrypt("", "");
      strings[constants[5]] = decrypt("", "");
      strings[constants[6]] = decrypt("", "");
      strings[constants[7]] = decrypt("", "");
      strings[constants[8]] = decrypt("", "");
      strings[constants[9]] = decrypt("", "");
      strings[constants[10]] = decrypt("", "");
      strings[constants[11]] = decrypt("", "");
      strings[constants[12]] = decrypt("", "");
      strings[constants[13]] = decrypt("", "");
      strings[constants[14]] = decrypt("", "");
      strings[constants[15]] = decrypt("", "");
      strings[constants[16]] = decrypt("", "");
      strings[constants[17]] = decrypt("", "");
      strings[constants[18]] = decrypt("", "");
      strings[constants[19]] = decrypt("", "");
      strings[constants[20]] = decrypt("", "");
      strings[constants[21]] = decrypt("", "");
      strings[constants[22]] = decrypt("", "");
      strings[constants[23]] = decrypt("", "");
      strings[constants[24]] = decrypt("", "");
      strings[constants[25]] = decrypt("", "");
      strings[constants[26]] = decrypt("", "");
      strings[constants[27]] = decrypt("", "");
      strings[constants[28]] = decrypt("", "");
      strings[constants[34]] = decrypt("", "");
      strings[constants[35]] = decrypt("", "");
      strings[constants[36]] = decrypt("", "");
      strings[constants[37]] = decrypt("", "");
      strings[constants[38]] = decrypt("", "");
      strings[constants[39]] = decrypt("", "");
      strings[constants[40]] = decrypt("", "");
      strings[constants[41]] = decrypt("", "");
      strings[constants[44]] = decrypt("", "");
      strings[constants[45]] = decrypt("", "");
      strings[constants[51]] = decrypt("", "");
      strings[constants[52]] = decrypt("", "");
      strings[constants[53]] = decrypt("", "");
      strings[constants[54]] = decrypt("", "");
      strings[constants[60]] = decrypt("", "");
      strings[constants[61]] = decrypt("", "");
      strings[constants[62]] = decrypt("", "");
      strings[constants[29]] = decrypt("", "");
      strings[constants[63]] = decrypt("", "");
      strings[constants[66]] = decrypt("", "");
      strings[constants[67]] = decrypt("", "");
      strings[constants[68]] = decrypt("", "");
      strings[constants[74]] = decrypt("", "");
      strings[constants[78]] = decrypt("", "");
      strings[constants[75]] = decrypt("", "");
      strings[constants[81]] = decrypt("", "");
      strings[constants[82]] = decrypt("", "");
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   /**
    * Must run last, since it needs both strings and sizes. It decodes table entry 81 with entry 82
    * as the password and stores the result at index sizes[0], which is 0, in an array of length
    * sizes[1].
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[sizes[constants[0]]];
      decodedStrings[sizes[constants[1]]] = decryptData(strings[constants[81]], strings[constants[82]]);
   }

   static {
      // The order is fixed: constants first, then strings (decrypt reads constants), sizes (reads
      // string lengths), and the decoded messages (read both).
      initConstants();
      initStrings();
      initSizes();
      initDecodedStrings();
   }
}
