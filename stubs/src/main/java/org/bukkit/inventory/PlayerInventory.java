// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, the first of them in hand, and 4 armor slots; an empty slot is null. */
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		Arrays.fill(contents, null);
		System.arraycopy(items, 0, contents, 0, Math.min(items.length, contents.length));
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** null empties the armor slots. */
	public void setArmorContents(ItemStack[] items) {
		Arrays.fill(armor, null);
		if (items != null) {
			System.arraycopy(items, 0, armor, 0, Math.min(items.length, armor.length));
		}
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** An empty hand holds AIR. */
	public ItemStack getItemInHand() {
		// Always slot 0, where Bukkit uses the held hotbar slot.
		return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}
}
