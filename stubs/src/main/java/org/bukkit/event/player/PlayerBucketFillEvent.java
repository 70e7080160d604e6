// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerBucketFillEvent extends PlayerBucketEvent {
	public PlayerBucketFillEvent(Player player, Material bucket) {
		super(player, bucket);
	}
}
