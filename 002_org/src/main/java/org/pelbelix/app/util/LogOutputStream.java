/*
 * An OutputStream that turns written bytes into log lines. Each byte is appended as a char to a
 * StringBuffer until one of two terminator codes arrives, and the gathered text then goes to
 * Logger.error or Logger.info, chosen by the isError flag fixed at construction. flush pushes a
 * terminator through write so that a partial line is emitted. Comparisons and branch results go
 * through small static helpers that read shared static tables (constants, strings, codes), which
 * the static initializer fills in a fixed order, with decrypt supplying the strings entries.
 */
package org.pelbelix.app.util;

import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.log.Logger;

class LogOutputStream extends OutputStream
{
    /**
     * Holds the characters of the current unfinished line; write swaps in a fresh buffer after
     * logging a line, and flush reads its length to decide whether anything is pending.
     */
    StringBuffer buffer = new StringBuffer();
    
    /**
     * Selects the log level for every line this stream emits; set once by the constructor.
     */
    boolean isError;
  
    LogOutputStream(boolean isError) {
      this.isError = isError;
    }
    
    /**
     * Rather than logging directly, flush sends codes[constants[1]], a value write treats as a
     * terminator, so pending text leaves through the same logging path; it is skipped when
     * hasChars reports an empty buffer, so no empty entry is produced.
     */
    @Override
    public void flush() {
      if (hasChars(buffer.length())) {
        write(codes[constants[1]]);
      }
    }

    // Collects characters until a line terminator arrives, then hands the line to the logger.
    @Override
    public void write(int b) {
      // A byte is kept only when it matches neither codes[constants[1]] nor codes[constants[0]];
      // each byte becomes one char, so a character encoded in several bytes is stored as several
      // chars, not decoded.
      if (checkNotEqual(b, codes[constants[1]]) && !checkEqual(b, codes[constants[0]])) {
        buffer.append((char)b);
        strings[constants[18]].length();
      } else {
        // A terminator with an empty buffer logs nothing, so back-to-back terminators produce no
        // empty log entries.
        if (hasChars(buffer.length())) {
          // isError is turned into 1 or 0 and handed to isTrue, whose answer picks between the
          // error and info loggers.
          if (isTrue(isError ? 1 : 0)) {
            Logger.error(buffer.toString());
            strings[constants[2]].length();
            "".length();
            if (isNonZero((constants[11] ^ constants[12]) & (constants[13] ^ constants[14] ^ constants[15]))) return; 
          } else {
            Logger.info(buffer.toString());
          }
          // Starts the next line from empty so earlier text is not repeated; reached after the
          // info branch, and after the error branch unless its isNonZero check returns first.
          buffer = new StringBuffer();
          strings[constants[16]].length();
          "".length();
          if (isNegative(strings[constants[17]].length())) return;
        }
      }
    }
    
