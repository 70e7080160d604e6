// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public boolean equals(Object other) {
		// Bukkit also compares durability and item meta; this stub compares only type and amount.
		return other instanceof ItemStack item && item.type == type && item.amount == amount;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + amount;
	}

	@Override
	public String toString() {
		return amount + " " + type;
	}
}
