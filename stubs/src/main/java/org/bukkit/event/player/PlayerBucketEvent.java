// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class PlayerBucketEvent extends PlayerEvent {
	private final Material bucket;

	public PlayerBucketEvent(Player player, Material bucket) {
		super(player);
		this.bucket = bucket;
	}

	public Material getBucket() {
		return bucket;
	}
}
