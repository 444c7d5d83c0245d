/*
 * A class loader that looks up resources in its own URLs before asking its parent, and lets
 * outside code add classpath entries at runtime. getResource first runs this loader's own
 * findResource under the access context captured at construction, and only if nothing is found
 * does it use the normal parent-first lookup. addClasspath splits a delimited string and adds each
 * entry either as a literal URL or as a canonical file URL. The string constants the class needs
 * are decoded when the class initializes: decryptBootstrap produces the parameters, and
 * decryptString then uses them to produce strd_cp.
 */
package org.pelbelix.app.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Base64;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.app.util.IOUtils;

public class ExtensionsClassLoader extends URLClassLoader {

	// Parameters of decryptString, themselves stored encrypted
	private static final String SEPARATOR_MARK = decryptBootstrap("", "");

	private static final String SEPARATOR = decryptBootstrap("", "");

	private static final String DIGEST_ALGORITHM = decryptBootstrap("", "");

	private static final String KEY_CHARSET = decryptBootstrap("", "");

	private static final String MODE1_TRANSFORMATION = decryptBootstrap("", "");

	private static final String MODE1_KEY_ALGORITHM = decryptBootstrap("", "");

	private static final String MODE2_TRANSFORMATION = decryptBootstrap("", "");

	private static final String MODE2_KEY_ALGORITHM = decryptBootstrap("", "");

	private static final String MODE3_TRANSFORMATION = decryptBootstrap("", "");

	private static final String MODE3_KEY_ALGORITHM = decryptBootstrap("", "");

	private static final String RESULT_CHARSET = decryptBootstrap("", "");

	// [0]: classpath delimiter, [1]: prefix of entries that are already URLs
	private static String[] strd_cp = new String[] {
			decryptString(decryptBootstrap("", ""), decryptBootstrap("", "")),
			decryptString(decryptBootstrap("", ""), decryptBootstrap("", "")) };

	/**
	 * Captured while the instance is being constructed, so the privileged lookup in getResource
	 * runs with the creator's permissions rather than those of whoever calls getResource later.
	 */
	private AccessControlContext acc = AccessController.getContext();

	public ExtensionsClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	@Override
	public URL getResource(final String name) {
		try {
			URL result = AccessController.doPrivileged(new PrivilegedExceptionAction<URL>() {

				@Override
				public URL run() {
					URL url = null;

					{ //FindResource
						String path = name;
						// The qualified super call uses URLClassLoader's findResource directly, so
						// any findResource override in a subclass is skipped here.
						url = ExtensionsClassLoader.super.findResource(path);
					}
					return url;
				}

			}, acc);

			if (result != null) {
				return result;
			}

		} catch (PrivilegedActionException e) {
			return super.getResource(name);
		}
		return super.getResource(name);
	}

	public void addClasspath(String classpaths) {
		// StringTokenizer treats every character of the delimiter string as a separator and skips
		// empty tokens, so repeated delimiters add no entries.
		StringTokenizer tokenizer = new StringTokenizer(classpaths, strd_cp[0]);
		while (tokenizer.hasMoreTokens()) {
			try {
				String fileName = tokenizer.nextToken();
				// Entries with the prefix are parsed as URLs unchanged; every other entry is
				// treated as a filesystem path and turned into a canonical file URL through
				// IOUtils.
				if (fileName.startsWith(strd_cp[1])) {
					addURL(new URL(fileName));
				} else {
					addURL(new URL(IOUtils.getCanonicalFileURL(new File(fileName))));
				}

			} catch (MalformedURLException e) {
				// One bad entry ends the loop with an Error, but the entries already added stay on
				// this loader's path.
				throw new Error(e);
			}
		}
	}

	@Override
	public void addURL(URL url) {
		super.addURL(url);
	}