    /**
     * Picks constants[0] for a non-zero argument and constants[1] otherwise, and answers with the
     * low bit of the picked value; the check inside the non-zero branch can return first with its
     * own computed bit.
     */
    private static boolean isTrue(int b) {
      int constant;
      if (isNonZero(b)) {
        constant = constants[0];
        "".length();
        if ((" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length())) != ((0xb5 ^ 0x8e ^ (0x75 ^ 0x6a) << " ".length()) & (15 + 94 - 7 + 91 ^ (0x8a ^ 0xbb) << (" ".length() << " ".length()) ^ -" ".length()))) {
          return ((0xa0 ^ 0x89 ^ (0x9b ^ 0x8a) << " ".length()) << (" ".length() << " ".length()) & (((0xb3 ^ 0x96) << (" ".length() << " ".length()) ^ 89 + 137 - 199 + 132) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
        }
      } else {
        constant = constants[1];
      }
      return (constant & 1) != 0;
    }
    
    private static boolean isPositive(int b) {
      return b > 0;
    }
    
    private static boolean isNegative(int b) {
      return b < 0;
    }
    
    private static boolean isZero(int b) {
      return b == 0;
    }

    private static boolean isNonZero(int b) {
      return b != 0;
    }
    
    /**
     * Same pattern as isTrue with isPositive as the test, so a zero or negative length selects
     * constants[1] and the result is that entry's low bit.
     */
    private static boolean hasChars(int b) {
      int constant;
      if (isPositive(b)) {
        constant = constants[0];
        "".length();
        if (" ".length() << " ".length() <= " ".length()) return ((0x16 ^ 0x43) & ~(0x10 ^ 0x45) & 1) != 0;
      } else {
        constant = constants[1];
      }
      return (constant & 1) != 0;
    }
    
    /**
     * Wraps isEqual in the same select-a-constant-then-take-its-low-bit pattern used by isTrue and
     * hasChars.
     */
    private static boolean checkEqual(int b, int code) {
      int constant;
      if (isEqual(b, code)) {
        constant = constants[0];
        "".length();
        if (" ".length() << " ".length() <= " ".length()) return ((0xe9 ^ 0xc0) & ~(0x58 ^ 0x71) & 1) != 0;
      } else {
        constant = constants[1];
      }
      return (constant & 1) != 0;
    }
    
    private static boolean isEqual(int b, int code) {
      return b == code;
    }
    
    /**
     * Wraps notEqual the same way; write combines this with checkEqual to tell ordinary bytes from
     * terminators.
     */
    private static boolean checkNotEqual(int b, int code) {
      int constant;
      if (notEqual(b, code)) {
        constant = constants[0];
        "".length();
        if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
          return (" ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length())) & 1) != 0;
        }
      } else {
        constant = constants[1];
      }
      return (constant & 1) != 0;
    }
    
    private static boolean notEqual(int b, int code) {
      return b != code;
    }
    
    static {
      // Order matters: initStrings and initCodes index their arrays with constants entries, and
      // initCodes also reads lengths from strings, so constants must be filled first and strings
      // before codes. The field declarations below carry no initializers, so they do not clear
      // what these calls stored.
      initConstants();
      initStrings();
      initCodes();
    }
    private static int[] codes;
    private static String[] strings;
    private static int[] constants;
 
    private static void initCodes() {
        // Holds the two terminator values, at indices constants[1] and constants[0], that write
        // and flush compare bytes against.
        codes = new int[constants[2]];
        // This value is built from several constants entries plus the lengths of two strings
        // entries, so it depends on initStrings having run.
        codes[constants[1]] =
                (constants[3] + constants[4] - constants[5] + constants[6] ^
                (constants[7] ^ constants[8]) <<
                strings[constants[1]].length()) << strings[constants[0]].length();
        codes[constants[0]] =
                constants[9] ^ constants[10];
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initConstants() {
        // Twenty-two slots; every table index and several numeric parameters in this class are
        // read from here, so entries cannot be moved without updating each use.
        constants = new int[22];
        constants[0] = " ".length();
        constants[1] = (3 ^ 0x3e ^ (0x68 ^ 0x61) << (" ".length() << " ".length())) & ((0x69 ^ 0x64) << (" ".length() << " ".length()) ^ (0x63 ^ 0x4e) ^ -" ".length());
        constants[2] = " ".length() << " ".length();
        constants[3] = (0xfb ^ 0xc2) << (" ".length() << " ".length()) ^ 58 + 15 - -114 + 4;
        constants[4] = ((0xa ^ 0x13) << (" ".length() << " ".length()) ^ (0xc2 ^ 0xa3)) << "   ".length();
        constants[5] = 0xe7 ^ 0x92;
        constants[6] = 16 + 124 - 47 + 44;
        constants[7] = (0xf9 ^ 0xa0 ^ (0x23 ^ 0x34) << " ".length()) << " ".length();
        constants[8] = "   ".length() + ((0x3a ^ 0x2f) << " ".length()) - -(7 ^ 0x6d) + (" ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[9] = 36 + 67 - 93 + 137;
        constants[10] = ((0xb ^ 0x62) << " ".length() ^ 95 + 46 - 65 + 81) << " ".length();
        constants[11] = 0xa4 ^ 0x8d;
        constants[12] = (0x5d ^ 0x44) << (" ".length() << " ".length());
        constants[13] = 7 + 209 - 10 + 33;
        constants[14] = (0x2e ^ 0x79 ^ "   ".length() << " ".length()) << " ".length();
        constants[15] = -" ".length();
        constants[16] = "   ".length();
        constants[17] = " ".length() << (" ".length() << " ".length());
        constants[18] = 0x2d ^ 0x28;
        constants[19] = "   ".length() << " ".length();
        constants[20] = " ".length() << "   ".length();
        constants[21] = 82 + 34 - -131 + 2 + ((0x60 ^ 0x35) << " ".length()) - ((0x37 ^ 0x28) << "   ".length()) + ((0x7d ^ 0x68) << (" ".length() << " ".length()));
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static void initStrings() {
        // The array size and each slot index come from constants; each slot holds decrypt's result
        // for its argument pair.
        strings = new String[constants[19]];
        strings[constants[1]] = decrypt("", "");
        strings[constants[0]] = decrypt("", "");
        strings[constants[2]] = decrypt("", "");
        strings[constants[16]] = decrypt("", "");
        strings[constants[17]] = decrypt("", "");
        strings[constants[18]] = decrypt("", "");
    }

    // Decodes an encoded string literal; returns null if decoding fails.
    private static String decrypt(String cipherText, String password) {
        try {
            if (isZero(cipherText.contains("") ? 1 : 0)) {
                return cipherText;
            }
            // The encoded text is split into fields: the one at constants[1] is parsed as a
            // decimal method number and the one at constants[0] is Base64 data. The key is a
            // digest of the password's UTF-8 bytes; an exception while parsing, decoding or
            // hashing falls to the catch below and yields null.
            String[] parts = cipherText.split("");
            int method = Integer.parseInt(parts[constants[1]]);
            byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
            byte[] key = MessageDigest.getInstance("").digest(password.getBytes("UTF-8"));
            byte[] result;
            switch (method) {
                // XORs each data byte with the key, cycling through it via i % key.length, then
                // reverses the byte order; since constants[0] is " ".length(), which is 1, a
                // three-byte XOR result [a, b, c] is read back at index 2 - j and becomes [c, b,
                // a].
                case 0: {
                    byte[] xorResult = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        xorResult[i] = (byte) (data[i] ^ key[i % key.length]);
                        ++i;
                        "".length();
                        if (" ".length() << " ".length() <= 0) return null;
                    }
                    result = new byte[xorResult.length];
                    int j = constants[1];
                    while (isLessThan(j, xorResult.length)) {
                        result[j] = xorResult[xorResult.length - constants[0] - j];
                        ++j;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length()) return null;
                    }
                    "".length();
                    if (((0x2c ^ 0x43 ^ (0xb4 ^ 0xad) << " ".length()) & (157 + 182 - 107 + 17 ^ (0x93 ^ 0xba) << (" ".length() << " ".length()) ^ -" ".length())) != (((0x1e ^ 0x17) << " ".length() ^ (0xac ^ 0xb7)) << " ".length() & (((0x21 ^ 0x30) << "   ".length() ^ 55 + 5 - 39 + 108) << " ".length() ^ -" ".length()))) return null;
                    break;
                }
                // Only the first constants[20] bytes of the digest are copied into the key;
                // arraycopy throws if the digest is shorter, and the catch then returns null.
                case 1: {
                    byte[] keyBytes = new byte[constants[20]];
                    System.arraycopy(key, constants[1], keyBytes, constants[1], constants[20]);
                    Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    desCipher.init(constants[2], new SecretKeySpec(keyBytes, "DES"));
                    result = desCipher.doFinal(data);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) return null;
                    break;
                }
                // Blowfish here, and AES in the next case, take the whole digest as the key; init
                // rejects a key length the cipher does not accept, for AES anything but 16, 24 or
                // 32 bytes, and the catch then returns null.
                case 2: {
                    Cipher blowCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    blowCipher.init(constants[2], new SecretKeySpec(key, "Blowfish"));
                    result = blowCipher.doFinal(data);
                    "".length();
                    if ((((0xce ^ 0xc3) << " ".length() ^ (0x1f ^ 0x4c)) & (0xf5 ^ 0xb4 ^ " ".length() << "   ".length() ^ -" ".length())) > " ".length() << " ".length()) return null;
                    break;
                }
                case 3: {
                    Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    aesCipher.init(constants[2], new SecretKeySpec(key, "AES"));
                    result = aesCipher.doFinal(data);
                    "".length();
                    if (-" ".length() == "   ".length()) return null;
                    break;
                }
                // Uses no key: each byte, masked by constants[21], is rotated by combining val >>>
                // constants[16] with val << constants[18], and the mask keeps only the rotated
                // bits.
                case 4: {
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        int val = data[i] & constants[21];
                        result[i] = (byte) ((val >>> constants[16] | val << constants[18]) & constants[21]);
                        ++i;
                        "".length();
                        if (" ".length() <= 0) return null;
                    }
                    "".length();
                    if (-"  ".length() >= 0) return null;
                    break;
                }
                // Each byte is XORed with the fixed value constants[15] and then with the key byte
                // for its position, cycling through the key.
                case 5: {
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        result[i] = (byte) (data[i] ^ constants[15] ^ key[i % key.length]);
                        ++i;
                        "".length();
                        if (null != null) return null;
                    }
                    "".length();
                    if (" ".length() << " ".length() != " ".length() << " ".length()) return null;
                    break;
                }
                // Works on a clone so data stays untouched, then XORs the whole array once per
                // round, counting round down from constants[2] to 0; in round r, byte i uses
                // key[(i + r) % key.length], so each round shifts which key byte meets which data
                // byte.
                default: {
                    result = (byte[]) data.clone();
                    int round = constants[2];
                    while (isNonNegative(round)) {
                        int i = constants[1];
                        while (isLessThan(i, result.length)) {
                            result[i] ^= key[(i + round) % key.length];
                            ++i;
                            "".length();
                            if (null != null) return null;
                        }
                        --round;
                        "".length();
                        if ("   ".length() < 0) return null;
                    }
                    break;
                }
            }
            // Whichever method ran, its bytes are read as UTF-8 to form the returned string.
            return new String(result, "UTF-8");
        }
        catch (Exception ex) {
            return null;
        }
    }
}
