/*
 * Turns clicks in the plugin's chest menus into actions: it picks the menu by its title, cancels
 * the click so the items stay put, then compares the clicked item with the menu item templates
 * held in Inventorys. The amplifier and chat colour menus write a numeric code for the clicking
 * player into PlayerConfig and reopen the main menu. The clear menu floods chat with blank lines.
 * The "Options for" menu runs kick, ban, ban-IP or mute commands against the player named in its
 * title.
 */
package Inventories;

import Mechanics.ConfigVariables;
import Mechanics.PlayerConfig;

import anvilgui.AnvilGUI;

import me.SOLVATRO.Events;
import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit only calls the handler below once an instance is registered as a Listener with the plugin
 * manager.
 */
public class InventoryClicks implements Listener
{
	

	/**
	 * The title checks are separate if statements, not else-if, so every block whose title test
	 * passes runs for the same click. Each item test is written template.equals(clicked), so a
	 * click on an empty slot simply matches nothing.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) 
	{
		// The cast assumes only players can click in these menus, since getWhoClicked returns a
		// HumanEntity.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		
		// Cancelling the event keeps the menu items from being picked up or moved, which is why
		// every menu block cancels before it looks at the item.
		if(inventory.getName().equals(Inventorys.mainInvTitle))
		{
			event.setCancelled(true);
			if(Inventorys.amplifierGui.equals(clicked))
			{
				player.openInventory(Inventorys.makeAmplifierGUI(player));
			}
			else if(Inventorys.colorGui.equals(clicked))
			{
				player.openInventory(Inventorys.makeColorGUI(player));
			}
		}
		if (inventory.getName().equals(Inventorys.amplifierInvTitle))
		{
			// PlayerConfig is loaded for this player before the shared static PlayerConfig.config
			// is changed and saved, so the branches below depend on this call coming first.
			PlayerConfig.load(player);
			event.setCancelled(true);
			// Amplifier choices are stored as string codes: normal "1", italic "2", bold "3",
			// magic "4", underline "5", strikethrough "6".
			if(Inventorys.bold.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BOLD + "You Have Set Your Amplifier To Bold!");
				PlayerConfig.config.set("stats.amplifier", "3");
				PlayerConfig.save();
			}
			else if (Inventorys.italic.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.ITALIC + "You Have Set Your Amplifier To Italic!");
				PlayerConfig.config.set("stats.amplifier", "2");
				PlayerConfig.save();
            }
			else if (Inventorys.magic.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				// translateAlternateColorCodes turns each &-prefixed code into Bukkit's
				// section-sign formatting, so &k scrambles the "iii" markers around the white
				// text.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&kiii &fYou Have Set Your Amplifier To Magic! &8&kiii"));
				PlayerConfig.config.set("stats.amplifier", "4");
				PlayerConfig.save();
            }
			else if (Inventorys.underline.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.UNDERLINE + "You Have Set Your Amplifier To Underline!");
				PlayerConfig.config.set("stats.amplifier", "5");
				PlayerConfig.save();
            }
			else if (Inventorys.strikethrough.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.STRIKETHROUGH + "You Have Set Your Amplifier To Strikethrough!");
				PlayerConfig.config.set("stats.amplifier", "6");
				PlayerConfig.save();
            }
			else if (Inventorys.normal.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.WHITE + "You Have Set Your Amplifier To Normal!");
				PlayerConfig.config.set("stats.amplifier", "1");
				PlayerConfig.save();
            }
			else if(Inventorys.backbutton.equals(clicked))
			{
				// The back button returns to the main menu without changing any setting.
				player.closeInventory();
				player.openInventory(Inventorys.makeMainGUI(player));
			}
		}
		if (inventory.getName().equals(Inventorys.clearTitle))
		{
			event.setCancelled(true);
			if(Inventorys.clearMyself.equals(clicked))
			{
				// One hundred empty messages push this player's earlier chat out of view; nothing
				// is actually deleted.
				for(int i = 0; i < 100; i++)
				{
					player.sendMessage("");
				}
			}
			else if (Inventorys.clearAll.equals(clicked))
			{
				// Every online player gets 100 blank lines, so 10 players online means 1,000
				// messages sent for one click.
				for(Player pla : Bukkit.getOnlinePlayers())
				{
					for(int i = 0; i < 100; i++)
					{
						pla.sendMessage("");
					}
				}
			}
		}
		// The target's name is carried in the menu title. For "Options for Steve", removing the
		// prefix leaves "Steve", and getPlayerExact returns null unless a player with exactly that
		// name is online.
		if(inventory.getName().contains("Options for"))
		{
			event.setCancelled(true);
			@SuppressWarnings("deprecation")
			Player targetPlayer = Bukkit.getPlayerExact(inventory.getName().replaceFirst("Options for ", ""));
			if(targetPlayer == null)
			{
				player.closeInventory();
				player.sendMessage(ChatColor.RED + "This player is not online!");
				return;
			}
			// Per-target copies so the configured templates keep their placeholders
			String kickCmd = Main.kickCmd.replaceAll("%Player%", targetPlayer.getName());
			// replaceAll treats "%Player%" as a regular expression, but it holds no special
			// characters, so it matches the literal placeholder.
			String banCmd = Main.banCmd.replaceAll("%Player%", targetPlayer.getName());
			String banIPCmd = Main.banIPCmd.replaceAll("%Player%", targetPlayer.getName());
			// The commands are dispatched as the clicking player, so that player's own permissions
			// decide whether they succeed.
			if(Inventorys.ban.equals(clicked))
			{
				// Only servers whose version string contains "1.12.2" open an anvil prompt for a
				// reason. Any other server runs a plain ban with no reason.
				if(Bukkit.getVersion().contains("1.12.2"))
				{
					new AnvilGUI(Main.instance, player, "Reason", (thePlayer, reply) -> 
					{
						// The typed reply replaces %reason% in the already player-filled template.
						// For example, the reply "spam" turns "%reason%" into "spam" before the
						// command runs.
						Bukkit.getServer().dispatchCommand(player, banCmd.replace("%reason%", reply));
						return null;
					});
				}
				else
				{
					Bukkit.getServer().dispatchCommand(player, "ban " + targetPlayer.getName());
				}
			}
			else if(Inventorys.banip.equals(clicked))
			{
				if(Bukkit.getVersion().contains("1.12.2"))
				{
					new AnvilGUI(Main.instance, player, "Reason", (thePlayer, reply) -> 
					{
						Bukkit.getServer().dispatchCommand(player, banIPCmd.replace("%reason%", reply));
						return null;
					});
				}
				else
				{
					Bukkit.getServer().dispatchCommand(player, "banip " + targetPlayer.getName());
				}
			}
			else if(Inventorys.mute.equals(clicked))
			{
				// Mute has no reason prompt on any server version.
				Bukkit.getServer().dispatchCommand(player, "mute " + targetPlayer.getName());
			}
			else if(Inventorys.kick.equals(clicked))
			{
				if(Bukkit.getVersion().contains("1.12.2"))
				{
					new AnvilGUI(Main.instance, player, "Reason", (thePlayer, reply) -> 
					{
						Bukkit.getServer().dispatchCommand(player, kickCmd.replace("%reason%", reply));
						return null;
					});
				}
				else
				{
					Bukkit.getServer().dispatchCommand(player, "kick " + targetPlayer.getName());
				}
			}
			else if(Inventorys.backbutton.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
			}
		}
		// The colour menu follows the same load, set, save order as the amplifier menu.
		if (inventory.getName().equals(Inventorys.colorInvTitle))
		{
			PlayerConfig.load(player);
			event.setCancelled(true);
			// Chat colours are stored as string codes from "1" to "17": white "1", yellow "2",
			// pink "3", light red "4", light blue "5", light green "6", black "7", blue "8", dark
			// gray "9", light gray "10", gold "11", dark purple "12", dark red "13", dark aqua
			// "14", green "15", dark blue "16", and rainbow "17".
			if(Inventorys.wool2.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Green!");
				PlayerConfig.config.set("stats.chatColor", "15");
				PlayerConfig.save();
			}
			else if (Inventorys.wool4.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_RED.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Red!");
				PlayerConfig.config.set("stats.chatColor", "13");
				PlayerConfig.save();
            }
			else if (Inventorys.woolf.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.WHITE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To White!");
				PlayerConfig.config.set("stats.chatColor", "1");
				PlayerConfig.save();
            }
			else if (Inventorys.wool7.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GRAY.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Gray!");
				PlayerConfig.config.set("stats.chatColor", "10");
				PlayerConfig.save();
            }
			else if (Inventorys.wool8.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Gray!");
				PlayerConfig.config.set("stats.chatColor", "9");
				PlayerConfig.save();
            }
			else if (Inventorys.woolc.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Red!");
				PlayerConfig.config.set("stats.chatColor", "4");
				PlayerConfig.save();
            }
			else if (Inventorys.woole.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Yellow!");
				PlayerConfig.config.set("stats.chatColor", "2");
				PlayerConfig.save();
            }
			else if (Inventorys.woola.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Green!");
				PlayerConfig.config.set("stats.chatColor", "6");
				PlayerConfig.save();
            }
			else if (Inventorys.woold.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Pink!");
				PlayerConfig.config.set("stats.chatColor", "3");
				PlayerConfig.save();
            }
			else if (Inventorys.woolb.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Light Blue!");
				PlayerConfig.config.set("stats.chatColor", "5");
				PlayerConfig.save();
            }
			else if (Inventorys.wool1.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_BLUE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Blue!");
				PlayerConfig.config.set("stats.chatColor", "16");
				PlayerConfig.save();
            }
			else if (Inventorys.wool9.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Blue!");
				PlayerConfig.config.set("stats.chatColor", "8");
				PlayerConfig.save();
            }
			else if (Inventorys.wool3.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_AQUA.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Aqua!");
				PlayerConfig.config.set("stats.chatColor", "14");
				PlayerConfig.save();
            }
			else if (Inventorys.wool5.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Dark Purple!");
				PlayerConfig.config.set("stats.chatColor", "12");
				PlayerConfig.save();
            }
			else if (Inventorys.wool0.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.BLACK.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Black!");
				PlayerConfig.config.set("stats.chatColor", "7");
				PlayerConfig.save();
            }
			else if (Inventorys.wool6.equals(clicked))
            {
				player.openInventory(Inventorys.makeMainGUI(player));
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You Have Set Your ChatColor To Gold!");
				PlayerConfig.config.set("stats.chatColor", "11");
				PlayerConfig.save();
            }
			else if(Inventorys.rainbowWool.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
				// Events.rainbow formats the confirmation so it matches the rainbow choice.
				player.sendMessage(Events.rainbow("You Have Set Your ChatColor To Rainbow!"));
				PlayerConfig.config.set("stats.chatColor", "17");
				PlayerConfig.save();
			}
			else if(Inventorys.grammar.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
				// The permission node is read from the plugin config under
				// Permissions.toggleGrammar. A player without it is just returned to the main menu
				// with nothing changed.
				if(player.hasPermission(Main.instance.getConfig().getString("Permissions.toggleGrammar")))
				{
					// Only the value "1" counts as enabled, so any other stored value leads to the
					// branch that enables grammar.
					if(PlayerConfig.get().getString("grammar.use").equals("1"))
					{
						// The player's config is loaded again before the flag is written, keeping
						// the same load-before-set order used elsewhere.
						PlayerConfig.load(player);
						PlayerConfig.config.set("grammar.use", "0");
						PlayerConfig.save();
						player.sendMessage(ChatColor.GREEN + "You have disabled Grammar!");
					}
					else
					{
						PlayerConfig.load(player);
						PlayerConfig.config.set("grammar.use", "1");
						PlayerConfig.save();
						player.sendMessage(ChatColor.GREEN + "You have enabled Grammar!");
					}
				}
			}
			else if(Inventorys.errorItem.equals(clicked))
			{
				// The error item closes the menu and sends the configured error message instead of
				// reopening the main menu.
				player.closeInventory();
				player.sendMessage(ConfigVariables.ErrorMsg);
			}
			else if(Inventorys.backbutton.equals(clicked))
			{
				player.openInventory(Inventorys.makeMainGUI(player));
			}
		}
	}
}
