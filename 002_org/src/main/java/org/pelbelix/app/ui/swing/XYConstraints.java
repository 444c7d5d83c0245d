/*
 * Holds an x, y, width and height as a mutable, cloneable value, with equality and hashing based
 * on those four fields and a text form built from decoded label strings. A static initializer
 * fills four lookup tables in a fixed order: constants first, then strings through decodeString,
 * then codes computed from both, then labels through decipher. The instance methods read their
 * indices, defaults, hash multipliers and boolean outcomes from these tables, so the tables must
 * be filled before any instance is built. Both decoding methods split the input into a mode and a
 * Base64 payload, hash the key, apply the transform the mode picks, and return null on any
 * failure.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Rectangle;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Value holder for one rectangle's position and size; it implements Cloneable, but clone builds a
 * new instance through the four-argument constructor instead of calling super.clone.
 */
public class XYConstraints
implements Cloneable {

    /**
     * These fields are package-private, so other classes in the same package can read and write
     * them directly, bypassing the setters. No method checks them, so negative sizes are kept as
     * given.
     */
    int x,
    y,
    width,
    height;
    /**
     * Filled by initConstants. The other three tables and most instance methods index through it,
     * so it must be filled before any of them.
     */
    private static int[] constants;
    /**
     * Filled by initStrings. initCodes uses the lengths of these strings, and decipher passes some
     * of them to MessageDigest, Cipher, SecretKeySpec, String.split and the charset-taking String
     * methods.
     */
    private static String[] strings;
    /**
     * Filled by initCodes. It supplies the array indices, key length, shift counts, masks, cipher
     * opmode and hash multipliers used by decipher, labels and the instance methods.
     */
    private static int[] codes;
    /**
     * Text pieces produced by initLabels. toString places them between the field values.
     */
    private static String[] labels;

    static {
        // The order matters because each step reads tables written by the steps before it.
        // Reordering these calls would index a null array, and class initialization would then
        // fail with ExceptionInInitializerError.
        initConstants();
        initStrings();
        initCodes();
        initLabels();
    }

    /**
     * Helper that is true for zero and for negative values. decipher calls it on shifted string
     * lengths.
     */
    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    /**
     * Any int is stored, including negative values.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Copies the four public fields of the Rectangle, so later changes to the Rectangle do not
     * reach this object. A null argument throws NullPointerException on the first read.
     */
    public XYConstraints(Rectangle rectangle) {
        x = rectangle.x;
        y = rectangle.y;
        width = rectangle.width;
        height = rectangle.height;
    }

    /**
     * Sizes codes with constants[2]. Each entry is an XOR or sum of constants, a string length, or
     * a length shifted by other lengths, so it needs both constants and strings to be ready. A
     * slot not written here keeps Java's default of 0.
     */
    private static void initCodes() {
        codes = new int[constants[2]];
        // In Java, addition and subtraction bind tighter than shifts, and shifts bind tighter than
        // AND and XOR. So each sum and each shifted length is computed before it is combined into
        // the final value.
        codes[constants[1]] = (constants[3]
                ^ constants[4] ^ strings[constants[1]].length() << (strings[constants[0]].length()
                << (strings[constants[5]].length() << strings[constants[6]].length()))) & (constants[7]
                + constants[8] - constants[9] + constants[10]
                ^ (constants[11] ^ constants[12]) << strings[constants[9]].length()
                ^ -strings[constants[13]].length());
        // The entries at constants[0], constants[5] and constants[6] are the multipliers hashCode
        // applies to y, width and height.
        codes[constants[0]] = constants[14] ^ constants[15];
        codes[constants[5]] = constants[16] ^ constants[17];
        codes[constants[6]] = constants[18] ^ constants[19] ^
                (constants[20] ^ constants[21]) << strings[constants[22]].length();
        // codes[constants[9]] serves as the payload index in decipher, a labels index, the mirror
        // offset in decipher's mode 0, and the value equals stores on a match.
        codes[constants[9]] = strings[constants[23]].length();
        // codes[constants[13]] serves as the Cipher opmode in decipher, the starting round of
        // decipher's default branch, and a labels index.
        codes[constants[13]] = strings[constants[10]].length() << strings[constants[3]].length();
        // codes[constants[22]] serves as a labels index and as the right-shift count in decipher's
        // mode 4.
        codes[constants[22]] = strings[constants[24]].length();
        // codes[constants[23]] is the labels index of the piece toString appends after height.
        codes[constants[23]] = strings[constants[25]].length() << (
                strings[constants[2]].length() << strings[constants[26]].length());
        // codes[constants[10]] sizes the labels array and is the left-shift count in decipher's
        // mode 4.
        codes[constants[10]] = constants[27] ^ constants[28];
        // codes[constants[3]] is the number of digest bytes copied into the DES key in decipher's
        // mode 1.
        codes[constants[3]] = strings[constants[29]].length() << strings[constants[30]].length();
        // codes[constants[24]] is the mask applied before and after the shifts in decipher's mode
        // 4.
        codes[constants[24]] = constants[31] + constants[32] - constants[19] + constants[33];
        // codes[constants[25]] is the fixed value that decipher's mode 5 XORs into every byte.
        codes[constants[25]] = -strings[constants[27]].length();
    }

    // Decodes "mode<separator>base64" text with a key; the mode selects the transform.
    private static String decodeString(String encoded,
            String key) {
        // Any exception here is caught below and turned into a null return, so callers must expect
        // null. This covers array bounds, number parsing, Base64, digest, charset and cipher
        // errors.
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }
            String[] parts = encoded.split("");
            // parts[constants[1]] must hold a decimal integer. Text that is not a number throws
            // NumberFormatException, a missing part throws ArrayIndexOutOfBoundsException, and
            // both end in null.
            int mode = Integer.parseInt(parts[constants[1]]);
            // The payload uses the standard Base64 alphabet. Invalid characters throw
            // IllegalArgumentException, which also leads to null.
            byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
            // The key is reduced to a digest, and every mode below takes its key material from
            // these bytes. Two keys with equal digests therefore decode alike.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            // A mode number not listed below, including a negative one, falls to the default
            // branch instead of failing.
            switch (mode) {
                case 0: {
                    // Mode 0 first XORs each byte with the digest, cycling through it. With an
                    // n-byte digest, payload byte n reuses digest byte 0.
                    byte[] mixed = new byte[data.length];
                    int i = constants[1];
                    while (isLess(i, data.length)) {
                        mixed[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        i++;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == 0) {
                            return null;
                        }
                    }
                    // The second pass copies mixed into result, walking mixed from its end. The
                    // XOR is therefore applied to the payload in its original order, before the
                    // reversal.
                    result = new byte[mixed.length];
                    int j = constants[1];
                    while (isLess(j, mixed.length)) {
                        result[j] = mixed[mixed.length - constants[0] - j];
                        j++;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length())
                            < ((0x3a ^ 0x35) << " ".length() & ~((0x6c ^ 0x63) << " ".length()))) {
                        return null;
                    }
                    break;
                }

                case 1: {
                    // DES needs a fixed-length key, so only the first constants[10] digest bytes
                    // are copied. A digest shorter than that makes arraycopy throw, and the method
                    // returns null.
                    byte[] desKey = new byte[constants[10]];
                    System.arraycopy(keyHash, constants[1], desKey, constants[1], constants[10]);
                    Cipher cipher = Cipher.getInstance("");
                    // The opmode comes from constants[5], the same value the other cipher modes
                    // pass to init.
                    cipher.init(constants[5], new SecretKeySpec(desKey, "DES"));
                    // doFinal processes the whole payload in one call. A bad padding or a
                    // block-size mismatch throws, which yields null.
                    result = cipher.doFinal(data);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= 0) {
                        return null;
                    }
                    break;
                }

                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    // Unlike mode 1, this mode uses the whole digest as the key.
                    cipher.init(constants[5], new SecretKeySpec(keyHash, ""));
                    result = cipher.doFinal(data);
                    "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }

                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    // The whole digest becomes the AES key, so its length must be one that AES
                    // accepts (16, 24 or 32 bytes); otherwise init throws and the method returns
                    // null.
                    cipher.init(constants[5], new SecretKeySpec(keyHash, "AES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if ("   ".length() <= 0) {
                        return null;
                    }
                    break;
                }

                case 4: {
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLess(i, data.length)) {
                        // The signed byte is masked with constants[108] before shifting, and >>>
                        // then shifts in zeros from the top of the int rather than copies of its
                        // sign bit.
                        int value = data[i] & constants[108];
                        // The value shifted right by constants[6] is OR-ed with the value shifted
                        // left by constants[13], and the result is masked again so that only the
                        // bits the mask keeps end up in the byte.
                        result[i] = (byte) ((value >>> constants[6]
                                | value << constants[13]) & constants[108]);
                        i++;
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

                case 5: {
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLess(i, data.length)) {
                        // Mode 5 XORs each byte with both the fixed value constants[109] and the
                        // cycling digest byte. The order of the two XORs does not change the
                        // result.
                        result[i] = (byte) (data[i] ^ constants[109]
                                ^ keyHash[i % keyHash.length]);
                        i++;
                        "".length();
                        if ("   ".length() != "   ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() < ((0x5f ^ 4) & ~(0x12 ^ 0x49) & ~((0x6a ^ 0x7f)
                            << (" ".length() << " ".length()) & ~((0x57 ^ 0x42) << (" ".length() << " ".length()))))) {
                        return null;
                    }
                    break;
                }

                default: {
                    // The payload is cloned, so the XOR rounds work on a copy and leave data
                    // unchanged.
                    result = data.clone();
                    // Rounds count down from constants[5] to 0 inclusive. A negative starting
                    // value would run no rounds and return the payload unchanged.
                    int round = constants[5];
                    while (isNonNegative(round)) {
                        int i = constants[1];
                        while (isLess(i, result.length)) {
                            // The digest offset moves with the round. With round 2, byte 0 is
                            // XOR-ed with keyHash[2]; in the next round it is XOR-ed with
                            // keyHash[1].
                            result[i] ^= keyHash[(i + round) % keyHash.length];
                            i++;
                            "".length();
                            if ("   ".length() < ((0x25 ^ 0x66
                                    ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                                    & ((0x7f ^ 0xa) << " ".length() ^ 44 + 110 - 65 + 96 ^ -" ".length()))) {
                                return null;
                            }
                        }
                        // Decrementing the round is what ends the outer loop, once round drops
                        // below zero.
                        round--;
                        "".length();
                        if (" ".length() != " ".length()) {
                            return null;
                        }
                    }
                    break;
                }
            }
            return new String(result, "");
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Helper that is true for zero and for positive values. testNonNegative and both decoders rely
     * on it.
     */
    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Sizes labels with codes[constants[10]] and fills five slots. Each slot comes from
     * deciphering one strings entry, using another strings entry as the key. A failed decipher
     * leaves that slot null.
     */
    private static void initLabels() {
        labels = new String[codes[constants[10]]];
        labels[codes[constants[1]]] = decipher(strings[constants[34]], strings[constants[15]]);
        labels[codes[constants[9]]] = decipher(strings[constants[35]], strings[constants[32]]);
        labels[codes[constants[13]]] = decipher(strings[constants[28]], strings[constants[36]]);
        labels[codes[constants[22]]] = decipher(strings[constants[37]], strings[constants[38]]);
        labels[codes[constants[23]]] = decipher(strings[constants[39]], strings[constants[40]]);
    }

    /**
     * Plain equality test. areEqual wraps it to compare fields in equals.
     */
    private static boolean isEqual(int a,
            int b) {
        return a == b;
    }

    private static boolean isLessOrEqual(int a,
            int b) {
        return a <= b;
    }

    // Same decoding scheme as decodeString, driven by the already decoded tables.
    private static String decipher(String encoded,
            String key) {
        // Keeps decodeString's null-on-exception behavior. The separator, digest algorithm,
        // charset names and cipher opmode come from strings and codes, so this method only works
        // after initStrings and initCodes have run.
        try {
            // When the text lacks strings[constants[41]], testZero receives 0, and its result
            // decides whether encoded is returned unchanged.
            if (isNonZeroHelper(testZero(encoded.contains(strings[constants[41]]) ? 1 : 0) ? 1 : 0)) {
                return encoded;
            }
            // String.split reads strings[constants[42]] as a regular expression, so any regex
            // metacharacters in it are not matched literally.
            String[] parts = encoded.split(strings[constants[42]]);
            // The mode and the payload come from positions codes[constants[1]] and
            // codes[constants[9]]. Any further parts are ignored.
            int mode = Integer.parseInt(parts[codes[constants[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[codes[constants[9]]]);
            // The digest algorithm and the key charset are both looked up in strings. An unknown
            // name throws, which yields null.
            byte[] keyHash = MessageDigest.getInstance(strings[constants[43]])
                    .digest(key.getBytes(strings[constants[44]]));
            byte[] result;
            switch (mode) {
                case 0: {
                    byte[] mixed = new byte[data.length];
                    int i = codes[constants[1]];
                    // The loop test goes through areLess. When i is below the length, areLess
                    // answers with the low bit of constants[0]; otherwise it answers with the low
                    // bit of constants[1].
                    while (isNonZeroHelper(areLess(i, data.length) ? 1 : 0)) {
                        mixed[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        i++;
                        strings[constants[45]].length();
                        "".length();
                        if (isNonNegative(-strings[constants[4]].length())) {
                            return null;
                        }
                    }
                    result = new byte[mixed.length];
                    int j = codes[constants[1]];
                    while (isNonZeroHelper(areLess(j, mixed.length) ? 1 : 0)) {
                        // Fills result from mixed with index j mirrored from the end, offset by
                        // codes[constants[9]].
                        result[j] = mixed[mixed.length - codes[constants[9]] - j];
                        j++;
                        strings[constants[12]].length();
                        "".length();
                        if (isZero(strings[constants[46]].length())) {
                            return null;
                        }
                    }
                    strings[constants[47]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }

                case 1: {
                    // Here the DES key length comes from codes[constants[3]], where decodeString
                    // used constants[10].
                    byte[] desKey = new byte[codes[constants[3]]];
                    System.arraycopy(keyHash, codes[constants[1]], desKey, codes[constants[1]], codes[constants[3]]);
                    Cipher cipher = Cipher.getInstance(strings[constants[48]]);
                    // The opmode comes from codes[constants[13]] and the key algorithm name from
                    // strings[constants[49]].
                    cipher.init(codes[constants[13]], new SecretKeySpec(desKey, strings[constants[49]]));
                    result = cipher.doFinal(data);
                    strings[constants[50]].length();
                    "".length();
                    if (isNonPositive(strings[constants[51]].length()
                            << (strings[constants[52]].length() << strings[constants[53]].length()))) {
                        return null;
                    }
                    break;
                }

                case 2: {
                    Cipher cipher = Cipher.getInstance(strings[constants[54]]);
                    // Uses the whole digest as the key under the algorithm name in
                    // strings[constants[55]].
                    cipher.init(codes[constants[13]], new SecretKeySpec(keyHash, strings[constants[55]]));
                    result = cipher.doFinal(data);
                    strings[constants[56]].length();
                    "".length();
                    if (isGreater(((constants[50] ^ constants[23])
                            << (strings[constants[57]].length() << strings[constants[58]].length())
                            ^ constants[59] + constants[60] - constants[61] + constants[55])
                            << strings[constants[62]].length() & ((constants[63] + constants[64] - constants[65]
                            + constants[66] ^ (constants[34] ^ constants[5]) << strings[constants[67]].length())
                            << strings[constants[7]].length() ^ -strings[constants[68]].length()),
                            strings[constants[69]].length() << strings[constants[70]].length())) {
                        return null;
                    }
                    break;
                }

                case 3: {
                    Cipher cipher = Cipher.getInstance(strings[constants[71]]);
                    // Works like mode 2, but the transformation and key algorithm names come from
                    // other slots of strings.
                    cipher.init(codes[constants[13]], new SecretKeySpec(keyHash, strings[constants[72]]));
                    result = cipher.doFinal(data);
                    strings[constants[14]].length();
                    "".length();
                    if (isNegative(strings[constants[73]].length())) {
                        return null;
                    }
                    break;
                }

                case 4: {
                    result = new byte[data.length];
                    int i = codes[constants[1]];
                    while (isNonZeroHelper(areLess(i, data.length) ? 1 : 0)) {
                        // The mask and shift counts come from codes[constants[24]],
                        // codes[constants[22]] and codes[constants[10]]. This mode matches
                        // decodeString's mode 4 only if those entries equal constants[108],
                        // constants[6] and constants[13].
                        int value = data[i] & codes[constants[24]];
                        result[i] = (byte) ((value >>> codes[constants[22]]
                                | value << codes[constants[10]]) & codes[constants[24]]);
                        i++;
                        strings[constants[74]].length();
                        "".length();
                        if (isNegative(strings[constants[75]].length() << strings[constants[76]].length())) {
                            return null;
                        }
                    }
                    strings[constants[77]].length();
                    "".length();
                    if (isNonPositive(strings[constants[78]].length()
                            << (strings[constants[79]].length() << strings[constants[80]].length()))) {
                        return null;
                    }
                    break;
                }

                case 5: {
                    result = new byte[data.length];
                    int i = codes[constants[1]];
                    while (isNonZeroHelper(areLess(i, data.length) ? 1 : 0)) {
                        // XORs with codes[constants[25]], where decodeString's mode 5 used
                        // constants[109], alongside the cycling digest byte.
                        result[i] = (byte) (data[i] ^ codes[constants[25]] ^ keyHash[i % keyHash.length]);
                        i++;
                        strings[constants[11]].length();
                        "".length();
                        if (isLessOrEqual(strings[constants[81]].length()
                                << (strings[constants[82]].length() << strings[constants[83]].length()),
                                (constants[33] + constants[75] - constants[84] + constants[85]
                                ^ (constants[9] ^ constants[81]) << strings[constants[86]].length())
                                & ((constants[62] ^ constants[36]) << strings[constants[87]].length()
                                ^ (constants[19] ^ constants[28]) ^ -strings[constants[88]].length()))) {
                            return null;
                        }
                    }
                    strings[constants[89]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }

                default: {
                    result = data.clone();
                    // Rounds start at codes[constants[13]] and stop once testNonNegative no longer
                    // reports the round as non-negative.
                    int round = codes[constants[13]];
                    while (isNonZeroHelper(testNonNegative(round) ? 1 : 0)) {
                        int i = codes[constants[1]];
                        while (isNonZeroHelper(areLess(i, result.length) ? 1 : 0)) {
                            // Applies the same round-shifted digest offset as decodeString's
                            // default branch.
                            result[i] ^= keyHash[(i + round) % keyHash.length];
                            i++;
                            strings[constants[90]].length();
                            "".length();
                            if (isPositive(-strings[constants[59]].length())) {
                                return null;
                            }
                        }
                        round--;
                        strings[constants[91]].length();
                        "".length();
                        if (isNonNegative(-(constants[92] ^ constants[93]))) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The charset name comes from strings[constants[94]]. An unsupported name throws
            // UnsupportedEncodingException, which the catch below turns into null.
            return new String(result, strings[constants[94]]);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Plain greater-than test. decipher's mode 2 calls it.
     */
    private static boolean isGreater(int a,
            int b) {
        return a > b;
    }

    public int getY() {
        return y;
    }

    /**
     * Every field starts at codes[constants[1]]. The JVM runs the static initializer on first use
     * of the class, so the tables are filled before this constructor reads them.
     */
    public XYConstraints() {
        this(codes[constants[1]],
                codes[constants[1]],
                codes[constants[1]],
                codes[constants[1]]);
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Plain less-than test. areLess and decodeString's loops build on it.
     */
    private static boolean isLess(int a,
            int b) {
        return a < b;
    }

    /**
     * Stores the four values as given, with no range checks.
     */
    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /**
     * When a equals b, returns the low bit of constants[0]; otherwise returns the low bit of
     * constants[1]. The answers equals gets therefore depend on those table entries.
     */
    private static boolean areEqual(int a,
            int b) {
        int flag;
        if (isEqual(a, b)) {
            flag = constants[0];
            "".length();
            if (-((0x33 ^ 0x3c) << "   ".length() ^ (4 ^ 0x79)) >= 0) {
                return (((0x88 ^ 0xb5) << (" ".length() << " ".length()) ^ 159 + 108 - 77 + 7)
                        & ((0xc1 ^ 0x84) << " ".length() ^ 92 + 72 - 56 + 79 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Follows the same low-bit pattern as areEqual, for value >= 0. It controls the round loop in
     * decipher's default branch.
     */
    private static boolean testNonNegative(int value) {
        int flag;
        if (isNonNegative(value)) {
            flag = constants[0];
            "".length();
            if (" ".length() != " ".length()) {
                return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Follows the same low-bit pattern for a < b. It controls every byte loop in decipher.
     */
    private static boolean areLess(int a,
            int b) {
        int flag;
        if (isLess(a, b)) {
            flag = constants[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((0xde ^ 0x9b ^ "   ".length() << "   ".length())
                        & ((0x73 ^ 0xa) << " ".length() ^ 46 + 51 - 36 + 114 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * XORs x with y, width and height, each multiplied by an entry of codes. Int multiplication
     * wraps on overflow, but the same four fields always give the same hash, so objects that
     * equals reports as equal hash alike.
     */
    @Override
    public int hashCode() {
        return x ^ y * codes[constants[0]] ^ width * codes[constants[5]] ^ height * codes[constants[6]];
    }

    /**
     * Builds a fresh instance instead of calling super.clone. It therefore never throws
     * CloneNotSupportedException, and it returns a plain XYConstraints even when called on a
     * subclass.
     */
    @Override
    public Object clone() {
        return new XYConstraints(x, y, width, height);
    }

    /**
     * Plain zero test. testZero and decipher build on it.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Sizes strings with constants[107] and fills only the listed slots, each through
     * decodeString. Unlisted slots stay null, and so does any slot whose decoding fails. A later
     * .length() call on such a slot would throw NullPointerException.
     */
    private static void initStrings() {
        strings = new String[constants[107]];
        strings[constants[1]] = decodeString("", "");
        strings[constants[0]] = decodeString("", "");
        strings[constants[5]] = decodeString("", "");
        strings[constants[6]] = decodeString("", "");
        strings[constants[9]] = decodeString("", "");
        strings[constants[13]] = decodeString("", "");
        strings[constants[22]] = decodeString("", "");
        strings[constants[23]] = decodeString("", "");
        strings[constants[10]] = decodeString("", "");
        strings[constants[3]] = decodeString("", "");
        strings[constants[24]] = decodeString("", "");
        strings[constants[25]] = decodeString("", "");
        strings[constants[2]] = decodeString("", "");
        strings[constants[26]] = decodeString("", "");
        strings[constants[29]] = decodeString("", "");
        strings[constants[30]] = decodeString("", "");
        strings[constants[27]] = decodeString("", "");
        strings[constants[34]] = decodeString("", "");
        strings[constants[15]] = decodeString("", "");
        strings[constants[35]] = decodeString("", "");
        strings[constants[32]] = decodeString("", "");
        strings[constants[28]] = decodeString("", "");
        strings[constants[36]] = decodeString("", "");
        strings[constants[37]] = decodeString("", "");
        strings[constants[38]] = decodeString("", "");
        strings[constants[39]] = decodeString("", "");
        strings[constants[40]] = decodeString("", "");
        strings[constants[41]] = decodeString("", "");
        strings[constants[42]] = decodeString("", "");
        strings[constants[43]] = decodeString("", "");
        strings[constants[44]] = decodeString("", "");
        strings[constants[45]] = decodeString("", "");
        strings[constants[4]] = decodeString("", "");
        strings[constants[12]] = decodeString("", "");
        strings[constants[46]] = decodeString("", "");
        strings[constants[47]] = decodeString("", "");
        strings[constants[48]] = decodeString("", "");
        strings[constants[49]] = decodeString("", "");
        strings[constants[50]] = decodeString("", "");
        strings[constants[51]] = decodeString("", "");
        strings[constants[52]] = decodeString("", "");
        strings[constants[53]] = decodeString("", "");
        strings[constants[54]] = decodeString("", "");
        strings[constants[55]] = decodeString("", "");
        strings[constants[56]] = decodeString("", "");
        strings[constants[57]] = decodeString("", "");
        strings[constants[58]] = decodeString("", "");
        strings[constants[62]] = decodeString("", "");
        strings[constants[67]] = decodeString("", "");
        strings[constants[7]] = decodeString("", "");
        strings[constants[68]] = decodeString("", "");
        strings[constants[69]] = decodeString("", "");
        strings[constants[70]] = decodeString("", "");
        strings[constants[71]] = decodeString("", "");
        strings[constants[72]] = decodeString("", "");
        strings[constants[14]] = decodeString("", "");
        strings[constants[73]] = decodeString("", "");
        strings[constants[74]] = decodeString("", "");
        strings[constants[75]] = decodeString("", "");
        strings[constants[76]] = decodeString("", "");
        strings[constants[77]] = decodeString("", "");
        strings[constants[78]] = decodeString("", "");
        strings[constants[79]] = decodeString("", "");
        strings[constants[80]] = decodeString("", "");
        strings[constants[11]] = decodeString("", "");
        strings[constants[81]] = decodeString("", "");
        strings[constants[82]] = decodeString("", "");
        strings[constants[83]] = decodeString("", "");
        strings[constants[86]] = decodeString("", "");
        strings[constants[87]] = decodeString("", "");
        strings[constants[88]] = decodeString("", "");
        strings[constants[89]] = decodeString("", "");
        strings[constants[90]] = decodeString("", "");
        strings[constants[59]] = decodeString("", "");
        strings[constants[91]] = decodeString("", "");
        strings[constants[94]] = decodeString("", "");
        strings[constants[95]] = decodeString("", "");
        strings[constants[96]] = decodeString("", "");
        strings[constants[97]] = decodeString("", "");
        strings[constants[98]] = decodeString("", "");
        strings[constants[100]] = decodeString("", "");
        strings[constants[102]] = decodeString("", "");
        strings[constants[104]] = decodeString("", "");
        strings[constants[105]] = decodeString("", "");
        strings[constants[106]] = decodeString("", "");
    }

    /**
     * Follows the same low-bit pattern, taking the constants[0] branch for a non-zero value.
     * equals calls it on its instanceof result.
     */
    private static boolean isNonZero(int value) {
        int flag;
        if (isNonZeroHelper(value)) {
            flag = constants[0];
            "".length();
            if ("   ".length() < " ".length()) {
                return ((0x30 ^ 0x3d) << " ".length() & ~((3 ^ 0xe) << " ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    public int getX() {
        return x;
    }

    /**
     * Fills 110 slots from integer expressions that read no other table. That is why this step
     * can, and must, run first.
     */
    private static void initConstants() {
        constants = new int[110];
        constants[0] = " ".length();
        constants[1] = (0x5d ^ 0x5a) << "   ".length() & ~((0x9e ^ 0x99) << "   ".length());
        constants[2] = "   ".length() << (" ".length() << " ".length());
        constants[3] = 0x19 ^ 0x10;
        constants[4] = " ".length() << (0x3f ^ 0x3a);
        constants[5] = " ".length() << " ".length();
        constants[6] = "   ".length();
        constants[7] = (0x17 ^ 0x1a) << "   ".length() ^ (0x54 ^ 0xd);
        constants[8] = (0xc9 ^ 0xaa) << " ".length();
        constants[9] = " ".length() << (" ".length() << " ".length());
        constants[10] = " ".length() << "   ".length();
        constants[11] = " ".length() << ("   ".length() << " ".length());
        constants[12] = (0x78 ^ 0x49) << " ".length() ^ (7 ^ 0x44);
        constants[13] = "   ".length() << ("   ".length() << " ".length()) ^ 109 + 184 - 113 + 17;
        constants[14] = (0x6c ^ 0x45) & ~(0x9a ^ 0xb3) ^ (4 ^ 0x33);
        constants[15] = (0x58 ^ 0x21 ^ (0xd ^ 0xa) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constants[16] = ((0xb ^ 0x1e) << " ".length()) + (0x6f ^ 0x54) - ((8 ^ 0x27) << " ".length())
                + ((5 ^ 0x52) << " ".length());
        constants[17] = ((0xa1 ^ 0xa8) << (" ".length() << " ".length()) ^ (0xc8 ^ 0xa3)) << " ".length();
        constants[18] = 0xb1 ^ 0xc0;
        constants[19] = (" ".length() << ("   ".length() << " ".length()) ^ (0xd1 ^ 0x8c))
                << (" ".length() << " ".length());
        constants[20] = " ".length() ^ (0x60 ^ 0x53) << " ".length();
        constants[21] = (0x5b ^ 0x62) << " ".length();
        constants[22] = "   ".length() << " ".length();
        constants[23] = (0x58 ^ 3) << " ".length() ^ 64 + 106 - 109 + 116;
        constants[24] = (0xb0 ^ 0xb5) << " ".length();
        constants[25] = (0x2f ^ 0x26) << " ".length() ^ (0x24 ^ 0x3d);
        constants[26] = (0x15 ^ 0x72) << " ".length() ^ 8 + 20 - 24 + 191;
        constants[27] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[28] = 0x40 ^ 0x55;
        constants[29] = (0x51 ^ 0x56) << " ".length();
        constants[30] = 0x31 ^ 0x2c ^ (0x79 ^ 0x70) << " ".length();
        constants[31] = ((0x7f ^ 0x58) << " ".length() ^ (0xc9 ^ 0x8a))
                << (" ".length() << (" ".length() << " ".length()));
        constants[32] = (0x9b ^ 0x9e) << (" ".length() << " ".length());
        constants[33] = ((0xb8 ^ 0x8f) << " ".length()) + (0xd3 ^ 0xa8) - (56 + 60 - 95 + 158) + (0x3a ^ 0x63);
        constants[34] = (0x3c ^ 0x37) << "   ".length() ^ (0x88 ^ 0xc1);
        constants[35] = 0xf ^ 0x1c;
        constants[36] = (0x47 ^ 0x4c) << " ".length();
        constants[37] = 0x19 ^ 0xe;
        constants[38] = "   ".length() << "   ".length();
        constants[39] = " ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x24 ^ 0x2d);
        constants[40] = (0x43 ^ 0x4e) << " ".length();
        constants[41] = 0x4c ^ 0x57;
        constants[42] = (" ".length() << " ".length() ^ (0xab ^ 0xae)) << (" ".length() << " ".length());
        constants[43] = 4 + 166 - 99 + 96 ^ (1 ^ 0x5c) << " ".length();
        constants[44] = (0x26 ^ 0x29) << " ".length();
        constants[45] = (0x54 ^ 0x49) << " ".length() ^ (4 ^ 0x21);
        constants[46] = (140 + 106 - 151 + 90 ^ (0xa1 ^ 0xb4) << "   ".length()) << " ".length();
        constants[47] = 0x95 ^ 0xb6;
        constants[48] = (15 + 185 - 108 + 115 ^ (0xa ^ 0x69) << " ".length()) << (" ".length() << " ".length());
        constants[49] = 0x8b ^ 0xae;
        constants[50] = ((0x74 ^ 0x55) << " ".length() ^ (0xe6 ^ 0xb7)) << " ".length();
        constants[51] = 8 ^ 0x27 ^ " ".length() << "   ".length();
        constants[52] = (0xc ^ 9) << "   ".length();
        constants[53] = 70 + 63 - -25 + 9 ^ (0x32 ^ 0x75) << " ".length();
        constants[54] = ((0x61 ^ 0x68) << (" ".length() << (" ".length() << " ".length())) ^ 10 + 38 - 2 + 87)
                << " ".length();
        constants[55] = 0xab ^ 0x80;
        constants[56] = (0xbd ^ 0xaa ^ (0x19 ^ 0x1e) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[57] = 0x49 ^ 0x46 ^ (0x1a ^ 0xb) << " ".length();
        constants[58] = (0x35 ^ 0x22) << " ".length();
        constants[59] = 9 ^ 0x40;
        constants[60] = (0x1b ^ 0x48) << " ".length();
        constants[61] = 4 ^ 0x77;
        constants[62] = 0x29 ^ 6;
        constants[63] = 9 + 99 - 3 + 26 + (0xf1 ^ 0x9a)
                - ((0xc4 ^ 0xc3) << (" ".length() << (" ".length() << " ".length()))) + (0x19 ^ 0x16);
        constants[64] = (0xf ^ 0xa) << (0x3b ^ 0x3e);
        constants[65] = ((0x22 ^ 0x79) << " ".length() ^ 38 + 0 - -71 + 28) << (" ".length() << " ".length());
        constants[66] = (0x2e ^ 0x6b) << " ".length();
        constants[67] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[68] = ((0x57 ^ 0x52) << "   ".length() ^ (0x78 ^ 0x49)) << " ".length();
        constants[69] = (0x6e ^ 0x73) << " ".length() ^ (9 ^ 0);
        constants[70] = ((0 ^ 0x23) << (" ".length() << " ".length()) ^ 17 + 43 - 25 + 94)
                << (" ".length() << " ".length());
        constants[71] = (0x90 ^ 0x95) << (0x8c ^ 0x89) ^ 71 + 137 - 139 + 80;
        constants[72] = (0x20 ^ 0x3b) << " ".length();
        constants[73] = (0x5c ^ 0x5b) << "   ".length();
        constants[74] = 0x87 ^ 0x98 ^ (0x51 ^ 0x42) << " ".length();
        constants[75] = (21 + 72 - -35 + 35 ^ (0xcc ^ 0x93) << " ".length()) << " ".length();
        constants[76] = 0x89 ^ 0xb2;
        constants[77] = (0xaf ^ 0xa0) << (" ".length() << " ".length());
        constants[78] = 0xf9 ^ 0x84 ^ " ".length() << ("   ".length() << " ".length());
        constants[79] = ((0x73 ^ 0x60) << " ".length() ^ (0x15 ^ 0x2c)) << " ".length();
        constants[80] = 0x45 ^ 0x7a;
        constants[81] = 0x4f ^ 0xe;
        constants[82] = (33 + 2 - -54 + 66 ^ (0x77 ^ 0x2a) << " ".length()) << " ".length();
        constants[83] = 0xe6 ^ 0xa5;
        constants[84] = (0xa ^ 0x49) << " ".length();
        constants[85] = (0x1c ^ 0x37) << " ".length();
        constants[86] = (0x96 ^ 0x87) << (" ".length() << " ".length());
        constants[87] = 0xef ^ 0x82 ^ (0x48 ^ 0x4d) << "   ".length();
        constants[88] = (0x18 ^ 0x6f ^ (0x49 ^ 0x5c) << (" ".length() << " ".length())) << " ".length();
        constants[89] = 0xc1 ^ 0xaa ^ (0x35 ^ 0x3e) << (" ".length() << " ".length());
        constants[90] = (12 + 30 - -6 + 139 ^ (0xed ^ 0xb4) << " ".length()) << "   ".length();
        constants[91] = (0xa8 ^ 0x8d) << " ".length();
        constants[92] = (0x80 ^ 0xa5) << (" ".length() << " ".length());
        constants[93] = (0xc9 ^ 0xc0) << (" ".length() << (" ".length() << " ".length()));
        constants[94] = 0x27 ^ 0x6c;
        constants[95] = (0x3c ^ 0x2f) << (" ".length() << " ".length());
        constants[96] = 0x53 ^ 0x1e;
        constants[97] = (7 ^ 0x20) << " ".length();
        constants[98] = " ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x2d ^ 0x72);
        constants[99] = 199 + 91 - 167 + 90 ^ (0x34 ^ 0x6b) << " ".length();
        constants[100] = (0x41 ^ 0x44) << (" ".length() << (" ".length() << " ".length()));
        constants[101] = 9 + 35 - -16 + 71;
        constants[102] = 5 + 173 - 92 + 125 ^ (0x78 ^ 0x39) << " ".length();
        constants[103] = (8 ^ 0x45) << " ".length();
        constants[104] = ((0xba ^ 0xad) << "   ".length() ^ 7 + 108 - 92 + 122) << " ".length();
        constants[105] = 0x3c ^ 0x6f;
        constants[106] = (0x25 ^ 0x30) << (" ".length() << " ".length());
        constants[107] = 0x1d ^ 0x48;
        constants[108] = ((0x33 ^ 0x6a) << " ".length()) + (0x32 ^ 1) - -(0x3d ^ 0x24) + " ".length();
        constants[109] = -" ".length();
    }

    /**
     * Interleaves five labels with x, y, width and height in that order. A null label prints as
     * the text "null" under Java string concatenation.
     */
    @Override
    public String toString() {
        return labels[codes[constants[1]]] + x + labels[codes[constants[9]]] + y +
                labels[codes[constants[13]]] + width + labels[codes[constants[22]]] + height +
                labels[codes[constants[23]]];
    }

    /**
     * Checks the type through isNonZero, then compares all four fields with areEqual. A null
     * argument fails instanceof and falls through to the final return.
     */
    @Override
    public boolean equals(Object obj) {
        if (isNonZeroHelper(isNonZero(obj instanceof XYConstraints ? 1 : 0) ? 1 : 0)) {
            XYConstraints xyconstraints = (XYConstraints) obj;
            int result;
            if (isNonZeroHelper(areEqual(xyconstraints.x, x) ? 1 : 0)
                    && isNonZeroHelper(areEqual(xyconstraints.y, y) ? 1 : 0)
                    && isNonZeroHelper(areEqual(xyconstraints.width, width) ? 1 : 0)
                    && isNonZeroHelper(areEqual(xyconstraints.height, height) ? 1 : 0)) {
                // On a match, result takes codes[constants[9]], and its low bit becomes the
                // answer.
                result = codes[constants[9]];
                strings[constants[95]].length();
                "".length();
                if (isLess(strings[constants[96]].length() << strings[constants[97]].length(),
                        strings[constants[98]].length())) {
                    return (((constants[50] ^ constants[99]) << strings[constants[100]].length()
                            ^ constants[71] + constants[101] - constants[96] + constants[52])
                            << strings[constants[102]].length() & (((constants[33] ^ constants[103])
                            << strings[constants[104]].length() ^ (constants[101] ^ constants[64]))
                            << strings[constants[105]].length() ^ -strings[constants[106]].length()) & 1) != 0;
                }
            } else {
                // On a mismatch, result takes codes[constants[1]], and again its low bit becomes
                // the answer.
                result = codes[constants[1]];
            }
            return (result & 1) != 0;
        }
        // For an argument that is not an XYConstraints, the answer is whether codes[constants[1]]
        // is non-zero.
        return codes[constants[1]] != 0;
    }

    /**
     * Plain non-zero test. The other boolean results are turned back into 1 or 0 and passed
     * through it.
     */
    private static boolean isNonZeroHelper(int value) {
        return value != 0;
    }

    /**
     * Plain negative test. decipher's modes 3 and 4 call it on string lengths.
     */
    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Follows the same low-bit pattern, taking the constants[0] branch when value is zero.
     * decipher uses it for its separator check.
     */
    private static boolean testZero(int value) {
        int flag;
        if (isZero(value)) {
            flag = constants[0];
            "".length();
            if ((((0xba ^ 0xa7) << (" ".length() << " ".length()) ^ (0xfa ^ 0xa5)) << " ".length()
                    & ((0x2e ^ 0x65 ^ "   ".length() << (0x14 ^ 0x11)) << " ".length() ^ -" ".length())) != 0) {
                return ((0x44 ^ 0x6b ^ (0x92 ^ 0x8d) << (" ".length() << " ".length()))
                        & (41 + 82 - 120 + 142 ^ (0x4f ^ 0x2e) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Any int is stored, with no validation.
     */
    public void setX(int x) {
        this.x = x;
    }
}
