/*
 * Opens, replaces or closes a second window that shows the emulator display at the scale picked
 * from a group of checkbox menu items. Selecting an item unchecks the other items in Main's
 * scaleMenuItems, disposes any earlier scaled frame and its repaint listener, and builds a new
 * frame from a JLabel icon holding the scaled image. That frame gets mouse, motion, wheel, window
 * and key listeners, and is positioned through Config. Clearing an item removes the repaint
 * listener and disposes the frame. State lives on Main: the frame, the menu items and the emulator
 * context. The static tables must be built in a fixed order (constants, strings, indices,
 * decodedStrings), because each one is indexed through the ones before it.
 */
package org.pelbelix.app;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.pelbelix.app.ui.DisplayRepaintListener;
import org.pelbelix.app.ui.swing.SwingDisplayComponent;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.j2se.J2SEMutableImage;

/**
 * Owns one repaint listener at a time: the one attached to the open scaled frame. Before a frame
 * is disposed, that listener must be removed from the display component, or the display would keep
 * calling a listener whose frame is gone.
 */
class ScaledDisplayListener implements ActionListener {
   /**
    * Owning window; the scaled frame, the scale menu items, the key listener and the emulator
    * context are all read and written through it.
    */
   final Main main;
   /**
    * Filled by initStrings from decodeText and indexed through constants; the lengths of its
    * entries feed initIndices and many of the conditions below, so an entry left null there would
    * throw.
    */
   private static String[] strings;
   /**
    * Listener currently registered for the open scaled frame; each new selection replaces it after
    * the old one has been removed.
    */
   private DisplayRepaintListener repaintListener;
   /**
    * Two entries made by decryptString, used as the keys under which Config reads and stores the
    * scaled window's rectangle.
    */
   private static String[] decodedStrings;
   /**
    * Small int table built in initIndices from string lengths and constants; it supplies loop
    * starts, array sizes, cipher parameters and several boolean arguments.
    */
   private static int[] indices;
   /**
    * 101 ints built first in the static block; every other table and most index expressions go
    * through it.
    */
   private static int[] constants;

   static {
      // Order matters: initStrings indexes with constants, initIndices reads lengths from strings,
      // and initDecodedStrings needs both strings and indices, so moving a call earlier would hit
      // a null array.
      initConstants();
      initStrings();
      initIndices();
      initDecodedStrings();
   }

   ScaledDisplayListener(Main main) {
      this.main = main;
   }

