/*
 * Finds a version string for the application by reading classpath properties resources whose
 * names, keys and fallback text live in lookup tables built when the class loads. The static block
 * fills four arrays in a fixed order: integer constants, then strings produced by decodeString,
 * then integers derived from those constants and string lengths, then the path strings produced by
 * decodeSplit. getVersion reads only the finished paths, intValues and constants tables. It tries
 * a first resource, may join two properties from it, then tries a second resource, and finally
 * returns a default entry from paths.
 */
package org.pelbelix.app.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BuildVersion
{
    /**
     * Filled by initDecodedStrings, one decodeString result per assigned slot. Other code reads
     * these entries in two ways: through length() inside integer expressions, and directly as the
     * delimiter, digest, charset and cipher names that decodeSplit uses.
     */
    private static String[] decodedStrings;
    /**
     * Derived in initIntValues from constants and from lengths of decodedStrings entries. Its
     * values serve as indexes into paths and into split arrays, and as loop starts, key lengths,
     * shifts and masks in decodeSplit.
     */
    private static int[] intValues;
    /**
     * Holds 119 ints, each computed from literal arithmetic in initConstants. Every other table is
     * indexed through this array, so it must be filled before anything else runs.
     */
    private static int[] constants;
    /**
     * Holds the seven strings that initPaths assigns. getVersion reads them as resource names,
     * property keys, a joiner placed between two values, and a fallback result.
     */
    private static String[] paths;
    
    
    static {
        // The order of these four calls matters. initDecodedStrings indexes through constants, and
        // initIntValues reads lengths of decodedStrings. initPaths needs intValues both for its
        // own size and for its slot indexes. Any other order would read a null array and fail
        // class initialisation.
        initConstants();
        initDecodedStrings();
        initIntValues();
        initPaths();
    }
    
    /**
     * Builds each entry from constants and from the lengths of decodedStrings entries. Every
     * decodedStrings slot read here must be non-null, or length() throws while the class is still
     * initialising.
     */
    private static void initIntValues() {
        // The array size comes from constants[2]. Every index assigned below must be smaller than
        // that size.
        final int length = constants[2];
        intValues = new int[length];
        // This slot does two jobs. getVersion uses it as the paths index of the first resource
        // name, and decodeSplit uses it as the start index of its loops and as the split piece
        // holding the mode number.
        intValues[constants[1]] = ((constants[3] + constants[4] - constants[5] + constants[6]) ^ (constants[7] ^ constants[8]) << decodedStrings[constants[1]].length()) & (constants[9] + constants[6] - constants[10] + constants[11] ^ (constants[12] ^ constants[13]) << decodedStrings[constants[0]].length() ^ -decodedStrings[constants[14]].length());
        // This slot is read as the paths index of the first property key. decodeSplit also reads
        // it as the split piece holding the Base64 payload, and as the offset subtracted in its
        // reversal step.
        intValues[constants[0]] = decodedStrings[constants[15]].length();
        // Uses a length shifted left by another length, so the value is that first length times a
        // power of two.
        intValues[constants[14]] = decodedStrings[constants[16]].length() << decodedStrings[constants[17]].length();
        intValues[constants[15]] = decodedStrings[constants[18]].length();
        intValues[constants[16]] = decodedStrings[constants[19]].length() << (decodedStrings[constants[20]].length() << decodedStrings[constants[5]].length());
        // This slot also feeds decodeSplit, as the left shift in its mode-4 byte transform.
        intValues[constants[17]] = (constants[21] ^ constants[22]);
        intValues[constants[18]] = decodedStrings[constants[23]].length() << decodedStrings[constants[2]].length();
        intValues[constants[19]] = (constants[24] ^ constants[25]);
        intValues[constants[20]] = decodedStrings[constants[26]].length() << decodedStrings[constants[27]].length();
        // This slot is read by decodeSplit as the mask applied to each byte in mode 4, both before
        // and after the shifts.
        intValues[constants[5]] = ((constants[20] ^ constants[28]) + ((constants[29] ^ constants[30]) << decodedStrings[constants[31]].length()) - ((constants[32] ^ constants[33]) << decodedStrings[constants[34]].length()) + ((constants[35] ^ constants[36]) << decodedStrings[constants[37]].length()));
        // Stores a negated length. decodeSplit mode 5 XORs every byte with this value as well as
        // with the digest.
        intValues[constants[23]] = -decodedStrings[constants[38]].length();
    }
    
    // Reads the version from the first properties resource and falls back to the second one.
    public static String getVersion() {
        // Class.getResourceAsStream returns null when no resource has the name given by this paths
        // entry. That null case skips straight to the second resource.
        final InputStream resourceAsStream = BuildVersion.class.getResourceAsStream(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[1]]]);
        // Breaking out of this label skips the rest of the first-resource handling and continues
        // with the second resource below.
        firstResource: {
            // isNotNullFlag turns the null check into an int flag, and isNonZero turns it back
            // into a boolean.
            if (isNonZero(isNotNullFlag(resourceAsStream) ? 1 : 0)) {
                final Properties properties = new Properties();
                // A break out of this block means the first resource loaded but lacked the
                // required key. Control then reaches the cleanup after the block.
                noVersion: {
                    String property;
                    try {
                        // Parses the stream as key/value pairs. A read failure goes to the
                        // IOException handler, and any other throwable to the rethrowing handler.
                        properties.load(resourceAsStream);
                        // Properties.getProperty returns null for an absent key, and the next
                        // check treats that as no version in this resource.
                        property = properties.getProperty(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[0]]]);
                        if (!isNonZero(isNotNullFlag(property) ? 1 : 0)) {
                            break noVersion;
                        }
                        // A second key is optional. When it is present, its value is appended
                        // after the first with a joiner from paths between them.
                        final String property2 = properties.getProperty(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[14]]]);
                        if (isNonZero(isNotNullFlag(property2) ? 1 : 0)) {
                            // The result is the first value, then the joiner, then the second
                            // value. For example, values x and y with joiner s give xsy.
                            property = String.valueOf(new StringBuilder().append(property).append(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[15]]]).append(property2));
                        }
                    } catch (IOException ex) {
                        // The stream is passed to IOUtils.closeQuietly before this handler decides
                        // what to return. The same call follows every exit below once the stream
                        // has been opened.
                        IOUtils.closeQuietly(resourceAsStream);
                        BuildVersion.decodedStrings[BuildVersion.constants[54]].length();
                        "".length();
                        // The result of this constant comparison decides the outcome. Either the
                        // method returns null here, or it leaves the firstResource block and tries
                        // the second resource.
                        if (isNonNegative(-(BuildVersion.constants[55] ^ BuildVersion.constants[56]))) {
                            return null;
                        }
                        break firstResource;
                    } catch (Throwable t) {
                        // Any error other than IOException still has its stream passed to
                        // closeQuietly, and then propagates unchanged to the caller.
                        IOUtils.closeQuietly(resourceAsStream);
                        throw t;
                    }
                    // Copying the value before the close call means the return happens only after
                    // the stream has been handed over.
                    final String s = property;
                    IOUtils.closeQuietly(resourceAsStream);
                    return s;
                }
                // Reached when the first resource has no value for the first key. The stream is
                // handed to closeQuietly before the fallback decision.
                IOUtils.closeQuietly(resourceAsStream);
                BuildVersion.decodedStrings[BuildVersion.constants[51]].length();
                "".length();
                // This length comparison decides the outcome. Either null is returned now, or
                // control falls through to the second resource.
                if (isAtLeast(BuildVersion.decodedStrings[BuildVersion.constants[52]].length(), BuildVersion.decodedStrings[BuildVersion.constants[53]].length())) {
                    return null;
                }
            }
        }
        // The second resource is tried only when the first was absent, or when one of the
        // decisions above chose to continue. It reads a single key and joins nothing.
        final InputStream resourceAsStream2 = BuildVersion.class.getResourceAsStream(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[16]]]);
        if (isNonZero(isNotNullFlag(resourceAsStream2) ? 1 : 0)) {
            final Properties properties2 = new Properties();
            noVersion: {
                String property3;
                try {
                    properties2.load(resourceAsStream2);
                    // The key for the second resource is a separate paths entry, so the two
                    // resources can use different property names.
                    property3 = properties2.getProperty(BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[17]]]);
                    // A missing key breaks to the cleanup below, where the final fallback decision
                    // is made.
                    if (!isNonZero(isNotNullFlag(property3) ? 1 : 0)) {
                        break noVersion;
                    }
                } catch (IOException ex) {
                    // On a read error, this stream is passed to closeQuietly before choosing
                    // between null and the default entry.
                    IOUtils.closeQuietly(resourceAsStream2);
                    BuildVersion.decodedStrings[BuildVersion.constants[63]].length();
                    "".length();
                    // This mixed constant expression selects null. Otherwise the handler returns
                    // the same default paths entry that the end of the method returns.
                    if (isLessThan(BuildVersion.decodedStrings[BuildVersion.constants[64]].length(), (BuildVersion.constants[65] ^ BuildVersion.constants[66] ^ (BuildVersion.constants[39] ^ BuildVersion.constants[15]) << (BuildVersion.decodedStrings[BuildVersion.constants[67]].length() << BuildVersion.decodedStrings[BuildVersion.constants[68]].length())) & (BuildVersion.constants[69] ^ BuildVersion.constants[41] ^ (BuildVersion.constants[70] ^ BuildVersion.constants[26]) << BuildVersion.decodedStrings[BuildVersion.constants[71]].length() ^ -BuildVersion.decodedStrings[BuildVersion.constants[72]].length()))) {
                        return null;
                    }
                    // The default here is the same paths slot used at the end of getVersion, so
                    // both fallbacks give identical text.
                    return BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[18]]];
                } catch (Throwable t) {
                    // Unchecked failures from load propagate unchanged after the stream has been
                    // handed over.
                    IOUtils.closeQuietly(resourceAsStream2);
                    throw t;
                }
                // Success path: the value read from the second resource is returned as it is.
                final String s2 = property3;
                IOUtils.closeQuietly(resourceAsStream2);
                return s2;
            }
            // Reached when the second resource lacks its key. The stream is handed over first, and
            // then this comparison picks between null and the default.
            IOUtils.closeQuietly(resourceAsStream2);
            BuildVersion.decodedStrings[BuildVersion.constants[57]].length();
            "".length();
            // Both sides are string lengths shifted left. When the two shifted values are equal,
            // the method returns null instead of the default.
            if (isEqual(BuildVersion.decodedStrings[BuildVersion.constants[58]].length() << (BuildVersion.decodedStrings[BuildVersion.constants[59]].length() << BuildVersion.decodedStrings[BuildVersion.constants[60]].length()), BuildVersion.decodedStrings[BuildVersion.constants[61]].length() << BuildVersion.decodedStrings[BuildVersion.constants[62]].length())) {
                return null;
            }
        }
        // Reached when no second resource exists, or when the decisions above fall through. The
        // method returns the default paths entry.
        return BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[18]]];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * For a non-null argument, returns the low bit of constants[0], which is one, so the result is
     * true. For null, the result is the low bit of constants[1].
     */
    private static boolean isNotNullFlag(final Object o) {
        int n;
        if (isNotNull(o)) {
            n = BuildVersion.constants[0];
            "".length();
            if (null != null) {
                return ("   ".length() << "   ".length() & ~("   ".length() << "   ".length()) & 1) != 0x0;
            }
        }
        else {
            n = BuildVersion.constants[1];
        }
        // Only the lowest bit of the chosen constant decides the boolean result.
        return (n & 0x1) != 0x0;
    }
    
    /**
     * Each entry is plain int arithmetic on literals and on lengths of short space-only strings.
     * Nothing here depends on other tables, so it can run first.
     */
    private static void initConstants() {
        (constants = new int[119])[0] = " ".length();
        BuildVersion.constants[1] = (0x5b ^ 0x4c) & ~(0x63 ^ 0x74);
        BuildVersion.constants[2] = 0x46 ^ 0x69 ^ (0xb3 ^ 0xba) << (" ".length() << " ".length());
        BuildVersion.constants[3] = (0xa2 ^ 0xb5) << " ".length() & ~((0x63 ^ 0x74) << " ".length()) ^ (0xf3 ^ 0x90);
        BuildVersion.constants[4] = 0x71 ^ 0x64;
        BuildVersion.constants[5] = 0x3d ^ 0x34;
        BuildVersion.constants[6] = (0xb0 ^ 0xbf) << (" ".length() << " ".length());
        BuildVersion.constants[7] = (0x92 ^ 0x8f ^ " ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        BuildVersion.constants[8] = 152 + 18 - -7 + 24 ^ (0xa4 ^ 0x83) << (" ".length() << " ".length());
        BuildVersion.constants[9] = (7 ^ 0x2c ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
        BuildVersion.constants[10] = 132 + 36 - 60 + 31;
        BuildVersion.constants[11] = (0x41 ^ 0x2c) << " ".length();
        BuildVersion.constants[12] = (0xb ^ 0x1e) << (" ".length() << " ".length());
        BuildVersion.constants[13] = (0xbf ^ 0xa4) << " ".length() ^ "   ".length();
        // 1 shifted left by 1 gives 2. decodeString uses this value as the starting pass number in
        // its default mode, and as the mode passed to Cipher.init.
        BuildVersion.constants[14] = " ".length() << " ".length();
        // A three-space string gives 3. decodeString mode 4 uses this as its right-shift amount.
        BuildVersion.constants[15] = "   ".length();
        // 1 shifted left by 2 gives 4.
        BuildVersion.constants[16] = " ".length() << (" ".length() << " ".length());
        BuildVersion.constants[17] = 0x37 ^ 0x32;
        BuildVersion.constants[18] = "   ".length() << " ".length();
        BuildVersion.constants[19] = 0x20 ^ 0x27;
        // 1 shifted left by 3 gives 8, which is the DES key length that decodeString mode 1 copies
        // from the digest.
        BuildVersion.constants[20] = " ".length() << "   ".length();
        BuildVersion.constants[21] = (0xc1 ^ 0x90) << " ".length();
        BuildVersion.constants[22] = (" ".length() << "   ".length()) + (0x12 ^ 0x25) - ((0xcc ^ 0xc5) << (" ".length() << " ".length())) + ((0x8e ^ 0xad) << (" ".length() << " ".length()));
        BuildVersion.constants[23] = ((0x72 ^ 0x7f) << "   ".length() ^ (0x77 ^ 0x1a)) << " ".length();
        BuildVersion.constants[24] = 149 + 131 - 244 + 119;
        BuildVersion.constants[25] = (0xa5 ^ 0x82) << (" ".length() << " ".length());
        BuildVersion.constants[26] = "   ".length() << (" ".length() << " ".length());
        BuildVersion.constants[27] = 0x28 ^ 0x25;
        BuildVersion.constants[28] = 9 ^ 0x7c;
        BuildVersion.constants[29] = (0x9a ^ 0x85) << (" ".length() << " ".length());
        BuildVersion.constants[30] = (0x7e ^ 3) << " ".length() ^ 93 + 96 - 170 + 126;
        BuildVersion.constants[31] = (0x11 ^ 0x78 ^ (0x28 ^ 0x1f) << " ".length()) << " ".length();
        BuildVersion.constants[32] = 0xd6 ^ 0x8d;
        BuildVersion.constants[33] = (0x3d ^ 0x44 ^ (0x4d ^ 0x4a) << (" ".length() << (" ".length() << " ".length()))) << "   ".length();
        BuildVersion.constants[34] = 0x20 ^ 0x73 ^ (0x35 ^ 0x22) << (" ".length() << " ".length());
        BuildVersion.constants[35] = ((0x5f ^ 0x1e) << " ".length()) + ((0x8a ^ 0x99) << " ".length()) - ((0x96 ^ 0x8d) << " ".length()) + (0x50 ^ 0x4f);
        BuildVersion.constants[36] = ((0xe1 ^ 0x80) << " ".length() ^ 42 + 120 - -35 + 2) << (0x90 ^ 0x99 ^ "   ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[37] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[38] = (6 ^ 0x57) << " ".length() ^ 52 + 36 - -25 + 66;
        BuildVersion.constants[39] = (0x41 ^ 0x48) << " ".length();
        BuildVersion.constants[40] = 6 + 119 - -37 + 47 ^ (0x49 ^ 0x28) << " ".length();
        BuildVersion.constants[41] = (0x35 ^ 0x14 ^ (0x1e ^ 0x17) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        BuildVersion.constants[42] = (0x30 ^ 0x3b) << " ".length();
        BuildVersion.constants[43] = 3 ^ 0x12 ^ "   ".length() << " ".length();
        BuildVersion.constants[44] = "   ".length() << "   ".length();
        BuildVersion.constants[45] = (0x66 ^ 0x75) << (" ".length() << " ".length()) ^ (0xda ^ 0x8f);
        BuildVersion.constants[46] = 0x61 ^ 0x7a;
        BuildVersion.constants[47] = (0x3a ^ 0x7f ^ (0xa6 ^ 0x87) << " ".length()) << (" ".length() << " ".length());
        BuildVersion.constants[48] = 0xab ^ 0xb6;
        BuildVersion.constants[49] = (0x47 ^ 0x48) << " ".length();
        BuildVersion.constants[50] = 0xbe ^ 0xa1;
        BuildVersion.constants[51] = " ".length() << (46 + 78 - 93 + 124 ^ (0xed ^ 0xa2) << " ".length());
        BuildVersion.constants[52] = 0x76 ^ 0x57;
        BuildVersion.constants[53] = (0x6d ^ 0x7c) << " ".length();
        BuildVersion.constants[54] = (0x44 ^ 0x77) << " ".length() ^ (1 ^ 0x44);
        BuildVersion.constants[55] = ((0x54 ^ 0x75) << " ".length() ^ (0x78 ^ 0x15)) << " ".length();
        BuildVersion.constants[56] = ("   ".length() << " ".length() ^ (0x26 ^ 0xd)) << " ".length();
        BuildVersion.constants[57] = ((5 ^ 0x32) << " ".length() ^ (0xcd ^ 0xaa)) << (" ".length() << " ".length());
        BuildVersion.constants[58] = 0x16 ^ 0x33;
        BuildVersion.constants[59] = (0xb1 ^ 0xa2) << " ".length();
        BuildVersion.constants[60] = (0x68 ^ 0x33) << " ".length() ^ 103 + 32 - -10 + 0;
        BuildVersion.constants[61] = (0x17 ^ 0x36 ^ (0x2a ^ 0x23) << (" ".length() << " ".length())) << "   ".length();
        BuildVersion.constants[62] = 0x62 ^ 0x4b;
        BuildVersion.constants[63] = ((0x11 ^ 0x1e) << (" ".length() << " ".length()) ^ (0x75 ^ 0x5c)) << " ".length();
        BuildVersion.constants[64] = 0xd ^ 0x56 ^ (0x2a ^ 0x2d) << (" ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[65] = 109 + 21 - 10 + 83;
        BuildVersion.constants[66] = ((6 ^ 0x3f) << " ".length() ^ (0x79 ^ 0x2e)) << (" ".length() << " ".length());
        BuildVersion.constants[67] = (0x72 ^ 0x79) << (" ".length() << " ".length());
        BuildVersion.constants[68] = " ".length() << (0x9c ^ 0x9b) ^ 152 + 56 - 203 + 168;
        BuildVersion.constants[69] = (0x82 ^ 0xb9) << " ".length() ^ (4 ^ 0x17);
        BuildVersion.constants[70] = 0x46 ^ 0x7f;
        BuildVersion.constants[71] = (0x35 ^ 0x12 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        BuildVersion.constants[72] = 164 + 164 - 216 + 61 ^ (0x58 ^ 0x19) << " ".length();
        BuildVersion.constants[73] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[74] = 0xf0 ^ 0xc1;
        BuildVersion.constants[75] = ((0x84 ^ 0x95) << "   ".length() ^ 124 + 40 - 135 + 116) << " ".length();
        BuildVersion.constants[76] = (0xc0 ^ 0xc7) << "   ".length() ^ (5 ^ 0xe);
        BuildVersion.constants[77] = ("   ".length() ^ (0x29 ^ 0x2e) << " ".length()) << (" ".length() << " ".length());
        BuildVersion.constants[78] = ((0xac ^ 0xc5) << " ".length() ^ 78 + 130 - 161 + 90) << " ".length();
        // The negated length of a one-space string gives -1. XOR with -1 inverts every bit of a
        // byte in decodeString mode 5.
        BuildVersion.constants[79] = -" ".length();
        BuildVersion.constants[80] = " ".length() << ((0x32 ^ 0x73) << " ".length() ^ 92 + 59 - 90 + 72);
        BuildVersion.constants[81] = 22 + 51 - -48 + 12;
        BuildVersion.constants[82] = ((0x2d ^ 0x26) << "   ".length() ^ (0x17 ^ 0x54)) << " ".length();
        BuildVersion.constants[83] = (0xa2 ^ 0xb5) << "   ".length();
        BuildVersion.constants[84] = 83 + 18 - -59 + 31 ^ (0x21 ^ 0x30) << "   ".length();
        BuildVersion.constants[85] = (0x30 ^ 0x37) << "   ".length();
        BuildVersion.constants[86] = (55 + 87 - 34 + 113 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
        BuildVersion.constants[87] = 85 + 134 - 49 + 21;
        BuildVersion.constants[88] = (22 + 53 - -75 + 51 ^ (0x92 ^ 0xb7) << (" ".length() << " ".length())) << " ".length();
        BuildVersion.constants[89] = 0x8f ^ 0xb4;
        BuildVersion.constants[90] = 0x32 ^ 0xf;
        BuildVersion.constants[91] = (0x1f ^ 0) << " ".length();
        BuildVersion.constants[92] = (0x55 ^ 0x66) << " ".length() ^ (0xc6 ^ 0x9f);
        BuildVersion.constants[93] = " ".length() << ("   ".length() << " ".length());
        BuildVersion.constants[94] = 0x1c ^ 0x5d;
        BuildVersion.constants[95] = (" ".length() << ("   ".length() << " ".length()) ^ (0xc0 ^ 0xa1)) << " ".length();
        BuildVersion.constants[96] = 0x3c ^ 0x7f;
        BuildVersion.constants[97] = (46 + 7 - 15 + 115 ^ (0x71 ^ 0x60) << "   ".length()) << (" ".length() << " ".length());
        BuildVersion.constants[98] = 0x12 ^ 0x57;
        BuildVersion.constants[99] = " ".length() << "   ".length() ^ (0x7a ^ 1);
        BuildVersion.constants[100] = (0x60 ^ 5 ^ (3 ^ 0x1c) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        BuildVersion.constants[101] = ((0x19 ^ 0x32) << (" ".length() << " ".length()) ^ 22 + 12 - -64 + 45) << " ".length();
        BuildVersion.constants[102] = 35 + 84 - 78 + 152 ^ (0x19 ^ 0x5a) << " ".length();
        BuildVersion.constants[103] = (0x6d ^ 0x76) << "   ".length() ^ 139 + 15 - 49 + 40;
        BuildVersion.constants[104] = (" ".length() << (0x1e ^ 0x19) ^ 60 + 106 - 159 + 158) << " ".length();
        BuildVersion.constants[105] = 0x34 ^ 0x4f ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[106] = ((0x33 ^ 0x2c) << (" ".length() << " ".length()) ^ (0x21 ^ 0x4e)) << (" ".length() << " ".length());
        BuildVersion.constants[107] = 0x3d ^ 0x70;
        BuildVersion.constants[108] = ((0xaf ^ 0x8e) << " ".length()) + ((0x6f ^ 0x50) << " ".length()) - (14 + 48 - -6 + 79) + ((0xad ^ 0x9e) << " ".length());
        BuildVersion.constants[109] = ((0x4e ^ 0x63) << " ".length() ^ (0xfd ^ 0x80)) << " ".length();
        BuildVersion.constants[110] = 0xf2 ^ 0x93;
        BuildVersion.constants[111] = (74 + 53 - 73 + 79 ^ (0x65 ^ 0x3c) << " ".length()) << " ".length();
        BuildVersion.constants[112] = (0x74 ^ 0x7f) << "   ".length() ^ (0xb8 ^ 0xaf);
        BuildVersion.constants[113] = (0xb8 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()));
        BuildVersion.constants[114] = 0x5f ^ 0xe;
        BuildVersion.constants[115] = (0xa5 ^ 0x8c) << " ".length();
        BuildVersion.constants[116] = 0 ^ 0x53;
        BuildVersion.constants[117] = ((1 ^ 6) << (" ".length() << " ".length()) ^ (0x5a ^ 0x6d)) << " ".length();
        BuildVersion.constants[118] = (0x62 ^ 0x19) + (28 + 147 - 53 + 33) - (14 + 142 - 84 + 153) + ((0xc6 ^ 0xa3) << " ".length());
    }
    
    /**
     * Same pattern as isNotNullFlag. A non-negative argument yields the low bit of constants[0]
     * (true), and a negative one yields the low bit of constants[1].
     */
    private static boolean isNonNegativeFlag(final int n) {
        int n2;
        if (isNonNegative(n)) {
            n2 = BuildVersion.constants[0];
            "".length();
            if (" ".length() <= 0) {
                return ((0x5a ^ 0x57) & ~(0xa0 ^ 0xad) & ~((0x61 ^ 0x4e) << " ".length() & ~((0x86 ^ 0xa9) << " ".length()) & ~((0x66 ^ 0x55) & ~(0x92 ^ 0xa1))) & 1) != 0x0;
            }
        }
        else {
            n2 = BuildVersion.constants[1];
        }
        return (n2 & 0x1) != 0x0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * Each path is produced by decodeSplit from a pair of decodedStrings entries, the encoded text
     * and the key text. intValues sets both the array size and the slot indexes.
     */
    private static void initPaths() {
        // The size comes from intValues, so initIntValues must finish before this line.
        paths = new String[intValues[constants[19]]];
        // If decodeSplit fails, it stores null here. getVersion would then pass that null on as a
        // resource name or property key.
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[1]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[39]], BuildVersion.decodedStrings[BuildVersion.constants[40]]);
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[0]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[41]], BuildVersion.decodedStrings[BuildVersion.constants[4]]);
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[14]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[42]], BuildVersion.decodedStrings[BuildVersion.constants[43]]);
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[15]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[44]], BuildVersion.decodedStrings[BuildVersion.constants[45]]);
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[16]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[7]], BuildVersion.decodedStrings[BuildVersion.constants[46]]);
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[17]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[47]], BuildVersion.decodedStrings[BuildVersion.constants[48]]);
        // This last slot is the default that getVersion returns when neither resource yields a
        // value.
        BuildVersion.paths[BuildVersion.intValues[BuildVersion.constants[18]]] = decodeSplit(BuildVersion.decodedStrings[BuildVersion.constants[49]], BuildVersion.decodedStrings[BuildVersion.constants[50]]);
    }
    
    // The first part of the encoded string selects the transformation, keyed by a digest of the second argument.
    private static String decodeString(final String s, final String s2) {
        // Every failure is caught at the bottom and turned into a null result. These include a
        // malformed split, a bad number, bad Base64, an unknown algorithm or charset, and a cipher
        // error.
        try {
            if (isZero(s.contains("") ? 1 : 0)) {
                return s;
            }
            // The first piece of the split must parse as the mode number, and the second must be
            // Base64. Fewer than two pieces throws an index error, which the catch below turns
            // into null.
            final String[] split = s.split("");
            // The parsed integer picks the switch branch. Values without a case of their own go to
            // the default branch.
            final int int1 = Integer.parseInt(split[BuildVersion.constants[1]]);
            final byte[] decode = Base64.getDecoder().decode(split[BuildVersion.constants[0]]);
            // The digest of the second argument is the only key material for every mode. Changing
            // the key text therefore changes every output byte.
            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(""));
            byte[] array;
            switch (int1) {
                case 0: {
                    // Mode 0 first XORs each payload byte with the digest, cycling through it.
                    // With a digest of length d, byte d+1 uses digest[1].
                    final byte[] array2 = new byte[decode.length];
                    int i = BuildVersion.constants[1];
                    while (isLessThan(i, decode.length)) {
                        array2[i] = (byte)(decode[i] ^ digest[i % digest.length]);
                        ++i;
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    array = new byte[array2.length];
                    // The second pass reverses the XORed bytes. Because constants[0] is 1,
                    // position j takes index length-1-j, so for four bytes j=0 reads index 3.
                    for (int j = BuildVersion.constants[1]; isLessThan(j, array2.length); ++j) {
                        array[j] = array2[array2.length - BuildVersion.constants[0] - j];
                        "".length();
                        if (" ".length() << " ".length() <= " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << " ".length() == " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // DES needs exactly 8 key bytes, so only the first 8 digest bytes are copied.
                    // A digest shorter than 8 bytes would make arraycopy throw, and the catch then
                    // returns null.
                    final byte[] key = new byte[BuildVersion.constants[20]];
                    System.arraycopy(digest, BuildVersion.constants[1], key, BuildVersion.constants[1], BuildVersion.constants[20]);
                    final Cipher instance = Cipher.getInstance("");
                    // The cipher is initialised with the mode held in constants[14] and a DES key
                    // spec built from the copied bytes.
                    instance.init(BuildVersion.constants[14], new SecretKeySpec(key, "DES"));
                    array = instance.doFinal(decode);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher instance2 = Cipher.getInstance("");
                    // Here the whole digest becomes the key, so the digest length must be a key
                    // size that the chosen algorithm accepts.
                    instance2.init(BuildVersion.constants[14], new SecretKeySpec(digest, ""));
                    array = instance2.doFinal(decode);
                    "".length();
                    if (" ".length() != " ".length()) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance("");
                    // An AES key must be 16, 24 or 32 bytes long, so this branch only works when
                    // the digest has one of those lengths.
                    instance3.init(BuildVersion.constants[14], new SecretKeySpec(digest, "AES"));
                    array = instance3.doFinal(decode);
                    "".length();
                    if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    array = new byte[decode.length];
                    int k = BuildVersion.constants[1];
                    while (isLessThan(k, decode.length)) {
                        // Masking with constants[118] turns the signed byte into a non-negative
                        // int before it is shifted.
                        final int n = decode[k] & BuildVersion.constants[118];
                        // The right shift by 3 is ORed with a left shift of the same value and
                        // masked again. This rotates the bits when the two shift amounts add up to
                        // the width kept by the mask.
                        array[k] = (byte)((n >>> BuildVersion.constants[15] | n << BuildVersion.constants[17]) & BuildVersion.constants[118]);
                        ++k;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    int l = BuildVersion.constants[1];
                    while (isLessThan(l, decode.length)) {
                        // Each byte is XORed with -1 and with a cycling digest byte. The result is
                        // the bitwise complement of payload XOR digest.
                        array[l] = (byte)(decode[l] ^ BuildVersion.constants[79] ^ digest[l % digest.length]);
                        ++l;
                        "".length();
                        if (" ".length() == 0) {
                            return null;
                        }
                    }
                    "".length();
                    if ((" ".length() << (0x99 ^ 0x9C) & ~(" ".length() << (0x81 ^ 0x84))) == " ".length() << " ".length()) {
                        return null;
                    }
                    break;
                }
                default: {
                    // The default mode works on a copy, so the Base64 result is never changed.
                    array = decode.clone();
                    // Passes run from 2 down to 0, three in all. Byte 0 is XORed in turn with
                    // digest[2], digest[1] and digest[0].
                    int n2 = BuildVersion.constants[14];
                    while (isNonNegative(n2)) {
                        int n3 = BuildVersion.constants[1];
                        while (isLessThan(n3, array.length)) {
                            final int n4 = n3;
                            // Because the pass number is never negative here, (n3 + n2) % length
                            // stays in range. That keeps the offset shifted digest index valid.
                            array[n4] ^= digest[(n3 + n2) % digest.length];
                            ++n3;
                            "".length();
                            if ("   ".length() < "   ".length()) {
                                return null;
                            }
                        }
                        --n2;
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == ((0x1d ^ 0x32) & ~(0xbf ^ 0x90))) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The result bytes are turned into text with the charset named here, and any
            // unsupported name ends in the catch below.
            return new String(array, "");
        }
        catch (Exception ex) {
            // Callers receive null instead of an exception. initDecodedStrings stores that null,
            // and later length() reads would then throw.
            return null;
        }
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Wraps isLessThan the same way the other flag helpers do. The loops in decodeSplit use it as
     * their bound test.
     */
    private static boolean isLessThanFlag(final int n, final int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = BuildVersion.constants[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
                return ((0x70 ^ 0x7f) & ~(0x76 ^ 0x79) & 1) != 0x0;
            }
        }
        else {
            n3 = BuildVersion.constants[1];
        }
        return (n3 & 0x1) != 0x0;
    }
    
    /**
     * Yields true (the low bit of constants[0]) when n is zero. decodeSplit uses it to detect a
     * missing marker.
     */
    private static boolean isZeroFlag(final int n) {
        int n2;
        if (isZero(n)) {
            n2 = BuildVersion.constants[0];
            "".length();
            if (" ".length() >= "   ".length()) {
                return ((("   ".length() << "   ".length() ^ (0x6c ^ 0x71)) << (" ".length() << " ".length()) & ((0x18 ^ 0x29 ^ (0x65 ^ 0x68) << (" ".length() << " ".length())) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0x0);
            }
        }
        else {
            n2 = BuildVersion.constants[1];
        }
        return (n2 & 0x1) != 0x0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Follows the same six-branch scheme as decodeString. The difference is that every delimiter,
     * algorithm name, charset, index and mask is looked up in decodedStrings or intValues, so
     * those tables must be complete before initPaths calls this method.
     */
    private static String decodeSplit(final String s, final String s2) {
        try {
            // Text without the marker string is returned unchanged, so plain values can pass
            // through initPaths as they are.
            if (isNonZero(isZeroFlag(s.contains(BuildVersion.decodedStrings[BuildVersion.constants[73]]) ? 1 : 0) ? 1 : 0)) {
                return s;
            }
            // The split delimiter is a decodedStrings entry. The mode number and the payload are
            // read from the pieces that intValues points to.
            final String[] split = s.split(BuildVersion.decodedStrings[BuildVersion.constants[74]]);
            final int int1 = Integer.parseInt(split[BuildVersion.intValues[BuildVersion.constants[1]]]);
            final byte[] decode = Base64.getDecoder().decode(split[BuildVersion.intValues[BuildVersion.constants[0]]]);
            // Both the digest algorithm and the charset used to turn the key text into bytes come
            // from decodedStrings. An unknown name throws, and the catch returns null.
            final byte[] digest = MessageDigest.getInstance(BuildVersion.decodedStrings[BuildVersion.constants[75]]).digest(s2.getBytes(BuildVersion.decodedStrings[BuildVersion.constants[76]]));
            byte[] array;
            switch (int1) {
                case 0: {
                    final byte[] array2 = new byte[decode.length];
                    int i = BuildVersion.intValues[BuildVersion.constants[1]];
                    // The loop runs while i is below the payload length. The cycling digest index
                    // works as in decodeString mode 0.
                    while (isNonZero(isLessThanFlag(i, decode.length) ? 1 : 0)) {
                        array2[i] = (byte)(decode[i] ^ digest[i % digest.length]);
                        ++i;
                        BuildVersion.decodedStrings[BuildVersion.constants[77]].length();
                        "".length();
                        if (isNegative((BuildVersion.constants[78] ^ BuildVersion.constants[22]) & (BuildVersion.constants[1] ^ BuildVersion.constants[38] ^ BuildVersion.constants[79]))) {
                            return null;
                        }
                    }
                    array = new byte[array2.length];
                    for (int j = BuildVersion.intValues[BuildVersion.constants[1]]; isNonZero(isLessThanFlag(j, array2.length) ? 1 : 0); ++j) {
                        // This reversal subtracts an intValues entry rather than a literal one. It
                        // mirrors positions only when that entry equals 1.
                        array[j] = array2[array2.length - BuildVersion.intValues[BuildVersion.constants[0]] - j];
                        BuildVersion.decodedStrings[BuildVersion.constants[13]].length();
                        "".length();
                        if (isZero(BuildVersion.constants[80] ^ BuildVersion.constants[81])) {
                            return null;
                        }
                    }
                    BuildVersion.decodedStrings[BuildVersion.constants[82]].length();
                    "".length();
                    if (isAtLeast((BuildVersion.constants[42] ^ BuildVersion.constants[13]) & (BuildVersion.constants[24] ^ BuildVersion.constants[83] ^ BuildVersion.constants[79]), BuildVersion.decodedStrings[BuildVersion.constants[84]].length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // The key length comes from intValues instead of a literal 8. The digest must
                    // hold at least that many bytes.
                    final byte[] key = new byte[BuildVersion.intValues[BuildVersion.constants[20]]];
                    System.arraycopy(digest, BuildVersion.intValues[BuildVersion.constants[1]], key, BuildVersion.intValues[BuildVersion.constants[1]], BuildVersion.intValues[BuildVersion.constants[20]]);
                    final Cipher instance = Cipher.getInstance(BuildVersion.decodedStrings[BuildVersion.constants[85]]);
                    // The key spec's algorithm name is a decodedStrings entry, and it is paired
                    // with the cipher transformation read just above.
                    instance.init(BuildVersion.intValues[BuildVersion.constants[14]], new SecretKeySpec(key, BuildVersion.decodedStrings[BuildVersion.constants[70]]));
                    array = instance.doFinal(decode);
                    BuildVersion.decodedStrings[BuildVersion.constants[86]].length();
                    "".length();
                    if (isZero(BuildVersion.constants[87] ^ BuildVersion.constants[88])) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher instance2 = Cipher.getInstance(BuildVersion.decodedStrings[BuildVersion.constants[89]]);
                    // The whole digest serves as the key for an algorithm named in decodedStrings,
                    // so its length must suit that algorithm.
                    instance2.init(BuildVersion.intValues[BuildVersion.constants[14]], new SecretKeySpec(digest, BuildVersion.decodedStrings[BuildVersion.constants[6]]));
                    array = instance2.doFinal(decode);
                    BuildVersion.decodedStrings[BuildVersion.constants[90]].length();
                    "".length();
                    if (isNotEqual(BuildVersion.decodedStrings[BuildVersion.constants[91]].length(), BuildVersion.decodedStrings[BuildVersion.constants[92]].length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance(BuildVersion.decodedStrings[BuildVersion.constants[93]]);
                    // This is the third cipher branch, with its transformation and key algorithm
                    // both taken from decodedStrings.
                    instance3.init(BuildVersion.intValues[BuildVersion.constants[14]], new SecretKeySpec(digest, BuildVersion.decodedStrings[BuildVersion.constants[94]]));
                    array = instance3.doFinal(decode);
                    BuildVersion.decodedStrings[BuildVersion.constants[95]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    array = new byte[decode.length];
                    int k = BuildVersion.intValues[BuildVersion.constants[1]];
                    while (isNonZero(isLessThanFlag(k, decode.length) ? 1 : 0)) {
                        // The mask and both shift amounts are intValues entries. Whether this is a
                        // rotation depends on those stored values.
                        final int n = decode[k] & BuildVersion.intValues[BuildVersion.constants[5]];
                        array[k] = (byte)((n >>> BuildVersion.intValues[BuildVersion.constants[15]] | n << BuildVersion.intValues[BuildVersion.constants[17]]) & BuildVersion.intValues[BuildVersion.constants[5]]);
                        ++k;
                        BuildVersion.decodedStrings[BuildVersion.constants[96]].length();
                        "".length();
                        if (isNonZero((BuildVersion.constants[37] ^ BuildVersion.constants[19]) << (BuildVersion.decodedStrings[BuildVersion.constants[97]].length() << BuildVersion.decodedStrings[BuildVersion.constants[98]].length()) & ((BuildVersion.constants[99] ^ BuildVersion.constants[100]) << (BuildVersion.decodedStrings[BuildVersion.constants[101]].length() << BuildVersion.decodedStrings[BuildVersion.constants[102]].length()) ^ BuildVersion.constants[79]))) {
                            return null;
                        }
                    }
                    BuildVersion.decodedStrings[BuildVersion.constants[33]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    int l = BuildVersion.intValues[BuildVersion.constants[1]];
                    while (isNonZero(isLessThanFlag(l, decode.length) ? 1 : 0)) {
                        // Each byte is XORed with a negated string length and with the cycling
                        // digest.
                        array[l] = (byte)(decode[l] ^ BuildVersion.intValues[BuildVersion.constants[23]] ^ digest[l % digest.length]);
                        ++l;
                        BuildVersion.decodedStrings[BuildVersion.constants[103]].length();
                        "".length();
                        if (isNonNegative(-BuildVersion.decodedStrings[BuildVersion.constants[104]].length())) {
                            return null;
                        }
                    }
                    BuildVersion.decodedStrings[BuildVersion.constants[105]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                default: {
                    array = decode.clone();
                    // The number of XOR passes is set by an intValues entry. The loop counts down
                    // to zero inclusive, as in decodeString.
                    int n2 = BuildVersion.intValues[BuildVersion.constants[14]];
                    while (isNonZero(isNonNegativeFlag(n2) ? 1 : 0)) {
                        int n3 = BuildVersion.intValues[BuildVersion.constants[1]];
                        while (isNonZero(isLessThanFlag(n3, array.length) ? 1 : 0)) {
                            final int n4 = n3;
                            // As the pass number drops, the digest offset shifts. Each pass
                            // therefore XORs every byte with a different rotation of the digest.
                            array[n4] ^= digest[(n3 + n2) % digest.length];
                            ++n3;
                            BuildVersion.decodedStrings[BuildVersion.constants[106]].length();
                            "".length();
                            if (isLessThan(BuildVersion.decodedStrings[BuildVersion.constants[107]].length(), (BuildVersion.constants[108] ^ BuildVersion.constants[25]) << BuildVersion.decodedStrings[BuildVersion.constants[109]].length() & ((BuildVersion.constants[110] ^ BuildVersion.constants[111]) << BuildVersion.decodedStrings[BuildVersion.constants[112]].length() ^ BuildVersion.constants[79]))) {
                                return null;
                            }
                        }
                        --n2;
                        BuildVersion.decodedStrings[BuildVersion.constants[113]].length();
                        "".length();
                        if (isLessThan(BuildVersion.decodedStrings[BuildVersion.constants[114]].length() << (BuildVersion.decodedStrings[BuildVersion.constants[115]].length() << BuildVersion.decodedStrings[BuildVersion.constants[116]].length()), BuildVersion.decodedStrings[BuildVersion.constants[12]].length())) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The charset for the final text is taken from decodedStrings.
            return new String(array, BuildVersion.decodedStrings[BuildVersion.constants[8]]);
        }
        catch (Exception ex) {
            // Any failure yields null, which initPaths stores as the path value.
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Fills each slot by calling decodeString with a text argument and a key argument. The slot
     * indexes come from constants, so initConstants must already have run.
     */
    private static void initDecodedStrings() {
        // The array size is constants[117]. Slots not assigned below stay null.
        final int length = constants[117];
        decodedStrings = new String[length];
        // Each call's result is stored as it is, including null when decodeString fails.
        decodedStrings[constants[1]] = decodeString("", "");
        decodedStrings[constants[0]] = decodeString("", "");
        decodedStrings[constants[14]] = decodeString("", "");
        decodedStrings[constants[15]] = decodeString("", "");
        decodedStrings[constants[16]] = decodeString("", "");
        decodedStrings[constants[17]] = decodeString("", "");
        decodedStrings[constants[18]] = decodeString("", "");
        decodedStrings[constants[19]] = decodeString("", "");
        decodedStrings[constants[20]] = decodeString("", "");
        decodedStrings[constants[5]] = decodeString("", "");
        decodedStrings[constants[23]] = decodeString("", "");
        decodedStrings[constants[2]] = decodeString("", "");
        decodedStrings[constants[26]] = decodeString("", "");
        decodedStrings[constants[27]] = decodeString("", "");
        decodedStrings[constants[31]] = decodeString("", "");
        decodedStrings[constants[34]] = decodeString("", "");
        decodedStrings[constants[37]] = decodeString("", "");
        decodedStrings[constants[38]] = decodeString("", "");
        decodedStrings[constants[39]] = decodeString("", "");
        decodedStrings[constants[40]] = decodeString("", "");
        decodedStrings[constants[41]] = decodeString("", "");
        decodedStrings[constants[4]] = decodeString("", "");
        decodedStrings[constants[42]] = decodeString("", "");
        decodedStrings[constants[43]] = decodeString("", "");
        decodedStrings[constants[44]] = decodeString("", "");
        decodedStrings[constants[45]] = decodeString("", "");
        decodedStrings[constants[7]] = decodeString("", "");
        decodedStrings[constants[46]] = decodeString("", "");
        decodedStrings[constants[47]] = decodeString("", "");
        decodedStrings[constants[48]] = decodeString("", "");
        decodedStrings[constants[49]] = decodeString("", "");
        decodedStrings[constants[50]] = decodeString("", "");
        decodedStrings[constants[51]] = decodeString("", "");
        decodedStrings[constants[52]] = decodeString("", "");
        decodedStrings[constants[53]] = decodeString("", "");
        decodedStrings[constants[54]] = decodeString("", "");
        decodedStrings[constants[57]] = decodeString("", "");
        decodedStrings[constants[58]] = decodeString("", "");
        decodedStrings[constants[59]] = decodeString("", "");
        decodedStrings[constants[60]] = decodeString("", "");
        decodedStrings[constants[61]] = decodeString("", "");
        decodedStrings[constants[62]] = decodeString("", "");
        decodedStrings[constants[63]] = decodeString("", "");
        decodedStrings[constants[64]] = decodeString("", "");
        decodedStrings[constants[67]] = decodeString("", "");
        decodedStrings[constants[68]] = decodeString("", "");
        decodedStrings[constants[71]] = decodeString("", "");
        decodedStrings[constants[72]] = decodeString("", "");
        decodedStrings[constants[73]] = decodeString("", "");
        decodedStrings[constants[74]] = decodeString("", "");
        decodedStrings[constants[75]] = decodeString("", "");
        decodedStrings[constants[76]] = decodeString("", "");
        decodedStrings[constants[77]] = decodeString("", "");
        decodedStrings[constants[13]] = decodeString("", "");
        decodedStrings[constants[82]] = decodeString("", "");
        decodedStrings[constants[84]] = decodeString("", "");
        decodedStrings[constants[85]] = decodeString("", "");
        decodedStrings[constants[70]] = decodeString("", "");
        decodedStrings[constants[86]] = decodeString("", "");
        decodedStrings[constants[89]] = decodeString("", "");
        decodedStrings[constants[6]] = decodeString("", "");
        decodedStrings[constants[90]] = decodeString("", "");
        decodedStrings[constants[91]] = decodeString("", "");
        decodedStrings[constants[92]] = decodeString("", "");
        decodedStrings[constants[93]] = decodeString("", "");
        decodedStrings[constants[94]] = decodeString("", "");
        decodedStrings[constants[95]] = decodeString("", "");
        decodedStrings[constants[96]] = decodeString("", "");
        decodedStrings[constants[97]] = decodeString("", "");
        decodedStrings[constants[98]] = decodeString("", "");
        decodedStrings[constants[101]] = decodeString("", "");
        decodedStrings[constants[102]] = decodeString("", "");
        decodedStrings[constants[33]] = decodeString("", "");
        decodedStrings[constants[103]] = decodeString("", "");
        decodedStrings[constants[104]] = decodeString("", "");
        decodedStrings[constants[105]] = decodeString("", "");
        decodedStrings[constants[106]] = decodeString("", "");
        decodedStrings[constants[107]] = decodeString("", "");
        decodedStrings[constants[109]] = decodeString("", "");
        decodedStrings[constants[112]] = decodeString("", "");
        decodedStrings[constants[113]] = decodeString("", "");
        decodedStrings[constants[114]] = decodeString("", "");
        decodedStrings[constants[115]] = decodeString("", "");
        decodedStrings[constants[116]] = decodeString("", "");
        decodedStrings[constants[12]] = decodeString("", "");
        // This last entry names the charset that decodeSplit uses to build its final string, so it
        // must be set before initPaths runs.
        decodedStrings[constants[8]] = decodeString("", "");
    }
}
