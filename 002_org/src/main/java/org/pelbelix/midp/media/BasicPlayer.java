/*
 * Provides a base Player that keeps its listeners, loop count, state and time base in fields, and
 * returns fixed defaults for media time, duration and the lifecycle steps other than start and
 * stop. A static initializer builds four tables in a fixed order. The first holds literal ints.
 * The second holds strings produced by decryptLookupValue. The third holds ints derived from the
 * first two. The fourth holds names produced by decryptEntry, and its first entry becomes
 * CONTROL_TYPE. Most indexes and many values used by the instance methods are read from these
 * tables. Class initialization fills them before any constructor or listener method runs.
 */
package org.pelbelix.midp.media;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public abstract class BasicPlayer implements Player
{
    // Static fields - constants
    private static int[] constants;
    /**
     * Strings filled by initLookupStrings. Inside decryptEntry their contents serve as the
     * separator and as the digest, cipher, key and charset names, while their lengths feed the
     * derived ints and the branch tests throughout the class.
     */
    private static String[] lookupStrings;
    /**
     * Eleven derived ints, written once each at indexes 0 to 10. The size is constants[18], which
     * is 11, and the indexes written are constants[2], [1], [4], [0], [3], [7], [10], [12], [13],
     * [14] and [15], which are 0 through 10.
     */
    private static int[] intTable;
    /**
     * Only the slot at intTable[0] is ever written. The array length comes from the length of one
     * lookup string.
     */
    private static String[] decodedNames;

    /**
     * Assigned once in the static block. It is null when decryptEntry failed, because that method
     * turns every exception into null.
     */
    public static String CONTROL_TYPE;

    /**
     * Registered listeners in insertion order. The constructor creates this list empty, and
     * setListenersVector can replace it.
     */
    private Vector listenersVector;

    private int loopCount;

    /**
     * Holds one of the derived values intTable[1], intTable[2] or intTable[3], depending on
     * whether the player was just built, started or stopped; setState also accepts any other int.
     */
    private int state;

    private TimeBase timeBase;

    static {
        // These calls must stay in this order. initLookupStrings reads constants. initIntTable
        // reads constants and the lengths of lookup strings. initDecodedNames needs intTable and
        // lookupStrings through decryptEntry. Calling any of them earlier reads a null array and
        // throws, so class initialization fails.
        initConstants();
        initLookupStrings();
        initIntTable();
        initDecodedNames();
        // intTable[constants[2]] is intTable[0], which works out to 0 (see initIntTable).
        // CONTROL_TYPE therefore takes the only slot that initDecodedNames writes.
        CONTROL_TYPE = decodedNames[intTable[constants[2]]];
    }
    
    public TimeBase getTimeBase() {
        return timeBase;
    }

    public synchronized void setTimeBase(TimeBase timebase) {
        this.timeBase = timebase;
    }    

    /**
     * Ignores the requested time and reports 0. getDuration and getMediaTime below also return 0
     * unless a subclass overrides them.
     */
    public synchronized long setMediaTime(long now) {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public long getMediaTime() {
        return 0;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the live Vector itself, so a caller that adds or removes through it changes the
     * registered listeners directly.
     */
    protected Vector getListenersVector() {
        return listenersVector;
    }

    protected int getLoopCount() {
        return loopCount;
    }

    public synchronized void setLoopCount(int count) {
        this.loopCount = count;
    }

    /**
     * Replaces the whole list. Listeners registered on the old Vector are no longer seen by add or
     * remove.
     */
    protected synchronized void setListenersVector(Vector listenersVector) {
        this.listenersVector = listenersVector;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    /**
     * Appends without looking for an existing entry. The same listener can therefore be registered
     * twice and then needs two removals.
     */
    public synchronized void addPlayerListener(PlayerListener pl) {
        getListenersVector().add(pl);
        lookupStrings[constants[74]].length();
    }

    /**
     * Compares by reference identity, not equals. Each call removes at most the first matching
     * entry.
     */
    public void removePlayerListener(PlayerListener pl) {
        for (Enumeration elements = getListenersVector().elements(); elements.hasMoreElements();) {
            PlayerListener Player_listener = (PlayerListener) elements.nextElement();
            if (Player_listener == pl) {
                // Removing while the enumeration is open is tolerated here, because every path
                // after the removal leaves the loop at once.
                getListenersVector().remove(Player_listener);
                lookupStrings[constants[100]].length();
                lookupStrings[constants[101]].length();
                // Both outcomes end the method, one through return and the other through break.
                // The result of the shift test does not change which listeners remain.
                if ((lookupStrings[constants[102]].length() << lookupStrings[constants[103]].length()) == 0)
                    return;
                break;
            }
            lookupStrings[constants[30]].length();
            // For a listener that does not match, the loop goes on unless this lookup string has
            // length zero, since only then is its negated length not below zero.
            if (-lookupStrings[constants[104]].length() >= 0)
                return;
        }
    }

    /**
     * deallocate, prefetch and realize do nothing here. Only start and stop change the state.
     */
    public void deallocate() {
    }

    public void prefetch() {
    }

    public void realize() {
    }

    public synchronized void start() {
        // Moves to the state value intTable[2], which initIntTable derives from sums, XORs and
        // shifts by lookup string lengths.
        setState(intTable[constants[4]]);
    }

    public synchronized void stop() {
        // Moves to intTable[3], which is 64 ^ 11 = 75, shifted left by the product of two lookup
        // string lengths.
        setState(intTable[constants[0]]);
    }    

    /**
     * Starts with an empty listener list and a loop count of intTable[0], which is 0. The state is
     * intTable[1], which is 46 ^ 55 = 25, shifted left by an amount built from two lookup string
     * lengths.
     */
    public BasicPlayer() {
        setListenersVector(new Vector());
        setLoopCount(intTable[constants[2]]);
        setState(intTable[constants[1]]);
    }    

    /**
     * Fills 107 literals that the other tables read by position. Changing one entry changes every
     * index and derived value that reads that position. Some pairs give equal XORs. For example,
     * constants[5] ^ constants[6] is 87 ^ 126 = 41, and constants[8] ^ constants[9] is 67 ^ 106 =
     * 41.
     */
    private static void initConstants() {
        constants = new int[107];
        constants[0] = 3;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 4;
        constants[4] = 2;
        constants[5] = 87;
        constants[6] = 126;
        constants[7] = 5;
        constants[8] = 67;
        constants[9] = 106;
        constants[10] = 6;
        constants[11] = -1;
        constants[12] = 7;
        constants[13] = 8;
        constants[14] = 9;
        constants[15] = 10;
        constants[16] = 145;
        constants[17] = 134;
        constants[18] = 11;
        constants[19] = 12;
        constants[20] = 160;
        constants[21] = 183;
        constants[22] = 13;
        constants[23] = 14;
        constants[24] = 15;
        constants[25] = 16;
        constants[26] = 17;
        constants[27] = 172;
        constants[28] = 153;
        constants[29] = 147;
        constants[30] = 81;
        constants[31] = 18;
        constants[32] = 19;
        constants[33] = 20;
        constants[34] = 21;
        constants[35] = 22;
        constants[36] = 23;
        constants[37] = 24;
        constants[38] = 25;
        constants[39] = 26;
        constants[40] = 27;
        constants[41] = 28;
        constants[42] = 29;
        constants[43] = 30;
        constants[44] = 31;
        constants[45] = 32;
        constants[46] = 33;
        constants[47] = 34;
        constants[48] = 35;
        constants[49] = 36;
        constants[50] = 37;
        constants[51] = 38;
        constants[52] = 39;
        constants[53] = 40;
        constants[54] = 41;
        constants[55] = 42;
        constants[56] = 43;
        constants[57] = 44;
        constants[58] = 45;
        constants[59] = 46;
        constants[60] = 47;
        constants[61] = 48;
        constants[62] = 49;
        constants[63] = 50;
        constants[64] = 51;
        constants[65] = 52;
        constants[66] = 53;
        constants[67] = 54;
        constants[68] = 55;
        constants[69] = 56;
        constants[70] = 57;
        constants[71] = 58;
        constants[72] = 59;
        constants[73] = 60;
        constants[74] = 61;
        constants[75] = 142;
        constants[76] = 135;
        constants[77] = 62;
        constants[78] = 63;
        constants[79] = 107;
        constants[80] = 112;
        constants[81] = 103;
        constants[82] = 64;
        constants[83] = 65;
        constants[84] = 66;
        constants[85] = 68;
        constants[86] = 69;
        constants[87] = 70;
        constants[88] = 71;
        constants[89] = 72;
        constants[90] = 73;
        constants[91] = 74;
        constants[92] = 195;
        constants[93] = 184;
        constants[94] = 238;
        constants[95] = 114;
        constants[96] = 75;
        constants[97] = 102;
        constants[98] = 99;
        constants[99] = 76;
        constants[100] = 77;
        constants[101] = 78;
        constants[102] = 79;
        constants[103] = 80;
        constants[104] = 82;
        constants[105] = 83;
        constants[106] = 255;
    }

    /**
     * Reads an entry made of a method number, a separator and a Base64 payload. It hashes the
     * password with a digest named in lookupStrings, then undoes the transform chosen by the
     * method number: cases 0 to 5, with any other number going to the default. An entry without
     * the separator comes back unchanged. Any failure, such as a bad number, bad Base64, an
     * unknown algorithm or a wrong key size, is caught and returned as null. The indexes, cipher
     * mode, key length and shift widths all come from intTable.
     */
    private static String decryptEntry(final String entry, final String password) {
        try {
            //If the entry doesn't contain the separator then it's not encrypted
            if (entry.contains(lookupStrings[constants[2]]) == false)
                return entry;

            //entry[0] = Encryption method, entry[1] = Base64 encoded value
            final String[] entryComponents = entry.split(lookupStrings[constants[1]]);

            // The method number is the component at intTable[0], which is 0. The payload is read
            // at intTable[4], whose value is the length of one lookup string. An index past the
            // split result throws and yields null.
            final int encryptionMethod = Integer.parseInt(entryComponents[intTable[constants[2]]]);

            //Decode value from BASE64
            final byte[] valueBytes = Base64.getDecoder().decode(entryComponents[intTable[constants[3]]]);

            //Hash the password
            final MessageDigest messageDigest = MessageDigest.getInstance(lookupStrings[constants[4]]);
            // The digest length sets the period of the XOR cases. In the cipher cases the key is
            // the hash or its prefix.
            final byte[] hashBytes = messageDigest.digest(password.getBytes(lookupStrings[constants[0]]));

            //Apply decryption
            byte[] decryptedBytes;

            switch (encryptionMethod)
            {
                //XOR + byte order reversal
                case 0:
                {
                    final byte[] xorEncryptedBytes = new byte[valueBytes.length];
                    for (int i = intTable[constants[2]]; i < valueBytes.length; i++)
                    {
                        // The hash repeats over the payload. With a 20-byte hash, payload byte 25
                        // is XORed with hash byte 25 % 20 = 5.
                        xorEncryptedBytes[i] = (byte)(valueBytes[i] ^ hashBytes[i % hashBytes.length]);
                        lookupStrings[constants[3]].length();
                        
                        if ((((constants[5] ^ constants[6]) << lookupStrings[constants[7]].length()) & ((constants[8] ^ constants[9]) << lookupStrings[constants[10]].length() ^ constants[11])) != 0)
                            return null;
                    }
                    decryptedBytes = new byte[xorEncryptedBytes.length];
                    for (int i = intTable[constants[2]]; i < xorEncryptedBytes.length; i++)
                    {
                        // Each output byte takes the mirrored position counted from the end,
                        // offset by intTable[4]. When that value is 1 and the length is 4, output
                        // byte 0 takes input byte 3. Other values can index outside the array,
                        // which throws and yields null.
                        decryptedBytes[i] = xorEncryptedBytes[(xorEncryptedBytes.length - intTable[constants[3]]) - i];
                        lookupStrings[constants[12]].length();
                        
                        if (lookupStrings[constants[13]].length() > lookupStrings[constants[14]].length())
                            return null;
                    }
                    
                    lookupStrings[constants[15]].length();
                    if ((((constants[16] ^ constants[17]) << (lookupStrings[constants[18]].length() << lookupStrings[constants[19]].length())) & 
                    	((constants[20] ^ constants[21]) << (lookupStrings[constants[22]].length() << lookupStrings[constants[23]].length()) ^ constants[11])) != 0)
                    	return null;
                    break;
                }

                //Cipher keyed with the leading hash bytes
                case 1:
                {
                    // Only the first intTable[5] bytes of the hash form the key. arraycopy throws
                    // if that count exceeds the hash length, and the catch turns this into null.
                    final byte[] trimmedHashBytes = new byte[intTable[constants[7]]];
                    System.arraycopy(hashBytes, intTable[constants[2]], trimmedHashBytes, intTable[constants[2]], intTable[constants[7]]);

                    final Cipher cipher = Cipher.getInstance(lookupStrings[constants[24]]);
                    // intTable[6] is passed as the Cipher mode. The transformation and key
                    // algorithm names come from lookupStrings.
                    cipher.init(intTable[constants[10]], new SecretKeySpec(trimmedHashBytes, lookupStrings[constants[25]]));
                    decryptedBytes = cipher.doFinal(valueBytes);
                    lookupStrings[constants[26]].length();
                    
                    if ((((constants[22] + constants[27] - constants[28] + constants[29] ^ (constants[30] ^ constants[15]) 
                    	<< lookupStrings[constants[31]].length()) << (lookupStrings[constants[32]].length() << (lookupStrings[constants[33]].length() << lookupStrings[constants[34]].length()))) & 
                    	(((lookupStrings[constants[35]].length() << (lookupStrings[constants[36]].length() << lookupStrings[constants[37]].length()) ^ lookupStrings[constants[38]].length()) << 
                    	(lookupStrings[constants[39]].length() << (lookupStrings[constants[40]].length() << lookupStrings[constants[41]].length()))) ^ -lookupStrings[constants[42]].length())) != 0)
                    	return null;
                    break;
                }

                //Cipher keyed with the full hash
                case 2:
                {
                    final Cipher cipher = Cipher.getInstance(lookupStrings[constants[43]]);
                    // The whole hash is the key. If its length does not suit the named algorithm,
                    // init throws and the method returns null.
                    cipher.init(intTable[constants[10]], new SecretKeySpec(hashBytes, lookupStrings[constants[44]]));
                    decryptedBytes = cipher.doFinal(valueBytes);
                    lookupStrings[constants[45]].length();
                    
                    if (-lookupStrings[constants[46]].length() > lookupStrings[constants[47]].length())
                        return null;
                    break;
                }

                //Cipher keyed with the full hash
                case 3:
                {
                    final Cipher cipher = Cipher.getInstance(lookupStrings[constants[48]]);
                    // Same steps as the case above, but with the transformation and key algorithm
                    // names read from other lookupStrings slots.
                    cipher.init(intTable[constants[10]], new SecretKeySpec(hashBytes, lookupStrings[constants[49]]));
                    decryptedBytes = cipher.doFinal(valueBytes);
                    lookupStrings[constants[50]].length();
                    
                    if (-lookupStrings[constants[51]].length() >= 0)
                        return null;
                    break;
                }

                //Bit rotation
                case 4:
                {
                    decryptedBytes = new byte[valueBytes.length];
                    for (int i = intTable[constants[2]]; i < valueBytes.length; i++)
                    {
                        // intTable[7] is 255, so val holds the byte as an unsigned number from 0
                        // to 255 instead of a negative value.
                        int val = valueBytes[i] & intTable[constants[12]];
                        // Shifts right by intTable[8] and left by intTable[9], which is 5. The
                        // mask with 255 keeps the result within one byte.
                        decryptedBytes[i] = (byte)(((val >>> intTable[constants[13]]) | (val << intTable[constants[14]])) & intTable[constants[12]]);
                        lookupStrings[constants[52]].length();
                        
                        if (lookupStrings[constants[53]].length() == 0)
                            return null;
                    }
                    
                    lookupStrings[constants[54]].length();
                    if (lookupStrings[constants[55]].length() <= -lookupStrings[constants[56]].length())
                        return null;
                    break;
                }

                //XOR with a fixed value and the hash
                case 5:
                {
                    decryptedBytes = new byte[valueBytes.length];
                    for (int i = intTable[constants[2]]; i < valueBytes.length; i++)
                    {
                        // intTable[10] is the negated length of one lookup string. It is XORed
                        // into each byte before the hash byte.
                        decryptedBytes[i] = (byte)((valueBytes[i] ^ intTable[constants[15]]) ^ hashBytes[i % hashBytes.length]);
                        lookupStrings[constants[57]].length();
                        
                        if (lookupStrings[constants[58]].length() << (lookupStrings[constants[59]].length() << lookupStrings[constants[60]].length()) < -lookupStrings[constants[61]].length())
                            return null;
                    }
                    
                    lookupStrings[constants[62]].length();
                    if (-lookupStrings[constants[63]].length() != -lookupStrings[constants[64]].length())
                        return null;
                    break;
                }

                //Repeated XOR rounds with shifting hash offsets
                default:
                {
                    decryptedBytes = valueBytes.clone();
                    // Runs one pass for each k from intTable[6] down to 0. Each pass moves which
                    // hash byte meets each payload byte by k places.
                    for (int k = intTable[constants[10]]; k >= 0; k--)
                    {
                        for (int i = intTable[constants[2]]; i < decryptedBytes.length; i++)
                        {
                            decryptedBytes[i] = (byte)(decryptedBytes[i] ^ hashBytes[(i + k) % hashBytes.length]);
                            lookupStrings[constants[65]].length();
                            
                            if (lookupStrings[constants[66]].length() << lookupStrings[constants[67]].length() == -lookupStrings[constants[68]].length())
                                return null;
                        }
                        
                        lookupStrings[constants[69]].length();
                        if (lookupStrings[constants[70]].length() == 0)
                            return null;
                    }
                    break;
                }
            }

            // Decodes the bytes into text with the charset named in lookupStrings. An unknown
            // charset name throws and yields null.
            return new String(decryptedBytes, lookupStrings[constants[71]]);
        }
        catch (Exception ex) {
            return null;
        }
    }    

    /**
     * Decrypts one entry with a password, both taken from lookupStrings, into slot 0. If the
     * lookup string that sizes the array is empty, the write throws and class initialization
     * fails.
     */
    private static void initDecodedNames() {
        decodedNames = new String[intTable[constants[3]]];
        decodedNames[intTable[constants[2]]] = decryptEntry(lookupStrings[constants[72]], lookupStrings[constants[73]]);
    }

    /**
     * Allocates constants[105], which is 83 slots, and fills each listed slot with the result of
     * decryptLookupValue. A slot left unwritten stays null, and calling length() on it would
     * throw. A null returned by decryptLookupValue has the same effect.
     */
    private static void initLookupStrings() {
        lookupStrings = new String[constants[105]];
        lookupStrings[constants[2]] = decryptLookupValue("", "");
        lookupStrings[constants[1]] = decryptLookupValue("", "");
        lookupStrings[constants[4]] = decryptLookupValue("", "");
        lookupStrings[constants[0]] = decryptLookupValue("", "");
        lookupStrings[constants[3]] = decryptLookupValue("", "");
        lookupStrings[constants[7]] = decryptLookupValue("", "");
        lookupStrings[constants[10]] = decryptLookupValue("", "");
        lookupStrings[constants[12]] = decryptLookupValue("", "");
        lookupStrings[constants[13]] = decryptLookupValue("", "");
        lookupStrings[constants[14]] = decryptLookupValue("", "");
        lookupStrings[constants[15]] = decryptLookupValue("", "");
        lookupStrings[constants[18]] = decryptLookupValue("", "");
        lookupStrings[constants[19]] = decryptLookupValue("", "");
        lookupStrings[constants[22]] = decryptLookupValue("", "");
        lookupStrings[constants[23]] = decryptLookupValue("", "");
        lookupStrings[constants[24]] = decryptLookupValue("", "");
        lookupStrings[constants[25]] = decryptLookupValue("", "");
        lookupStrings[constants[26]] = decryptLookupValue("", "");
        lookupStrings[constants[31]] = decryptLookupValue("", "");
        lookupStrings[constants[32]] = decryptLookupValue("", "");
        lookupStrings[constants[33]] = decryptLookupValue("", "");
        lookupStrings[constants[34]] = decryptLookupValue("", "");
        lookupStrings[constants[35]] = decryptLookupValue("", "");
        lookupStrings[constants[36]] = decryptLookupValue("", "");
        lookupStrings[constants[37]] = decryptLookupValue("", "");
        lookupStrings[constants[38]] = decryptLookupValue("", "");
        lookupStrings[constants[39]] = decryptLookupValue("", "");
        lookupStrings[constants[40]] = decryptLookupValue("", "");
        lookupStrings[constants[41]] = decryptLookupValue("", "");
        lookupStrings[constants[42]] = decryptLookupValue("", "");
        lookupStrings[constants[43]] = decryptLookupValue("", "");
        lookupStrings[constants[44]] = decryptLookupValue("", "");
        lookupStrings[constants[45]] = decryptLookupValue("", "");
        lookupStrings[constants[46]] = decryptLookupValue("", "");
        lookupStrings[constants[47]] = decryptLookupValue("", "");
        lookupStrings[constants[48]] = decryptLookupValue("", "");
        lookupStrings[constants[49]] = decryptLookupValue("", "");
        lookupStrings[constants[50]] = decryptLookupValue("", "");
        lookupStrings[constants[51]] = decryptLookupValue("", "");
        lookupStrings[constants[52]] = decryptLookupValue("", "");
        lookupStrings[constants[53]] = decryptLookupValue("", "");
        lookupStrings[constants[54]] = decryptLookupValue("", "");
        lookupStrings[constants[55]] = decryptLookupValue("", "");
        lookupStrings[constants[56]] = decryptLookupValue("", "");
        lookupStrings[constants[57]] = decryptLookupValue("", "");
        lookupStrings[constants[58]] = decryptLookupValue("", "");
        lookupStrings[constants[59]] = decryptLookupValue("", "");
        lookupStrings[constants[60]] = decryptLookupValue("", "");
        lookupStrings[constants[61]] = decryptLookupValue("", "");
        lookupStrings[constants[62]] = decryptLookupValue("", "");
        lookupStrings[constants[63]] = decryptLookupValue("", "");
        lookupStrings[constants[64]] = decryptLookupValue("", "");
        lookupStrings[constants[65]] = decryptLookupValue("", "");
        lookupStrings[constants[66]] = decryptLookupValue("", "");
        lookupStrings[constants[67]] = decryptLookupValue("", "");
        lookupStrings[constants[68]] = decryptLookupValue("", "");
        lookupStrings[constants[69]] = decryptLookupValue("", "");
        lookupStrings[constants[70]] = decryptLookupValue("", "");
        lookupStrings[constants[71]] = decryptLookupValue("", "");
        lookupStrings[constants[72]] = decryptLookupValue("", "");
        lookupStrings[constants[73]] = decryptLookupValue("", "");
        lookupStrings[constants[74]] = decryptLookupValue("", "");
        lookupStrings[constants[77]] = decryptLookupValue("", "");
        lookupStrings[constants[78]] = decryptLookupValue("", "");
        lookupStrings[constants[82]] = decryptLookupValue("", "");
        lookupStrings[constants[83]] = decryptLookupValue("", "");
        lookupStrings[constants[84]] = decryptLookupValue("", "");
        lookupStrings[constants[8]] = decryptLookupValue("", "");
        lookupStrings[constants[85]] = decryptLookupValue("", "");
        lookupStrings[constants[86]] = decryptLookupValue("", "");
        lookupStrings[constants[87]] = decryptLookupValue("", "");
        lookupStrings[constants[88]] = decryptLookupValue("", "");
        lookupStrings[constants[89]] = decryptLookupValue("", "");
        lookupStrings[constants[90]] = decryptLookupValue("", "");
        lookupStrings[constants[91]] = decryptLookupValue("", "");
        lookupStrings[constants[96]] = decryptLookupValue("", "");
        lookupStrings[constants[99]] = decryptLookupValue("", "");
        lookupStrings[constants[100]] = decryptLookupValue("", "");
        lookupStrings[constants[101]] = decryptLookupValue("", "");
        lookupStrings[constants[102]] = decryptLookupValue("", "");
        lookupStrings[constants[103]] = decryptLookupValue("", "");
        lookupStrings[constants[30]] = decryptLookupValue("", "");
        lookupStrings[constants[104]] = decryptLookupValue("", "");
    }  

    /**
     * Each entry combines literal XORs, sums and shifts, and the shift amounts are lookup string
     * lengths. This method must therefore run after initLookupStrings.
     */
    private static void initIntTable() {
        intTable = new int[constants[18]];
        // 37 ^ 44 is 9, and 142 ^ 135 ^ -1 is the bitwise complement of 9. Their AND is 0 whatever
        // the lookup strings hold.
        intTable[constants[2]] = (constants[50] ^ constants[57]) & (constants[75] ^ constants[76] ^ constants[11]);
        intTable[constants[1]] = (constants[59] ^ constants[68]) << (lookupStrings[constants[77]].length() << lookupStrings[constants[78]].length());
        // Adds and subtracts four literals, 107 + 112 - 87 + 23. The result is XORed with 103 ^ 38
        // shifted by one lookup string length, and the total is then shifted by a chain of three
        // more lengths.
        intTable[constants[4]] = ((constants[79] + constants[80] - constants[5] + constants[36] ^ (constants[81] ^ constants[51]) << lookupStrings[constants[82]].length()) << (lookupStrings[constants[83]].length() << (lookupStrings[constants[84]].length() << lookupStrings[constants[8]].length())));
        intTable[constants[0]] = (constants[82] ^ constants[18]) << (lookupStrings[constants[85]].length() << lookupStrings[constants[86]].length());
        intTable[constants[3]] = lookupStrings[constants[87]].length();
        intTable[constants[7]] = lookupStrings[constants[88]].length() << lookupStrings[constants[89]].length();
        intTable[constants[10]] = lookupStrings[constants[90]].length() << lookupStrings[constants[91]].length();
        // 195 + 184 - 238 + 114 = 255, the same mask value as constants[106].
        intTable[constants[12]] = constants[92] + constants[93] - constants[94] + constants[95];
        intTable[constants[13]] = lookupStrings[constants[96]].length();
        // 102 ^ 99 = 5, the left shift width of the bit rotation in decryptEntry.
        intTable[constants[14]] = constants[97] ^ constants[98];
        intTable[constants[15]] = -lookupStrings[constants[99]].length();
    }

    /**
     * Uses the same entry format and transform set as decryptEntry, but reads its indexes, mode
     * and shift widths directly from constants. It can therefore run before intTable exists, which
     * initLookupStrings depends on. Any exception yields null.
     */
    private static String decryptLookupValue(final String entry, final String password) {
        try {
            //If the entry doesn't contain the separator then it's not encrypted
            if (entry.contains("") == false)
                return entry;

            //entry[0] = Encryption method, entry[1] = Base64 encoded value
            String[] entryComponents = entry.split("");

            // The method number is component 0 and the Base64 payload is component 1. An entry
            // that splits into fewer parts throws and yields null.
            int encryptionMethod = Integer.parseInt(entryComponents[constants[2]]);

            //Decode value from BASE64
            byte[] valueBytes = Base64.getDecoder().decode(entryComponents[constants[1]]);

            //Hash the password
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] hashBytes = messageDigest.digest(password.getBytes(""));

            //Apply decryption
            byte[] decryptedBytes;

            switch (encryptionMethod)
            {
                //XOR + byte order reversal
                case 0:
                {
                    byte[] xorEncryptedBytes = new byte[valueBytes.length];
                    for (int i = constants[2]; i < valueBytes.length; i++)
                    {
                        // Each byte is XORed with the hash byte at the same position modulo the
                        // hash length.
                        xorEncryptedBytes[i] = (byte)(valueBytes[i] ^ hashBytes[i % hashBytes.length]);
                    }

                    decryptedBytes = new byte[xorEncryptedBytes.length];
                    for (int i = constants[2]; i < xorEncryptedBytes.length; i++)
                    {
                        // constants[1] is 1, so output byte i is input byte len - 1 - i. For 4
                        // bytes, output 0 takes input 3 and output 3 takes input 0.
                        decryptedBytes[i] = xorEncryptedBytes[(xorEncryptedBytes.length - constants[1]) - i];
                    }
                    break;
                }

                //DES
                case 1:
                {
                    //Crop hash bytes to 8 bytes for DES
                    byte[] trimmedHashBytes = new byte[constants[13]];
                    // Keeps the first 8 hash bytes (constants[13]), the key size DES requires. A
                    // digest shorter than 8 bytes makes arraycopy throw.
                    System.arraycopy(hashBytes, constants[2], trimmedHashBytes, constants[2], constants[13]);

                    Cipher cipher = Cipher.getInstance("");
                    // constants[4] is 2, the value of Cipher.DECRYPT_MODE.
                    cipher.init(constants[4], new SecretKeySpec(trimmedHashBytes, "DES"));
                    decryptedBytes = cipher.doFinal(valueBytes);

                    break;
                }

                //Cipher keyed with the full hash
                case 2:
                {
                    Cipher cipher = Cipher.getInstance("");
                    // The whole hash is the key, so its length must match what the named key
                    // algorithm accepts.
                    cipher.init(constants[4], new SecretKeySpec(hashBytes, ""));
                    decryptedBytes = cipher.doFinal(valueBytes);

                    break;
                }

                //AES
                case 3:
                {
                    Cipher cipher = Cipher.getInstance("");
                    // AES accepts 16, 24 or 32 key bytes. A hash of any other length makes init
                    // throw, and the method returns null.
                    cipher.init(constants[4], new SecretKeySpec(hashBytes, "AES"));
                    decryptedBytes = cipher.doFinal(valueBytes);

                    break;
                }

                //Bit rotation
                case 4:
                {
                    decryptedBytes = new byte[valueBytes.length];
                    for (int i = constants[2]; i < valueBytes.length; i++)
                    {
                        int val = valueBytes[i] & constants[106];
                        // Rotates each byte right by 3. For 9 (00001001), 9 >>> 3 is 1 and 9 << 5
                        // is 288. Their OR is 289, and 289 & 255 = 33 (00100001).
                        decryptedBytes[i] = (byte)(((val >>> constants[0]) | (val << constants[7])) & constants[106]);
                    }

                    break;
                }

                //XOR with inverted bits and the hash
                case 5:
                {
                    decryptedBytes = new byte[valueBytes.length];
                    for (int i = constants[2]; i < valueBytes.length; i++)
                    {
                        // constants[11] is -1, so the first XOR flips all eight bits before the
                        // hash byte is applied. For example, 0x0F becomes 0xF0.
                        decryptedBytes[i] = (byte)((valueBytes[i] ^ constants[11]) ^ hashBytes[i % hashBytes.length]);
                    }
                    break;
                }

                //Repeated XOR rounds with shifting hash offsets
                default:
                {
                    decryptedBytes = valueBytes.clone();
                    // k takes the values 2, 1 and 0, giving three passes. Byte 0 meets hash bytes
                    // 2, 1 and 0 in turn. Because XOR is order-free, the pass order does not
                    // change the result.
                    for (int k = constants[4]; k >= 0; k--)
                    {
                        for (int i = constants[2]; i < decryptedBytes.length; i++)
                        {
                            decryptedBytes[i] = (byte)(decryptedBytes[i] ^ hashBytes[(i + k) % hashBytes.length]);
                        }
                    }
                    break;
                }
            }

            // Decodes the bytes with the named charset. An unsupported name throws, and the catch
            // below returns null.
            return new String(decryptedBytes, "");
        }
        catch (Exception ex){
            return null;
        }
    }

}
