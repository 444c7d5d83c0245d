/*
 * Starts the emulator without a user interface and decodes, once at class load, the fixed strings
 * its launcher needs. The static initializer runs initConstants, initStringTable and
 * initIndexTable in that order, then uses decryptWithKey to fill decryptedStrings. Later steps
 * read the static arrays the earlier steps built: constants supplies indices and operands,
 * stringTable holds strings produced by decryptString, and indexTable is derived from both. main
 * builds an argument list that starts with two decoded strings followed by the user's arguments,
 * and logs a readable copy of the arguments. It then creates a Headless instance, whose
 * constructor binds a HeadlessEmulatorContext to a Common, and calls Common.initParams with a
 * default DeviceEntry and J2SEDevice.class, then Common.initMIDlet.
 */
package org.pelbelix.app;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.EmulatorContext;
import org.pelbelix.app.util.DeviceEntry;
import org.pelbelix.device.j2se.J2SEDevice;
import org.pelbelix.log.Logger;

/**
 * Main class for running MicroEmulator in Headless mode
 */
public class Headless {

    /**
     * Created in the constructor with a back-reference to this instance, and handed to Common so
     * both share the same context.
     */
    private EmulatorContext emulatorContext;

    /**
     * Bound to emulatorContext; main calls initParams on it before initMIDlet.
     */
    private Common common;

    /**
     * Creates a HeadlessEmulatorContext and a Common instance bound to it.
     */
    public Headless() {
        // The context must exist before Common is built, because Common's constructor receives it;
        // passing this lets the context reach the owning Headless.
        emulatorContext = new HeadlessEmulatorContext(this);
        common = new Common(emulatorContext);
    }

    /**
     * Filled only in the static initializer, at slots chosen through indexTable; main reads those
     * same slots by the same expressions, so the write and read index expressions must stay in
     * step.
     */
    private static final String[] decryptedStrings;

    /**
     * Holds strings produced by decryptString. decryptWithKey reads separators, algorithm names
     * and a charset name from it, and initIndexTable reads the lengths of its entries.
     */
    private static String[] stringTable;

    /**
     * Computed by initConstants from literal arithmetic; every other table is sized and indexed
     * through it, so it must be built first.
     */
    private static int[] constants;

    /**
     * Second level of lookup: main and decryptWithKey index it through constants to get array
     * slots, the cipher mode, shift counts and a byte mask.
     */
    private static int[] indexTable;

    /**
     * Builds the constant, string and index tables, then decodes the strings used by main.
     */
    static {
        // Order matters: stringTable is sized and indexed from constants, indexTable is computed
        // from stringTable lengths, and decryptWithKey reads both tables, so any reordering would
        // read unset arrays and throw during class initialization.
        initConstants();
        initStringTable();
        initIndexTable();
        // Each line below passes a data string and a key string, both taken from stringTable, to
        // decryptWithKey. The result is stored at a slot picked through indexTable. A failed
        // decode returns null, so that slot holds null.
        decryptedStrings = new String[indexTable[constants[10]]];
        decryptedStrings[indexTable[constants[1]]] = decryptWithKey(stringTable[constants[33]], stringTable[constants[34]]);
        decryptedStrings[indexTable[constants[2]]] = decryptWithKey(stringTable[constants[35]], stringTable[constants[36]]);
        decryptedStrings[indexTable[constants[3]]] = decryptWithKey(stringTable[constants[37]], stringTable[constants[38]]);
        decryptedStrings[indexTable[constants[4]]] = decryptWithKey(stringTable[constants[39]], stringTable[constants[40]]);
        decryptedStrings[indexTable[constants[5]]] = decryptWithKey(stringTable[constants[41]], stringTable[constants[42]]);
        decryptedStrings[indexTable[constants[6]]] = decryptWithKey(stringTable[constants[43]], stringTable[constants[44]]);
        decryptedStrings[indexTable[constants[8]]] = decryptWithKey(stringTable[constants[45]], stringTable[constants[46]]);
        decryptedStrings[indexTable[constants[9]]] = decryptWithKey(stringTable[constants[47]], stringTable[constants[48]]);
    }

    /**
     * Main entry point for the Headless application.
     * Collects the command-line arguments and initializes the emulator.
     *
     * @param args Command-line arguments
     */
    public static void main(String[] args) {
        // Collects a readable form of the arguments only for the debug log below; it is never
        // passed to Common.
        StringBuffer params = new StringBuffer();
        // This list is what initParams receives: two decoded entries first, then each user
        // argument in its original order.
        ArrayList<String> headlessArgs = new ArrayList<String>();

        // The two decoded entries go in ahead of the loop, so they always precede the user's
        // arguments in the list.
        headlessArgs.add(decryptedStrings[indexTable[constants[1]]]);
        stringTable[constants[119]].length();
        headlessArgs.add(decryptedStrings[indexTable[constants[2]]]);
        stringTable[constants[69]].length();
        // isLessFlag reduces to i < args.length, so the loop stops at the last argument. With an
        // empty args array the body never runs and the list holds only the two leading entries.
        for (int i = indexTable[constants[1]]; isNonZero(isLessFlag(i, args.length) ? 1 : 0); i++) {
            headlessArgs.add(args[i]);
            stringTable[constants[21]].length();
            // The separator is added only when params already has text, so the first argument gets
            // none. For arguments a and b, params becomes the wrapped a, then the separator, then
            // the wrapped b.
            if (isNonZero(isNonZeroFlag(params.length()) ? 1 : 0)) {
                params.append(decryptedStrings[indexTable[constants[3]]]);
                stringTable[constants[120]].length();
            }
            // Each argument is enclosed between two decoded strings before being appended, so the
            // logged text shows where each argument starts and ends.
            params.append(decryptedStrings[indexTable[constants[4]]]).append(args[i])
                    .append(decryptedStrings[indexTable[constants[5]]]);
            stringTable[constants[121]].length();
            stringTable[constants[122]].length();
            if (isLess(stringTable[constants[15]].length(),
                    ((constants[123] ^ constants[124]
                            ^ stringTable[constants[125]].length() << (stringTable[constants[126]].length()
                                    << stringTable[constants[58]].length()))
                            << stringTable[constants[61]].length()
                            & (((constants[127] ^ constants[94]
                                    ^ (constants[128] ^ constants[129])
                                            << stringTable[constants[130]].length())
                                    << stringTable[constants[131]].length()
                                    ^ -stringTable[constants[132]].length()))))) {
                return;
            }
        }

        // isPositiveFlag reduces to args.length > 0, so nothing is logged when no arguments were
        // given.
        if (isNonZero(isPositiveFlag(args.length) ? 1 : 0)) {
            Logger.debug(decryptedStrings[indexTable[constants[6]]], params.toString());
        }

        // Constructing the instance wires the context to Common; headless.common is read only
        // after this line.
        Headless headless = new Headless();
        // The default device entry takes two decoded strings, a null in its second position, and
        // two booleans, each set according to whether an indexTable entry is non-zero.
        DeviceEntry initialDeviceEntry = new DeviceEntry(decryptedStrings[indexTable[constants[8]]], null,
                decryptedStrings[indexTable[constants[9]]],
                (indexTable[constants[2]] != 0),
                (indexTable[constants[1]] != 0));

        // Receives the full argument list, the default device entry and the J2SE device class.
        // This must run before initMIDlet, which starts from the parameters set here.
        headless.common.initParams(headlessArgs, initialDeviceEntry, J2SEDevice.class);
        stringTable[constants[133]].length();
        // Passes the same boolean that was given as the fourth DeviceEntry argument.
        headless.common.initMIDlet(indexTable[constants[2]] != 0);
    }

