package org.pelbelix.app.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The system properties a MIDlet sees: System.getProperty in MIDlet code is rewritten to ask here instead of the JVM.
 */
public class MIDletSystemProperties {

	private static final Map<String, String> properties = new HashMap<>();

	static {
		properties.put("microedition.configuration", "CLDC-1.1");
		properties.put("microedition.profiles", "MIDP-2.0");
		properties.put("microedition.platform", "j2me");
		// What new String(byte[]) uses in MIDlet code, which runs on this JVM.
		properties.put("microedition.encoding", Charset.defaultCharset().name());
		properties.put("microedition.locale", Locale.getDefault().toLanguageTag());
	}

	/**
	 * The value of a phone property, or null for a key a phone does not define (as CLDC's System.getProperty).
	 */
	public static String getProperty(String key) {
		return properties.get(key);
	}

}
