package me.SOLVATRO;

import ActionBar.ActionBar;

import Inventories.Inventorys;

import Mechanics.ConfigVariables;
import Mechanics.Grammar;
import Mechanics.Methods;
import Mechanics.PlayerConfig;
import Mechanics.usePlaceholderAPI;

import Misc.Emojis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {

	public static List<UUID> PeopleWhoCantTalk = Collections.synchronizedList(new ArrayList<UUID>());
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if(Main.instance.chatMuted == true) {
			if(e.getPlayer().hasPermission(Main.instance.getConfig().getString("Permissions.bypassMute"))) {
				e.setFormat(ChatColor.translateAlternateColorCodes('&', ChatColor.RED + e.getPlayer().getName() + " &8&l" + ": " + ChatColor.RED + e.getMessage().replaceAll("%", "%%")));
			}else {
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Chat-Is-Muted")));
				e.setCancelled(true);
			}
		}else {
		if (e.getMessage().contains("Connected with") && e.getMessage().contains("minechat")) {
			e.setCancelled(true);
		}
		Player pl = e.getPlayer();
		FileConfiguration playerFile = PlayerConfig.read(pl);
		String amplifier = playerFile.getString("stats.amplifier");
		String ColorPerm = Main.instance.getConfig().getString("Permissions.useColor");
		String noCapsmsg = e.getMessage().trim();
		String msg = noCapsmsg;
		String world = pl.getWorld().getName();
		String format = Main.instance.getConfig().getString("Format.Chat");
		
		String withPlaceholdersSet = usePlaceholderAPI.check(format, pl);

		String Format = ChatColor.translateAlternateColorCodes('&', withPlaceholdersSet);
		

		String staffChatFormat = ConfigVariables.StaffChatFormat.replaceAll("%Player%", pl.getName());

		String staffMessageUncomplete = msg.replaceAll("%World%", world);
		String StaffMessage = staffMessageUncomplete.replaceFirst("@", "");

		
		msg = Grammar.process(noCapsmsg, msg, pl);
		
		if(!pl.hasPermission(Main.instance.getConfig().getString("Permissions.BypassTheCooldown"))) {
			if(PeopleWhoCantTalk.contains(pl.getUniqueId())) {
				e.setCancelled(true);
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.DontTypeSoFast")));
			}if(!PeopleWhoCantTalk.contains(pl.getUniqueId())) {
				int cooldown = Main.instance.getConfig().getInt("Chat-Cooldown");
				Events.PeopleWhoCantTalk.add(pl.getUniqueId());
				// Let the player talk again once the cooldown (in seconds) has passed
				new BukkitRunnable() {
				    public void run() {
				    	 Events.PeopleWhoCantTalk.remove(pl.getUniqueId());
				    }
				}.runTaskLater(Main.instance, 20 * cooldown);
				playerFile = PlayerConfig.read(pl);
		if(Main.instance.getConfig().getBoolean("useChatFilter")) {
			// Strip punctuation, spaces and digits before matching against the filter list
			String message = e.getMessage().toLowerCase()
					.replace(".", "")
					.replace(",", "")
					.replace("*", "")
					.replace("&", "")
					.replace("(", "")
					.replace(")", "")
					.replace("{", "")
					.replace("}", "")
					.replace("!", "")
					.replace("?", "")
					.replace("#", "")
					.replace(" ", "")
					.replace("\\w\\1+", "$1")
					.replace("^", "")
					.replace("%", "")
					.replace("\u0e22\u0e03", "")
					.replace("-", "")
					.replace("_", "")
					.replace("$", "")
					.replace("1", "")
					.replace("2", "")
					.replace("3", "")
					.replace("4", "")
					.replace("5", "")
					.replace("6", "")
					.replace("7", "")
					.replace("8", "")
					.replace("9", "")
					.replace("0", "");
            List<String> filters = Main.instance.getConfig().getStringList("Chat-Filter");
            for(String filterWord : filters) {
    			if(!pl.hasPermission(Main.instance.getConfig().getString("Permissions.bypassFilter"))) {
    		    	if(message.contains(filterWord.toLowerCase())) {
    		    		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Chat-Filter-Message")));
    		    	e.setCancelled(true);
    		    	}
    			}
            }
		}
		
		

		String color = playerFile.getString("stats.chatColor");

		msg = msg.replaceAll("%", "%%");
		msg = Emojis.formatWithEmojis(msg, pl);

		if (!pl.hasPermission(ColorPerm) && !(msg.charAt(0) == '@' && pl.hasPermission(ConfigVariables.StaffChat))) {
			msg = Format + ChatColor.WHITE + msg;
			e.setFormat(msg);
		} else if (msg.charAt(0) == '@') {
			if (pl.hasPermission(ConfigVariables.StaffChat)) {
				for (Player player : Bukkit.getOnlinePlayers()) {
					if (player.hasPermission(ConfigVariables.StaffChat)) {
						e.setCancelled(true);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', staffChatFormat).concat(StaffMessage));
					}else {
						e.setCancelled(true);
					}
				}
			}else {
				e.setCancelled(true);
				pl.sendMessage(ConfigVariables.ErrorMsg);
			}
		} else if (msg.charAt(0) == '#') {
			if (pl.hasPermission(Main.instance.getConfig().getString("Permissions.Alert"))) {
				msg = msg.replaceFirst("#", "");
				msg = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Alert-Prefix")) + " " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', msg);
				e.setFormat(msg);
			} else {
				e.setCancelled(true);
				pl.sendMessage(ConfigVariables.ErrorMsg);
			}
		} else if (color.equals("1")) {
			 e.setFormat(chatColor(msg, ChatColor.WHITE, amplifier, Format));
		} else if (color.equals("2")) {
			 e.setFormat(chatColor(msg, ChatColor.YELLOW, amplifier, Format));
		} else if (color.equals("3")) {
			 e.setFormat(chatColor(msg, ChatColor.LIGHT_PURPLE, amplifier, Format));
		} else if (color.equals("4")) {
			 e.setFormat(chatColor(msg, ChatColor.RED, amplifier, Format));
		} else if (color.equals("5")) {
			 e.setFormat(chatColor(msg, ChatColor.AQUA, amplifier, Format));
		} else if (color.equals("6")) {
			 e.setFormat(chatColor(msg, ChatColor.GREEN, amplifier, Format));
		} else if (color.equals("7")) {
			 e.setFormat(chatColor(msg, ChatColor.BLACK, amplifier, Format));
		} else if (color.equals("8")) {
			 e.setFormat(chatColor(msg, ChatColor.BLUE, amplifier, Format));
		} else if (color.equals("9")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_GRAY, amplifier, Format));
		} else if (color.equals("10")) {
			 e.setFormat(chatColor(msg, ChatColor.GRAY, amplifier, Format));
		} else if (color.equals("11")) {
			 e.setFormat(chatColor(msg, ChatColor.GOLD, amplifier, Format));
		} else if (color.equals("12")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_PURPLE, amplifier, Format));
		} else if (color.equals("13")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_RED, amplifier, Format));
		} else if (color.equals("14")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_AQUA, amplifier, Format));
		} else if (color.equals("15")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_GREEN, amplifier, Format));
		} else if (color.equals("16")) {
			 e.setFormat(chatColor(msg, ChatColor.DARK_BLUE, amplifier, Format));
		} else if (color.equals("17")) {
			msg = msg.replaceAll("%%", "\u0000");
			msg = rainbow(msg);
			msg = chatColor(msg, ChatColor.DARK_BLUE, amplifier, Format);
			msg = msg.replaceAll("\u0000", "%%");
			e.setFormat(msg);
		} else {
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cError! You need to select a ChatColor!"));
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, () -> pl.openInventory(Inventorys.makeColorGUI(pl)), 0L);
		}
			}
		} else {
				playerFile = PlayerConfig.read(pl);
			if(Main.instance.getConfig().getBoolean("useChatFilter")) {
				// Strip punctuation, spaces and digits before matching against the filter list
				String message = e.getMessage().toLowerCase()
						.replace(".", "")
						.replace(",", "")
						.replace("*", "")
						.replace("&", "")
						.replace("(", "")
						.replace(")", "")
						.replace("{", "")
						.replace("}", "")
						.replace("!", "")
						.replace("?", "")
						.replace("#", "")
						.replace(" ", "")
						.replace("\\w\\1+", "$1")
						.replace("^", "")
						.replace("%", "")
						.replace("\u0e22\u0e03", "")
						.replace("-", "")
						.replace("_", "")
						.replace("$", "")
						.replace("1", "")
						.replace("2", "")
						.replace("3", "")
						.replace("4", "")
						.replace("5", "")
						.replace("6", "")
						.replace("7", "")
						.replace("8", "")
						.replace("9", "")
						.replace("0", "");
	            List<String> filters = Main.instance.getConfig().getStringList("Chat-Filter");
	            for(String filterWord : filters) {
	    			if(!pl.hasPermission(Main.instance.getConfig().getString("Permissions.bypassFilter"))) {
	    		    	if(message.contains(filterWord.toLowerCase())) {
	    		    		pl.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Chat-Filter-Message")));
	    		    	e.setCancelled(true);
	    		    	}
	    			}
	            }
			}
			
			

			String color = playerFile.getString("stats.chatColor");

			msg = msg.replaceAll("%", "%%");
			msg = Emojis.formatWithEmojis(msg, pl);

			if (!pl.hasPermission(ColorPerm) && !(msg.charAt(0) == '@' && pl.hasPermission(ConfigVariables.StaffChat))) {
				msg = Format + ChatColor.WHITE + msg;
				e.setFormat(msg);
			} else if (msg.charAt(0) == '@') {
				if (pl.hasPermission(ConfigVariables.StaffChat)) {
					for (Player player : Bukkit.getOnlinePlayers()) {
						if (player.hasPermission(ConfigVariables.StaffChat)) {
							e.setCancelled(true);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', staffChatFormat).concat(StaffMessage));
						}else {
							e.setCancelled(true);
						}
					}
				}else {
					e.setCancelled(true);
					pl.sendMessage(ConfigVariables.ErrorMsg);
				}
			} else if (msg.charAt(0) == '#') {
				if (pl.hasPermission(Main.instance.getConfig().getString("Permissions.Alert"))) {
					msg = msg.replaceFirst("#", "");
					msg = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Alert-Prefix")) + " " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', msg);
					e.setFormat(msg);
				} else {
					e.setCancelled(true);
					pl.sendMessage(ConfigVariables.ErrorMsg);
				}
			} else if (color.equals("1")) {
				 e.setFormat(chatColor(msg, ChatColor.WHITE, amplifier, Format));
			} else if (color.equals("2")) {
				 e.setFormat(chatColor(msg, ChatColor.YELLOW, amplifier, Format));
			} else if (color.equals("3")) {
				 e.setFormat(chatColor(msg, ChatColor.LIGHT_PURPLE, amplifier, Format));
			} else if (color.equals("4")) {
				 e.setFormat(chatColor(msg, ChatColor.RED, amplifier, Format));
			} else if (color.equals("5")) {
				 e.setFormat(chatColor(msg, ChatColor.AQUA, amplifier, Format));
			} else if (color.equals("6")) {
				 e.setFormat(chatColor(msg, ChatColor.GREEN, amplifier, Format));
			} else if (color.equals("7")) {
				 e.setFormat(chatColor(msg, ChatColor.BLACK, amplifier, Format));
			} else if (color.equals("8")) {
				 e.setFormat(chatColor(msg, ChatColor.BLUE, amplifier, Format));
			} else if (color.equals("9")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_GRAY, amplifier, Format));
			} else if (color.equals("10")) {
				 e.setFormat(chatColor(msg, ChatColor.GRAY, amplifier, Format));
			} else if (color.equals("11")) {
				 e.setFormat(chatColor(msg, ChatColor.GOLD, amplifier, Format));
			} else if (color.equals("12")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_PURPLE, amplifier, Format));
			} else if (color.equals("13")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_RED, amplifier, Format));
			} else if (color.equals("14")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_AQUA, amplifier, Format));
			} else if (color.equals("15")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_GREEN, amplifier, Format));
			} else if (color.equals("16")) {
				 e.setFormat(chatColor(msg, ChatColor.DARK_BLUE, amplifier, Format));
			} else if (color.equals("17")) {
				msg = msg.replaceAll("%%", " percent");
				msg = rainbow(msg);
				msg = chatColor(msg, ChatColor.DARK_BLUE, amplifier, Format);
				e.setFormat(msg);
			} else {
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cError! You need to select a ChatColor!"));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, () -> pl.openInventory(Inventorys.makeColorGUI(pl)), 0L);
				
				
			}
		}
		} 
	}


	public static void initializeProcess() {

	}

	public static void broadcast() {
		if (Main.instance.getConfig().getBoolean("useBroadcasts")) {
			Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.instance, new Runnable() {
				public void run() {
					broadcast();
					for (String msg : Main.instance.getConfig().getStringList("Broadcasts")) {
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));

					}
				}
			}, Main.instance.getConfig().getInt("Delay") * 20L);
		}
	}


	public String chatColor(String msg, ChatColor color, String amplifier, String Format) {
		if (amplifier.equals("1")) {
			msg = Format + color + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("2")) {
			msg = Format + color + ChatColor.ITALIC + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("3")) {
			msg = Format + color + ChatColor.BOLD + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("4")) {
			msg = Format + color + ChatColor.MAGIC + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("5")) {
			msg = Format + color + ChatColor.UNDERLINE + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("6")) {
			msg = Format + color + ChatColor.STRIKETHROUGH + ChatColor.translateAlternateColorCodes('&', msg);
		}
		return msg;
	}
	/********************************************************************************************
	                                  ** Command Spy **
	*********************************************************************************************/
	@EventHandler
	public void spy(PlayerCommandPreprocessEvent e) {
		Player pl = e.getPlayer();
		String cmd = e.getMessage().replaceFirst("/", "");
		String color = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("CommandSpy.Color"));
		String msg = color + pl.getName() + ChatColor.DARK_GRAY + ChatColor.BOLD + " : " + color  + cmd;
		if (Main.instance.getConfig().getBoolean("CommandSpy.Use")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (pl.getName() != player.getName()) {
					if (player.hasPermission(Main.instance.getConfig().getString("Permissions.seeCommands"))) {
						PlayerConfig.load(player);
						if (PlayerConfig.get().getString("commandspy.use").equals("1")) {
							if(Main.instance.getConfig().getBoolean("CommandSpy.ActionBar")) {
								ActionBar.send(player	,color + pl.getName() + ChatColor.DARK_GRAY + ChatColor.BOLD + " : " + color  + cmd);
							}else if(Main.useJSONCommandSpy == true) {
								Methods.msg(player, msg, "blue", false, false, false, false, "/ChatInspectUser " + pl.getName(), "Options", "red");
							}else {
								player.sendMessage(msg);
							}
						}
					}
				}
			}
		}
	}
	public static String rainbow(String s) {
        StringBuilder b = new StringBuilder();
        ChatColor[] ch = {ChatColor.RED, ChatColor.GOLD, ChatColor.YELLOW, ChatColor.GREEN, ChatColor.BLUE, ChatColor.AQUA, ChatColor.LIGHT_PURPLE};
        int i = 0;
        for(char c : s.toCharArray()){
            b.append(ch[i]).append(c);
            i++;
            i = (i + ch.length) % ch.length;
        }
        return b.toString();
    }
	}
