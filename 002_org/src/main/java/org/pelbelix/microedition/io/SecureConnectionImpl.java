package org.pelbelix.microedition.io;

import java.io.IOException;

import javax.microedition.io.SecureConnection;
import javax.microedition.io.SecurityInfo;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.pelbelix.cldc.CertificateImpl;
import org.pelbelix.cldc.SecurityInfoImpl;

/** A MIDlet's ssl:// connection, which tells what its TLS handshake agreed on. */
class SecureConnectionImpl extends SocketConnectionImpl implements SecureConnection {

	SecureConnectionImpl(String host, int port) throws IOException {
		super(SSLSocketFactory.getDefault().createSocket(host, port));
	}

	@Override
	public SecurityInfo getSecurityInfo() throws IOException {
		return getSecurityInfo(((SSLSocket) socket).getSession());
	}

	/** A TLS session's cipher suite, protocol version and the server's certificate. */
	static SecurityInfo getSecurityInfo(SSLSession session) throws IOException {
		return new SecurityInfoImpl(session.getCipherSuite(), session.getProtocol(),
				new CertificateImpl(session.getPeerCertificates()[0]));
	}
}
