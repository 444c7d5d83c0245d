/*
 * Turns Swing mouse presses and releases on the emulated device display into MIDP input. A press
 * stamps activity in Main, focuses the key component and stores the press point. It then either
 * sends a synthetic key to the key component for the middle button, or checks the visible soft
 * buttons and records the hit one in the shared component.pressedSoftButton field. A release
 * unpresses that button, and if the pointer is still inside it, dispatches its command or a scroll
 * key; the pointer position is also forwarded to J2SEInputMethod in device coordinates. Release
 * depends on the button that press stored. The static initializer fills numbers, strings, values
 * and buttonNames in that order, each step reading the tables built before it.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Screen;
import javax.swing.SwingUtilities;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.app.Main;
import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.ButtonName;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.impl.SoftButton;
import org.pelbelix.device.impl.ui.CommandManager;
import org.pelbelix.device.j2se.J2SEInputMethod;

class DisplayMouseListener extends MouseAdapter
{
    /**
     * Shared with the Swing display: both handlers read and write its pressedSoftButton,
     * pressedPoint and keyComponent fields and call its repaint and coordinate helpers, without
     * null checks on the component itself.
     */
    final SwingDisplayComponent component;

    // Names of the soft buttons that scroll a screen up and down.
    private static String[] buttonNames;
    // Table of encoded integer constants.
    private static int[] numbers;
    // Values derived from the constant table and the string pool.
    private static int[] values;
    // Encoded string pool.
    private static String[] strings;

    static {
        // The order is required: initStrings indexes by numbers, initValues reads numbers and
        // string lengths, and initButtonNames reads values and strings. A different order would
        // dereference a null array and make class initialization fail.
        initNumbers();
        initStrings();
        initValues();
        initButtonNames();
    }

    /**
     * Small predicates like this one are used by the handlers and by the decoding routines as
     * conditions.
     */
    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * Allocates the string pool with a size taken from the numbers table and fills slots through
     * decrypt. Because decrypt returns null on any exception, a slot can end up null. Later code
     * calls length() on pool entries, so those entries must be non-null.
     */
    private static void initStrings() {
        strings = new String[numbers[84]];
        strings[numbers[1]] = decrypt("", "");
        strings[numbers[0]] = decrypt("", "");
        strings[numbers[4]] = decrypt("", "");
        strings[numbers[3]] = decrypt("", "");
        strings[numbers[2]] = decrypt("", "");
        strings[numbers[5]] = decrypt("", "");
        strings[numbers[6]] = decrypt("", "");
        strings[numbers[7]] = decrypt("", "");
        strings[numbers[8]] = decrypt("", "");
        strings[numbers[9]] = decrypt("", "");
        strings[numbers[10]] = decrypt("", "");
        strings[numbers[11]] = decrypt("", "");
        strings[numbers[12]] = decrypt("", "");
        strings[numbers[13]] = decrypt("", "");
        strings[numbers[14]] = decrypt("", "");
        strings[numbers[15]] = decrypt("", "");
        strings[numbers[16]] = decrypt("", "");
        strings[numbers[17]] = decrypt("", "");
        strings[numbers[18]] = decrypt("", "");
        strings[numbers[19]] = decrypt("", "");
        strings[numbers[27]] = decrypt("", "");
        strings[numbers[29]] = decrypt("", "");
        strings[numbers[30]] = decrypt("", "");
        strings[numbers[31]] = decrypt("", "");
        strings[numbers[32]] = decrypt("", "");
        strings[numbers[33]] = decrypt("", "");
        strings[numbers[36]] = decrypt("", "");
        strings[numbers[39]] = decrypt("", "");
        strings[numbers[40]] = decrypt("", "");
        strings[numbers[41]] = decrypt("", "");
        strings[numbers[42]] = decrypt("", "");
        strings[numbers[43]] = decrypt("", "");
        strings[numbers[44]] = decrypt("", "");
        strings[numbers[45]] = decrypt("", "");
        strings[numbers[46]] = decrypt("", "");
        strings[numbers[47]] = decrypt("", "");
        strings[numbers[48]] = decrypt("", "");
        strings[numbers[49]] = decrypt("", "");
        strings[numbers[50]] = decrypt("", "");
        strings[numbers[51]] = decrypt("", "");
        strings[numbers[52]] = decrypt("", "");
        strings[numbers[53]] = decrypt("", "");
        strings[numbers[54]] = decrypt("", "");
        strings[numbers[55]] = decrypt("", "");
        strings[numbers[56]] = decrypt("", "");
        strings[numbers[57]] = decrypt("", "");
        strings[numbers[58]] = decrypt("", "");
        strings[numbers[59]] = decrypt("", "");
        strings[numbers[60]] = decrypt("", "");
        strings[numbers[61]] = decrypt("", "");
        strings[numbers[62]] = decrypt("", "");
        strings[numbers[63]] = decrypt("", "");
        strings[numbers[64]] = decrypt("", "");
        strings[numbers[65]] = decrypt("", "");
        strings[numbers[66]] = decrypt("", "");
        strings[numbers[67]] = decrypt("", "");
        strings[numbers[68]] = decrypt("", "");
        strings[numbers[69]] = decrypt("", "");
        strings[numbers[72]] = decrypt("", "");
        strings[numbers[37]] = decrypt("", "");
        strings[numbers[75]] = decrypt("", "");
        strings[numbers[76]] = decrypt("", "");
        strings[numbers[38]] = decrypt("", "");
        strings[numbers[77]] = decrypt("", "");
        strings[numbers[78]] = decrypt("", "");
        strings[numbers[79]] = decrypt("", "");
        strings[numbers[80]] = decrypt("", "");
        strings[numbers[81]] = decrypt("", "");
        strings[numbers[21]] = decrypt("", "");
        strings[numbers[82]] = decrypt("", "");
        strings[numbers[83]] = decrypt("", "");
        strings[numbers[22]] = decrypt("", "");
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    // Decodes a "mode:payload" string with a key-derived digest.
    private static String decrypt(String input, String key) {
        // Any exception raised while decoding is caught at the end and turned into a null result.
        // This covers a bad mode number, invalid Base64, an unknown algorithm, a charset or cipher
        // failure, or a missing part after the split.
        try {
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split("");
            // The split yields a mode number and a Base64 payload at two table-given positions. A
            // non-numeric mode throws NumberFormatException, which becomes a null result.
            int mode = Integer.parseInt(parts[numbers[1]]);
            byte[] data = Base64.getDecoder().decode(parts[numbers[0]]);
            // The digest of the key is the key material for every mode. The XOR modes cycle
            // through it byte by byte, and the cipher modes build a SecretKeySpec from it.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            switch (mode) {
                case 0:
                    {
                        // Mode 0, first pass: each data byte is XORed with the hash byte at the
                        // same index modulo the hash length, so the hash repeats over data longer
                        // than the digest.
                        byte[] xored = new byte[data.length];
                        int i = numbers[1];
                        while (isLess(i, data.length)) {
                            xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            "".length();
                            if (-(0xe5 ^ 0x9e ^ 58 + 126 - 161 + 104) >= 0) {
                                return null;
                            }
                        }
                        // Mode 0, second pass: the result is filled by indexing the XORed array
                        // from its end, so the output byte order runs opposite to the index j.
                        result = new byte[xored.length];
                        int j = numbers[1];
                        while (isLess(j, xored.length)) {
                            result[j] = xored[xored.length - numbers[0] - j];
                            j++;
                            "".length();
                            if (((0x2f ^ 0x3c ^ " ".length() << (0x3b ^ 0x3e))
                                    & ((0x3e ^ 5) << " ".length() ^ (0xdc ^ 0x99) ^ -" ".length())) > 0) {
                                return null;
                            }
                        }
                        "".length();
                        if ("   ".length() <= -" ".length()) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // Mode 1 copies a table-sized prefix of the hash into a separate array and
                        // uses it as a DES key. The cipher operation mode passed to init also
                        // comes from the table.
                        byte[] desKey = new byte[numbers[8]];
                        System.arraycopy(keyHash, numbers[1], desKey, numbers[1], numbers[8]);
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(numbers[4], new SecretKeySpec(desKey, "DES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= 0) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        // Mode 2 uses the whole hash as the key for a cipher and key algorithm
                        // both named by arguments.
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(numbers[4], new SecretKeySpec(keyHash, ""));
                        result = cipher.doFinal(data);
                        "".length();
                        if (((0x9a ^ 0xb7) & ~(0x93 ^ 0xbe)) < 0) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        // Mode 3 builds an AES key from the whole digest. AES accepts only 16, 24
                        // or 32 key bytes, so a digest of another length makes init throw, and the
                        // method returns null.
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(numbers[4], new SecretKeySpec(keyHash, "AES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == 0) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Mode 4 needs no key bytes. Each byte is masked to an unsigned value,
                        // then rotated by OR-ing an unsigned right shift with a left shift, and
                        // masked back to the byte range.
                        result = new byte[data.length];
                        int i = numbers[1];
                        while (isLess(i, data.length)) {
                            int b = data[i] & numbers[85];
                            result[i] = (byte) ((b >>> numbers[3] | b << numbers[5]) & numbers[85]);
                            i++;
                            "".length();
                            if (((0xe8 ^ 0xc3) << " ".length() ^ (0x1a ^ 0x49)) <= 0) {
                                return null;
                            }
                        }
                        "".length();
                        if (-" ".length() > " ".length() << " ".length()) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        // Mode 5 XORs each byte with a fixed table constant and with the cyclic
                        // hash byte at that index.
                        result = new byte[data.length];
                        int i = numbers[1];
                        while (isLess(i, data.length)) {
                            result[i] = (byte) (data[i] ^ numbers[24] ^ keyHash[i % keyHash.length]);
                            i++;
                            "".length();
                            if (((0x9c ^ 0x9b ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
                                    << " ".length() & ((0xad ^ 0x8a
                                    ^ "   ".length() << (" ".length() << (" ".length() << " ".length())))
                                    << " ".length() ^ -" ".length())) != 0) {
                                return null;
                            }
                        }
                        "".length();
                        if ((((0x97 ^ 0xa6) << " ".length() ^ (0x2d ^ 0x6e)) << " ".length()
                                & ((" ".length() << "   ".length() ^ (0x93 ^ 0xba)) << " ".length() ^ -" ".length()))
                                < -" ".length()) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // Any other mode works on a clone, so the decoded payload array is not
                        // modified in place. It applies several XOR rounds, counting round down to
                        // zero inclusive, and each round shifts the hash offset by round.
                        result = data.clone();
                        int round = numbers[4];
                        while (isNonNegative(round)) {
                            int i = numbers[1];
                            while (isLess(i, result.length)) {
                                result[i] ^= keyHash[(i + round) % keyHash.length];
                                i++;
                                "".length();
                                if (-((1 ^ 0x54) << " ".length() ^ (0x6a ^ 0x3d) << " ".length()) > 0) {
                                    return null;
                                }
                            }
                            round--;
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) <= ((0x54 ^ 0x2f
                                    ^ (0x19 ^ 0x1e) << (" ".length() << (" ".length() << " ".length())))
                                    << "   ".length() & (((0x61 ^ 0x48) << (" ".length() << " ".length())
                                    ^ 101 + 40 - 57 + 91) << "   ".length() ^ -" ".length()))) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // Bytes become text using the charset name given here. An unsupported name throws and
            // ends in the catch that returns null.
            return new String(result, "");
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Chooses one of two table entries by whether i is zero and returns that entry's low bit.
     * checkNonNegative, checkLess, isSet, checkNotNull and checkNull follow the same pattern with
     * their own tests.
     */
    private static boolean not(int i) {
        int flag;
        if (isZero(i)) {
            flag = numbers[0];
            "".length();
            if (" ".length() <= 0) {
                return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // The activity flag and timestamp in Main are updated on every release, before the MIDlet
        // check. A release with no MIDlet running still counts as activity.
        Main.isSleep = values[numbers[1]] != 0;
        Main.timeSleep = System.currentTimeMillis();
        // With no current MIDlet there is nothing to deliver the release to, so soft buttons and
        // pointer forwarding are skipped.
        if (isNonZero(checkNull(MIDletBridge.getCurrentMIDlet()) ? 1 : 0)) {
            return;
        }
        Device device = DeviceFactory.getDevice();
        // The cast assumes the device's input method is a J2SEInputMethod. Any other
        // implementation makes this throw ClassCastException.
        J2SEInputMethod inputMethod = (J2SEInputMethod) device.getInputMethod();
        boolean fullScreenMode = device.getDeviceDisplay().isFullScreenMode();
        // Devices without pointer events ignore releases entirely, including soft button handling.
        if (isNonZero(isSet(device.hasPointerEvents() ? 1 : 0) ? 1 : 0)) {
            // In full screen mode the soft button block is skipped, and only the pointer release
            // below is forwarded.
            if (isNonZero(not(fullScreenMode ? 1 : 0) ? 1 : 0)) {
                // Only a button recorded by mousePressed that is still marked pressed is handled.
                // A release without a preceding press on a button does nothing here.
                if (isNonZero(checkNotNull(component.pressedSoftButton) ? 1 : 0)
                        && isNonZero(isSet(component.pressedSoftButton.isPressed() ? 1 : 0) ? 1 : 0)) {
                    // The button is unpressed and its rectangle repainted before any dispatch, so
                    // the released look is drawn even when the pointer has left the button.
                    component.pressedSoftButton.setPressed(values[numbers[1]] != 0);
                    Rectangle paintable = component.pressedSoftButton.getPaintable();
                    if (isNonZero(checkNotNull(paintable) ? 1 : 0)) {
                        component.repaintRequest(paintable.x, paintable.y, paintable.width, paintable.height);
                        // The command fires only if the release lands inside the same button's
                        // rectangle; moving off the button before releasing cancels it. The hit
                        // test uses raw event coordinates, not the device coordinates used for
                        // pointer forwarding.
                        if (isNonZero(isSet(paintable.contains(event.getX(), event.getY()) ? 1 : 0) ? 1 : 0)) {
                            MIDletAccess midletAccess = MIDletBridge.getMIDletAccess();
                            // An early return when the MIDlet access or display access is missing
                            // also skips clearing pressedSoftButton and skips pointerReleased
                            // below. The stale button stays recorded until the next release
                            // reaches the clearing line.
                            if (isNonZero(checkNull(midletAccess) ? 1 : 0)) {
                                return;
                            }
                            DisplayAccess displayAccess = midletAccess.getDisplayAccess();
                            if (isNonZero(checkNull(displayAccess) ? 1 : 0)) {
                                return;
                            }
                            // The current displayable is read before dispatch because non-menu
                            // commands are delivered together with it.
                            Displayable current = displayAccess.getCurrent();
                            Command command = component.pressedSoftButton.getCommand();
                            if (isNonZero(checkNotNull(command) ? 1 : 0)) {
                                // The menu command goes to the CommandManager singleton. Every
                                // other command goes to the display access along with the current
                                // displayable.
                                if (isNonZero(isSet(command.equals(CommandManager.CMD_MENU) ? 1 : 0) ? 1 : 0)) {
                                    CommandManager.getInstance().commandAction(command);
                                    strings[numbers[2]].length();
                                    "".length();
                                    if (isNonNegative(-strings[numbers[5]].length())) {
                                        return;
                                    }
                                } else {
                                    displayAccess.commandAction(command, current);
                                    strings[numbers[6]].length();
                                    "".length();
                                    if (isPositive(-strings[numbers[7]].length())) {
                                        return;
                                    }
                                }
                            } else if (isNonZero(checkNotNull(current) ? 1 : 0)
                                    && isNonZero(isSet(current instanceof Screen ? 1 : 0) ? 1 : 0)) {
                                if (isNonZero(isSet(component.pressedSoftButton.getName()
                                        .equals(buttonNames[values[numbers[1]]]) ? 1 : 0) ? 1 : 0)) {
                                    // Only a key press is sent for the scroll; no matching key
                                    // release is delivered here.
                                    displayAccess.keyPressed(SwingDisplayComponent.getButton(component,
                                            ButtonName.UP).getKeyCode());
                                    strings[numbers[8]].length();
                                    "".length();
                                    if (isNegative(strings[numbers[9]].length())) {
                                        return;
                                    }
                                } else if (isNonZero(isSet(component.pressedSoftButton.getName()
                                        .equals(buttonNames[values[numbers[3]]]) ? 1 : 0) ? 1 : 0)) {
                                    displayAccess.keyPressed(SwingDisplayComponent.getButton(component,
                                            ButtonName.DOWN).getKeyCode());
                                }
                            }
                        }
                    }
                }
                // Clearing after a handled release stops a later release from acting on the same
                // button again. This is also reached when the release was outside the rectangle.
                component.pressedSoftButton = null;
                strings[numbers[10]].length();
            }
            // The release is forwarded in device coordinates whether or not a soft button was
            // involved, and also in full screen mode.
            Point point = component.deviceCoordinate(device.getDeviceDisplay(), event.getPoint());
            inputMethod.pointerReleased(point.x, point.y);
        }
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    /**
     * Serves as the outer loop condition of decode's default mode, deciding whether the next round
     * runs.
     */
    private static boolean checkNonNegative(int i) {
        int flag;
        if (isNonNegative(i)) {
            flag = numbers[0];
            "".length();
            if (null != null) {
                return ((69 + 44 - -10 + 94 ^ (0x84 ^ 0xb5) << (" ".length() << " ".length()))
                        & ((0xf7 ^ 0x9a) << " ".length() ^ 40 + 148 - 179 + 190 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Serves as the loop condition over array indices in decode.
     */
    private static boolean checkLess(int i, int i1) {
        int flag;
        if (isLess(i, i1)) {
            flag = numbers[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
                return ((0x89 ^ 0x80) << " ".length() & ~((0xb4 ^ 0xbd) << " ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Fills all 86 slots with integer constants computed by arithmetic. Every other table and both
     * handlers index through these entries, which is why this runs first in the static
     * initializer.
     */
    private static void initNumbers() {
        numbers = new int[86];
        numbers[0] = " ".length();
        numbers[1] = (0xd7 ^ 0x9c) & ~(0x78 ^ 0x33);
        numbers[2] = " ".length() << (" ".length() << " ".length());
        numbers[3] = "   ".length();
        numbers[4] = " ".length() << " ".length();
        numbers[5] = 0x3d ^ 8 ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
        numbers[6] = "   ".length() << " ".length();
        numbers[7] = 0x11 ^ 0x5a ^ (0xba ^ 0xa9) << (" ".length() << " ".length());
        numbers[8] = " ".length() << "   ".length();
        numbers[9] = 0x56 ^ 0x5f;
        numbers[10] = (0x5b ^ 0x2a ^ (0xa9 ^ 0xb4) << (" ".length() << " ".length())) << " ".length();
        numbers[11] = 0x8d ^ 0x86;
        numbers[12] = "   ".length() << (" ".length() << " ".length());
        numbers[13] = (0x9d ^ 0x84) << " ".length() ^ (0x38 ^ 7);
        numbers[14] = (0x57 ^ 0xc ^ (0x37 ^ 0x20) << (" ".length() << " ".length())) << " ".length();
        numbers[15] = 0x2c ^ 0x23;
        numbers[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        numbers[17] = 0x2c ^ 0x69 ^ (0x6c ^ 0x79) << (" ".length() << " ".length());
        numbers[18] = (0x53 ^ 0x5a) << " ".length();
        numbers[19] = 7 + 120 - 116 + 174 ^ (0xc4 ^ 0x91) << " ".length();
        numbers[20] = 0x60 ^ 0x41 ^ (0x80 ^ 0xa1) << " ".length();
        numbers[21] = (0xaa ^ 0xbb) << (" ".length() << " ".length());
        numbers[22] = 41 + 196 - 74 + 82 ^ (0x63 ^ 0x3a) << " ".length();
        numbers[23] = "   ".length() << (0xa6 ^ 0xa3);
        numbers[24] = -" ".length();
        numbers[25] = (0x2b ^ 0x4e ^ (0x98 ^ 0x9f) << "   ".length()) << " ".length();
        numbers[26] = (" ".length() << (1 ^ 6)) + (82 + 22 - 91 + 168)
                - ((0x51 ^ 0x18) << (" ".length() << " ".length())) + ((0x32 ^ 0x65) << " ".length());
        numbers[27] = (0x10 ^ 0x15) << (" ".length() << " ".length());
        numbers[28] = -" ".length() & (~0 & 0xffff);
        numbers[29] = (0x94 ^ 0xad) << " ".length() ^ (0x69 ^ 0xe);
        numbers[30] = (0x23 ^ 0x28) << " ".length();
        numbers[31] = (0x20 ^ 9) << " ".length() ^ (0xcc ^ 0x89);
        numbers[32] = "   ".length() << "   ".length();
        numbers[33] = (0xd8 ^ 0x91) << " ".length() ^ 111 + 10 - 34 + 52;
        numbers[34] = (0x29 ^ 0x40) << " ".length();
        numbers[35] = -(141 + 7 - 141 + 144 ^ 18 + 31 - -93 + 13);
        numbers[36] = (0x2f ^ 0x52 ^ (0x9f ^ 0x98) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        numbers[37] = 13 + 87 - 12 + 71 ^ (0x96 ^ 0xbf) << (" ".length() << " ".length());
        numbers[38] = (0x7c ^ 0x63) << " ".length();
        numbers[39] = 0x46 ^ 0x67 ^ (0xd8 ^ 0xc5) << " ".length();
        numbers[40] = (53 + 19 - -42 + 19 ^ (0x5a ^ 0x1b) << " ".length()) << (" ".length() << " ".length());
        numbers[41] = 0x82 ^ 0x87 ^ "   ".length() << "   ".length();
        numbers[42] = (0x11 ^ 0x1e) << " ".length();
        numbers[43] = 0x56 ^ 9 ^ " ".length() << ("   ".length() << " ".length());
        numbers[44] = " ".length() << ((0xc5 ^ 0x86) << " ".length() ^ 127 + 12 - 18 + 10);
        numbers[45] = 0x2a ^ 0xb;
        numbers[46] = (0x43 ^ 0x52) << " ".length();
        numbers[47] = 4 ^ 0x27;
        numbers[48] = (0xae ^ 0xa7) << (" ".length() << " ".length());
        numbers[49] = (0x46 ^ 0xf) << " ".length() ^ 33 + 47 - 41 + 144;
        numbers[50] = (0x7a ^ 0x69) << " ".length();
        numbers[51] = " ".length() << (" ".length() << " ".length()) ^ (0x21 ^ 2);
        numbers[52] = (0x4f ^ 0x50 ^ (0x4c ^ 0x41) << " ".length()) << "   ".length();
        numbers[53] = 0x3c ^ 0x15;
        numbers[54] = ((8 ^ 0x1b) << " ".length() ^ (0x9e ^ 0xad)) << " ".length();
        numbers[55] = (0xa ^ 0x55) << " ".length() ^ 109 + 101 - 209 + 148;
        numbers[56] = ((0x7c ^ 0x6d) << (" ".length() << " ".length()) ^ (0x6c ^ 0x23))
                << (" ".length() << " ".length());
        numbers[57] = 0x29 ^ 0x3e ^ (0x28 ^ 0x35) << " ".length();
        numbers[58] = (0xb3 ^ 0xa4) << " ".length();
        numbers[59] = 0x2a ^ 5;
        numbers[60] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        numbers[61] = 56 + 124 - 21 + 18 ^ " ".length() << (0xb2 ^ 0xb5);
        numbers[62] = (0xa8 ^ 0xb9 ^ " ".length() << "   ".length()) << " ".length();
        numbers[63] = (0x73 ^ 0x66) << " ".length() ^ (0x86 ^ 0x9f);
        numbers[64] = ((0xba ^ 0xbd) << "   ".length() ^ (0x5b ^ 0x6e)) << (" ".length() << " ".length());
        numbers[65] = (0x24 ^ 0x29) << (" ".length() << " ".length()) ^ " ".length();
        numbers[66] = (138 + 18 - 19 + 20 ^ (0x21 ^ 0x62) << " ".length()) << " ".length();
        numbers[67] = "   ".length() << (" ".length() << " ".length()) ^ (0x3d ^ 6);
        numbers[68] = ((0x43 ^ 0x5c) << (" ".length() << " ".length()) ^ (0xf2 ^ 0x89)) << "   ".length();
        numbers[69] = (0xe8 ^ 0xb7) << " ".length() ^ 24 + 24 - -47 + 40;
        numbers[70] = (0xc5 ^ 0xa0) << " ".length();
        numbers[71] = ((0x76 ^ 0x4b) << " ".length()) + (0x57 ^ 0x62) - (0x3f ^ 0x4a) + (97 + 135 - 125 + 30);
        numbers[72] = (0xaa ^ 0xb7) << " ".length();
        numbers[73] = 140 + 68 - 86 + 77;
        numbers[74] = "   ".length() << ("   ".length() << " ".length());
        numbers[75] = (0x8a ^ 0x85) << (" ".length() << " ".length());
        numbers[76] = 7 ^ 0x3a;
        numbers[77] = 7 ^ 0x38;
        numbers[78] = " ".length() << ("   ".length() << " ".length());
        numbers[79] = 0x27 ^ 0x66;
        numbers[80] = ((0xa3 ^ 0xb2) << "   ".length() ^ 5 + 140 - 42 + 66) << " ".length();
        numbers[81] = 0x2d ^ 0x6e;
        numbers[82] = 0x83 ^ 0xc6;
        numbers[83] = (0x53 ^ 0x70) << " ".length();
        numbers[84] = (25 + 48 - -84 + 6 ^ (0xed ^ 0xb8) << " ".length()) << "   ".length();
        numbers[85] = 91 + 140 - -13 + 11;
    }

    /**
     * Wraps boolean tests throughout the handlers after they are turned into 0 or 1. The result is
     * the low bit of the table entry chosen by whether i is nonzero.
     */
    private static boolean isSet(int i) {
        int flag;
        if (isNonZero(i)) {
            flag = numbers[0];
            "".length();
            if (-"   ".length() > 0) {
                return (((0x7e ^ 0x51) << (" ".length() << " ".length()) ^ 74 + 173 - 140 + 80) << "   ".length()
                        & ((0x3f ^ 0x7a ^ (0x29 ^ 8) << " ".length()) << "   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // Every press stamps activity in Main first, before any early return.
        Main.isSleep = values[numbers[1]] != 0;
        Main.timeSleep = System.currentTimeMillis();
        // Clicking the display moves keyboard focus to the key component, so later key presses
        // reach the emulator instead of another Swing component.
        component.keyComponent.requestFocus();
        // The press point is stored before the MIDlet check, so it is kept even when no MIDlet is
        // running.
        component.pressedPoint = event.getPoint();
        strings[numbers[11]].length();
        if (isNonZero(checkNull(MIDletBridge.getCurrentMIDlet()) ? 1 : 0)) {
            return;
        }
        // A middle-button press builds a KeyEvent whose id, modifiers, key code and character all
        // come from the values table. It hands the event to the key component as both press and
        // release, and returns without any pointer or soft button handling.
        if (isNonZero(isSet(SwingUtilities.isMiddleMouseButton(event) ? 1 : 0) ? 1 : 0)) {
            // The middle button acts as the fire key.
            KeyEvent keyEvent = new KeyEvent(component.keyComponent,
                    values[numbers[1]],
                    System.currentTimeMillis(),
                    values[numbers[1]],
                    values[numbers[0]],
                    (char) values[numbers[4]]);
            component.keyComponent.keyPressed(keyEvent);
            component.keyComponent.keyReleased(keyEvent);
            return;
        }
        // Same device lookup and cast as in mouseReleased; a non-J2SE input method makes the cast
        // throw.
        Device device = DeviceFactory.getDevice();
        J2SEInputMethod inputMethod = (J2SEInputMethod) device.getInputMethod();
        boolean fullScreenMode = device.getDeviceDisplay().isFullScreenMode();
        if (isNonZero(isSet(device.hasPointerEvents() ? 1 : 0) ? 1 : 0)) {
            // Soft buttons are hit-tested only outside full screen mode. In full screen mode the
            // press goes straight to pointer forwarding.
            if (isNonZero(not(fullScreenMode ? 1 : 0) ? 1 : 0)) {
                // Buttons are checked in the device's list order. The first visible button whose
                // paintable rectangle contains the point wins, and the break keeps later
                // overlapping buttons from being considered.
                Iterator iterator = device.getSoftButtons().iterator();
                while (isNonZero(isSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                    SoftButton button = (SoftButton) iterator.next();
                    if (isNonZero(isSet(button.isVisible() ? 1 : 0) ? 1 : 0)) {
                        Rectangle paintable = button.getPaintable();
                        // A button with no paintable rectangle cannot be hit.
                        if (isNonZero(checkNotNull(paintable) ? 1 : 0)
                                && isNonZero(isSet(paintable.contains(event.getX(), event.getY()) ? 1 : 0) ? 1 : 0)) {
                            // The hit button is recorded for mouseReleased, marked pressed, and
                            // only its own rectangle is repainted.
                            component.pressedSoftButton = button;
                            strings[numbers[12]].length();
                            button.setPressed(values[numbers[3]] != 0);
                            component.repaintRequest(paintable.x, paintable.y, paintable.width, paintable.height);
                            strings[numbers[13]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                            break;
                        }
                    }
                    strings[numbers[14]].length();
                    "".length();
                    if (isGreater(strings[numbers[15]].length() << strings[numbers[16]].length(),
                            strings[numbers[17]].length()
                            << (strings[numbers[18]].length() << strings[numbers[19]].length()))) {
                        return;
                    }
                }
            }
            // The press is forwarded in device coordinates even when a soft button was hit, so the
            // input method sees both events.
            Point point = component.deviceCoordinate(device.getDeviceDisplay(), event.getPoint());
            inputMethod.pointerPressed(point.x, point.y);
        }
    }

    /**
     * The handlers dereference the component without checks, so it must not be null.
     */
    DisplayMouseListener(SwingDisplayComponent component) {
        this.component = component;
    }

    /**
     * Sizes the values array from the numbers table and computes each entry from numbers entries
     * and string pool lengths. The referenced pool slots must therefore be non-null when this
     * runs.
     */
    private static void initValues() {
        values = new int[numbers[10]];
        values[numbers[1]] = (numbers[20] ^ numbers[21]) & (numbers[22] ^ numbers[23] ^ numbers[24]);
        values[numbers[0]] = (numbers[25] ^ numbers[26]) << strings[numbers[27]].length();
        values[numbers[4]] = numbers[24] & numbers[28];
        values[numbers[3]] = strings[numbers[29]].length();
        values[numbers[2]] = strings[numbers[30]].length() << strings[numbers[31]].length();
        values[numbers[5]] = strings[numbers[32]].length() << strings[numbers[33]].length();
        values[numbers[6]] = numbers[34] + numbers[9] - numbers[35] + numbers[32];
        values[numbers[7]] = strings[numbers[36]].length();
        values[numbers[8]] = numbers[37] ^ numbers[38];
        values[numbers[9]] = -strings[numbers[39]].length();
    }

    /**
     * Guards the pressed button, its paintable rectangle and the command in both handlers.
     */
    private static boolean checkNotNull(Object o) {
        int flag;
        if (isNotNull(o)) {
            flag = numbers[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length())
                    < ((0x67 ^ 0x62) << " ".length() & ~((0x91 ^ 0x94) << " ".length()))) {
                return ((0x3e ^ 0x1f) & ~(0x5e ^ 0x7f) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Decodes two names from pairs of pool entries into slots chosen by values. mouseReleased
     * compares a pressed button's name against these two slots to pick the UP or DOWN key.
     */
    private static void initButtonNames() {
        buttonNames = new String[values[numbers[2]]];
        buttonNames[values[numbers[1]]] = decode(strings[numbers[1]], strings[numbers[0]]);
        buttonNames[values[numbers[3]]] = decode(strings[numbers[4]], strings[numbers[3]]);
    }

    /**
     * Used for the early returns when no MIDlet, MIDlet access or display access is available.
     */
    private static boolean checkNull(Object o) {
        int flag;
        if (isNull(o)) {
            flag = numbers[0];
            "".length();
            if ("   ".length() <= 0) {
                return (((0x41 ^ 0x18) << " ".length() ^ 62 + 90 - 46 + 59) << (" ".length() << " ".length()) & (((0xdc
                        ^ 0x89) << " ".length() ^ 101 + 134 - 139 + 93) << (" ".length() << " ".length())
                        ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    // Same scheme as decrypt, with its format strings taken from the string pool.
    private static String decode(String input, String key) {
        // Works like decrypt, but the separator, digest name, charsets, cipher names and key
        // algorithm names come from the string pool. The result of the separator test, passed
        // through not, decides whether input is returned unchanged. Every exception is caught and
        // gives null.
        try {
            if (isNonZero(not(input.contains(strings[numbers[40]]) ? 1 : 0) ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split(strings[numbers[41]]);
            // The mode and the Base64 payload come from split parts at positions taken from
            // values. A missing part or a non-numeric mode throws and gives null.
            int mode = Integer.parseInt(parts[values[numbers[1]]]);
            byte[] data = Base64.getDecoder().decode(parts[values[numbers[3]]]);
            // The key is encoded with a pool-named charset before hashing, and the digest is
            // reused by every mode below.
            byte[] keyHash = MessageDigest.getInstance(strings[numbers[42]])
                    .digest(key.getBytes(strings[numbers[43]]));
            byte[] result;
            switch (mode) {
                case 0:
                    {
                        // Mode 0: XOR with the cyclic hash byte, then a second pass that fills the
                        // result by indexing the XORed array from its end.
                        byte[] xored = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(checkLess(i, data.length) ? 1 : 0)) {
                            xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            strings[numbers[44]].length();
                            "".length();
                            if (isGreater(-strings[numbers[45]].length(),
                                    strings[numbers[46]].length() << strings[numbers[47]].length()
                                    & (strings[numbers[48]].length() << strings[numbers[49]].length()
                                    ^ -strings[numbers[50]].length()))) {
                                return null;
                            }
                        }
                        result = new byte[xored.length];
                        int j = values[numbers[1]];
                        while (isNonZero(checkLess(j, xored.length) ? 1 : 0)) {
                            result[j] = xored[xored.length - values[numbers[3]] - j];
                            j++;
                            strings[numbers[51]].length();
                            "".length();
                            if (isLess(strings[numbers[52]].length() << strings[numbers[53]].length(),
                                    -strings[numbers[54]].length())) {
                                return null;
                            }
                        }
                        strings[numbers[55]].length();
                        "".length();
                        if (isNegative(strings[numbers[56]].length())) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // The DES key is a prefix of the hash whose length comes from values. A
                        // hash shorter than that prefix makes arraycopy throw, and the method
                        // returns null.
                        byte[] desKey = new byte[values[numbers[5]]];
                        System.arraycopy(keyHash, values[numbers[1]], desKey, values[numbers[1]], values[numbers[5]]);
                        Cipher cipher = Cipher.getInstance(strings[numbers[57]]);
                        cipher.init(values[numbers[2]], new SecretKeySpec(desKey, strings[numbers[58]]));
                        result = cipher.doFinal(data);
                        strings[numbers[59]].length();
                        "".length();
                        if (isPositive(-strings[numbers[60]].length())) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        // Modes 2 and 3 build the key from the whole digest, using pool-named
                        // transformations and key algorithms. A key length the algorithm rejects
                        // makes init throw and gives null.
                        Cipher cipher = Cipher.getInstance(strings[numbers[61]]);
                        cipher.init(values[numbers[2]], new SecretKeySpec(keyHash, strings[numbers[62]]));
                        result = cipher.doFinal(data);
                        strings[numbers[63]].length();
                        "".length();
                        if (isNonNegative(-strings[numbers[64]].length())) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        Cipher cipher = Cipher.getInstance(strings[numbers[65]]);
                        cipher.init(values[numbers[2]], new SecretKeySpec(keyHash, strings[numbers[66]]));
                        result = cipher.doFinal(data);
                        strings[numbers[67]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Mode 4 rotates each unsigned byte by shift amounts and a mask taken from
                        // values, with no key bytes involved.
                        result = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(checkLess(i, data.length) ? 1 : 0)) {
                            int b = data[i] & values[numbers[6]];
                            result[i] = (byte) ((b >>> values[numbers[7]] | b << values[numbers[8]])
                                    & values[numbers[6]]);
                            i++;
                            strings[numbers[68]].length();
                            "".length();
                            if (isNonZero((numbers[9] ^ numbers[1]) << strings[numbers[69]].length()
                                    & ((numbers[70] ^ numbers[71]) << strings[numbers[72]].length()
                                    ^ numbers[24]))) {
                                return null;
                            }
                        }
                        strings[numbers[37]].length();
                        "".length();
                        if (isLessOrEqual((numbers[73] ^ numbers[74]) << strings[numbers[75]].length()
                                & ((numbers[44] ^ numbers[51]) << strings[numbers[76]].length() ^ numbers[24]),
                                -strings[numbers[38]].length())) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        // Mode 5 XORs each byte with a values constant and the cyclic hash byte.
                        result = new byte[data.length];
                        int i = values[numbers[1]];
                        while (isNonZero(checkLess(i, data.length) ? 1 : 0)) {
                            result[i] = (byte) (data[i] ^ values[numbers[9]] ^ keyHash[i % keyHash.length]);
                            i++;
                            strings[numbers[77]].length();
                            "".length();
                            if (isZero(strings[numbers[78]].length()
                                    << (strings[numbers[79]].length() << strings[numbers[80]].length()))) {
                                return null;
                            }
                        }
                        strings[numbers[81]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // The default mode runs several XOR rounds on a clone, counting round down
                        // from a values entry while checkNonNegative allows. The round number
                        // offsets the hash index in each round.
                        result = data.clone();
                        int round = values[numbers[2]];
                        while (isNonZero(checkNonNegative(round) ? 1 : 0)) {
                            int i = values[numbers[1]];
                            while (isNonZero(checkLess(i, result.length) ? 1 : 0)) {
                                result[i] ^= keyHash[(i + round) % keyHash.length];
                                i++;
                                strings[numbers[21]].length();
                                "".length();
                                if (isNotNull(null)) {
                                    return null;
                                }
                            }
                            round--;
                            strings[numbers[82]].length();
                            "".length();
                            if (isPositive(-strings[numbers[83]].length())) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // Text is built with a pool-named charset. An unsupported charset throws and gives
            // null.
            return new String(result, strings[numbers[22]]);
        } catch (Exception e) {
            return null;
        }
    }
}
