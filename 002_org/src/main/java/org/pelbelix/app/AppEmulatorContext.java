/*
 * Supplies the emulator's device services (display, input method, font manager, resources, display
 * component and platform requests) to code that holds an EmulatorContext, building the three
 * device objects once per instance in the constructor. Class loading first fills three static
 * tables in a fixed order: an integer table, a string table indexed and sized by those integers,
 * and a flag table whose one value is derived from both. Every index used by the other static
 * methods comes from the integer table, so it must exist before anything else runs. The single
 * flag computed here is what platformRequest reports.
 */
package org.pelbelix.app;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayComponent;
import org.pelbelix.EmulatorContext;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.FontManager;
import org.pelbelix.device.InputMethod;
import org.pelbelix.device.j2se.J2SEDeviceDisplay;
import org.pelbelix.device.j2se.J2SEFontManager;
import org.pelbelix.device.j2se.J2SEInputMethod;

class AppEmulatorContext implements EmulatorContext {

	static {
		initIntConstants();
		initStrings();
		initFlags();
	}

	/**
	 * Only some slots are filled by initStrings; initFlags reads their lengths.
	 */
	private static String[] strings;

	/**
	 * Holds the one value that platformRequest returns, set once at class load.
	 */
	private static int[] flags;

	/**
	 * Index and parameter table used by every other static method instead of literal numbers.
	 */
	private static int[] intConstants;

	private DeviceDisplay deviceDisplay;

	private InputMethod inputMethod;

	private FontManager fontManager;
	
    final Main main;

    /**
     * The display is created after the input method, and the font manager last.
     */
    AppEmulatorContext(Main main) {
    	this.main = main;
        inputMethod = new J2SEInputMethod();
        // The display receives this context, which it can use to reach the other services.
        deviceDisplay = new J2SEDeviceDisplay(this);
        fontManager = new J2SEFontManager();
    }

