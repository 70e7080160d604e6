// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/** Runs once the server's clock has gone on by delay ticks. */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		// Returns nothing and allows scheduling twice; Bukkit returns the task and throws
		// IllegalStateException.
		Bukkit.getServer().scheduleTask(this, delay);
	}
}
