/*
 * Handles chat commands sent to this executor and picks the branch by the command's registered
 * name rather than the typed label, so an alias lands in the same branch as its main name. Only
 * players are served. Most branches first check a permission node, taken either from the fields
 * below or from the plugin config at call time, and send the shared error message on failure. A
 * branch then opens a GUI built by Inventorys, flips the shared Main.instance.chatMuted flag, or
 * changes a per-player setting through PlayerConfig's static load, config.set and save calls,
 * storing values as strings such as "0", "1" or a numeric id.
 */
package me.SOLVATRO;

import Inventories.Inventorys;

import Mechanics.ConfigVariables;
import Mechanics.PlayerConfig;

import Misc.Emojis;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no state of its own beyond the four cached strings. Everything it changes lives in
 * Main.instance or in whatever PlayerConfig has loaded.
 */
public class Commands implements CommandExecutor{
	
	/**
	 * These four are copied once, when the executor is constructed. A later reassignment of the
	 * ConfigVariables fields is not seen here. The Permissions.* keys read inside onCommand are
	 * instead looked up on every call.
	 */
	String ColorPerm = ConfigVariables.ColorPerm;
	String ClearPerm = ConfigVariables.ClearPerm;
	String InventoryGUIPerm = ConfigVariables.InventoryGUIPerm;
	String ErrorMsg = ConfigVariables.ErrorMsg;
	
	/**
	 * Sends a framed help block to one player. Each line goes through
	 * translateAlternateColorCodes, so the '&' codes in the literals become real colour and format
	 * codes before sending.
	 */
	public void helpMsg(Player pl){
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m====================================================" ));
		pl.sendMessage("");
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&3&l/ChatColor (Code) || Select A ChatColor"));
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l/CC || Open The ChatColor GUI"));
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&l/ChatClear || Clears The Chat"));
		pl.sendMessage("");
		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m====================================================" ));
	}
	
