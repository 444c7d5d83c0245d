/*
 * Bridges an input method to a TextBox: the input method reads the constraints, text and caret
 * through the getters, and its change callbacks push new content or caret into the box's editor
 * and repaint it. Whether each callback turns the editor caret on comes from the static textInfo
 * table, which the static initializer builds from constants and strings returned by
 * decryptEncodedString.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.InputMethodEvent;
import org.pelbelix.device.InputMethodListener;

class TextBoxInputListener implements InputMethodListener {

	final TextBox textBox;
	
	TextBoxInputListener(TextBox textBox) {
		this.textBox = textBox; 
	}
	
	@Override
	public int getConstraints() {
		return textBox.getConstraints();
	}
	
	@Override
	public String getText() {
		return textBox.getString();
	}
	
	@Override
	public int getCaretPosition() {
		return textBox.getCaretPosition();
	}

	@Override
	public void inputMethodTextChanged(InputMethodEvent e) {
		// Any nonzero value in textInfo slot 1 turns the caret on after a text change; content and
		// caret are set before the repaint so it shows the new state.
		textBox.editor.setCaretEnabled(textInfo[constants[2]] != 0);
		textBox.editor.setContent(e.getText(), e.getCaret());	
		textBox.repaint();
	}
	
	@Override
	public void caretPositionChanged(InputMethodEvent e) {
		// The box caret moves first; caret visibility then comes from textInfo slot 0, a different
		// slot from the one text changes use.
		textBox.setCaret(e.getCaret());
		textBox.editor.setCaretEnabled(textInfo[constants[1]] != 0);
		textBox.repaint();
	}

	private static String[] encodedStrings;
	private static int[] constants;
	private static int[] textInfo;

	private static void initEncodedStrings() {
		// Three slots (constants[8]); the writes below fill indices 1, 2 and 0, so every slot is
		// set.
		encodedStrings = new String[constants[8]];
		encodedStrings[constants[1]] = decryptEncodedString("", "");
		encodedStrings[constants[2]] = decryptEncodedString("", "");
		encodedStrings[constants[0]] = decryptEncodedString("", "");
	}
	
	private static void initTextInfo() {	
        // Two slots: slot 0 is the length of the first string, and slot 1 is a bit expression over
        // the other two lengths, so this must run after initEncodedStrings.
        textInfo = new int[constants[0]];
		textInfo[constants[1]] = encodedStrings[constants[1]].length();
		textInfo[constants[2]] = (constants[3] ^ constants[4]) << encodedStrings[constants[2]].length() & ((constants[5] ^ constants[6]) << encodedStrings[constants[0]].length() ^ constants[7]);
	}
    
    private static void initConstants() {
        // Every array index and cipher parameter used elsewhere is read from here, so this table
        // must be filled before any other static step.
        constants = new int[12];
        constants[0] =  1 << 1;
        constants[1] =  0;
        constants[2] =  1;
        constants[3] =  68;
        constants[4] =  0x10 ^ 0x49;
        constants[5] =  165;
        constants[6] =  184;
        constants[7] = -1;
        constants[8] =  3;
        constants[9] =  8;
        constants[10] = 255;
        constants[11] = 5;
    }
    
    private static boolean isLessThan(final int value, final int limit) {
        return value < limit;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }

	// Decodes "<algorithm>::<base64 data>" with a key digested from the given key string
	private static String decryptEncodedString(String encrypted, String key) {
		// A bad number before "::", bad Base64 or failed decryption lands in the catch and yields
		// null; text without "::" is returned unchanged.
		try {
			if (isZero(encrypted.contains("::") ? 1 : 0)) {
				return encrypted;
			}
			String[] parts = encrypted.split("::");
			// parts[0] picks the algorithm and parts[1] is the data; any further "::" segments are
			// ignored.
			int algorithm = Integer.parseInt(parts[constants[1]]);
			String base64Data = parts[constants[2]];
			byte[] encryptedData = Base64.getDecoder().decode(base64Data);
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = digest.digest(key.getBytes("UTF-8"));
			byte[] decryptedData;
			switch (algorithm) {
				case 0: {
					byte[] xored = new byte[encryptedData.length];
					int i = constants[1];
					while (isLessThan(i, encryptedData.length)) {
						xored[i] = (byte) (encryptedData[i] ^ keyBytes[i % keyBytes.length]);
						i++;
					}
					decryptedData = new byte[xored.length];
					int j = constants[1];
					while (isLessThan(j, xored.length)) {
						// Case 0 XORs with the cycling key bytes and then reverses the order: for
						// length 3, decryptedData[0] is xored[2].
						decryptedData[j] = xored[xored.length - constants[2] - j];
						j++;
					}
					break;
				}
				case 1: {
					byte[] desKey = new byte[constants[9]];
					// Only the first 8 digest bytes form the DES key.
					System.arraycopy(keyBytes, constants[1], desKey, constants[1], constants[9]);
					SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
					Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
					// Mode 2 is Cipher.DECRYPT_MODE; the AES and Blowfish cases pass the same
					// value.
					cipher.init(constants[0], keySpec);
					decryptedData = cipher.doFinal(encryptedData);
					break;
				}
				case 2: {
					SecretKeySpec keySpec2 = new SecretKeySpec(keyBytes, "Blowfish");
					Cipher cipher2 = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
					cipher2.init(constants[0], keySpec2);
					decryptedData = cipher2.doFinal(encryptedData);
					break;
				}
				case 3: {
					SecretKeySpec keySpec3 = new SecretKeySpec(keyBytes, "AES");
					Cipher cipher3 = Cipher.getInstance("AES/ECB/PKCS5Padding");
					cipher3.init(constants[0], keySpec3);
					decryptedData = cipher3.doFinal(encryptedData);
					break;
				}
				case 4: {
					decryptedData = new byte[encryptedData.length];
					int j = constants[1];
					while (isLessThan(j, encryptedData.length)) {
						int byteValue = encryptedData[j] & constants[10];
						// Rotates the byte left by 5 within 8 bits: 0x01 becomes 0x20, and 0x80
						// becomes 0x10.
						decryptedData[j] = (byte)(((byteValue << constants[11]) | (byteValue >>> constants[8])) & constants[10]);
						j++;
					}
					break;
				}
				case 5: {
					decryptedData = new byte[encryptedData.length];
					int k = constants[1];
					while (isLessThan(k, encryptedData.length)) {
						// XOR with -1 flips every bit before the key byte is applied.
						decryptedData[k] = (byte)(encryptedData[k] ^ constants[7] ^ keyBytes[k % keyBytes.length]);
						k++;
					}
					break;
				}
				default: {
					decryptedData = encryptedData.clone();
					// Rounds run 2, 1, 0, giving three XOR passes; each pass shifts the key index,
					// so byte 0 meets key bytes 2, 1 and 0.
					for (int round = constants[0]; isNonNegative(round); round--) {
						int i = constants[1];
						while (isLessThan(i, decryptedData.length)) {
							decryptedData[i] ^= keyBytes[(i + round) % keyBytes.length];
							i++;
						}
					}
					break;
				}
			}
			return new String(decryptedData, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
	
	static {
       // The order matters: the later steps index through constants, and textInfo reads the string
       // lengths.
       initConstants();
	   initEncodedStrings();
	   initTextInfo();
	}		
}
