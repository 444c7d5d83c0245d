/*
 * Handles a click on one checkbox menu item from a group of graphics-option items. When the
 * clicked item ends up selected, every other item in the group gets setSelected called, the option
 * index is stored through Config.setSelectGiamDoHoa, and a dialog shows the option's label between
 * two decoded message strings. The text and most numeric constants come from four static tables
 * built once, in a fixed order: integers in array, then strings decoded by decodeRaw, then values
 * derived from both, then messages decoded by decode. decodeRaw and decode share one scheme: a
 * numeric mode selects how a Base64 payload is reversed using a digest of a key. The small boolean
 * helpers answer comparisons through the low bit of entries in array.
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

/**
 * Each instance serves one option of a menu group and is registered as the ActionListener of that
 * option's item. All instances share the static tables, which are filled once when the class is
 * initialized.
 */
class DisplayOptionListener implements ActionListener {
   /**
    * Derived constants filled by initValues. decode uses them as start index, reversal offset,
    * cipher opmode, starting round, DES key length, byte mask, shift counts and XOR constant, so
    * their roles are fixed by where decode reads them.
    */
   private static int[] values;
   /**
    * Table of 99 integer constants from initArray. Other code reads its entries as indices into
    * strings and values, as true/false bits in the comparison helpers, and as operands in
    * decodeRaw.
    */
   private static int[] array;
   /**
    * Index of this listener's option. It selects the label shown in the dialog and is the value
    * handed to Config.setSelectGiamDoHoa, so it must be a valid index into labels.
    */
   final int graphicsOption;
   /**
    * Strings decoded by decodeRaw during class initialization. decode reads them as the split
    * separator, digest name, charset and cipher names, and reads their lengths as operands.
    */
   private static String[] strings;
   /**
    * The group of items that this listener updates. The constructor stores the caller's array
    * reference, so later changes made by the caller to its elements are seen here.
    */
   final JCheckBoxMenuItem[] menuItems;
   /**
    * Two decoded pieces of dialog text that actionPerformed places before and after the option's
    * label.
    */
   private static String[] messages;
   /**
    * Parent component for the confirmation dialog.
    */
   final Main mainWindow;
   /**
    * Display names indexed by graphicsOption. Only the entry at graphicsOption is read.
    */
   final String[] labels;

   static {
      // The order matters. initStrings indexes array, initValues reads both array and string
      // lengths, and initMessages calls decode, which needs strings and values. Running any of
      // them earlier would read null tables and fail class initialization.
      initArray();
      initStrings();
      initValues();
      initMessages();
   }

