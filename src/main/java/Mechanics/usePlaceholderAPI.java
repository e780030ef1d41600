package Mechanics;

import me.SOLVATRO.Main;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class usePlaceholderAPI {
	
	//Fills the chat format's placeholders when PlaceholderAPI is used
	public static String check(String format, Player pl){
		if(Main.usePlaceholderAPI){
			return PlaceholderAPI.setPlaceholders(pl, format);
		}
		return format;
	}

}
