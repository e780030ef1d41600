package me.SOLVATRO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

/** The console server with ChatColor loaded from target/classes, driven by console lines as its owner would. */
class Console {
	final File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Server server;

	/** config: lines of the plug-in folder's config.yml (the jar's config stands under them), or none. */
	Console(File root, String config, String... installed) throws Exception {
		// The plugin's data folder; the tests read player files and config.yml from here.
		folder = new File(root, "plugins/ChatColor");
		if (config != null) {
			// Written before the server starts, so the plugin keeps this file instead of copying
			// its own.
			write(new File(folder, "config.yml"), config);
		}
		// Autoflush and UTF-8, so every § code is in the buffer when run() reads it.
		server = new Server(new File(root, "plugins"), Arrays.asList(installed), new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	/** Runs the lines and returns what the server printed meanwhile. */
	String run(String... lines) {
		// Cleared first, so each run returns only its own output.
		printed.reset();
		for (String line : lines) {
			server.line(line);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	File playerFile(String name) {
		// The offline-mode UUID a player of this name gets, so the path matches the one the plugin
		// writes.
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		return new File(folder, "players/" + uuid + ".yml");
	}

	/** A player's file as nested maps, e.g. {stats={chatColor=1, amplifier=1}, ...}. */
	Map<?, ?> read(String name) throws IOException {
		return new Yaml().load(new String(Files.readAllBytes(playerFile(name).toPath()), StandardCharsets.UTF_8));
	}

	static void write(File file, String text) throws IOException {
		// The players folder may not exist yet when a test writes a file into it.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
