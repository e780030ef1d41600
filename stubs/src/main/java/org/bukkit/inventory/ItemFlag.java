// Stand-in for Bukkit's ItemFlag (no registry here serves it).
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
