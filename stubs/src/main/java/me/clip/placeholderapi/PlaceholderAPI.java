// Stand-in for the PlaceholderAPI plug-in (no registry here serves it): fills the player placeholders.
// The console server counts PlaceholderAPI as installed only when started with "--with PlaceholderAPI".
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName()).replace("%player_world%", player.getWorld().getName());
	}
}
