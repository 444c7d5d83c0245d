/*
 * Reports the pointer position in the status bar and keeps the device component's hover state in
 * step with the skin button under the pointer. Drag events go through the same handler as plain
 * moves. When the button under the pointer changes, any press on the old button is released,
 * pressedButton is cleared and the affected buttons' bounds are repainted. The status-text
 * separators come from a label table built in the static initializer, which fills an integer
 * table, then a string table, then derived values, then labels. Each step indexes into the tables
 * built before it, so that order must hold.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.Common;
import org.pelbelix.device.j2se.J2SEDeviceButtonsHelper;

/**
 * Listener bound to one SwingDeviceComponent. It reads that component's coordinate flag and press
 * position and rewrites its over, previous-over and pressed button fields on every motion event.
 */
class SwingDeviceMouseMotionListener implements MouseMotionListener
{
	/**
	 * Target component. mouseMoved reads showMouseCoordinates, mouseButtonDown and
	 * pressedX/pressedY from it, and writes overButton, prevOverButton and pressedButton.
	 */
	final SwingDeviceComponent swingDeviceComponent;

	/**
	 * Derived integers sized by constants[2] and built in initValues from string lengths and table
	 * entries. decrypt uses them as loop starts, key length, byte mask and shift amounts, and
	 * initLabels and mouseMoved use them as label indexes.
	 */
	private static int[] values;

	/**
	 * Strings produced by decryptInternal at indexes taken from constants. Other code uses their
	 * lengths as numbers and passes them as separator, digest, cipher, key and charset names. Any
	 * index left unassigned stays null, and calling length() on it would throw.
	 */
	private static String[] internalStrings;

	/**
	 * Separator texts placed between the numbers of the status-bar readout, sized by
	 * values[constants[15]] and filled by initLabels.
	 */
	private static String[] labels;

	/**
	 * Table of 101 integers that every other table and helper indexes into, so it must be filled
	 * before anything else runs.
	 */
	private static int[] constants;

	// Builds the numeric tables and decodes the strings used by this listener.
	static {
		// Running initLabels before initValues, or initValues before initStrings, would read a
		// null array and fail class initialization with ExceptionInInitializerError.
		initConstants();
		initStrings();
		initValues();
		initLabels();
	}

	// Shows the pointer position in the status bar and tracks the skin button under the pointer.
	@Override
	public void mouseMoved(MouseEvent ev)
	{
		if (isNonZero(checkNonZero(swingDeviceComponent.showMouseCoordinates ? 1 : 0) ? 1 : 0)) {
			// Collects the readout for this one event; it is sent to the status bar only at the
			// end of this branch.
			StringBuffer xyInfo = new StringBuffer();
			// While a mouse button is held, the readout shows the press point and the offset from
			// it rather than the raw position.
			if (isNonZero(checkNonZero(swingDeviceComponent.mouseButtonDown ? 1 : 0) ? 1 : 0)) {
				// Offsets are measured from the press point; for example, a press at (10,20) with
				// the pointer now at (15,18) gives dx 5 and dy -2.
				int dx = ev.getX() - swingDeviceComponent.pressedX;
				int dy = ev.getY() - swingDeviceComponent.pressedY;
				// Text order is pressX, label, pressY, label, dx, label, dy, with the three
				// separators picked from labels through values entries.
				xyInfo.append(swingDeviceComponent.pressedX)
						.append(labels[values[constants[1]]])
						.append(swingDeviceComponent.pressedY)
						.append(labels[values[constants[0]]])
						.append(dx)
						.append(labels[values[constants[13]]])
						.append(dy);
				internalStrings[constants[37]].length();
				internalStrings[constants[40]].length();
				"".length();
				if (isAtMost(internalStrings[constants[8]].length()
						<< (internalStrings[constants[5]].length() << internalStrings[constants[41]].length()),
						-internalStrings[constants[42]].length())) {
					return;
				}
			} else {
				// With no button held, only the current x and y are shown, joined by a single
				// label.
				xyInfo.append(ev.getX())
						.append(labels[values[constants[14]]])
						.append(ev.getY());
				internalStrings[constants[43]].length();
			}
			// The status bar is updated once per motion event, and only when the component has
			// coordinate display turned on.
			Common.setStatusBar(xyInfo.toString());
		}
		// During a press that has no pressed skin button, the hover fields are left untouched, so
		// a drag that started off the skin does not light up buttons it crosses.
		if (isNonZero(checkNonZero(swingDeviceComponent.mouseButtonDown ? 1 : 0) ? 1 : 0)
				&& isNonZero(checkNull(swingDeviceComponent.pressedButton) ? 1 : 0)) {
			return;
		}
		// The old hover target is saved before recomputing so the identity check below can detect
		// a change.
		swingDeviceComponent.prevOverButton = swingDeviceComponent.overButton;
		// Looks up the skin button at the event position; the null checks below show that it may
		// return null when the pointer is over no button.
		swingDeviceComponent.overButton = J2SEDeviceButtonsHelper.getSkinButton(ev);
		// Compares by identity through checkNotSame, so a transition counts only when a different
		// button object is now under the pointer.
		if (isNonZero(checkNotSame(swingDeviceComponent.overButton, swingDeviceComponent.prevOverButton) ? 1 : 0)) {
			// Leaving a button cancels whatever press was in progress and repaints that button's
			// bounds, so its pressed or hover look is redrawn.
			if (isNonZero(checkNotNull(swingDeviceComponent.prevOverButton) ? 1 : 0)) {
				PressedButtonHandler.release();
				swingDeviceComponent.pressedButton = null;
				swingDeviceComponent.repaintArea(swingDeviceComponent.prevOverButton.getShape().getBounds());
			}
			if (isNonZero(checkNotNull(swingDeviceComponent.overButton) ? 1 : 0)) {
				// Repaints only the new button's bounding rectangle rather than the whole
				// component.
				swingDeviceComponent.repaintArea(swingDeviceComponent.overButton.getShape().getBounds());
				internalStrings[constants[44]].length();
				"".length();
				if (isNonZero((constants[45] ^ constants[46]) & (constants[47] ^ constants[48] ^ constants[49]))) {
					return;
				}
			}
		} else if (isNonZero(checkNull(swingDeviceComponent.overButton) ? 1 : 0)) {
			// When the pointer stays over no button, every move releases any press and clears
			// pressedButton.
			PressedButtonHandler.release();
			swingDeviceComponent.pressedButton = null;
			if (isNonZero(checkNotNull(swingDeviceComponent.prevOverButton) ? 1 : 0)) {
				swingDeviceComponent.repaintArea(swingDeviceComponent.prevOverButton.getShape().getBounds());
			}
		}
	}

