/*
 * Checks enabling, reloading, timed broadcasts and console use of the commands, on a fresh server
 * in each test.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void enableCopiesTheConfigAndWithoutPlaceholderApiOnlyWarnsEvery25Seconds() throws Exception {
		// newFolder gives each server its own plug-in folder, so the second does not find the
		// first one's copied config.
		Console console = new Console(root.newFolder(), null);
		// With no config.yml of its own, enable copies the jar's byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()),
				Files.readAllBytes(new File(console.folder, "config.yml").toPath()));

		console = new Console(root.newFolder(), "usePlaceholderAPI: true\n");
		String warning = "[Steve] §7ChatColor §b§l> §cPlaceholderAPI is enabled in the Config.yml, But PlaceholderAPI is not installed!";
		// The command still runs without PlaceholderAPI, and the first warning comes at 25
		// seconds, not by 23.
		String out = console.run("join Steve", "chat Steve /cc", "wait 23");
		assertTrue(out, out.contains("Steve ran: cc\n"));
		assertFalse(out, out.contains(warning));
		assertTrue(console.run("wait 2").contains(warning));
	}

	@Test
	public void reloadPicksUpAChangedConfig() throws Exception {
		Console console = new Console(root.getRoot(), null);
		console.run("op Steve", "join Steve");
		// A config with one message only; everything else comes from the jar's defaults after the
		// reload.
		Console.write(new File(console.folder, "config.yml"), "Messages:\n  Mute-On: '&cHush!'\n");
		assertTrue(console.run("chat Steve /ReloadColorConfig").contains("[Steve] §aChatColor has been reloaded"));
		assertTrue(console.run("chat Steve /GlobalMute").contains("[Steve] §cHush!"));
	}

	@Test
	public void broadcastsReachEveryoneAfterTheDelay() throws Exception {
		Console console = new Console(root.getRoot(), "Delay: 5\n");
		String broadcast = "[Steve] §7ChatColor §b§l> §fPick your chat colour with /CC";
		// With Delay 5 the broadcast comes at five seconds, not at four.
		assertFalse(console.run("join Steve", "wait 4").contains(broadcast));
		assertTrue(console.run("wait 1").contains(broadcast));
	}

	@Test
	public void theConsoleIsToldToBeAPlayer() throws Exception {
		Console console = new Console(root.getRoot(), null);
		// The console line sends a command as the console, which is refused.
		assertTrue(console.run("console chatcolor &c").contains(
				"[console] You can only execute commands for ChatColor if you are a player!"));
	}
}
