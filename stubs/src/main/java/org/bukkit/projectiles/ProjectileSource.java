// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.projectiles;

/** What can shoot a projectile: a player, or a mob such as a skeleton. */
public interface ProjectileSource {
}
