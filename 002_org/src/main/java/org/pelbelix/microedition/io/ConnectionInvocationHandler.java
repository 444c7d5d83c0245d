/*
 * Forwards each method call made on a dynamic proxy to one wrapped Connection. The call goes
 * either directly through reflection or through AccessController.doPrivileged with an access
 * control context captured when the handler was built. When
 * ConnectorImpl.debugConnectionInvocations is set, each call and each failure is logged with a
 * prefix taken from the static methodNames table. Exceptions are unwrapped so the caller sees what
 * the connection method itself threw, and rethrow lets checked ones leave invoke without a throws
 * clause. The static initializer fills four shared tables in a fixed order (constants,
 * encodedStrings, indexes, methodNames), because each later table is indexed by or computed from
 * the earlier ones.
 */
package org.pelbelix.microedition.io;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.io.Connection;

import org.pelbelix.log.Logger;

/**
 * Each instance holds one target connection and at most one captured context. The four static
 * tables are shared by all instances and are built once, when the class is loaded.
 */
public class ConnectionInvocationHandler implements InvocationHandler
{
  /**
   * Receiver of every reflective call in invoke. It is never checked for null here, and nothing in
   * this class reassigns it after construction.
   */
  Connection connection;
  
  /**
   * Stays null unless the constructor captured it. invoke tests this field, not a separate flag,
   * to choose between the privileged and the direct path.
   */
  private AccessControlContext accessControlContext;

  public ConnectionInvocationHandler(Connection connection, boolean securityCheckEnabled)
  {
    this.connection = connection;
    
    // The boolean is turned into 1 or 0 and back into a flag; a true argument selects
    // constants[1], whose low bit is set. The context is taken from the constructing thread at
    // this moment, so later calls from any thread are checked against it rather than against the
    // full stack of the calling thread.
    if (flagIfNonZero(securityCheckEnabled ? 1 : 0))
      this.accessControlContext = AccessController.getContext();
  }
  
  /**
   * Declares no checked exception; every Throwable from the target or from reflection reaches the
   * outer catch and leaves through rethrow unchanged. For a proxy, a checked exception that the
   * interface method does not declare is wrapped by the proxy machinery in
   * UndeclaredThrowableException, while declared and unchecked ones reach the caller as thrown.
   */
  @Override
  public Object invoke(final Object proxy, final Method m, final Object[] args)
  {
   // The outer try encloses the whole body, including the throw statements inside the inner catch
   // blocks, so those exceptions also pass through rethrow.
   try {
    // The debug flag is read afresh on every call, so changing it affects later calls without
    // rebuilding the handler. This first log entry uses the prefix at
    // methodNames[indexes[constants[0]]] and receives the Method object itself, not just its name.
    if (flagIfNonZero(ConnectorImpl.debugConnectionInvocations ? 1 : 0))
      Logger.debug(methodNames[indexes[constants[0]]], m); 

    { try {
	// A non-null captured context selects the privileged path, and flagIfNotNull reduces that
	// check to a low-bit flag. Otherwise the method is invoked directly on connection with the
	// same arguments, and a failure of the target arrives as InvocationTargetException.
	if (isNonZero(flagIfNotNull(accessControlContext) ? 1 : 0)) {
      // The action is given this handler, the method and the argument array, and runs with the
      // privileges the captured context allows. Checked exceptions thrown by the action arrive
      // wrapped in PrivilegedActionException, while unchecked ones propagate straight to the outer
      // catch.
      return AccessController.doPrivileged(new InvocationAction(this, m, args),
	  accessControlContext); }
	else { return m.invoke(connection, args); } 
	} catch (PrivilegedActionException e) { if  (flagIfNonZero
				((e.getCause() instanceof InvocationTargetException) ? 1 :  0)) { if (flagIfNonZero
		(ConnectorImpl.debugConnectionInvocations ? 1 : 0)) {Logger.error(methodNames[indexes[constants[1]]] + m.getName(),e.getCause().getCause());  } throw e.getCause().getCause();}
	// Reached only when the wrapped cause is not an InvocationTargetException, so the failure did
	// not come from the connection method. The preceding branch throws the cause of that
	// InvocationTargetException instead, peeling two layers so the caller sees the connection's
	// own exception. The two branches log with different prefixes, indexes[constants[1]] and
	// indexes[constants[2]], each followed by the method name.
	if (flagIfNonZero(ConnectorImpl.debugConnectionInvocations ? 1 : 0)) {Logger.error
		(methodNames[indexes[constants[2]]] + m.getName() , e.getCause()); }
	// On the direct path, reflection wraps any exception from the connection method in
	// InvocationTargetException, so only its cause is logged, under prefix indexes[constants[3]],
	// and rethrown. IllegalAccessException or IllegalArgumentException from a mismatched call are
	// not caught here; they reach the outer catch without being logged.
	throw e.getCause();} catch (InvocationTargetException e) {if(flagIfNonZero
	(ConnectorImpl.debugConnectionInvocations?1:0)){Logger.error(methodNames[indexes[constants[3]]] + m.getName(),e.getCause());}throw e.getCause();}}
   } catch (Throwable undeclared) {
     // rethrow always throws, so its RuntimeException return value is never produced. Writing
     // throw in front only tells the compiler that this path ends, which lets invoke compile
     // without a return after the catch.
     throw rethrow(undeclared);
   }
  }

  

