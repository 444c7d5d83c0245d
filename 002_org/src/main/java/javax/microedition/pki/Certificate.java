package javax.microedition.pki;

/** The certificate a secure connection's server presented. */
public interface Certificate {
}
