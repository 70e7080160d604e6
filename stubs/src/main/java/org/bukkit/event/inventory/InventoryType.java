// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, ENDER_CHEST, ANVIL, FURNACE, WORKBENCH, CRAFTING, DISPENSER, DROPPER, HOPPER, BEACON, BREWING, ENCHANTING
}
