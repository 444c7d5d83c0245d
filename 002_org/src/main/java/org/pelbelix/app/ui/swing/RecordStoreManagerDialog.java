/*
 * Builds a Swing window that shows a record store's name and a launcher suite name beside a
 * refresh button, above a tab holding a four-column table drawn by a custom renderer. Every
 * visible text, including the title, column headers, tab title and content-pane positions, is
 * looked up in the static uiStrings array, which the static initializer fills when the class
 * loads. That initializer runs four builders in a fixed order: integer constants, decoded table
 * strings, indices derived from the lengths of those strings, and finally the UI strings decoded
 * with those indices. Both decoders split an encoded key, Base64-decode its payload, hash a second
 * string with a MessageDigest and undo one of several byte transforms or JCE ciphers chosen by a
 * scheme number, returning null on any error. refresh() rereads the labels from the shared Common
 * object and registers a record listener bound to this window.
 */
package org.pelbelix.app.ui.swing;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.pelbelix.app.Common;

/**
 * A plain JFrame rather than a modal dialog; the parent Frame is used only for its icon, and the
 * Common instance supplies the record store manager and launcher that refresh reads.
 */
public class RecordStoreManagerDialog
		extends JFrame {
	
	/**
	 * Holds the record store manager's name; rewritten on every refresh call.
	 */
	private JLabel nameLabel = new JLabel();
	/**
	 * Holds the launcher's suite name, also rewritten on every refresh call.
	 */
	private JLabel statusLabel = new JLabel();

	/**
	 * The pattern comes from uiStrings, which is ready here because static initialization finishes
	 * before any instance field initializer runs; a null or malformed pattern makes
	 * SimpleDateFormat throw and construction fail.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat(uiStrings[indexTable[intTable[2]]]);

	/**
	 * Starts with no columns and gets its four headers in the constructor; no rows are added in
	 * this class, and the field is package-visible so other classes in the package can reach it.
	 */
	DefaultTableModel tableModel = new DefaultTableModel();
	/**
	 * Declared above tableScrollPane because field initializers run top to bottom and the scroll
	 * pane wraps this table.
	 */
	JTable recordTable = new JTable(tableModel);

	/**
	 * Assigned first in the constructor, before refresh dereferences it.
	 */
	Common common;
	
	RecordStoreChangePanel changePanel = null;

	private JScrollPane tableScrollPane = new JScrollPane(recordTable);

	/**
	 * Reads the name and suite name fresh from common on each call, then hands the record store
	 * manager a newly created DialogRecordListener built around this frame, so every call creates
	 * another listener object instead of reusing one.
	 */
	public void refresh() {
		nameLabel.setText(common.getRecordStoreManager().getName());
		statusLabel.setText(common.getLauncher().getSuiteName());
		
		common.getRecordStoreManager().setRecordListener(new DialogRecordListener(this));
	}


	/**
	 * Field initializers run before the constructor body, so this listener exists by the time it
	 * is attached to the refresh button; it receives this frame.
	 */
	private ActionListener actionListener = new ButtonActionListener(this);
	
	/**
	 * Requires a non-null parent, since its icon is read directly. Builds a header panel laid out
	 * with GridBagLayout and a tabbed pane holding the table, and places both in a BorderLayout
	 * content pane.
	 */
	public RecordStoreManagerDialog(Frame parent, Common common) {
		// The window title is one of the decoded uiStrings entries.
		super(uiStrings[indexTable[intTable[1]]]);

		this.common = common;
		
		setIconImage(parent.getIconImage());
		
		// Whether the window may take focus depends on a table entry being nonzero.
		setFocusableWindowState(indexTable[intTable[1]] != 0);

		setLayout(new BorderLayout());

		// Runs after common is set; moving it above that assignment would throw
		// NullPointerException.
		refresh();

		// This local button shares its name with refresh(); its clicks go to actionListener.
		JButton refresh = new JButton(uiStrings[indexTable[intTable[3]]]);
		refresh.addActionListener(actionListener);

		JPanel targetPanel = new JPanel();
		targetPanel.setLayout(new GridBagLayout());
		// One GridBagConstraints object is reused for every cell; GridBagLayout copies the
		// constraints at add time, so each field is set again before every add to keep the
		// previous cell's values from leaking into the next.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(indexTable[intTable[4]], indexTable[intTable[4]], indexTable[intTable[4]], indexTable[intTable[4]]);
		c.gridx = indexTable[intTable[1]];
		c.gridy = indexTable[intTable[1]];
		c.gridwidth = indexTable[intTable[2]];
		c.gridheight = indexTable[intTable[2]];
		c.fill = indexTable[intTable[1]];
		c.weightx = 0.0;
		c.weighty = 0.0;
		targetPanel.add(new JLabel(uiStrings[indexTable[intTable[4]]]), c);
		c.gridx = indexTable[intTable[2]];
		c.gridy = indexTable[intTable[1]];
		c.gridwidth = indexTable[intTable[2]];
		c.gridheight = indexTable[intTable[2]];
		c.fill = indexTable[intTable[3]];
		// A weightx of 1.0 on the name label, and later on the status label, gives those cells all
		// extra horizontal width, while the caption labels and the button keep weight 0 and stay
		// at their preferred size.
		c.weightx = 1.0;
		c.weighty = 0.0;
		targetPanel.add(nameLabel, c);
		c.gridx = indexTable[intTable[3]];
		c.gridy = indexTable[intTable[1]];
		c.gridwidth = indexTable[intTable[2]];
		c.gridheight = indexTable[intTable[2]];
		c.fill = indexTable[intTable[1]];
		c.weightx = 0.0;
		c.weighty = 0.0;
		targetPanel.add(refresh, c);
		c.gridx = indexTable[intTable[1]];
		c.gridy = indexTable[intTable[2]];
		c.gridwidth = indexTable[intTable[2]];
		c.gridheight = indexTable[intTable[2]];
		c.fill = indexTable[intTable[1]];
		c.weightx = 0.0;
		c.weighty = 0.0;
		targetPanel.add(new JLabel(uiStrings[indexTable[intTable[5]]]), c);
		c.gridx = indexTable[intTable[2]];
		c.gridy = indexTable[intTable[2]];
		c.gridwidth = indexTable[intTable[2]];
		c.gridheight = indexTable[intTable[2]];
		c.fill = indexTable[intTable[3]];
		c.weightx = 1.0;
		c.weighty = 0.0;
		targetPanel.add(statusLabel, c);

		// The four headers are decoded strings; the renderer installed below draws the cells of
		// all of them.
		tableModel.addColumn(uiStrings[indexTable[intTable[6]]]);
		tableModel.addColumn(uiStrings[indexTable[intTable[7]]]);
		tableModel.addColumn(uiStrings[indexTable[intTable[8]]]);
		tableModel.addColumn(uiStrings[indexTable[intTable[9]]]);

		// DefaultTableModel reports Object.class for every column, so registering the renderer for
		// Object.class makes it draw every cell; it receives this frame.
		recordTable.setDefaultRenderer(Object.class, new RecordStoreCellRenderer(this));
		// Grid lines and the scroll pane's autoscroll flag are each set by whether a table entry
		// is nonzero.
		recordTable.setShowGrid(indexTable[intTable[1]] != 0);
		tableScrollPane.setAutoscrolls(indexTable[intTable[2]] != 0);

		// A single tab whose title is a decoded string and whose content is the scrolling table.
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.addTab(uiStrings[indexTable[intTable[10]]], tableScrollPane);

		// The second argument is a BorderLayout constraint, so the decoded string must be one of
		// BorderLayout's position names; any other non-null string makes add throw
		// IllegalArgumentException.
		getContentPane().add(targetPanel, uiStrings[indexTable[intTable[11]]]);
		getContentPane().add(tabbedPane, uiStrings[indexTable[intTable[12]]]);
	}

	/**
	 * Integers computed from intTable and from decoded string lengths; they serve as array
	 * positions, sizes, shift counts, a mask, a cipher mode and an XOR constant for uiStrings and
	 * decryptString.
	 */
	private static int[] indexTable;

	/**
	 * The final display texts, filled by initUiStrings and read only through indexTable positions.
	 */
	private static String[] uiStrings;

	/**
	 * Decoded entries from decryptBytes, used both as parameters (split pattern, digest algorithm,
	 * charset and cipher names, keys for decryptString) and as sources of lengths for computed
	 * integers.
	 */
	private static String[] stringTable;

	/**
	 * Constant integers that every other builder indexes with; filled first.
	 */
	private static int[] intTable;

	// The tables depend on each other and must be built in this order.
	static {
		// Comes first because every other builder indexes into intTable.
		initIntTableB();
		// decryptBytes reads only intTable, so the string table can be decoded next.
		initStringTable();
		// indexTable is computed from intTable values and from lengths of stringTable entries; a
		// null entry read there fails class initialization with ExceptionInInitializerError.
		initIndexTable();
		// decryptString reads both stringTable and indexTable, so the UI strings come last.
		initUiStrings();
	}

	/**
	 * Fills all 132 slots from constant integer expressions; the values serve elsewhere as array
	 * sizes, indices, shift counts, masks and cipher parameters.
	 */
	private static void initIntTableB() {
		intTable = new int[132];
		intTable[0] = "   ".length() << (" ".length() << " ".length());
		intTable[1] = ((0x71 ^ 0x7c) << "   ".length() ^ (0xe ^ 0x4f))
				& ((0x67 ^ 0x6e) << (" ".length() << (" ".length() << " ".length()))
						^ 7 + 117 - 14 + 75 ^ -" ".length());
		// Equal to one; used as a parts index and as the offset in the byte-reversal step of
		// decryptBytes.
		intTable[2] = " ".length();
		intTable[3] = " ".length() << " ".length();
		intTable[4] = "   ".length();
		intTable[5] = " ".length() << (" ".length() << " ".length());
		intTable[6] = (0 ^ 0x2d) << " ".length() ^ (0x19 ^ 0x46);
		intTable[7] = "   ".length() << " ".length();
		intTable[8] = 0x4c ^ 0x4b;
		// One shifted left by three, that is eight: the number of digest bytes copied into the DES
		// key.
		intTable[9] = " ".length() << "   ".length();
		intTable[10] = (0x3b ^ 0x18) << " ".length() ^ (0xd7 ^ 0x98);
		intTable[11] = (0xb6 ^ 0xb3) << " ".length();
		intTable[12] = 101 + 24 - 88 + 104 ^ (0x30 ^ 0x73) << " ".length();
		intTable[13] = 0x3d ^ 0x30;
		intTable[14] = ((0x49 ^ 0x5c) << " ".length() ^ (0xb5 ^ 0x98))
				<< " ".length();
		intTable[15] = 108 + 81 - 182 + 124 ^ (0x2b ^ 8) << (" ".length() << " ".length());
		intTable[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		intTable[17] = (0x71 ^ 0x6c) << " ".length() ^ (0xb4 ^ 0x9f);
		intTable[18] = (0x8c ^ 0x89 ^ "   ".length() << (" ".length() << " ".length()))
				<< " ".length();
		intTable[19] = " ".length() ^ (0x21 ^ 0x28) << " ".length();
		intTable[20] = (0x34 ^ 0x31) << (" ".length() << " ".length());
		intTable[21] = 0x1d ^ 0x3a ^ (0xd ^ 0x14) << " ".length();
		intTable[22] = (65 + 18 - -65 + 29 ^ (0x28 ^ 0x75) << " ".length())
				<< " ".length();
		intTable[23] = 0x42 ^ 0x55;
		intTable[24] = "   ".length() << "   ".length();
		intTable[25] = 124 + 109 - 175 + 123 ^ (0x47 ^ 0x6c) << (" ".length() << " ".length());
		intTable[26] = (0x3a ^ 0x37) << " ".length();
		intTable[27] = 0x9b ^ 0x80;
		intTable[28] = (0x18 ^ 0x1f) << (" ".length() << " ".length());
		intTable[29] = (0x6f ^ 0x64) << "   ".length() ^ (0x53 ^ 0x16);
		intTable[30] = (0x5f ^ 0x48) << "   ".length();
		intTable[31] = 16 + 121 - 132 + 152;
		intTable[32] = (0xba ^ 0xb3 ^ "   ".length() << " ".length())
				<< " ".length();
		intTable[33] = 0x3f ^ 0x20;
		intTable[34] = (201 + 206 - 386 + 196 ^ "   ".length() << ("   ".length() << " ".length()))
				<< " ".length();
		intTable[35] = ((0x32 ^ 0xb) << " ".length() ^ (0x1f ^ 0x54))
				<< " ".length();
		intTable[36] = (0x27 ^ 0x34) << " ".length();
		intTable[37] = 0x64 ^ 0x11;
		intTable[38] = ((0xef ^ 0xc2) << (" ".length() << " ".length())
				^ 12 + 142 - -4 + 5) << " ".length();
		intTable[39] = " ".length()
				<< ((0xa5 ^ 0xac) << (" ".length() << " ".length()) ^ (0x1d ^ 0x3c));
		intTable[40] = 0x46 ^ 0x67;
		intTable[41] = ((0x43 ^ 0x62) << " ".length()
				^ (0x3f ^ 0x6c)) << " ".length();
		intTable[42] = (8 ^ 3) << "   ".length() ^ (0xc0 ^ 0xbb);
		intTable[43] = ((0x2e ^ 1) << (" ".length() << " ".length())
				^ 79 + 113 - 83 + 72) << (" ".length() << " ".length());
		intTable[44] = 0x92 ^ 0xb7;
		intTable[45] = 0x93 ^ 0xb4;
		intTable[46] = (0x71 ^ 0x74) << "   ".length();
		intTable[47] = 0xea ^ 0xc3;
		intTable[48] = (50 + 56 - -43 + 36
				^ (0xed ^ 0xc6) << (" ".length() << " ".length())) << " ".length();
		intTable[49] = 0xde ^ 0x93 ^ (0x43 ^ 0x70) << " ".length();
		intTable[50] = (0x79 ^ 0x52 ^ " ".length() << (0xc0 ^ 0xc5))
				<< (" ".length() << " ".length());
		intTable[51] = 33 + 38 - 17 + 113 ^ (0x28 ^ 0x6d) << " ".length();
		intTable[52] = (0xe3 ^ 0xc6) << " ".length() ^ (0x62 ^ 7);
		intTable[53] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		intTable[54] = 0x2b ^ 0x1a;
		intTable[55] = 0x23 ^ 0x10;
		intTable[56] = (0x70 ^ 0x23 ^ (0x2f ^ 0) << " ".length())
				<< (" ".length() << " ".length());
		intTable[57] = 0xc ^ 0x19 ^ " ".length() << (0xf ^ 0xa);
		intTable[58] = ((0xdb ^ 0x80) << " ".length()
				^ 109 + 3 - -59 + 2) << " ".length();
		intTable[59] = 0x1f ^ 0x28;
		intTable[60] = ("   ".length() << "   ".length()
				^ (0xbb ^ 0xa4)) << "   ".length();
		intTable[61] = (0x9b ^ 0xb8) << (" ".length() << " ".length())
				^ 155 + 143 - 243 + 126;
		intTable[62] = ((0x5d ^ 0x1a) << " ".length()
				^ 142 + 70 - 93 + 28) << " ".length();
		intTable[63] = 0x66 ^ 0x5d;
		intTable[64] = (0x48 ^ 0x47) << (" ".length() << " ".length());
		intTable[65] = 0xfb ^ 0xc6;
		intTable[66] = (0x3a ^ 0x71) << " ".length();
		intTable[67] = (0xb4 ^ 0x9b) + (0x79 ^ 0x4a) - ((0x71 ^ 0x50) << " ".length())
				+ (41 + 130 - 134 + 114);
		intTable[68] = 26 + 82 - 27 + 54;
		intTable[69] = (0x56 ^ 0x17) << " ".length();
		intTable[70] = (0x57 ^ 0x48) << " ".length();
		intTable[71] = 0xbf ^ 0x80;
		intTable[72] = 0xe7 ^ 0x84;
		intTable[73] = 0xa ^ 0x63;
		intTable[74] = 0x42 ^ 3;
		intTable[75] = " ".length() << ("   ".length() << " ".length());
		intTable[76] = (0x61 ^ 0x40) << " ".length();
		intTable[77] = " ".length() << (0xbb ^ 0xbe) ^ (0xa2 ^ 0xc1);
		intTable[78] = (81 + 84 - 87 + 55
				^ (0x34 ^ 0x11) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		intTable[79] = 0xfb ^ 0xbe;
		intTable[80] = (0x61 ^ 0x66 ^ (0x90 ^ 0x99) << (" ".length() << " ".length()))
				<< " ".length();
		intTable[81] = 0xec ^ 0xab;
		intTable[82] = (9 + 51 - 17 + 108
				^ (0x1a ^ 0x55) << " ".length()) << "   ".length();
		intTable[83] = 0x49 ^ 0x2a ^ (0x37 ^ 0x22) << " ".length();
		intTable[84] = (0x9b ^ 0xbe) << " ".length();
		intTable[85] = 0x69 ^ 0x22;
		intTable[86] = (2 ^ 0x11) << (" ".length() << " ".length());
		intTable[87] = "   ".length() ^ (0xba ^ 0x9d) << " ".length();
		intTable[88] = (0xf ^ 0x28) << " ".length();
		intTable[89] = 0xc9 ^ 0x86;
		intTable[90] = 157 + 55 - 126 + 161;
		intTable[91] = (0xf9 ^ 0xae) << " ".length();
		intTable[92] = (0x65 ^ 0x38 ^ (0x40 ^ 0x4b) << "   ".length())
				<< (" ".length() << (" ".length() << " ".length()));
		intTable[93] = ("   ".length() << "   ".length())
				+ ((0x6a ^ 0x47) << " ".length()) - (0x9d ^ 0x84)
				+ ((0x4d ^ 0x48) << "   ".length());
		intTable[94] = "   ".length() + ((0x38 ^ 0x2d) << (" ".length() << " ".length()))
				- ((0x96 ^ 0x83) << " ".length()) + ((0xb5 ^ 0x86) << " ".length());
		intTable[95] = (0x25 ^ 0x3e) << "   ".length();
		intTable[96] = 0x6a ^ 0x11 ^ " ".length() << "   ".length()
				& ~(" ".length() << "   ".length());
		intTable[97] = 0x49 ^ 0x18;
		intTable[98] = (0x6e ^ 0x35 ^ (0x7a ^ 0x43) << " ".length())
				<< " ".length();
		intTable[99] = 0x7a ^ 0x29;
		intTable[100] = 61 + 62 - 53 + 63;
		intTable[101] = (7 ^ 0x12) << (" ".length() << " ".length());
		intTable[102] = 0xda ^ 0x8f;
		intTable[103] = (0xbd ^ 0x96) << " ".length();
		intTable[104] = 0x50 ^ 7;
		intTable[105] = (0xc8 ^ 0xbb ^ (0x71 ^ 0x7e) << "   ".length())
				<< "   ".length();
		intTable[106] = 4 ^ 0x5d;
		intTable[107] = (0xb3 ^ 0x9e) << " ".length();
		intTable[108] = 0x65 ^ 0x3e;
		intTable[109] = (0xd ^ 0x1a) << (" ".length() << " ".length());
		intTable[110] = 30 + 147 - 121 + 123
				+ (100 + 96 - 65 + 30) - (99 + 160 - 102 + 4)
				+ (" ".length() << (" ".length() << (" ".length() << " ".length())));
		intTable[111] = 25 + 110 - -21 + 85 ^ (0x6b ^ 0x40) << (" ".length() << " ".length());
		intTable[112] = (146 + 9 - 113 + 111 ^ (0x1e ^ 0x45) << " ".length())
				<< " ".length();
		intTable[113] = "   ".length()
				<< (" ".length() << (" ".length() << " ".length())) ^ (0xad ^ 0xc2);
		intTable[114] = "   ".length() << (0x78 ^ 0x73 ^ (0x70 ^ 0x77) << " ".length());
		intTable[115] = (0x70 ^ 0x21) << " ".length() ^ 88 + 167 - 240 + 180;
		intTable[116] = 0xa7 ^ 0xa8 ^ (0x30 ^ 1) << " ".length();
		intTable[117] = (0xb9 ^ 0xa6 ^ "   ".length() << " ".length())
				<< (" ".length() << " ".length());
		intTable[118] = (0 + 114 - -62 + 65
				^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
		intTable[119] = 0x7b ^ 0x4a ^ (0x81 ^ 0xa2) << " ".length();
		intTable[120] = 65 + 45 - 16 + 37;
		intTable[121] = 0xf2 ^ 0x97;
		intTable[122] = (0x18 ^ 0xd ^ (0x79 ^ 0x6a) << " ".length())
				<< " ".length();
		intTable[123] = (0xf7 ^ 0xae) << " ".length();
		intTable[124] = ((0x18 ^ 0x35) << " ".length() ^ (0x60 ^ 0xf))
				<< (" ".length() << " ".length());
		intTable[125] = 4 + 184 - -17 + 2;
		intTable[126] = 152 + 66 - 48 + 7;
		intTable[127] = (0xa4 ^ 0x91 ^ (0x34 ^ 0x3b) << (" ".length() << " ".length()))
				<< (" ".length() << (" ".length() << " ".length()));
		intTable[128] = 0x28 ^ 0x4f;
		intTable[129] = (0xc ^ 1) << "   ".length();
		intTable[130] = 195 + 187 - 276 + 149;
		// Minus one; XOR with it inverts every bit in scheme 5 of decryptBytes.
		intTable[131] = -" ".length();
	}

	// Decodes an encoded entry; the first field selects the scheme, the second holds the Base64 data.
	private static String decryptBytes(String key, String string){
		// Any exception on the way, such as a missing field, a non-numeric scheme, invalid Base64,
		// an unknown algorithm or charset, or a wrong key or padding, is caught and becomes a null
		// result.
		try{
			// A key that lacks the marker tested by contains is returned unchanged, so plain
			// entries pass straight through.
			if (isZero(key.contains("") ? 1 : 0))
				return key;
			// After the split, parts[intTable[1]] must hold the decimal scheme number and
			// parts[intTable[2]] the Base64 payload; a shorter array or bad text throws and yields
			// null.
			String[] parts = key.split("");
			int method = Integer.parseInt(parts[intTable[1]]);
			byte[] encryptedBytes = Base64.getDecoder().decode(parts[intTable[2]]);
			MessageDigest md = MessageDigest.getInstance("");
			// The second argument is never decoded itself; its digest is the key material for
			// every scheme except 4, and the XOR schemes index it modulo its length.
			byte[] keyDigest = md.digest(string.getBytes(""));
			byte[] resultBytes;
			switch (method) {
			// Scheme 0 makes two passes: XOR with the digest repeated cyclically, then reversal of
			// the byte order.
			case 0: {
				byte[] tempBytes = new byte[encryptedBytes.length];
				int iByte = intTable[1];
				while (isLess(iByte, encryptedBytes.length)) {
					// Byte i takes digest byte i mod digest length; with a 16-byte digest, byte 17
					// would reuse digest byte 1.
					tempBytes[iByte] = (byte)(encryptedBytes[iByte] ^ keyDigest[iByte % keyDigest.length]);
					iByte++;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) <= " ".length())
						return null;
				}
				resultBytes = new byte[tempBytes.length];
				iByte = intTable[1];
				while (isLess(iByte, tempBytes.length)) {
					// Because intTable[2] is one, index i reads length minus one minus i, so bytes
					// a, b, c come out as c, b, a.
					resultBytes[iByte] = tempBytes[tempBytes.length - intTable[2] - iByte];
					iByte++;
					"".length();
					if (null != null)
						return null;
				}
				"".length();
				if ((" ".length() << (" ".length() << (" ".length() << " ".length()))
						& (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) != 0)
					return null;
				break;
			}
			// Scheme 1 uses the first eight digest bytes as a DES key; a digest shorter than eight
			// bytes makes arraycopy throw and the method return null.
			case 1: {
				byte[] desKey = new byte[intTable[9]];
				System.arraycopy(keyDigest, intTable[1], desKey, intTable[1], intTable[9]);
				Cipher desCipher = Cipher.getInstance("");
				// The operation mode is the integer in intTable[3], passed straight to
				// Cipher.init.
				desCipher.init(intTable[3], new SecretKeySpec(desKey, "DES"));
				resultBytes = desCipher.doFinal(encryptedBytes);
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= 0)
					return null;
				break;
			}
			// Schemes 2 and 3 both use the whole digest as the key and differ only in the
			// transformation and key algorithm names they pass; the digest length must be a key
			// size the chosen cipher accepts, or init throws and null is returned.
			case 2: {
				Cipher aes128Cipher = Cipher.getInstance("");
				aes128Cipher.init(intTable[3], new SecretKeySpec(keyDigest, ""));
				resultBytes = aes128Cipher.doFinal(encryptedBytes);
				"".length();
				if (null != null)
					return null;
				break;
			}
			// Like scheme 2, but with the key algorithm named AES explicitly.
			case 3: {
				Cipher aesCipher = Cipher.getInstance("");
				aesCipher.init(intTable[3], new SecretKeySpec(keyDigest, "AES"));
				resultBytes = aesCipher.doFinal(encryptedBytes);
				"".length();
				if (-"  ".length() >= 0)
					return null;
				break;
			}
			// Scheme 4 ignores the digest and rotates each byte: intTable[130] is 255 and the
			// shift counts intTable[4] and intTable[6] are 3 and 5, which sum to eight, so each
			// byte rotates right by three bits; 0x01 becomes 0x20 and 0x08 becomes 0x01.
			case 4: {
				resultBytes = new byte[encryptedBytes.length];
				int rotIndex = intTable[1];
				while (isLess(rotIndex, encryptedBytes.length)) {
					// Masking first removes the sign extension from the byte-to-int conversion, so
					// the unsigned right shift brings in zeros.
					int b = encryptedBytes[rotIndex] & intTable[130];
					resultBytes[rotIndex] = (byte)((b >>> intTable[4] | b << intTable[6]) & intTable[130]);
					rotIndex++;
					"".length();
					if (" ".length() != " ".length())
						return null;
				}
				"".length();
				if (-" ".length() != -" ".length())
					return null;
				break;
			}
			// Scheme 5 inverts every bit with the XOR by intTable[131], minus one, and then XORs
			// with the cyclic digest byte; 0x0F with a digest byte of 0x00 becomes 0xF0.
			case 5: {
				resultBytes = new byte[encryptedBytes.length];
				int xorIndex = intTable[1];
				while (isLess(xorIndex, encryptedBytes.length)) {
					resultBytes[xorIndex] = (byte)(encryptedBytes[xorIndex] ^ intTable[131] ^ keyDigest[xorIndex % keyDigest.length]);
					xorIndex++;
					"".length();
					if ((((0xcf ^ 0xbc) << " ".length() ^ 68 + 14 - -75 + 32)
							& (0xbd ^ 0x92 ^ (0xb ^ 0x16) << (" ".length() << " ".length()) ^ -" ".length()))
							!= ((0xb5 ^ 0x9a ^ "   ".length() << (" ".length() << " ".length()))
							& ((0x58 ^ 0x73) << " ".length() ^ (0xc9 ^ 0xbc) ^ -" ".length())))
						return null;
				}
				"".length();
				if (((0xab ^ 0xae) << " ".length() & ~((0x8c ^ 0x89) << " ".length())) == " ".length())
					return null;
				break;
			}
			// Any other scheme number runs repeated XOR passes over a copy of the payload, with
			// flag counting down from intTable[3], which is two, to zero: three passes in all.
			default: {
				resultBytes = (byte[])encryptedBytes.clone();
				int flag = intTable[3];
				while (isNonNegative(flag)) {
					int defaultByteIndex = intTable[1];
					while (isLess(defaultByteIndex, resultBytes.length)) {
						// The pass offset shifts which digest byte is used, so byte 0 is XORed
						// with digest bytes 2, 1 and 0 in turn; together these equal one XOR with
						// the XOR of those three bytes.
						resultBytes[defaultByteIndex] ^= keyDigest[(defaultByteIndex + flag) % keyDigest.length];
						defaultByteIndex++;
						"".length();
						if (-" ".length() != -" ".length())
							return null;
					}
					flag--;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) == ((0x44 ^ 0x1d) & ~(0xeb ^ 0xb2)))
						return null;
				}
				break;
			}
			}
			// The bytes become text in a charset named by a literal argument here; an unsupported
			// name throws and gives null.
			return new String(resultBytes, "");
		} catch (Exception it) {
			return null;
		}
	}
	
	/**
	 * Each slot pairs two stringTable entries: the first is the encoded key handed to
	 * decryptString and the second is the text whose digest keys it. The array size and every slot
	 * position come from indexTable, so a computed index beyond that size fails class
	 * initialization.
	 */
	private static void initUiStrings() {
		uiStrings = new String[indexTable[intTable[0]]];
		uiStrings[indexTable[intTable[1]]] = decryptString(stringTable[intTable[1]], stringTable[intTable[2]]);
		uiStrings[indexTable[intTable[2]]] = decryptString(stringTable[intTable[3]], stringTable[intTable[4]]);
		uiStrings[indexTable[intTable[3]]] = decryptString(stringTable[intTable[5]], stringTable[intTable[6]]);
		uiStrings[indexTable[intTable[4]]] = decryptString(stringTable[intTable[7]], stringTable[intTable[8]]);
		uiStrings[indexTable[intTable[5]]] = decryptString(stringTable[intTable[9]], stringTable[intTable[10]]);
		uiStrings[indexTable[intTable[6]]] = decryptString(stringTable[intTable[11]], stringTable[intTable[12]]);
		// The key entry here is the intTable[0] slot, which initStringTable also fills out of
		// sequence.
		uiStrings[indexTable[intTable[7]]] = decryptString(stringTable[intTable[0]], stringTable[intTable[13]]);
		uiStrings[indexTable[intTable[8]]] = decryptString(stringTable[intTable[14]], stringTable[intTable[15]]);
		uiStrings[indexTable[intTable[9]]] = decryptString(stringTable[intTable[16]], stringTable[intTable[17]]);
		uiStrings[indexTable[intTable[10]]] = decryptString(stringTable[intTable[18]], stringTable[intTable[19]]);
		uiStrings[indexTable[intTable[11]]] = decryptString(stringTable[intTable[20]], stringTable[intTable[21]]);
		uiStrings[indexTable[intTable[12]]] = decryptString(stringTable[intTable[22]], stringTable[intTable[23]]);
	}
	
	/**
	 * Sized by intTable[73]; slots are assigned in an order that does not follow intTable
	 * position. A failed decode stores null, and a later length() call on such a slot in
	 * initIndexTable or decryptString throws.
	 */
	private static void initStringTable() {
		stringTable = new String[intTable[73]];
		stringTable[intTable[1]] = decryptBytes("","");
		stringTable[intTable[2]] = decryptBytes("","");
		stringTable[intTable[3]] = decryptBytes("","");
		stringTable[intTable[4]] = decryptBytes("","");
		stringTable[intTable[5]] = decryptBytes("","");
		stringTable[intTable[6]] = decryptBytes("","");
		stringTable[intTable[7]] = decryptBytes("","");
		stringTable[intTable[8]] = decryptBytes("","");
		stringTable[intTable[9]] = decryptBytes("","");
		stringTable[intTable[10]] = decryptBytes("","");
		stringTable[intTable[11]] = decryptBytes("","");
		stringTable[intTable[12]] = decryptBytes("","");
		stringTable[intTable[0]] = decryptBytes("","");
		stringTable[intTable[13]] = decryptBytes("","");
		stringTable[intTable[14]] = decryptBytes("","");
		stringTable[intTable[15]] = decryptBytes("","");
		stringTable[intTable[16]] = decryptBytes("","");
		stringTable[intTable[17]] = decryptBytes("","");
		stringTable[intTable[18]] = decryptBytes("","");
		stringTable[intTable[19]] = decryptBytes("","");
		stringTable[intTable[20]] = decryptBytes("","");
		stringTable[intTable[21]] = decryptBytes("","");
		stringTable[intTable[22]] = decryptBytes("","");
		stringTable[intTable[23]] = decryptBytes("","");
		stringTable[intTable[24]] = decryptBytes("","");
		stringTable[intTable[25]] = decryptBytes("","");
		stringTable[intTable[26]] = decryptBytes("","");
		stringTable[intTable[27]] = decryptBytes("","");
		stringTable[intTable[28]] = decryptBytes("","");
		stringTable[intTable[29]] = decryptBytes("","");
		stringTable[intTable[32]] = decryptBytes("","");
		stringTable[intTable[33]] = decryptBytes("","");
		stringTable[intTable[39]] = decryptBytes("","");
		stringTable[intTable[40]] = decryptBytes("","");
		stringTable[intTable[41]] = decryptBytes("","");
		stringTable[intTable[42]] = decryptBytes("","");
		stringTable[intTable[43]] = decryptBytes("","");
		stringTable[intTable[44]] = decryptBytes("","");
		stringTable[intTable[36]] = decryptBytes("","");
		stringTable[intTable[45]] = decryptBytes("","");
		stringTable[intTable[46]] = decryptBytes("","");
		stringTable[intTable[47]] = decryptBytes("","");
		stringTable[intTable[48]] = decryptBytes("","");
		stringTable[intTable[49]] = decryptBytes("","");
		stringTable[intTable[50]] = decryptBytes("","");
		stringTable[intTable[51]] = decryptBytes("","");
		stringTable[intTable[38]] = decryptBytes("","");
		stringTable[intTable[52]] = decryptBytes("","");
		stringTable[intTable[53]] = decryptBytes("","");
		stringTable[intTable[54]] = decryptBytes("","");
		stringTable[intTable[34]] = decryptBytes("","");
		stringTable[intTable[55]] = decryptBytes("","");
		stringTable[intTable[56]] = decryptBytes("","");
		stringTable[intTable[57]] = decryptBytes("","");
		stringTable[intTable[58]] = decryptBytes("","");
		stringTable[intTable[59]] = decryptBytes("","");
		stringTable[intTable[60]] = decryptBytes("","");
		stringTable[intTable[61]] = decryptBytes("","");
		stringTable[intTable[62]] = decryptBytes("","");
		stringTable[intTable[63]] = decryptBytes("","");
		stringTable[intTable[64]] = decryptBytes("","");
		stringTable[intTable[65]] = decryptBytes("","");
		stringTable[intTable[70]] = decryptBytes("","");
		stringTable[intTable[71]] = decryptBytes("","");
		stringTable[intTable[75]] = decryptBytes("","");
		stringTable[intTable[74]] = decryptBytes("","");
		stringTable[intTable[76]] = decryptBytes("","");
		stringTable[intTable[77]] = decryptBytes("","");
		stringTable[intTable[78]] = decryptBytes("","");
		stringTable[intTable[79]] = decryptBytes("","");
		stringTable[intTable[80]] = decryptBytes("","");
		stringTable[intTable[81]] = decryptBytes("","");
		stringTable[intTable[82]] = decryptBytes("","");
		stringTable[intTable[83]] = decryptBytes("","");
		stringTable[intTable[84]] = decryptBytes("","");
		stringTable[intTable[85]] = decryptBytes("","");
		stringTable[intTable[86]] = decryptBytes("","");
		stringTable[intTable[87]] = decryptBytes("","");
		stringTable[intTable[88]] = decryptBytes("","");
		stringTable[intTable[89]] = decryptBytes("","");
		stringTable[intTable[92]] = decryptBytes("","");
		stringTable[intTable[97]] = decryptBytes("","");
		stringTable[intTable[98]] = decryptBytes("","");
		stringTable[intTable[99]] = decryptBytes("","");
		stringTable[intTable[101]] = decryptBytes("","");
		stringTable[intTable[102]] = decryptBytes("","");
		stringTable[intTable[103]] = decryptBytes("","");
		stringTable[intTable[104]] = decryptBytes("","");
		stringTable[intTable[105]] = decryptBytes("","");
		stringTable[intTable[106]] = decryptBytes("","");
		stringTable[intTable[107]] = decryptBytes("","");
		stringTable[intTable[108]] = decryptBytes("","");
		stringTable[intTable[109]] = decryptBytes("","");
		stringTable[intTable[111]] = decryptBytes("","");
		stringTable[intTable[112]] = decryptBytes("","");
		stringTable[intTable[113]] = decryptBytes("","");
		stringTable[intTable[114]] = decryptBytes("","");
		stringTable[intTable[115]] = decryptBytes("","");
		stringTable[intTable[118]] = decryptBytes("","");
		stringTable[intTable[72]] = decryptBytes("","");
		stringTable[intTable[117]] = decryptBytes("","");
		stringTable[intTable[121]] = decryptBytes("","");
		stringTable[intTable[122]] = decryptBytes("","");
		stringTable[intTable[128]] = decryptBytes("","");
		stringTable[intTable[129]] = decryptBytes("","");
	}
	
	/**
	 * Each entry is derived from intTable constants and from the lengths of decoded stringTable
	 * entries, so the indices depend on the exact decoded text; changing any string used here
	 * changes positions in uiStrings and parameters of decryptString. The array size is
	 * intTable[15].
	 */
	private static void initIndexTable() 
	{
	indexTable = new int[intTable[15]];
	// The result is the starting index of every loop in decryptString and the parts index of its
	// scheme number.
	indexTable[intTable[1]] = ((intTable[90] ^ intTable[91]) << stringTable[intTable[92]].length() ^ intTable[93] + intTable[94] - intTable[95] + intTable[96]) << stringTable[intTable[97]].length() & (((intTable[15] ^intTable[41]) << (stringTable[intTable[98]].length() << stringTable[intTable[99]].length()) ^ intTable[46] + intTable[100] - intTable[45] + intTable[49]) << stringTable[intTable[101]].length() ^ -stringTable[intTable[102]].length());
	// This entry is the parts index of the Base64 payload and the offset of the byte-reversal step
	// in decryptString.
	indexTable[intTable[2]] = stringTable[intTable[103]].length();
	// This entry is both the Cipher.init mode and the starting pass counter of the default scheme
	// in decryptString.
	indexTable[intTable[3]] = stringTable[intTable[104]].length() << stringTable[intTable[105]].length();
	// This entry is the right-shift count of scheme 4 in decryptString.
	indexTable[intTable[4]] = stringTable[intTable[106]].length();
	indexTable[intTable[5]] = stringTable[intTable[107]].length() << (stringTable[intTable[108]].length() << stringTable[intTable[109]].length());
	// This entry is the left-shift count of scheme 4 in decryptString.
	indexTable[intTable[6]] = (intTable[95] ^ intTable[110]) << stringTable[intTable[111]].length() ^ (intTable[74] ^ intTable[35]);
	indexTable[intTable[7]] = stringTable[intTable[112]].length() << stringTable[intTable[113]].length();
	indexTable[intTable[8]] = intTable[61] ^ intTable[70];
	// This entry is the DES key length copied from the digest in decryptString.
	indexTable[intTable[9]] = stringTable[intTable[114]].length() << stringTable[intTable[115]].length();
	indexTable[intTable[10]] = intTable[116] ^ intTable[117];
	indexTable[intTable[11]] = (intTable[47] ^ intTable[50]) << stringTable[intTable[118]].length();
	indexTable[intTable[12]] = stringTable[intTable[72]].length() << (intTable[29] ^ intTable[26]) ^ intTable[119] + intTable[18] - intTable[120] + intTable[100];
	// This entry sizes the uiStrings array.
	indexTable[intTable[0]] = stringTable[intTable[117]].length() << (stringTable[intTable[121]].length() << stringTable[intTable[122]].length());
	// This entry is the byte mask of scheme 4 in decryptString.
	indexTable[intTable[13]] = intTable[123] + intTable[124] - intTable[125] + intTable[50] + (intTable[126] ^ intTable[127]) - (intTable[98] ^ intTable[33]) + ((intTable[26] ^ intTable[19]) << stringTable[intTable[128]].length());
	// A negated length; it is the XOR constant of scheme 5 in decryptString.
	indexTable[intTable[14]] = -stringTable[intTable[129]].length();
	}
	
	// Decodes a display string with the parameters taken from the string table.
	private static String decryptString(String key, String string){
		// Mirrors decryptBytes scheme for scheme, but every parameter comes from the tables: the
		// marker, split pattern, digest algorithm, charsets, cipher and key algorithm names are
		// stringTable entries, and the indices, key length, shift counts, mask and XOR constant
		// are indexTable entries. Exceptions still map to null.
		try{
			// isNullFlag tests the low bit of intTable[2], which is one, when contains is false,
			// and the low bit of intTable[1] otherwise; when the tested bit is set, key is
			// returned unchanged.
			if (isNonZero(isNullFlag(key.contains(stringTable[intTable[24]]) ? 1 : 0) ? 1 : 0))
				return key;
			// String.split treats the stringTable entry as a regular expression, so a
			// metacharacter in it changes how the key divides.
			String[] parts = key.split(stringTable[intTable[25]]);
			int method = Integer.parseInt(parts[indexTable[intTable[1]]]);
			byte[] encryptedBytes = Base64.getDecoder().decode(parts[indexTable[intTable[2]]]);
			MessageDigest md = MessageDigest.getInstance(stringTable[intTable[26]]);
			byte[] keyDigest = md.digest(string.getBytes(stringTable[intTable[27]]));
			byte[] resultBytes;
			switch (method) {
			case 0: {
				byte[] tempBytes = new byte[encryptedBytes.length];
				int iByte = indexTable[intTable[1]];
				while (isNonZero(isLess(iByte, encryptedBytes.length) ? 1 : 0)) {
					tempBytes[iByte] = (byte)(encryptedBytes[iByte] ^ keyDigest[iByte % keyDigest.length]);
					iByte++;
					stringTable[intTable[28]].length();
					"".length();
					if (isNotNull(null))
						return null; 
				} 
				resultBytes = new byte[tempBytes.length];
				iByte = indexTable[intTable[1]];
				while (isNonZero(isLess(iByte, tempBytes.length) ? 1 : 0)) {
					// Mirror index with indexTable[intTable[2]] as the offset: the same reversal
					// as scheme 0 of decryptBytes when that entry is one.
					resultBytes[iByte] = tempBytes[tempBytes.length - indexTable[intTable[2]] - iByte];
					iByte++;
					stringTable[intTable[29]].length();
					"".length();
					if (isAtLeast((intTable[30] ^ intTable[31]
							^ stringTable[intTable[32]].length() << stringTable[intTable[33]].length())
							& (intTable[34] + intTable[35] - intTable[36] + intTable[19]
							^ (intTable[37] ^ intTable[38]) << stringTable[intTable[39]].length()
							^ -stringTable[intTable[40]].length()), stringTable[intTable[41]].length()))
						return null; 
				} 
				stringTable[intTable[42]].length();
				"".length();
				if (isAtLeast(-stringTable[intTable[43]].length(), stringTable[intTable[44]].length()))
					return null;
				break;
			}
			case 1: {
				// Copying more bytes than the digest holds throws and yields null.
				byte[] desKey = new byte[indexTable[intTable[9]]];
				System.arraycopy(keyDigest, indexTable[intTable[1]], desKey, indexTable[intTable[1]], indexTable[intTable[9]]);
				Cipher desCipher = Cipher.getInstance(stringTable[intTable[36]]);
				desCipher.init(indexTable[intTable[3]], new SecretKeySpec(desKey, stringTable[intTable[45]]));
				resultBytes = desCipher.doFinal(encryptedBytes);
				stringTable[intTable[46]].length();
				"".length();
				if (isGreater(-stringTable[intTable[47]].length(), stringTable[intTable[48]].length() << (stringTable[intTable[49]].length() << stringTable[intTable[50]].length())))
					return null;
				break;
			}
			case 2: {
				Cipher aesCipher = Cipher.getInstance(stringTable[intTable[51]]);
				aesCipher.init(indexTable[intTable[3]], new SecretKeySpec(keyDigest, stringTable[intTable[38]]));
				resultBytes = aesCipher.doFinal(encryptedBytes);
				stringTable[intTable[52]].length();
				"".length();
				if (isNegative(stringTable[intTable[53]].length() << stringTable[intTable[54]].length()))
					return null;
				break;
			}
			case 3: {
				Cipher defaultCipher = Cipher.getInstance(stringTable[intTable[34]]);
				defaultCipher.init(indexTable[intTable[3]], new SecretKeySpec(keyDigest, stringTable[intTable[55]]));
				resultBytes = defaultCipher.doFinal(encryptedBytes);
				stringTable[intTable[56]].length();
				"".length();
				if (isAtMost(stringTable[intTable[57]].length(), -stringTable[intTable[58]].length()))
					return null;
				break;
			}
			case 4: {
				resultBytes = new byte[encryptedBytes.length];
				int rotIndex = indexTable[intTable[1]];
				while (isNonZero(isLess(rotIndex, encryptedBytes.length) ? 1 : 0)) {
					// Masking before the shifts keeps the sign bits of the byte out of the
					// rotation, as in decryptBytes.
					int b = encryptedBytes[rotIndex] & indexTable[intTable[13]];
					resultBytes[rotIndex] = (byte)((b >>> indexTable[intTable[4]] | b << indexTable[intTable[6]]) & indexTable[intTable[13]]);
					rotIndex++;
					stringTable[intTable[59]].length();
					"".length();
					if (isEqual(-stringTable[intTable[60]].length(), stringTable[intTable[61]].length()))
						return null; 
				} 
				stringTable[intTable[62]].length();
				"".length();
				if (isAtMost(stringTable[intTable[63]].length() << (stringTable[intTable[64]].length() << stringTable[intTable[65]].length()),
						(intTable[66] ^ intTable[67] ^ (intTable[68] ^ intTable[69]) << stringTable[intTable[70]].length())
						<< stringTable[intTable[71]].length() & ((intTable[72] + intTable[16] - intTable[59] + intTable[73]
						^ (intTable[74] ^ intTable[7]) << stringTable[intTable[75]].length())
						<< stringTable[intTable[74]].length() ^ -stringTable[intTable[76]].length())))
					return null;
				break;
			}
			case 5: {
				resultBytes = new byte[encryptedBytes.length];
				int xorIndex = indexTable[intTable[1]];
				while (isNonZero(isLess(xorIndex, encryptedBytes.length) ? 1 : 0)) {
					// The constant comes from indexTable rather than intTable, but is applied the
					// same way as in scheme 5 of decryptBytes.
					resultBytes[xorIndex] = (byte)(encryptedBytes[xorIndex] ^ indexTable[intTable[14]] ^ keyDigest[xorIndex % keyDigest.length]);
					xorIndex++;
					stringTable[intTable[77]].length();
					"".length();
					if (isNegative(stringTable[intTable[78]].length() << stringTable[intTable[79]].length()))
						return null; 
				} 
				stringTable[intTable[80]].length();
				"".length();
				if (isNegative(stringTable[intTable[81]].length()))
					return null;
				break;
			}
			default: {
				resultBytes = (byte[])encryptedBytes.clone();
				// Passes continue while isFlagSet holds; for any non-negative flag it tests the
				// low bit of intTable[2], which is one, so passes run from the start value down to
				// zero at least.
				int flag = indexTable[intTable[3]];
				while (isNonZero(isFlagSet(flag) ? 1 : 0)) {
					int defaultByteIndex = indexTable[intTable[1]];
					while (isNonZero(isLess(defaultByteIndex, resultBytes.length) ? 1 : 0)) {
						resultBytes[defaultByteIndex] ^= keyDigest[(defaultByteIndex + flag) % keyDigest.length];
						defaultByteIndex++;
						stringTable[intTable[82]].length();
						"".length();
						if (isEqual(stringTable[intTable[83]].length() << (stringTable[intTable[84]].length() << stringTable[intTable[85]].length()), stringTable[intTable[86]].length() << stringTable[intTable[87]].length()))
							return null; 
					}
					flag--;
					stringTable[intTable[88]].length();
					"".length();
					if (isNotNull(null))
						return null;
				} 
				break;
			}
			} 
			// The charset name is a stringTable entry; an unsupported name throws and gives null.
			return new String(resultBytes, stringTable[intTable[89]]);
		} catch (Exception it) {
			return null;
		} 
	}
	
	private static boolean isNegative(int i) {
		return (i < 0);
	}

	/**
	 * True for every non-negative i, since it then tests the low bit of intTable[2], which is one;
	 * for negative i the result is the low bit of intTable[1].
	 */
	private static boolean isFlagSet(int i) {
		return ((isNonNegative(i) ? intTable[2] : intTable[1]) & 0x1) != 0;
	}
	
	/**
	 * Strict comparison; every byte loop in both decoders stops through it at the array length.
	 */
	private static boolean isLess(int i1, int i2) {
		return i1 < i2;
	}
	
	private static boolean isNotNull(Object it) {
		return (null != it);
	}

	private static boolean isZero(int i) {
		return i == 0; 
	}

	private static boolean isAtLeast(int i1, int i2) {
		return i1 >= i2; 
	}

	private static boolean isAtMost(int i1, int i2) {
		return i1 <= i2; 
	}

	private static boolean isEqual(int s, int t) {
		return s == t; 
	}

	/**
	 * The same pattern keyed on i being zero: true for zero, and for nonzero i the low bit of
	 * intTable[1].
	 */
	private static boolean isNullFlag(int i) {
		return ((isZero(i) ? intTable[2] : intTable[1]) & 0x1) != 0; 
	}

	private static boolean isGreater(int i1, int i2) {
		return i1 > i2; 
	}

	/**
	 * Used to turn the 1 or 0 from a conditional expression back into a boolean loop or branch
	 * test.
	 */
	private static boolean isNonZero(int i) {
		return i != 0; 
	}

	/**
	 * Zero counts as non-negative, which is what lets the final pass at flag zero run in both
	 * decoders.
	 */
	private static boolean isNonNegative(int i) {
		return i >= 0; 
	}
}
