/*
 * Shows a bordered Swing panel that lists the configured device entries, preselects the default
 * one and offers three buttons whose actions live in listener objects that receive this panel. A
 * static initializer fills four tables in a fixed order: integers, a string table decoded by
 * decryptString, an index table derived from both, and a table of display strings decoded by
 * decodeString. The constructor reads the border title, layout positions and button labels from
 * that last table. Both decoders reverse one of several byte transforms chosen by a numeric mode
 * and return null on any failure. Callers read the user's choice through getSelectedDeviceEntry.
 */
package org.pelbelix.app.ui.swing;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

import org.pelbelix.EmulatorContext;
import org.pelbelix.app.Config;
import org.pelbelix.app.util.DeviceEntry;

/**
 * Panel whose state is built once in the constructor; after that only the list selection changes,
 * through user input or the listeners.
 */
public class SwingSelectDevicePanel extends SwingDialogPanel {
	/**
	 * Package-private, so code in the same package can reach the button without an accessor.
	 */
	JButton rightButton;
	private ActionListener middleButtonListener;
	/**
	 * Filled by initStrings at class load; every slot is addressed through an entry of constants,
	 * so constants must exist first.
	 */
	private static String[] strings;
	JButton middleButton;
	private ActionListener rightButtonListener;
	private ActionListener leftButtonListener = new LeftButtonListener(this);
	/**
	 * Derived from constants and from lengths of strings entries, then used as indexes, shift
	 * counts and masks by decodeString and the constructor.
	 */
	private static int[] uiIndices;
	ListSelectionListener listSelectionListener;
	JList deviceList;
	/**
	 * Fixed integers set once by initConstants; every other table and most loops in this class
	 * index through this array.
	 */
	private static int[] constants;
	/**
	 * Decoded display texts: the border title, the layout position names and the button labels
	 * used by the constructor.
	 */
	private static String[] uiStrings;
	EmulatorContext emulatorContext;
	private JScrollPane scrollPane;
	DefaultListModel deviceListModel;
	private JButton leftButton;

	static {
		// The order is required: each step reads tables filled by the steps before it, so moving a
		// call earlier would read a null array and fail class initialization with an
		// ExceptionInInitializerError.
		initConstants();
		initStrings();
		initUiIndices();
		initUiStrings();
	}

