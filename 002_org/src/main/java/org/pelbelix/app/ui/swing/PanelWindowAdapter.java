/*
 * Window listener that, when the user closes the window, writes a fixed boolean into the panel's
 * result field and then calls the panel's hideNotify. That boolean is set once, when the class
 * loads, by a static initializer whose three steps must run in order. initInts fills the shared
 * index and constant table, initStrings decodes two strings through decrypt using that table, and
 * computeFlag reduces their lengths to one int. Every later array access goes through an ints
 * entry, so nothing else can run before initInts.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class PanelWindowAdapter extends WindowAdapter {
	private static String[] strings;
	private static int[] flags;
	final SwingDialogPanel panel;
	private static int[] ints;

	static {
		// initInts must come first because initStrings, decrypt and computeFlag all select indices
		// and values from ints.
		initInts();
		initStrings();
		// computeFlag reads both strings entries, so it has to follow initStrings.
		computeFlag();
	}

	private static void initStrings() {
		// The size ints[3] must exceed both ints[0] and ints[1], or the stores below throw during
		// class initialization.
		strings = new String[ints[3]];
		// decrypt returns null on any failure, and computeFlag calls length() on both entries, so
		// each must decode to a non-null string.
		strings[ints[0]] = decrypt("", "");
		strings[ints[1]] = decrypt("", "");
	}

	// Decodes "<algorithm>::<base64>" text with a key digest; text without "::" is returned unchanged
	private static String decrypt(String data, String keyText) {
		try {
			String encoded = data;
			// The separator test picks one of two ints entries, and isZero decides the early
			// return from that choice.
			if (isZero(encoded.contains("::") ? ints[1] : ints[0]))
				return encoded;
			// Only the pieces at ints[0] and ints[1] are read. One is parsed as a decimal branch
			// number and the other as standard Base64, and bad input for either throws and ends in
			// null.
			String[] parts = encoded.split("::");
			int alg = Integer.parseInt(parts[ints[0]]);
			byte[] bData = Base64.getDecoder().decode(parts[ints[1]]);
			// Every branch below takes its key material from this digest of keyText's UTF-8 bytes.
			byte[] bKey = MessageDigest.getInstance("").digest(keyText.getBytes("UTF-8"));
			byte[] rk;
			// The parsed number selects one of six fixed branches, and any other value, negatives
			// included, falls to the default multi-pass XOR.
			switch (alg) {
			case 0: {
				byte[] b = new byte[bData.length];
				int i = ints[0];
				while (isLessThan(i, bData.length)) {
					// Repeating-key XOR, where the modulo wraps the key index; a 5-byte input with
					// a 2-byte key uses key bytes 0, 1, 0, 1, 0.
					b[i] = (byte) (bData[i] ^ bKey[i % bKey.length]);
					i++;
                    "".length();
                    if ("   ".length() == 0) {
                        return null;
                    }
                }
                rk = new byte[b.length];
                int j = ints[0];
                while (isLessThan(j, b.length)) {
                    // Since ints[1] is one, rk[j] is b[b.length - 1 - j], so the XOR output is
                    // reversed; for example, {a, b, c} becomes {c, b, a}.
                    rk[j] = b[b.length - ints[1] - j];
                    j++;
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return null;
                    }
                }
                "".length();
                if (((0x7f ^ 0x22) & ~(0x15 ^ 0x48)) != 0)
                    return null;
                break;
            }
            case 1: {
                // ints[4] is eight, the DES key size, so only the first eight digest bytes become
                // the key.
                byte[] dk = new byte[ints[4]];
                System.arraycopy(bKey, ints[0], dk, ints[0], ints[4]);
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                // ints[3] is passed as the Cipher operation mode.
                c.init(ints[3], new SecretKeySpec(dk, "DES"));
                rk = c.doFinal(bData);
                "".length();
                if (" ".length() <= ((0xf ^ 0x74 ^ "   ".length() << (0x19 ^ 0x1c)) << " ".length()
                        & ((114 + 67 - 112 + 88 ^ (0xe ^ 0x4d) << " ".length()) << " ".length() ^ -" ".length())))
                    return null;
                break;
            }
            case 2: {
                Cipher c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                // Blowfish takes the whole digest as its key.
                c.init(ints[3], new SecretKeySpec(bKey, "Blowfish"));
                rk = c.doFinal(bData);
                "".length();
                if (" ".length() << " ".length() << " ".length() <= " ".length())
                    return null;
                break;
            }
            case 3: {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // AES accepts the digest as a key only if it is 16, 24 or 32 bytes long; otherwise
                // init throws and null is returned.
                c.init(ints[3], new SecretKeySpec(bKey, "AES"));
                rk = c.doFinal(bData);
                "".length();
                if (" ".length() << " ".length() == 0)
                    return null;
                break;
            }
            case 4: {
                rk = new byte[bData.length];
                int j = ints[0];
                while (isLessThan(j, bData.length)) {
                    int v = bData[j] & ints[5];
                    // With ints[5] = 255, ints[6] = 3 and ints[7] = 5, this rotates each unsigned
                    // byte right by three bits, so 0x01 becomes 0x20.
                    rk[j] = (byte) ((v >>> ints[6] | v << ints[7]) & ints[5]);
                    j++;
                    "".length();
                    if ("   ".length() <= " ".length())
                        return null;
                }
                "".length();
                if ((((0x7d ^ 0x66) << (" ".length() << " ".length()) ^ 10 + 5 - -49 + 63)
                        & (123 + 134 - 187 + 77 ^ " ".length() << (0x5e ^ 0x59) ^ -" ".length()))
                        > " ".length() << " ".length())
                    return null;
                break;
            }
            case 5: {
                rk = new byte[bData.length];
                int j = ints[0];
                while (isLessThan(j, bData.length)) {
                    // ints[2] is minus one, so XOR with it flips all eight bits before the
                    // repeating digest byte is applied.
                    rk[j] = (byte) (bData[j] ^ ints[2] ^ bKey[j % bKey.length]);
                    j++;
                    "".length();
                    if (" ".length() << " ".length() >= "   ".length())
                        return null;
                }
                "".length();
                if (" ".length() << " ".length() == -" ".length())
                    return null;
                break;
            }
            default: {
                rk = bData.clone();
                // ints[3] is two, so three XOR passes run with key offsets 2, 1 and 0.
                int j = ints[3];
                while (isNonNegative(j)) {
                    int k = ints[0];
                    while (isLessThan(k, rk.length)) {
                        rk[k] ^= bKey[(k + j) % bKey.length];
                        k++;
                        "".length();
                        if ("   ".length() < " ".length() << " ".length())
                            return null;
                    }
                    j--;
                    "".length();
                    if ("   ".length() > "   ".length())
                        return null;
                }
            }
            }
            // The result bytes are read as UTF-8, and any exception from parsing, digest, cipher
            // setup or decoding is caught below and becomes null.
            return new String(rk, "UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initInts() {
        ints = new int[8];
        // The entries come from string lengths and integer literals: ints[1] is one, ints[2] minus
        // one, ints[3] two, ints[4] eight, ints[5] 255, ints[6] three and ints[7] five.
        ints[0] = (0x7b ^ 0x16 ^ (0x55 ^ 0x58) << "   ".length()) << (" ".length() << " ".length())
                & (((0x87 ^ 0x88) << " ".length() ^ (0x3d ^ 0x26)) << (" ".length() << " ".length()) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = -" ".length();
        ints[3] = " ".length() << " ".length();
        ints[4] = " ".length() << "   ".length();
        ints[5] = 142 + 251 - 158 + 20;
        ints[6] = "   ".length();
        ints[7] = 0x90 ^ 0x95;
    }

    PanelWindowAdapter(SwingDialogPanel panel) {
        super();
        // This panel's result field and hideNotify are used on every window close.
        this.panel = panel;
    }

    // Flag derived from the decoded string lengths; used as the panel's state on closing
    private static void computeFlag() {
        flags = new int[ints[1]];
        // The first length is ANDed with the bitwise complement of the second, because XOR with
        // minus one flips every bit; lengths 6 and 2 give 6 & ~2 = 4.
        flags[ints[0]] = strings[ints[0]].length() & (strings[ints[1]].length() ^ ints[2]);
    }

    @Override
    public void windowClosing(WindowEvent e) {

        // The same precomputed value is written on every close, and only a nonzero flag counts as
        // true.
        this.panel.result = flags[ints[0]] != 0;
        this.panel.hideNotify();
    }
}
