/*
 * Describes a repaint of one rectangle of the device display: run asks the display from
 * DeviceFactory.getDevice() to repaint x, y, width and height, and merge widens the rectangle to
 * also cover another event's. Static setup builds three tables in a fixed order: numbers first,
 * then strings through decrypt, then defaults from string lengths. Field initialisers and the
 * constructor index defaults with numbers, so the static block must finish before any instance
 * exists.
 */
package org.pelbelix.device.ui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.DeviceFactory;

public final class EventDispatcher$PaintEvent extends EventDispatcher$Event {
   /**
    * x, y, width and height all first take a defaults entry, but the constructor then overwrites
    * them with its arguments, so their final values come from the caller.
    */
   private int x = EventDispatcher$PaintEvent.defaults[EventDispatcher$PaintEvent.numbers[0]];
   private int y = EventDispatcher$PaintEvent.defaults[EventDispatcher$PaintEvent.numbers[0]];
   private int width;
   private int height;
   private static int[] defaults;
   private static String[] strings;
   final EventDispatcher dispatcher;
   private static int[] numbers;

   @Override
   public void run() {
      DeviceFactory.getDevice().getDeviceDisplay().repaint(this.x, this.y, this.width, this.height);
   }

   public EventDispatcher$PaintEvent(EventDispatcher dispatcher, int x, int y, int width, int height) {
      super(dispatcher);
      this.dispatcher = dispatcher;
      this.width = defaults[numbers[0]];
      this.height = defaults[numbers[0]];
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   static {
      // Order matters: decrypt, called from initStrings, indexes numbers, and initDefaults reads
      // strings, so each call needs the one before it to have run.
      initNumbers();
      initStrings();
      initDefaults();
   }

   // Decodes a "mode::base64" string with a key derived from a digest of the given key;
   // a string without a mode prefix is returned unchanged, any failure yields null.
   private static String decrypt(String encoded, String key) {
      try {
         if (isZero(encoded.contains("::") ? 1 : 0)) {
            return encoded;
         }
         // The part at numbers[0] is parsed as the mode and the part at numbers[1] is
         // Base64-decoded as payload; a non-numeric mode or bad Base64 throws and ends in the
         // catch with null.
         String[] parts = encoded.split("::");
         int mode = Integer.parseInt(parts[numbers[0]]);
         byte[] data = Base64.getDecoder().decode(parts[numbers[1]]);
         byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
         byte[] result;
         switch (mode) {
            case 0: {
               // Mode 0 XORs each byte with the digest used cyclically, then reads the XORed bytes
               // back from the far end; with a 4-byte digest, byte 5 would use keyHash[5 % 4] =
               // keyHash[1].
               byte[] xored = new byte[data.length];
               int i = numbers[0];
               while (isLess(i, data.length)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (((0xac ^ 0x8b) << " ".length() & ~((0x6d ^ 0x4a) << " ".length())) >= " ".length()) {
                     return null;
                  }
               }
               result = new byte[xored.length];
               int j = numbers[0];
               while (isLess(j, xored.length)) {
                  result[j] = xored[xored.length - numbers[1] - j];
                  j++;
                  "".length();
                  if (-" ".length() > 0) {
                     return null;
                  }
               }
               "".length();
               if (-(0x61 ^ 0x64) >= 0) {
                  return null;
               }
               break;
            }
            case 1: {
               // Mode 1 copies the first numbers[2] digest bytes into a DES key; modes 1 to 3 all
               // pass numbers[3] to Cipher.init as the operation mode.
               byte[] desKey = new byte[numbers[2]];
               System.arraycopy(keyHash, numbers[0], desKey, numbers[0], numbers[2]);
               Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
               cipher.init(numbers[3], new SecretKeySpec(desKey, "DES"));
               result = cipher.doFinal(data);
               "".length();
               if (" ".length() << " ".length() <= " ".length()) {
                  return null;
               }
               break;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
               // Blowfish takes the whole digest as key, so a length it rejects makes init throw
               // and the method return null.
               cipher.init(numbers[3], new SecretKeySpec(keyHash, "Blowfish"));
               result = cipher.doFinal(data);
               "".length();
               if (null != null) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
               // AES accepts only 16, 24 or 32-byte keys, so any other digest length makes init
               // throw, which the catch turns into null.
               cipher.init(numbers[3], new SecretKeySpec(keyHash, "AES"));
               result = cipher.doFinal(data);
               "".length();
               if (-("   ".length() << (0x2a ^ 0x2f) ^ (0xfc ^ 0x99)) >= 0) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = numbers[0];
               while (isLess(i, data.length)) {
                  // Mode 4 does not use the digest: each byte is masked with numbers[4] to an
                  // unsigned value, rotated by shifting right numbers[5] and left numbers[6], and
                  // masked again.
                  int unsignedByte = data[i] & numbers[4];
                  result[i] = (byte) ((unsignedByte >>> numbers[5] | unsignedByte << numbers[6]) & numbers[4]);
                  i++;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                     return null;
                  }
               }
               "".length();
               if ("   ".length() != "   ".length()) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = numbers[0];
               while (isLess(i, data.length)) {
                  // Mode 5 XORs each byte with the constant numbers[7] and with the cyclic digest
                  // byte.
                  result[i] = (byte) (data[i] ^ numbers[7] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if ("   ".length() == 0) {
                     return null;
                  }
               }
               "".length();
               if (-" ".length() >= 0) {
                  return null;
               }
               break;
            }
            default: {
               // Any other mode XORs a copy in passes, round counting down from numbers[3] to 0;
               // with round 1, byte 2 uses keyHash[3 % keyHash.length].
               result = (byte[]) data.clone();
               int round = numbers[3];
               while (isNonNegative(round)) {
                  int i = numbers[0];
                  while (isLess(i, result.length)) {
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     "".length();
                     if (" ".length() << " ".length() < ((98 + 59 - 10 + 4 ^ (0xf3 ^ 0xb0) << " ".length())
                           << (" ".length() << " ".length()) & ((0x7a ^ 0x59
                           ^ (0xb1 ^ 0xa8) << " ".length()) << (" ".length() << " ".length())
                           ^ -" ".length()))) {
                        return null;
                     }
                  }
                  round--;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) < 0) {
                     return null;
                  }
               }
               break;
            }
         }
         return new String(result, "UTF-8");
      } catch (Exception e) {
         return null;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Fills the eight constants decrypt and the other tables rely on; it must run before any
    * decrypt call.
    */
   private static void initNumbers() {
      numbers = new int[8];
      numbers[0] = ("   ".length() << " ".length() ^ (0x3f ^ 4))
            & ((0x13 ^ 0x2c) << " ".length() ^ (9 ^ 0x4a) ^ -" ".length());
      numbers[1] = " ".length();
      numbers[2] = " ".length() << "   ".length();
      numbers[3] = " ".length() << " ".length();
      numbers[4] = ((0xa8 ^ 0xbb) << (" ".length() << " ".length())) + ("   ".length() << "   ".length())
            - -(0x3a ^ 0x4c) + (0x87 ^ 0xa2);
      numbers[5] = "   ".length();
      numbers[6] = (0xa4 ^ 0xab) << "   ".length() ^ (0xbc ^ 0xc1);
      numbers[7] = -" ".length();
   }

   private static void initStrings() {
      strings = new String[numbers[1]];
      strings[numbers[0]] = decrypt("", "");
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initDefaults() {
      defaults = new int[numbers[1]];
      defaults[numbers[0]] = -strings[numbers[0]].length();
   }

   public final void merge(EventDispatcher$PaintEvent event) {
      // Right and bottom edges are taken before x and y change. Example: 10,10,5,5 merged with
      // 12,8,10,4 gives right 15, bottom 15, x 10, newRight 22, y 8, newBottom 15, so width 12 and
      // height 7.
      int right = x + width;
      int bottom = y + height;
      x = Math.min(x, event.x);
      int newRight = Math.max(right, event.x + event.width);
      y = Math.min(y, event.y);
      int newBottom = Math.max(bottom, event.y + event.height);
      // Width and height are measured from the new top-left corner, giving the smallest rectangle
      // holding both.
      width = newRight - x;
      height = newBottom - y;
   }
}
