/*
 * A form item that shows a label with a block of text beneath it. The text lives in a
 * TextDelegate, and height, painting and text access are passed through to it after the base
 * Item's own area. Fixed numbers come from three static tables filled once when the class loads:
 * constants first, then stringTable through decryptString, then values from constants and the
 * lengths of stringTable entries. Layout chooses a vertical offset by comparing width with table
 * values. Painting moves the graphics origin down past the base item, draws the delegate, then
 * moves it back.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class represents static text displayable. It uses nested textDelegate member to display Text
 */
public class StringItem extends Item {
		
		/**
		 * Filled by initStrings from decryptString results; initTable reads only the lengths of
		 * its entries, so an entry that decodes to null would throw during class initialisation.
		 */
		private static String[] stringTable;

	    /**
	     * Every table index, array size and loop bound in this class is read from here, so it must
	     * be filled before the other two tables are built.
	     */
	    private static int[] constants;

	    /**
	     * Sized by constants[4] and filled by initTable; the constructors, getAppearanceMode,
	     * layout and paint read their numbers from it.
	     */
	    private static int[] values;

	    static {
	        // The order is required: initStrings sizes and indexes its table through constants,
	        // and initTable needs both constants and stringTable.
	        initConstants();
	        initStrings();
	        initTable();
	    }

	/**
	 * Owns the displayed text; it is assigned only in the constructor, and later changes go
	 * through setText.
	 */
	private TextDelegate		delegate;
		
	/**
     * Creates StringItem with provided label and text
     * 
     * @param label the label text
     * @param text the string text
     */
	
	public StringItem(String label, String text) {
	    // Supplies the same table value that getAppearanceMode returns as the default mode.
	    this(label, text,
	            values[constants[0]]);
	}
	
	/**
     * Creates StringItem with provided label, text and appearance mode
     * 
     * @param label the label text
     * @param text the string text
     * @param appearamceMode the mode
     */
	
	public StringItem(String label, String text, int appearamceMode) {
		super(label);
		
		// The delegate is built once here and keeps the text from now on.
		delegate = new TextDelegate(text);
	}
	
	 /**
     * @return Appearance mode of the item
     */
	
	public int getAppearanceMode() {
	    return values[constants[0]];
	}
	
	/**
     * Item's height is the base item height plus the textDelegate's height
     */
	
	@Override
	int getHeight() {
		// super.getHeight() covers the base item's area; paint translates by that same amount, so
		// the text sits directly below it.
		return super.getHeight() + delegate.getHeight();
	}
	
	 /**
     * Returns a vertical offset measured in steps of the font's line height
     */
	
	@Override
	int layout(int width, int height, int baseline, boolean rowHeightChanged) {
	    Font font = Font.getDefaultFont();
	    // Three cases by width. For the first, with a font height of 10, a height of 25 gives 25 %
	    // 10 = 5 and returns -5, while a height of 30 leaves remainder 0 and returns -10, a full
	    // line rather than zero.
	    if (flagEqual(width,
	            values[constants[1]])) {
	        if (flagPositive(height)) {
	            if (flagZero(height
	                    % font.getHeight())) {
	                return -font.getHeight();
	            }
	            return -(height
	                    % font.getHeight());
	        } else {
	            // A height of zero or less skips the modulo and returns the table value.
	            return values[constants[2]];
	        }
	    } else if (flagEqual(width,
	            values[constants[3]])) {
	        // The second case applies only when the baseline lies above the item's bottom. With
	        // getHeight() 40 and font height 10, baseline 35 returns 40 - 35 = 5, while baseline
	        // 20 leaves 20, which is not below 10, so it returns 10.
	        if (flagLess(baseline,
	                getHeight())) {
	            if (flagLess(getHeight()
	                    - baseline, font.getHeight())) {
	                return getHeight() - baseline;
	            } else {
	                return font.getHeight();
	            }
	        } else {
	            return values[constants[2]];
	        }
	    } else {
	        // Any other width returns the same value as getAppearanceMode.
	        return values[constants[0]];
	    }
	}
	
	/**
     * Draws textDelegate
     */
	
	@Override
	int paint(Graphics graphics) {
	    // The base item's content is handled before the translation, so it is drawn at the
	    // original origin.
	    super.layoutContent(graphics);
	    // Moves the origin down by the base height, so the delegate can draw from its own top-left
	    // corner.
	    graphics.translate(
	            values[constants[0]],
	            super.getHeight());
	    delegate.paint(graphics);
	    stringTable[constants[0]].length();
	    // Restores the caller's origin so later items are not offset, then reports the full height
	    // of base plus text.
	    graphics.translate(
	            values[constants[0]],
	            -super.getHeight());
	    return getHeight();
	}
	
