/*
 * Adapts a MIDP HTTP connection onto a java.net HttpURLConnection that is opened from the URL
 * string at construction. The parts of the address (protocol, host, port, path, query and ref) are
 * read from the parsed URL. Request and response calls pass straight to the underlying connection,
 * which sends the request the first time a response value or stream is asked for. The request
 * method and request properties therefore have to be set before that point, because
 * HttpURLConnection refuses them once it is connected. Indexed header lookups skip the status
 * line, and the body of an error response is returned as ordinary input.
 */
package org.pelbelix.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.io.HttpConnection;

/** A MIDlet's http:// or https:// connection, on java.net's HttpURLConnection. */
class HttpConnectionImpl implements HttpConnection {

	private final URL url;

	/**
	 * Package-visible so the https subclass can reach this same connection when it reads the
	 * details of its TLS handshake.
	 */
	final HttpURLConnection connection;

	HttpConnectionImpl(String name) throws IOException {
		url = new URL(name);
		connection = (HttpURLConnection) url.openConnection();
	}

	// java.net counts the status line as header 0, which a MIDlet does not see.
	private int getHeaderIndex(int n) {
		// A null key at index 0 means that java.net's entry 0 is the status line. A MIDlet's index
		// n then maps to n + 1, so n = 0 reaches the first real header. When key 0 is not null,
		// indices pass through unchanged.
		return connection.getHeaderFieldKey(0) == null ? n + 1 : n;
	}

	@Override
	public InputStream openInputStream() throws IOException {
		try {
			return connection.getInputStream();
		} catch (IOException e) {
			// A MIDlet reads the body of an error response like any other.
			InputStream error = connection.getErrorStream();
			// No error stream exists, for example when the request failed before any response
			// arrived, so the original failure is rethrown.
			if (error == null) {
				throw e;
			}
			return error;
		}
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		// HttpURLConnection throws from getOutputStream unless output was enabled first, and both
		// calls must come before the request is sent.
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close() throws IOException {
		connection.disconnect();
	}

	@Override
	public String getType() {
		return connection.getContentType();
	}

	@Override
	public String getEncoding() {
		return connection.getContentEncoding();
	}

	@Override
	public long getLength() {
		// Returns -1 when the length is unknown.
		return connection.getContentLengthLong();
	}

	@Override
	public String getURL() {
		return url.toString();
	}

	@Override
	public String getProtocol() {
		return url.getProtocol();
	}

	@Override
	public String getHost() {
		return url.getHost();
	}

	@Override
	public String getFile() {
		return url.getPath().length() == 0 ? null : url.getPath();
	}

	@Override
	public String getRef() {
		return url.getRef();
	}

	@Override
	public String getQuery() {
		return url.getQuery();
	}

	@Override
	public int getPort() {
		// URL reports -1 when the address names no port. The scheme's default is used instead: 80
		// for http and 443 for https.
		return url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
	}

	@Override
	public String getRequestMethod() {
		return connection.getRequestMethod();
	}

	@Override
	public void setRequestMethod(String method) throws IOException {
		connection.setRequestMethod(method);
	}

	@Override
	public String getRequestProperty(String key) {
		return connection.getRequestProperty(key);
	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException {
		connection.setRequestProperty(key, value);
	}

	@Override
	public int getResponseCode() throws IOException {
		return connection.getResponseCode();
	}

	@Override
	public String getResponseMessage() throws IOException {
		return connection.getResponseMessage();
	}

	@Override
	public long getExpiration() throws IOException {
		return connection.getExpiration();
	}

	@Override
	public long getDate() throws IOException {
		return connection.getDate();
	}

	@Override
	public long getLastModified() throws IOException {
		return connection.getLastModified();
	}

	@Override
	public String getHeaderField(String name) throws IOException {
		return connection.getHeaderField(name);
	}

	@Override
	public int getHeaderFieldInt(String name, int def) throws IOException {
		return connection.getHeaderFieldInt(name, def);
	}

	@Override
	public long getHeaderFieldDate(String name, long def) throws IOException {
		return connection.getHeaderFieldDate(name, def);
	}

	@Override
	public String getHeaderField(int n) throws IOException {
		return connection.getHeaderField(getHeaderIndex(n));
	}

	@Override
	public String getHeaderFieldKey(int n) throws IOException {
		return connection.getHeaderFieldKey(getHeaderIndex(n));
	}
}
