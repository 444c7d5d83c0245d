package javax.microedition.io;

import javax.microedition.pki.Certificate;

/** What a secure connection agreed on: protocol, cipher suite and the server's certificate. */
public interface SecurityInfo {

	String getCipherSuite();

	String getProtocolName();

	String getProtocolVersion();

	Certificate getServerCertificate();
}
