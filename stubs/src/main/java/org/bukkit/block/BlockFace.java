// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Bukkit also has EAST, WEST, UP, DOWN and more.
	 */
	NORTH(0, -1), SOUTH(0, 1);

	private final int modX, modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModZ() {
		return modZ;
	}
}
