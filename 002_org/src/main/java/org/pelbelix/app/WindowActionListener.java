/*
 * Handles the exit action: it finishes the object reached through Main.g under a lock on the Main
 * instance and clears it with Main.a. It then records the position, size and visibility of each
 * window through Config.setWindow and ends the JVM with System.exit. The Config keys, the exit
 * status and some sizes and flags are not literals. They come from static tables that the static
 * initializer builds once, in a fixed order: integer constants, then a string table decoded by
 * decodeEntry, then integers derived from those strings, then window names decoded by decodeField.
 * Each later step indexes the tables filled before it, so that order cannot change.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.impl.Rectangle;

/**
 * Listener tied to one Main instance; a call that reaches System.exit never returns, so the saving
 * work happens once per such call.
 */
class WindowActionListener implements ActionListener
{
   /**
    * The application whose windows are saved; it is also the monitor that actionPerformed locks
    * while finishing and clearing the object from Main.g.
    */
   final Main mainApp;

   /**
    * Config keys for the saved windows, filled by initWindowNames at the slots
    * tableInts[constants[0]] to tableInts[constants[3]]; its length is tableInts[constants[4]].
    */
   private static String windowNames[];
   /**
    * Nine integers (constants[9] evaluates to 9) built in initTableInts from constants and string
    * lengths, used as array slots, split-piece indices, the Cipher mode, shift amounts, a byte
    * mask, a DES key length, an XOR value and the exit status.
    */
   private static int tableInts[];
   /**
    * Decoded text table; slots are assigned only in initStrings8, and any slot it leaves
    * unassigned stays null.
    */
   private static String strings[];
   /**
    * 103 integers built from literal arithmetic; for example constants[0] is 1 and constants[1] is
    * 0, which the Flag helpers return as their true and false values.
    */
   private static int constants[];

   static {
      // Runs first because every other initializer and helper reads constants, either directly or
      // as an index.
      WindowActionListener.initConstants4();
      // Strings are decoded before tableInts is built, because initTableInts reads the lengths of
      // decoded strings.
      WindowActionListener.initStrings8();
      // Must run before initWindowNames, which sizes windowNames and picks its slots from
      // tableInts, and whose decodeField calls read tableInts too.
      WindowActionListener.initTableInts();
      // Runs last because decodeField needs both strings and tableInts to be filled.
      WindowActionListener.initWindowNames();
   }

   /**
    * Stores only the reference; no window state is read until an action fires.
    */
   WindowActionListener(final Main mainApp)
   {
      this.mainApp = mainApp;
   }

   // Stores the bounds and visibility of every open window, then exits the application.
   @Override
   public void actionPerformed(final ActionEvent e)
   {
      // Holding the lock on mainApp keeps finish() and the following Main.a(mainApp, null)
      // together, so code that also synchronizes on this Main cannot run between them.
      synchronized (mainApp) {
         // The null check guards finish(); when Main.g yields null the block is skipped, and
         // window saving below still runs.
         if (isTrue(isNotNullFlag(Main.g(mainApp)) ? 1 : 0)) {
            // finish() runs before Main.a is called with null, so the object is finished while it
            // is still reachable through Main.g.
            Main.g(mainApp).finish();
            strings[constants[15]].length();
            Main.a(mainApp, null);
            strings[constants[59]].length();
         }
      }

      strings[constants[60]].length();
      "".length();
      if (isEqual(-strings[constants[61]].length(), strings[constants[62]].length() << (strings[constants[63]].length() << strings[constants[64]].length()))) return;

      // Each optional frame is saved only when its field is non-null. The key is picked from
      // windowNames by a tableInts slot, and the rectangle holds the frame's current x, y, width
      // and height.
      if (isTrue(isNotNullFlag(mainApp.frame) ? 1 : 0))
         Config.setWindow(WindowActionListener.windowNames[WindowActionListener.tableInts[constants[1]]], new Rectangle(mainApp.frame.getX(), mainApp.frame.getY(), mainApp.frame.getWidth(), mainApp.frame.getHeight()), mainApp.frame.isVisible());
      // Same pattern for the canvas frame, using the key at slot tableInts[constants[0]] and its
      // live isVisible() value.
      if (isTrue(isNotNullFlag(mainApp.canvasFrame) ? 1 : 0))
         Config.setWindow(WindowActionListener.windowNames[WindowActionListener.tableInts[constants[0]]], new Rectangle(mainApp.canvasFrame.getX(), mainApp.canvasFrame.getY(), mainApp.canvasFrame.getWidth(), mainApp.canvasFrame.getHeight()), mainApp.canvasFrame.isVisible());
      // For the scaled display only the position comes from the frame; width, height and the
      // visible flag all come from tableInts[constants[1]], so the flag is true only when that
      // entry is non-zero.
      if (isTrue(isNotNullFlag(mainApp.scaledDisplayFrame) ? 1 : 0))
         Config.setWindow(WindowActionListener.windowNames[WindowActionListener.tableInts[constants[2]]], new Rectangle(mainApp.scaledDisplayFrame.getX(), mainApp.scaledDisplayFrame.getY(), WindowActionListener.tableInts[constants[1]], WindowActionListener.tableInts[constants[1]]), WindowActionListener.tableInts[constants[1]] != 0);
      // The main window is always saved, with bounds read from mainApp itself. Its visible flag is
      // tableInts[constants[0]] != 0 and not a live isVisible() call.
      Config.setWindow(WindowActionListener.windowNames[WindowActionListener.tableInts[constants[3]]], new Rectangle(mainApp.getX(), mainApp.getY(), mainApp.getWidth(), mainApp.getHeight()), WindowActionListener.tableInts[constants[0]] != 0);

      // All Config.setWindow calls must come before this line because System.exit does not return;
      // the status code is tableInts[constants[1]].
      System.exit(WindowActionListener.tableInts[constants[1]]);
   }

