/*
 * An axis-aligned rectangle with public integer location and size. It tests points against the
 * half-open range [x, x + width) by [y, y + height) and can grow to take in added points. Its
 * boolean results, its initialized flag and the separators used by toString come from static
 * arrays. The static initializer fills those arrays in a fixed order. It first computes an integer
 * pool, then decodes strings with decode, then derives a small table from constants and string
 * lengths, and last builds the toString separators with decrypt. decrypt reads its separator,
 * digest name, cipher names and charset from the already-decoded strings.
 */
package org.pelbelix.device.impl;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Representation of a structure surrounding a rectangular area.
 */
public class Rectangle extends Shape {
  /**
   * Strings produced by decode. Their lengths are used as shift amounts and operands when building
   * table, and some entries serve as the separator, digest, cipher and charset names in decrypt;
   * strings has room for constants[92] entries, which works out to 77.
   */
  private static String[] strings;
  /**
   * Integer pool of 94 entries, used as array indices and as operands throughout; constants[0]
   * works out to 1 and constants[1] to 0, so most comparisons and loop starts go through these
   * two.
   */
  private static int[] constants;
  /**
   * Separators placed between the four numbers by toString, produced by decrypt and indexed by
   * table entries.
   */
  private static String[] encodedStrings;
  /**
   * Eight-entry table (constants[8] is 8) whose values come from constants and string lengths; its
   * entries are used as indices, cipher modes, rotation amounts and the two values that boolean
   * results are compared against.
   */
  private static int[] table;

  /**
   * Whether add has a starting point yet; add only extends the bounds when this is true, otherwise
   * it just moves the location.
   */
  private boolean initialized;

  /**
   * The X coordinate of this <code>Rectangle</code>.
   */
  public int x;

  /**
   * The Y coordinate of this <code>Rectangle</code>.
   */
  public int y;

  /**
   * The width of this <code>Rectangle</code>.
   */
  public int width;

  /**
   * The height of this <code>Rectangle</code>.
   */
  public int height;

  // Builds the lookup tables and decodes the string constants in dependency order.
  static {
    // Order matters: every later step indexes through constants, initTable reads lengths of
    // entries in strings, and initEncodedStrings both indexes by table and calls decrypt, which
    // needs strings filled.
    initConstants();
    initStrings();
    initTable();
    initEncodedStrings();
  }

  /**
   * Create a new empty rectangle, located at (0, 0), with 0 width and height.
   */
  public Rectangle() {
    // The empty rectangle takes the same value contains returns for a point outside, so the first
    // add call only sets the location.
    initialized = table[constants[1]] != 0;
  }

  /**
   * Create a new rectangle with the given x, y, width, and height.
   *
   * @param x      the new x
   * @param y      the new y
   * @param width  the new width
   * @param height the new height
   */
  public Rectangle(final int x, final int y, final int width, final int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    // Uses the value contains returns for an inside point, so add treats the given bounds as
    // already holding a point and extends them.
    initialized = table[constants[0]] != 0;
  }

  /**
   * Create a new rectangle that matches the given one.
   *
   * @param source the rectangle to copy
   */
  public Rectangle(final Rectangle source) {
    x = source.x;
    y = source.y;
    width = source.width;
    height = source.height;
    // Copies the initialized state too, so a copy of an empty rectangle still treats its next add
    // as the first point.
    initialized = source.initialized;
  }

  /**
   * Returns the bounding rectangle.
   *
   * @return The bounding rectangle.
   */
  @Override
  public Rectangle getBounds() {
    // Returns this instance, not a copy, so a caller that changes the result changes this
    // rectangle.
    return this;
  }

  /**
   * Tests if a specified coordinate is inside the area of this <code>Rectangle</code>.
   *
   * @param x the specified X coordinate.
   * @param y the specified Y coordinate.
   * @return <code>true</code> if the point (x, y) is contained in this <code>Rectangle</code>;
   *         <code>false</code> otherwise.
   */
  @Override
  public boolean contains(int x, int y) {
    // Each bound check goes through a flag helper that returns the plain comparison; the range is
    // half-open, so for x = 2, width = 3 the points 2, 3 and 4 pass and 5 fails. When all four
    // checks pass it returns table[constants[0]] != 0, otherwise table[constants[1]] != 0.
    return isNonZero(greaterOrEqualFlag(x, this.x) ? 1 : 0)
        && isNonZero(lessFlag(x, this.x + this.width) ? 1 : 0)
        && isNonZero(greaterOrEqualFlag(y, this.y) ? 1 : 0)
        && isNonZero(lessFlag(y, this.y + this.height) ? 1 : 0) ? table[constants[0]] != 0 : table[constants[1]] != 0;
  }

