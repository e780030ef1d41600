/*
 * Checks command spying: Bob, holding the spy node, toggles it with /CS and then sees other
 * players' commands as plain text, as clickable JSON or on the action bar, as config.yml chooses.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandSpyTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	/** Bob holds the configured spy node without being an operator, and turns spying on. */
	private String spyOn(Console console) {
		// Steve joins first so there is another player to spy on; the returned text holds the
		// toggle message.
		return console.run("join Steve", "join Bob", "perm Bob chatcolor.commandspy", "chat Bob /CS");
	}

	@Test
	public void aSpySeesOthersCommandsAsTextButNotTheirOwnNorOnceTurnedOff() throws Exception {
		Console console = new Console(root.getRoot(), null);
		assertTrue(spyOn(console).contains("[Bob] §bYou have enabled CommandSpy"));
		assertTrue(console.run("chat Steve /spawn").contains("[Bob] §bSteve§8§l : §bspawn\n"));
		// A spy's own commands are not shown back to him.
		assertFalse(console.run("chat Bob /home").contains("[Bob] §bBob"));
		// /CSpy reaches the same toggle, so this second call turns spying off.
		assertTrue(console.run("chat Bob /CSpy").contains("[Bob] §bYou have disabled CommandSpy"));
		assertFalse(console.run("chat Steve /spawn").contains("[Bob]"));
	}

	@Test
	public void withJsonCommandSpyTheLineRunsChatInspectUserWhenClicked() throws Exception {
		Console console = new Console(root.getRoot(), "JSON:\n  CommandSpy: true\n");
		spyOn(console);
		String out = console.run("chat Steve /spawn");
		assertTrue(out, out.contains("[Bob] json: {\"color\":\"blue\""));
		// Clicking the spied line runs an inspect of the player who typed the command.
		assertTrue(out, out.contains("\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/ChatInspectUser Steve\"}"));
		assertTrue(out, out.contains("\"text\":\"§bSteve§8§l : §bspawn\"}"));
	}

	@Test
	public void withActionBarTheCommandGoesToTheActionBar() throws Exception {
		Console console = new Console(root.getRoot(), "CommandSpy:\n  ActionBar: true\n");
		spyOn(console);
		assertTrue(console.run("chat Steve /spawn").contains("[Bob] action bar: §bSteve§8§l : §bspawn\n"));
	}
}
