/*
 * Supplies a VolumeControl that reports one fixed integer level, computed once when the class
 * loads, rather than a level that changes with calls. The static block runs three setup steps in a
 * required order. The integer table is filled first because both later steps index into it. The
 * string table is filled next, and the level is then derived from those strings' lengths combined
 * with table entries. The four interface methods read only the stored level, so setLevel and
 * setMute never change what is reported.
 */
package javax.microedition.media;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.media.control.VolumeControl;

class DefaultVolumeControl implements VolumeControl {
    private static String[] decodedStrings;
    private static int[] levelValues;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        initLevel();
    }
    
    private static void initConstants() {
        // Every entry is built from string lengths, XOR and shifts, and all later array sizes and
        // indexes come from this table, so it must be complete before initStrings and initLevel
        // run.
        constants = new int[17];
        constants[0] = ((0x48 ^ 0x4F) << "   ".length() & ~((0x78 ^ 0x7F) << "   ".length()));
        constants[1] = " ".length();
        constants[2] = (" ".length() << " ".length());
        constants[3] = "   ".length();
        constants[4] = ((0x6E ^ 0x63) << (" ".length() << " ".length()));
        constants[5] = ((0xA1 ^ 0x94 ^ "   ".length() << " ".length()) << " ".length());
        constants[6] = ((0x17 ^ 0x32) << " ".length());
        constants[7] = (0x3F ^ 0x5A ^ (0x80 ^ 0xA5) << " ".length());
        constants[8] = ((" ".length() << (0x7F ^ 0x7A)) & (90 + 103 - 153 + 110 ^ 4 + 164 - 4 + 1));
        constants[9] = (74 + 14 - -27 + 16 ^ (0x58 ^ 3) << " ".length());
        constants[10] = ("   ".length() << " ".length());
        constants[11] = (144 + 23 - 13 + 15 ^ (0x31 ^ 0x70) << " ".length());
        constants[12] = " ".length() << (" ".length() << " ".length());
        constants[13] = (0x96 ^ 0x93);
        constants[14] = (" ".length() << "   ".length());
        constants[15] = (248 + 68 - 303 + 242);
        constants[16] = -" ".length();
    }
    
    private static void initStrings() {
        // Both the array size and each slot index are taken from the constants table, so this step
        // depends on initConstants having run.
        decodedStrings = new String[constants[10]];
        decodedStrings[constants[0]] = decrypt("", "");
        decodedStrings[constants[1]] = decrypt("", "");
        decodedStrings[constants[2]] = decrypt("", "");
        decodedStrings[constants[3]] = decrypt("", "");
        decodedStrings[constants[12]] = decrypt("", "");
        decodedStrings[constants[13]] = decrypt("", "");
    }

    private static void initLevel() {
        levelValues = new int[constants[1]];
        // The single level uses the decoded strings' lengths as nested shift amounts, XORs that
        // with a sum of table entries, and masks it with another table-derived value, so changing
        // any decoded string or constant changes the reported level.
        levelValues[constants[0]] = ((decodedStrings[constants[0]].length() << (decodedStrings[constants[1]].length() << (decodedStrings[constants[2]].length() << decodedStrings[constants[3]].length()))) ^ (constants[4] + constants[5] - constants[6] + constants[7])) & (constants[8] ^ constants[9] ^ (constants[10] ^ constants[11]) << decodedStrings[constants[12]].length() ^ -decodedStrings[constants[13]].length());
    }

    private static String decrypt(String input, String key) {
        try {
            // When this check holds, the input is treated as plain text and returned unchanged.
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }

            String[] parts = input.split("");
            // The first part selects the decoding scheme, the second holds the Base64 payload.
            int method = Integer.parseInt(parts[constants[0]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[constants[1]]);
            // The key bytes are a digest of the key's UTF-8 encoding, so every scheme below gets a
            // fixed-length key whatever the key's own length.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
            
            byte[] output;
            switch (method) {
                // Scheme 0 XORs each byte with a key byte, cycling through the key by i %
                // keyBytes.length, then writes the result back in reverse order, so temp [x, y, z]
                // becomes output [z, y, x].
                case 0:
                    byte[] temp = new byte[encrypted.length];
                    for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
                        temp[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    output = new byte[temp.length];
                    for (int i = constants[0]; isLessThan(i, temp.length); i++) {
                        output[i] = temp[temp.length - constants[1] - i];
                    }
                    break;

                case 1:
                    // DES uses only the leading constants[14] bytes of the digest as its key.
                    byte[] desKey = new byte[constants[14]];
                    System.arraycopy(keyBytes, constants[0], desKey, constants[0], constants[14]);
                    // Schemes 1 to 3 use ECB with PKCS5 padding, so a payload whose length is not
                    // a whole number of cipher blocks makes doFinal throw, and null is returned.
                    Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    des.init(constants[2], new SecretKeySpec(desKey, "DES"));
                    output = des.doFinal(encrypted);
                    break;

                case 2:
                    Cipher blowfish = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    blowfish.init(constants[2], new SecretKeySpec(keyBytes, "Blowfish"));
                    output = blowfish.doFinal(encrypted);
                    break;

                case 3:
                    Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    aes.init(constants[2], new SecretKeySpec(keyBytes, "AES"));
                    output = aes.doFinal(encrypted);
                    break;

                case 4:
                    output = new byte[encrypted.length];
                    for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
                        // The byte is masked before the right shift by constants[3] and the left
                        // shift by constants[13] are ORed, and the result is masked again before
                        // the cast back to byte.
                        int val = encrypted[i] & constants[15];
                        output[i] = (byte) ((val >>> constants[3] | val << constants[13]) & constants[15]);
                    }
                    break;

                case 5:
                    output = new byte[encrypted.length];
                    for (int i = constants[0]; isLessThan(i, encrypted.length); i++) {
                        // Scheme 5 XORs each byte with the fixed constants[16] and with the
                        // cycling key byte.
                        output[i] = (byte) (encrypted[i] ^ constants[16] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;

                default:
                    // Unrecognised schemes copy the payload and apply repeated XOR passes, with r
                    // counting down from constants[2] to zero and each pass offsetting the key
                    // index by r.
                    output = encrypted.clone();
                    for (int r = constants[2]; isNonNegative(r); r--) {
                        for (int i = constants[0]; isLessThan(i, output.length); i++) {
                            output[i] ^= keyBytes[(i + r) % keyBytes.length];
                        }
                    }
            }
            // Decoded bytes are read as UTF-8; any exception from parsing, Base64, digest or
            // cipher setup lands in the catch and yields null.
            return new String(output, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    final PlayerImpl state;
    
    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    DefaultVolumeControl(final PlayerImpl state) {
        this.state = state;
    }

    @Override
    public int setLevel(final int n) {
        return levelValues[constants[0]];
    }

    @Override
    public void setMute(final boolean b) {
    }

    @Override
	public int getLevel() {
		return levelValues[constants[0]];
	}
    
    @Override
	public boolean isMuted() {
		// Reports muted whenever the fixed level is nonzero.
		return ((levelValues[constants[0]] != 0) ? 1 : 0) != 0;
	}
}
