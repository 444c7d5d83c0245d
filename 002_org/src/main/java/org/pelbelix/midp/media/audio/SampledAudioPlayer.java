/*
 * Streams sampled audio from an AudioInputStream into a SourceDataLine, guarded by a synchronized
 * running flag that other threads can poll. The static initializer fills three shared tables in a
 * fixed order: integer constants first, then strings built by decrypt, then lengths derived from
 * both. In run, the line is opened and started, buffer-sized chunks are read and written to the
 * line until the read count matches a sentinel, and then the line is drained, stopped and closed.
 * The decrypt method reads text as "mode<sep>base64" and reverses one of several byte schemes
 * keyed by a password digest.
 */
package org.pelbelix.midp.media.audio;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import org.pelbelix.midp.media.RunnableInterface;

class SampledAudioPlayer extends AbstractAudioPlayer implements RunnableInterface {

    /**
     * Holds seven slots, since constants[9] = 0x50 ^ 0x57 = 7, and initStrings fills indices 0 to
     * 6; run and initLengths read only their lengths.
     */
    private static String[] strings;
	private boolean running;
    /**
     * Fourteen values computed once, for example constants[0] = (0xBA ^ 0x85) & ~(0xAC ^ 0x93) =
     * 0x3F & ~0x3F = 0, with constants[1] through constants[4] equal to 1 through 4.
     */
    private static int[] constants;
    /**
     * Three entries, since constants[3] = 3: the starting running value, the buffer offset used by
     * run, and the read count that ends its loop.
     */
    private static int[] lengths;

    
    static {
    // The order matters: initStrings sizes and indexes its array from constants, and initLengths
    // reads strings, so running either earlier would throw a NullPointerException during class
    // initialization.
    initConstants();
    initStrings();
    initLengths();
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static void initStrings() {
        strings = new String[constants[9]];
        SampledAudioPlayer.strings[constants[0]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[1]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[2]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[3]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[4]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[5]] = decrypt("", "");
        SampledAudioPlayer.strings[constants[11]] = decrypt("", "");
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    public SampledAudioPlayer(final SourceDataLine sourceDataLine, final AudioInputStream audioInputStream, final AudioFormat audioFormat, final int n) {
        super(sourceDataLine, audioInputStream, audioFormat, n);
    }
    
    /**
     * The line must be opened with the format before start, and both must happen before any write;
     * run calls this first.
     */
    public void init() throws LineUnavailableException {
        this.getLine().open(this.getFormat());
        this.getLine().start();
    }
    
    /**
     * Returns true exactly when n != n2, because notEqual selects constants[1] = 1, otherwise
     * constants[0] = 0, and only bit 0 of that value is tested.
     */
    private static boolean differ(final int n, final int n2) {
        int n3;
        if (notEqual(n, n2)) {
            n3 = SampledAudioPlayer.constants[1];
        } else {
            n3 = SampledAudioPlayer.constants[0];
        }
        return (n3 & 1) != 0x0;
    }
    
    /**
     * Draining first lets queued audio finish playing before stop and close; run calls this both
     * at normal end and after an exception.
     */
    public void close() {
        this.getLine().drain();
        this.getLine().stop();
        this.getLine().close();
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    // Decodes "mode<sep>base64" using a key derived from the digest of the password; returns null on any failure.
    private static String decrypt(final String encoded, final String password) {
        try {
            if (isZero(encoded.contains("") ? 1 : 0)) {
                return encoded;
            }
            final String[] split = encoded.split("");
            // The first field picks the scheme, and a non-numeric field throws
            // NumberFormatException, which the catch below turns into null.
            final int mode = Integer.parseInt(split[SampledAudioPlayer.constants[0]]);
            final byte[] decoded = Base64.getDecoder().decode(split[SampledAudioPlayer.constants[1]]);
            final byte[] digest = MessageDigest.getInstance("").digest(password.getBytes("UTF-8"));
            byte[] array = null;
            switch (mode) {
                case 0: {
                    final byte[] xored = new byte[decoded.length];
                    for (int i = SampledAudioPlayer.constants[0]; lessThan(i, decoded.length); ++i) {
                        // The digest repeats as a key stream: with a 16-byte digest, byte 17 is
                        // XORed with digest[1].
                        xored[i] = (byte)(decoded[i] ^ digest[i % digest.length]);
                    }
                    // reverse the xored bytes
                    array = new byte[xored.length];
                    for (int j = SampledAudioPlayer.constants[0]; lessThan(j, xored.length); ++j) {
                        // Reverses the order, so j = 0 takes the last element, xored[length - 1].
                        array[j] = xored[xored.length - SampledAudioPlayer.constants[1] - j];
                    }
                    break;
                }
                case 1: {
                    // DES needs an 8-byte key, and constants[12] = 1 << 3 = 8, so only the first
                    // eight digest bytes are copied.
                    final byte[] desKey = new byte[SampledAudioPlayer.constants[12]];
                    System.arraycopy(digest, SampledAudioPlayer.constants[0], desKey, SampledAudioPlayer.constants[0], SampledAudioPlayer.constants[12]);
                    final Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                    // constants[2] = 2 matches Cipher.DECRYPT_MODE.
                    cipher.init(SampledAudioPlayer.constants[2], new SecretKeySpec(desKey, "DES"));
                    array = cipher.doFinal(decoded);
                    break;
                }
                case 2: {
                    final Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                    cipher.init(SampledAudioPlayer.constants[2], new SecretKeySpec(digest, "Blowfish"));
                    array = cipher.doFinal(decoded);
                    break;
                }
                case 3: {
                    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    // AES accepts only 16-, 24- or 32-byte keys, so any other digest length throws
                    // InvalidKeyException and the result is null.
                    cipher.init(SampledAudioPlayer.constants[2], new SecretKeySpec(digest, "AES"));
                    array = cipher.doFinal(decoded);
                    break;
                }
                case 4: {
                    // rotate each byte right by three bits
                    array = new byte[decoded.length];
                    for (int k = SampledAudioPlayer.constants[0]; lessThan(k, decoded.length); ++k) {
                        final int value = decoded[k] & SampledAudioPlayer.constants[13];
                        // This is an 8-bit right rotation by constants[3] = 3 combined with
                        // constants[5] = 5: 0x01 becomes 0x20 because 1 >>> 3 = 0 and 1 << 5 =
                        // 0x20; masking with 0xFF first drops the sign extension from the byte.
                        array[k] = (byte)((value >>> SampledAudioPlayer.constants[3] | value << SampledAudioPlayer.constants[5]) & SampledAudioPlayer.constants[13]);
                    }
                    break;
                }
                case 5: {
                    array = new byte[decoded.length];
                    for (int l = SampledAudioPlayer.constants[0]; lessThan(l, decoded.length); ++l) {
                        // XOR with constants[10] = -1 inverts every bit before the digest is
                        // applied, so 0x00 with digest byte 0x0F gives 0xF0.
                        array[l] = (byte)(decoded[l] ^ SampledAudioPlayer.constants[10] ^ digest[l % digest.length]);
                    }
                    break;
                }
                default: {
                    array = decoded.clone();
                    // Makes three passes, with round running 2, 1, 0, so byte i is XORed with
                    // digest[(i+2)%n], then digest[(i+1)%n], then digest[i%n].
                    for (int round = SampledAudioPlayer.constants[2]; isNonNegative(round); --round) {
                        for (int index = SampledAudioPlayer.constants[0]; lessThan(index, array.length); ++index) {
                            array[index] ^= digest[(index + round) % digest.length];
                        }
                    }
                    break;
                }
            }
            return new String(array, "UTF-8");
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    public synchronized boolean isRunning() {
        return this.running;
    }
    
    @Override
    public synchronized void setRunning(final boolean running) {
        this.running = running;
    }
    
    @Override
    public void run() {
        try {
            // The flag is set from whether lengths[0], the length of strings[5], is non-zero.
            this.setRunning(SampledAudioPlayer.lengths[SampledAudioPlayer.constants[0]] != 0);
            this.init();
            int read;
            // Each pass reads up to buffer.length bytes at offset lengths[1], which is 0, and the
            // loop continues while the count differs from lengths[2].
            while (isNonZero(differ(read = this.getStream().read(super.buffer, SampledAudioPlayer.lengths[SampledAudioPlayer.constants[1]], super.buffer.length), SampledAudioPlayer.lengths[SampledAudioPlayer.constants[2]]) ? 1 : 0)) {
                // Skips the write for reads of zero bytes, because hasBytes is true only for a
                // count above zero.
                if (isNonZero(hasBytes(read) ? 1 : 0)) {
                    this.getLine().write(super.buffer, SampledAudioPlayer.lengths[SampledAudioPlayer.constants[1]], read);
                    SampledAudioPlayer.strings[SampledAudioPlayer.constants[0]].length();
                    SampledAudioPlayer.strings[SampledAudioPlayer.constants[1]].length();
                    // The negated length is non-negative only when the length is zero, and in that
                    // case run returns at once.
                    if (isNonNegative(-SampledAudioPlayer.strings[SampledAudioPlayer.constants[2]].length())) {
                        return;
                    }
                }
            }
            this.close();
            // lengths[1] is 0, so this clears the flag after the line is closed.
            this.setRunning(SampledAudioPlayer.lengths[SampledAudioPlayer.constants[1]] != 0);
        }
        catch (Exception ex) {
            // Any failure in init, read or write ends up here; the trace is printed and the line
            // is closed.
            ex.printStackTrace();
            this.close();
            return;
        }
        SampledAudioPlayer.strings[SampledAudioPlayer.constants[3]].length();
        if (isNonNegative(-SampledAudioPlayer.strings[SampledAudioPlayer.constants[4]].length())) {
            return;
        }
    }
    
    private static void initLengths() {
        SampledAudioPlayer.lengths = new int[SampledAudioPlayer.constants[3]];
        SampledAudioPlayer.lengths[SampledAudioPlayer.constants[0]] = SampledAudioPlayer.strings[SampledAudioPlayer.constants[5]].length();
        // This evaluates to (85 ^ 16) & (66 ^ 7 ^ -1) = 69 & ~69 = 0, so the offset that run uses
        // is zero.
        SampledAudioPlayer.lengths[SampledAudioPlayer.constants[1]] = ((SampledAudioPlayer.constants[6] ^ SampledAudioPlayer.constants[7]) & (SampledAudioPlayer.constants[8] ^ SampledAudioPlayer.constants[9] ^ SampledAudioPlayer.constants[10]));
        // It is stored negated so that run can compare it directly with the value returned by
        // read.
        SampledAudioPlayer.lengths[SampledAudioPlayer.constants[2]] = -SampledAudioPlayer.strings[SampledAudioPlayer.constants[11]].length();
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static void initConstants() {
        (SampledAudioPlayer.constants = new int[14])[0] = ((0xBA ^ 0x85) & ~(0xAC ^ 0x93));
        SampledAudioPlayer.constants[1] = 1;
        SampledAudioPlayer.constants[2] = (1 << 1);
        SampledAudioPlayer.constants[3] = (1 << 1) + 1;
        SampledAudioPlayer.constants[4] = 1 << (1 << 1);
        SampledAudioPlayer.constants[5] = ((0x6E ^ 0x5B) << 1 ^ (0x24 ^ 0x4B));
        SampledAudioPlayer.constants[6] = (0x12 ^ 0x47);
        SampledAudioPlayer.constants[7] = 1 << (1 << 1 << 1);
        SampledAudioPlayer.constants[8] = (0xA9 ^ 0x88) << 1;
        SampledAudioPlayer.constants[9] = (0x50 ^ 0x57);
        SampledAudioPlayer.constants[10] = -1;
        SampledAudioPlayer.constants[11] = (1 << 1) + 1 << 1;
        SampledAudioPlayer.constants[12] = 1 << (1 << 1) + 1;
        SampledAudioPlayer.constants[13] = 0xFF;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Returns true only for positive n, using the same 1-or-0 bit test as differ.
     */
    private static boolean hasBytes(final int n) {
        final boolean positive = isPositive(n);
        int n2;
        if (positive) {
            n2 = SampledAudioPlayer.constants[1];
        }
        else {
            n2 = SampledAudioPlayer.constants[0];
        }
        return (n2 & 1) != 0x0;
    }
}
