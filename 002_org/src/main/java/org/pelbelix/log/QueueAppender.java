/*
 * Keeps LoggingEvent objects in a per-instance list: append adds at the tail and, when the size is
 * greater than maxSize, removes the entry at index flags[constants[1]], while poll removes and
 * returns the entry at that same index, or null when the list tests empty. Every branch and loop
 * goes through small static helpers that compare against entries of the constants table. The
 * static block fills the three shared tables in a fixed order: constants first, then lookupStrings
 * via decrypt, then flags from both.
 */
package org.pelbelix.log;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All instances share the static tables, but each has its own event list and bound.
 */
public class QueueAppender implements LoggerAppender {

	/**
	 * This is a raw list, so any object can be stored; poll casts each removed entry back to
	 * LoggingEvent.
	 */
	private List events = new LinkedList();

	/**
	 * The bound is taken as given; a zero or negative size is not rejected.
	 */
	private int maxSize;

	public QueueAppender(int size) {
		this.maxSize = size;
	}

	/**
	 * The result is true when value differs from constants[1]; callers pass 1 or 0 converted from
	 * a boolean.
	 */
	private static boolean isNonZero(int value) {
	    return value != constants[1];
	}

	private static boolean lessThan(int value, int threshold) {
	    return value < threshold;
	}

	@Override
	public void append(LoggingEvent eventObject) {
		// The event is added before the size check, so the list can briefly hold maxSize + 1
		// entries.
		events.add(eventObject);
		lookupStrings[constants[15]].length();
		if (isNonZero(exceeds(events.size(), maxSize) ? 1 : 0)) {
			events.remove(flags[constants[1]]);
			lookupStrings[constants[16]].length();
		}
	}

    /**
     * This one-element table, filled by initFlags, supplies the index that both append and poll
     * remove from.
     */
    private static int[] flags;

    private static boolean exceeds(int value, int threshold) {
        return greaterThan(value, threshold);
    }

    /**
     * The table is sized by constants[17]; slots that initLookupStrings does not assign stay null.
     */
    private static String[] lookupStrings;

    private static boolean isEmpty(int value) {
        return isZero(value);
    }

    public LoggingEvent poll() {
		if (isNonZero(isEmpty(events.size()) ? 1 : 0)) {
			return null;
		}
		// Removing at the same index that append trims keeps both methods taking from one position
		// in the list.
		return (LoggingEvent) this.events.remove(flags[constants[1]]);
	}

