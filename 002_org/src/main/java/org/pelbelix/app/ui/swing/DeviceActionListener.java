/*
 * Removes the device entry selected in the panel's list from both the list model and Config. It
 * deletes the entry's file in the config directory when no other entry shares that file name. If
 * the removed entry was the default, it hands the default flag to the first entry whose
 * canRemove() is false. Three static tables (constants, strings decoded by decodeString, and
 * lengths derived from both) are built once at class load and read by actionPerformed.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.Config;
import org.pelbelix.app.util.DeviceEntry;

/**
 * Keeps the panel it was built with and reads the panel's list and list model on each action; the
 * static tables are shared by all instances.
 */
class DeviceActionListener implements ActionListener {

	/**
	 * Two slots: index 0 is the length of strings[0], and index 1 is computed from constants 3 to
	 * 7 in initLengths.
	 */
	private static int[] lengths;
	/**
	 * Fifty integers, used below as array sizes, shift counts, masks, a round count and the Cipher
	 * mode.
	 */
	private static int[] constants;
	/**
	 * Sized from constants[48], which is 27, so it holds indices 0 to 26 as filled by initStrings.
	 */
	private static String[] strings;

	final SwingSelectDevicePanel panel;

	// Lookup tables are built once, in this order, when the class is loaded
	static {
		// initStrings sizes its array from constants, and initLengths reads both constants and
		// strings, so this order must stay.
		initConstants();
		initStrings();
		initLengths();
	}

	DeviceActionListener(SwingSelectDevicePanel panel) {
		this.panel = panel;
	}

	private static boolean notSame(Object a, Object b) {
		return a != b;
	}

