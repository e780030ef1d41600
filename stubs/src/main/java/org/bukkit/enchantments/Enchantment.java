// Stand-in for Bukkit's Enchantment (no registry here serves it): the one ChatColor puts on an icon.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment();
}
