/*
 * Gives the emulator's Host access to a GameCanvas's key state fields and its off-screen buffer. A
 * pressed game action ORs a mask into both keyStates and pendingKeyStates, while a release changes
 * only pendingKeyStates. The static tables are built once, when the class loads, in a fixed order:
 * integer constants first, then strings, then the mask table, because each step indexes by or
 * reads the one before it. Each instance is bound to one canvas at construction, and its record
 * and set methods write that canvas's fields.
 */
package javax.microedition.lcdui.game;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.lcdui.Image;

import org.pelbelix.GameCanvasKeyAccess;

class GameCanvasKeyAccessImpl implements GameCanvasKeyAccess {
    /**
     * Strings produced by decode while the class loads; an entry is null wherever decoding failed
     * or no value was written.
     */
    private static String[] encodedStrings;
    /**
     * Small integers that every other member uses as array sizes, indices, key lengths, shift
     * counts and masks; changing one entry moves which slot or width another method uses.
     */
    private static int[] constants;
    /**
     * Table built from decoded string lengths: its first entry, shifted by a game action, forms
     * the key mask, and its second entry is combined with that mask on release.
     */
    private static int[] keyStates;
    /**
     * Canvas whose keyStates, pendingKeyStates and offscreenBuffer this instance writes.
     */
    final GameCanvas canvas;

    static {
        // The order is required: initStrings indexes by constants, and initState reads both
        // constants and encodedStrings. An exception here fails class initialization, so the class
        // then cannot be used at all.
        initConstants();
        initStrings();
        initState();
    }

    /**
     * Builds the mask by shifting the first table entry left by the game action that Host passes
     * in, then ORs it into both state fields of the bound canvas. Java uses only the low five bits
     * of an int shift count, so a shift by 33 acts like a shift by 1.
     */
    @Override
    public void recordKeyPressed(GameCanvas canvas, int keyCode) {
        int mask = keyStates[constants[1]] << keyCode;
        this.canvas.keyStates =  this.canvas.keyStates | mask;
        encodedStrings[constants[4]].length();
        this.canvas.pendingKeyStates =  this.canvas.pendingKeyStates | mask;
        encodedStrings[constants[5]].length();
    }

    // Small integer constants computed through arithmetic on string lengths.
    private static void initConstants() {
        // Must run before anything else in the class, because initStrings, initState, decode and
        // the key methods all index by these entries.
        constants = new int[10];
        constants[0] = " ".length() << " ".length();
        constants[1] = ((0x6D ^ 0x64) << "   ".length() & ~((0x4 ^ 0xD) << "   ".length()));
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = (0xA1 ^ 0xA4);
        constants[6] = "   ".length() << " ".length();
        constants[7] = (" ".length() << "   ".length());
        constants[8] = (236 + 52 - 258 + 225);
        constants[9] = -" ".length();
    }