	private static void initStrings() {
		strings = new String[constants[48 << 0]];
		strings[0 << 0] = decodeString("",
				"");
		strings[1 << 0] = decodeString("",
				"");
		strings[2 << 0] = decodeString("",
				"");
		strings[3 << 0] = decodeString("",
				"");
		strings[4 << 0] = decodeString("",
				"");
		strings[5 << 0] = decodeString("",
				"");
		strings[6 << 0] = decodeString("",
				"");
		strings[7 << 0] = decodeString("",
				"");
		strings[8 << 0] = decodeString("",
				"");
		strings[9 << 0] = decodeString("",
				"");
		strings[10 << 0] = decodeString("",
				"");
		strings[11 << 0] = decodeString("",
				"");
		strings[12 << 0] = decodeString("",
				"");
		strings[13 << 0] = decodeString("",
				"");
		strings[14 << 0] = decodeString("",
				"");
		strings[15 << 0] = decodeString("",
				"");
		strings[16 << 0] = decodeString("",
				"");
		strings[17 << 0] = decodeString("",
				"");
		strings[18 << 0] = decodeString("",
				"");
		strings[19 << 0] = decodeString("",
				"");
		strings[20 << 0] = decodeString("",
				"");
		strings[21 << 0] = decodeString("",
				"");
		strings[22 << 0] = decodeString("",
				"");
		strings[23 << 0] = decodeString("",
				"");
		strings[24 << 0] = decodeString("",
				"");
		strings[25 << 0] = decodeString("",
				"");
		strings[26 << 0] = decodeString("",
				"");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The selected value is cast to DeviceEntry; only its file name and default flag are used
		// below.
		DeviceEntry device = (DeviceEntry) this.panel.deviceList.getSelectedValue();
		int canRemove = lengths[0 << 0];
		Enumeration devices = this.panel.deviceListModel.elements();
		// The file may only be deleted when no other entry refers to it
		while (notZero(bitFlag(devices.hasMoreElements() ? 1 : 0) ? 1 : 0)) {
			DeviceEntry otherDevice = (DeviceEntry) devices.nextElement();
			// Another entry counts as sharing the file only if it is a different object, has a
			// non-null file name and that name equals the selected one; any other entry goes to
			// the next branch and does not change canRemove.
			if (!notZero(bitFlagPair(otherDevice, device) ? 1 : 0)
					|| !notZero(bitFlagObj(otherDevice.getFileName()) ? 1 : 0)
					|| !notZero(bitFlag(otherDevice.getFileName().equals(device.getFileName()) ? 1 : 0) ? 1 : 0)) {
				strings[3 << 0].length();
				if (notEqual((strings[4 << 0].length()
						<< (strings[5 << 0].length() << strings[6 << 0].length())
						^ strings[7 << 0].length()) << strings[8 << 0].length() & (((constants[14 << 0]
						^ constants[15 << 0]) << strings[9 << 0].length()
						^ constants[17 << 0] + constants[18 << 0] - constants[19 << 0] + constants[20 << 0])
						<< strings[10 << 0].length() ^ -strings[11 << 0].length()),
						(constants[23 << 0] + constants[24 << 0] - constants[25 << 0] + constants[26 << 0]
						^ (constants[27 << 0] ^ constants[28 << 0])
						<< (strings[12 << 0].length() << strings[13 << 0].length())) & (constants[31 << 0]
						+ constants[18 << 0] - constants[32 << 0] + constants[33 << 0]
						^ (constants[34 << 0] ^ constants[35 << 0])
						<< (strings[14 << 0].length() << strings[15 << 0].length())
						^ -strings[16 << 0].length()))) {
					return;
				}
				continue;
			}
			// Worked value: lengths[1] is (127 ^ 104) & (97 ^ 118 ^ -1) = 23 & ~23 = 0, so finding
			// a sharing entry clears canRemove and the file is kept.
			canRemove = lengths[1 << 0];
			strings[1 << 0].length();
			// String lengths are never negative, so this return is not taken and the loop ends at
			// the first sharing entry.
			if (isNegative(strings[2 << 0].length())) {
				return;
			}
			break;
		}

		if (notZero(bitFlag(canRemove) ? 1 : 0)) {
			// The file is resolved against the config directory, and the result of delete() is not
			// checked.
			new File(Config.getConfigPath(), device.getFileName()).delete();
			strings[17 << 0].length();
		}

		if (notZero(bitFlag(device.isDefaultDevice() ? 1 : 0) ? 1 : 0)) {
			// Hand the default flag over to the first entry that cannot be removed
			Enumeration devices2 = this.panel.deviceListModel.elements();
			// If the list runs out before an entry that cannot be removed is found, the selected
			// entry is still removed, but no other entry becomes the default.
			do {
				if (!notZero(bitFlag(devices2.hasMoreElements() ? 1 : 0) ? 1 : 0)) {
					this.panel.deviceListModel.removeElement(device);
					strings[26 << 0].length();
					Config.removeDeviceEntry(device);
					return;
				}

				DeviceEntry otherDevice2 = (DeviceEntry) devices2.nextElement();
				// bitFlagZero is true when canRemove() is false, so only entries that cannot be
				// removed receive the default flag.
				if (notZero(bitFlagZero(otherDevice2.canRemove() ? 1 : 0) ? 1 : 0)) {
					otherDevice2.setDefaultDevice(lengths[0 << 0] != 0);
					strings[18 << 0].length();
					if (notEqual(strings[19 << 0].length() << strings[20 << 0].length(),
							strings[21 << 0].length() << strings[22 << 0].length())) {
						return;
					}
					this.panel.deviceListModel.removeElement(device);
					strings[26 << 0].length();
					Config.removeDeviceEntry(device);
					return;
				}
				strings[23 << 0].length();
			} while (!isEqual(strings[24 << 0].length(), -strings[25 << 0].length()));
			return;
		}
		// Entries that are not the default skip the hand-over and are removed from the list model
		// and Config right away.
		this.panel.deviceListModel.removeElement(device);
		strings[26 << 0].length();
		Config.removeDeviceEntry(device);
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static void initConstants() {
		// Fifty slots, indices 0 to 49.
		constants = new int[49 + 1];
		constants[0 << 0] = 2;
		constants[1 << 0] = 0;
		constants[2 << 0] = 1;
		constants[3 << 0] = 127;
		constants[4 << 0] = 104;
		constants[5 << 0] = 97;
		constants[6 << 0] = 118;
		constants[7 << 0] = -1;
		constants[8 << 0] = 3;
		constants[9 << 0] = 4;
		constants[10 << 0] = 5;
		constants[11 << 0] = 6;
		constants[12 << 0] = 7;
		constants[13 << 0] = 8;
		constants[14 << 0] = 49;
		constants[15 << 0] = 40;
		constants[16 << 0] = 9;
		constants[17 << 0] = 100;
		constants[18 << 0] = 102;
		constants[19 << 0] = 114;
		constants[20 << 0] = 109;
		constants[21 << 0] = 10;
		constants[22 << 0] = 11;
		constants[23 << 0] = 126;
		constants[24 << 0] = 63;
		constants[25 << 0] = 67;
		constants[26 << 0] = 131;
		constants[27 << 0] = 93;
		constants[28 << 0] = 108;
		constants[29 << 0] = 12;
		constants[30 << 0] = 13;
		constants[31 << 0] = 144;
		constants[32 << 0] = 83;
		constants[33 << 0] = 26;
		constants[34 << 0] = 84;
		constants[35 << 0] = 37;
		constants[36 << 0] = 14;
		constants[37 << 0] = 15;
		constants[38 << 0] = 16;
		constants[39 << 0] = 17;
		constants[40 << 0] = 18;
		constants[41 << 0] = 19;
		constants[42 << 0] = 20;
		constants[43 << 0] = 21;
		constants[44 << 0] = 22;
		constants[45 << 0] = 23;
		constants[46 << 0] = 24;
		constants[47 << 0] = 25;
		constants[48 << 0] = 27;
		constants[49 << 0] = 255;
	}

	private static boolean notNull(Object a) {
		return a != null;
	}

	private static boolean notEqual(int a, int b) {
		return a != b;
	}

	private static boolean notZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	/**
	 * The ternary's else branch is 0 << 1, which is 0, so masking with 1 keeps 1 or 0 and the
	 * result equals canRemove != 0; the three helpers below follow the same pattern for notNull,
	 * notSame and isZero.
	 */
	private static boolean bitFlag(int canRemove) {
		return ((notZero(canRemove) ? 1 : 0 << 1) & 1) != 0;
	}

	private static boolean bitFlagObj(Object obj) {
		return ((notNull(obj) ? 1 : 0 << 1) & 1) != 0;
	}

	private static boolean bitFlagPair(Object a, Object b) {
		return ((notSame(a, b) ? 1 : 0 << 1) & 1) != 0;
	}

	private static boolean bitFlagZero(int a) {
		return ((isZero(a) ? 1 : 0 << 1) & 1) != 0;
	}

	private static void initLengths() {
		// constants[0] is 2, which gives one slot each for lengths[0] and lengths[1].
		lengths = new int[constants[0 << 0]];
		lengths[0 << 0] = strings[0 << 0].length();
		lengths[1 << 0] = (constants[3 << 0] ^ constants[4 << 0]) & (constants[5 << 0] ^ constants[6 << 0] ^ constants[7 << 0]);
	}

	// The first part of the encoded text selects the decoding scheme, the second holds the Base64 data
	private static String decodeString(String encoded, String key) {
		try {
			// Text that lacks the separator is returned undecoded.
			if (isZero(encoded.contains("") ? 1 : 0)) {
				return encoded;
			}
			String[] parts = encoded.split("");
			int type = Integer.parseInt(parts[0 << 0]);
			byte[] data = Base64.getDecoder().decode(parts[1 << 0]);
			// The key is hashed with MessageDigest, and the digest bytes are the key material for
			// every scheme except 4.
			byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result;
			switch (type) {
			// Scheme 0 XORs each byte with the digest, cycling through it by index, and then
			// reverses the order; for a length of 4, result[0] = swapped[4 - 1 - 0] = swapped[3].
			case 0: {
				byte[] swapped = new byte[data.length];
				for (int i = 0 << 0; lessThan(i, data.length); i++) {
					swapped[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
				}
				result = new byte[swapped.length];
				for (int i = 0 << 0; lessThan(i, swapped.length); i++) {
					result[i] = swapped[swapped.length - constants[2 << 0] - i];
				}
				break;
			}
			case 1: {
				// DES takes an 8-byte key, so only the first constants[13] = 8 digest bytes are
				// copied; the mode constants[0] = 2 equals Cipher.DECRYPT_MODE.
				byte[] desKey = new byte[constants[13 << 0]];
				System.arraycopy(keyBytes, 0 << 0, desKey, 0 << 0, constants[13 << 0]);
				Cipher desCipher = Cipher.getInstance("");
				desCipher.init(constants[0 << 0], new SecretKeySpec(desKey, "DES"));
				result = desCipher.doFinal(data);
				break;
			}
			case 2: {
				Cipher cipher = Cipher.getInstance("");
				cipher.init(constants[0 << 0], new SecretKeySpec(keyBytes, ""));
				result = cipher.doFinal(data);
				break;
			}
			case 3: {
				Cipher aesCipher = Cipher.getInstance("");
				// The whole digest is the AES key, so init accepts it only when the digest length
				// is 16, 24 or 32 bytes; otherwise the exception leads to a null result.
				aesCipher.init(constants[0 << 0], new SecretKeySpec(keyBytes, "AES"));
				result = aesCipher.doFinal(data);
				break;
			}
			case 4: {
				byte[] rotated = new byte[data.length];
				for (int i = 0 << 0; lessThan(i, data.length); i++) {
					// Masking with 255 maps the signed byte to 0..255, and shifting right by 3
					// while shifting left by 5 rotates the eight bits right by three; for example,
					// 0x01 becomes 0x20.
					int value = data[i] & constants[49 << 0];
					rotated[i] = (byte) ((value >>> constants[8 << 0] | value << constants[10 << 0]) & constants[49 << 0]);
				}
				result = rotated;
				break;
			}
			case 5: {
				byte[] byteShifted = new byte[data.length];
				for (int i = 0 << 0; lessThan(i, data.length); i++) {
					// XOR with constants[7], which is -1, flips every bit before the cycling key
					// byte is applied.
					byteShifted[i] = (byte) (data[i] ^ constants[7 << 0] ^ keyBytes[i % keyBytes.length]);
				}
				result = byteShifted;
				break;
			}
			default: {
				result = data.clone();
				// round runs 2, 1, 0, so the data is XORed three times, and each pass shifts the
				// key index by the round number.
				for (int round = constants[0 << 0]; isNonNegative(round); round--) {
					for (int i = 0 << 0; lessThan(i, result.length); i++) {
						result[i] ^= keyBytes[(i + round) % keyBytes.length];
					}
				}
				break;
			}
			}
			return new String(result, "");
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean isNonNegative(int round) {
		return round >= 0;
	}
}
