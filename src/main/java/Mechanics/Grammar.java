package Mechanics;

import org.bukkit.entity.Player;

public class Grammar {
	
	/*
	 * With grammar on in the player's file, and the permission,
	 * the message starts with a capital and ends with a full stop where it has no punctuation
	 */
	public static String process(String noCapsmsg, String msg, Player pl){
		if(PlayerConfig.read(pl).getString("grammar.use").equals("1")
				&& pl.hasPermission(ConfigVariables.useGrammarPermission)){
			// Built from noCapsmsg, not msg; an empty noCapsmsg throws here.
			msg = noCapsmsg.substring(0, 1).toUpperCase() + noCapsmsg.substring(1);
			// For example "hello there" becomes "Hello there.", while "hi?" stays as it is.
			if(!msg.matches(".*\\p{Punct}")){
				msg = msg + ".";
			}
		}
		return msg;
	}

}
