// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;

public class VehicleDamageEvent extends Event {
	private final Vehicle vehicle;
	private final Entity attacker;

	public VehicleDamageEvent(Vehicle vehicle, Entity attacker) {
		this.vehicle = vehicle;
		this.attacker = attacker;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public Entity getAttacker() {
		return attacker;
	}
}
