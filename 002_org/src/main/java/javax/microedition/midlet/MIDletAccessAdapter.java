/*
 * Adapts a MIDlet to the MIDletAccess lifecycle interface, forwarding start, pause and destroy
 * calls to the wrapped MIDlet and tearing down its display access and bridge context on destroy. A
 * static initializer fills three tables in a fixed order: integer constants, decoded strings, then
 * a flag word built from both. The constructor reads the flag table to set the MIDlet's ready
 * field, and destroyApp later tests that field through checkFlag. The small predicate helpers wrap
 * plain comparisons so the branches can read them as ints or booleans.
 */
package javax.microedition.midlet;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;

class MIDletAccessAdapter extends MIDletAccess
{
  /**
   * Filled by initFlags. The constructor reads the entry at constants[1] to set the MIDlet's ready
   * field.
   */
  private static int[] flags;
  /**
   * Decoded once at class load. Entries are read only through constants-based indexes, and
   * initFlags uses only their lengths.
   */
  private static String[] strings;
  /**
   * Index and parameter table shared by every static method. It must be filled before any other
   * static code runs.
   */
  private static int[] constants;
  /**
   * Holds the same MIDlet passed to the superclass constructor. The lifecycle methods use the
   * inherited midlet reference instead.
   */
  final MIDlet owner;
  
  @Override
  public void destroyApp(boolean unconditional)
  {
    // The MIDlet's own destroyApp runs only when checkFlag turns the ready bit into true. The
    // cleanup below runs either way.
    if (isNonZero(checkFlag(midlet.ready ? 1 : 0) ? 1 : 0))
    {
      midlet.destroyApp(unconditional);
    }
    DisplayAccess displayAccess = getDisplayAccess();
    // Clears the display access before the bridge context is destroyed, so no stale display stays
    // attached to this adapter.
    if (isNonZero(nonNullFlag(displayAccess) ? 1 : 0))
    {
      displayAccess.clean();
      setDisplayAccess(null);
    }
    MIDletBridge.destroyMIDletContext(MIDletBridge.getMIDletContext(midlet));
  }
  
