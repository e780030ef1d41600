// Stand-in for Bukkit's Player (no registry here serves it): what it is sent is printed on the console.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final UUID uniqueId;
	private final World world;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private Inventory openInventory;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Always the same local address here, not the client's.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress("127.0.0.1", 25565);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** The stand-in's permission plug-in: gives the player one node. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	/** Operators have every node. */
	public boolean hasPermission(String node) {
		// Non-operators hold only added nodes here; Bukkit also grants nodes that plugin.yml
		// declares with default true, and withholds from operators those declared default false.
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print("[" + name + "] screen: " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		Bukkit.getServer().print("[" + name + "] screen closed");
	}

	public Spigot spigot() {
		return new Spigot();
	}

	/** Chat components: printed as their JSON, or as text on the action bar. */
	public class Spigot {
		public void sendMessage(BaseComponent... components) {
			sendMessage(ChatMessageType.CHAT, components);
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			Bukkit.getServer().print("[" + name + "] " + (position == ChatMessageType.ACTION_BAR
					? "action bar: " + BaseComponent.toLegacyText(components)
					: "json: " + ComponentSerializer.toString(components)));
		}
	}
}
