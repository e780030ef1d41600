// Stand-in for the AnvilGUI library (no registry here serves it): an anvil screen that asks the player for a text.
// The console line "rename NAME TEXT" types into its name field; a click on the result slot answers.
package anvilgui;

import java.util.function.BiFunction;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class AnvilGUI {
	private static final int RESULT_SLOT = 2;

	/** Opens the anvil with an item named insert; the typed text goes to onComplete, whose null answer closes it. */
	public AnvilGUI(Plugin plugin, Player player, String insert, BiFunction<Player, String, String> onComplete) {
		Inventory anvil = Bukkit.getServer().createInventory(null, InventoryType.ANVIL, "Repairing");
		anvil.setItem(0, named(insert));
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onClick(InventoryClickEvent event) {
				if (event.getInventory() != anvil) {
					return;
				}
				event.setCancelled(true);
				if (event.getSlot() == RESULT_SLOT && event.getCurrentItem() != null) {
					String answer = onComplete.apply(player, event.getCurrentItem().getItemMeta().getDisplayName());
					if (answer == null) {
						player.closeInventory();
					} else {
						anvil.setItem(RESULT_SLOT, named(answer));
						player.openInventory(anvil);
					}
				}
			}
		}, plugin);
		player.openInventory(anvil);
	}

	private static ItemStack named(String name) {
		ItemStack paper = new ItemStack(Material.PAPER);
		ItemMeta meta = paper.getItemMeta();
		meta.setDisplayName(name);
		paper.setItemMeta(meta);
		return paper;
	}
}
