package javax.microedition.io;

import java.io.IOException;

/** Any connection that a MIDlet opened through Connector. */
public interface Connection {

	void close() throws IOException;
}
