// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.command;

/** A command declared in a plug-in's plugin.yml. */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit's PluginCommand also checks permission and sends usage on false.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
