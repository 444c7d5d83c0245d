package org.pelbelix.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.microedition.io.SocketConnection;

/** A MIDlet's socket:// connection, on a java.net socket; ssl:// is SecureConnectionImpl. */
class SocketConnectionImpl implements SocketConnection {

	final Socket socket;

	SocketConnectionImpl(Socket socket) {
		this.socket = socket;
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return socket.getInputStream();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}

	@Override
	public void setSocketOption(byte option, int value) throws IllegalArgumentException, IOException {
		switch (option) {
		case DELAY:
			// MIDP's DELAY of 0 turns the send delay off, which means TCP_NODELAY is true; any
			// nonzero value keeps the delay.
			socket.setTcpNoDelay(value == 0);
			break;
		case LINGER:
			// A value of 0 turns lingering off; a positive value is the linger time in seconds.
			socket.setSoLinger(value != 0, value);
			break;
		case KEEPALIVE:
			socket.setKeepAlive(value != 0);
			break;
		case RCVBUF:
			socket.setReceiveBufferSize(value);
			break;
		case SNDBUF:
			socket.setSendBufferSize(value);
			break;
		default:
			// Any option byte outside the five above is rejected, carrying its numeric value.
			throw new IllegalArgumentException(String.valueOf(option));
		}
	}

	@Override
	public int getSocketOption(byte option) throws IllegalArgumentException, IOException {
		switch (option) {
		case DELAY:
			// The inverse of the setter's mapping: no-delay on reads back as 0.
			return socket.getTcpNoDelay() ? 0 : 1;
		case LINGER:
			// getSoLinger returns -1 when lingering is off, so that case is clamped to 0, the same
			// value the setter takes to mean off.
			return Math.max(0, socket.getSoLinger());
		case KEEPALIVE:
			return socket.getKeepAlive() ? 1 : 0;
		case RCVBUF:
			return socket.getReceiveBufferSize();
		case SNDBUF:
			return socket.getSendBufferSize();
		default:
			throw new IllegalArgumentException(String.valueOf(option));
		}
	}

	@Override
	public String getLocalAddress() throws IOException {
		return socket.getLocalAddress().getHostAddress();
	}

	@Override
	public int getLocalPort() throws IOException {
		return socket.getLocalPort();
	}

	@Override
	public String getAddress() throws IOException {
		return socket.getInetAddress().getHostAddress();
	}

	@Override
	public int getPort() throws IOException {
		return socket.getPort();
	}
}