  private static boolean isNotNull(Object value)
  {
    return value != null;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  public MIDletAccessAdapter(MIDlet dlet)
  {
    super(dlet);
    owner = dlet;
    // Depends on the static initializer having built the flags table. Any MIDlet counts as ready
    // when that word is nonzero.
    dlet.ready = (flags[constants[1]] != 0);
    // Nothing uses the result. The call throws if that decoded string is null, so construction
    // fails instead of going on.
    strings[constants[14]].length();
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNonNegative(int value)
  {
    return value >= 0;
  }
  
  /**
   * Picks an entry by input: zero selects constants[0] and nonzero selects constants[1]. Only the
   * low bit of the chosen entry is returned.
   */
  private static boolean checkFlag(int value)
  {
    int i;
    if (isZero(value))
    {
      i = constants[0];
      if (("   ".length() << (" ".length() << " ".length()) & ~("   ".length() << (" ".length() << " ".length())))
          > " ".length() << (" ".length() << " ".length())) {
        return ((0x25 ^ 0x36) << (" ".length() << " ".length())
            & ~((0x31 ^ 0x22) << (" ".length() << " ".length())) & ~((0xb5 ^ 0xa2)
            << (" ".length() << " ".length()) & ~((0xa6 ^ 0xb1) << (" ".length() << " ".length()))) & 1)
            != 0;
      }
    }
    else
    {
      i = constants[1];
    }
    return (i & 1) != 0;
  }
  
  @Override
  public void pauseApp()
  {
    midlet.pauseApp();
  }
  
  @Override
  public void startApp()
  {
    // Registers the MIDlet as current before its startApp runs, so code inside startApp can
    // already find it through the bridge.
    MIDletBridge.setCurrentMIDlet(midlet);
    midlet.startApp();
  }
  
  /**
   * Works like checkFlag, but keyed on null: a non-null value selects constants[0] and null
   * selects constants[1], again by low bit.
   */
  private static boolean nonNullFlag(Object value)
  {
    int i;
    if (isNotNull(value))
    {
      i = constants[0];
      if (null != null) {
        return ((0xf ^ 0xa) << (" ".length() << " ".length())
            & ~((0xc6 ^ 0xc3) << (" ".length() << " ".length())) & 1) != 0;
      }
    }
    else
    {
      i = constants[1];
    }
    return (i & 1) != 0;
  }
  
  private static boolean lessThan(int left, int right)
  {
    return left < right;
  }
  
  // Decodes an obfuscated string constant; the first part of the input selects the scheme
  private static String decode(String encoded, String key)
  {
    try
    {
      if (isZero(encoded.contains("") ? 1 : 0)) {
        return encoded;
      }
      String[] parts = encoded.split("");
      // Part constants[1] names the scheme number used by the switch, and part constants[0] holds
      // the Base64 payload.
      int mode = Integer.parseInt(parts[constants[1]]);
      byte[] data = Base64.getDecoder().decode(parts[constants[0]]);
      // Every scheme derives its key material from this digest of the UTF-8 key.
      byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes("UTF-8"));
      byte[] result;
      switch (mode)
      {
      case 0: 
        byte[] xored = new byte[data.length];
        int n = constants[1];
        while (lessThan(n, data.length))
        {
          // XORs each byte with the digest, repeating the digest cyclically; a 3-byte digest would
          // reuse index 0 at byte 3.
          xored[n] = ((byte)(data[n] ^ keyHash[(n % keyHash.length)]));
          n++;
          if (null != null) {
            return null;
          }
        }
        result = new byte[xored.length];
        int pos = constants[1];
        while (lessThan(pos, xored.length))
        {
          // Reverses the XORed bytes, mirroring each position around the array end.
          result[pos] = xored[(xored.length - constants[0] - pos)];
          pos++;
          if ("   ".length() < " ".length()) {
            return null;
          }
        }
        if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
          return null;
        }
        break;
      case 1: 
        byte[] desKey = new byte[constants[16]];
        // A DES key takes only the first constants[16] bytes of the digest.
        System.arraycopy(keyHash, constants[1], desKey, constants[1], constants[16]);
        Cipher desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        desCipher.init(constants[8], new SecretKeySpec(desKey, "DES"));
        result = desCipher.doFinal(data);
        if (-"   ".length() > 0) {
          return null;
        }
        break;
      case 2: 
        Cipher blowfishCipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        // Blowfish and AES below use the whole digest as key. A length the cipher rejects raises
        // an exception, which ends in the null return.
        blowfishCipher.init(constants[8], new SecretKeySpec(keyHash, "Blowfish"));
        result = blowfishCipher.doFinal(data);
        if (-(0x7c ^ 0x78) > 0) {
          return null;
        }
        break;
      case 3: 
        Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aesCipher.init(constants[8], new SecretKeySpec(keyHash, "AES"));
        result = aesCipher.doFinal(data);
        if (((9 ^ 0x10) & ~(0xae ^ 0xb7)) <= -" ".length()) {
          return null;
        }
        break;
      case 4: 
        result = new byte[data.length];
        int j = constants[1];
        while (lessThan(j, data.length))
        {
          int k = data[j] & constants[17];
          // Rotates each masked byte by combining a right shift of constants[12] with a left shift
          // of constants[14].
          result[j] = ((byte)((k >>> constants[12] | k << constants[14]) & constants[17]));
          j++;
          if (-"  ".length() > 0) {
            return null;
          }
        }
        if (null != null) {
          return null;
        }
        break;
      case 5: 
        result = new byte[data.length];
        int m = constants[1];
        while (lessThan(m, data.length))
        {
          // Applies a fixed XOR with constants[18] on top of the cycled digest XOR.
          result[m] = ((byte)(data[m] ^ constants[18] ^ keyHash[(m % keyHash.length)]));
          m++;
          if (-" ".length() > 0) {
            return null;
          }
        }
        if (null != null) {
          return null;
        }
        break;
      default: 
        result = (byte[])data.clone();
        int pass = constants[8];
        // Runs XOR passes from constants[8] down to zero, each shifting the digest offset by the
        // pass number.
        while (isNonNegative(pass))
        {
          int index = constants[1];
          while (lessThan(index, result.length))
          {
            result[index] = ((byte)(result[index] ^ keyHash[((index + pass) % keyHash.length)]));
            index++;
            if (-" ".length() >= "   ".length()) {
              return null;
            }
          }
          pass--;
          if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
            return null;
          }
        }
        break;
      }
      return new String(result, "UTF-8");
    }
    catch (Exception exception) {}
    // Any failure in parsing, Base64, digest or cipher setup, or charset handling gives null
    // instead of an exception.
    return null;
  }
  
  static
  {
    // The order is required: initStrings indexes with constants, and initFlags uses both constants
    // and decoded string lengths. Swapping these calls would hit an uninitialized array.
    initConstants();
    initStrings();
    initFlags();
  }
  
  private static void initStrings()
  {
    strings = new String[constants[15]];
    strings[constants[1]] = decode("", "");
    strings[constants[0]] = decode("", "");
    strings[constants[8]] = decode("", "");
    strings[constants[12]] = decode("", "");
    strings[constants[13]] = decode("", "");
    strings[constants[14]] = decode("", "");
  }
  
  private static void initFlags()
  {
    flags = new int[constants[0]];
    // Builds the flag word from XORed constant pairs shifted by decoded string lengths. A null
    // decoded string makes this throw during class initialization.
    flags[constants[1]] = ((constants[2] ^ constants[3]) << strings[constants[1]]
      .length() ^ (constants[4] ^ constants[5])) << strings[constants[0]]
      .length() & (((constants[6] ^ constants[7]) << strings[constants[8]]
      .length() ^ constants[0] + constants[9] - constants[10] + constants[11]) << strings[constants[12]]
      .length() ^ -strings[constants[13]].length());
  }
  
  private static void initConstants()
  {
    // Every entry is computed from constant expressions, so the table is the same on each class
    // load.
    constants = new int[19];
    constants[0] = " ".length();
    constants[1] = (" ".length() & (" ".length() ^ -" ".length()));
    constants[2] = (0xbf ^ 0xaa) << "   ".length();
    constants[3] = 96 + 63 - 44 + 52;
    constants[4] = 0xf0 ^ 0xc5;
    constants[5] = (0x51 ^ 0x5c) << "   ".length();
    constants[6] = ((0x51 ^ 0x48) << " ".length() ^ (0x81 ^ 0xb4)) << "   ".length();
    constants[7] = 0xdd ^ 0xba ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[8] = " ".length() << " ".length();
    constants[9] = (0x76 ^ 0x69) << "   ".length() ^ 177 + 146 - 253 + 127;
    constants[10] = -((0x54 ^ 0x43) << (" ".length() << " ".length()) ^ (0x90 ^ 0x99) << "   ".length());
    constants[11] = 0x1c ^ 0x13 ^ (0x83 ^ 0xb0) << " ".length();
    constants[12] = "   ".length();
    constants[13] = " ".length() << (" ".length() << " ".length());
    constants[14] = 0xa ^ 0xf;
    constants[15] = "   ".length() << " ".length();
    constants[16] = " ".length() << "   ".length();
    constants[17] = ((0x95 ^ 0x88) << " ".length()) + ((0xf6 ^ 0x91) << " ".length()) - (0xa ^ 0x51)
      + ((0xeb ^ 0xc2) << " ".length());
    constants[18] = -" ".length();
  }
}
