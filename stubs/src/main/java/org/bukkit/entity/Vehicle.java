// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** Minecarts and boats. */
public class Vehicle extends BasicEntity {
	public Vehicle(EntityType type, Location location) {
		super(type, location);
	}
}
