/*
 * Keeps several controls of the Main window in step with a boolean state reported through
 * ResponseInterfaceListener. Three controls follow the state directly. The jar control follows it
 * only when main.common.jad has a jar URL, and otherwise takes the fixed value in flags. Both
 * static tables are filled once at class load, before any listener call.
 */
package org.pelbelix.app;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.ui.ResponseInterfaceListener;

class MainStateListener implements ResponseInterfaceListener {
	/**
	 * Shared Main whose controls are toggled; assigned once in the constructor.
	 */
	final Main main;

	MainStateListener(Main main) {
		this.main = main;
	}

	@Override
	public void stateChanged(boolean state) {
		this.main.control10.setEnabled(state);
		this.main.control2.setEnabled(state);
		this.main.control6.setEnabled(state);
		// With no jar URL, flags[0] (false) keeps the jar control disabled whatever the state is.
		if (flagOf(this.main.common.jad.getJarURL())) {
			this.main.jarControl.setEnabled(state);
			strings[0].length();
		} else {
			this.main.jarControl.setEnabled(flags[0]);
		}
	}

	private static String[] strings;
	private static boolean[] flags;
	static {
		initStrings();
		initFlags();

	}

	private static boolean flagOf(Object document) {
		// Only checks for null; the URL's content is never inspected.
		return (document != null);
	}

	private static void initStrings() {
		strings = new String[]{decode("", "")};
	}

	private static void initFlags() {
		flags = new boolean[]{false};
	}

	// Decodes a "type::base64" string, using a digest of the key as key material.
	private static String decode(String s, String key) {
		try {
			// Input without the "::" separator is returned unchanged.
			if (s.contains("::") == false) {
				return s;
			}
			String[] p = s.split("::");
			// A non-numeric prefix or bad Base64 throws and ends in the catch, giving null.
			int gt = Integer.parseInt(p[0]);
			byte[] data = Base64.getDecoder().decode(p[1]);
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(key.getBytes("UTF-8"));
			byte[] res;
			switch (gt) {
				case 0:
					byte[] xored = new byte[data.length];
					for (int i = 0; i < data.length; i++) {
						// The digest repeats cyclically; with a 16-byte digest, index 20 uses byte
						// 4.
						xored[i] = (byte) (data[i] ^ digest[i % digest.length]);
					}
					res = new byte[xored.length];
					for (int i = 0; i < xored.length; i++) {
						// Reverses the XORed bytes, so the last becomes first.
						res[i] = xored[xored.length - 1 - i];
					}
					break;
				case 1: {
					byte[] k8 = new byte[8];
					System.arraycopy(digest, 0, k8, 0, 8);
					Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
					c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k8, "DES"));
					res = c.doFinal(data);
					break;
				}
				case 2: {
					Cipher c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
					c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, "Blowfish"));
					res = c.doFinal(data);
					break;
				}
				case 3: {
					Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
					c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, "AES"));
					res = c.doFinal(data);
					break;
				}
				case 4:
					res = new byte[data.length];
					for (int i = 0; i < data.length; i++) {
						int v = data[i] & 255;
						// Rotates each byte right by 3 bits, e.g. 0x01 becomes 0x20.
						res[i] = (byte) (((v >>> 3) | (v << 5)) & 255);
					}
					break;
				case 5:
					res = new byte[data.length];
					for (int i = 0; i < data.length; i++) {
						res[i] = (byte) (data[i] ^ -1 ^ digest[i % digest.length]);
					}
					break;
				default:
					res = data.clone();
					// Three XOR passes over the same buffer, with digest offsets 2, 1, then 0.
					for (int r = 2; r >= 0; r--) {
						for (int i = 0; i < res.length; i++) {
							res[i] = (byte) (res[i] ^ digest[(i + r) % digest.length]);
						}
					}
					break;
			}
			return new String(res, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