  /**
   * Extends this <code>Rectangle</code> so that it includes the point <code>(x, y)</code>.
   * If no point has been recorded yet, the point only becomes the new location.
   *
   * @param x the x coordinate of the point to add.
   * @param y the y coordinate of the point to add.
   */
  public void add(int x, int y) {
    // checkBitB is true when initialized is set, so only then are the current bounds widened;
    // otherwise the point becomes the location.
    if (isNonZero(checkBitB(initialized ? 1 : 0) ? 1 : 0)) {
      if (isNonZero(lessFlag(x, this.x) ? 1 : 0)) {
        // Growing left keeps the right edge fixed: with x = 10, width = 5 and a new x of 7, width
        // becomes 8 and x becomes 7, so the right edge stays at 15.
        this.width += this.x - x;
        this.x = x;
        strings[constants[73]].length();
        "".length();
        if (isNonZero(strings[constants[74]].length() << (strings[constants[75]].length() << strings[constants[76]].length()) & (strings[constants[77]].length() << (strings[constants[78]].length() << strings[constants[79]].length()) ^ -strings[constants[80]].length()))) {
          return;
        }
      } else if (isNonZero(greaterFlag(x, this.x + this.width) ? 1 : 0)) {
        // Growing right keeps x and sets the right edge to the point: with x = 10 and a new x of
        // 20, width becomes 10. The edge then equals the point, which contains treats as outside
        // its half-open range.
        this.width = x - this.x;
      }

      if (isNonZero(lessFlag(y, this.y) ? 1 : 0)) {
        // Same as the x case: the bottom edge y + height stays where it was while y moves up to
        // the point.
        this.height += this.y - y;
        this.y = y;
        strings[constants[81]].length();
        "".length();
        if (isNotNegative(-(constants[82] + constants[83] - constants[84] + constants[72] ^ (constants[76] ^ constants[65])))) {
          return;
        }
      } else if (isNonZero(greaterFlag(y, this.y + this.height) ? 1 : 0)) {
        // The new bottom edge equals the point's y; a y between this.y and this.y + height leaves
        // height as it is.
        this.height = y - this.y;
        strings[constants[85]].length();
        "".length();
        if (isGreaterOrEqual((constants[72] ^ constants[15]) << strings[constants[86]].length() & ((constants[87] ^ constants[88]) << strings[constants[68]].length() ^ constants[20]), strings[constants[89]].length() << (strings[constants[90]].length() << strings[constants[91]].length()))) {
          return;
        }
      }
    } else {
      this.x = x;
      this.y = y;
      // Marks that a point is now recorded, using the same value the four-argument constructor
      // stores.
      initialized = table[constants[0]] != 0;
    }
  }

  /**
   * Returns the location and size of this <code>Rectangle</code> as a <code>String</code>.
   *
   * @return a <code>String</code> representing this <code>Rectangle</code>.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    // Builds x, separator, y, separator, width, separator, height, taking the three separators
    // from encodedStrings at the table positions filled by initEncodedStrings.
    buffer.append(this.x)
        .append(encodedStrings[table[constants[1]]])
        .append(this.y)
        .append(encodedStrings[table[constants[0]]])
        .append(this.width)
        .append(encodedStrings[table[constants[3]]])
        .append(this.height);
    strings[constants[52]].length();
    return buffer.toString();
  }

  /**
   * The small comparison helpers below return the plain result of one relational test and keep no
   * state.
   */
  private static boolean isLess(final int left, final int right) {
    return left < right;
  }

  private static boolean isGreater(final int left, final int right) {
    return left > right;
  }

  private static boolean isGreaterOrEqual(final int left, final int right) {
    return left >= right;
  }

  private static boolean isLessOrEqual(final int left, final int right) {
    return left <= right;
  }

  private static boolean isNegative(final int value) {
    return value < 0;
  }

  private static boolean isNotNegative(final int value) {
    return value >= 0;
  }

  private static boolean isZero(final int value) {
    return value == 0;
  }

  private static boolean isNonZero(final int value) {
    return value != 0;
  }
  private static boolean isEqual(final int left, final int right) {
    return left == right;
  }

  private static boolean isNotNull(final Object object) {
    return object != null;
  }

