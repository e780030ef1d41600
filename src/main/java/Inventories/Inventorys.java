/*
 * Builds the plugin's menu inventories: a main menu, a colour picker, a formatting picker, a
 * chat-clear menu and a per-player moderation menu. Titles and most icon names and materials are
 * read from the plugin config once, when the class is first loaded. The resulting ItemStacks are
 * kept in static fields that every menu reuses. Each make…GUI method creates a new inventory and
 * fills each gated slot with the real icon if the player holds that option's permission or the
 * wildcard permission, and with the shared no-permission icon otherwise. The caller receives the
 * inventory; nothing here opens it or reacts to clicks.
 */
package Inventories;

import Mechanics.ConfigVariables;

import me.SOLVATRO.Events;
import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys
{
	/**
	 * Titles are read and colour-translated once, during static initialisation, so Main.instance
	 * and its loaded config must exist before this class is first touched; later config reloads do
	 * not change these strings.
	 */
	public static String mainInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("GUI-Titles.Main"));
	public static String amplifierInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("GUI-Titles.Amplifier"));
	public static String colorInvTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("GUI-Titles.Color"));
	public static String clearTitle = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("GUI-Titles.ChatClear"));
	


	/**
	 * Field initialisers run top to bottom and call the static factories below. The rainbow icon's
	 * name is whatever Events.rainbow returns, prefixed with white.
	 */
	public static ItemStack rainbowWool = createRainbowIcon(DyeColor.WHITE, ChatColor.WHITE, Events.rainbow("Rainbow"));
	/**
	 * The sixteen colour icons take their names from Item-Names keys named after the chat colour
	 * code, e.g. Item-Names.6 names the gold orange icon. These names are not '&'-translated,
	 * because createColorIcon goes through createColorIcons.
	 */
	public static ItemStack woolf = createColorIcon(DyeColor.WHITE, ChatColor.WHITE, Main.instance.getConfig().getString("Item-Names.f"));
	public static ItemStack wool6 = createColorIcon(DyeColor.ORANGE, ChatColor.GOLD, Main.instance.getConfig().getString("Item-Names.6"));
	public static ItemStack wool5 = createColorIcon(DyeColor.MAGENTA, ChatColor.DARK_PURPLE, Main.instance.getConfig().getString("Item-Names.5"));
	public static ItemStack wool1 = createColorIcon(DyeColor.BLUE, ChatColor.DARK_BLUE, Main.instance.getConfig().getString("Item-Names.1"));
	public static ItemStack woole = createColorIcon(DyeColor.YELLOW, ChatColor.YELLOW, Main.instance.getConfig().getString("Item-Names.e"));
	public static ItemStack woola = createColorIcon(DyeColor.LIME, ChatColor.GREEN, Main.instance.getConfig().getString("Item-Names.a"));
	public static ItemStack woold = createColorIcon(DyeColor.PINK, ChatColor.LIGHT_PURPLE, Main.instance.getConfig().getString("Item-Names.d"));
	public static ItemStack wool8 = createColorIcon(DyeColor.GRAY, ChatColor.DARK_GRAY, Main.instance.getConfig().getString("Item-Names.8"));
	public static ItemStack wool0 = createColorIcon(DyeColor.BLACK, ChatColor.BLACK, Main.instance.getConfig().getString("Item-Names.0"));
	public static ItemStack wool7 = createColorIcon(DyeColor.SILVER, ChatColor.GRAY, Main.instance.getConfig().getString("Item-Names.7"));
	public static ItemStack woolb = createColorIcon(DyeColor.LIGHT_BLUE, ChatColor.AQUA, Main.instance.getConfig().getString("Item-Names.b"));
	public static ItemStack wool3 = createColorIcon(DyeColor.CYAN, ChatColor.DARK_AQUA, Main.instance.getConfig().getString("Item-Names.3"));
	public static ItemStack wool2 = createColorIcon(DyeColor.GREEN, ChatColor.DARK_GREEN, Main.instance.getConfig().getString("Item-Names.2"));
	public static ItemStack wool4 = createColorIcon(DyeColor.RED, ChatColor.DARK_RED, Main.instance.getConfig().getString("Item-Names.4"));
	public static ItemStack woolc = createColorIcon(DyeColor.RED,ChatColor.RED,Main.instance.getConfig().getString("Item-Names.c"));
	public static ItemStack wool9 = createColorIcon(DyeColor.BLUE,ChatColor.BLUE,Main.instance.getConfig().getString("Item-Names.9"));
	/**
	 * These icons take their material from a config string via Material.matchMaterial, so the
	 * config must hold a matching material name. errorItem is the one placeholder put into every
	 * slot the player lacks permission for.
	 */
	public static ItemStack errorItem = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.No-Permissions")), Main.instance.getConfig().getString("Item-Names.NoPermissions"));
	public static ItemStack grammar = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Grammar")), Main.instance.getConfig().getString("Item-Names.Grammar"));
	/**
	 * The four moderation icons use fixed materials and fixed '&' names instead of config values.
	 */
	public static ItemStack ban = createIcons(Material.WOOD_DOOR,"&c&lBan");
	public static ItemStack banip = createIcons(Material.IRON_DOOR,"&4&lBan-IP");
	public static ItemStack mute = createIcons(Material.APPLE,"&6&lMute");
	public static ItemStack kick = createIcons(Material.IRON_BOOTS,"&d&lKick");
	/**
	 * createColorIcon does not translate '&', so these two names are translated here before the
	 * colour prefix is added.
	 */
	public static ItemStack clearAll = createColorIcon(DyeColor.RED, ChatColor.RED, ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Item-Names.Clear-All")));
	public static ItemStack clearMyself = createColorIcon(DyeColor.GREEN, ChatColor.GREEN, ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Item-Names.Clear-Myself")));
	public static ItemStack italic = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Italic")), Main.instance.getConfig().getString("Item-Names.Italic"));
	public static ItemStack bold = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Bold")), Main.instance.getConfig().getString("Item-Names.Bold"));
	public static ItemStack strikethrough = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Strikethrough")), Main.instance.getConfig().getString("Item-Names.Strikethrough"));
	public static ItemStack magic = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Magic")),Main.instance.getConfig().getString("Item-Names.Magic"));
	public static ItemStack underline = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Underline")), Main.instance.getConfig().getString("Item-Names.Underline"));
	public static ItemStack normal = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Normal")), Main.instance.getConfig().getString("Item-Names.Normal"));
	public static ItemStack backbutton = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Back")),Main.instance.getConfig().getString("Item-Names.Back"));
	public static ItemStack amplifierGui = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.AmplifierGUI")),Main.instance.getConfig().getString("Item-Names.AmplifierGUI"));
	public static ItemStack colorGui = createIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.ColorGUI")),Main.instance.getConfig().getString("Item-Names.ColorGUI"));
	/**
	 * Makes a one-item stack whose display name has '&' codes translated, e.g. "&c&lBan" becomes
	 * bold red "Ban". The edited meta only takes effect once it is written back with setItemMeta.
	 */
	public static ItemStack createIcons(Material material, String name)
	{
		ItemStack icon = new ItemStack(material);
        ItemMeta iconMeta = icon.getItemMeta();
        iconMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        icon.setItemMeta(iconMeta);
		return icon;
	}
	/**
	 * Works like createIcons but sets the name exactly as given, with no '&' translation, so
	 * callers pass text that already carries colour codes.
	 */
	public static ItemStack createColorIcons(Material material, String name)
	{
		ItemStack icon = new ItemStack(material);
        ItemMeta iconMeta = icon.getItemMeta();
        iconMeta.setDisplayName(name);
        icon.setItemMeta(iconMeta);
		return icon;
	}
	public static ItemStack createRainbowIcon(DyeColor woolColor, ChatColor nameColor, String itemName)
	{
		// Every colour icon shares the material from Materials.Color-GUI-Materials. The name is
		// nameColor's code followed by itemName, e.g. GOLD plus "Orange" gives the text "Orange"
		// in gold.
		ItemStack stack = createColorIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Color-GUI-Materials")), nameColor.toString() + itemName);
		ItemMeta im = stack.getItemMeta();
	    im.addEnchant(Enchantment.DURABILITY, 1,false);
	    im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    stack.setItemMeta(im);
	    stack.setDurability(woolColor.getWoolData());
	    return stack;
	}
	/**
	 * Plain colour icon: the configured material, a name prefixed with nameColor, and a durability
	 * holding woolColor's wool data. For a material with colour variants, DyeColor.ORANGE
	 * therefore picks the orange variant.
	 */
	public static ItemStack createColorIcon(DyeColor woolColor, ChatColor nameColor, String itemName)
	{
		ItemStack stack = createColorIcons(Material.matchMaterial(Main.instance.getConfig().getString("Materials.Color-GUI-Materials")), nameColor.toString() + itemName);
		stack.setDurability(woolColor.getWoolData());
	    return stack;
	}

	/**
	 * Builds a 45-slot colour picker, five rows of nine, where slot = row*9 + column counting from
	 * zero. The back button sits at 36, the bottom-left corner. Colours fill columns 1–7 of rows 1
	 * and 2 (slots 10–16 and 19–25) and slots 28–30 of row 3, so slot 22 is row 2, column 4.
	 */
	public static Inventory makeColorGUI(Player pl)
	{
		Inventory inv = Bukkit.getServer().createInventory(null, 45, colorInvTitle);
		// The back button is placed whatever permissions the player has.
		inv.setItem(36, backbutton);

		// The placeholder appears only when both the colour's own node and InventoryGUIStar are
		// missing; either one alone shows the real icon. Every colour slot below repeats this
		// pattern.
		if(!pl.hasPermission(ConfigVariables.InventoryGUI0) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(10, errorItem);
		}
		else { inv.setItem(10, wool0); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI1) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(11, errorItem);
		}
		else { inv.setItem(11, wool1); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI2) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(12, errorItem);
		}
		else { inv.setItem(12, wool2); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI3) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(13, errorItem);
		}
		else { inv.setItem(13, wool3); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI4) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(14, errorItem);
		}
		else { inv.setItem(14, wool4); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI5) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(15, errorItem);
		}
		else { inv.setItem(15, wool5); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI6) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(16, errorItem);
		}
		else { inv.setItem(16, wool6); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI7) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(19, errorItem);
		}
		else { inv.setItem(19, wool7); }
	
		if(!pl.hasPermission(ConfigVariables.InventoryGUI8) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(20, errorItem);
		}
		else { inv.setItem(20, wool8); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUI9) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(21, errorItem);
		}
		else { inv.setItem(21, wool9); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUIa) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(22, errorItem);
		}
		else { inv.setItem(22, woola); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUIb) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(23, errorItem);
		}
		else { inv.setItem(23, woolb); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUIc) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(24, errorItem);
		}
		else { inv.setItem(24, woolc); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUId) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(25, errorItem);
		}
		else { inv.setItem(25, woold); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUIe) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(28, errorItem);
		}
		else { inv.setItem(28, woole); }
		
		if(!pl.hasPermission(ConfigVariables.InventoryGUIf) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(29, errorItem);
		}
		else { inv.setItem(29, woolf); }
		
		// Slot 30 holds the glinting rainbow icon under its own permission node.
		if(!pl.hasPermission(ConfigVariables.InventoryGUIRainbow) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
		{
			inv.setItem(30, errorItem);
		}
		else { inv.setItem(30, rainbowWool); }
		
		// Slot 44, the bottom-right corner, depends on useGrammarPermission alone;
		// InventoryGUIStar is not checked here, so a wildcard holder without this node sees
		// errorItem.
		if(pl.hasPermission(ConfigVariables.useGrammarPermission))
		{
			inv.setItem(44, grammar);
		}
		else { inv.setItem(44, errorItem); }
		return inv;
	}
	
	
		/**
		 * Builds a single-row, 9-slot formatting picker. Slot 0 always holds the normal icon and
		 * slot 8 the back button. Slots 1–5 hold bold, italic, underline, magic and strikethrough,
		 * each gated by its own node or the wildcard, and slots 6–7 stay empty.
		 */
		public static Inventory makeAmplifierGUI(Player pl)
		{
			Inventory inv = Bukkit.getServer().createInventory(null, 9, amplifierInvTitle);
			inv.setItem(0, normal);		
			inv.setItem(8, backbutton);
			
			if(!pl.hasPermission(ConfigVariables.boldPermission) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(1, errorItem);
			}
			else { inv.setItem(1, bold); }
			
			if(!pl.hasPermission(ConfigVariables.italicPermission) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(2, errorItem);
			}
			else { inv.setItem(2, italic); }
			
			if(!pl.hasPermission(ConfigVariables.underlinePermission) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(3, errorItem);
			}
			else { inv.setItem(3, underline); }
			
			if(!pl.hasPermission(ConfigVariables.magicPermission) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(4, errorItem);
			}
			else { inv.setItem(4, magic); }
			
			if(!pl.hasPermission(ConfigVariables.strikethroughPermission) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(5, errorItem);
			}
			else { inv.setItem(5, strikethrough); }
			return inv;
		}
		/**
		 * Builds a three-row, 27-slot menu whose title is built from the target's name at call
		 * time, not from config. It places the ban, IP-ban, mute and kick icons at slots 10, 12,
		 * 14 and 16 of the middle row and the back button at 26. No permission is checked in this
		 * method. pl serves only as the receiver of the two messages.
		 */
		public static Inventory makePlayerGUI(Player pl, Player target)
		{
			Inventory inv = Bukkit.getServer().createInventory(null, 27, "Options for " + target.getName());
		    inv.setItem(10, ban);	    
		    inv.setItem(12, banip);
		    inv.setItem(14, mute);
		    inv.setItem(16, kick);
		    // The target's socket address is turned into its textual IP form for the message; the
		    // UUID follows in a second message.
		    pl.sendMessage(ChatColor.RED + target.getName() + "'s ip is " + target.getAddress().getAddress().getHostAddress());
		    pl.sendMessage(ChatColor.RED + target.getName() + "'s UUID is " + target.getUniqueId());
		    inv.setItem(26, backbutton);
		    return inv;
		}
		
		/**
		 * Builds a five-slot hopper menu (slots 0–4). It holds the colour-GUI icon at slot 1 and
		 * the amplifier-GUI icon at slot 3, each gated by its own node or the wildcard; slots 0, 2
		 * and 4 stay empty.
		 */
		public static Inventory makeMainGUI(Player pl)
		{	
			Inventory inv = Bukkit.getServer().createInventory(null, InventoryType.HOPPER, mainInvTitle);

			if(!pl.hasPermission(ConfigVariables.InventoryGUIPerm) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(1, errorItem);
			}
			else { inv.setItem(1, colorGui); }
			
			if(!pl.hasPermission(ConfigVariables.AmplifierInventoryGUIPerm) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(3, errorItem);
			}
			else { inv.setItem(3, amplifierGui); }
			return inv;
		}
		
        /**
         * Uses the same hopper layout as makeMainGUI. Slot 1 holds clearMyself under ClearSelfPerm
         * and slot 3 holds clearAll under ClearAllPerm, with the wildcard accepted for either, and
         * the remaining slots stay empty.
         */
        public static Inventory makeClearGUI(Player pl)
		{
			Inventory inv = Bukkit.getServer().createInventory(null, InventoryType.HOPPER, clearTitle);
				        
			
			if(!pl.hasPermission(ConfigVariables.ClearSelfPerm) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(1, errorItem);
			}
			else { inv.setItem(1, clearMyself); }
			
			if(!pl.hasPermission(ConfigVariables.ClearAllPerm) && !pl.hasPermission(ConfigVariables.InventoryGUIStar))
			{
				inv.setItem(3, errorItem);
			}
			else { inv.setItem(3, clearAll); }
		    return inv;
		}
}