	/**
	 * Decrypts a "mode, separator, Base64 data" string with a key hash; its own
	 * separator, algorithm and charset names are stored encrypted. Returns null on failure.
	 */
	private static String decryptString(String data, String key) {
		try {
			if (!data.contains(SEPARATOR_MARK)) {
				return data;
			}
			// Only parts[0] (the mode) and parts[1] (the Base64 payload) are read. Input with
			// fewer than two parts throws, is caught, and returns null.
			String[] parts = data.split(SEPARATOR);
			int mode = Integer.parseInt(parts[0]);
			byte[] bytes = Base64.getDecoder().decode(parts[1]);
			byte[] keyHash = MessageDigest.getInstance(DIGEST_ALGORITHM).digest(key.getBytes(KEY_CHARSET));
			byte[] result;
			switch (mode) {
				case 0: {
					byte[] xored = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						// Mode 0 XORs each byte with the key hash, repeating the hash as needed,
						// then reverses the order. For example, with a 2-byte hash h and input
						// [a,b,c], xored is [a^h0,b^h1,c^h0] and the result is [c^h0,b^h1,a^h0].
						xored[i] = (byte) (bytes[i] ^ keyHash[i % keyHash.length]);
					}
					result = new byte[xored.length];
					for (int i = 0; i < xored.length; i++) {
						result[i] = xored[xored.length - 1 - i];
					}
					break;
				}
				case 1: {
					byte[] shortKey = new byte[8];
					// The key is the first 8 bytes of the hash; a hash shorter than that throws
					// and gives null.
					System.arraycopy(keyHash, 0, shortKey, 0, 8);
					Cipher cipher = Cipher.getInstance(MODE1_TRANSFORMATION);
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(shortKey, MODE1_KEY_ALGORITHM));
					result = cipher.doFinal(bytes);
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance(MODE2_TRANSFORMATION);
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, MODE2_KEY_ALGORITHM));
					result = cipher.doFinal(bytes);
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance(MODE3_TRANSFORMATION);
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, MODE3_KEY_ALGORITHM));
					result = cipher.doFinal(bytes);
					break;
				}
				case 4: {
					result = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						int value = bytes[i] & 0xFF;
						// Mode 4 ignores the key and rotates each byte right by 3 bits. For
						// example, 0x09 becomes (0x01 | 0x120) & 0xFF = 0x21.
						result[i] = (byte) ((value >>> 3 | value << 5) & 0xFF);
					}
					break;
				}
				case 5: {
					result = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						// XOR with -1 inverts every bit before the key byte is applied.
						result[i] = (byte) (bytes[i] ^ -1 ^ keyHash[i % keyHash.length]);
					}
					break;
				}
				default: {
					result = bytes.clone();
					for (int round = 2; round >= 0; round--) {
						for (int i = 0; i < result.length; i++) {
							// Three passes with offsets 2, 1 and 0 mean byte i ends up XORed with
							// h[(i+2)%n], h[(i+1)%n] and h[i%n].
							result[i] ^= keyHash[(i + round) % keyHash.length];
						}
					}
					break;
				}
			}
			return new String(result, RESULT_CHARSET);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same scheme as decryptString, with its parameters given as literals. Returns null on failure.
	 */
	private static String decryptBootstrap(String data, String key) {
		try {
			if (!data.contains("")) {
				return data;
			}
			String[] parts = data.split("");
			int mode = Integer.parseInt(parts[0]);
			byte[] bytes = Base64.getDecoder().decode(parts[1]);
			byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] result;
			switch (mode) {
				case 0: {
					byte[] xored = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						xored[i] = (byte) (bytes[i] ^ keyHash[i % keyHash.length]);
					}
					result = new byte[xored.length];
					for (int i = 0; i < xored.length; i++) {
						result[i] = xored[xored.length - 1 - i];
					}
					break;
				}
				case 1: {
					byte[] desKey = new byte[8];
					System.arraycopy(keyHash, 0, desKey, 0, 8);
					Cipher cipher = Cipher.getInstance("");
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DES"));
					result = cipher.doFinal(bytes);
					break;
				}
				case 2: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, ""));
					result = cipher.doFinal(bytes);
					break;
				}
				case 3: {
					Cipher cipher = Cipher.getInstance("");
					cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, "AES"));
					result = cipher.doFinal(bytes);
					break;
				}
				case 4: {
					result = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						int value = bytes[i] & 0xFF;
						result[i] = (byte) ((value >>> 3 | value << 5) & 0xFF);
					}
					break;
				}
				case 5: {
					result = new byte[bytes.length];
					for (int i = 0; i < bytes.length; i++) {
						result[i] = (byte) (bytes[i] ^ -1 ^ keyHash[i % keyHash.length]);
					}
					break;
				}
				default: {
					result = bytes.clone();
					for (int round = 2; round >= 0; round--) {
						for (int i = 0; i < result.length; i++) {
							result[i] ^= keyHash[(i + round) % keyHash.length];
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
}
