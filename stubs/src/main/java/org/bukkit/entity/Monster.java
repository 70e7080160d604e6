// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** A skeleton, say, is a Monster that shoots. */
public class Monster extends BasicEntity implements ProjectileSource {
	public Monster(EntityType type, Location location) {
		super(type, location);
	}
}
