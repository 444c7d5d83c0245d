/*
 * A TimerTask that sends one key release for a stored key code to the current display and then
 * writes the owning input method's active field. The static initializer runs initConstants first,
 * because initStrings and initFlags size and index their arrays from the constants table. The
 * decode helper picks a byte transformation from a numeric prefix, keyed by a digest of its second
 * argument. The small comparison helpers return low bits of constants entries instead of plain
 * booleans.
 */
package org.pelbelix.device.j2se;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;

class KeyReleaseTask extends TimerTask {
  /**
   * Filled once by initStrings from the result of decode.
   */
  private static String[] strings;
  private int keyCode;
  /**
   * Sized by constants[0] and filled by initFlags; run reads it to set method.active.
   */
  private static int[] flags;
  /**
   * Owning input method; run writes its active field after a release is delivered.
   */
  final J2SEInputMethod method;
  private static int[] constants;

  static {
    initConstants();
    initStrings();
    initFlags();
  }

  private static void initStrings() {
    strings = new String[constants[0]];
    strings[constants[1]] = decode("", "");
  }

  /**
   * Stores the key code that run will release; a code of Integer.MIN_VALUE turns run into a no-op.
   */
  KeyReleaseTask(final J2SEInputMethod j2SEInputMethod, final int i) {
    super();
    this.method = j2SEInputMethod;
    this.keyCode = i;
  }

  /**
   * Sends the pending key release once; Integer.MIN_VALUE marks it as done.
   */
  @Override
  public void run() {
    // isEqual returns the low bit of constants[1] when the two codes match and of constants[0]
    // when they differ, so this guard decides whether a release is still pending.
    if (isNonZero(isEqual(this.keyCode, Integer.MIN_VALUE) ? 1
        : 0)) {
      final MIDletAccess access = MIDletBridge.getMIDletAccess();
      // Returning here leaves keyCode unchanged, so a later run can still deliver the release once
      // a MIDlet is available.
      if (isNullFlag(access)) {
        return;
      }
      final DisplayAccess displayAccess = access.getDisplayAccess();
      // Same early return when the MIDlet has no display yet; keyCode again stays pending.
      if (isNullFlag(displayAccess)) {
        return;
      }
      displayAccess.keyReleased(this.keyCode);
      // method.active is set from whether the single flags entry is nonzero.
      this.method.active = (flags[constants[1]] != 0);
      strings[constants[1]].length();
      // After delivery keyCode is set to Integer.MIN_VALUE, so the guard at the top leaves later
      // runs without effect.
      this.keyCode = Integer.MIN_VALUE;
    }
  }

  /**
   * Returns the low bit of constants[0] for null and of constants[1] otherwise, so the caller's
   * test depends on those table entries.
   */
  private static boolean isNullFlag(final Object o) {
    int n;
    if (isNull(o)) {
      n = constants[0];
      "".length();
      if (" ".length() << " ".length() <= 0) {
        return ((0x8c ^ 0xb3 ^ (0xb4 ^ 0xb3) << " ".length() & ~((0x12 ^ 0x15) << " ".length()))
            & ("   ".length() << " ".length() ^ (0x76 ^ 0x4f) ^ -" ".length()) & 1) != 0x0;
      }
    } else {
      n = constants[1];
    }
    return (n & 0x1) != 0x0;
  }

  /**
   * Fills twelve entries from string lengths and literal arithmetic; every other static member
   * reads this table, so it must run first.
   */
  private static void initConstants() {
    constants = new int[12];
    constants[0] = " ".length();
    constants[1] = ("   ".length() << (" ".length() << " ".length()))
        & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length());

    constants[2] = (0x90 ^ 0x9d) << (" ".length() << (" ".length() << " ".length()));

    constants[3] = 3 + 71 - -54 + 13;
    constants[4] = 181 + 137 - 242 + 133 ^ (0xa3 ^ 0x8c) << (" ".length() << " ".length());

    constants[5] = "   ".length() << (" ".length() << (" ".length() << " ".length()));

    constants[6] = -" ".length();

    constants[7] = " ".length() << "   ".length();

    constants[8] = " ".length() << " ".length();

