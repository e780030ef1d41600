/*
 * Reads values from the plugin's config.yml into static fields once, when the class is first
 * loaded, so other code can use them without asking the config each time. Fields are set in
 * declaration order, and each raw message string is read before the color-translated field built
 * from it. Main.instance must already hold a loaded config before any field here is first touched,
 * and later changes to the config do not reach these fields.
 */
package Mechanics;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class ConfigVariables {
	/*
	 * This class is for saving values from the plugin config.yml
	 * So I can use them easier without having to call every time
	 */
	
	//Messages
	static String ErrorMsgRaw = Main.instance.getConfig().getString("Messages.NoPermissions");
	
	//Permissions
	public static String ErrorMsg = ChatColor.translateAlternateColorCodes('&', ErrorMsgRaw);
	/**
	 * Each permission field holds the node name exactly as written in the config. Bukkit's
	 * getString returns null when the path is absent and no default exists.
	 */
	public static String ColorPerm = Main.instance.getConfig().getString("Permissions.useColor");
	public static String ClearPerm = Main.instance.getConfig().getString("Permissions.chatClear");
	public static String StaffChat = Main.instance.getConfig().getString("Permissions.staffChat");
	
	//Staffchat Format
	static String StaffChatFormatRaw = Main.instance.getConfig().getString("Format.StaffChat");
	/**
	 * Built the same way as ErrorMsg, so it too must stay below its raw field.
	 */
	public static String StaffChatFormat = ChatColor.translateAlternateColorCodes('&', StaffChatFormatRaw);

	//Open Inventory GUIs
	public static String InventoryGUIPerm = Main.instance.getConfig().getString("GUI-Permissions.openColor");
	/**
	 * Reads the same GUI-Permissions.openAmplifier key as ChatAmplifierPermission further down, so
	 * the two fields hold the same node.
	 */
	public static String AmplifierInventoryGUIPerm = Main.instance.getConfig().getString("GUI-Permissions.openAmplifier");
	/**
	 * Package-private and kept raw, with no ampersand translation, unlike the message fields
	 * above.
	 */
	static String ClearGUIName = Main.instance.getConfig().getString("Chat-Clear-GUI-Name");
	public static String InventoryGUIStar = Main.instance.getConfig().getString("GUI-Permissions.openAllInventorys");
	/**
	 * One permission node per color key, 0 to 9 and a to f, plus Rainbow. Each field's suffix
	 * matches its config key.
	 */
	public static String InventoryGUI1 = Main.instance.getConfig().getString("ColorPermissions.1");
	public static String InventoryGUI2 = Main.instance.getConfig().getString("ColorPermissions.2");
	public static String InventoryGUI3 = Main.instance.getConfig().getString("ColorPermissions.3");
	public static String InventoryGUI4 = Main.instance.getConfig().getString("ColorPermissions.4");
	public static String InventoryGUI5 = Main.instance.getConfig().getString("ColorPermissions.5");
	public static String InventoryGUI6 = Main.instance.getConfig().getString("ColorPermissions.6");
	public static String InventoryGUI7 = Main.instance.getConfig().getString("ColorPermissions.7");
	public static String InventoryGUI8 = Main.instance.getConfig().getString("ColorPermissions.8");
	public static String InventoryGUI9 = Main.instance.getConfig().getString("ColorPermissions.9");
	public static String InventoryGUI0 = Main.instance.getConfig().getString("ColorPermissions.0");
	public static String InventoryGUIa = Main.instance.getConfig().getString("ColorPermissions.a");
	public static String InventoryGUIb = Main.instance.getConfig().getString("ColorPermissions.b");
	public static String InventoryGUIc = Main.instance.getConfig().getString("ColorPermissions.c");
	public static String InventoryGUId = Main.instance.getConfig().getString("ColorPermissions.d");
	public static String InventoryGUIe = Main.instance.getConfig().getString("ColorPermissions.e");
	public static String InventoryGUIf = Main.instance.getConfig().getString("ColorPermissions.f");
	public static String InventoryGUIRainbow = Main.instance.getConfig().getString("ColorPermissions.Rainbow");
	
	//Chat Amplifier permission
	public static String ChatAmplifierPermission = Main.instance.getConfig().getString("GUI-Permissions.openAmplifier");
	public static String useGrammarPermission = Main.instance.getConfig().getString("Permissions.useGrammar");
	
	//Chat Amplifier GUI Permissions
	public static String italicPermission = Main.instance.getConfig().getString("AmplifierPermissions.Italic");
	/**
	 * One permission node per text style offered in the amplifier GUI.
	 */
	public static String boldPermission = Main.instance.getConfig().getString("AmplifierPermissions.Bold");
	public static String magicPermission = Main.instance.getConfig().getString("AmplifierPermissions.Magic");
	public static String underlinePermission = Main.instance.getConfig().getString("AmplifierPermissions.Underline");
	public static String strikethroughPermission = Main.instance.getConfig().getString("AmplifierPermissions.Strikethrough");
	
	//GUI Materials
	static ItemStack ColorGUIBlock = Main.instance.getConfig().getItemStack("Color-GUI-Materials");
	
	//Things related to chat clear permissions
	public static String ClearSelfPerm = Main.instance.getConfig().getString("Permissions.clearOwnChat");
	/**
	 * Paired with ClearSelfPerm: one node for clearing only the player's own chat, the other for
	 * clearing chat for everyone.
	 */
	public static String ClearAllPerm = Main.instance.getConfig().getString("Permissions.clearGlobalChat");

}
