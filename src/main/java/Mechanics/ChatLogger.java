/*
 * Keeps a plain-text record of chat in chatlog.txt inside the plugin's data folder. create makes
 * the empty file when it is missing, and onChat appends one "[yyyy-MM-dd HH:mm:ss] name: message"
 * line per chat event, reopening the file each time. The path is fixed when the class loads, from
 * Main.instance, which must already be set by then.
 */
package Mechanics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.SOLVATRO.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatLogger implements Listener{
	
	//The chat log in the plugin folder
	static File logFile = new File(Main.instance.getDataFolder(), "chatlog.txt");
	
	public static void create(){
		if(!logFile.exists()){
			try{
				logFile.createNewFile();
			}catch(IOException e){
				Main.instance.getLogger().warning("Could not create " + logFile + ": " + e.getMessage());
			}
		}
	}
	
	//Each chat message is a line: time, player, message
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// true appends instead of truncating, and the writer is closed after every line.
		try(FileWriter writer = new FileWriter(logFile, true)){
			writer.write("[" + time + "] " + e.getPlayer().getName() + ": " + e.getMessage() + System.lineSeparator());
		}catch(IOException ex){
			Main.instance.getLogger().warning("Could not write to " + logFile + ": " + ex.getMessage());
		}
	}

}