  /**
   * Gives true when flag is zero. Because constants[0] is 1 and constants[1] is 0, the final
   * comparison hands back the value of result unchanged; the next five helpers use the same
   * pattern.
   */
  private static boolean checkBitA(final int flag) {
    boolean result;
    if (isZero(flag)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  /**
   * Gives true when flag is nonzero; add uses it to test the initialized flag.
   */
  private static boolean checkBitB(final int flag) {
    boolean result;
    if (isNonZero(flag)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  /**
   * Gives true when index is zero or more; decrypt uses it as the loop test for its descending key
   * offset.
   */
  private static boolean checkBitC(final int index) {
    boolean result;
    if (isNotNegative(index)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  /**
   * Gives true when left is strictly greater than right, as add uses for points past the right or
   * bottom edge.
   */
  private static boolean greaterFlag(final int left, final int right) {
    boolean result;
    if (isGreater(left, right)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  /**
   * Gives true when left is strictly less than right; this supplies the exclusive upper bound in
   * contains and the loop tests in decrypt.
   */
  private static boolean lessFlag(final int left, final int right) {
    boolean result;
    if (isLess(left, right)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  /**
   * Gives true when left is at least right; this supplies the inclusive lower bound in contains.
   */
  private static boolean greaterOrEqualFlag(final int left, final int right) {
    boolean result;
    if (isGreaterOrEqual(left, right)) {
      result = constants[0] == constants[0];
    } else {
      result = constants[1] == constants[0];
    }
    return (result ? constants[0] : constants[1]) == constants[0];
  }

  private static void initStrings() {
    // Every entry read later by initTable or decrypt must end up as a non-null string, since
    // length() is called on it. A decode failure returns null, and the first such read then throws
    // during class initialization.
    strings = new String[constants[92]];
    strings[constants[1]] = decode("", "");
    strings[constants[0]] = decode("", "");
    strings[constants[3]] = decode("", "");
    strings[constants[2]] = decode("", "");
    strings[constants[4]] = decode("", "");
    strings[constants[5]] = decode("", "");
    strings[constants[6]] = decode("", "");
    strings[constants[7]] = decode("", "");
    strings[constants[8]] = decode("", "");
    strings[constants[9]] = decode("", "");
    strings[constants[10]] = decode("", "");
    strings[constants[11]] = decode("", "");
    strings[constants[14]] = decode("", "");
    strings[constants[15]] = decode("", "");
    strings[constants[18]] = decode("", "");
    strings[constants[19]] = decode("", "");
    strings[constants[21]] = decode("", "");
    strings[constants[22]] = decode("", "");
    strings[constants[23]] = decode("", "");
    strings[constants[24]] = decode("", "");
    strings[constants[25]] = decode("", "");
    strings[constants[26]] = decode("", "");
    strings[constants[27]] = decode("", "");
    strings[constants[28]] = decode("", "");
    strings[constants[29]] = decode("", "");
    strings[constants[30]] = decode("", "");
    strings[constants[31]] = decode("", "");
    strings[constants[32]] = decode("", "");
    strings[constants[33]] = decode("", "");
    strings[constants[34]] = decode("", "");
    strings[constants[35]] = decode("", "");
    strings[constants[36]] = decode("", "");
    strings[constants[37]] = decode("", "");
    strings[constants[38]] = decode("", "");
    strings[constants[39]] = decode("", "");
    strings[constants[40]] = decode("", "");
    strings[constants[41]] = decode("", "");
    strings[constants[42]] = decode("", "");
    strings[constants[43]] = decode("", "");
    strings[constants[44]] = decode("", "");
    strings[constants[45]] = decode("", "");
    strings[constants[48]] = decode("", "");
    strings[constants[49]] = decode("", "");
    strings[constants[50]] = decode("", "");
    strings[constants[51]] = decode("", "");
    strings[constants[52]] = decode("", "");
    strings[constants[53]] = decode("", "");
    strings[constants[56]] = decode("", "");
    strings[constants[46]] = decode("", "");
    strings[constants[57]] = decode("", "");
    strings[constants[58]] = decode("", "");
    strings[constants[59]] = decode("", "");
    strings[constants[60]] = decode("", "");
    strings[constants[47]] = decode("", "");
    strings[constants[61]] = decode("", "");
    strings[constants[62]] = decode("", "");
    strings[constants[63]] = decode("", "");
    strings[constants[64]] = decode("", "");
    strings[constants[65]] = decode("", "");
    strings[constants[66]] = decode("", "");
    strings[constants[72]] = decode("", "");
    strings[constants[67]] = decode("", "");
    strings[constants[73]] = decode("", "");
    strings[constants[74]] = decode("", "");
    strings[constants[75]] = decode("", "");
    strings[constants[76]] = decode("", "");
    strings[constants[77]] = decode("", "");
    strings[constants[78]] = decode("", "");
    strings[constants[79]] = decode("", "");
    strings[constants[80]] = decode("", "");
    strings[constants[81]] = decode("", "");
    strings[constants[85]] = decode("", "");
    strings[constants[86]] = decode("", "");
    strings[constants[68]] = decode("", "");
    strings[constants[89]] = decode("", "");
    strings[constants[90]] = decode("", "");
    strings[constants[91]] = decode("", "");
  }

  private static void initConstants() {
    // Each entry is a constant expression; shifts bind tighter than XOR and additions tighter than
    // shifts. For example, constants[5] is (95 << 1) ^ 187 = 190 ^ 187 = 5, and constants[93] is
    // 74 + 126 - 105 + 160 = 255.
    constants = new int[94];
    constants[0] = 1;
    // 4 & (4 ^ -1) clears the only set bit, so this entry is 0, the start index used by most
    // loops.
    constants[1] = 1 << 2 & (1 << 2 ^ -1);
    constants[2] = 3;
    constants[3] = 1 << 1;
    constants[4] = 1 << 2;
    constants[5] = (0x15 ^ 0x4a) << 1 ^ 118 + 7 - -40 + 22;
    constants[6] = 3 << 1;
    constants[7] = 0xad ^ 0xaa;
    constants[8] = 1 << 3;
    constants[9] = (0x62 ^ 0x25) << 1 ^ 39 + 133 - 141 + 104;
    constants[10] = (0x5a ^ 0x5f) << 1;
    constants[11] = 0x87 ^ 0x8c;
    constants[12] = (0x71 ^ 0xa) << 1 ^ 48 + 147 - 80 + 36;
    constants[13] = ((0x9e ^ 0xa5) << 1 ^ (0x51 ^ 0x14)) << 1;
    constants[14] = 3 << 2;
    constants[15] = 0x5b ^ 0x36 ^ 3 << (0x4d ^ 0x48);
    constants[16] = 142 + 131 - 72 + 18 ^ (0xbd ^ 0xaa) << 3;
    constants[17] = (0x78 ^ 0x61) << 2;
    constants[18] = (112 + 155 - 127 + 23 ^ (0x12 ^ 0x3b) << 2) << 1;
    constants[19] = 0x79 ^ 0x76;
    constants[20] = -1;
    constants[21] = 1 << (1 << 2);
    constants[22] = (0x99 ^ 0xa6) << 1 ^ (0x71 ^ 0x1e);
    constants[23] = ((0x41 ^ 0x4a) << 2 ^ (0x57 ^ 0x72)) << 1;
    constants[24] = 0x41 ^ 0x52;
    constants[25] = (0xc0 ^ 0xc5) << 2;
    constants[26] = 0xd1 ^ 0xc4;
    constants[27] = ((0xb5 ^ 0xb0) << 3 ^ (0xe ^ 0x2d)) << 1;
    constants[28] = 1 << 3 ^ (0x31 ^ 0x2e);
    constants[29] = 3 << 3;
    constants[30] = 0xa ^ 0x13;
    constants[31] = (4 ^ 0x59 ^ (0x94 ^ 0x91) << 4) << 1;
    constants[32] = (0x25 ^ 0x38) << 2 ^ (0x3d ^ 0x52);
    constants[33] = (95 + 89 - 128 + 83 ^ (0x6e ^ 0x4d) << 2) << 2;
    constants[34] = (0x6a ^ 0x49) << 2 ^ 138 + 103 - 112 + 16;
    constants[35] = ((0x70 ^ 0x77) << 4 ^ 56 + 123 - 133 + 81) << 1;
    constants[36] = (0xb ^ 0x3c) << 2 ^ 91 + 187 - 189 + 106;
    constants[37] = 1 << ((0x6d ^ 0x30) << 1 ^ 95 + 166 - 112 + 42);
    constants[38] = 120 + 18 - 1 + 44 ^ (0x4f ^ 0x6a) << 2;
    constants[39] = (0xad ^ 0xbc) << 1;
    constants[40] = (8 ^ 0x1d) << 2 ^ (0x2b ^ 0x5c);
    constants[41] = ((0x83 ^ 0x9c) << 2 ^ (0xce ^ 0xbb)) << 2;
    constants[42] = 46 + 81 - 44 + 66 ^ (0x63 ^ 0x68) << 4;
    constants[43] = (0x57 ^ 0x44) << 1;
    constants[44] = 0x92 ^ 0xb5;
    constants[45] = ((0x95 ^ 0x8c) << 2 ^ (0xd5 ^ 0xb4)) << 3;
    constants[46] = 3 << 4;
    constants[47] = (0x36 ^ 0x33) << 1 ^ (5 ^ 0x3a);
    constants[48] = (0x1a ^ 0x2b) << 1 ^ (0x8b ^ 0xc0);
    constants[49] = (0x59 ^ 0x4c) << 1;
    constants[50] = (0x3f ^ 0x28) << 1 ^ (0x3e ^ 0x3b);
    constants[51] = ((0x3e ^ 0x2b) << 1 ^ (0x98 ^ 0xb9)) << 2;
    constants[52] = 0x21 ^ 0xc;
    constants[53] = (0x5e ^ 0x49) << 1;
    constants[54] = 143 + 185 - 240 + 153 ^ (0x35 ^ 0x74) << 1;
    constants[55] = (0x32 ^ 0x25) << 2;
    constants[56] = 0x82 ^ 0xad;
    constants[57] = 52 + 145 - 99 + 55 ^ (0x33 ^ 0x26) << 3;
    constants[58] = (0xba ^ 0xbf ^ (6 ^ 1) << 2) << 1;
    constants[59] = 0xae ^ 0x9d;
    constants[60] = (0xf4 ^ 0xbd ^ (0x94 ^ 0x85) << 2) << 2;
    constants[61] = (0x94 ^ 0xab ^ (0xaa ^ 0xa3) << 2) << 1;
    constants[62] = (0x21 ^ 0x3e) << 2 ^ (0xd8 ^ 0x93);
    constants[63] = (0x15 ^ 0x12) << 3;
    constants[64] = 0xa3 ^ 0x9a;
    constants[65] = (1 << (0x6c ^ 0x6b) ^ 146 + 28 - 171 + 154) << 1;
    constants[66] = (0x8e ^ 0x99) << 2 ^ (0x29 ^ 0x4e);
    constants[67] = 0xb7 ^ 0x8a;
    constants[68] = 0x62 ^ 0x2b;
    constants[69] = (0x42 ^ 0x57) << 3;
    constants[70] = ((0x22 ^ 0x37) << 2 ^ (0x9e ^ 0xbd)) << 1;
    constants[71] = 131 + 28 - 53 + 43 + (0x46 ^ 0x2f) - ((0xb2 ^ 0xa1) << 2) + 1;
    constants[72] = (1 << (0x6a ^ 0x6f) ^ (0x87 ^ 0xa8)) << 2;
    constants[73] = (0x59 ^ 0x10 ^ (0x3c ^ 0x17) << 1) << 1;
    constants[74] = 0x1e ^ 0x23 ^ 1 << 1;
    constants[75] = 1 << (3 << 1);
    constants[76] = 0xff ^ 0xbe;
    constants[77] = (0x30 ^ 0x49 ^ (0xa4 ^ 0xaf) << 3) << 1;
    constants[78] = 0xd7 ^ 0x94;
    constants[79] = ((0x91 ^ 0x9e) << 2 ^ (0x6d ^ 0x40)) << 2;
    constants[80] = (0x91 ^ 0xa0) << 2 ^ 61 + 10 - -33 + 25;
    constants[81] = ((0x6a ^ 0x6d) << 1 ^ (0xe9 ^ 0xc4)) << 1;
    constants[82] = (0x92 ^ 0x99) << 3;
    constants[83] = (0xb0 ^ 0xbf) << 3;
    constants[84] = (0x4f ^ 0x22) + (0x48 ^ 0x19) - (24 + 118 - 57 + 42) + ((0x4e ^ 0x69) << 1);
    constants[85] = 0x76 ^ 0x31;
    constants[86] = (0x15 ^ 0x3c ^ 1 << (0x74 ^ 0x71)) << 3;
    constants[87] = (1 << (3 << 1)) + (0x53 ^ 0x6c) - (1 << (3 << 1)) + ((0xb6 ^ 0xbb) << 3);
    constants[88] = (0x2b ^ 0x60) << 1;
    constants[89] = (0xa9 ^ 0x8c) << 1;
    constants[90] = 5 + 19 - -54 + 171 ^ (0x10 ^ 0x49) << 1;
    constants[91] = (0x5f ^ 0x4c) << 2;
    constants[92] = 0xa8 ^ 0x99 ^ (0xb ^ 0x14) << 2;
    constants[93] = 74 + 126 - 105 + 160;
  }

  private static void initTable() {
    // Sized by constants[8], which is 8. Entries are computed from strings, so initStrings must
    // already have run.
    table = new int[constants[8]];
    table[constants[1]] = (constants[50] ^ constants[4]) << strings[constants[53]].length() & ((constants[54] ^ constants[55]) << strings[constants[56]].length() ^ constants[20]);
    table[constants[0]] = strings[constants[46]].length();
    table[constants[3]] = strings[constants[57]].length() << strings[constants[58]].length();
    table[constants[2]] = strings[constants[59]].length();
    table[constants[4]] = strings[constants[60]].length() << strings[constants[47]].length();
    table[constants[5]] = ((constants[36] ^ constants[14]) << (strings[constants[61]].length() << strings[constants[62]].length())) + ((constants[29] ^ constants[47]) << (strings[constants[63]].length() << strings[constants[64]].length())) - ((constants[53] ^ constants[15]) << (strings[constants[65]].length() << strings[constants[66]].length())) + (constants[8] + constants[67] - constants[2] + constants[68]);
    table[constants[6]] = constants[18] + constants[56] - constants[43] + constants[69] ^ (constants[70] ^ constants[71]) << strings[constants[72]].length();
    // The negated length of a decoded string; decrypt's case 5 XORs every byte with this value.
    table[constants[7]] = -strings[constants[67]].length();
  }

  private static void initEncodedStrings() {
    // The array length and all three indices come from table, so initTable must run first. Each
    // separator is decrypted from a pair of decoded strings: payload first, key text second.
    encodedStrings = new String[table[constants[2]]];
    encodedStrings[table[constants[1]]] = decrypt(strings[constants[1]], strings[constants[0]]);
    encodedStrings[table[constants[0]]] = decrypt(strings[constants[3]], strings[constants[2]]);
    encodedStrings[table[constants[3]]] = decrypt(strings[constants[4]], strings[constants[5]]);
  }

  // Decodes a "type<separator>base64" string with a key derived from the digest of encryptText.
  private static String decode(String code, String encryptText) {
    // Exceptions from parsing, Base64, the digest or a cipher are all swallowed here, and the
    // method then returns null.
    try {
      if (isZero(code.contains("") ? 1 : 0)) {
        return code;
      }
      String[] parts = code.split("");
      // The text before the separator selects the branch below; a non-numeric type throws and
      // yields null, and an unknown number falls to the default branch.
      int type = Integer.parseInt(parts[constants[1]]);
      String encryptedPart = parts[constants[0]];
      byte[] encrypted = Base64.getDecoder().decode(encryptedPart);
      MessageDigest messageDigest = MessageDigest.getInstance("");
      // The key is the digest of the key text's bytes, so its length depends on the digest
      // algorithm. The branches below index it modulo its length, except the cipher branches,
      // which take it as key material.
      byte[] key = messageDigest.digest(encryptText.getBytes(""));
      byte[] resultArray;
      switch (type) {
        case 0: {
          // Type 0 XORs each byte with the key, repeating the key as needed, then reverses the
          // array. For three bytes a, b, c it produces c', b', a', where each primed byte has been
          // XORed.
          byte[] xorResult = new byte[encrypted.length];
          int i = constants[1];
          while (isLess(i, encrypted.length)) {
            xorResult[i] = (byte) (encrypted[i] ^ key[i % key.length]);
            i++;
            "".length();
            if ("   ".length() > " ".length() << (" ".length() << " ".length())) {
              return null;
            }
          }
          resultArray = new byte[xorResult.length];
          int j = constants[1];
          while (isLess(j, xorResult.length)) {
            // Reads from the far end: for length 3, j = 0, 1, 2 reads positions 2, 1, 0.
            resultArray[j] = xorResult[xorResult.length - constants[0] - j];
            j++;
            "".length();
            if (" ".length() <= 0) {
              return null;
            }
          }
          "".length();
          if ((" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()))
              == " ".length() << " ".length()) {
            return null;
          }
          break;
        }
        case 1: {
          byte[] desKey = new byte[constants[8]];
          // DES takes the first eight digest bytes as its key; a digest shorter than eight bytes
          // makes arraycopy throw, giving null.
          System.arraycopy(key, constants[1], desKey, constants[1], constants[8]);
          Cipher desCipher = Cipher.getInstance("");
          // Mode 2 is Cipher.DECRYPT_MODE; the same mode is used in cases 2 and 3.
          desCipher.init(constants[3], new SecretKeySpec(desKey, "DES"));
          resultArray = desCipher.doFinal(encrypted);
          "".length();
          if (" ".length() << " ".length() != " ".length() << " ".length()) {
            return null;
          }
          break;
        }
        case 2: {
          Cipher rijCipher = Cipher.getInstance("");
          rijCipher.init(constants[3], new SecretKeySpec(key, ""));
          resultArray = rijCipher.doFinal(encrypted);
          "".length();
          if (null != null) {
            return null;
          }
          break;
        }
        case 3: {
          Cipher aesCipher = Cipher.getInstance("");
          // The whole digest is the AES key, so this only works when the digest length is a valid
          // AES key size; otherwise init throws and the result is null.
          aesCipher.init(constants[3], new SecretKeySpec(key, "AES"));
          resultArray = aesCipher.doFinal(encrypted);
          "".length();
          if (-(0xf1 ^ 0x9c ^ (0x49 ^ 0x20)) >= 0) {
            return null;
          }
          break;
        }
        case 4: {
          resultArray = new byte[encrypted.length];
          int i = constants[1];
          while (isLess(i, encrypted.length)) {
            int value = encrypted[i] & constants[93];
            // Masking with 255 and combining a right shift by 3 with a left shift by 5 rotates
            // each byte right by three bits; for example, 0b00001011 becomes 0b01100001.
            resultArray[i] = (byte) ((value >>> constants[2] | value << constants[5]) & constants[93]);
            i++;
            "".length();
            if ((0xc ^ 5 ^ "   ".length() << (" ".length() << " ".length())) == 0) {
              return null;
            }
          }
          "".length();
          if (" ".length() == 0) {
            return null;
          }
          break;
        }
        case 5: {
          resultArray = new byte[encrypted.length];
          int i = constants[1];
          while (isLess(i, encrypted.length)) {
            // XOR with -1 flips every bit before the key byte is applied, so type 5 is type 0's
            // XOR on the bitwise complement, without the reversal.
            resultArray[i] = (byte) (encrypted[i] ^ constants[20] ^ key[i % key.length]);
            i++;
            "".length();
            if (((0x58 ^ 0x41 ^ (0x25 ^ 0x22) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & ((0x2b ^ 0x64
                ^ (0x9c ^ 0xb9) << " ".length()) << (" ".length() << (" ".length() << " ".length()))
                ^ -" ".length())) != (((0x70 ^ 0x75) << (" ".length() << " ".length())
                ^ (0x92 ^ 0xad)) & ((7 ^ 0) << "   ".length() ^ (0x3a ^ 0x29) ^ -" ".length()))) {
              return null;
            }
          }
          "".length();
          if ((((0xe9 ^ 0x90) << " ".length() ^ 176 + 33 - 192 + 160) & (150 + 152 - 239 + 152
              ^ (0x1d ^ 0x38) << (" ".length() << " ".length()) ^ -" ".length()))
              > " ".length() << (" ".length() << " ".length())) {
            return null;
          }
          break;
        }
        default: {
          resultArray = encrypted.clone();

          // keyIndex runs 2, 1, 0, giving three XOR passes. Each byte ends up XORed with key[(j +
          // 2) % n], key[(j + 1) % n] and key[j % n], where n is the key length.
          int keyIndex = constants[3];
          while (isNotNegative(keyIndex)) {
            int j = constants[1];
            while (isLess(j, resultArray.length)) {
              resultArray[j] ^= key[(j + keyIndex) % key.length];
              j++;
              "".length();
              if (-" ".length() > " ".length() << " ".length()) {
                return null;
              }
            }

            keyIndex--;
            "".length();
            if (null != null) {
              return null;
            }
          }
          break;
        }
      }

      return new String(resultArray, "");
    } catch (Exception ex) {
    }
    // Reached only after an exception; callers get null rather than a partial result.
    return null;
  }

  // Same scheme as decode, but separators, algorithms and charsets come from the decoded strings.
  private static String decrypt(String encryptedParts, String encryptText) {
    try {
      // checkBitA is true when the input lacks the marker string, and such input is returned
      // unchanged without decryption.
      if (isNonZero(checkBitA(encryptedParts.contains(strings[constants[6]]) ? 1 : 0) ? 1 : 0)) {
        return encryptedParts;
      }
      // Splits on another decoded string; the type and the Base64 payload are then taken at
      // positions given by two table entries.
      String[] parts = encryptedParts.split(strings[constants[7]]);
      int type = Integer.parseInt(parts[table[constants[1]]]);
      String encryptedPart = parts[table[constants[0]]];
      byte[] encrypted = Base64.getDecoder().decode(encryptedPart);
      // The digest algorithm and the charset for the key text both come from decoded strings, so
      // decode must have filled those entries.
      MessageDigest messageDigest = MessageDigest.getInstance(strings[constants[8]]);
      byte[] key = messageDigest.digest(encryptText.getBytes(strings[constants[9]]));
      byte[] resultArray;
      switch (type) {
        case 0: {
          byte[] xorResult = new byte[encrypted.length];
          int i = table[constants[1]];
          // Same XOR-then-reverse scheme as decode's type 0, but the start index and the reversal
          // offset come from table instead of constants.
          while (isNonZero(lessFlag(i, encrypted.length) ? 1 : 0)) {
            xorResult[i] = (byte) (encrypted[i] ^ key[i % key.length]);
            i++;
            strings[constants[10]].length();
            "".length();
            if (isNotNull(null)) {
              return null;
            }
          }
          resultArray = new byte[xorResult.length];
          int j = table[constants[1]];
          while (isNonZero(lessFlag(j, xorResult.length) ? 1 : 0)) {
            resultArray[j] = xorResult[xorResult.length - table[constants[0]] - j];
            j++;
            strings[constants[11]].length();
            "".length();
            if (isNegative((constants[12] ^ constants[13]) << (strings[constants[14]].length() << strings[constants[15]].length()) & ((constants[16] ^ constants[17]) << (strings[constants[18]].length() << strings[constants[19]].length()) ^ constants[20]))) {
              return null;
            }
          }
          strings[constants[21]].length();
          "".length();
          if (isLessOrEqual(strings[constants[22]].length(), -strings[constants[23]].length())) {
            return null;
          }
          break;
        }
        case 1: {
          // The DES key length and the copy length both come from table[constants[4]]; the cipher
          // mode and the key algorithm name come from table and strings.
          byte[] desKey = new byte[table[constants[4]]];
          System.arraycopy(key, table[constants[1]], desKey, table[constants[1]], table[constants[4]]);
          Cipher desCipher = Cipher.getInstance(strings[constants[24]]);
          desCipher.init(table[constants[3]], new SecretKeySpec(desKey, strings[constants[25]]));
          resultArray = desCipher.doFinal(encrypted);
          strings[constants[26]].length();
          "".length();
          if (isZero(strings[constants[27]].length())) {
            return null;
          }
          break;
        }
        case 2: {
          Cipher rijCipher = Cipher.getInstance(strings[constants[28]]);
          rijCipher.init(table[constants[3]], new SecretKeySpec(key, strings[constants[29]]));
          resultArray = rijCipher.doFinal(encrypted);
          strings[constants[30]].length();
          "".length();
          if (isNegative(strings[constants[31]].length())) {
            return null;
          }
          break;
        }
        case 3: {
          Cipher aesCipher = Cipher.getInstance(strings[constants[32]]);
          aesCipher.init(table[constants[3]], new SecretKeySpec(key, strings[constants[33]]));
          resultArray = aesCipher.doFinal(encrypted);
          strings[constants[34]].length();
          "".length();
          if (isNotNull(null)) {
            return null;
          }
          break;
        }
        case 4: {
          resultArray = new byte[encrypted.length];
          int i = table[constants[1]];
          while (isNonZero(lessFlag(i, encrypted.length) ? 1 : 0)) {
            int value = encrypted[i] & table[constants[5]];
            // Same masked rotation as decode's type 4, with the mask and both shift amounts read
            // from table.
            resultArray[i] = (byte) ((value >>> table[constants[2]] | value << table[constants[6]]) & table[constants[5]]);
            i++;
            strings[constants[35]].length();
            "".length();
            if (isEqual(strings[constants[36]].length(), strings[constants[37]].length())) {
              return null;
            }
          }
          strings[constants[38]].length();
          "".length();
          if (isEqual(strings[constants[39]].length(), strings[constants[40]].length())) {
            return null;
          }
          break;
        }
        case 5: {
          resultArray = new byte[encrypted.length];
          int i = table[constants[1]];
          while (isNonZero(lessFlag(i, encrypted.length) ? 1 : 0)) {
            // Like decode's type 5, except that the extra XOR value is table[constants[7]], the
            // negated length of a decoded string.
            resultArray[i] = (byte) (encrypted[i] ^ table[constants[7]] ^ key[i % key.length]);
            i++;
            strings[constants[41]].length();
            "".length();
            if (isZero(strings[constants[42]].length())) {
              return null;
            }
          }
          strings[constants[43]].length();
          "".length();
          if (isZero(strings[constants[44]].length())) {
            return null;
          }
          break;
        }
        default: {
          resultArray = encrypted.clone();

          int keyIndex = table[constants[3]];
          // The offset starts at a table entry and counts down while checkBitC sees it
          // non-negative, giving one XOR pass per value down to 0.
          while (isNonZero(checkBitC(keyIndex) ? 1 : 0)) {
            int j = table[constants[1]];
            while (isNonZero(lessFlag(j, resultArray.length) ? 1 : 0)) {
              resultArray[j] ^= key[(j + keyIndex) % key.length];
              j++;
              strings[constants[45]].length();
              "".length();
              if (isNotPositive(constants[46] ^ constants[47])) {
                return null;
              }
            }

            keyIndex--;
            strings[constants[48]].length();
            "".length();
            if (isZero(strings[constants[49]].length() << strings[constants[50]].length())) {
              return null;
            }
          }
          break;
        }
      }

      // The output charset is a decoded string; an unknown charset name throws and yields null.
      return new String(resultArray, strings[constants[51]]);
    } catch (Exception ex) {
    }
    return null;
  }

  /**
   * Used by decrypt's default branch to test the XOR of two constants.
   */
  private static boolean isNotPositive(int value) {
    return value <= 0;
  }
}
