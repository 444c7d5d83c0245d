/*
 * Holds the cipher suite, protocol version string and server certificate of a secure connection
 * behind the SecurityInfo interface. A static initializer builds four lookup tables in a fixed
 * order, and each step reads the tables built before it: integer constants, then strings produced
 * by decodeStringValue, then indexes computed from those strings' lengths, and last the strings
 * produced by decodeString. Both decoders split an input into a selector and a Base64 payload,
 * take a digest of a seed as key material, and apply the byte transform the selector picks.
 * getProtocolName and getProtocolVersion match the stored version by prefix against decodedStrings
 * entries and return a paired entry, or log and rethrow a RuntimeException when nothing matches.
 */
package org.pelbelix.cldc;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.io.SecurityInfo;
import javax.microedition.pki.Certificate;

import org.pelbelix.log.Logger;

public class SecurityInfoImpl implements SecurityInfo
{
  /**
   * Cipher suite string passed to the constructor, returned unchanged by getCipherSuite.
   */
  private String cipherSuite;
  /**
   * Raw version string from the constructor; it is never returned directly, only prefix-tested in
   * getProtocolName and getProtocolVersion, so it must be non-null before either is called.
   */
  private String protocolVersion;
  /**
   * Certificate passed to the constructor, returned as is by getServerCertificate.
   */
  private Certificate serverCertificate;
  /**
   * Filled by initStrings from decodeStringValue results; later steps read its entries as the
   * split separator, digest, cipher, key and charset names, and also read entry lengths as plain
   * integers.
   */
  private static String[] stringTable;
  /**
   * 111 integers set once by initNumbers; almost every other piece of code uses them as array
   * indexes or as fixed operands, so initNumbers must run before anything else touches the tables.
   */
  private static int[] numberTable;
  /**
   * Eleven integers built by initIndexes from numberTable and stringTable entry lengths;
   * decodeString uses them as field positions, key length, cipher mode, byte mask and shift
   * amounts, and initDecodedStrings uses them as slot numbers.
   */
  private static int[] indexTable;
  /**
   * Results of decodeString, filled by initDecodedStrings; the two protocol getters read fixed
   * slots of it as prefixes and return values.
   */
  private static String[] decodedStrings;

  // Decodes a Base64 payload with a key digested from the seed; the leading field selects the transformation.
  private static String decodeStringValue(String value, String seed) {
    // Any exception in parsing, Base64 decoding, digest or cipher lookup, decryption or charset
    // conversion falls through to the catch below, so the method returns null instead of throwing.
    try {
        // An input that does not contain the separator string is passed through unchanged; only
        // inputs holding the separator go on to be split and decoded.
        if (isZero(value.contains("") ? 1 : 0)) {
            return value;
        }
        // After the split, field 0 (numberTable[1]) is the numeric selector and field 1
        // (numberTable[0]) is the Base64 payload; a missing field throws
        // ArrayIndexOutOfBoundsException, which the catch turns into null.
        String[] parts = value.split("");
        int type = Integer.parseInt(parts[numberTable[1]]);
        byte[] encoded = Base64.getDecoder().decode(parts[numberTable[0]]);
        // The seed's digest is the key material for every branch; the XOR branches index it modulo
        // its length, so the payload may be longer than the digest.
        byte[] derived = MessageDigest.getInstance("").digest(seed.getBytes(""));
        byte[] result;
        int current;

        // Selectors 0 to 5 pick a specific transform; any other parsed number, negative ones
        // included, goes to the default multi-pass XOR.
        switch (type) {
            // Selector 0 XORs each byte with the repeating digest and then reverses the byte
            // order.
            case 0: {
                byte[] xored = new byte[encoded.length];
                int i = numberTable[1];
                while (isLess(i, encoded.length)) {
                    // i % derived.length repeats the key; with a 4-byte digest, payload byte 5 is
                    // XORed with derived[1].
                    xored[i] = (byte) (encoded[i] ^ derived[i % derived.length]);
                    i++;
                    "".length();
                    if ("   ".length() < 0) {
                        return null;
                    }
                }
                result = new byte[xored.length];
                int j = numberTable[1];
                while (isLess(j, xored.length)) {
                    // Reads from the opposite end: numberTable[0] is 1, so for xored = {10, 20,
                    // 30} the result is {30, 20, 10}.
                    result[j] = xored[xored.length - numberTable[0] - j];
                    j++;
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= ((0x76 ^ 0x37) & ~(0xf8 ^ 0xb9))) {
                        return null;
                    }
                }
                "".length();
                if (" ".length() <= ((0x42 ^ 0x55) & ~(0x7d ^ 0x6a))) {
                    return null;
                }
                break;
            }
            case 1: {
                // numberTable[8] is 1 << 3 = 8, the key length DES needs, so only the first 8
                // digest bytes form the key and the digest must be at least that long or arraycopy
                // throws.
                byte[] desKeyBytes = new byte[numberTable[8]];
                System.arraycopy(derived, numberTable[1], desKeyBytes, numberTable[1], numberTable[8]);
                Cipher desCipher = Cipher.getInstance("");
                // numberTable[6] is 1 << 1 = 2, the value Cipher defines as DECRYPT_MODE, so this
                // branch and the two below decrypt the payload.
                desCipher.init(numberTable[6], new SecretKeySpec(desKeyBytes, "DES"));
                result = desCipher.doFinal(encoded);
                "".length();
                if (null != null) {
                    return null;
                }
                break;
            }
            case 2: {
                Cipher aesCipher = Cipher.getInstance("");
                // The whole digest is the key here, so the digest length must be a key size the
                // named algorithm accepts, or init throws and the method returns null.
                aesCipher.init(numberTable[6], new SecretKeySpec(derived, ""));
                result = aesCipher.doFinal(encoded);
                "".length();
                if ((((0xef ^ 0xc4) << (" ".length() << " ".length()) ^ 9 + 134 - -20 + 0)
                        & (0x71 ^ 0x6a ^ (0x42 ^ 0x47) << (" ".length() << " ".length()) ^ -" ".length()))
                        >= " ".length() << " ".length()) {
                    return null;
                }
                break;
            }
            case 3: {
                Cipher gcmCipher = Cipher.getInstance("");
                // An AES key must be 16, 24 or 32 bytes, so this branch works only when the digest
                // has one of those lengths.
                gcmCipher.init(numberTable[6], new SecretKeySpec(derived, "AES"));
                result = gcmCipher.doFinal(encoded);
                "".length();
                if (" ".length() != " ".length()) {
                    return null;
                }
                break;
            }
            // Selector 4 ignores the seed and rotates each byte right by three bits.
            case 4: {
                result = new byte[encoded.length];
                int i = numberTable[1];
                while (isLess(i, encoded.length)) {
                    // numberTable[109] is 255, so the sign-extended byte becomes an unsigned value
                    // in 0..255 before shifting.
                    current = encoded[i] & numberTable[109];
                    // numberTable[7] is 3 and numberTable[3] is 5; shifting right 3 and left 5 and
                    // masking to 8 bits rotates right by 3, so 0x01 becomes 0x20 and 0x08 becomes
                    // 0x01.
                    result[i] = (byte) ((current >>> numberTable[7] | current << numberTable[3])
                            & numberTable[109]);
                    i++;
                    "".length();
                    if ("   ".length() <= ((0x2b ^ 0x30 ^ (0x91 ^ 0xac) << " ".length())
                            & (106 + 74 - 89 + 148 ^ (0xa ^ 0x4d) << " ".length() ^ -" ".length()))) {
                        return null;
                    }
                }
                "".length();
                if (" ".length() << (" ".length() << " ".length()) <= 0) {
                    return null;
                }
                break;
            }
            case 5: {
                result = new byte[encoded.length];
                int i = numberTable[1];
                while (isLess(i, encoded.length)) {
                    // numberTable[110] is -1, so XOR with it flips every bit before the digest
                    // byte is applied; for 0x0F and a digest byte of 0x00 the stored byte is 0xF0.
                    result[i] = (byte) (encoded[i] ^ numberTable[110]
                            ^ derived[i % derived.length]);
                    i++;
                    "".length();
                    if (" ".length() << " ".length() < -" ".length()) {
                        return null;
                    }
                }
                "".length();
                if (((0xd ^ 0x44 ^ " ".length() << ("   ".length() << " ".length()))
                        << (" ".length() << " ".length()) & (((0xad ^ 0xb2) << " ".length() ^ (0xbe ^ 0x89))
                        << (" ".length() << " ".length()) ^ -" ".length())) == " ".length() << " ".length()) {
                    return null;
                }
                break;
            }
            default: {
                result = encoded.clone();
                // Starts at numberTable[6] = 2 and counts down while round >= 0, giving three
                // passes with rounds 2, 1 and 0.
                int round = numberTable[6];
                while (isNonNegative(round)) {
                    current = numberTable[1];
                    while (isLess(current, result.length)) {
                        // Each pass shifts the key offset by the round, so with a digest longer
                        // than two bytes, byte 0 is XORed with derived[2], then derived[1], then
                        // derived[0].
                        result[current] ^= derived[(current + round) % derived.length];
                        current++;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                            return null;
                        }
                    }
                    round--;
                    "".length();
                    if (" ".length() > " ".length()) {
                        return null;
                    }
                }
                break;
            }
        }
        // Bytes are turned into text with the literal charset name; an unsupported name throws and
        // ends as null.
        return new String(result, "");
    } catch (Exception e) {
        return null;
    }
}

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
}