   /**
    * Returns the low bit of array[0] when the two references differ, and the low bit of array[1]
    * when they are the same object. Its answer therefore rests on those two table entries rather
    * than on a literal true or false.
    */
   private static boolean differs(Object first, Object second) {
      int result;
      if (notSame(first, second)) {
         result = array[0];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) < 0) {
            return ((0x96 ^ 0xb7 ^ (0x69 ^ 0x6e) << "   ".length())
                  & (0x8b ^ 0x94 ^ "   ".length() << " ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = array[1];
      }
      return (result & 1) != 0;
   }

   /**
    * Same pattern as differs. A nonzero argument yields the low bit of array[0], and zero yields
    * the low bit of array[1]. actionPerformed passes 1 or 0 for the item's selected state.
    */
   private static boolean isSet(int value) {
      int result;
      if (nonZero(value)) {
         result = array[0];
         "".length();
         if (null != null) {
            return ((96 + 156 - 240 + 163 ^ (0xb8 ^ 0xad) << "   ".length()) << "   ".length() & ((0x21 ^ 0x32
                  ^ (0x2f ^ 0x2a) << (" ".length() << " ".length())) << "   ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = array[1];
      }
      return (result & 1) != 0;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   /**
    * Fills the string table that decode and initValues depend on. Each slot is set by decodeRaw,
    * which returns null on any failure, so a slot that fails to decode stays null and later
    * length() calls on it would throw.
    */
   private static void initStrings() {
      // The table size comes from array[97]. Every array[k] used below as a slot index must be
      // smaller than it, or the out-of-bounds exception aborts class initialization.
      strings = new String[array[97]];
      strings[array[1]] = decodeRaw("", "");
      strings[array[0]] = decodeRaw("", "");
      strings[array[2]] = decodeRaw("", "");
      strings[array[3]] = decodeRaw("", "");
      strings[array[4]] = decodeRaw("", "");
      strings[array[5]] = decodeRaw("", "");
      strings[array[8]] = decodeRaw("", "");
      strings[array[9]] = decodeRaw("", "");
      strings[array[10]] = decodeRaw("", "");
      strings[array[11]] = decodeRaw("", "");
      strings[array[12]] = decodeRaw("", "");
      strings[array[15]] = decodeRaw("", "");
      strings[array[17]] = decodeRaw("", "");
      strings[array[18]] = decodeRaw("", "");
      strings[array[19]] = decodeRaw("", "");
      strings[array[20]] = decodeRaw("", "");
      strings[array[21]] = decodeRaw("", "");
      strings[array[22]] = decodeRaw("", "");
      strings[array[23]] = decodeRaw("", "");
      strings[array[24]] = decodeRaw("", "");
      strings[array[25]] = decodeRaw("", "");
      strings[array[26]] = decodeRaw("", "");
      strings[array[27]] = decodeRaw("", "");
      strings[array[28]] = decodeRaw("", "");
      strings[array[29]] = decodeRaw("", "");
      strings[array[30]] = decodeRaw("", "");
      strings[array[31]] = decodeRaw("", "");
      strings[array[32]] = decodeRaw("", "");
      strings[array[33]] = decodeRaw("", "");
      strings[array[39]] = decodeRaw("", "");
      strings[array[40]] = decodeRaw("", "");
      strings[array[41]] = decodeRaw("", "");
      strings[array[42]] = decodeRaw("", "");
      strings[array[43]] = decodeRaw("", "");
      strings[array[44]] = decodeRaw("", "");
      strings[array[45]] = decodeRaw("", "");
      strings[array[46]] = decodeRaw("", "");
      strings[array[47]] = decodeRaw("", "");
      strings[array[48]] = decodeRaw("", "");
      strings[array[49]] = decodeRaw("", "");
      strings[array[50]] = decodeRaw("", "");
      strings[array[51]] = decodeRaw("", "");
      strings[array[52]] = decodeRaw("", "");
      strings[array[53]] = decodeRaw("", "");
      strings[array[54]] = decodeRaw("", "");
      strings[array[55]] = decodeRaw("", "");
      strings[array[56]] = decodeRaw("", "");
      strings[array[57]] = decodeRaw("", "");
      strings[array[58]] = decodeRaw("", "");
      strings[array[60]] = decodeRaw("", "");
      strings[array[64]] = decodeRaw("", "");
      strings[array[65]] = decodeRaw("", "");
      strings[array[66]] = decodeRaw("", "");
      strings[array[67]] = decodeRaw("", "");
      strings[array[68]] = decodeRaw("", "");
      strings[array[37]] = decodeRaw("", "");
      strings[array[69]] = decodeRaw("", "");
      strings[array[70]] = decodeRaw("", "");
      strings[array[71]] = decodeRaw("", "");
      strings[array[72]] = decodeRaw("", "");
      strings[array[61]] = decodeRaw("", "");
      strings[array[75]] = decodeRaw("", "");
      strings[array[76]] = decodeRaw("", "");
      strings[array[77]] = decodeRaw("", "");
      strings[array[78]] = decodeRaw("", "");
      strings[array[82]] = decodeRaw("", "");
      strings[array[83]] = decodeRaw("", "");
      strings[array[74]] = decodeRaw("", "");
      strings[array[16]] = decodeRaw("", "");
      strings[array[84]] = decodeRaw("", "");
      strings[array[73]] = decodeRaw("", "");
      strings[array[87]] = decodeRaw("", "");
      strings[array[88]] = decodeRaw("", "");
      strings[array[91]] = decodeRaw("", "");
      strings[array[92]] = decodeRaw("", "");
      strings[array[94]] = decodeRaw("", "");
      strings[array[95]] = decodeRaw("", "");
      strings[array[96]] = decodeRaw("", "");
   }

   private static boolean greater(int first, int second) {
      return first > second;
   }

   private static boolean notNegative(int value) {
      return value >= 0;
   }

   /**
    * Builds the two message pieces with decode. This must run last, because decode reads the
    * separator, digest, charset and cipher names from strings and its indices and constants from
    * values.
    */
   private static void initMessages() {
      // The size comes from values[array[2]], the same entry decode uses as cipher opmode and
      // starting round count. The two indices used below must fall within it.
      messages = new String[values[array[2]]];
      // Prefix placed before the option label. If decode returns null, StringBuilder.append writes
      // the text "null" in its place.
      messages[values[array[1]]] = decode(strings[array[75]], strings[array[76]]);
      // Suffix placed after the option label. Like the prefix, it is decoded once and then shared
      // by every listener instance.
      messages[values[array[0]]] = decode(strings[array[77]], strings[array[78]]);
   }

   private static boolean less(int first, int second) {
      return first < second;
   }

   private static boolean nonZero(int value) {
      return value != 0;
   }

   private static boolean notNull(Object value) {
      return value != null;
   }

   /**
    * Computes the constant table from string lengths, shifts, XORs and sums, so the entries exist
    * only at run time. Some entries are simple, for example array[0] = " ".length() = 1, array[2]
    * = 1 << 1 = 2, array[3] = 3 and array[10] = 1 << 3 = 8. Most are read only as operands
    * elsewhere in this class.
    */
   private static void initArray() {
      // Size 99 covers indices 0 through 98, which is the highest index read anywhere in this
      // class.
      array = new int[99];
      array[0] = " ".length();
      array[1] = (135 + 44 - 68 + 34 ^ (0xb9 ^ 0x98) << (" ".length() << " ".length())) << " ".length()
            & (((0x58 ^ 9) << " ".length() ^ 115 + 44 - 149 + 173) << " ".length() ^ -" ".length());
      array[2] = " ".length() << " ".length();
      array[3] = "   ".length();
      array[4] = " ".length() << (" ".length() << " ".length());
      array[5] = " ".length() << (0x71 ^ 0x74) ^ (0x13 ^ 0x36);
      array[6] = (4 ^ 0x3b ^ (0x4b ^ 0x76) << " ".length()) << " ".length();
      array[7] = 142 + 9 - 142 + 148;
      array[8] = "   ".length() << " ".length();
      array[9] = 0x45 ^ 0x42;
      array[10] = " ".length() << "   ".length();
      array[11] = 0x71 ^ 0x78;
      array[12] = (0x52 ^ 0x57) << " ".length();
      array[13] = 0xd5 ^ 0x8a;
      array[14] = (0x46 ^ 0x7d) << " ".length();
      array[15] = 0x7f ^ 0x74;
      array[16] = (0x51 ^ 4 ^ (0xbc ^ 0xad) << (" ".length() << " ".length())) << (" ".length() << " ".length());
      array[17] = "   ".length() << (" ".length() << " ".length());
      array[18] = 0xb4 ^ 0xb9;
      array[19] = (0xdc ^ 0x9f ^ (0x44 ^ 0x55) << (" ".length() << " ".length())) << " ".length();
      array[20] = 0x6c ^ 0x63;
      array[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      array[22] = (0x1b ^ 0x1c) << "   ".length() ^ (0x7c ^ 0x55);
      array[23] = (0xff ^ 0x82 ^ (0xb3 ^ 0xae) << (" ".length() << " ".length())) << " ".length();
      array[24] = " ".length() << (0x38 ^ 0x3f) ^ 3 + 77 - 23 + 90;
      array[25] = (0x89 ^ 0xa4 ^ (0x34 ^ 0x31) << "   ".length()) << (" ".length() << " ".length());
      array[26] = 0xa3 ^ 0xb6;
      array[27] = (0x44 ^ 0x69 ^ (0x58 ^ 0x4b) << " ".length()) << " ".length();
      array[28] = 0x2b ^ 0x3c;
      array[29] = "   ".length() << "   ".length();
      array[30] = (0x52 ^ 0x41) << (" ".length() << " ".length()) ^ (0x41 ^ 0x14);
      array[31] = (0x3a ^ 0x37) << " ".length();
      array[32] = (0x54 ^ 0x5f) << "   ".length() ^ (0x4d ^ 0xe);
      array[33] = (0x3e ^ 0x39) << (" ".length() << " ".length());
      array[34] = ((0x98 ^ 0x87) << (" ".length() << " ".length())) + (0x2f ^ 0x62)
            - ((0xb4 ^ 0x85) << " ".length()) + ((0x97 ^ 0xb2) << (" ".length() << " ".length()));
      array[35] = (" ".length() << (" ".length() << " ".length()) ^ (0x59 ^ 0xc)) << " ".length();
      array[36] = (0x66 ^ 0x51) << " ".length();
      array[37] = (0xf ^ 0x4e) << " ".length() ^ 35 + 77 - 62 + 131;
      // array[38] is the negated length of a one-space string, which is -1. decodeRaw mode 5 XORs
      // each byte with it, which flips all eight bits before the key byte is applied.
      array[38] = -" ".length();
      array[39] = 88 + 44 - 26 + 33 ^ (0xe ^ 0x45) << " ".length();
      array[40] = (0x4f ^ 4 ^ (0x5e ^ 0x4f) << (" ".length() << " ".length())) << " ".length();
      array[41] = 0x9d ^ 0x82;
      array[42] = " ".length() << (0xa9 ^ 0xac ^ (0x66 ^ 0x6b) << " ".length() & ~((0x9f ^ 0x92) << " ".length()));
      array[43] = 0xbe ^ 0x9f;
      array[44] = (0x8d ^ 0x9c) << " ".length();
      array[45] = 0x1e ^ 0x3d;
      array[46] = (0x39 ^ 0x30) << (" ".length() << " ".length());
      array[47] = 0x4a ^ 0x6f;
      array[48] = (0xdc ^ 0x97 ^ (0x30 ^ 0x3b) << "   ".length()) << " ".length();
      array[49] = 35 + 133 - 31 + 26 ^ (0x93 ^ 0xb2) << (" ".length() << " ".length());
      array[50] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x25 ^ 0x10))
            << "   ".length();
      array[51] = "   ".length() << "   ".length() ^ (0xa1 ^ 0x90);
      array[52] = ((0x2f ^ 0x2a) << (0xaf ^ 0xaa) ^ 18 + 165 - 126 + 124) << " ".length();
      array[53] = 145 + 8 - 99 + 137 ^ (0x25 ^ 0) << (" ".length() << " ".length());
      array[54] = (0xca ^ 0xc1) << (" ".length() << " ".length());
      array[55] = 0x20 ^ 0xd;
      array[56] = (0x58 ^ 0x4f) << " ".length();
      array[57] = 66 + 53 - 103 + 115 ^ (0x23 ^ 8) << (" ".length() << " ".length());
      array[58] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
      array[59] = 0x59 ^ 0x3c;
      array[60] = 0x90 ^ 0xa1;
      array[61] = ((0xa7 ^ 0xa8) << (" ".length() << " ".length()) ^ (0x2d ^ 0x1e))
            << (" ".length() << " ".length());
      array[62] = -((0x31 ^ 0x1a) << " ".length() ^ (0x31 ^ 0x26) << (" ".length() << " ".length()));
      array[63] = 0x54 ^ 0x23;
      array[64] = (0x5b ^ 0x42) << " ".length();
      array[65] = 0x72 ^ 0x41;
      array[66] = (0xd ^ 0x4e ^ (0x8a ^ 0xad) << " ".length()) << (" ".length() << " ".length());
      array[67] = (0x92 ^ 0x87) << " ".length() ^ (0x1c ^ 3);
      array[68] = ((0x74 ^ 0x69) << (" ".length() << " ".length()) ^ (0xa ^ 0x65)) << " ".length();
      array[69] = (0xab ^ 0xac) << "   ".length();
      array[70] = 20 + 98 - 12 + 47 ^ (0x88 ^ 0x8d) << (0x40 ^ 0x45);
      array[71] = (142 + 24 - 65 + 52 ^ (0x9c ^ 0xbd) << (" ".length() << " ".length())) << " ".length();
      array[72] = 6 ^ 0x3d;
      array[73] = ((0xb4 ^ 0xb3) << (" ".length() << (" ".length() << " ".length())) ^ (0xf6 ^ 0xa5))
            << " ".length();
      array[74] = 0x6b ^ 0x28;
      array[75] = 0x46 ^ 0x7b;
      array[76] = (0x86 ^ 0x99) << " ".length();
      array[77] = 0x44 ^ 9 ^ (0x1e ^ 0x27) << " ".length();
      array[78] = " ".length() << ("   ".length() << " ".length());
      array[79] = (0x68 ^ 0x77 ^ (0x6e ^ 0x63) << (" ".length() << " ".length()))
            << (" ".length() << " ".length());
      array[80] = (0x82 ^ 0xa1) + ((0xad ^ 0x8a) << (" ".length() << " ".length()))
            - ((0x75 ^ 0x58) << (" ".length() << " ".length())) + ((0xb ^ 0x5e) << " ".length());
      array[81] = (0xa ^ 0x43) + (0x1e ^ 0x27) - (0x7b ^ 0x60) + ((0x96 ^ 0x9d) << (" ".length() << " ".length()));
      array[82] = 149 + 226 - 200 + 54 ^ (0x9c ^ 0xb5) << (" ".length() << " ".length());
      array[83] = ((0x1d ^ 0x14) << "   ".length() ^ (0xef ^ 0x86)) << " ".length();
      array[84] = 0x62 ^ 0x3d ^ (0x92 ^ 0x9f) << " ".length();
      array[85] = 28 + 46 - 40 + 109;
      array[86] = (0x72 ^ 0x65) << "   ".length();
      array[87] = 0x2d ^ 0x6a;
      array[88] = (0x84 ^ 0x8d) << "   ".length();
      array[89] = (0x4f ^ 0x7c) << (" ".length() << " ".length());
      array[90] = 146 + 144 - 112 + 1 + (122 + 34 - 88 + 97) - (185 + 49 - 52 + 25)
            + ((0x60 ^ 0x77) << " ".length());
      array[91] = 0xb ^ 0x26 ^ (0xb6 ^ 0xaf) << (" ".length() << " ".length());
      array[92] = (167 + 119 - 228 + 171 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
      array[93] = (0x88 ^ 0x97) << "   ".length() ^ 102 + 38 - -7 + 36;
      array[94] = 121 + 93 - 113 + 110 ^ (0x58 ^ 0x4b) << "   ".length();
      array[95] = ((0x8e ^ 0xab) & ~(0x45 ^ 0x60) ^ (0x6a ^ 0x79)) << (" ".length() << " ".length());
      array[96] = 52 + 65 - -123 + 3 ^ (0x48 ^ 0x17) << " ".length();
      array[97] = (0x86 ^ 0xa1) << " ".length();
      array[98] = 211 + 186 - 183 + 31 + ((0xa3 ^ 0xac) << (" ".length() << (" ".length() << " ".length())))
            - (~0x4a0a & 0x4baf) + (155 + 88 - 71 + 19);
   }

   /**
    * Stores the references as given, without validation. A null menuItems or mainWindow, or a
    * graphicsOption outside labels, only surfaces as an exception when actionPerformed runs.
    */
   DisplayOptionListener(Main mainWindow, JCheckBoxMenuItem[] menuItems, int graphicsOption, String[] labels) {
      this.mainWindow = mainWindow;
      this.menuItems = menuItems;
      this.graphicsOption = graphicsOption;
      this.labels = labels;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Returns the low bit of array[0] for a value of zero or more, and the low bit of array[1] for
    * a negative value. decode uses it to decide whether another XOR round remains.
    */
   private static boolean isNotNegative(int value) {
      int result;
      if (notNegative(value)) {
         result = array[0];
         "".length();
         if (" ".length() < 0) {
            return ((176 + 176 - 237 + 86 ^ "   ".length() << ("   ".length() << " ".length()))
                  << (" ".length() << " ".length()) & (((0xd0 ^ 0xc3) << " ".length() ^ (0x55 ^ 0x7a))
                  << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = array[1];
      }
      return (result & 1) != 0;
   }

   /**
    * Returns the low bit of array[0] when the value is zero, and the low bit of array[1]
    * otherwise. decode uses it to test whether the separator is absent from the input.
    */
   private static boolean equalsZero(int value) {
      int result;
      if (isZero(value)) {
         result = array[0];
         "".length();
         if (((0x4e ^ 0x43) << " ".length() & ~((0xcd ^ 0xc0) << " ".length()))
               > ((0x5a ^ 0x77) << " ".length() & ~((0x3d ^ 0x10) << " ".length()))) {
            return ((0xc3 ^ 0xa0) & ~(0xff ^ 0x9c) & 1) != 0;
         }
      } else {
         result = array[1];
      }
      return (result & 1) != 0;
   }

   /**
    * Reacts only when the clicked item ends up selected, as judged by isSet. A click that leaves
    * it unselected changes nothing and shows no dialog.
    */
   @Override
   public void actionPerformed(ActionEvent event) {
      // The cast assumes the listener is attached only to JCheckBoxMenuItem sources. Any other
      // source throws ClassCastException here.
      JCheckBoxMenuItem source = (JCheckBoxMenuItem) event.getSource();
      // The selected state is turned into 1 or 0, passed through isSet, and then back through
      // nonZero, so the branch follows the low bits of array[0] and array[1].
      if (nonZero(isSet(source.isSelected() ? 1 : 0) ? 1 : 0)) {
         // The walk starts at index values[array[1]] and continues while isLess reports i below
         // the group's length.
         int i = values[array[1]];
         // Deselect every other item of the group
         while (nonZero(isLess(i, this.menuItems.length) ? 1 : 0)) {
            // The source item is skipped by reference comparison through differs, so only the
            // other items in menuItems are changed.
            if (nonZero(differs(this.menuItems[i], source) ? 1 : 0)) {
               // Each other item receives the flag computed from values[array[1]] being nonzero.
               this.menuItems[i].setSelected(values[array[1]] != 0);
            }
            i++;
            strings[array[61]].length();
            "".length();
            if (notNegative(-(array[73] ^ array[74]))) {
               return;
            }
         }
         // Runs once per selection, after the walk over the group ends. It passes this listener's
         // option index, not the item's position in menuItems.
         Config.setSelectGiamDoHoa(this.graphicsOption);
         // The dialog text is the prefix, then labels[graphicsOption], then the suffix, joined in
         // that order. The dialog is modal over mainWindow, so this call blocks the event thread
         // until the user closes it.
         JOptionPane.showMessageDialog(this.mainWindow,
               String.valueOf(new StringBuilder()
                     .append(messages[values[array[1]]])
                     .append(this.labels[this.graphicsOption])
                     .append(messages[values[array[0]]])));
      }
   }

   // Decodes an encoded "mode:base64" string with a key, used while the string table is built
   private static String decodeRaw(String encoded, String key) {
      // Every failure is caught and turned into null. That includes a missing part after split, a
      // non-numeric mode, bad Base64, an unknown digest, cipher or charset, and a padding or key
      // error.
      try {
         if (isZero(encoded.contains("") ? 1 : 0)) {
            return encoded;
         }
         // After splitting, parts[array[1]] holds the mode number and parts[array[0]] holds the
         // Base64 payload. An input that splits into fewer pieces than those indices need throws,
         // and the catch returns null.
         String[] parts = encoded.split("");
         int mode = Integer.parseInt(parts[array[1]]);
         byte[] data = Base64.getDecoder().decode(parts[array[0]]);
         // The key is never used directly. It is first hashed, and that digest is the key material
         // for every mode, cycled by index when it is shorter than the data.
         byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
         byte[] result;
         switch (mode) {
            case 0: {
               // Mode 0 XORs each byte with the digest byte at i modulo the digest length, then
               // reverses the order.
               byte[] xored = new byte[data.length];
               int i = array[1];
               while (less(i, data.length)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (null != null) {
                     return null;
                  }
               }
               result = new byte[xored.length];
               int j = array[1];
               while (less(j, xored.length)) {
                  // Reversal uses xored.length - 1 - j, because array[0] is 1. For three bytes a,
                  // b, c this gives result[0]=c, result[1]=b and result[2]=a.
                  result[j] = xored[xored.length - array[0] - j];
                  j++;
                  "".length();
                  if (-("   ".length() << ("   ".length() << " ".length()) ^ 166 + 87 - 156 + 100) >= 0) {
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
               // DES takes an 8-byte key, and array[10] is 1 << 3 = 8. The first eight digest
               // bytes are copied into the key. A digest shorter than that makes arraycopy throw,
               // and the method returns null.
               byte[] desKey = new byte[array[10]];
               System.arraycopy(keyHash, array[1], desKey, array[1], array[10]);
               Cipher cipher = Cipher.getInstance("");
               // The opmode is taken from array[2], the same table entry used as the starting
               // round in the default case.
               cipher.init(array[2], new SecretKeySpec(desKey, "DES"));
               result = cipher.doFinal(data);
               "".length();
               if (-"   ".length() > 0) {
                  return null;
               }
               break;
            }
            case 2: {
               // This mode hands the whole digest to SecretKeySpec. The digest length must
               // therefore suit the chosen cipher, or init throws and null is returned.
               Cipher cipher = Cipher.getInstance("");
               cipher.init(array[2], new SecretKeySpec(keyHash, ""));
               result = cipher.doFinal(data);
               "".length();
               if (" ".length() >= " ".length() << " ".length()) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance("");
               // AES accepts keys of 16, 24 or 32 bytes only. The full digest is used as the key,
               // so its length has to be one of those.
               cipher.init(array[2], new SecretKeySpec(keyHash, "AES"));
               result = cipher.doFinal(data);
               "".length();
               if (-"   ".length() >= 0) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = array[1];
               while (less(i, data.length)) {
                  // Masking with array[98] turns the signed byte into a non-negative int before
                  // shifting. Without the mask, the right shift would pull in sign bits.
                  int b = data[i] & array[98];
                  // The byte is shifted right by array[3], which is 3, and left by array[5]. The
                  // two halves are ORed and masked again, so bits pushed out on one side come back
                  // on the other.
                  result[i] = (byte) ((b >>> array[3] | b << array[5]) & array[98]);
                  i++;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) == ((126 + 93 - 112 + 74
                        ^ (0x73 ^ 0x24) << " ".length()) << " ".length() & ((0x7d ^ 0x12
                        ^ (0x8c ^ 0x91) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()))) {
                     return null;
                  }
               }
               "".length();
               if (" ".length() << " ".length() == 0) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = array[1];
               while (less(i, data.length)) {
                  // Mode 5 XORs each byte with -1 and then with the cycled digest byte. For data
                  // byte 0x0F and digest byte 0x01, the result is 0xF0 ^ 0x01, which is 0xF1.
                  result[i] = (byte) (data[i] ^ array[38] ^ keyHash[i % keyHash.length]);
                  i++;
                  "".length();
                  if (" ".length() << (" ".length() << " ".length()) < -" ".length()) {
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
               // The default case works on a copy, so the decoded Base64 buffer is left unchanged.
               result = (byte[]) data.clone();
               // Rounds run from array[2], which is 2, down to 0 while notNegative holds. That
               // makes three XOR passes over the buffer.
               int round = array[2];
               while (notNegative(round)) {
                  int i = array[1];
                  while (less(i, result.length)) {
                     // Each pass shifts the digest position by the round number. Over the three
                     // passes, byte i becomes data[i] ^ keyHash[(i+2)%n] ^ keyHash[(i+1)%n] ^
                     // keyHash[i%n], where n is the digest length.
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     "".length();
                     if ("   ".length() < (((0xe3 ^ 0xc0) << (" ".length() << " ".length())
                           ^ 80 + 113 - 189 + 127) << (" ".length() << " ".length()) & (((0x48 ^ 0x19)
                           << " ".length() ^ 110 + 23 - 113 + 153) << (" ".length() << " ".length())
                           ^ -" ".length()))) {
                        return null;
                     }
                  }
                  round--;
                  "".length();
                  if ((" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()))
                        != ((152 + 135 - 285 + 245 ^ (0x64 ^ 0x4f) << (" ".length() << " ".length()))
                        & (32 + 40 - 28 + 207 ^ (0x9e ^ 0x9b) << (0x24 ^ 0x21) ^ -" ".length()))) {
                     return null;
                  }
               }
               break;
            }
         }
         // Mode 0 and mode 5 only XOR and reorder bytes. Their result decodes as text only if the
         // input was built with the same key and mode.
         return new String(result, "");
      } catch (Exception e) {
         // A null return reaches the strings slot that initStrings was filling, and any later
         // reader of that slot must cope with it.
         return null;
      }
   }

   private static boolean same(int first, int second) {
      return first == second;
   }

   // Decodes an encoded "mode:base64" string with a key, using the decoded string table
   private static String decode(String encoded, String key) {
      try {
         // Input without the separator strings[array[1]] is returned unchanged. Only text
         // containing it goes through the mode and Base64 parsing below.
         if (nonZero(equalsZero(encoded.contains(strings[array[1]]) ? 1 : 0) ? 1 : 0)) {
            return encoded;
         }
         // The same steps as decodeRaw, but the separator, part indices, digest name and charset
         // come from strings and values. decode is therefore only usable after initStrings and
         // initValues have both run.
         String[] parts = encoded.split(strings[array[0]]);
         int mode = Integer.parseInt(parts[values[array[1]]]);
         byte[] data = Base64.getDecoder().decode(parts[values[array[0]]]);
         // The digest algorithm name is strings[array[2]] and the key charset is
         // strings[array[3]]. A null or unknown name throws, and the catch returns null.
         byte[] keyHash = MessageDigest.getInstance(strings[array[2]]).digest(key.getBytes(strings[array[3]]));
         byte[] result;
         switch (mode) {
            case 0: {
               byte[] xored = new byte[data.length];
               int i = values[array[1]];
               while (nonZero(isLess(i, data.length) ? 1 : 0)) {
                  xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                  i++;
                  strings[array[4]].length();
                  "".length();
                  if (notNull(null)) {
                     return null;
                  }
               }
               result = new byte[xored.length];
               i = values[array[1]];
               while (nonZero(isLess(i, xored.length) ? 1 : 0)) {
                  // Reversal subtracts values[array[0]] instead of the literal table entry used in
                  // decodeRaw. The mirrored index is correct only when that value is 1.
                  result[i] = xored[xored.length - values[array[0]] - i];
                  i++;
                  strings[array[5]].length();
                  "".length();
                  if (same((array[6] ^ array[7] ^ strings[array[8]].length()
                        << (strings[array[9]].length() << strings[array[10]].length()))
                        << (strings[array[11]].length() << strings[array[12]].length())
                        & (((array[13] ^ array[14]) << strings[array[15]].length()
                        ^ (array[16] ^ array[5]))
                        << (strings[array[17]].length() << strings[array[18]].length())
                        ^ -strings[array[19]].length()),
                        strings[array[20]].length() << strings[array[21]].length())) {
                     return null;
                  }
               }
               strings[array[22]].length();
               "".length();
               if (isZero(strings[array[23]].length() << strings[array[24]].length())) {
                  return null;
               }
               break;
            }
            case 1: {
               // The DES key length is values[array[3]], both for allocating desKey and for how
               // many digest bytes are copied.
               byte[] desKey = new byte[values[array[3]]];
               System.arraycopy(keyHash, values[array[1]], desKey, values[array[1]], values[array[3]]);
               Cipher cipher = Cipher.getInstance(strings[array[25]]);
               // The opmode is values[array[2]] and the key algorithm name is strings[array[26]].
               // Both are set up during class initialization.
               cipher.init(values[array[2]], new SecretKeySpec(desKey, strings[array[26]]));
               result = cipher.doFinal(data);
               strings[array[27]].length();
               "".length();
               if (greater(strings[array[28]].length(),
                     strings[array[29]].length() << strings[array[30]].length())) {
                  return null;
               }
               break;
            }
            case 2: {
               Cipher cipher = Cipher.getInstance(strings[array[31]]);
               cipher.init(values[array[2]], new SecretKeySpec(keyHash, strings[array[32]]));
               result = cipher.doFinal(data);
               strings[array[33]].length();
               "".length();
               if (nonZero((array[34] ^ array[35]) & (array[36] ^ array[37] ^ array[38]))) {
                  return null;
               }
               break;
            }
            case 3: {
               Cipher cipher = Cipher.getInstance(strings[array[39]]);
               cipher.init(values[array[2]], new SecretKeySpec(keyHash, strings[array[40]]));
               result = cipher.doFinal(data);
               strings[array[41]].length();
               "".length();
               if (greater(strings[array[42]].length() << strings[array[43]].length(),
                     strings[array[44]].length() << strings[array[45]].length())) {
                  return null;
               }
               break;
            }
            case 4: {
               result = new byte[data.length];
               int i = values[array[1]];
               while (nonZero(isLess(i, data.length) ? 1 : 0)) {
                  // The mask values[array[4]] plays the role that array[98] plays in decodeRaw,
                  // keeping the byte non-negative before shifting.
                  int b = data[i] & values[array[4]];
                  // The shift counts values[array[5]] and values[array[8]] decide the rotation.
                  // They must add up to the width kept by the mask, or bits are lost rather than
                  // rotated.
                  result[i] = (byte) ((b >>> values[array[5]] | b << values[array[8]]) & values[array[4]]);
                  i++;
                  strings[array[46]].length();
                  "".length();
                  if (notPositive(strings[array[47]].length())) {
                     return null;
                  }
               }
               strings[array[48]].length();
               "".length();
               if (less(strings[array[49]].length(),
                     strings[array[50]].length() << strings[array[51]].length())) {
                  return null;
               }
               break;
            }
            case 5: {
               result = new byte[data.length];
               int i = values[array[1]];
               while (nonZero(isLess(i, data.length) ? 1 : 0)) {
                  // values[array[9]] is the negated length of strings[array[96]]. It is XORed in
                  // before the cycled digest byte, just as -1 is in decodeRaw.
                  result[i] = (byte) (data[i] ^ values[array[9]] ^ keyHash[i % keyHash.length]);
                  i++;
                  strings[array[52]].length();
                  "".length();
                  if (less(strings[array[53]].length()
                        << (strings[array[54]].length() << strings[array[55]].length()),
                        strings[array[56]].length())) {
                     return null;
                  }
               }
               strings[array[57]].length();
               "".length();
               if (nonZero(((array[52] ^ array[28]) << strings[array[58]].length()
                     ^ (array[56] ^ array[59])) << strings[array[60]].length()
                     & ((array[61] + array[30] - array[62] + array[61]
                     ^ (array[63] ^ array[44]) << strings[array[64]].length())
                     << strings[array[65]].length() ^ -strings[array[66]].length()))) {
                  return null;
               }
               break;
            }
            default: {
               result = (byte[]) data.clone();
               // The number of passes is one more than values[array[2]], because the loop
               // continues while isNotNegative holds.
               int round = values[array[2]];
               while (nonZero(isNotNegative(round) ? 1 : 0)) {
                  int i = values[array[1]];
                  while (nonZero(isLess(i, result.length) ? 1 : 0)) {
                     // Each pass XORs with the digest at an offset of i + round. Because XOR
                     // undoes itself, running the same passes again with the same key restores the
                     // input.
                     result[i] ^= keyHash[(i + round) % keyHash.length];
                     i++;
                     strings[array[67]].length();
                     "".length();
                     if (notNegative(-strings[array[68]].length())) {
                        return null;
                     }
                  }
                  round--;
                  strings[array[37]].length();
                  "".length();
                  if (isZero(strings[array[69]].length()
                        << (strings[array[70]].length() << strings[array[71]].length()))) {
                     return null;
                  }
               }
               break;
            }
         }
         // The bytes become text in the charset named by strings[array[72]]. An unsupported name
         // throws, and the catch turns it into null.
         return new String(result, strings[array[72]]);
      } catch (Exception e) {
         // Callers get null on any failure. initMessages stores that null, and it later shows up
         // as the text "null" in the dialog.
         return null;
      }
   }

   private static boolean notPositive(int value) {
      return value <= 0;
   }

   /**
    * Returns the low bit of array[0] when first is below second, and the low bit of array[1]
    * otherwise. The loops in actionPerformed and decode use it as their bounds test.
    */
   private static boolean isLess(int first, int second) {
      int result;
      if (less(first, second)) {
         result = array[0];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
            return ((0x24 ^ 0x7b) & ~(0x1a ^ 0x45) & 1) != 0;
         }
      } else {
         result = array[1];
      }
      return (result & 1) != 0;
   }

   /**
    * Builds the derived constants from array entries and from the lengths of decoded strings. It
    * must run after initStrings, because a null slot in strings would throw here.
    */
   private static void initValues() {
      // The size comes from array[10], which is 8. Every values index used in this class must be
      // below it.
      values = new int[array[10]];
      // values[array[1]] serves as the loop start index in decode and actionPerformed, and as the
      // flag passed to setSelected.
      values[array[1]] = (array[79] ^ array[80]) & (array[6] ^ array[81] ^ array[38]);
      values[array[0]] = strings[array[82]].length();
      values[array[2]] = strings[array[83]].length() << strings[array[74]].length();
      values[array[3]] = strings[array[16]].length() << strings[array[84]].length();
      // values[array[4]] becomes the byte mask used by decode mode 4. It is combined from sums,
      // shifts and XORs of table entries and string lengths.
      values[array[4]] = (array[11] ^ array[76]) + ((array[85] ^ array[86])
            << (strings[array[73]].length() << strings[array[87]].length()))
            - (array[87] + array[50] - array[1] + array[27] << strings[array[88]].length())
            + ((array[89] ^ array[90]) << strings[array[91]].length());
      values[array[5]] = strings[array[92]].length();
      values[array[8]] = (array[93] ^ array[73])
            << (strings[array[94]].length() << strings[array[95]].length())
            ^ (array[21] ^ array[60]);
      // values[array[9]] is the negated length of one decoded string, which gives the XOR constant
      // used by decode mode 5.
      values[array[9]] = -strings[array[96]].length();
   }
}
