// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

/** One per position: World.getBlockAt always gives the same Block, which keeps its metadata. */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	@Deprecated
	public int getTypeId() {
		return type.getId();
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/**
	 * Unlike Bukkit, the face's y offset is not added.
	 */
	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y, z + face.getModZ());
	}

	/**
	 * One value per key, unlike Bukkit, which keeps one per plug-in under each key.
	 */
	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public void removeMetadata(String key, JavaPlugin owningPlugin) {
		if (hasMetadata(key) && metadata.get(key).getOwningPlugin() == owningPlugin) {
			metadata.remove(key);
		}
	}
}
