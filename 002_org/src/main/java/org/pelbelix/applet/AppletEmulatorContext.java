/*
 * Supplies an applet host with the device display, font manager and input method the emulator asks
 * for; the constructor builds them once and the getters hand them out, while resource loading and
 * URL requests go to this class's loader and to the owning Main's applet context. Class
 * initialization runs four steps in a fixed order: a numeric table is filled, a string table is
 * decoded with help from it, integer slots are computed from both, and a final string table is
 * decoded using all three. decodeKeyed and decodeText apply the same per-type byte transforms, one
 * reading its parameters from the numeric table and the other from the slots and decoded strings.
 * platformRequest reads the final table and a slot, so it only works once static initialization
 * has finished without error.
 */
package org.pelbelix.applet;

import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayComponent;
import org.pelbelix.EmulatorContext;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.FontManager;
import org.pelbelix.device.InputMethod;
import org.pelbelix.device.j2se.J2SEDeviceDisplay;
import org.pelbelix.device.j2se.J2SEFontManager;
import org.pelbelix.device.j2se.J2SEInputMethod;

class AppletEmulatorContext implements EmulatorContext {

    /**
     * Owning applet; used to reach the applet context for document requests and the display
     * component of its own device display.
     */
    final Main main;

    /**
     * Created in the constructor and never reassigned, so every call to getDeviceDisplay returns
     * the same instance.
     */
    private DeviceDisplay deviceDisplay;

    private FontManager fontManager;

    private InputMethod inputMethod;

    /**
     * The three device objects are built eagerly, so the getters never return null after
     * construction.
     */
    AppletEmulatorContext(Main main) {
        this.main = main;
        inputMethod = new J2SEInputMethod();
        // The display receives this context before fontManager is assigned, so any call it makes
        // to getDeviceFontManager while being constructed gets null.
        deviceDisplay = new J2SEDeviceDisplay(this);
        fontManager = new J2SEFontManager();
    }

