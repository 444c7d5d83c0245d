package org.pelbelix.app.classloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Skips instrumentation of classes whose constant pool shows no use of the
 * APIs that ClassPreprocessor rewrites.
 */
public final class GiaLapPre {

	/**
	 * Returns the class bytes unchanged when no instrumentation is needed,
	 * the instrumented bytes otherwise, or null if the stream can't be read.
	 */
	public static byte[] instrument(InputStream is, InstrumentationConfig config) {
		byte[] raw;
		try { raw = readAll(is); } catch (IOException e) { return null; }
		try {
			if (!needs(raw, config)) return raw;
		} catch (Throwable t) { /* ignore — fall through */ }
		return ClassPreprocessor.instrument0(new ByteArrayInputStream(raw), config);
	}

	private static byte[] readAll(InputStream c) throws IOException {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream(8192);
			byte[] buf = new byte[8192]; int n;
			while ((n = c.read(buf)) > 0) bo.write(buf, 0, n);
			return bo.toByteArray();
		} finally { try { c.close(); } catch (IOException ig) {} }
	}

	private static int u2(byte[] b, int o) {
		return ((b[o] & 0xff) << 8) | (b[o + 1] & 0xff);
	}

	/**
	 * Conservative: returns true if catch blocks are to be enhanced, if the
	 * bytes are not a readable class file, or if the constant pool references
	 * a class or member that the instrumentation rewrites.
	 */
	static boolean needs(byte[] bytes, InstrumentationConfig config) {
		if (config.isEnhanceCatchBlock()) return true;
		if (bytes.length < 10
				|| u2(bytes, 0) != 0xCAFE
				|| u2(bytes, 2) != 0xBABE) return true;

		int cp = u2(bytes, 8);
		int[] tag   = new int[cp];
		int[] idx1  = new int[cp];
		int[] idx2  = new int[cp];
		int[] off   = new int[cp];
		int at = 10;
		for (int i = 1; i < cp; i++) {
			int t = bytes[at] & 0xff;
			tag[i] = t;
			switch (t) {
				case 1: { int len = u2(bytes, at + 1); off[i] = at + 3; idx1[i] = len; at += 3 + len; break; }
				case 3: case 4: at += 5; break;
				// long and double entries take two constant pool slots
				case 5: case 6: at += 9; i++; break;
				case 7: case 8: case 16: case 19: case 20: idx1[i] = u2(bytes, at + 1); at += 3; break;
				case 9: case 10: case 11: case 12: case 17: case 18:
					idx1[i] = u2(bytes, at + 1); idx2[i] = u2(bytes, at + 3); at += 5; break;
				case 15: at += 4; break;
				default: return true;
			}
		}
		boolean thr = config.isEnhanceThreadCreation();
		for (int i = 1; i < cp; i++) {
			int t = tag[i];
			// --- class-ref whitelist ---
			if (t == 7 && thr) {
				String n = utf(bytes, off, idx1, idx1[i]);
				if (n.equals("java/lang/Thread")
						|| n.equals("java/util/Timer")
						|| n.equals("java/util/TimerTask")) return true;
				continue;
			}
			// --- MemberRef whitelist ---
			if (t == 9 || t == 10 || t == 11) {
				String cls = utf(bytes, off, idx1, idx1[idx1[i]]);
				String nam = utf(bytes, off, idx1, idx1[idx2[i]]);
				if (cls.equals("java/lang/System")) {
					if (nam.equals("out") || nam.equals("err") || nam.equals("getProperty")) return true;
				} else if (cls.equals("java/lang/Thread")) {
					if (nam.equals("sleep")) return true;
				} else if (cls.equals("java/lang/Class")) {
					if (nam.equals("getResourceAsStream")) return true;
				} else if (cls.equals("java/lang/Throwable")) {
					if (nam.equals("printStackTrace")) return true;
				}
			}
		}
		return false;
	}

	private static String utf(byte[] b, int[] off, int[] len, int idx) {
		try { return new String(b, off[idx], len[idx], "UTF-8"); }
		catch (Exception e) { return ""; }
	}

	private GiaLapPre() {}
}
