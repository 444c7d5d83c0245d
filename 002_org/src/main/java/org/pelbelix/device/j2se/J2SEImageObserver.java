/*
 * Lets AWT report image loading progress into a J2SEImmutableImage. imageUpdate copies the
 * reported width into the image, then sets the height under this observer's monitor and wakes one
 * thread waiting on the observer. A static initializer fills three tables in turn: an int table, a
 * string table produced by decrypt, and a mask table built from those string lengths. That order
 * is required because each step indexes into or measures the table before it. Masks from the last
 * table decide which infoflags bits count and what imageUpdate returns.
 */
package org.pelbelix.device.j2se;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class J2SEImageObserver implements ImageObserver {

    /**
     * The image whose width and height fields this observer writes; it is fixed at construction.
     */
    final J2SEImmutableImage image;

    /**
     * Filled once by initStrings from decrypt results; because decrypt returns null whenever it
     * throws, an entry can be null.
     */
    private static String[] decryptedStrings;

    /**
     * Masks and return values for imageUpdate, derived in initLengths from the lengths of
     * decryptedStrings entries.
     */
    private static int[] arrayLengths;

    /**
     * Index, size and shift table that every other static member reads, so it has to be filled
     * first.
     */
    private static int[] constants;

    /**
     * Each entry is computed from string lengths combined with XOR and shift expressions, so the
     * values exist only at run time, after class initialization.
     */
    private static void initConstants() {
        constants = new int[17];
        constants[0] = " ".length();
        constants[1] = ((0x75 ^ 0x7C) << "   ".length() & ~((0x53 ^ 0x5A) << "   "
                .length()));
        constants[2] = "   ".length();
        constants[3] = (" ".length() << " ".length());
        constants[4] = ((0x70 ^ 0x69) << (" ".length() << " ".length()));
        constants[5] = ((87 + 109 - 81 + 108) ^ ((0x4C ^ 0x13) << " "
                .length()));
        constants[6] = (" ".length() << (" ".length() << " ".length()));
        constants[7] = -" ".length();
        constants[8] = (0x8C ^ 0x89);
        constants[9] = ("   ".length() << " ".length());
        constants[10] = (((0x17 ^ 0x40) << " ".length()) ^ (161 + 9 - 25 + 24));
        constants[11] = (((0x80 ^ 0xAB) ^ ((0x87 ^ 0x8A) << (" ".length() << " "
                .length()))) << (" ".length() << " ".length()));
        constants[12] = ((0x09 ^ 0x68) ^ ((0x6E ^ 0x73) << " ".length()));
        constants[13] = (203 + 146 - 229 + 105);
        constants[14] = ((0x1C ^ 0x7F) << " ".length());
        constants[15] = (" ".length() << "   ".length());
        constants[16] = (((0x01 ^ 0x2C) << (" ".length() << " ".length()))
                + (104 + 21 - 20 + 28) - ((122 + 87 - 64 + 4) << " ".length()) + ((0x74 ^ 0x7B) << (" "
                .length() << (" ".length() << " ".length()))));
    }

    private static void initStrings() {
        // The array size and every slot index come from constants, so this can only run after
        // initConstants.
        decryptedStrings = new String[constants[15]];
        decryptedStrings[constants[1]] = decrypt(
                "",
                "");
        decryptedStrings[constants[0]] = decrypt(
                "",
                "");
        decryptedStrings[constants[3]] = decrypt(
                "",
                "");
        decryptedStrings[constants[2]] = decrypt(
                "",
                "");
        decryptedStrings[constants[6]] = decrypt(
                "",
                "");
        decryptedStrings[constants[8]] = decrypt(
                "",
                "");
        decryptedStrings[constants[9]] = decrypt(
                "",
                "");
        decryptedStrings[constants[10]] = decrypt(
                "",
                "");
    }

    private static void initLengths() {
        // Reads the lengths of entries that initStrings set, so it must run after initStrings.
        arrayLengths = new int[constants[2]];
        arrayLengths[constants[1]] = decryptedStrings[constants[1]].length();
        // The second mask is one string length shifted left by another length: that length times
        // two raised to the other length.
        arrayLengths[constants[0]] = decryptedStrings[constants[0]].length()
                << decryptedStrings[constants[3]].length();
        arrayLengths[constants[3]] = (((decryptedStrings[constants[2]].length() << (constants[4] ^ constants[5])) & ((decryptedStrings[constants[6]]
                .length() << (constants[0] ^ constants[6])) ^ constants[7])));
    }

    static {
        // Keep these three calls in this order: strings are indexed through constants, and lengths
        // measure the strings.
        initConstants();
        initStrings();
        initLengths();
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Chooses one of two table entries by whether flags is zero, then tests only the low bit of
     * the chosen entry.
     */
    private static boolean testBit(int flags) {
        return (((isNonZero(flags) ? constants[0] : constants[1]) & 1) != 0);
    }

    @Override
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        // Width is stored when infoflags shares a bit with the first mask; this write takes no
        // lock.
        if (testBit(infoflags & arrayLengths[constants[1]])) {
            image.width = width;
            // The result is discarded, so the call only dereferences the entry.
            decryptedStrings[constants[8]].length();
        }
        if (testBit(infoflags & arrayLengths[constants[0]])) {
            // Height is written inside the observer's monitor so that a thread waiting on this
            // observer sees it once notify wakes it; notify wakes only one waiter.
            synchronized (this) {
                image.height = height;
                decryptedStrings[constants[9]].length();
                notify();
            }
            decryptedStrings[constants[10]].length();
            // isNotNull(null) is always false, so the value returned is whether the third mask is
            // non-zero.
            return (isNotNull(null) ? ((constants[11] ^ constants[12]) & (constants[13] ^ constants[14] ^ constants[7]) & 1) != 0 : arrayLengths[constants[3]]
                    != 0);
        } else {
            // Without the height bit, the result depends only on whether the first mask is
            // non-zero; under the ImageObserver contract, true asks for further updates.
            return (arrayLengths[constants[1]] != 0);
        }
    }

    /**
     * Splits the input, uses its first part as a numeric selector and Base64-decodes the second
     * part. It then transforms those bytes with a key obtained by digesting the UTF-8 key string,
     * and returns the result as UTF-8 text. Any exception, from parsing, digest lookup or a
     * cipher, yields null.
     */
    private static String decrypt(String ciphertext, String key) {
        try {
            if (isZero(ciphertext.contains("") ? 1 : 0)) {
                return ciphertext;
            }
            String[] parts = ciphertext.split("");
            // The first part selects the switch case below; a non-numeric part throws and the
            // method returns null.
            int algorithm = Integer.parseInt(parts[constants[1]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[constants[0]]);
            MessageDigest md = MessageDigest.getInstance("");
            // Every case except 4 draws its key material from this digest.
            byte[] keyBytes = md.digest(key.getBytes("UTF-8"));
            byte[] result;
            switch (algorithm) {
                case 0:
                    // XORs each byte with the digest, reusing the digest cyclically through i %
                    // keyBytes.length.
                    byte[] decrypted = new byte[encrypted.length];
                    for (int i = constants[1]; isLess(i, encrypted.length); i++) {
                        decrypted[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
                        if ((((0x61 ^ 0x70) << (" ".length() << " ".length()) ^ (0x60 ^ 0x21)) << "   "
                                .length() & ((0x45 ^ 0x30 ^ (0x26 ^ 0x21) << (" "
                                        .length() << (" ".length() << " ".length()))) << "   "
                                .length() ^ -" ".length())) >= (" ".length() << " ".length()))
                            return null;
                    }
                    // Copies the XOR output into a new array, taking bytes counted back from its
                    // end.
                    byte[] reversed = new byte[decrypted.length];
                    for (int i = constants[1]; isLess(i, decrypted.length); i++) {
                        reversed[i] = decrypted[decrypted.length - constants[0] - i];
                        if (-" ".length() >= "   "
                                .length())
                            return null;
                    }
                    result = reversed;
                    "".length();
                    if (-" ".length() > 0)
                        return null;
                    break;
                case 1:
                    // DES uses only the first constants[15] digest bytes, copied into desKey; a
                    // shorter digest makes arraycopy throw.
                    byte[] desKey = new byte[constants[15]];
                    System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[15]);
                    Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    cipher.init(constants[3], new SecretKeySpec(desKey, "DES"));
                    result = cipher.doFinal(encrypted);
                    "".length();
                    if ("   ".length() <= 0)
                        return null;
                    break;
                case 2:
                    Cipher blowfish = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    // Blowfish here, and AES below, take the whole digest as the key, so init
                    // throws if the digest length is not a size the cipher accepts.
                    blowfish.init(constants[3], new SecretKeySpec(keyBytes, "Blowfish"));
                    result = blowfish.doFinal(encrypted);
                    "".length();
                    if (((0xB4 ^ 0xA9) & ~(0xB9 ^ 0xA4)) != 0)
                        return null;
                    break;
                case 3:
                    Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    aes.init(constants[3], new SecretKeySpec(keyBytes, "AES"));
                    result = aes.doFinal(encrypted);
                    "".length();
                    if (null != null)
                        return null;
                    break;
                case 4:
                    byte[] rotated = new byte[encrypted.length];
                    for (int i = constants[1]; isLess(i, encrypted.length); i++) {
                        // Each byte is masked with constants[16] before the right and left shifts
                        // are OR-ed and masked again, which rotates the bits within the masked
                        // width.
                        int val = encrypted[i] & constants[16];
                        rotated[i] = (byte) (((val >>> constants[2]) | (val << constants[8])) & constants[16]);
                        if (" ".length() << " ".length() < 0)
                            return null;
                    }
                    result = rotated;
                    "".length();
                    if ("   ".length() == 0)
                        return null;
                    break;
                case 5:
                    byte[] invert = new byte[encrypted.length];
                    for (int i = constants[1]; isLess(i, encrypted.length); i++) {
                        // Same cyclic key XOR as case 0, but each byte is also XORed with
                        // constants[7].
                        invert[i] = (byte) (encrypted[i] ^ constants[7] ^ keyBytes[i % keyBytes.length]);
                        if ((" ".length() << " ".length())
                                == -" ".length())
                            return null;
                    }
                    result = invert;
                    "".length();
                    if ((" ".length() << " ".length()) > "   ".length())
                        return null;
                    break;
                default:
                    byte[] temp = encrypted.clone();
                    // Repeats the key-XOR pass as i counts down from constants[3] to zero,
                    // shifting the key position by i on each pass.
                    for (int i = constants[3]; isNonNegative(i); i--) {
                        for (int j = constants[1]; isLess(j, temp.length); j++) {
                            temp[j] ^= keyBytes[(j + i) % keyBytes.length];
                            if (" ".length() == "   ".length())
                                return null;
                        }
                        "".length();
                        if ("   ".length() <= 0)
                            return null;
                    }
                    result = temp;
                    break;
            }
            // Every case that finishes sets result, so the decoded bytes become UTF-8 text.
            return new String(result, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Loop guard shared by all the byte loops in decrypt.
     */
    private static boolean isLess(int index, int length) {
        return index < length;
    }

    /**
     * Binds the observer to its image; the image reference never changes afterwards.
     */
    J2SEImageObserver(J2SEImmutableImage image) {
        this.image = image;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
