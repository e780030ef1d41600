// Stand-in for a Minecraft 1.12.2 server running the Bukkit API (no registry here serves one): it loads the
// plug-in jars in plugins/, then reads console lines (README.md lists them) from standard input until "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private static final String LINES = "Lines: join NAME | op NAME | perm NAME NODE | chat NAME TEXT | click NAME SLOT"
			+ " | rename NAME TEXT | console COMMAND | wait SECONDS | stop";

	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server whose plug-ins live in pluginsFolder; installed names the other plug-ins that count as enabled. */
	public Server(File pluginsFolder, Collection<String> installed, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		pluginManager = new PluginManager(installed);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Collection<String> installed = args.length == 2 && args[0].equals("--with")
				? Arrays.asList(args[1].split(",")) : Collections.<String>emptyList();
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(new File("plugins"), installed, out);
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		out.println(LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && server.line(line); line = in.readLine()) {
		}
	}

	/** Loads the plug-in in a jar or class folder, as a server does: plugin.yml, its main class, its commands, onEnable. */
	public void load(File file) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(file, pluginsFolder);
		print("[INFO] Loading " + loader.description.getName() + " v" + loader.description.getVersion());
		JavaPlugin plugin = (JavaPlugin) Class.forName(loader.description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		for (String name : loader.description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		pluginManager.enablePlugin(plugin);
	}

	/** Runs one console line, then one tick; false once the line is "stop". */
	public boolean line(String line) {
		String[] words = line.trim().split(" ", 3);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		String text = words.length > 2 ? words[2] : "";
		try {
			if (words[0].equals("stop")) {
				return false;
			} else if (words[0].equals("console") && words.length > 1) {
				dispatchCommand(console, line.trim().substring(8));
			} else if (words[0].equals("wait") && words.length > 1) {
				for (int tick = 20 * Integer.parseInt(words[1]); tick > 0; tick--) {
					scheduler.tick();
				}
			} else if (words[0].equals("join") && words.length > 1) {
				join(words[1]);
			} else if (words[0].equals("op") && words.length > 1) {
				operators.add(words[1]);
				if (player != null) {
					player.setOp(true);
				}
			} else if (words.length < 2 || !Arrays.asList("perm", "chat", "click", "rename").contains(words[0])) {
				print(LINES);
			} else if (player == null) {
				print(words[1] + " is not online");
			} else if (words[0].equals("perm")) {
				player.addPermission(text);
			} else if (words[0].equals("chat")) {
				chat(player, text);
			} else if (words[0].equals("click")) {
				click(player, Integer.parseInt(text));
			} else {
				rename(player, text);
			}
		} catch (RuntimeException e) {
			report("Could not run \"" + line + "\"", e);
		}
		scheduler.tick();
		return true;
	}

	private void join(String name) {
		Player player = new Player(name, world);
		player.setOp(operators.contains(name));
		players.put(name, player);
		print("[INFO] " + name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** A chat line from the client: a command when it starts with "/", else chat to every player. */
	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, event.getMessage().substring(1));
			}
			return;
		}
		// Fired on the thread that reads the console, while a server fires player chat off its
		// main thread.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			String said = String.format(event.getFormat(), player.getName(), event.getMessage());
			for (Player to : players.values()) {
				to.sendMessage(said);
			}
		}
	}

	private void click(Player player, int slot) {
		if (player.getOpenInventory() == null) {
			print(player.getName() + " has no screen open");
		} else {
			pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot));
		}
	}

	/** The text typed into an open anvil's name field, put on the result item as the client does. */
	private void rename(Player player, String text) {
		Inventory anvil = player.getOpenInventory();
		if (anvil == null || anvil.getType() != InventoryType.ANVIL || anvil.getItem(0) == null) {
			print(player.getName() + " has no anvil open");
			return;
		}
		ItemStack result = new ItemStack(anvil.getItem(0).getType());
		ItemMeta meta = result.getItemMeta();
		meta.setDisplayName(text);
		result.setItemMeta(meta);
		anvil.setItem(2, result);
	}

	public void print(String text) {
		out.println(text);
	}

	/** What a plug-in threw, printed as a server logs it. */
	public void report(String what, Throwable error) {
		print("[SEVERE] " + what);
		(error instanceof InvocationTargetException ? error.getCause() : error).printStackTrace(out);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	/**
	 * An exact, case-sensitive lookup here; Bukkit's getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	/**
	 * Returns nothing, where Bukkit's broadcastMessage returns how many received the message.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** Runs a command line (without "/") as the sender; one that no plug-in handles is printed with who ran it. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || !command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			print(sender.getName() + " ran: " + commandLine);
		}
	}

	/**
	 * The holder is ignored and the size is not checked, while Bukkit keeps the holder and rejects
	 * a chest size that is not a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	/**
	 * The holder is ignored here as well.
	 */
	public Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type, type.getDefaultSize(), title);
	}
}
