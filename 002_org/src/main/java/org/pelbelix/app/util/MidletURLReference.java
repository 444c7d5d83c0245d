package org.pelbelix.app.util;

/**
 * A MIDlet suite opened before: its name and the URL it was opened from (an item of the recent-URL list).
 */
public class MidletURLReference {

	private final String name;

	private final String url;

	public MidletURLReference(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MidletURLReference && url.equals(((MidletURLReference) o).url);
	}

	@Override
	public int hashCode() {
		return url.hashCode();
	}

	/**
	 * The menu text: the suite name and the file name of its URL.
	 */
	@Override
	public String toString() {
		String file = url.substring(url.lastIndexOf('/') + 1);
		return name == null ? file : name + " - " + file;
	}

}
