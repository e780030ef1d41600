// Stand-in for Bukkit's Inventory (no registry here serves it): a titled screen of slots.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	private final String name;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String name) {
		this.type = type;
		this.name = name;
		items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** The title, then a line for each filled slot, as the console shows a screen. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(System.lineSeparator()).append("  ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
