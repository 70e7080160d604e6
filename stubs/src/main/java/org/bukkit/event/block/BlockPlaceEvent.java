// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
	public BlockPlaceEvent(Block block, Player player) {
		super(block, player);
	}

	/** The block, already of the placed type. */
	public Block getBlockPlaced() {
		return getBlock();
	}
}
