/*
 * Serves MIDlet datagram connections on one java.net DatagramSocket. With an empty host it binds
 * the given port to listen; otherwise it uses any free local port and stamps new datagrams with
 * the MIDlet's target. Outgoing targets are parsed from each datagram's own address and sent
 * through ConnectorImpl.map, so redirects apply per datagram. Received datagrams get the sender's
 * address.
 */
package org.pelbelix.microedition.io;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.microedition.io.Datagram;
import javax.microedition.io.DatagramConnection;

/** A MIDlet's datagram:// connection, on a java.net datagram socket; with no host it listens on the given port. */
class DatagramConnectionImpl implements DatagramConnection {

	// The largest UDP payload over IPv4.
	private static final int MAXIMUM_LENGTH = 65507;

	private final DatagramSocket socket;

	// "datagram://host:port" that new datagrams go to, as the MIDlet named it; null for a listening connection.
	private final String address;

	DatagramConnectionImpl(String host, int port) throws IOException {
		if (host.length() == 0) {
			socket = new DatagramSocket(port);
			address = null;
		} else {
			socket = new DatagramSocket();
			address = "datagram://" + host + ":" + port;
		}
	}

	@Override
	public int getMaximumLength() throws IOException {
		return MAXIMUM_LENGTH;
	}

	@Override
	public int getNominalLength() throws IOException {
		return MAXIMUM_LENGTH;
	}

	@Override
	public void send(Datagram dgram) throws IOException {
		String target = dgram.getAddress();
		if (target == null) {
			throw new IOException("no address");
		}
		int colon = target.lastIndexOf(':');
		InetSocketAddress mapped = ConnectorImpl.map(target.substring("datagram://".length(), colon),
				Integer.parseInt(target.substring(colon + 1)));
		socket.send(new DatagramPacket(dgram.getData(), dgram.getOffset(), dgram.getLength(),
				InetAddress.getByName(mapped.getHostString()), mapped.getPort()));
	}

	@Override
	public void receive(Datagram dgram) throws IOException {
		byte[] data = dgram.getData();
		// The packet may fill the buffer from the datagram's offset to the array's end, not just
		// up to its current length.
		DatagramPacket packet = new DatagramPacket(data, dgram.getOffset(), data.length - dgram.getOffset());
		socket.receive(packet);
		// setData sets the length to the bytes received and resets the read pointer to 0, so reads
		// start at the new payload.
		dgram.setData(data, dgram.getOffset(), packet.getLength());
		dgram.setAddress("datagram://" + packet.getAddress().getHostAddress() + ":" + packet.getPort());
	}

	@Override
	public Datagram newDatagram(int size) throws IOException {
		// A listening connection has a null address, so its new datagrams carry none until
		// setAddress is called.
		return newDatagram(new byte[size], size, address);
	}

	@Override
	public Datagram newDatagram(int size, String addr) throws IOException {
		return newDatagram(new byte[size], size, addr);
	}

	@Override
	public Datagram newDatagram(byte[] buf, int size) throws IOException {
		return newDatagram(buf, size, address);
	}

	@Override
	public Datagram newDatagram(byte[] buf, int size, String addr) throws IOException {
		DatagramImpl datagram = new DatagramImpl(buf, size);
		if (addr != null) {
			datagram.setAddress(addr);
		}
		return datagram;
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
