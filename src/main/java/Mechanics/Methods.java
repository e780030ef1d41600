package Mechanics;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Methods {
	
	/*
	 * Sends a JSON chat line: the text in a colour and styles,
	 * running the command when clicked, and showing the hover text in its own colour
	 */
	public static void msg(Player player, String text, String color, boolean bold, boolean italic,
			boolean underlined, boolean strikethrough, String command, String hover, String hoverColor){
		TextComponent message = new TextComponent(text);
		message.setColor(ChatColor.valueOf(color.toUpperCase()));
		message.setBold(bold);
		message.setItalic(italic);
		message.setUnderlined(underlined);
		message.setStrikethrough(strikethrough);
		message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(hover).color(ChatColor.valueOf(hoverColor.toUpperCase())).create()));
		player.spigot().sendMessage(message);
	}

}
