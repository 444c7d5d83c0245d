/*
 * Every open overload leads to the three-argument form, which fetches the ConnectorImpl registered
 * with ImplFactory under its class name and passes it the name, mode and timeouts flag. The stream
 * helpers open in READ or WRITE mode and cast the connection to InputConnection or
 * OutputConnection before taking a stream from it.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.pelbelix.microedition.ImplFactory;
import org.pelbelix.microedition.io.ConnectorImpl;

/** The MIDP entry through which a MIDlet opens its connections; the emulator's ConnectorImpl does the work. */
public class Connector {

	public static final int READ = 1;

	public static final int WRITE = 2;

	/**
	 * Bitwise OR of READ and WRITE (1 | 2 = 3); the one-argument open uses it.
	 */
	public static final int READ_WRITE = 3;

	private Connector() {
	}

	private static ConnectorImpl getImpl() {
		return (ConnectorImpl) ImplFactory.getImplementation(ConnectorImpl.class.getName());
	}

	public static Connection open(String name) throws IOException {
		return open(name, READ_WRITE);
	}

	public static Connection open(String name, int mode) throws IOException {
		return open(name, mode, false);
	}

	public static Connection open(String name, int mode, boolean timeouts) throws IOException {
		return getImpl().open(name, mode, timeouts);
	}

	public static InputStream openInputStream(String name) throws IOException {
		// A connection that is not an InputConnection makes this cast throw ClassCastException.
		return ((InputConnection) open(name, READ)).openInputStream();
	}

	public static DataInputStream openDataInputStream(String name) throws IOException {
		return ((InputConnection) open(name, READ)).openDataInputStream();
	}

	public static OutputStream openOutputStream(String name) throws IOException {
		return ((OutputConnection) open(name, WRITE)).openOutputStream();
	}

	public static DataOutputStream openDataOutputStream(String name) throws IOException {
		return ((OutputConnection) open(name, WRITE)).openDataOutputStream();
	}
}