    constants[9] = ((0x14 ^ 0xd) << "   ".length()) + ((0xf ^ 0x1e) << "   ".length())
        - ((0x2f ^ 0x12) << " ".length()) + (0x8c ^ 0xa5);
    constants[10] = "   ".length();
    constants[11] = 166 + 30 - 101 + 100 ^ (0x58 ^ 0x3b) << " ".length();
  }

  private static boolean isNonZero(final int n) {
    return n != 0;
  }

  private static boolean isZero(final int n) {
    return n == 0;
  }

  /**
   * Serves as the loop bound test in decode's byte loops.
   */
  private static boolean isLess(final int n, final int n2) {
    return n < n2;
  }

  private static boolean notEqual(final int n, final int n2) {
    return n != n2;
  }

  private static boolean isEqual(final int n, final int n2) {
    int n3;
    if (notEqual(n, n2)) {
      n3 = constants[0];
      "".length();
      if (" ".length() << " ".length() == " ".length() << (" ".length()
          << " ".length())) {
        return ((0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length()))
            & ~((0x32 ^ 0x37) << (" ".length() << (" ".length() << " ".length()))) & 1) != 0x0;
      }
    } else {
      n3 = constants[1];
    }
    return (n3 & 0x1) != 0x0;
  }

  private static boolean isNull(final Object o) {
    return o == null;
  }

  /**
   * Folds entries 2 to 6 of the constants table into the one flag value by XOR and AND.
   */
  private static void initFlags() {
    flags = new int[constants[0]];
    flags[constants[1]] = (constants[2] ^ constants[3])
        & (constants[4] ^ constants[5] ^ constants[6]);
  }

  /**
   * Decodes a "mode::base64" string with a key digested from the second argument.
   */
  private static String decode(final String s, final String s2) {
    try {
      // Input without the "::" separator is returned unchanged.
      if (isZero(s.contains("::") ? 1 : 0)) {
        return s;
      }
      // The mode number is taken from the split part at index constants[1] and the Base64 payload
      // from index constants[0]; a bad number, bad Base64 or too few parts throws and ends up as
      // null.
      final String[] split = s.split("::");
      final int n = Integer.parseInt(split[constants[1]]);
      final byte[] decode = Base64.getDecoder().decode(split[constants[0]]);
      // The digest of the second argument's UTF-8 bytes serves as the key for every mode.
      final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes("UTF-8"));
      byte[] array;
      switch (n) {
        case 0: {
          final byte[] array3 = new byte[decode.length];
          for (int i = constants[1]; isLess(i, decode.length); ++i) {
            // Each payload byte is XORed with the digest byte at i modulo the digest length, so
            // the digest repeats over longer input.
            array3[i] = (byte)(decode[i] ^ digest[i % digest.length]);
            "".length();
            if (null != null) {
              return null;
            }
          }
          final byte[] array4 = new byte[array3.length];
          for (int j = constants[1]; isLess(j, array3.length); ++j) {
            // Writes the XORed bytes in reverse order.
            array4[j] = array3[array3.length - constants[0] - j];
            "".length();
            if ((0xB9 ^ 0xBC) <= 0) {
              return null;
            }
          }
          array = array4;
          "".length();
          if (-"   ".length() > 0) {
            return null;
          }
          break;
        }
        case 1: {
          // The DES key is the first constants[7] bytes of the digest; constants[8] is passed as
          // the cipher mode.
          final byte[] array5 = new byte[constants[7]];
          System.arraycopy(digest, constants[1], array5, constants[1], constants[7]);
          final Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
          cipher.init(constants[8], new SecretKeySpec(array5, "DES"));
          array = cipher.doFinal(decode);
          "".length();
          if (-" ".length() >= 0) {
            return null;
          }
          break;
        }
        case 2: {
          final Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
          cipher.init(constants[8], new SecretKeySpec(digest, "Blowfish"));
          array = cipher.doFinal(decode);
          "".length();
          if (" ".length() <= 0) {
            return null;
          }
          break;
        }
        case 3: {
          final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
          // The whole digest is the AES key, so init throws, and decode returns null, when the
          // digest length is not a valid AES key size.
          cipher.init(constants[8], new SecretKeySpec(digest, "AES"));
          array = cipher.doFinal(decode);
          "".length();
          if (" ".length() == 0) {
            return null;
          }
          break;
        }
        case 4: {
          array = new byte[decode.length];
          for (int i = constants[1]; isLess(i, decode.length); ++i) {
            // Each byte is masked with constants[9], then its bits are rotated: shifted right by
            // constants[10] and left by constants[11], then combined by OR.
            final int value = decode[i] & constants[9];
            array[i] = (byte)((value >>> constants[10] | value << constants[11]) & constants[9]);
            "".length();
            if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
              return null;
            }
          }
          "".length();
          if (" ".length() << " ".length() == 0) {
            return null;
          }
          break;
        }
        case 5: {
          array = new byte[decode.length];
          for (int i = constants[1]; isLess(i, decode.length); ++i) {
            // Mixes each byte with constants[6] and with the cyclic digest byte.
            array[i] = (byte)(decode[i] ^ constants[6] ^ digest[i % digest.length]);
            "".length();
            if (null != null) {
              return null;
            }
          }
          "".length();
          if (null != null) {
            return null;
          }
          break;
        }
        default: {
          array = (byte[])decode.clone();
          // Runs XOR passes with k falling from constants[8] down to 0; each pass shifts the
          // digest index by k.
          for (int k = constants[8]; isNonNegative(k); --k) {
            for (int l = constants[1]; isLess(l, array.length); ++l) {
              array[l] ^= digest[(l + k) % digest.length];
              "".length();
              if (((0xa7 ^ 0xb0) << " ".length() ^ (0x9e ^ 0xb5)) <= 0) {
                return null;
              }
            }
            "".length();
            if (" ".length() << " ".length() == " ".length()
                << (" ".length() << " ".length())) {
              return null;
            }
          }
          break;
        }
      }
      // The transformed bytes are read back as UTF-8 text.
      return new String(array, "UTF-8");
    } catch (Exception ex) {
      // Any exception, from parsing, Base64, the digest or the cipher, makes decode return null.
      return null;
    }
  }

  /**
   * Loop test for the descending pass counter in the default case of decode.
   */
  private static boolean isNonNegative(final int n) {
    return n >= 0;
  }
}
