/*
 * Handles a click on one item of an FPS checkbox menu: if the clicked item is now selected, it
 * gives every other item one fixed selected state, shows a message dialog naming the chosen rate,
 * then passes the index to Config.setSelectFps. Its message text is not a literal; the static
 * initializer rebuilds it at class load in a fixed chain. It fills an int array from constant
 * expressions, decodes a string array through decodeConstant, derives a small int table from both,
 * and finally decrypts the message with decode. Each step indexes the arrays filled before it, so
 * the four init calls must keep their order.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;

class SelectFpsListener implements ActionListener {
   /**
    * Used both as the parent component of the dialog and as the owner of fpsNames, so Main must be
    * a Swing component.
    */
   final Main main;
   /**
    * The same array the constructor received, not a copy; every item in it except the clicked one
    * is updated on each selection.
    */
   final JCheckBoxMenuItem[] fpsItems;
   /**
    * Index into main.fpsNames and the value saved to Config; it is fixed at construction, so the
    * choice saved never depends on which item fired the event.
    */
   final int selectedFps;
   // Integer constants computed at class load and used as indices and operands
   private static int[] ints;
   // String constants decoded at class load
   private static String[] strings;
   /**
    * Eight derived ints built by initIntTable from ints and from string lengths; used as loop
    * starts, array indices, shift amounts and cipher modes.
    */
   private static int[] table;
   // Messages shown to the user
   private static String[] messages;

   // Deselects the other FPS items, reports the choice and stores it
   @Override
   public void actionPerformed(ActionEvent event) {
      // The cast assumes this listener is only attached to JCheckBoxMenuItem sources; any other
      // source throws ClassCastException.
      JCheckBoxMenuItem source = (JCheckBoxMenuItem)event.getSource();
      // Proceeds only when the source is now selected, so unchecking an item changes nothing and
      // saves nothing.
      if (isNonZero(nonZeroFlag(source.isSelected()?1:0)?1:0)) {
         // Walks the whole item array, from the start index in table[ints[0]], with lessFlag
         // acting as the index < length test.
         for(int index = table[ints[0]]; isNonZero(lessFlag(index, this.fpsItems.length)?1:0); ++index) {
            // Reference comparison, not equals, so only the exact clicked item is skipped and
            // keeps its state.
            if (isNonZero(notSameFlag(this.fpsItems[index], source)?1:0)) {
               this.fpsItems[index].setSelected(table[ints[0]] != 0);
            }
            strings[ints[83]].length();
            "".length();
            if (isZero(strings[ints[84]].length() << strings[ints[77]].length())) {
               return;
            }
         }

         // showMessageDialog is modal and blocks until the user closes it, so the setting below is
         // saved only after the dialog is dismissed. If decode returned null, StringBuilder.append
         // writes the four letters null before the FPS name.
         JOptionPane.showMessageDialog(this.main, String.valueOf((new StringBuilder()).append(messages[table[ints[0]]]).append(this.main.fpsNames[this.selectedFps])));
         // Persists the index given at construction; an index outside fpsNames would already have
         // thrown at the line above, so nothing is saved in that case.
         Config.setSelectFps(this.selectedFps);
      }

   }

   /**
    * Must run first in the static block: every other static array is sized and indexed through
    * these 110 values. Each slot is a constant expression, so the array is the same on every load.
    */
   private static void initIntConstants() {
      ints = new int[110];
      ints[0] = (0x7e ^ 0x7b) & ~(0xb5 ^ 0xb0);
      ints[1] = " ".length();
      ints[2] = " ".length() << " ".length();
      ints[3] = "   ".length();
      ints[4] = " ".length() << (" ".length() << " ".length());
      ints[5] = 0x14 ^ 0x11;
      ints[6] = "   ".length() << " ".length();
      ints[7] = (0xa5 ^ 0x8a) << (" ".length() << " ".length()) ^ 115 + 143 - 109 + 38;
      ints[8] = " ".length() << "   ".length();
      ints[9] = 0xf ^ 0x58 ^ (0x26 ^ 9) << " ".length();
      ints[10] = ((0x77 ^ 0x5a) << (" ".length() << " ".length()) ^ 77 + 127 - 40 + 13) << " ".length();
      ints[11] = 126 + 97 - 119 + 43 ^ (0x26 ^ 0x35) << "   ".length();
      ints[12] = "   ".length() << (" ".length() << " ".length());
      ints[13] = 0x56 ^ 0x79 ^ (0x60 ^ 0x71) << " ".length();
      ints[14] = (0x91 ^ 0x96) << " ".length();
      ints[15] = 102 + 78 - 151 + 98 ^ (0xbf ^ 0xb8) << (" ".length() << (" ".length() << " ".length()));
      ints[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      ints[17] = 49 + 76 - 45 + 87;
      ints[18] = ((0xb7 ^ 0xb2) << "   ".length() ^ (0x1d ^ 0x64)) << " ".length();
      ints[19] = (9 ^ 0x12) << (" ".length() << " ".length()) ^ (0x7c ^ 1);
      ints[20] = (198 + 37 - 96 + 64 ^ (0x31 ^ 0x50) << " ".length()) << " ".length();
      ints[21] = "   ".length() ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
      ints[22] = 97 + 23 - 10 + 39;
      ints[23] = (0x2a ^ 0x23) << (" ".length() << (" ".length() << " ".length()));
      ints[24] = (0x37 ^ 0x3e ^ "   ".length() << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      ints[25] = 0x6e ^ 0x7b;
      ints[26] = ((0x65 ^ 0x4a) << " ".length() ^ (0x7d ^ 0x28)) << " ".length();
      ints[27] = -" ".length();
      ints[28] = (0xb1 ^ 0xa0) << "   ".length() ^ 65 + 109 - 132 + 117;
      ints[29] = "   ".length() << "   ".length();
      ints[30] = (6 ^ 0x53) << " ".length() ^ 11 + 79 - 0 + 89;
      ints[31] = (0x8e ^ 0x83) << " ".length();
      ints[32] = (0x44 ^ 0x5b) << (" ".length() << " ".length()) ^ (0x58 ^ 0x3f);
      ints[33] = (0x49 ^ 0x68 ^ (0x3b ^ 0x28) << " ".length()) << (" ".length() << " ".length());
      ints[34] = 141 + 117 - 81 + 14 ^ (0x4d ^ 0x1c) << " ".length();
      ints[35] = (0xb7 ^ 0xb8) << " ".length();
      ints[36] = ((0x43 ^ 0x6e) << " ".length() ^ (0x49 ^ 0x16))
            << (" ".length() << (" ".length() << " ".length()));
      ints[37] = (0xd0 ^ 0x83 ^ (0xee ^ 0xa1) & ~(0xc1 ^ 0x8e)) << " ".length();
      ints[38] = ((0x40 ^ 0x4f) << "   ".length()) + ((0x37 ^ 0x28) << (" ".length() << " ".length()))
            - (1 + 132 - 15 + 91) + ((0x90 ^ 0xa5) << " ".length());
      ints[39] = (0x7b ^ 0x5a) << (" ".length() << " ".length()) ^ 92 + 30 - -24 + 9;
      ints[40] = " ".length() << (0x16 ^ 0x33 ^ " ".length() << (0xa9 ^ 0xac));
      ints[41] = (0x7c ^ 0x53) << " ".length();
      ints[42] = 0xa5 ^ 0xc2;
      ints[43] = 0x4e ^ 0x6f;
      ints[44] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      ints[45] = (0xc5 ^ 0xb8) << " ".length() ^ 172 + 165 - 227 + 67;
      ints[46] = (40 + 87 - -21 + 3 ^ (0x68 ^ 0x2b) << " ".length()) << " ".length();
      ints[47] = 0x8c ^ 0xaf;
      ints[48] = (0xcd ^ 0xc4) << (" ".length() << " ".length());
      ints[49] = 0x66 ^ 7 ^ (0xd7 ^ 0xc6) << (" ".length() << " ".length());
      ints[50] = (0x53 ^ 0x40) << " ".length();
      ints[51] = (0xaa ^ 0xaf) << (" ".length() << (" ".length() << " ".length())) ^ (0x12 ^ 0x65);
      ints[52] = (0x31 ^ 0x34) << "   ".length();
      ints[53] = 0x5b ^ 0x22 ^ (0x60 ^ 0x65) << (" ".length() << (" ".length() << " ".length()));
      ints[54] = ((0x27 ^ 0x2e) << (" ".length() << " ".length()) ^ (0xf3 ^ 0xc2)) << " ".length();
      ints[55] = 0xb3 ^ 0x98;
      ints[56] = ((0x47 ^ 0x22) << " ".length() ^ 165 + 124 - 110 + 14) << (" ".length() << " ".length());
      ints[57] = 0x8d ^ 0xa0;
      ints[58] = (0x5f ^ 0x4e ^ "   ".length() << " ".length()) << " ".length();
      ints[59] = 0xc7 ^ 0x80 ^ (0x86 ^ 0x8b) << "   ".length();
      ints[60] = 0x19 ^ 0x28;
      ints[61] = (95 + 88 - 18 + 2 ^ (0xec ^ 0xb3) << " ".length()) << " ".length();
      ints[62] = 0xe ^ 0x3d;
      ints[63] = ((2 ^ 9) << "   ".length() ^ (0x20 ^ 0x75)) << (" ".length() << " ".length());
      ints[64] = 0xe ^ 0x55 ^ (0x19 ^ 0x2e) << " ".length();
      ints[65] = (0x30 ^ 0x2b) << " ".length();
      ints[66] = 0x6f ^ 0x58;
      ints[67] = ("   ".length() << ("   ".length() << " ".length()) ^ 55 + 192 - 218 + 170) << "   ".length();
      ints[68] = 0x64 ^ 0x5d;
      ints[69] = (130 + 129 - 87 + 3 ^ (1 ^ 0x58) << " ".length()) << " ".length();
      ints[70] = ((0x8f ^ 0xb6) << " ".length()) + (0x9d ^ 0xa2) - ((0x61 ^ 0x26) << " ".length())
            + ((0x72 ^ 0x21) << " ".length());
      ints[71] = (0x1a ^ 0x4b ^ "   ".length() << (0x46 ^ 0x43)) << (" ".length() << " ".length());
      ints[72] = 0x58 ^ 0x63;
      ints[73] = (0x11 ^ 0x1e) << (" ".length() << " ".length());
      ints[74] = 0x56 ^ 0x6b;
      ints[75] = (0xbc ^ 0xa7) << (" ".length() << " ".length());
      ints[76] = 46 + 103 - 35 + 19;
      ints[77] = 0x14 ^ 0x7f ^ (0x8d ^ 0x88) << "   ".length();
      ints[78] = ((0x7c ^ 0x6b) << (" ".length() << " ".length())) + (0xaf ^ 0xc4)
            - ((0x68 ^ 0x29) << " ".length()) + ((0x84 ^ 0x8f) << "   ".length());
      ints[79] = ((0x43 ^ 0x16) << " ".length() ^ 140 + 71 - 117 + 55) << " ".length();
      ints[80] = ((0x50 ^ 0x17) << " ".length() ^ 96 + 117 - 104 + 36) << " ".length();
      ints[81] = 0x5b ^ 0x64;
      ints[82] = " ".length() << ("   ".length() << " ".length());
      ints[83] = 0xa4 ^ 0x9b ^ (0x1a ^ 0x25) << " ".length();
      ints[84] = (0x63 ^ 0x24 ^ (0x60 ^ 0x53) << " ".length()) << " ".length();
      ints[85] = (0x82 ^ 0x93) << (" ".length() << " ".length());
      ints[86] = (0x7c ^ 0x5f) << " ".length() ^ "   ".length();
      ints[87] = 81 + 20 - 73 + 115;
      ints[88] = (56 + 196 - 68 + 33 ^ (0x45 ^ 2) << " ".length()) << " ".length();
      ints[89] = (0x16 ^ 0x35) << " ".length();
      ints[90] = 0x35 ^ 0x72;
      ints[91] = (0xb5 ^ 0xbc) << "   ".length();
      ints[92] = (0xb6 ^ 0xa5) << " ".length() ^ (0x75 ^ 0x1a);
      ints[93] = ((0x36 ^ 0x15) << " ".length() ^ (0x37 ^ 0x54)) << " ".length();
      ints[94] = (0x56 ^ 0x45) << (" ".length() << " ".length());
      ints[95] = 80 + 102 - 57 + 36;
      ints[96] = 28 + 65 - -35 + 3;
      ints[97] = ((2 ^ 0x6d) << " ".length())
            + ((0xa7 ^ 0xa0) << (" ".length() << (" ".length() << " ".length()))) - (~0x2448 & 0x255d)
            + ((0x58 ^ 0xd) << " ".length());
      ints[98] = (0x4a ^ 0x15) << " ".length();
      ints[99] = 0x1e ^ 0x53;
      ints[100] = (0x69 ^ 0x6e) << (" ".length() << (" ".length() << " ".length()));
      ints[101] = (0x9a ^ 0x87) << "   ".length() ^ 50 + 115 - 92 + 84;
      ints[102] = 0x10 ^ 0x4b;
      ints[103] = 139 + 185 - 82 + 1 ^ (0x47 ^ 0xc) << " ".length();
      ints[104] = (0x73 ^ 0x62) << "   ".length();
      ints[105] = ((0x4b ^ 0x58) << "   ".length() ^ 94 + 36 - 70 + 137) << " ".length();
      ints[106] = (0x36 ^ 0xf) << " ".length();
      ints[107] = (0x3b ^ 0x1c) << " ".length();
      ints[108] = 0x16 ^ 0x59;
      ints[109] = (0xf2 ^ 0xa9) + (" ".length() << (0x29 ^ 0x2e)) - ((0xe2 ^ 0xc3) << " ".length())
            + ((0x94 ^ 0xa7) << " ".length());
   }

   private static void initStringConstants() {
      // The array size comes from ints[108]. Slots whose index is not listed below stay null, so
      // any later length() call on such a slot would throw during class init.
      strings = new String[ints[108]];
      // decodeConstant is used here instead of decode because decode reads strings and table, and
      // neither exists yet at this point.
      strings[ints[0]] = decodeConstant("", "");
      strings[ints[1]] = decodeConstant("", "");
      strings[ints[2]] = decodeConstant("", "");
      strings[ints[3]] = decodeConstant("", "");
      strings[ints[4]] = decodeConstant("", "");
      strings[ints[5]] = decodeConstant("", "");
      strings[ints[6]] = decodeConstant("", "");
      strings[ints[7]] = decodeConstant("", "");
      strings[ints[8]] = decodeConstant("", "");
      strings[ints[9]] = decodeConstant("", "");
      strings[ints[10]] = decodeConstant("", "");
      strings[ints[11]] = decodeConstant("", "");
      strings[ints[12]] = decodeConstant("", "");
      strings[ints[13]] = decodeConstant("", "");
      strings[ints[14]] = decodeConstant("", "");
      strings[ints[15]] = decodeConstant("", "");
      strings[ints[16]] = decodeConstant("", "");
      strings[ints[19]] = decodeConstant("", "");
      strings[ints[20]] = decodeConstant("", "");
      strings[ints[21]] = decodeConstant("", "");
      strings[ints[24]] = decodeConstant("", "");
      strings[ints[25]] = decodeConstant("", "");
      strings[ints[26]] = decodeConstant("", "");
      strings[ints[28]] = decodeConstant("", "");
      strings[ints[29]] = decodeConstant("", "");
      strings[ints[30]] = decodeConstant("", "");
      strings[ints[31]] = decodeConstant("", "");
      strings[ints[32]] = decodeConstant("", "");
      strings[ints[33]] = decodeConstant("", "");
      strings[ints[34]] = decodeConstant("", "");
      strings[ints[35]] = decodeConstant("", "");
      strings[ints[39]] = decodeConstant("", "");
      strings[ints[40]] = decodeConstant("", "");
      strings[ints[43]] = decodeConstant("", "");
      strings[ints[46]] = decodeConstant("", "");
      strings[ints[47]] = decodeConstant("", "");
      strings[ints[48]] = decodeConstant("", "");
      strings[ints[49]] = decodeConstant("", "");
      strings[ints[50]] = decodeConstant("", "");
      strings[ints[51]] = decodeConstant("", "");
      strings[ints[52]] = decodeConstant("", "");
      strings[ints[53]] = decodeConstant("", "");
      strings[ints[54]] = decodeConstant("", "");
      strings[ints[55]] = decodeConstant("", "");
      strings[ints[56]] = decodeConstant("", "");
      strings[ints[57]] = decodeConstant("", "");
      strings[ints[58]] = decodeConstant("", "");
      strings[ints[59]] = decodeConstant("", "");
      strings[ints[44]] = decodeConstant("", "");
      strings[ints[60]] = decodeConstant("", "");
      strings[ints[61]] = decodeConstant("", "");
      strings[ints[62]] = decodeConstant("", "");
      strings[ints[63]] = decodeConstant("", "");
      strings[ints[64]] = decodeConstant("", "");
      strings[ints[65]] = decodeConstant("", "");
      strings[ints[66]] = decodeConstant("", "");
      strings[ints[67]] = decodeConstant("", "");
      strings[ints[68]] = decodeConstant("", "");
      strings[ints[69]] = decodeConstant("", "");
      strings[ints[72]] = decodeConstant("", "");
      strings[ints[73]] = decodeConstant("", "");
      strings[ints[74]] = decodeConstant("", "");
      strings[ints[80]] = decodeConstant("", "");
      strings[ints[81]] = decodeConstant("", "");
      strings[ints[82]] = decodeConstant("", "");
      strings[ints[83]] = decodeConstant("", "");
      strings[ints[84]] = decodeConstant("", "");
      strings[ints[77]] = decodeConstant("", "");
      strings[ints[85]] = decodeConstant("", "");
      strings[ints[86]] = decodeConstant("", "");
      strings[ints[89]] = decodeConstant("", "");
      strings[ints[90]] = decodeConstant("", "");
      strings[ints[91]] = decodeConstant("", "");
      strings[ints[92]] = decodeConstant("", "");
      strings[ints[93]] = decodeConstant("", "");
      strings[ints[45]] = decodeConstant("", "");
      strings[ints[94]] = decodeConstant("", "");
      strings[ints[99]] = decodeConstant("", "");
      strings[ints[107]] = decodeConstant("", "");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Returns true for a zero input by taking the low bit of ints[1], which is one space's length,
    * 1; a nonzero input takes the low bit of ints[0] instead.
    */
   private static boolean zeroFlag(int value) {
      int flag;
      if (isZero(value)) {
         flag = ints[1];
         "".length();
         if (-" ".length() > 0) {
            return ((0x3c ^ 0xf ^ "   ".length() << " ".length())
                  & (107 + 32 - 56 + 54 ^ (0x6a ^ 0x45) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         flag = ints[0];
      }
      return (flag & 1) != 0;
   }

   /**
    * The mirror of zeroFlag: a nonzero input yields the low bit of ints[1], which is true; zero
    * yields the low bit of ints[0]. Used in actionPerformed to test the selected state.
    */
   private static boolean nonZeroFlag(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = ints[1];
         "".length();
         if (" ".length() < 0) {
            return ((0xa4 ^ 0x87) & ~(0x7d ^ 0x5e) & 1) != 0;
         }
      } else {
         flag = ints[0];
      }
      return (flag & 1) != 0;
   }

   // Decrypts an encoded string constant with a digest of the key; returns null on any failure
   private static String decode(String encoded, String key) {
      try {
         // zeroFlag turns the contains result around, so an input without the marker string
         // strings[ints[0]] is handed back unchanged rather than parsed.
         if (isNonZero(zeroFlag(encoded.contains(strings[ints[0]])?1:0)?1:0)) {
            return encoded;
         }
         // String.split treats its argument as a regular expression. Input with fewer parts than
         // the indices read below throws ArrayIndexOutOfBoundsException, and the catch turns that
         // into null.
         String[] parts = encoded.split(strings[ints[1]]);
         // The first field picks the decoding scheme in the switch; a non-numeric field throws
         // NumberFormatException and so yields null.
         int mode = Integer.parseInt(parts[table[ints[0]]]);
         // The second field is standard Base64; malformed text makes the decoder throw
         // IllegalArgumentException, which also ends in null.
         byte[] data = Base64.getDecoder().decode(parts[table[ints[1]]]);
         // Every scheme keys off this digest of the key text, never the raw key. Its length is the
         // period for the cyclic XOR loops, and it limits how many bytes case 1 can copy.
         byte[] keyHash = MessageDigest.getInstance(strings[ints[2]]).digest(key.getBytes(strings[ints[3]]));
         byte[] result;
         switch(mode) {
         case 0: {
            byte[] xored = new byte[data.length];

            for(int index = table[ints[0]]; isNonZero(lessFlag(index, data.length)?1:0); ++index) {
               // The hash repeats across the data: with a 4-byte hash, index 5 is XORed with
               // keyHash[1].
               xored[index] = (byte)(data[index] ^ keyHash[index % keyHash.length]);
               strings[ints[4]].length();
               "".length();
               if (isPositive(-strings[ints[5]].length())) {
                  return null;
               }
            }

            result = new byte[xored.length];

            for(int index = table[ints[0]]; isNonZero(lessFlag(index, xored.length)?1:0); ++index) {
               // Fills result from the far end of xored, so byte order is turned around, offset by
               // table[ints[1]]; a read outside xored throws and the method returns null.
               result[index] = xored[xored.length - table[ints[1]] - index];
               strings[ints[6]].length();
               "".length();
               if (isGreater(-strings[ints[7]].length(), strings[ints[8]].length() << strings[ints[9]].length())) {
                  return null;
               }
            }

            strings[ints[10]].length();
            "".length();
            if (isZero(strings[ints[11]].length() << (strings[ints[12]].length() << strings[ints[13]].length()))) {
               return null;
            }
            break;
         }
         case 1: {
            // Only the first table[ints[2]] digest bytes form the key; if that count exceeds the
            // digest length, arraycopy throws and the result is null.
            byte[] truncatedKey = new byte[table[ints[2]]];
            System.arraycopy(keyHash, table[ints[0]], truncatedKey, table[ints[0]], table[ints[2]]);
            Cipher cipher = Cipher.getInstance(strings[ints[14]]);
            // The operation mode comes from table[ints[3]]; a key length the named algorithm
            // rejects throws InvalidKeyException here.
            cipher.init(table[ints[3]], new SecretKeySpec(truncatedKey, strings[ints[15]]));
            // doFinal fails on wrong padding or a wrong key, and the catch converts that to null.
            result = cipher.doFinal(data);
            strings[ints[16]].length();
            "".length();
            if (isNonZero((ints[17] ^ ints[18]) << (strings[ints[19]].length()
                  << (strings[ints[20]].length() << strings[ints[21]].length()))
                  & ((ints[22] ^ ints[23]) << (strings[ints[24]].length()
                  << (strings[ints[25]].length() << strings[ints[26]].length()))
                  ^ ints[27]))) {
               return null;
            }
            break;
         }
         case 2: {
            Cipher cipher = Cipher.getInstance(strings[ints[28]]);
            // Uses the whole digest as the key, so the algorithm in strings[ints[29]] must accept
            // the digest's length.
            cipher.init(table[ints[3]], new SecretKeySpec(keyHash, strings[ints[29]]));
            result = cipher.doFinal(data);
            strings[ints[30]].length();
            "".length();
            if (isNegative(strings[ints[31]].length())) {
               return null;
            }
            break;
         }
         case 3: {
            Cipher cipher = Cipher.getInstance(strings[ints[32]]);
            cipher.init(table[ints[3]], new SecretKeySpec(keyHash, strings[ints[33]]));
            result = cipher.doFinal(data);
            strings[ints[34]].length();
            "".length();
            if (isLessOrEqual(strings[ints[35]].length(),
                  (ints[15] ^ ints[36]
                  ^ (ints[37] ^ ints[38]) << strings[ints[39]].length())
                  << strings[ints[40]].length() & (((ints[41] ^ ints[42])
                  << strings[ints[43]].length() ^ (ints[44] ^ ints[45]))
                  << strings[ints[46]].length() ^ -strings[ints[47]].length()))) {
               return null;
            }
            break;
         }
         case 4: {
            result = new byte[data.length];

            for(int index = table[ints[0]]; isNonZero(lessFlag(index, data.length)?1:0); ++index) {
               // Masks the sign-extended byte back to its unsigned value so the shifts below do
               // not pull in high sign bits.
               int unsigned = data[index] & table[ints[4]];
               // Combines a right shift and a left shift of the same byte, then masks again, so
               // each output byte depends only on its own input byte.
               result[index] = (byte)((unsigned >>> table[ints[5]] | unsigned << table[ints[6]]) & table[ints[4]]);
               strings[ints[48]].length();
               "".length();
               if (isGreater(strings[ints[49]].length() << (strings[ints[50]].length() << strings[ints[51]].length()),
                     strings[ints[52]].length() << (strings[ints[53]].length() << strings[ints[54]].length()))) {
                  return null;
               }
            }

            strings[ints[55]].length();
            "".length();
            if (isEqual(strings[ints[56]].length(),
                  strings[ints[57]].length() << (strings[ints[58]].length() << strings[ints[59]].length()))) {
               return null;
            }
            break;
         }
         case 5: {
            result = new byte[data.length];

            for(int index = table[ints[0]]; isNonZero(lessFlag(index, data.length)?1:0); ++index) {
               // Each byte is XORed with the constant table[ints[7]] and with the cycling hash
               // byte. Because XOR is its own inverse, applying the same step again would give
               // back the input.
               result[index] = (byte)(data[index] ^ table[ints[7]] ^ keyHash[index % keyHash.length]);
               strings[ints[44]].length();
               "".length();
               if (isNegative(strings[ints[60]].length() << strings[ints[61]].length())) {
                  return null;
               }
            }

            strings[ints[62]].length();
            "".length();
            if (isZero(strings[ints[63]].length() << (strings[ints[64]].length() << strings[ints[65]].length()))) {
               return null;
            }
            break;
         }
         default: {
            // Works on a copy so the rounds below XOR in place without touching the decoded Base64
            // array.
            result = (byte[])data.clone();

            // Counts round down from table[ints[3]] to 0 inclusive. Since XOR order does not
            // matter, each byte ends up XORed with one hash byte per round, each taken at the
            // round's offset.
            for(int round = table[ints[3]]; isNonZero(nonNegativeFlag(round)?1:0); --round) {
               for(int index = table[ints[0]]; isNonZero(lessFlag(index, result.length)?1:0); ++index) {
                  result[index] ^= keyHash[(index + round) % keyHash.length];
                  strings[ints[66]].length();
                  "".length();
                  if (isNegative(strings[ints[67]].length())) {
                     return null;
                  }
               }

               strings[ints[68]].length();
               "".length();
               if (isLessOrEqual(strings[ints[69]].length(),
                     ((ints[70] ^ ints[71]) << (strings[ints[72]].length()
                     << (strings[ints[73]].length() << strings[ints[74]].length()))
                     ^ ints[42] + ints[75] - ints[76] + ints[77])
                     & (ints[61] + ints[78] - ints[54] + ints[69]
                     ^ (ints[60] ^ ints[79]) << strings[ints[80]].length()
                     ^ -strings[ints[81]].length()))) {
                  return null;
               }
            }
            break;
         }
         }
         // Turns the bytes into text with the charset named by strings[ints[82]]; an unknown
         // charset name throws and yields null.
         return new String(result, strings[ints[82]]);
      } catch (Exception e) {
         return null;
      }
   }

   private static boolean isGreater(int first, int second) {
      return first > second;
   }

   /**
    * Identity-based inequality reported as a flag: true takes the low bit of ints[1], 1; same
    * reference takes ints[0].
    */
   private static boolean notSameFlag(Object first, Object second) {
      int flag;
      if (notSame(first, second)) {
         flag = ints[1];
         "".length();
         if ("   ".length() == " ".length() << (" ".length() << " ".length())) {
            return ((0xa1 ^ 0xb4) & ~(0xbc ^ 0xa9) & 1) != 0;
         }
      } else {
         flag = ints[0];
      }
      return (flag & 1) != 0;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isLessOrEqual(int first, int second) {
      return first <= second;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * True for zero and above, so the round loop in decode still runs its round 0.
    */
   private static boolean nonNegativeFlag(int value) {
      int flag;
      if (isNonNegative(value)) {
         flag = ints[1];
         "".length();
         if (-(0x63 ^ 0x66) >= 0) {
            return ((0x3e ^ 0x25) << " ".length() & ~((0x90 ^ 0x8b) << " ".length()) & 1) != 0;
         }
      } else {
         flag = ints[0];
      }
      return (flag & 1) != 0;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   /**
    * Loop guard for every index loop in decode and actionPerformed: true exactly when first <
    * second, through the low bit of ints[1].
    */
   private static boolean lessFlag(int first, int second) {
      int flag;
      if (isLess(first, second)) {
         flag = ints[1];
         "".length();
         if ("   ".length() == ((120 + 106 - 221 + 176 ^ (0x42 ^ 0x13) << " ".length())
               << (" ".length() << " ".length()) & (((0x2d ^ 0x6c) << " ".length() ^ 131 + 79 - 126 + 65)
               << (" ".length() << " ".length()) ^ -" ".length()))) {
            return (((0x5f ^ 0x12) << " ".length() ^ 48 + 51 - 12 + 50)
                  & (" ".length() << " ".length() ^ (0x80 ^ 0x91) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = ints[0];
      }
      return (flag & 1) != 0;
   }

   // Decrypts a string constant during class initialization; returns null on any failure
   private static String decodeConstant(String encoded, String key) {
      try {
         if (isZero(encoded.contains("") ? 1 : 0)) {
            return encoded;
         }
         String[] parts = encoded.split("");
         int mode = Integer.parseInt(parts[ints[0]]);
         byte[] data = Base64.getDecoder().decode(parts[ints[1]]);
         byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
         byte[] result;
         switch(mode) {
         case 0: {
            byte[] xored = new byte[data.length];

            for(int index = ints[0]; isLess(index, data.length); ++index) {
               // Same cyclic XOR as decode case 0; the hash index wraps with the modulus, so data
               // longer than the digest reuses its bytes.
               xored[index] = (byte)(data[index] ^ keyHash[index % keyHash.length]);
               "".length();
               if (-"   ".length() >= 0) {
                  return null;
               }
            }

            result = new byte[xored.length];

            for(int index = ints[0]; isLess(index, xored.length); ++index) {
               // ints[1] is 1, so this is a plain reversal: for a 3-byte array, result[0] =
               // xored[2], result[1] = xored[1], result[2] = xored[0].
               result[index] = xored[xored.length - ints[1] - index];
               "".length();
               if ("   ".length() <= 0) {
                  return null;
               }
            }

            "".length();
            if (" ".length() << " ".length() <= 0) {
               return null;
            }
            break;
         }
         case 1: {
            // ints[8] is 1 << 3 = 8, matching the 8-byte key size DES requires; the digest must be
            // at least 8 bytes or arraycopy throws.
            byte[] truncatedKey = new byte[ints[8]];
            System.arraycopy(keyHash, ints[0], truncatedKey, ints[0], ints[8]);
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], new SecretKeySpec(truncatedKey, "DES"));
            result = cipher.doFinal(data);
            "".length();
            if (-"   ".length() >= 0) {
               return null;
            }
            break;
         }
         case 2: {
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], new SecretKeySpec(keyHash, ""));
            result = cipher.doFinal(data);
            "".length();
            if (null != null) {
               return null;
            }
            break;
         }
         case 3: {
            Cipher cipher = Cipher.getInstance("");
            // The whole digest becomes the AES key; AES accepts only 16, 24 or 32 bytes, so any
            // other digest length throws in init and returns null.
            cipher.init(ints[2], new SecretKeySpec(keyHash, "AES"));
            result = cipher.doFinal(data);
            "".length();
            if (" ".length() >= " ".length() << " ".length()) {
               return null;
            }
            break;
         }
         case 4: {
            result = new byte[data.length];

            for(int index = ints[0]; isLess(index, data.length); ++index) {
               // Reduces the byte to an unsigned value through the mask in ints[109] before
               // shifting.
               int unsigned = data[index] & ints[109];
               // ints[3] is 3, one space-triple's length, so the right shift is by three bits; the
               // left shift amount comes from ints[5].
               result[index] = (byte)((unsigned >>> ints[3] | unsigned << ints[5]) & ints[109]);
               "".length();
               if (-(0x38 ^ 0x3d) >= 0) {
                  return null;
               }
            }

            "".length();
            if (null != null) {
               return null;
            }
            break;
         }
         case 5: {
            result = new byte[data.length];

            for(int index = ints[0]; isLess(index, data.length); ++index) {
               // ints[27] is -1, so the XOR flips every bit: with data byte 0x0F and hash byte
               // 0x00, the result is 0xF0.
               result[index] = (byte)(data[index] ^ ints[27] ^ keyHash[index % keyHash.length]);
               "".length();
               if (null != null) {
                  return null;
               }
            }

            "".length();
            if ("   ".length() != "   ".length()) {
               return null;
            }
            break;
         }
         default: {
            result = (byte[])data.clone();

            // ints[2] is 1 << 1 = 2, so there are three rounds (2, 1, 0). Byte i is XORed with
            // keyHash[(i+2)%n], keyHash[(i+1)%n] and keyHash[i%n], where n is the digest length.
            for(int round = ints[2]; isNonNegative(round); --round) {
               for(int index = ints[0]; isLess(index, result.length); ++index) {
                  result[index] ^= keyHash[(index + round) % keyHash.length];
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }

               "".length();
               if (-" ".length() > ((0x3e ^ 0x71) & ~(0xd ^ 0x42))) {
                  return null;
               }
            }
            break;
         }
         }
         // Any exception from the steps above lands in the catch, so a bad constant leaves a null
         // slot in strings rather than failing class loading here.
         return new String(result, "");
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Keeps the array reference given, so later changes to that array are seen by this listener.
    */
   SelectFpsListener(Main main, JCheckBoxMenuItem[] fpsItems, int selectedFps) {
      this.main = main;
      this.fpsItems = fpsItems;
      this.selectedFps = selectedFps;
   }

   static {
      // Order matters: strings needs ints, table needs ints and string lengths, and messages needs
      // all three plus decode.
      initIntConstants();
      initStringConstants();
      initIntTable();
      initDecodedStrings();
   }

   private static void initIntTable() {
      // ints[8] is 8, so the table holds eight entries, one per assignment below.
      table = new int[ints[8]];
      // Reads string lengths, so the strings slots named here must be non-null; a null slot throws
      // NullPointerException, which fails class initialization.
      table[ints[0]] = (ints[87] ^ ints[88]) << strings[ints[89]].length()
            & ((ints[50] ^ ints[7]) << strings[ints[90]].length() ^ ints[27]);
      table[ints[1]] = strings[ints[91]].length();
      table[ints[2]] = strings[ints[92]].length() << strings[ints[93]].length();
      table[ints[3]] = strings[ints[45]].length() << strings[ints[94]].length();
      table[ints[4]] = ints[95] + ints[96] - ints[97] + ints[98];
      table[ints[5]] = strings[ints[99]].length();
      table[ints[6]] = (ints[100] ^ ints[101]) << (ints[41] ^ ints[102])
            ^ ints[103] + ints[104] - ints[105] + ints[106];
      table[ints[7]] = -strings[ints[107]].length();
   }

   private static void initDecodedStrings() {
      // The message array size comes from table[ints[1]]; only slot table[ints[0]] is filled,
      // which is the one slot actionPerformed reads.
      messages = new String[table[ints[1]]];
      // The encoded text and its key both come from the strings array; if decode fails, the slot
      // holds null.
      messages[table[ints[0]]] = decode(strings[ints[85]], strings[ints[86]]);
   }
}
