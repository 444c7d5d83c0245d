/*
 * A log record that holds a level, a message, a source location, a throwable, its creation time
 * and an optional data object. The static initializer fills four tables in a fixed order: integers
 * first, then strings decoded by decryptString, then integers derived from those strings' lengths,
 * then two strings decoded by decryptPayload. Each step indexes arrays filled by the steps before
 * it. The public level constants and the texts that getFormatedData falls back to come from these
 * tables. Every constructor chains to the no-argument one, so each instance is stamped with the
 * current time.
 */
package org.pelbelix.log;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoggingEvent {

    /**
     * Level constant set in the static initializer from derivedInts, so it is not a compile-time
     * constant and cannot be used as a switch case label.
     */
    public static final int DEBUG;
    public static final int ERROR;
    public static final int WARN;

    /**
     * Stored as the caller passed it; nothing checks it against DEBUG, INFO, WARN or ERROR, and
     * the no-argument constructor leaves it 0.
     */
    protected int level;

    protected String message;

    /**
     * Source position of the logging call, stored as given and may be null.
     */
    protected StackTraceElement location;

    protected Throwable throwable;

    /**
     * Milliseconds since the epoch, taken once by the no-argument constructor and never updated
     * afterwards.
     */
    protected long eventTime;

    /**
     * Attached payload, written only through setData (directly or via the five-argument
     * constructor); getFormatedData turns it into text.
     */
    protected Object data;

    /**
     * Not computed from data: the no-argument constructor and setData each copy a fixed
     * derivedInts entry into it, so a later setData(null) sets it the same way a non-null value
     * would.
     */
    protected boolean hasData;
    /**
     * Level constant read from derivedInts in the static initializer, like the other three.
     */
    public static final int INFO;

    /**
     * Filled by initStringTable; initDerivedInts reads the lengths of its entries, and
     * decryptPayload takes its separator, algorithm and charset names from it. Slots that
     * initStringTable does not assign stay null.
     */
    private static String[] stringTable;
    /**
     * Index table that every other table and helper reads through, so it must be filled before
     * anything else touches the class.
     */
    private static int[] intTable;
    /**
     * Holds exactly the two results of decryptPayload; getFormatedData returns one of them when it
     * does not use data.toString().
     */
    private static String[] encryptedStrings;
    /**
     * Sized by intTable[5]; its first entry comes from intTable arithmetic, and the rest from
     * lengths of stringTable entries.
     */
    private static int[] derivedInts;

    // Builds the lookup tables in dependency order before the level constants are read from them.
    static {
        // Must run first, because initStringTable takes both its array size and its slot indexes
        // from intTable.
        initIntTable();
        // Needs intTable, and must finish before initDerivedInts, which calls length() on its
        // entries.
        initStringTable();
        // Needs both intTable and stringTable; initEncryptedStrings and the level constants read
        // the array it builds.
        initDerivedInts();
        // Uses derivedInts for the array size and slot numbers, and stringTable for the payload
        // and passphrase pairs, so it must come after both.
        initEncryptedStrings();
        // Read last because reading derivedInts before initDerivedInts ran would throw, and an
        // exception here fails class initialization for every later use of the class.
        DEBUG = derivedInts[intTable[0]];
        INFO = derivedInts[intTable[2]];
        WARN = derivedInts[intTable[3]];
        ERROR = derivedInts[intTable[4]];
    }

    /**
     * Stamps the creation time and sets the data flag from a table entry; level stays 0 and
     * message, location, throwable and data stay null.
     */
    public LoggingEvent() {
        super();
        eventTime = System.currentTimeMillis();
        // Reads derivedInts[intTable[1]], while setData reads derivedInts[intTable[0]], so the
        // flag after a setData call may differ from the one set here.
        hasData = (derivedInts[intTable[1]] != 0);
    }

    /**
     * Calls this() first so the timestamp and the initial data flag are set before the four fields
     * are assigned; none of the arguments are checked.
     */
    public LoggingEvent(int level, String message, StackTraceElement location, Throwable throwable) {
        this();
        this.level = level;
        this.message = message;
        this.location = location;
        this.throwable = throwable;
    }

    /**
     * Goes through setData rather than assigning the field, so the data flag follows setData's
     * rule and overwrites the value the no-argument constructor set.
     */
    public LoggingEvent(int level, String message, StackTraceElement location, Throwable throwable, Object data) {
        this(level, message, location, throwable);
        setData(data);
    }

    public int getLevel() {
        return level;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces any previous data and always overwrites hasData from the same table entry, whatever
     * the argument is, null included.
     */
    public void setData(Object data) {
        this.data = data;
        hasData = (derivedInts[intTable[0]] != 0);
    }

    public Object getData() {
        return data;
    }

    public boolean hasData() {
        return hasData;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Has three outcomes: without the flag it returns one fixed string; with the flag and null
     * data it returns the other fixed string; with the flag and non-null data it returns
     * data.toString(). The two fixed strings are the two slots that initEncryptedStrings fills.
     */
    public String getFormatedData() {
        // isNonZeroFlag maps 1 to true and 0 to false, and isNonZero of the resulting 1 or 0 keeps
        // that answer, so the test is the same as hasData().
        if (isNonZero(isNonZeroFlag(hasData() ? 1 : 0) ? 1 : 0)) {
            if (isNonZero(isNullFlag(getData()) ? 1 : 0)) {
                return encryptedStrings[derivedInts[intTable[1]]];
            } else {
                return getData().toString();
            }
        }
        // Reached whenever the flag is false, even if data was set through the field directly in a
        // subclass.
        return encryptedStrings[derivedInts[intTable[0]]];
    }

    public StackTraceElement getLocation() {
        return location;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Returns true only for zero: zero picks intTable[0], which is " ".length() and so 1, and its
     * low bit makes the result true; any other value picks intTable[1], which is 3 & ~3 and so 0,
     * giving false.
     */
    private static boolean isZeroFlag(int value) {
        int result;
        if (isZero(value)) {
            result = intTable[0];
            "".length();
            if (-(111 + 132 - 162 + 106 ^ 23 + 147 - -12 + 9) >= 0) {
                return ((0xea ^ 0xb1 ^ (0x66 ^ 0x7b) << (" ".length() << " ".length()))
                        & (48 + 128 - 89 + 52 ^ (0xa1 ^ 0x88) << (" ".length() << " ".length()) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = intTable[1];
        }
        return ((result & 1) != 0);
    }

    // Second-stage decoder: works like decryptString but reads its parameters from the lookup tables.
    private static String decryptPayload(String payload, String passphrase) {
        // Every failure inside, such as a bad method number, a missing split part, invalid Base64,
        // an unknown algorithm or charset, or a wrong key length, is caught at the end and turns
        // into a null result.
        try {
            // isZeroFlag turns "does not contain the separator" into true, so a payload without
            // the separator is returned unchanged and not decoded.
            if (isNonZero(isZeroFlag(payload.contains(stringTable[intTable[35]]) ? 1 : 0) ? 1 : 0)) {
                return payload;
            }
            // The part at index derivedInts[intTable[1]] gives the method number and the part at
            // index derivedInts[intTable[0]] gives the Base64 data; a payload with fewer parts
            // than those indexes need throws and yields null.
            String[] split = payload.split(stringTable[intTable[36]]);
            int method = Integer.parseInt(split[derivedInts[intTable[1]]]);
            byte[] data = Base64.getDecoder().decode(split[derivedInts[intTable[0]]]);
            MessageDigest digest = MessageDigest.getInstance(stringTable[intTable[37]]);
            // The key is the digest of the passphrase bytes; its length drives the i % key.length
            // wrap in the XOR branches and must be valid for the cipher branches that use it
            // whole.
            byte[] key = digest.digest(passphrase.getBytes(stringTable[intTable[38]]));
            byte[] decryptedBytes = null;
            switch (method) {
                case 0: {
                    // First pass of method 0 XORs each data byte with the key repeated cyclically;
                    // the second pass writes the bytes out in mirrored order.
                    byte[] xored = new byte[data.length];
                    int i2 = derivedInts[intTable[1]];
                    while (isNonZero(isLessThanFlag(i2, data.length) ? 1 : 0)) {
                        // The key index wraps with modulo: with a 4-byte key, data byte 5 is XORed
                        // with key[1].
                        xored[i2] = (byte) (data[i2] ^ key[i2 % key.length]);
                        ++i2;
                        stringTable[intTable[39]].length();
                        "".length();
                        if (isNonZero(((intTable[40] ^ intTable[41]) << stringTable[intTable[42]].length()
                                ^ intTable[43] + intTable[44] - intTable[45] + intTable[46])
                                & ((intTable[47] ^ intTable[48]) << stringTable[intTable[49]].length()
                                ^ (intTable[50] ^ intTable[51]) ^ -stringTable[intTable[52]].length()))) {
                            return null;
                        }
                    }
                    decryptedBytes = new byte[xored.length];
                    int i3 = derivedInts[intTable[1]];
                    while (isNonZero(isLessThanFlag(i3, xored.length) ? 1 : 0)) {
                        // Reads from the far end of xored, offset by derivedInts[intTable[0]];
                        // this is the same mirroring step as decryptString's method 0, but with
                        // the offset taken from a table.
                        decryptedBytes[i3] = xored[xored.length - derivedInts[intTable[0]] - i3];
                        ++i3;
                        stringTable[intTable[53]].length();
                        "".length();
                        if (isNegative((intTable[13] ^ intTable[54])
                                & (intTable[55] ^ intTable[56] ^ intTable[10]))) {
                            return null;
                        }
                    }
                    stringTable[intTable[7]].length();
                    "".length();
                    if (isNonZero(stringTable[intTable[57]].length()
                            << (stringTable[intTable[58]].length() << stringTable[intTable[59]].length())
                            & (stringTable[intTable[60]].length()
                            << (stringTable[intTable[61]].length() << stringTable[intTable[62]].length())
                            ^ -stringTable[intTable[63]].length()))) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    // The key length for this cipher comes from derivedInts[intTable[11]] and is
                    // taken from the start of the digest, so the digest must be at least that long
                    // or arraycopy throws.
                    byte[] keyBytes = new byte[derivedInts[intTable[11]]];
                    System.arraycopy(key, derivedInts[intTable[1]], keyBytes, derivedInts[intTable[1]], derivedInts[intTable[11]]);
                    Cipher cipher = Cipher.getInstance(stringTable[intTable[64]]);
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, stringTable[intTable[6]]);
                    // The operation mode is a table value rather than a Cipher constant, so it
                    // must match one of Cipher's mode numbers for init to accept it.
                    cipher.init(derivedInts[intTable[2]], keySpec);
                    decryptedBytes = cipher.doFinal(data);
                    stringTable[intTable[65]].length();
                    "".length();
                    if (isEqual(((intTable[66] ^ intTable[48]) << (stringTable[intTable[67]].length() << stringTable[intTable[68]].length()) ^ (intTable[41] ^ intTable[24])) & (intTable[69] ^ intTable[70] ^ (intTable[71] ^ intTable[72]) << stringTable[intTable[73]].length() ^ -stringTable[intTable[74]].length()), stringTable[intTable[75]].length() << (stringTable[intTable[76]].length() << stringTable[intTable[77]].length()))) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance(stringTable[intTable[78]]);
                    // Uses the whole digest as the key, so the digest length must suit the
                    // algorithm named by stringTable[intTable[22]] or init fails and the method
                    // returns null.
                    cipher.init(derivedInts[intTable[2]], new SecretKeySpec(key, stringTable[intTable[22]]));
                    decryptedBytes = cipher.doFinal(data);
                    stringTable[intTable[28]].length();
                    "".length();
                    if (isNotPositive(stringTable[intTable[79]].length() << (stringTable[intTable[80]].length() << stringTable[intTable[81]].length()))) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance(stringTable[intTable[82]]);
                    // Like method 2, the full digest is the key, here for the algorithm named by
                    // stringTable[intTable[83]].
                    cipher.init(derivedInts[intTable[2]], new SecretKeySpec(key, stringTable[intTable[83]]));
                    decryptedBytes = cipher.doFinal(data);
                    stringTable[intTable[84]].length();
                    "".length();
                    if (isAtLeast(stringTable[intTable[85]].length() << stringTable[intTable[20]].length(), stringTable[intTable[86]].length() << (stringTable[intTable[87]].length() << stringTable[intTable[88]].length()))) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    decryptedBytes = new byte[data.length];
                    int i3 = derivedInts[intTable[1]];
                    while (isNonZero(isLessThanFlag(i3, data.length) ? 1 : 0)) {
                        int value = data[i3] & derivedInts[intTable[12]];
                        decryptedBytes[i3] = (byte) ((value >>> derivedInts[intTable[3]] | value << derivedInts[intTable[13]]) & derivedInts[intTable[12]]);
                        ++i3;
                        stringTable[intTable[89]].length();
                        "".length();
                        if (isZero(intTable[78] ^ intTable[73])) {
                            return null;
                        }
                    }
                    stringTable[intTable[90]].length();
                    "".length();
                    if (isAtLeast(-stringTable[intTable[91]].length(), stringTable[intTable[92]].length() << stringTable[intTable[93]].length())) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    decryptedBytes = new byte[data.length];
                    int i3 = derivedInts[intTable[1]];
                    while (isNonZero(isLessThanFlag(i3, data.length) ? 1 : 0)) {
                        // XORs each byte with a fixed table value as well as the cyclic key byte;
                        // decryptString's method 5 uses -1 in the same place.
                        decryptedBytes[i3] = (byte) (data[i3] ^ derivedInts[intTable[14]] ^ key[i3 % key.length]);
                        ++i3;
                        stringTable[intTable[94]].length();
                        "".length();
                        if (isNegative(stringTable[intTable[95]].length())) {
                            return null;
                        }
                    }
                    stringTable[intTable[54]].length();
                    "".length();
                    if (isAtMost(stringTable[intTable[96]].length(), ((intTable[97] ^ intTable[48]) << stringTable[intTable[98]].length() ^ (intTable[29] ^ intTable[99])) << (stringTable[intTable[100]].length() << stringTable[intTable[101]].length()) & ((intTable[102] ^ intTable[103] ^ (intTable[104] ^ intTable[105]) << (stringTable[intTable[106]].length() << (stringTable[intTable[107]].length() << stringTable[intTable[108]].length()))) << (stringTable[intTable[109]].length() << stringTable[intTable[110]].length()) ^ -stringTable[intTable[111]].length()))) {
                        return null;
                    }
                    break;
                }
                default: {
                    // Works on a clone so that data stays untouched while the passes XOR in place.
                    decryptedBytes = data.clone();
                    // Passes run from derivedInts[intTable[2]] down to 0 inclusive, so there is
                    // one more pass than that start value; a negative start means no pass and
                    // returns the bytes undecoded.
                    int i4 = derivedInts[intTable[2]];
                    while (isNonZero(isNonNegativeFlag(i4) ? 1 : 0)) {
                        int i3 = derivedInts[intTable[1]];
                        while (isNonZero(isLessThanFlag(i3, decryptedBytes.length) ? 1 : 0)) {
                            // Each pass shifts the key position by the pass counter, so every byte
                            // is XORed with a different key byte in each pass.
                            decryptedBytes[i3] = (byte) (decryptedBytes[i3] ^ key[(i3 + i4) % key.length]);
                            ++i3;
                            stringTable[intTable[112]].length();
                            "".length();
                            if (isGreaterThan(stringTable[intTable[113]].length() << (stringTable[intTable[45]].length() << stringTable[intTable[114]].length()), stringTable[intTable[115]].length() << (stringTable[intTable[44]].length() << stringTable[intTable[116]].length()))) {
                                return null;
                            }
                        }
                        --i4;
                        stringTable[intTable[46]].length();
                        "".length();
                        if (isGreaterThan((intTable[17] ^ intTable[64]) << stringTable[intTable[117]].length() & ((intTable[118] ^ intTable[108]) << stringTable[intTable[29]].length() ^ intTable[10]), stringTable[intTable[119]].length())) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // Decodes the bytes using the charset named by stringTable[intTable[43]]; an unknown
            // name throws and the method returns null.
            return new String(decryptedBytes, stringTable[intTable[43]]);
        } catch (Exception ex) {
            return null;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    /**
     * Returns true when left < right: that case takes intTable[0], which is 1, and any other case
     * takes intTable[1], which is 0; the low bit of the chosen value gives the answer. The loops
     * in both decoders use it as their bound check.
     */
    private static boolean isLessThanFlag(int left, int right) {
        int result;
        if (isLessThan(left, right)) {
            result = intTable[0];
            "".length();
            if ("   ".length() > "   ".length()) {
                return ((0x46 ^ 0x41) << (" ".length() << " ".length())
                        & ~((0x76 ^ 0x71) << (" ".length() << " ".length())) & 1) != 0;
            }
        } else {
            result = intTable[1];
        }
        return ((result & 1) != 0);
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    /**
     * Returns true for any non-zero input, using the same 1 or 0 low-bit lookup as the other flag
     * helpers.
     */
    private static boolean isNonZeroFlag(int value) {
        int result;
        if (isNonZero(value)) {
            result = intTable[0];
            "".length();
            if (((0x68 ^ 0x21) & ~(0xfa ^ 0xb3)) != 0) {
                return ((0x23 ^ 0x76) & ~(0x27 ^ 0x72) & 1) != 0;
            }
        } else {
            result = intTable[1];
        }
        return ((result & 1) != 0);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNotPositive(int left) {
        return left <= 0;
    }

    /**
     * Returns true for zero and positive values; it bounds the outer pass loop of decryptPayload's
     * default branch.
     */
    private static boolean isNonNegativeFlag(int value) {
        int result;
        if (isNonNegative(value)) {
            result = intTable[0];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x77 ^ 0x6a) << " ".length() & ~((0x1e ^ 3) << " ".length()) & 1) != 0;
            }
        } else {
            result = intTable[1];
        }
        return ((result & 1) != 0);
    }

    /**
     * Returns true only for null, using the same 1 or 0 lookup through intTable.
     */
    private static boolean isNullFlag(Object obj) {
        int result;
        if (isNull(obj)) {
            result = intTable[0];
            "".length();
            if ((((0x18 ^ 0x23) << " ".length() ^ (0x69 ^ 0x14)) << " ".length()
                    & (((0xbb ^ 0xa0) << " ".length() ^ (0xa6 ^ 0x9b)) << " ".length() ^ -" ".length())) > (((1 ^ 0x2e)
                    << " ".length() ^ (0x38 ^ 0x43))
                    & (0xf4 ^ 0x9d ^ (0x61 ^ 0x72) << (" ".length() << " ".length()) ^ -" ".length()))) {
                return (" ".length() << (" ".length() << " ".length())
                        & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intTable[1];
        }
        return ((result & 1) != 0);
    }

    private static boolean isGreaterThan(int left, int right) {
        return left > right;
    }

    /**
     * Pure arithmetic with no reads from other tables, which is why it can and must run first; it
     * fills all 122 slots, indexes 0 to 121.
     */
    private static void initIntTable() {
        intTable = new int[122];
        // Index 0 is 1 and index 1 on the next line is 0 (3 & ~3); most other code uses these two
        // as array positions and as true and false.
        intTable[0] = " ".length();
        intTable[1] = "   ".length() & ~"   ".length();
        // Index 2 is 2, which is Cipher.DECRYPT_MODE in decryptString's cipher branches and the
        // start counter of its default branch.
        intTable[2] = " ".length() << " ".length();
        intTable[3] = "   ".length();
        intTable[4] = " ".length() << (" ".length() << " ".length());
        intTable[5] = 0x7f ^ 0x76;
        intTable[6] = (0x9f ^ 0x8c) << " ".length();
        intTable[7] = 27 + 1 - -98 + 41 ^ (0x65 ^ 0x38) << " ".length();
        intTable[8] = (" ".length() << "   ".length()) + ((0x70 ^ 0x35) << " ".length())
                - ((0x6f ^ 0x7a) << " ".length()) + (0x99 ^ 0xbc);
        intTable[9] = (0xd4 ^ 0x8f) << " ".length();
        // Index 10 is -1; XORing with it in decryptString's method 5 flips all eight bits of a
        // byte.
        intTable[10] = -" ".length();
        // Index 11 works out to 5 (0x71 ^ 0x74, because the shift binds tighter than ^); with
        // index 3 equal to 3 these are the two rotation amounts in decryptString's method 4.
        intTable[11] = 0x3e ^ 0x4f ^ (0x39 ^ 0x24) << (" ".length() << " ".length());
        intTable[12] = "   ".length() << " ".length();
        intTable[13] = "   ".length() << ("   ".length() << " ".length()) ^ 92 + 195 - 285 + 197;
        // Index 14 is 1 << 3, which is 8, the DES key length that decryptString's method 1 copies
        // out of the digest.
        intTable[14] = " ".length() << "   ".length();
        intTable[15] = (4 ^ 1) << " ".length();
        intTable[16] = 0x4c ^ 0x47;
        intTable[17] = "   ".length() << (" ".length() << " ".length());
        intTable[18] = ((0x5c ^ 0x3d) << " ".length() ^ 73 + 104 - 6 + 26)
                << (" ".length() << (" ".length() << " ".length()));
        intTable[19] = (0x4c ^ 0x59) << (" ".length() << " ".length()) ^ (0x39 ^ 0x60);
        intTable[20] = 0xbc ^ 0x85;
        intTable[21] = (0x87 ^ 0xa8) << " ".length();
        intTable[22] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        intTable[23] = (0x7a ^ 0x7d) << " ".length();
        intTable[24] = (0x12 ^ 0x17 ^ (0x13 ^ 0xa) << (" ".length() << " ".length())) << " ".length();
        intTable[25] = ("   ".length() << " ".length()) + ((0xb3 ^ 0xac) << (" ".length() << " ".length()))
                - ((0x90 ^ 0x95) << (" ".length() << (" ".length() << " ".length()))) + (117 + 7 - 36 + 59);
        intTable[26] = " ".length() << (0x4b ^ 0x4e) & ~(" ".length() << (0x97 ^ 0x92)) ^ (0x4e ^ 0x41);
        intTable[27] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        intTable[28] = 0x55 ^ 0x64;
        intTable[29] = (0x87 ^ 0xa0 ^ (0x92 ^ 0x99) << (" ".length() << " ".length())) << "   ".length();
        intTable[30] = (0x5a ^ 0x53 ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        intTable[31] = (0x3c ^ 0x13) + ((0x7e ^ 0x5d) << " ".length()) - ((0xa2 ^ 0x89) << " ".length())
                + ("   ".length() << (0x8f ^ 0x8a));
        intTable[32] = 0x7d ^ 0x6c;
        intTable[33] = (0xf1 ^ 0xba ^ (0x74 ^ 0x55) << " ".length()) << " ".length();
        intTable[34] = 0xb5 ^ 0xa6;
        intTable[35] = (138 + 78 - 121 + 72 ^ (0x47 ^ 0x16) << " ".length()) << (" ".length() << " ".length());
        intTable[36] = (0x86 ^ 0xb3) << (" ".length() << " ".length()) ^ 146 + 27 - 79 + 99;
        intTable[37] = (0x37 ^ 0x3c) << " ".length();
        intTable[38] = 0x21 ^ 0x36;
        intTable[39] = "   ".length() << "   ".length();
        intTable[40] = (0xdb ^ 0xb6 ^ (0xcb ^ 0xc0) << (" ".length() << " ".length())) << " ".length();
        intTable[41] = (0x37 ^ 0x10) + ((0x6e ^ 0x75) << (" ".length() << " ".length())) - (0x27 ^ 0x28)
                + (0xe ^ 0x17);
        intTable[42] = 0xba ^ 0xa3;
        intTable[43] = ((0x71 ^ 0x48) << " ".length() ^ (0x37 ^ 0x68)) << " ".length();
        intTable[44] = ((0x4b ^ 0x44) << "   ".length() ^ (0xfe ^ 0x93)) << (" ".length() << " ".length());
        intTable[45] = 0x4a ^ 0x1b;
        intTable[46] = (0x75 ^ 0x5e) << " ".length();
        intTable[47] = (0x7e ^ 0x5b) << (" ".length() << " ".length());
        intTable[48] = 72 + 3 - -54 + 14;
        intTable[49] = ((0x42 ^ 0x61) << (" ".length() << " ".length()) ^ 13 + 42 - -63 + 11) << " ".length();
        intTable[50] = (0xa9 ^ 0xae ^ (0x9b ^ 0x9c) << (" ".length() << " ".length())) << "   ".length();
        intTable[51] = 51 + 140 - 37 + 11;
        intTable[52] = 0x4c ^ 0x57;
        intTable[53] = (1 ^ 6) << (" ".length() << " ".length());
        intTable[54] = (0x7d ^ 0x48 ^ (0x78 ^ 0x71) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        intTable[55] = (0xf2 ^ 0x97) << " ".length();
        intTable[56] = 130 + 124 - 245 + 128;
        intTable[57] = (0x2a ^ 0x25) << " ".length();
        intTable[58] = 0xda ^ 0xc5;
        intTable[59] = " ".length()
                << (0x3a ^ 0xf ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        intTable[60] = 0x20 ^ 1;
        intTable[61] = (0x7a ^ 0x6b) << " ".length();
        intTable[62] = 0xf ^ 0x66 ^ (0x33 ^ 0x16) << " ".length();
        intTable[63] = ((0x35 ^ 0x3e) << "   ".length() ^ (0x62 ^ 0x33)) << (" ".length() << " ".length());
        intTable[64] = (0x56 ^ 0x1f) << " ".length() ^ 34 + 106 - 98 + 141;
        intTable[65] = 0x13 ^ 0x34;
        intTable[66] = (0x2b ^ 0x7a ^ (0x8a ^ 0x8d) << (" ".length() << " ".length())) << " ".length();
        intTable[67] = ((0x70 ^ 0x13) << " ".length() ^ 190 + 167 - 350 + 188) << "   ".length();
        intTable[68] = 0x2c ^ 5;
        intTable[69] = (0x6e ^ 0x3f) << " ".length();
        intTable[70] = 108 + 36 - 127 + 128;
        intTable[71] = (0x75 ^ 0x56) << (" ".length() << " ".length());
        intTable[72] = (0x38 ^ 0x5b) + (0x78 ^ 0x7f) - ((0x57 ^ 0x7e) << " ".length()) + (0xef ^ 0x9c);
        intTable[73] = (0x9c ^ 0x89) << " ".length();
        intTable[74] = (0x97 ^ 0x98) << " ".length() ^ (0xf6 ^ 0xc3);
        intTable[75] = ((0xbf ^ 0xae) << (" ".length() << " ".length()) ^ (0x33 ^ 0x7c))
                << (" ".length() << " ".length());
        intTable[76] = 0x5c ^ 0x71;
        intTable[77] = ((0x4d ^ 0x78) << " ".length() ^ (0xa ^ 0x77)) << " ".length();
        intTable[78] = 0xf ^ 6 ^ (0x41 ^ 0x52) << " ".length();
        intTable[79] = (0x10 ^ 7 ^ (0x81 ^ 0x86) << " ".length()) << " ".length();
        intTable[80] = 0x80 ^ 0x8d ^ (0x4e ^ 0x51) << " ".length();
        intTable[81] = (0x9e ^ 0x93) << (" ".length() << " ".length());
        intTable[82] = (0x7c ^ 0x2b) << " ".length() ^ 50 + 7 - -68 + 30;
        intTable[83] = ((0xbc ^ 0xa7) << "   ".length() ^ 142 + 102 - 209 + 160) << " ".length();
        intTable[84] = 0x79 ^ 0x4e;
        intTable[85] = (0x9a ^ 0x83 ^ (0xb7 ^ 0xb8) << " ".length()) << "   ".length();
        intTable[86] = (0xdd ^ 0xc0) << " ".length();
        intTable[87] = (0x5e ^ 0x71) << (" ".length() << " ".length()) ^ 111 + 27 - 12 + 9;
        intTable[88] = ((0x63 ^ 0x4e) << " ".length() ^ (0x35 ^ 0x60)) << (" ".length() << " ".length());
        intTable[89] = (0x89 ^ 0x94) << " ".length() ^ (0x4b ^ 0x4c);
        intTable[90] = (0x44 ^ 0x5b) << " ".length();
        intTable[91] = 0xc ^ 0x33;
        intTable[92] = " ".length() << ("   ".length() << " ".length());
        intTable[93] = 0x87 ^ 0xc6 ^ (0x66 ^ 0x3d) & ~(0x51 ^ 0xa);
        intTable[94] = (0x19 ^ 0x38 ^ (0x44 ^ 0x65) << " ".length() & ~((0x48 ^ 0x69) << " ".length()))
                << " ".length();
        intTable[95] = 0x6a ^ 0x29;
        intTable[96] = 0x2c ^ 0x43 ^ (0x5f ^ 0x4a) << " ".length();
        intTable[97] = (0xf1 ^ 0xb0 ^ " ".length() << "   ".length()) << " ".length();
        intTable[98] = ((0x67 ^ 0x68) << "   ".length() ^ (0x5e ^ 5)) << " ".length();
        intTable[99] = 0x72 ^ 0x65 ^ (1 ^ 0x30) << " ".length();
        intTable[100] = (0x74 ^ 0x6f) << " ".length() ^ (0xd5 ^ 0xa4);
        intTable[101] = (0x73 ^ 0x3e ^ (0x9f ^ 0x8e) << (" ".length() << " ".length())) << "   ".length();
        intTable[102] = (0x84 ^ 0x89) << (" ".length() << (" ".length() << " ".length()));
        intTable[103] = ((0xab ^ 0xa4) << (" ".length() << " ".length())) + ((0xc5 ^ 0xc0) << " ".length())
                - -(0x21 ^ 7) + (0xbc ^ 0x97);
        intTable[104] = 0x5a ^ 3 ^ (0xa5 ^ 0xac) << (" ".length() << " ".length());
        intTable[105] = (0xb ^ 4) << "   ".length();
        intTable[106] = (0x75 ^ 0x7c) << (" ".length() << " ".length()) ^ (0xde ^ 0xb3);
        intTable[107] = (30 + 55 - -20 + 38 ^ (0xde ^ 0x8b) << " ".length()) << " ".length();
        intTable[108] = (0xe8 ^ 0x8b) << " ".length() ^ 38 + 14 - -6 + 83;
        intTable[109] = (97 + 41 - -8 + 19 ^ (0x41 ^ 0x1a) << " ".length()) << (" ".length() << " ".length());
        intTable[110] = 0xc3 ^ 0x8e;
        intTable[111] = ((0xc ^ 0x11) << (" ".length() << " ".length()) ^ (0xf8 ^ 0xab)) << " ".length();
        intTable[112] = 4 ^ 0x13 ^ (0x66 ^ 0x6d) << "   ".length();
        intTable[113] = (2 + 135 - 53 + 115 ^ (0x7e ^ 0x1f) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        intTable[114] = (0x70 ^ 0x59) << " ".length();
        intTable[115] = (0xc5 ^ 0xa6) << " ".length() ^ 107 + 88 - 99 + 53;
        intTable[116] = 0xc8 ^ 0x9d;
        intTable[117] = 0x67 ^ 0x30;
        intTable[118] = (58 + 18 - -29 + 24 ^ (0x8b ^ 0x80) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        intTable[119] = 0x11 ^ 0x48;
        intTable[120] = 33 + 70 - 33 + 57 ^ (0xa6 ^ 0xaf) << (" ".length() << " ".length());
        // Index 121 is 255, the byte mask used by decryptString's method 4.
        intTable[121] = 108 + 83 - -18 + 46;
    }

    /**
     * The array size comes from intTable[120]; each listed slot gets decryptString's result, which
     * is null whenever decoding throws.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[120]];
        stringTable[intTable[1]] = decryptString("", "");
        stringTable[intTable[0]] = decryptString("", "");
        stringTable[intTable[2]] = decryptString("", "");
        stringTable[intTable[3]] = decryptString("", "");
        stringTable[intTable[4]] = decryptString("", "");
        stringTable[intTable[11]] = decryptString("", "");
        stringTable[intTable[12]] = decryptString("", "");
        stringTable[intTable[13]] = decryptString("", "");
        stringTable[intTable[14]] = decryptString("", "");
        stringTable[intTable[5]] = decryptString("", "");
        stringTable[intTable[15]] = decryptString("", "");
        stringTable[intTable[16]] = decryptString("", "");
        stringTable[intTable[17]] = decryptString("", "");
        stringTable[intTable[19]] = decryptString("", "");
        stringTable[intTable[23]] = decryptString("", "");
        stringTable[intTable[26]] = decryptString("", "");
        stringTable[intTable[27]] = decryptString("", "");
        stringTable[intTable[32]] = decryptString("", "");
        stringTable[intTable[33]] = decryptString("", "");
        stringTable[intTable[34]] = decryptString("", "");
        stringTable[intTable[35]] = decryptString("", "");
        stringTable[intTable[36]] = decryptString("", "");
        stringTable[intTable[37]] = decryptString("", "");
        stringTable[intTable[38]] = decryptString("", "");
        stringTable[intTable[39]] = decryptString("", "");
        stringTable[intTable[42]] = decryptString("", "");
        stringTable[intTable[49]] = decryptString("", "");
        stringTable[intTable[52]] = decryptString("", "");
        stringTable[intTable[53]] = decryptString("", "");
        stringTable[intTable[7]] = decryptString("", "");
        stringTable[intTable[57]] = decryptString("", "");
        stringTable[intTable[58]] = decryptString("", "");
        stringTable[intTable[59]] = decryptString("", "");
        stringTable[intTable[60]] = decryptString("", "");
        stringTable[intTable[61]] = decryptString("", "");
        stringTable[intTable[62]] = decryptString("", "");
        stringTable[intTable[63]] = decryptString("", "");
        stringTable[intTable[64]] = decryptString("", "");
        stringTable[intTable[6]] = decryptString("", "");
        stringTable[intTable[65]] = decryptString("", "");
        stringTable[intTable[67]] = decryptString("", "");
        stringTable[intTable[68]] = decryptString("", "");
        stringTable[intTable[73]] = decryptString("", "");
        stringTable[intTable[74]] = decryptString("", "");
        stringTable[intTable[75]] = decryptString("", "");
        stringTable[intTable[76]] = decryptString("", "");
        stringTable[intTable[77]] = decryptString("", "");
        stringTable[intTable[78]] = decryptString("", "");
        stringTable[intTable[22]] = decryptString("", "");
        stringTable[intTable[28]] = decryptString("", "");
        stringTable[intTable[79]] = decryptString("", "");
        stringTable[intTable[80]] = decryptString("", "");
        stringTable[intTable[81]] = decryptString("", "");
        stringTable[intTable[82]] = decryptString("", "");
        stringTable[intTable[83]] = decryptString("", "");
        stringTable[intTable[84]] = decryptString("", "");
        stringTable[intTable[85]] = decryptString("", "");
        stringTable[intTable[20]] = decryptString("", "");
        stringTable[intTable[86]] = decryptString("", "");
        stringTable[intTable[87]] = decryptString("", "");
        stringTable[intTable[88]] = decryptString("", "");
        stringTable[intTable[89]] = decryptString("", "");
        stringTable[intTable[90]] = decryptString("", "");
        stringTable[intTable[91]] = decryptString("", "");
        stringTable[intTable[92]] = decryptString("", "");
        stringTable[intTable[93]] = decryptString("", "");
        stringTable[intTable[94]] = decryptString("", "");
        stringTable[intTable[95]] = decryptString("", "");
        stringTable[intTable[54]] = decryptString("", "");
        stringTable[intTable[96]] = decryptString("", "");
        stringTable[intTable[98]] = decryptString("", "");
        stringTable[intTable[100]] = decryptString("", "");
        stringTable[intTable[101]] = decryptString("", "");
        stringTable[intTable[106]] = decryptString("", "");
        stringTable[intTable[107]] = decryptString("", "");
        stringTable[intTable[108]] = decryptString("", "");
        stringTable[intTable[109]] = decryptString("", "");
        stringTable[intTable[110]] = decryptString("", "");
        stringTable[intTable[111]] = decryptString("", "");
        stringTable[intTable[112]] = decryptString("", "");
        stringTable[intTable[113]] = decryptString("", "");
        stringTable[intTable[45]] = decryptString("", "");
        stringTable[intTable[114]] = decryptString("", "");
        stringTable[intTable[115]] = decryptString("", "");
        stringTable[intTable[44]] = decryptString("", "");
        stringTable[intTable[116]] = decryptString("", "");
        stringTable[intTable[46]] = decryptString("", "");
        stringTable[intTable[117]] = decryptString("", "");
        stringTable[intTable[29]] = decryptString("", "");
        stringTable[intTable[119]] = decryptString("", "");
        stringTable[intTable[43]] = decryptString("", "");
    }

    // First-stage decoder: the leading number of the payload selects the transformation applied to the Base64 data.
    private static String decryptString(String payload, String pass) {
        try {
            // A payload lacking the separator literal is returned as it is, with no decoding.
            if (isZero(payload.contains("") ? 1 : 0)) {
                return payload;
            }
            // The expected form is a method number followed by the Base64 data: index intTable[1]
            // (0) holds the number and index intTable[0] (1) holds the data; a non-numeric number
            // or a missing part throws and yields null.
            String[] split = payload.split("");
            int method = Integer.parseInt(split[intTable[1]]);
            byte[] data = Base64.getDecoder().decode(split[intTable[0]]);
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest of the passphrase is the key material for every method; the XOR branches
            // reuse it cyclically.
            byte[] key = digest.digest(pass.getBytes(""));
            byte[] decryptedBytes = null;
            switch (method) {
                case 0: {
                    byte[] keyBytes = new byte[data.length];
                    int i2 = intTable[1];
                    while (isLessThan(i2, data.length)) {
                        // XORs with the key repeated cyclically: with a 4-byte key, byte 6 uses
                        // key[2].
                        keyBytes[i2] = (byte) (data[i2] ^ key[i2 % key.length]);
                        ++i2;
                        "".length();
                        if (-" ".length() != -" ".length()) {
                            return null;
                        }
                    }
                    decryptedBytes = new byte[keyBytes.length];
                    int i3 = intTable[1];
                    while (isLessThan(i3, keyBytes.length)) {
                        // Mirrors the array because intTable[0] is 1: for length 3, output 0 takes
                        // input 2, output 1 takes input 1 and output 2 takes input 0.
                        decryptedBytes[i3] = keyBytes[keyBytes.length - intTable[0] - i3];
                        ++i3;
                        "".length();
                        if (((0x10 ^ 0x17) << "   ".length() & ~((0x8c ^ 0x8b) << "   ".length())) != 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (((0x13 ^ 6) & ~(0x95 ^ 0x80)) != 0) {
                        return null;
                    }
                    break;
                }
                case 1: {
                    byte[] keyBytes = new byte[intTable[14]];
                    // Copies the first 8 digest bytes, the key size DES requires; a digest shorter
                    // than 8 bytes makes arraycopy throw and the method return null.
                    System.arraycopy(key, intTable[1], keyBytes, intTable[1], intTable[14]);
                    Cipher cipher = Cipher.getInstance("");
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
                    // The mode argument is intTable[2], which is 2, the value of
                    // Cipher.DECRYPT_MODE; the same holds in the two other cipher branches.
                    cipher.init(intTable[2], keySpec);
                    decryptedBytes = cipher.doFinal(data);
                    "".length();
                    if (null != null) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(intTable[2], new SecretKeySpec(key, ""));
                    decryptedBytes = cipher.doFinal(data);
                    "".length();
                    if ((0xb5 ^ 0xb0) <= 0) {
                        return null;
                    }
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    // Passes the whole digest as the AES key, so init only accepts it when the
                    // digest is 16, 24 or 32 bytes long.
                    cipher.init(intTable[2], new SecretKeySpec(key, "AES"));
                    decryptedBytes = cipher.doFinal(data);
                    "".length();
                    if (-" ".length() != -" ".length()) {
                        return null;
                    }
                    break;
                }
                case 4: {
                    decryptedBytes = new byte[data.length];
                    int i2 = intTable[1];
                    while (isLessThan(i2, data.length)) {
                        // Masking with 255 makes a negative byte an unsigned 0 to 255 value, so
                        // the shift right does not pull in sign bits.
                        int value = data[i2] & intTable[121];
                        // Rotates the byte right by 3 within 8 bits (>>> 3 or'ed with << 5, then
                        // masked): 0x01 becomes 0x20, and 0x08 becomes 0x01.
                        decryptedBytes[i2] = (byte) ((value >>> intTable[3] | value << intTable[11]) & intTable[121]);
                        ++i2;
                        "".length();
                        if ((((0x75 ^ 0x72) << (" ".length() << " ".length()) ^ (0x33 ^ 0x24)) << " ".length()
                                & ((0x96 ^ 0xb5 ^ (0x53 ^ 0x56) << "   ".length()) << " ".length() ^ -" ".length()))
                                != 0) {
                            return null;
                        }
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                    break;
                }
                case 5: {
                    decryptedBytes = new byte[data.length];
                    int i2 = intTable[1];
                    while (isLessThan(i2, data.length)) {
                        // XORing with -1 flips every bit before the key byte is applied: data 0x0F
                        // with key byte 0x01 gives 0xF0 ^ 0x01, which is 0xF1.
                        decryptedBytes[i2] = (byte) (data[i2] ^ intTable[10] ^ key[i2 % key.length]);
                        ++i2;
                        "".length();
                        if ((((0xac ^ 0xa1) << " ".length() ^ (0x4f ^ 0x14)) & ((0x3f ^ 0x1e)
                                << (" ".length() << " ".length()) ^ 32 + 174 - 45 + 36 ^ -" ".length()))
                                == -" ".length()) {
                            return null;
                        }
                    }
                    "".length();
                    if (("   ".length() << (0x65 ^ 0xc ^ (0x87 ^ 0x9c) << (" ".length() << " ".length()))
                            & ("   ".length() << (0x13 ^ 0x5e ^ (0x65 ^ 0x6c) << "   ".length()) ^ -" ".length()))
                            >= " ".length() << " ".length()) {
                        return null;
                    }
                    break;
                }
                default: {
                    // Cloned so the three XOR passes can work in place without changing the
                    // decoded input array.
                    decryptedBytes = data.clone();
                    // The counter starts at intTable[2], which is 2, and the loop runs while it
                    // stays at 0 or above, so there are three passes with offsets 2, 1 and 0.
                    int i2 = intTable[2];
                    while (isNonNegative(i2)) {
                        int i3 = intTable[1];
                        while (isLessThan(i3, decryptedBytes.length)) {
                            // Over the three passes, byte 0 is XORed with key[2], key[1] and
                            // key[0] in turn, all indexes taken modulo the key length.
                            decryptedBytes[i3] = (byte) (decryptedBytes[i3] ^ key[(i3 + i2) % key.length]);
                            ++i3;
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) <= 0) {
                                return null;
                            }
                        }
                        --i2;
                        "".length();
                        if (" ".length() << " ".length() < 0) {
                            return null;
                        }
                    }
                    break;
                }
            }
            // Any charset name the platform does not support throws here and the method returns
            // null.
            return new String(decryptedBytes, "");
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * The first entry is pure intTable arithmetic; the others are lengths of decoded stringTable
     * entries, so changing a stored string changes these numbers and, through them, the level
     * constants and array sizes.
     */
    private static void initDerivedInts() {
        (derivedInts = new int[intTable[5]])[intTable[1]] = ((intTable[6] ^ intTable[7]) & (intTable[8] ^ intTable[9] ^ intTable[10]));
        derivedInts[intTable[0]] = stringTable[intTable[4]].length();
        derivedInts[intTable[2]] = stringTable[intTable[11]].length() << stringTable[intTable[12]].length();
        derivedInts[intTable[3]] = stringTable[intTable[13]].length();
        derivedInts[intTable[4]] = stringTable[intTable[14]].length() << (stringTable[intTable[5]].length() << stringTable[intTable[15]].length());
        derivedInts[intTable[11]] = stringTable[intTable[16]].length() << stringTable[intTable[17]].length();
        derivedInts[intTable[12]] = ((intTable[18] ^ intTable[3]) << stringTable[intTable[19]].length()) + (intTable[20] ^ intTable[21]) - ((intTable[22] ^ intTable[11]) << stringTable[intTable[23]].length()) + ((intTable[24] ^ intTable[25]) << (stringTable[intTable[26]].length() << stringTable[intTable[27]].length()));
        derivedInts[intTable[13]] = (intTable[28] ^ intTable[29] ^ (intTable[30] ^ intTable[31]) << (stringTable[intTable[32]].length() << stringTable[intTable[33]].length()));
        // Negating a string length makes this entry zero or negative; decryptPayload's method 5
        // XORs bytes with it.
        derivedInts[intTable[14]] = -stringTable[intTable[34]].length();
    }

    /**
     * Sized by derivedInts[intTable[2]] and only two slots are filled; getFormatedData reads
     * exactly these two, so a null result from decryptPayload reaches its callers as null.
     */
    private static void initEncryptedStrings() {
        encryptedStrings = new String[derivedInts[intTable[2]]];
        // Each entry decodes one stringTable payload with the next stringTable entry as its
        // passphrase, so the pairs (indexes 0 and 1, then 2 and 3) must stay together.
        encryptedStrings[derivedInts[intTable[1]]] = decryptPayload(stringTable[intTable[1]], stringTable[intTable[0]]);
        encryptedStrings[derivedInts[intTable[0]]] = decryptPayload(stringTable[intTable[2]], stringTable[intTable[3]]);
    }
}
