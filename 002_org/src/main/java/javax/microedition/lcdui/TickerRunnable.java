/*
 * Scrolls and repaints the ticker of a display's current screen, and holds the lookup data that
 * drives it. The static block builds three arrays in a fixed order. `initConstants` fills the int
 * constants. `initStrings` then places strings at slots picked by those constants. `initTable`
 * then combines constants with string lengths. `run` reads all three arrays to decide when to
 * reset the ticker's text and scroll offset, whether to paint, and where to paint.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Meant to be run repeatedly; each call advances the ticker one step, and no state is kept between
 * calls apart from the ticker's own fields.
 */
final class TickerRunnable
	implements Runnable
{

	/**
	 * Read on every call rather than cached, so a change of `display.current` between runs is
	 * picked up by the next run.
	 */
	final Display display;
	
	/**
	 * Index and value constants shared by every method here; they must be filled first, because
	 * later code uses them both as array indices and as operands.
	 */
	private static int[] constants11;
	private static int[] table;
	/**
	 * Used only through the lengths of its entries, both in `initTable` and in the paint guard in
	 * `run`.
	 */
	private static String[] strings;

    static
    {
    	// The order matters: `initStrings` indexes by constants, and `initTable` reads both the
    	// constants and the string lengths.
    	initConstants();
    	initStrings();
    	initTable();
    }
    

    private static boolean isZero(final int n)
    {
        return n == 0;
    }
    
    private static void initConstants()
    {
        (constants11 = new int[33])[0] = "  ".length();
        constants11[1] = (0x8a ^ 0x83) << "   ".length() & ~((0xb4 ^ 0xbd) << "   ".length());
        constants11[2] = " ".length();
        constants11[3] = (0xb7 ^ 0xc6) << " ".length() ^ 170 + 121 - 166 + 66;
        constants11[4] = ((0xb5 ^ 0xa8) << " ".length() ^ (0x8b ^ 0xb6)) << " ".length();
        constants11[5] = (0x41 ^ 0x56) << (" ".length() << " ".length());
        constants11[6] = 0xdd ^ 0x88;
        constants11[7] = (0xb9 ^ 0xa4) << (" ".length() << " ".length());
        constants11[8] = (4 ^ 0x1f) << (" ".length() << " ".length());
        constants11[9] = "   ".length();
        constants11[10] = 0xaa ^ 0x8f;
        constants11[11] = ((0x8b ^ 0xa4) << (" ".length() << " ".length()) ^ 60 + 24 - 73 + 160) << " ".length();
        constants11[12] = 0xb0 ^ 0x8b;
        constants11[13] = " ".length() << (" ".length() << " ".length());
        constants11[14] = 0x17 ^ 0x12;
        constants11[15] = "   ".length() << " ".length();
        constants11[16] = (0x1d ^ 0x14) << "   ".length() ^ (0x2d ^ 0x62);
        constants11[17] = " ".length() << "   ".length();
        constants11[18] = ((0x82 ^ 0x97) << " ".length()) + ("   ".length() << " ".length()) - (0x88 ^ 0xa5) + ((0x88 ^ 0x81) << (" ".length() << (" ".length() << " ".length())));
        constants11[19] = (7 ^ 0x26) << (" ".length() << " ".length());
        constants11[20] = (57 + 81 - -19 + 26 ^ " ".length() << (0xa4 ^ 0xa3)) << " ".length();
        constants11[21] = 0x43 ^ 0xc;
        constants11[22] = 0x44 ^ 0x4d;
        constants11[23] = 0x2a ^ 0x11 ^ (0x32 ^ 0x25) << (" ".length() << " ".length());
        constants11[24] = (110 + 53 - 97 + 107 ^ (0x5b ^ 0x12) << " ".length()) << " ".length();
        constants11[25] = (0xb4 ^ 0xb1) << " ".length();
        constants11[26] = 0x65 ^ 0x4a ^ (6 ^ 0xf) << (" ".length() << " ".length());
        constants11[27] = (0xad ^ 0x98) << (" ".length() << " ".length()) ^ 56 + 13 - -108 + 22;
        constants11[28] = (0x1a ^ 0xb) << " ".length();
        constants11[29] = "   ".length() << (" ".length() << " ".length());
        constants11[30] = 0x7a ^ 0xf ^ (0x60 ^ 0x6f) << "   ".length();
        constants11[31] = 36 + 94 - -17 + 108;
        constants11[32] = -" ".length();
    }
    
    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }
    
    // The first part of the input selects the decoding mode, the second part is the Base64 payload.
    private static String decrypt(String encoded, final String key)
    {
        // Any failure in parsing, decoding, hashing or cipher setup ends in the catch below, so a
        // caller gets either text or null and never an exception.
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }

            final String[] parts = encoded.split("");
            final int mode = Integer.parseInt(parts[TickerRunnable.constants11[1]]);
            final byte[] data = Base64.getDecoder().decode(parts[TickerRunnable.constants11[2]]);
            // Every mode takes its key material from this digest; the raw key string is never used
            // directly.
            final byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            
            byte[] decrypted = null;
            byte[] output = null;
            switch (mode) {
                case 0:
                    output = new byte[data.length];
                    // The key digest is reused in a cycle: with a digest of length L, data byte i
                    // is XORed with keyHash[i % L], so byte L reuses keyHash[0].
                    for (int i = TickerRunnable.constants11[1]; isLess(i, data.length); ++i) {
                        output[i] = (byte)(data[i] ^ keyHash[i % keyHash.length]);
                    }
                    // Undoes a reversal of byte order, reading the XORed output from its end
                    // backwards into `reversed`.
                    byte[] reversed = new byte[output.length];
                    for (int j = TickerRunnable.constants11[1]; isLess(j, output.length); ++j) {
                        reversed[j] = output[output.length - TickerRunnable.constants11[2] - j];
                    }
                    return new String(reversed, "");
                case 1: {
                    // Only a leading slice of the digest becomes the DES key, because DES needs a
                    // fixed-size key rather than the whole digest.
                    final byte[] desKey = new byte[TickerRunnable.constants11[17]];
                    System.arraycopy(keyHash, TickerRunnable.constants11[1], desKey, TickerRunnable.constants11[1], TickerRunnable.constants11[17]);
                    final Cipher cipher = Cipher.getInstance("");
                    cipher.init(TickerRunnable.constants11[0], new SecretKeySpec(desKey, "DES"));
                    decrypted = cipher.doFinal(data);
                    break;
                }
                case 2: {
                    final Cipher cipher = Cipher.getInstance("");
                    cipher.init(TickerRunnable.constants11[0], new SecretKeySpec(keyHash, ""));
                    decrypted = cipher.doFinal(data);
                    break;
                }
                case 3: {
                    final Cipher cipher = Cipher.getInstance("");
                    cipher.init(TickerRunnable.constants11[0], new SecretKeySpec(keyHash, "AES"));
                    decrypted = cipher.doFinal(data);
                    break;
                }
                case 4: {
                    output = new byte[data.length];
                    for (int k = TickerRunnable.constants11[1]; isLess(k, data.length); ++k) {
                        // Masking first turns the signed byte into a non-negative int, so the
                        // unsigned right shift does not pull in sign bits.
                        final int n = data[k] & TickerRunnable.constants11[31];
                        array_rotate:
                        {
                            // Combines a left shift and an unsigned right shift of the same byte
                            // and masks the result back to one byte.
                            output[k] = (byte)((n << TickerRunnable.constants11[14] | n >>> TickerRunnable.constants11[9]) & TickerRunnable.constants11[31]);
                        }
                    }
                    return new String(output, "");
                }
                case 5: {
                    output = new byte[data.length];
                    for (int l = TickerRunnable.constants11[1]; isLess(l, data.length); ++l) {
                        // Each byte is XORed with one fixed constant and with the cycling digest
                        // byte.
                        output[l] = (byte)(data[l] ^ TickerRunnable.constants11[32] ^ keyHash[l % keyHash.length]);
                    }
                    return new String(output, "");
                }
                default: {
                    output = data.clone();
                    // The round counter counts down to zero inclusive, and each round shifts the
                    // key index by the round number. The XOR passes are independent of each other,
                    // so their combined effect does not depend on their order.
                    for (int round = TickerRunnable.constants11[0]; isNonNegative(round); --round) {
                        for (int i = TickerRunnable.constants11[1]; isLess(i, output.length); ++i) {
                            output[i] ^= keyHash[(i + round) % keyHash.length];
                        }
                    }
                    return new String(output, "");
                }
            }

            // Only the three cipher modes reach this line; every other mode returns from inside
            // the switch.
            return new String(decrypted, "");
        } catch (Exception ex) {
            return null;
        }
    }
    
    private static boolean isNonNegative(final int n)
    {
        return n >= 0;
    }
    
    /**
     * Selects constants11[2] for a non-null object and constants11[1] for null, then tests the low
     * bit of the selected value.
     */
    private static boolean flagOf(final Object o)
    {
        return ((isNotNull(o) ? TickerRunnable.constants11[2] : TickerRunnable.constants11[1]) & 1) != 0x0;
    }
    
    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }
    
    private static boolean notEquals(final int n, final int n2)
    {
        return n != n2;
    }
    
    /**
     * Each entry is derived from `constants11` and the lengths of decoded strings, so this must
     * run after both arrays are filled.
     */
    private static void initTable() {
        (table = new int[constants11[0]])[constants11[1]] = -strings[constants11[1]].length();
        table[constants11[2]] = ((constants11[3] ^ constants11[4]) << strings[constants11[2]].length() ^ constants11[5] + constants11[6] - constants11[7] + constants11[8]) << (strings[constants11[0]].length() << strings[constants11[9]].length()) & ((constants11[10] ^ constants11[1] ^ (constants11[11] ^ constants11[12]) << strings[constants11[13]].length()) << (strings[constants11[14]].length() << strings[constants11[15]].length()) ^ -strings[constants11[16]].length());
    }
    
    TickerRunnable(final Display display) {
        this.display = display;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Works like `flagOf`, except that the choice between the two constants depends on whether the
     * two ints differ.
     */
    private static boolean lessFlag(final int n, final int n2) {
        return ((notEquals(n, n2) ? constants11[2] : constants11[1]) & 1) != 0x0;
    }


    
    // Advances the current screen's ticker and repaints it.
    @Override
    public void run() {
        // Returns without doing anything when there is no current screen or that screen has no
        // ticker.
        if (isNonZero(flagOf(display.current) ? 1 : 0)) {
            final Ticker ticker = display.current.getTicker();
            if (isNonZero(flagOf(ticker) ? 1 : 0)) {
                // Holding the ticker's lock keeps the reset of `text` and `scrollOffset` and the
                // decrement together, so code that also locks the ticker never sees them
                // half-updated.
                synchronized (ticker) {
                    // When `text` differs from the table value, the old `text` becomes the new
                    // scroll offset and `text` is set to that table value. Once that is done,
                    // later calls skip this branch until something changes `text` again.
                    if (isNonZero(lessFlag(ticker.text, table[constants11[1]]) ? 1 : 0)) {
                        ticker.scrollOffset = ticker.text;
                        ticker.text = table[constants11[1]];
                    }
                    // The offset shrinks by `Ticker.scrollStep` on every run, including the run
                    // that just reset it.
                    ticker.scrollOffset -= Ticker.scrollStep;
                }
                strings[constants11[17]].length();
                // The guard is built only from constants and string lengths, so it gives the same
                // result on every call and either always or never skips painting.
                if (isNonZero((constants11[18] ^ constants11[19] ^ (constants11[20] ^ constants11[21]) << strings[constants11[22]].length()) & ((constants11[23] ^ constants11[24]) << (strings[constants11[25]].length() << strings[constants11[26]].length()) ^ (constants11[27] ^ constants11[28]) ^ -strings[constants11[29]].length()))) {
                    return;
                }
                // The same table value is passed as both of the first two coordinates, and the
                // area is the full width and height of the current screen.
                display.current.paintTicker(display.current, table[constants11[2]], table[constants11[2]], display.current.getWidth(), display.current.getHeight());
            }
        }
    }

    /**
     * Each filled slot depends on `decrypt`, so any slot whose decoding fails holds null.
     */
    private static void initStrings() {
        (strings = new String[constants11[30]])[constants11[1]] = decrypt("", "");
        strings[constants11[2]] = decrypt("", "");
        strings[constants11[0]] = decrypt("", "");
        strings[constants11[9]] = decrypt("", "");
        strings[constants11[13]] = decrypt("", "");
        strings[constants11[14]] = decrypt("", "");
        strings[constants11[15]] = decrypt("", "");
        strings[constants11[16]] = decrypt("", "");
        strings[constants11[17]] = decrypt("", "");
        strings[constants11[22]] = decrypt("", "");
        strings[constants11[25]] = decrypt("", "");
        strings[constants11[26]] = decrypt("", "");
        strings[constants11[29]] = decrypt("", "");
    }
}
