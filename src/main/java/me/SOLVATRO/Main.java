/*
 * Runs a Bukkit chat plugin's startup and keeps a per-player file in place for everyone online.
 * onEnable loads the config and copies the inspect-command strings and PlaceholderAPI flag into
 * public static fields. It then registers listeners and command executors, in one of two
 * near-identical branches depending on whether PlaceholderAPI is wanted and enabled, and calls
 * start(). start(), FIX() and onPlayerJoin all rely on PlayerConfig's shared state: load(player)
 * must come before reading PlayerConfig.cfile, and create(player) before save().
 */
package me.SOLVATRO;

import Inventories.InventoryClicks;

import Mechanics.ChatLogger;
import Mechanics.PlayerConfig;
import Mechanics.Updater;

import Misc.InfoMsg;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	//<--public plugin things-->//

    //--Fix Seconds--//
	int fixSeconds = getConfig().getInt("Auto-Fix-Seconds") * 20;
	
	//--Instance--//
	public static Main instance;
	
	//--Booleans--//
	boolean useGrammar = false;
	boolean chatMuted = false;
	public static boolean usePlaceholderAPI = false;
	/**
	 * Set to true only in start(), and only on a 1.12.2 server whose config enables
	 * JSON.CommandSpy.
	 */
	public static boolean useJSONCommandSpy = false;
	
	//--Strings--//
	public static String kickCmd;
	public static String banCmd;
	public static String banIPCmd;
	public static String muteCmd;
	
	@Override
	public void onEnable(){
		// Assigned first because start() reads the config through this static field.
		instance = this;
		
		//--Config--//
		getConfig().options().copyDefaults(true);
		// Writes the bundled default config only when no config file exists yet.
		saveDefaultConfig();
		
		//Inspect commands
		kickCmd = getConfig().getString("Inspect.KickCommand");
		// Config strings are stored as written; a missing key leaves the field null.
		banCmd = getConfig().getString("Inspect.BanCommand");
		banIPCmd = getConfig().getString("Inspect.BanIPCommand");
		muteCmd = getConfig().getString("Inspect.MuteCommand");
		
		
		//--PlaceholderAPI--//
		if(getConfig().getBoolean("usePlaceholderAPI")){
			usePlaceholderAPI = true;
		} else{
			usePlaceholderAPI = false;
		}
		
		
		//<---Main start--->//
		if(usePlaceholderAPI){
			// The flag alone is not enough: PlaceholderAPI must also be loaded and enabled, or the
			// warning branch below runs instead.
			if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){ //Main if using PlaceholderAPI!
				getLogger().info("Using PlaceholderAPI");
				PluginManager pm = Bukkit.getServer().getPluginManager();
				pm.registerEvents(new Events(), this);				
				pm.registerEvents(new InventoryClicks(), this);
				
				//Use ChatLogger
				if(getConfig().getBoolean("useChatLogger")){
	                pm.registerEvents(new ChatLogger(), this);
					ChatLogger.create();
					getLogger().info("Using ChatLogger");
				}
				
				//Join listener
				getServer().getPluginManager().registerEvents(this, this);
				
				//Commands
				getCommand("ChatColor").setExecutor(new Commands());
				// Each command name gets its own new Commands executor.
				getCommand("ChatClear").setExecutor(new Commands());
				getCommand("CC").setExecutor(new Commands());
				getCommand("Grammar").setExecutor(new Commands());
				getCommand("DebugMyColorFile").setExecutor(new Commands());
				getCommand("ChatAmplifier").setExecutor(new Commands());
				getCommand("Chat").setExecutor(new Commands());
				getCommand("ReloadColorConfig").setExecutor(new Commands());
				
				getCommand("ChatInspectUser").setExecutor(new Commands());
				
				//--Get Via Enabled In Config--//
				//Emojis
				if(getConfig().getBoolean("Use-Emojis")){
					// These commands get an executor only when their config toggle is true.
					getCommand("Emojis").setExecutor(new Commands());
					getCommand("Emoji").setExecutor(new Commands());
				}
				//Command spy
				if(getConfig().getBoolean("CommandSpy.Use")){
					getCommand("CS").setExecutor(new Commands());
					getCommand("CSpy").setExecutor(new Commands());
					getCommand("CommandSpy").setExecutor(new Commands());
				}
				//Other/Info
				if(getConfig().getBoolean("useInfoCommand")){
					getCommand("Info").setExecutor(new InfoMsg());
					getCommand("About").setExecutor(new InfoMsg());
				}
				//**********************************************************************
				
				getCommand("GlobalMute").setExecutor(new Commands());
				
				/**PlaceholderAPI Cloud Expansion downloader!*/
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					
					@Override
					public void run(){
						// Runs once, 2*20 = 40 ticks after enable, issuing the downloads as
						// console commands; the Vault one is sent only when Vault is enabled.
						Bukkit.dispatchCommand(Main.this.getServer().getConsoleSender(), "papi ecloud download Player");
						if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
							Bukkit.dispatchCommand(Main.this.getServer().getConsoleSender(), "papi ecloud download Vault");
						}
						Bukkit.dispatchCommand(Main.this.getServer().getConsoleSender(), "papi ecloud download Essentials");						
					}
				}, 2*20L);
				
				start();
				
			} else{ //Else, If the plugin PlaceholderAPI is not found.
				getLogger().info("Could not find PlaceholderAPI! ChatColor can not work without it!");
				// In this branch no listeners or commands are registered and start() is never
				// called; instead everyone online gets a warning after 500 ticks and every 500
				// ticks after that, i.e. every 25 seconds.
				getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
					
					@Override
					public void run(){
						
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "" +
								"&7ChatColor &b&l> &c" +
								"PlaceholderAPI is enabled in the Config.yml, " +
								"But PlaceholderAPI is not installed!"));
						
					}
				}, 25*20L, 25*20L);
			}
		} else{
			//No PlaceholderAPI
			PluginManager pm = Bukkit.getServer().getPluginManager();
			// Same registrations as the PlaceholderAPI branch, minus the expansion downloads.
			pm.registerEvents(new Events(), this);				
			pm.registerEvents(new InventoryClicks(), this);
			
			//Use ChatLogger
			if(getConfig().getBoolean("useChatLogger")){
                pm.registerEvents(new ChatLogger(), this);
				ChatLogger.create();
				getLogger().info("Using ChatLogger");
			}
			
			//Join listener
			getServer().getPluginManager().registerEvents(this, this);
			
			//Commands
			getCommand("ChatColor").setExecutor(new Commands());
			getCommand("ChatClear").setExecutor(new Commands());
			getCommand("CC").setExecutor(new Commands());
			getCommand("Grammar").setExecutor(new Commands());
			getCommand("DebugMyColorFile").setExecutor(new Commands());
			getCommand("ChatAmplifier").setExecutor(new Commands());
			getCommand("Chat").setExecutor(new Commands());
			getCommand("ReloadColorConfig").setExecutor(new Commands());
			
			getCommand("ChatInspectUser").setExecutor(new Commands());
			
			//--Get Via Enabled In Config--//
			//Emojis
			if(getConfig().getBoolean("Use-Emojis")){
				getCommand("Emojis").setExecutor(new Commands());
				getCommand("Emoji").setExecutor(new Commands());
			}
			//Command spy
			if(getConfig().getBoolean("CommandSpy.Use")){
				getCommand("CS").setExecutor(new Commands());
				getCommand("CSpy").setExecutor(new Commands());
				getCommand("CommandSpy").setExecutor(new Commands());
			}
			//Other/Info
			if(getConfig().getBoolean("useInfoCommand")){
				getCommand("Info").setExecutor(new InfoMsg());
				getCommand("About").setExecutor(new InfoMsg());
			}
			//**********************************************************************
			
			getCommand("GlobalMute").setExecutor(new Commands());
			
			start();
		}
	}
	
	/**
	 * Handles players already online when the plugin enables, then starts the periodic check.
	 */
	public void start(){
		//JSON command spy is only used on 1.12.2 servers
        if(Bukkit.getVersion().contains("1.12.2")){
			// Uses the static instance, which onEnable has set to this same object before calling
			// start().
			if(instance.getConfig().getBoolean("JSON.CommandSpy")){
				useJSONCommandSpy = true;
			}
		}
        
        Events.broadcast();
        
		//Auto create if the file doesn't exist
		for(Player pla : Bukkit.getOnlinePlayers()){
			// load fills PlayerConfig.cfile for this player, so the exists() check below refers to
			// this player's file.
			PlayerConfig.load(pla);
			if(!PlayerConfig.cfile.exists()){
				// Without braces this condition covers only the log line; create and save run
				// whether or not logging is enabled.
				if(getConfig().getBoolean("Auto-Fix-Messages-In-Console"))
				getLogger().info(pla.getName() + "'s ChatColor file does not exist! Creating...");
				PlayerConfig.create(pla);
				PlayerConfig.save();
			}
		}
        
        FIX();
        
	}
	
	public void FIX(){
		// Repeats the same missing-file check every fixSeconds ticks with no initial delay; for
		// example, Auto-Fix-Seconds of 10 gives a check every 200 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				
				//Auto create if the file doesn't exist
				for(Player pla : Bukkit.getOnlinePlayers()){
					// load must run before cfile is read, because cfile is shared state that each
					// load replaces.
					PlayerConfig.load(pla);
					if(!PlayerConfig.cfile.exists()){
						if(getConfig().getBoolean("Auto-Fix-Messages-In-Console"))
						getLogger().info(pla.getName() + "'s ChatColor file does not exist! Creating...");
						PlayerConfig.create(pla);
						PlayerConfig.save();
					}
				}
				
			}
			
		}, 0, fixSeconds);
	} 
	
	//--Player Join Event--/
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// Runs for every join, so players who join after startup get their file created without
		// waiting for the next periodic check.
		Player p = e.getPlayer();
		
		//--Update Check--//
		Updater.checkUpdate(p);
		
		//--Auto Create File If Doesn't Exist--//
		PlayerConfig.load(p);
		// Same load, exists, create, save order as in start() and FIX(); only the log line depends
		// on Auto-Fix-Messages-In-Console.
		if(!PlayerConfig.cfile.exists()){
			if(getConfig().getBoolean("Auto-Fix-Messages-In-Console"))
			getLogger().info(p.getName() + "'s ChatColor file does not exist! Creating...");
			PlayerConfig.create(p);
			PlayerConfig.save();
		}
	}
	
}
