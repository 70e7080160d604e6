// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** What every entity of the stand-in is made from. */
public class BasicEntity implements Entity {
	private final EntityType type;
	private final Location location;

	public BasicEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		// Bukkit returns a new Location on each call.
		return location;
	}
}
