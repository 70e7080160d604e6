/*
 * Prevents creative players from hurting hostile mobs, either directly or with arrows they shot,
 * unless they have the damagehostilemobs bypass permission or "damage-hostile-mobs-in-creative" is
 * true. A message can be sent when the damage is cancelled.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class HostileMobDamage implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onHostileMobDamage(EntityDamageByEntityEvent edbee) {
		// Slime, ghast and magma cube are matched by entity type, alongside anything that
		// implements Monster.
		if(edbee.getEntity() instanceof Monster || edbee.getEntityType() == EntityType.SLIME || edbee.getEntityType() == EntityType.GHAST || edbee.getEntityType() == EntityType.MAGMA_CUBE) {
			if(edbee.getDamager() instanceof Player) {
				final Player hostileMobDamager = (Player) edbee.getDamager();
				if(hostileMobDamager.getGameMode() == GameMode.CREATIVE) {
					if(!hostileMobDamager.hasPermission("strictcreative.damagehostilemobs.bypass")) {
						if(!Main.plugin.getConfig().getBoolean("damage-hostile-mobs-in-creative")) {
							edbee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-cant-hurt-hostile-mobs-message")) {
								hostileMobDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-hostile-mobs-message")));
							}
						}
					}
				}
			} else if(edbee.getDamager().getType() == EntityType.ARROW) {
				Arrow shotArrow = (Arrow) edbee.getDamager();
				if(shotArrow.getShooter() instanceof Player) {
					// From here the checks repeat the melee branch, with the shooter in place of
					// the damager.
					final Player hostileMobDamager = (Player) shotArrow.getShooter();
					if(hostileMobDamager.getGameMode() == GameMode.CREATIVE) {
						if(!hostileMobDamager.hasPermission("strictcreative.damagehostilemobs.bypass")) {
							if(!Main.plugin.getConfig().getBoolean("damage-hostile-mobs-in-creative")) {
								edbee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-cant-hurt-hostile-mobs-message")) {
									hostileMobDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-hostile-mobs-message")));
								}
							}
						}
					}
				}
			}
		}
	}
	
}
