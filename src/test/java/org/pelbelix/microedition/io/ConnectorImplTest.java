package org.pelbelix.microedition.io;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.Datagram;
import javax.microedition.io.DatagramConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.StreamConnection;

import org.junit.After;
import org.junit.Test;
import org.pelbelix.app.Config;
import org.pelbelix.app.Main;
import org.pelbelix.app.Main$Server;

import com.sun.net.httpserver.HttpServer;

import unnamed.GiaLapNetTestRules;

/** A MIDlet's socket and http connections to a game server are redirected by an "Đổi IP" rule to a server on this machine. */
public class ConnectorImplTest {

	@After
	public void clearRules() {
		// Rules and the active IP-port switch are static, so both are reset here or they would
		// carry into the next test.
		GiaLapNetTestRules.set("");
		Config.setActiveIpPort(0);
	}

	@Test
	public void socketFollowsRedirectRule() throws Exception {
		// Port 0 picks a free port, and a backlog of 1 covers the single connection; the rule is
		// built from that port, so game.example:5000 lands here.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			GiaLapNetTestRules.set("1|game.example:5000|127.0.0.1:" + server.getLocalPort() + "\n");
			// The echo thread sends back the one UTF string it reads and swallows failures so it
			// just ends; join(5000) bounds the wait.
			Thread echo = new Thread(() -> {
				try (Socket s = server.accept()) {
					new DataOutputStream(s.getOutputStream()).writeUTF(new DataInputStream(s.getInputStream()).readUTF());
				} catch (Exception e) {
				}
			});
			echo.start();
			StreamConnection c = (StreamConnection) new ConnectorImpl().open("socket://game.example:5000", Connector.READ_WRITE, false);
			DataOutputStream out = c.openDataOutputStream();
			out.writeUTF("xin chào");
			out.flush();
			assertEquals("xin chào", c.openDataInputStream().readUTF());
			c.close();
			echo.join(5000);
		}
	}

	@Test
	public void httpFollowsRedirectRuleAndUnknownProtocolOrNetworkOffIsRefused() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			GiaLapNetTestRules.set("1|game.example|127.0.0.1:" + server.getAddress().getPort() + "\n");
			// The rule names no port, so only the host is rewritten; the handler echoes the
			// request URI, showing that path and query survive.
			HttpConnection c = (HttpConnection) new ConnectorImpl().open("http://game.example/login?u=1", Connector.READ, false);
			assertEquals(200, c.getResponseCode());
			assertEquals("/login?u=1", new String(c.openDataInputStream().readAllBytes(), "UTF-8"));
			c.close();
		} finally {
			server.stop(0);
		}
		try {
			// sms is not handled, so open must throw ConnectionNotFoundException.
			new ConnectorImpl().open("sms://+84123", Connector.READ, false);
			org.junit.Assert.fail("sms opened");
		} catch (ConnectionNotFoundException expected) {
		}
		// With network access off, even a redirected target must fail with SecurityException;
		// finally turns access back on for later tests.
		Config.setNetworkAccessEnabled(false);
		try {
			new ConnectorImpl().open("socket://game.example:5000", Connector.READ, false);
			org.junit.Assert.fail("opened with the network off");
		} catch (SecurityException expected) {
		} finally {
			Config.setNetworkAccessEnabled(true);
		}
	}

	@Test
	public void ipPortRedirectSendsSocketsToTheSavedIpPortAndLinksToTheChosenServerThenRulesApply() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		http.start();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// Select mode 0 with the active switch at 1 sends the socket to the saved address
			// instead of game.example:5000; accept returns only once that connection arrives.
			Config.saveIpPort("127.0.0.1:" + server.getLocalPort());
			Config.setIsSelectServer(0);
			Config.setActiveIpPort(1);
			StreamConnection socket = (StreamConnection) new ConnectorImpl().open("socket://game.example:5000", Connector.READ_WRITE, false);
			server.accept().close();
			socket.close();

			Main$Server chosen = new Main$Server();
			chosen.ip = "chosen.example";
			chosen.port = 7000;
			Main.servers.add(chosen);
			// Mode 1 with the added entry's index turns the link's target into
			// chosen.example:7000, which the rule then maps to the local server; the 204 shows
			// both steps ran in that order.
			Config.setIsSelectServer(1);
			Config.setIndexSelectServer(Main.servers.size() - 1);
			GiaLapNetTestRules.set("1|chosen.example:7000|127.0.0.1:" + http.getAddress().getPort() + "\n");
			HttpConnection link = (HttpConnection) new ConnectorImpl().open("http://game.example:8080/a", Connector.READ, false);
			assertEquals(204, link.getResponseCode());
			link.close();
		} finally {
			// Main.servers is static, so the added entry and the select mode are undone here.
			Main.servers.clear();
			Config.setIsSelectServer(0);
			http.stop(0);
		}
	}

	@Test
	public void everyDatagramTargetIsMappedOnce() throws Exception {
		try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			server.setSoTimeout(5000);
			int port = server.getLocalPort();
			// a target mapped twice would go on to the discard port
			GiaLapNetTestRules.set("1|game.example:5000|127.0.0.1:" + port + "\n1|127.0.0.1:" + port + "|127.0.0.1:9\n");
			// The three datagrams use the connection's own address, one given at creation and one
			// set later; each must arrive, or receive times out after 5000 ms.
			DatagramConnection connection = (DatagramConnection) new ConnectorImpl().open("datagram://game.example:5000", Connector.READ_WRITE, false);
			Datagram own = connection.newDatagram(1);
			Datagram given = connection.newDatagram(1, "datagram://game.example:5000");
			Datagram set = connection.newDatagram(1, "datagram://other.example:1");
			set.setAddress("datagram://game.example:5000");
			for (Datagram datagram : new Datagram[] { own, given, set }) {
				connection.send(datagram);
				server.receive(new DatagramPacket(new byte[1], 1));
			}
			connection.close();
		}
	}
}
