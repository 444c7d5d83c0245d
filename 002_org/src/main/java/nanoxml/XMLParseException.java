/*
 * Builds the text and line number carried by an unchecked exception raised for invalid XML input.
 * All fixed wording in the message comes from a table of fragments assembled once, in the static
 * initializer, by steps that must run in order: integer constants first, then an encoded string
 * table decoded from literals, then an index table derived from those two, then the fragments
 * decoded from pairs of table entries. Both constructors pass their arguments through static
 * builders that splice the caller's text, and for one of them a line number, between fragments
 * before handing the result to RuntimeException. The line number is kept per instance; the
 * two-argument constructor stores the same value that NO_LINE holds.
 */
package nanoxml;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An XMLParseException gets thrown when invalid XML input has been
 * encountered.
 * <p>
 * The exception gives the line number in the input where the parse error
 * has been encountered.
 * The string representation of the XMLParseException includes both
 * the reason for the exception and the line number.
 */
public class XMLParseException extends RuntimeException {
    /**
     * The line number in the data.
     */
    private int lineNr;
    // Index table derived at class initialization
    private static int[] indices;
    // Decoded message fragments
    private static String[] messages;
    // Small integer constants used throughout the class
    private static int[] constants;

    /**
     * Line value recorded by the constructor that takes no line number; it is read from the same
     * index-table slot that constructor uses, so getLineNr on such an exception equals this
     * constant. It is final but assigned in the static block, and only after the index table
     * exists.
     */
    public static final int NO_LINE;
    // Encoded string table
    private static String[] encoded;

    static {
        // The order of these calls is required: the encoded table reads constants, the index table
        // reads constants and the lengths of encoded entries, and the fragments need all three.
        // Running a step earlier would index a null array, and the NullPointerException would
        // surface as ExceptionInInitializerError, after which the class cannot be used.
        initConstants();
        initEncodedStrings();
        initIndices();
        initMessages();
        // Assigned last because it reads from the index table built by the calls above.
        NO_LINE = XMLParseException.indices[XMLParseException.constants[6]];
    }

    /**
     * Fills slots of the encoded table by passing literal arguments through decodeRaw; the slots
     * are chosen through the constants array, so the order of these lines is not the order of the
     * slots. Later code calls length() on many of these entries, so an entry left null by a failed
     * decode raises NullPointerException during class initialization.
     */
    private static void initEncodedStrings() {
        // Sized from the constants array, which therefore must already be built; any slot not
        // assigned below stays null.
        encoded = new String[constants[116]];
        encoded[constants[1]] = decodeRaw("", "");
        encoded[constants[0]] = decodeRaw("", "");
        encoded[constants[3]] = decodeRaw("", "");
        encoded[constants[4]] = decodeRaw("", "");
        encoded[constants[5]] = decodeRaw("", "");
        encoded[constants[6]] = decodeRaw("", "");
        encoded[constants[7]] = decodeRaw("", "");
        encoded[constants[8]] = decodeRaw("", "");
        encoded[constants[9]] = decodeRaw("", "");
        encoded[constants[10]] = decodeRaw("", "");
        encoded[constants[11]] = decodeRaw("", "");
        encoded[constants[12]] = decodeRaw("", "");
        encoded[constants[2]] = decodeRaw("", "");
        encoded[constants[13]] = decodeRaw("", "");
        encoded[constants[14]] = decodeRaw("", "");
        encoded[constants[15]] = decodeRaw("", "");
        encoded[constants[16]] = decodeRaw("", "");
        encoded[constants[17]] = decodeRaw("", "");
        encoded[constants[18]] = decodeRaw("", "");
        encoded[constants[19]] = decodeRaw("", "");
        encoded[constants[20]] = decodeRaw("", "");
        encoded[constants[21]] = decodeRaw("", "");
        encoded[constants[22]] = decodeRaw("", "");
        encoded[constants[27]] = decodeRaw("", "");
        encoded[constants[28]] = decodeRaw("", "");
        encoded[constants[31]] = decodeRaw("", "");
        encoded[constants[33]] = decodeRaw("", "");
        encoded[constants[34]] = decodeRaw("", "");
        encoded[constants[35]] = decodeRaw("", "");
        encoded[constants[36]] = decodeRaw("", "");
        encoded[constants[37]] = decodeRaw("", "");
        encoded[constants[38]] = decodeRaw("", "");
        encoded[constants[39]] = decodeRaw("", "");
        encoded[constants[40]] = decodeRaw("", "");
        encoded[constants[41]] = decodeRaw("", "");
        encoded[constants[47]] = decodeRaw("", "");
        encoded[constants[48]] = decodeRaw("", "");
        encoded[constants[49]] = decodeRaw("", "");
        encoded[constants[52]] = decodeRaw("", "");
        encoded[constants[53]] = decodeRaw("", "");
        encoded[constants[60]] = decodeRaw("", "");
        encoded[constants[61]] = decodeRaw("", "");
        encoded[constants[68]] = decodeRaw("", "");
        encoded[constants[71]] = decodeRaw("", "");
        encoded[constants[67]] = decodeRaw("", "");
        encoded[constants[58]] = decodeRaw("", "");
        encoded[constants[32]] = decodeRaw("", "");
        encoded[constants[72]] = decodeRaw("", "");
        encoded[constants[75]] = decodeRaw("", "");
        encoded[constants[76]] = decodeRaw("", "");
        encoded[constants[79]] = decodeRaw("", "");
        encoded[constants[80]] = decodeRaw("", "");
        encoded[constants[81]] = decodeRaw("", "");
        encoded[constants[82]] = decodeRaw("", "");
        encoded[constants[83]] = decodeRaw("", "");
        encoded[constants[84]] = decodeRaw("", "");
        encoded[constants[85]] = decodeRaw("", "");
        encoded[constants[86]] = decodeRaw("", "");
        encoded[constants[89]] = decodeRaw("", "");
        encoded[constants[90]] = decodeRaw("", "");
        encoded[constants[91]] = decodeRaw("", "");
        encoded[constants[44]] = decodeRaw("", "");
        encoded[constants[92]] = decodeRaw("", "");
        encoded[constants[93]] = decodeRaw("", "");
        encoded[constants[94]] = decodeRaw("", "");
        encoded[constants[95]] = decodeRaw("", "");
        encoded[constants[46]] = decodeRaw("", "");
        encoded[constants[74]] = decodeRaw("", "");
        encoded[constants[96]] = decodeRaw("", "");
        encoded[constants[97]] = decodeRaw("", "");
        encoded[constants[98]] = decodeRaw("", "");
        encoded[constants[99]] = decodeRaw("", "");
        encoded[constants[100]] = decodeRaw("", "");
        encoded[constants[101]] = decodeRaw("", "");
        encoded[constants[104]] = decodeRaw("", "");
        encoded[constants[105]] = decodeRaw("", "");
        encoded[constants[73]] = decodeRaw("", "");
        encoded[constants[59]] = decodeRaw("", "");
        encoded[constants[106]] = decodeRaw("", "");
        encoded[constants[107]] = decodeRaw("", "");
        encoded[constants[108]] = decodeRaw("", "");
        encoded[constants[109]] = decodeRaw("", "");
        encoded[constants[110]] = decodeRaw("", "");
        encoded[constants[111]] = decodeRaw("", "");
        encoded[constants[112]] = decodeRaw("", "");
        encoded[constants[45]] = decodeRaw("", "");
        encoded[constants[113]] = decodeRaw("", "");
        encoded[constants[114]] = decodeRaw("", "");
        encoded[constants[115]] = decodeRaw("", "");
        encoded[constants[50]] = decodeRaw("", "");
    }

