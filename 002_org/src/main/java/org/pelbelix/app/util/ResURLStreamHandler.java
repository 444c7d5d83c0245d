/*
 * Supplies a URL stream handler whose connections are each built as a ResURLConnection that shares
 * the key table given at construction.
 */
package org.pelbelix.app.util;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Hashtable;

public class ResURLStreamHandler extends URLStreamHandler {
	
	private Hashtable keys;
	
	@Override
	protected URLConnection openConnection(URL url) {
		return new ResURLConnection(url, keys);
	}
	
	public ResURLStreamHandler (Hashtable resourceAccessKeys) {
		this.keys = resourceAccessKeys;
	}
}
