/*
 * Checks the /Info text and the update notice an operator gets on joining, using a local HTTP
 * server that answers with the newest version.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InfoAndUpdateTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void infoShowsTheNameAndVersionFromPluginYml() throws Exception {
		Console console = new Console(root.getRoot(), null);
		String out = console.run("join Steve", "chat Steve /Info");
		assertTrue(out, out.contains("[Steve] §b§lChatColor§7 version 1.0\n[Steve] §7Made by SOLVATRO\n"));
	}

	@Test
	public void anOperatorJoiningIsToldOfANewerVersionOnly() throws Exception {
		// A one-element array, so the handler, which can only capture effectively final values,
		// reads the value changed later.
		String[] newest = {"2.0"};
		// Port 0 lets the system pick a free port, read back through getAddress for the config
		// URL.
		HttpServer versions = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		versions.createContext("/version", exchange -> {
			byte[] body = newest[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		versions.start();
		try {
			Console console = new Console(root.getRoot(), "Update-Check-URL: 'http://localhost:"
					+ versions.getAddress().getPort() + "/version'\n");
			String out = console.run("op Steve", "join Steve", "join Alex");
			assertTrue(out, out.contains("[Steve] §7ChatColor §b§l> §aVersion 2.0 is out! You have version 1.0."));
			// Alex is not an operator, so he gets no notice.
			assertFalse(out, out.contains("[Alex]"));
			newest[0] = "1.0";
			// With the served version equal to the installed one, a joining operator is told
			// nothing.
			assertFalse(console.run("op Bob", "join Bob").contains("[Bob]"));
		} finally {
			versions.stop(0);
		}
	}
}
