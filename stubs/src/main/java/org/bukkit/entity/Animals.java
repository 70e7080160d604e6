// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends BasicEntity {
	public Animals(EntityType type, Location location) {
		super(type, location);
	}
}