    /**
     * Turns the 1/0 ints made by the Flag ternaries back into booleans; any non-zero value counts
     * as true.
     */
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    /**
     * Plain comparison used as the loop test in decodeEntry; for example isLess(2, 3) is true and
     * isLess(3, 3) is false, so an index loop stops at the array length.
     */
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Returns true for n >= 0 and false for negative n, through constants[0] (1) and constants[1]
     * (0). The default branch of decodeField uses it as its loop test while counting n10 down, so
     * that loop ends once n10 reaches -1.
     */
    private static boolean isNotNegativeFlag(final int n) {
        int n2;
        if (isNotNegative(n)) {
            n2 = WindowActionListener.constants[0];
            "".length();
            if ((0x26 ^ 0x2b ^ (0x25 ^ 0x1b) << (" ".length() << " ".length())) << " ".length() != (88 + 143 - 206 + 177 ^ (0x1 ^ 0x29) << (" ".length() << " ".length()) ^ -" ".length())) {
                return (3 ^ 0xe ^ (0x39 ^ 0x56) << " ".length()) != 0x0;
            }
        }
        else {
            n2 = WindowActionListener.constants[1];
        }
        return n2 != 0;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    /**
     * The default branch of decodeEntry tests its pass counter with this; n10 = 0 still counts, so
     * a pass runs for 0 too.
     */
    private static boolean isNotNegative(final int n) {
        return n >= 0;
    }
    
    // Decodes a "<mode><separator><Base64 data>" string; the mode selects how the key's digest is applied.
    private static String decodeEntry(final String input, final String key) {
        // Any failure inside, such as a non-numeric mode, bad Base64, too few pieces after the
        // split, an unknown algorithm or charset, a bad key length or a padding error, reaches the
        // catch and yields null rather than an exception.
        try {
            // Input that does not contain the marker string is returned as is, with no splitting,
            // digest or cipher work.
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            // After the split, piece constants[1] (0) is parsed as the mode number and piece
            // constants[0] (1) is Base64-decoded as the payload; any further pieces are ignored.
            final String[] split = input.split("");
            final int int1 = Integer.parseInt(split[WindowActionListener.constants[1]]);
            final byte[] decode = Base64.getDecoder().decode(split[WindowActionListener.constants[0]]);
            // The key is turned into bytes with the named charset and hashed once; every mode
            // below except 4 takes its key material from this digest.
            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(""));
            // Each case, including default, assigns array, so new String below always receives the
            // result of the chosen mode.
            byte[] array = null;
            switch (int1) {
                case 0: {
                    // Mode 0 undoes two steps: each byte is first XORed with the digest repeated
                    // cyclically, so byte i uses digest[i % digest.length]; the loop after this
                    // one then reverses the order.
                    final byte[] array2 = new byte[decode.length];
                    for (int n2 = WindowActionListener.constants[1]; isLess(n2, decode.length); ++n2) {
                        array2[n2] = (byte)(decode[n2] ^ digest[n2 % digest.length]);
                        "".length();
                        if (" ".length() < -" ".length()) {
                            return null;
                        }
                    }
                    array = new byte[array2.length];
                    for (int n4 = WindowActionListener.constants[1]; isLess(n4, array2.length); ++n4) {
                        // constants[0] is 1, so slot n4 takes byte length - 1 - n4; a 3-byte
                        // array2 of a, b, c becomes c, b, a.
                        array[n4] = array2[array2.length - WindowActionListener.constants[0] - n4];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // Mode 1 copies the first constants[8] = 8 digest bytes as the DES key, since
                    // DES keys are 8 bytes long; a digest shorter than 8 bytes makes arraycopy
                    // throw, and the method returns null.
                    final byte[] array3 = new byte[WindowActionListener.constants[8]];
                    System.arraycopy(digest, WindowActionListener.constants[1], array3, WindowActionListener.constants[1], WindowActionListener.constants[8]);
                    final Cipher instance = Cipher.getInstance("");
                    // constants[2] is 2, the value of Cipher.DECRYPT_MODE, so the payload is
                    // decrypted; modes 2 and 3 pass the same value.
                    instance.init(WindowActionListener.constants[2], new SecretKeySpec(array3, "DES"));
                    array = instance.doFinal(decode);
                    "".length();
                    if (-"   ".length() >= 0) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher instance2 = Cipher.getInstance("");
                    // Mode 2 passes the whole digest as the key, with the key algorithm and
                    // transformation taken from the literals given here.
                    instance2.init(WindowActionListener.constants[2], new SecretKeySpec(digest, ""));
                    array = instance2.doFinal(decode);
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher instance3 = Cipher.getInstance("");
                    // Mode 3 uses the whole digest as an AES key, so the digest must be 16, 24 or
                    // 32 bytes long; any other length makes init throw, and the method returns
                    // null.
                    instance3.init(WindowActionListener.constants[2], new SecretKeySpec(digest, "AES"));
                    array = instance3.doFinal(decode);
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    // Mode 4 ignores the digest and only rearranges bits inside each byte, so the
                    // output has the same length as the payload.
                    array = new byte[decode.length];
                    for (int n6 = WindowActionListener.constants[1]; isLess(n6, decode.length); ++n6) {
                        // constants[102] is 255, so n7 is the byte as an unsigned value from 0 to
                        // 255, and the right shift below brings in no sign bits.
                        final int n7 = decode[n6] & WindowActionListener.constants[102];
                        // Shifting right by constants[3] = 3 and left by constants[5] = 5, then
                        // masking to 8 bits, rotates each byte right by 3; for example 0x01
                        // becomes 0x20 and 0x0F becomes 0xE1.
                        array[n6] = (byte)((n7 >>> WindowActionListener.constants[3] | n7 << WindowActionListener.constants[5]) & WindowActionListener.constants[102]);
                        "".length();
                        if ("   ".length() < ((0xC7 ^ 0x8E) << " ".length() ^ (0x2C ^ 0x51) << " ".length() ^ -" ".length())) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() == -" ".length()) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    array = new byte[decode.length];
                    for (int n9 = WindowActionListener.constants[1]; isLess(n9, decode.length); ++n9) {
                        // constants[24] is -1, so XOR with it flips every bit: each output byte is
                        // the inverted input byte XORed with the cyclic digest byte. For example,
                        // input 0x00 with digest byte 0x0F gives 0xF0.
                        array[n9] = (byte)(decode[n9] ^ WindowActionListener.constants[24] ^ digest[n9 % digest.length]);
                        "".length();
                        if (((80 + 188 - 81 + 52 ^ (0x17 ^ 0x4e) << " ".length()) & ((0x8f ^ 0xb2) << (" ".length() << " ".length()) ^ 137 + 137 - 199 + 94 ^ -" ".length())) != (((0xa0 ^ 0x9d) << " ".length() ^ (0xca ^ 0x91)) & (136 + 147 - 172 + 64 ^ (2 ^ 0x45) << " ".length() ^ -" ".length()))) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() != " ".length()) {
                        return null;
                    }
                    break;
                }
                default: {
                    // Any other mode number works on a copy, so decode stays unchanged. It makes
                    // passes with n10 = constants[2] = 2, then 1, then 0.
                    array = decode.clone();
                    int n10 = WindowActionListener.constants[2];
                    while (isNotNegative(n10)) {
                        for (int n12 = WindowActionListener.constants[1]; isLess(n12, array.length); ++n12) {
                            // Each pass XORs byte i with digest[(i + n10) % digest.length]. Over
                            // the three passes byte i is XORed with the digest bytes at offsets
                            // i+2, i+1 and i, taken modulo the digest length.
                            array[n12] ^= digest[(n12 + n10) % digest.length];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return null;
                            }
                        }
                        --n10;
                        "".length();
                        if (" ".length() > "   ".length()) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The result bytes become text through the named charset; an unknown charset name also
            // ends in the catch and null.
            return new String(array, "");
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Returns true when n < n2 and false otherwise, through constants[0] and constants[1];
     * decodeField uses it as the continue test of its index loops.
     */
    private static boolean isLessFlag(final int n, final int n2) {
        int i;
        if (isLess(n, n2)) {
            i = WindowActionListener.constants[0];
            "".length();
            if (((126 + 86 - 109 + 28 ^ (0xf ^ 0x6c) << " ".length()) & (66 + 46 - -4 + 11 ^ (0x82 ^ 0x9f) << " ".length() ^ -" ".length())) != 0) {
                return (48 + 9 - 7 + 65 << (" ".length() << " ".length()) & ((0x47 ^ 0x52) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            i = WindowActionListener.constants[1];
        }
        return (i & 1) != 0x0;
    }
    
    /**
     * Plain null test; isNotNullFlag builds on it and actionPerformed uses that to choose which
     * frames to save.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Returns true for n == 0. decodeField applies it to the 1/0 result of contains, so it is true
     * when the marker is absent and the input is passed through.
     */
    private static boolean isZeroFlag(final int n) {
        int i;
        if (isZero(n)) {
            i = WindowActionListener.constants[0];
            "".length();
            if (null != null) {
                return (((0xB1 ^ 0x91) << " ".length() ^ (0x87 ^ 0xA8) << " ".length()) & (68 + 39 + 42 + 40 ^ (0x37 ^ 0x48) << " ".length() ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            i = WindowActionListener.constants[1];
        }
        return (i & 1) != 0x0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Returns true for a non-null o and false for null. actionPerformed uses it both for the
     * object from Main.g and for each optional frame.
     */
    private static boolean isNotNullFlag(final Object o) {
        int i;
        if (isNotNull(o)) {
            i = WindowActionListener.constants[0];
            "".length();
            if (null != null) {
                return (41 + 14 - -8 + 2 << "   ".length() & ~((0xAC ^ 0x83) << "   ".length()) & 1) != 0x0;
            }
        }
        else {
            i = WindowActionListener.constants[1];
        }
        return (i & 1) != 0x0;
    }
    

   
   /**
    * Each slot comes from literal arithmetic only and reads no other table, so it can run first.
    * Values used directly elsewhere include constants[0]=1, [1]=0, [2]=2, [3]=3, [4]=4, [5]=5,
    * [6]=6, [7]=7, [8]=8, [9]=9, [24]=-1, [100]=85, [101]=86 and [102]=255.
    */
   private static void initConstants4(){
      constants = new int[103];
      WindowActionListener.constants[0] = " ".length();
      WindowActionListener.constants[1] = (0x74 ^ 0x23) & ~(0xe3 ^ 0xb4);
      WindowActionListener.constants[2] = " ".length() << " ".length();
      WindowActionListener.constants[3] = "   ".length();
      WindowActionListener.constants[4] = " ".length() << (" ".length() << " ".length());
      WindowActionListener.constants[5] = 0x69 ^ 0x6c;
      WindowActionListener.constants[6] = "   ".length() << " ".length();
      WindowActionListener.constants[7] = 0xa7 ^ 0xa0;
      WindowActionListener.constants[8] = " ".length() << "   ".length();
      WindowActionListener.constants[9] = 117 + 44 - -7 + 19 ^ (0x11 ^ 0x48) << " ".length();
      WindowActionListener.constants[10] = (105 + 65 - 14 + 17 ^ (0x2e ^ 0x3b) << "   ".length()) << " ".length();
      WindowActionListener.constants[11] = 0x8b ^ 0x80;
      WindowActionListener.constants[12] = "   ".length() << (" ".length() << " ".length());
      WindowActionListener.constants[13] = (0x77 ^ 0x78) << (" ".length() << " ".length()) ^ (0xf5 ^ 0xc4);
      WindowActionListener.constants[14] = (0xc6 ^ 0xc1) << " ".length();
      WindowActionListener.constants[15] = 132 + 31 - 64 + 44 ^ (0x24 ^ 0x7b) << " ".length();
      WindowActionListener.constants[16] = (0x3f ^ 0x30) << (" ".length() << " ".length());
      WindowActionListener.constants[17] = " ".length() << (0x8c ^ 0x89) ^ (0x79 ^ 0x56);
      WindowActionListener.constants[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      WindowActionListener.constants[19] = (0xc9 ^ 0x9e) << " ".length() ^ 161 + 68 - 40 + 2;
      WindowActionListener.constants[20] = (" ".length() << "   ".length() ^ " ".length()) << " ".length();
      WindowActionListener.constants[21] = 0x5d ^ 0 ^ (0x2d ^ 0xa) << " ".length();
      WindowActionListener.constants[22] = ((0x9c ^ 0x85) << (" ".length() << " ".length()) ^ (0x77 ^ 0x16)) << (" ".length() << " ".length());
      WindowActionListener.constants[23] = 0xab ^ 0xbe;
      WindowActionListener.constants[24] = -" ".length();
      WindowActionListener.constants[25] = 0x8d ^ 0x88 ^ (0x8d ^ 0x8a) << "   ".length();
      WindowActionListener.constants[26] = (4 + 67 - -53 + 9 ^ (0x74 ^ 0x33) << " ".length()) << " ".length();
      WindowActionListener.constants[27] = 0x17 ^ 0;
      WindowActionListener.constants[28] = "   ".length() << "   ".length();
      WindowActionListener.constants[29] = 31 + 214 - 170 + 148 ^ (0xc5 ^ 0xa6) << " ".length();
      WindowActionListener.constants[30] = (0xcf ^ 0xc2) << " ".length();
      WindowActionListener.constants[31] = (0x2d ^ 6) << " ".length() ^ (0x2e ^ 0x63);
      WindowActionListener.constants[32] = (" ".length() << (0x6f ^ 0x6a) ^ (0x1c ^ 0x3b)) << (" ".length() << " ".length());
      WindowActionListener.constants[33] = 0xbb ^ 0xc2 ^ (0x51 ^ 0x48) << (" ".length() << " ".length());
      WindowActionListener.constants[34] = (0xb7 ^ 0xb8) << " ".length();
      WindowActionListener.constants[35] = (0xf ^ 0x3c) << " ".length() ^ (0x3a ^ 0x43);
      WindowActionListener.constants[36] = (0x47 ^ 0x14) << " ".length();
      WindowActionListener.constants[37] = 64 + 133 - 167 + 157;
      WindowActionListener.constants[38] = ((0x17 ^ 0x3c) << " ".length()) + (3 ^ 0x42) - ((0x7d ^ 0x76) << (" ".length() << " ".length())) + ((0x2c ^ 0x3d) << (" ".length() << " ".length()));
      WindowActionListener.constants[39] = (0x71 ^ 0x3c) << " ".length();
      WindowActionListener.constants[40] = (0x86 ^ 0x83) << "   ".length() ^ " ".length();
      WindowActionListener.constants[41] = " ".length() << (0x9b ^ 0x9e);
      WindowActionListener.constants[42] = 0x47 ^ 0x66;
      WindowActionListener.constants[43] = (0x7a ^ 3 ^ (0x9e ^ 0x93) << "   ".length()) << " ".length();
      WindowActionListener.constants[44] = 0xc6 ^ 0xc3 ^ (0x3d ^ 0x2e) << " ".length();
      WindowActionListener.constants[45] = (" ".length() << (" ".length() << " ".length()) ^ (0x12 ^ 0x1f)) << (" ".length() << " ".length());
      WindowActionListener.constants[46] = 0xad ^ 0x88;
      WindowActionListener.constants[47] = (0x24 ^ 0x37) << " ".length();
      WindowActionListener.constants[48] = 0x1c ^ 0x15 ^ (0x58 ^ 0x4f) << " ".length();
      WindowActionListener.constants[49] = (0x45 ^ 0x6c ^ (0x3a ^ 0x31) << (" ".length() << " ".length())) << "   ".length();
      WindowActionListener.constants[50] = (0x7a ^ 0x6f) << " ".length();
      WindowActionListener.constants[51] = 105 + 76 - 62 + 36 ^ (0x91 ^ 0x9a) << (" ".length() << (" ".length() << " ".length()));
      WindowActionListener.constants[52] = (0x23 ^ 0x56 ^ (0x63 ^ 0x5c) << " ".length()) << (" ".length() << " ".length());
      WindowActionListener.constants[53] = ((0x5f ^ 0x50) << "   ".length() ^ (0x3d ^ 0x48)) << "   ".length();
      WindowActionListener.constants[54] = 238 + 231 - 440 + 216 ^ (0x69 ^ 0x48) << (" ".length() << " ".length());
      WindowActionListener.constants[55] = 0x3b ^ 0x16;
      WindowActionListener.constants[56] = ((0x18 ^ 0xb) << "   ".length() ^ 62 + 46 - 86 + 121) << " ".length();
      WindowActionListener.constants[57] = 0x3e ^ 0x11;
      WindowActionListener.constants[58] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      WindowActionListener.constants[59] = (126 + 27 - 84 + 108 ^ (0xa2 ^ 0xb7) << "   ".length()) << " ".length();
      WindowActionListener.constants[60] = 0x65 ^ 0x56;
      WindowActionListener.constants[61] = ((0xf ^ 0x50) << " ".length() ^ 116 + 121 - 172 + 114) << (" ".length() << " ".length());
      WindowActionListener.constants[62] = 0x11 ^ 0x24;
      WindowActionListener.constants[63] = ((0x65 ^ 0x6c) << " ".length() ^ (0xb6 ^ 0xbf)) << " ".length();
      WindowActionListener.constants[64] = 0x7d ^ 0x4a;
      WindowActionListener.constants[65] = (0xaf ^ 0xa8) << "   ".length();
      WindowActionListener.constants[66] = 0x71 ^ 0x48;
      WindowActionListener.constants[67] = ((0x6c ^ 0x25) << " ".length() ^ 1 + 51 - -72 + 19) << " ".length();
      WindowActionListener.constants[68] = 0xa1 ^ 0x9a;
      WindowActionListener.constants[69] = 0xf8 ^ 0x95;
      WindowActionListener.constants[70] = (0x7f ^ 0x5a ^ " ".length() << " ".length()) << " ".length();
      WindowActionListener.constants[71] = (0x6e ^ 0x59 ^ " ".length() << "   ".length()) << " ".length();
      WindowActionListener.constants[72] = (0x1a ^ 5) << " ".length();
      WindowActionListener.constants[73] = (0x2e ^ 0x3b) << (" ".length() << " ".length()) ^ (0x70 ^ 0x1b);
      WindowActionListener.constants[74] = " ".length() << ("   ".length() << " ".length());
      WindowActionListener.constants[75] = 0x35 ^ 0x74;
      WindowActionListener.constants[76] = (136 + 118 - 174 + 101 ^ (0x9a ^ 0xbf) << (" ".length() << " ".length())) << " ".length();
      WindowActionListener.constants[77] = 0x84 ^ 0xc7;
      WindowActionListener.constants[78] = (0xaf ^ 0xbe) << (" ".length() << " ".length());
      WindowActionListener.constants[79] = 177 + 193 - 292 + 147 ^ (0x6a ^ 0x43) << (" ".length() << " ".length());
      WindowActionListener.constants[80] = (0x97 ^ 0xb4) << " ".length();
      WindowActionListener.constants[81] = 0x7c ^ 0x3b;
      WindowActionListener.constants[82] = (0xd9 ^ 0xac ^ (0x3c ^ 0x23) << (" ".length() << " ".length())) << "   ".length();
      WindowActionListener.constants[83] = 0x3b ^ 0x72;
      WindowActionListener.constants[84] = 2 ^ 0x65;
      WindowActionListener.constants[85] = (0xf9 ^ 0x8e) + (0xfd ^ 0xae) - ((0xc7 ^ 0xa4) << " ".length()) + (80 + 34 - 97 + 110);
      WindowActionListener.constants[86] = ((0x57 ^ 0x5e) << "   ".length() ^ (0x21 ^ 0x70)) << (" ".length() << " ".length());
      WindowActionListener.constants[87] = (0x9a ^ 0xbf) << " ".length();
      WindowActionListener.constants[88] = 0x1c ^ 0x57;
      WindowActionListener.constants[89] = (0xf4 ^ 0xab) << " ".length();
      WindowActionListener.constants[90] = (0x27 ^ 0x6c) + ((0x44 ^ 0x79) << " ".length()) - ((0x1e ^ 0x31) << " ".length()) + ((0x50 ^ 0x41) << " ".length());
      WindowActionListener.constants[91] = ("   ".length() << "   ".length() ^ (0x27 ^ 0x2c)) << (" ".length() << " ".length());
      WindowActionListener.constants[92] = (1 ^ 0x20) << (" ".length() << " ".length());
      WindowActionListener.constants[93] = 0xe5 ^ 0xa8;
      WindowActionListener.constants[94] = 0x3a ^ 0xb ^ (0x88 ^ 0xb7) << " ".length();
      WindowActionListener.constants[95] = ((0x6e ^ 0x79) << "   ".length() ^ 90 + 86 - -9 + 4) << (" ".length() << (" ".length() << " ".length()));
      WindowActionListener.constants[96] = 0x56 ^ 7;
      WindowActionListener.constants[97] = (0x50 ^ 0x79) << " ".length();
      WindowActionListener.constants[98] = 0x11 ^ 0x42;
      WindowActionListener.constants[99] = (0x38 ^ 0x59 ^ (0x3d ^ 0x20) << (" ".length() << " ".length())) << (" ".length() << " ".length());
      WindowActionListener.constants[100] = 0xfa ^ 0xaf;
      WindowActionListener.constants[101] = (0x1f ^ 0x34) << " ".length();
      WindowActionListener.constants[102] = 219 + 151 - 253 + 138;
   }
   
   private static void initStrings8() {
      // The table has constants[101] = 86 slots, enough for the highest index used below,
      // constants[100] = 85.
      strings = new String[WindowActionListener.constants[101]];
      // decodeEntry reads constants and no other table, so these assignments do not depend on each
      // other and their order does not matter. A failed decode stores null in its slot.
      strings[WindowActionListener.constants[1]] = decodeEntry("", "");
      strings[WindowActionListener.constants[0]] = decodeEntry("", "");
      strings[WindowActionListener.constants[2]] = decodeEntry("", "");
      strings[WindowActionListener.constants[3]] = decodeEntry("", "");
      strings[WindowActionListener.constants[4]] = decodeEntry("", "");
      strings[WindowActionListener.constants[5]] = decodeEntry("", "");
      strings[WindowActionListener.constants[6]] = decodeEntry("", "");
      strings[WindowActionListener.constants[7]] = decodeEntry("", "");
      strings[WindowActionListener.constants[8]] = decodeEntry("", "");
      strings[WindowActionListener.constants[9]] = decodeEntry("", "");
      strings[WindowActionListener.constants[10]] = decodeEntry("", "");
      strings[WindowActionListener.constants[11]] = decodeEntry("", "");
      strings[WindowActionListener.constants[12]] = decodeEntry("", "");
      strings[WindowActionListener.constants[13]] = decodeEntry("", "");
      strings[WindowActionListener.constants[14]] = decodeEntry("", "");
      strings[WindowActionListener.constants[17]] = decodeEntry("", "");
      strings[WindowActionListener.constants[18]] = decodeEntry("", "");
      strings[WindowActionListener.constants[19]] = decodeEntry("", "");
      strings[WindowActionListener.constants[20]] = decodeEntry("", "");
      strings[WindowActionListener.constants[21]] = decodeEntry("", "");
      strings[WindowActionListener.constants[22]] = decodeEntry("", "");
      strings[WindowActionListener.constants[23]] = decodeEntry("", "");
      strings[WindowActionListener.constants[26]] = decodeEntry("", "");
      strings[WindowActionListener.constants[27]] = decodeEntry("", "");
      strings[WindowActionListener.constants[28]] = decodeEntry("", "");
      strings[WindowActionListener.constants[29]] = decodeEntry("", "");
      strings[WindowActionListener.constants[30]] = decodeEntry("", "");
      strings[WindowActionListener.constants[31]] = decodeEntry("", "");
      strings[WindowActionListener.constants[32]] = decodeEntry("", "");
      strings[WindowActionListener.constants[33]] = decodeEntry("", "");
      strings[WindowActionListener.constants[34]] = decodeEntry("", "");
      strings[WindowActionListener.constants[35]] = decodeEntry("", "");
      strings[WindowActionListener.constants[41]] = decodeEntry("", "");
      strings[WindowActionListener.constants[42]] = decodeEntry("", "");
      strings[WindowActionListener.constants[43]] = decodeEntry("", "");
      strings[WindowActionListener.constants[44]] = decodeEntry("", "");
      strings[WindowActionListener.constants[45]] = decodeEntry("", "");
      strings[WindowActionListener.constants[46]] = decodeEntry("", "");
      strings[WindowActionListener.constants[47]] = decodeEntry("", "");
      strings[WindowActionListener.constants[48]] = decodeEntry("", "");
      strings[WindowActionListener.constants[49]] = decodeEntry("", "");
      strings[WindowActionListener.constants[40]] = decodeEntry("", "");
      strings[WindowActionListener.constants[50]] = decodeEntry("", "");
      strings[WindowActionListener.constants[51]] = decodeEntry("", "");
      strings[WindowActionListener.constants[52]] = decodeEntry("", "");
      strings[WindowActionListener.constants[55]] = decodeEntry("", "");
      strings[WindowActionListener.constants[56]] = decodeEntry("", "");
      strings[WindowActionListener.constants[57]] = decodeEntry("", "");
      strings[WindowActionListener.constants[58]] = decodeEntry("", "");
      strings[WindowActionListener.constants[15]] = decodeEntry("", "");
      strings[WindowActionListener.constants[59]] = decodeEntry("", "");
      strings[WindowActionListener.constants[60]] = decodeEntry("", "");
      strings[WindowActionListener.constants[61]] = decodeEntry("", "");
      strings[WindowActionListener.constants[62]] = decodeEntry("", "");
      strings[WindowActionListener.constants[63]] = decodeEntry("", "");
      strings[WindowActionListener.constants[64]] = decodeEntry("", "");
      strings[WindowActionListener.constants[65]] = decodeEntry("", "");
      strings[WindowActionListener.constants[66]] = decodeEntry("", "");
      strings[WindowActionListener.constants[67]] = decodeEntry("", "");
      strings[WindowActionListener.constants[68]] = decodeEntry("", "");
      strings[WindowActionListener.constants[16]] = decodeEntry("", "");
      strings[WindowActionListener.constants[25]] = decodeEntry("", "");
      strings[WindowActionListener.constants[72]] = decodeEntry("", "");
      strings[WindowActionListener.constants[73]] = decodeEntry("", "");
      strings[WindowActionListener.constants[74]] = decodeEntry("", "");
      strings[WindowActionListener.constants[75]] = decodeEntry("", "");
      strings[WindowActionListener.constants[76]] = decodeEntry("", "");
      strings[WindowActionListener.constants[77]] = decodeEntry("", "");
      strings[WindowActionListener.constants[78]] = decodeEntry("", "");
      strings[WindowActionListener.constants[79]] = decodeEntry("", "");
      strings[WindowActionListener.constants[80]] = decodeEntry("", "");
      strings[WindowActionListener.constants[81]] = decodeEntry("", "");
      strings[WindowActionListener.constants[82]] = decodeEntry("", "");
      strings[WindowActionListener.constants[83]] = decodeEntry("", "");
      strings[WindowActionListener.constants[87]] = decodeEntry("", "");
      strings[WindowActionListener.constants[88]] = decodeEntry("", "");
      strings[WindowActionListener.constants[91]] = decodeEntry("", "");
      strings[WindowActionListener.constants[93]] = decodeEntry("", "");
      strings[WindowActionListener.constants[70]] = decodeEntry("", "");
      strings[WindowActionListener.constants[94]] = decodeEntry("", "");
      strings[WindowActionListener.constants[95]] = decodeEntry("", "");
      strings[WindowActionListener.constants[96]] = decodeEntry("", "");
      strings[WindowActionListener.constants[97]] = decodeEntry("", "");
      strings[WindowActionListener.constants[98]] = decodeEntry("", "");
      strings[WindowActionListener.constants[99]] = decodeEntry("", "");
      strings[WindowActionListener.constants[100]] = decodeEntry("", "");
   }
   
   private static boolean isNotEqual(final int n, final int n2) {
      return n != n2;
   }
   
   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }
   
   private static boolean isGreater(final int n, final int n2) {
      return n > n2;
   }
   
   private static void initTableInts() {
      // tableInts has constants[9] = 9 slots, addressed as constants[0] to constants[8], that is 0
      // to 8.
      WindowActionListener.tableInts = new int[WindowActionListener.constants[9]];
      // Entries mix constants with lengths of decoded strings, so every strings slot read here
      // must already hold a non-null string when the class loads.
      WindowActionListener.tableInts[WindowActionListener.constants[1]] = (((WindowActionListener.constants[20] ^ WindowActionListener.constants[31]) << strings[WindowActionListener.constants[65]].length() ^ (WindowActionListener.constants[51] ^ WindowActionListener.constants[16])) << (strings[WindowActionListener.constants[66]].length() << (strings[WindowActionListener.constants[67]].length() << strings[WindowActionListener.constants[68]].length())) & ((WindowActionListener.constants[69] ^ WindowActionListener.constants[70] ^ (WindowActionListener.constants[69] ^ WindowActionListener.constants[71]) << strings[WindowActionListener.constants[16]].length()) << (strings[WindowActionListener.constants[25]].length() << (strings[WindowActionListener.constants[72]].length() << strings[WindowActionListener.constants[73]].length())) ^ -strings[WindowActionListener.constants[74]].length()));
      // This entry is the plain length of one decoded string; actionPerformed uses it as a
      // windowNames slot, and decodeField uses it as the payload piece index and the reversal
      // offset.
      WindowActionListener.tableInts[WindowActionListener.constants[0]] = strings[WindowActionListener.constants[75]].length();
      // Used as the Cipher mode in decodeField and as the starting pass count of its default
      // branch.
      WindowActionListener.tableInts[WindowActionListener.constants[2]] = strings[WindowActionListener.constants[76]].length() << strings[WindowActionListener.constants[77]].length();
      WindowActionListener.tableInts[WindowActionListener.constants[3]] = strings[WindowActionListener.constants[78]].length();
      WindowActionListener.tableInts[WindowActionListener.constants[4]] = strings[WindowActionListener.constants[79]].length() << (strings[WindowActionListener.constants[80]].length() << strings[WindowActionListener.constants[81]].length());
      WindowActionListener.tableInts[WindowActionListener.constants[5]] = strings[WindowActionListener.constants[82]].length() << strings[WindowActionListener.constants[83]].length();
      // Sum of constants and a shifted XOR, used by decodeField mode 4 as the byte mask.
      WindowActionListener.tableInts[WindowActionListener.constants[6]] = WindowActionListener.constants[40] + WindowActionListener.constants[84] - WindowActionListener.constants[71] + WindowActionListener.constants[85] + (WindowActionListener.constants[25] + WindowActionListener.constants[6] - WindowActionListener.constants[28] + WindowActionListener.constants[86]) - ((WindowActionListener.constants[51] ^ WindowActionListener.constants[16]) << (strings[WindowActionListener.constants[87]].length() << strings[WindowActionListener.constants[88]].length())) + (WindowActionListener.constants[89] ^ WindowActionListener.constants[90]);
      WindowActionListener.tableInts[WindowActionListener.constants[7]] = (WindowActionListener.constants[68] ^ WindowActionListener.constants[47]) << strings[WindowActionListener.constants[91]].length() ^ (WindowActionListener.constants[37] ^ WindowActionListener.constants[92]);
      // Slot 8 is the negated length of a string; decodeField mode 5 XORs each byte with it.
      WindowActionListener.tableInts[WindowActionListener.constants[8]] = -strings[WindowActionListener.constants[93]].length();
   }
   
   private static void initWindowNames() {
      // The array length and the four slots come from tableInts, so initTableInts must already
      // have run; these four entries are the Config keys used in actionPerformed.
      WindowActionListener.windowNames = new String[WindowActionListener.tableInts[WindowActionListener.constants[4]]];
      // Each name is decoded by decodeField from a pair of strings entries: the first is the
      // encoded input and the second is the key that gets hashed.
      WindowActionListener.windowNames[WindowActionListener.tableInts[WindowActionListener.constants[1]]] = decodeField(strings[WindowActionListener.constants[70]], strings[WindowActionListener.constants[94]]);
      WindowActionListener.windowNames[WindowActionListener.tableInts[WindowActionListener.constants[0]]] = decodeField(strings[WindowActionListener.constants[95]], strings[WindowActionListener.constants[96]]);
      WindowActionListener.windowNames[WindowActionListener.tableInts[WindowActionListener.constants[2]]] = decodeField(strings[WindowActionListener.constants[97]], strings[WindowActionListener.constants[98]]);
      WindowActionListener.windowNames[WindowActionListener.tableInts[WindowActionListener.constants[3]]] = decodeField(strings[WindowActionListener.constants[99]], strings[WindowActionListener.constants[100]]);
   }
   
   // Same decoding scheme as decodeEntry, driven by the already decoded string table.
   private static String decodeField(final String input, final String key) {
      // Unlike decodeEntry, it reads the marker, separator, digest algorithm, charsets, cipher
      // names, piece indices and numeric parameters from strings and tableInts, so it works only
      // after both are filled; any exception still yields null.
      try {
         // The marker is strings[constants[1]]; when it is absent the input comes back unchanged.
         if (isTrue(isZeroFlag(input.contains(strings[WindowActionListener.constants[1]]) ? 1 : 0) ? 1 : 0)) {
            return input;
         }
         // The separator is strings[constants[0]]; the mode is read from piece
         // tableInts[constants[1]] and the payload from piece tableInts[constants[0]].
         final String[] split = input.split(strings[WindowActionListener.constants[0]]);
         final int int1 = Integer.parseInt(split[WindowActionListener.tableInts[WindowActionListener.constants[1]]]);
         final byte[] decode = Base64.getDecoder().decode(split[WindowActionListener.tableInts[WindowActionListener.constants[0]]]);
         // The digest algorithm name is strings[constants[2]], and the key's bytes use the charset
         // named by strings[constants[3]].
         final byte[] digest = MessageDigest.getInstance(strings[WindowActionListener.constants[2]]).digest(key.getBytes(strings[WindowActionListener.constants[3]]));
         byte[] array = null;
         switch (int1) {
            case 0: {
               final byte[] array2 = new byte[decode.length];
               // Cyclic XOR with the digest, as in mode 0 of decodeEntry; the loop test goes
               // through isLessFlag.
               for (int n2 = WindowActionListener.tableInts[WindowActionListener.constants[1]]; isTrue(isLessFlag(n2, decode.length) ? 1 : 0); ++n2) {
                  array2[n2] = (byte)(decode[n2] ^ digest[n2 % digest.length]);
                  strings[WindowActionListener.constants[4]].length();
                  "".length();
                  if (isNotNull(null)) {
                     return null;
                  }
               }
               array = new byte[array2.length];
               for (int n4 = WindowActionListener.tableInts[WindowActionListener.constants[1]]; isTrue(isLessFlag(n4, array2.length) ? 1 : 0); ++n4) {
                  // Reversal with tableInts[constants[0]] as the offset from the end; an offset of
                  // 1 gives a plain reverse.
                  array[n4] = array2[array2.length - WindowActionListener.tableInts[WindowActionListener.constants[0]] - n4];
                  strings[WindowActionListener.constants[5]].length();
                  "".length();
                  if (isNegative(strings[WindowActionListener.constants[6]].length())) {
                     return null;
                  }
               }
               strings[WindowActionListener.constants[7]].length();
               "".length();
               if (isGreater(-strings[WindowActionListener.constants[8]].length(), strings[WindowActionListener.constants[9]].length() << (strings[WindowActionListener.constants[10]].length() << strings[WindowActionListener.constants[11]].length()))) {
                  return null;
               }
               break;
            }
            case 1: {
               // The DES key length and the copy start come from tableInts[constants[5]] and
               // tableInts[constants[1]] rather than literals.
               final byte[] array3 = new byte[WindowActionListener.tableInts[WindowActionListener.constants[5]]];
               System.arraycopy(digest, WindowActionListener.tableInts[WindowActionListener.constants[1]], array3, WindowActionListener.tableInts[WindowActionListener.constants[1]], WindowActionListener.tableInts[WindowActionListener.constants[5]]);
               final Cipher instance = Cipher.getInstance(strings[WindowActionListener.constants[12]]);
               // The Cipher mode is tableInts[constants[2]]; the transformation and key algorithm
               // names come from strings entries.
               instance.init(WindowActionListener.tableInts[WindowActionListener.constants[2]], new SecretKeySpec(array3, strings[WindowActionListener.constants[13]]));
               array = instance.doFinal(decode);
               strings[WindowActionListener.constants[14]].length();
               "".length();
               if (isTrue((WindowActionListener.constants[15] ^ WindowActionListener.constants[16] ^ (WindowActionListener.constants[17] ^ WindowActionListener.constants[1]) << (strings[WindowActionListener.constants[17]].length() << strings[WindowActionListener.constants[18]].length())) << strings[WindowActionListener.constants[19]].length() & ((strings[WindowActionListener.constants[20]].length() << strings[WindowActionListener.constants[21]].length() & (strings[WindowActionListener.constants[22]].length() << strings[WindowActionListener.constants[23]].length() ^ WindowActionListener.constants[24]) ^ (WindowActionListener.constants[12] ^ WindowActionListener.constants[25])) << strings[WindowActionListener.constants[26]].length() ^ -strings[WindowActionListener.constants[27]].length()))) {
                  return null;
               }
               break;
            }
            case 2: {
               final Cipher instance2 = Cipher.getInstance(strings[WindowActionListener.constants[28]]);
               instance2.init(WindowActionListener.tableInts[WindowActionListener.constants[2]], new SecretKeySpec(digest, strings[WindowActionListener.constants[29]]));
               array = instance2.doFinal(decode);
               strings[WindowActionListener.constants[30]].length();
               "".length();
               if (isLess(strings[WindowActionListener.constants[31]].length(), strings[WindowActionListener.constants[32]].length())) {
                  return null;
               }
               break;
            }
            case 3: {
               final Cipher instance3 = Cipher.getInstance(strings[WindowActionListener.constants[33]]);
               instance3.init(WindowActionListener.tableInts[WindowActionListener.constants[2]], new SecretKeySpec(digest, strings[WindowActionListener.constants[34]]));
               array = instance3.doFinal(decode);
               strings[WindowActionListener.constants[35]].length();
               "".length();
               if (isNotEqual((WindowActionListener.constants[20] ^ WindowActionListener.constants[17]) & (WindowActionListener.constants[36] ^ WindowActionListener.constants[37] ^ WindowActionListener.constants[24]), (WindowActionListener.constants[38] ^ WindowActionListener.constants[39]) & (WindowActionListener.constants[32] ^ WindowActionListener.constants[40] ^ WindowActionListener.constants[24]))) {
                  return null;
               }
               break;
            }
            case 4: {
               array = new byte[decode.length];
               for (int n6 = WindowActionListener.tableInts[WindowActionListener.constants[1]]; isTrue(isLessFlag(n6, decode.length) ? 1 : 0); ++n6) {
                  // The mask is tableInts[constants[6]], and the rotation amounts are
                  // tableInts[constants[3]] and tableInts[constants[7]].
                  final int n7 = decode[n6] & WindowActionListener.tableInts[WindowActionListener.constants[6]];
                  array[n6] = (byte)((n7 >>> WindowActionListener.tableInts[WindowActionListener.constants[3]] | n7 << WindowActionListener.tableInts[WindowActionListener.constants[7]]) & WindowActionListener.tableInts[WindowActionListener.constants[6]]);
                  strings[WindowActionListener.constants[41]].length();
                  "".length();
                  if (isAtMost(strings[WindowActionListener.constants[42]].length(), -strings[WindowActionListener.constants[43]].length())) {
                     return null;
                  }
               }
               strings[WindowActionListener.constants[44]].length();
               "".length();
               if (isEqual(strings[WindowActionListener.constants[45]].length(), strings[WindowActionListener.constants[46]].length() << (strings[WindowActionListener.constants[47]].length() << strings[WindowActionListener.constants[48]].length()))) {
                  return null;
               }
               break;
            }
            case 5: {
               array = new byte[decode.length];
               for (int n9 = WindowActionListener.tableInts[WindowActionListener.constants[1]]; isTrue(isLessFlag(n9, decode.length) ? 1 : 0); ++n9) {
                  // Each byte is XORed with tableInts[constants[8]] and the cyclic digest byte.
                  array[n9] = (byte)(decode[n9] ^ WindowActionListener.tableInts[WindowActionListener.constants[8]] ^ digest[n9 % digest.length]);
                  strings[WindowActionListener.constants[49]].length();
                  "".length();
                  if (isNotNegative(-strings[WindowActionListener.constants[40]].length())) {
                     return null;
                  }
               }
               strings[WindowActionListener.constants[50]].length();
               "".length();
               if (isNotNull(null)) {
                  return null;
               }
               break;
            }
            default: {
               array = decode.clone();
               // n10 starts at tableInts[constants[2]] and counts down while isNotNegativeFlag
               // holds, so the loop makes that value plus one passes; a negative start makes none
               // and returns the payload bytes unchanged.
               int n10 = WindowActionListener.tableInts[WindowActionListener.constants[2]];
               while (isTrue(isNotNegativeFlag(n10) ? 1 : 0)) {
                  for (int n12 = WindowActionListener.tableInts[WindowActionListener.constants[1]]; isTrue(isLessFlag(n12, array.length) ? 1 : 0); ++n12) {
                     array[n12] ^= digest[(n12 + n10) % digest.length];
                     strings[WindowActionListener.constants[51]].length();
                     "".length();
                     if (isAtMost(strings[WindowActionListener.constants[52]].length(), (WindowActionListener.constants[53] ^ WindowActionListener.constants[54]) & (WindowActionListener.constants[21] ^ WindowActionListener.constants[10] ^ WindowActionListener.constants[24]))) {
                        return null;
                     }
                  }
                  --n10;
                  strings[WindowActionListener.constants[55]].length();
                  "".length();
                  if (isZero(strings[WindowActionListener.constants[56]].length() << strings[WindowActionListener.constants[57]].length())) {
                     return null;
                  }
               }
               break;
            }
         }
         // The result is built with the charset named by strings[constants[58]].
         return new String(array, strings[WindowActionListener.constants[58]]);
      }
      catch (Exception ex) {
         return null;
      }
   }
}
