// Stand-in for Bukkit's ItemStack (no registry here serves it): items are equal by material, durability and meta.
// Its meta is its own, where Bukkit hands out copies; ChatColor always sets it back.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && type == ((ItemStack) other).type
				&& durability == ((ItemStack) other).durability && meta.equals(((ItemStack) other).meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, meta);
	}

	/** Its name, else its material. */
	@Override
	public String toString() {
		return meta.getDisplayName() != null ? meta.getDisplayName() : String.valueOf(type);
	}
}
