/*
 * ImageTextItem is a form item that shows an optional image with text beside it, delegating text
 * layout and drawing to a TextComponent. Height is the taller of the image and the text, and the
 * text is indented by the image width plus a layout gap. A static initializer first fills an
 * integer table and then a key array. It then builds the layout table, whose entries come from
 * those integers and from the key lengths, so the three init steps must run in that order.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ImageTextItem extends Item
{
  private static String[] keys;
  /**
   * Index and size table filled once in initConstants; every array size, index and layout value
   * below is read from it, so it must exist before initKeys or initOffsets runs.
   */
  private static int[] constants12;
  Image image;
  // Layout values: [0] gap after the image, [1] drawing origin, [2] image anchor
  private static int[] layout;
  TextComponent textItem;
  
  public Image getImage() {
    return this.image; }
  
  static { initConstants();
    initKeys();
    initOffsets();
  }
  
  /**
   * By Java precedence the & 0x1 applies only to the false branch; the true branch selects
   * constants12[0], which is one, so a greater left side gives true.
   */
  private static boolean greaterThan(int left, int right)
  {
    return (
      isGreater(left, right) ? constants12[0] : constants12[1] & 0x1) != 0; }
  
  @Override
  int getHeight() {
    // If the image is missing or not strictly taller, the text height wins, so equal heights
    // report the text height.
    return (notNullFlag(this.image)) && (greaterThan(this.image.getHeight(), textItem.getHeight())) ? this.image.getHeight() : 
      textItem.getHeight();
  }
  
  void setInverted(boolean inverted)
  {
    textItem.setInverted(inverted);
  }
  
  private static void initOffsets()
  {
    // Only the lengths of the keys are used, so each keys entry must be non-null or length()
    // throws during class initialization.
    layout = new int[constants12[2]];
    layout[constants12[1]] = (keys[constants12[1]].length() << keys[constants12[0]].length());
    layout[constants12[0]] = ((constants12[3] ^ constants12[4]) & (constants12[5] ^ constants12[6] ^ constants12[7]));
    layout[constants12[8]] = ((constants12[9] ^ constants12[10]) << (keys[constants12[8]].length() << keys[constants12[2]].length()));
  }
  
  public ImageTextItem(String label, Image image, String text)
  {
    // textItem is created before setImage because setImage calls textItem.setIndent.
    super(label);
    textItem = new TextComponent(text);
    setImage(image);
  }
  
  private static boolean isLess(int left, int right) {
    return left < right;
  }
  
  private static boolean isZero(int value) {
    return value == 0;
  }
  
  private static boolean isGreater(int left, int right) {
    return left > right;
  }
  
  private static boolean isNull(Object value) {
    return value == null;
  }
  
  private static boolean isNotNull(Object value) {
    return value != null;
  }
  
  // Decodes an encoded constant; the leading number selects the scheme, keyed by a digest of the key string.
  private static String decrypt(String input, String key) {
    try {
      // When this check selects zero, the input comes back unchanged without any decoding.
      if (isZero(input.contains("") ? constants12[0] : constants12[1])) {
        return input;
      }
      
      String[] parts = input.split("");
      // One part gives the numeric mode and another the Base64 payload; a non-numeric mode or bad
      // Base64 throws and ends in the null return below.
      int mode = Integer.parseInt(parts[constants12[1]]);
      
      byte[] data = Base64.getDecoder().decode(parts[constants12[0]]);
      
      // Every mode below is keyed by this digest of the key's UTF-8 bytes.
      byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
      
      byte[] result;
      
      switch (mode) {
      case 0: 
        // Mode 0 XORs each byte with the digest, repeating the digest from its start when the data
        // is longer, and then reverses the order.
        byte[] buffer = new byte[data.length];
        
        int i = constants12[1];
        while (isLess(i, data.length)) {
          buffer[i] = ((byte)(data[i] ^ keyHash[(i % keyHash.length)]));
          
          "".length(); if (-"  ".length() > 0) return null; i++;
        }
        result = new byte[buffer.length];
        
        int j = constants12[1];
        while (isLess(j, buffer.length)) {
          // With constants12[0] equal to one, a three-byte buffer maps result[0] to buffer[2],
          // result[1] to buffer[1] and result[2] to buffer[0].
          result[j] = buffer[(buffer.length - constants12[0] - j)];
          
          "".length(); if (" ".length() << " ".length() < " ".length()) return null; j++;
        }
        "".length(); if (" ".length() << " ".length() <= (((0x57 ^ 0x50) << "   ".length() ^ 0x60 ^ 0x41) << " ".length() & ((16 + 176 - 14 + 11 ^ (0x22 ^ 0xB) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()))) return null; break;
      
      case 1: 
        byte[] desKey = new byte[constants12[12]];
        
        // DES uses only the first constants12[12] bytes of the digest; a shorter digest makes
        // arraycopy throw, which yields null.
        System.arraycopy(keyHash, constants12[1], desKey, constants12[1], constants12[12]);
        
        Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        desCipher.init(constants12[8], new SecretKeySpec(desKey, "DES"));
        result = desCipher.doFinal(data);
        
        "".length(); if (" ".length() << (" ".length() << " ".length()) != (" ".length() << (" ".length() << " ".length()))) { return null;
        }
        
        break;
      case 2: 
        Cipher blowfishCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        // Blowfish takes the whole digest as its key.
        blowfishCipher.init(constants12[8], new SecretKeySpec(keyHash, "Blowfish"));
        result = blowfishCipher.doFinal(data);
        
        "".length(); if (((0x77 ^ 0x44) & (0x1A ^ 0x29 ^ 0xFFFFFFFF)) != 0) { return null;
        }
        
        break;
      case 3: 
        Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // AES accepts only 16-, 24- or 32-byte keys, so a digest of another length makes init
        // throw and the method return null.
        aesCipher.init(constants12[8], new SecretKeySpec(keyHash, "AES"));
        result = aesCipher.doFinal(data);
        
        "".length(); if (-"   ".length() > 0) return null; break;
      
      case 4: 
        result = new byte[data.length];
        
        int k = constants12[1];
        while (isLess(k, data.length)) {
          // Each byte is masked to an unsigned value, then rebuilt by OR-ing a right shift and a
          // left shift by table entries, masked again.
          int value = data[k] & constants12[13];
          result[k] = ((byte)((value >>> constants12[2] | value << constants12[14]) & constants12[13]));
          "".length(); if (null != null) return null; k++;
        }
        
        "".length(); if (-"  ".length() > 0) { return null;
        }
        
        break;
      case 5: 
        result = new byte[data.length];
        
        int n = constants12[1];
        while (isLess(n, data.length)) {
          // Mode 5 XORs each byte with a fixed table value and the repeating digest.
          result[n] = ((byte)(data[n] ^ constants12[7] ^ keyHash[(n % keyHash.length)]));
          
          "".length(); if (null != null) return null; n++;
        }
        
        "".length(); if (" ".length() << (" ".length() << " ".length()) != (" ".length() << (" ".length() << " ".length()))) { return null;
        }
        
        break;
      
      default: 
        result = (byte[])data.clone();
        // The rounds count down from constants12[8] to zero inclusive, and each round offsets the
        // digest position by the round number.
        for (int round = constants12[8]; isNonNegative(round); round--) {
          for (int pos = constants12[1]; isLess(pos, result.length); pos++) {
            result[pos] ^= keyHash[((pos + round) % keyHash.length)];
            
            "".length(); if (null != null) { return null;
            }
          }
          
          "".length(); if (" ".length() << " ".length() == 0) return null;
        }
        break;
      }
      
      // Any exception in any mode, including decoding these bytes, is swallowed and gives null.
      return new String(result, "UTF-8");
    } catch (Exception ignored) {}
    return null;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  public void setText(String text) {
    textItem.setText(text);
  }
  
  @Override
  int paint(Graphics graphics)
  {
    // Without a text component nothing is drawn and a layout entry is returned as the painted
    // height.
    if (isNonZero(nullFlag(textItem) ? constants12[0] : constants12[1])) {
      return layout[constants12[0]];
    }
    
    if (isNonZero(notNullFlag(image) ? constants12[0] : constants12[1])) {
      graphics.drawImage(image, layout[constants12[0]], layout[constants12[0]], layout[constants12[8]]);
      // The shift right by the image width plus the gap makes the text paint beside the image.
      graphics.translate(image.getWidth() + layout[constants12[1]], layout[constants12[0]]);
    }
    int i = textItem.paint(graphics);
    
    if (isNonZero(notNullFlag(image) ? constants12[0] : constants12[1])) {
      // This undoes the earlier translate so the caller's origin is restored; both shifts must use
      // the same values.
      graphics.translate(-image.getWidth() - layout[constants12[1]], layout[constants12[0]]);
    }
    // The text component's paint result is returned, not the image height.
    return i;
  }
  
  private static void initConstants()
  {
    constants12 = new int[15];
    constants12[0] = " ".length();
    constants12[1] = ((0xBB ^ 0xB2) << (" ".length() << " ".length()) & ~((0xB2 ^ 0xBB) << (" ".length() << " ".length())));
    constants12[2] = "   ".length();
    constants12[3] = ("   ".length() << ("   ".length() << " ".length()));
    constants12[4] = (87 + 140 - 145 + 71);
    constants12[5] = (0xE2 ^ 0xC5);
    constants12[6] = ((0xA1 ^ 0x9E) << " ".length());
    constants12[7] = -" ".length();
    constants12[8] = (" ".length() << " ".length());
    constants12[9] = ((0x58 ^ 0x3) << " ".length());
    constants12[10] = (((0xE ^ 0x11) << " ".length()) + (" ".length() << (0x48 ^ 0x4F)) - (20 + 34 - -71 + 60) + ((0x16 ^ 0x41) << " ".length()));
    
    constants12[11] = (" ".length() << (" ".length() << " ".length()));
    constants12[12] = (" ".length() << "   ".length());
    constants12[13] = (((0x1D ^ 0x6) << " ".length()) + (0x13 ^ 0x22) - (0xA3 ^ 0x9E) + (204 + 154 - 211 + 66));
    constants12[14] = (0x25 ^ 0x40 ^ "   ".length() << (0x8B ^ 0x8E));
  }
  
  public String getText() {
    return textItem.getText(); }
  
  private static boolean nullFlag(Object value) { return (
      isNull(value) ? constants12[0] : constants12[1] & 0x1) != 0; }
  
  private static boolean notNullFlag(Object value) {
    return (isNotNull(value) ? constants12[0] : constants12[1] & 0x1) != 0;
  }
  
  private static void initKeys() {
    // The array is sized from the table, and the four entries are filled at table-given indices.
    keys = new String[constants12[11]];
    keys[constants12[1]] = decrypt("", "");
    keys[constants12[0]] = decrypt("", "");
    keys[constants12[8]] = decrypt("", "");
    keys[constants12[2]] = decrypt("", "");
  }
  
  private static boolean isNonNegative(int value) {
    return value >= 0;
  }
  
  public void setImage(Image newImage) {
    image = newImage;
    // A null image leaves the previous indent in place, since setIndent is skipped.
    if (isNonZero(notNullFlag(image) ? constants12[0] : constants12[1])) {
      textItem.setIndent(newImage.getWidth() + layout[constants12[1]]);
    }
  }
}
