// Stand-in for Bukkit's InventoryType (no registry here serves it): the screens ChatColor and AnvilGUI open.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), HOPPER(5), ANVIL(3);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}
}