    /**
     * Determines if the given value is non-zero.
     *
     * @param paramInt The value to check
     * @return true if the value is not zero
     */
    private static boolean isNonZero(int paramInt) {
        return (paramInt != 0);
    }

    /**
     * Determines if the given value is non-negative.
     *
     * @param paramInt The value to check
     * @return true if the value is zero or greater
     */
    private static boolean isNonNegative(int paramInt) {
        return (paramInt >= 0);
    }

    /**
     * Determines if the given value is non-positive.
     *
     * @param paramInt The value to check
     * @return true if the value is zero or less
     */
    private static boolean isNonPositive(int paramInt) {
        return (paramInt <= 0);
    }

    /**
     * Determines if two integer values are equal.
     *
     * @param paramInt1 The first value to compare
     * @param paramInt2 The second value to compare
     * @return true if the values are equal, false otherwise
     */
    private static boolean isEqual(int paramInt1, int paramInt2) {
        return (paramInt1 == paramInt2);
    }

    /**
     * Determines if the given value is positive.
     *
     * @param paramInt The value to check
     * @return true if the value is greater than zero, false otherwise
     */
    private static boolean isPositive(int paramInt) {
        return (paramInt > 0);
    }

    /**
     * Initializes the constants array with predefined integer values.
     */
    private static void initConstants() {
        // 136 slots, indices 0 through 135. Every value comes from literal arithmetic, where the
        // length of a one-space string is 1 and of a three-space string is 3.
        constants = new int[136];
        // 0xc4^0xb7 is 115, and (0x1a^0x15)<<3 is 15<<3, which is 120. 115^120 gives 11, which
        // initIndexTable uses as the size of indexTable.
        constants[0] = 0xc4 ^ 0xb7 ^ (0x1a ^ 0x15) << "   ".length();
        // Left operand: 0x82^0xa9 is 43, and 61<<1 is 122, so 43^122 is 81. Right operand:
        // 0x32^0x6b is 89, and 89^8 is 81, then ^-1 gives the bitwise complement of 81. 81 & ~81
        // is 0, so this slot is 0.
        constants[1] = (0x82 ^ 0xa9 ^ (0x36 ^ 0xb) << " ".length())
                & (0x32 ^ 0x6b ^ " ".length() << "   ".length() ^ -" ".length());
        // 1; the flag helpers test the low bit of this value for their true case.
        constants[2] = " ".length();
        // 1<<1 is 2. decryptString passes it to Cipher.init, where 2 is the value of
        // Cipher.DECRYPT_MODE. Its default branch also starts counting down from it.
        constants[3] = " ".length() << " ".length();
        // 3, the right-shift count in decryptString's byte rotation.
        constants[4] = "   ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        // 0xae^0xab is 5, the left-shift count that pairs with the right shift of 3 to rotate
        // within 8 bits.
        constants[6] = 0xae ^ 0xab;
        // -1 has every bit set, so XOR with it inverts all bits of a byte in decryptString's fifth
        // branch.
        constants[7] = -" ".length();
        constants[8] = "   ".length() << " ".length();
        constants[9] = (0xac ^ 0xa7) << "   ".length() ^ (0xde ^ 0x81);
        // 1<<3 is 8, the number of digest bytes copied into the DES key in decryptString.
        constants[10] = " ".length() << "   ".length();
        // 0xaa^0xa3 is 9; initIndexTable uses this slot to store the byte mask 255.
        constants[11] = 0xaa ^ 0xa3;
        // 0x18^0x35 is 45, and 45<<1 is 90. 0x61^0x3e is 95, and 90^95 is 5, then 5<<1 is 10, the
        // highest indexTable slot written. That fits the size 11 computed above.
        constants[12] = ((0x18 ^ 0x35) << " ".length() ^ (0x61 ^ 0x3e)) << " ".length();
        constants[13] = "   ".length() << (" ".length() << " ".length());
        constants[14] = (0x23 ^ 0x12) << " ".length();
        constants[15] = 0x5e ^ 0x33;
        constants[16] = (33 + 113 - 72 + 67 ^ (0xcb ^ 0x84) << " ".length()) << (" ".length() << " ".length());
        constants[17] = 0xbd ^ 0x9c ^ (0x49 ^ 0x44) << "   ".length();
        constants[18] = (0x63 ^ 0x6a) << (" ".length() << " ".length()) ^ (0xaa ^ 0x83);
        constants[19] = (0xeb ^ 0xbe ^ (0xb7 ^ 0x9e) << " ".length()) << " ".length();
        constants[20] = (0x97 ^ 0xbe) << (" ".length() << " ".length()) ^ 143 + 61 - 34 + 1;
        constants[21] = 0xff ^ 0x96;
        constants[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[23] = (0x7e ^ 0x39 ^ " ".length() << ("   ".length() << " ".length())) << "   ".length();
        constants[24] = (0x91 ^ 0x96) << (" ".length() << (" ".length() << " ".length())) ^ (0xf ^ 0x6c);
        constants[25] = -((0x67 ^ 0x26) << " ".length() ^ 30 + 147 - 62 + 66);
        constants[26] = 0xfb ^ 0xb8;
        constants[27] = 2 ^ 0x13;
        constants[28] = (0xf6 ^ 0xc7 ^ (0x17 ^ 0x10) << "   ".length()) << " ".length();
        constants[29] = (0xe8 ^ 0x9f) << " ".length();
        constants[30] = (0x79 ^ 0x5a) << " ".length();
        constants[31] = " ".length() << (" ".length() << "   ".length());
        constants[32] = 57 + 178 - 212 + 180;
        constants[33] = (0xc0 ^ 0xc5) << (" ".length() << " ".length());
        constants[34] = 56 + 87 - 127 + 165 ^ (0x9f ^ 0x9a) << (0x7c ^ 0x79);
        constants[35] = (0x2c ^ 0x7f ^ (0x30 ^ 0x3b) << "   ".length()) << " ".length();
        constants[36] = (0x42 ^ 0x17) << " ".length() ^ 180 + 42 - 134 + 101;
        constants[37] = "   ".length() << "   ".length();
        constants[38] = (0x33 ^ 0x3a) << "   ".length() ^ (0x75 ^ 0x24);
        constants[39] = ((0x7f ^ 0x76) << (" ".length() << (" ".length() << " ".length())) ^ 77 + 128 - 204 + 156)
                << " ".length();
        constants[40] = " ".length() << " ".length() ^ (0xb5 ^ 0xac);
        constants[41] = (0x42 ^ 0x45) << (" ".length() << " ".length());
        constants[42] = 0x24 ^ 0x1d ^ (0x57 ^ 0x5e) << (" ".length() << " ".length());
        constants[43] = ((0x43 ^ 0x5a) << " ".length() ^ (0xb3 ^ 0x8e)) << " ".length();
        constants[44] = 0x67 ^ 0x6c ^ (0x5a ^ 0x5f) << (" ".length() << " ".length());
        constants[45] = " ".length() << (0xbf ^ 0xba);
        constants[46] = (0x45 ^ 0x52) << "   ".length() ^ 148 + 2 - 127 + 130;
        constants[47] = ((0x45 ^ 0x52) << (" ".length() << " ".length()) ^ (0x33 ^ 0x7e)) << " ".length();
        constants[48] = 0x9f ^ 0xbc;
        constants[49] = ((0x83 ^ 0xac) << " ".length() ^ (0x4a ^ 0x1d)) << (" ".length() << " ".length());
        constants[50] = 0x85 ^ 0xa0;
        constants[51] = (0x1c ^ 0xf) << " ".length();
        constants[52] = (0x8a ^ 0xa1) << " ".length() ^ (0x6a ^ 0x1b);
        constants[53] = (0x24 ^ 0x19 ^ (0x2a ^ 0x2d) << "   ".length()) << "   ".length();
        constants[54] = 0xa3 ^ 0x8a;
        constants[55] = (0x16 ^ 0x3f) << (" ".length() << " ".length());
        constants[56] = ((0xf4 ^ 0xb7) << " ".length()) + ((0x76 ^ 0x4b) << " ".length())
                - ((0x11 ^ 0x26) << " ".length()) + (0x4d ^ 0x5a);
        constants[57] = (116 + 169 - 237 + 127 ^ (0xe5 ^ 0xb8) << " ".length()) << " ".length();
        constants[58] = (0xbd ^ 0xba) << (" ".length() << (" ".length() << " ".length()));
        constants[59] = 158 + 44 - 28 + 21 ^ (0xf8 ^ 0xa7) << " ".length();
        constants[60] = " ".length() << (0xa7 ^ 0xa2) ^ (0x8a ^ 0x81);
        constants[61] = 0xdc ^ 0x9f ^ (0x52 ^ 0x4b) << " ".length();
        constants[62] = ((0xa2 ^ 0xc7) << " ".length() ^ 184 + 171 - 178 + 16) << "   ".length();
        constants[63] = ((0x3e ^ 0x1d) << (" ".length() << " ".length()) ^ 126 + 2 - 111 + 118)
                << (" ".length() << " ".length());
        constants[64] = 0x85 ^ 0xa6 ^ " ".length() << ("   ".length() << " ".length());
        constants[65] = (3 ^ 0x48) << " ".length() ^ 95 + 129 - 170 + 133;
        constants[66] = ((5 ^ 0x48) << " ".length() ^ 74 + 128 - 187 + 126) << " ".length();
        constants[67] = 0x57 ^ 0x38 ^ " ".length() << ("   ".length() << " ".length());
        constants[68] = (0x72 ^ 0x7d) << " ".length() ^ (0xe2 ^ 0xbd);
        constants[69] = ((0xd0 ^ 0x81) << " ".length() ^ 157 + 146 - 129 + 1) << "   ".length();
        constants[70] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[71] = 0xe2 ^ 0xb1;
        constants[72] = (0xa2 ^ 0xad) << "   ".length();
        constants[73] = (0x67 ^ 0x72) << " ".length() ^ (0x11 ^ 0xa);
        constants[74] = (0x88 ^ 0x9f ^ (0x1e ^ 0x19) << " ".length()) << " ".length();
        constants[75] = 0x75 ^ 0x46;
        constants[76] = (0xae ^ 0xa3) << (" ".length() << " ".length());
        constants[77] = 6 ^ 0x33;
        constants[78] = (63 + 67 - 1 + 0 ^ (0x69 ^ 0x24) << " ".length()) << " ".length();
        constants[79] = 0xe8 ^ 0xc3 ^ (0x58 ^ 0x5f) << (" ".length() << " ".length());
        constants[80] = 0x9b ^ 0xa2;
        constants[81] = (0x66 ^ 0x7b) << " ".length();
        constants[82] = (0xf0 ^ 0xb3) << " ".length() ^ 24 + 28 - -69 + 68;
        constants[83] = (0x59 ^ 0x56) << (" ".length() << " ".length());
        constants[84] = 0xa0 ^ 0x9d;
        constants[85] = (0xac ^ 0xb3) << " ".length();
        constants[86] = 0x22 ^ 0x65 ^ (0x72 ^ 0x7d) << "   ".length();
        constants[87] = " ".length() << ("   ".length() << " ".length());
        constants[88] = (0xf1 ^ 0xc4 ^ (0x93 ^ 0x96) << (" ".length() << " ".length())) << " ".length();
        constants[89] = (0x24 ^ 0x35) << (" ".length() << " ".length());
        constants[90] = (0x65 ^ 6) << " ".length() ^ 90 + 12 - 101 + 130;
        constants[91] = 165 + 8 - 55 + 101 ^ (0x4d ^ 0x6a) << (" ".length() << " ".length());
        constants[92] = ((0xa ^ 0x15) << " ".length() ^ (0x87 ^ 0xb0)) << "   ".length();
        constants[93] = (0x2e ^ 0xb) << " ".length();
        constants[94] = 0x14 ^ 0x5f;
        constants[95] = 0x1e ^ 0x53;
        constants[96] = (0xb ^ 0x7c ^ (0x18 ^ 0x1d) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants[97] = 203 + 90 - 223 + 149 ^ (0x63 ^ 0x46) << (" ".length() << " ".length());
        constants[98] = (0x98 ^ 0x9d) << (" ".length() << (" ".length() << " ".length()));
        constants[99] = 0x44 ^ 0x15;
        constants[100] = (0x1c ^ 0x55 ^ (0xaf ^ 0x9e) << " ".length()) << (" ".length() << " ".length());
        constants[101] = ((0x18 ^ 0x39) << (" ".length() << " ".length())) + " ".length()
                - ((0xa0 ^ 0xb1) << (" ".length() << " ".length())) + ((0x55 ^ 0x5a) << "   ".length());
        constants[102] = ((0x83 ^ 0xb2) << " ".length() ^ (0x3d ^ 0x76)) << " ".length();
        constants[103] = (0xa2 ^ 0xb7) << (" ".length() << " ".length());
        constants[104] = 0xd4 ^ 0xa9 ^ (0x18 ^ 0x1d) << "   ".length();
        constants[105] = (108 + 178 - 195 + 96 ^ (0x3d ^ 0x34) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants[106] = 0x7f ^ 0x28;
        constants[107] = 0x52 ^ 0xb;
        constants[108] = ((0x88 ^ 0x85) << "   ".length() ^ (0x6b ^ 0x2e)) << " ".length();
        constants[109] = 0x28 ^ 0x4b ^ (0xc ^ 0xb) << "   ".length();
        constants[110] = ((0x2f ^ 0x32) << " ".length() ^ (0x3d ^ 0x10)) << (" ".length() << " ".length());
        constants[111] = 24 + 203 - 156 + 178 ^ (0xab ^ 0x82) << (" ".length() << " ".length());
        constants[112] = (0x1a ^ 0x35) << " ".length();
        constants[113] = 0x7c ^ 0x23;
        constants[114] = "   ".length() << (0x56 ^ 0x53);
        constants[115] = 0x41 ^ 0x20;
        constants[116] = ((0xcd ^ 0xc2) << (" ".length() << " ".length()) ^ (0x85 ^ 0xa0))
                << (" ".length() << " ".length());
        constants[117] = 0xee ^ 0x95 ^ (0x78 ^ 0x77) << " ".length();
        constants[118] = ((0xb6 ^ 0x9d) << " ".length() ^ (0x45 ^ 0x20)) << " ".length();
        constants[119] = 162 + 50 - 115 + 144 ^ (0x5a ^ 0x11) << " ".length();
        constants[120] = ((0xb2 ^ 0xb9) << (" ".length() << " ".length()) ^ (0x6b ^ 0x72)) << " ".length();
        constants[121] = 0x64 ^ 0xf;
        constants[122] = (0xb9 ^ 0xb6 ^ (0x26 ^ 0x23) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[123] = ((0x61 ^ 6) << " ".length()) + ((0x73 ^ 0x44) << " ".length())
                - (119 + 61 - 89 + 44 << " ".length()) + (26 + 38 - -6 + 109);
        constants[124] = (138 + 126 - 128 + 21 ^ (0x87 ^ 0x96) << "   ".length()) << "   ".length();
        constants[125] = (0x62 ^ 0x55) << " ".length();
        constants[126] = 0xdc ^ 0xb3;
        constants[127] = ((0xb8 ^ 0x89) << " ".length() ^ (1 ^ 0x5e)) << " ".length();
        constants[128] = ((0x48 ^ 0xd) << " ".length() ^ 98 + 47 - 51 + 93) << (" ".length() << " ".length());
        constants[129] = 181 + 94 - 230 + 150;
        constants[130] = (0xfc ^ 0xc5) << " ".length();
        constants[131] = 0x4a ^ 0x39;
        constants[132] = (0xe ^ 0x13) << (" ".length() << " ".length());
        constants[133] = 0x4e ^ 0x57 ^ (0xd9 ^ 0xc2) << (" ".length() << " ".length());
        // 4^0x3f is 59, and 59<<1 is 118, the length of stringTable.
        constants[134] = (4 ^ 0x3f) << " ".length();
        // 115+85-138+193 is 255, the mask decryptString uses to read a signed byte as 0 to 255.
        constants[135] = 115 + 85 - 138 + 193;
    }

    /**
     * Checks if an integer is positive.
     *
     * @param paramInt The value to check
     * @return true if the value is greater than zero, false otherwise
     */
    private static boolean isPositiveFlag(int paramInt) {
        // Maps true to constants[2] (1) and false to constants[1] (0), then tests the low bit.
        // Since 1 has it set and 0 does not, the result equals isPositive.
        return ((isPositive(paramInt) ? constants[2] : constants[1]) & 0x1) != 0;
    }

    /**
     * Fills the stringTable array with decoded strings.
     */
    private static void initStringTable() {
        // Sized 118 from constants[134]. Each listed slot is filled by decryptString, so a slot
        // whose decode fails holds null, and a later length() read on it throws during class
        // initialization.
        stringTable = new String[constants[134]];
        stringTable[constants[1]] = decryptString("", "");
        stringTable[constants[2]] = decryptString("", "");
        stringTable[constants[3]] = decryptString("", "");
        stringTable[constants[4]] = decryptString("", "");
        stringTable[constants[5]] = decryptString("", "");
        stringTable[constants[6]] = decryptString("", "");
        stringTable[constants[8]] = decryptString("", "");
        stringTable[constants[9]] = decryptString("", "");
        stringTable[constants[10]] = decryptString("", "");
        stringTable[constants[11]] = decryptString("", "");
        stringTable[constants[12]] = decryptString("", "");
        stringTable[constants[0]] = decryptString("", "");
        stringTable[constants[13]] = decryptString("", "");
        stringTable[constants[18]] = decryptString("", "");
        stringTable[constants[19]] = decryptString("", "");
        stringTable[constants[20]] = decryptString("", "");
        stringTable[constants[22]] = decryptString("", "");
        stringTable[constants[27]] = decryptString("", "");
        stringTable[constants[28]] = decryptString("", "");
        stringTable[constants[24]] = decryptString("", "");
        stringTable[constants[33]] = decryptString("", "");
        stringTable[constants[34]] = decryptString("", "");
        stringTable[constants[35]] = decryptString("", "");
        stringTable[constants[36]] = decryptString("", "");
        stringTable[constants[37]] = decryptString("", "");
        stringTable[constants[38]] = decryptString("", "");
        stringTable[constants[39]] = decryptString("", "");
        stringTable[constants[40]] = decryptString("", "");
        stringTable[constants[41]] = decryptString("", "");
        stringTable[constants[42]] = decryptString("", "");
        stringTable[constants[43]] = decryptString("", "");
        stringTable[constants[44]] = decryptString("", "");
        stringTable[constants[45]] = decryptString("", "");
        stringTable[constants[46]] = decryptString("", "");
        stringTable[constants[47]] = decryptString("", "");
        stringTable[constants[48]] = decryptString("", "");
        stringTable[constants[49]] = decryptString("", "");
        stringTable[constants[50]] = decryptString("", "");
        stringTable[constants[51]] = decryptString("", "");
        stringTable[constants[52]] = decryptString("", "");
        stringTable[constants[53]] = decryptString("", "");
        stringTable[constants[54]] = decryptString("", "");
        stringTable[constants[57]] = decryptString("", "");
        stringTable[constants[60]] = decryptString("", "");
        stringTable[constants[63]] = decryptString("", "");
        stringTable[constants[65]] = decryptString("", "");
        stringTable[constants[66]] = decryptString("", "");
        stringTable[constants[67]] = decryptString("", "");
        stringTable[constants[70]] = decryptString("", "");
        stringTable[constants[73]] = decryptString("", "");
        stringTable[constants[74]] = decryptString("", "");
        stringTable[constants[75]] = decryptString("", "");
        stringTable[constants[76]] = decryptString("", "");
        stringTable[constants[77]] = decryptString("", "");
        stringTable[constants[78]] = decryptString("", "");
        stringTable[constants[79]] = decryptString("", "");
        stringTable[constants[23]] = decryptString("", "");
        stringTable[constants[80]] = decryptString("", "");
        stringTable[constants[81]] = decryptString("", "");
        stringTable[constants[82]] = decryptString("", "");
        stringTable[constants[83]] = decryptString("", "");
        stringTable[constants[84]] = decryptString("", "");
        stringTable[constants[85]] = decryptString("", "");
        stringTable[constants[86]] = decryptString("", "");
        stringTable[constants[87]] = decryptString("", "");
        stringTable[constants[68]] = decryptString("", "");
        stringTable[constants[88]] = decryptString("", "");
        stringTable[constants[26]] = decryptString("", "");
        stringTable[constants[89]] = decryptString("", "");
        stringTable[constants[90]] = decryptString("", "");
        stringTable[constants[30]] = decryptString("", "");
        stringTable[constants[91]] = decryptString("", "");
        stringTable[constants[92]] = decryptString("", "");
        stringTable[constants[17]] = decryptString("", "");
        stringTable[constants[93]] = decryptString("", "");
        stringTable[constants[94]] = decryptString("", "");
        stringTable[constants[16]] = decryptString("", "");
        stringTable[constants[95]] = decryptString("", "");
        stringTable[constants[96]] = decryptString("", "");
        stringTable[constants[97]] = decryptString("", "");
        stringTable[constants[98]] = decryptString("", "");
        stringTable[constants[99]] = decryptString("", "");
        stringTable[constants[102]] = decryptString("", "");
        stringTable[constants[71]] = decryptString("", "");
        stringTable[constants[103]] = decryptString("", "");
        stringTable[constants[104]] = decryptString("", "");
        stringTable[constants[105]] = decryptString("", "");
        stringTable[constants[106]] = decryptString("", "");
        stringTable[constants[62]] = decryptString("", "");
        stringTable[constants[107]] = decryptString("", "");
        stringTable[constants[108]] = decryptString("", "");
        stringTable[constants[109]] = decryptString("", "");
        stringTable[constants[110]] = decryptString("", "");
        stringTable[constants[111]] = decryptString("", "");
        stringTable[constants[112]] = decryptString("", "");
        stringTable[constants[113]] = decryptString("", "");
        stringTable[constants[114]] = decryptString("", "");
        stringTable[constants[115]] = decryptString("", "");
        stringTable[constants[14]] = decryptString("", "");
        stringTable[constants[64]] = decryptString("", "");
        stringTable[constants[116]] = decryptString("", "");
        stringTable[constants[117]] = decryptString("", "");
        stringTable[constants[118]] = decryptString("", "");
        stringTable[constants[119]] = decryptString("", "");
        stringTable[constants[69]] = decryptString("", "");
        stringTable[constants[21]] = decryptString("", "");
        stringTable[constants[120]] = decryptString("", "");
        stringTable[constants[121]] = decryptString("", "");
        stringTable[constants[122]] = decryptString("", "");
        stringTable[constants[15]] = decryptString("", "");
        stringTable[constants[125]] = decryptString("", "");
        stringTable[constants[126]] = decryptString("", "");
        stringTable[constants[58]] = decryptString("", "");
        stringTable[constants[61]] = decryptString("", "");
        stringTable[constants[130]] = decryptString("", "");
        stringTable[constants[131]] = decryptString("", "");
        stringTable[constants[132]] = decryptString("", "");
        stringTable[constants[133]] = decryptString("", "");
    }

    /**
     * Initializes the indexTable array from the constants and the lengths of entries in stringTable.
     */
    private static void initIndexTable() {
        // Sized 11 from constants[0]. All entries are derived from constants and from the lengths
        // of stringTable entries, so this must run after initStringTable.
        indexTable = new int[constants[0]];
        indexTable[constants[1]] = stringTable[constants[1]]
                .length() << (stringTable[constants[2]].length() << stringTable[constants[3]].length())
                & (stringTable[constants[4]].length()
                << (stringTable[constants[5]].length() << stringTable[constants[6]].length()) ^ constants[7]);
        indexTable[constants[2]] = stringTable[constants[8]]
                .length();
        indexTable[constants[3]] = stringTable[constants[9]]
                .length() << stringTable[constants[10]].length();
        indexTable[constants[4]] = stringTable[constants[11]]
                .length();
        indexTable[constants[5]] = stringTable[constants[12]]
                .length() << (stringTable[constants[0]].length() << stringTable[constants[13]].length());
        indexTable[constants[6]] = constants[14]
                ^ constants[15] ^ (constants[16] ^ constants[17]) << stringTable[constants[18]].length();
        indexTable[constants[8]] = stringTable[constants[19]]
                .length() << stringTable[constants[20]].length();
        indexTable[constants[9]] = (constants[21]
                ^ constants[10]) << stringTable[constants[22]].length()
                ^ constants[23] + constants[24] - constants[25] + constants[26];
        indexTable[constants[10]] = stringTable[constants[27]]
                .length() << stringTable[constants[28]].length();
        // constants[29] is 238 and constants[30] is 70; constants[31] is 1<<8, which is 256, and
        // constants[32] is 203. 238+70-256+203 is 255, stored at slot 9 and used as the byte mask
        // in decryptWithKey's fourth branch.
        indexTable[constants[11]] = constants[29]
                + constants[30] - constants[31] + constants[32];
        // The negative of a string length, so never positive. decryptWithKey's fifth branch XORs
        // each byte with it.
        indexTable[constants[12]] = -stringTable[constants[24]]
                .length();
    }

    /**
     * Decrypts a string using the provided key and encryption type.
     * The method supports multiple encryption algorithms.
     *
     * @param base64       The encoded string to decrypt, prefixed with its encryption type
     * @param utf8Key      The key used for decryption
     * @return The decrypted string, the original string if it does not contain the separator, or null on failure
     */
    private static String decryptString(String base64, String utf8Key) {
        try {
            if (isZero(base64.contains("") ? 1 : 0)) {
                return base64;
            }
            String[] parts = base64.split("");
            int encryptionType = Integer.parseInt(parts[constants[1]]);
            byte[] encryptedData = Base64.getDecoder().decode(parts[constants[2]]);
            // The key string is replaced by its digest, so the key length equals the digest length
            // whatever the input key's length.
            byte[] keyBytes = MessageDigest.getInstance("").digest(
                    utf8Key.getBytes(""));
            byte[] result;

            // The leading number of the input picks the decoding branch; any number other than 0
            // to 5 falls to the default branch.
            switch (encryptionType) {
            case 0:
                // XOR with the digest bytes, cycling through them with i modulo the digest length.
                byte[] xored = new byte[encryptedData.length];
                for (int i = constants[1]; isLess(i, encryptedData.length); ++i) {
                    xored[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
                }
                result = new byte[xored.length];
                for (int i = constants[1]; isLess(i, xored.length); ++i) {
                    // constants[2] is 1, so this reads xored[length-1-i] and reverses the order.
                    // For three bytes x0,x1,x2 the result is x2,x1,x0.
                    result[i] = xored[xored.length - constants[2] - i];
                }
                break;
            case 1:
                byte[] desKey = new byte[constants[10]];
                // Copies the first 8 digest bytes as the DES key; a digest shorter than 8 bytes
                // makes arraycopy throw, and the method returns null.
                System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[10]);
                Cipher desCipher = Cipher.getInstance("");
                desCipher.init(constants[3], new SecretKeySpec(desKey, "DES"));
                result = desCipher.doFinal(encryptedData);
                break;
            case 2:
                Cipher fullKeyCipher = Cipher.getInstance("");
                fullKeyCipher.init(constants[3], new SecretKeySpec(keyBytes, ""));
                result = fullKeyCipher.doFinal(encryptedData);
                break;
            case 3:
                Cipher aesCipher = Cipher.getInstance("");
                // Uses the whole digest as an AES key. AES only accepts 16, 24 or 32 bytes, so a
                // digest of another length makes init throw and the method returns null.
                aesCipher.init(constants[3], new SecretKeySpec(keyBytes, "AES"));
                result = aesCipher.doFinal(encryptedData);
                break;
            case 4:
                result = new byte[encryptedData.length];
                for (int i = constants[1]; isLess(i, encryptedData.length); ++i) {
                    // Masking with 255 drops sign extension: byte -1 becomes 255 rather than -1.
                    int value = encryptedData[i] & constants[135];
                    // Rotates right by 3 within 8 bits: 0x08 becomes 0x01, and 0x01 becomes 0x20,
                    // because the low bit moves up by 5.
                    result[i] = (byte) ((value >>> constants[4] | value << constants[6])
                            & constants[135]);
                }
                break;
            case 5:
                result = new byte[encryptedData.length];
                for (int i = constants[1]; isLess(i, encryptedData.length); ++i) {
                    // XOR with -1 inverts the byte before the key byte is applied: data 0x0F with
                    // key byte 0x00 gives 0xF0.
                    result[i] = (byte) (encryptedData[i] ^ constants[7]
                            ^ keyBytes[i % keyBytes.length]);
                }
                break;
            default:
                // Default to XOR decryption with offset
                result = encryptedData.clone();
                // Offsets 2, 1, 0 give three passes, each with the key shifted by the offset. Byte
                // 0 ends as data^k[2]^k[1]^k[0] when the digest has at least 3 bytes.
                for (int offset = constants[3]; isNonNegative(offset); --offset) {
                    for (int i = constants[1]; isLess(i, result.length); ++i) {
                        result[i] ^= keyBytes[(i + offset) % keyBytes.length];
                    }
                }
                break;
            }

            return new String(result, "");
        } catch (Exception e) {
            // Any failure, such as a bad Base64 payload, a non-numeric type, too few parts, an
            // unknown algorithm or a padding error, yields null rather than an exception.
            return null;
        }
    }

    /**
     * Decrypts a string using the provided key and encryption type,
     * reading its separators and algorithm names from stringTable.
     *
     * @param encryptedString      The encoded string to decrypt, prefixed with its encryption type
     * @param utf8Key      The key used for decryption
     * @return The decrypted string, the original string if it does not contain the separator, or null on failure
     */
    private static String decryptWithKey(String encryptedString, String utf8Key) {
        try {
            // Text without the separator held in stringTable[constants[49]] is returned unchanged,
            // so plain strings pass through without decoding.
            if (isNonZero(
                    isZeroFlag(encryptedString.contains(stringTable[constants[49]]) ? 1 : 0)
                            ? 1 : 0)) {
                return encryptedString;
            }
            // Splits on the separator from stringTable[constants[50]]. The part at one indexTable
            // slot gives the branch number and another gives the Base64 payload; too few parts
            // throw and end in the null return below.
            String[] parts = encryptedString.split(stringTable[constants[50]]);
            int encryptionType = Integer.parseInt(parts[indexTable[constants[1]]]);
            byte[] encryptedData = Base64.getDecoder()
                    .decode(parts[indexTable[constants[2]]]);
            // Digest algorithm and key charset names come from stringTable, so both tables must be
            // built before this is called.
            byte[] keyBytes = MessageDigest.getInstance(stringTable[constants[51]])
                    .digest(utf8Key.getBytes(stringTable[constants[52]]));
            byte[] result;

            switch (encryptionType) {
                case 0:
                    // Same scheme as the first branch of decryptString: XOR with the cycling
                    // digest, then copy out at positions offset by an indexTable entry, with
                    // indexTable values in place of the constants used there.
                    byte[] xored = new byte[encryptedData.length];
                    int i = indexTable[constants[1]];
                    for (; isNonZero(isLessFlag(i,
                            encryptedData.length) ? 1 : 0); ++i) {
                        xored[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
                        stringTable[constants[53]].length();
                        if (isEqual(stringTable[constants[54]].length(),
                                ((constants[55] ^ constants[56])
                                        << stringTable[constants[57]].length()
                                        ^ (constants[58] ^ constants[59]))
                                        << stringTable[constants[60]].length()
                                        & (((constants[61] ^ constants[62])
                                                << stringTable[constants[63]].length()
                                                ^ (constants[51] ^ constants[64]))
                                                << stringTable[constants[65]].length()
                                                ^ -stringTable[constants[66]].length())))
                            return null;
                    }
                    result = new byte[xored.length];
                    i = indexTable[constants[1]];
                    for (; isNonZero(isLessFlag(i,
                            xored.length) ? 1 : 0); ++i) {
                        result[i] = xored[xored.length - indexTable[constants[2]] - i];
                        stringTable[constants[67]].length();
                        if (isPositive(-(
                                (constants[68] ^ constants[69])
                                        << stringTable[constants[70]].length()
                                        ^ (constants[71] ^ constants[72])
                                                << stringTable[constants[73]].length())))
                            return null;
                    }
                    stringTable[constants[74]].length();
                    if (isNegative(stringTable[constants[75]].length()))
                        return null;
                    break;
                case 1:
                    // The key length and start offset both come from indexTable, and the leading
                    // digest bytes are copied as the key; an out-of-range length makes arraycopy
                    // throw and the method returns null.
                    byte[] shortKey = new byte[indexTable[constants[10]]];
                    System.arraycopy(keyBytes, indexTable[constants[1]], shortKey,
                            indexTable[constants[1]],
                            indexTable[constants[10]]);
                    Cipher shortKeyCipher = Cipher.getInstance(stringTable[constants[76]]);
                    // Cipher mode, algorithm and key algorithm names are read from indexTable and
                    // stringTable rather than written here.
                    shortKeyCipher.init(indexTable[constants[3]],
                            new SecretKeySpec(shortKey, stringTable[constants[77]]));
                    result = shortKeyCipher.doFinal(encryptedData);
                    stringTable[constants[78]].length();
                    if (isLess(stringTable[constants[79]].length(),
                            stringTable[constants[23]].length()
                                    << (stringTable[constants[80]].length()
                                            << stringTable[constants[81]].length())
                                    & (stringTable[constants[82]].length()
                                            << (stringTable[constants[83]].length()
                                                    << stringTable[constants[84]].length())
                                            ^ -stringTable[constants[85]].length())))
                        return null;
                    break;
                case 2:
                    // Uses the whole digest as the key, with the transformation and key algorithm
                    // names taken from stringTable.
                    Cipher fullKeyCipher = Cipher.getInstance(stringTable[constants[86]]);
                    fullKeyCipher.init(indexTable[constants[3]], new SecretKeySpec(keyBytes,
                            stringTable[constants[87]]));
                    result = fullKeyCipher.doFinal(encryptedData);
                    stringTable[constants[68]].length();
                    if (isLessOrEqual(
                            stringTable[constants[88]].length()
                                    << (stringTable[constants[26]].length()
                                            << stringTable[constants[89]].length()),
                            stringTable[constants[90]].length()))
                        return null;
                    break;
                case 3:
                    // Like the branch above, with its own names from stringTable; the cipher must
                    // accept the digest length as a key size or init throws and the method returns
                    // null.
                    Cipher digestKeyCipher = Cipher.getInstance(stringTable[constants[30]]);
                    digestKeyCipher.init(indexTable[constants[3]],
                            new SecretKeySpec(keyBytes, stringTable[constants[91]]));
                    result = digestKeyCipher.doFinal(encryptedData);
                    stringTable[constants[92]].length();
                    if (isLessOrEqual(
                            stringTable[constants[17]].length()
                                    << (stringTable[constants[93]].length()
                                            << stringTable[constants[94]].length()),
                            stringTable[constants[16]].length()
                                    << stringTable[constants[95]].length()))
                        return null;
                    break;
                case 4:
                    result = new byte[encryptedData.length];
                    i = indexTable[constants[1]];
                    for (; isNonZero(isLessFlag(i,
                            encryptedData.length) ? 1 : 0); ++i) {
                        // The mask is indexTable slot 9, computed as 255 in initIndexTable, so
                        // each byte is read as 0 to 255 before shifting.
                        int value = encryptedData[i]
                                & indexTable[constants[11]];
                        // Both shift counts come from indexTable, so how far bits rotate is set by
                        // that table rather than by this code.
                        result[i] = (byte) ((value
                                >>> indexTable[constants[4]]
                                | value
                                        << indexTable[constants[6]])
                                & indexTable[constants[11]]);
                        stringTable[constants[96]].length();
                        if (isNonPositive(
                                stringTable[constants[97]].length()
                                        << stringTable[constants[98]].length()))
                            return null;
                    }
                    stringTable[constants[99]].length();
                    if (isNonZero((constants[100] ^ constants[101])
                            & (constants[10] ^ constants[42] ^ constants[7])))
                        return null;
                    break;
                case 5:
                    result = new byte[encryptedData.length];
                    i = indexTable[constants[1]];
                    for (; isNonZero(isLessFlag(i,
                            encryptedData.length) ? 1 : 0); ++i) {
                        // XORs each byte with indexTable slot 10, a non-positive number, and with
                        // the cycling digest byte.
                        result[i] = (byte) (encryptedData[i]
                                ^ indexTable[constants[12]]
                                ^ keyBytes[i % keyBytes.length]);
                        stringTable[constants[102]].length();
                        if (isPositive(-stringTable[constants[71]].length()))
                            return null;
                    }
                    stringTable[constants[103]].length();
                    if (isEqual(-stringTable[constants[104]].length(),
                            stringTable[constants[105]].length()
                                    << stringTable[constants[106]].length()))
                        return null;
                    break;
                default:
                    // Default to XOR decryption with offset
                    result = encryptedData.clone();
                    // Counts passes from an indexTable value down to 0; isNonNegativeFlag ends the
                    // loop once the count goes below 0.
                    i = indexTable[constants[3]];
                    for (; isNonZero(isNonNegativeFlag(i) ? 1
                            : 0); --i) {
                        int j = indexTable[constants[1]];
                        for (; isNonZero(isLessFlag(j, result.length) ? 1 : 0); ++j) {
                            // Each pass XORs with the digest shifted by the pass number, as the
                            // default branch of decryptString does.
                            result[j] ^= keyBytes[(j + i) % keyBytes.length];
                            stringTable[constants[62]].length();
                            if (isLess(stringTable[constants[107]].length(),
                                    stringTable[constants[108]].length()
                                            << stringTable[constants[109]].length()))
                                return null;
                        }
                        stringTable[constants[110]].length();
                        if (isNegative(stringTable[constants[111]].length()
                                << (stringTable[constants[112]].length()
                                        << (stringTable[constants[113]].length()
                                                << stringTable[constants[114]].length()))
                                & (stringTable[constants[115]].length()
                                        << (stringTable[constants[14]].length()
                                                << (stringTable[constants[64]].length()
                                                        << stringTable[constants[116]].length()))
                                        ^ -stringTable[constants[117]].length())))
                            return null;
                    }
                    break;
            }

            // Builds the text using the charset name held in stringTable[constants[118]].
            return new String(result, stringTable[constants[118]]);
        } catch (Exception e) {
            // Every failure becomes null, and the static initializer stores that null directly in
            // decryptedStrings.
            return null;
        }
    }

    /**
     * Checks if the first integer is less than or equal to the second integer.
     *
     * @param paramInt1 The first integer to compare
     * @param paramInt2 The second integer to compare
     * @return true if paramInt1 is less than or equal to paramInt2, false otherwise
     */
    private static boolean isLessOrEqual(int paramInt1, int paramInt2) {
        return (paramInt1 <= paramInt2);
    }

    /**
     * Checks if an integer is non-zero.
     *
     * @param paramInt The integer to check
     * @return true if paramInt is non-zero, false otherwise
     */
    private static boolean isNonZeroFlag(int paramInt) {
        // Maps through 1 and 0 and keeps the low bit, so it returns the same result as isNonZero.
        return ((isNonZero(paramInt) ? constants[2] : constants[1]) & 0x1) != 0;
    }

    /**
     * Checks if the first integer is less than the second integer.
     *
     * @param paramInt1 The first integer to compare
     * @param paramInt2 The second integer to compare
     * @return true if paramInt1 is less than paramInt2, false otherwise
     */
    private static boolean isLess(int paramInt1, int paramInt2) {
        return (paramInt1 < paramInt2);
    }

    /**
     * Checks if an integer is negative.
     *
     * @param paramInt The integer to check
     * @return true if the integer is negative, false otherwise
     */
    private static boolean isNegative(int paramInt) {
        return (paramInt < 0);
    }

    /**
     * Checks if an integer is non-negative.
     *
     * @param paramInt The integer to check
     * @return true if paramInt is non-negative, false otherwise
     */
    private static boolean isNonNegativeFlag(int paramInt) {
        // Same 1-or-0 low-bit mapping, so the result matches isNonNegative; the default branch of
        // decryptWithKey uses it as its loop test.
        return ((isNonNegative(paramInt) ? constants[2] : constants[1]) & 0x1) != 0;
    }

    /**
     * Checks if the first integer is less than the second integer.
     *
     * @param paramInt1 The first integer to compare
     * @param paramInt2 The second integer to compare
     * @return true if paramInt1 is less than paramInt2, false otherwise
     */
    private static boolean isLessFlag(int paramInt1, int paramInt2) {
        // Same 1-or-0 low-bit mapping, so the result matches plain paramInt1 < paramInt2. Every
        // counting loop in main and decryptWithKey uses it as its bound test.
        return ((isLess(paramInt1, paramInt2) ? constants[2] : constants[1]) & 0x1) != 0;
    }

    /**
     * Checks if an integer is zero.
     *
     * @param paramInt The integer to check
     * @return true if paramInt is zero, false otherwise
     */
    private static boolean isZeroFlag(int paramInt) {
        // Same 1-or-0 low-bit mapping, so the result matches isZero; decryptWithKey uses it to
        // detect a missing separator.
        return ((isZero(paramInt) ? constants[2] : constants[1]) & 0x1) != 0;
    }

    /**
     * Checks if an integer is zero.
     *
     * @param paramInt The integer to check
     * @return true if the integer is zero, false otherwise
     */
    private static boolean isZero(int paramInt) {
        return (paramInt == 0);
    }

}