	/**
	 * The listener keeps this reference for its whole life; it acts on no other component.
	 */
	SwingDeviceMouseMotionListener(SwingDeviceComponent swingDeviceComponent) {
		this.swingDeviceComponent = swingDeviceComponent;
	}

	/**
	 * Drags reuse mouseMoved, so the readout switches to the press-relative form and hover
	 * tracking continues, with mouseButtonDown deciding which path applies.
	 */
	@Override
	public void mouseDragged(MouseEvent evDrag)
	{
		mouseMoved(evDrag);
	}

	/**
	 * Compares references with != and not equals, which matches the identity semantics mouseMoved
	 * relies on.
	 */
	private static boolean isNotSame(Object otherTarget, Object targetC) {
		return otherTarget != targetC;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static boolean isAtMost(int left, int right) {
		return left <= right;
	}

	private static boolean isAtLeast(int left, int right) {
		return left >= right;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isNotNegative(int value) {
		return value >= 0;
	}

	/**
	 * Each check helper picks constants[0] when its test holds and constants[1] otherwise, then
	 * returns the low bit of that entry. constants[0] is the length of a one-character string,
	 * that is 1, so a passing test always yields true.
	 */
	private static boolean checkZero(int value) {
		int flag;
		if (isZero(value)) {
			flag = constants[0];
			"".length();
			if (-(0xc ^ 9 ^ " ".length()) > 0) {
				return ("   ".length() << (" ".length() << " ".length())
						& ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		// Only bit 0 of the chosen entry decides the result.
		return (flag & 1) != 0;
	}

	/**
	 * Nonzero input gives true through the low bit of constants[0]; mouseMoved feeds it boolean
	 * fields converted to 1 or 0.
	 */
	private static boolean checkNonZero(int value) {
		int flag;
		if (isNonZero(value)) {
			flag = constants[0];
			"".length();
			if (-"   ".length() > 0) {
				return ((123 + 35 - 151 + 140 ^ (0x4b ^ 6) << " ".length()) << " ".length() & (((0x5d ^ 0x4c)
						<< (" ".length() << " ".length()) ^ (0xe7 ^ 0xaa)) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * The default branch of decrypt uses this as its round loop condition, so round 0 still runs
	 * before the loop ends.
	 */
	private static boolean checkNotNegative(int value) {
		int flag;
		if (isNotNegative(value)) {
			flag = constants[0];
			"".length();
			if (null != null) {
				return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Loop guard for the byte loops in decrypt; it passes for each index below the array length.
	 */
	private static boolean checkLess(int left, int right) {
		int flag;
		if (isLess(left, right)) {
			flag = constants[0];
			"".length();
			if (" ".length() << " ".length() <= ((72 + 142 - 205 + 162 ^ (0x6f ^ 0x30) << " ".length())
					& ((0x8a ^ 0x97) << (" ".length() << " ".length()) ^ (0xc ^ 0x6d) ^ -" ".length()))) {
				return ("   ".length() << ((0xf ^ 0x4a) << " ".length() ^ 35 + 72 - 104 + 140) & ("   ".length()
						<< (0x2f ^ 0x5e ^ (8 ^ 0x15) << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Identity test used to decide whether the hovered button changed.
	 */
	private static boolean checkNotSame(Object first, Object second) {
		int flag;
		if (isNotSame(first, second)) {
			flag = constants[0];
			"".length();
			if (" ".length() << " ".length() <= (" ".length() & ~" ".length())) {
				return ((8 ^ 0x13) & ~(0x8a ^ 0x91) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Test used to spot a missing pressed or hovered button in mouseMoved.
	 */
	private static boolean checkNull(Object value) {
		int flag;
		if (isNull(value)) {
			flag = constants[0];
			"".length();
			if (" ".length() == 0) {
				return ((0x3d ^ 0x74) & ~(0xfb ^ 0xb2) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Guards the repaint calls, which dereference the button's shape.
	 */
	private static boolean checkNotNull(Object value) {
		int flag;
		if (isNotNull(value)) {
			flag = constants[0];
			"".length();
			if (-"   ".length() >= 0) {
				return (((0x7c ^ 0x7b) << (" ".length() << (" ".length() << " ".length())) ^ (0x1f ^ 0x64))
						& ((0x41 ^ 6) << " ".length() ^ 69 + 122 - 92 + 34 ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Fills every slot from compile-time arithmetic on string lengths, shifts and XORs; nothing
	 * depends on runtime input.
	 */
	private static void initConstants() {
		// Size 101 makes indexes 0 to 100 valid; constants[100] is the highest one read, in
		// decryptInternal.
		constants = new int[101];
		// Value 1; the check helpers rely on its low bit being set.
		constants[0] = " ".length();
		constants[1] = ((0x77 ^ 0x50) << (" ".length() << " ".length()) ^ 90 + 86 - 113 + 122)
				& ((0xf ^ 0x1e) << (" ".length() << " ".length()) ^ (0 ^ 0x61) ^ -" ".length());
		constants[2] = (8 ^ 0xf) << (" ".length() << (" ".length() << " ".length())) ^ (0x58 ^ 0x21);
		constants[3] = (0x39 ^ 0x1a) << " ".length() ^ (0x55 ^ 0x5a);
		constants[4] = (87 + 55 - -13 + 12 ^ (0xa5 ^ 0x8e) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[5] = (0xa8 ^ 0xa3 ^ (0x10 ^ 0x47) & ~(0xff ^ 0xa8)) << " ".length();
		constants[6] = 0xda ^ 0xb9;
		constants[7] = -(0xad ^ 0x94);
		constants[8] = 133 + 93 - 112 + 37 ^ (0x4c ^ 0xd) << " ".length();
		constants[9] = 0x5c ^ 0x51;
		constants[10] = (0x19 ^ 0xe ^ (0x45 ^ 0x40) << "   ".length()) << " ".length();
		constants[11] = 0xa ^ 0x71;
		constants[12] = (136 + 105 - 99 + 25 ^ (0x2a ^ 0x71) << " ".length()) << (" ".length() << " ".length());
		// Evaluates to 2; decryptInternal passes it as the opmode to Cipher.init and uses it as
		// the starting round count.
		constants[13] = " ".length() << " ".length();
		// Evaluates to 3; decryptInternal's byte-rotation case shifts right by this amount.
		constants[14] = "   ".length();
		constants[15] = " ".length() << (" ".length() << " ".length());
		constants[16] = 0x44 ^ 0x41;
		constants[17] = "   ".length() << " ".length();
		constants[18] = 0xc2 ^ 0xc5;
		// Evaluates to 8; decryptInternal's mode 1 copies this many digest bytes as its key.
		constants[19] = " ".length() << "   ".length();
		constants[20] = ((0xbb ^ 0x9e) << " ".length() ^ (0x68 ^ 0x27)) << " ".length();
		constants[21] = 0xad ^ 0xa6;
		constants[22] = "   ".length() << (" ".length() << " ".length());
		constants[23] = 29 + 4 - -74 + 50;
		constants[24] = 0x7d ^ 0x3e;
		constants[25] = 0x62 ^ 0x3b;
		constants[26] = (0x86 ^ 0xbf) << " ".length();
		constants[27] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[28] = "   ".length() ^ (0x53 ^ 0x54) << (" ".length() << " ".length());
		constants[29] = ((0xf9 ^ 0x9a) << " ".length() ^ 34 + 128 - 110 + 141) << " ".length();
		constants[30] = 0xa7 ^ 0xa8;
		constants[31] = 30 + 99 - -18 + 6 + ((0xb1 ^ 0xbc) << " ".length()) - (0xa5 ^ 0xb8) + (2 ^ 0x1b);
		constants[32] = ((0x25 ^ 0x4e) << " ".length() ^ 44 + 13 - -90 + 6) << " ".length();
		constants[33] = 0x18 ^ 0x57;
		constants[34] = -(0x31 ^ 0x15);
		constants[35] = (0xc7 ^ 0xc2) << "   ".length();
		constants[36] = (0xae ^ 0xb1) << " ".length();
		constants[37] = 0x63 ^ 0x72 ^ " ".length() << " ".length();
		constants[38] = 0x62 ^ 0x73;
		constants[39] = (0x84 ^ 0x8d) << " ".length();
		constants[40] = (7 ^ 2) << (" ".length() << " ".length());
		constants[41] = 0xe4 ^ 0xbd ^ (0x34 ^ 0x13) << " ".length();
		constants[42] = "   ".length() << "   ".length();
		constants[43] = 0x53 ^ 0x5e ^ (0x46 ^ 0x43) << (" ".length() << " ".length());
		constants[44] = ((0x27 ^ 0x2a) << (" ".length() << " ".length()) ^ (0x9a ^ 0xa3)) << " ".length();
		constants[45] = (0xe2 ^ 0xbd) + (84 + 21 - 42 + 66) - (189 + 37 - 140 + 137) + ((0xb0 ^ 0xa1) << "   ".length());
		constants[46] = (212 + 36 - 214 + 207 ^ (0xc1 ^ 0x9a) << " ".length()) << " ".length();
		constants[47] = (2 ^ 0x19) << (" ".length() << " ".length());
		constants[48] = 0x69 ^ 2;
		// Evaluates to -1; XOR with it flips all eight bits of a byte in decryptInternal's mode 5.
		constants[49] = -" ".length();
		constants[50] = (0x74 ^ 0x57) << (" ".length() << " ".length()) ^ 87 + 17 - 58 + 105;
		constants[51] = (0x6e ^ 0x69) << (" ".length() << " ".length());
		constants[52] = 0x5e ^ 0x43;
		constants[53] = ((0x33 ^ 0x20) << " ".length() ^ (0x2f ^ 6)) << " ".length();
		constants[54] = " ".length() << (0xd7 ^ 0xb2 ^ "   ".length() << (0x73 ^ 0x76));
		constants[55] = 0x14 ^ 0x35;
		constants[56] = (0x75 ^ 0x2a ^ (0x39 ^ 0x1e) << " ".length()) << " ".length();
		constants[57] = "   ".length() << (" ".length() << " ".length()) ^ (0xba ^ 0x95);
		constants[58] = (0x15 ^ 0x24 ^ (0xa6 ^ 0xa1) << "   ".length()) << (" ".length() << " ".length());
		constants[59] = 0x98 ^ 0xbd;
		constants[60] = (0x13 ^ 0) << " ".length();
		constants[61] = (0x14 ^ 0x65) << " ".length() ^ 50 + 175 - 38 + 10;
		constants[62] = 0x1e ^ 0x59 ^ (0x32 ^ 5) << " ".length();
		constants[63] = (0x38 ^ 0x2d) << " ".length();
		constants[64] = (0x6d ^ 0x7c) << (" ".length() << " ".length()) ^ (0xc6 ^ 0xa9);
		constants[65] = 0xee ^ 0x9b ^ (0xac ^ 0xab) << "   ".length();
		constants[66] = 0x82 ^ 0xaf;
		constants[67] = ((0x56 ^ 0x15) << " ".length() ^ 42 + 139 - 156 + 120) << " ".length();
		constants[68] = (0x2f ^ 0x2a) << (" ".length() << " ".length()) ^ (0x38 ^ 3);
		constants[69] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[70] = 0xb2 ^ 0x83;
		constants[71] = (0x61 ^ 0x78) << " ".length();
		constants[72] = 0xc5 ^ 0xac ^ (0x50 ^ 0x7d) << " ".length();
		constants[73] = (0xb1 ^ 0xbc) << (" ".length() << " ".length());
		constants[74] = 174 + 64 - 109 + 52 ^ " ".length() << (0x1c ^ 0x1b);
		constants[75] = ((0x37 ^ 0x3c) << (" ".length() << " ".length()) ^ (0x42 ^ 0x75)) << " ".length();
		constants[76] = (0xb5 ^ 0x9e) << " ".length();
		constants[77] = ((0xb7 ^ 0x94) << " ".length()) + ((0x1a ^ 0x3d) << " ".length())
				- (" ".length() << " ".length()) + (0x2e ^ 0x13);
		constants[78] = " ".length() << (0x34 ^ 0x2f ^ (0x1a ^ 0x1d) << (" ".length() << " ".length()));
		constants[79] = 158 + 25 - 35 + 93 ^ (0x31 ^ 0x52) << " ".length();
		constants[80] = (0x1a ^ 0x1d) << "   ".length();
		constants[81] = (0x11 ^ 0x20) << " ".length() ^ (0x52 ^ 9);
		constants[82] = (50 + 35 - -57 + 19 ^ (0x8d ^ 0xa2) << (" ".length() << " ".length())) << " ".length();
		constants[83] = 44 + 40 - -16 + 91;
		constants[84] = (0xe6 ^ 0x97) + (145 + 112 - 210 + 136) - ((0xf7 ^ 0xb0) << " ".length()) + (3 ^ 0x22);
		constants[85] = 0xa ^ 0x31;
		constants[86] = (" ".length() << "   ".length() ^ (0x60 ^ 0x67)) << (" ".length() << " ".length());
		constants[87] = 0x8d ^ 0xb0;
		constants[88] = 0x15 ^ 0x2a;
		constants[89] = " ".length() << ("   ".length() << " ".length());
		constants[90] = 0x6c ^ 0x2d;
		constants[91] = ((0x37 ^ 0x6c) << " ".length() ^ 70 + 30 - 59 + 110) << " ".length();
		constants[92] = 0x71 ^ 0x34;
		constants[93] = (6 ^ 0x25) << " ".length();
		constants[94] = 0xd4 ^ 0x93;
		constants[95] = (0x7c ^ 0x43 ^ (0x7e ^ 0x65) << " ".length()) << "   ".length();
		constants[96] = (0x78 ^ 0x2f ^ (0x4a ^ 0x73) << " ".length()) << " ".length();
		constants[97] = 0x2d ^ 0x66;
		constants[98] = (7 ^ 0x14) << (" ".length() << " ".length());
		constants[99] = (0x4c ^ 0x6b) << " ".length();
		// 80 + 174 - 111 + 112 gives 255, the mask that turns a signed byte into its unsigned
		// value in decryptInternal.
		constants[100] = 80 + 174 - 111 + 112;
	}

	private static void initStrings() {
		// Sized by constants[99]; each assignment below writes one slot addressed through
		// constants.
		internalStrings = new String[constants[99]];
		internalStrings[constants[1]] = decryptInternal("", "");
		internalStrings[constants[0]] = decryptInternal("", "");
		internalStrings[constants[13]] = decryptInternal("", "");
		internalStrings[constants[14]] = decryptInternal("", "");
		internalStrings[constants[15]] = decryptInternal("", "");
		internalStrings[constants[16]] = decryptInternal("", "");
		internalStrings[constants[17]] = decryptInternal("", "");
		internalStrings[constants[18]] = decryptInternal("", "");
		internalStrings[constants[19]] = decryptInternal("", "");
		internalStrings[constants[2]] = decryptInternal("", "");
		internalStrings[constants[20]] = decryptInternal("", "");
		internalStrings[constants[21]] = decryptInternal("", "");
		internalStrings[constants[22]] = decryptInternal("", "");
		internalStrings[constants[9]] = decryptInternal("", "");
		internalStrings[constants[29]] = decryptInternal("", "");
		internalStrings[constants[30]] = decryptInternal("", "");
		internalStrings[constants[27]] = decryptInternal("", "");
		internalStrings[constants[38]] = decryptInternal("", "");
		internalStrings[constants[39]] = decryptInternal("", "");
		internalStrings[constants[37]] = decryptInternal("", "");
		internalStrings[constants[40]] = decryptInternal("", "");
		internalStrings[constants[8]] = decryptInternal("", "");
		internalStrings[constants[5]] = decryptInternal("", "");
		internalStrings[constants[41]] = decryptInternal("", "");
		internalStrings[constants[42]] = decryptInternal("", "");
		internalStrings[constants[43]] = decryptInternal("", "");
		internalStrings[constants[44]] = decryptInternal("", "");
		internalStrings[constants[50]] = decryptInternal("", "");
		internalStrings[constants[51]] = decryptInternal("", "");
		internalStrings[constants[52]] = decryptInternal("", "");
		internalStrings[constants[53]] = decryptInternal("", "");
		internalStrings[constants[28]] = decryptInternal("", "");
		internalStrings[constants[54]] = decryptInternal("", "");
		internalStrings[constants[55]] = decryptInternal("", "");
		internalStrings[constants[56]] = decryptInternal("", "");
		internalStrings[constants[57]] = decryptInternal("", "");
		internalStrings[constants[58]] = decryptInternal("", "");
		internalStrings[constants[59]] = decryptInternal("", "");
		internalStrings[constants[60]] = decryptInternal("", "");
		internalStrings[constants[61]] = decryptInternal("", "");
		internalStrings[constants[35]] = decryptInternal("", "");
		internalStrings[constants[62]] = decryptInternal("", "");
		internalStrings[constants[63]] = decryptInternal("", "");
		internalStrings[constants[64]] = decryptInternal("", "");
		internalStrings[constants[4]] = decryptInternal("", "");
		internalStrings[constants[66]] = decryptInternal("", "");
		internalStrings[constants[67]] = decryptInternal("", "");
		internalStrings[constants[68]] = decryptInternal("", "");
		internalStrings[constants[69]] = decryptInternal("", "");
		internalStrings[constants[70]] = decryptInternal("", "");
		internalStrings[constants[71]] = decryptInternal("", "");
		internalStrings[constants[72]] = decryptInternal("", "");
		internalStrings[constants[73]] = decryptInternal("", "");
		internalStrings[constants[74]] = decryptInternal("", "");
		internalStrings[constants[75]] = decryptInternal("", "");
		internalStrings[constants[79]] = decryptInternal("", "");
		internalStrings[constants[80]] = decryptInternal("", "");
		internalStrings[constants[81]] = decryptInternal("", "");
		internalStrings[constants[82]] = decryptInternal("", "");
		internalStrings[constants[85]] = decryptInternal("", "");
		internalStrings[constants[86]] = decryptInternal("", "");
		internalStrings[constants[87]] = decryptInternal("", "");
		internalStrings[constants[36]] = decryptInternal("", "");
		internalStrings[constants[88]] = decryptInternal("", "");
		internalStrings[constants[89]] = decryptInternal("", "");
		internalStrings[constants[90]] = decryptInternal("", "");
		internalStrings[constants[91]] = decryptInternal("", "");
		internalStrings[constants[24]] = decryptInternal("", "");
		internalStrings[constants[12]] = decryptInternal("", "");
		internalStrings[constants[92]] = decryptInternal("", "");
		internalStrings[constants[93]] = decryptInternal("", "");
		internalStrings[constants[94]] = decryptInternal("", "");
		internalStrings[constants[95]] = decryptInternal("", "");
		internalStrings[constants[3]] = decryptInternal("", "");
		internalStrings[constants[96]] = decryptInternal("", "");
		internalStrings[constants[97]] = decryptInternal("", "");
		internalStrings[constants[98]] = decryptInternal("", "");
		internalStrings[constants[65]] = decryptInternal("", "");
	}

	private static void initValues() {
		// Sized by constants[2]; the slots are computed from lengths of strings set in
		// initStrings, so that method must have finished first.
		values = new int[constants[2]];
		// A zero-length string table entry here would shift by 0 and leave the term unshifted, so
		// these values track the contents of internalStrings.
		values[constants[1]] = ((constants[3]
				^ constants[4]) << internalStrings[constants[1]].length()
				^ constants[5] + constants[6] - constants[7] + constants[8]) << internalStrings[constants[0]].length()
				& ((constants[9] ^ constants[10] ^ (constants[11] ^ constants[12]) << internalStrings[constants[13]].length())
				<< internalStrings[constants[14]].length() ^ -internalStrings[constants[15]].length());
		values[constants[0]] = internalStrings[constants[16]].length();
		values[constants[13]] = internalStrings[constants[17]].length() << internalStrings[constants[18]].length();
		values[constants[14]] = internalStrings[constants[19]].length();
		values[constants[15]] = internalStrings[constants[2]].length()
				<< (internalStrings[constants[20]].length() << internalStrings[constants[21]].length());
		values[constants[16]] = internalStrings[constants[22]].length() << internalStrings[constants[9]].length();
		values[constants[17]] = (constants[18]
				^ constants[5]) + (constants[23] + constants[24] - constants[25] + constants[26]) - ((constants[27]
				^ constants[28]) << (internalStrings[constants[29]].length() << internalStrings[constants[30]].length()))
				+ (constants[31] ^ constants[32]);
		values[constants[18]] = constants[5]
				+ constants[33] - constants[34] + constants[35] ^ (constants[36] ^ constants[37])
				<< (internalStrings[constants[27]].length() << internalStrings[constants[38]].length());
		values[constants[19]] = -internalStrings[constants[39]].length();
	}

	private static void initLabels() {
		// Sized by values[constants[15]]; mouseMoved reads slots values[constants[1]], [0], [13]
		// and [14].
		labels = new String[values[constants[15]]];
		// Each label is decoded by decrypt from an encoded text and a seed, both taken from
		// internalStrings.
		labels[values[constants[1]]] = decrypt(internalStrings[constants[50]], internalStrings[constants[51]]);
		labels[values[constants[0]]] = decrypt(internalStrings[constants[52]], internalStrings[constants[53]]);
		labels[values[constants[13]]] = decrypt(internalStrings[constants[28]], internalStrings[constants[54]]);
		labels[values[constants[14]]] = decrypt(internalStrings[constants[55]], internalStrings[constants[56]]);
	}

	// Decodes an encoded string; the leading mode number selects the transformation keyed by the digest of the seed.
	private static String decrypt(String decryptableText, String seed) {
		// Every failure inside the try, such as a bad number, bad Base64, unknown algorithm or bad
		// padding, ends in the catch and returns null instead of throwing.
		try {
			// Text without the separator string is returned unchanged; checkZero is true when
			// contains yielded 0.
			if (isNonZero(checkZero(decryptableText.contains(internalStrings[constants[57]]) ? 1 : 0) ? 1 : 0)) {
				return decryptableText;
			}
			// String.split treats the separator as a regular expression; only the first two parts
			// are read and any further parts are ignored.
			String[] parts = decryptableText.split(internalStrings[constants[58]]);
			// The first part must parse as an int, otherwise NumberFormatException leads to null;
			// values outside 0 to 5 fall into the default branch.
			int myOption = Integer.parseInt(parts[values[constants[1]]]);
			byte[] mKeyBytes = Base64.getDecoder().decode(parts[values[constants[0]]]);
			// Every mode derives its key bytes from this digest of the seed, encoded with a
			// charset named in the string table.
			byte[] digestOfPassword = MessageDigest.getInstance(internalStrings[constants[59]])
					.digest(seed.getBytes(internalStrings[constants[60]]));
			byte[] result;
			switch (myOption) {
				case 0: {
					// Mode 0 first XORs each payload byte with the digest, cycling through the
					// digest when the payload is longer.
					byte[] myKey = new byte[mKeyBytes.length];
					int i = values[constants[1]];
					while (isNonZero(checkLess(i, mKeyBytes.length) ? 1 : 0)) {
						myKey[i] = (byte) (mKeyBytes[i] ^ digestOfPassword[i % digestOfPassword.length]);
						i++;
						internalStrings[constants[61]].length();
						"".length();
						if (isEqual(internalStrings[constants[35]].length() << internalStrings[constants[62]].length(),
								-internalStrings[constants[63]].length())) {
							return null;
						}
					}
					// It then fills result by reading myKey from its far end, with the offset
					// given by values[constants[0]].
					result = new byte[myKey.length];
					int j = values[constants[1]];
					while (isNonZero(checkLess(j, myKey.length) ? 1 : 0)) {
						result[j] = myKey[myKey.length - values[constants[0]] - j];
						j++;
						internalStrings[constants[64]].length();
						"".length();
						if (isAtLeast((constants[27] ^ constants[43]) << internalStrings[constants[4]].length()
								& ((constants[12] ^ constants[65]) << internalStrings[constants[66]].length()
								^ constants[49]), internalStrings[constants[67]].length())) {
							return null;
						}
					}
					internalStrings[constants[68]].length();
					"".length();
					if (isNotNull(null)) {
						return null;
					}
					break;
				}
				case 1: {
					// Mode 1 keys the cipher with only the first values[constants[16]] digest
					// bytes; a digest shorter than that makes arraycopy throw, giving null.
					byte[] keyBytes = new byte[values[constants[16]]];
					System.arraycopy(digestOfPassword, values[constants[1]], keyBytes, values[constants[1]],
							values[constants[16]]);
					Cipher cipherObj = Cipher.getInstance(internalStrings[constants[69]]);
					// Both the operation mode and the key algorithm name come from the tables
					// rather than from Cipher constants.
					cipherObj.init(values[constants[13]], new SecretKeySpec(keyBytes, internalStrings[constants[70]]));
					result = cipherObj.doFinal(mKeyBytes);
					internalStrings[constants[71]].length();
					"".length();
					if (isNotPositive(internalStrings[constants[72]].length())) {
						return null;
					}
					break;
				}
				case 2: {
					Cipher desCipher = Cipher.getInstance(internalStrings[constants[73]]);
					// Modes 2 and 3 hand the whole digest to SecretKeySpec, so the digest length
					// must fit the named algorithm or init throws.
					desCipher.init(values[constants[13]],
							new SecretKeySpec(digestOfPassword, internalStrings[constants[74]]));
					result = desCipher.doFinal(mKeyBytes);
					internalStrings[constants[75]].length();
					"".length();
					if (isZero(constants[0] + constants[76] - constants[1] + constants[12]
							^ (constants[77] ^ constants[78]) << internalStrings[constants[79]].length())) {
						return null;
					}
					break;
				}
				case 3: {
					Cipher aesCipher = Cipher.getInstance(internalStrings[constants[80]]);
					aesCipher.init(values[constants[13]],
							new SecretKeySpec(digestOfPassword, internalStrings[constants[81]]));
					result = aesCipher.doFinal(mKeyBytes);
					internalStrings[constants[82]].length();
					"".length();
					if (isPositive(-(constants[83] ^ constants[84]))) {
						return null;
					}
					break;
				}
				case 4: {
					result = new byte[mKeyBytes.length];
					int k = values[constants[1]];
					while (isNonZero(checkLess(k, mKeyBytes.length) ? 1 : 0)) {
						// Mode 4 masks each byte with values[constants[17]] before shifting, so
						// the right shift does not bring in sign bits.
						int byteCode = mKeyBytes[k] & values[constants[17]];
						// The byte is rotated by combining an unsigned right shift with a left
						// shift, and the same mask is applied again to drop bits pushed past the
						// top.
						result[k] = (byte) ((byteCode >>> values[constants[14]] | byteCode << values[constants[18]])
								& values[constants[17]]);
						k++;
						internalStrings[constants[85]].length();
						"".length();
						if (isNotNull(null)) {
							return null;
						}
					}
					internalStrings[constants[86]].length();
					"".length();
					if (isNegative(internalStrings[constants[87]].length()
							<< (internalStrings[constants[36]].length() << internalStrings[constants[88]].length()))) {
						return null;
					}
					break;
				}
				case 5: {
					result = new byte[mKeyBytes.length];
					int k = values[constants[1]];
					while (isNonZero(checkLess(k, mKeyBytes.length) ? 1 : 0)) {
						// Mode 5 XORs each byte with the fixed value values[constants[19]] and
						// with the digest byte at the same position, cycling through the digest.
						result[k] = (byte) (mKeyBytes[k] ^ values[constants[19]]
								^ digestOfPassword[k % digestOfPassword.length]);
						k++;
						internalStrings[constants[89]].length();
						"".length();
						if (isNotNull(null)) {
							return null;
						}
					}
					internalStrings[constants[90]].length();
					"".length();
					if (isNotNegative(-internalStrings[constants[91]].length())) {
						return null;
					}
					break;
				}
				default: {
					// The default mode works on a copy so the decoded payload array itself is left
					// unchanged.
					result = mKeyBytes.clone();
					// Rounds count down from values[constants[13]] to 0 inclusive; each round XORs
					// byte j with the digest byte at (j + round) modulo the digest length.
					int round = values[constants[13]];
					while (isNonZero(checkNotNegative(round) ? 1 : 0)) {
						int j = values[constants[1]];
						while (isNonZero(checkLess(j, result.length) ? 1 : 0)) {
							result[j] ^= digestOfPassword[(j + round) % digestOfPassword.length];
							j++;
							internalStrings[constants[24]].length();
							"".length();
							if (isAtLeast(internalStrings[constants[12]].length(),
									internalStrings[constants[92]].length()
									<< (internalStrings[constants[93]].length() << internalStrings[constants[94]].length()))) {
								return null;
							}
						}
						round--;
						internalStrings[constants[95]].length();
						"".length();
						if (isAtLeast(-internalStrings[constants[3]].length(),
								internalStrings[constants[96]].length()
								<< (internalStrings[constants[97]].length() << internalStrings[constants[98]].length()))) {
							return null;
						}
					}
					break;
				}
			}
			// The charset name also comes from the table; an unsupported name throws and is turned
			// into null by the catch.
			return new String(result, internalStrings[constants[65]]);
		} catch (Exception ex) {
			return null;
		}
	}

	// Same decoding scheme as decrypt, with its parameters given directly instead of through the string table.
	private static String decryptInternal(String decryptableText, String seed) {
		try {
			if (isZero(decryptableText.contains("") ? 1 : 0)) {
				return decryptableText;
			}
			String[] parts = decryptableText.split("");
			int myOption = Integer.parseInt(parts[constants[1]]);
			byte[] mKeyBytes = Base64.getDecoder().decode(parts[constants[0]]);
			byte[] digestOfPassword = MessageDigest.getInstance("").digest(seed.getBytes(""));
			byte[] result;
			switch (myOption) {
				case 0: {
					byte[] myKey = new byte[mKeyBytes.length];
					// Same pass as mode 0 of decrypt: payload XOR digest with cyclic indexing, for
					// example byte 5 of a 20-byte digest lines up with payload bytes 5, 25, 45 and
					// so on.
					int i = constants[1];
					while (isLess(i, mKeyBytes.length)) {
						myKey[i] = (byte) (mKeyBytes[i] ^ digestOfPassword[i % digestOfPassword.length]);
						i++;
						"".length();
						if (" ".length() << " ".length() < -" ".length()) {
							return null;
						}
					}
					result = new byte[myKey.length];
					int j = constants[1];
					while (isLess(j, myKey.length)) {
						// With constants[0] equal to 1 this reverses the array; for three bytes,
						// result[0] takes myKey[2], result[1] takes myKey[1] and result[2] takes
						// myKey[0].
						result[j] = myKey[myKey.length - constants[0] - j];
						j++;
						"".length();
						if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
							return null;
						}
					}
					"".length();
					if (((0x6d ^ 0x62) & ~(0x74 ^ 0x7b))
							> ((0xc9 ^ 0xc0) << "   ".length() & ~((0x2b ^ 0x22) << "   ".length()))) {
						return null;
					}
					break;
				}
				case 1: {
					// An 8-byte key, taken from the start of the digest, matches the key length of
					// the DES algorithm named in the key spec.
					byte[] keyBytes = new byte[constants[19]];
					System.arraycopy(digestOfPassword, constants[1], keyBytes, constants[1], constants[19]);
					Cipher cipherObj = Cipher.getInstance("");
					cipherObj.init(constants[13], new SecretKeySpec(keyBytes, "DES"));
					result = cipherObj.doFinal(mKeyBytes);
					"".length();
					if (null != null) {
						return null;
					}
					break;
				}
				case 2: {
					Cipher desCipher = Cipher.getInstance("");
					desCipher.init(constants[13], new SecretKeySpec(digestOfPassword, ""));
					result = desCipher.doFinal(mKeyBytes);
					"".length();
					if (-" ".length() >= "   ".length()) {
						return null;
					}
					break;
				}
				case 3: {
					Cipher aesCipher = Cipher.getInstance("");
					// The whole digest becomes the AES key, so it must be 16, 24 or 32 bytes long;
					// any other length makes init throw, returning null.
					aesCipher.init(constants[13], new SecretKeySpec(digestOfPassword, "AES"));
					result = aesCipher.doFinal(mKeyBytes);
					"".length();
					if (" ".length() >= "   ".length()) {
						return null;
					}
					break;
				}
				case 4: {
					result = new byte[mKeyBytes.length];
					int k = constants[1];
					while (isLess(k, mKeyBytes.length)) {
						// Masking with 255 turns a negative byte into 0 to 255 first; without it,
						// byte -1 would become int -1, and >>> would shift ones in from the left.
						int byteCode = mKeyBytes[k] & constants[100];
						// Shifts right by 3 and left by constants[16], then masks to 255 so only
						// the low eight bits remain; for example, input 9 contributes 9 >>> 3 = 1
						// from the right shift.
						result[k] = (byte) ((byteCode >>> constants[14] | byteCode << constants[16]) & constants[100]);
						k++;
						"".length();
						if (" ".length() <= -" ".length()) {
							return null;
						}
					}
					"".length();
					if (-(0xad ^ 0xa8) >= 0) {
						return null;
					}
					break;
				}
				case 5: {
					result = new byte[mKeyBytes.length];
					int k = constants[1];
					while (isLess(k, mKeyBytes.length)) {
						// XOR with -1 inverts the byte before the digest XOR; for example, 0x0F
						// becomes 0xF0 and is then XORed with the digest byte at the same cyclic
						// position.
						result[k] = (byte) (mKeyBytes[k] ^ constants[49]
								^ digestOfPassword[k % digestOfPassword.length]);
						k++;
						"".length();
						if (-" ".length() >= 0) {
							return null;
						}
					}
					"".length();
					if (" ".length() << " ".length() <= 0) {
						return null;
					}
					break;
				}
				default: {
					result = mKeyBytes.clone();
					// Starting at 2 and counting down through 0 gives three rounds, so byte j is
					// XORed with digest bytes (j+2), (j+1) and j, each taken modulo the digest
					// length.
					int round = constants[13];
					while (isNotNegative(round)) {
						int j = constants[1];
						while (isLess(j, result.length)) {
							result[j] ^= digestOfPassword[(j + round) % digestOfPassword.length];
							j++;
							"".length();
							if ("   ".length() < 0) {
								return null;
							}
						}
						round--;
						"".length();
						if (" ".length() >= "   ".length()) {
							return null;
						}
					}
					break;
				}
			}
			return new String(result, "");
		} catch (Exception ex) {
			return null;
		}
	}

}