  /**
   * Shared integer table of 106 slots, filled once by initIntConstants. Almost every index, size
   * and shift elsewhere in the class is read from it by position, so its entries must keep their
   * slot numbers.
   */
  private static int[] constants;
  /**
   * Table of derived values, sized by constants[19] and filled by initStringLengths from constants
   * and from the lengths of encodedStrings entries. decodeEntry, initLogMessages and invoke read
   * their indexes, sizes and shift amounts from it.
   */
  private static int[] indexes;
  /**
   * Table sized by constants[104] and filled by initEncodedStrings; any slot not named there stays
   * null. Its entries supply decodeEntry's separator, algorithm and charset names, and both inputs
   * of each initLogMessages call.
   */
  private static String[] encodedStrings;
  /**
   * Holds the four log prefixes read by invoke, one per log call, produced by decodeEntry in
   * initLogMessages. An entry is null if its decode failed, and string concatenation then renders
   * it as the text null.
   */
  private static String[] methodNames;

  /**
   * Reports whether i is zero as the low bit of a table entry: constants[1] when i is zero,
   * constants[0] otherwise. This helper and the other flag helpers report their test correctly as
   * long as constants[1] is odd and constants[0] is even.
   */
  private static boolean flagIfZero(final int i) {
    int result;
    if (isZero(i)) {
      result = constants[1];
      "".length();
      if (" ".length() < 0) {
        return ((0x96 ^ 0x89 ^ " ".length() << (" ".length() << " ".length())) << " ".length()
                & (((0x2d ^ 0x38) << " ".length() ^ (0x4a ^ 0x7b)) << " ".length() ^ -" ".length()) & 1) != 0;
      }
    } else {
      result = constants[0];
    }
    return (result & 1) != 0;
  }
    private static boolean isNonNegative (final int i) { return i >=0;}
    
   
   
   /**
    * Same low-bit scheme, for i < j. decodeEntry uses it as the bound of every byte loop, so each
    * loop runs while the index is below the array length.
    */
   private static boolean flagIfLessThan(final int i, final int j) {
     int result;
     if (isLessThan(i, j)) {
       result = constants[1];
       "".length();
       if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
         return ((0x1c ^ 0x29) & ~(0x57 ^ 0x62) & 1) != 0;
       }
     } else {
       result = constants[0];
     }
     return (result & 1) != 0;
   }
   
   
   private static boolean isEqual (final int i, final int j) { return i ==j;}
   
   private static boolean isZero (final int i) { return i == 0;}
   
    
    /**
     * Must run after initEncodedStrings, because most slots are lengths of encodedStrings entries,
     * alone or shifted by other lengths; a null entry there would throw and fail class
     * initialization. Only nine slots are written, and they supply the loop start, reversal
     * offset, cipher mode, key length, mask and shift amounts used by decodeEntry, and the size of
     * methodNames.
     */
    private static void initStringLengths() {
        indexes = new int[constants[19]];
        indexes[constants[0]] = (constants[80] ^ constants[81]) & (constants[22] ^ constants[33] ^ constants[82]);
        indexes[constants[1]] = encodedStrings[constants[83]].length();
        indexes[constants[2]] = encodedStrings[constants[84]].length() << encodedStrings[constants[85]].length();
        indexes[constants[3]] = encodedStrings[constants[86]].length();
        indexes[constants[4]] = encodedStrings[constants[87]].length() << (encodedStrings[constants[88]].length() << encodedStrings[constants[65]].length());
        indexes[constants[11]] = encodedStrings[constants[89]].length() << encodedStrings[constants[90]].length();
        indexes[constants[12]] = constants[58] + constants[19] - constants[91] + constants[44];
        indexes[constants[17]] = constants[92] ^ constants[69] ^ (constants[87] ^ constants[93]) << (encodedStrings[constants[8]].length() << encodedStrings[constants[94]].length());
        indexes[constants[18]] = -encodedStrings[constants[95]].length();
    }

     static {
        // Order matters: constants feeds every later step, encodedStrings must exist before its
        // lengths are taken, and methodNames is decoded last from both. An exception in any step
        // fails class initialization, and later uses of the class then fail with
        // NoClassDefFoundError.
        initIntConstants();
        initEncodedStrings();
        initStringLengths();
        initLogMessages();
        // Called once per class load, after all four tables are built.
        Logger.addLogOrigin(ConnectionInvocationHandler.class);
    }
    
    
/**
 * Each slot is a fixed expression over literals, so the table is the same on every load. Entries
 * are written one by one rather than in a loop, and no shown code changes them afterwards.
 */
