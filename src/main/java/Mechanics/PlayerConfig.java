package Mechanics;

import java.io.File;
import java.io.IOException;

import me.SOLVATRO.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerConfig {
	/*
	 * Each player's ChatColor file: players/<uuid>.yml in the plugin folder
	 * The last player loaded is the one get(), create() and save() work on
	 */
	
	public static File cfile;
	public static FileConfiguration config;
	
	public static void load(Player pl){
		// Loading another player replaces both fields, so load just before get(), create() or
		// save().
		cfile = new File(Main.instance.getDataFolder(), "players/" + pl.getUniqueId() + ".yml");
		// A missing file loads as an empty configuration rather than failing.
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public static FileConfiguration get(){
		return config;
	}
	
	//The player's file on its own, for the chat event off the main thread: it leaves the loaded one as it is
	public static FileConfiguration read(Player pl){
		return YamlConfiguration.loadConfiguration(new File(Main.instance.getDataFolder(), "players/" + pl.getUniqueId() + ".yml"));
	}
	
	public static void create(Player pl){
		// Called only to set cfile; the values are then replaced by a fresh file of defaults.
		load(pl);
		config = new YamlConfiguration();
		config.set("stats.chatColor", "1");
		config.set("stats.amplifier", "1");
		// Grammar compares this with the string "1", so the values stay strings.
		config.set("grammar.use", "0");
		config.set("commandspy.use", "0");
	}
	
	public static void save(){
		try{
			config.save(cfile);
		}catch(IOException e){
			Main.instance.getLogger().warning("Could not save " + cfile + ": " + e.getMessage());
		}
	}

}
