/*
 * Builds an about panel laid out with GridBagLayout: an icon, a title in a chosen font, a version
 * line built from BuildVersion, and two more text rows. All of its strings and most of its layout
 * numbers are computed at class load rather than written inline. A static initializer fills four
 * shared static arrays in a fixed order, and each step reads the arrays filled before it:
 * decryptLiteral fills literals, arithmetic on constants plus literal lengths fills values, and
 * decodeString turns pairs of literals into labelStrings. Both decoders split the input into a
 * mode number and a Base64 payload, hash a password into a key, undo a byte transform or a JCE
 * cipher, and return null on any exception.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.pelbelix.app.Main;
import org.pelbelix.app.util.BuildVersion;

/**
 * Panel subclass whose constructor places every child label once; it keeps references only to the
 * icon and title labels.
 */
public class SwingAboutDialog
  extends SwingDialogPanel
{
  /**
   * Shows the image loaded from a classpath resource in the first grid cell.
   */
  private JLabel iconLabel;
  
  /**
   * Title in the top row, to the right of the icon, drawn with a font whose name, style and size
   * all come from the decoded tables.
   */
  private JLabel titleLabel;
  
  /**
   * Decoded strings reached through constants, sized 151 by constants[109] and filled by
   * initDecodedStrings. Slots that are not listed there stay null. decodeString uses entries as
   * encoded text, passwords, separators and the names of digest, cipher and charset, and
   * initStringLengths uses their lengths.
   */
  private static String[] literals;
  
  /**
   * Integer table of 111 slots (the char 'o' widens to 111), used mostly as indexes into the other
   * arrays; every slot from 0 to 110 is assigned in initConstantTable.
   */
  private static int[] constants;
  
  /**
   * Thirteen ints (constants[13] is 13) derived in initStringLengths; they supply array sizes,
   * split-part indexes, cipher modes, shift counts and the constructor's layout numbers.
   */
  private static int[] values;
  
  /**
   * Display strings for the constructor, filled by initLabelStrings; a slot whose decode fails
   * holds null.
   */
  private static String[] labelStrings;
  
  /**
   * These calls must stay in this order: literals needs constants, values needs constants and
   * literals, and labelStrings needs all three. An exception thrown here surfaces as
   * ExceptionInInitializerError, and the class is then unusable.
   */
  static
  {
    initConstantTable();
    initDecodedStrings();
    initStringLengths();
    initLabelStrings();
  }
  
  /**
   * Plain comparison helpers; the decoders send their loop and guard conditions through these and
   * through the flag variants further down.
   */
  private static boolean isGreater(int left, int right)
  {
    return left > right;
  }
  
  private static boolean isNotEqual(int left, int right)
  {
    return left != right;
  }
  
  private static boolean isPositive(int value)
  {
    return value > 0;
  }
  
  private static boolean isNonNegative(int value)
  {
    return value >= 0;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNotNull(Object object)
  {
    return object != null;
  }
  
  private static boolean isLess(int left, int right)
  {
    return left < right;
  }
  
  private static boolean isNegative(int value)
  {
    return value < 0;
  }
  
  /**
   * Sizes the array from values, then fills six slots, each by decoding one literal with another
   * literal as the password. constants[0] is 9, constants[2] is 0 and constants[1] is 1, so the
   * array length is values[9] and the first call is decodeString(literals[0], literals[1]).
   */
  private static void initLabelStrings()
  {
    labelStrings = new String[values[constants[0]]];
    labelStrings[values[constants[1]]] = decodeString(literals[constants[2]], literals[constants[1]]);
    labelStrings[values[constants[3]]] = decodeString(literals[constants[3]], literals[constants[4]]);
    labelStrings[values[constants[4]]] = decodeString(literals[constants[5]], literals[constants[6]]);
    labelStrings[values[constants[7]]] = decodeString(literals[constants[7]], literals[constants[8]]);
    labelStrings[values[constants[8]]] = decodeString(literals[constants[9]], literals[constants[0]]);
    labelStrings[values[constants[9]]] = decodeString(literals[constants[10]], literals[constants[11]]);
  }
  
  /**
   * Each slot is built from XORs, shifts, sums and string lengths that all fold to fixed ints.
   * Worked: slot 1 is " ".length() = 1, slot 3 is 1 << 1 = 2, slot 4 is 3, and slot 0 is 0x2f ^
   * 0x26 = 9.
   */
  private static void initConstantTable()
  {
    constants = new int['o'];
    constants['\000'] = 0x2f ^ 0x26;
    constants[1] = " ".length();
    // The left side is 127 ^ (19 << 2) = 127 ^ 76 = 51. The right side is (43 ^ 24) ^ -1 = 51 ^ -1
    // = ~51. So 51 & ~51 makes slot 2 equal 0, the index decryptLiteral uses for its first split
    // part and for its loop starts.
    constants[2] = (63 + 124 - 138 + 78 ^ (0x8c ^ 0x9f) << (" ".length() << " ".length()))
        & (0xa ^ 0x21 ^ "   ".length() << "   ".length() ^ -" ".length());
    constants[3] = " ".length() << " ".length();
    constants[4] = "   ".length();
    constants[5] = " ".length() << (" ".length() << " ".length());
    // 0x2f ^ (21 << 1) = 47 ^ 42 = 5. Together with slot 4 (3), these are the two shift counts in
    // decryptLiteral mode 4, and they sum to 8, so a byte is rotated within itself.
    constants[6] = 0x73 ^ 0x5c ^ (0x9b ^ 0x8e) << " ".length();
    constants[7] = "   ".length() << " ".length();
    constants[8] = 0xb1 ^ 0xb6;
    // Slot 9 is 1 << 3 = 8, the number of digest bytes decryptLiteral mode 1 copies for its DES
    // key.
    constants[9] = " ".length() << "   ".length();
    constants[10] = (0xab ^ 0xae) << " ".length();
    constants[11] = 0x5a ^ 0x51;
    // Slot 12 is 3 << 4 = 48.
    constants[12] = "   ".length() << (" ".length() << " ".length());
    // 0x29 ^ 0x24 = 13, the length of values.
    constants[13] = 0x29 ^ 0x24;
    constants[14] = ((0xa3 ^ 0x82) << (" ".length() << " ".length()) ^ 21 + 101 - 48 + 57) << " ".length();
    constants[15] = 0x8c ^ 0x93 ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[17] = 0x19 ^ 8;
    constants[18] = (0xaf ^ 0xa6) << " ".length();
    constants[19] = 0x4d ^ 0x5e;
    constants[20] = (72 + 91 - 41 + 57 ^ (0x9f ^ 0xc4) << " ".length()) << (" ".length() << " ".length());
    constants[21] = (0x86 ^ 0xb9) + (0x19 ^ 0x5a) - ((0x50 ^ 0x4b) << (" ".length() << " ".length()))
        + (152 + 75 - 226 + 156);
    constants[22] = (0x3e ^ 0x11) << (" ".length() << " ".length());
    constants[23] = 0x39 ^ 0x2c;
    constants[24] = 0x65 ^ 0x28;
    constants[25] = ((0xa9 ^ 0xba) << (" ".length() << " ".length()) ^ (0xab ^ 0xc6)) << " ".length();
    constants[26] = ((0x42 ^ 0x69) << " ".length() ^ (0x40 ^ 0x1d)) << " ".length();
    // Slot 27 is -1. XOR with it flips every bit, as in decryptLiteral mode 5.
    constants[27] = -" ".length();
    constants[28] = 0x73 ^ 0x64;
    constants[29] = "   ".length() << "   ".length();
    constants[30] = 6 ^ 0x47 ^ (0x92 ^ 0x99) << "   ".length();
    constants[31] = (0xcc ^ 0xc1) << " ".length();
    constants[32] = (0 ^ 0xb) << (" ".length() << (" ".length() << " ".length())) ^ 55 + 128 - 151 + 139;
    constants[33] = ((0xbd ^ 0x96) << " ".length() ^ (0xe5 ^ 0xb4)) << (" ".length() << " ".length());
    constants[34] = 0x8a ^ 0x99 ^ (0xa2 ^ 0xa5) << " ".length();
    constants[35] = ((0x7c ^ 0x5b) << " ".length() ^ (0xa9 ^ 0xbe)) << " ".length();
    constants[36] = (0x14 ^ 0x4d) + (59 + 113 - 89 + 64) - ((0x14 ^ 0x3b) << " ".length()) + (0x2e ^ 7);
    constants[37] = (0x59 ^ 0x56) << " ".length();
    constants[38] = (0x50 ^ 0x79) + ((0xac ^ 0x9f) << " ".length()) - ((0xd4 ^ 0x91) << " ".length())
        + ((0x9b ^ 0xbc) << (" ".length() << " ".length()));
    constants[39] = ((0x99 ^ 0x9c) << (" ".length() << " ".length()) ^ (0xd ^ 0x30))
        << (" ".length() << " ".length());
    constants[40] = 83 + 12 - -41 + 27 ^ (0x55 ^ 0x7a) << (" ".length() << " ".length());
    constants[41] = " ".length() << (26 + 80 - -48 + 35 ^ (0xd4 ^ 0xc3) << "   ".length());
    constants[42] = 8 ^ 0x29;
    constants[43] = (0xbe ^ 0xaf) << " ".length();
    constants[44] = 0x26 ^ 5;
    constants[45] = (0x8e ^ 0x87) << (" ".length() << " ".length());
    constants[46] = (0x5b ^ 0xe) << " ".length() ^ 6 + 124 - 9 + 22;
    constants[47] = ((0x58 ^ 0x5d) << (0x48 ^ 0x4d) ^ 89 + 113 - 59 + 36) << " ".length();
    constants[48] = 0xff ^ 0x9e ^ (0x5c ^ 0x7f) << " ".length();
    constants[49] = (0xc ^ 9) << "   ".length();
    constants[50] = 0xb7 ^ 0x9e;
    constants[51] = (0xb5 ^ 0xa0) << " ".length();
    constants[52] = 0x23 ^ 8;
    constants[53] = ((0x17 ^ 0x18) << " ".length() ^ (0x89 ^ 0x9c)) << (" ".length() << " ".length());
    constants[54] = 0xc ^ 0x5f ^ (0x3f ^ 0) << " ".length();
    constants[55] = (0xb6 ^ 0xa1) << " ".length();
    constants[56] = 0x33 ^ 0x42 ^ (0x4a ^ 0x65) << " ".length();
    constants[57] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[58] = 0xfd ^ 0xc0 ^ "   ".length() << (" ".length() << " ".length());
    constants[59] = (" ".length() << (0x8b ^ 0x8c) ^ 132 + 45 - 37 + 13) << " ".length();
    constants[60] = (0x89 ^ 0x9a) << " ".length() ^ (0x82 ^ 0x97);
    constants[61] = (0x55 ^ 0x58) << (" ".length() << " ".length());
    constants[62] = 0xfe ^ 0x99 ^ (0x7f ^ 0x56) << " ".length();
    constants[63] = (0xb1 ^ 0xaa) << " ".length();
    constants[64] = 5 ^ 0x3a ^ " ".length() << "   ".length();
    constants[65] = ((0xcb ^ 0x8c) << " ".length() ^ 102 + 37 - 37 + 35) << "   ".length();
    constants[66] = 0xd1 ^ 0xc6 ^ (0x87 ^ 0x90) << " ".length();
    constants[67] = (93 + 0 - 52 + 94 ^ (0xeb ^ 0xa6) << " ".length()) << " ".length();
    constants[68] = 0x45 ^ 0x7e;
    constants[69] = (0xd ^ 2) << (" ".length() << " ".length());
    constants[70] = (0x3f ^ 0x2a) << (" ".length() << " ".length()) ^ (0x23 ^ 0x4a);
    constants[71] = (0x57 ^ 0x48) << " ".length();
    constants[72] = (0x5b ^ 0x4e) << "   ".length() ^ 46 + 140 - 54 + 19;
    constants[73] = " ".length() << ("   ".length() << " ".length());
    constants[74] = (0x46 ^ 0x7d) << " ".length() ^ (0x68 ^ 0x41);
    constants[75] = 0xfe ^ 0x97;
    constants[76] = 19 + 158 - 30 + 48;
    constants[77] = (0x20 ^ 0x6f) << " ".length();
    constants[78] = 0x7a ^ 0x3b;
    constants[79] = 103 + 80 - 91 + 37;
    constants[80] = -(0x92 ^ 0x9b);
    constants[81] = ((0xae ^ 0xbd) << (" ".length() << " ".length()) ^ (0x2c ^ 0x69)) << "   ".length();
    constants[82] = (6 ^ 0x21) << " ".length();
    constants[83] = (0x66 ^ 0x71) << (" ".length() << " ".length()) ^ (0x25 ^ 0x20);
    constants[84] = 0xc6 ^ 0x85;
    constants[85] = (0x27 ^ 0x36) << (" ".length() << " ".length());
    constants[86] = 0xe ^ 0x4b;
    constants[87] = (0xe2 ^ 0xc1) << " ".length();
    constants[88] = 0xa ^ 0x4d;
    constants[89] = 109 + 91 - 82 + 13 + ((0x29 ^ 4) << " ".length())
        - ("   ".length() << (" ".length() << (" ".length() << " ".length())))
        + ((0x73 ^ 0x76) << "   ".length());
    constants[90] = (0x1d ^ 0x2c) << (" ".length() << " ".length());
    constants[91] = (0x1d ^ 0x26) << (" ".length() << " ".length()) ^ 1 + 148 - 21 + 37;
    constants[92] = (0xe2 ^ 0xc7) << " ".length();
    constants[93] = 0x63 ^ 0x28;
    constants[94] = (0x25 ^ 0x36) << (" ".length() << " ".length());
    constants[95] = 0xb ^ 0x7e;
    constants[96] = 0xf1 ^ 0xbe;
    constants[97] = ((0xbe ^ 0x85) << " ".length() ^ (4 ^ 0x77)) << (" ".length() << (" ".length() << " ".length()));
    constants[98] = 0x87 ^ 0xb0 ^ (0xbb ^ 0x88) << " ".length();
    constants[99] = (0x4d ^ 0x64) << " ".length();
    constants[100] = "   ".length() & ~"   ".length() ^ (0xbb ^ 0xc2);
    constants[101] = 0x28 ^ 0x7b;
    constants[102] = (0x16 ^ 3) << (" ".length() << " ".length());
    constants[103] = (0x9a ^ 0x87) << "   ".length() ^ 5 + 61 - 23 + 146;
    constants[104] = (0xb6 ^ 0x9d) << " ".length();
    constants[105] = 121 + 198 - 191 + 93 ^ (0x11 ^ 0x54) << " ".length();
    constants[106] = (3 ^ 8) << "   ".length();
    constants[107] = (0x21 ^ 0x2e) << (" ".length() << " ".length()) ^ (0x61 ^ 0x3c);
    constants[108] = (0x44 ^ 0x63 ^ (0xbc ^ 0xb9) << " ".length()) << " ".length();
    // 0x67 ^ (15 << 4) = 0x67 ^ 0xf0 = 0x97 = 151, the length of literals.
    constants[109] = 0xc5 ^ 0xa2 ^ (0x47 ^ 0x48) << (" ".length() << " ".length());
    // 44 + 38 - 48 + 221 = 255, the byte mask in decryptLiteral mode 4.
    constants[110] = 44 + 38 - 48 + 221;
  }
  
  // Decodes an encoded literal with a key digested from the given password; returns null on failure.
  private static String decodeString(String encoded, String password)
  {
    // Follows the same scheme as decryptLiteral, but its split indexes, key length, cipher mode,
    // shift counts and XOR mask come from values. The marker, separator, digest, charset and
    // cipher names come from literals, so it works only after both tables are filled.
    try
    {
      // isZeroFlag turns a false contains into true, so the input is returned unchanged exactly
      // when it lacks the literals[constants[12]] marker.
      if (isNonZero(isZeroFlag(encoded.contains(literals[constants[12]]) ? 1 : 0) ? 1 : 0)) {
        return encoded;
      }
      // One indexed part gives the mode and another is Base64; a missing part or non-numeric mode
      // throws, and the method returns null.
      String[] parts = encoded.split(literals[constants[13]]);
      int mode = Integer.parseInt(parts[values[constants[1]]]);
      byte[] data = Base64.getDecoder().decode(parts[values[constants[3]]]);
      // The password's digest is the key for every mode, and its byte length sets the period of
      // the cycling XORs below.
      MessageDigest digest = MessageDigest.getInstance(literals[constants[14]]);
      byte[] key = digest.digest(password.getBytes(literals[constants[15]]));
      byte[] result;
      // Each case leaves the decoded bytes in result; a mode outside 0 to 5 falls to the
      // multi-pass XOR in default.
      switch (mode)
      {
      case 0: 
      {
        // Runs two passes: XOR each byte with the repeating key, then copy the bytes back in
        // mirrored order.
        byte[] mixed = new byte[data.length];
        int i = values[constants[1]];
        while (isNonZero(isLessFlag(i, data.length) ? 1 : 0))
        {
          // i % key.length restarts the key after its last byte; with a 32-byte key, data byte 33
          // meets key[1].
          mixed[i] = ((byte)(data[i] ^ key[(i % key.length)]));
          i++;
          literals[constants[16]].length();
          "".length();
          if (isNegative(literals[constants[17]].length()
              << (literals[constants[18]].length() << literals[constants[19]].length()))) {
            return null;
          }
        }
        result = new byte[mixed.length];
        int j = values[constants[1]];
        while (isNonZero(isLessFlag(j, mixed.length) ? 1 : 0))
        {
          // Mirror index: result[j] takes its byte from mixed counted back from the end, offset by
          // values[constants[3]].
          result[j] = mixed[(mixed.length - values[constants[3]] - j)];
          j++;
          literals[constants[20]].length();
          "".length();
          if (isGreater((constants[21] ^ constants[22]) << literals[constants[23]].length()
              & ((constants[24] ^ constants[25]) << literals[constants[26]].length() ^ constants[27]),
              literals[constants[28]].length()
              << (literals[constants[29]].length() << literals[constants[30]].length())
              & (literals[constants[31]].length()
              << (literals[constants[32]].length() << literals[constants[33]].length())
              ^ constants[27]))) {
            return null;
          }
        }
        literals[constants[34]].length();
        "".length();
        if (isNegative((constants[35] ^ constants[36]) << literals[constants[37]].length()
            & ((constants[38] ^ constants[39]) << literals[constants[40]].length() ^ constants[27]))) {
          return null;
        }
        break;
      }
      case 1: 
      {
        // Only the first values[constants[10]] digest bytes become the key, copied from the start
        // of the digest.
        byte[] shortKey = new byte[values[constants[10]]];
        System.arraycopy(key, values[constants[1]], shortKey, values[constants[1]], values[constants[10]]);
        Cipher cipher = Cipher.getInstance(literals[constants[41]]);
        // values[constants[4]] is passed as the Cipher opmode; doFinal throws on a wrong key or
        // bad padding, and the catch turns that into null.
        cipher.init(values[constants[4]], new SecretKeySpec(shortKey, literals[constants[42]]));
        result = cipher.doFinal(data);
        literals[constants[43]].length();
        "".length();
        if (isLess(literals[constants[44]].length()
            << (literals[constants[45]].length() << literals[constants[46]].length()),
            literals[constants[47]].length())) {
          return null;
        }
        break;
      }
      case 2: 
      {
        Cipher cipher = Cipher.getInstance(literals[constants[48]]);
        // Here the full digest is the key, unlike mode 1.
        cipher.init(values[constants[4]], new SecretKeySpec(key, literals[constants[49]]));
        result = cipher.doFinal(data);
        literals[constants[50]].length();
        "".length();
        if (isNotNull(null)) {
          return null;
        }
        break;
      }
      case 3: 
      {
        Cipher cipher = Cipher.getInstance(literals[constants[51]]);
        // Again the whole digest is the key, with the algorithm name taken from
        // literals[constants[52]].
        cipher.init(values[constants[4]], new SecretKeySpec(key, literals[constants[52]]));
        result = cipher.doFinal(data);
        literals[constants[53]].length();
        "".length();
        if (isNotPositive(literals[constants[54]].length())) {
          return null;
        }
        break;
      }
      case 4: 
      {
        result = new byte[data.length];
        int i = values[constants[1]];
        while (isNonZero(isLessFlag(i, data.length) ? 1 : 0))
        {
          // The byte is widened and masked with values[constants[11]] before shifting, as
          // decryptLiteral does with constants[110].
          int unsigned = data[i] & values[constants[11]];
          // Right and left shifts by two counts from values are ORed and masked, the same shape as
          // the byte rotate in decryptLiteral mode 4.
          result[i] = ((byte)((unsigned >>> values[constants[7]] | unsigned << values[constants[9]]) & values[constants[11]]));
          i++;
          literals[constants[55]].length();
          "".length();
          if (isNotNull(null)) {
            return null;
          }
        }
        literals[constants[56]].length();
        "".length();
        if (isNotEqual(literals[constants[57]].length(), literals[constants[58]].length())) {
          return null;
        }
        break;
      }
      case 5: 
      {
        result = new byte[data.length];
        int i = values[constants[1]];
        while (isNonZero(isLessFlag(i, data.length) ? 1 : 0))
        {
          // Each byte is XORed with a fixed value from values[constants[12]] and with the cycling
          // key byte; the order of the two XORs does not change the result.
          result[i] = ((byte)(data[i] ^ values[constants[12]] ^ key[(i % key.length)]));
          i++;
          literals[constants[59]].length();
          "".length();
          if (isZero(literals[constants[60]].length())) {
            return null;
          }
        }
        literals[constants[61]].length();
        "".length();
        if (isNegative(literals[constants[62]].length())) {
          return null;
        }
        break;
      }
      default: 
      {
        // The clone leaves data as decoded. Rounds run from values[constants[4]] down to 0
        // inclusive, so there is one more pass than the start value.
        result = (byte[])data.clone();
        int round = values[constants[4]];
        while (isNonZero(isNonNegativeFlag(round) ? 1 : 0))
        {
          int i = values[constants[1]];
          while (isNonZero(isLessFlag(i, result.length) ? 1 : 0))
          {
            // Adding round to i shifts which key byte each position meets on each pass.
            result[i] ^= key[((i + round) % key.length)];
            i++;
            literals[constants[63]].length();
            "".length();
            if (isLess(literals[constants[64]].length(),
                literals[constants[65]].length() << literals[constants[66]].length())) {
              return null;
            }
          }
          round--;
          literals[constants[67]].length();
          "".length();
          if (isPositive(-literals[constants[68]].length())) {
            return null;
          }
        }
        break;
      }
      }
      // Turns the bytes into text in the charset named by literals[constants[69]]; an unknown name
      // throws and is caught.
      return new String(result, literals[constants[69]]);
    }
    catch (Exception localException) {}
    return null;
  }
  
  /**
   * Computes left < right by taking the low bit of constants[1] (1) or constants[2] (0).
   * isLessFlag(2, 5) picks 1 and returns true; isLessFlag(5, 5) picks 0 and returns false.
   */
  private static boolean isLessFlag(int left, int right)
  {
    int i;
    if (isLess(left, right))
    {
      i = constants[1];
      "".length();
      if (null != null) {
        return ((0x59 ^ 0x7C) & ~(0x86 ^ 0xA3) & 0x1) != 0;
      }
    }
    else
    {
      i = constants[2];
    }
    return (i & 0x1) != 0;
  }
  
  private static boolean isNotPositive(int value)
  {
    return value <= 0;
  }
  
  /**
   * Decodes a mode-plus-Base64 string with a key hashed from masterKey, using only constants and
   * inline names. It runs before values exists, so it must not read values or literals.
   */
  private static String decryptLiteral(String encoded, String masterKey)
  {
    try
    {
      if (isZero(encoded.contains("") ? 1 : 0)) {
        return encoded;
      }
      String[] parts = encoded.split("");
      // Part 0 (constants[2] is 0) holds the mode number, and part 1 holds the payload.
      int algoCode = Integer.parseInt(parts[constants[2]]);
      byte[] cipherText = Base64.getDecoder().decode(parts[constants[1]]);
      MessageDigest sha = MessageDigest.getInstance("");
      // Every mode below reads from this digest of masterKey.
      byte[] key = sha.digest(masterKey.getBytes(""));
      byte[] plainBytes;
      switch (algoCode)
      {
      case 0: 
      {
        byte[] inv = new byte[cipherText.length];
        int i = constants[2];
        while (isLess(i, cipherText.length))
        {
          // XOR with the key, which repeats every key.length bytes.
          inv[i] = ((byte)(cipherText[i] ^ key[(i % key.length)]));
          i++;
          "".length();
          if (-"   ".length() > 0) {
            return null;
          }
        }
        plainBytes = new byte[inv.length];
        int j = constants[2];
        while (isLess(j, inv.length))
        {
          // constants[1] is 1, so the index is len - 1 - j. For 4 bytes, plainBytes[0] takes
          // inv[3] and plainBytes[3] takes inv[0].
          plainBytes[j] = inv[(inv.length - constants[1] - j)];
          j++;
          "".length();
          if (((0xD7 ^ 0x90) & ~(0x83 ^ 0xC4)) != 0) {
            return null;
          }
        }
        "".length();
        if (" ".length() << " ".length() != " ".length() << " ".length()) {
          return null;
        }
        break;
      }
      case 1: 
      {
        // Copies the first 8 digest bytes (constants[9]), the key size DES takes.
        byte[] shortKey = new byte[constants[9]];
        System.arraycopy(key, constants[2], shortKey, constants[2], constants[9]);
        Cipher des = Cipher.getInstance("");
        // constants[3] is 2, the value of Cipher.DECRYPT_MODE, which every cipher mode here uses.
        des.init(constants[3], new SecretKeySpec(shortKey, "DES"));
        plainBytes = des.doFinal(cipherText);
        "".length();
        if (null != null) {
          return null;
        }
        break;
      }
      case 2: 
      {
        Cipher cipher = Cipher.getInstance("");
        cipher.init(constants[3], new SecretKeySpec(key, ""));
        plainBytes = cipher.doFinal(cipherText);
        "".length();
        if (null != null) {
          return null;
        }
        break;
      }
      case 3: 
      {
        Cipher aes = Cipher.getInstance("");
        // The full digest is the AES key; init accepts it only if it is 16, 24 or 32 bytes long,
        // otherwise it throws and null is returned.
        aes.init(constants[3], new SecretKeySpec(key, "AES"));
        plainBytes = aes.doFinal(cipherText);
        "".length();
        if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
          return null;
        }
        break;
      }
      case 4: 
      {
        plainBytes = new byte[cipherText.length];
        int i = constants[2];
        while (isLess(i, cipherText.length))
        {
          // Masks with 255 so a negative byte becomes 0..255 before shifting.
          int unsigned = cipherText[i] & constants[110];
          // Rotates right by 3 within a byte: unsigned >>> 3 ORed with unsigned << 5, masked to 8
          // bits. 0x01 becomes 0x20, and 0x08 becomes 0x01.
          plainBytes[i] = ((byte)((unsigned >>> constants[4] | unsigned << constants[6]) & constants[110]));
          i++;
          "".length();
          if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
            return null;
          }
        }
        "".length();
        if ("   ".length() < -" ".length()) {
          return null;
        }
        break;
      }
      case 5: 
      {
        plainBytes = new byte[cipherText.length];
        int i = constants[2];
        while (isLess(i, cipherText.length))
        {
          // XOR with -1 flips all bits before the key byte is XORed in; payload 0x00 with key byte
          // 0x0f gives 0xf0.
          plainBytes[i] = ((byte)(cipherText[i] ^ constants[27] ^ key[(i % key.length)]));
          i++;
          "".length();
          if ((" ".length() << (" ".length() << " ".length())
              & ~(" ".length() << (" ".length() << " ".length()))) > " ".length()) {
            return null;
          }
        }
        "".length();
        if (((171 + 49 - 121 + 142 ^ (0xd6 ^ 0xb7) << " ".length()) & (61 + 28 - -64 + 10
            ^ (0x7a ^ 0x73) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()))
            != 0) {
          return null;
        }
        break;
      }
      default: 
      {
        // Clones the payload, then makes three passes with round 2, 1 and 0 (constants[3] is 2),
        // each XORing key[(j + round) % key.length].
        plainBytes = (byte[])cipherText.clone();
        int round = constants[3];
        while (isNonNegative(round))
        {
          int j = constants[2];
          while (isLess(j, plainBytes.length))
          {
            plainBytes[j] ^= key[((j + round) % key.length)];
            j++;
            "".length();
            if (-" ".length() >= " ".length()) {
              return null;
            }
          }
          round--;
          "".length();
          if (" ".length() << (" ".length() << " ".length()) == 0) {
            return null;
          }
        }
        break;
      }
      }
      // Looks up the charset by name; a failed lookup lands in the catch.
      return new String(plainBytes, "");
    }
    catch (Exception ex) {}
    return null;
  }
  
  /**
   * Allocates 151 slots and decodes each listed index through its own decryptLiteral call; the
   * indexes not listed stay null. A null result from one call does not stop the others.
   */
  private static void initDecodedStrings()
  {
    literals = new String[constants[109]];
    literals[constants[2]] = decryptLiteral("", "");
    literals[constants[1]] = decryptLiteral("", "");
    literals[constants[3]] = decryptLiteral("", "");
    literals[constants[4]] = decryptLiteral("", "");
    literals[constants[5]] = decryptLiteral("", "");
    literals[constants[6]] = decryptLiteral("", "");
    literals[constants[7]] = decryptLiteral("", "");
    literals[constants[8]] = decryptLiteral("", "");
    literals[constants[9]] = decryptLiteral("", "");
    literals[constants[0]] = decryptLiteral("", "");
    literals[constants[10]] = decryptLiteral("", "");
    literals[constants[11]] = decryptLiteral("", "");
    literals[constants[12]] = decryptLiteral("", "");
    literals[constants[13]] = decryptLiteral("", "");
    literals[constants[14]] = decryptLiteral("", "");
    literals[constants[15]] = decryptLiteral("", "");
    literals[constants[16]] = decryptLiteral("", "");
    literals[constants[17]] = decryptLiteral("", "");
    literals[constants[18]] = decryptLiteral("", "");
    literals[constants[19]] = decryptLiteral("", "");
    literals[constants[20]] = decryptLiteral("", "");
    literals[constants[23]] = decryptLiteral("", "");
    literals[constants[26]] = decryptLiteral("", "");
    literals[constants[28]] = decryptLiteral("", "");
    literals[constants[29]] = decryptLiteral("", "");
    literals[constants[30]] = decryptLiteral("", "");
    literals[constants[31]] = decryptLiteral("", "");
    literals[constants[32]] = decryptLiteral("", "");
    literals[constants[33]] = decryptLiteral("", "");
    literals[constants[34]] = decryptLiteral("", "");
    literals[constants[37]] = decryptLiteral("", "");
    literals[constants[40]] = decryptLiteral("", "");
    literals[constants[41]] = decryptLiteral("", "");
    literals[constants[42]] = decryptLiteral("", "");
    literals[constants[43]] = decryptLiteral("", "");
    literals[constants[44]] = decryptLiteral("", "");
    literals[constants[45]] = decryptLiteral("", "");
    literals[constants[46]] = decryptLiteral("", "");
    literals[constants[47]] = decryptLiteral("", "");
    literals[constants[48]] = decryptLiteral("", "");
    literals[constants[49]] = decryptLiteral("", "");
    literals[constants[50]] = decryptLiteral("", "");
    literals[constants[51]] = decryptLiteral("", "");
    literals[constants[52]] = decryptLiteral("", "");
    literals[constants[53]] = decryptLiteral("", "");
    literals[constants[54]] = decryptLiteral("", "");
    literals[constants[55]] = decryptLiteral("", "");
    literals[constants[56]] = decryptLiteral("", "");
    literals[constants[57]] = decryptLiteral("", "");
    literals[constants[58]] = decryptLiteral("", "");
    literals[constants[59]] = decryptLiteral("", "");
    literals[constants[60]] = decryptLiteral("", "");
    literals[constants[61]] = decryptLiteral("", "");
    literals[constants[62]] = decryptLiteral("", "");
    literals[constants[63]] = decryptLiteral("", "");
    literals[constants[64]] = decryptLiteral("", "");
    literals[constants[65]] = decryptLiteral("", "");
    literals[constants[66]] = decryptLiteral("", "");
    literals[constants[67]] = decryptLiteral("", "");
    literals[constants[68]] = decryptLiteral("", "");
    literals[constants[69]] = decryptLiteral("", "");
    literals[constants[70]] = decryptLiteral("", "");
    literals[constants[71]] = decryptLiteral("", "");
    literals[constants[72]] = decryptLiteral("", "");
    literals[constants[73]] = decryptLiteral("", "");
    literals[constants[78]] = decryptLiteral("", "");
    literals[constants[25]] = decryptLiteral("", "");
    literals[constants[84]] = decryptLiteral("", "");
    literals[constants[85]] = decryptLiteral("", "");
    literals[constants[86]] = decryptLiteral("", "");
    literals[constants[87]] = decryptLiteral("", "");
    literals[constants[88]] = decryptLiteral("", "");
    literals[constants[81]] = decryptLiteral("", "");
    literals[constants[91]] = decryptLiteral("", "");
    literals[constants[92]] = decryptLiteral("", "");
    literals[constants[93]] = decryptLiteral("", "");
    literals[constants[94]] = decryptLiteral("", "");
    literals[constants[24]] = decryptLiteral("", "");
    literals[constants[82]] = decryptLiteral("", "");
    literals[constants[96]] = decryptLiteral("", "");
    literals[constants[97]] = decryptLiteral("", "");
    literals[constants[98]] = decryptLiteral("", "");
    literals[constants[99]] = decryptLiteral("", "");
    literals[constants[101]] = decryptLiteral("", "");
    literals[constants[102]] = decryptLiteral("", "");
    literals[constants[103]] = decryptLiteral("", "");
    literals[constants[104]] = decryptLiteral("", "");
    literals[constants[105]] = decryptLiteral("", "");
    literals[constants[106]] = decryptLiteral("", "");
    literals[constants[83]] = decryptLiteral("", "");
    literals[constants[108]] = decryptLiteral("", "");
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  /**
   * Reuses one GridBagConstraints for every add. This works because GridBagLayout stores its own
   * copy at each add, so a field set for one row carries into later rows unless it is reset.
   */
  public SwingAboutDialog()
  {
    setLayout(new GridBagLayout());
    
    GridBagConstraints constraints = new GridBagConstraints();
    // Internal padding is values[constants[2]] in both directions and is never changed later, so
    // every label gets it.
    constraints.ipadx = values[constants[2]];
    constraints.ipady = values[constants[2]];
    constraints.gridx = values[constants[1]];
    constraints.gridy = values[constants[1]];
    
    this.iconLabel = new JLabel();
    add(this.iconLabel, constraints);
    // The image path comes from labelStrings and is resolved on the classpath relative to
    // Main.class.
    this.iconLabel.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Main.class.getResource(labelStrings[values[constants[1]]]))));
    
    // The title sits in the next column from the icon; weightx 1.0 gives this column the extra
    // width when the panel grows.
    constraints.gridx = values[constants[3]];
    constraints.gridy = values[constants[1]];
    constraints.weightx = 1.0D;
    constraints.gridwidth = values[constants[1]];
    this.titleLabel = new JLabel(labelStrings[values[constants[3]]]);
    // Font family, style and point size all come from the decoded tables.
    this.titleLabel.setFont(new Font(labelStrings[values[constants[4]]], values[constants[3]], values[constants[5]]));
    add(this.titleLabel, constraints);
    
    // Later rows keep the title's gridx, so they line up under the title rather than under the
    // icon; weightx goes back to 0 for them.
    constraints.gridy = values[constants[3]];
    constraints.weightx = 0.0D;
    constraints.gridwidth = values[constants[1]];
    // This anchor is set once and stays in force for this row and the two rows added after it.
    constraints.anchor = values[constants[6]];
    // The label reads a decoded prefix followed by BuildVersion.getVersion().
    add(new JLabel(String.valueOf(new StringBuilder().append(labelStrings[values[constants[7]]]).append(BuildVersion.getVersion()))), constraints);
    
    // Next row down, again in the title's column.
    constraints.gridy = values[constants[4]];
    constraints.weightx = 0.0D;
    constraints.gridwidth = values[constants[1]];
    add(new JLabel(labelStrings[values[constants[8]]]), constraints);
    
    // Last row, same column and width as the rows above it.
    constraints.gridy = values[constants[7]];
    constraints.weightx = 0.0D;
    constraints.gridwidth = values[constants[1]];
    add(new JLabel(labelStrings[values[constants[9]]]), constraints);
  }
  
  /**
   * Allocates 13 slots and computes each from constants and the lengths of decoded literals. It
   * must run after initDecodedStrings, because reading the length of a null literal throws
   * NullPointerException and fails class initialization.
   */
  private static void initStringLengths()
  {
    values = new int[constants[13]];
    values[constants[2]] = (literals[constants[70]].length() ^ literals[constants[71]].length() << literals[constants[72]].length())
        << literals[constants[73]].length();
    values[constants[1]] = (constants[74] + constants[75] - constants[44] + constants[63]
        ^ (constants[76] ^ constants[77]) << literals[constants[78]].length()) & (constants[79] + constants[8]
        - constants[80] + constants[81] ^ (constants[82] ^ constants[83]) << literals[constants[25]].length()
        ^ -literals[constants[84]].length());
    // Several slots are just one literal's length, or one length shifted by another, so changing a
    // decoded literal changes these numbers too.
    values[constants[3]] = literals[constants[85]].length();
    values[constants[4]] = literals[constants[86]].length() << literals[constants[87]].length();
    values[constants[5]] = ((constants[23] ^ constants[10]) << literals[constants[88]].length() ^ (constants[33] ^ constants[52]))
        << literals[constants[81]].length();
    values[constants[6]] = constants[89] ^ constants[90];
    values[constants[7]] = literals[constants[91]].length();
    values[constants[8]] = literals[constants[92]].length()
        << (literals[constants[93]].length() << literals[constants[94]].length());
    values[constants[9]] = (constants[29] ^ constants[6]) << (literals[constants[24]].length() << literals[constants[82]].length())
        ^ (constants[5] ^ constants[95]);
    values[constants[0]] = literals[constants[96]].length() << literals[constants[97]].length();
    values[constants[10]] = literals[constants[98]].length() << literals[constants[99]].length();
    // Combines sums and XORs of constants with nested shifts of literal lengths; the innermost
    // parenthesized shift is evaluated first and feeds the shift count outside it.
    values[constants[11]] = ((constants[100] ^ constants[9]) << literals[constants[101]].length())
        + (literals[constants[102]].length()
        << (literals[constants[103]].length()
        << (literals[constants[104]].length() << literals[constants[105]].length())))
        - (literals[constants[106]].length() << literals[constants[83]].length())
        + (constants[85] ^ constants[107]);
    values[constants[12]] = -literals[constants[108]].length();
  }
  
  /**
   * Computes value >= 0 from the low bit of constants[1] or constants[2]. isNonNegativeFlag(0) is
   * true, which gives decodeString's default case its final round-0 pass.
   */
  private static boolean isNonNegativeFlag(int value)
  {
    int i;
    if (isNonNegative(value))
    {
      i = constants[1];
      "".length();
      if (" ".length() << " ".length() != " ".length() << " ".length()) {
        return ((0x1 ^ 0x6) & ~(0x43 ^ 0x44) & 0x1) != 0;
      }
    }
    else
    {
      i = constants[2];
    }
    return (i & 0x1) != 0;
  }
  
  /**
   * Computes value == 0 in the same way; decodeString passes it a contains result as 1 or 0, so
   * here it acts as a negation.
   */
  private static boolean isZeroFlag(int value)
  {
    int i;
    if (isZero(value))
    {
      i = constants[1];
      "".length();
      if (" ".length() < 0) {
        return ((0x3a ^ 0x37) << (" ".length() << " ".length())
            & ~((0x23 ^ 0x2e) << (" ".length() << " ".length())) & 1) != 0;
      }
    }
    else
    {
      i = constants[2];
    }
    return (i & 0x1) != 0;
  }
}
