/*
 * Adds to a content connection the request side (URL parts, method, request headers) and the
 * response side (status, dates, header fields by name or index).
 */
package javax.microedition.io;

import java.io.IOException;

/** An HTTP or HTTPS request and its response. */
public interface HttpConnection extends ContentConnection {

	/**
	 * The request method names, in the form setRequestMethod takes them.
	 */
	String HEAD = "HEAD";

	String GET = "GET";

	String POST = "POST";

	String getURL();

	String getProtocol();

	String getHost();

	String getFile();

	String getRef();

	String getQuery();

	int getPort();

	String getRequestMethod();

	void setRequestMethod(String method) throws IOException;

	String getRequestProperty(String key);

	void setRequestProperty(String key, String value) throws IOException;

	int getResponseCode() throws IOException;

	String getResponseMessage() throws IOException;

	long getExpiration() throws IOException;

	long getDate() throws IOException;

	long getLastModified() throws IOException;

	String getHeaderField(String name) throws IOException;

	/**
	 * The caller supplies def as the value to use when the field gives no number or date.
	 */
	int getHeaderFieldInt(String name, int def) throws IOException;

	long getHeaderFieldDate(String name, long def) throws IOException;

	/**
	 * Index-based access to the n-th header field's value and key, for walking every header in
	 * turn.
	 */
	String getHeaderField(int n) throws IOException;

	String getHeaderFieldKey(int n) throws IOException;
}
