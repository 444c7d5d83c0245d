/*
 * Connects input-method events to a TextField. The getters report the field's caret, string and
 * constraints. The two event callbacks write the event's text or caret back into the field, set
 * caret visibility from a static flag array, and repaint. A text change also notifies the owning
 * Form when there is one. The static state is built in a fixed order (strings, then constants,
 * then the flag buffer), and decrypt is a static helper that string setup uses to reverse one of
 * several byte transforms chosen by a numeric prefix.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.InputMethodEvent;
import org.pelbelix.device.InputMethodListener;

    class TextFieldInputListener implements InputMethodListener {
        /**
         * The wrapped field; every callback reads or writes through it, so it must be non-null.
         */
        final TextField textField;

        @Override
        public int getCaretPosition() {
            return this.textField.getCaretPosition();
        }

        @Override
        public String getText() {
            return this.textField.getString();
        }

        @Override
        public int getConstraints() {
            return this.textField.getConstraints();
        }

        @Override
        public void inputMethodTextChanged(InputMethodEvent me) {
            // constants[0] is 1, so this reads the text-change flag; as traced in initBuffer, that
            // flag is 0, which hides the caret.
            this.textField.setCaretVisible(
                    decodeBuffer[constants[0]] != 0);
            this.textField.setString(
                    me.getText(), me.getCaret());
            this.textField.repaint();
            // A null owner fails instanceof, so only an owner that is a Form gets notified.
            if (this.textField.owner instanceof Form) {
                Form form = (Form) this.textField.owner;
                form.notifyItemStateChanged();
            }
        }

        @Override
        public void caretPositionChanged(InputMethodEvent me) {
            // The caret is moved before its visibility is set, so the single repaint afterwards
            // shows both changes.
            this.textField.setCaretPosition(
                    me.getCaret());
            this.textField.setCaretVisible(
                    decodeBuffer[constants[2]] != 0);
            this.textField.repaint();
        }

        private static void initStrings() {
            strings = new String[1];
            strings[0] = decrypt("", "");
        }

        /**
         * constants[0..2] serve as indices 1, 2 and 0, and constants[1] also sets the buffer size
         * and cipher mode. constants[8] is the DES key length, constants[9] a byte mask,
         * constants[10..11] the rotate shifts, and constants[7] (-1) flips all bits under XOR.
         */
        private static void initConstants() {
            constants = new int[12];
            constants[0] = 1;
            constants[1] = 2;
            constants[2] = 0;
            constants[3] = 173;
            constants[4] = 144;
            constants[5] = 253;
            constants[6] = 192;
            constants[7] = -1;
            constants[8] = 8;
            constants[9] = 255;
            constants[10] = 3;
            constants[11] = 5;
        }

        // Caret visibility flags: index 0 after a caret move, index 1 after a text change
        private static void initBuffer() {
            decodeBuffer = new int[constants[1]];
            decodeBuffer[constants[2]] = strings[constants[2]].length();
            // Worked value: 173^144 is 61, and 253^192^-1 is -62, which is ~61, so 61 & -62 yields
            // 0.
            decodeBuffer[constants[0]] = (constants[3] ^ constants[4])
                    & (constants[5] ^ constants[6] ^ constants[7]);
        }

        static {
            // initBuffer reads both strings and constants, so it must run last.
            initStrings();
            initConstants();
            initBuffer();
        }

        TextFieldInputListener(TextField textField) {
            this.textField = textField;
        }

        // Decodes "<method>::<base64>" with a key digested from str2; other input is returned unchanged
        private static String decrypt(String str1, String str2) {
            try {
                if (isZero(str1.contains("::") ? 1 : 0)) {
                    return str1;
                }
                // Only the first two parts are used. A non-numeric prefix throws
                // NumberFormatException, which the catch turns into null.
                String[] strs = str1.split("::");
                int method = Integer.parseInt(strs[constants[2]]);

                byte[] data = Base64.getDecoder().decode(strs[constants[0]]);
                MessageDigest md = MessageDigest.getInstance("");
                // The key is the digest of the UTF-8 bytes of str2; every case except 4 uses it.
                byte[] ky = md.digest(str2.getBytes("UTF-8"));
                switch (method) {
                    case 0: {
                        // Case 0 XORs with the repeating key and then reverses. For length 3,
                        // result2[0] is rearranged[2] and result2[2] is rearranged[0].
                        byte[] rearranged = new byte[data.length];
                        for (int i = constants[2]; isLess(i, data.length); i++)
                            rearranged[i] = (byte) (data[i] ^ ky[i
                                    % ky.length]);
                        byte[] result2 = new byte[rearranged.length];
                        for (int i = constants[2]; isLess(i,
                                rearranged.length); i++)
                            result2[i] = rearranged[rearranged.length
                                    - constants[0] - i];
                        data = result2;
                        break;
                    }
                    case 1: {
                        byte[] desKey = new byte[constants[8]];
                        // Takes the first 8 digest bytes; a digest shorter than 8 makes arraycopy
                        // throw, which yields null.
                        System.arraycopy(ky, constants[2], desKey, constants[2],
                                constants[8]);
                        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
                        // constants[1] is 2, which is Cipher.DECRYPT_MODE.
                        des.init(constants[1], new SecretKeySpec(desKey, "DES"));
                        data = des.doFinal(data);
                        break;
                    }
                    case 2: {
                        Cipher blowfish = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                        // The whole digest becomes the key, so its length must suit the cipher;
                        // AES accepts 16, 24 or 32 bytes, and anything else throws
                        // InvalidKeyException and yields null.
                        blowfish.init(constants[1], new SecretKeySpec(ky, "Blowfish"));
                        data = blowfish.doFinal(data);
                        break;
                    }
                    case 3: {
                        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        aes.init(constants[1], new SecretKeySpec(ky, "AES"));
                        data = aes.doFinal(data);
                        break;
                    }
                    case 4: {
                        byte[] result2 = new byte[data.length];
                        for (int i = constants[2]; isLess(i, data.length); i++) {
                            int b = data[i] & constants[9];
                            // This rotates right by 3 within 8 bits: 0x01 becomes 0x20, because
                            // 1>>>3 is 0 and 1<<5 is 32.
                            result2[i] = (byte) ((b >>> constants[10] | b << constants[11]) & constants[9]);
                        }
                        data = result2;
                        break;
                    }
                    case 5: {
                        byte[] result2 = new byte[data.length];
                        for (int i = constants[2]; isLess(i, data.length); i++)
                            result2[i] = (byte) (data[i] ^ constants[7] ^ ky[i
                                    % ky.length]);
                        data = result2;
                        break;
                    }
                    default: {
                        // Cloning leaves the decoded input untouched. i runs 2, 1, 0, giving three
                        // XOR passes with the key offset by i.
                        data = data.clone();
                        for (int i = constants[1]; isNonNegative(i); i--)
                            for (int j = constants[2]; isLess(j, data.length); j++)
                                data[j] ^= ky[(j + i) % ky.length];
                        break;
                    }
                }

                return new String(data, "UTF-8");
            } catch (Exception e) {
                // Any failure in parsing, digesting or deciphering yields null rather than
                // propagating.
                return null;
            }
        }

        private static boolean isZero(int value) {
            return value == 0;
        }

        private static boolean isNonNegative(int value) {
            return value >= 0;
        }

        private static boolean isLess(int a, int b) {
            return a < b;
        }
        
        /**
         * Shared index and operand table filled by initConstants.
         */
        private static int[] constants;
        private static String[] strings;
        /**
         * Two caret-visibility flags read by the event callbacks; nonzero means visible.
         */
        private static int[] decodeBuffer;
    }
