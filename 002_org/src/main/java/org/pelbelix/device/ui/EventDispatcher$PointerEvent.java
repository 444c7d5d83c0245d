/*
 * Pointer input event carrying a type code, x and y coordinates and a runnable that run invokes.
 * The public type constants POINTER_DRAGGED, POINTER_RELEASED and POINTER_PRESSED are computed in
 * the static block from typeValues, which derives from the numbers table and from lengths of
 * strings produced by decrypt. Static setup must run initNumbers, initStrings and initTypeValues
 * in that order, since each reads the table built before it, and the constants are assigned last.
 */
package org.pelbelix.device.ui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class EventDispatcher$PointerEvent extends EventDispatcher$Event {
   /**
    * Blank finals set in the static block rather than compile-time constants, so other classes
    * read them at run time and they exist only after static setup.
    */
   public static final short POINTER_RELEASED;
   public static final short POINTER_DRAGGED;
   public static final short POINTER_PRESSED;
   private Runnable runnable;
   /**
    * Package-private so code in this package can read the pointer type and position directly.
    */
   int x;
   int y;
   short type;
   private static int[] typeValues;
   private static String[] strings;
   final EventDispatcher dispatcher;
   private static int[] numbers;

   @Override
   public void run() {
      this.runnable.run();
   }

   // Decodes an encoded string with a key derived from a digest of the given key;
   // any failure yields null.
   private static String decrypt(String encoded, String key) {
      try {
         // Input without the separator comes back unchanged; otherwise the part at numbers[1] is
         // parsed as the mode and the part at numbers[2] Base64-decoded as payload, and any parse
         // or decode failure reaches the catch and yields null.
         if (isZero(encoded.contains("") ? 1 : 0)) {
            return encoded;
         }
         String[] parts = encoded.split("");
         int mode = Integer.parseInt(parts[numbers[1]]);
         byte[] data = Base64.getDecoder().decode(parts[numbers[2]]);
         byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
         byte[] result;
         switch (mode) {
            case 0: {
               // Mode 0 XORs each byte with the digest repeated cyclically, then copies the bytes
               // back starting from the far end.
               byte[] xored = new byte[data.length];
               int i = numbers[1];
               while (isLess(i, data.length)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               result = new byte[xored.length];
               int j = numbers[1];
               while (isLess(j, xored.length)) {
                  result[j] = xored[xored.length - numbers[2] - j];
                  j++;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               "".length();
               if (-(0xbd ^ 0xb8) >= 0) {
                  return null;
               }
               break;
            }
            case 1: {
               // Mode 1 keys DES with the first numbers[11] digest bytes; modes 1 to 3 all pass
               // numbers[3] to Cipher.init as the operation mode.
               byte[] desKey = new byte[numbers[11]];
               System.arraycopy(keyHash, numbers[1], desKey, numbers[1], numbers[11]);
               Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
               cipher.init(numbers[3], new SecretKeySpec(desKey, "DES"));
               result = cipher.doFinal(data);
               "".length();
               if (" ".length() << (" ".length() << " ".length()) < 0) {
                  return null;
               }
               break;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
               // Blowfish here and AES in mode 3 take the whole digest as key; a length the
               // algorithm rejects makes init throw, ending in null.
               cipher.init(numbers[3], new SecretKeySpec(keyHash, "Blowfish"));
               result = cipher.doFinal(data);
               "".length();
               if ("   ".length() != "   ".length()) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
               cipher.init(numbers[3], new SecretKeySpec(keyHash, "AES"));
               result = cipher.doFinal(data);
               "".length();
               if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = numbers[1];
               while (isLess(i, data.length)) {
                  // Mode 4 masks each byte with numbers[12], rotates it by shifting right
                  // numbers[0] and left numbers[10], and masks again; the digest is not used.
                  int unsignedByte = data[i] & numbers[12];
                  result[i] = (byte) ((unsignedByte >>> numbers[0] | unsignedByte << numbers[10])
                        & numbers[12]);
                  i++;
                  "".length();
                  if (-" ".length() < -" ".length()) {
                     return null;
                  }
               }
               "".length();
               if (" ".length() << " ".length() <= -" ".length()) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = numbers[1];
               while (isLess(i, data.length)) {
                  // Mode 5 XORs with the constant numbers[9] as well as the cyclic digest byte.
                  result[i] = (byte) (data[i] ^ numbers[9]
                        ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               "".length();
               if (null != null) {
                  return null;
               }
               break;
            }
            default: {
               // Other modes run passes with round from numbers[3] down to 0; in each, byte i uses
               // keyHash[(i + round) % keyHash.length], so byte 4 in round 2 uses keyHash[6 %
               // keyHash.length].
               result = (byte[]) data.clone();
               int round = numbers[3];
               while (isNonNegative(round)) {
                  int i = numbers[1];
                  while (isLess(i, result.length)) {
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     "".length();
                     if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return null;
                     }
                  }
                  round--;
                  "".length();
                  if (null != null) {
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

   public EventDispatcher$PointerEvent(EventDispatcher dispatcher, Runnable runnable, short type, int x, int y) {
      // The dispatcher reference is stored both in the superclass and in this class's own field.
      super(dispatcher);
      this.dispatcher = dispatcher;
      this.runnable = runnable;
      this.type = type;
      this.x = x;
      this.y = y;
   }

   static {
      initNumbers();
      initStrings();
      initTypeValues();
      // Each entry is narrowed to short, keeping only its low 16 bits.
      POINTER_DRAGGED = (short) EventDispatcher$PointerEvent.typeValues[EventDispatcher$PointerEvent.numbers[1]];
      POINTER_RELEASED = (short) EventDispatcher$PointerEvent.typeValues[EventDispatcher$PointerEvent.numbers[2]];
      POINTER_PRESSED = (short) EventDispatcher$PointerEvent.typeValues[EventDispatcher$PointerEvent.numbers[3]];
   }

   private static void initTypeValues() {
      // Three entries are computed from lengths of decoded strings combined with numbers entries
      // by shifts, XOR and AND; the results become the pointer type constants.
      typeValues = new int[numbers[0]];
      typeValues[numbers[1]] = strings[numbers[1]].length() << strings[numbers[2]].length();
      typeValues[numbers[2]] = strings[numbers[3]].length();
      typeValues[numbers[3]] = (numbers[4] ^ numbers[5]) << strings[numbers[0]].length()
            & ((numbers[6] ^ numbers[7]) << strings[numbers[8]].length() ^ numbers[9]);
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initNumbers() {
      // Thirteen constants serving as indexes, array sizes, shift counts, a mask and a key length
      // for decrypt, initStrings and initTypeValues.
      numbers = new int[13];
      numbers[0] = "   ".length();
      numbers[1] = " ".length() << " ".length() & (" ".length() << " ".length() ^ -" ".length());
      numbers[2] = " ".length();
      numbers[3] = " ".length() << " ".length();
      numbers[4] = 0x71 ^ 0x5a;
      numbers[5] = (0x84 ^ 0x97) << " ".length();
      numbers[6] = (0xe4 ^ 0xa1) + (0x90 ^ 0xb3) - (0x9f ^ 0xa4)
            + ((0xe0 ^ 0xc7) << (" ".length() << " ".length()));
      numbers[7] = (0x89 ^ 0xb8) << (" ".length() << " ".length());
      numbers[8] = " ".length() << (" ".length() << " ".length());
      numbers[9] = -" ".length();
      numbers[10] = 0x69 ^ 0x6c;
      numbers[11] = " ".length() << "   ".length();
      numbers[12] = 215 + 252 - 312 + 100;
   }

   private static void initStrings() {
      // Filled by five decrypt calls; initTypeValues reads the lengths of these strings.
      strings = new String[numbers[10]];
      strings[numbers[1]] = decrypt("", "");
      strings[numbers[2]] = decrypt("", "");
      strings[numbers[3]] = decrypt("", "");
      strings[numbers[0]] = decrypt("", "");
      strings[numbers[8]] = decrypt("", "");
   }

   private static boolean isNonNegative(int value) {
      // Inclusive test, so the default mode's countdown also runs a pass with round 0.
      return value >= 0;
   }
}
