// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Its own event: handlers of PlayerInteractEntityEvent do not receive it. */
public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
	public PlayerInteractAtEntityEvent(Player player, Entity clickedEntity) {
		super(player, clickedEntity);
	}
}
