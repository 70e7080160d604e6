// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	private final JavaPlugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	public JavaPlugin getOwningPlugin() {
		return owningPlugin;
	}
}