private static void initIntConstants() {
        constants = new int[106];
        constants[0] = (0x6A ^ 0x7B) << (" ".length() << " ".length()) & ~((0x42 ^ 0x53) << (" ".length() << " ".length()));
        // Slot 1 is the length of a one-space string, so it is 1, and its low bit serves as the
        // true result of every flag helper.
        constants[1] = " ".length();
        // Slot 2 is one shifted left by one, which is 2. decodeCipher passes it to Cipher.init,
        // where 2 is Cipher.DECRYPT_MODE, and also uses it as the starting pass in its default
        // case.
        constants[2] = (" ".length() << " ".length());
        // Slot 3 is 3, the length of three spaces; mode 4 of decodeCipher shifts each byte right
        // by this amount.
        constants[3] = "   ".length();
        constants[4] = (" ".length() << (" ".length() << " ".length()));
        constants[5] = ((0x1D ^ 0x2A) << " ".length()) + (0xF0 ^ 0xB5) - (0x7D ^ 0xC) + (6 ^ 0x3B);
        constants[6] = (0x8F ^ 0xB8);
        constants[7] = ((0x33 ^ 0x34 ^ (0x4C ^ 0x4B) << (" ".length() << " ".length())) << (" ".length() << " ".length()));
        constants[8] = (0x3B ^ 0x7E);
        constants[9] = ((((0x6D ^ 0x70) << " ".length() ^ (0x85 ^ 0xA6))) << " ".length());
        constants[10] = (0x56 ^ 0x41) << (" ".length() << " ".length()) ^ (0xA0 ^ 0x85);
        constants[11] = ((0xAA ^ 0x8D) << (" ".length() << " ".length())) ^ 78 + 50 - 49 + 74;
        constants[12] = ("   ".length() << " ".length());
        constants[13] = ((0x63 ^ 0x26) << " ".length());
        constants[14] = 138 + 81 - 69 + 3;
        constants[15] = ((0x63 ^ 0x50) << " ".length()) ^ (0xB6 ^ 0x8B);
        constants[16] = ((0xCB ^ 0x88) << " ".length() ^ (117 + 86 - 119 + 85)) << " ".length();
        constants[17] = 0xCC ^ 0xBF ^ ((0x8F ^ 0x92) << (" ".length() << " ".length()));
        // Slot 18 is one shifted left by three, which is 8. decodeCipher copies that many leading
        // digest bytes into its DES key, matching the eight-byte key DES takes.
        constants[18] = (" ".length() << ("   ".length()));
        constants[19] = ((0x90 ^ 0x9D) << "   ".length()) ^ (0x54 ^ 0x35);
        constants[20] = ((0xC6 ^ 0xC3) << " ".length());
        constants[21] = 0x3C ^ 0x37;
        constants[22] = (("   ".length() << (" ".length() << " ".length())));
        constants[23] = (0x9B ^ 0x96);
        constants[24] = (((0x96 ^ 0x91) << " ".length()));
        constants[25] = 0x2A ^ 0x73 ^ ((2 ^ 0x29) << " ".length());
        constants[26] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[27] = (((0xAA ^ 0xAF) << (0x85 ^ 0x80)) ^ 19 + 96 - 32 + 94);
        constants[28] = (0x99 ^ 0x90) << " ".length();
        constants[29] = 0xCF ^ 0xA4 ^ ((0x23 ^ 0x2C) << "   ".length());
        constants[30] = (((0xF9 ^ 0x98) << " ".length()) ^ 21 + 152 - -13 + 13) << (" ".length() << " ".length());
        constants[31] = ((0x97 ^ 0xA8) + ((0xFF ^ 0xC0) << " ".length()) - (157 + 146 - 151 + 11) + (0xFD ^ 0x9A));
        constants[32] = (((0xD8 ^ 0x8B) << " ".length()));
        constants[33] = 0x44 ^ 3 ^ (0xF ^ 0x26) << " ".length();
        constants[34] = (0x54 ^ 0x3F);
        constants[35] = (" ".length() << (0x6F ^ 0x6A));
        constants[36] = (0x97 ^ 0x9C) << " ".length();
        constants[37] = (0x77 ^ 0x60);
        constants[38] = "   ".length() << "   ".length();
        constants[39] = ((0x1A ^ 0x5D) << " ".length());
        constants[40] = 74 + 138 - 173 + 136;
        constants[41] = (0x83 ^ 0x9A);
        constants[42] = ((0x9C ^ 0x91) << " ".length());
        constants[43] = ((0x57 ^ 0x78) << " ".length()) ^ (0xF7 ^ 0xB2);
        constants[44] = ((0x1D ^ 0x1A) << (" ".length() << " ".length()));
        constants[45] = ((0xF ^ 0x22) << (" ".length() << " ".length()));
        constants[46] = ((0x5E ^ 0x6B) + (0x23 ^ 0x4E) - ((0x47 ^ 0x40) << " ".length()) + (0x73 ^ 0x56));
        constants[47] = (41 + 34 - -40 + 30) ^ ((0x35 ^ 0x16) << (" ".length() << " ".length()));
        constants[48] = ((0xCD ^ 0xC2) << " ".length());
        constants[49] = (((0x76 ^ 0x6B) ^ (0xF ^ 0x8) << " ".length()) << " ".length());
        constants[50] = ((0xA2 ^ 0xAB) << (" ".length() << " ".length())) ^ (0x8F ^ 0x88);
        constants[51] = (0xBD ^ 0xA2);
        constants[52] = 0xF0 ^ 0xB7 ^ ((0x74 ^ 0x47) << " ".length());
        constants[53] = ((3 + 123 - 70 + 73 ^ (0xBB ^ 0xB2) << (" ".length() << (" ".length() << " ".length()))) << " ".length());
        constants[54] = ((0x26 ^ 0x3D) << (" ".length() << " ".length()) ^ (0x72 ^ 0x17)) << (" ".length() << " ".length());
        constants[55] = (0xA5 ^ 0x80);
        constants[56] = (0x31 ^ 0x16);
        constants[57] = ((0x6E ^ 0x6B) << "   ".length());
        constants[58] = (24 + 112 - 23 + 64);
        constants[59] = ((0xCA ^ 0xA7) ^ (0x2A ^ 0x25) << (" ".length() << " ".length())) << " ".length();
        constants[60] = (99 + 6 - 24 + 48) ^ ((0xD7 ^ 0xC2) << "   ".length());
        constants[61] = ((152 + 77 - 142 + 80) ^ ((0x7F ^ 0x26) << " ".length())) << " ".length();
        constants[62] = 180 + 181 - 247 + 73;
        constants[63] = ((0xEF ^ 0xB4) << " ".length());
        constants[64] = (46 + 50 - 22 + 87) ^ ((0x4C ^ 0x9) << " ".length());
        constants[65] = ((0x4E ^ 0x6F) << " ".length());
        constants[66] = ((0xA4 ^ 0xB9) ^ (0x24 ^ 0x2F) << " ".length()) << (" ".length() << " ".length());
        constants[67] = ((0xA3 ^ 0xBE) << (" ".length() << " ".length())) ^ (0xC ^ 0x55);
        constants[68] = ((0x2C ^ 0x3B) << " ".length());
        constants[69] = (0x6A ^ 0x7 ^ (0xE6 ^ 0xC7) << " ".length());
        constants[70] = ("   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[71] = (0xAD ^ 0x9C);
        constants[72] = ((0x2E ^ 0xD) << " ".length()) ^ (0xD1 ^ 0xA4);
        constants[73] = ((0x6F ^ 0x78) << " ".length() ^ (0x35 ^ 0x16)) << (" ".length() << " ".length());
        constants[74] = ((0x65 ^ 0x42) << " ".length()) ^ (0xEE ^ 0x95);
        constants[75] = ((0x5E ^ 0x45) << " ".length());
        constants[76] = (((0x57 ^ 0xE) << " ".length() ^ (119 + 101 - 207 + 168))) << "   ".length();
        constants[77] = ((0x3B ^ 0x74) << " ".length()) ^ (32 + 115 - 135 + 155);
        constants[78] = ((0xDC ^ 0xC1) << " ".length());
        constants[79] = "   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x15 ^ 0x1E);
        constants[80] = ((0x12 ^ 0xF) << " ".length() ^ (0x33 ^ 0)) << (" ".length() << (" ".length() << " ".length()));
        constants[81] = 109 + 52 - 104 + 80;
        // Slot 82 is -1, so all its bits are set. decodeCipher's mode 5 XORs each byte with it,
        // which complements the byte.
        constants[82] = -" ".length();
        constants[83] = (((0x5A ^ 0x51) << (" ".length() << " ".length())) ^ (0x77 ^ 0x54)) << (" ".length() << " ".length());
        constants[84] = (0x3C ^ 0x1);
        constants[85] = ((0x54 ^ 0x69) ^ (0x44 ^ 0x55) << " ".length()) << " ".length();
        constants[86] = (0xB7 ^ 0xA0 ^ (0xC4 ^ 0xC1) << "   ".length());
        constants[87] = (" ".length() << ("   ".length() << " ".length()));
        constants[88] = (0x3A ^ 0x7B);
        constants[89] = (0x46 ^ 0x5);
        constants[90] = ((0x76 ^ 0x67) << (" ".length() << " ".length()));
        constants[91] = -((0xFD ^ 0xC6) << (" ".length() << " ".length()) ^ 108 + 64 - 112 + 137);
        constants[92] = (0xF3 ^ 0xBA ^ (0x34 ^ 0x5) << " ".length()) << " ".length();
        constants[93] = 0x7B ^ 0x6 ^ (0x9F ^ 0x8E) << " ".length();
        constants[94] = (0x82 ^ 0x8B ^ (0x7C ^ 0x69) << " ".length()) << " ".length();
        constants[95] = (0x64 ^ 0x23);
        constants[96] = ((0x40 ^ 0x4B) << "   ".length() ^ (0x32 ^ 0x63)) << "   ".length();
        constants[97] = ((0xAC ^ 0x9B) << " ".length()) ^ (0x8D ^ 0xAA);
        constants[98] = (0x15 ^ 0x30) << " ".length();
        constants[99] = (0x36 ^ 0x77 ^ (0x77 ^ 0x72) << " ".length());
        constants[100] = ((0xD0 ^ 0xC3) << (" ".length() << " ".length()));
        constants[101] = 0xEB ^ 0xBA ^ (0xBE ^ 0xB9) << (" ".length() << " ".length());
        constants[102] = ((0xBE ^ 0xA1) ^ (0x74 ^ 0x73) << "   ".length()) << " ".length();
        constants[103] = 0xF2 ^ 0xBD;
        constants[104] = ((0x83 ^ 0x9E) ^ "   ".length() << "   ".length()) << (" ".length() << (" ".length() << " ".length()));
        constants[105] = (0x44 ^ 0x17) + ((0x62 ^ 0x7D) << (" ".length() << " ".length())) - -(0xE6 ^ 0xC3) + (0x5E ^ 0x55);
    }

    
    private static boolean isLessThan(final int i, final int j) { return i < j; }  
    
     /**
      * Low-bit flag for i >= 0. decodeEntry's default case loops on it, so a pass counter of zero
      * still runs one more pass before the loop stops.
      */
     private static boolean flagIfNonNegative(final int i) {
       int result;
       if (isNonNegative(i)) {
         result = constants[1];
         "".length();
         if (" ".length() << (" ".length() << " ".length()) <= 0) {
           return ((22 + 188 - 175 + 168 ^ (0xcf ^ 0xae) << " ".length()) << (" ".length() << " ".length())
                   & (((0x46 ^ 0x4f) << (" ".length() << (" ".length() << " ".length())) ^ 117 + 17 - 98 + 117)
                   << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
         }
       } else {
         result = constants[0];
       }
       return (result & 1) != 0;
     }
     
    private static boolean isAtLeast(final int i, final int j) { return i >= j;}
     
    private static boolean isPositive (final int i)  { return i >0; }
     
    private static boolean isNotPositive (final int i) { return i <=0; }
    
    /**
     * Low-bit flag for i != 0, used by the constructor and invoke to test booleans converted to 1
     * or 0; a true boolean always selects constants[1].
     */
    private static boolean flagIfNonZero (final int i) {
      int result;
      if (isNonZero(i)) {
        result = constants[1];
        "".length();
        if (-" ".length() > 0) {
          return ("   ".length() << (" ".length() << " ".length())
                  & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
        }
      } else {
        result = constants[0];
      }
      return (result & 1) != 0;
    }
     
    private static boolean isAtMost (final int i, final int j) { return i <= j;}
      
    // Decodes an entry of encodedStrings, keyed by a second entry.
    private static String decodeEntry(final String s, final String s2) {
        // Every failure yields null instead of an exception: a bad split, a non-numeric mode,
        // invalid Base64, an unknown algorithm or charset, or a cipher error all land in the
        // catch.
        try {
            // An input that does not contain the separator held in encodedStrings[constants[0]] is
            // returned as it stands; flagIfZero turns a missing match into the true flag.
            if (isNonZero(flagIfZero(s.contains(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[0]]) ? 1 : 0) ? 1 : 0)) {
                return s;
            }
            // The expected form is a mode number, the separator, then Base64 data. String.split
            // treats the separator as a regular expression, and only the parts at
            // indexes[constants[0]] and indexes[constants[1]] are read.
            final String[] split = s.split(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[1]]);
            final int mode = Integer.parseInt(split[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]]);
            final byte[] data = Base64.getDecoder().decode(split[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[1]]]);
            // The second argument is never used directly; it is hashed first, and the digest bytes
            // are the key material for every mode except 4, which ignores them.
            final byte[] digest = MessageDigest.getInstance(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[2]]).digest(s2.getBytes(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[3]]));
            byte[] result;
            switch (mode) {
                case 0: {
                    final byte[] appendedCount = new byte[data.length];
                    // Mode 0 XORs byte i with digest byte i modulo the digest length, so with a
                    // 16-byte digest, byte 16 reuses digest byte 0.
                    for (int i = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]; flagIfLessThan(i, data.length); ++i) {
                        appendedCount[i] = (byte)(data[i] ^ digest[i % digest.length]);
                        ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[4]].length();
                        "".length();
                        if (isLessThan((ConnectionInvocationHandler.constants[5] + ConnectionInvocationHandler.constants[6] - ConnectionInvocationHandler.constants[7] + ConnectionInvocationHandler.constants[8] ^ (ConnectionInvocationHandler.constants[9] ^ ConnectionInvocationHandler.constants[10]) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[11]].length()) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[12]].length() & ((ConnectionInvocationHandler.constants[13] ^ ConnectionInvocationHandler.constants[14] ^ (ConnectionInvocationHandler.constants[15] ^ ConnectionInvocationHandler.constants[16]) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[17]].length()) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[18]].length() ^ -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[19]].length()), -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[20]].length())) {
                            return null;
                        }
                    }
                    // The second loop writes the XORed bytes in mirrored order: result[j] takes
                    // the entry at length minus indexes[constants[1]] minus j, an index that falls
                    // as j rises.
                    result = new byte[appendedCount.length];
                    for (int j = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]; flagIfLessThan(j, appendedCount.length); ++j) {
                        result[j] = appendedCount[appendedCount.length - ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[1]] - j];
                        ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[21]].length();
                        "".length();
                        if (isAtLeast(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[22]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[23]].length(), ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[24]].length())) {
                            return null;
                        }
                    }
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[25]].length();
                    "".length();
                    if (isNotPositive(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[26]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[27]].length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // Mode 1 keys the cipher with the first indexes[constants[11]] digest bytes.
                    // If the digest is shorter than that, arraycopy throws and the catch returns
                    // null.
                    final byte[] before = new byte[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[11]]];
                    System.arraycopy(digest, ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]], before, ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]], ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[11]]);
                    final Cipher cipher = Cipher.getInstance(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[28]]);
                    // The cipher mode comes from indexes[constants[2]] and the key algorithm from
                    // encodedStrings; doFinal then processes the whole data array in one call.
                    cipher.init(ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[2]], new SecretKeySpec(before, ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[29]]));
                    result = cipher.doFinal(data);
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[30]].length();
                    "".length();
                    if (isNotPositive((ConnectionInvocationHandler.constants[31] ^ ConnectionInvocationHandler.constants[32]) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[33]].length() ^ (ConnectionInvocationHandler.constants[34] ^ ConnectionInvocationHandler.constants[35]))) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    // Modes 2 and 3 use the entire digest as the key, so the digest length must be
                    // one the named cipher accepts; otherwise init throws and null is returned.
                    final Cipher cipher = Cipher.getInstance(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[36]]);
                    cipher.init(ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[2]], new SecretKeySpec(digest, ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[37]]));
                    result = cipher.doFinal(data);
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[38]].length();
                    "".length();
                    if (isEqual((ConnectionInvocationHandler.constants[39] ^ ConnectionInvocationHandler.constants[40] ^ ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[41]].length() << (ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[42]].length() << (ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[43]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[44]].length()))) & ((ConnectionInvocationHandler.constants[45] ^ ConnectionInvocationHandler.constants[46]) << (ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[47]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[48]].length()) ^ (ConnectionInvocationHandler.constants[49] ^ ConnectionInvocationHandler.constants[50]) ^ -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[51]].length()), -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[35]].length())) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher cipher = Cipher.getInstance(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[52]]);
                    cipher.init(ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[2]], new SecretKeySpec(digest, ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[53]]));
                    result = cipher.doFinal(data);
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[50]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    result = new byte[data.length];
                    for (int k = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]; flagIfLessThan(k, data.length); ++k) {
                        // Mode 4 ignores the digest. Each byte is widened and masked with
                        // indexes[constants[12]], built from a right shift by
                        // indexes[constants[3]] joined with a left shift by
                        // indexes[constants[17]], and masked again before narrowing back to a
                        // byte.
                        final int value = data[k] & ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[12]];
                        result[k] = (byte)((value >>> ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[3]] | value << ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[17]]) & ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[12]]);
                        ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[54]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[55]].length();
                    "".length();
                    if (isLessThan(-ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[49]].length(), -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[56]].length())) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    result = new byte[data.length];
                    for (int l = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]; flagIfLessThan(l, data.length); ++l) {
                        // Mode 5 XORs each byte with indexes[constants[18]] and with the repeating
                        // digest. Both XORs are their own inverse, so applying this step twice
                        // restores the input.
                        result[l] = (byte)(data[l] ^ ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[18]] ^ digest[l % digest.length]);
                        ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[57]].length();
                        "".length();
                        if (isPositive(((ConnectionInvocationHandler.constants[58] ^ ConnectionInvocationHandler.constants[59]) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[60]].length() ^ (ConnectionInvocationHandler.constants[38] ^ ConnectionInvocationHandler.constants[47])) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[61]].length() & (((ConnectionInvocationHandler.constants[62] ^ ConnectionInvocationHandler.constants[63]) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[64]].length() ^ (ConnectionInvocationHandler.constants[19] ^ ConnectionInvocationHandler.constants[65])) << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[66]].length() ^ -ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[67]].length()))) {
                            return null;
                        }
                    }
                    ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[68]].length();
                    "".length();
                    if (isAtLeast(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[69]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[70]].length(), ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[71]].length())) {
                        return null;
                    }
                    break;
                }
                default: {
                    // The data is cloned so the decoded input array is left untouched. Passes then
                    // run from indexes[constants[2]] down to zero, and in pass p the byte at pos
                    // is XORed with digest[(pos + p) % digest.length].
                    result = (byte[])data.clone();
                    int pass = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[2]];
                    while (flagIfNonNegative(pass)) {
                        for (int pos = ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]; flagIfLessThan(pos, result.length); ++pos) {
                            result[pos] ^= digest[(pos + pass) % digest.length];
                            ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[9]].length();
                            "".length();
                            if (isLessThan(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[72]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[73]].length(), ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[74]].length())) {
                                return null;
                            }
                        }
                        --pass;
                        ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[75]].length();
                        "".length();
                        if (isAtMost(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[6]].length() << (ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[76]].length() << ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[77]].length()), ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[78]].length())) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // The bytes become text in the charset named by encodedStrings[constants[79]]; an
            // unsupported name throws and the method returns null.
            return new String(result, ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[79]]);
        }
        catch (Exception ex) {
            return null;
        }
    }

    
    /**
     * Fills the listed slots of encodedStrings, each by one decodeCipher call on a pair of
     * literals. Only constants must exist at this point, because decodeCipher reads no other
     * table.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constants[104]];
        encodedStrings[constants[0]] = decodeCipher("", "");
        encodedStrings[constants[1]] = decodeCipher("", "");
        encodedStrings[constants[2]] = decodeCipher("", "");
        encodedStrings[constants[3]] = decodeCipher("", "");
        encodedStrings[constants[4]] = decodeCipher("", "");
        encodedStrings[constants[11]] = decodeCipher("", "");
        encodedStrings[constants[12]] = decodeCipher("", "");
        encodedStrings[constants[17]] = decodeCipher("", "");
        encodedStrings[constants[18]] = decodeCipher("", "");
        encodedStrings[constants[19]] = decodeCipher("", "");
        encodedStrings[constants[20]] = decodeCipher("", "");
        encodedStrings[constants[21]] = decodeCipher("", "");
        encodedStrings[constants[22]] = decodeCipher("", "");
        encodedStrings[constants[23]] = decodeCipher("", "");
        encodedStrings[constants[24]] = decodeCipher("", "");
        encodedStrings[constants[25]] = decodeCipher("", "");
        encodedStrings[constants[26]] = decodeCipher("", "");
        encodedStrings[constants[27]] = decodeCipher("", "");
        encodedStrings[constants[28]] = decodeCipher("", "");
        encodedStrings[constants[29]] = decodeCipher("", "");
        encodedStrings[constants[30]] = decodeCipher("", "");
        encodedStrings[constants[33]] = decodeCipher("", "");
        encodedStrings[constants[36]] = decodeCipher("", "");
        encodedStrings[constants[37]] = decodeCipher("", "");
        encodedStrings[constants[38]] = decodeCipher("", "");
        encodedStrings[constants[41]] = decodeCipher("", "");
        encodedStrings[constants[42]] = decodeCipher("", "");
        encodedStrings[constants[43]] = decodeCipher("", "");
        encodedStrings[constants[44]] = decodeCipher("", "");
        encodedStrings[constants[47]] = decodeCipher("", "");
        encodedStrings[constants[48]] = decodeCipher("", "");
        encodedStrings[constants[51]] = decodeCipher("", "");
        encodedStrings[constants[35]] = decodeCipher("", "");
        encodedStrings[constants[52]] = decodeCipher("", "");
        encodedStrings[constants[53]] = decodeCipher("", "");
        encodedStrings[constants[50]] = decodeCipher("", "");
        encodedStrings[constants[54]] = decodeCipher("", "");
        encodedStrings[constants[55]] = decodeCipher("", "");
        encodedStrings[constants[49]] = decodeCipher("", "");
        encodedStrings[constants[56]] = decodeCipher("", "");
        encodedStrings[constants[57]] = decodeCipher("", "");
        encodedStrings[constants[60]] = decodeCipher("", "");
        encodedStrings[constants[61]] = decodeCipher("", "");
        encodedStrings[constants[64]] = decodeCipher("", "");
        encodedStrings[constants[66]] = decodeCipher("", "");
        encodedStrings[constants[67]] = decodeCipher("", "");
        encodedStrings[constants[68]] = decodeCipher("", "");
        encodedStrings[constants[69]] = decodeCipher("", "");
        encodedStrings[constants[70]] = decodeCipher("", "");
        encodedStrings[constants[71]] = decodeCipher("", "");
        encodedStrings[constants[9]] = decodeCipher("", "");
        encodedStrings[constants[72]] = decodeCipher("", "");
        encodedStrings[constants[73]] = decodeCipher("", "");
        encodedStrings[constants[74]] = decodeCipher("", "");
        encodedStrings[constants[75]] = decodeCipher("", "");
        encodedStrings[constants[6]] = decodeCipher("", "");
        encodedStrings[constants[76]] = decodeCipher("", "");
        encodedStrings[constants[77]] = decodeCipher("", "");
        encodedStrings[constants[78]] = decodeCipher("", "");
        encodedStrings[constants[79]] = decodeCipher("", "");
        encodedStrings[constants[83]] = decodeCipher("", "");
        encodedStrings[constants[84]] = decodeCipher("", "");
        encodedStrings[constants[85]] = decodeCipher("", "");
        encodedStrings[constants[86]] = decodeCipher("", "");
        encodedStrings[constants[87]] = decodeCipher("", "");
        encodedStrings[constants[88]] = decodeCipher("", "");
        encodedStrings[constants[65]] = decodeCipher("", "");
        encodedStrings[constants[89]] = decodeCipher("", "");
        encodedStrings[constants[90]] = decodeCipher("", "");
        encodedStrings[constants[8]] = decodeCipher("", "");
        encodedStrings[constants[94]] = decodeCipher("", "");
        encodedStrings[constants[95]] = decodeCipher("", "");
        encodedStrings[constants[96]] = decodeCipher("", "");
        encodedStrings[constants[97]] = decodeCipher("", "");
        encodedStrings[constants[98]] = decodeCipher("", "");
        encodedStrings[constants[99]] = decodeCipher("", "");
        encodedStrings[constants[100]] = decodeCipher("", "");
        encodedStrings[constants[101]] = decodeCipher("", "");
        encodedStrings[constants[102]] = decodeCipher("", "");
        encodedStrings[constants[103]] = decodeCipher("", "");
    }
    
    /**
     * Runs last because it needs indexes for the array size and target slots, and encodedStrings
     * for both arguments of each decodeEntry call. The four calls pair the encodedStrings slots at
     * constants[96] with 97, 98 with 99, 100 with 101, and 102 with 103, the first of each pair as
     * data and the second as key.
     */
    private static void initLogMessages() {
        methodNames = new String[indexes[constants[4]]];
        ConnectionInvocationHandler.methodNames[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[0]]] = decodeEntry(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[96]], ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[97]]);
        ConnectionInvocationHandler.methodNames[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[1]]] = decodeEntry(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[98]], ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[99]]);
        ConnectionInvocationHandler.methodNames[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[2]]] = decodeEntry(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[100]], ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[101]]);
        ConnectionInvocationHandler.methodNames[ConnectionInvocationHandler.indexes[ConnectionInvocationHandler.constants[3]]] = decodeEntry(ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[102]], ConnectionInvocationHandler.encodedStrings[ConnectionInvocationHandler.constants[103]]);
    }
    
        private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int i) { return i != 0; }
        
    /**
     * Low-bit flag for a non-null reference; invoke applies it to the captured context to choose
     * the privileged path.
     */
    private static boolean flagIfNotNull(final Object o) {
      int result;
      if (isNotNull(o)) {
        result = constants[1];
        "".length();
        if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
          return (((0x8a ^ 0xbf) << " ".length() ^ (0xc1 ^ 0xb2))
                  & ("   ".length() ^ (0xab ^ 0xa6) << " ".length() ^ -" ".length()) & 1) != 0;
        }
      } else {
        result = constants[0];
      }
      return (result & 1) != 0;
    }
    
    // Decodes one raw string literal, keyed by a second literal.
    private static String decodeCipher(final String s, final String s2) {
        // Follows the same mode layout as decodeEntry, but reads its separator, loop starts,
        // shifts and key sizes from string literals and constants rather than from encodedStrings
        // and indexes. That is why it can run before those tables exist. Any exception ends in the
        // catch and yields null.
        try {
            // An input that does not contain the separator literal is returned unchanged.
            if (isZero(s.contains("") ? 1 : 0)) {
                return s;
            }
            // split treats the separator literal as a regular expression, and only parts 0 and 1,
            // selected by constants[0] and constants[1], are read.
            final String[] split = s.split("");
            final int mode = Integer.parseInt(split[ConnectionInvocationHandler.constants[0]]);
            final byte[] data = Base64.getDecoder().decode(split[ConnectionInvocationHandler.constants[1]]);
            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(""));
            byte[] result;
            switch (mode) {
                case 0: {
                    final byte[] appendedCount = new byte[data.length];
                    for (int i = ConnectionInvocationHandler.constants[0]; isLessThan(i, data.length); ++i) {
                        appendedCount[i] = (byte)(data[i] ^ digest[i % digest.length]);
                        "".length();
                        if (" ".length() << " ".length() >= "   ".length()) {
                            return null;
                        }
                    }
                    result = new byte[appendedCount.length];
                    for (int j = ConnectionInvocationHandler.constants[0]; isLessThan(j, appendedCount.length); ++j) {
                        // With constants[1] equal to 1, result[j] is appendedCount[length - 1 -
                        // j]. For four bytes, j = 0 reads index 3 and j = 3 reads index 0, a plain
                        // reversal.
                        result[j] = appendedCount[appendedCount.length - ConnectionInvocationHandler.constants[1] - j];
                        "".length();
                        if (((0xA ^ 0x49) & ~(0xEE ^ 0xAD)) > " ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // The first constants[18] (8) digest bytes form the DES key. A digest shorter
                    // than eight bytes makes arraycopy throw, and the method returns null.
                    final byte[] before = new byte[ConnectionInvocationHandler.constants[18]];
                    System.arraycopy(digest, ConnectionInvocationHandler.constants[0], before, ConnectionInvocationHandler.constants[0], ConnectionInvocationHandler.constants[18]);
                    final Cipher cipher = Cipher.getInstance("");
                    cipher.init(ConnectionInvocationHandler.constants[2], new SecretKeySpec(before, "DES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if ("   ".length() < -" ".length()) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    final Cipher cipher = Cipher.getInstance("");
                    // Unlike mode 1, no bytes are trimmed: the whole digest is the key.
                    cipher.init(ConnectionInvocationHandler.constants[2], new SecretKeySpec(digest, ""));
                    result = cipher.doFinal(data);
                    "".length();
                    if ((" ".length() << (" ".length() << (" ".length() << " ".length())) & (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) != 0x0) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    final Cipher cipher = Cipher.getInstance("");
                    // AES accepts only 16-, 24- or 32-byte keys, so this mode succeeds only when
                    // the digest has one of those lengths; any other length makes init throw and
                    // yields null.
                    cipher.init(ConnectionInvocationHandler.constants[2], new SecretKeySpec(digest, "AES"));
                    result = cipher.doFinal(data);
                    "".length();
                    if ((" ".length() & (" ".length() ^ -" ".length())) != 0) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    result = new byte[data.length];
                    for (int k = ConnectionInvocationHandler.constants[0]; isLessThan(k, data.length); ++k) {
                        final int value = data[k] & ConnectionInvocationHandler.constants[105];
                        // The byte is widened and masked with constants[105], rebuilt from a right
                        // shift by three (constants[3]) joined with a left shift by constants[11],
                        // and masked again before narrowing.
                        result[k] = (byte)((value >>> ConnectionInvocationHandler.constants[3] | value << ConnectionInvocationHandler.constants[11]) & ConnectionInvocationHandler.constants[105]);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == " ".length()) {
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
                    for (int l = ConnectionInvocationHandler.constants[0]; isLessThan(l, data.length); ++l) {
                        // Because constants[82] is -1, each byte is complemented and then XORed
                        // with the repeating digest. For example, data byte 0x0F with digest byte
                        // 0x00 becomes 0xF0.
                        result[l] = (byte)(data[l] ^ ConnectionInvocationHandler.constants[82] ^ digest[l % digest.length]);
                        "".length();
                        if ((0x92 ^ 0x97) == 0x0) {
                            return null;
                        }
                    }
                    "".length();
                    if (-" ".length() == " ".length() << " ".length()) {
                        return null;
                    }
                    break;
                }
                default: {
                    result = (byte[])data.clone();
                    // The loop runs three passes, with pass = 2, 1, 0, since constants[2] is 2 and
                    // it continues while pass is non-negative. Byte 0 is therefore XORed with
                    // digest[2], digest[1] and digest[0] in that order. With a one-byte digest,
                    // every pass XORs digest[0] into the same position, so the three passes leave
                    // each byte XORed with it once.
                    int pass = ConnectionInvocationHandler.constants[2];
                    while (isNonNegative(pass)) {
                        for (int pos = ConnectionInvocationHandler.constants[0]; isLessThan(pos, result.length); ++pos) {
                            result[pos] ^= digest[(pos + pass) % digest.length];
                            "".length();
                            if (-"   ".length() >= 0) {
                                return null;
                            }
                        }
                        --pass;
                        "".length();
                        if (" ".length() << " ".length() < " ".length()) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // Converts using the charset named by the literal; an unsupported name throws and the
            // method returns null.
            return new String(result, "");
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    
   
      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow (final Throwable t) throws T { 
                // The cast to T is unchecked and erased at run time, so t is thrown as the same
                // object, with its original type and stack trace. At the call site T is inferred
                // as RuntimeException, so callers need no throws clause for checked exceptions
                // passed through here.
                throw (T) t;
    }
}
