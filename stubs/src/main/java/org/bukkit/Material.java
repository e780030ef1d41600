// Stand-in for Bukkit's Material (no registry here serves it): the 1.12.2 items that ChatColor and config.yml name.
package org.bukkit;

public enum Material {
	ANVIL, APPLE, ARROW, BARRIER, BOOK_AND_QUILL, ENDER_PEARL, FEATHER, INK_SACK, IRON_BOOTS, IRON_DOOR, IRON_INGOT,
	PAPER, SHEARS, STRING, WOOD_DOOR, WOOL;

	/** The material of that name, in any case and with spaces for underscores; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