   /**
    * Asks the display component for a copy of the display at this scale and swaps its image into
    * the frame's label icon, then repaints. It assumes that the display component is a
    * SwingDisplayComponent and that the content pane is a JLabel holding an ImageIcon; any other
    * frame layout throws ClassCastException.
    */
   private void updateScaledFrame(float scale, JFrame frame) {
      J2SEMutableImage scaledDisplayImage = (J2SEMutableImage) ((SwingDisplayComponent) this.main.emulatorContext
            .getDisplayComponent()).getScaledDisplayImage(scale);
      ((ImageIcon) ((JLabel) frame.getContentPane()).getIcon()).setImage(scaledDisplayImage.getImage());
      ((JLabel) frame.getContentPane()).repaint();
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Only checkbox menu items are expected as sources; any other source throws
      // ClassCastException here.
      JCheckBoxMenuItem source = (JCheckBoxMenuItem) event.getSource();
      // The wrapper chain reduces to source.isSelected(): selected gives 1, flagIfNonZero returns
      // true, true gives 1, and isNonZero(1) is true; unselected gives 0 and takes the else
      // branch.
      if (isNonZero(flagIfNonZero(source.isSelected() ? 1 : 0) ? 1 : 0)) {
         // deselect every other scale menu item
         int i = indices[constants[1]];
         // Reduces to i < scaleMenuItems.length, since flagIfLess returns true exactly when isLess
         // does.
         while (isNonZero(flagIfLess(i, this.main.scaleMenuItems.length) ? 1 : 0)) {
            // Compares by reference, so only the item that fired the event is skipped and keeps
            // its new state.
            if (isNonZero(flagIfNotSame(this.main.scaleMenuItems[i], event.getSource()) ? 1 : 0)) {
               this.main.scaleMenuItems[i].setSelected(indices[constants[1]] != 0);
            }
            i++;
            strings[constants[1]].length();
            "".length();
            if (isPositive(-strings[constants[0]].length())) {
               return;
            }
         }

         // The menu item's action command carries the scale, e.g. "2" gives 2.0f; a command that
         // is not a number throws NumberFormatException out of this handler before any frame is
         // touched.
         float scale = Float.parseFloat(event.getActionCommand());
         // Switching from one scale to another: the old listener is detached first, so the display
         // stops pushing images into a frame that is about to be disposed.
         if (isNonZero(flagIfNotNull(this.main.scaledDisplayFrame) ? 1 : 0)) {
            this.main.emulatorContext.getDisplayComponent().removeDisplayRepaintListener(this.repaintListener);
            this.main.scaledDisplayFrame.dispose();
         }

         // Each selection builds a fresh frame rather than rescaling the old one, so every
         // listener below is bound to the new scale value.
         this.main.scaledDisplayFrame = new JFrame(this.main.getTitle());
         // updateScaledFrame relies on this exact structure of a JLabel content pane holding an
         // ImageIcon.
         this.main.scaledDisplayFrame.setContentPane(new JLabel(new ImageIcon()));
         this.repaintListener = new ScaledDisplayRepaintListener(this, scale);
         // The window listener gets the menu item that opened this frame, so a close event can be
         // tied back to that item.
         this.main.scaledDisplayFrame.addWindowListener(new MenuItemCloseListener(this, source));
         // The mouse, motion and wheel listeners all get the same scale, so their events can be
         // mapped back to display coordinates through scaleMouseEvent and scaleWheelEvent.
         this.main.scaledDisplayFrame.getContentPane().addMouseListener(new ScaledMouseListener(this, scale));
         this.main.scaledDisplayFrame.getContentPane()
               .addMouseMotionListener(new DisplayMouseMotionListener(this, scale));
         this.main.scaledDisplayFrame.getContentPane()
               .addMouseWheelListener(new MouseWheelRelay(this, scale));
         // Keyboard input in the scaled window is handled by the same key listener as the main
         // window.
         this.main.scaledDisplayFrame.addKeyListener(this.main.keyListener);
         // The first image is set before pack, so the label's preferred size comes from the scaled
         // image and pack sizes the frame to fit it.
         this.updateScaledFrame(scale, this.main.scaledDisplayFrame);
         // The listener is registered only after the first image is in place, so later repaints
         // update an already filled label.
         this.main.emulatorContext.getDisplayComponent().addDisplayRepaintListener(this.repaintListener);
         this.main.scaledDisplayFrame.setIconImage(this.main.getIconImage());
         this.main.scaledDisplayFrame.setResizable(indices[constants[1]] != 0);
         Point location = this.main.getLocation();
         Dimension size = this.main.getSize();
         // The default rectangle sits just right of the main window at the same height: main at
         // (100, 50) with width 300 gives (400, 50). It is handed to Config.getWindow together
         // with the first decoded key.
         Rectangle window = Config.getWindow(decodedStrings[indices[constants[1]]],
               new Rectangle(location.x + size.width, location.y, indices[constants[1]], indices[constants[1]]));
         this.main.scaledDisplayFrame.setLocation(window.x, window.y);
         // Stores the position actually applied under the second decoded key, together with a flag
         // taken from indices.
         Config.setWindow(decodedStrings[indices[constants[0]]],
               new Rectangle(this.main.scaledDisplayFrame.getX(), this.main.scaledDisplayFrame.getY(),
                     indices[constants[1]], indices[constants[1]]),
               indices[constants[1]] != 0);
         // pack runs after the location is set and before the frame is shown, so the frame appears
         // at full size in place.
         this.main.scaledDisplayFrame.pack();
         this.main.scaledDisplayFrame.setVisible(indices[constants[0]] != 0);
         strings[constants[2]].length();
         "".length();
         if (isNotNull(null)) {
            return;
         }
      } else {
         // The item was cleared: this detaches the current listener and disposes the frame;
         // main.scaledDisplayFrame still refers to the disposed frame afterwards.
         this.main.emulatorContext.getDisplayComponent().removeDisplayRepaintListener(this.repaintListener);
         this.main.scaledDisplayFrame.dispose();
      }
   }

   /**
    * Static bridge that lets another class call the private updateScaledFrame, with the listener
    * passed in explicitly.
    */
   static void access$000(ScaledDisplayListener listener, float scale, JFrame frame) {
      listener.updateScaledFrame(scale, frame);
   }

   /**
    * Static bridge to the private scaleWheelEvent.
    */
   static MouseWheelEvent access$100(ScaledDisplayListener listener, MouseWheelEvent event, float scale) {
      return listener.scaleWheelEvent(event, scale);
   }

   /**
    * Static bridge to the private scaleMouseEvent.
    */
   static MouseEvent access$200(ScaledDisplayListener listener, MouseEvent event, float scale) {
      return listener.scaleMouseEvent(event, scale);
   }

