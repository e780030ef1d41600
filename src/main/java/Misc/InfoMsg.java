/*
 * Answers the info command with three lines from plugin.yml: the name and version, the authors
 * joined with commas, then the description. Arguments are ignored and true is always returned, so
 * no usage text is shown.
 */
package Misc;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class InfoMsg implements CommandExecutor{
	
	//Name, version, author and description from plugin.yml
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		PluginDescriptionFile about = Main.instance.getDescription();
		sender.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + about.getName()
				+ ChatColor.GRAY + " version " + about.getVersion());
		sender.sendMessage(ChatColor.GRAY + "Made by " + String.join(", ", about.getAuthors()));
		sender.sendMessage(ChatColor.GRAY + about.getDescription());
		return true;
	}

}
