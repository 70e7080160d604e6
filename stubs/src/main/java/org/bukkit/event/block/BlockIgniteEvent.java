// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event {
	public enum IgniteCause {
		FLINT_AND_STEEL, FIREBALL
	}

	private final IgniteCause cause;
	private final Player player;

	public BlockIgniteEvent(IgniteCause cause, Player player) {
		this.cause = cause;
		this.player = player;
	}

	public IgniteCause getCause() {
		return cause;
	}

	/** null when no player caused it. */
	public Player getPlayer() {
		return player;
	}
}
