/*
 * Reports a few environment flags through public static getters, each of which first runs a
 * synchronized set of checks meant to happen once. A static initializer fills three lookup tables:
 * integer indexes and constants, decoded strings, and integers derived from both. It then decodes
 * two lookup names into extraStrings and clears every flag. ensureChecked calls checkClassFlag,
 * which tries to load a class named by extraStrings[0]. Only when that returns true does it go on
 * to checkLibFlag and then checkCallerStack, which scans the call stack for a class-name prefix
 * taken from extraStrings. All of this is shared static state, so the order of the initializers
 * matters.
 */
package org.pelbelix.app.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RuntimeDetect {
    /**
     * Filled by decodeEntry. Most entries are only read for their length, and those lengths feed
     * shifts and comparisons in the checks and in bitTable.
     */
    private static String[] stringTable;
    /**
     * 118 constants. Entries 0 and 1 hold 1 and 0 and serve as true/false results and small array
     * indexes. Most other entries are indexes into stringTable.
     */
    private static int[] intTable;
    /**
     * Eight integers derived from intTable arithmetic and stringTable lengths. They are used as
     * array sizes, loop starts, shift counts and the cipher mode in decodeHint.
     */
    private static int[] bitTable;
    /**
     * Returned by isJava13. ensureChecked overwrites it from bitTable[0] on its first pass, before
     * any check runs.
     */
    private static boolean flagFive;
    /**
     * Returned by isJava14. It is written only in checkClassFlag, after Class.forName succeeds.
     */
    private static boolean flagFour;
    /**
     * Returned by isInEclipseUnitTests. It is written only when checkCallerStack finds a frame
     * whose class name has the hinted prefix.
     */
    private static boolean flagOne;
    /* Set once the environment checks have run */
    private static boolean flagThree;
    /**
     * Returned by isJava15. It is written only in checkLibFlag, after checkStackFlag returns
     * without throwing.
     */
    private static boolean flagTwo;
    /* Decoded class and package names looked up by the checks */
    private static String[] extraStrings;

    /**
     * Gives flagOne after the checks. It can change only when checkClassFlag returned true,
     * because checkCallerStack runs only on that path.
     */
    public static boolean isInEclipseUnitTests() {
        ensureChecked();
        return flagOne;
    }

    static {
        // intTable must come first because every other initializer indexes through it. stringTable
        // must precede bitTable because several bitTable slots are string lengths. extraStrings
        // comes last, since its size and slots come from bitTable.
        initIntTable();
        initStringTable();
        initBitTable();
        initExtraStrings();
        // bitTable[intTable[0]] is bitTable[1], which is a constant zero: 136 ^ 191 = 55, 30 ^ 41
        // ^ -1 = ~55 = -56, and 55 & -56 = 0. So all five flags start false.
        flagFive = bitTable[intTable[0]] != 0;
        flagFour = bitTable[intTable[0]] != 0;
        flagTwo = bitTable[intTable[0]] != 0;
        flagOne = bitTable[intTable[0]] != 0;
        flagThree = bitTable[intTable[0]] != 0;
    }

    public static boolean isJava13() {
        // The checks run inside ensureChecked, which returns early once flagThree is set.
        ensureChecked();
        return flagFive;
    }

    public static boolean isJava14() {
        // flagFour stays false unless the class named by extraStrings[0] loads.
        ensureChecked();
        return flagFour;
    }

    public static boolean isJava15() {
        // flagTwo stays false unless checkClassFlag returned true and checkStackFlag then ran
        // without throwing.
        ensureChecked();
        return flagTwo;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Picks bitTable[0] when the current thread's stack trace array is non-null, and bitTable[1]
     * (zero) otherwise, then returns the low bit of that pick. The shift-based test in between can
     * instead return a bit computed from table values. checkLibFlag, its only caller, ignores the
     * result.
     */
    private static boolean checkStackFlag() {
        int n2;
        if (isNonZero(checkNonNullFlag(Thread.currentThread().getStackTrace()) ? 1 : 0)) {
            n2 = bitTable[intTable[1]];
            stringTable[intTable[26]].length();
            if (isNonPositive(stringTable[intTable[27]].length()
                    << (stringTable[intTable[28]].length() << stringTable[intTable[29]].length()))) {
                return ((intTable[30] ^ intTable[31] ^ (intTable[32] ^ intTable[33])
                        << (stringTable[intTable[34]].length()
                        << (stringTable[intTable[35]].length() << stringTable[intTable[36]].length())))
                        << (stringTable[intTable[37]].length() << stringTable[intTable[38]].length())
                        & ((intTable[39] ^ intTable[40] ^ (intTable[41] ^ intTable[35]) << stringTable[intTable[42]].length())
                        << (stringTable[intTable[43]].length() << stringTable[intTable[44]].length())
                        ^ -stringTable[intTable[45]].length()) & 1) != 0;
            }
        }
        else {
            n2 = bitTable[intTable[0]];
        }
        return (n2 & 0x1) != 0x0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Maps n < n2 to intTable[0] (1) or intTable[1] (0) and tests the low bit, so it returns
     * exactly n < n2. checkNonZeroFlag, checkNonNegativeFlag, checkZeroFlag and checkNonNullFlag
     * use the same pattern for their own tests.
     */
    private static boolean checkLessThanFlag(final int n, final int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = intTable[0];
        }
        else {
            n3 = intTable[1];
        }
        return (n3 & 0x1) != 0x0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /* Runs the environment checks once */
    private synchronized static void ensureChecked() {
        // Wrapping checkNonZeroFlag(x ? 1 : 0) in isNonZero yields x itself, so this returns as
        // soon as flagThree is true. Because the method is synchronized, threads that arrive
        // during the first pass wait and then see the flag.
        if (isNonZero(checkNonZeroFlag(flagThree ? 1 : 0) ? 1 : 0)) {
            return;
        }
        flagFive = (bitTable[intTable[1]] != 0);
        // The stack-based checks run only when checkClassFlag reports true. Otherwise flagTwo and
        // flagOne keep their values.
        if (isNonZero(checkNonZeroFlag(checkClassFlag() ? 1 : 0) ? 1 : 0)) {
            checkLibFlag();
            stringTable[intTable[2]].length();
            checkCallerStack();
        }
        // flagThree takes bitTable[0] != 0, so later calls skip the checks only when bitTable[0]
        // is non-zero. Otherwise every getter call repeats them.
        flagThree = (bitTable[intTable[1]] != 0);
    }

    private static boolean checkNonZeroFlag(final int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = intTable[0];
        }
        else {
            n2 = intTable[1];
        }
        return (n2 & 0x1) != 0x0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static synchronized boolean checkClassFlag() {
        try {
            // bitTable[1] is zero, so this loads the class named by extraStrings[0]. Any Throwable
            // from the load, such as ClassNotFoundException or a NullPointerException for a null
            // name, returns flagFour unchanged.
            Class.forName(extraStrings[bitTable[intTable[0]]]);
            stringTable[intTable[104]].length();
            flagFour = (bitTable[intTable[1]] != 0);
        }
        catch (Throwable t) {
            return flagFour;
        }
        stringTable[intTable[105]].length();
        // The comparison uses shifted string lengths. When it holds, the result is a low bit
        // computed from table values. Otherwise the method returns flagFour, which at this point
        // reflects bitTable[0].
        if (isNonPositive(stringTable[intTable[106]].length()
                << (stringTable[intTable[107]].length() << stringTable[intTable[95]].length()))) {
            return ((intTable[59] + intTable[108] - intTable[109] + intTable[110]
                    ^ (intTable[111] ^ intTable[97]) << stringTable[intTable[111]].length()) << stringTable[intTable[108]].length()
                    & ((intTable[42] ^ intTable[9] ^ (intTable[105] ^ intTable[97]) << stringTable[intTable[32]].length())
                    << stringTable[intTable[112]].length() ^ -stringTable[intTable[113]].length()) & 1) != 0;
        }
        return flagFour;
    }

    /* Looks through the current call stack for a caller from the hinted package */
    private static void checkCallerStack() {
        // Frame 0 of a fresh Throwable's trace is this method, followed by ensureChecked, the
        // public getter and then its callers. So the scan also covers the code that asked for the
        // flag.
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // The scan starts at bitTable[1], which is zero, and runs while n is below the trace
        // length.
        int n = bitTable[intTable[0]];
        while (isNonZero(checkLessThanFlag(n, stackTrace.length) ? 1 : 0)) {
            // Frames whose class name lacks the prefix in extraStrings[bitTable[0]] are skipped. n
            // advances, and the loop continues unless the length test returns first.
            if (!isNonZero(checkNonZeroFlag(stackTrace[n].getClassName()
                    .startsWith(extraStrings[bitTable[intTable[1]]]) ? 1 : 0) ? 1 : 0)) {
                ++n;
                stringTable[intTable[99]].length();
                if (isPositive(-(stringTable[intTable[100]].length() << stringTable[intTable[101]].length()
                        ^ stringTable[intTable[102]].length()
                        << (stringTable[intTable[103]].length() << stringTable[intTable[89]].length())))) {
                    return;
                }
                continue;
            }
            // The first matching frame sets flagOne. isNotNull(null) is false, so control always
            // reaches the break and the scan stops at that frame.
            flagOne = (bitTable[intTable[1]] != 0);
            stringTable[intTable[98]].length();
            if (isNotNull(null)) {
                return;
            }
            break;
        }
    }

    private static boolean checkNonNegativeFlag(final int n) {
        int n2;
        if (isNonNegative(n)) {
            n2 = intTable[0];
        }
        else {
            n2 = intTable[1];
        }
        return (n2 & 0x1) != 0x0;
    }

    private static void initStringTable() {
        // The array size is intTable[116] = 98. Slots are assigned through intTable indexes, so
        // the slot order differs from line order. Each value is whatever decodeEntry returns for
        // its key and salt pair.
        stringTable = new String[intTable[116]];
        stringTable[intTable[1]] = decodeEntry("", "");
        stringTable[intTable[0]] = decodeEntry("", "");
        stringTable[intTable[8]] = decodeEntry("", "");
        stringTable[intTable[9]] = decodeEntry("", "");
        stringTable[intTable[10]] = decodeEntry("", "");
        stringTable[intTable[13]] = decodeEntry("", "");
        stringTable[intTable[22]] = decodeEntry("", "");
        stringTable[intTable[25]] = decodeEntry("", "");
        stringTable[intTable[2]] = decodeEntry("", "");
        stringTable[intTable[26]] = decodeEntry("", "");
        stringTable[intTable[27]] = decodeEntry("", "");
        stringTable[intTable[28]] = decodeEntry("", "");
        stringTable[intTable[29]] = decodeEntry("", "");
        stringTable[intTable[34]] = decodeEntry("", "");
        stringTable[intTable[35]] = decodeEntry("", "");
        stringTable[intTable[36]] = decodeEntry("", "");
        stringTable[intTable[37]] = decodeEntry("", "");
        stringTable[intTable[38]] = decodeEntry("", "");
        stringTable[intTable[42]] = decodeEntry("", "");
        stringTable[intTable[43]] = decodeEntry("", "");
        stringTable[intTable[44]] = decodeEntry("", "");
        stringTable[intTable[45]] = decodeEntry("", "");
        stringTable[intTable[21]] = decodeEntry("", "");
        stringTable[intTable[46]] = decodeEntry("", "");
        stringTable[intTable[47]] = decodeEntry("", "");
        stringTable[intTable[48]] = decodeEntry("", "");
        stringTable[intTable[49]] = decodeEntry("", "");
        stringTable[intTable[50]] = decodeEntry("", "");
        stringTable[intTable[51]] = decodeEntry("", "");
        stringTable[intTable[52]] = decodeEntry("", "");
        stringTable[intTable[5]] = decodeEntry("", "");
        stringTable[intTable[53]] = decodeEntry("", "");
        stringTable[intTable[54]] = decodeEntry("", "");
        stringTable[intTable[55]] = decodeEntry("", "");
        stringTable[intTable[56]] = decodeEntry("", "");
        stringTable[intTable[57]] = decodeEntry("", "");
        stringTable[intTable[58]] = decodeEntry("", "");
        stringTable[intTable[59]] = decodeEntry("", "");
        stringTable[intTable[60]] = decodeEntry("", "");
        stringTable[intTable[61]] = decodeEntry("", "");
        stringTable[intTable[62]] = decodeEntry("", "");
        stringTable[intTable[6]] = decodeEntry("", "");
        stringTable[intTable[63]] = decodeEntry("", "");
        stringTable[intTable[64]] = decodeEntry("", "");
        stringTable[intTable[65]] = decodeEntry("", "");
        stringTable[intTable[66]] = decodeEntry("", "");
        stringTable[intTable[67]] = decodeEntry("", "");
        stringTable[intTable[68]] = decodeEntry("", "");
        stringTable[intTable[69]] = decodeEntry("", "");
        stringTable[intTable[70]] = decodeEntry("", "");
        stringTable[intTable[24]] = decodeEntry("", "");
        stringTable[intTable[41]] = decodeEntry("", "");
        stringTable[intTable[71]] = decodeEntry("", "");
        stringTable[intTable[72]] = decodeEntry("", "");
        stringTable[intTable[73]] = decodeEntry("", "");
        stringTable[intTable[23]] = decodeEntry("", "");
        stringTable[intTable[74]] = decodeEntry("", "");
        stringTable[intTable[75]] = decodeEntry("", "");
        stringTable[intTable[76]] = decodeEntry("", "");
        stringTable[intTable[20]] = decodeEntry("", "");
        stringTable[intTable[77]] = decodeEntry("", "");
        stringTable[intTable[78]] = decodeEntry("", "");
        stringTable[intTable[79]] = decodeEntry("", "");
        stringTable[intTable[80]] = decodeEntry("", "");
        stringTable[intTable[17]] = decodeEntry("", "");
        stringTable[intTable[81]] = decodeEntry("", "");
        stringTable[intTable[83]] = decodeEntry("", "");
        stringTable[intTable[15]] = decodeEntry("", "");
        stringTable[intTable[84]] = decodeEntry("", "");
        stringTable[intTable[85]] = decodeEntry("", "");
        stringTable[intTable[86]] = decodeEntry("", "");
        stringTable[intTable[87]] = decodeEntry("", "");
        stringTable[intTable[90]] = decodeEntry("", "");
        stringTable[intTable[93]] = decodeEntry("", "");
        stringTable[intTable[94]] = decodeEntry("", "");
        stringTable[intTable[96]] = decodeEntry("", "");
        stringTable[intTable[97]] = decodeEntry("", "");
        stringTable[intTable[98]] = decodeEntry("", "");
        stringTable[intTable[99]] = decodeEntry("", "");
        stringTable[intTable[100]] = decodeEntry("", "");
        stringTable[intTable[101]] = decodeEntry("", "");
        stringTable[intTable[102]] = decodeEntry("", "");
        stringTable[intTable[103]] = decodeEntry("", "");
        stringTable[intTable[89]] = decodeEntry("", "");
        stringTable[intTable[104]] = decodeEntry("", "");
        stringTable[intTable[105]] = decodeEntry("", "");
        stringTable[intTable[106]] = decodeEntry("", "");
        stringTable[intTable[107]] = decodeEntry("", "");
        stringTable[intTable[95]] = decodeEntry("", "");
        stringTable[intTable[111]] = decodeEntry("", "");
        stringTable[intTable[108]] = decodeEntry("", "");
        stringTable[intTable[32]] = decodeEntry("", "");
        stringTable[intTable[112]] = decodeEntry("", "");
        stringTable[intTable[113]] = decodeEntry("", "");
        stringTable[intTable[33]] = decodeEntry("", "");
        stringTable[intTable[16]] = decodeEntry("", "");
        stringTable[intTable[114]] = decodeEntry("", "");
        stringTable[intTable[115]] = decodeEntry("", "");
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /* String table indices and constants used by the checks */
    private static void initIntTable() {
        // Entry 117 (255) is the byte mask in decodeEntry, and entry 7 (-1) inverts bits there.
        // Entry 8 (2) is the mode passed to Cipher.init, and 2 is Cipher.DECRYPT_MODE. Entry 2 (8)
        // is both the bitTable size and the DES key length.
        intTable = new int[118];
        intTable[0] = 1;
        intTable[1] = 0;
        intTable[2] = 8;
        intTable[3] = 136;
        intTable[4] = 191;
        intTable[5] = 30;
        intTable[6] = 41;
        intTable[7] = -1;
        intTable[8] = 2;
        intTable[9] = 3;
        intTable[10] = 4;
        intTable[11] = 209;
        intTable[12] = 144;
        intTable[13] = 5;
        intTable[14] = 109;
        intTable[15] = 67;
        intTable[16] = 95;
        intTable[17] = 64;
        intTable[18] = 215;
        intTable[19] = 150;
        intTable[20] = 59;
        intTable[21] = 22;
        intTable[22] = 6;
        intTable[23] = 55;
        intTable[24] = 50;
        intTable[25] = 7;
        intTable[26] = 9;
        intTable[27] = 10;
        intTable[28] = 11;
        intTable[29] = 12;
        intTable[30] = 229;
        intTable[31] = 190;
        intTable[32] = 91;
        intTable[33] = 94;
        intTable[34] = 13;
        intTable[35] = 14;
        intTable[36] = 15;
        intTable[37] = 16;
        intTable[38] = 17;
        intTable[39] = 211;
        intTable[40] = 162;
        intTable[41] = 51;
        intTable[42] = 18;
        intTable[43] = 19;
        intTable[44] = 20;
        intTable[45] = 21;
        intTable[46] = 23;
        intTable[47] = 24;
        intTable[48] = 25;
        intTable[49] = 26;
        intTable[50] = 27;
        intTable[51] = 28;
        intTable[52] = 29;
        intTable[53] = 31;
        intTable[54] = 32;
        intTable[55] = 33;
        intTable[56] = 34;
        intTable[57] = 35;
        intTable[58] = 36;
        intTable[59] = 37;
        intTable[60] = 38;
        intTable[61] = 39;
        intTable[62] = 40;
        intTable[63] = 42;
        intTable[64] = 43;
        intTable[65] = 44;
        intTable[66] = 45;
        intTable[67] = 46;
        intTable[68] = 47;
        intTable[69] = 48;
        intTable[70] = 49;
        intTable[71] = 52;
        intTable[72] = 53;
        intTable[73] = 54;
        intTable[74] = 56;
        intTable[75] = 57;
        intTable[76] = 58;
        intTable[77] = 60;
        intTable[78] = 61;
        intTable[79] = 62;
        intTable[80] = 63;
        intTable[81] = 65;
        intTable[82] = 148;
        intTable[83] = 66;
        intTable[84] = 68;
        intTable[85] = 69;
        intTable[86] = 70;
        intTable[87] = 71;
        intTable[88] = 101;
        intTable[89] = 83;
        intTable[90] = 72;
        intTable[91] = 138;
        intTable[92] = 171;
        intTable[93] = 73;
        intTable[94] = 74;
        intTable[95] = 88;
        intTable[96] = 75;
        intTable[97] = 76;
        intTable[98] = 77;
        intTable[99] = 78;
        intTable[100] = 79;
        intTable[101] = 80;
        intTable[102] = 81;
        intTable[103] = 82;
        intTable[104] = 84;
        intTable[105] = 85;
        intTable[106] = 86;
        intTable[107] = 87;
        intTable[108] = 90;
        intTable[109] = 123;
        intTable[110] = 135;
        intTable[111] = 89;
        intTable[112] = 92;
        intTable[113] = 93;
        intTable[114] = 96;
        intTable[115] = 97;
        intTable[116] = 98;
        intTable[117] = 255;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    /**
     * Sets flagTwo only when checkStackFlag returns normally. Any Throwable returns flagTwo
     * unchanged. ensureChecked ignores the boolean result, so only the flag matters.
     */
    private static boolean checkLibFlag() {
        try {
            checkStackFlag();
            stringTable[intTable[15]].length();
            flagTwo = (bitTable[intTable[1]] != 0);
        }
        catch (Throwable t) {
            return flagTwo;
        }
        stringTable[intTable[84]].length();
        // -length >= 0 holds only for a zero length. In that case the result is a computed low
        // bit; otherwise it is flagTwo.
        if (isNonNegative(-stringTable[intTable[85]].length())) {
            return (((intTable[9] ^ intTable[67]) << (stringTable[intTable[86]].length() << stringTable[intTable[87]].length())
                    ^ intTable[88] + intTable[5] - intTable[48] + intTable[89]) << stringTable[intTable[90]].length()
                    & (((intTable[91] ^ intTable[92]) << (stringTable[intTable[93]].length() << stringTable[intTable[94]].length())
                    ^ intTable[95] + intTable[46] - intTable[45] + intTable[41]) << stringTable[intTable[96]].length()
                    ^ -stringTable[intTable[97]].length()) & 1) != 0;
        }
        return flagTwo;
    }

    private static void initBitTable() {
        // intTable[2] is 8, so slots 0 through 7 are filled through intTable entries 1, 0, 8, 9,
        // 10, 13, 22 and 25.
        bitTable = new int[intTable[2]];
        bitTable[intTable[1]] = stringTable[intTable[1]].length();
        // Slot 1 is the constant zero, worked out as in the static initializer.
        bitTable[intTable[0]] = (intTable[3] ^ intTable[4]) & (intTable[5] ^ intTable[6] ^ intTable[7]);
        bitTable[intTable[8]] = stringTable[intTable[0]].length() << stringTable[intTable[8]].length();
        bitTable[intTable[9]] = stringTable[intTable[9]].length() << stringTable[intTable[10]].length();
        // Slot 4 equals (65 << L) + 125, where L is the length of stringTable[5]. 209 ^ 144 = 65,
        // 109 + 67 - 95 + 64 = 145, 215 ^ 150 = 65 and 59 ^ 22 = 45, so 145 - 65 + 45 = 125.
        // decodeHint masks bytes with this slot.
        bitTable[intTable[10]] = ((intTable[11] ^ intTable[12]) << stringTable[intTable[13]].length())
                + (intTable[14] + intTable[15] - intTable[16] + intTable[17]) - (intTable[18] ^ intTable[19])
                + (intTable[20] ^ intTable[21]);
        bitTable[intTable[13]] = stringTable[intTable[22]].length();
        // Slot 6 is 55 ^ 50 = 5, the left-shift count in decodeHint's byte rotation.
        bitTable[intTable[22]] = intTable[23] ^ intTable[24];
        // Slot 7 is the negated length of stringTable[7]. decodeHint XORs it into every byte of
        // method 5.
        bitTable[intTable[25]] = -stringTable[intTable[25]].length();
    }

    private static void initExtraStrings() {
        // The size is bitTable[2], a shifted string length. The two slots used are bitTable[0] and
        // bitTable[1] (zero).
        extraStrings = new String[bitTable[intTable[8]]];
        // Each call passes a key and salt pair from stringTable: entries 94 and 95 here, and 96
        // and 97 on the next line.
        extraStrings[bitTable[intTable[0]]] = decodeHint(stringTable[intTable[33]], stringTable[intTable[16]]);
        extraStrings[bitTable[intTable[1]]] = decodeHint(stringTable[intTable[114]], stringTable[intTable[115]]);
    }

    // Decodes an entry with separators and algorithm names taken from the string table
    private static String decodeHint(final String key, final String salt) {
        try {
            // checkZeroFlag turns the contains test into "separator absent", so a key without the
            // separator string is returned as it is, undecoded.
            if (isNonZero(checkZeroFlag(key.contains(stringTable[intTable[21]]) ? 1 : 0) ? 1 : 0)) {
                return key;
            }
            // The method number comes from field bitTable[1] (zero), and the Base64 payload from
            // field bitTable[0].
            String[] data = key.split(stringTable[intTable[46]]);
            final int method = Integer.parseInt(data[bitTable[intTable[0]]]);
            final byte[] encoded = Base64.getDecoder().decode(data[bitTable[intTable[1]]]);
            // The salt is encoded with a charset named in the table and then hashed with a digest
            // named there. The whole digest is the key material for every method.
            final byte[] key_bytes = MessageDigest.getInstance(stringTable[intTable[47]])
                    .digest(salt.getBytes(stringTable[intTable[48]]));
            byte[] decoded;
            switch (method) {
            case 0: {
                byte[] buffer = new byte[encoded.length];
                // Every loop starts at bitTable[1], zero. Each case mirrors decodeEntry's case
                // with the same number, with its sizes, shift counts and cipher mode drawn from
                // bitTable instead of intTable.
                int i = bitTable[intTable[0]];
                while (isNonZero(checkLessThanFlag(i, encoded.length) ? 1 : 0)) {
                    buffer[i] = (byte) (encoded[i] ^ key_bytes[i % key_bytes.length]);
                    i++;
                    stringTable[intTable[49]].length();
                    if (isNotNull(null)) {
                        return null;
                    }
                }
                decoded = new byte[buffer.length];
                int j = bitTable[intTable[0]];
                while (isNonZero(checkLessThanFlag(j, buffer.length) ? 1 : 0)) {
                    // This reads the XOR buffer back to front, offset by bitTable[0].
                    decoded[j] = buffer[buffer.length - bitTable[intTable[1]] - j];
                    j++;
                    stringTable[intTable[50]].length();
                    if (isZero(stringTable[intTable[51]].length())) {
                        return null;
                    }
                }
                stringTable[intTable[52]].length();
                if (isNonPositive(stringTable[intTable[5]].length() << stringTable[intTable[53]].length())) {
                    return null;
                }
                break;
            }
            case 1: {
                // Only the first bitTable[3] bytes of the digest form the key for this cipher.
                byte[] shortKey = new byte[bitTable[intTable[9]]];
                System.arraycopy(key_bytes, bitTable[intTable[0]], shortKey, bitTable[intTable[0]], bitTable[intTable[9]]);
                final Cipher cipher = Cipher.getInstance(stringTable[intTable[54]]);
                // The mode is bitTable[2], and the key type name comes from the table.
                cipher.init(bitTable[intTable[8]], new SecretKeySpec(shortKey, stringTable[intTable[55]]));
                decoded = cipher.doFinal(encoded);
                stringTable[intTable[56]].length();
                if (isLessThan(stringTable[intTable[57]].length(), stringTable[intTable[58]].length())) {
                    return null;
                }
                break;
            }
            case 2: {
                final Cipher cipher = Cipher.getInstance(stringTable[intTable[59]]);
                cipher.init(bitTable[intTable[8]], new SecretKeySpec(key_bytes, stringTable[intTable[60]]));
                decoded = cipher.doFinal(encoded);
                stringTable[intTable[61]].length();
                if (isNegative(stringTable[intTable[62]].length() << stringTable[intTable[6]].length())) {
                    return null;
                }
                break;
            }
            case 3: {
                final Cipher cipher = Cipher.getInstance(stringTable[intTable[63]]);
                cipher.init(bitTable[intTable[8]], new SecretKeySpec(key_bytes, stringTable[intTable[64]]));
                decoded = cipher.doFinal(encoded);
                stringTable[intTable[65]].length();
                if (isEqual(stringTable[intTable[66]].length(), -stringTable[intTable[67]].length())) {
                    return null;
                }
                break;
            }
            case 4: {
                decoded = new byte[encoded.length];
                int i = bitTable[intTable[0]];
                while (isNonZero(checkLessThanFlag(i, encoded.length) ? 1 : 0)) {
                    // The byte is masked with bitTable[4] and rotated using shifts of bitTable[5]
                    // right and bitTable[6] (5) left, then masked again.
                    int b = encoded[i] & bitTable[intTable[10]];
                    decoded[i] = (byte) ((b >>> bitTable[intTable[13]] | b << bitTable[intTable[22]]) & bitTable[intTable[10]]);
                    i++;
                    stringTable[intTable[68]].length();
                    if (isNonNegative(-stringTable[intTable[69]].length())) {
                        return null;
                    }
                }
                stringTable[intTable[70]].length();
                if (isAtMost(stringTable[intTable[24]].length()
                        << (stringTable[intTable[41]].length() << stringTable[intTable[71]].length()),
                        -stringTable[intTable[72]].length())) {
                    return null;
                }
                break;
            }
            case 5: {
                decoded = new byte[encoded.length];
                int i = bitTable[intTable[0]];
                while (isNonZero(checkLessThanFlag(i, encoded.length) ? 1 : 0)) {
                    // Each byte is XORed with bitTable[7] and with the cycling key byte.
                    decoded[i] = (byte) (encoded[i] ^ bitTable[intTable[25]] ^ key_bytes[i % key_bytes.length]);
                    i++;
                    stringTable[intTable[73]].length();
                    if (isNonNegative(-stringTable[intTable[23]].length())) {
                        return null;
                    }
                }
                stringTable[intTable[74]].length();
                if (isLessThan(stringTable[intTable[75]].length(), -stringTable[intTable[76]].length())) {
                    return null;
                }
                break;
            }
            default: {
                decoded = encoded.clone();
                // Rounds count down from bitTable[2] to zero while checkNonNegativeFlag holds.
                // Each round XORs every byte with the key shifted by the round number.
                int round = bitTable[intTable[8]];
                while (isNonZero(checkNonNegativeFlag(round) ? 1 : 0)) {
                    int i = bitTable[intTable[0]];
                    while (isNonZero(checkLessThanFlag(i, decoded.length) ? 1 : 0)) {
                        decoded[i] ^= key_bytes[(i + round) % key_bytes.length];
                        i++;
                        stringTable[intTable[20]].length();
                        if (isEqual(stringTable[intTable[77]].length()
                                << (stringTable[intTable[78]].length() << stringTable[intTable[79]].length()),
                                stringTable[intTable[80]].length() << stringTable[intTable[17]].length())) {
                            return null;
                        }
                    }
                    round--;
                    stringTable[intTable[81]].length();
                    // 148 ^ 144 = 4, so the test is on -4 and is false, and the rounds continue.
                    if (isNonNegative(-(intTable[82] ^ intTable[12]))) {
                        return null;
                    }
                }
                break;
            }
            }
            // The charset name comes from the table. Any exception in this method, including a bad
            // Base64 payload, a non-numeric method, an unknown algorithm or a wrong key length,
            // yields null.
            return new String(decoded, stringTable[intTable[83]]);
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes an obfuscated string entry; the first field selects the method
    private static String decodeEntry(final String key, final String salt) {
    	try {
    		// A key lacking the separator string is returned unchanged and never decoded.
    		if(!key.contains("")) {
    			return key;
    		} else {
    			String[] data = key.split("");
    			// Field 0 selects the method and field 1 carries the Base64 payload. A non-integer
    			// field 0 or a missing field 1 throws, and the catch turns that into null.
    			final int method = Integer.parseInt(data[intTable[1]]);
    			final byte[] encoded = Base64.getDecoder().decode(data[intTable[0]]);
    			
    			final MessageDigest md = MessageDigest.getInstance("");
    			final byte[] key_bytes = md.digest(salt.getBytes(""));
    			byte[] decoded = null;
    			
    			switch(method) {
    			case 0: 
    				// XOR with the digest cycling by index, then reverse. Each output index i
    				// reads buffer[length - 1 - i], so a three-byte buffer [a, b, c] becomes [c,
    				// b, a].
    				byte[] buffer = new byte[encoded.length];
    				
    				for(int i = 0; i < encoded.length; i++) {
    					buffer[i] = (byte) (encoded[i] ^ key_bytes[i % key_bytes.length]);
    				}
    				
    				decoded = new byte[buffer.length];
    				for(int i = 0; i < buffer.length; i++) {
    					decoded[i] = buffer[buffer.length - intTable[0] - i];
    				}
    			    break;
    			case 1: 
    				// Takes the first intTable[2] = 8 bytes of the digest as the DES key. A digest
    				// shorter than 8 bytes makes arraycopy throw, and the method returns null.
    				byte[] keyDES = new byte[intTable[2]];
    				System.arraycopy(key_bytes, intTable[1], keyDES, intTable[1], intTable[2]);
    				
    				final Cipher cipherDES = Cipher.getInstance("");
    				// intTable[8] is 2, Cipher.DECRYPT_MODE, so this decrypts rather than
    				// encrypts.
    				cipherDES.init(intTable[8], new SecretKeySpec(keyDES, "DES"));
    				decoded = cipherDES.doFinal(encoded);
    				break;
    			case 2: 
    				final Cipher rawKeyCipher = Cipher.getInstance("");
    				// The whole digest is the key here. The named cipher must accept that key
    				// length, or init throws and the result is null.
    				rawKeyCipher.init(intTable[8], new SecretKeySpec(key_bytes, ""));
    				decoded = rawKeyCipher.doFinal(encoded);
    				break;
    			case 3: 
    				final Cipher cipherAES = Cipher.getInstance("");
    				// AES accepts only 16, 24 or 32-byte keys, so this case works only when the
    				// digest has one of those lengths.
    				cipherAES.init(intTable[8], new SecretKeySpec(key_bytes, "AES"));
    				decoded = cipherAES.doFinal(encoded);
    				break;
    			case 4: 
    				decoded = new byte[encoded.length];
    				for(int i = 0; i < encoded.length; i++) {
    					// Rotates each byte right by 3 within 8 bits. For 0x01, (1 >>> 3) | (1 <<
    					// 5) = 0x20, and the 255 mask drops bits shifted past bit 7.
    					int b = encoded[i] & intTable[117];
    					decoded[i] = (byte) (((b >>> intTable[9]) | (b << intTable[13])) & intTable[117]);
    				}
    				break;
    			case 5:
    				decoded = new byte[encoded.length];
    				for(int i = 0; i < encoded.length; i++) {
    					// intTable[7] is -1, so this is the bitwise inverse of the key XOR. Byte
    					// 0x0F with key byte 0x00 becomes 0xF0.
    					decoded[i] = (byte) (encoded[i] ^ intTable[7] ^ key_bytes[i % key_bytes.length]);
    				}
    				break;
    			default: 
    				decoded = encoded.clone();
    				// Three rounds, with round taking the values 2, 1 and 0. Byte i ends as itself
    				// XOR key[(i+2)%n] XOR key[(i+1)%n] XOR key[i%n], where n is the digest
    				// length.
    				for(int round = intTable[8]; round >= 0; round--) {
    				    for(int i = 0; i < decoded.length; i++) {
    				        decoded[i] ^= key_bytes[(i+round) % key_bytes.length];
    				    }
    				}
    				break;
    			}
    			// The bytes are turned into text with the charset named here. An unsupported name
    			// throws and also ends in null.
    			return new String(decoded, "");
    		}
    	} catch (Exception e) {
    		return null;
    	}
    }

    /**
     * True exactly when n is zero. decodeHint uses it to detect a key with no separator.
     */
    private static boolean checkZeroFlag(final int n) {
        int n2;
        if (isZero(n)) {
            n2 = intTable[0];
        }
        else {
            n2 = intTable[1];
        }
        return (n2 & 0x1) != 0x0;
    }

    /**
     * True exactly for a non-null reference. checkStackFlag uses it on the current thread's stack
     * trace.
     */
    private static boolean checkNonNullFlag(final Object o) {
        int n;
        if (isNotNull(o)) {
            n = intTable[0];
        }
        else {
            n = intTable[1];
        }
        return (n & 0x1) != 0x0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
}
