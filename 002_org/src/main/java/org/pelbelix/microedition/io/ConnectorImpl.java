package org.pelbelix.microedition.io;

import java.io.IOException;
import java.lang.reflect.Proxy;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;

import org.pelbelix.app.Config;

import unnamed.GiaLapNet;

/**
 * The emulator's side of Connector: every connection a MIDlet opens passes here, has its target redirected by the
 * shell's "Đổi IP" rules (GiaLapNet), and is opened on java.net.
 */
public class ConnectorImpl {

	/** When set, every call on an opened connection, and every failure, is logged. */
	public static boolean debugConnectionInvocations = false;

	// The access mode and the wish for timeout exceptions are hints that java.net's connections need not follow.
	public Connection open(String name, int mode, boolean timeouts) throws IOException {
		if (!Config.isNetworkAccessEnabled()) {
			throw new SecurityException(name);
		}
		int colon = name.indexOf(':');
		if (colon < 0) {
			throw new IllegalArgumentException(name);
		}
		String protocol = name.substring(0, colon).toLowerCase();
		Connection connection;
		if (protocol.equals("http") || protocol.equals("https")) {
			connection = new HttpConnectionImpl(GiaLapNet.mapUrl(name));
		} else if (protocol.equals("socket") || protocol.equals("ssl") || protocol.equals("datagram")) {
			// "//host:port", maybe followed by ";parameters"; an empty host asks for a local server port.
			if (!name.startsWith("//", colon + 1)) {
				throw new IllegalArgumentException(name);
			}
			int end = name.indexOf(';', colon);
			String address = name.substring(colon + 3, end < 0 ? name.length() : end);
			int portColon = address.lastIndexOf(':');
			if (portColon < 0) {
				throw new IllegalArgumentException(name);
			}
			String host = address.substring(0, portColon);
			int port = Integer.parseInt(address.substring(portColon + 1));
			if (host.length() > 0) {
				// only mapHost logs the redirect, so each is asked once
				String mappedHost = GiaLapNet.mapHost(host, port);
				port = GiaLapNet.mapPort(host, port);
				host = mappedHost;
			}
			if (protocol.equals("datagram")) {
				connection = new DatagramConnectionImpl(host, port);
			} else if (host.length() > 0) {
				connection = new SocketConnectionImpl(host, port, protocol.equals("ssl"));
			} else {
				throw new ConnectionNotFoundException(name);
			}
		} else {
			throw new ConnectionNotFoundException(name);
		}

		// Calls are replayed under the opener's access rights when a security manager runs, and logged when asked.
		boolean securityCheckEnabled = System.getSecurityManager() != null;
		if (debugConnectionInvocations || securityCheckEnabled) {
			connection = (Connection) Proxy.newProxyInstance(ConnectorImpl.class.getClassLoader(),
					connection.getClass().getInterfaces(),
					new ConnectionInvocationHandler(connection, securityCheckEnabled));
		}
		return connection;
	}
}