	/**
	 * Each branch ends by falling through to the single return at the bottom. A command name that
	 * matches no branch is silently ignored.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command blocks only get this notice; no branch below runs for them.
		if (!(sender instanceof Player)) {
			sender.sendMessage("You can only execute commands for ChatColor if you are a player!");
			
		}else{
			Player pl = (Player) sender;
			
			// The permission check happens before the clear GUI is built, so a player without
			// ClearPerm never gets the inventory opened.
			if (cmd.getName().equalsIgnoreCase("ChatClear")) {
				if(!pl.hasPermission(ClearPerm)){
	        		pl.sendMessage(ErrorMsg);
	        	}else if(pl.hasPermission(ClearPerm)){
					pl.openInventory(Inventorys.makeClearGUI(pl));
	        	}
			}else if (cmd.getName().equalsIgnoreCase("Emoji")
					|| cmd.getName().equalsIgnoreCase("Emojis")) {
				// No permission check guards this branch, so any player may list the emojis.
				Emojis.tellTheEmojis(pl);
			}else if(cmd.getName().equalsIgnoreCase("GlobalMute")){
				// The permission node is read from the config on each call. A reload therefore
				// takes effect here without recreating the executor.
				if(pl.hasPermission(Main.instance.getConfig().getString(
						"Permissions.muteChat"))){
	    			// Toggles the plugin-wide mute flag held on Main.instance, so the change
	    			// applies to every player. The broadcast text comes from Messages.Mute-Off or
	    			// Messages.Mute-On in the config.
	    			if(Main.instance.chatMuted){
	    				Main.instance.chatMuted = false;
	    				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Mute-Off")));
	    			}else{
	    				Main.instance.chatMuted = true;
	    				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Mute-On")));
	    			}
				}else{
					pl.sendMessage(ErrorMsg);
				}
			}else if(cmd.getName().equalsIgnoreCase("ChatInspectUser")){
				// Only exactly one argument is handled. Zero or several arguments end the command
				// with no message at all.
				if(args.length == 1){
					if(pl.hasPermission(Main.instance.getConfig().getString(
						"Permissions.inspectUsers"))){
						
						// getPlayerExact matches the full name of an online player, so a partial
						// name such as "Ste" for "Steve" is reported as not online.
						if(Bukkit.getPlayerExact(args[0]) != null){
							Player target = Bukkit.getPlayerExact(args[0]);
								// Stops a player from opening the inspection GUI on themselves.
								// Otherwise the GUI is built with the viewer and the target as
								// separate players.
								if(target.getName() == pl.getName()){
									pl.sendMessage(ChatColor.RED +
												"You can not inspect yourself");							
								}else{
									pl.openInventory(Inventorys.makePlayerGUI(pl, target));
								}
							
						}else{
							pl.sendMessage(ChatColor.RED + "This player is not online!");
						}
					}else{
						pl.sendMessage(ErrorMsg);
					}
					
				}
			}else if(cmd.getName().equalsIgnoreCase("CSpy") || 
					cmd.getName().equalsIgnoreCase("Commandspy") ||
						cmd.getName().equalsIgnoreCase("CS")){
				if(pl.hasPermission(Main.instance.getConfig()
						.getString("Permissions.seeCommands"))){
					// CommandSpy.Use is a server-wide switch. When it is false, even permitted
					// players only see the disabled notice, and their stored setting is left
					// untouched.
					if(Main.instance.getConfig().getBoolean("CommandSpy.Use") == true){
						// PlayerConfig is driven through static calls, and get, set and save take
						// no player. The load for this player must therefore come first, so the
						// read and the write both hit this player's data.
						PlayerConfig.load(pl);
						
						// The stored value "0" means off and anything else counts as on. For
						// example, "0" becomes "1" with the enable message, and "1" becomes "0"
						// with the disable message.
						if(PlayerConfig.get().getString("commandspy.use").equals("0")){
							pl.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.instance.getConfig().getString("CommandSpy.Color")) + "You have enabled CommandSpy");
							PlayerConfig.config.set("commandspy.use", "1");
							PlayerConfig.save();
						}else{
							pl.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.instance.getConfig().getString("CommandSpy.Color")) + "You have disabled CommandSpy");
							PlayerConfig.config.set("commandspy.use", "0");
							PlayerConfig.save();
						}
					}else{
						pl.sendMessage(ChatColor.RED + "CommandSpy is disabled!");
					}
					
					
				}else{
	        		pl.sendMessage(ErrorMsg);
				}
				
			}else if(cmd.getName().equalsIgnoreCase("ChatAmplifier")){
				// Two arguments are expected here: a target name and a one-letter code.
				if(args.length == 2){
					Player target = Bukkit.getPlayerExact(args[0]);
					// An offline target ends the command early, before any player data is loaded.
					if(target == null){
						pl.sendMessage(ChatColor.RED + "This player is not online!");
						return true;
					}
					// Loads the target's data, not the sender's, so the amplifier value set below
					// is written to the target's loaded file.
					PlayerConfig.load(target);
					// Naming yourself with the permission opens the amplifier GUI instead of
					// setting a value; the second argument is then ignored.
					if(pl.getName() == target.getName() && pl.hasPermission(ConfigVariables.ChatAmplifierPermission)){
						pl.openInventory(Inventorys.makeAmplifierGUI(pl));
					}else if(!pl.hasPermission(ConfigVariables.ChatAmplifierPermission)){
						pl.sendMessage(ErrorMsg);
					}else{
						// Each accepted letter maps to a fixed stored string, compared without
						// case. For example, "L" or "l" stores "3" and "m" stores "6". Any other
						// letter only sends the error message and saves nothing.
						if(args[1].equalsIgnoreCase("l")){
							PlayerConfig.config.set("stats.amplifier", "3");
							PlayerConfig.save();
				}else if(args[1].equalsIgnoreCase("o")){
							PlayerConfig.config.set("stats.amplifier", "2");
							PlayerConfig.save();
						}else if(args[1].equalsIgnoreCase("k")){
							PlayerConfig.config.set("stats.amplifier", "4");
							PlayerConfig.save();
						}else if(args[1].equalsIgnoreCase("r")){
							PlayerConfig.config.set("stats.amplifier", "1");
							PlayerConfig.save();
						}else if(args[1].equalsIgnoreCase("n")){
							PlayerConfig.config.set("stats.amplifier", "5");
							PlayerConfig.save();
						}else if(args[1].equalsIgnoreCase("m")){
							PlayerConfig.config.set("stats.amplifier", "6");
							PlayerConfig.save();
						}else{
				        		pl.sendMessage(ErrorMsg);
				        	}
						}
					}else if(args.length == 0){
						if(pl.hasPermission(ConfigVariables.ChatAmplifierPermission)){
							pl.openInventory(Inventorys.makeAmplifierGUI(pl));
						}else{
			        		pl.sendMessage(ErrorMsg);
						}
						
				}else{
		        		// Any argument count other than zero or two is rejected with the shared
		        		// error message.
		        		pl.sendMessage(ErrorMsg);
				}
			}
			
			else if (cmd.getName().equalsIgnoreCase("CC")
					|| cmd.getName().equalsIgnoreCase("Chat")) {

				// With no arguments, the main GUI opens for players holding InventoryGUIPerm.
				if (args.length == 0) {
					
					if (pl.hasPermission(InventoryGUIPerm)) {
						pl.openInventory(Inventorys.makeMainGUI(pl));
					}else{
						pl.sendMessage(ErrorMsg);
					}
					
				}else if(args.length > 0){
					// "Help" as the first argument, compared without case, shows the help text
					// even without the GUI permission. Any other arguments are ignored and lead to
					// the same GUI check as the no-argument case.
					if(args[0].equalsIgnoreCase("Help")){
						helpMsg(pl);
					}else if(pl.hasPermission(InventoryGUIPerm)){
						pl.openInventory(Inventorys.makeMainGUI(pl));
					}else{
						pl.sendMessage(ErrorMsg);
					}

				}
			}
			
			else if (cmd.getName().equalsIgnoreCase("Grammar")){
				// Toggles the player's grammar setting.
				if(pl.hasPermission(
						Main.instance.getConfig().getString(
								"Permissions.toggleGrammar"))){
					PlayerConfig.load(pl);
					// Only the exact value "1" counts as enabled. Any other stored value is
					// treated as disabled and becomes "1".
					if(PlayerConfig.get().getString("grammar.use").equals("1")){
						PlayerConfig.load(pl);
						PlayerConfig.config.set("grammar.use", "0");
						PlayerConfig.save();
						pl.sendMessage(ChatColor.GREEN + "You have disabled Grammar!");
					}else{
						PlayerConfig.load(pl);
						PlayerConfig.config.set("grammar.use", "1");
						PlayerConfig.save();
						pl.sendMessage(ChatColor.GREEN + "You have enabled Grammar!");
					}
				}else{
					pl.sendMessage(ErrorMsg);
				}
				
			}
			
			else if (cmd.getName().equalsIgnoreCase("ReloadColorConfig")) {
				if (pl.hasPermission(Main.instance.getConfig().getString(
						"Permissions.reload"))) {
					// Re-reads the plugin config, which the config lookups in the other branches
					// see on their next call. The strings cached in the fields above are not
					// refreshed by this.
					Main.instance.reloadConfig();
					pl.sendMessage(ChatColor.GREEN + "ChatColor has been reloaded");
				}else{
					pl.sendMessage(ErrorMsg);
				}
			}
			
			else if(cmd.getName().equalsIgnoreCase("DebugMyColorFile")){
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDebugged your file!"));
				// Runs for any player and recreates that player's file through PlayerConfig.create
				// before saving. The confirmation message is sent before this work happens.
				PlayerConfig.create(pl);
				PlayerConfig.save();
			}
			
			else if (cmd.getName().equalsIgnoreCase("ChatColor")) {
				// ColorPerm is the outer gate. Each colour below also needs its own permission
				// from ConfigVariables.
				if (!pl.hasPermission(ColorPerm)) {
					pl.sendMessage(ErrorMsg);
				}else if(args.length >= 1 && args.length <= 1) {
					// The player's data is loaded before the argument is looked at, even when the
					// argument is "Help" or unknown.
					PlayerConfig.load(pl);
					// Colour codes are compared with case, so "&F" is not accepted and ends in the
					// usage message. Each code stores its own id in stats.chatColor: "&f" is "1",
					// "&e" is "2", and so on down to "&1", which is "16".
					if (args[0].equals("&f")) {
						if(pl.hasPermission(ConfigVariables.InventoryGUIf)){
							pl.sendMessage(ChatColor.WHITE.toString()
									+ ChatColor.BOLD + "You Have Set Your ChatColor To White!");
							PlayerConfig.config.set("stats.chatColor", "1");
							PlayerConfig.save();
					}else{
						pl.sendMessage(ErrorMsg);
					}
					} else if (args[0].equalsIgnoreCase("Help")) {
					helpMsg(pl);
				}

			    else if (args[0].equals("&e")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUIe)){
						pl.sendMessage(ChatColor.YELLOW.toString()
								+ ChatColor.BOLD + "You Have Set Your ChatColor To Yellow!");
						PlayerConfig.config.set("stats.chatColor", "2");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&d")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUId)){
						pl.sendMessage(ChatColor.LIGHT_PURPLE.toString()
								+ ChatColor.BOLD + "You Have Set Your ChatColor To Pink!");
						PlayerConfig.config.set("stats.chatColor", "3");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&c")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUIc)){
						pl.sendMessage(ChatColor.RED.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Light Red!");
						PlayerConfig.config.set("stats.chatColor", "4");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&b")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUIb)){
						pl.sendMessage(ChatColor.AQUA.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Light Blue!");
						PlayerConfig.config.set("stats.chatColor", "5");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if(args[0].equals("rainbow")){
					if(pl.hasPermission(ConfigVariables.InventoryGUIRainbow)){
						// The confirmation is coloured through Events.rainbow. This choice stores
						// id "17", one past the sixteen single-colour ids.
						pl.sendMessage(Events.rainbow("You Have Set Your ChatColor To Rainbow!"));
						PlayerConfig.config.set("stats.chatColor", "17");
						PlayerConfig.save();
					}else{
						pl.sendMessage(ErrorMsg);
					}
				}else if (args[0].equals("&a")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUIa)){
						pl.sendMessage(ChatColor.GREEN.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Light Green!");
						PlayerConfig.config.set("stats.chatColor", "6");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&0")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI0)){
						pl.sendMessage(ChatColor.BLACK.toString()
								+ ChatColor.BOLD + "You Have Set Your ChatColor To Black!");
						PlayerConfig.config.set("stats.chatColor", "7");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&9")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI9)){
						pl.sendMessage(ChatColor.BLUE.toString()
								+ ChatColor.BOLD + "You Have Set Your ChatColor To Blue!");
						PlayerConfig.config.set("stats.chatColor", "8");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&8")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI8)){
						pl.sendMessage(ChatColor.DARK_GRAY.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Gray!");
						PlayerConfig.config.set("stats.chatColor", "9");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&7")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI7)){
						pl.sendMessage(ChatColor.GRAY.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Light Gray!");
						PlayerConfig.config.set("stats.chatColor", "10");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&6")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI6)){
						pl.sendMessage(ChatColor.GOLD.toString()
								+ ChatColor.BOLD + "You Have Set Your ChatColor To Gold!");
						PlayerConfig.config.set("stats.chatColor", "11");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&5")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI5)){
						pl.sendMessage(ChatColor.DARK_PURPLE.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Purple!");
						PlayerConfig.config.set("stats.chatColor", "12");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&4")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI4)){
						pl.sendMessage(ChatColor.DARK_RED.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Red!");
						PlayerConfig.config.set("stats.chatColor", "13");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&3")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI3)){
						pl.sendMessage(ChatColor.DARK_AQUA.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Aqua!");
						PlayerConfig.config.set("stats.chatColor", "14");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&2")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI2)){
						pl.sendMessage(ChatColor.DARK_GREEN.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Green!");
						PlayerConfig.config.set("stats.chatColor", "15");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else if (args[0].equals("&1")) {
					if(pl.hasPermission(ConfigVariables.InventoryGUI1)){
						pl.sendMessage(ChatColor.DARK_BLUE.toString()
								+ ChatColor.BOLD
								+ "You Have Set Your ChatColor To Dark Blue!");
						PlayerConfig.config.set("stats.chatColor", "16");
						PlayerConfig.save();
                                                                } else {
                                                                        pl.sendMessage(ErrorMsg);
                                                                }
				} else {

					// A single argument that matches no colour code, "rainbow" or "Help" ends
					// here.
					pl.sendMessage(ChatColor.RED + "Correct Usage"
							+ ChatColor.DARK_GRAY + " : " + ChatColor.GRAY.toString()
							+ ChatColor.ITALIC + "/ChatColor (Color Code)");

				}
				
                                                        } else {
                                                                // Reached when the argument count is not exactly
                                                                // one.
                                                                pl.sendMessage(ChatColor.RED + "Correct Usage"
                                                                                + ChatColor.DARK_GRAY + " : " + ChatColor.GRAY.toString()
                                                                                + ChatColor.ITALIC + "/ChatColor (Color Code)");
                                                        }

			}
			
			
		}
		// Returning true on every path means Bukkit never prints the command's registered usage
		// text. All feedback comes from the messages sent above.
		return true;
	}
}
