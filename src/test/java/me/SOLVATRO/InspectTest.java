/*
 * Checks /ChatInspectUser: the player details it shows, its options screen and the commands its
 * Ban and Mute slots run as the inspector.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InspectTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void inspectShowsAddressAndUuidThenBansWithTheTypedReasonAndMutes() throws Exception {
		Console console = new Console(root.getRoot(), null);
		String out = console.run("join Steve", "join Alex", "perm Steve chatcolor.inspect", "chat Steve /ChatInspectUser Alex");
		assertTrue(out, out.contains("[Steve] §cAlex's ip is 127.0.0.1\n"));
		// The UUID is the player file's name without .yml; putting a line break in its place makes
		// the check end at the line's end.
		assertTrue(out, out.contains("[Steve] §cAlex's UUID is " + console.playerFile("Alex").getName().replace(".yml", "\n")));
		assertTrue(out, out.contains("[Steve] screen: Options for Alex\n  10: §c§lBan\n  12: §4§lBan-IP\n  14: §6§lMute\n"));
		// Slot 10 opens the anvil for a reason; rename types griefing into it, and slot 2, its
		// result, runs the ban with that text.
		out = console.run("click Steve 10", "rename Steve griefing", "click Steve 2");
		assertTrue(out, out.contains("[Steve] screen: Repairing\n  0: Reason\nSteve ran: ban Alex griefing\n"));
		out = console.run("chat Steve /ChatInspectUser Alex", "click Steve 14");
		assertTrue(out, out.contains("Steve ran: mute Alex\n"));
	}

	@Test
	public void inspectingOneselfOrAnOfflineNameIsRefused() throws Exception {
		Console console = new Console(root.getRoot(), null);
		String out = console.run("join Steve", "perm Steve chatcolor.inspect", "chat Steve /ChatInspectUser Steve",
				"chat Steve /ChatInspectUser Nobody");
		assertTrue(out, out.contains("[Steve] §cYou can not inspect yourself\n"));
		assertTrue(out, out.contains("[Steve] §cThis player is not online!\n"));
	}
}
