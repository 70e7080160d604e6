// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEditBookEvent extends PlayerEvent {
	public PlayerEditBookEvent(Player player) {
		super(player);
	}
}