	/**
     * setFont function is an empty method (no effect)
     */

	public void setFont(Font font) {
	}
	
	/**
     * Returns default font
     */
	
	public Font getFont() {
		// Returns the default font no matter what was passed to setFont.
		return Font.getDefaultFont();
	}
	
	/**
     * Method is empty, actual size is always depending on textDelegate size
     * @param width width
     * @param height height
     */
	
	@Override
	public void setPreferredSize(int width, int height) {
		
	}
	
	 /**
     * Text setter
     * @param text new text
     */

	public void setText(String text) {
	    // The text is replaced before the repaint, so the redraw and a later getHeight use the new
	    // text.
	    delegate.setText(text);
	    repaint();
	}

	public String getText() {
	    return delegate.getText();
	}

	/**
     * Decodes an obfuscated string. The number before the separator selects
     * one of several schemes keyed by the digest of the password; unknown
     * numbers fall back to a repeated XOR. Returns null on any failure.
     */

    private static String decryptString(String data, String password) {
        // Any exception, such as bad Base64, a non-numeric mode, an unknown algorithm or a failed
        // doFinal, makes the method return null.
        try {
            if (data.contains("")) {
                // The part before the separator is the numeric mode and the part after it is the
                // Base64 payload.
                String[] split = data.split("");
                byte[] b = Base64.getDecoder().decode(split[1]);
                int mode = Integer.parseInt(split[0]);
                MessageDigest sha256 = MessageDigest.getInstance("");
                // Each mode below takes its key bytes from this digest of the password.
                byte[] passwordBytes = sha256.digest(password.getBytes(""));

                byte[] decryptedBytes = null;
                switch(mode) {

                    // Each payload byte is XORed with the digest byte at i modulo the digest
                    // length, and the result is then written in reverse order.
                    case 0:
                        byte[] xorKey = passwordBytes;
                        byte[] xorData = new byte[b.length];
                        for (int i = constants[0]; i < b.length; i++) {
                            xorData[i] = (byte) ((b[i]) ^ (xorKey[i % xorKey.length]));
                        }
                        byte[] reversed = new byte[xorData.length];
                        for (int i = constants[0]; i < xorData.length; i++) {
                            reversed[i] = xorData[xorData.length - constants[1] - i];
                        }
                        decryptedBytes = reversed;
                        break;

                    case 1:
                        // The key is the first constants[10] bytes of the digest.
                        byte[] desKeyBytes = new byte[constants[10]];
                        System.arraycopy(passwordBytes, constants[0], desKeyBytes, constants[0], constants[10]);
                        SecretKeySpec desKey = new SecretKeySpec(desKeyBytes, "DES");
                        Cipher desCipher = Cipher.getInstance("");
                        // The cipher mode comes from constants[2].
                        desCipher.init(constants[2], desKey);
                        decryptedBytes = desCipher.doFinal(b);
                        break;

                    case 2:
                        Cipher cipher = Cipher.getInstance("");
                        SecretKeySpec key = new SecretKeySpec(passwordBytes, "");
                        cipher.init(constants[2], key);
                        decryptedBytes = cipher.doFinal(b);
                        break;

                    case 3:
                        SecretKeySpec secretKey = new SecretKeySpec(passwordBytes, "AES");
                        Cipher aesCipher = Cipher.getInstance("");
                        aesCipher.init(constants[2], secretKey);
                        decryptedBytes = aesCipher.doFinal(b);
                        break;

                    case 4:
                        decryptedBytes = new byte[b.length];
                        for (int i = constants[0]; i < b.length; i++) {
                            // constants[13] is 86 + 254 - 120 + 35 = 255, so each byte becomes an
                            // unsigned value 0 to 255 before being rotated by the two shift
                            // amounts and masked back.
                            int val = b[i] & constants[13];
                            decryptedBytes[i] = (byte) ((val >>> constants[3] | val << constants[5]) & constants[13]);
                        }
                        break;

                    case 5:
                        decryptedBytes = new byte[b.length];
                        for (int i = constants[0]; i < b.length; i++) {
                            // constants[7] is XORed in together with the cycling digest byte.
                            decryptedBytes[i] = (byte) ((b[i] ^ constants[7]) ^ passwordBytes[i % passwordBytes.length]);
                        }
                        break;

                    default:
                        decryptedBytes = b.clone();
                        // Applies one XOR pass for each shift from constants[2] down to
                        // constants[0], and each pass shifts the digest index by that amount.
                        for (int shift = constants[2]; shift >= constants[0]; shift--) {
                            for (int i = constants[0]; i < decryptedBytes.length; i++) {
                                decryptedBytes[i] ^= passwordBytes[(i + shift) % passwordBytes.length];
                            }
                        }
                        break;
                }
                return new String(decryptedBytes, "");
            }
            // Data without the separator is returned unchanged.
            return data;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * The comparison picks constants[1] or constants[0] and tests its low bit, so the result
     * matches isEqual only while constants[1] is odd and constants[0] is even; the other flag
     * helpers follow the same rule.
     */
    private static boolean flagEqual(int a, int b) {
        int result;
        if (isEqual(a, b)) result = constants[1]; else result = constants[0];
        return (result & 1) != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean flagPositive(int a) {
        int result;
        if (isPositive(a)) result = constants[1]; else result = constants[0];
        return (result & 1) != 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean flagZero(int a) {
        int result;
        if (isZero(a)) result = constants[1]; else result = constants[0];
        return (result & 1) != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean flagLess(int a, int b) {
        int result;
        if (isLess(a, b)) result = constants[1]; else result = constants[0];
        return (result & 1) != 0;
    }



    /**
     * Every value is derived from the lengths of decoded strings combined with constants, so it
     * depends on decryptString having succeeded for the entries it reads.
     */
    private static void initTable() {
        values = new int[constants[4]];
        values[constants[0]] = stringTable[constants[1]].length()
                << (stringTable[constants[2]].length() << stringTable[constants[3]].length())
                & (stringTable[constants[4]].length()
                << (stringTable[constants[5]].length() << stringTable[constants[6]].length())
                ^ constants[7]);
        values[constants[1]] = stringTable[constants[8]].length();
        values[constants[2]] = constants[9] & constants[7];
        values[constants[3]] = stringTable[constants[10]].length()
                << stringTable[constants[11]].length();
    }

    private static void initStrings() {
        // The table has constants[12] slots, and initStrings fills only some of them.
        stringTable = new String[constants[12]];
        stringTable[constants[0]] = decryptString("", "");
        stringTable[constants[1]] = decryptString("", "");
        stringTable[constants[2]] = decryptString("", "");
        stringTable[constants[3]] = decryptString("", "");
        stringTable[constants[4]] = decryptString("", "");
        stringTable[constants[5]] = decryptString("", "");
        stringTable[constants[6]] = decryptString("", "");
        stringTable[constants[8]] = decryptString("", "");
        stringTable[constants[10]] = decryptString("", "");
        stringTable[constants[11]] = decryptString("", "");
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static void initConstants() {
        // Reads no other state, which is why it runs first; each entry is fixed arithmetic on
        // string lengths and literals, for example constants[5] = 2 ^ 7 = 5 and constants[8] =
        // 0x6a ^ (0x6a ^ 0x7) = 7.
        constants = new int[14];
        constants[0] =
                "   ".length()
                << (
                        " ".length()
                        << " ".length()
                )
                & ~(
                "   ".length()
                << (
                        " ".length()
                        << " ".length()
                )
        );
        constants[1] = (
                " ".length()
                - 0
        );
        constants[2] =
                " ".length()
                << " ".length();
        constants[3] =
                "   ".length();
        constants[4] =
                " ".length()
                << (
                        " ".length()
                        << " ".length()
                );
        constants[5] = 2 ^ 7;
        constants[6] =
                "   ".length()
                << " ".length();
        constants[7] =
                -" ".length();
        constants[8] = 0x6a ^ (0x6a ^ 0x7);
        constants[9] =
                -" ".length()
                & (
                ~0
                        & 0x7fffffff
        );
        constants[10] =
                " ".length()
                << "   ".length();
        constants[11] =
                (0xbe ^ 0x91)
                        << " ".length()
                        ^ (0x23 ^ 0x74);
        constants[12] =
                ((0x39 ^ 0x24)
                << " ".length()
                ^ (0x2e ^ 0x11)
                ) << " ".length();
        constants[13] =
                86
                        + 254
                        - 120
                        + 35;
    }
	
}
