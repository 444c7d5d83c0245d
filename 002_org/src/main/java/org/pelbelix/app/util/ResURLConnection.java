/*
 * Presents byte arrays held in memory as the content of URLs: getInputStream locates a marker
 * inside this connection's URL, treats the rest of the URL as a key into the Hashtable given to
 * the constructor, and streams the stored bytes. connect does nothing, so reads never touch a
 * network. The static initializer builds four static tables in a fixed order: integers, then
 * strings, then integers computed from both, then decoded strings, because each step reads the
 * tables before it. Strings come from two decoders that split an input into a mode and a Base64
 * payload, hash a key text, and undo one of several byte or cipher transforms.
 */
package org.pelbelix.app.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ResURLConnection
extends URLConnection {
   /**
    * Maps resource keys to their raw bytes. getInputStream casts each looked-up value to byte[],
    * so any value stored under a requested key must be a byte array. The table is kept by
    * reference, so later changes made by its owner show up in new reads.
    */
   private Hashtable parameters;
   /**
    * Text table filled by initStrings through decryptConfigString and sized by constants[89].
    * decryptEntry reads its separators, digest, charset and cipher names from here, and
    * initDerivedConstants reads only the lengths of its entries.
    */
   private static String[] strings;
   /**
    * Output of decryptEntry, sized by derivedConstants[constants[12]]. getInputStream reads two of
    * its entries: one is the marker it searches for, and the other supplies the length it skips.
    */
   private static String[] decryptedStrings;
   /**
    * Integer table of 91 entries built by initConstants. Most indexes, array sizes, shifts and
    * choices elsewhere are looked up here, so the slot numbers used across the class must stay in
    * step with this table.
    */
   private static int[] constants;
   /**
    * Integer table of constants[3] entries, which is eight, computed by initDerivedConstants from
    * constants and string lengths. It supplies decryptEntry's split indexes, cipher mode, mode-1
    * key length, mode-4 mask and shift amounts, and mode-5 XOR value.
    */
   private static int[] derivedConstants;

   private static void initDecryptedStrings() {
      // Must run after initStrings and initDerivedConstants, because the array size, the slot
      // indexes and both arguments of each decryptEntry call come from those tables. If decoding
      // fails, the slot holds null, and getInputStream's indexOf on that slot would throw
      // NullPointerException.
      ResURLConnection.decryptedStrings = new String[ResURLConnection.derivedConstants[ResURLConnection.constants[12]]];
      // The first argument is the encoded text and the second is the key text that decryptEntry
      // hashes; this entry is the one getInputStream searches for in the URL.
      ResURLConnection.decryptedStrings[ResURLConnection.derivedConstants[ResURLConnection.constants[1]]] = ResURLConnection.decryptEntry(ResURLConnection.strings[ResURLConnection.constants[39]], ResURLConnection.strings[ResURLConnection.constants[40]]);
      // getInputStream uses only this entry's length, not its text: the key starts that many
      // characters after the match.
      ResURLConnection.decryptedStrings[ResURLConnection.derivedConstants[ResURLConnection.constants[2]]] = ResURLConnection.decryptEntry(ResURLConnection.strings[ResURLConnection.constants[20]], ResURLConnection.strings[ResURLConnection.constants[41]]);
   }

   private static void initStrings() {
      // Runs right after initConstants and before anything else reads strings. The array length
      // and every slot index come from the constant table, so an index at or above constants[89]
      // would throw ArrayIndexOutOfBoundsException and abort class initialization.
      ResURLConnection.strings = new String[ResURLConnection.constants[89]];
      // Each call decodes one value with decryptConfigString, which cannot use the strings table
      // because that table is still being filled. A slot gets null whenever decoding throws, and
      // later code that calls length() on that slot fails during class initialization.
      ResURLConnection.strings[ResURLConnection.constants[1]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[0]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[2]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[12]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[13]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[14]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[15]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[16]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[3]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[17]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[18]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[19]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[22]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[23]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[24]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[31]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[32]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[34]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[35]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[36]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[39]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[40]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[20]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[41]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[42]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[43]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[44]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[21]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[45]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[46]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[47]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[48]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[29]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[49]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[55]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[56]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[57]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[58]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[59]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[60]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[7]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[61]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[62]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[63]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[64]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[65]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[66]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[67]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[68]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[69]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[70]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[71]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[72]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[73]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[74]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[75]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[33]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[76]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[77]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[78]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[79]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[80]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[25]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[81]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[82]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[30]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[83]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[84]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[85]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[86]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[10]] = ResURLConnection.decryptConfigString("", "");
      ResURLConnection.strings[ResURLConnection.constants[27]] = ResURLConnection.decryptConfigString("", "");
   }

   /**
    * True only for values below zero; zero counts as not negative.
    */
   private static boolean isNegative(int n) {
      return n < 0;
   }

   /**
    * Pure reference test with no dereference, so it accepts any object, including arrays.
    * isNullBit builds on it to guard the table lookup in getInputStream.
    */
   private static boolean isNull(Object object) {
      return object == null;
   }

   /**
    * Plain int equality, used by isEqualBit when getInputStream compares the marker index.
    */
   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   /**
    * Stores the table by reference without copying or checking it. A null table makes
    * getInputStream throw NullPointerException once a URL passes the marker check.
    */
   protected ResURLConnection(URL url, Hashtable hashtable) {
      super(url);
      this.parameters = hashtable;
   }

   /**
    * Inclusive comparison: equal values return true.
    */
   private static boolean isLessOrEqual(int n, int n2) {
      return n <= n2;
   }

   /**
    * Opposite of isNull; returns true for any non-null reference.
    */
   private static boolean isNotNull(Object object) {
      return object != null;
   }

   /**
    * Decodes one table entry. The first argument carries a numeric mode and a Base64 payload
    * joined by a separator, the second is hashed into a key, and the mode picks how the payload
    * bytes are turned back into text. It follows the same scheme as decryptConfigString but reads
    * its names from the strings table, so it can only run after initStrings and
    * initDerivedConstants. Any exception yields null instead of propagating.
    */
   private static String decryptEntry(String string, String string2) {
      try {
         // Tests whether the text contains one separator entry; depending on that test and on the
         // parity of constants[0] and constants[1], one outcome returns the text unchanged with no
         // decoding done.
         if (ResURLConnection.isNonZero(ResURLConnection.isZeroBit(string.contains(ResURLConnection.strings[ResURLConnection.constants[42]]) ? constants[0] : constants[1]) ? constants[0] : constants[1])) {
            return string;
         }
         // Splits on a different strings entry from the one tested above, and split treats its
         // argument as a regular expression. Fewer parts than the indexes below need raises
         // ArrayIndexOutOfBoundsException, which the catch turns into null.
         String[] stringArray = string.split(ResURLConnection.strings[ResURLConnection.constants[43]]);
         // The mode must be a decimal integer; anything else throws NumberFormatException and the
         // method returns null. Integers without a case of their own go to the default branch, so
         // any parsable mode decodes through some branch.
         int n = Integer.parseInt(stringArray[ResURLConnection.derivedConstants[ResURLConnection.constants[1]]]);
         // Base64.getDecoder uses the basic alphabet with no line breaks; illegal characters throw
         // IllegalArgumentException, which also ends in null.
         byte[] byArray = Base64.getDecoder().decode(stringArray[ResURLConnection.derivedConstants[ResURLConnection.constants[2]]]);
         // The key is the digest of the second argument's bytes in the charset named by the
         // strings table. Every case except mode 4 derives its key from these bytes, and their
         // length is whatever the chosen digest produces.
         byte[] byArray2 = MessageDigest.getInstance(ResURLConnection.strings[ResURLConnection.constants[44]]).digest(string2.getBytes(ResURLConnection.strings[ResURLConnection.constants[21]]));
         byte[] byArray3 = null;
         switch (n) {
            case 0: {
               // Mode 0 first XORs the payload with the key repeated cyclically. With a 32-byte
               // key, payload byte 40 is combined with key byte 40 % 32 = 8.
               byte[] byArray4 = new byte[byArray.length];
               for (int i = ResURLConnection.derivedConstants[ResURLConnection.constants[1]]; ResURLConnection.isNonZero(ResURLConnection.isLessThanBit(i, byArray.length) ? constants[0] : constants[1]); ++i) {
                  byArray4[i] = (byte)(byArray[i] ^ byArray2[i % byArray2.length]);
                  ResURLConnection.strings[ResURLConnection.constants[45]].length();
                  "".length();
                  if (!(ResURLConnection.isNotNull(null))) continue;
                  return null;
               }
               // The second pass reverses the XOR result: output index i takes the byte at length
               // minus derivedConstants[constants[2]] minus i. This matches decryptConfigString's
               // full reversal when that entry is one.
               byArray3 = new byte[byArray4.length];
               for (int i = ResURLConnection.derivedConstants[ResURLConnection.constants[1]]; ResURLConnection.isNonZero(ResURLConnection.isLessThanBit(i, byArray4.length) ? constants[0] : constants[1]); ++i) {
                  byArray3[i] = byArray4[byArray4.length - ResURLConnection.derivedConstants[ResURLConnection.constants[2]] - i];
                  ResURLConnection.strings[ResURLConnection.constants[46]].length();
                  "".length();
                  if (!(ResURLConnection.isEqual(-ResURLConnection.strings[ResURLConnection.constants[47]].length(), ResURLConnection.strings[ResURLConnection.constants[48]].length() << ResURLConnection.strings[ResURLConnection.constants[29]].length()))) continue;
                  return null;
               }
               ResURLConnection.strings[ResURLConnection.constants[49]].length();
               "".length();
               if (!(ResURLConnection.isLessOrEqual((ResURLConnection.constants[50] ^ ResURLConnection.constants[51]) & (ResURLConnection.constants[52] ^ ResURLConnection.constants[53] ^ ResURLConnection.constants[54]), -ResURLConnection.strings[ResURLConnection.constants[55]].length()))) break;
               return null;
            }
            case 1: {
               // Mode 1 takes the first derivedConstants[constants[13]] digest bytes as the key.
               // The digest must be at least that long, or arraycopy throws and the method returns
               // null.
               byte[] byArray5 = new byte[ResURLConnection.derivedConstants[ResURLConnection.constants[13]]];
               System.arraycopy(byArray2, ResURLConnection.derivedConstants[ResURLConnection.constants[1]], byArray5, ResURLConnection.derivedConstants[ResURLConnection.constants[1]], ResURLConnection.derivedConstants[ResURLConnection.constants[13]]);
               // The transformation and key algorithm names both come from the strings table. init
               // receives derivedConstants[constants[12]] as the opmode, which must be a valid
               // Cipher mode constant for init to succeed.
               Cipher cipher = Cipher.getInstance(ResURLConnection.strings[ResURLConnection.constants[56]]);
               cipher.init(ResURLConnection.derivedConstants[ResURLConnection.constants[12]], new SecretKeySpec(byArray5, ResURLConnection.strings[ResURLConnection.constants[57]]));
               // doFinal processes the whole payload in one call. With a padded transformation, a
               // wrong key or damaged input typically raises BadPaddingException or
               // IllegalBlockSizeException, which the catch turns into null.
               byArray3 = cipher.doFinal(byArray);
               ResURLConnection.strings[ResURLConnection.constants[58]].length();
               "".length();
               if (!(ResURLConnection.isLessOrEqual(ResURLConnection.strings[ResURLConnection.constants[59]].length(), -ResURLConnection.strings[ResURLConnection.constants[60]].length()))) break;
               return null;
            }
            case 2: {
               // Mode 2 uses the full digest as the key, with transformation and key algorithm
               // names taken from two more strings entries. If the algorithm rejects the digest
               // length, init throws InvalidKeyException.
               Cipher cipher = Cipher.getInstance(ResURLConnection.strings[ResURLConnection.constants[7]]);
               cipher.init(ResURLConnection.derivedConstants[ResURLConnection.constants[12]], new SecretKeySpec(byArray2, ResURLConnection.strings[ResURLConnection.constants[61]]));
               byArray3 = cipher.doFinal(byArray);
               ResURLConnection.strings[ResURLConnection.constants[62]].length();
               "".length();
               if (!(ResURLConnection.isNotNull(null))) break;
               return null;
            }
            case 3: {
               // Mode 3 has the same shape as mode 2 but its own pair of names, so the two modes
               // can name different ciphers while sharing the full-digest key.
               Cipher cipher = Cipher.getInstance(ResURLConnection.strings[ResURLConnection.constants[63]]);
               cipher.init(ResURLConnection.derivedConstants[ResURLConnection.constants[12]], new SecretKeySpec(byArray2, ResURLConnection.strings[ResURLConnection.constants[64]]));
               byArray3 = cipher.doFinal(byArray);
               ResURLConnection.strings[ResURLConnection.constants[65]].length();
               "".length();
               if (!(ResURLConnection.isNegative(ResURLConnection.strings[ResURLConnection.constants[66]].length() << (ResURLConnection.strings[ResURLConnection.constants[67]].length() << ResURLConnection.strings[ResURLConnection.constants[68]].length())))) break;
               return null;
            }
            case 4: {
               // Mode 4 uses no key. Each byte is masked, then a right shift and a left shift by
               // two derived amounts are ORed and masked again. This is a bit rotation of the byte
               // when the two amounts add up to eight and the mask keeps the low eight bits.
               byArray3 = new byte[byArray.length];
               for (int i = ResURLConnection.derivedConstants[ResURLConnection.constants[1]]; ResURLConnection.isNonZero(ResURLConnection.isLessThanBit(i, byArray.length) ? constants[0] : constants[1]); ++i) {
                  // Masking before shifting removes the sign extension Java applies when a
                  // negative byte is widened to int; without it, the right shift would pull in set
                  // high bits.
                  int n2 = byArray[i] & ResURLConnection.derivedConstants[ResURLConnection.constants[14]];
                  byArray3[i] = (byte)((n2 >>> ResURLConnection.derivedConstants[ResURLConnection.constants[15]] | n2 << ResURLConnection.derivedConstants[ResURLConnection.constants[16]]) & ResURLConnection.derivedConstants[ResURLConnection.constants[14]]);
                  ResURLConnection.strings[ResURLConnection.constants[69]].length();
                  "".length();
                  if (!(ResURLConnection.isLessThan(ResURLConnection.strings[ResURLConnection.constants[70]].length(), ResURLConnection.strings[ResURLConnection.constants[71]].length()))) continue;
                  return null;
               }
               ResURLConnection.strings[ResURLConnection.constants[72]].length();
               "".length();
               if (!(ResURLConnection.isEqual(ResURLConnection.strings[ResURLConnection.constants[73]].length(), -ResURLConnection.strings[ResURLConnection.constants[74]].length()))) break;
               return null;
            }
            case 5: {
               // Mode 5 XORs each payload byte with derivedConstants[constants[0]] and with the
               // cyclic key byte. XOR is its own inverse, so applying the same step to the output
               // gives the payload back.
               byArray3 = new byte[byArray.length];
               for (int i = ResURLConnection.derivedConstants[ResURLConnection.constants[1]]; ResURLConnection.isNonZero(ResURLConnection.isLessThanBit(i, byArray.length) ? constants[0] : constants[1]); ++i) {
                  byArray3[i] = (byte)(byArray[i] ^ ResURLConnection.derivedConstants[ResURLConnection.constants[0]] ^ byArray2[i % byArray2.length]);
                  ResURLConnection.strings[ResURLConnection.constants[75]].length();
                  "".length();
                  if (!(ResURLConnection.isLessThan(ResURLConnection.strings[ResURLConnection.constants[33]].length() << (ResURLConnection.strings[ResURLConnection.constants[76]].length() << ResURLConnection.strings[ResURLConnection.constants[77]].length()), ResURLConnection.strings[ResURLConnection.constants[78]].length() << ResURLConnection.strings[ResURLConnection.constants[79]].length()))) continue;
                  return null;
               }
               ResURLConnection.strings[ResURLConnection.constants[80]].length();
               "".length();
               if (!(ResURLConnection.isNotEqual(ResURLConnection.strings[ResURLConnection.constants[25]].length() << ResURLConnection.strings[ResURLConnection.constants[81]].length(), ResURLConnection.strings[ResURLConnection.constants[82]].length() << ResURLConnection.strings[ResURLConnection.constants[30]].length()))) break;
               return null;
            }
            default: {
               // The default mode works on a copy, so the decoded Base64 array is not changed. It
               // then makes one XOR pass for each i from derivedConstants[constants[12]] down to
               // zero, and pass i shifts the key offset by i.
               byArray3 = (byte[])byArray.clone();
               for (int i = ResURLConnection.derivedConstants[ResURLConnection.constants[12]]; ResURLConnection.isNonZero(ResURLConnection.isNonNegativeBit(i) ? constants[0] : constants[1]); --i) {
                  for (int j = ResURLConnection.derivedConstants[ResURLConnection.constants[1]]; ResURLConnection.isNonZero(ResURLConnection.isLessThanBit(j, byArray3.length) ? constants[0] : constants[1]); ++j) {
                     // The key index wraps with the modulo, so j + i never reads past the end of
                     // the key.
                     byArray3[j] = (byte)(byArray3[j] ^ byArray2[(j + i) % byArray2.length]);
                     ResURLConnection.strings[ResURLConnection.constants[83]].length();
                     "".length();
                     if (!(ResURLConnection.isNonNegative(-ResURLConnection.strings[ResURLConnection.constants[84]].length()))) continue;
                     return null;
                  }
                  ResURLConnection.strings[ResURLConnection.constants[85]].length();
                  "".length();
                  if (!(ResURLConnection.isNonZero((ResURLConnection.constants[78] ^ ResURLConnection.constants[72]) << ResURLConnection.strings[ResURLConnection.constants[86]].length() & ((ResURLConnection.constants[87] ^ ResURLConnection.constants[88]) << ResURLConnection.strings[ResURLConnection.constants[10]].length() ^ ResURLConnection.constants[54])))) continue;
                  return null;
               }
            }
         }
         // Decoded bytes become text in the charset named by the strings table; an unknown name
         // throws UnsupportedEncodingException, which is caught below.
         return new String(byArray3, ResURLConnection.strings[ResURLConnection.constants[27]]);
      }
      catch (Exception exception) {
         // Catching Exception covers each of the decoding failures above, so callers receive null
         // rather than an exception and must handle that.
         return null;
      }
   }

   /**
    * Strict comparison, used as the decoders' loop test, so an index equal to the length stops the
    * loop.
    */
   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   /**
    * Zero counts as non-negative, so the default branch's countdown still runs its pass at i = 0.
    */
   private static boolean isNonNegative(int n) {
      return n >= 0;
   }

   /**
    * getInputStream reads straight from the in-memory table and does not call this, so the
    * inherited connected flag stays false.
    */
   @Override
   public void connect() {
   }

   /**
    * Maps the zero test onto constants[0] or constants[1] and returns that entry's low bit. Its
    * only caller passes a value that is itself one of those two entries.
    */
   private static boolean isZeroBit(int n) {
      int n2;
      if (ResURLConnection.isZero(n)) {
         n2 = constants[0];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
            return ((0x4F ^ 0x18) & ~(0x52 ^ 5) & 1) != 0;
         }
      } else {
         n2 = constants[1];
      }
      // constants[0] is one, so a zero input always returns true; a non-zero input returns true
      // only if constants[1] is odd.
      return (n2 & 1) != 0;
   }

   /**
    * Exact zero test. decryptConfigString uses it on a choice between constants[0] and
    * constants[1] to decide whether to return its input unchanged.
    */
   private static boolean isZero(int n) {
      return n == 0;
   }

   // Serves the bytes registered under the part of the URL that follows the decoded marker.
   @Override
   public InputStream getInputStream() throws IOException {
      // The full external form of the URL, including protocol and any host, is searched, so the
      // marker may sit anywhere in it.
      String urlString = this.url.toString();
      // indexOf finds only the first occurrence; a URL that contains the marker twice takes its
      // key from after the first match.
      int n = urlString.indexOf(ResURLConnection.decryptedStrings[ResURLConnection.derivedConstants[ResURLConnection.constants[1]]]);
      // Equality with derivedConstants[constants[0]] raises an IOException with no message, so
      // callers cannot tell this case from a missing key by the exception alone.
      if (ResURLConnection.isNonZero(ResURLConnection.isEqualBit(n, ResURLConnection.derivedConstants[ResURLConnection.constants[0]]) ? constants[0] : constants[1])) {
         throw new IOException();
      }
      // Skips the length of a different decoded entry from the one searched for. For example, a
      // match at index 10 with a skipped length of 2 makes the key start at index 12. Everything
      // to the end of the URL, including any query text, becomes the key.
      String resourceName = urlString.substring(n + ResURLConnection.decryptedStrings[ResURLConnection.derivedConstants[ResURLConnection.constants[2]]].length());
      // Exact, case-sensitive lookup in the shared table. A value that is not a byte[] throws
      // ClassCastException, which is not an IOException.
      byte[] bytes = (byte[])this.parameters.get(resourceName);
      // A missing key makes Hashtable.get return null, and that null is tested here through
      // isNullBit.
      if (ResURLConnection.isNonZero(ResURLConnection.isNullBit(bytes) ? constants[0] : constants[1])) {
         throw new IOException();
      }
      // ByteArrayInputStream reads the stored array without copying it, so each call gets its own
      // read position over the same bytes.
      return new ByteArrayInputStream(bytes);
   }

   /**
    * Same pattern as isZeroBit but for a null test: null picks constants[0], which is one and so
    * returns true; anything else returns the low bit of constants[1].
    */
   private static boolean isNullBit(Object object) {
      int n;
      if (ResURLConnection.isNull(object)) {
         n = constants[0];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
            return ((0x1D ^ 0x4E ^ (0x39 ^ 0x8) << " ".length()) & ((0x5B ^ 0x14) << " ".length() ^ 26 + 95 - 9 + 63 ^ -" ".length()) & 1) != 0;
         }
      } else {
         n = constants[1];
      }
      return (n & 1) != 0;
   }

   /**
    * Loop test used by decryptEntry: a value below the bound returns true, because constants[0] is
    * one; otherwise the low bit of constants[1] decides.
    */
   private static boolean isLessThanBit(int n, int n2) {
      int n3;
      if (ResURLConnection.isLessThan(n, n2)) {
         n3 = constants[0];
         "".length();
         if (("   ".length() & ~"   ".length()) != 0) {
            return ((2 ^ 7) << "   ".length() & ~((0x3F ^ 0x3A) << "   ".length()) & 1) != 0;
         }
      } else {
         n3 = constants[1];
      }
      return (n3 & 1) != 0;
   }

   /**
    * getInputStream uses this to test the marker index; equal values return true because
    * constants[0] is one.
    */
   private static boolean isEqualBit(int n, int n2) {
      int n3;
      if (ResURLConnection.isEqual(n, n2)) {
         n3 = constants[0];
         "".length();
         if (-"   ".length() > 0) {
            return ((0x65 ^ 0x2C) & ~(0xC4 ^ 0x8D) & 1) != 0;
         }
      } else {
         n3 = constants[1];
      }
      return (n3 & 1) != 0;
   }

   /**
    * Turns the one-or-other values chosen from the constants table back into a boolean for if and
    * loop conditions.
    */
   private static boolean isNonZero(int n) {
      return n != 0;
   }

   /**
    * Decodes the entries of the strings table itself, so it reads only literals and the constants
    * table, never the strings or derived tables, which are still empty when it runs. The layout
    * matches decryptEntry: a mode part, a Base64 payload, and a key text hashed into key bytes,
    * with any exception returning null.
    */
   private static String decryptConfigString(String string, String string2) {
      try {
         if (ResURLConnection.isZero(string.contains("") ? constants[0] : constants[1])) {
            return string;
         }
         String[] stringArray = string.split("");
         // The mode comes from part constants[1] and the payload from part constants[0], which is
         // one. As in decryptEntry, parse, decode and index errors all end in null.
         int n = Integer.parseInt(stringArray[constants[1]]);
         byte[] byArray = Base64.getDecoder().decode(stringArray[constants[0]]);
         byte[] byArray2 = MessageDigest.getInstance("").digest(string2.getBytes(""));
         byte[] byArray3 = null;
         // The cases match decryptEntry branch for branch, except that indexes and amounts come
         // from constants instead of derivedConstants, and names are written inline.
         switch (n) {
            case 0: {
               byte[] byArray4 = new byte[byArray.length];
               for (int i = constants[1]; ResURLConnection.isLessThan(i, byArray.length); ++i) {
                  byArray4[i] = (byte)(byArray[i] ^ byArray2[i % byArray2.length]);
                  "".length();
                  if (null == null) continue;
                  return null;
               }
               byArray3 = new byte[byArray4.length];
               for (int i = constants[1]; ResURLConnection.isLessThan(i, byArray4.length); ++i) {
                  // Mirrors the buffer: constants[0] is one, so output index i takes byte length -
                  // 1 - i. For a 5-byte buffer, index 0 takes byte 4 and index 4 takes byte 0.
                  byArray3[i] = byArray4[byArray4.length - constants[0] - i];
                  "".length();
                  if (-" ".length() <= -" ".length()) continue;
                  return null;
               }
               "".length();
               if (null == null) break;
               return null;
            }
            case 1: {
               // The mode-1 key is the first constants[3] digest bytes, which is eight, the length
               // of a DES key.
               byte[] byArray5 = new byte[constants[3]];
               System.arraycopy(byArray2, constants[1], byArray5, constants[1], constants[3]);
               Cipher cipher = Cipher.getInstance("");
               // constants[2] is two, the value of Cipher.DECRYPT_MODE, so this step decrypts the
               // payload with the truncated digest.
               cipher.init(constants[2], new SecretKeySpec(byArray5, "DES"));
               byArray3 = cipher.doFinal(byArray);
               "".length();
               if (!("   ".length() <= 0)) break;
               return null;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance("");
               cipher.init(constants[2], new SecretKeySpec(byArray2, ""));
               byArray3 = cipher.doFinal(byArray);
               "".length();
               if (!(" ".length() > " ".length() << (" ".length() << " ".length()))) break;
               return null;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance("");
               // Mode 3 gives the whole digest to an AES key, so the digest must be 16, 24 or 32
               // bytes long, or init throws and the method returns null.
               cipher.init(constants[2], new SecretKeySpec(byArray2, "AES"));
               byArray3 = cipher.doFinal(byArray);
               "".length();
               if (!(-"  ".length() >= 0)) break;
               return null;
            }
            case 4: {
               byArray3 = new byte[byArray.length];
               for (int i = constants[1]; ResURLConnection.isLessThan(i, byArray.length); ++i) {
                  // Masks the byte with constants[90] before shifting right by constants[12],
                  // which is three, and left by constants[14]; with no key involved, this mode
                  // depends only on the payload.
                  int n2 = byArray[i] & constants[90];
                  byArray3[i] = (byte)((n2 >>> constants[12] | n2 << constants[14]) & constants[90]);
                  "".length();
                  if (null == null) continue;
                  return null;
               }
               "".length();
               if (!(" ".length() << " ".length() != " ".length() << " ".length())) break;
               return null;
            }
            case 5: {
               byArray3 = new byte[byArray.length];
               for (int i = constants[1]; ResURLConnection.isLessThan(i, byArray.length); ++i) {
                  // constants[54] is minus one, so XOR with it flips all eight bits before the key
                  // byte is applied. For a payload byte of 0x0F and a key byte of 0x00, the result
                  // is 0xF0.
                  byArray3[i] = (byte)(byArray[i] ^ constants[54] ^ byArray2[i % byArray2.length]);
                  "".length();
                  if (!(-" ".length() >= 0)) continue;
                  return null;
               }
               "".length();
               if (!(" ".length() <= 0)) break;
               return null;
            }
            default: {
               // Works on a clone so the decoded array is left intact. i starts at constants[2],
               // which is two, giving three passes for i = 2, 1 and 0.
               byArray3 = (byte[])byArray.clone();
               for (int i = constants[2]; ResURLConnection.isNonNegative(i); --i) {
                  for (int j = constants[1]; ResURLConnection.isLessThan(j, byArray3.length); ++j) {
                     // With a 32-byte key, byte 5 is XORed with key bytes 7, 6 and 5 over the
                     // three passes, because (5 + i) % 32 picks those indexes; near the end of a
                     // longer buffer, the modulo wraps back to the start of the key.
                     byArray3[j] = (byte)(byArray3[j] ^ byArray2[(j + i) % byArray2.length]);
                     "".length();
                     if (!(("   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length())) != 0)) continue;
                     return null;
                  }
                  "".length();
                  if (-" ".length() <= -" ".length()) continue;
                  return null;
               }
            }
         }
         // Turns the decoded bytes into text; an unsupported charset name throws
         // UnsupportedEncodingException, which the catch turns into null.
         return new String(byArray3, "");
      }
      catch (Exception exception) {
         return null;
      }
   }

   private static void initDerivedConstants() {
      // Runs third in the static initializer. It needs constants for sizes and indexes and the
      // strings table for lengths, so calling it before initStrings would throw
      // NullPointerException. The table has eight slots because constants[3] is eight.
      ResURLConnection.derivedConstants = new int[ResURLConnection.constants[3]];
      // Combines constants with XOR, shifts by string lengths, and AND. Only the lengths of
      // strings entries are read, so changing an entry's text length changes this value and every
      // index that uses it.
      ResURLConnection.derivedConstants[ResURLConnection.constants[1]] = ((ResURLConnection.constants[4] ^ ResURLConnection.constants[5]) << ResURLConnection.strings[ResURLConnection.constants[1]].length() ^ (ResURLConnection.constants[6] ^ ResURLConnection.constants[7])) << ResURLConnection.strings[ResURLConnection.constants[0]].length() & ((ResURLConnection.constants[8] ^ ResURLConnection.constants[9] ^ (ResURLConnection.constants[10] ^ ResURLConnection.constants[11]) << (ResURLConnection.strings[ResURLConnection.constants[2]].length() << ResURLConnection.strings[ResURLConnection.constants[12]].length())) << ResURLConnection.strings[ResURLConnection.constants[13]].length() ^ -ResURLConnection.strings[ResURLConnection.constants[14]].length());
      // Negated length of a strings entry. getInputStream compares the marker index with it, and
      // decryptEntry's mode 5 XORs each byte with it.
      ResURLConnection.derivedConstants[ResURLConnection.constants[0]] = -ResURLConnection.strings[ResURLConnection.constants[15]].length();
      // Plain length of a strings entry. decryptEntry reads the payload part at this index and
      // uses it as the mode-0 reversal offset, and initDecryptedStrings stores the skip-length
      // entry in this slot.
      ResURLConnection.derivedConstants[ResURLConnection.constants[2]] = ResURLConnection.strings[ResURLConnection.constants[16]].length();
      // This single value is the decryptedStrings size, the Cipher opmode in decryptEntry, and the
      // starting i of its default countdown, so changing it affects all three.
      ResURLConnection.derivedConstants[ResURLConnection.constants[12]] = ResURLConnection.strings[ResURLConnection.constants[3]].length() << ResURLConnection.strings[ResURLConnection.constants[17]].length();
      // Number of key bytes that decryptEntry's mode 1 copies from the start of the digest.
      ResURLConnection.derivedConstants[ResURLConnection.constants[13]] = ResURLConnection.strings[ResURLConnection.constants[18]].length() << ResURLConnection.strings[ResURLConnection.constants[19]].length();
      // Bit mask for decryptEntry's mode 4, applied both before and after the shifts.
      ResURLConnection.derivedConstants[ResURLConnection.constants[14]] = ((ResURLConnection.constants[20] ^ ResURLConnection.constants[21]) << (ResURLConnection.strings[ResURLConnection.constants[22]].length() << (ResURLConnection.strings[ResURLConnection.constants[23]].length() << ResURLConnection.strings[ResURLConnection.constants[24]].length()))) + (ResURLConnection.constants[25] + ResURLConnection.constants[26] - ResURLConnection.constants[27] + ResURLConnection.constants[28]) - ((ResURLConnection.constants[29] ^ ResURLConnection.constants[30]) << (ResURLConnection.strings[ResURLConnection.constants[31]].length() << ResURLConnection.strings[ResURLConnection.constants[32]].length())) + ((ResURLConnection.constants[16] ^ ResURLConnection.constants[33]) << (ResURLConnection.strings[ResURLConnection.constants[34]].length() << ResURLConnection.strings[ResURLConnection.constants[35]].length()));
      // Right-shift amount for decryptEntry's mode 4.
      ResURLConnection.derivedConstants[ResURLConnection.constants[15]] = ResURLConnection.strings[ResURLConnection.constants[36]].length();
      // Left-shift amount for decryptEntry's mode 4, taken straight from two constants rather than
      // from string lengths.
      ResURLConnection.derivedConstants[ResURLConnection.constants[16]] = ResURLConnection.constants[37] ^ ResURLConnection.constants[38];
   }

   /**
    * Plain inequality, called only from a guard inside decryptEntry's mode 5.
    */
   private static boolean isNotEqual(int n, int n2) {
      return n != n2;
   }

   private static void initConstants() {
      // Runs first and depends on nothing else. All 91 entries come from literal arithmetic and
      // the lengths of space-only string literals, which the language fixes, so the table is
      // identical on every run.
      ResURLConnection.constants = new int[91];
      // One, the length of a one-space literal. The bit helpers pick it for their true case, and
      // it serves as the constant one in index arithmetic.
      ResURLConnection.constants[0] = " ".length();
      ResURLConnection.constants[1] = (104 + 8 - 80 + 97 ^ (0x2E ^ 0x7B) << " ".length()) & (0x65 ^ 0x4A ^ " ".length() << (" ".length() << " ".length()) ^ -" ".length());
      // Two, which is one shifted left by one. It is used as Cipher.DECRYPT_MODE and as the first
      // i of decryptConfigString's default countdown.
      ResURLConnection.constants[2] = " ".length() << " ".length();
      // Eight, which is one shifted left by three. It sizes derivedConstants and sets the length
      // of the DES key copy.
      ResURLConnection.constants[3] = " ".length() << "   ".length();
      ResURLConnection.constants[4] = 0x1D ^ 0x4E;
      ResURLConnection.constants[5] = (23 + 127 - 102 + 193 ^ (0x66 ^ 0x5) << " ".length()) << " ".length();
      ResURLConnection.constants[6] = 0xC8 ^ 0xB3;
      ResURLConnection.constants[7] = ((0x4 ^ 0x3D) << " ".length() ^ 0x41 ^ 0x36) << "   ".length();
      ResURLConnection.constants[8] = (0x44 ^ 0x7) << " ".length();
      ResURLConnection.constants[9] = 13 + 85 - -10 + 47;
      ResURLConnection.constants[10] = (0x46 ^ 0x65) << " ".length();
      ResURLConnection.constants[11] = 0xF7 ^ 0xBC;
      // Three, the length of a three-space literal; it is the right-shift amount in
      // decryptConfigString's mode 4.
      ResURLConnection.constants[12] = "   ".length();
      // Four, which is one shifted left by two; it serves as a slot index into several tables.
      ResURLConnection.constants[13] = " ".length() << (" ".length() << " ".length());
      ResURLConnection.constants[14] = 0xC2 ^ 0xC7;
      ResURLConnection.constants[15] = "   ".length() << " ".length();
      ResURLConnection.constants[16] = (0x3C ^ 0x27) << " ".length() ^ 0xF7 ^ 0xC6;
      ResURLConnection.constants[17] = 0x91 ^ 0x98;
      ResURLConnection.constants[18] = (0x1F ^ 0x1A) << " ".length();
      ResURLConnection.constants[19] = 0x78 ^ 0x73;
      ResURLConnection.constants[20] = (0x2D ^ 0x26) << " ".length();
      ResURLConnection.constants[21] = 131 + 67 - 145 + 164 ^ (0x6E ^ 0xF) << " ".length();
      ResURLConnection.constants[22] = "   ".length() << (" ".length() << " ".length());
      ResURLConnection.constants[23] = 26 + 42 - -25 + 38 ^ (0x7 ^ 0x40) << " ".length();
      ResURLConnection.constants[24] = (155 + 76 - 93 + 55 ^ (0x5B ^ 0x38) << " ".length()) << " ".length();
      ResURLConnection.constants[25] = (0x63 ^ 0x7C) << " ".length();
      ResURLConnection.constants[26] = (0x8C ^ 0x95) << (" ".length() << " ".length());
      ResURLConnection.constants[27] = (0x5E ^ 0x41) << "   ".length() ^ 188 + 181 - 360 + 182;
      ResURLConnection.constants[28] = (0x11 ^ 0x6) << (" ".length() << " ".length());
      ResURLConnection.constants[29] = " ".length() << (11 + 10 - -108 + 30 ^ (0x12 ^ 0x5F) << " ".length());
      ResURLConnection.constants[30] = 0x71 ^ 0x78 ^ (0x46 ^ 0x4F) << "   ".length();
      ResURLConnection.constants[31] = (0xAA ^ 0x87) << (" ".length() << " ".length()) ^ 45 + 162 - 199 + 179;
      ResURLConnection.constants[32] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      ResURLConnection.constants[33] = ((0x99 ^ 0x9E) << (" ".length() << " ".length()) ^ 0x4E ^ 0x55) << "   ".length();
      ResURLConnection.constants[34] = 0x43 ^ 0x6 ^ (0x8C ^ 0x99) << (" ".length() << " ".length());
      ResURLConnection.constants[35] = (3 + 59 - 30 + 95 ^ (0x95 ^ 0xAE) << " ".length()) << " ".length();
      ResURLConnection.constants[36] = (0x5C ^ 0x1F) << " ".length() ^ 68 + 3 - -70 + 8;
      ResURLConnection.constants[37] = 0xE0 ^ 0x83;
      ResURLConnection.constants[38] = (28 + 59 - 85 + 137 ^ (0x17 ^ 0) << "   ".length()) << " ".length();
      ResURLConnection.constants[39] = (0xD ^ 0x8) << (" ".length() << " ".length());
      ResURLConnection.constants[40] = (0x49 ^ 0x64) << (" ".length() << " ".length()) ^ 129 + 121 - 193 + 104;
      ResURLConnection.constants[41] = 1 ^ 0x16;
      ResURLConnection.constants[42] = "   ".length() << "   ".length();
      ResURLConnection.constants[43] = 0xF9 ^ 0x82 ^ (0xF ^ 0x3E) << " ".length();
      ResURLConnection.constants[44] = (0x5F ^ 0x52) << " ".length();
      ResURLConnection.constants[45] = (0x43 ^ 0x44) << (" ".length() << " ".length());
      ResURLConnection.constants[46] = (0xB5 ^ 0x86) << " ".length() ^ 0x21 ^ 0x5A;
      ResURLConnection.constants[47] = ((0x2B ^ 0x24) << (" ".length() << " ".length()) ^ 0x93 ^ 0xA0) << " ".length();
      ResURLConnection.constants[48] = 0x7F ^ 0xC ^ (0x70 ^ 0x6B) << (" ".length() << " ".length());
      ResURLConnection.constants[49] = 0x56 ^ 0x77;
      ResURLConnection.constants[50] = 45 + 45 - -21 + 18;
      ResURLConnection.constants[51] = ((0x73 ^ 0x4E) << " ".length() ^ 0x12 ^ 0x41) << (" ".length() << " ".length());
      ResURLConnection.constants[52] = 164 + 119 - 258 + 144;
      ResURLConnection.constants[53] = (0x7A ^ 0x59) << (" ".length() << " ".length());
      // Minus one, the negated length of a one-space literal; XOR with it inverts a byte in
      // decryptConfigString's mode 5.
      ResURLConnection.constants[54] = -" ".length();
      ResURLConnection.constants[55] = ((0xD6 ^ 0x99) << " ".length() ^ 98 + 113 - 191 + 123) << " ".length();
      ResURLConnection.constants[56] = 0x7C ^ 0x1F ^ " ".length() << ("   ".length() << " ".length());
      ResURLConnection.constants[57] = ((0x1D ^ 0x2E) << " ".length() ^ 0x1D ^ 0x72) << (" ".length() << " ".length());
      ResURLConnection.constants[58] = 0x5A ^ 0x7F;
      ResURLConnection.constants[59] = (36 + 63 - 6 + 36 ^ (0xA ^ 0x43) << " ".length()) << " ".length();
      ResURLConnection.constants[60] = 0xB2 ^ 0x95;
      ResURLConnection.constants[61] = 0xAE ^ 0xBB ^ (0x5E ^ 0x51) << (" ".length() << " ".length());
      ResURLConnection.constants[62] = (0xA4 ^ 0xB1) << " ".length();
      ResURLConnection.constants[63] = 0x12 ^ 0x59 ^ "   ".length() << (0x53 ^ 0x56);
      ResURLConnection.constants[64] = (0x8C ^ 0x87) << (" ".length() << " ".length());
      ResURLConnection.constants[65] = 53 + 67 - 90 + 97 ^ (0x92 ^ 0xBB) << " ".length();
      ResURLConnection.constants[66] = ((0x84 ^ 0x83) << "   ".length() ^ 0x66 ^ 0x49) << " ".length();
      ResURLConnection.constants[67] = 0x3C ^ 0x39 ^ (0x9 ^ 0x1C) << " ".length();
      ResURLConnection.constants[68] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      ResURLConnection.constants[69] = 0x30 ^ 0x1;
      ResURLConnection.constants[70] = ((0x8D ^ 0xA2) << " ".length() ^ 0x15 ^ 0x52) << " ".length();
      ResURLConnection.constants[71] = 0xB0 ^ 0xC3 ^ " ".length() << ("   ".length() << " ".length());
      ResURLConnection.constants[72] = (0x53 ^ 0x5E) << (" ".length() << " ".length());
      ResURLConnection.constants[73] = (0xBD ^ 0xB8) << "   ".length() ^ 0xA6 ^ 0xBB;
      ResURLConnection.constants[74] = (0x35 ^ 0x2E) << " ".length();
      ResURLConnection.constants[75] = (0xB2 ^ 0xBF) << " ".length() ^ 0x37 ^ 0x1A;
      ResURLConnection.constants[76] = 0xB9 ^ 0x80;
      ResURLConnection.constants[77] = (125 + 114 - 119 + 45 ^ (0x3B ^ 0x2C) << "   ".length()) << " ".length();
      ResURLConnection.constants[78] = 0xB3 ^ 0x88;
      ResURLConnection.constants[79] = (0x82 ^ 0x8D) << (" ".length() << " ".length());
      ResURLConnection.constants[80] = 34 + 17 - -8 + 68 << " ".length() ^ 43 + 186 - 63 + 29;
      ResURLConnection.constants[81] = 67 + 83 - 42 + 25 ^ (0x63 ^ 0x3E) << " ".length();
      ResURLConnection.constants[82] = " ".length() << ("   ".length() << " ".length());
      ResURLConnection.constants[83] = (0xE2 ^ 0xC3) << " ".length();
      ResURLConnection.constants[84] = 0xEB ^ 0xA8;
      ResURLConnection.constants[85] = (" ".length() << "   ".length() ^ 0x1F ^ 6) << (" ".length() << " ".length());
      ResURLConnection.constants[86] = (0x38 ^ 0x3) << (" ".length() << " ".length()) ^ 53 + 135 - 50 + 31;
      ResURLConnection.constants[87] = (0xA5 ^ 0xAC) << (" ".length() << (" ".length() << " ".length()));
      ResURLConnection.constants[88] = ("   ".length() << "   ".length()) + (0x12 ^ 0x41) - (0xA5 ^ 0xB2) + (0x6 ^ 0x4D);
      ResURLConnection.constants[89] = (0x3A ^ 0x33) << "   ".length();
      // Last entry, used as the mask in decryptConfigString's mode 4. Adding an entry means
      // raising the array size set above, or the assignment throws ArrayIndexOutOfBoundsException
      // during class initialization.
      ResURLConnection.constants[90] = 174 + 178 - 197 + 92 + (0xD ^ 0x60) - (0x7BAD ^ 0x7A88) + ("   ".length() << ("   ".length() << " ".length()));
   }

   /**
    * Same pattern for non-negative values; it ends decryptEntry's default countdown after the pass
    * with i equal to zero.
    */
   private static boolean isNonNegativeBit(int n) {
      int n2;
      if (ResURLConnection.isNonNegative(n)) {
         n2 = constants[0];
         "".length();
         if (" ".length() << " ".length() <= 0) {
            return (((0x2D ^ 0x1E) << " ".length() ^ (0x1F ^ 0x20)) & (0xA3 ^ 0xB6 ^ (0x11 ^ 0x2) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
         }
      } else {
         n2 = constants[1];
      }
      return (n2 & 1) != 0;
   }

   static {
      // The order is required: constants first, then strings, which need constants, then derived
      // values, which need both, then decoded strings, which need all three. Any exception here
      // surfaces as ExceptionInInitializerError, and the class cannot be used afterwards.
      ResURLConnection.initConstants();
      ResURLConnection.initStrings();
      ResURLConnection.initDerivedConstants();
      ResURLConnection.initDecryptedStrings();
   }
}
