// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import java.util.function.BiFunction;

import org.bukkit.Location;

/** The entity types the plug-in names, and a few for the console, each made as the kind the plug-in tests for. */
public enum EntityType {
	ARMOR_STAND(BasicEntity::new), ARROW(Arrow::new), BAT(BasicEntity::new), BOAT(Vehicle::new), COW(Animals::new),
	ENDER_PEARL(Projectile::new), GHAST(BasicEntity::new), HORSE(Animals::new), ITEM_FRAME(ItemFrame::new),
	MAGMA_CUBE(BasicEntity::new), MINECART(Vehicle::new), MINECART_CHEST(Vehicle::new), MINECART_COMMAND(Vehicle::new),
	MINECART_FURNACE(Vehicle::new), MINECART_HOPPER(Vehicle::new), MINECART_MOB_SPAWNER(Vehicle::new),
	MINECART_TNT(Vehicle::new), PLAYER(null), SKELETON(Monster::new), SLIME(BasicEntity::new), SNOWBALL(Projectile::new),
	SPLASH_POTION(Projectile::new), SQUID(BasicEntity::new), THROWN_EXP_BOTTLE(Projectile::new), VILLAGER(BasicEntity::new),
	ZOMBIE(Monster::new);

	private final BiFunction<EntityType, Location, Entity> maker;

	EntityType(BiFunction<EntityType, Location, Entity> maker) {
		this.maker = maker;
	}

	/** A new entity of this type; a player cannot be made this way. */
	public Entity create(Location location) {
		// PLAYER gives a NullPointerException here, where Bukkit throws IllegalArgumentException.
		return maker.apply(this, location);
	}
}
