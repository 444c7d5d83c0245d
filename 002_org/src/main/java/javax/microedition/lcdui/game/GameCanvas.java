/*
 * Provides a game canvas that draws into an offscreen image and copies that image to the screen
 * when painted, and hands out key bit states that swap under a lock. The constructor registers the
 * canvas with MIDletBridge through a GameCanvasKeyAccessImpl, stores the flag, and creates a
 * buffer the size of the canvas. The static initializer runs three table builders in a fixed
 * order: integer constants, then decoded strings, then key bit masks. Each builder indexes through
 * the arrays built before it. The public key fields are then copied out of the finished mask
 * table.
 */
package javax.microedition.lcdui.game;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.pelbelix.MIDletBridge;

public abstract class GameCanvas extends Canvas {
    /**
     * The nine key masks are blank finals with no initializer here, so each is assigned exactly
     * once, in the static block, from keyPressTable after that table is built.
     */
    public static final int UP_PRESSED;
    public static final int DOWN_PRESSED;
    public static final int LEFT_PRESSED;
    public static final int RIGHT_PRESSED;
    public static final int FIRE_PRESSED;
    public static final int GAME_A_PRESSED;
    public static final int GAME_B_PRESSED;
    public static final int GAME_C_PRESSED;
    public static final int GAME_D_PRESSED;
    /**
     * Holds the constructor's flag as given; nothing in this class reads it afterwards.
     */
    boolean keyAccessEnabled;
    /**
     * Value that getKeyStates returns; each call replaces it with pendingKeyStates.
     */
    int keyStates;
    int pendingKeyStates;
    /**
     * Created once in the constructor from the canvas width and height at that moment; nothing in
     * this class recreates it when the canvas size changes.
     */
    Image offscreenBuffer;

    protected GameCanvas(boolean suppressKeyEvents) {
        super();

        // Registration hands the bridge an accessor bound to this canvas. It runs before the flag
        // and the buffer are assigned.
        MIDletBridge.registerGameCanvasKeyAccess(
            this,
            new GameCanvasKeyAccessImpl(this)
        );

        this.keyAccessEnabled = suppressKeyEvents;
        // Every drawing call made through getGraphics lands in this image. The screen shows it
        // only after paint copies it over.
        this.offscreenBuffer = Image.createImage(getWidth(), getHeight());
    }

    /**
     * Drawing through the returned Graphics changes only the offscreen image. The screen is not
     * updated until flushGraphics is called.
     */
    protected Graphics getGraphics() {
        return offscreenBuffer.getGraphics();
    }

    /**
     * repaint only queues a paint request. serviceRepaints then blocks until that paint has run,
     * so when this method returns the whole buffer has been copied to the screen.
     */
    public void flushGraphics() {
        repaint();

        serviceRepaints();
    }

    /**
     * Same blocking flush, but the repaint request covers only the given rectangle. Screen pixels
     * outside it keep their previous contents.
     */
    public void flushGraphics(int x, int y, int width, int height) {
        repaint(x, y, width, height);

        serviceRepaints();
    }

    // Returns the current key states and replaces them with the pending ones.
    public int getKeyStates() {
        // Locking on this makes the read and the replace one step. Any code that writes keyStates
        // or pendingKeyStates must lock the same object, or a key change could be lost between the
        // two assignments. For example, with keyStates 5 and pendingKeyStates 0, the call returns
        // 5 and leaves keyStates at 0.
        synchronized (this) {
            int tempKeyStates = keyStates;
            keyStates = pendingKeyStates;
            return tempKeyStates;
        }
    }

