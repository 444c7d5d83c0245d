/*
 * Plays a sine tone through Java Sound. A static initializer fills three lookup arrays and builds
 * one AudioFormat and one SourceDataLine description. Each play call writes samples into the
 * instance's toneBuffer and passes a stream over that buffer to a runnable from
 * PCToneRunnablePoolFactory, which runs on a new thread. The static arrays must be filled in a
 * fixed order: constants supplies indexes and sizes for stringTable and tables, and tables takes
 * some of its entries from stringTable lengths. decryptString turns each encoded entry back into
 * text using a byte transform chosen from the input.
 */
package org.pelbelix.midp.media.audio;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class PCTone {
   /**
    * Sized from tables, which the static initializer fills before any instance field initializer
    * runs; play overwrites this one buffer on every call, so all calls on one instance share it.
    */
   private final byte[] toneBuffer = new byte[tables[constants[3]]];
   private static final AudioFormat audioFormat;
   private static final DataLine.Info lineInfo;
   private static String[] stringTable;
   private static int[] constants;
   private static int[] tables;

   static {
      // The order matters: initStrings indexes with constants, and initTables reads both constants
      // and the lengths of stringTable entries, so a reordered call would fail on a null array.
      initConstants();
      initStrings();
      initTables();
      // The sample rate is fixed at 16000 Hz, the same rate play uses to time samples; the signed
      // and big-endian flags are both true exactly when the tables entry that also gives the
      // channel count is nonzero.
      audioFormat = new AudioFormat(16000.0F, tables[constants[0]], tables[constants[1]], tables[constants[1]] != 0, tables[constants[1]] != 0);
      lineInfo = new DataLine.Info(SourceDataLine.class, audioFormat);
   }

   /**
    * Returns the low bit of one of two constants, picked by whether a < b, rather than the
    * comparison itself, so the play loop's bound check rests on the parity of those constants.
    */
   private static boolean isBelow(int a, int b) {
      int n;
      if (isLess(a, b)) {
         n = constants[2];
         "".length();
         if (" ".length() != " ".length()) {
            return ((34 + 176 - 49 + 30 ^ (3 ^ 20) << "   ".length()) << " ".length() & (((58 ^ 69) << " ".length() ^ 62 + 130 - 25 + 30) << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         n = constants[3];
      }

      return (n & 1) != 0;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   /**
    * Entries are built from XORs and shifts of constants, and the last two from stringTable entry
    * lengths, so both arrays must already be filled.
    */
   private static void initTables() {
      tables = new int[constants[4]];
      tables[constants[3]] = (constants[5] ^ constants[6]) << (constants[7] ^ constants[3]);
      tables[constants[2]] = (constants[8] ^ constants[9]) & (constants[10] ^ constants[11] ^ constants[12]);
      tables[constants[0]] = stringTable[constants[3]].length() << (stringTable[constants[2]].length() << (stringTable[constants[0]].length() << stringTable[constants[1]].length()));
      tables[constants[1]] = stringTable[constants[4]].length();
   }

   /**
    * Must run first in the class, since every later index and array size is read from this array.
    */
   private static void initConstants() {
      constants = new int[23];
      constants[0] = " ".length() << " ".length();
      constants[1] = "   ".length();
      constants[2] = " ".length();
      constants[3] = (106 ^ 117 ^ (24 ^ 23) << (" ".length() << " ".length())) & ((218 ^ 137) << " ".length() ^ 79 + 118 - 149 + 85 ^ -" ".length());
      constants[4] = " ".length() << (" ".length() << " ".length());
      constants[5] = (80 ^ 87) << (9 ^ 12);
      constants[6] = (174 ^ 197) + (62 ^ 39) - -(10 ^ 26) + (78 ^ 71);
      constants[7] = 152 ^ 145;
      constants[8] = (190 ^ 177) << (" ".length() << " ".length()) ^ (93 ^ 60);
      constants[9] = (183 ^ 166) << (" ".length() << " ".length());
      constants[10] = ((128 ^ 149) << " ".length() ^ (4 ^ 1)) << (" ".length() << " ".length());
      constants[11] = (5 ^ 116) + (61 ^ 126) - (76 ^ 33) + ((43 ^ 4) << " ".length());
      constants[12] = -" ".length();
      constants[13] = 199 ^ 194;
      constants[14] = "   ".length() << " ".length();
      constants[15] = 110 + 113 - 107 + 37 ^ (110 ^ 33) << " ".length();
      constants[16] = " ".length() << "   ".length();
      constants[17] = ((177 ^ 188) << "   ".length() ^ (99 ^ 14)) << " ".length();
      constants[18] = 62 ^ 53;
      constants[19] = "   ".length() << (" ".length() << " ".length());
      constants[20] = 46 ^ 35;
      constants[21] = ((123 ^ 124) << (" ".length() << (" ".length() << " ".length())) ^ (213 ^ 162)) << " ".length();
      constants[22] = 15 + 136 - 51 + 155;
   }

   private static boolean isNotNegative(int a) {
      return a >= 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static void initStrings() {
      stringTable = new String[constants[21]];
      stringTable[constants[3]] = decryptString("", "");
      stringTable[constants[2]] = decryptString("", "");
      stringTable[constants[0]] = decryptString("", "");
      stringTable[constants[1]] = decryptString("", "");
      stringTable[constants[4]] = decryptString("", "");
      stringTable[constants[13]] = decryptString("", "");
      stringTable[constants[14]] = decryptString("", "");
      stringTable[constants[15]] = decryptString("", "");
      stringTable[constants[16]] = decryptString("", "");
      stringTable[constants[7]] = decryptString("", "");
      stringTable[constants[17]] = decryptString("", "");
      stringTable[constants[18]] = decryptString("", "");
      stringTable[constants[19]] = decryptString("", "");
      stringTable[constants[20]] = decryptString("", "");
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   /**
    * Splits the input into a method number and a Base64 payload, hashes the key with
    * MessageDigest, and transforms the payload bytes with the digest in the branch the number
    * selects before building a String. Any exception, such as a bad number, bad Base64 or a cipher
    * refusing its key, makes the method return null.
    */
   private static String decryptString(String input, String key) {
      try {
         if (isZero(input.contains("") ? 1 : 0)) {
            return input;
         } else {
            String[] parts = input.split("");
            int method = Integer.parseInt(parts[constants[3]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[constants[2]]);
            // Every branch that uses a key takes it from this digest, not the raw key, so the
            // digest length sets how many bytes the XOR loops cycle over and how long the cipher
            // keys are.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            switch(method) {
            // XORs each byte with the digest repeated cyclically: with a 20-byte digest, payload
            // byte 21 uses digest byte 21 % 20 = 1.
            case 0:
               byte[] xored = new byte[encrypted.length];

               for(int i = constants[3]; isLess(i, encrypted.length); ++i) {
                  xored[i] = (byte)(encrypted[i] ^ keyBytes[i % keyBytes.length]);
                  "".length();
                  if (" ".length() << " ".length() < (((74 ^ 51) << " ".length() ^ 95 + 185 - 126 + 41) & ((55 ^ 46) << " ".length() ^ "   ".length() ^ -" ".length()))) {
                     return null;
                  }
               }

               result = new byte[xored.length];

               for(int i = constants[3]; isLess(i, xored.length); ++i) {
                  // The source index falls as i rises, so result holds the XORed bytes in
                  // turned-around order.
                  result[i] = xored[xored.length - constants[2] - i];
                  "".length();
                  if ("   ".length() < 0) {
                     return null;
                  }
               }

               "".length();
               if (" ".length() < ((79 ^ 112) & ~(92 ^ 99))) {
                  return null;
               }
               break;
            case 1:
               // Only the first constants[16] digest bytes form the DES key; if the digest is
               // shorter, arraycopy throws and the catch returns null.
               byte[] des_key = new byte[constants[16]];
               System.arraycopy(keyBytes, constants[3], des_key, constants[3], constants[16]);
               Cipher des = Cipher.getInstance("");
               des.init(constants[0], new SecretKeySpec(des_key, "DES"));
               result = des.doFinal(encrypted);
               "".length();
               if ("   ".length() < 0) {
                  return null;
               }
               break;
            case 2:
               // The whole digest is the key, so its length must satisfy this cipher's key rules
               // or init throws and null comes back.
               Cipher rc4 = Cipher.getInstance("");
               rc4.init(constants[0], new SecretKeySpec(keyBytes, ""));
               result = rc4.doFinal(encrypted);
               "".length();
               if (((252 ^ 141 ^ (149 ^ 184) << " ".length()) << " ".length() & ((" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (136 ^ 179)) << " ".length() ^ -" ".length())) != 0) {
                  return null;
               }
               break;
            case 3:
               // AES accepts only 16-, 24- or 32-byte keys, so the digest length must be one of
               // those for this branch to succeed.
               Cipher aes = Cipher.getInstance("");
               aes.init(constants[0], new SecretKeySpec(keyBytes, "AES"));
               result = aes.doFinal(encrypted);
               "".length();
               if (((114 ^ 61) & ~(63 ^ 112)) >= " ".length() << (" ".length() << " ".length())) {
                  return null;
               }
               break;
            case 4:
               result = new byte[encrypted.length];

               for(int i = constants[3]; isLess(i, encrypted.length); ++i) {
                  // Masking gives the unsigned byte value. A right shift by constants[1] is ORed
                  // with a left shift by constants[13] and masked again, so bits pushed out of one
                  // end can return at the other.
                  int b = encrypted[i] & constants[22];
                  result[i] = (byte)((b >>> constants[1] | b << constants[13]) & constants[22]);
                  "".length();
                  if (" ".length() <= -" ".length()) {
                     return null;
                  }
               }

               "".length();
               if (null != null) {
                  return null;
               }
               break;
            case 5:
               result = new byte[encrypted.length];

               for(int i = constants[3]; isLess(i, encrypted.length); ++i) {
                  // Each byte is XORed with constants[12] and with the digest byte at the same
                  // position taken cyclically.
                  result[i] = (byte)(encrypted[i] ^ constants[12] ^ keyBytes[i % keyBytes.length]);
                  "".length();
                  if (-(5 ^ 10 ^ (97 ^ 106)) > 0) {
                     return null;
                  }
               }

               "".length();
               if (" ".length() <= 0) {
                  return null;
               }
               break;
            default:
               // Works on a copy, leaving the decoded payload as it was.
               result = (byte[])encrypted.clone();

               // keyUsage counts down to zero, one pass per value; pass k XORs byte i with digest
               // byte (i + k) mod digest length, so with a 20-byte digest, byte 19 on pass 2 uses
               // digest byte 1.
               int keyUsage = constants[0];
               while(isNotNegative(keyUsage)) {

                  for(int i = constants[3]; isLess(i, result.length); ++i) {
                     result[i] ^= keyBytes[(i + keyUsage) % keyBytes.length];
                     "".length();
                     if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                        return null;
                     }
                  }

                  --keyUsage;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) < 0) {
                     return null;
                  }
               }
            }

            return new String(result, "");
         }
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Builds the tone and starts playback on another thread, returning once the thread is started,
    * without waiting for the sound to end; duration is divided by 1000 and volume by 100, so they
    * act as milliseconds and percent.
    */
   public void play(double freq, double duration, double volume) {
      try {
         // ByteArrayInputStream reads the array it is given rather than a copy, so wrapping
         // toneBuffer before it is filled still yields the samples written below.
         ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.toneBuffer);
         // The frame count covers the whole buffer, so the stream also carries the zeroed samples
         // past the tone.
         AudioInputStream audioInputStream = new AudioInputStream(byteArrayInputStream, audioFormat, (long)(this.toneBuffer.length / audioFormat.getFrameSize()));
         SourceDataLine line = (SourceDataLine)AudioSystem.getLine(lineInfo);
         double ratio = volume / 100.0;
         // Counts samples: 16000 per second times seconds, halved, capped at the buffer length;
         // 500 ms gives 16000 × 0.5 / 2 = 4000.
         int N = (int)Math.min(16000.0 * (duration / 1000.0) / 2.0, this.toneBuffer.length);
         // Clears samples left by an earlier, longer tone, because the stream always spans the
         // full buffer.
         java.util.Arrays.fill(this.toneBuffer, (byte)0);

         for(int i = tables[constants[2]]; isBelow(i, N); ++i) {
            // Sample i is sin(2π · freq · i / 16000) times 127 times the volume ratio; at volume
            // 100 the peak is 127, while volume 150 gives about 190, which wraps negative in the
            // byte cast.
            this.toneBuffer[i] = (byte)(Math.sin(6.283185307179586 * freq * ((double)i / 16000.0)) * 127.0 * ratio);
            stringTable[constants[13]].length();
            "".length();
            // If this length comparison holds, play returns from inside the loop and no thread is
            // started.
            if (isAtMost(stringTable[constants[14]].length() << (stringTable[constants[15]].length() << stringTable[constants[16]].length()), stringTable[constants[7]].length() << stringTable[constants[17]].length())) {
               return;
            }
         }

         // The line is obtained above but not opened here. The new thread runs whatever runnable
         // the factory returns for this line, stream, format and tables entry.
         Runnable pcToneRunnable = PCToneRunnablePoolFactory.getInstance(line, audioInputStream, audioFormat, tables[constants[3]]);
         Thread playThread = new Thread(pcToneRunnable);
         playThread.start();
      } catch (Exception e) {
         // A failure such as an unavailable line is printed and swallowed, so the caller gets no
         // sign that nothing played.
         e.printStackTrace();
         return;
      }

      stringTable[constants[18]].length();
      "".length();
      if (isGreater(-stringTable[constants[19]].length(), -stringTable[constants[20]].length())) {
         return;
      }
   }
}
