package org.pelbelix.microedition.io;

import java.io.IOException;

import javax.microedition.io.HttpsConnection;
import javax.microedition.io.SecurityInfo;
import javax.net.ssl.HttpsURLConnection;

/** A MIDlet's https:// connection, which tells what its TLS handshake agreed on. */
class HttpsConnectionImpl extends HttpConnectionImpl implements HttpsConnection {

	HttpsConnectionImpl(String name) throws IOException {
		super(name);
	}

	@Override
	public SecurityInfo getSecurityInfo() throws IOException {
		// the handshake is made here when nothing has been sent yet
		connection.connect();
		return SecureConnectionImpl.getSecurityInfo(((HttpsURLConnection) connection).getSSLSession().get());
	}
}
