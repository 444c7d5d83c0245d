/*
 * Provides the abstract drawing surface that MIDlet screens extend: subclasses implement paint and
 * override whichever of the empty show, hide, key and pointer callbacks they need. Key-code and
 * game-action lookups go to static Display methods, and pointer and repeat capability queries go
 * to the inherited canvasUi. The static initializer must run its three steps in order: the integer
 * pool first, then the string pool decoded through decryptString, then the keyCodes table built
 * from both, and last the public key and game-action constants copied out of keyCodes. The
 * constructor attaches a device-specific canvas UI. setFullScreenMode reacts only to a real change
 * of mode, resizing and rebuffering a GameCanvas and rebinding the UI once canvasRef is set.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.lcdui.game.GameCanvas;

import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceFactory;

public abstract class Canvas extends Displayable {
   // Constant pool used in place of integer literals.
   private static int[] intTable;
   // Decoded string pool; its entries' lengths feed the key code table.
   private static String[] stringTable;
   /**
    * Values built by initKeyCodes from the integer and string pools; the static initializer copies
    * its slots into the public key and game-action constants, so it must be filled before they are
    * read.
    */
   private static int[] keyCodes;

   /**
    * Each constant is set once in the static initializer, not from a literal, so it is not a
    * compile-time constant and cannot be used as a switch case label.
    */
   public static final int KEY_NUM0;
   public static final int KEY_NUM1;
   public static final int KEY_NUM2;
   public static final int KEY_NUM3;
   public static final int KEY_NUM4;
   public static final int KEY_NUM5;
   public static final int KEY_NUM6;
   public static final int KEY_NUM7;
   public static final int KEY_NUM8;
   public static final int KEY_NUM9;
   public static final int KEY_POUND;
   public static final int KEY_STAR;

   public static final int DOWN;
   public static final int FIRE;
   public static final int GAME_B;
   public static final int RIGHT;
   public static final int GAME_D;
   public static final int LEFT;
   public static final int GAME_A;
   public static final int UP;
   public static final int GAME_C;

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Maps a != b to intTable[0] and a == b to intTable[1], then returns the low bit of whichever
    * entry was chosen, so the result rests on those two entries as well as on the comparison.
    */
   private static boolean isNotEqualFlag(int a, int b) {
      int flag;
      if (isNotEqual(a, b))
         flag = intTable[0];
      else
         flag = intTable[1];
      return (flag & 1) != 0;
   }

   /**
    * Same selection as isNotEqualFlag, with a non-zero value choosing intTable[0] and zero
    * choosing intTable[1].
    */
   private static boolean isNonZeroFlag(int value) {
      int flag;
      if (isNonZero(value))
         flag = intTable[0];
      else
         flag = intTable[1];
      return (flag & 1) != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Picks intTable[0] for a non-null reference and intTable[1] for null, and returns the low bit
    * of that entry.
    */
   private static boolean isNullFlag(Object value) {
      int flag;
      if (isNotNull(value))
         flag = intTable[0];
      else
         flag = intTable[1];
      return (flag & 1) != 0;
   }

   @Override
   public final void repaint() {
      super.repaint();
   }

   @Override
   public final void repaint(int x, int y, int w, int h) {
      super.repaint(x, y, w, h);
   }

   /**
    * The guard runs two selections: isNullFlag reduces canvasRef to a bit, the ternary turns that
    * bit back into a pool entry, and the call is forwarded only if that entry is non-zero; the
    * null check keeps an unbound canvas from being dereferenced.
    */
   public final void serviceRepaints() {
      if (isNonZero(isNullFlag(canvasRef) ? intTable[0] : intTable[1]))
         canvasRef.serviceRepaints();
   }

   /**
    * Default handlers do nothing, so a subclass overrides only the events it needs; the same holds
    * for the key, pointer and sizeChanged callbacks below.
    */
   @Override
   protected void showNotify() {
   }

   @Override
   protected void hideNotify() {
   }

   @Override
   protected void keyPressed(int keyCode) {
   }

   @Override
   protected void keyRepeated(int keyCode) {
   }

   @Override
   protected void keyReleased(int keyCode) {
   }

   @Override
   protected void pointerPressed(int x, int y) {
   }

   @Override
   protected void pointerDragged(int x, int y) {
   }

   @Override
   protected void pointerReleased(int x, int y) {
   }

   /**
    * Subclasses must supply all drawing here; the class gives no default.
    */
   @Override
   protected abstract void paint(Graphics g);

   /**
    * Key-code and game-action mapping lives in Display rather than in the canvas, so every canvas
    * shares one mapping.
    */
   public int getKeyCode(int gameAction) {
      return Display.getKeyCode(gameAction);
   }

   public int getGameAction(int keyCode) {
      return Display.getGameAction(keyCode);
   }

   public String getKeyName(int keyCode) {
      return Display.getKeyName(keyCode);
   }

   /**
    * Capability answers come from the UI object set in the constructor, so they describe the
    * device UI, not this class.
    */
   public boolean hasPointerEvents() {
      return canvasUi.hasPointerEvents();
   }

   public boolean hasPointerMotionEvents() {
      return canvasUi.hasPointerMotionEvents();
   }

   public boolean hasRepeatEvents() {
      return canvasUi.hasRepeatEvents();
   }

   /**
    * Returns true when the keyCodes slot at intTable[1] differs from intTable[1]; that slot holds
    * the length of a pool string, so the answer is fixed once the static initializer finishes.
    */
   public boolean isDoubleBuffered() {
      return (keyCodes[intTable[1]] != intTable[1]);
   }

   /**
    * Acts only when the requested mode differs from fullScreenMode; asking for the mode already in
    * effect does nothing.
    */
   public void setFullScreenMode(boolean mode) {
      if (isNonZero(isNotEqualFlag(fullScreenMode ? intTable[0] : intTable[1], mode ? intTable[0] : intTable[1]) ? intTable[0] : intTable[1])) {
         fullScreenMode = mode;
         if (isNonZero(isNonZeroFlag(this instanceof GameCanvas ? intTable[0] : intTable[1]) ? intTable[0] : intTable[1])) {
            // Width and height both take the same keyCodes slot, and both are assigned before
            // initBuffer runs, so the buffer setup sees the new dimensions.
            width = keyCodes[intTable[0]];
            height = keyCodes[intTable[0]];
            // The cast is reached only inside the GameCanvas branch; the bridge gives access to
            // the GameCanvas buffer setup from this package.
            MIDletBridge.getGameCanvasKeyAccess((GameCanvas) this).initBuffer();
         }
         // Rebinding happens only once canvasRef is set; before that the new mode is just stored
         // in fullScreenMode.
         if (isNonZero(isNullFlag(canvasRef) ? intTable[0] : intTable[1]))
            bindCanvasUi(canvasRef);
      }
   }

   @Override
   protected void sizeChanged(int w, int h) {
   }

   /**
    * Must run before every other initializer, because the string pool, the key table, the helper
    * flags and decryptString all index into or read from this array.
    */
   private static void initIntTable() {
      intTable = new int[58];
      intTable[0] = " ".length();
      intTable[1] = "   ".length() << (" ".length() << (" ".length() << " ".length())) & ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
      intTable[2] = (0xe9 ^ 0xa4 ^ (0x6a ^ 0x49) << " ".length()) << " ".length();
      intTable[3] = " ".length() << " ".length();
      intTable[4] = ((0xfd ^ 0xc0) << " ".length() ^ (0x20 ^ 0x41)) << " ".length();
      intTable[5] = 0x4d ^ 0x48;
      intTable[6] = "   ".length();
      intTable[7] = "   ".length() << "   ".length();
      intTable[8] = 0x82 ^ 0x97;
      intTable[9] = 0xe6 ^ 0xc3;
      intTable[10] = " ".length() << (0xd7 ^ 0xac ^ (0x40 ^ 0x7f) << " ".length());
      intTable[11] = " ".length() << (" ".length() << " ".length());
      intTable[12] = (0xb6 ^ 0x89) + (0xcd ^ 0xb0) - (0x2a ^ 0x39) + (" ".length() << "   ".length());
      intTable[13] = (0x46 ^ 0x13) << " ".length();
      intTable[14] = (0x25 ^ 0x18) << " ".length();
      intTable[15] = (0xaf ^ 0xb2) << " ".length() ^ (0x46 ^ 0x13);
      intTable[16] = "   ".length() << " ".length();
      intTable[17] = 0xf8 ^ 0xa3 ^ (9 ^ 0x10) << (" ".length() << " ".length());
      intTable[18] = ((0x86 ^ 0x9b) << (" ".length() << " ".length()) ^ (0x72 ^ 1)) << " ".length();
      intTable[19] = 0x2d ^ 0x2a;
      intTable[20] = " ".length() << "   ".length();
      intTable[21] = (0xbd ^ 0x9a) << (" ".length() << " ".length());
      intTable[22] = ((0xac ^ 0xa1) << (" ".length() << " ".length())) + (0xea ^ 0x99) - (73 + 36 - 87 + 125) + (21 + 45 - -32 + 47);
      intTable[23] = 0x41 ^ 0x48;
      intTable[24] = (0x8b ^ 0x8e) << " ".length();
      intTable[25] = (0x76 ^ 0x19 ^ (0x38 ^ 0x27) << (" ".length() << " ".length())) << "   ".length();
      intTable[26] = (" ".length() << ("   ".length() << " ".length())) + ((0x2d ^ 0x18) << " ".length()) - (0xc3 ^ 0xac) + ((0x84 ^ 0x89) << "   ".length());
      intTable[27] = (0x8e ^ 0x9f) + ((0xa0 ^ 0xa9) << (" ".length() << (" ".length() << " ".length()))) - (0x75 ^ 0xc) + (184 + 165 - 156 + 14);
      intTable[28] = (0 ^ 0x2f ^ (0x51 ^ 0x56) << " ".length()) << (" ".length() << " ".length());
      intTable[29] = (0x49 ^ 0x50) << (" ".length() << " ".length()) ^ (0x63 ^ 0xc);
      intTable[30] = 0x9b ^ 0x80;
      intTable[31] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      intTable[32] = "   ".length() << (" ".length() << " ".length());
      intTable[33] = (1 ^ 0x5c) << " ".length();
      intTable[34] = ((0x35 ^ 0x3c) << (" ".length() << (" ".length() << " ".length()))) + (" ".length() << (0x5c ^ 0x59)) - (0x72 ^ 0x7b) + ("   ".length() << "   ".length());
      intTable[35] = 0x7f ^ 0x72;
      intTable[36] = ((0x42 ^ 0x29) << " ".length() ^ 68 + 120 - 143 + 102) << " ".length();
      intTable[37] = 114 + 132 - 159 + 50 ^ (0xc7 ^ 0x84) << " ".length();
      intTable[38] = (0xb5 ^ 0x96) + ((0x58 ^ 0x47) << (" ".length() << " ".length())) - ((0x72 ^ 0x6b) << (" ".length() << " ".length())) + ((5 ^ 0x12) << (" ".length() << " ".length()));
      intTable[39] = (36 + 18 - 53 + 166 ^ (0xd6 ^ 0xc1) << "   ".length()) << (" ".length() << " ".length());
      intTable[40] = (0xbf ^ 0xa8) + ((0xca ^ 0xc1) << "   ".length()) - (0xe1 ^ 0xb2) + (0xe9 ^ 0x84);
      intTable[41] = 0xed ^ 0xc4;
      intTable[42] = ((0x69 ^ 0x6e) << (" ".length() << " ".length())) + (0x6c ^ 0x67) - ((0x30 ^ 0x35) << " ".length()) + ((0xad ^ 0xb4) << (" ".length() << " ".length()));
      intTable[43] = (0xb1 ^ 0xb4 ^ (0x9a ^ 0x9f) << (" ".length() << " ".length())) << "   ".length();
      intTable[44] = 0x4f ^ 0x5e;
      intTable[45] = (0x16 ^ 0x1f) << " ".length();
      intTable[46] = 106 + 10 - -6 + 39 ^ (0xe4 ^ 0xbd) << " ".length();
      intTable[47] = (0x2e ^ 0x2b) << (" ".length() << " ".length());
      intTable[48] = 0xf0 ^ 0x99 ^ (0x57 ^ 0x68) << " ".length();
      intTable[49] = 0xbe ^ 0x8d ^ (0xbe ^ 0xab) << " ".length();
      intTable[50] = 0x3d ^ 0x22;
      intTable[51] = 82 + 68 - 20 + 27;
      intTable[52] = ((4 ^ 0x1d) << (" ".length() << " ".length()) ^ (0xc4 ^ 0xad)) << " ".length();
      intTable[53] = 0x49 ^ 0x1a ^ (0x4b ^ 0x54) << (" ".length() << " ".length());
      intTable[54] = (59 + 108 - 126 + 128 ^ (0x5a ^ 0x13) << " ".length()) << " ".length();
      intTable[55] = ((0xa6 ^ 0x9d) << " ".length() ^ (0x2c ^ 0x5d)) << (" ".length() << " ".length());
      intTable[56] = ((0xd5 ^ 0x94) << " ".length()) + (96 + 31 - 43 + 89) - (61 + 70 - -7 + 79) + (163 + 68 - 80 + 18);
      // Last entry is the negation of a length, used as the XOR mask in decryptString's mode 5.
      intTable[57] = -" ".length();
   }

   /**
    * The array size and every slot index come from intTable; each assigned slot holds whatever
    * decryptString returns, and slots not listed stay null.
    */
   private static void initStringTable() {
      stringTable = new String[intTable[55]];
      // initKeyCodes calls length() on these entries, so every slot it reads has to be assigned
      // and decode to a non-null string, or class initialization fails.
      stringTable[intTable[1]] = decryptString("", "");
      stringTable[intTable[0]] = decryptString("", "");
      stringTable[intTable[3]] = decryptString("", "");
      stringTable[intTable[6]] = decryptString("", "");
      stringTable[intTable[11]] = decryptString("", "");
      stringTable[intTable[5]] = decryptString("", "");
      stringTable[intTable[16]] = decryptString("", "");
      stringTable[intTable[19]] = decryptString("", "");
      stringTable[intTable[20]] = decryptString("", "");
      stringTable[intTable[23]] = decryptString("", "");
      stringTable[intTable[24]] = decryptString("", "");
      stringTable[intTable[29]] = decryptString("", "");
      stringTable[intTable[32]] = decryptString("", "");
      stringTable[intTable[35]] = decryptString("", "");
      stringTable[intTable[18]] = decryptString("", "");
      stringTable[intTable[37]] = decryptString("", "");
      stringTable[intTable[31]] = decryptString("", "");
      stringTable[intTable[44]] = decryptString("", "");
      stringTable[intTable[45]] = decryptString("", "");
      stringTable[intTable[46]] = decryptString("", "");
      stringTable[intTable[47]] = decryptString("", "");
      stringTable[intTable[8]] = decryptString("", "");
      stringTable[intTable[2]] = decryptString("", "");
      stringTable[intTable[48]] = decryptString("", "");
      stringTable[intTable[7]] = decryptString("", "");
      stringTable[intTable[49]] = decryptString("", "");
      stringTable[intTable[52]] = decryptString("", "");
      stringTable[intTable[30]] = decryptString("", "");
   }

   /**
    * Each slot is computed from XORs and shifts of pool integers and from lengths of decoded pool
    * strings, so every value depends on both earlier tables.
    */
   private static void initKeyCodes() {
      keyCodes = new int[intTable[2]];
      keyCodes[intTable[1]] = stringTable[intTable[1]].length();
      // This slot is a negated string length, and setFullScreenMode reads it for the new width and
      // height.
      keyCodes[intTable[0]] = -stringTable[intTable[0]].length();
      keyCodes[intTable[3]] = (intTable[4] ^ intTable[5]);
      keyCodes[intTable[6]] = ((intTable[7] ^ intTable[8] ^ (intTable[9] ^ intTable[10]) << stringTable[intTable[3]].length()) << stringTable[intTable[6]].length());
      keyCodes[intTable[11]] = ((intTable[12] ^ intTable[13]) << stringTable[intTable[11]].length());
      keyCodes[intTable[5]] = ((intTable[14] ^ intTable[15]) << stringTable[intTable[5]].length());
      keyCodes[intTable[16]] = (intTable[17] ^ intTable[18]);
      keyCodes[intTable[19]] = ((intTable[20] ^ intTable[5]) << (stringTable[intTable[16]].length() << stringTable[intTable[19]].length()));
      keyCodes[intTable[20]] = (intTable[21] ^ intTable[22]);
      keyCodes[intTable[23]] = (stringTable[intTable[20]].length() << stringTable[intTable[23]].length());
      keyCodes[intTable[24]] = (((intTable[25] ^ intTable[26]) << stringTable[intTable[24]].length() ^ (intTable[27] ^ intTable[28])) << stringTable[intTable[29]].length());
      keyCodes[intTable[29]] = (intTable[30] ^ intTable[31]);
      keyCodes[intTable[32]] = (intTable[33] ^ intTable[34]);
      keyCodes[intTable[35]] = (stringTable[intTable[32]].length() << stringTable[intTable[35]].length());
      keyCodes[intTable[18]] = (intTable[36] ^ intTable[34]);
      keyCodes[intTable[37]] = (intTable[38] + intTable[39] - intTable[40] + intTable[41] ^ (intTable[42] ^ intTable[43]) << (stringTable[intTable[18]].length() << (stringTable[intTable[37]].length() << stringTable[intTable[31]].length())));
      keyCodes[intTable[31]] = (stringTable[intTable[44]].length() << stringTable[intTable[45]].length());
      keyCodes[intTable[44]] = (stringTable[intTable[46]].length() << (stringTable[intTable[47]].length() << stringTable[intTable[8]].length()));
      keyCodes[intTable[45]] = (stringTable[intTable[2]].length() << (stringTable[intTable[48]].length() << (stringTable[intTable[7]].length() << stringTable[intTable[49]].length())));
      keyCodes[intTable[46]] = (intTable[50] ^ intTable[2]);
      keyCodes[intTable[47]] = ((intTable[51] ^ intTable[13]) << stringTable[intTable[52]].length() ^ (intTable[53] ^ intTable[54]));
      keyCodes[intTable[8]] = ((intTable[55] ^ intTable[5]) << stringTable[intTable[30]].length());
   }

   /**
    * The superclass gets no title; the device's UI factory receives this canvas so the UI it makes
    * is bound to it before any subclass constructor body runs.
    */
   protected Canvas() {
      super(null);
      super.setCanvasUi(DeviceFactory.getDevice().getUIFactory().createCanvasUI(this));
   }

   // Decodes a pool entry: the leading part selects the scheme, the rest is Base64 data keyed by a digest of the key.
   private static String decryptString(String encoded, String key) {
      try {
         // When the selected pool entry is zero the input is returned as is and no decoding is
         // attempted.
         if (isZero(encoded.contains("") ? intTable[0] : intTable[1])) {
            return encoded;
         } else {
            String[] parts = encoded.split("");
            // The first split part must parse as an integer; it picks the case below, and any
            // value other than 0 to 5 takes the default path.
            int mode = Integer.parseInt(parts[intTable[1]]);
            byte[] data = Base64.getDecoder().decode(parts[intTable[0]]);
            // The digest of the key supplies key bytes for every mode except 4.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));

            byte[] result;

            switch (mode) {
               case 0:
                  // The hash repeats when the data is longer: with a 20-byte digest, byte 25 is
                  // XORed with hash byte 5. The XORed bytes are then copied into result in reverse
                  // order.
                  byte[] xored = new byte[data.length];
                  for (int i = intTable[1]; isLessThan(i, data.length); ++i) {
                     xored[i] = ((byte)(data[i] ^ keyHash[i % keyHash.length]));
                  }
                  result = new byte[xored.length];
                  for (int i = intTable[1]; isLessThan(i, xored.length); ++i) {
                     result[i] = xored[xored.length - intTable[0] - i];
                  }
                  break;
               case 1:
                  // The first intTable[20] bytes of the digest become the DES key; arraycopy
                  // throws if the digest is shorter, which ends in the null return.
                  byte[] desKey = new byte[intTable[20]];
                  System.arraycopy(keyHash, intTable[1], desKey, intTable[1], intTable[20]);
                  Cipher desCipher = Cipher.getInstance("");
                  // The pool entry passed to init is the cipher mode constant; the same entry is
                  // used for every cipher case.
                  desCipher.init(intTable[3], new SecretKeySpec(desKey, "DES"));
                  result = desCipher.doFinal(data);
                  break;
               case 2:
                  Cipher keyedCipher = Cipher.getInstance("");
                  keyedCipher.init(intTable[3], new SecretKeySpec(keyHash, ""));
                  result = keyedCipher.doFinal(data);
                  break;
               case 3:
                  Cipher aesCipher = Cipher.getInstance("");
                  // The whole digest is used as the AES key, so its length must be a valid AES key
                  // size or init throws and the method returns null.
                  aesCipher.init(intTable[3], new SecretKeySpec(keyHash, "AES"));
                  result = aesCipher.doFinal(data);
                  break;
               case 4:
                  result = new byte[data.length];
                  for (int i = intTable[1]; isLessThan(i, data.length); ++i) {
                     // Masking with intTable[56] turns the signed byte into a non-negative int
                     // before shifting, so the right shift brings in no sign bits.
                     int value = data[i] & intTable[56];
                     // Combining a right shift by intTable[6] with a left shift by intTable[5] and
                     // masking again rotates the bits within the masked range instead of dropping
                     // them.
                     result[i] = ((byte)((value >>> intTable[6] | value << intTable[5]) & intTable[56]));
                  }
                  break;
               case 5:
                  result = new byte[data.length];
                  for (int i = intTable[1]; isLessThan(i, data.length); ++i) {
                     // Each byte is XORed with the fixed value in intTable[57] and with the digest
                     // byte at i modulo the digest length.
                     result[i] = ((byte)(data[i] ^ intTable[57] ^ keyHash[i % keyHash.length]));
                  }
                  break;
               default:
                  // The clone keeps the Base64 output untouched while the rounds modify result in
                  // place.
                  result = (byte[])data.clone();
                  // Rounds count down from intTable[3] to 0 inclusive; each round shifts the
                  // digest index by the round number, so byte 3 in round 2 uses hash[(3 + 2) %
                  // length].
                  for (int round = intTable[3]; isNonNegative(round); --round) {
                     for (int i = intTable[1]; isLessThan(i, result.length); ++i) {
                        result[i] ^= keyHash[(i + round) % keyHash.length];
                     }
                  }
                  break;
            }
            // The charset name is passed in as a string; an unknown name throws, which also ends
            // in the null return.
            return new String(result, "");
         }
      } catch (Exception e) {
         return null;
      }
   }

   static {
      // The order is required: the string pool is indexed by intTable, and keyCodes reads both
      // tables.
      initIntTable();
      initStringTable();
      initKeyCodes();
      // Each final constant is assigned exactly once here from a keyCodes slot picked by a pool
      // index; the assignments need not follow the order of the declarations.
      KEY_NUM3 = keyCodes[intTable[3]];
      KEY_NUM8 = keyCodes[intTable[6]];
      KEY_NUM6 = keyCodes[intTable[11]];
      KEY_STAR = keyCodes[intTable[5]];
      KEY_NUM1 = keyCodes[intTable[16]];
      UP = keyCodes[intTable[1]];
      KEY_NUM4 = keyCodes[intTable[19]];
      KEY_NUM9 = keyCodes[intTable[20]];
      DOWN = keyCodes[intTable[23]];
      GAME_B = keyCodes[intTable[24]];
      GAME_C = keyCodes[intTable[29]];
      RIGHT = keyCodes[intTable[32]];
      FIRE = keyCodes[intTable[35]];
      KEY_NUM5 = keyCodes[intTable[18]];
      KEY_POUND = keyCodes[intTable[37]];
      LEFT = keyCodes[intTable[31]];
      GAME_D = keyCodes[intTable[44]];
      KEY_NUM0 = keyCodes[intTable[45]];
      GAME_A = keyCodes[intTable[46]];
      KEY_NUM7 = keyCodes[intTable[47]];
      KEY_NUM2 = keyCodes[intTable[8]];
   }
}
