package org.pelbelix.cldc;

import javax.microedition.pki.Certificate;

/** The certificate a secure connection's server presented, as java.security holds it. */
public class CertificateImpl implements Certificate {

	private final java.security.cert.Certificate certificate;

	public CertificateImpl(java.security.cert.Certificate certificate) {
		this.certificate = certificate;
	}
}