	/**
	 * Plain comparison helper; like the other two-argument helpers below, it only wraps the
	 * operator.
	 */
	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}

	/**
	 * Builds the whole view and loads every configured device into the list; the emulator context
	 * is kept for the listeners, which get this panel as their argument.
	 */
	public SwingSelectDevicePanel(EmulatorContext emulatorContext) {
		// These three listeners are created here and not at field declaration, but like
		// leftButtonListener each is bound to this instance.
		middleButtonListener = new SelectDeviceActionListener(this);
		rightButtonListener = new DeviceActionListener(this);
		listSelectionListener = new DeviceSelectionListener(this);
		this.emulatorContext = emulatorContext;
		// BorderLayout takes its position as a string constraint, which is why the add calls below
		// pass entries of uiStrings as their second argument.
		setLayout(new BorderLayout());
		setBorder(new TitledBorder(new EtchedBorder(), uiStrings[uiIndices[constants[0]]]));
		deviceListModel = new DefaultListModel<>();
		deviceList = new JList<>(deviceListModel);
		// The mode comes from the index table; JList rejects any value that is not a
		// ListSelectionModel mode with an IllegalArgumentException.
		deviceList.setSelectionMode(uiIndices[constants[0]]);
		// The listener is registered before the model is filled, so selecting the default entry
		// further down already notifies it.
		deviceList.addListSelectionListener(listSelectionListener);
		// The list is wrapped so long device lists scroll instead of stretching the panel.
		scrollPane = new JScrollPane(deviceList);
		add(scrollPane, uiStrings[uiIndices[constants[1]]]);
		// A separate panel holds the three buttons in left, middle, right order; its default
		// FlowLayout keeps them side by side.
		JPanel panel = new JPanel();
		leftButton = new JButton(uiStrings[uiIndices[constants[2]]]);
		leftButton.addActionListener(leftButtonListener);
		middleButton = new JButton(uiStrings[uiIndices[constants[3]]]);
		middleButton.addActionListener(middleButtonListener);
		rightButton = new JButton(uiStrings[uiIndices[constants[4]]]);
		rightButton.addActionListener(rightButtonListener);
		panel.add(leftButton);
		strings[constants[89]].length();
		panel.add(middleButton);
		strings[constants[8]].length();
		panel.add(rightButton);
		strings[constants[90]].length();
		// The button row takes another BorderLayout position, chosen by a decoded constraint
		// string.
		add(panel, uiStrings[uiIndices[constants[10]]]);
		// Entries appear in the list in the order the configuration's enumeration yields them.
		Enumeration enumeration = Config.getDeviceEntries().elements();
		// nonZeroFlag and isNonZero each map nonzero to true and zero to false, so this condition
		// is just hasMoreElements.
		while (isNonZero(nonZeroFlag(enumeration.hasMoreElements() ? 1 : 0) ? 1 : 0)) {
			DeviceEntry entry = (DeviceEntry) enumeration.nextElement();
			// Every entry is added, default or not, so the list always mirrors the full
			// configuration.
			deviceListModel.addElement(entry);
			// setSelectedValue replaces the current selection with that one value, so if several
			// entries are marked default the last one enumerated ends up selected; with no default
			// nothing is selected.
			if (isNonZero(nonZeroFlag(entry.isDefaultDevice() ? 1 : 0) ? 1 : 0)) {
				// The second argument is the scroll flag, true when uiIndices[constants[1]] is
				// nonzero, so the list scrolls to make the default visible.
				deviceList.setSelectedValue(entry, uiIndices[constants[1]] != 0);
			}
			strings[constants[91]].length();
			"".length();
			if (isNotEqual((constants[92] + constants[93] - constants[94] + constants[95]
					^ (constants[96] ^ constants[97]) << strings[constants[98]].length()) & (constants[43]
					+ constants[10] - constants[99] + constants[31]
					^ (constants[100] ^ constants[88]) << strings[constants[101]].length()
					^ -strings[constants[102]].length()),
					(constants[39] ^ constants[31]
					^ (constants[103] ^ constants[104]) << strings[constants[105]].length()) & (constants[106]
					+ constants[15] - constants[83] + constants[107] ^ (constants[108] ^ constants[109])
					<< (strings[constants[104]].length() << strings[constants[64]].length())
					^ -strings[constants[86]].length()))) {
				throw null;
			}
		}
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * Returns i < i1: the true branch keeps constants[1], which is 1, and the false branch keeps
	 * constants[0], which is 0, and only the low bit is returned.
	 */
	private static boolean lessFlag(int i, int i1) {
		int flag;
		if (isLess(i, i1)) {
			flag = constants[1];
			"".length();
			if (((0x8b ^ 0x8c) << " ".length() & ~((4 ^ 3) << " ".length())) != 0) {
				return ((0x90 ^ 0x85) << " ".length() & ~((0x8e ^ 0x9b) << " ".length()) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Fills the fixed integer table from literal arithmetic and string-literal lengths; every
	 * value is constant and set once at class load.
	 */
	private static void initConstants() {
		// The size of 120 covers the highest index used anywhere, constants[119].
		constants = new int[120];
		constants[0] = ((0x38 ^ 0x7b) << " ".length() ^ 9 + 97 - 35 + 76) << " ".length()
				& ((" ".length() << (0x98 ^ 0x9d) ^ (0xa3 ^ 0x96)) << " ".length() ^ -" ".length());
		// constants[1] through constants[4] hold 1, 2, 3 and 4, taken from the lengths of one- and
		// three-space literals and shifts of them.
		constants[1] = " ".length();
		// constants[2] is 2, the value of Cipher.DECRYPT_MODE, which is how decryptString passes
		// it to Cipher.init.
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = ((0xa1 ^ 0xa8) << (" ".length() << " ".length()) ^ (0xa7 ^ 0x86)) << "   ".length();
		constants[6] = ((0xc ^ 0x35) << " ".length() ^ (0x48 ^ 0x1d)) << " ".length();
		constants[7] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[8] = 0x1c ^ 0x5d;
		constants[9] = (0x77 ^ 0x7a) << " ".length();
		constants[10] = 0x43 ^ 0x46;
		constants[11] = (0x86 ^ 0x8b ^ " ".length() << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants[12] = 0x53 ^ 0x60 ^ (0xc ^ 0x29) << " ".length();
		constants[13] = "   ".length() << " ".length();
		constants[14] = (0xf ^ 0x18) << " ".length();
		constants[15] = 71 + 28 - 75 + 157 ^ (0x4c ^ 5) << " ".length();
		constants[16] = 32 + 51 - -26 + 50 ^ (0x34 ^ 0x27) << "   ".length();
		// constants[17] is 1 << 3, so 8, the byte length of a DES key, used by decryptString to
		// size the key it copies from the hash.
		constants[17] = " ".length() << "   ".length();
		constants[18] = (0x57 ^ 0x16) << " ".length() ^ 25 + 98 - -16 + 0;
		constants[19] = ((0xe9 ^ 0xc0) << (" ".length() << " ".length()) ^ 47 + 132 - 20 + 2) << " ".length();
		constants[20] = 0xba ^ 0xb1;
		constants[21] = "   ".length() << (" ".length() << " ".length());
		constants[22] = (0x80 ^ 0x93) << (" ".length() << " ".length()) ^ (0x63 ^ 0x22);
		constants[23] = (0xf ^ 8) << " ".length();
		constants[24] = 0x4a ^ 0x45;
		constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[26] = 0x2f ^ 0x3e;
		constants[27] = (0x33 ^ 0x3a) << " ".length();
		constants[28] = 0x21 ^ 0x32;
		constants[29] = (0x44 ^ 0x41) << (" ".length() << " ".length());
		constants[30] = (0x44 ^ 0x51) << (" ".length() << " ".length()) ^ (0xa ^ 0x4b);
		constants[31] = (28 + 113 - 118 + 154 ^ (0x1d ^ 0x40) << " ".length()) << " ".length();
		constants[32] = 0x77 ^ 0x24 ^ (0x51 ^ 0x40) << (" ".length() << " ".length());
		constants[33] = "   ".length() << "   ".length();
		constants[34] = 0x4c ^ 0x55;
		constants[35] = (0x83 ^ 0xa0) << (" ".length() << " ".length()) ^ 75 + 78 - 113 + 111;
		constants[36] = 0x77 ^ 0x7c ^ (0xc8 ^ 0xc7) << (" ".length() << " ".length());
		constants[37] = (0x82 ^ 0x85) << (" ".length() << " ".length());
		constants[38] = (0x17 ^ 0x3e ^ (0x1f ^ 0x10) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[39] = 0x3d ^ 0x20;
		constants[40] = (0x7a ^ 0x75) << " ".length();
		constants[41] = 0x50 ^ 0x33 ^ (0x41 ^ 0x5e) << (" ".length() << " ".length());
		constants[42] = " ".length() << (0xab ^ 0xae);
		constants[43] = 0xcd ^ 0xb6 ^ (0x89 ^ 0xa4) << " ".length();
		constants[44] = ((0x73 ^ 0x7c) << (" ".length() << " ".length()) ^ (0x35 ^ 0x18)) << " ".length();
		constants[45] = 3 ^ 0x20;
		constants[46] = (0x2c ^ 0x25) << (" ".length() << " ".length());
		constants[47] = ((0x28 ^ 0x35) << " ".length()) + (0x98 ^ 0xb9) - (0x2f ^ 0x64) + (125 + 58 - 51 + 13);
		constants[48] = (0x64 ^ 0x23) << " ".length();
		constants[49] = (0xdc ^ 0xc7) << " ".length();
		// constants[50] is -1; XOR with -1 flips every bit, which mode 5 of decryptString relies
		// on.
		constants[50] = -" ".length();
		constants[51] = 0x10 ^ 0x35;
		constants[52] = (114 + 83 - 76 + 68 ^ (0 ^ 0x57) << " ".length()) << " ".length();
		constants[53] = 0x2e ^ 7;
		constants[54] = (0x86 ^ 0x93) << " ".length();
		constants[55] = 0x68 ^ 0x1d ^ (0xb3 ^ 0x9c) << " ".length();
		constants[56] = (0x5d ^ 0x56) << (" ".length() << " ".length());
		constants[57] = (0xfa ^ 0xc1) << " ".length();
		constants[58] = (0xb3 ^ 0xa4) << "   ".length();
		constants[59] = ("   ".length() << (" ".length() << (" ".length() << " ".length()))) + (55 + 57 - 6 + 29)
				- (0xfe ^ 0x97) + (0x22 ^ 0x67);
		constants[60] = 8 ^ 0x2b ^ (0x14 ^ 0x13) << " ".length();
		constants[61] = (0x6e ^ 0x4f) << (" ".length() << " ".length()) ^ 75 + 22 - 84 + 158;
		constants[62] = (0x66 ^ 0x53) << " ".length();
		constants[63] = (0x4b ^ 0x5a) << (" ".length() << " ".length()) ^ (0x39 ^ 0x12);
		constants[64] = 0x69 ^ 0x20;
		constants[65] = ((0xbf ^ 0xb8) << (" ".length() << " ".length()) ^ (0xab ^ 0xba))
				<< (" ".length() << " ".length());
		constants[66] = (0xdc ^ 0xc7 ^ (0x28 ^ 0x33) << " ".length()) << " ".length();
		constants[67] = (25 + 38 - -28 + 58 ^ (0x6b ^ 0x4a) << (" ".length() << " ".length())) << "   ".length();
		constants[68] = 0x44 ^ 0x71 ^ " ".length() << (" ".length() << " ".length());
		constants[69] = (0x6c ^ 0x4d ^ (0x42 ^ 0x45) << "   ".length()) << " ".length();
		constants[70] = 0x2c ^ 0x1f;
		constants[71] = 26 + 26 - 3 + 78 ^ (0x78 ^ 0x5d) << " ".length();
		constants[72] = (" ".length() << (" ".length() << " ".length()) ^ "   ".length()) << "   ".length();
		constants[73] = 0x83 ^ 0x9c ^ (0x5f ^ 0x4c) << " ".length();
		constants[74] = ((0x4f ^ 0x1a) << " ".length() ^ 38 + 6 - 19 + 140) << "   ".length();
		constants[75] = 0x28 ^ 0x51 ^ " ".length() << (" ".length() << " ".length());
		constants[76] = ((0x85 ^ 0x82) << " ".length() ^ (0x18 ^ 0xb)) << " ".length();
		constants[77] = (0x1a ^ 0xf) << " ".length() ^ (0x5f ^ 0x4e);
		constants[78] = (147 + 78 - 83 + 9 ^ (0xd4 ^ 0xc7) << "   ".length()) << (" ".length() << " ".length());
		constants[79] = 0xc ^ 0x63 ^ (0x9c ^ 0xb5) << " ".length();
		constants[80] = 0x6a ^ 0x27;
		constants[81] = (0 ^ 0x1f) << " ".length();
		constants[82] = 0x77 ^ 0x60 ^ (0x40 ^ 0x5f) << (" ".length() << " ".length());
		constants[83] = (0x76 ^ 0x6b ^ (0xbd ^ 0xb0) << (" ".length() << " ".length())) << " ".length();
		constants[84] = (0x64 ^ 0x1d) << " ".length();
		constants[85] = 49 + 11 - 16 + 131;
		constants[86] = ((0x6d ^ 0x5a) << " ".length() ^ (0x8a ^ 0xc1)) << " ".length();
		constants[87] = ((0x16 ^ 0x21) << " ".length() ^ (0xee ^ 0xbd)) << " ".length();
		constants[88] = 0xa6 ^ 0x99;
		constants[89] = " ".length() << ("   ".length() << " ".length());
		constants[90] = (97 + 106 - 128 + 54 ^ (0x70 ^ 0x75) << (0x62 ^ 0x67)) << " ".length();
		constants[91] = (8 ^ 0x6f) << " ".length() ^ 105 + 1 - -12 + 23;
		constants[92] = (0x14 ^ 0x3d) << (" ".length() << " ".length());
		constants[93] = (0x7e ^ 0x4d) << (" ".length() << " ".length());
		constants[94] = 78 + 97 - 26 + 8 << " ".length();
		constants[95] = 41 + 148 - 23 + 35;
		constants[96] = (0xf4 ^ 0xa9) + (0x99 ^ 0xaa) - -(0x4b ^ 0x71) + (0x9b ^ 0x9c);
		constants[97] = (117 + 50 - 47 + 85 ^ (0x71 ^ 0x60) << "   ".length()) << " ".length();
		constants[98] = ((0x4b ^ 0x7e) << (" ".length() << " ".length()) ^ 0 + 22 - -84 + 91)
				<< (" ".length() << " ".length());
		constants[99] = -((" ".length() << (" ".length() << " ".length())) + (0x6a ^ 0x63) - -(0x74 ^ 0x42)
				+ ((0x42 ^ 0x51) << (" ".length() << " ".length())));
		constants[100] = (55 + 90 - 34 + 76 ^ (0x4a ^ 0x6b) << (" ".length() << " ".length())) << " ".length();
		constants[101] = " ".length() << (0x22 ^ 0x25) ^ 38 + 21 - -117 + 21;
		constants[102] = (175 + 18 - -5 + 29 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
		constants[103] = 0x74 ^ 0x15;
		constants[104] = (0x53 ^ 0x5a) << "   ".length();
		constants[105] = 0x3b ^ 0x7c;
		constants[106] = (0xe8 ^ 0xbb ^ (0xde ^ 0xc7) << " ".length()) << " ".length();
		constants[107] = (0xea ^ 0xc5) << " ".length();
		constants[108] = (0x10 ^ 0x21) << (" ".length() << " ".length()) ^ 34 + 125 - 129 + 149;
		constants[109] = ((0x89 ^ 0x98) << (" ".length() << " ".length()) ^ (0x6d ^ 0x3e))
				<< (" ".length() << " ".length());
		constants[110] = 133 + 144 - 156 + 124 ^ (0xfe ^ 0xa1) << " ".length();
		constants[111] = (0x28 ^ 0x3b) << (" ".length() << " ".length());
		constants[112] = (0x6e ^ 0x7f) << " ".length() ^ (0x37 ^ 0x5a);
		constants[113] = (0x53 ^ 0x56) << (" ".length() << (" ".length() << " ".length()));
		constants[114] = (0x4f ^ 0x5a) << (" ".length() << " ".length()) ^ (0x7f ^ 0x7a);
		constants[115] = 3 + 172 - -29 + 35 ^ (0x91 ^ 0xbe) << (" ".length() << " ".length());
		constants[116] = 0x13 ^ 0x46;
		constants[117] = (0x1f ^ 0x74 ^ " ".length() << ("   ".length() << " ".length())) << " ".length();
		constants[118] = (0x2a ^ 0x35) << "   ".length() ^ 44 + 114 - 4 + 21;
		// 170 + 130 - 194 + 149 gives 255, the mask that keeps a value within one unsigned byte in
		// mode 4 of decryptString.
		constants[119] = 170 + 130 - 194 + 149;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	/**
	 * Each slot of the string table is decoded once here, in order; slots with no assignment stay
	 * null.
	 */
	private static void initStrings() {
		// The array length comes from the integer table and must exceed every index assigned
		// below, or the initializer throws ArrayIndexOutOfBoundsException.
		strings = new String[constants[118]];
		strings[constants[0]] = decryptString("", "");
		strings[constants[1]] = decryptString("", "");
		strings[constants[2]] = decryptString("", "");
		strings[constants[3]] = decryptString("", "");
		strings[constants[4]] = decryptString("", "");
		strings[constants[10]] = decryptString("", "");
		strings[constants[13]] = decryptString("", "");
		strings[constants[16]] = decryptString("", "");
		strings[constants[17]] = decryptString("", "");
		strings[constants[18]] = decryptString("", "");
		strings[constants[19]] = decryptString("", "");
		strings[constants[20]] = decryptString("", "");
		strings[constants[21]] = decryptString("", "");
		strings[constants[22]] = decryptString("", "");
		strings[constants[23]] = decryptString("", "");
		strings[constants[24]] = decryptString("", "");
		strings[constants[25]] = decryptString("", "");
		strings[constants[26]] = decryptString("", "");
		strings[constants[27]] = decryptString("", "");
		strings[constants[28]] = decryptString("", "");
		strings[constants[29]] = decryptString("", "");
		strings[constants[30]] = decryptString("", "");
		strings[constants[31]] = decryptString("", "");
		strings[constants[32]] = decryptString("", "");
		strings[constants[33]] = decryptString("", "");
		strings[constants[34]] = decryptString("", "");
		strings[constants[9]] = decryptString("", "");
		strings[constants[35]] = decryptString("", "");
		strings[constants[37]] = decryptString("", "");
		strings[constants[39]] = decryptString("", "");
		strings[constants[40]] = decryptString("", "");
		strings[constants[41]] = decryptString("", "");
		strings[constants[42]] = decryptString("", "");
		strings[constants[43]] = decryptString("", "");
		strings[constants[44]] = decryptString("", "");
		strings[constants[45]] = decryptString("", "");
		strings[constants[46]] = decryptString("", "");
		strings[constants[51]] = decryptString("", "");
		strings[constants[52]] = decryptString("", "");
		strings[constants[15]] = decryptString("", "");
		strings[constants[5]] = decryptString("", "");
		strings[constants[53]] = decryptString("", "");
		strings[constants[54]] = decryptString("", "");
		strings[constants[55]] = decryptString("", "");
		strings[constants[56]] = decryptString("", "");
		strings[constants[60]] = decryptString("", "");
		strings[constants[14]] = decryptString("", "");
		strings[constants[61]] = decryptString("", "");
		strings[constants[7]] = decryptString("", "");
		strings[constants[68]] = decryptString("", "");
		strings[constants[69]] = decryptString("", "");
		strings[constants[70]] = decryptString("", "");
		strings[constants[65]] = decryptString("", "");
		strings[constants[71]] = decryptString("", "");
		strings[constants[49]] = decryptString("", "");
		strings[constants[36]] = decryptString("", "");
		strings[constants[72]] = decryptString("", "");
		strings[constants[73]] = decryptString("", "");
		strings[constants[76]] = decryptString("", "");
		strings[constants[77]] = decryptString("", "");
		strings[constants[78]] = decryptString("", "");
		strings[constants[79]] = decryptString("", "");
		strings[constants[81]] = decryptString("", "");
		strings[constants[88]] = decryptString("", "");
		strings[constants[89]] = decryptString("", "");
		strings[constants[8]] = decryptString("", "");
		strings[constants[90]] = decryptString("", "");
		strings[constants[91]] = decryptString("", "");
		strings[constants[98]] = decryptString("", "");
		strings[constants[101]] = decryptString("", "");
		strings[constants[102]] = decryptString("", "");
		strings[constants[105]] = decryptString("", "");
		strings[constants[104]] = decryptString("", "");
		strings[constants[64]] = decryptString("", "");
		strings[constants[86]] = decryptString("", "");
		strings[constants[110]] = decryptString("", "");
		strings[constants[111]] = decryptString("", "");
		strings[constants[80]] = decryptString("", "");
		strings[constants[6]] = decryptString("", "");
		strings[constants[112]] = decryptString("", "");
		strings[constants[113]] = decryptString("", "");
		strings[constants[114]] = decryptString("", "");
		strings[constants[83]] = decryptString("", "");
		strings[constants[115]] = decryptString("", "");
		strings[constants[38]] = decryptString("", "");
		strings[constants[116]] = decryptString("", "");
		strings[constants[117]] = decryptString("", "");
	}

	/**
	 * Returns whatever the user or the constructor last selected, or null when the list has no
	 * selection; the cast is needed because the list is declared without a type argument.
	 */
	public DeviceEntry getSelectedDeviceEntry() {
		return (DeviceEntry) deviceList.getSelectedValue();
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	// Decodes an entry of the string table; the first part of the encoded text selects the scheme
	private static String decryptString(String encoded, String key) {
		try {
			// Text without the separator is returned unchanged, so plain text can pass through the
			// same call.
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			int mode = Integer.parseInt(parts[constants[0]]);
			byte[] data = Base64.getDecoder().decode(parts[constants[1]]);
			// The digest output is the key material for every mode: it is cycled for XOR modes and
			// used directly or cut down for cipher modes.
			byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result;
			switch (mode) {
				case 0:
					{
						// Mode 0 first XORs each byte with the key hash repeated cyclically, byte
						// i taking keyHash[i % keyHash.length].
						byte[] xored = new byte[data.length];
						int i = constants[0];
						while (isLess(i, data.length)) {
							xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
							i++;
							"".length();
							if ((((0x9d ^ 0x8c) << " ".length() ^ (0x81 ^ 0xbe))
									& (8 ^ 0x7d ^ (0x91 ^ 0x9c) << "   ".length() ^ -" ".length())) < 0) {
								return null;
							}
						}
						// It then reverses the bytes: for three XORed bytes a, b, c, index 0 reads
						// xored[3 - 1 - 0], giving c, b, a.
						result = new byte[xored.length];
						int j = constants[0];
						while (isLess(j, xored.length)) {
							result[j] = xored[xored.length - constants[1] - j];
							j++;
							"".length();
							if ("   ".length() <= (("   ".length() << (" ".length() << " ".length()) ^ (0x54 ^ 0x4f))
									<< (" ".length() << " ".length()) & (((0x6a ^ 0x63)
									<< (" ".length() << " ".length()) ^ (0xf3 ^ 0xc0)) << (" ".length() << " ".length())
									^ -" ".length()))) {
								return null;
							}
						}
						"".length();
						if (-" ".length() > 0) {
							return null;
						}
						break;
					}
				case 1:
					{
						// Mode 1 keeps only the first eight hash bytes as the DES key; arraycopy
						// throws if the hash is shorter, which ends in null.
						byte[] desKey = new byte[constants[17]];
						System.arraycopy(keyHash, constants[0], desKey, constants[0], constants[17]);
						Cipher cipher = Cipher.getInstance("");
						// Decrypt mode with a key built from the truncated hash; doFinal throws on
						// wrong padding or key, which the catch turns into null.
						cipher.init(constants[2], new SecretKeySpec(desKey, "DES"));
						result = cipher.doFinal(data);
						"".length();
						if (" ".length() != " ".length()) {
							return null;
						}
						break;
					}
				case 2:
					{
						// Mode 2 uses the whole hash as the key; the cipher accepts it only if its
						// length suits that algorithm, otherwise init throws.
						Cipher cipher = Cipher.getInstance("");
						cipher.init(constants[2], new SecretKeySpec(keyHash, ""));
						result = cipher.doFinal(data);
						"".length();
						if (-"   ".length() > 0) {
							return null;
						}
						break;
					}
				case 3:
					{
						Cipher cipher = Cipher.getInstance("");
						// Mode 3 uses the whole hash as an AES key, which works only when the
						// digest is 16, 24 or 32 bytes long.
						cipher.init(constants[2], new SecretKeySpec(keyHash, "AES"));
						result = cipher.doFinal(data);
						"".length();
						if ("   ".length() < 0) {
							return null;
						}
						break;
					}
				case 4:
					{
						// Mode 4 rotates each byte by its own bits and ignores the key: 3 bits
						// right combined with 5 bits left.
						result = new byte[data.length];
						int i = constants[0];
						while (isLess(i, data.length)) {
							// Masking with 255 gives the unsigned value first, so the right shift
							// does not pull in sign bits; 0x01 becomes 0x00 | 0x20, that is 0x20.
							int value = data[i] & constants[119];
							result[i] = (byte) ((value >>> constants[3]
									| value << constants[10]) & constants[119]);
							i++;
							"".length();
							if (null != null) {
								return null;
							}
						}
						"".length();
						if (((0xfb ^ 0xa4) & ~(0x4b ^ 0x14)) > 0) {
							return null;
						}
						break;
					}
				case 5:
					{
						// Mode 5 XORs each byte with -1 and with the cycled key hash; for data
						// 0x00 and key byte 0x0F the result is 0xFF ^ 0x0F, that is 0xF0.
						result = new byte[data.length];
						int i = constants[0];
						while (isLess(i, data.length)) {
							result[i] = (byte) (data[i] ^ constants[50]
									^ keyHash[i % keyHash.length]);
							i++;
							"".length();
							if (((0x39 ^ 0x24) & ~(0x5d ^ 0x40)) >= "   ".length()) {
								return null;
							}
						}
						"".length();
						if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
							return null;
						}
						break;
					}
				default:
					{
						// The default mode works on a copy, so the Base64 output is never changed
						// in place.
						result = data.clone();
						// Three rounds run, for round 2, 1 and 0; byte 0 with a 32-byte hash is
						// XORed with keyHash[2], then keyHash[1], then keyHash[0].
						int round = constants[2];
						while (isNonNegative(round)) {
							int i = constants[0];
							while (isLess(i, result.length)) {
								result[i] ^= keyHash[(i + round) % keyHash.length];
								i++;
								"".length();
								if (" ".length() << (" ".length() << " ".length())
										!= " ".length() << (" ".length() << " ".length())) {
									return null;
								}
							}
							round--;
							"".length();
							if (-"  ".length() > 0) {
								return null;
							}
						}
						break;
					}
			}
			// The bytes become text through a named charset; an unsupported name throws and ends
			// in null.
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Decodes six display strings, each from an encoded entry of the string table paired with
	 * another entry used as its key.
	 */
	private static void initUiStrings() {
		// Sized by the index table, so initUiIndices must have run first.
		uiStrings = new String[uiIndices[constants[13]]];
		uiStrings[uiIndices[constants[0]]] = decodeString(strings[constants[110]], strings[constants[111]]);
		uiStrings[uiIndices[constants[1]]] = decodeString(strings[constants[80]], strings[constants[6]]);
		uiStrings[uiIndices[constants[2]]] = decodeString(strings[constants[112]], strings[constants[113]]);
		uiStrings[uiIndices[constants[3]]] = decodeString(strings[constants[114]], strings[constants[83]]);
		uiStrings[uiIndices[constants[4]]] = decodeString(strings[constants[115]], strings[constants[38]]);
		uiStrings[uiIndices[constants[10]]] = decodeString(strings[constants[116]], strings[constants[117]]);
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * Builds small integers from the integer table and from lengths of decoded strings, so it
	 * needs both earlier tables; decodeString and the constructor use them as positions, shift
	 * counts, masks and key lengths.
	 */
	private static void initUiIndices() {
		// Its length comes from the integer table and must exceed every index assigned below.
		uiIndices = new int[constants[19]];
		uiIndices[constants[0]] = (constants[57]
				^ constants[55] ^ (constants[58] ^ constants[59]) << strings[constants[60]].length())
				<< (strings[constants[14]].length() << strings[constants[61]].length()) & (((constants[62]
				^ constants[63]) << (constants[34] ^ constants[37])
				^ constants[64] + constants[65] - constants[66] + constants[67])
				<< (strings[constants[7]].length() << strings[constants[68]].length())
				^ -strings[constants[69]].length());
		uiIndices[constants[1]] = strings[constants[70]].length();
		uiIndices[constants[2]] = strings[constants[65]].length() << strings[constants[71]].length();
		uiIndices[constants[3]] = strings[constants[49]].length();
		uiIndices[constants[4]] = strings[constants[36]].length()
				<< (strings[constants[72]].length() << strings[constants[73]].length());
		uiIndices[constants[10]] = constants[74] ^ constants[75];
		uiIndices[constants[13]] = strings[constants[76]].length() << strings[constants[77]].length();
		uiIndices[constants[16]] = strings[constants[78]].length() << strings[constants[79]].length();
		uiIndices[constants[17]] = ((constants[19]
				^ constants[80]) << strings[constants[81]].length()) + (constants[82] ^ constants[83])
				- (constants[84] ^ constants[85]) + (constants[86] + constants[87] - constants[61] + constants[0]);
		uiIndices[constants[18]] = -strings[constants[88]].length();
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	/**
	 * Returns true when i is zero or more and false otherwise, through the same 1 or 0 flag used
	 * by lessFlag.
	 */
	private static boolean nonNegativeFlag(int i) {
		int flag;
		if (isNonNegative(i)) {
			flag = constants[1];
			"".length();
			if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
				return (((0x54 ^ 0x49) << "   ".length() ^ 62 + 65 - 43 + 115) << " ".length()
						& (((0x8d ^ 0xb4) << " ".length() ^ (0xf8 ^ 0xa5)) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	// Decodes an entry of the UI string table using separators and algorithm names from the string table
	private static String decodeString(String encoded, String key) {
		try {
			// Text lacking the marker string is returned as it is, since zeroFlag turns "not
			// contained" into true.
			if (isNonZero(zeroFlag(encoded.contains(strings[constants[0]]) ? 1 : 0) ? 1 : 0)) {
				return encoded;
			}
			// String.split treats its argument as a regular expression, so a separator with regex
			// metacharacters would split differently than a literal match.
			String[] parts = encoded.split(strings[constants[1]]);
			int mode = Integer.parseInt(parts[uiIndices[constants[0]]]);
			byte[] data = Base64.getDecoder()
					.decode(parts[uiIndices[constants[1]]]);
			// Both the digest algorithm and the charset for the key bytes are names from the
			// string table; an unknown name throws and yields null.
			byte[] keyHash = MessageDigest.getInstance(strings[constants[2]])
					.digest(key.getBytes(strings[constants[3]]));
			byte[] result;
			switch (mode) {
				case 0:
					{
						byte[] xored = new byte[data.length];
						int i = uiIndices[constants[0]];
						// lessFlag(i, n) equals i < n, so this is an ordinary loop over the whole
						// array.
						while (isNonZero(lessFlag(i, data.length) ? 1 : 0)) {
							xored[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
							i++;
							strings[constants[4]].length();
							"".length();
							if (isNonZero((constants[5] + constants[6] - constants[1] + constants[7]
									^ (constants[8] ^ constants[9]) << strings[constants[10]].length())
									& ((constants[11] ^ constants[12]) << strings[constants[13]].length()
									^ (constants[14] ^ constants[15]) ^ -strings[constants[16]].length()))) {
								return null;
							}
						}
						// Same reversal as in decryptString: each result byte reads its mirror
						// position in xored.
						result = new byte[xored.length];
						int j = uiIndices[constants[0]];
						while (isNonZero(lessFlag(j, xored.length) ? 1 : 0)) {
							result[j] = xored[xored.length
									- uiIndices[constants[1]]
									- j];
							j++;
							strings[constants[17]].length();
							"".length();
							if (isEqual(strings[constants[18]].length(),
									strings[constants[19]].length()
									<< (strings[constants[20]].length() << strings[constants[21]].length()))) {
								return null;
							}
						}
						strings[constants[22]].length();
						"".length();
						if (isGreater(strings[constants[23]].length(),
								strings[constants[24]].length() << strings[constants[25]].length())) {
							return null;
						}
						break;
					}
				case 1:
					{
						// The DES key length comes from the index table instead of a literal.
						byte[] desKey = new byte[uiIndices[constants[16]]];
						System.arraycopy(keyHash,
								uiIndices[constants[0]],
								desKey,
								uiIndices[constants[0]],
								uiIndices[constants[16]]);
						Cipher cipher = Cipher.getInstance(strings[constants[26]]);
						// The cipher mode also comes from the index table.
						cipher.init(uiIndices[constants[2]],
								new SecretKeySpec(desKey, strings[constants[27]]));
						result = cipher.doFinal(data);
						strings[constants[28]].length();
						"".length();
						if (isNotEqual(strings[constants[29]].length(), strings[constants[30]].length())) {
							return null;
						}
						break;
					}
				case 2:
					{
						Cipher cipher = Cipher.getInstance(strings[constants[31]]);
						cipher.init(uiIndices[constants[2]],
								new SecretKeySpec(keyHash, strings[constants[32]]));
						result = cipher.doFinal(data);
						strings[constants[33]].length();
						"".length();
						if (isNotNull(null)) {
							return null;
						}
						break;
					}
				case 3:
					{
						Cipher cipher = Cipher.getInstance(strings[constants[34]]);
						cipher.init(uiIndices[constants[2]],
								new SecretKeySpec(keyHash, strings[constants[9]]));
						result = cipher.doFinal(data);
						strings[constants[35]].length();
						"".length();
						if (isNonNegative(-((constants[36] ^ constants[31]) << strings[constants[37]].length()
								^ (constants[38] ^ constants[28])))) {
							return null;
						}
						break;
					}
				case 4:
					{
						result = new byte[data.length];
						int i = uiIndices[constants[0]];
						while (isNonZero(lessFlag(i, data.length) ? 1 : 0)) {
							// Mask and shift amounts come from the index table, so this rotation
							// mirrors mode 4 of decryptString only if those values match it.
							int value = data[i]
									& uiIndices[constants[17]];
							result[i] = (byte) ((value
									>>> uiIndices[constants[3]]
									| value
									<< uiIndices[constants[10]])
									& uiIndices[constants[17]]);
							i++;
							strings[constants[39]].length();
							"".length();
							if (isLess(strings[constants[40]].length(), -strings[constants[41]].length())) {
								return null;
							}
						}
						strings[constants[42]].length();
						"".length();
						if (isNegative(strings[constants[43]].length() << strings[constants[44]].length())) {
							return null;
						}
						break;
					}
				case 5:
					{
						result = new byte[data.length];
						int i = uiIndices[constants[0]];
						while (isNonZero(lessFlag(i, data.length) ? 1 : 0)) {
							// XORs with a negative string length taken from the index table as
							// well as with the cycled key hash.
							result[i] = (byte) (data[i]
									^ uiIndices[constants[18]]
									^ keyHash[i % keyHash.length]);
							i++;
							strings[constants[45]].length();
							"".length();
							if (isNotNull(null)) {
								return null;
							}
						}
						strings[constants[46]].length();
						"".length();
						if (isNonZero((constants[47] ^ constants[48])
								& (constants[34] ^ constants[49] ^ constants[50]))) {
							return null;
						}
						break;
					}
				default:
					{
						result = data.clone();
						// The round count starts at an index-table value and runs down through
						// zero, with nonNegativeFlag checking round >= 0.
						int round = uiIndices[constants[2]];
						while (isNonZero(nonNegativeFlag(round) ? 1 : 0)) {
							int i = uiIndices[constants[0]];
							while (isNonZero(lessFlag(i, result.length) ? 1 : 0)) {
								result[i] ^= keyHash[(i + round) % keyHash.length];
								i++;
								strings[constants[51]].length();
								"".length();
								if (isGreaterOrEqual(strings[constants[52]].length()
										<< strings[constants[15]].length(),
										strings[constants[5]].length()
										<< (strings[constants[53]].length() << strings[constants[54]].length()))) {
									return null;
								}
							}
							round--;
							strings[constants[55]].length();
							"".length();
							if (isNotNull(null)) {
								return null;
							}
						}
						break;
					}
			}
			// The charset for the final text is also a string-table entry.
			return new String(result, strings[constants[56]]);
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	/**
	 * Returns true exactly when i is zero.
	 */
	private static boolean zeroFlag(int i) {
		int flag;
		if (isZero(i)) {
			flag = constants[1];
			"".length();
			if (((0x33 ^ 0x12) << " ".length() & ~((0x26 ^ 7) << " ".length())) != 0) {
				return ((0x20 ^ 0x3f) & ~(0x70 ^ 0x6f) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Returns true exactly when i is nonzero; the constructor's loop and default check use it to
	 * turn booleans passed as 1 or 0 back into booleans.
	 */
	private static boolean nonZeroFlag(int i) {
		int flag;
		if (isNonZero(i)) {
			flag = constants[1];
			"".length();
			if ((0x71 ^ 0x74) == 0) {
				return ((0xa3 ^ 0xa8) << (" ".length() << " ".length())
						& ~((0xa5 ^ 0xae) << (" ".length() << " ".length())) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}
}
