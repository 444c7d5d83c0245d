package org.pelbelix.microedition.io;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;

import org.pelbelix.app.Config;
import org.pelbelix.app.Main;
import org.pelbelix.app.Main$Server;

import unnamed.GiaLapNet;

/**
 * The emulator's side of Connector: every connection a MIDlet opens passes here, has its target redirected by the
 * emulator's own IP:port redirect and then by the shell's "Đổi IP" rules (GiaLapNet), and is opened on java.net.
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
			InetSocketAddress redirect = getRedirect();
			if (redirect != null && name.startsWith("//", colon + 1)) {
				// the link's host and port, after any user info, up to its path, query or fragment
				int start = colon + 3;
				int end = start;
				while (end < name.length() && "/?#".indexOf(name.charAt(end)) < 0) {
					end++;
				}
				int hostStart = Math.max(start, name.lastIndexOf('@', end - 1) + 1);
				name = name.substring(0, hostStart) + redirect.getHostString() + ":" + redirect.getPort()
						+ name.substring(end);
			}
			String url = GiaLapNet.mapUrl(name);
			connection = protocol.equals("https") ? new HttpsConnectionImpl(url) : new HttpConnectionImpl(url);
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
			if (protocol.equals("datagram")) {
				// its targets are mapped where each datagram is sent
				connection = new DatagramConnectionImpl(host, port);
			} else if (host.length() > 0) {
				InetSocketAddress target = map(host, port);
				connection = protocol.equals("ssl") ? new SecureConnectionImpl(target.getHostString(), target.getPort())
						: new SocketConnectionImpl(new Socket(target.getHostString(), target.getPort()));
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

	/** Where the emulator's own IP:port redirect sends every target while it is on: the chosen server, or the saved IP:port. */
	private static InetSocketAddress getRedirect() {
		if (Config.getActiveIpPort() != 1) {
			return null;
		}
		if (Config.getIsSelectServer() == 1) {
			Main$Server server = Main.servers.get(Config.getIndexSelectServer());
			return InetSocketAddress.createUnresolved(server.ip, server.port);
		}
		String ipPort = Config.loadIpPort();
		int colon = ipPort.lastIndexOf(':');
		return InetSocketAddress.createUnresolved(ipPort.substring(0, colon), Integer.parseInt(ipPort.substring(colon + 1)));
	}

	/** A socket, ssl or datagram target after the IP:port redirect and the "Đổi IP" rules. */
	static InetSocketAddress map(String host, int port) {
		InetSocketAddress redirect = getRedirect();
		if (redirect != null) {
			host = redirect.getHostString();
			port = redirect.getPort();
		}
		// only mapHost logs the redirect, so each is asked once
		return InetSocketAddress.createUnresolved(GiaLapNet.mapHost(host, port), GiaLapNet.mapPort(host, port));
	}
}
