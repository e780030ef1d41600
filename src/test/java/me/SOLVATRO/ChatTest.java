/*
 * Drives the chat listener through the console server: each test joins players, grants nodes and
 * checks the lines others receive, shown as "[Receiver] text" with the translated section-sign
 * codes, so one assertion proves both the format and the delivery.
 */
package me.SOLVATRO;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatTest {
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	/** Steve is an operator, Alex may only colour, Bob is staff who may talk through a global mute. */
	private Console console(String config, String... installed) throws Exception {
		Console console = new Console(root.getRoot(), config, installed);
		console.run("op Steve", "join Steve", "join Alex", "join Bob", "perm Alex chatcolor.use",
				"perm Bob chatcolor.staffchat", "perm Bob chatcolor.bypass.mute");
		return console;
	}

	@Test
	public void othersSeeTheColourAndStyleOrRainbowAndWhiteWithoutTheColourNode() throws Exception {
		Console console = console(null);
		// Slot 1 of the amplifier screen sets bold, and the literal 100% checks that a percent
		// sign in the message arrives unchanged.
		String out = console.run("chat Steve /ChatColor &c", "chat Steve /ChatAmplifier", "click Steve 1", "chat Steve hello 100%");
		assertTrue(out, out.contains("[Alex] §7Steve §8§l> §c§lhello 100%\n"));
		out = console.run("chat Steve /ChatColor rainbow", "chat Steve hi");
		// Rainbow gives each letter its own colour code.
		assertTrue(out, out.contains("[Alex] §7Steve §8§l> §1§l§ch§6i\n"));
		// Bob holds no chatcolor.use, so his text is white whatever his file holds.
		assertTrue(console.run("chat Bob hi").contains("[Alex] §7Bob §8§l> §fhi\n"));
	}

	@Test
	public void noColourChosenIsAnErrorThatOpensTheColourScreen() throws Exception {
		Console console = console(null);
		// With chatColor '0' in the file no colour is chosen, and the chat is refused.
		Console.write(console.playerFile("Alex"), "stats:\n  chatColor: '0'\n  amplifier: '1'\ngrammar:\n  use: '0'\n");
		String out = console.run("chat Alex hi");
		// (?s) lets .* cross line breaks, so only the order of the error and then the screen is
		// fixed.
		assertTrue(out, out.matches("(?s)\\[Alex\\] §cError! You need to select a ChatColor!\n.*\\[Alex\\] screen: §8Chat Colours\n.*"));
	}

	@Test
	public void staffChatReachesStaffOnlyAndAnAlertReachesEveryone() throws Exception {
		Console console = console(null);
		String out = console.run("chat Steve @secret plan");
		// An @ prefix sends staff chat, which Bob, holding the staffchat node, reads and Alex does
		// not, and which Steve as operator may send.
		assertTrue(out, out.contains("[Bob] §c[Staff] §7Steve §8§l> §fsecret plan\n"));
		assertFalse(out, out.contains("[Alex] §c[Staff]"));
		assertFalse(out, out.contains("[Steve] §cYou do not have permission"));
		out = console.run("chat Alex @sneaky");
		assertTrue(out, out.contains("[Alex] §cYou do not have permission to do that!"));
		// The refused text reaches no one.
		assertFalse(out, out.contains("sneaky"));
		// A # prefix from an operator goes to every player as an alert.
		assertTrue(console.run("chat Steve #Restart soon").contains("[Alex] §4§l[Alert] §cRestart soon\n"));
	}

	@Test
	public void aFilteredWordAndASecondMessageInTheCooldownAreRefusedUnlessBypassed() throws Exception {
		Console console = console(null);
		String out = console.run("chat Alex what a bad-word!");
		assertTrue(out, out.contains("[Alex] §cPlease watch your language!"));
		assertFalse(out, out.contains("[Bob] §7Alex"));
		// Steve, as operator, sends the same word through.
		assertTrue(console.run("chat Steve badword").contains("[Bob] §7Steve §8§l> §fbadword"));

		// The wait lets earlier cooldowns lapse; Alex's second line in the same moment is refused,
		// while Steve's is not.
		out = console.run("wait 3", "chat Alex one", "chat Alex two", "chat Steve three", "chat Steve four");
		assertTrue(out, out.contains("[Bob] §7Alex §8§l> §fone") && out.contains("[Alex] §cPlease do not type so fast!"));
		assertFalse(out, out.contains("two"));
		assertTrue(out, out.contains("[Bob] §7Steve §8§l> §ffour"));
		// Two seconds later Alex may talk again.
		assertTrue(console.run("wait 2", "chat Alex five").contains("[Bob] §7Alex §8§l> §ffive"));
	}

	@Test
	public void globalMuteRefusesChatButTheBypassNodeStillTalks() throws Exception {
		Console console = console(null);
		String out = console.run("chat Steve /GlobalMute", "chat Alex hello?", "chat Bob I can talk 100%");
		assertTrue(out, out.contains("[Alex] §cThe chat has been muted!") && out.contains("[Alex] §cThe chat is muted!"));
		assertFalse(out, out.contains("hello?\n"));
		// Bob's line, sent through the mute, has its own red format.
		assertTrue(out, out.contains("[Alex] §cBob §8§l: §cI can talk 100%\n"));
		assertTrue(console.run("chat Steve /GlobalMute", "chat Alex hello").contains("[Bob] §7Alex §8§l> §fhello"));
	}

	@Test
	public void emojisAreListedAndReplacedAndGrammarCorrectsOnceToggled() throws Exception {
		Console console = console(null);
		assertTrue(console.run("chat Steve /Emojis").contains("[Steve] §a:) = \u263a\n"));
		// Each emoji text is replaced by the character /Emojis lists for it.
		assertTrue(console.run("chat Steve :) <3").contains("[Bob] §7Steve §8§l> §f\u263a \u2764\n"));
		String out = console.run("chat Steve /Grammar", "chat Steve hello there");
		// With grammar on, the first letter is capitalised and a full stop is added, as the text
		// ends without punctuation.
		assertTrue(out, out.contains("[Bob] §7Steve §8§l> §fHello there.\n"));
	}

	@Test
	public void eachChatLineIsWrittenToTheLog() throws Exception {
		Console console = console(null);
		console.run("chat Steve hello log");
		String log = new String(Files.readAllBytes(new File(console.folder, "chatlog.txt").toPath()), "UTF-8");
		// The log holds the plain text after a bracketed date and time.
		assertTrue(log, log.matches("\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\] Steve: hello log\\s*"));
	}

	@Test
	public void placeholderApiFillsTheFormatWhenInstalledAndAskedFor() throws Exception {
		// Only these keys override the jar's config, and the second argument makes PlaceholderAPI
		// count as installed.
		Console console = console("usePlaceholderAPI: true\nFormat:\n  Chat: '&7%player_name% in %player_world% &8> '\n",
				"PlaceholderAPI");
		assertTrue(console.run("chat Steve hi").contains("[Bob] §7Steve in world §8> §fhi\n"));
	}
}