    @Override
    public void paint(Graphics g) {
        // Copies the whole buffer in one drawImage call. The x and y both come from the same
        // keyPressTable entry, and the anchor comes from another entry, so this only works after
        // the static initializer has filled that table.
        g.drawImage(offscreenBuffer, keyPressTable[constants[1]], keyPressTable[constants[1]], keyPressTable[constants[2]]);
    }
    /**
     * Strict less-than comparison that serves as the bound for every index loop in decryptString2.
     */
    private static boolean isLessThan2(final int n, final int n2) {
        return n < n2;
    }
    // Builds the key bit masks from the string table lengths and constants.
    private static void initKeyPressTable() {
        (keyPressTable = new int[constants[0]])[constants[1]] = (stringTable2[constants[1]].length() << stringTable2[constants[2]].length() & (stringTable2[constants[3]].length() << stringTable2[constants[4]].length() ^ constants[5]));
        keyPressTable[constants[2]] = (constants[6] ^ (constants[7] ^ (constants[8] ^ constants[9]) << stringTable2[constants[10]].length())) << (stringTable2[constants[11]].length() << stringTable2[constants[12]].length());
        keyPressTable[constants[3]] = (stringTable2[constants[13]].length() << (stringTable2[constants[14]].length() << stringTable2[constants[15]].length()));
        keyPressTable[constants[4]] = (stringTable2[constants[16]].length() << ((constants[17] ^ constants[18]) << stringTable2[constants[0]].length() ^ (constants[19] ^ constants[20])));
        keyPressTable[constants[10]] = (stringTable2[constants[21]].length() << (stringTable2[constants[22]].length() << (stringTable2[constants[23]].length() << stringTable2[constants[24]].length())));
        keyPressTable[constants[11]] = (stringTable2[constants[25]].length() << stringTable2[constants[26]].length());
        keyPressTable[constants[12]] = (stringTable2[constants[27]].length() << (constants[28] ^ constants[29]));
        keyPressTable[constants[13]] = (stringTable2[constants[30]].length() << (((constants[4] ^ constants[31]) << stringTable2[constants[32]].length() ^ (constants[33] ^ constants[34])) << stringTable2[constants[35]].length()));
        keyPressTable[constants[14]] = (stringTable2[constants[36]].length() << (stringTable2[constants[37]].length() << stringTable2[constants[38]].length()));
        keyPressTable[constants[15]] = (stringTable2[constants[39]].length() << (stringTable2[constants[40]].length() << stringTable2[constants[41]].length()));
        keyPressTable[constants[16]] = (stringTable2[constants[42]].length() << (constants[43] ^ constants[44] ^ (constants[45] ^ constants[46]) << stringTable2[constants[47]].length()));
    }
    static {
        // The order is required. initStrings indexes through constants, initKeyPressTable reads
        // both tables, and the public fields read keyPressTable.
        initConstants();
        initStrings();
        initKeyPressTable();
        // Each public mask takes one keyPressTable slot, selected by a constants entry. Reordering
        // these lines is harmless, but changing a constants index changes which mask a field
        // receives.
        DOWN_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[3]];
        GAME_A_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[4]];
        GAME_D_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[10]];
        UP_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[11]];
        RIGHT_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[12]];
        GAME_B_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[13]];
        LEFT_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[14]];
        FIRE_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[15]];
        GAME_C_PRESSED = GameCanvas.keyPressTable[GameCanvas.constants[16]];
    }
    // Decodes an encoded string; the leading field selects the decoding mode.
    private static String decryptString2(final String s, final String s2) {
        // Any exception anywhere in the decoding, including a bad number, bad Base64, an unknown
        // algorithm or a failed cipher, is caught and turned into a null return.
        try {
            if (isZero2(s.contains("") ? 1 : 0)) {
                return s;
            }
            // After the split, the first field is parsed as the mode number and the second is
            // Base64-decoded into the payload. The bytes of s2 are hashed to produce the key
            // material that every mode except 4 uses.
            final String[] split = s.split("");
            final int int1 = Integer.parseInt(split[ constants[1] ]);
            final byte[] decode = Base64.getDecoder().decode(split[ constants[2] ]);
            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(""));
            byte[] array = null;
            switch (int1) {
                // Mode 0 XORs each payload byte with the digest, wrapping around it. With a
                // 32-byte digest, payload index 33 uses digest[1]. The result is then written out
                // in reverse order.
                case 0:
                    final byte[] array2 = new byte[decode.length];
                    for (int i = constants[1]; isLessThan2(i, decode.length); ++i) {
                        array2[i] = (byte)(decode[i] ^ digest[i % digest.length]);
                    }
                    final byte[] array3 = new byte[array2.length];
                    for (int j = constants[1]; isLessThan2(j, array2.length); ++j) {
                        array3[j] = array2[array2.length - constants[2] - j];
                    }
                    array = array3;
                    break;
                // Mode 3 decrypts with an AES key made from the entire digest, using constants[3]
                // as the cipher operation mode.
                case 3:
                    final Cipher instance5 = Cipher.getInstance("");
                    instance5.init(constants[3], new SecretKeySpec(digest, "AES"));
                    array = instance5.doFinal(decode);
                    break;
                // Mode 1 copies the first constants[14] digest bytes into a separate array and
                // uses that as the DES key.
                case 1:
                    final byte[] array7 = new byte[constants[14]];
                    System.arraycopy(digest, constants[1], array7, constants[1], constants[14]);
                    final Cipher instance6 = Cipher.getInstance("");
                    instance6.init(constants[3], new SecretKeySpec(array7, "DES"));
                    array = instance6.doFinal(decode);
                    break;
                // Mode 5 is a single pass that XORs each byte with both constants[5] and the
                // wrapping digest byte.
                case 5:
                    array = new byte[decode.length];
                    for (int k = constants[1]; isLessThan2(k, decode.length); ++k) {
                        array[k] = (byte)(decode[k] ^ constants[5] ^ digest[k % digest.length]);
                    }
                    break;
                // Mode 4 ignores the digest. It masks each byte with constants[49], ORs a left
                // shift by constants[11] with an unsigned right shift by constants[4], and masks
                // the result again.
                case 4:
                    array = new byte[decode.length];
                    for (int l = constants[1]; isLessThan2(l, decode.length); ++l) {
                        final int n = decode[l] & constants[49];
                        array[l] = (byte)((n << constants[11] | n >>> constants[4]) & constants[49]);
                    }
                    break;
                // Mode 2 is the same cipher path as mode 3, except that the key algorithm is named
                // by the SecretKeySpec argument.
                case 2:
                    final Cipher instance7 = Cipher.getInstance("");
                    instance7.init(constants[3], new SecretKeySpec(digest, ""));
                    array = instance7.doFinal(decode);
                    break;
                // Any other mode number works on a copy of the payload. It makes passes from n2 =
                // constants[3] down to 0 inclusive, and each pass XORs with the digest offset by
                // the pass number, so the same byte meets a different key byte on each pass.
                default:
                    array = decode.clone();
                    for (int n2 = constants[3]; isNonNegative2(n2); --n2) {
                        for (int n3 = constants[1]; isLessThan2(n3, array.length); ++n3) {
                            final byte[] array4 = array;
                            final int n4 = n3;
                            array4[n4] ^= digest[(n3 + n2) % digest.length];
                        }
                    }
                    break;
            }
            // The decoded bytes become the returned string, using the charset named here.
            return new String(array, "");
        }
        catch (Exception ex) {
            return null;
        }
    }
    private static void initStrings() {
        (stringTable2 = new String[constants[48]])[constants[1]] = decryptString2("", "");
        stringTable2[constants[2]] = decryptString2("", "");
        stringTable2[constants[3]] = decryptString2("", "");
        stringTable2[constants[4]] = decryptString2("", "");
        stringTable2[constants[10]] = decryptString2("", "");
        stringTable2[constants[11]] = decryptString2("", "");
        stringTable2[constants[12]] = decryptString2("", "");
        stringTable2[constants[13]] = decryptString2("", "");
        stringTable2[constants[14]] = decryptString2("", "");
        stringTable2[constants[15]] = decryptString2("", "");
        stringTable2[constants[16]] = decryptString2("", "");
        stringTable2[constants[0]] = decryptString2("", "");
        stringTable2[constants[21]] = decryptString2("", "");
        stringTable2[constants[22]] = decryptString2("", "");
        stringTable2[constants[23]] = decryptString2("", "");
        stringTable2[constants[24]] = decryptString2("", "");
        stringTable2[constants[25]] = decryptString2("", "");
        stringTable2[constants[26]] = decryptString2("", "");
        stringTable2[constants[27]] = decryptString2("", "");
        stringTable2[constants[30]] = decryptString2("", "");
        stringTable2[constants[32]] = decryptString2("", "");
        stringTable2[constants[35]] = decryptString2("", "");
        stringTable2[constants[36]] = decryptString2("", "");
        stringTable2[constants[37]] = decryptString2("", "");
        stringTable2[constants[38]] = decryptString2("", "");
        stringTable2[constants[39]] = decryptString2("", "");
        stringTable2[constants[40]] = decryptString2("", "");
        stringTable2[constants[41]] = decryptString2("", "");
        stringTable2[constants[42]] = decryptString2("", "");
        stringTable2[constants[47]] = decryptString2("", "");
    }
    private static void initConstants() {
        (constants = new int[50])[0] = 113 + 3 - 96 + 161 ^ (0xEC ^ 0xB3) << " ".length();
        constants[1] = (0 ^ 0x4B) & ~(0x67 ^ 0x2C);
        constants[2] = " ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = "   ".length();
        constants[5] = -" ".length();
        constants[6] = ((0x8E ^ 0xAD) << (" ".length() << " ".length())) + ((2 ^ 0x2F) << " ".length()) - (0x5D ^ 4) + ((0xAE ^ 0xBB) << " ".length());
        constants[7] = ((0x26 ^ 0x11) << " ".length() ^ (0xDA ^ 0xA1)) << "   ".length();
        constants[8] = " ".length() << (60 + 26 - 35 + 96 ^ (0x2E ^ 0x65) << " ".length());
        constants[9] = (0xEF ^ 0xB6) << " ".length() ^ 31 + 66 - 21 + 83;
        constants[10] = " ".length() << (" ".length() << " ".length());
        constants[11] = 0xA0 ^ 0xA5;
        constants[12] = "   ".length() << " ".length();
        constants[13] = 0xA0 ^ 0xA7;
        constants[14] = " ".length() << "   ".length();
        constants[15] = 0x7D ^ 0x42 ^ (0xA8 ^ 0xB3) << " ".length();
        constants[16] = ((0x2D ^ 8) << " ".length() ^ (0xCC ^ 0x83)) << " ".length();
        constants[17] = (0xBD ^ 0xAA) << "   ".length();
        constants[18] = (0x37 ^ 0x58) + (0x47 ^ 0x3C) - (158 + 51 - 39 + 15) + ((0x9A ^ 0x9F) << (" ".length() << (" ".length() << " ".length())));
        constants[19] = 104 + 122 - 93 + 116 ^ (0x13 ^ 0x46) << " ".length();
        constants[20] = (132 + 83 - 42 + 12 ^ (0x73 ^ 0x5C) << (" ".length() << " ".length())) << "   ".length();
        constants[21] = "   ".length() << (" ".length() << " ".length());
        constants[22] = (0x2B ^ 0x2C) << " ".length() ^ "   ".length();
        constants[23] = (0x63 ^ 0x22 ^ (0x6B ^ 0x48) << " ".length()) << " ".length();
        constants[24] = 0x42 ^ 0x4D;
        constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[26] = (0x29 ^ 0x36) << " ".length() ^ (0x2F ^ 0);
        constants[27] = (0xBA ^ 0xB3) << " ".length();
        constants[28] = ((0x6C ^ 0x4D) << " ".length()) + (0x94 ^ 0x81) - -(0x95 ^ 0xA8) + (0x65 ^ 0x68);
        constants[29] = (0x7B ^ 0x52) << (" ".length() << " ".length());
        constants[30] = (0x4F ^ 0x72) << " ".length() ^ (0x74 ^ 0x1D);
        constants[31] = (0x46 ^ 0x55) << " ".length();
        constants[32] = ((0x12 ^ 0x17) << " ".length() ^ (0x8A ^ 0x85)) << (" ".length() << " ".length());
        constants[33] = (0xBE ^ 0xB7) << "   ".length() ^ (0x53 ^ 0x32);
        constants[34] = (0x20 ^ 0x6D ^ (0x31 ^ 0xE) << " ".length()) << " ".length();
        constants[35] = 0xAE ^ 0xBB;
        constants[36] = (0x22 ^ 0x29) << " ".length();
        constants[37] = 123 + 86 - 46 + 2 ^ (0x73 ^ 0x2A) << " ".length();
        constants[38] = "   ".length() << "   ".length();
        constants[39] = 0xF ^ 0x36 ^ " ".length() << (0x8A ^ 0x8F);
        constants[40] = ((0x79 ^ 0x50) << " ".length() ^ (0x4C ^ 0x13)) << " ".length();
        constants[41] = 152 + 86 - 221 + 168 ^ (0x23 ^ 0x72) << " ".length();
        constants[42] = (0x2C ^ 0x2B) << (" ".length() << " ".length());
        constants[43] = " ".length() << (0x20 ^ 0x67 ^ " ".length() << ("   ".length() << " ".length()));
        constants[44] = 36 + 65 - 52 + 114;
        constants[45] = (0xF0 ^ 0x83 ^ (0x6C ^ 0x5F) << " ".length()) << (" ".length() << " ".length());
        constants[46] = 0xB6 ^ 0x97 ^ (0xA9 ^ 0xAE) << (" ".length() << (" ".length() << " ".length()));
        constants[47] = 0xAD ^ 0xB0;
        constants[48] = (0x77 ^ 0x78) << " ".length();
        constants[49] = (0x53 ^ 0x42) + (5 + 160 - 1 + 13) - (0xDB ^ 0xC2) + ((2 ^ 0x29) << " ".length());
    }
    /**
     * Used by decryptString2 to decide whether to return the input unchanged.
     */
    private static boolean isZero2(final int n) {
        return n == 0;
    }
    /**
     * Inclusive test, so the default mode's countdown loop also performs the pass for n2 equal to
     * 0.
     */
    private static boolean isNonNegative2(final int n) {
        return n >= 0;
    }

    /**
     * Written only by initStrings and read only by initKeyPressTable, both during class
     * initialization.
     */
    private static String[] stringTable2;
    private static int[] constants;
    /**
     * Filled during class initialization. After that it is read by paint for the drawing
     * coordinates and anchor, as well as by the static block for the public masks.
     */
    private static int[] keyPressTable;
}