   // Decodes a "mode<separator>base64" string; the mode selects the cipher, the key is hashed first.
   private static String decodeText(String text, String key) {
      // Any failure, such as an unparsable mode, bad Base64, an unknown algorithm or a wrong key
      // length or padding, is caught and turned into a null result instead of an exception.
      try {
         if (isZero(text.contains("") ? 1 : 0)) {
            return text;
         }
         // The first split part (index constants[1], which is 0 because x & ~x is 0) is the mode
         // number, and the second (constants[0], which is 1) is the Base64 payload.
         String[] parts = text.split("");
         int mode = Integer.parseInt(parts[constants[1]]);
         byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
         // The hashed key's length sets the cycle of every XOR below through i % keyHash.length.
         byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
         byte[] result;
         switch (mode) {
            case 0: {
               // Mode 0, first pass: each byte is XORed with the hash byte at the same position
               // modulo the hash length; with a 16-byte hash, byte 17 uses hash[1].
               byte[] xored = new byte[data.length];
               int i = constants[1];
               while (isLess(i, data.length)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (" ".length() << " ".length() >= "   ".length()) {
                     return null;
                  }
               }
               // Mode 0, second pass: reverses the XORed bytes; with length 4, result[0] = xored[4
               // - 1 - 0] = xored[3].
               result = new byte[xored.length];
               int j = constants[1];
               while (isLess(j, xored.length)) {
                  result[j] = xored[xored.length - constants[0] - j];
                  j++;
                  "".length();
                  if (((0xf5 ^ 0xba ^ (0x79 ^ 0x68) << (" ".length() << " ".length())) << " ".length()
                        & (((0x9c ^ 0x8d) << "   ".length() ^ 116 + 23 - 18 + 10) << " ".length()
                              ^ -" ".length())) != ((0x74 ^ 0x6d ^ " ".length() << "   ".length())
                                    & (0x5e ^ 0x33 ^ (0x9d ^ 0x82) << (" ".length() << " ".length())
                                          ^ -" ".length()))) {
                     return null;
                  }
               }
               "".length();
               if (" ".length() << (" ".length() << " ".length()) <= 0) {
                  return null;
               }
               break;
            }
            case 1: {
               // Mode 1: takes the first constants[8] bytes of the hash as the DES key;
               // constants[8] is 1 << 3 = 8, which matches DES's 8-byte key.
               byte[] desKey = new byte[constants[8]];
               System.arraycopy(keyHash, constants[1], desKey, constants[1], constants[8]);
               Cipher cipher = Cipher.getInstance("");
               // constants[2] is 1 << 1 = 2, the value of Cipher.DECRYPT_MODE, so every cipher
               // branch decrypts.
               cipher.init(constants[2], new SecretKeySpec(desKey, "DES"));
               result = cipher.doFinal(data);
               "".length();
               if ("   ".length() <= -" ".length()) {
                  return null;
               }
               break;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance("");
               // Mode 2 uses the whole hash as the key; if the hash length does not fit the
               // algorithm, init throws and the method returns null.
               cipher.init(constants[2], new SecretKeySpec(keyHash, ""));
               result = cipher.doFinal(data);
               "".length();
               if ((0x9f ^ 0x9a) <= 0) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance("");
               // Mode 3: AES accepts only 16, 24 or 32 byte keys, so the digest length must be one
               // of these or init fails into the null result.
               cipher.init(constants[2], new SecretKeySpec(keyHash, "AES"));
               result = cipher.doFinal(data);
               "".length();
               if ((" ".length() << (" ".length() << (" ".length() << " ".length()))
                     & ~(" ".length() << (" ".length() << (" ".length() << " ".length())))) < 0) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = constants[1];
               while (isLess(i, data.length)) {
                  // Mode 4: each byte is widened with a mask, then shifted right by constants[3]
                  // and left by constants[5] and ORed. When the two shift amounts add up to the
                  // masked width, this is a bit rotation.
                  int value = data[i] & constants[99];
                  result[i] = (byte) ((value >>> constants[3] | value << constants[5]) & constants[99]);
                  i++;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               "".length();
               if (-"  ".length() >= 0) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = constants[1];
               while (isLess(i, data.length)) {
                  // Mode 5: constants[100] is -1, so XOR with it flips every bit; each byte is
                  // complemented and then XORed with the cycling hash byte.
                  result[i] = (byte) (data[i] ^ constants[100] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if ("   ".length() < "   ".length()) {
                     return null;
                  }
               }
               "".length();
               if ("   ".length() == " ".length() << " ".length()) {
                  return null;
               }
               break;
            }
            default: {
               // Default mode: works on a copy, so the decoded payload is never modified in place.
               result = data.clone();
               // Rounds run from constants[2] (2) down to 0, three passes in all, each shifting
               // the hash offset by the round; byte 0 ends up XORed with hash[2], hash[1] and
               // hash[0].
               int round = constants[2];
               while (isNonNegative(round)) {
                  int i = constants[1];
                  while (isLess(i, result.length)) {
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     "".length();
                     if ((((0x4b ^ 0x44) << " ".length() ^ " ".length())
                           & ((0x16 ^ 0x33) << " ".length() ^ (0x70 ^ 0x25) ^ -" ".length())) != 0) {
                        return null;
                     }
                  }
                  round--;
                  "".length();
                  if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                     return null;
                  }
               }
               break;
            }
         }
         // The bytes become a String using the charset name given here; an unsupported name throws
         // and yields null.
         return new String(result, "");
      } catch (Exception e) {
         return null;
      }
   }

   // Same decoding scheme as decodeText, with all literals taken from the decoded string table.
   private static String decryptString(String text, String key) {
      // Unlike decodeText, every separator, algorithm name, key length, shift and XOR value here
      // comes from strings or indices, so this works only after initStrings and initIndices have
      // run.
      try {
         // Same gate as decodeText: flagIfZero inverts the contains result, so text without the
         // separator string is returned unchanged.
         if (isNonZero(flagIfZero(text.contains(strings[constants[3]]) ? 1 : 0) ? 1 : 0)) {
            return text;
         }
         String[] parts = text.split(strings[constants[4]]);
         // Part positions come from indices rather than literals; if a position falls outside the
         // split result, an exception is thrown and null is returned.
         int mode = Integer.parseInt(parts[indices[constants[1]]]);
         byte[] data = Base64.getDecoder().decode(parts[indices[constants[0]]]);
         byte[] keyHash = MessageDigest.getInstance(strings[constants[5]]).digest(key.getBytes(strings[constants[6]]));
         byte[] result;
         switch (mode) {
            case 0: {
               byte[] xored = new byte[data.length];
               int i = indices[constants[1]];
               while (isNonZero(flagIfLess(i, data.length) ? 1 : 0)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  strings[constants[7]].length();
                  "".length();
                  if (isAtLeast(-strings[constants[8]].length(),
                        strings[constants[9]].length()
                              << (strings[constants[10]].length() << strings[constants[11]].length()))) {
                     return null;
                  }
               }
               result = new byte[xored.length];
               int j = indices[constants[1]];
               while (isNonZero(flagIfLess(j, xored.length) ? 1 : 0)) {
                  result[j] = xored[xored.length - indices[constants[0]] - j];
                  j++;
                  strings[constants[12]].length();
                  "".length();
                  if (isNotNull(null)) {
                     return null;
                  }
               }
               strings[constants[13]].length();
               "".length();
               if (isAtLeast(strings[constants[14]].length() << strings[constants[15]].length(),
                     strings[constants[16]].length()
                           << (strings[constants[17]].length() << strings[constants[18]].length()))) {
                  return null;
               }
               break;
            }
            case 1: {
               // The DES key length is taken from indices[constants[3]]; DES needs 8 key bytes,
               // and any other value makes init throw, which ends in null.
               byte[] desKey = new byte[indices[constants[3]]];
               System.arraycopy(keyHash, indices[constants[1]], desKey, indices[constants[1]], indices[constants[3]]);
               Cipher cipher = Cipher.getInstance(strings[constants[19]]);
               // The cipher mode is taken from indices[constants[2]] rather than from constants,
               // so it follows whatever initIndices computed for that slot.
               cipher.init(indices[constants[2]], new SecretKeySpec(desKey, strings[constants[20]]));
               result = cipher.doFinal(data);
               strings[constants[21]].length();
               "".length();
               if (isNotNull(null)) {
                  return null;
               }
               break;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance(strings[constants[22]]);
               cipher.init(indices[constants[2]], new SecretKeySpec(keyHash, strings[constants[23]]));
               result = cipher.doFinal(data);
               strings[constants[24]].length();
               "".length();
               if (isGreater(-strings[constants[25]].length(),
                     ((constants[26] ^ constants[27]) << strings[constants[28]].length()
                           ^ (constants[29] ^ constants[30])) << strings[constants[31]].length() & ((constants[32]
                                 ^ constants[33] ^ strings[constants[34]].length()
                                       << (strings[constants[35]].length() << strings[constants[36]].length()))
                                 << strings[constants[37]].length() ^ -strings[constants[38]].length()))) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance(strings[constants[39]]);
               cipher.init(indices[constants[2]], new SecretKeySpec(keyHash, strings[constants[40]]));
               result = cipher.doFinal(data);
               strings[constants[41]].length();
               "".length();
               if (isPositive(-(strings[constants[42]].length() << strings[constants[43]].length()
                     ^ strings[constants[44]].length() << strings[constants[45]].length()))) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = indices[constants[1]];
               while (isNonZero(flagIfLess(i, data.length) ? 1 : 0)) {
                  // Mask and both shift amounts come from indices, so the rotation works as in
                  // decodeText only if those entries hold the matching values.
                  int value = data[i] & indices[constants[4]];
                  result[i] = (byte) ((value >>> indices[constants[5]] | value << indices[constants[6]])
                        & indices[constants[4]]);
                  i++;
                  strings[constants[46]].length();
                  "".length();
                  if (isPositive(-(constants[47] ^ constants[48]))) {
                     return null;
                  }
               }
               strings[constants[49]].length();
               "".length();
               if (isNotEqual(strings[constants[50]].length(), strings[constants[51]].length())) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = indices[constants[1]];
               while (isNonZero(flagIfLess(i, data.length) ? 1 : 0)) {
                  // The extra XOR value is indices[constants[7]], which initIndices sets to the
                  // negated length of a string entry.
                  result[i] = (byte) (data[i] ^ indices[constants[7]] ^ keyHash[i % keyHash.length]);
                  i++;
                  strings[constants[52]].length();
                  "".length();
                  if (isLessOrEqual(strings[constants[53]].length(),
                        strings[constants[54]].length() << strings[constants[55]].length())) {
                     return null;
                  }
               }
               strings[constants[56]].length();
               "".length();
               if (isNonZero((constants[30] + constants[29] - constants[7] + constants[21]
                     ^ (constants[57] ^ constants[58]) << strings[constants[59]].length()) & ((constants[60]
                           ^ constants[61]) << strings[constants[62]].length() ^ (constants[3] ^ constants[63])
                           ^ -strings[constants[64]].length()))) {
                  return null;
               }
               break;
            }
            default: {
               result = data.clone();
               // The number of rounds comes from indices[constants[2]]; a negative value skips the
               // loop and returns the payload as copied.
               int round = indices[constants[2]];
               while (isNonZero(flagIfNonNegative(round) ? 1 : 0)) {
                  int i = indices[constants[1]];
                  while (isNonZero(flagIfLess(i, result.length) ? 1 : 0)) {
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     strings[constants[65]].length();
                     "".length();
                     if (isNegative(strings[constants[66]].length())) {
                        return null;
                     }
                  }
                  round--;
                  strings[constants[67]].length();
                  "".length();
                  if (isNotPositive(strings[constants[68]].length()
                        << (strings[constants[29]].length() << strings[constants[69]].length()))) {
                     return null;
                  }
               }
               break;
            }
         }
         return new String(result, strings[constants[70]]);
      } catch (Exception e) {
         return null;
      }
   }

   private static void initIndices() {
      // The table has constants[8] (8) slots, each computed from lengths of entries in strings, so
      // a null entry there throws NullPointerException inside class initialization.
      indices = new int[constants[8]];
      // x & (y ^ -z) with lengths from three string entries; the result depends entirely on those
      // decoded lengths.
      indices[constants[1]] = strings[constants[74]].length()
            & (strings[constants[75]].length() ^ -strings[constants[76]].length());
      indices[constants[0]] = strings[constants[77]].length();
      indices[constants[2]] = strings[constants[78]].length() << strings[constants[79]].length();
      indices[constants[3]] = strings[constants[80]].length() << strings[constants[81]].length();
      // Sum of shifted XOR pairs plus a constant sum; this entry is used later as the byte mask in
      // decryptString's mode 4.
      indices[constants[4]] = ((constants[82] ^ constants[83]) << strings[constants[84]].length())
            + ((constants[85] ^ constants[86]) << strings[constants[87]].length())
            - ((constants[88] ^ constants[89]) << (strings[constants[90]].length() << strings[constants[60]].length()))
            + (constants[37] + constants[91] - constants[24] + constants[27]);
      indices[constants[5]] = strings[constants[92]].length();
      indices[constants[6]] = constants[93]
            ^ constants[94]
            ^ strings[constants[95]].length() << (strings[constants[96]].length() << strings[constants[97]].length());
      // Negated length of a string entry; decryptString's mode 5 XORs every byte with it.
      indices[constants[7]] = -strings[constants[98]].length();
   }

   private static void initStrings() {
      // The array length and every slot come from constants, so assignments do not run in array
      // order, and a slot never assigned stays null.
      strings = new String[constants[27]];
      strings[constants[1]] = decodeText("", "");
      strings[constants[0]] = decodeText("", "");
      strings[constants[2]] = decodeText("", "");
      strings[constants[3]] = decodeText("", "");
      strings[constants[4]] = decodeText("", "");
      strings[constants[5]] = decodeText("", "");
      strings[constants[6]] = decodeText("", "");
      strings[constants[7]] = decodeText("", "");
      strings[constants[8]] = decodeText("", "");
      strings[constants[9]] = decodeText("", "");
      strings[constants[10]] = decodeText("", "");
      strings[constants[11]] = decodeText("", "");
      strings[constants[12]] = decodeText("", "");
      strings[constants[13]] = decodeText("", "");
      strings[constants[14]] = decodeText("", "");
      strings[constants[15]] = decodeText("", "");
      strings[constants[16]] = decodeText("", "");
      strings[constants[17]] = decodeText("", "");
      strings[constants[18]] = decodeText("", "");
      strings[constants[19]] = decodeText("", "");
      strings[constants[20]] = decodeText("", "");
      strings[constants[21]] = decodeText("", "");
      strings[constants[22]] = decodeText("", "");
      strings[constants[23]] = decodeText("", "");
      strings[constants[24]] = decodeText("", "");
      strings[constants[25]] = decodeText("", "");
      strings[constants[28]] = decodeText("", "");
      strings[constants[31]] = decodeText("", "");
      strings[constants[34]] = decodeText("", "");
      strings[constants[35]] = decodeText("", "");
      strings[constants[36]] = decodeText("", "");
      strings[constants[37]] = decodeText("", "");
      strings[constants[38]] = decodeText("", "");
      strings[constants[39]] = decodeText("", "");
      strings[constants[40]] = decodeText("", "");
      strings[constants[41]] = decodeText("", "");
      strings[constants[42]] = decodeText("", "");
      strings[constants[43]] = decodeText("", "");
      strings[constants[44]] = decodeText("", "");
      strings[constants[45]] = decodeText("", "");
      strings[constants[46]] = decodeText("", "");
      strings[constants[49]] = decodeText("", "");
      strings[constants[50]] = decodeText("", "");
      strings[constants[51]] = decodeText("", "");
      strings[constants[52]] = decodeText("", "");
      strings[constants[53]] = decodeText("", "");
      strings[constants[54]] = decodeText("", "");
      strings[constants[55]] = decodeText("", "");
      strings[constants[56]] = decodeText("", "");
      strings[constants[59]] = decodeText("", "");
      strings[constants[62]] = decodeText("", "");
      strings[constants[64]] = decodeText("", "");
      strings[constants[65]] = decodeText("", "");
      strings[constants[66]] = decodeText("", "");
      strings[constants[67]] = decodeText("", "");
      strings[constants[68]] = decodeText("", "");
      strings[constants[29]] = decodeText("", "");
      strings[constants[69]] = decodeText("", "");
      strings[constants[70]] = decodeText("", "");
      strings[constants[58]] = decodeText("", "");
      strings[constants[71]] = decodeText("", "");
      strings[constants[72]] = decodeText("", "");
      strings[constants[73]] = decodeText("", "");
      strings[constants[74]] = decodeText("", "");
      strings[constants[75]] = decodeText("", "");
      strings[constants[76]] = decodeText("", "");
      strings[constants[77]] = decodeText("", "");
      strings[constants[78]] = decodeText("", "");
      strings[constants[79]] = decodeText("", "");
      strings[constants[80]] = decodeText("", "");
      strings[constants[81]] = decodeText("", "");
      strings[constants[84]] = decodeText("", "");
      strings[constants[87]] = decodeText("", "");
      strings[constants[90]] = decodeText("", "");
      strings[constants[60]] = decodeText("", "");
      strings[constants[92]] = decodeText("", "");
      strings[constants[95]] = decodeText("", "");
      strings[constants[96]] = decodeText("", "");
      strings[constants[97]] = decodeText("", "");
      strings[constants[98]] = decodeText("", "");
   }

   private static void initDecodedStrings() {
      // Sized by indices[constants[2]]. Each entry is decrypted from one strings entry, using
      // another strings entry as the key.
      decodedStrings = new String[indices[constants[2]]];
      // If decryption fails, this slot holds null, and the Config lookup in actionPerformed then
      // receives a null key.
      decodedStrings[indices[constants[1]]] = decryptString(strings[constants[58]], strings[constants[71]]);
      decodedStrings[indices[constants[0]]] = decryptString(strings[constants[72]], strings[constants[73]]);
   }

   private MouseWheelEvent scaleWheelEvent(MouseWheelEvent event, float scale) {
      // Copies every field except x and y, which are divided by the scale and truncated by the int
      // cast; at scale 2, a wheel event at (201, 77) becomes (100, 38).
      return new MouseWheelEvent(event.getComponent(), event.getID(), event.getWhen(), event.getModifiers(),
            (int) (event.getX() / scale), (int) (event.getY() / scale), event.getClickCount(),
            event.isPopupTrigger(), event.getScrollType(), event.getScrollAmount(), event.getWheelRotation());
   }

   private MouseEvent scaleMouseEvent(MouseEvent event, float scale) {
      // Maps a click in the scaled window back to display coordinates, e.g. (200, 100) at scale 2
      // becomes (100, 50); the button and click count pass through unchanged.
      return new MouseEvent(event.getComponent(), event.getID(), event.getWhen(), event.getModifiers(),
            (int) (event.getX() / scale), (int) (event.getY() / scale), event.getClickCount(),
            event.isPopupTrigger(), event.getButton());
   }

   private static void initConstants() {
      // Must run before anything else, since the other three init methods index through this
      // table.
      constants = new int[101];
      // 1, from the length of a one-space string.
      constants[0] = " ".length();
      // 0, since any value ANDed with its own complement clears every bit.
      constants[1] = (0x5e ^ 0x5b) << (" ".length() << (" ".length() << " ".length()))
            & ~((7 ^ 2) << (" ".length() << (" ".length() << " ".length())));
      // 2 (1 << 1); used as the cipher mode and the starting round in decodeText.
      constants[2] = " ".length() << " ".length();
      constants[3] = "   ".length();
      constants[4] = " ".length() << (" ".length() << " ".length());
      constants[5] = 0x85 ^ 0x80;
      constants[6] = "   ".length() << " ".length();
      constants[7] = 0x2a ^ 0x6d ^ " ".length() << ("   ".length() << " ".length());
      // 8 (1 << 3); the DES key length in decodeText and the size of indices.
      constants[8] = " ".length() << "   ".length();
      constants[9] = 0xb1 ^ 0xb8;
      constants[10] = ((0x76 ^ 0x55) << " ".length() ^ (0x19 ^ 0x5a)) << " ".length();
      constants[11] = 0x3f ^ 0x34;
      constants[12] = "   ".length() << (" ".length() << " ".length());
      constants[13] = 0x69 ^ 0x64;
      constants[14] = ((0xa6 ^ 0x89) << (" ".length() << " ".length()) ^ 106 + 129 - 150 + 102) << " ".length();
      constants[15] = 85 + 27 - 87 + 118 ^ " ".length() << (0xa9 ^ 0xae);
      constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      constants[17] = 0x58 ^ 0x49;
      constants[18] = (0x64 ^ 0x6d) << " ".length();
      constants[19] = (0xb7 ^ 0xa8) << " ".length() ^ (0x2e ^ 3);
      constants[20] = ((0x5d ^ 0x4a) << "   ".length() ^ 139 + 99 - 76 + 27) << (" ".length() << " ".length());
      constants[21] = (0x28 ^ 0x15) << " ".length() ^ (0x5e ^ 0x31);
      constants[22] = ((0x20 ^ 0x27) << (" ".length() << (" ".length() << " ".length())) ^ (0xf ^ 0x74))
            << " ".length();
      constants[23] = 0xf ^ 0x18;
      constants[24] = "   ".length() << "   ".length();
      constants[25] = 0xb5 ^ 0xac;
      constants[26] = 44 + 144 - 90 + 157 ^ (0x66 ^ 0x47) << (" ".length() << " ".length());
      constants[27] = (0x1f ^ 0x1a) << (" ".length() << (" ".length() << " ".length()));
      constants[28] = (" ".length() << (" ".length() << " ".length()) ^ (0x5e ^ 0x57)) << " ".length();
      constants[29] = (135 + 12 - 55 + 83 ^ (0x15 ^ 0) << "   ".length()) << "   ".length();
      constants[30] = 117 + 103 - 8 + 21 ^ (0x20 ^ 3) << (" ".length() << " ".length());
      constants[31] = 9 ^ 0x38 ^ (0xc ^ 0x19) << " ".length();
      constants[32] = 59 + 126 - 20 + 4;
      constants[33] = (0x3e ^ 0x69) << " ".length();
      constants[34] = (0x1e ^ 0x19) << (" ".length() << " ".length());
      constants[35] = 0x36 ^ 0x2b;
      constants[36] = (0x5f ^ 0x50) << " ".length();
      constants[37] = (0x54 ^ 9) << " ".length() ^ 95 + 152 - 82 + 0;
      constants[38] = " ".length() << (0xb2 ^ 0xb7);
      constants[39] = " ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x63 ^ 0x52);
      constants[40] = (98 + 33 - 82 + 94 ^ (0x21 ^ 0x6e) << " ".length()) << " ".length();
      constants[41] = (0x8e ^ 0x83) << (" ".length() << " ".length()) ^ (0x9d ^ 0x8a);
      constants[42] = (0x81 ^ 0x88) << (" ".length() << " ".length());
      constants[43] = 0x4f ^ 0x6a;
      constants[44] = ((0xa ^ 0x41) << " ".length() ^ 76 + 16 - 54 + 95) << " ".length();
      constants[45] = 0x99 ^ 0xc0 ^ (0x58 ^ 0x67) << " ".length();
      constants[46] = ((0x4c ^ 0xf) << " ".length() ^ 76 + 44 - 40 + 51) << "   ".length();
      constants[47] = "   ".length() << (0xc5 ^ 0xb2 ^ (2 ^ 0x3b) << " ".length());
      constants[48] = (48 + 7 - -11 + 75 ^ (0x99 ^ 0xbc) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      constants[49] = 0x80 ^ 0xa9;
      constants[50] = (0x75 ^ 0x60) << " ".length();
      constants[51] = 0x58 ^ 0x73;
      constants[52] = (76 + 50 - -2 + 37 ^ (0x71 ^ 0x26) << " ".length()) << (" ".length() << " ".length());
      constants[53] = 0xd ^ 0x4e ^ (0x41 ^ 0x76) << " ".length();
      constants[54] = (97 + 35 - 124 + 125 ^ (0xee ^ 0xa7) << " ".length()) << " ".length();
      constants[55] = 0x81 ^ 0xae;
      constants[56] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      constants[57] = ((0x99 ^ 0x90) << (" ".length() << (" ".length() << " ".length())) ^ 16 + 23 - -120 + 2)
            << " ".length();
      constants[58] = (0xb2 ^ 0xbb) << " ".length() ^ (0x94 ^ 0xbd);
      constants[59] = 0x3b ^ 0xa;
      constants[60] = (0x79 ^ 0x36 ^ (0x48 ^ 0x7d) << " ".length()) << " ".length();
      constants[61] = 0x72 ^ 0x1b;
      constants[62] = (0x3a ^ 0x23) << " ".length();
      constants[63] = (129 + 92 - 83 + 11 ^ (0x5a ^ 0x1b) << " ".length()) << (" ".length() << " ".length());
      constants[64] = 0xa ^ 0x3d ^ " ".length() << (" ".length() << " ".length());
      constants[65] = ((0xe ^ 0x2d) << " ".length() ^ (0x1d ^ 0x56)) << (" ".length() << " ".length());
      constants[66] = 105 + 151 - 228 + 153 ^ " ".length() << (0xb4 ^ 0xb3);
      constants[67] = (" ".length() << (0x75 ^ 0x72) ^ 22 + 19 - 18 + 132) << " ".length();
      constants[68] = 0xaa ^ 0x9d;
      constants[69] = 0x2d ^ 0x14;
      constants[70] = ("   ".length() << (" ".length() << " ".length()) ^ (0x67 ^ 0x76)) << " ".length();
      constants[71] = (0x33 ^ 0x3c) << (" ".length() << " ".length());
      constants[72] = (0xa6 ^ 0x93) << " ".length() ^ (0x2e ^ 0x79);
      constants[73] = ((0x1f ^ 0x1a) << (" ".length() << (" ".length() << " ".length())) ^ (0x5f ^ 0x10))
            << " ".length();
      constants[74] = (0xb0 ^ 0x91) << " ".length() ^ (0xc9 ^ 0xb4);
      constants[75] = " ".length() << ("   ".length() << " ".length());
      constants[76] = (0x1c ^ 0x29) << " ".length() ^ (0x75 ^ 0x5e);
      constants[77] = ((0x69 ^ 0x7e) << (" ".length() << " ".length()) ^ (0x27 ^ 0x5a)) << " ".length();
      constants[78] = (0xff ^ 0xc0) << " ".length() ^ (9 ^ 0x34);
      constants[79] = ((0xb5 ^ 0xae) << " ".length() ^ (0x35 ^ 0x12)) << (" ".length() << " ".length());
      constants[80] = 0x40 ^ 5;
      constants[81] = (0x53 ^ 0x28 ^ (0x67 ^ 0x6c) << "   ".length()) << " ".length();
      constants[82] = ((0x4d ^ 0x58) << " ".length() ^ (0xd8 ^ 0xad)) << " ".length();
      constants[83] = 30 + 156 - 131 + 102;
      constants[84] = 0xbd ^ 0xb8 ^ (0x89 ^ 0xa8) << " ".length();
      constants[85] = 105 + 139 - 143 + 44;
      constants[86] = ((0x14 ^ 0x11) << (" ".length() << " ".length()) ^ (0x38 ^ 0x67)) << " ".length();
      constants[87] = (0x5f ^ 0x54 ^ " ".length() << " ".length()) << "   ".length();
      constants[88] = (" ".length() << (" ".length() << (" ".length() << " ".length())))
            + ((0x5c ^ 0x6d) << " ".length()) - ((0x65 ^ 0x6e) << (" ".length() << " ".length())) + (0x56 ^ 0x21);
      constants[89] = (106 + 53 - -39 + 55 ^ (0xab ^ 0x82) << (" ".length() << " ".length())) << " ".length();
      constants[90] = 0x18 ^ 0x51;
      constants[91] = ((0xc5 ^ 0x8a) << " ".length() ^ 83 + 44 - -2 + 22)
            << (" ".length() << (" ".length() << " ".length()));
      constants[92] = (0x28 ^ 0x1f) << " ".length() ^ (0x22 ^ 7);
      constants[93] = (0xe3 ^ 0x88) << " ".length();
      constants[94] = (0x34 ^ 0x65) + ((0x6e ^ 0x7d) << (" ".length() << " ".length()))
            - ((0x57 ^ 0x46) << (" ".length() << " ".length())) + ((0x3a ^ 0x27) << " ".length());
      constants[95] = (6 ^ 0x15) << (" ".length() << " ".length());
      constants[96] = 0x45 ^ 0x1e ^ (0x6a ^ 0x61) << " ".length();
      constants[97] = (0x97 ^ 0xb0) << " ".length();
      constants[98] = 0x32 ^ 0x7d;
      constants[99] = ((0x4c ^ 0x3d) << " ".length()) + ((0xbb ^ 0x96) << " ".length())
            - ((0xaa ^ 0xb3) << "   ".length()) + (100 + 76 - 37 + 0);
      // -1, the all-bits-set XOR value used by decodeText's mode 5.
      constants[100] = -" ".length();
   }

   /**
    * Returns true exactly when value is non-zero: that branch sets the flag to constants[0] (1),
    * whose low bit is set, and the other branch sets constants[1] (0).
    */
   private static boolean flagIfNonZero(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = constants[0];
         "".length();
         if (" ".length() == 0) {
            return ((0xae ^ 0xbb) << " ".length() & ~((0x3c ^ 0x29) << " ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Same flag pattern as flagIfNonZero, applied to left < right; for example, (3, 5) sets the
    * flag to 1 and returns true.
    */
   private static boolean flagIfLess(int left, int right) {
      int flag;
      if (isLess(left, right)) {
         flag = constants[0];
         "".length();
         if (-(0x26 ^ 0x22) >= 0) {
            return ("   ".length() << " ".length() & ~("   ".length() << " ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   /**
    * True only for zero, so applying it to a 0-or-1 value inverts it, as decryptString does with
    * its contains check.
    */
   private static boolean flagIfZero(int value) {
      int flag;
      if (isZero(value)) {
         flag = constants[0];
         "".length();
         if (null != null) {
            return ((65 + 24 - -18 + 30 ^ (0x48 ^ 0x1f) << " ".length()) << " ".length() & (("   ".length()
                  << (" ".length() << (" ".length() << " ".length())) ^ (0x87 ^ 0x90)) << " ".length()
                  ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Compares by reference, not with equals, so two distinct but equal objects count as not the
    * same.
    */
   private static boolean flagIfNotSame(Object first, Object second) {
      int flag;
      if (isNotSame(first, second)) {
         flag = constants[0];
         "".length();
         if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
            return ("   ".length() << "   ".length() & ("   ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   /**
    * True for zero and above; this is what lets decryptString's default round loop run down to
    * round 0 inclusive.
    */
   private static boolean flagIfNonNegative(int value) {
      int flag;
      if (isNonNegative(value)) {
         flag = constants[0];
         "".length();
         if (-(0x1b ^ 0x10 ^ (6 ^ 1) << " ".length()) >= 0) {
            return (((0x5b ^ 0x50) << "   ".length() ^ (0x34 ^ 0x33))
                  & ((0x9d ^ 0xa6) << " ".length() ^ (0x58 ^ 0x71) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isNotSame(Object first, Object second) {
      return first != second;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * True when a reference is present; actionPerformed uses it to decide whether an earlier scaled
    * frame must be taken down first.
    */
   private static boolean flagIfNotNull(Object value) {
      int flag;
      if (isNotNull(value)) {
         flag = constants[0];
         "".length();
         if (" ".length() << " ".length() == 0) {
            return ((0x14 ^ 0x1f) << " ".length() & ~((0xcc ^ 0xc7) << " ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }
}
