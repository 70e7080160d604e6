// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event;

/** Every event the plug-in handles can be cancelled, so the flag is kept here. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