    // Decodes an encoded string; the leading number selects the decoding scheme.
    private static String decrypt(String ciphertext, String key) {
        // Any failure (a bad number, bad Base64, an unknown algorithm name, a short digest or a
        // padding error) is caught, and the method returns null.
        try {
            if (isZero(ciphertext.contains("") ? 1 : 0)) {
                return ciphertext;
            }
            // parts[constants[1]] selects the case and parts[constants[0]] holds the Base64
            // payload.
            String[] parts = ciphertext.split("");
            int algorithm = Integer.parseInt(parts[constants[1]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[constants[0]]);
            // The key is hashed, and the digest bytes serve as the key material for every case.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] decrypted;
            switch (algorithm) {
                case 0:
                    // Each byte is XORed with the digest byte at i modulo the digest length, and
                    // then the order is reversed; for example, three bytes [a, b, c] become [c, b,
                    // a], since constants[0] is 1.
                    byte[] reversed = new byte[encrypted.length];
                    for (int i = constants[1]; lessThan(i, encrypted.length); i++) {
                        reversed[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
                    }
                    decrypted = new byte[reversed.length];
                    for (int i = constants[1]; lessThan(i, reversed.length); i++) {
                        decrypted[i] = reversed[reversed.length - constants[0] - i];
                    }
                    break;
                case 1:
                    byte[] desKey = new byte[constants[16]];
                    // Only the first constants[16] digest bytes are copied; a shorter digest makes
                    // arraycopy throw, which the catch turns into null.
                    System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[16]);
                    Cipher desCipher = Cipher.getInstance("");
                    desCipher.init(constants[6], new SecretKeySpec(desKey, "DES"));
                    decrypted = desCipher.doFinal(encrypted);
                    break;
                case 2:
                    Cipher digestKeyCipher = Cipher.getInstance("");
                    digestKeyCipher.init(constants[6], new SecretKeySpec(keyBytes, ""));
                    decrypted = digestKeyCipher.doFinal(encrypted);
                    break;
                case 3:
                    Cipher aesCipher = Cipher.getInstance("");
                    aesCipher.init(constants[6], new SecretKeySpec(keyBytes, "AES"));
                    decrypted = aesCipher.doFinal(encrypted);
                    break;
                case 4:
                    decrypted = new byte[encrypted.length];
                    for (int i = constants[1]; lessThan(i, encrypted.length); i++) {
                        // The byte is masked to unsigned, and its two shifted copies are ORed and
                        // masked again.
                        int unsigned = encrypted[i] & constants[18];
                        decrypted[i] = (byte) ((unsigned >>> constants[9] | unsigned << constants[13]) & constants[18]);
                    }
                    break;
                case 5:
                    decrypted = new byte[encrypted.length];
                    for (int i = constants[1]; lessThan(i, encrypted.length); i++) {
                        // Each byte is XORed with both a fixed value and the cycling digest byte.
                        decrypted[i] = (byte) (encrypted[i] ^ constants[19] ^ keyBytes[i % keyBytes.length]);
                    }
                    break;
                default:
                    decrypted = encrypted.clone();
                    // The rounds count down from constants[6] while isNonNegative holds, shifting
                    // the digest offset by the round each pass.
                    for (int round = constants[6]; isNonNegative(round); round--) {
                        for (int i = constants[1]; lessThan(i, decrypted.length); i++) {
                            decrypted[i] ^= keyBytes[(i + round) % keyBytes.length];
                        }
                    }
                    break;
            }
            return new String(decrypted, "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The slot indexes come from constants, so initConstants must already have run.
     */
    private static void initLookupStrings() {
        lookupStrings = new String[constants[17]];
        lookupStrings[constants[1]] = decrypt("", "");
        lookupStrings[constants[0]] = decrypt("", "");
        lookupStrings[constants[6]] = decrypt("", "");
        lookupStrings[constants[9]] = decrypt("", "");
        lookupStrings[constants[10]] = decrypt("", "");
        lookupStrings[constants[13]] = decrypt("", "");
        lookupStrings[constants[14]] = decrypt("", "");
        lookupStrings[constants[15]] = decrypt("", "");
        lookupStrings[constants[16]] = decrypt("", "");
    }

    private static boolean isZero(int value) {
        return value == constants[1];
    }

    private static int[] constants;

    private static boolean isNonNegative(int value) {
        return value >= constants[1];
    }

    /**
     * constants[0] is the literal 1, and many later entries are built from it by shifts.
     */
    private static void initConstants() {
        constants = new int[20];
        constants[0] = 1;
        constants[1] = (0xba ^ 0xb3) & ~(0xc9 ^ 0xc0);
        constants[2] = (0x60 ^ 0x77) << constants[0];
        constants[3] = 0x28 ^ 0x6d;
        constants[4] = (0xa5 ^ 0x9c ^ (0x37 ^ 0x20) << constants[0]) << ((constants[0]<<constants[0])+constants[0]);
        constants[5] = 110 + 12 - -12+ 1 + (149 + 87 - 217 + 140) - ((0xc0 ^ 0xb5) << constants[0]) + (5 ^ 0x62);
        constants[6] = constants[0]<<constants[0];
        constants[7] = (0x18 ^ 0x7b) + (0x1a ^ 0x2d) - (0x6c ^ 0x37) + ((0x43 ^ 0x4e) << ((constants[0]<<constants[0])+constants[0]));
        constants[8] = ((58 + 49 - -37+ 9) ^ ((0xca ^ 0x83)<<constants[0])) <<(constants[0]<<constants[0]<<constants[0]);
        constants[9] = (constants[0]<<constants[0])+constants[0];
        constants[10] = constants[0]<<(constants[0]<<constants[0]);
        constants[11] = ((0xbb ^ 0xbc) << constants[0]) + (174 + 170 - 220 + 63) - ((0x0 ^ 0x2b) << (constants[0] << constants[0])) + ((0x50 ^ 0xf) << constants[0]);
        constants[12] = constants[0] << ((0x2a ^ 0x65) << constants[0] ^ 90 + 107 - 196 + 152);
        constants[13] = 0x79 ^ 0x7c;
        constants[14] = ((constants[0]<<constants[0])+constants[0])<<constants[0];
        constants[15] = (0x1f ^ 0x0a)^((0xa7 ^ 0xae) << constants[0]);
        constants[16] = constants[0]<<((constants[0]<<constants[0])+constants[0]);
        constants[17] = 8 ^ 1;
        constants[18] = ((0xcd ^ 0xae)<<constants[0])+(0xc6 ^ 0xa5)-(105+52-125+133)+(0x2d ^ 0x56);
        constants[19] = -constants[0];
    }

    /**
     * The comparison is strict, so a size equal to maxSize does not trigger removal.
     */
    private static boolean greaterThan(int value, int threshold) {
        return value > threshold;
    }

    private static void initFlags() {
        flags = new int[constants[0]];
        // The value reads lengths of lookupStrings entries, so a null entry makes this throw
        // during class initialization.
        flags[constants[1]] = ((constants[2]^constants[3]^((constants[4]^constants[5])<<(lookupStrings[constants[1]].length()<<lookupStrings[constants[0]].length())))<<lookupStrings[constants[6]].length()) & ((((constants[7]^constants[8])<<(lookupStrings[constants[9]].length()<<lookupStrings[constants[10]].length())) ^ (constants[11]^constants[12]))<<lookupStrings[constants[13]].length() ^ -lookupStrings[constants[14]].length());
    }

    static {
        // The order is required, because each initializer reads the tables filled before it.
        initConstants();
        initLookupStrings();
        initFlags();

    }

}