    GameCanvasKeyAccessImpl(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Reads lengths of decoded strings, so it depends on initStrings; a null entry throws
     * NullPointerException during class initialization.
     */
    private static void initState() {
        (keyStates = new int[constants[0]])[constants[1]] = encodedStrings[constants[1]].length();
        // Negated length of another decoded string; recordKeyReleased XORs this with the pressed
        // mask.
        keyStates[constants[2]] = -encodedStrings[constants[2]].length();
    }

    // Decodes an encoded string entry with the scheme selected by its prefix; returns null on any failure.
    private static String decode(final String encoded, final String key) {
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }
            // The parts at constants[1] and constants[2] give the mode number and the Base64
            // payload. The key is hashed with MessageDigest, and that digest is the key material
            // for every mode.
            final String[] parts = encoded.split("");
            final int mode = Integer.parseInt(parts[constants[1]]);
            final byte[] data = Base64.getDecoder().decode(parts[constants[2]]);
            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
            Object result = null;
            switch (mode) {
                // Mode 0 XORs each byte with the digest byte at the same index modulo the digest
                // length, then writes the bytes out in reverse order. For a 3-byte payload, output
                // byte 0 is XORed byte 2.
                case 0: {
                    final byte[] xored = new byte[data.length];
                    for (int i = constants[1]; lessThan(i, data.length); ++i) {
                        xored[i] = (byte) (data[i] ^ digest[i % digest.length]);
                        "".length();
                        if ((4 & 0x12) != (((0x36 ^ 0x31) & ~(0xA3 ^ 0xA4)) | ((0x98 ^ 0x9F) & ~(0x8F ^ 0x80)))) {
                        	return null;
                        }
                    }
                    final byte[] reversed = new byte[xored.length];
                    for (int j = constants[1]; lessThan(j, xored.length); ++j) {
                        reversed[j] = xored[xored.length - constants[2] - j];
                        "".length();
                        if (-" ".length() >= ((0x10 ^ 0x14 ^ (0xF ^ 0xA)) & (86 + 97 - 52 + 3 ^ 137 + 62 - 196 + 186 ^ -" ".length()))) {
                        	return null;
                        }
                    }
                    result = reversed;
                    "".length();
                    if (((0xC3 ^ 0xC3 ^ (0xE ^ 0x2E)) & (70 + 78 - 85 + 48 ^ 73 + 64 - 106 + 58 ^ -" ".length())) != 0x0) {
                    	return null;
                    }
                    break;
                }
                // Mode 2 decrypts with Blowfish in ECB mode with PKCS5 padding, using the whole
                // digest as the key; bad padding throws and ends in the catch.
                case 2: {
                    final Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    cipher.init(constants[0], new SecretKeySpec(digest, "Blowfish"));
                    result = cipher.doFinal(data);
                    "".length();
                    if (" ".length() < " ".length()) {
                    	return null;
                    }
                    break;
                }
                // Mode 3 uses AES in ECB mode with the whole digest as the key. AES accepts only
                // 16-, 24- or 32-byte keys, so any other digest length makes init throw.
                case 3: {
                    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(constants[0], new SecretKeySpec(digest, "AES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if (((0x3E ^ 0xB ^ (0x7A ^ 0x73) << (" ".length() << " ".length())) & (0x58 ^ 0x65 ^ (0xE ^ 0x5) << (" ".length() << " ".length()) ^ -" ".length())) != 0x0) {
                    	return null;
                    }
                    break;
                }
                // DES takes a fixed-length key, so mode 1 copies only the first constants[7]
                // digest bytes; a shorter digest makes arraycopy throw.
                case 1: {
                    final byte[] desKey = new byte[constants[7]];
                    System.arraycopy(digest, constants[1], desKey, constants[1], constants[7]);
                    final Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    cipher.init(constants[0], new SecretKeySpec(desKey, "DES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if (-" ".length() >= "   ".length()) {
                    	return null;
                    }
                    break;
                }
                // Mode 4 uses no key. It widens each byte to an unsigned value with the mask
                // constants[8], shifts it right by constants[3] and left by constants[5], joins
                // the two results and masks them back to one byte, which rotates the byte's bits.
                case 4: {
                    final byte[] rotated = new byte[data.length];
                    for (int k = constants[1]; lessThan(k, data.length); ++k) {
                        final int unsignedByte = data[k] & constants[8];
                        rotated[k] = (byte) ((unsignedByte >>> constants[3] | unsignedByte << constants[5]) & constants[8]);
                        "".length();
                        if (((0x6E ^ 0x69 ^ (0x23 ^ 0x58)) & (118 + 121 - 221 + 146 ^ 78 + 178 - 207 + 169 ^ -" ".length())) == " ".length() << (" ".length() << " ".length())) {
                        	return null;
                        }
                    }
                    result = rotated;
                    "".length();
                    if (-"   ".length() >= 0) {
                    	return null;
                    }
                    break;
                }
                // Mode 5 XORs each byte with constants[9] and with the digest byte at that index
                // modulo the digest length.
                case 5: {
                    final byte[] xored = new byte[data.length];
                    for (int l = constants[1]; lessThan(l, data.length); ++l) {
                        xored[l] = (byte) (data[l] ^ constants[9] ^ digest[l % digest.length]);
                        "".length();
                        if (-(0x4F ^ 0x4B) > 0) {
                        	return null;
                        }
                    }
                    result = xored;
                    "".length();
                    if (((166 + 79 - 91 + 23 ^ (0xB8 ^ 0x91) << (" ".length() << " ".length())) << (" ".length() << " ".length()) & ((" ".length() << (" ".length() << " ".length()) ^ (0x72 ^ 0x63)) << (" ".length() << " ".length()) ^ -" ".length())) != 0x0) {
                    	return null;
                    }
                    break;
                }
                // Any other mode XORs a copy of the payload with the digest in passes counted down
                // from constants[0] to 0 inclusive. Each pass offsets the digest index by its pass
                // number, and the clone leaves data unchanged.
                default: {
                    byte[] buffer = (byte[]) data.clone();
                    for (int round = constants[0]; nonNegative(round); --round) {
                        for (int index = constants[1]; lessThan(index, buffer.length); ++index) {
                            buffer[index] ^= digest[(index + round) % digest.length];
                            "".length();
                            if (-" ".length() >= (" ".length() << " ".length())) {
                                return null;
                            }
                        }
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    }
                    result = buffer;
                    break;
                }
            }
            // The bytes of every mode are read as UTF-8; invalid byte sequences are replaced with
            // the replacement character rather than raising an error.
            return new String((byte[]) result, "UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    private static boolean lessThan(final int value, final int limit) {
        return value < limit;
    }

    private static boolean nonNegative(final int value) {
        return value >= 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Overwrites pendingKeyStates with the given bits; keyStates is left as it was.
     */
    @Override
    public void setActualKeyState(GameCanvas canvas, int   keyState) {
        this.canvas.pendingKeyStates = keyState;
        encodedStrings[constants[0]].length();
    }

    /**
     * The array is sized by constants[6], and only the slots named here are written; any other
     * slot stays null.
     */
    private static void initStrings() {
        encodedStrings = new String[constants[6]];
        encodedStrings[constants[1]] = decode("", "");
        encodedStrings[constants[2]] = decode("", "");
        encodedStrings[constants[0]] = decode("", "");
        encodedStrings[constants[3]] = decode("", "");
        encodedStrings[constants[4]] = decode("", "");
        encodedStrings[constants[5]] = decode("", "");
    }

    /**
     * Reads the flag from the canvas passed in; Host drops the queued key event when this returns
     * true.
     */
    @Override
    public boolean suppressedKeyEvents(GameCanvas canvas) {
        return canvas.keyAccessEnabled;
    }

    /**
     * Replaces the buffer with a new image of the canvas's current size, so anything drawn into
     * the old buffer is lost. Host calls this on a size change before it queues the display
     * update.
     */
    @Override
    public void initBuffer() {
        canvas.offscreenBuffer = Image.createImage(canvas.getWidth(), canvas.getHeight());
    
    }

    /**
     * Builds the same mask as a press, XORs it with the second table entry and ANDs the result
     * into pendingKeyStates; keyStates keeps what recordKeyPressed set.
     */
    @Override
    public void recordKeyReleased(GameCanvas canvas, int keyCode) {
        int mask = keyStates[constants[1]] << keyCode;
        this.canvas.pendingKeyStates = this.canvas.pendingKeyStates & (mask ^ keyStates[constants[2]]);
        encodedStrings[constants[3]].length();
    }

}
