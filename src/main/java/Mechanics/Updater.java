/*
 * Compares a version published online with the running plugin's own and tells an operator about it
 * in chat. The lookup runs on whatever thread calls checkUpdate and can block it for up to five
 * seconds to connect plus five to read.
 */
package Mechanics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Updater {
	
	/*
	 * Tells an operator when the newest version, read as plain text from Update-Check-URL,
	 * is not this one. An empty URL checks nothing.
	 */
	public static void checkUpdate(Player p){
		String url = Main.instance.getConfig().getString("Update-Check-URL");
		if(!p.isOp() || url == null || url.isEmpty()){
			return;
		}
		String version = Main.instance.getDescription().getVersion();
		try{
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try(BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))){
				String newest = in.readLine();
				// Only the trimmed first line counts, and any mismatch is announced, an older one
				// too: 1.3 online against 1.2 here sends "Version 1.3 is out! You have version
				// 1.2."; an empty reply sends nothing.
				if(newest != null && !newest.trim().equals(version)){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7ChatColor &b&l> &aVersion "
							+ newest.trim() + " is out! You have version " + version + "."));
				}
			}
		}catch(IOException e){
			Main.instance.getLogger().warning("Could not check for updates at " + url + ": " + e);
		}
	}

}
