package org.pelbelix.app.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A resource stream handed to MIDlet code. The resource is read whole on first use, so that, as on a phone,
 * available() gives every byte left and read(byte[]) fills the array (a stream from a jar gives neither).
 */
public class MIDletResourceInputStream extends InputStream {

	private final InputStream in;

	private ByteArrayInputStream data;

	public MIDletResourceInputStream(InputStream in) {
		this.in = in;
	}

	private ByteArrayInputStream data() throws IOException {
		if (data == null) {
			try {
				data = new ByteArrayInputStream(in.readAllBytes());
			} finally {
				in.close();
			}
		}
		return data;
	}

	@Override
	public int read() throws IOException {
		return data().read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return data().read(b, off, len);
	}

	@Override
	public int available() throws IOException {
		return data().available();
	}

	@Override
	public long skip(long n) throws IOException {
		return data().skip(n);
	}

	@Override
	public void close() throws IOException {
		in.close();
	}

}
