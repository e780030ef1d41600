/*
 * Checks who may open the main screen: Steve is made operator after joining, Alex holds no node,
 * and /CC shows the command is matched in any case.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void ccOpensTheMainScreenForAnOperatorAndRefusesAPlayerWithoutThePermission() throws Exception {
		Console console = new Console(root.getRoot(), null);
		String out = console.run("join Steve", "op Steve", "join Alex", "chat Steve /cc", "chat Alex /CC");
		assertTrue(out, out.contains("[Steve] screen: §8ChatColor\n  1: §aChat Colours\n  3: §bChat Amplifier\n"));
		assertTrue(out, out.contains("[Alex] §cYou do not have permission to do that!"));
	}
}
