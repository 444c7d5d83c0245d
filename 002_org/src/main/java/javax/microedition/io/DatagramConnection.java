/*
 * Builds datagrams of a given size, optionally over a caller's buffer or with an address, then
 * sends or receives them, within the nominal and maximum lengths it reports.
 */
package javax.microedition.io;

import java.io.IOException;

/** A UDP connection that sends and receives datagrams. */
public interface DatagramConnection extends Connection {

	int getMaximumLength() throws IOException;

	int getNominalLength() throws IOException;

	void send(Datagram dgram) throws IOException;

	void receive(Datagram dgram) throws IOException;

	Datagram newDatagram(int size) throws IOException;

	Datagram newDatagram(int size, String addr) throws IOException;

	Datagram newDatagram(byte[] buf, int size) throws IOException;

	Datagram newDatagram(byte[] buf, int size, String addr) throws IOException;
}
