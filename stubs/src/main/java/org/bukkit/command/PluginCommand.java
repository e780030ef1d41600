// Stand-in for Bukkit's PluginCommand (no registry here serves it): a plug-in's command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** False when no executor is set, so that nothing handled the command. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null) {
			return false;
		}
		executor.onCommand(sender, this, label, args);
		return true;
	}
}
