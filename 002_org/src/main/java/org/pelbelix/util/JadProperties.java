package org.pelbelix.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * The attributes of a MIDlet suite, read from its JAD file and its jar's manifest, and the MIDlets they list.
 */
public class JadProperties extends Properties {

	// Built once a suite: GiaLapTools tells the launcher's entries apart by identity.
	private Vector<JadMidletEntry> midletEntries;

	@Override
	public synchronized void clear() {
		super.clear();
		midletEntries = null;
	}

	/**
	 * Reads "Name: value" lines (a line starting with a space continues the previous one, as in a manifest).
	 * An attribute already read is kept, so the JAD read first wins over the manifest.
	 */
	public void read(InputStream in) throws IOException {
		midletEntries = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		List<String> lines = new ArrayList<>();
		for (String line; (line = reader.readLine()) != null;) {
			if (line.startsWith(" ") && !lines.isEmpty()) {
				lines.set(lines.size() - 1, lines.get(lines.size() - 1) + line.substring(1));
			} else {
				lines.add(line.replace("\uFEFF", ""));
			}
		}
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (colon > 0 && !containsKey(line.substring(0, colon).trim())) {
				setProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
			}
		}
	}

	public String getSuiteName() {
		return getProperty("MIDlet-Name");
	}

	public String getJarURL() {
		return getProperty("MIDlet-Jar-URL");
	}

	/**
	 * The entries MIDlet-1, MIDlet-2, ... ("name, icon, class"), in order.
	 */
	public synchronized Vector<JadMidletEntry> getMidletEntries() {
		if (midletEntries != null) {
			return midletEntries;
		}
		Vector<JadMidletEntry> entries = new Vector<>();
		for (int i = 1; getProperty("MIDlet-" + i) != null; i++) {
			String[] parts = getProperty("MIDlet-" + i).split(",", 3);
			if (parts.length == 3) {
				entries.add(new JadMidletEntry(parts[0].trim(), parts[1].trim(), parts[2].trim()));
			}
		}
		midletEntries = entries;
		return entries;
	}

}