    /**
     * Decodes the message fragments that the two message builders splice around the caller's text.
     * Each fragment is one encoded entry decoded with another encoded entry as its key, and each
     * is stored in the slot named through the index table, so that table must already hold its
     * values.
     */
    private static void initMessages() {
        // The array size comes from the index table rather than directly from constants, so
        // initIndices must have run.
        messages = new String[indices[constants[2]]];
        // Fragments stored through constants[1], [0], [3], [4] and [5] are the ones buildMessage
        // reads; those stored through constants[7] to [12] are read by buildLineMessage.
        messages[indices[constants[1]]] = decode(encoded[constants[1]], encoded[constants[0]]);
        messages[indices[constants[0]]] = decode(encoded[constants[3]], encoded[constants[4]]);
        messages[indices[constants[3]]] = decode(encoded[constants[5]], encoded[constants[6]]);
        messages[indices[constants[4]]] = decode(encoded[constants[7]], encoded[constants[8]]);
        messages[indices[constants[5]]] = decode(encoded[constants[9]], encoded[constants[10]]);
        messages[indices[constants[7]]] = decode(encoded[constants[11]], encoded[constants[12]]);
        messages[indices[constants[8]]] = decode(encoded[constants[2]], encoded[constants[13]]);
        messages[indices[constants[9]]] = decode(encoded[constants[14]], encoded[constants[15]]);
        messages[indices[constants[10]]] = decode(encoded[constants[16]], encoded[constants[17]]);
        messages[indices[constants[11]]] = decode(encoded[constants[18]], encoded[constants[19]]);
        messages[indices[constants[12]]] = decode(encoded[constants[20]], encoded[constants[21]]);
    }

    /**
     * Returns whether n is no greater than n2; equal values count as true.
     */
    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    /**
     * Creates a new <code>XMLParseException</code> with a message and a
     * line number.
     */
    public XMLParseException(String s, int n, String s2) {
        // A call to super must come first, so the message is built by a static helper from the
        // arguments alone, before any field of this exception is set.
        super(buildLineMessage(s, n, s2));
        // Stored as given with no range check; zero or negative numbers are kept unchanged and
        // returned by getLineNr.
        this.lineNr = n;
    }

    /**
     * Produces the line-aware message: an opening fragment, then either a fixed fragment when s is
     * null or s wrapped between two fragments, then a fragment, the decimal line number n, another
     * fragment and finally s2. StringBuilder appends a null s2 as the four characters of "null",
     * and a null fragment the same way.
     */
    private static String buildLineMessage(String s, int n, String s2) {
        StringBuilder sb = new StringBuilder().append(messages[indices[constants[7]]]);
        String part;
        // checkNull is true only for a null s, so a missing s is replaced by a fixed fragment
        // instead of being printed as "null".
        if (isNonZero(checkNull(s) ? 1 : 0)) {
            part = messages[indices[constants[8]]];
            encoded[constants[68]].length();
            "".length();
            if (isNonNegative(-(constants[69] ^ constants[70]))) {
                throw null;
            }
        } else {
            // For a non-null s the text is wrapped between two fragments; s is appended verbatim,
            // with no escaping or trimming.
            part = String.valueOf(new StringBuilder()
                    .append(messages[indices[constants[9]]])
                    .append(s)
                    .append(messages[indices[constants[10]]]));
        }
        // n goes through StringBuilder.append(int), so it appears as a signed decimal; for example
        // -1 becomes the two characters "-1".
        return String.valueOf(sb.append(part)
                .append(messages[indices[constants[11]]])
                .append(n)
                .append(messages[indices[constants[12]]])
                .append(s2));
    }

