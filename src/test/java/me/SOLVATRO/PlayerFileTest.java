/*
 * Checks the per-player YAML files: their defaults on join, their repair by command and by the
 * timed check, and that a toggle lands in the sender's own file.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerFileTest {
	/**
	 * The defaults as nested maps; string values such as '1' print without quotes.
	 */
	private static final String NEW_FILE = "{stats={chatColor=1, amplifier=1}, grammar={use=0}, commandspy={use=0}}";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void aJoiningPlayerGetsAFileAndDebugPutsAChangedOneBack() throws Exception {
		Console console = new Console(root.getRoot(), null);
		console.run("join Steve");
		assertEquals(NEW_FILE, console.read("Steve").toString());

		// A partial file with another colour; the debug command puts every default back rather
		// than merging.
		Console.write(console.playerFile("Steve"), "stats:\n  chatColor: '4'\n");
		assertTrue(console.run("chat Steve /DebugMyColorFile").contains("[Steve] §cDebugged your file!"));
		assertEquals(NEW_FILE, console.read("Steve").toString());
	}

	@Test
	public void aFileDeletedWhileThePlayerIsOnlineComesBackAfterAutoFixSeconds() throws Exception {
		Console console = new Console(root.getRoot(), "Auto-Fix-Seconds: 5\n");
		console.run("join Steve");
		assertTrue(console.playerFile("Steve").delete());
		// Three of the five Auto-Fix seconds, too soon for the repair.
		console.run("wait 3");
		assertFalse(console.playerFile("Steve").exists());
		assertTrue(console.run("wait 3").contains("Steve's ChatColor file does not exist! Creating..."));
		assertEquals(NEW_FILE, console.read("Steve").toString());
	}

	@Test
	public void grammarTogglesTheSendersOwnFileJustAfterAnotherPlayersWasLoaded() throws Exception {
		Console console = new Console(root.getRoot(), null);
		console.run("join Steve", "join Alex", "perm Steve chatcolor.grammar.toggle", "perm Alex chatcolor.grammar.toggle",
				"chat Alex /Grammar");
		assertTrue(console.run("chat Steve /Grammar").contains("[Steve] §aYou have enabled Grammar!"));
		assertEquals("{use=1}", console.read("Steve").get("grammar").toString());
		assertEquals("{use=1}", console.read("Alex").get("grammar").toString());
	}
}
