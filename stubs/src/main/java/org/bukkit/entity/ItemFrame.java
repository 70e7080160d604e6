// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;

/** Hangs on the block to the south of its own. */
public class ItemFrame extends Hanging {
	public ItemFrame(EntityType type, Location location) {
		super(type, location);
	}

	public BlockFace getAttachedFace() {
		// Always SOUTH, where Bukkit gives the face it hangs on.
		return BlockFace.SOUTH;
	}
}
