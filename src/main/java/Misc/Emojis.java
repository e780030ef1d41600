/*
 * Swaps short text tokens in chat messages for fixed symbol strings, and lists those tokens to a
 * player. Unlike the cached fields in ConfigVariables, the Use-Emojis switch and the emoji
 * permission are read from the live config on every call, so changes apply at once.
 */
package Misc;

import Mechanics.ConfigVariables;

import me.SOLVATRO.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Emojis {
	
	/*
	 * Class made for saving chat emojis
	 */
	
	//Saving the unicode char, and creating strings with the emojis
	//The strings are the values of the emojis after the format
	public static String sun = "\u263c";
	/**
	 * Unlike the other symbols, this one ends with a space, and that space is carried into every
	 * message it replaces.
	 */
	public static String sad = "\u2639 ";
	public static String happy = "\u263a";
	public static String heart = "\u2764";
	public static String music = "\u266b";
	public static String warn = "\u26a0";
	public static String plane = "\u2708";
	public static String ok = "\u2714";
	public static String no = "\u2716";
	
	//Format
	
	public static String formatWithEmojis(String msg, Player pl) {
		// Both checks must pass, otherwise msg comes back unchanged. Each replace is literal and
		// hits every occurrence, so "hi :) <3" becomes "hi " + happy + " " + heart.
		if(Main.instance.getConfig().getBoolean("Use-Emojis")) { 
			if(pl.hasPermission(Main.instance.getConfig().getString("Permissions.useEmojis"))) {
				msg = msg.replace(":sun:", sun);
				msg = msg.replace(":(", sad);
				msg = msg.replace(":)", happy);
				msg = msg.replace("<3", heart);
				msg = msg.replace(":music:", music);
				msg = msg.replace(":!:", warn);
				msg = msg.replace(":plane:", plane);
				msg = msg.replace(":tick:", ok);
				msg = msg.replace(":cross:", no);
			}
		}
		return msg;
	}
	
	public static void tellTheEmojis(Player pl) {
		if(pl.hasPermission(Main.instance.getConfig().getString("Permissions.useEmojis"))) {
			// toString is needed because two ChatColor values joined with + do not form a String.
			// Once the left side is a String, everything after it is appended.
			pl.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "=====================================================");
			pl.sendMessage(ChatColor.YELLOW + ":sun: = " + sun);
			pl.sendMessage(ChatColor.AQUA + ":( = " + sad);
			pl.sendMessage(ChatColor.GREEN + ":) = " + happy);
			pl.sendMessage(ChatColor.DARK_RED + "<3 = " + heart);
			pl.sendMessage(ChatColor.LIGHT_PURPLE + ":music: = " + music);
			pl.sendMessage(ChatColor.GOLD + ":!: = " + warn);
			pl.sendMessage(":plane: = " + plane);
			pl.sendMessage(ChatColor.GREEN + ":tick: = " + ok);
			pl.sendMessage(ChatColor.RED + ":cross: = " + no);
			pl.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "=====================================================");
		} else {
			// Players without the permission get the shared no-permission message instead. Reading
			// it loads ConfigVariables if nothing has done so yet.
			pl.sendMessage(ConfigVariables.ErrorMsg);
		}
	}

}