    /**
     * Returns true when n >= 0 by choosing constants[0] (1) or constants[1] (0) and testing the
     * low bit; the default mode of decode uses it so its round counter runs down to zero
     * inclusive.
     */
    private static boolean checkNonNegative(int n) {
        int flag;
        if (isNonNegative(n)) {
            flag = constants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < 0) {
                return (((0xc2 ^ 0x89) << " ".length() ^ 130 + 57 - 54 + 36)
                        & (0x11 ^ 0x3a ^ (0x2d ^ 0x28) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        // Only the low bit of flag matters, so 1 gives true and 0 gives false.
        return (flag & 1) != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Call sites turn a boolean into 1 or 0 with a ternary; this turns that number back into a
     * boolean.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Zero counts as non-negative.
     */
    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Builds the table of small integers that every other table is sized or indexed by. Each entry
     * is a constant expression of literals and string lengths, so the values are fixed at class
     * load and depend on no input.
     */
    private static void initConstants() {
        // 118 slots, so valid indices run from 0 to 117; constants[117] is the highest one read.
        constants = new int[118];
        // Equals 1, since a one-space string has length 1; the check helpers pick this entry to
        // mean true.
        constants[0] = " ".length();
        // Evaluates to 0: 1 << 1 is 2, 2 ^ -1 is ~2, and 2 & ~2 is 0. The check helpers pick it to
        // mean false, and decodeRaw starts its loops and copies at this index.
        constants[1] = " ".length() << " ".length() & (" ".length() << " ".length() ^ -" ".length());
        constants[2] = "   ".length() << (" ".length() << " ".length());
        // Evaluates to 2 (1 << 1); decodeRaw passes it to Cipher.init, where 2 is the value of
        // Cipher.DECRYPT_MODE, and also starts its default-mode round counter at it.
        constants[3] = " ".length() << " ".length();
        // Equals 3, the right-shift amount in mode 4 of decodeRaw.
        constants[4] = "   ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        constants[6] = (0x6a ^ 0x77) << " ".length() ^ (0xac ^ 0x93);
        constants[7] = "   ".length() << " ".length();
        constants[8] = 0x62 ^ 0x65;
        // Evaluates to 8 (1 << 3), the number of digest bytes decodeRaw copies into its DES key.
        constants[9] = " ".length() << "   ".length();
        constants[10] = 11 + 124 - 102 + 94 ^ (0x32 ^ 9) << " ".length();
        constants[11] = (0x1d ^ 0x18) << " ".length();
        constants[12] = 0x54 ^ 0x5f;
        constants[13] = 0x32 ^ 0x3f;
        constants[14] = (0x27 ^ 0xe ^ (0x7f ^ 0x68) << " ".length()) << " ".length();
        constants[15] = 0xa9 ^ 0xa6;
        constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[17] = 0x6d ^ 4 ^ (7 ^ 8) << "   ".length();
        constants[18] = (0xb8 ^ 0xb1) << " ".length();
        constants[19] = (0xb7 ^ 0xb2) << "   ".length() ^ (0xe ^ 0x35);
        constants[20] = (0x47 ^ 0x50 ^ (0xb7 ^ 0xbe) << " ".length()) << (" ".length() << " ".length());
        constants[21] = 0xe ^ 0x29 ^ (0x75 ^ 0x6c) << " ".length();
        constants[22] = (0xcc ^ 0xc7) << " ".length();
        constants[23] = (0xb9 ^ 0xa2) + (118 + 19 - 119 + 167) - (0x33 ^ 0x34)
                + (" ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[24] = (0x41 ^ 0x14 ^ (0x3a ^ 0x3f) << " ".length()) << " ".length();
        constants[25] = (98 + 148 - 212 + 115 ^ (0x3b ^ 0x6c) << " ".length()) << " ".length();
        // Equals -1, so XOR with it flips every bit; mode 5 of decodeRaw and the index derivation
        // both use it that way.
        constants[26] = -" ".length();
        constants[27] = (0x5e ^ 0x57) << " ".length() ^ (0x84 ^ 0x81);
        constants[28] = "   ".length() << "   ".length();
        constants[29] = (0xb4 ^ 0xa3) << (" ".length() << " ".length());
        constants[30] = 0xb ^ 0x76;
        constants[31] = 1 ^ 0x18;
        constants[32] = (0xda ^ 0xb3 ^ (0x97 ^ 0xa8) << " ".length()) << " ".length();
        constants[33] = (0x5e ^ 0x41 ^ (0xa8 ^ 0xa1) << " ".length()) << " ".length();
        constants[34] = 0xb0 ^ 0xab;
        constants[35] = (0x2f ^ 0x28) << (" ".length() << " ".length());
        constants[36] = 0x22 ^ 0x3f;
        constants[37] = ((0x22 ^ 9) << (" ".length() << " ".length()) ^ 60 + 159 - 119 + 63) << " ".length();
        constants[38] = 0x50 ^ 0x4f;
        constants[39] = " ".length() << (0x82 ^ 0x87);
        constants[40] = (0xae ^ 0xab) << " ".length() ^ (0xb ^ 0x20);
        constants[41] = (0x47 ^ 0x40 ^ (0xb0 ^ 0xbb) << " ".length()) << " ".length();
        constants[42] = (0x33 ^ 6) << " ".length();
        constants[43] = ((0x89 ^ 0x82) << (" ".length() << " ".length()) ^ (0x59 ^ 0x32)) << " ".length();
        constants[44] = 0x58 ^ 0x65;
        constants[45] = (0x24 ^ 0x11) << (" ".length() << " ".length()) ^ 67 + 95 - 93 + 60;
        constants[46] = ((0x78 ^ 0x33) << " ".length() ^ 179 + 149 - 224 + 79) << " ".length();
        constants[47] = (0xb3 ^ 0xaa) << (" ".length() << " ".length()) ^ (0x33 ^ 0x74);
        constants[48] = (0x46 ^ 0x4f) << (" ".length() << " ".length());
        constants[49] = 0x15 ^ 0x30;
        constants[50] = 0x4a ^ 0x37 ^ (0x41 ^ 0x48) << (" ".length() << " ".length());
        constants[51] = ((4 ^ 3) << (" ".length() << (" ".length() << " ".length())) ^ (0xf4 ^ 0xab)) << " ".length();
        constants[52] = ((0x54 ^ 0x5b) << "   ".length() ^ (0xf1 ^ 0x9a)) << " ".length();
        constants[53] = 0x53 ^ 0x74;
        constants[54] = ((0x68 ^ 0x49) << (" ".length() << " ".length()) ^ 179 + 69 - 80 + 21) << " ".length();
        constants[55] = 0x20 ^ 0x5b;
        constants[56] = ((0x56 ^ 0x59) << "   ".length()) + "   ".length()
                - ("   ".length() << (" ".length() << " ".length())) + ((0x92 ^ 0x89) << " ".length());
        constants[57] = " ".length() << (7 ^ 0);
        constants[58] = 0x90 ^ 0xb3 ^ (0x36 ^ 0x31) << " ".length();
        constants[59] = (0x2c ^ 9) << " ".length() ^ (0x13 ^ 0x14);
        constants[60] = (0x21 ^ 0x24) << "   ".length();
        constants[61] = 0x3b ^ 0x12;
        constants[62] = 75 + 20 - -22 + 12;
        constants[63] = ((0x91 ^ 0x96) << (" ".length() << " ".length()) ^ (0xda ^ 0x83)) << " ".length();
        constants[64] = (0xf ^ 0x5a) << " ".length();
        constants[65] = ((0xf8 ^ 0xa7) << " ".length()) + (0xf1 ^ 0x94) - (~0x58c0 & 0x59d5) + (112 + 100 - 199 + 170);
        constants[66] = (0x71 ^ 0xa ^ (0xba ^ 0xad) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[67] = (74 + 163 - 169 + 107 ^ (0xb5 ^ 0x9c) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[68] = (0x17 ^ 2) << " ".length();
        constants[69] = (0x85 ^ 0xb4) << (" ".length() << " ".length());
        constants[70] = "   ".length() << ("   ".length() << " ".length());
        constants[71] = 0x2d ^ 6;
        constants[72] = 146 + 85 - 138 + 66 ^ (0xb6 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()));
        constants[73] = (0x65 ^ 0x46 ^ "   ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        constants[74] = 0x7b ^ 0x38;
        constants[75] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[76] = 160 + 75 - 184 + 116 ^ (0x1f ^ 0x54) << " ".length();
        constants[77] = (0xcc ^ 0x91) << " ".length();
        constants[78] = 72 + 148 - 89 + 50;
        constants[79] = (0xbc ^ 0xa5) << " ".length();
        constants[80] = 0x17 ^ 0x70 ^ (7 ^ 0x12) << (" ".length() << " ".length());
        constants[81] = ((0x9b ^ 0xaa) << " ".length() ^ (0xc2 ^ 0xad)) << (" ".length() << " ".length());
        constants[82] = 47 + 63 - -27 + 36 ^ (0x54 ^ 0x47) << "   ".length();
        constants[83] = (109 + 99 - 173 + 120 ^ " ".length() << (0xb9 ^ 0xbe)) << " ".length();
        constants[84] = 0x3d ^ 0x1e ^ (0x89 ^ 0x8c) << (" ".length() << " ".length());
        constants[85] = (0x33 ^ 0x34) << "   ".length();
        constants[86] = " ".length() ^ (0x15 ^ 0x12) << "   ".length();
        constants[87] = (90 + 86 - 156 + 123 ^ (0x8f ^ 0xa0) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[88] = (0xbc ^ 0x99) + (0x96 ^ 0xc1) - ((7 ^ 0x1e) << " ".length()) + (0xd8 ^ 0xaf);
        constants[89] = (0x17 ^ 0xa) << " ".length();
        constants[90] = 0x46 ^ 0x7d;
        constants[91] = ((0x29 ^ 0x3c) << (" ".length() << " ".length()) ^ (0x7f ^ 0x24))
                << (" ".length() << " ".length());
        constants[92] = (0xac ^ 0xb3) << " ".length();
        constants[93] = 35 + 22 - -130 + 62 ^ (0x73 ^ 0x10) << " ".length();
        constants[94] = " ".length() << ("   ".length() << " ".length());
        constants[95] = 0xd3 ^ 0x92;
        constants[96] = (0 ^ 0x5f ^ (0x53 ^ 0x74) << " ".length()) << (" ".length() << " ".length());
        constants[97] = 0x6a ^ 0x2f;
        constants[98] = (16 + 52 - 8 + 69 ^ (0xe8 ^ 0xb9) << " ".length()) << " ".length();
        constants[99] = 0xef ^ 0xa8;
        constants[100] = ((0xae ^ 0x87) << " ".length() ^ (0x6a ^ 0x31)) << "   ".length();
        constants[101] = 0x1b ^ 0x56 ^ " ".length() << (" ".length() << " ".length());
        constants[102] = ((0 ^ 0x43) << " ".length() ^ 79 + 139 - 154 + 93) << (" ".length() << " ".length());
        constants[103] = 150 + 102 - 48 + 3;
        constants[104] = (0x77 ^ 0x52) << " ".length();
        constants[105] = (8 ^ 0x3f) << " ".length() ^ (0x70 ^ 0x55);
        constants[106] = (0xa7 ^ 0x80) << " ".length();
        constants[107] = 0x72 ^ 0x3d;
        constants[108] = (94 + 108 - 110 + 35 ^ (0x1e ^ 0x23) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        constants[109] = (0xab ^ 0xb2) << "   ".length() ^ 106 + 21 - 71 + 97;
        constants[110] = (0x1d ^ 0x34) << " ".length();
        constants[111] = 0x31 ^ 0x2c ^ (0x22 ^ 5) << " ".length();
        constants[112] = (0xeb ^ 0x90 ^ (0x12 ^ 0x25) << " ".length()) << (" ".length() << " ".length());
        constants[113] = ((0xc1 ^ 0xc6) << " ".length() ^ (0x37 ^ 0x12)) << " ".length();
        constants[114] = 0x75 ^ 0x22;
        constants[115] = ((0x33 ^ 0x16) << (" ".length() << " ".length()) ^ 86 + 38 - 72 + 107) << "   ".length();
        // Sets the length of the encoded table; every slot index used in initEncodedStrings must
        // be below this value.
        constants[116] = (0x1b ^ 0x36) << " ".length();
        // Evaluates to 255 (116 + 57 + 28 + 54), the mask decodeRaw uses to read a byte as an
        // unsigned value and to keep a rotated value within eight bits.
        constants[117] = 116 + 57 - -28 + 54;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Creates a new <code>XMLParseException</code> with a message, but
     * without line number.
     */
    public XMLParseException(String s, String s2) {
        // As in the other constructor, the message has to be built before the superclass
        // constructor runs, so a static helper does it.
        super(buildMessage(s, s2));
        // Stores the same index-table value that NO_LINE holds, so callers can detect a missing
        // line number by comparing getLineNr with NO_LINE.
        this.lineNr = indices[constants[6]];
    }

    /**
     * Same shape as buildLineMessage without the line part: an opening fragment, then either a
     * fixed fragment for a null s or s between two fragments, then one more fragment and s2.
     */
    private static String buildMessage(String s, String s2) {
        StringBuilder sb = new StringBuilder().append(messages[indices[constants[1]]]);
        String part;
        // A null s selects the fixed fragment; any non-null s is wrapped between fragments.
        if (isNonZero(checkNull(s) ? 1 : 0)) {
            part = messages[indices[constants[0]]];
            encoded[constants[22]].length();
            "".length();
            if (isGreaterThan((constants[23] ^ constants[24]) & (constants[25] ^ constants[21] ^ constants[26]),
                    encoded[constants[27]].length() << encoded[constants[28]].length())) {
                throw null;
            }
        } else {
            part = String.valueOf(new StringBuilder()
                    .append(messages[indices[constants[3]]])
                    .append(s)
                    .append(messages[indices[constants[4]]]));
        }
        // s2 is appended last and unchanged, so a null s2 shows as "null".
        return String.valueOf(sb.append(part)
                .append(messages[indices[constants[5]]])
                .append(s2));
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Returns true when n < n2, using the same one-or-zero low-bit pattern as the other check
     * helpers; every byte loop in decode runs while it holds, so each loop stops once the index
     * reaches the array length.
     */
    private static boolean checkLessThan(int n, int n2) {
        int flag;
        if (isLessThan(n, n2)) {
            flag = constants[0];
            "".length();
            if (" ".length() << " ".length() <= " ".length()) {
                return (((0x43 ^ 0x44) << "   ".length() ^ (0x96 ^ 0xa5)) << "   ".length()
                        & (((0 ^ 0x1b) << " ".length() ^ (0x4c ^ 0x71)) << "   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        // constants[0] is 1 and constants[1] is 0, so the low bit is set only on the less-than
        // path.
        return (flag & 1) != 0;
    }

    /**
     * True exactly when o is null: it picks constants[0] (1) for null and constants[1] (0)
     * otherwise, then tests the low bit.
     */
    private static boolean checkNull(Object o) {
        int flag;
        if (isNull(o)) {
            flag = constants[0];
            "".length();
            if (" ".length() << " ".length() <= -" ".length()) {
                return ((103 + 43 - 20 + 21 ^ (0x43 ^ 0x10) << " ".length()) & (" ".length()
                        << (" ".length() << (" ".length() << " ".length())) ^ (0x58 ^ 0x7d) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Derives the index table from constants combined with lengths of encoded entries, so it must
     * run after both tables exist and every entry it reads must be non-null. Its values choose
     * message slots, the field positions in a split input, the DES key length, the Cipher mode and
     * round start, the shift counts and byte mask of mode 4, the XOR value of mode 5, and the
     * no-line value.
     */
    private static void initIndices() {
        // Sized by constants[14]; each slot written below must fall inside that size.
        indices = new int[constants[14]];
        indices[constants[1]] = (constants[29] ^ constants[30]) << encoded[constants[31]].length()
                & ((constants[15] ^ constants[32]) << encoded[constants[33]].length() ^ constants[26]);
        indices[constants[0]] = encoded[constants[34]].length();
        indices[constants[3]] = encoded[constants[35]].length() << encoded[constants[36]].length();
        indices[constants[4]] = encoded[constants[37]].length();
        indices[constants[5]] = encoded[constants[38]].length()
                << (encoded[constants[39]].length() << encoded[constants[40]].length());
        // Negated from a string length, so this value is zero or negative; it becomes NO_LINE and
        // the line number of the two-argument constructor, and decode mode 5 also XORs bytes with
        // it.
        indices[constants[6]] = -encoded[constants[41]].length();
        indices[constants[7]] = constants[42] + constants[43] - constants[44] + constants[3]
                ^ (constants[45] ^ constants[46]) << encoded[constants[47]].length();
        indices[constants[8]] = encoded[constants[48]].length() << encoded[constants[49]].length();
        indices[constants[9]] = constants[50] ^ constants[51];
        indices[constants[10]] = encoded[constants[52]].length() << encoded[constants[53]].length();
        indices[constants[11]] = constants[54] ^ constants[55];
        indices[constants[12]] = (constants[50] + constants[56] - constants[57] + constants[58]
                ^ (constants[59] ^ constants[33]) << encoded[constants[60]].length())
                << encoded[constants[61]].length();
        // This entry sets the length of the messages array built later.
        indices[constants[2]] = constants[62] ^ constants[63];
        // This entry serves as the byte mask in decode mode 4.
        indices[constants[13]] = constants[64] + constants[65] - constants[66] + constants[67];
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    /**
     * Returns the number given to the three-argument constructor unchanged, or the NO_LINE value
     * for exceptions built without one.
     */
    public int getLineNr() {
        return this.lineNr;
    }

    /**
     * The byte loops of decodeRaw run while this holds, so an empty array skips them entirely.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Decodes an entry of the encoded string table; the first part of the
     * input selects the transformation, the second part is the Base64 payload.
     * Returns null on any failure.
     */
    private static String decodeRaw(String input, String key) {
        // Any exception in splitting, parsing, digest lookup, key setup or decryption lands in the
        // catch below, so a malformed entry yields null instead of an error.
        try {
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            // String.split treats its argument as a regular expression; the first field holds the
            // mode number and the second the Base64 payload.
            String[] parts = input.split("");
            // A non-numeric mode throws NumberFormatException and a missing field throws
            // ArrayIndexOutOfBoundsException; both are caught and give null.
            int mode = Integer.parseInt(parts[constants[1]]);
            byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
            // The key is never used as it stands: it is hashed, and the digest bytes act as key
            // stream or cipher key in the keyed modes.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            // The mode number chooses the transform; any number outside 0 to 5 falls to the
            // default branch.
            switch (mode) {
                case 0: {
                    // Mode 0 first XORs each byte with the digest, cycling through it with i %
                    // keyHash.length; with a 40-byte payload and a 32-byte digest, payload bytes
                    // 32 to 39 reuse digest bytes 0 to 7.
                    byte[] xored = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        i++;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length())
                                < " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                    }
                    // The second pass reverses the XORed bytes: constants[0] is 1, so result[j]
                    // takes xored[length - 1 - j], and for length 3 the output is xored[2],
                    // xored[1], xored[0].
                    result = new byte[xored.length];
                    int j = constants[1];
                    while (isLessThan(j, xored.length)) {
                        result[j] = xored[xored.length - constants[0] - j];
                        j++;
                        "".length();
                        if (" ".length() << " ".length() == -" ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < 0) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // Mode 1 uses DES, whose key is 8 bytes, so only the first constants[9] (8)
                    // digest bytes are copied; a shorter digest makes arraycopy throw, which the
                    // catch turns into null.
                    byte[] desKey = new byte[constants[9]];
                    System.arraycopy(keyHash, constants[1], desKey, constants[1], constants[9]);
                    Cipher cipher = Cipher.getInstance("");
                    // constants[3] is 2, the value of Cipher.DECRYPT_MODE, so the payload is
                    // decrypted rather than encrypted.
                    cipher.init(constants[3], new SecretKeySpec(desKey, "DES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if ("   ".length() == " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    // Mode 2 keys the cipher with the whole digest; the transformation and key
                    // algorithm names come from the literal arguments, and an unknown name makes
                    // getInstance or init throw, giving null.
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[3], new SecretKeySpec(keyHash, ""));
                    result = cipher.doFinal(data);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length())
                            < " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    // Mode 3 uses AES keyed with the whole digest, so the digest length must be a
                    // valid AES key size of 16, 24 or 32 bytes; otherwise init throws and null is
                    // returned.
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[3], new SecretKeySpec(keyHash, "AES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    // Mode 4 does not use keyHash: each byte is read as an unsigned 0 to 255 value
                    // through the 255 mask, shifted right by 3 and left by constants[6], and the
                    // two parts are ORed and masked back to eight bits, which is a bit rotation
                    // when the shift counts add up to eight.
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        int value = data[i] & constants[117];
                        result[i] = (byte) ((value >>> constants[4] | value << constants[6])
                                & constants[117]);
                        i++;
                        "".length();
                        if (((0xdb ^ 0x8a) & ~(0x73 ^ 0x22)) != 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < 0) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    // Mode 5 XORs each byte with constants[26], which is -1 and flips every bit,
                    // and with the cycling digest byte; payload byte 0x0F with digest byte 0x01
                    // gives 0xF0 ^ 0x01 = 0xF1.
                    result = new byte[data.length];
                    int i = constants[1];
                    while (isLessThan(i, data.length)) {
                        result[i] = (byte) (data[i] ^ constants[26]
                                ^ keyHash[i % keyHash.length]);
                        i++;
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() <= ("   ".length() << (" ".length() << (" ".length() << " ".length()))
                            & ~("   ".length() << (" ".length() << (" ".length() << " ".length()))))) {
                        return null;
                    }
                    break;
                }
                default: {
                    // The default branch works on a copy and makes one XOR pass per round,
                    // counting round down from constants[3] (2) to 0; in round r byte i is XORed
                    // with keyHash[(i + r) % keyHash.length], so byte 0 meets digest bytes 2, 1
                    // and 0 in turn.
                    result = data.clone();
                    int round = constants[3];
                    while (isNonNegative(round)) {
                        int i = constants[1];
                        while (isLessThan(i, result.length)) {
                            result[i] ^= keyHash[(i + round) % keyHash.length];
                            i++;
                            "".length();
                            if (((0xaa ^ 0x83) & ~(0x1a ^ 0x33)) < 0) {
                                return null;
                            }
                        }
                        round--;
                        "".length();
                        if ("   ".length() <= 0) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The bytes become text in the charset named by the literal; an unknown name throws
            // UnsupportedEncodingException, which is caught and gives null.
            return new String(result, "");
        } catch (Exception ex) {
            // Every failure collapses to null, which the caller stores in the encoded table as it
            // is.
            return null;
        }
    }

    /**
     * Decodes a message fragment using separators, algorithm names and
     * charset taken from the encoded string table. Returns null on any failure.
     */
    private static String decode(String input, String key) {
        // Runs the same set of transforms as decodeRaw, but its separator, field positions, digest
        // and cipher names, charset, key length, shift counts, mask and Cipher mode are all read
        // from the encoded and index tables, so both tables must be filled before any fragment is
        // decoded.
        try {
            // When the input lacks the marker entry, contains yields 0, checkZero turns that into
            // true, and the input is returned unchanged as a plain fragment.
            if (isNonZero(checkZero(input.contains(encoded[constants[71]]) ? 1 : 0) ? 1 : 0)) {
                return input;
            }
            // The separator is another table entry and, as with any String.split argument, is read
            // as a regular expression.
            String[] parts = input.split(encoded[constants[67]]);
            // The field positions come from the index table; a non-numeric mode or a missing field
            // throws, and the catch returns null.
            int mode = Integer.parseInt(parts[indices[constants[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[indices[constants[0]]]);
            // Both the digest algorithm and the charset used for the key bytes are table entries;
            // an unknown name throws and is caught, giving null.
            byte[] keyHash = MessageDigest.getInstance(encoded[constants[58]])
                    .digest(key.getBytes(encoded[constants[32]]));
            byte[] result;
            int value;
            switch (mode) {
                case 0: {
                    // Mode 0 matches decodeRaw: XOR with the cycling digest, then a second pass
                    // that copies the bytes in mirrored order.
                    byte[] xored = new byte[data.length];
                    int i = indices[constants[1]];
                    while (isNonZero(checkLessThan(i, data.length) ? 1 : 0)) {
                        xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                        i++;
                        encoded[constants[72]].length();
                        "".length();
                        if (isPositive((constants[73] ^ constants[74])
                                << (encoded[constants[75]].length() << encoded[constants[76]].length())
                                & ((constants[77] ^ constants[78])
                                << (encoded[constants[79]].length() << encoded[constants[80]].length())
                                ^ constants[26]))) {
                            return null;
                        }
                    }
                    result = new byte[xored.length];
                    int j = indices[constants[1]];
                    while (isNonZero(checkLessThan(j, xored.length) ? 1 : 0)) {
                        // The mirror index is xored.length - indices[constants[0]] - j, the same
                        // form decodeRaw uses with a literal offset.
                        result[j] = xored[xored.length - indices[constants[0]] - j];
                        j++;
                        encoded[constants[81]].length();
                        "".length();
                        if (isEqual(encoded[constants[82]].length()
                                << (encoded[constants[83]].length() << encoded[constants[84]].length()),
                                (constants[10] ^ constants[5])
                                << (encoded[constants[85]].length() << encoded[constants[86]].length())
                                & ((constants[87] ^ constants[88])
                                << (encoded[constants[89]].length() << encoded[constants[90]].length())
                                ^ constants[26]))) {
                            return null;
                        }
                    }
                    encoded[constants[91]].length();
                    "".length();
                    if (isGreaterThan(encoded[constants[44]].length(), encoded[constants[92]].length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // The DES key length is taken from the index table instead of constants[9].
                    byte[] desKey = new byte[indices[constants[10]]];
                    System.arraycopy(keyHash, indices[constants[1]], desKey, indices[constants[1]],
                            indices[constants[10]]);
                    Cipher instance = Cipher.getInstance(encoded[constants[93]]);
                    // Both the Cipher mode passed to init and the key algorithm name come from the
                    // tables.
                    instance.init(indices[constants[3]], new SecretKeySpec(desKey, encoded[constants[94]]));
                    result = instance.doFinal(data);
                    encoded[constants[95]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    // Mode 2 keys the cipher with the whole digest, using a transformation and key
                    // algorithm named by table entries.
                    Cipher instance = Cipher.getInstance(encoded[constants[46]]);
                    instance.init(indices[constants[3]], new SecretKeySpec(keyHash, encoded[constants[74]]));
                    result = instance.doFinal(data);
                    encoded[constants[96]].length();
                    "".length();
                    if (isLessThan(encoded[constants[97]].length(), -encoded[constants[98]].length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    // Mode 3 also uses the whole digest as key, so its length must suit the key
                    // algorithm named by the table, or init throws and null is returned.
                    Cipher instance = Cipher.getInstance(encoded[constants[99]]);
                    instance.init(indices[constants[3]], new SecretKeySpec(keyHash, encoded[constants[100]]));
                    result = instance.doFinal(data);
                    encoded[constants[101]].length();
                    "".length();
                    if (isNonNegative(-(constants[31] ^ constants[102] ^ (constants[103] ^ constants[24])))) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    result = new byte[data.length];
                    int i = indices[constants[1]];
                    while (isNonZero(checkLessThan(i, data.length) ? 1 : 0)) {
                        // The byte mask comes from the index table, so value holds only the bits
                        // that mask keeps.
                        value = data[i] & indices[constants[13]];
                        // The shift counts and the final mask are index-table values, mirroring
                        // the rotation in decodeRaw mode 4.
                        result[i] = (byte) ((value >>> indices[constants[4]] | value << indices[constants[7]])
                                & indices[constants[13]]);
                        i++;
                        encoded[constants[104]].length();
                        "".length();
                        if (isLessThan(encoded[constants[105]].length(), encoded[constants[73]].length())) {
                            return null;
                        }
                    }
                    encoded[constants[59]].length();
                    "".length();
                    if (isAtMost(encoded[constants[106]].length(), encoded[constants[107]].length())) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    result = new byte[data.length];
                    int i = indices[constants[1]];
                    while (isNonZero(checkLessThan(i, data.length) ? 1 : 0)) {
                        // Each byte is XORed with indices[constants[6]], the same zero-or-negative
                        // value NO_LINE holds, and with the cycling digest byte.
                        result[i] = (byte) (data[i] ^ indices[constants[6]] ^ keyHash[i % keyHash.length]);
                        i++;
                        encoded[constants[108]].length();
                        "".length();
                        if (isLessThan(encoded[constants[109]].length() << encoded[constants[110]].length(),
                                encoded[constants[111]].length() << encoded[constants[112]].length())) {
                            return null;
                        }
                    }
                    encoded[constants[45]].length();
                    "".length();
                    if (isNegative(encoded[constants[113]].length())) {
                        return null;
                    }
                    break;
                }
                default: {
                    result = data.clone();
                    // The number of passes is this start value plus one, since rounds run down to
                    // zero inclusive; a start of 2 gives three passes.
                    int round = indices[constants[3]];
                    while (isNonZero(checkNonNegative(round) ? 1 : 0)) {
                        value = indices[constants[1]];
                        while (isNonZero(checkLessThan(value, result.length) ? 1 : 0)) {
                            // In round r byte i is XORed with keyHash[(i + r) % keyHash.length],
                            // so each pass shifts which digest byte lines up with each payload
                            // byte.
                            result[value] ^= keyHash[(value + round) % keyHash.length];
                            value++;
                            encoded[constants[114]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return null;
                            }
                        }
                        round--;
                        encoded[constants[115]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The charset used to build the text is a table entry; an unknown name throws and is
            // caught.
            return new String(result, encoded[constants[50]]);
        } catch (Exception ex) {
            // Any failure gives null, which initMessages stores as the fragment and the builders
            // would then print as "null".
            return null;
        }
    }

    /**
     * True exactly when n is zero, by the same one-or-zero low-bit pattern; decode uses it to
     * invert the 1 or 0 produced from contains.
     */
    private static boolean checkZero(int n) {
        int flag;
        if (isZero(n)) {
            flag = constants[0];
            "".length();
            if (" ".length() <= -" ".length()) {
                return ((0x77 ^ 0x60) << " ".length() & ~((0x54 ^ 0x43) << " ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }
}
