package org.pelbelix.microedition.io;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import org.junit.After;
import org.junit.Test;

import unnamed.GiaLapNetTestRules;

/** A MIDlet's socket to a game server is redirected by an "Đổi IP" rule to a server on this machine. */
public class ConnectorImplTest {

	@After
	public void clearRules() {
		GiaLapNetTestRules.set("");
	}

	@Test
	public void socketFollowsRedirectRule() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			GiaLapNetTestRules.set("1|game.example:5000|127.0.0.1:" + server.getLocalPort() + "\n");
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
}
