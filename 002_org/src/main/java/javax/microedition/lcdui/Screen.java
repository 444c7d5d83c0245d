/*
 * Provides the shared base for scrollable LCDUI screens. A static initializer fills three lookup
 * tables in a fixed order, and the instance methods read them as coordinates, gray levels and key
 * codes. Painting stacks an optional ticker, a title bar and a one-row separator above a clipped
 * content area, which subclasses draw through paintSection, shifted up by the scroll offset.
 * Presses and repeats of two game actions ask the subclass, through computeScroll, for a scroll
 * change and then repaint. Showing the screen resets the offset.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class Screen extends Displayable {
   /**
    * Eight entries, each filled by decodeString; the length comes from constants[23], which is 1
    * << 3 = 8.
    */
   private static String[] strings;
   /**
    * Filled first, because the other tables index into it; for example constants[0]=1,
    * constants[1]=0, constants[3]=2 and constants[9]=3.
    */
   private static int[] constants;
   /**
    * Four entries, since constants[2] is 4; values[3] works out to 0 and serves as the origin and
    * the reset offset.
    */
   private static int[] values;

   static {
      // The order is required: initStrings sizes its array from constants, and initValues reads
      // both constants and strings.
      initConstants();
      initStrings();
      initValues();
   }

   @Override
   void hideNotify() { super.hideNotify(); }

   /**
    * constants[0] is 1 and constants[1] is 0, so each Flag helper returns the same boolean as its
    * plain test.
    */
   private static boolean isZeroFlag(int i) { if(isZero(i)) return (constants[0] & 1) != 0; else return (constants[1] & 1) != 0; }

   private static boolean isZero(int i) { return i == 0; }

   private static boolean isNonZero(int i) { return i != 0; }

   Screen(String str0) { super(str0);  }

   private static boolean isNotNull(Object o) { return o != null; }

   @Override
   void repaint() { super.repaint(); }

   private static boolean isGreaterFlag(int i, int i1) { if(isGreater(i, i1)) return (constants[0] & 1) != 0; else return (constants[1] & 1) != 0; }

   private static void initValues() {
      values = new int[constants[2]];
      values[constants[1]] = strings[constants[1]].length();
      values[constants[0]] = strings[constants[0]].length() << strings[constants[3]].length();
      // Here constants[4] is 31 << 2 = 124, and 124 ^ 107 = 23; constants[7] is 26, and 13 ^ 26 ^
      // -1 = -24; then 23 & -24 = 0.
      values[constants[3]] = (constants[4] ^ constants[5]) & (constants[6] ^ constants[7] ^ constants[8]);
      values[constants[9]] = constants[0] + constants[10] - constants[11] + constants[12] + ((constants[13] ^ constants[14]) << strings[constants[9]].length()) - (constants[15] ^ constants[11]) + (constants[16] ^ constants[17]);
   }

   private static void initConstants() {
      constants = new int[25];
      constants[0] = (byte)0 + 1;
      constants[1] = 0;
      // 1 << (1 << 1) = 1 << 2 = 4, the length of values.
      constants[2] = constants[0] << (constants[0] << constants[0]);
      constants[3] = constants[0] << constants[0];
      constants[4] = (byte)(0x56 ^ 0x49) << (constants[0] << constants[0]);
      constants[5] = 107;
      constants[6] = 13;
      // Shifts bind looser than + and -, so this is ((21 << 3) ^ 165) << 1 = (168 ^ 165) << 1 = 13
      // << 1 = 26.
      constants[7] = ((byte)(6 ^ 0x13) << ((byte)0 + 3) ^ 0x8f + 10 - 13 + 0x19) << constants[0];
      constants[8] = -constants[0];
      constants[9] = ((byte)0 + 3);
      constants[10] = 156;
      constants[11] = 59;
      constants[12] = 95;
      constants[13] = 147;
      constants[14] = 134;
      constants[15] = 42;
      constants[16] = 173;
      constants[17] = 136;
      constants[18] = 35;
      constants[19] = 38;
      constants[20] = 5;
      constants[21] = 6;
      constants[22] = 7;
      // 1 << 3 = 8, used as the strings length and as the DES key length.
      constants[23] = constants[0] << ((byte)0 + 3);
      constants[24] = 255;
   }

   /**
    * Returns the change to add to scrollOffset for a game action, given the current top and the
    * top plus scrollRange.
    */
   abstract int computeScroll(int value, int startX, int startY);

   @Override
   void keyPressed(int action) {
      action = Display.getGameAction(action);
      // This reduces to action == values[1] || action == values[0]; any other action is ignored
      // and causes no repaint.
      if(!isNonZero(isNotEqualFlag(action, values[constants[1]]) ? 1 : 0) || isNonZero(isEqualFlag(action, values[constants[0]]) ? 1 : 0)) {
         scrollOffset += computeScroll(action, scrollOffset, scrollOffset + scrollRange);
         repaint();
      }
   }

   @Override
   void showNotify() {
      // Each showing starts at the top, because values[3] is 0.
      scrollOffset = values[constants[3]];
      super.showNotify();
   }

   private static boolean isEqual(int i, int i1) { return i == i1; }

   /**
    * Repeats are treated as presses, so holding a key keeps scrolling.
    */
   @Override
   void keyRepeated(int action) { keyPressed(action); }

   /**
    * Draws the content at the translated origin and returns its height, which paint adds to its
    * running total.
    */
   abstract int paintSection(Graphics sRegion);

   private static boolean isNotNullFlag(Object o) { if(isNotNull(o)) return (constants[0] & 1) != 0; else return (constants[1] & 1) != 0; }

   @Override
   final void paint(Graphics sRegion) {
      // i0 is the running height from the top of the screen.
      int i0 = values[constants[3]];
      if(isNonZero(isZeroFlag(scrollOffset) ? 1 : 0)) {
         // At offset 0 the up arrow is turned off, since values[3] != 0 is false.
         scrollBar.setScrollUp(values[constants[3]] != 0);
         strings[constants[2]].length();
      }
      else scrollBar.setScrollUp(values[constants[1]] != 0);
      sRegion.setGrayScale(values[constants[9]]);
      sRegion.fillRect(values[constants[3]], values[constants[3]], getWidth(), getHeight());
      sRegion.setGrayScale(values[constants[3]]);
      if(isNonZero(isNotNullFlag(getTicker()) ? 1 : 0)) i0 += getTicker().paintSection(sRegion);
      // i2 keeps the total translation applied so far, so that the end of paint can undo it.
      sRegion.translate(values[constants[3]], i0);
      int i2 = i0;
      TitleBar bar = new TitleBar(getTitle());
      i0 += bar.paintTitle(sRegion);
      sRegion.drawLine(values[constants[3]], bar.getHeight(), getWidth(), bar.getHeight());
      // one row for the separator line
      i0++;
      // Example: with a ticker of 10 and a title of 12, i0 goes 10, 22, 23; this shift of 13 on
      // top of the earlier 10 puts the origin at 23.
      sRegion.translate(values[constants[3]], i0 - i2);
      i2 = i0;
      // The clip is relative to the shifted origin, so its height shrinks by the header rows below
      // which content is drawn.
      sRegion.setClip(values[constants[3]], values[constants[3]], getWidth(), getHeight() - i0);
      // Shifting by -scrollOffset lets the content scroll under the fixed header; the next
      // translate undoes it.
      sRegion.translate(values[constants[3]], -scrollOffset);
      i0 += paintSection(sRegion);
      sRegion.translate(values[constants[3]], scrollOffset);
      // i0 - scrollOffset is the bottom of the content on screen; if it exceeds the height, more
      // content lies below.
      if(isNonZero(isGreaterFlag(i0 - scrollOffset, getHeight()) ? 1 : 0)) {
         scrollBar.setScrollDown(values[constants[1]] != 0);
         strings[constants[20]].length();
         // leaves the translation in place when the shifted lengths give zero
         if(isZero(strings[constants[21]].length() << strings[constants[22]].length())) return;
      }
      else scrollBar.setScrollDown(values[constants[3]] != 0);
      // Undoes the header translation, which is -23 in the example above.
      sRegion.translate(values[constants[3]], -i2);
   }

   private static void initStrings() {
      strings = new String[constants[23]];
      strings[constants[1]] = decodeString("", "");
      strings[constants[0]] = decodeString("", "");
      strings[constants[3]] = decodeString("", "");
      strings[constants[9]] = decodeString("", "");
      strings[constants[2]] = decodeString("", "");
      strings[constants[20]] = decodeString("", "");
      strings[constants[21]] = decodeString("", "");
      strings[constants[22]] = decodeString("", "");
   }

   private static boolean isPositive(int i) { return i >= 0; }

   private static boolean isEqualFlag(int i, int i1) { if(isEqual(i, i1)) return (constants[0] & 1) != 0; else return (constants[1] & 1) != 0; }

   private static boolean isNotEqual(int i, int i1) { return i != i1; }

   private static boolean isNotEqualFlag(int i, int i1) { if(isNotEqual(i, i1)) return (constants[0] & 1) != 0; else return (constants[1] & 1) != 0; }

   private static boolean isLess(int i, int i1) { return i < i1; }

   private static boolean isGreater(int i, int i1) { return i > i1; }

   /**
    * Splits enc into a mode number and a Base64 payload, derives key bytes from a digest of key,
    * and applies the transform the mode selects.
    */
   private static String decodeString(String enc, String key) {
      try {
         // Input without the separator is returned unchanged.
         if(isZero(enc.contains("") ? constants[0] : constants[1])) return enc;
         String[] parts = enc.split("");
         int mode = Integer.parseInt(parts[constants[1]]);
         String data = parts[constants[0]];
         byte[] bEnc = Base64.getDecoder().decode(data);
         MessageDigest md = MessageDigest.getInstance("");
         // Every mode uses these digest bytes as its key material.
         byte[] pass = md.digest(key.getBytes(""));
         byte[] abEnc;
         switch(mode) {
            case 0: {
               byte[] obf = new byte[bEnc.length];
               // XOR with the digest bytes in a cycle, then reverse the result so the last byte
               // becomes the first.
               for(int i = constants[1]; isLess(i, bEnc.length); i++) {
                  obf[i] = (byte)(bEnc[i] ^ pass[i % pass.length]);
               }
               abEnc = new byte[obf.length];
               for(int i = constants[1]; isLess(i, obf.length); i++) {
                  abEnc[i] = obf[obf.length - constants[0] - i];
               }
               break;
            }
            case 1: {
               byte[] dkey = new byte[constants[23]];
               // Takes the first 8 digest bytes as the DES key; a shorter digest makes arraycopy
               // throw, and the method returns null.
               System.arraycopy(pass, constants[1], dkey, constants[1], constants[23]);
               Cipher c = Cipher.getInstance("");
               c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dkey, "DES"));
               abEnc = c.doFinal(bEnc);
               break;
            }
            case 2: {
               Cipher c = Cipher.getInstance("");
               c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pass, ""));
               abEnc = c.doFinal(bEnc);
               break;
            }
            case 3: {
               Cipher c = Cipher.getInstance("");
               // The full digest is the AES key, so init throws unless it is 16, 24 or 32 bytes
               // long.
               c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pass, "AES"));
               abEnc = c.doFinal(bEnc);
               break;
            }
            case 4: {
               abEnc = new byte[bEnc.length];
               for(int i = constants[1]; isLess(i, bEnc.length); i++) {
                  // Masks the byte to 0..255 and rotates it right by 3, so 0x01 becomes 0x20 and
                  // 0x08 becomes 0x01.
                  int b = bEnc[i] & constants[24];
                  abEnc[i] = (byte)((b >>> constants[9] | b << constants[20]) & constants[24]);
               }
               break;
            }
            case 5: {
               abEnc = new byte[bEnc.length];
               for(int i = constants[1]; isLess(i, bEnc.length); i++) {
                  // XOR with -1 flips every bit before the digest byte is applied.
                  abEnc[i] = (byte)(bEnc[i] ^ constants[8] ^ pass[i % pass.length]);
               }
               break;
            }
            default: {
               abEnc = bEnc.clone();
               // r runs 2, 1, 0, giving three XOR passes, each with the digest offset by r.
               for(int r = constants[3]; isPositive(r); r--) {
                  for(int i = constants[1]; isLess(i, abEnc.length); i++) {
                     abEnc[i] ^= pass[(i + r) % pass.length];
                  }
               }
               break;
            }
         }
         return new String(abEnc, "");
      } catch(Exception e) {
         return null;
      }
   }
}
