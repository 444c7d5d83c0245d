/*
 * Writes each logging event as one line to standard output, or to standard error for one specific
 * level. The line holds the message, a data section and an optional source location, and a stack
 * trace follows it when there is a throwable. The separators and wrappers it inserts live in
 * stringArray, which the static initializer builds in four dependent stages: intTable from
 * constant expressions, stringTable via decryptString, lengthTable from both, then stringArray via
 * decryptWithKey. Almost every index, shift and constant used later is read through intTable and
 * lengthTable, so append and formatLocation only run once all tables exist. The public enabled
 * flag, set last, gates append.
 */
package org.pelbelix.log;

import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Has no instance fields, so every instance shares the static tables and the single enabled flag,
 * and changing enabled affects all StdOutAppender objects at once.
 */
public class StdOutAppender
  implements LoggerAppender {
   /**
    * Filled by initStringTable with decryptString results and only read afterwards.
    * initStringArray takes ciphertext and key pairs from it, decryptWithKey takes its marker,
    * separator, algorithm and charset names from it, and initLengthTable and decryptWithKey's
    * branch tests use the lengths of its entries. Slots not assigned in initStringTable stay null.
    */
   private static String[] stringTable;
   /**
    * Checked at the start of every append call, and false makes append return before writing
    * anything. The static initializer sets it to whether lengthTable[intTable[0]] is non-zero, and
    * because it is public and non-final any caller can change it afterwards.
    */
   public static boolean enabled;
   /**
    * Built first, with 100 entries, because every other initializer and method uses its values as
    * array indices, sizes, shift amounts, masks or cipher modes.
    */
   private static int[] intTable;
   /**
    * Text fragments that append and formatLocation concatenate. Its size is
    * lengthTable[intTable[7]], it is written only by initStringArray, and any of its nine
    * decryptWithKey results is null if that decode failed.
    */
   private static String[] stringArray;
   /**
    * Second-level integer table with intTable[12] slots, which is 3 << 2 = 12. Its entries mix
    * intTable values with lengths of stringTable entries, so it can only be built after
    * initStringTable.
    */
   private static int[] lengthTable;
   
   // First part selects the decoding method, second part holds the Base64 data
   private static String decryptString(String encrypted, String key) {
      try {
         // Input that fails the marker test is returned unchanged, so a string that is not in the
         // encoded form passes through without decoding.
         if (isZero(encrypted.contains("") ? 1 : 0))
            return encrypted;
         String[] parts = encrypted.split("");
         // A missing part, a non-numeric method number or bad Base64 throws here, and the catch at
         // the end turns that into a null result.
         int method = Integer.parseInt(parts[intTable[1]]);
         byte[] data = Base64.getDecoder().decode(parts[intTable[0]]);
         // The key string is hashed, so every branch works on a fixed-length digest rather than on
         // the raw key bytes, and the digest length bounds the modulo indexing in the XOR
         // branches.
         byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
         byte[] result;
         switch (method) {
            case 0:
               int i;
               byte[] decrypted = new byte[data.length];
               // Method 0 first XORs each data byte with the digest repeated cyclically, so data
               // byte 5 meets keyBytes[5 % keyBytes.length].
               i = intTable[1];
               while (lessThan(i, data.length)) {
                  decrypted[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
                  ++i;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               result = new byte[decrypted.length];
               i = intTable[1];
               while (lessThan(i, decrypted.length)) {
                  // intTable[0] is " ".length(), that is 1, so this reads index length - 1 - i and
                  // mirrors the XORed bytes: for three bytes, result[0] takes decrypted[2] and
                  // result[2] takes decrypted[0].
                  result[i] = decrypted[decrypted.length - intTable[0] - i];
                  ++i;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) < 0) {
                     return null;
                  }
               }
               "".length();
               if (null == null)
                  break;
               return null;
            case 1:
               // intTable[6] is 1 << 3 = 8, so method 1 keeps only the first eight digest bytes as
               // the DES key, and the copy starts at offset intTable[1] in both arrays.
               byte[] desKey = new byte[intTable[6]];
               System.arraycopy(keyBytes, intTable[1], desKey, intTable[1], intTable[6]);
               Cipher des = Cipher.getInstance("");
               // Each cipher branch passes intTable[8], which is 1 << 1 = 2, as the Cipher
               // operation mode.
               des.init(intTable[8], new SecretKeySpec(desKey, "DES"));
               result = des.doFinal(data);
               "".length();
               if (-" ".length() > -" ".length())
                  return null;
               break;
            case 2:
               // Methods 2 and 3 use the whole digest as the key, and a key length the chosen
               // cipher rejects makes init throw, which ends in the catch and a null result.
               Cipher blow = Cipher.getInstance("");
               blow.init(intTable[8], new SecretKeySpec(keyBytes, ""));
               result = blow.doFinal(data);
               "".length();
               if (" ".length() << (" ".length() << " ".length()) != "   ".length())
                  break;
               return null;
            case 3:
               Cipher aes = Cipher.getInstance("");
               aes.init(intTable[8], new SecretKeySpec(keyBytes, "AES"));
               result = aes.doFinal(data);
               "".length();
               if (1 == 1)
                  break;
               return null;
            case 4:
               result = new byte[data.length];
               int i2 = intTable[1];
               while (lessThan(i2, data.length)) {
                  // Method 4 ignores the key and transforms each byte on its own. It masks the
                  // byte with intTable[99], ORs a right shift by intTable[9] (which is 3) with a
                  // left shift by intTable[3], and masks again, which is a bit rotation when the
                  // two shift amounts add up to the byte width.
                  int v = data[i2] & intTable[99];
                  result[i2] = (byte) ((v >>> intTable[9] | v << intTable[3]) & intTable[99]);
                  ++i2;
                  "".length();
                  if (" ".length() << " ".length() > "   ".length())
                     return null;
               }
               "".length();
               if (-1 != -1)
                  return null;
               break;
            case 5:
               result = new byte[data.length];
               int i3 = intTable[1];
               while (lessThan(i3, data.length)) {
                  // intTable[54] is -" ".length(), that is -1, so XOR with it inverts every bit
                  // before the key XOR: data byte 0x0F becomes 0xF0, and then 0xF0 ^ keyBytes[i3 %
                  // keyBytes.length].
                  result[i3] = (byte) ((data[i3] ^ intTable[54]) ^ keyBytes[i3 % keyBytes.length]);
                  ++i3;
                  "".length();
                  if (-" ".length() >= 0) {
                     return null;
                  }
               }
               "".length();
               if ((((89 ^ 0x65) & ~(0xb7 ^ 0xa9)) & ~(((0xc0 ^ 0xb9) & ~(0x49 ^ 0x7E)) << " ".length() ^ " ".length())) >= 0)
                  break;
               return null;
            default:
               // Any method number outside 0 to 5, negative ones included, lands here. The branch
               // works on a copy of data and makes one XOR pass per round, counting down from
               // intTable[8] (2) through 0, so there are three passes, and byte 0 ends up XORed
               // with keyBytes[2], keyBytes[1] and keyBytes[0].
               result = (byte[]) data.clone();
               int round = intTable[8];
               while (isNonNegative(round)) {
                  int j = intTable[1];
                  while (lessThan(j, result.length)) {
                     result[j] ^= keyBytes[(j + round) % keyBytes.length];
                     ++j;
                     "".length();
                     if (0 == 2)
                        return null;
                  }
                  --round;
                  "".length();
                  if ((((167 ^ 0xa4) << (" ".length() << " ".length())) & (~((58 ^ 0x67) << (" ".length() << " ".length())))) == ((80 ^ 0x2d) & ~(3 ^ 50)))
                     return null;
               }
               break;
         }
         return new String(result, "");
      } catch (Exception e) {
         // Any exception from parsing, Base64 decoding, hashing, cipher setup or charset
         // conversion yields null, so callers must cope with null instead of handling checked
         // exceptions.
         return null;
      }
   }
   
   /**
    * Returns the low bit of intTable[0] when n is non-zero and the low bit of intTable[1]
    * otherwise, so a non-zero n always gives true because intTable[0] is 1. append uses it to test
    * event.hasData().
    */
   private static boolean isNonZeroFlag(int n) {
      int n2;
      if (isNonZero(n)) {
         n2 = intTable[0];
         "".length();
         if (null != null)
            return ((((125 ^ 0x4A) << " ".length()) << " ".length() ^ (47 ^ 134) & ~(65 ^ 27)) & " ".length()) != 0;
      } else {
         n2 = intTable[1];
      }
      return (n2 & 1) != 0;
   }
   
   private static boolean isNull(Object object) {
      return object == null;
   }
   
   private static boolean isNegative(int n) {
      return n < 0;
   }
   
   /**
    * Writes nothing while enabled is false. Otherwise it prints the message, the data section and
    * the location with a single println, then prints any throwable's stack trace to the same
    * stream so the trace follows its line.
    */
   @Override
   public void append(LoggingEvent event) {
      if (isNonZero(isZeroFlag(enabled ? 1 : 0) ? 1 : 0))
         return;
      PrintStream ps = System.out;
      // Events whose level equals lengthTable[intTable[2]] go to System.err, and every other level
      // goes to System.out.
      if (isNonZero(intsEqualFlag(event.getLevel(), lengthTable[intTable[2]]) ? 1 : 0))
         ps = System.err;
      // Without data, the data section is the fixed fragment at lengthTable[intTable[3]]. With
      // data, getFormatedData is placed between the fragments at lengthTable[intTable[4]] and
      // lengthTable[intTable[5]].
      String dataTxt = stringArray[lengthTable[intTable[3]]];
      if (isNonZero(isNonZeroFlag(event.hasData() ? 1 : 0) ? 1 : 0))
         dataTxt = String.valueOf(new StringBuilder().append(stringArray[lengthTable[intTable[4]]]).append(event.getFormatedData()).append(stringArray[lengthTable[intTable[5]]]));
      String locTxt = formatLocation(event.getLocation());
      // The location prefix from lengthTable[intTable[6]] is added only when formatLocation
      // returned text with a length above zero. If the fragment returned for a null location is
      // empty, no separator is printed for it.
      if (isNonZero(isPositiveFlag(locTxt.length()) ? 1 : 0))
         locTxt = String.valueOf(new StringBuilder().append(stringArray[lengthTable[intTable[6]]]).append(locTxt));
      ps.println(String.valueOf(new StringBuilder().append(event.getMessage()).append(dataTxt).append(locTxt)));
      // The throwable is fetched again rather than kept in a variable, and a null throwable skips
      // the stack trace.
      if (isNonZero(isNotNullFlag(event.getThrowable()) ? 1 : 0))
         event.getThrowable().printStackTrace(ps);
   }
   
   private static boolean isNotNull(Object object) {
      return object != null;
   }
   
   private static boolean notEqual(int n, int n2) {
      return n != n2;
   }
   
   /**
    * Uses the same six decoding methods as decryptString, but takes the marker, separator, digest,
    * charset, cipher and key-algorithm names from stringTable. It takes the part indices, key
    * size, shifts, masks and round count from lengthTable, so it works only after initStringTable
    * and initLengthTable have run. initStringArray calls it with ciphertext and key pairs, and any
    * exception yields null.
    */
   private static String decryptWithKey(String encrypted, String key) {
      try {
         // Strings that lack the marker stored at stringTable[intTable[18]] come back unchanged.
         if (isNonZero(
               isZeroFlag(encrypted.contains(stringTable[intTable[18]]) ? 1 : 0) ? 1 : 0))
            return encrypted;
         // String.split treats the separator as a regular expression, so any regex metacharacters
         // in the stored separator take their special meaning.
         String[] parts = encrypted.split(stringTable[intTable[19]]);
         // The method number and the Base64 data come from the parts at lengthTable[intTable[1]]
         // and lengthTable[intTable[0]], and a missing part throws and ends in the catch.
         int method = Integer.parseInt(parts[lengthTable[intTable[1]]]);
         byte[] data = Base64.getDecoder().decode(parts[lengthTable[intTable[0]]]);
         byte[] keyBytes = MessageDigest.getInstance(stringTable[intTable[20]])
               .digest(key.getBytes(stringTable[intTable[21]]));
         byte[] result;
         switch (method) {
            case 0:
               int i;
               byte[] decrypted = new byte[data.length];
               i = lengthTable[intTable[1]];
               while (isNonZero(lessThanFlag(i, data.length) ? 1 : 0)) {
                  decrypted[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
                  ++i;
                  stringTable[intTable[22]].length();
                  "".length();
                  if (isNotNull(null))
                     return null;
               }
               result = new byte[decrypted.length];
               i = lengthTable[intTable[1]];
               while (isNonZero(lessThanFlag(i, decrypted.length) ? 1 : 0)) {
                  // Mirrors the array as in decryptString when lengthTable[intTable[0]] is 1. This
                  // is the same entry whose non-zero test sets enabled in the static initializer.
                  result[i] = decrypted[decrypted.length - lengthTable[intTable[0]] - i];
                  ++i;
                  stringTable[intTable[23]].length();
                  "".length();
                  if (isNotNull(null))
                     return null;
               }
               stringTable[intTable[24]].length();
               "".length();
               if (lessOrEqual(
                     stringTable[intTable[25]].length() << (stringTable[intTable[26]].length()
                           << stringTable[intTable[27]].length()),
                     stringTable[intTable[28]].length()))
                  return null;
               break;
            case 1:
               // The DES key length lengthTable[intTable[6]] is the length of
               // stringTable[intTable[83]] shifted left by the length of
               // stringTable[intTable[84]]. arraycopy throws if it exceeds the digest length.
               byte[] desKey = new byte[lengthTable[intTable[6]]];
               System.arraycopy(keyBytes, lengthTable[intTable[1]], desKey,
                     lengthTable[intTable[1]], lengthTable[intTable[6]]);
               Cipher des = Cipher.getInstance(stringTable[intTable[29]]);
               des.init(lengthTable[intTable[8]], new SecretKeySpec(desKey, stringTable[intTable[30]]));
               result = des.doFinal(data);
               stringTable[intTable[31]].length();
               "".length();
               if (!lessThan(
                     stringTable[intTable[32]].length() << stringTable[intTable[33]].length(),
                     stringTable[intTable[34]].length()))
                  break;
               return null;
            case 2:
               Cipher blow = Cipher.getInstance(stringTable[intTable[35]]);
               blow.init(lengthTable[intTable[8]],
                     new SecretKeySpec(keyBytes, stringTable[intTable[36]]));
               result = blow.doFinal(data);
               stringTable[intTable[37]].length();
               "".length();
               if (!isZero(stringTable[intTable[38]].length() << (stringTable[intTable[39]].length()
                     << stringTable[intTable[40]].length())))
                  break;
               return null;
            case 3:
               Cipher aes = Cipher.getInstance(stringTable[intTable[41]]);
               aes.init(lengthTable[intTable[8]], new SecretKeySpec(keyBytes, stringTable[intTable[42]]));
               result = aes.doFinal(data);
               stringTable[intTable[43]].length();
               "".length();
               if (notEqual(
                     stringTable[intTable[44]].length() << stringTable[intTable[45]].length(),
                     stringTable[intTable[46]].length() << stringTable[intTable[47]].length()))
                  return null;
               break;
            case 4:
               result = new byte[data.length];
               int i2 = lengthTable[intTable[1]];
               while (isNonZero(lessThanFlag(i2, data.length) ? 1 : 0)) {
                  // Method 4 here masks with lengthTable[intTable[10]] and shifts by
                  // lengthTable[intTable[9]] and lengthTable[intTable[3]], all fixed once in
                  // initLengthTable.
                  int v = data[i2] & lengthTable[intTable[10]];
                  result[i2] = (byte) ((v >>> lengthTable[intTable[9]]
                        | v << lengthTable[intTable[3]]) & lengthTable[intTable[10]]);
                  ++i2;
                  stringTable[intTable[48]].length();
                  "".length();
                  if (isNotNull(null))
                     return null;
               }
               stringTable[intTable[49]].length();
               "".length();
               if (isNonZero((34 ^ 0x13) & (~(144 ^ 0x89) & 0x8f)))
                  return null;
               break;
            case 5:
               result = new byte[data.length];
               int i3 = lengthTable[intTable[1]];
               while (isNonZero(lessThanFlag(i3, data.length) ? 1 : 0)) {
                  // lengthTable[intTable[11]] is the negated length of stringTable[intTable[75]].
                  // For a one-character entry it is -1, and this XOR then inverts every bit before
                  // the key XOR, as in decryptString.
                  result[i3] = (byte) ((data[i3] ^ lengthTable[intTable[11]])
                        ^ keyBytes[i3 % keyBytes.length]);
                  ++i3;
                  stringTable[intTable[55]].length();
                  "".length();
                  if (isNonNegative(-stringTable[intTable[56]].length()))
                     return null;
               }
               stringTable[intTable[57]].length();
               "".length();
               if (isNotNull(null))
                  return null;
               break;
            default:
               result = (byte[]) data.clone();
               // The starting round count is the length of stringTable[intTable[69]] shifted left
               // by the length of stringTable[intTable[70]], and passes run from that value down
               // through 0.
               int round = lengthTable[intTable[8]];
               while (isNonZero(isNonNegativeFlag(round) ? 1 : 0)) {
                  int j = lengthTable[intTable[1]];
                  while (isNonZero(lessThanFlag(j, result.length) ? 1 : 0)) {
                     result[j] ^= keyBytes[(j + round) % keyBytes.length];
                     ++j;
                     stringTable[intTable[58]].length();
                     "".length();
                     if (!notEqual(-stringTable[intTable[59]].length(),
                           -stringTable[intTable[60]].length()))
                        continue;
                     return null;
                  }
                  --round;
                  stringTable[intTable[61]].length();
                  "".length();
                  if (!isNegative(
                        stringTable[intTable[62]].length() << stringTable[intTable[63]].length()))
                     continue;
                  return null;
               }
               break;
         }
         // The charset for the final String is the name stored at stringTable[intTable[64]].
         return new String(result, stringTable[intTable[64]]);
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * Returns the low bit of intTable[0] for a null object and the low bit of intTable[1]
    * otherwise. formatLocation uses it to detect a missing stack element.
    */
   private static boolean isNullFlag(Object object) {
      int n;
      if (isNull(object)) {
         n = intTable[0];
         "".length();
         if (" ".length() < -" ".length())
            return (((0x5c ^ 0x77) & ~(0x74 ^ 0x5f)) & " ".length()) != 0;
      } else {
         n = intTable[1];
      }
      return (n & 1) != 0;
   }
   
   /**
    * Every entry combines intTable constants with lengths of stringTable entries, so each
    * stringTable slot read here must be non-null. A null left by a failed decryptString makes
    * length() throw and class initialization fail. The entry at intTable[0] is the length of
    * stringTable[intTable[68]], which later sets enabled and the read index in decryptWithKey's
    * method 0.
    */
   private static void initLengthTable() {
      lengthTable = new int[intTable[12]];
      lengthTable[intTable[1]] = (intTable[65] ^ intTable[66]) & (intTable[67]
            ^ intTable[6] ^ intTable[54]);
      lengthTable[intTable[0]] = stringTable[intTable[68]].length();
      lengthTable[intTable[8]] = stringTable[intTable[69]].length()
            << stringTable[intTable[70]].length();
      lengthTable[intTable[9]] = stringTable[intTable[71]].length();
      lengthTable[intTable[2]] = stringTable[intTable[72]].length() << (stringTable[intTable[73]]
            .length() << stringTable[intTable[74]].length());
      lengthTable[intTable[3]] = ((intTable[75] ^ intTable[76])
            << stringTable[intTable[77]].length()) ^ (intTable[78] ^ intTable[71]);
      lengthTable[intTable[4]] = stringTable[intTable[79]].length()
            << stringTable[intTable[80]].length();
      lengthTable[intTable[5]] = intTable[81] ^ intTable[82];
      lengthTable[intTable[6]] = stringTable[intTable[83]].length()
            << stringTable[intTable[84]].length();
      lengthTable[intTable[7]] = (intTable[27] + intTable[85] - intTable[86] + intTable[87]) ^ ((intTable[88]
            ^ intTable[4]) << stringTable[intTable[89]].length());
      lengthTable[intTable[10]] = ((((((((intTable[90] + intTable[39] - intTable[70] + intTable[91]
            + (intTable[1] ^ intTable[76]))
            - ((intTable[92] ^ intTable[93]) << stringTable[intTable[94]].length()))
            + (intTable[95] + intTable[96] - intTable[97] + intTable[38])))))));
      // A negated string length is zero or negative, and this value becomes the XOR operand of
      // decryptWithKey's method 5.
      lengthTable[intTable[11]] = -stringTable[intTable[75]].length();
   }
   
   /**
    * Fills 100 entries from constant expressions built only from literal lengths, XOR, shifts,
    * sums and masks, so the values are the same on every run and depend on no other state. Java
    * precedence governs them: + and - bind tighter than shifts, shifts tighter than &, and &
    * tighter than ^. Moving parentheses or operands therefore changes a value even when the
    * numbers stay the same.
    */
   private static void initIntTable() {
      intTable = new int[100];
      intTable[0] = " ".length();
      intTable[1] = ((219 ^ 0x94) & ~(192 ^ 0x8f));
      // " ".length() is 1, so this is 1 << (1 << 1) = 1 << 2 = 4. The same nesting one level
      // deeper gives 1 << 4 = 16 at index 16 and, with the three-space literal, 3 << 4 = 48 at
      // index 48.
      intTable[2] = " ".length() << (" ".length() << " ".length());
      intTable[3] = 192 ^ 0xc5;
      intTable[4] = "   ".length() << " ".length();
      intTable[5] = ((109 ^ 0x5a) << " ".length() ^ (0x69 ^ 0));
      intTable[6] = " ".length() << "   ".length();
      intTable[7] = 207 ^ 0xc6;
      intTable[8] = " ".length() << " ".length();
      intTable[9] = "   ".length();
      intTable[10] = (((127 ^ 0x48) << " ".length() ^ (0xf2 ^ 0x99)) << " ".length());
      intTable[11] = (83 ^ 0x76) ^ (185 ^ 174) << " ".length();
      intTable[12] = "   ".length() << (" ".length() << " ".length());
      intTable[13] = 163 ^ 0xae;
      intTable[14] = ((152 ^ 0x9f) << " ".length());
      intTable[15] = ((166 ^ 0xb3) << " ".length() ^ (152 ^ 0xbd));
      intTable[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      intTable[17] = 81 ^ 0x40;
      intTable[18] = ((27 ^ 0x12) << " ".length());
      // Shifts bind tighter than ^, so this is 3 ^ (1 << 4) = 3 ^ 16 = 19, not (3 ^ 1) << 4.
      intTable[19] = "   ".length() ^ " ".length() << (" ".length() << (" ".length()
            << " ".length()));
      intTable[20] = ((71 ^ 0x42) << (" ".length() << " ".length()));
      intTable[21] = 2 ^ 0x17;
      intTable[22] = ((176 ^ 0xbb) << " ".length());
      intTable[23] = 3 ^ 0x14;
      intTable[24] = "   ".length() << "   ".length();
      intTable[25] = 175 ^ 0xb6;
      intTable[26] = ((162 ^ 0xaf) << " ".length());
      intTable[27] = 111 ^ 0x74;
      intTable[28] = (((32 ^ 0x2b) << " ".length() ^ (159 ^ 0x8e)) << (" ".length() << " ".length()));
      intTable[29] = ((39 ^ 0x1a) << " ".length() ^ (196 ^ 0xa3));
      intTable[30] = ((228 ^ 0xb9) << " ".length() ^ 20 + 93 - 98 + 166) << " ".length();
      intTable[31] = 72 ^ 0x57;
      intTable[32] = " ".length() << (112 ^ 0x75);
      intTable[33] = 171 ^ 0x8a;
      intTable[34] = (((168 ^ 0xa5) << (" ".length() << " ".length())) ^ (25 ^ 60)) << " ".length();
      intTable[35] = 121 ^ 0x5a;
      intTable[36] = (((119 ^ 0x78) ^ "   ".length() << " ".length()) << (" ".length() << " ".length()));
      intTable[37] = ((47 ^ 0x2a) << "   ".length() ^ (64 ^ 0x4d));
      intTable[38] = ((163 ^ 0xb0) << " ".length());
      intTable[39] = 151 ^ 0xb0;
      intTable[40] = (118 ^ 113 ^ " ".length() << " ".length()) << "   ".length();
      intTable[41] = 185 ^ 0x90;
      intTable[42] = ((45 ^ 0x38) << " ".length());
      intTable[43] = ((147 ^ 0x98) << " ".length() ^ (251 ^ 0xc6));
      intTable[44] = ((146 ^ 0x99) << (" ".length() << " ".length()));
      intTable[45] = 63 ^ 0x12;
      intTable[46] = ((74 ^ 0x5d) << " ".length());
      intTable[47] = (22 + 121 - 8 + 20 ^ ((146 ^ 0xbf) << (" ".length() << " ".length())));
      intTable[48] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      intTable[49] = 34 ^ 0x13;
      intTable[50] = 100 + 43 - 88 + 96;
      intTable[51] = (7 ^ 0x10) << "   ".length();
      intTable[52] = ((230 ^ 0xb5) << " ".length());
      intTable[53] = 113 + 85 - 76 + 15;
      // -" ".length() is -1, which has every bit set, and decryptString's method 5 uses it as an
      // all-ones XOR mask.
      intTable[54] = -" ".length();
      intTable[55] = ((16 ^ 9) << " ".length());
      intTable[56] = "   ".length() << (" ".length() << (" ".length() << " ".length())) ^ "   "
            .length();
      intTable[57] = ((57 ^ 0x34) << (" ".length() << " ".length()));
      intTable[58] = 128 ^ 0xb5;
      intTable[59] = ((143 ^ 0x94) << " ".length());
      intTable[60] = ((16 ^ 0x1b) << (" ".length() << " ".length()) ^ (128 ^ 0x9b));
      intTable[61] = ((4 ^ 3) << "   ".length());
      intTable[62] = 189 ^ 0x84;
      intTable[63] = (((223 ^ 0xc4) << "   ".length() ^ 156 + 17 - 65 + 89) << " ".length());
      intTable[64] = 27 ^ 0x20;
      intTable[65] = (0 ^ 113) << " ".length();
      intTable[66] = (144 ^ 0x89) + ((185 ^ 0x90) << " ".length()) - -(146 ^ 0x8e)
            + ((105 ^ 0x62) << (" ".length() << " ".length()));
      intTable[67] = 226 ^ 0xbb;
      intTable[68] = ((238 ^ 0xa3) << " ".length() ^ 123 + 77 - 152 + 101) << (" ".length()
            << " ".length());
      intTable[69] = 181 ^ 0x88;
      intTable[70] = ((65 ^ 0x5e) << " ".length());
      intTable[71] = 142 ^ 0xb1;
      intTable[72] = " ".length() << (("   ".length()) << " ".length());
      intTable[73] = 9 ^ 0x48;
      intTable[74] = (((175 ^ 0xb2) << " ".length() ^ (15 ^ 20)) << " ".length());
      intTable[75] = ((190 ^ 0x9b) << " ".length());
      intTable[76] = 248 ^ 0x99;
      intTable[77] = ((47 ^ 0x44) << " ".length() ^ 111 + 65 - 58 + 31);
      intTable[78] = ((185 ^ 0xa2) << (" ".length() << " ".length()));
      intTable[79] = ((28 ^ 0xd) << (" ".length() << " ".length()));
      intTable[80] = (((28 ^ 0x69) << " ".length()) ^ 60 + 162 - 99 + 52);
      intTable[81] = ((((82 ^ 0x57) << (" ".length() << (" ".length() << " ".length()))) + (141 ^ 0x8a) - -(119 ^ 0x4f)) + ((62 ^ 0x35) << " ".length()));
      intTable[82] = (((101 ^ 0x50) << " ".length() ^ (66 ^ 0x79)) << " ".length());
      intTable[83] = ((52 ^ 0x17) << " ".length());
      intTable[84] = (78 ^ 0x35 ^ ((200 ^ 0xc7) << (" ".length() << " ".length())));
      intTable[85] = ((((18 ^ 0x3d) ^ (186 ^ 0x9d) & ~(161 ^ 0x86)) << " ".length()));
      intTable[86] = (((101 + 66 - 156 + 142) ^ (16 ^ 0x15) << (156 ^ 0x99)) << " ".length());
      intTable[87] = (((101 + 70 - 66 + 60) ^ (193 ^ 0x9a) << " ".length()) << "   ".length());
      intTable[88] = (((152 + 70 - 180 + 187) ^ (3 ^ 22) << "   ".length()));
      intTable[89] = ((18 ^ 0x1b) << "   ".length());
      intTable[90] = (((140 ^ 0x97) << " ".length() ^ " ".length()) << " ".length());
      intTable[91] = ((((148 ^ 0x81) << (" ".length() << " ".length())) ^ (85 ^ 38)) << " ".length());
      intTable[92] = 140 ^ 0xc3;
      intTable[93] = (((143 ^ 0xb0) ^ (12 ^ 9) << "   ".length()) << (" ".length() << " ".length()));
      intTable[94] = (86 ^ 0x75) ^ (36 ^ 17) << " ".length();
      intTable[95] = (176 ^ 0x8b) + ((136 ^ 0xbb) << " ".length())
            - ((116 ^ 0x3d) << " ".length()) + ((51 ^ 8) << " ".length());
      intTable[96] = ((((44 ^ 0x6d) << " ".length())));
      intTable[97] = ((((101 ^ 0x42) << (" ".length() << " ".length()))));
      intTable[98] = 106 ^ 0x21;
      intTable[99] = (((174 ^ 0xa7) << (" ".length() << (" ".length() << " ".length()))) + (9 ^ 28)
            - ((70 ^ 0x59) << (" ".length() << " ".length())) + ((86 ^ 0x3d) << " ".length()));
   }
   
   private static boolean isNonNegative(int n) {
      return n >= 0;
   }
   
   private static boolean isZero(int n) {
      return n == 0;
   }
   
   /**
    * Returns true when n is 0, because that case takes the low bit of intTable[0], which is 1.
    * append passes the enabled flag as 0 or 1, so a false flag makes it return early.
    */
   private static boolean isZeroFlag(int n) {
      int n2;
      if (isZero(n)) {
         n2 = intTable[0];
         "".length();
         if ("   ".length() == 0)
            return ((((185 ^ 0x96) << " ".length()) & ~(((115 ^ 0x5c) << " ".length()))) & " ".length()) != 0;
      } else {
         n2 = intTable[1];
      }
      return (n2 & 1) != 0;
   }
   
   /**
    * Returns the low bit of intTable[0] when n < n2, so it is true exactly then, and it drives
    * every byte loop in decryptWithKey.
    */
   private static boolean lessThanFlag(int n, int n2) {
      int n3;
      if (lessThan(n, n2)) {
         n3 = intTable[0];
         "".length();
         if (null != null)
            return (((" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (" ".length()
                  << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()))) & " ".length()) != 0;
      } else {
         n3 = intTable[1];
      }
      return (n3 & 1) != 0;
   }
   
   /**
    * True for n above zero, because that case takes the low bit of intTable[0]. append applies it
    * to the location text length.
    */
   private static boolean isPositiveFlag(int n) {
      int n2;
      if (isPositive(n)) {
         n2 = intTable[0];
         "".length();
         if (" ".length() <= -" ".length())
            return (((22 ^ 0x64) << (" ".length() << " ".length())) & (((137 + 143 - 216 + 101)
                  ^ (0x80 ^ 0xC1) << " ".length()) ^ -" ".length()) & " ".length()) != 0;
      } else {
         n2 = intTable[1];
      }
      return (n2 & 1) != 0;
   }
   
   private static boolean intsEqual(int n, int n2) {
      return n == n2;
   }
   
   /**
    * True when the two ints are equal, because that case takes the low bit of intTable[0]. append
    * uses it to route the error-level events to System.err.
    */
   private static boolean intsEqualFlag(int n, int n2) {
      int n3;
      if (intsEqual(n, n2)) {
         n3 = intTable[0];
         "".length();
         if (null != null)
            return (("   ".length() << (" ".length() << (" ".length() << " ".length())))
                  & (("   ".length() << (" ".length() << (" ".length() << " ".length()))))) != 0;
      } else {
         n3 = intTable[1];
      }
      return (n3 & 1) != 0;
   }
   
   /**
    * Returns the fragment at lengthTable[intTable[1]] for a null element. Otherwise it joins the
    * class name, method name, file name and line number, separated and closed by the fragments at
    * the lengthTable indices intTable[0], intTable[8], intTable[9] and intTable[2]. StringBuilder
    * writes a null file name as the text "null" and appends the line number as a plain int,
    * negative values included.
    */
   public static String formatLocation(StackTraceElement loc) {
      if (isNonZero(isNullFlag(loc) ? 1 : 0))
         return stringArray[lengthTable[intTable[1]]];
      return String.valueOf(new StringBuilder().append(loc.getClassName())
            .append(stringArray[lengthTable[intTable[0]]]).append(loc.getMethodName())
            .append(stringArray[lengthTable[intTable[8]]]).append(loc.getFileName())
            .append(stringArray[lengthTable[intTable[9]]]).append(loc.getLineNumber())
            .append(stringArray[lengthTable[intTable[2]]]));
   }
   
   /**
    * True for n of zero or more, because that case takes the low bit of intTable[0]. It controls
    * the round loop in decryptWithKey's default branch, so round 0 still gets its pass.
    */
   private static boolean isNonNegativeFlag(int n) {
      int n2;
      if (isNonNegative(n)) {
         n2 = intTable[0];
         "".length();
         if (((48 ^ 0x37) << (" ".length() << " ".length()) & (~((101 ^ 0x62) << (" ".length()
               << " ".length())))) > "   ".length())
            return (((80 ^ 0x6B) & ~(151 ^ 0xAC)) & " ".length()) != 0;
      } else {
         n2 = intTable[1];
      }
      return (n2 & 1) != 0;
   }
   
   /**
    * True for a non-null object, because that case takes the low bit of intTable[0]. append uses
    * it to decide whether to print a stack trace.
    */
   private static boolean isNotNullFlag(Object object) {
      int n;
      if (isNotNull(object)) {
         n = intTable[0];
         "".length();
         if ("   ".length() < 0)
            return (((104 ^ 0x3b) & ~(234 ^ 0xb9)) & " ".length()) != 0;
      } else {
         n = intTable[1];
      }
      return (n & 1) != 0;
   }
   
   private static boolean isPositive(int n) {
      return n > 0;
   }
   
   /**
    * Must run after initIntTable, because every slot index and the array size intTable[98] come
    * from it. It must also run before initLengthTable and initStringArray, which read these
    * strings. Each filled slot gets the decryptString result, which is null when that decode
    * failed.
    */
   private static void initStringTable() {
      stringTable = new String[intTable[98]];
      stringTable[intTable[1]] = decryptString("", "");
      stringTable[intTable[0]] = decryptString("", "");
      stringTable[intTable[8]] = decryptString("", "");
      stringTable[intTable[9]] = decryptString("", "");
      stringTable[intTable[2]] = decryptString("", "");
      stringTable[intTable[3]] = decryptString("", "");
      stringTable[intTable[4]] = decryptString("", "");
      stringTable[intTable[5]] = decryptString("", "");
      stringTable[intTable[6]] = decryptString("", "");
      stringTable[intTable[7]] = decryptString("", "");
      stringTable[intTable[10]] = decryptString("", "");
      stringTable[intTable[11]] = decryptString("", "");
      stringTable[intTable[12]] = decryptString("", "");
      stringTable[intTable[13]] = decryptString("", "");
      stringTable[intTable[14]] = decryptString("", "");
      stringTable[intTable[15]] = decryptString("", "");
      stringTable[intTable[16]] = decryptString("", "");
      stringTable[intTable[17]] = decryptString("", "");
      stringTable[intTable[18]] = decryptString("", "");
      stringTable[intTable[19]] = decryptString("", "");
      stringTable[intTable[20]] = decryptString("", "");
      stringTable[intTable[21]] = decryptString("", "");
      stringTable[intTable[22]] = decryptString("", "");
      stringTable[intTable[23]] = decryptString("", "");
      stringTable[intTable[24]] = decryptString("", "");
      stringTable[intTable[25]] = decryptString("", "");
      stringTable[intTable[26]] = decryptString("", "");
      stringTable[intTable[27]] = decryptString("", "");
      stringTable[intTable[28]] = decryptString("", "");
      stringTable[intTable[29]] = decryptString("", "");
      stringTable[intTable[30]] = decryptString("", "");
      stringTable[intTable[31]] = decryptString("", "");
      stringTable[intTable[32]] = decryptString("", "");
      stringTable[intTable[33]] = decryptString("", "");
      stringTable[intTable[34]] = decryptString("", "");
      stringTable[intTable[35]] = decryptString("", "");
      stringTable[intTable[36]] = decryptString("", "");
      stringTable[intTable[37]] = decryptString("", "");
      stringTable[intTable[38]] = decryptString("", "");
      stringTable[intTable[39]] = decryptString("", "");
      stringTable[intTable[40]] = decryptString("", "");
      stringTable[intTable[41]] = decryptString("", "");
      stringTable[intTable[42]] = decryptString("", "");
      stringTable[intTable[43]] = decryptString("", "");
      stringTable[intTable[44]] = decryptString("", "");
      stringTable[intTable[45]] = decryptString("", "");
      stringTable[intTable[46]] = decryptString("", "");
      stringTable[intTable[47]] = decryptString("", "");
      stringTable[intTable[48]] = decryptString("", "");
      stringTable[intTable[49]] = decryptString("", "");
      stringTable[intTable[55]] = decryptString("", "");
      stringTable[intTable[56]] = decryptString("", "");
      stringTable[intTable[57]] = decryptString("", "");
      stringTable[intTable[58]] = decryptString("", "");
      stringTable[intTable[59]] = decryptString("", "");
      stringTable[intTable[60]] = decryptString("", "");
      stringTable[intTable[61]] = decryptString("", "");
      stringTable[intTable[62]] = decryptString("", "");
      stringTable[intTable[63]] = decryptString("", "");
      stringTable[intTable[64]] = decryptString("", "");
      stringTable[intTable[68]] = decryptString("", "");
      stringTable[intTable[69]] = decryptString("", "");
      stringTable[intTable[70]] = decryptString("", "");
      stringTable[intTable[71]] = decryptString("", "");
      stringTable[intTable[72]] = decryptString("", "");
      stringTable[intTable[73]] = decryptString("", "");
      stringTable[intTable[74]] = decryptString("", "");
      stringTable[intTable[77]] = decryptString("", "");
      stringTable[intTable[79]] = decryptString("", "");
      stringTable[intTable[80]] = decryptString("", "");
      stringTable[intTable[83]] = decryptString("", "");
      stringTable[intTable[84]] = decryptString("", "");
      stringTable[intTable[89]] = decryptString("", "");
      stringTable[intTable[94]] = decryptString("", "");
      stringTable[intTable[75]] = decryptString("", "");
   }
   
   /**
    * Decodes nine pairs of stringTable entries: those at intTable[1] and intTable[0], then
    * intTable[8] and intTable[9], and so on up to intTable[16] and intTable[17], the first of each
    * pair as ciphertext and the second as key. Each fragment is stored at a lengthTable index, and
    * decryptWithKey also needs lengthTable, so this runs last of the four builders.
    */
   private static void initStringArray() {
      stringArray = new String[lengthTable[intTable[7]]];
      stringArray[lengthTable[intTable[1]]] = decryptWithKey(
            stringTable[intTable[1]], stringTable[intTable[0]]);
      stringArray[lengthTable[intTable[0]]] = decryptWithKey(
            stringTable[intTable[8]], stringTable[intTable[9]]);
      stringArray[lengthTable[intTable[8]]] = decryptWithKey(
            stringTable[intTable[2]], stringTable[intTable[3]]);
      stringArray[lengthTable[intTable[9]]] = decryptWithKey(
            stringTable[intTable[4]], stringTable[intTable[5]]);
      stringArray[lengthTable[intTable[2]]] = decryptWithKey(
            stringTable[intTable[6]], stringTable[intTable[7]]);
      stringArray[lengthTable[intTable[3]]] = decryptWithKey(
            stringTable[intTable[10]], stringTable[intTable[11]]);
      stringArray[lengthTable[intTable[4]]] = decryptWithKey(
            stringTable[intTable[12]], stringTable[intTable[13]]);
      stringArray[lengthTable[intTable[5]]] = decryptWithKey(
            stringTable[intTable[14]], stringTable[intTable[15]]);
      stringArray[lengthTable[intTable[6]]] = decryptWithKey(
            stringTable[intTable[16]], stringTable[intTable[17]]);
   }
   
   private static boolean isNonZero(int n) {
      return n != 0;
   }
   
   private static boolean lessOrEqual(int n, int n2) {
      return n <= n2;
   }
   
   private static boolean lessThan(int n, int n2) {
      return n < n2;
   }
   
   // The tables depend on each other and must be built in this order
   static {
      StdOutAppender.initIntTable();
      StdOutAppender.initStringTable();
      // initStringTable needs intTable for its slot indices, initLengthTable reads stringTable
      // lengths, and initStringArray needs lengthTable for its slot indices and inside
      // decryptWithKey.
      StdOutAppender.initLengthTable();
      StdOutAppender.initStringArray();
      // lengthTable[intTable[0]] is the length of stringTable[intTable[68]], so the appender
      // starts enabled exactly when that decoded string is non-empty.
      enabled = lengthTable[intTable[0]] != 0;
   }
}
