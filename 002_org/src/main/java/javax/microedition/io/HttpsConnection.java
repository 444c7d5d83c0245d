package javax.microedition.io;

import java.io.IOException;

/** An HTTP request and its response over SSL or TLS. */
public interface HttpsConnection extends HttpConnection {

	SecurityInfo getSecurityInfo() throws IOException;
}
