/*
 * Checks the colour, amplifier and clear-chat screens and their commands: slot clicks and
 * arguments change the stats section of a player's file, read back through Console.read, and nodes
 * decide who may set what.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScreensTest {
	/**
	 * The main screen's title line, used to tell which screen was shown last.
	 */
	private static final String MAIN_SCREEN = "screen: §8ChatColor\n";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	/** Steve is an operator; Alex may colour, in light red only. */
	private Console console() throws Exception {
		Console console = new Console(root.getRoot(), null);
		console.run("op Steve", "join Steve", "join Alex", "perm Alex chatcolor.use", "perm Alex chatcolor.color.c");
		return console;
	}

	private static String stats(Console console, String name) throws Exception {
		// The stats section as text, such as {chatColor=4, amplifier=1}.
		return console.read(name).get("stats").toString();
	}

	@Test
	public void chatColorSetsAColourWithItsNodeAndShowsUsageOnAWrongCodeOrCount() throws Exception {
		Console console = console();
		assertTrue(console.run("chat Alex /ChatColor &c").contains("[Alex] §c§lYou Have Set Your ChatColor To Light Red!"));
		// &c is stored as chatColor 4.
		assertEquals("{chatColor=4, amplifier=1}", stats(console, "Alex"));
		assertTrue(console.run("chat Alex /ChatColor &e").contains("[Alex] §cYou do not have permission to do that!"));
		String usage = "[Alex] §cCorrect Usage§8 : §7§o/ChatColor (Color Code)";
		// &z is no colour code and two codes are too many; both show the usage and leave the file
		// as it was.
		assertTrue(console.run("chat Alex /ChatColor &z").contains(usage));
		assertTrue(console.run("chat Alex /ChatColor &c &e").contains(usage));
		assertEquals("{chatColor=4, amplifier=1}", stats(console, "Alex"));
		assertTrue(console.run("chat Steve /ChatColor rainbow").contains("[Steve] §cY§6o§eu"));
		// Rainbow is stored as 17, and its message comes letter by letter in changing colours.
		assertEquals("{chatColor=17, amplifier=1}", stats(console, "Steve"));
	}

	@Test
	public void chatHelpShowsTheCommands() throws Exception {
		assertTrue(console().run("chat Alex /Chat help").contains("[Alex] §f§l/CC || Open The ChatColor GUI\n"));
	}

	@Test
	public void theColourScreenSelectsAColourTogglesGrammarRefusesAndGoesBack() throws Exception {
		Console console = console();
		// Slot 1 of the main screen opens the colour screen, where slot 24 picks light red.
		String out = console.run("chat Steve /cc", "click Steve 1", "click Steve 24");
		assertTrue(out, out.contains("[Steve] §c§lYou Have Set Your ChatColor To Light Red!"));
		// After the pick the main screen is shown again, before the confirmation.
		assertTrue(out, out.endsWith(MAIN_SCREEN + "  1: §aChat Colours\n  3: §bChat Amplifier\n[Steve] §c§lYou Have Set Your ChatColor To Light Red!\n"));
		assertEquals("{chatColor=4, amplifier=1}", stats(console, "Steve"));
		// Slot 44 of the colour screen toggles grammar, and slot 36 goes back to the main screen.
		assertTrue(console.run("chat Steve /cc", "click Steve 1", "click Steve 44").contains("[Steve] §aYou have enabled Grammar!"));
		assertEquals("{use=1}", console.read("Steve").get("grammar").toString());
		assertTrue(console.run("chat Steve /cc", "click Steve 1", "click Steve 36").endsWith(MAIN_SCREEN
				+ "  1: §aChat Colours\n  3: §bChat Amplifier\n"));

		out = console.run("perm Alex chatcolor.gui.color", "chat Alex /cc", "click Alex 1", "click Alex 10");
		// Alex may open the screen but holds no node for that slot's colour, so the screen closes
		// and he is refused.
		assertTrue(out, out.endsWith("[Alex] screen closed\n[Alex] §cYou do not have permission to do that!\n"));
	}

	@Test
	public void theAmplifierIsSetByScreenAndForAnotherPlayerByCommand() throws Exception {
		Console console = console();
		String out = console.run("chat Steve /ChatAmplifier", "click Steve 1");
		// Slot 1 of the amplifier screen sets bold, stored as amplifier 3.
		assertTrue(out, out.contains("[Steve] screen: §8Chat Amplifier\n") && out.contains("[Steve] §lYou Have Set Your Amplifier To Bold!"));
		assertEquals("{chatColor=1, amplifier=3}", stats(console, "Steve"));
		// With the gui.amplifier node, a name and a code set another player's amplifier; o is
		// stored as 2.
		console.run("join Bob", "perm Bob chatcolor.gui.amplifier", "chat Bob /ChatAmplifier Alex o");
		assertEquals("{chatColor=1, amplifier=2}", stats(console, "Alex"));
		out = console.run("chat Alex /ChatAmplifier Alex l", "chat Bob /ChatAmplifier Nobody l");
		// Without that node even setting one's own amplifier is refused, and no screen opens.
		assertTrue(out, out.contains("[Alex] §cYou do not have permission to do that!") && !out.contains("screen:"));
		assertTrue(out, out.contains("[Bob] §cThis player is not online!"));
	}

	@Test
	public void clearChatClearsOwnChatOrEveryones() throws Exception {
		Console console = console();
		String out = console.run("chat Steve /ChatClear", "click Steve 1");
		assertTrue(out, out.contains("[Steve] screen: §8Clear Chat\n  1: §aClear my chat\n  3: §cClear everyone's chat\n"));
		// Clearing prints 100 empty lines; split with limit -1 keeps trailing empty pieces, so the
		// count of pieces minus one counts them.
		assertEquals(100, out.split("\\[Steve\\] \n", -1).length - 1);
		assertFalse(out, out.contains("[Alex] \n"));
		assertEquals(100, console.run("click Steve 3").split("\\[Alex\\] \n", -1).length - 1);
	}
}