    /*
	 * @see org.pelbelix.EmulatorContext#getDeviceDisplay()
     */
    @Override
    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }

    /*
	 * @see org.pelbelix.EmulatorContext#getDeviceFontManager()
     */
    @Override
    public FontManager getDeviceFontManager() {
        return fontManager;
    }

    /*
	 * @see org.pelbelix.EmulatorContext#getDeviceInputMethod()
     */
    @Override
    public InputMethod getDeviceInputMethod() {
        return inputMethod;
    }

    /*
	 * @see org.pelbelix.EmulatorContext#getResourceAsStream(java.lang.String)
     */
    @Override
    public InputStream getResourceAsStream(String name) {
        // Class.getResourceAsStream resolves a name without a leading slash relative to this
        // class's package and returns null when nothing is found.
        return getClass().getResourceAsStream(name);
    }

    /*
	 * @see org.pelbelix.EmulatorContext#platformRequest(java.lang.String)
     */
    @Override
    public boolean platformRequest(String url) {
        // The boolean result is the same whether or not showDocument succeeds: both exits return
        // whether slots[0] is non-zero.
        try {
            // A malformed URL makes the URL constructor throw before showDocument runs; the window
            // target name is the entry of strings chosen by slots[0].
            main.getAppletContext().showDocument(new URL(url), strings[slots[0]]);
        } catch (Exception e) {
            // Any failure, including a malformed URL, is swallowed here and the caller cannot tell
            // it apart from success.
            return slots[0] != 0;
        }
        return slots[0] != 0;
    }

    /*
	 * @see org.pelbelix.EmulatorContext#getDisplayComponent()
     */
    @Override
    public DisplayComponent getDisplayComponent() {
        // Reads the display component through Main's own deviceDisplay field, not through this
        // context's deviceDisplay, so the two may be different objects.
        return main.deviceDisplay.getDisplayComponent();
    }

    /**
     * Input that is split on a separator into a type number and a Base64 payload; the key bytes
     * are a message digest of hexKey, and the type picks one of several reversible byte
     * transforms; returns null if any step throws.
     */
    private static String decodeKeyed(String input, String hexKey) {
        try {
            // Input without the separator is returned unchanged, so plain strings pass through
            // untouched.
            if (!(input.contains("") == true)) {
                return input;
            }

            String[] parts = input.split("");
            // The part picked by constants[0] must parse as an int, or the NumberFormatException
            // sends control to the catch and the method returns null.
            int type = Integer.parseInt(parts[constants[0]]);
            // Base64 decoding of the part picked by constants[3] throws IllegalArgumentException
            // on malformed text, which also ends in null.
            byte[] encrypted = Base64.getDecoder().decode(parts[constants[3]]);
            byte[] key = MessageDigest.getInstance("").digest(hexKey.getBytes(""));

            byte[] resultBytes;
            // Types 0 to 5 each have a case; any other number falls to the multi-round XOR in
            // default.
            switch (type) {
                case 0: {
                    // First pass XORs each byte with the digest bytes repeated cyclically; for a
                    // 20-byte digest, byte 23 uses key[3].
                    byte[] temp = new byte[encrypted.length];
                    for (int i = constants[0]; i < encrypted.length; i++) {
                        temp[i] = (byte) (encrypted[i] ^ key[i % key.length]);
                    }

                    resultBytes = new byte[temp.length];
                    // Second pass mirrors the XORed bytes: resultBytes[i] reads temp at length
                    // minus constants[3] minus i, so the output index walks forward while the
                    // source walks backward.
                    for (int i = constants[0]; i < temp.length; i++) {
                        resultBytes[i] = temp[temp.length - constants[3] - i];
                    }
                    break;
                }
                case 1: {
                    // The digest is cut to constants[18] bytes for the DES key spec; a shorter
                    // digest makes arraycopy throw, which yields null.
                    byte[] desKey = new byte[constants[18]];
                    System.arraycopy(key, constants[0], desKey, constants[0], constants[18]);

                    Cipher cipher = Cipher.getInstance("");
                    // The int mode passed to init comes from the numeric table; Cipher.init
                    // expects one of Cipher's mode constants there.
                    cipher.init(constants[12], new SecretKeySpec(desKey, "DES"));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[12], new SecretKeySpec(key, ""));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    // Here the whole digest is the AES key, so the digest length must be a length
                    // the AES provider accepts or init throws.
                    cipher.init(constants[12], new SecretKeySpec(key, "AES"));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 4: {
                    resultBytes = new byte[encrypted.length];
                    for (int i = constants[0]; i < encrypted.length; i++) {
                        // Masking with constants[112] turns the signed byte into a non-negative
                        // int before shifting, so >>> does not pull in sign bits.
                        int val = encrypted[i] & constants[112];
                        // Combines a right shift by constants[13] with a left shift by
                        // constants[15] of the same value; when the two amounts add up to the
                        // masked width, bits pushed off one end reappear at the other, and the
                        // final mask drops any overflow.
                        resultBytes[i] = (byte) (((val >>> constants[13]) | (val << constants[15])) & constants[112]);
                    }
                    break;
                }
                case 5: {
                    resultBytes = new byte[encrypted.length];
                    for (int i = constants[0]; i < encrypted.length; i++) {
                        // Each byte is XORed with a fixed value from the table and with the cyclic
                        // digest byte; XOR undoes itself, so applying the same step again restores
                        // the input.
                        resultBytes[i] = (byte) (encrypted[i] ^ constants[59] ^ key[i % key.length]);
                    }
                    break;
                }
                default: {
                    // Works on a copy so the decoded payload array is left as it was.
                    resultBytes = encrypted.clone();
                    // Rounds count down from constants[12] to 0 inclusive; because XOR steps
                    // combine, each byte ends up XORed once with every key byte at offset i plus
                    // round, for example with a start of 2 byte 0 gets key[2], key[1] and key[0].
                    for (int round = constants[12]; round >= 0; round--) {
                        for (int i = constants[0]; i < resultBytes.length; i++) {
                            resultBytes[i] ^= key[(i + round) % key.length];
                        }
                    }
                    break;
                }
            }

            // Bytes become text using the charset named by the literal, so an unknown charset name
            // throws and leads to null.
            return new String(resultBytes, "");
        } catch (Exception e) {
            // Every failure, from parsing to cipher errors, collapses to null, so callers cannot
            // see which step failed.
            return null;
        }
    }

    /**
     * Integers computed by initSlots; decodeText and platformRequest index with them, so they must
     * be set before either runs.
     */
    private static int[] slots;

    /**
     * Strings produced by decodeKeyed; initSlots reads their lengths and decodeText reads some of
     * them as separator, algorithm and charset names.
     */
    private static String[] encodedStrings;

    /**
     * Sized and filled by initStrings; only the entry at slots[0] is assigned, every other entry
     * stays null.
     */
    private static String[] strings;

    /**
     * Numbers used both as array indices and as operands; every other static table depends on this
     * one.
     */
    private static int[] constants;

    static {
        // The order is required: encodedStrings is indexed through constants, slots reads
        // constants and encodedStrings lengths, and strings uses slots plus decodeText, which
        // needs all three; an exception in any step fails class initialization with
        // ExceptionInInitializerError.
        initConstants();
        initEncodedStrings();
        initSlots();
        initStrings();
    }

    // Fills the table of numeric constants used as indices and parameters below.
    private static void initConstants() {
        // Each entry is built only from literals and lengths of string literals, so it depends on
        // nothing else in the class and is the same on every run.
        constants = new int[113];
        constants[0] = (0x49 ^ 0x64) << " ".length() & ~((0xaa ^ 0x87) << " ".length());
        constants[1] = (" ".length() << (" ".length() << (" ".length() << " ".length()))) + (93 + 20 - -6 + 30)
                - ((3 ^ 4) << (" ".length() << " ".length())) + ((0x47 ^ 0x4e) << " ".length());
        constants[2] = (0x53 ^ 0x16 ^ (0x61 ^ 0x6c) << "   ".length()) << (" ".length() << " ".length());
        constants[3] = " ".length();
        constants[4] = (0x1b ^ 0x3a) << " ".length() ^ (0xf3 ^ 0xae);
        constants[5] = (0x9f ^ 0x8e) << (" ".length() << " ".length());
        constants[6] = 0x3b ^ 0x1c;
        constants[7] = "   ".length() << (" ".length() << " ".length());
        constants[8] = -(0x8d ^ 0x9d);
        constants[9] = (0xc1 ^ 0x92 ^ (0x57 ^ 0x5a) << "   ".length()) << " ".length();
        constants[10] = 51 + 83 - 3 + 38 ^ (0x1b ^ 0x52) << " ".length();
        constants[11] = (0xa8 ^ 0xad) << (" ".length() << " ".length());
        constants[12] = " ".length() << " ".length();
        constants[13] = "   ".length();
        constants[14] = " ".length() << (" ".length() << " ".length());
        constants[15] = (0x51 ^ 0x78) << " ".length() ^ (0x44 ^ 0x13);
        constants[16] = "   ".length() << " ".length();
        constants[17] = "   ".length() << (" ".length() << " ".length()) ^ (0x4b ^ 0x40);
        constants[18] = " ".length() << "   ".length();
        constants[19] = 0x7d ^ 0x14 ^ "   ".length() << (0x6b ^ 0x6e);
        constants[20] = ((0x14 ^ 0x2f) << " ".length() ^ (0xa ^ 0x79)) << " ".length();
        constants[21] = 0x47 ^ 0x4c;
        constants[22] = 0x2d ^ 0x20;
        constants[23] = (0x40 ^ 0x47) << " ".length();
        constants[24] = 0x51 ^ 0 ^ (0xaa ^ 0x85) << " ".length();
        constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[26] = 0x8d ^ 0x9c;
        constants[27] = ((0xdb ^ 0x90) << " ".length() ^ 123 + 0 - 7 + 43) << " ".length();
        constants[28] = 0xe ^ 0x1d;
        constants[29] = 0x26 ^ 0x33;
        constants[30] = (0x9e ^ 0x95) << " ".length();
        constants[31] = 0x96 ^ 0x81;
        constants[32] = "   ".length() << "   ".length();
        constants[33] = (0x22 ^ 0x6f) << " ".length() ^ 33 + 70 - 21 + 49;
        constants[34] = ((0x83 ^ 0x9e) << " ".length() ^ (0xb8 ^ 0x8f)) << " ".length();
        constants[35] = (0x17 ^ 0x32) << " ".length() ^ (0x52 ^ 3);
        constants[36] = (0x38 ^ 0x3f) << (" ".length() << " ".length());
        constants[37] = 115 + 64 - 135 + 119 ^ (0x6a ^ 0x35) << " ".length();
        constants[38] = (0xdf ^ 0xb6 ^ (0x77 ^ 0x44) << " ".length()) << " ".length();
        constants[39] = (0xb ^ 0x3a) << (" ".length() << " ".length());
        constants[40] = 70 + 89 - -6 + 4;
        constants[41] = (0x16 ^ 0x31) << (" ".length() << " ".length());
        constants[42] = (0xa4 ^ 0xc3) << " ".length() ^ 120 + 100 - 209 + 130;
        constants[43] = (0x64 ^ 0xf ^ (0x58 ^ 0x67) << " ".length()) << (" ".length() << " ".length());
        constants[44] = " ".length() << ((0x8c ^ 0x89) << (" ".length() << " ".length()) ^ (0x1d ^ 0xc));
        constants[45] = (0x13 ^ 0x38) << " ".length();
        constants[46] = 0xcb ^ 0xae;
        constants[47] = 2 ^ 0x23;
        constants[48] = (0xc ^ 0x13) << " ".length();
        constants[49] = (0 + 79 - -35 + 27 ^ (0x16 ^ 0x31) << (" ".length() << " ".length())) << " ".length();
        constants[50] = 9 ^ 0x2a;
        constants[51] = (0x38 ^ 0x31) << (" ".length() << " ".length());
        constants[52] = 0x18 ^ 0x3d;
        constants[53] = (0xec ^ 0xa1 ^ (0x7c ^ 0x53) << " ".length()) << " ".length();
        constants[54] = (" ".length() << (" ".length() << (" ".length() << " ".length())))
                + ((0x83 ^ 0x8c) << " ".length()) - (0xac ^ 0xb3) + ((0x3f ^ 0x22) << (" ".length() << " ".length()));
        constants[55] = (104 + 150 - 163 + 98 ^ (0x50 ^ 0x77) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants[56] = (0xd4 ^ 0x9d ^ (0x1b ^ 0xa) << (" ".length() << " ".length())) << "   ".length();
        constants[57] = 0x57 ^ 0x38;
        constants[58] = (0x14 ^ 0x11) << "   ".length();
        constants[59] = -" ".length();
        constants[60] = 0x3c ^ 0x15;
        constants[61] = (0x9b ^ 0x8e) << " ".length();
        constants[62] = 0xec ^ 0x81 ^ (0xf ^ 0x2c) << " ".length();
        constants[63] = (0x7b ^ 0x70) << (" ".length() << " ".length());
        constants[64] = ((0xd5 ^ 0x9c) << " ".length() ^ 25 + 68 - -13 + 87) << " ".length();
        constants[65] = 0x42 ^ 0x6f;
        constants[66] = 0x5e ^ 0x6d;
        constants[67] = (0x19 ^ 0xe) << " ".length();
        constants[68] = (0x73 ^ 0x78) << "   ".length() ^ (0xf3 ^ 0x84);
        constants[69] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[70] = 0x5a ^ 0x6b;
        constants[71] = (0xb1 ^ 0xa8) << " ".length();
        constants[72] = (0x2b ^ 0x5c ^ (0x91 ^ 0xac) << " ".length()) << (" ".length() << " ".length());
        constants[73] = (0xc6 ^ 0xc1) << (" ".length() << " ".length()) ^ (0x64 ^ 0x4d);
        constants[74] = ((0x47 ^ 0x40) << " ".length() ^ (0x7e ^ 0x6b)) << " ".length();
        constants[75] = 92 + 72 - 97 + 76;
        constants[76] = (0xd9 ^ 0x8c) << " ".length();
        constants[77] = (0x5a ^ 0x55) << " ".length() ^ (0x45 ^ 0x6c);
        constants[78] = (0x32 ^ 0x35) << "   ".length();
        constants[79] = (0xcd ^ 0x80) << " ".length() ^ 115 + 97 - 113 + 64;
        constants[80] = ((0xb7 ^ 0xbe) << (" ".length() << (" ".length() << " ".length())) ^ 137 + 87 - 118 + 35)
                << " ".length();
        constants[81] = (1 + 5 - -130 + 25 ^ (0xd7 ^ 0x96) << " ".length()) << (" ".length() << " ".length());
        constants[82] = ((0x68 ^ 0x79) << (" ".length() << " ".length()))
                + ((0x19 ^ 0x3e) << (" ".length() << " ".length())) - ((0xf ^ 4) << "   ".length()) + (0x42 ^ 0x55);
        constants[83] = (0x41 ^ 0x44 ^ (0xa0 ^ 0xa5) << " ".length()) << (" ".length() << " ".length());
        constants[84] = 0xbf ^ 0x82;
        constants[85] = 0xaa ^ 0xaf ^ (0x74 ^ 0x69) << (" ".length() << " ".length());
        constants[86] = ((0x2c ^ 0x3b) << "   ".length() ^ 106 + 99 - 178 + 124) << " ".length();
        constants[87] = 0x26 ^ 0x19;
        constants[88] = (0x7e ^ 0x71) << "   ".length();
        constants[89] = " ".length() << ("   ".length() << " ".length());
        constants[90] = 112 + 42 - 119 + 96 ^ (0x24 ^ 0x45) << " ".length();
        constants[91] = ((0xbf ^ 0x98) << " ".length() ^ (0xdf ^ 0xb0)) << " ".length();
        constants[92] = 0x10 ^ 0x55;
        constants[93] = (0x24 ^ 0x73 ^ (0x29 ^ 0x34) << (" ".length() << " ".length())) << " ".length();
        constants[94] = (0xf ^ 0x6c) << " ".length() ^ 112 + 43 - 111 + 85;
        constants[95] = ((0xd6 ^ 0xb1) << " ".length() ^ 22 + 35 - -74 + 68) << "   ".length();
        constants[96] = 216 + 168 - 240 + 95 ^ (0xfc ^ 0xaf) << " ".length();
        constants[97] = 76 + 112 - 95 + 34;
        constants[98] = (0xb1 ^ 0x96) << " ".length();
        constants[99] = (0x24 ^ 0x3f) + (0x30 ^ 1) - ((0x2c ^ 0x2b) << "   ".length()) + (5 ^ 0x70);
        constants[100] = " ".length() << (0x8e ^ 0x89);
        constants[101] = ((0x5d ^ 0x54) << "   ".length()) + ("   ".length() << "   ".length()) - (0x21 ^ 0x2e)
                + ((0x94 ^ 0x8f) << " ".length());
        constants[102] = (0x51 ^ 0xe) << " ".length();
        constants[103] = (0x24 ^ 0x7f) << " ".length();
        constants[104] = (0x1b ^ 0x74 ^ (1 ^ 0x24) << " ".length()) << " ".length();
        constants[105] = (" ".length() << (0x59 ^ 0x5c)) + ((0x62 ^ 0x29) << " ".length())
                - ((2 ^ 0x39) << " ".length()) + (0xc6 ^ 0xbd);
        constants[106] = ((0xe ^ 0x39) << (" ".length() << " ".length()) ^ 85 + 3 - 43 + 102) << " ".length();
        constants[107] = 0x52 ^ 0x19;
        constants[108] = (0x37 ^ 0x2e) << (" ".length() << " ".length());
        constants[109] = (0x93 ^ 0x80) << (" ".length() << " ".length());
        constants[110] = 0x50 ^ 0x11 ^ "   ".length() << (" ".length() << " ".length());
        constants[111] = 0x39 ^ 0x76;
        constants[112] = ((0xbc ^ 0x9f) << (" ".length() << " ".length())) + ((0x21 ^ 0x2a) << "   ".length())
                - ("   ".length() << (0x7a ^ 0x7f)) + (0xdb ^ 0xa0);
    }

    // Decodes the raw string table that the slots and strings are derived from.
    private static void initEncodedStrings() {
        // Its size comes from constants[111]; indices not listed below stay null, and a null entry
        // whose length initSlots later reads throws NullPointerException there.
        encodedStrings = new String[constants[111]];
        encodedStrings[constants[0]] = decodeKeyed("", "");
        encodedStrings[constants[3]] = decodeKeyed("", "");
        encodedStrings[constants[12]] = decodeKeyed("", "");
        encodedStrings[constants[13]] = decodeKeyed("", "");
        encodedStrings[constants[14]] = decodeKeyed("", "");
        encodedStrings[constants[15]] = decodeKeyed("", "");
        encodedStrings[constants[16]] = decodeKeyed("", "");
        encodedStrings[constants[17]] = decodeKeyed("", "");
        encodedStrings[constants[18]] = decodeKeyed("", "");
        encodedStrings[constants[19]] = decodeKeyed("", "");
        encodedStrings[constants[20]] = decodeKeyed("", "");
        encodedStrings[constants[21]] = decodeKeyed("", "");
        encodedStrings[constants[7]] = decodeKeyed("", "");
        encodedStrings[constants[22]] = decodeKeyed("", "");
        encodedStrings[constants[23]] = decodeKeyed("", "");
        encodedStrings[constants[24]] = decodeKeyed("", "");
        encodedStrings[constants[25]] = decodeKeyed("", "");
        encodedStrings[constants[26]] = decodeKeyed("", "");
        encodedStrings[constants[27]] = decodeKeyed("", "");
        encodedStrings[constants[28]] = decodeKeyed("", "");
        encodedStrings[constants[11]] = decodeKeyed("", "");
        encodedStrings[constants[29]] = decodeKeyed("", "");
        encodedStrings[constants[30]] = decodeKeyed("", "");
        encodedStrings[constants[31]] = decodeKeyed("", "");
        encodedStrings[constants[32]] = decodeKeyed("", "");
        encodedStrings[constants[33]] = decodeKeyed("", "");
        encodedStrings[constants[34]] = decodeKeyed("", "");
        encodedStrings[constants[35]] = decodeKeyed("", "");
        encodedStrings[constants[36]] = decodeKeyed("", "");
        encodedStrings[constants[37]] = decodeKeyed("", "");
        encodedStrings[constants[38]] = decodeKeyed("", "");
        encodedStrings[constants[4]] = decodeKeyed("", "");
        encodedStrings[constants[44]] = decodeKeyed("", "");
        encodedStrings[constants[47]] = decodeKeyed("", "");
        encodedStrings[constants[49]] = decodeKeyed("", "");
        encodedStrings[constants[50]] = decodeKeyed("", "");
        encodedStrings[constants[51]] = decodeKeyed("", "");
        encodedStrings[constants[52]] = decodeKeyed("", "");
        encodedStrings[constants[53]] = decodeKeyed("", "");
        encodedStrings[constants[6]] = decodeKeyed("", "");
        encodedStrings[constants[58]] = decodeKeyed("", "");
        encodedStrings[constants[60]] = decodeKeyed("", "");
        encodedStrings[constants[61]] = decodeKeyed("", "");
        encodedStrings[constants[62]] = decodeKeyed("", "");
        encodedStrings[constants[63]] = decodeKeyed("", "");
        encodedStrings[constants[65]] = decodeKeyed("", "");
        encodedStrings[constants[67]] = decodeKeyed("", "");
        encodedStrings[constants[68]] = decodeKeyed("", "");
        encodedStrings[constants[69]] = decodeKeyed("", "");
        encodedStrings[constants[70]] = decodeKeyed("", "");
        encodedStrings[constants[71]] = decodeKeyed("", "");
        encodedStrings[constants[66]] = decodeKeyed("", "");
        encodedStrings[constants[72]] = decodeKeyed("", "");
        encodedStrings[constants[73]] = decodeKeyed("", "");
        encodedStrings[constants[74]] = decodeKeyed("", "");
        encodedStrings[constants[77]] = decodeKeyed("", "");
        encodedStrings[constants[78]] = decodeKeyed("", "");
        encodedStrings[constants[79]] = decodeKeyed("", "");
        encodedStrings[constants[80]] = decodeKeyed("", "");
        encodedStrings[constants[10]] = decodeKeyed("", "");
        encodedStrings[constants[83]] = decodeKeyed("", "");
        encodedStrings[constants[84]] = decodeKeyed("", "");
        encodedStrings[constants[48]] = decodeKeyed("", "");
        encodedStrings[constants[87]] = decodeKeyed("", "");
        encodedStrings[constants[89]] = decodeKeyed("", "");
        encodedStrings[constants[90]] = decodeKeyed("", "");
        encodedStrings[constants[91]] = decodeKeyed("", "");
        encodedStrings[constants[42]] = decodeKeyed("", "");
        encodedStrings[constants[5]] = decodeKeyed("", "");
        encodedStrings[constants[92]] = decodeKeyed("", "");
        encodedStrings[constants[93]] = decodeKeyed("", "");
        encodedStrings[constants[94]] = decodeKeyed("", "");
        encodedStrings[constants[95]] = decodeKeyed("", "");
        encodedStrings[constants[96]] = decodeKeyed("", "");
        encodedStrings[constants[104]] = decodeKeyed("", "");
        encodedStrings[constants[107]] = decodeKeyed("", "");
        encodedStrings[constants[109]] = decodeKeyed("", "");
        encodedStrings[constants[110]] = decodeKeyed("", "");
        encodedStrings[constants[98]] = decodeKeyed("", "");
    }

    // Derives the integer slots from the constants and the lengths of the decoded strings.
    private static void initSlots() {
        // Each slot comes from constants and from the lengths of decoded strings, so changing any
        // decoded string changes the slot values too.
        slots = new int[constants[18]];
        // A mix of XOR, shift, AND and arithmetic; Java precedence applies, so shifts bind tighter
        // than XOR and AND here, and addition and subtraction tighter than shifts.
        slots[constants[0]] = (constants[81]
                ^ constants[82] ^ encodedStrings[constants[83]].length() << encodedStrings[constants[84]].length())
                & ((constants[85] ^ constants[86])
                << (encodedStrings[constants[48]].length() << encodedStrings[constants[87]].length())
                ^ constants[88] + constants[7] - constants[8] + constants[28] ^ -encodedStrings[constants[89]].length());
        // This slot sets the size of strings and picks the payload part in decodeText.
        slots[constants[3]] = encodedStrings[constants[90]]
                .length();
        slots[constants[12]] = encodedStrings[constants[91]]
                .length() << encodedStrings[constants[42]].length();
        slots[constants[13]] = encodedStrings[constants[5]]
                .length() << encodedStrings[constants[92]].length();
        slots[constants[14]] = (encodedStrings[constants[93]]
                .length() << (encodedStrings[constants[94]].length()
                << (encodedStrings[constants[95]].length() << encodedStrings[constants[96]].length())))
                + (constants[97] ^ constants[98]) - (constants[99] ^ constants[100])
                + (constants[95] + constants[101] - constants[102] + constants[103]);
        slots[constants[15]] = encodedStrings[constants[104]]
                .length();
        slots[constants[16]] = (constants[105]
                ^ constants[106]) << encodedStrings[constants[107]].length() ^ (constants[108] ^ constants[62]);
        // The only slot that comes out negative or zero, being the negated length of one decoded
        // string; decodeText's type 5 XORs it into every byte.
        slots[constants[17]] = -encodedStrings[constants[109]]
                .length();
    }

    private static void initStrings() {
        // The array length is slots[constants[3]], so slots[constants[0]] must be below it or the
        // following store throws ArrayIndexOutOfBoundsException during class initialization.
        strings = new String[slots[constants[3]]];
        // A null from decodeText is stored as is, leaving this entry null.
        strings[slots[constants[0]]] = decodeText(encodedStrings[constants[110]],
                encodedStrings[constants[98]]);
    }

    /**
     * Same transform scheme as decodeKeyed, but the separator, digest algorithm, charsets, cipher
     * names, loop starts, offsets and masks come from encodedStrings and slots instead of literals
     * and constants.
     */
    private static String decodeText(String input, String hexKey) {
        try {
            // The separator is encodedStrings[constants[15]]; input lacking it is returned
            // unchanged.
            if (!(input.contains(encodedStrings[constants[15]]) == true)) {
                return input;
            }

            // split takes a regular expression, so any metacharacters in the separator string are
            // read as pattern syntax, not literally.
            String[] parts = input.split(encodedStrings[constants[16]]);
            // slots[constants[0]] selects the type part and slots[constants[3]] the payload part;
            // too few parts throw ArrayIndexOutOfBoundsException and give null.
            int type = Integer.parseInt(parts[slots[constants[0]]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[slots[constants[3]]]);
            // Digest algorithm and the charset used to turn hexKey into bytes both come from the
            // decoded string table.
            byte[] key = MessageDigest.getInstance(encodedStrings[constants[17]])
                    .digest(hexKey.getBytes(encodedStrings[constants[18]]));

            byte[] resultBytes;
            switch (type) {
                case 0: {
                    byte[] temp = new byte[encrypted.length];
                    for (int i = slots[constants[0]]; i < encrypted.length; i++) {
                        temp[i] = (byte) (encrypted[i] ^ key[i % key.length]);
                    }

                    resultBytes = new byte[temp.length];
                    for (int i = slots[constants[0]]; i < temp.length; i++) {
                        // Mirrors temp around the offset in slots[constants[3]], matching the
                        // reversal in decodeKeyed's type 0.
                        resultBytes[i] = temp[temp.length - slots[constants[3]] - i];
                    }
                    break;
                }
                case 1: {
                    byte[] desKey = new byte[slots[constants[12]]];
                    // The key length for this case is slots[constants[12]]; a digest shorter than
                    // that throws inside arraycopy and yields null.
                    System.arraycopy(key, slots[constants[0]], desKey, slots[constants[0]], slots[constants[12]]);

                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[27]]);
                    // Mode comes from slots[constants[13]], which also sets the first round of the
                    // default case below.
                    cipher.init(slots[constants[13]], new SecretKeySpec(desKey, encodedStrings[constants[28]]));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[29]]);
                    cipher.init(slots[constants[13]], new SecretKeySpec(key, encodedStrings[constants[30]]));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance(encodedStrings[constants[35]]);
                    cipher.init(slots[constants[13]], new SecretKeySpec(key, encodedStrings[constants[36]]));
                    resultBytes = cipher.doFinal(encrypted);
                    break;
                }
                case 4: {
                    resultBytes = new byte[encrypted.length];
                    for (int i = slots[constants[0]]; i < encrypted.length; i++) {
                        // slots[constants[14]] is both the mask that clears sign bits before
                        // shifting and the mask applied after the rotation.
                        int val = encrypted[i] & slots[constants[14]];
                        resultBytes[i] = (byte) (((val >>> slots[constants[15]]) | (val << slots[constants[16]])) & slots[constants[14]]);
                    }
                    break;
                }
                case 5: {
                    resultBytes = new byte[encrypted.length];
                    for (int i = slots[constants[0]]; i < encrypted.length; i++) {
                        // Mixes each byte with slots[constants[17]] and the cyclic digest byte,
                        // mirroring decodeKeyed's type 5.
                        resultBytes[i] = (byte) (encrypted[i] ^ slots[constants[17]] ^ key[i % key.length]);
                    }
                    break;
                }
                default: {
                    resultBytes = encrypted.clone();
                    // Rounds run from slots[constants[13]] down to 0 inclusive, with the key index
                    // offset by the round as in decodeKeyed's default case.
                    for (int round = slots[constants[13]]; round >= 0; round--) {
                        for (int i = slots[constants[0]]; i < resultBytes.length; i++) {
                            resultBytes[i] ^= key[(i + round) % key.length];
                        }
                    }
                    break;
                }
            }

            // The output charset is named by encodedStrings[constants[10]]; an unsupported name
            // throws and gives null.
            return new String(resultBytes, encodedStrings[constants[10]]);
        } catch (Exception e) {
            // As in decodeKeyed, any exception becomes null, which initStrings stores without
            // checking.
            return null;
        }
    }

}