private static boolean isNegative(int value) {
    return value < 0;
}

  /**
   * Same truth value as isLess(a, b), routed through numberTable: the true case yields
   * numberTable[0] = 1 and the false case numberTable[1] = 0, and the low bit of that value is
   * returned; it reads numberTable, so it needs initNumbers to have run.
   */
  private static boolean lessFlag(int a, int b) {
    int flag;
    if (isLess(a, b)) {
        flag = numberTable[0];
        "".length();
        if (" ".length() << " ".length() < (((0x28 ^ 9) << " ".length() ^ (0xd1 ^ 0xb2))
                & ((0xb4 ^ 0xb3) << " ".length() ^ (0x23 ^ 0xc) ^ -" ".length()))) {
            return ((0xb8 ^ 0xa5 ^ (2 ^ 0xf) << " ".length()) << " ".length()
                    & (((0x6d ^ 0x40) << " ".length() ^ (9 ^ 0x54)) << " ".length() ^ -" ".length()) & 1) != 0;
        }
    } else {
        flag = numberTable[1];
    }
    return (flag & 1) != 0;
}

  /**
   * Same truth value as isNonNegative(value), obtained through the low bit of numberTable[0] or
   * numberTable[1]; the default branch of decodeString uses it as its round-loop test.
   */
  private static boolean nonNegativeFlag(int value) {
    int flag;
    if (isNonNegative(value)) {
        flag = numberTable[0];
        "".length();
        if ("   ".length() == -" ".length()) {
            return (" ".length() << (" ".length() << (" ".length() << " ".length()))
                    & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
        }
    } else {
        flag = numberTable[1];
    }
    return (flag & 1) != 0;
}

private static boolean isNotPositive(int value) {
    return value <= 0;
}

private static boolean isNonZero(int a) {
    return a != 0;
}

  private static boolean isLess(int a, int b) {
    return a < b;
}

private static boolean isZero(int value) {
    return value == 0;
}

private static boolean isNotEqual(int a, int b) {
    return a != b;
}

/**
 * Same truth value as isNonZero(a), via numberTable[0] or numberTable[1]; the protocol getters
 * wrap their prefix tests in it.
 */
private static boolean nonZeroFlag(int a) {
    int flag;
    if (isNonZero(a)) {
        flag = numberTable[0];
        "".length();
        if ("   ".length() == " ".length()) {
            return ((107 + 59 - 26 + 5 ^ (0x62 ^ 0x67) << (0x20 ^ 0x25))
                    & (0x4a ^ 0x69 ^ (0x21 ^ 0x28) << " ".length() ^ -" ".length()) & 1) != 0;
        }
    } else {
        flag = numberTable[1];
    }
    return (flag & 1) != 0;
}

  private static boolean isPositive(int num) {
    return num > 0;
}

  private static boolean isEqual(int x, int y) {
    return x == y;
}

  private static boolean isNonNegative(int number) {
    return number >= 0;
}

  private static boolean isNotNull(Object obj) {
    return obj != null;
}

  /**
   * Same truth value as isZero(value), via numberTable[0] or numberTable[1]; decodeString uses it
   * to invert its separator test.
   */
  private static boolean zeroFlag(int value) {
    int flag;
    if (isZero(value)) {
        flag = numberTable[0];
        "".length();
        if (((0x18 ^ 0x39) & ~(0x49 ^ 0x68)) > 0) {
            return ((0x8d ^ 0x88) << "   ".length() & ~((0xad ^ 0xa8) << "   ".length()) & 1) != 0;
        }
    } else {
        flag = numberTable[1];
    }
    return (flag & 1) != 0;
}

  static {
    // The order is required: initStrings indexes numberTable, initIndexes reads stringTable
    // lengths, and initDecodedStrings needs all three tables through decodeString. Any exception
    // here surfaces as ExceptionInInitializerError, and the class can then not be used.
    initNumbers();
    initStrings();
    initIndexes();
    initDecodedStrings();
  }

  private static void initNumbers() {
        // Each entry is a constant integer expression evaluated once; for example numberTable[0]
        // is " ".length() = 1, numberTable[1] is 24 & ~24 = 0, and numberTable[11] is (0x43 << 1)
        // ^ 141 = 134 ^ 141 = 11.
        numberTable = new int[111];
        numberTable[0] = " ".length();
        numberTable[1] = "   ".length() << "   ".length() & ~("   ".length() << "   ".length());
        numberTable[2] = " ".length() << (" ".length() << " ".length());
        numberTable[3] = 0x98 ^ 0x9d;
        numberTable[4] = "   ".length() << " ".length();
        numberTable[5] = 0 ^ 7;
        numberTable[6] = " ".length() << " ".length();
        numberTable[7] = "   ".length();
        numberTable[8] = " ".length() << "   ".length();
        numberTable[9] = 0xb2 ^ 0xbb;
        numberTable[10] = (0xfc ^ 0x93 ^ (7 ^ 0x32) << " ".length()) << " ".length();
        numberTable[11] = (0xe ^ 0x4d) << " ".length() ^ 4 + 28 - -69 + 40;
        numberTable[12] = "   ".length() << (" ".length() << " ".length());
        numberTable[13] = 0x5c ^ 0x51;
        numberTable[14] = (93 + 66 - 28 + 38 ^ (0xf0 ^ 0xa7) << " ".length()) << " ".length();
        numberTable[15] = 0x23 ^ 0x5a ^ (0x37 ^ 0xc) << " ".length();
        numberTable[16] = (0xd2 ^ 0xb1) << " ".length();
        numberTable[17] = (0x4b ^ 0x2c ^ "   ".length() << " ".length()) << " ".length();
        numberTable[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        numberTable[19] = 0xf0 ^ 0xb5 ^ (0x1c ^ 9) << (" ".length() << " ".length());
        numberTable[20] = (0x4b ^ 0x24 ^ (0x64 ^ 0x57) << " ".length()) << " ".length();
        numberTable[21] = 0xe6 ^ 0x9b ^ (0x83 ^ 0xb4) << " ".length();
        numberTable[22] = (0xd4 ^ 0x95 ^ (0x1d ^ 0xc) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        numberTable[23] = 0x98 ^ 0x8d;
        numberTable[24] = (0x13 ^ 0x18) << " ".length();
        numberTable[25] = 0x98 ^ 0x8f;
        numberTable[26] = "   ".length() << "   ".length();
        numberTable[27] = 0x4d ^ 0x1c ^ (0xce ^ 0xc7) << "   ".length();
        numberTable[28] = (0xf ^ 0x30 ^ (0x40 ^ 0x59) << " ".length()) << " ".length();
        numberTable[29] = 0x19 ^ 2;
        numberTable[30] = ((0x1f ^ 0xa) << "   ".length() ^ 117 + 120 - 217 + 155) << (" ".length() << " ".length());
        numberTable[31] = 0xb9 ^ 0xa4;
        numberTable[32] = (0x43 ^ 0x4c) << " ".length();
        numberTable[33] = (0x65 ^ 0x68) << "   ".length() ^ (0xc4 ^ 0xb3);
        numberTable[34] = " ".length() << ((0x37 ^ 0x24) << "   ".length() ^ 80 + 137 - 200 + 140);
        numberTable[35] = 0x8f ^ 0xa8 ^ "   ".length() << " ".length();
        numberTable[36] = ((0x54 ^ 0x5d) << "   ".length() ^ (0xc3 ^ 0x9a)) << " ".length();
        numberTable[37] = 0xb1 ^ 0x92;
        numberTable[38] = (0x85 ^ 0x8c) << (" ".length() << " ".length());
        numberTable[39] = "   ".length() ^ (8 ^ 0x1b) << " ".length();
        numberTable[40] = (0x2e ^ 0x71 ^ (0x97 ^ 0x84) << (" ".length() << " ".length())) << " ".length();
        numberTable[41] = (0x90 ^ 0x9d) << " ".length() ^ (0x85 ^ 0xb8);
        numberTable[42] = (35 + 1 - 6 + 133 ^ (0xcf ^ 0x9c) << " ".length()) << "   ".length();
        numberTable[43] = 0xe7 ^ 0xac ^ (0x93 ^ 0xa2) << " ".length();
        numberTable[44] = (0x86 ^ 0x93) << " ".length();
        numberTable[45] = 100 + 145 - 169 + 107 ^ (0x1e ^ 0x39) << (" ".length() << " ".length());
        numberTable[46] = (0x47 ^ 0x6a ^ (0x53 ^ 0x40) << " ".length()) << (" ".length() << " ".length());
        numberTable[47] = 0x83 ^ 0xae;
        numberTable[48] = (0xad ^ 0xba) << " ".length();
        numberTable[49] = (0x2e ^ 0x15) << " ".length() ^ (0x14 ^ 0x4d);
        numberTable[50] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        numberTable[51] = 0xf5 ^ 0xc4;
        numberTable[52] = (1 ^ 0x18) << " ".length();
        numberTable[53] = 3 ^ 0x30;
        numberTable[54] = (0x34 ^ 0x2b ^ (0x38 ^ 0x31) << " ".length()) << (" ".length() << " ".length());
        numberTable[55] = 0x15 ^ 0x20;
        numberTable[56] = (0x6c ^ 0x49 ^ (0x5d ^ 0x42) << " ".length()) << " ".length();
        numberTable[57] = (0x28 ^ 0x73) << " ".length() ^ 114 + 41 - 142 + 116;
        numberTable[58] = (0x75 ^ 0x72) << "   ".length();
        numberTable[59] = 0x90 ^ 0x9d ^ (0x82 ^ 0x8f) << (" ".length() << " ".length());
        numberTable[60] = (0xaa ^ 0xb7) << " ".length();
        numberTable[61] = 0x7a ^ 0x41;
        numberTable[62] = (0x35 ^ 0xa ^ "   ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        numberTable[63] = (0x6e ^ 0x33) << " ".length() ^ 124 + 98 - 126 + 39;
        numberTable[64] = (0x56 ^ 0x4b ^ " ".length() << " ".length()) << " ".length();
        numberTable[65] = (0x5d ^ 0x5a) << (" ".length() << " ".length()) ^ (0x3c ^ 0x1f);
        numberTable[66] = " ".length() << ("   ".length() << " ".length());
        numberTable[67] = 0x4a ^ 0x55 ^ (0x1a ^ 0x35) << " ".length();
        numberTable[68] = ((0x9e ^ 0x87) << (" ".length() << " ".length()) ^ (7 ^ 0x42)) << " ".length();
        numberTable[69] = 163 + 24 - 117 + 147;
        numberTable[70] = ((0xa5 ^ 0xaa) << (" ".length() << (" ".length() << " ".length())) ^ 110 + 79 - 111 + 83)
                << " ".length();
        numberTable[71] = ((0x3e ^ 0x27) << " ".length() ^ (0x81 ^ 0x9e)) << " ".length();
        numberTable[72] = 0x17 ^ 4 ^ (0xb0 ^ 0x8b) << " ".length();
        numberTable[73] = 0x30 ^ 0x73;
        numberTable[74] = (0xd4 ^ 0xc5) << (" ".length() << " ".length());
        numberTable[75] = 7 ^ 0x42;
        numberTable[76] = (0xb4 ^ 0x97) << " ".length();
        numberTable[77] = (0x2d ^ 0x20) << (" ".length() << (" ".length() << " ".length())) ^ 111 + 69 - 73 + 44;
        numberTable[78] = (0xee ^ 0x97 ^ (0x72 ^ 0x75) << (" ".length() << (" ".length() << " ".length())))
                << "   ".length();
        numberTable[79] = 0x24 ^ 0x6d;
        numberTable[80] = ((0x99 ^ 0x96) << " ".length() ^ (0x4f ^ 0x74)) << " ".length();
        numberTable[81] = " ".length() << (0xaf ^ 0xaa) ^ (0xc7 ^ 0xac);
        numberTable[82] = ((3 ^ 0x5a) << " ".length() ^ 151 + 25 - 77 + 62) << (" ".length() << " ".length());
        numberTable[83] = 0xd1 ^ 0x9c;
        numberTable[84] = (0x6e ^ 0x7f ^ (0x83 ^ 0x98) << " ".length()) << " ".length();
        numberTable[85] = ((0xa4 ^ 0xab) << "   ".length()) + "   ".length()
                - ((0x10 ^ 1) << (" ".length() << " ".length())) + ((0xd5 ^ 0xc0) << (" ".length() << " ".length()));
        numberTable[86] = (0x6e ^ 0x79 ^ (2 ^ 0x1f) << " ".length()) << (" ".length() << " ".length());
        numberTable[87] = (0x2f ^ 0x64) << " ".length();
        numberTable[88] = 0xd6 ^ 0x99;
        numberTable[89] = (0x5e ^ 0x5b) << (" ".length() << (" ".length() << " ".length()));
        numberTable[90] = 0x6e ^ 0x79 ^ (0x2b ^ 8) << " ".length();
        numberTable[91] = (0x8a ^ 0x91 ^ " ".length() << "   ".length()) << "   ".length();
        numberTable[92] = 103 + 98 - 110 + 102;
        numberTable[93] = (0x65 ^ 0x4c) << " ".length();
        numberTable[94] = 0xec ^ 0xbf;
        numberTable[95] = (0xd4 ^ 0xc1) << (" ".length() << " ".length());
        numberTable[96] = 0xf ^ 0x2a ^ (0x35 ^ 0x24) << (" ".length() << " ".length());
        numberTable[97] = (0x44 ^ 0x6b) << " ".length();
        numberTable[98] = 0x52 ^ 7;
        numberTable[99] = (0xc3 ^ 0xbe ^ (0x53 ^ 0x78) << " ".length()) << " ".length();
        numberTable[100] = 142 + 19 - 19 + 81;
        numberTable[101] = ((0x2e ^ 0xb) << " ".length()) + ((0x9f ^ 0x86) << (" ".length() << " ".length()))
                - ((0xe7 ^ 0xc2) << (" ".length() << " ".length())) + (0x43 ^ 0x24);
        numberTable[102] = 26 + 114 - 133 + 128 << " ".length();
        numberTable[103] = (0xb1 ^ 0x96) + (0x1a ^ 0x4d) - (" ".length() << (" ".length() << " ".length()))
                + (0x51 ^ 0x48);
        numberTable[104] = (0xed ^ 0xb2 ^ (0xe7 ^ 0xc2) << " ".length()) << "   ".length();
        numberTable[105] = 8 + 148 - 104 + 103 + (0x32 ^ 0x4f) - (" ".length() << (" ".length() << "   ".length()))
                + (121 + 9 - 10 + 21);
        numberTable[106] = 0xdd ^ 0x8a;
        numberTable[107] = (0x1b ^ 0x10) << "   ".length();
        numberTable[108] = 0xe1 ^ 0xb8;
        numberTable[109] = ("   ".length() << "   ".length()) + (66 + 125 - 188 + 166) - ((0x49 ^ 0x6e) << " ".length())
                + ((0x58 ^ 0x7b) << (" ".length() << " ".length()));
        numberTable[110] = -" ".length();
    }

  private static void initStrings()  {
        // numberTable[108] is 0xe1 ^ 0xb8 = 89 slots; only the slots listed below get a value, and
        // the others stay null.
        stringTable = new String[numberTable[108]];
        // Each entry goes through decodeStringValue, which returns its input unchanged when the
        // separator is absent and null when decoding fails.
        stringTable[numberTable[1]] = decodeStringValue("", "");
        stringTable[numberTable[0]] = decodeStringValue("", "");
        stringTable[numberTable[6]] = decodeStringValue("", "");
        stringTable[numberTable[7]] = decodeStringValue("", "");
        stringTable[numberTable[2]] = decodeStringValue("", "");
        stringTable[numberTable[3]] = decodeStringValue("", "");
        stringTable[numberTable[4]] = decodeStringValue("", "");
        stringTable[numberTable[5]] = decodeStringValue("", "");
        stringTable[numberTable[8]] = decodeStringValue("", "");
        stringTable[numberTable[9]] = decodeStringValue("", "");
        stringTable[numberTable[10]] = decodeStringValue("", "");
        stringTable[numberTable[11]] = decodeStringValue("", "");
        stringTable[numberTable[12]] = decodeStringValue("", "");
        stringTable[numberTable[13]] = decodeStringValue("", "");
        stringTable[numberTable[14]] = decodeStringValue("", "");
        stringTable[numberTable[15]] = decodeStringValue("", "");
        stringTable[numberTable[18]] = decodeStringValue("", "");
        stringTable[numberTable[19]] = decodeStringValue("", "");
        stringTable[numberTable[20]] = decodeStringValue("", "");
        stringTable[numberTable[21]] = decodeStringValue("", "");
        stringTable[numberTable[22]] = decodeStringValue("", "");
        stringTable[numberTable[23]] = decodeStringValue("", "");
        stringTable[numberTable[24]] = decodeStringValue("", "");
        stringTable[numberTable[25]] = decodeStringValue("", "");
        stringTable[numberTable[26]] = decodeStringValue("", "");
        stringTable[numberTable[27]] = decodeStringValue("", "");
        stringTable[numberTable[28]] = decodeStringValue("", "");
        stringTable[numberTable[29]] = decodeStringValue("", "");
        stringTable[numberTable[30]] = decodeStringValue("", "");
        stringTable[numberTable[31]] = decodeStringValue("", "");
        stringTable[numberTable[32]] = decodeStringValue("", "");
        stringTable[numberTable[33]] = decodeStringValue("", "");
        stringTable[numberTable[34]] = decodeStringValue("", "");
        stringTable[numberTable[35]] = decodeStringValue("", "");
        stringTable[numberTable[36]] = decodeStringValue("", "");
        stringTable[numberTable[37]] = decodeStringValue("", "");
        stringTable[numberTable[38]] = decodeStringValue("", "");
        stringTable[numberTable[39]] = decodeStringValue("", "");
        stringTable[numberTable[40]] = decodeStringValue("", "");
        stringTable[numberTable[41]] = decodeStringValue("", "");
        stringTable[numberTable[42]] = decodeStringValue("", "");
        stringTable[numberTable[43]] = decodeStringValue("", "");
        stringTable[numberTable[44]] = decodeStringValue("", "");
        stringTable[numberTable[45]] = decodeStringValue("", "");
        stringTable[numberTable[46]] = decodeStringValue("", "");
        stringTable[numberTable[47]] = decodeStringValue("", "");
        stringTable[numberTable[48]] = decodeStringValue("", "");
        stringTable[numberTable[49]] = decodeStringValue("", "");
        stringTable[numberTable[50]] = decodeStringValue("", "");
        stringTable[numberTable[51]] = decodeStringValue("", "");
        stringTable[numberTable[52]] = decodeStringValue("", "");
        stringTable[numberTable[53]] = decodeStringValue("", "");
        stringTable[numberTable[54]] = decodeStringValue("", "");
        stringTable[numberTable[55]] = decodeStringValue("", "");
        stringTable[numberTable[56]] = decodeStringValue("", "");
        stringTable[numberTable[57]] = decodeStringValue("", "");
        stringTable[numberTable[58]] = decodeStringValue("", "");
        stringTable[numberTable[59]] = decodeStringValue("", "");
        stringTable[numberTable[60]] = decodeStringValue("", "");
        stringTable[numberTable[61]] = decodeStringValue("", "");
        stringTable[numberTable[62]] = decodeStringValue("", "");
        stringTable[numberTable[63]] = decodeStringValue("", "");
        stringTable[numberTable[64]] = decodeStringValue("", "");
        stringTable[numberTable[65]] = decodeStringValue("", "");
        stringTable[numberTable[66]] = decodeStringValue("", "");
        stringTable[numberTable[67]] = decodeStringValue("", "");
        stringTable[numberTable[68]] = decodeStringValue("", "");
        stringTable[numberTable[73]] = decodeStringValue("", "");
        stringTable[numberTable[74]] = decodeStringValue("", "");
        stringTable[numberTable[75]] = decodeStringValue("", "");
        stringTable[numberTable[76]] = decodeStringValue("", "");
        stringTable[numberTable[77]] = decodeStringValue("", "");
        stringTable[numberTable[78]] = decodeStringValue("", "");
        stringTable[numberTable[79]] = decodeStringValue("", "");
        stringTable[numberTable[80]] = decodeStringValue("", "");
        stringTable[numberTable[81]] = decodeStringValue("", "");
        stringTable[numberTable[82]] = decodeStringValue("", "");
        stringTable[numberTable[83]] = decodeStringValue("", "");
        stringTable[numberTable[84]] = decodeStringValue("", "");
        stringTable[numberTable[88]] = decodeStringValue("", "");
        stringTable[numberTable[89]] = decodeStringValue("", "");
        stringTable[numberTable[90]] = decodeStringValue("", "");
        stringTable[numberTable[93]] = decodeStringValue("", "");
        stringTable[numberTable[94]] = decodeStringValue("", "");
        stringTable[numberTable[95]] = decodeStringValue("", "");
        stringTable[numberTable[98]] = decodeStringValue("", "");
        stringTable[numberTable[99]] = decodeStringValue("", "");
        stringTable[numberTable[106]] = decodeStringValue("", "");
        stringTable[numberTable[107]] = decodeStringValue("", "");
    }

  private static void initIndexes() {
        // numberTable[11] is 11, and the eleven assignments below use numberTable[1], [0], [6],
        // [7], [2], [3], [4], [5], [8], [9] and [10], which evaluate to 0 through 10 and so fill
        // every slot.
        indexTable = new int[numberTable[11]];
        // Combines shifts and XORs of stringTable entry lengths with numberTable constants; the
        // result depends on how long those decoded strings are, and it becomes the selector field
        // position used in decodeString.
        indexTable[numberTable[1]] = (stringTable[numberTable[62]]
                .length() << (stringTable[numberTable[63]].length()
                << (stringTable[numberTable[64]].length() << stringTable[numberTable[65]].length()))
                ^ (numberTable[10] ^ numberTable[65])) << (stringTable[numberTable[66]].length()
                << (stringTable[numberTable[67]].length() << stringTable[numberTable[68]].length())) & ((numberTable[69]
                ^ numberTable[70] ^ (numberTable[71] ^ numberTable[72]) << stringTable[numberTable[73]].length())
                << (stringTable[numberTable[74]].length()
                << (stringTable[numberTable[75]].length() << stringTable[numberTable[76]].length()))
                ^ -stringTable[numberTable[77]].length());
        // Field position of the Base64 payload in decodeString, and the offset subtracted when
        // case 0 reverses the bytes.
        indexTable[numberTable[0]] = stringTable[numberTable[78]].length();
        // Passed as the Cipher.init mode in decodeString and used as the starting round of its
        // default branch.
        indexTable[numberTable[6]] = stringTable[numberTable[79]].length() << stringTable[numberTable[80]].length();
        indexTable[numberTable[7]] = stringTable[numberTable[81]].length();
        indexTable[numberTable[2]] = stringTable[numberTable[82]]
                .length() << (stringTable[numberTable[83]].length() << stringTable[numberTable[84]].length());
        // Built only from numberTable constants plus one string length; decodeString uses it as
        // the left shift in its case 4 rotation.
        indexTable[numberTable[3]] = numberTable[85]
                ^ numberTable[86] ^ (numberTable[85] ^ numberTable[87]) << stringTable[numberTable[88]].length();
        indexTable[numberTable[4]] = stringTable[numberTable[89]].length() << stringTable[numberTable[90]].length();
        indexTable[numberTable[5]] = (numberTable[91]
                ^ numberTable[92]) << stringTable[numberTable[93]].length()
                ^ numberTable[57] + numberTable[93] - numberTable[34] + numberTable[82];
        // Used both as the DES key length in decodeString case 1 and as the size of
        // decodedStrings.
        indexTable[numberTable[8]] = stringTable[numberTable[94]].length() << stringTable[numberTable[95]].length();
        // Sum and difference of several constant and length-based terms; decodeString case 4 uses
        // it as the mask applied before and after rotating each byte.
        indexTable[numberTable[9]] = ((numberTable[96]
                ^ numberTable[97]) << stringTable[numberTable[98]].length()) + (numberTable[5] + numberTable[44]
                - numberTable[2] + numberTable[93] << stringTable[numberTable[99]].length())
                - (numberTable[100] + numberTable[101] - numberTable[102] + numberTable[103])
                + ((numberTable[104] ^ numberTable[105]) << stringTable[numberTable[106]].length());
        // The negated length of a stringTable entry, so it is zero or negative; decodeString case
        // 5 XORs every byte with it.
        indexTable[numberTable[10]] = -stringTable[numberTable[107]].length();
    }

  // Same scheme as decodeStringValue, with its parameters taken from the decoded tables.
  private static String decodeString(String encodedStringValue, String seedValue) {
    try {
      // The separator test runs through two inversions: when the separator is present, contains
      // gives 1, zeroFlag(1) is false, isNonZero(0) is false, and decoding proceeds; when it is
      // absent the input comes back unchanged.
      if (isNonZero(zeroFlag(encodedStringValue.contains(stringTable[numberTable[1]]) ? 1 : 0) ? 1 : 0)) {
        return encodedStringValue;
      }
      // Separator, digest algorithm name, seed charset and the two field positions all come from
      // the tables, so decodeString gives useful results only after initStrings and initIndexes
      // have succeeded.
      String[] stringBuffer = encodedStringValue.split(stringTable[numberTable[0]]);
      int integerValue = Integer.parseInt(stringBuffer[indexTable[numberTable[1]]]);
      byte[] arrayOfByte = Base64.getDecoder().decode(stringBuffer[indexTable[numberTable[0]]]);
      byte[] decodedBytes = MessageDigest.getInstance(stringTable[numberTable[6]])
              .digest(seedValue.getBytes(stringTable[numberTable[7]]));
      byte[] finalDecodedBytes;
      int counter;

      switch (integerValue) {
        case 0: {
          byte[] xoredBytes = new byte[arrayOfByte.length];
          int i = indexTable[numberTable[1]];
          // lessFlag wrapped in isNonZero is just i < arrayOfByte.length, so the loop visits every
          // payload byte once.
          while (isNonZero(lessFlag(i, arrayOfByte.length) ? 1 : 0)) {
            xoredBytes[i] = (byte) (arrayOfByte[i] ^ decodedBytes[i % decodedBytes.length]);
            i++;
            stringTable[numberTable[2]].length();
            "".length();
            if (isEqual(stringTable[numberTable[3]].length(),
                    stringTable[numberTable[4]].length() << stringTable[numberTable[5]].length())) {
              return null;
            }
          }
          finalDecodedBytes = new byte[xoredBytes.length];
          int j = indexTable[numberTable[1]];
          while (isNonZero(lessFlag(j, xoredBytes.length) ? 1 : 0)) {
            // Same reversal as in decodeStringValue, with the offset taken from
            // indexTable[numberTable[0]] instead of a literal table constant.
            finalDecodedBytes[j] = xoredBytes[xoredBytes.length - indexTable[numberTable[0]] - j];
            j++;
            stringTable[numberTable[8]].length();
            "".length();
            if (isNotNull(null)) {
              return null;
            }
          }
          stringTable[numberTable[9]].length();
          "".length();
          if (isNotPositive(stringTable[numberTable[10]].length()
                  << (stringTable[numberTable[11]].length() << stringTable[numberTable[12]].length()))) {
            return null;
          }
          break;
        }
        case 1: {
          // Key length comes from indexTable[numberTable[8]]; a digest shorter than that makes
          // arraycopy throw, and the catch returns null.
          byte[] keyBytes = new byte[indexTable[numberTable[8]]];
          System.arraycopy(decodedBytes, indexTable[numberTable[1]], keyBytes, indexTable[numberTable[1]],
                  indexTable[numberTable[8]]);
          Cipher localCipher = Cipher.getInstance(stringTable[numberTable[13]]);
          // Mode and key algorithm name come from the tables; the cipher transformation name is
          // read from stringTable[numberTable[13]].
          localCipher.init(indexTable[numberTable[6]], new SecretKeySpec(keyBytes, stringTable[numberTable[14]]));
          finalDecodedBytes = localCipher.doFinal(arrayOfByte);
          stringTable[numberTable[15]].length();
          "".length();
          if (isPositive(-(numberTable[16] ^ numberTable[17]))) {
            return null;
          }
          break;
        }
        case 2: {
          Cipher aesCipher = Cipher.getInstance(stringTable[numberTable[18]]);
          aesCipher.init(indexTable[numberTable[6]], new SecretKeySpec(decodedBytes, stringTable[numberTable[19]]));
          finalDecodedBytes = aesCipher.doFinal(arrayOfByte);
          stringTable[numberTable[20]].length();
          "".length();
          if (isNotNull(null)) {
            return null;
          }
          break;
        }
        case 3: {
          Cipher localCipher2 = Cipher.getInstance(stringTable[numberTable[21]]);
          localCipher2.init(indexTable[numberTable[6]], new SecretKeySpec(decodedBytes, stringTable[numberTable[22]]));
          finalDecodedBytes = localCipher2.doFinal(arrayOfByte);
          stringTable[numberTable[23]].length();
          "".length();
          if (isNonNegative(-stringTable[numberTable[24]].length())) {
            return null;
          }
          break;
        }
        case 4: {
          finalDecodedBytes = new byte[arrayOfByte.length];
          counter = indexTable[numberTable[1]];
          while (isNonZero(lessFlag(counter, arrayOfByte.length) ? 1 : 0)) {
            // Mirrors the rotate branch of decodeStringValue, but the mask and both shift amounts
            // are indexTable values computed at class load.
            int integerByte = arrayOfByte[counter] & indexTable[numberTable[9]];
            finalDecodedBytes[counter] = (byte) ((integerByte >>> indexTable[numberTable[7]]
                    | integerByte << indexTable[numberTable[3]]) & indexTable[numberTable[9]]);
            counter++;
            stringTable[numberTable[25]].length();
            "".length();
            if (isNotEqual(stringTable[numberTable[26]].length() << stringTable[numberTable[27]].length(),
                    stringTable[numberTable[28]].length() << stringTable[numberTable[29]].length())) {
              return null;
            }
          }
          stringTable[numberTable[30]].length();
          "".length();
          if (isZero(stringTable[numberTable[31]].length() << stringTable[numberTable[32]].length())) {
            return null;
          }
          break;
        }
        case 5: {
          finalDecodedBytes = new byte[arrayOfByte.length];
          counter = indexTable[numberTable[1]];
          while (isNonZero(lessFlag(counter, arrayOfByte.length) ? 1 : 0)) {
            // XOR with indexTable[numberTable[10]], the negated string length, and then with the
            // repeating digest byte; with a length of 1 that operand is -1 and every bit is
            // flipped.
            finalDecodedBytes[counter] = (byte) (arrayOfByte[counter] ^ indexTable[numberTable[10]]
                    ^ decodedBytes[counter % decodedBytes.length]);
            counter++;
            stringTable[numberTable[33]].length();
            "".length();
            if (isGreaterOrEqual(stringTable[numberTable[34]].length() << stringTable[numberTable[35]].length(),
                    stringTable[numberTable[36]].length()
                    << (stringTable[numberTable[37]].length() << stringTable[numberTable[38]].length()))) {
              return null;
            }
          }
          stringTable[numberTable[39]].length();
          "".length();
          if (isNegative(stringTable[numberTable[40]].length())) {
            return null;
          }
          break;
        }
        default:
          finalDecodedBytes = arrayOfByte.clone();
          // Round count starts at indexTable[numberTable[6]] and runs down to 0;
          // nonNegativeFlag(counter) is the counter >= 0 test, so the number of passes is that
          // start value plus one.
          counter = indexTable[numberTable[6]];
          while (isNonZero(nonNegativeFlag(counter) ? 1 : 0)) {
            int j = indexTable[numberTable[1]];
            while (isNonZero(lessFlag(j, finalDecodedBytes.length) ? 1 : 0)) {
              finalDecodedBytes[j] ^= decodedBytes[(j + counter) % decodedBytes.length];
              j++;
              stringTable[numberTable[41]].length();
              "".length();
              if (isNotEqual(-stringTable[numberTable[42]].length(), -stringTable[numberTable[43]].length())) {
                return null;
              }
            }
            counter--;
            stringTable[numberTable[44]].length();
            "".length();
            if (isNotNull(null)) {
              return null;
            }
          }
          break;
      }
      // Charset for the final text comes from stringTable[numberTable[45]].
      return new String(finalDecodedBytes, stringTable[numberTable[45]]);
    } catch (Exception exception) {
      // As in decodeStringValue, every failure becomes a null result, so the callers below must
      // cope with null entries.
      return null;
    }
  }

  private static void initDecodedStrings() {
        // Eight decodeString calls fill this array, each pairing a payload entry of stringTable
        // with the next entry as its seed (46 with 47, 48 with 49, up to 60 with 61). A failed
        // decode leaves null in its slot, and the protocol getters would then throw
        // NullPointerException when they use it.
        decodedStrings = new String[indexTable[numberTable[8]]];
        decodedStrings[indexTable[numberTable[1]]] = decodeString(stringTable[numberTable[46]], stringTable[numberTable[47]]);
        decodedStrings[indexTable[numberTable[0]]] = decodeString(stringTable[numberTable[48]], stringTable[numberTable[49]]);
        decodedStrings[indexTable[numberTable[6]]] = decodeString(stringTable[numberTable[50]], stringTable[numberTable[51]]);
        decodedStrings[indexTable[numberTable[7]]] = decodeString(stringTable[numberTable[52]], stringTable[numberTable[53]]);
        decodedStrings[indexTable[numberTable[2]]] = decodeString(stringTable[numberTable[54]], stringTable[numberTable[55]]);
        decodedStrings[indexTable[numberTable[3]]] = decodeString(stringTable[numberTable[56]], stringTable[numberTable[57]]);
        decodedStrings[indexTable[numberTable[4]]] = decodeString(stringTable[numberTable[58]], stringTable[numberTable[59]]);
        decodedStrings[indexTable[numberTable[5]]] = decodeString(stringTable[numberTable[60]], stringTable[numberTable[61]]);
    }

  /**
   * Stores the three values as given, with no checks; a null protocolVersion is accepted here but
   * makes both protocol getters throw NullPointerException at startsWith.
   */
  public SecurityInfoImpl(String cipherSuite, String protocolVersion, Certificate certificate)
  {
    this.cipherSuite = cipherSuite;
    this.protocolVersion = protocolVersion;
    this.serverCertificate = certificate;
  }

  @Override
  public String getCipherSuite() {
    // Returns the constructor value unchanged, null included.
    return this.cipherSuite;
  }

  @Override
  public String getProtocolName() {
    // Two prefix rules are checked in order: a version starting with the entry in slot
    // indexTable[numberTable[1]] maps to slot indexTable[numberTable[0]], and the next test maps
    // slot indexTable[numberTable[6]] to slot indexTable[numberTable[7]]; the first match wins.
    if (isNonZero(nonZeroFlag(protocolVersion.startsWith(decodedStrings[indexTable[numberTable[1]]]) ? 1 : 0) ? 1 : 0)) {
      return decodedStrings[indexTable[numberTable[0]]];
    }
    if (isNonZero(nonZeroFlag(protocolVersion.startsWith(decodedStrings[indexTable[numberTable[6]]]) ? 1 : 0) ? 1 : 0)) {
      return decodedStrings[indexTable[numberTable[7]]];
    }
    // When neither prefix matches, a RuntimeException is created, logged through Logger.error and
    // rethrown, so callers get an unchecked exception instead of null.
    try {
      throw new RuntimeException();
    } catch (RuntimeException e) {
      Logger.error(e);
      throw e;
    }
  }

  @Override
  public String getProtocolVersion() {
    // First rule maps a version starting with the entry in slot indexTable[numberTable[2]] to the
    // entry in slot indexTable[numberTable[3]].
    if (isNonZero(nonZeroFlag(protocolVersion.startsWith(decodedStrings[indexTable[numberTable[2]]]) ? 1 : 0) ? 1 : 0)) {
      return decodedStrings[indexTable[numberTable[3]]];
    }
    // The fallback depends on getProtocolName, so an unrecognised version throws from inside that
    // call after it logs, before this method's own failure path is reached.
    if (isNonZero(nonZeroFlag(getProtocolName().equals(decodedStrings[indexTable[numberTable[4]]]) ? 1 : 0) ? 1 : 0)) {
      return decodedStrings[indexTable[numberTable[5]]];
    }
    // Reached when getProtocolName returned a name other than the entry in slot
    // indexTable[numberTable[4]]; the exception is logged and rethrown just as in getProtocolName.
    try {
      throw new RuntimeException();
    } catch (RuntimeException e) {
      Logger.error(e);
      throw e;
    }
  }

  @Override
  public Certificate getServerCertificate() {
    // Returns the certificate reference given to the constructor.
    return this.serverCertificate; }
}