    @Override
    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return MIDletBridge.getActiveMIDlet().getClass().getResourceAsStream(name);
    }

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	@Override
	public InputMethod getDeviceInputMethod() {
        return inputMethod;
    }

	@Override
	public FontManager getDeviceFontManager() {
	    return fontManager;
	}

    @Override
    public boolean platformRequest(String url) {
        // The request runs on a new thread so the caller is not blocked; the thread is started and
        // not joined.
        Thread t = new Thread(new PlatformRequestRunnable(this, url));
        t.start();
        // The result does not depend on the URL or on the thread's outcome; it is the flag fixed
        // when the class was loaded.
        return flags[intConstants[0]] != 0;
    }

    @Override
    public DisplayComponent getDisplayComponent() {
		// Delegates to the device panel held by the Main instance passed to the constructor.
		return main.devicePanel.getDisplayComponent();
    }
	
	private static void initFlags() {
		// Sizes the flag array from the integer table and stores a single value built from integer
		// constants combined with shifts by string lengths.
		flags = new int[intConstants[1]];
		flags[intConstants[0]] = (intConstants[2] ^ intConstants[3] ^ (intConstants[4] ^ intConstants[5])
				<< (strings[intConstants[0]].length() << strings[intConstants[1]].length()))
				<< strings[intConstants[6]].length() & ((intConstants[7] ^ intConstants[8]
				^ (intConstants[9] ^ intConstants[10]) << strings[intConstants[11]].length())
				<< strings[intConstants[12]].length() ^ -strings[intConstants[13]].length()) & ((intConstants[14]
				+ intConstants[15] - intConstants[16] + intConstants[0]
				^ (intConstants[14] ^ intConstants[17]) << strings[intConstants[18]].length())
				<< (strings[intConstants[19]].length() << strings[intConstants[20]].length()) & ((intConstants[21]
				^ intConstants[22] ^ (intConstants[23] ^ intConstants[24]) << strings[intConstants[25]].length())
				<< (strings[intConstants[26]].length() << strings[intConstants[27]].length())
				^ -strings[intConstants[28]].length()) ^ -strings[intConstants[29]].length());
	}

	private static void initIntConstants() {
		// Fills all 33 slots from integer and string-length arithmetic; it must run before both
		// other initializers.
		intConstants = new int[33];
		intConstants[0] = (" ".length() << "   ".length() ^ (0x53 ^ 0x42)) << " ".length()
				& ((0x1c ^ 0x7b ^ (0xa ^ 0x35) << " ".length()) << " ".length() ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = ("   ".length() << "   ".length());
		intConstants[3] = (0x38 ^ 0x71);
		intConstants[4] = ((0xbc ^ 0x95) << (" ".length() << " ".length())) + ((0x3c ^ 0x27) << " ".length())
				- (172 + 167 - 249 + 117) + ((0x75 ^ 0x7e) << (" ".length() << (" ".length() << " ".length())));
		intConstants[5] = ((0x51 ^ 0x7a) << (" ".length() << " ".length()));
		intConstants[6] = " ".length() << " ".length();
		intConstants[7] = (0xa9 ^ 0x9c);
		intConstants[8] = ((0x7a ^ 0x5d) << " ".length());
		intConstants[9] = ((0x58 ^ 0x51) << (" ".length() << (" ".length() << " ".length())))
				+ ((0x3d ^ 0x30) << " ".length()) - (0x88 ^ 0xa7) + ((0xd ^ 0xa) << "   ".length());
		intConstants[10] = ((((0x91 ^ 0xc2) << " ".length()) ^ 71 + 29 + 31 + 52) << "   ".length());
		intConstants[11] = "   ".length();
		intConstants[12] = " ".length() << (" ".length() << " ".length());
		intConstants[13] = (37 + 143 - 145 + 122 ^ (0x5d ^ 0x4e) << "   ".length());
		intConstants[14] = (149 + 15 - 108 + 101 ^ (0xa8 ^ 0xad) << (0x1a ^ 0x1f));
		intConstants[15] = (((0xb9 ^ 0x88) ^ ((0x2f ^ 0x24) << (" ".length() << " ".length()))) << " ".length());
		intConstants[16] = -(95 + 77 - 13 + 64 ^ 106 + 3 + 15 + 27);
		intConstants[17] = ((0xdc ^ 0xc5) << (" ".length() << " ".length()));
		intConstants[18] = "   ".length() << " ".length();
		intConstants[19] = (0x2f ^ 0x28);
		intConstants[20] = " ".length() << "   ".length();
		intConstants[21] = (0x7b ^ 0x52 ^ ((0x70 ^ 0x6d) << " ".length()));
		intConstants[22] = (((123 + 71 - 143 + 112 ^ (0xd5 ^ 0xc0) << "   ".length()) << "   ".length()));
		intConstants[23] = ((0xee ^ 0xad) << " ".length());
		intConstants[24] = (((((0x79 ^ 0x58) << (" ".length() << " ".length())) + (0x67 ^ 0x4)) - (0x24 ^ 0x5f) + (0x69 ^ 0x50)));
		intConstants[25] = (0xa0 ^ 0xc3 ^ ((0xf5 ^ 0xc0) << " ".length()));
		intConstants[26] = ((((0x2c ^ 0x7) << (" ".length() << " ".length())) ^ 22 + 133 + 2 + 12) << " ".length());
		intConstants[27] = ((0x2f ^ 0x60) << " ".length() ^ 38 + 104 - 136 + 143);
		intConstants[28] = ("   ".length() << (" ".length() << " ".length()));
		intConstants[29] = (0x57 ^ 0x5a);
		intConstants[30] = (((0x3b ^ 0x36) << "   ".length()) ^ (0xf8 ^ 0x97)) << " ".length();
		intConstants[31] = 69 + 130 - 108 + 94 + (0x79 ^ 0x5c) - ((0xbe ^ 0xa9) << "   ".length()) + 140 + 80 - 136 + 133;
		intConstants[32] = -" ".length();
	}

	private static void initStrings() {
		// The array size comes from the integer table; each slot receives the result of decrypt,
		// which may be null on failure.
		strings = new String[intConstants[30]];
		strings[intConstants[0]] = decrypt("", "");
		strings[intConstants[1]] = decrypt("", "");
		strings[intConstants[6]] = decrypt("", "");
		strings[intConstants[11]] = decrypt("", "");
		strings[intConstants[12]] = decrypt("", "");
		strings[intConstants[13]] = decrypt("", "");
		strings[intConstants[18]] = decrypt("", "");
		strings[intConstants[19]] = decrypt("", "");
		strings[intConstants[20]] = decrypt("", "");
		strings[intConstants[25]] = decrypt("", "");
		strings[intConstants[26]] = decrypt("", "");
		strings[intConstants[27]] = decrypt("", "");
		strings[intConstants[28]] = decrypt("", "");
		strings[intConstants[29]] = decrypt("", "");
	}

	/**
	 * Expects data to hold a method selector and a Base64 payload separated by a delimiter, hashes
	 * the key text with MessageDigest, and decodes the payload by the selected method; any
	 * exception yields null.
	 */
	private static String decrypt(String data, String key) {
        try {
            // When the contains check maps to the zero-valued index, data is returned unchanged
            // without decoding.
            if (isZero(data.contains("") ? intConstants[1] : intConstants[0])) {
                return data;
            }
            // The selector is parsed from one part and the Base64 payload taken from another.
            final String[] parts = data.split("");
            final int method = Integer.parseInt(parts[intConstants[0]]);
            final byte[] encoded = Base64.getDecoder().decode(parts[intConstants[1]]);
            // Every method below keys off this digest rather than the raw key text.
            final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));

            byte[] result;
            switch (method) {
                case 0: {
                    // XORs with the repeating digest, for example with a 16-byte digest payload
                    // byte 17 uses digest byte 1, then reverses the order.
                    byte[] xored = new byte[encoded.length];
                    for (int i = intConstants[0]; lessThan(i, encoded.length); i++) {
                        xored[i] = (byte) (encoded[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    result = new byte[xored.length];
                    // Reversal: the last XOR output byte becomes the first result byte and so on.
                    for (int i = intConstants[0]; lessThan(i, xored.length); i++) {
                        result[i] = xored[xored.length - intConstants[1] - i];
                    }
                    break;
                }
                case 1: {
                    // DES takes only a prefix of the digest, copied into a shorter array of the
                    // length given by the integer table.
                    byte[] truncatedKey = new byte[intConstants[20]];
                    System.arraycopy(keyBytes, intConstants[0], truncatedKey, intConstants[0], intConstants[20]);
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intConstants[6], new SecretKeySpec(truncatedKey, "DES"));
                    result = cipher.doFinal(encoded);
                    break;
                }
                case 2: {
                    // Uses the full digest as the key with the cipher and key algorithm named
                    // here.
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intConstants[6], new SecretKeySpec(keyBytes, ""));
                    result = cipher.doFinal(encoded);
                    break;
                }
                case 3: {
                    // Same as the previous case but the key is declared as AES.
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intConstants[6], new SecretKeySpec(keyBytes, "AES"));
                    result = cipher.doFinal(encoded);
                    break;
                }
                case 4: {
                    // Rotates the bits of each byte, masking before and after so sign extension of
                    // negative bytes cannot leak into the result.
                    result = new byte[encoded.length];
                    for (int i = intConstants[0]; lessThan(i, encoded.length); i++) {
                        int v = encoded[i] & intConstants[31];
                        result[i] = (byte) ((v >>> intConstants[11] | (v << intConstants[13])) & intConstants[31]);
                    }
                    break;
                }
                case 5: {
                    result = new byte[encoded.length];
                    // Each byte is XORed with a fixed constant and the repeating digest.
                    for (int i = intConstants[0]; lessThan(i, encoded.length); i++) {
                        result[i] = (byte) (encoded[i] ^ intConstants[32] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;
                }
                default: {
                    // Works on a clone so the decoded payload is not modified; each pass shifts
                    // the key offset by z, for example with a 32-byte digest byte 31 on pass z=2
                    // uses digest byte 1.
                    result = encoded.clone();
                    for (int z = intConstants[6]; isNonNegative(z); z--) {
                        for (int i = intConstants[0]; lessThan(i, result.length); i++) {
                            result[i] ^= keyBytes[(i + z) % keyBytes.length];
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
}
