/*
 * Blocks creative-mode players from hurting bats, villagers and squids, whether by direct hits or
 * by arrows they shot. Both paths apply the same three gates in order: creative mode, no
 * damagepeacefulmobs bypass permission, and damage-peaceful-mobs-in-creative being false. When all
 * three pass, the damage event is cancelled and an optional message is sent to the player, with
 * its & colour codes translated.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PeacefulMobDamage implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPeacefulMobDamage(EntityDamageByEntityEvent edbee) {
		// Only these three entity types are guarded, and any other victim falls through untouched.
		if(edbee.getEntityType() == EntityType.BAT || edbee.getEntityType() == EntityType.VILLAGER || edbee.getEntityType() == EntityType.SQUID) {
			if(edbee.getDamager() instanceof Player) {
				Player peacefulMobDamager = (Player) edbee.getDamager();
				if(peacefulMobDamager.getGameMode() == GameMode.CREATIVE) {
					if(!peacefulMobDamager.hasPermission("strictcreative.damagepeacefulmobs.bypass")) {
						if(!Main.plugin.getConfig().getBoolean("damage-peaceful-mobs-in-creative")) {
							edbee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-cant-hurt-peaceful-mobs-message")) {
								peacefulMobDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-peaceful-mobs-message")));
							}
						}
					}
				}
			} else if(edbee.getDamager().getType() == EntityType.ARROW) {
				// A player-shot arrow is traced back to its shooter so that bow hits face the same
				// rules as melee hits. Arrows from non-players, such as dispensers, leave the
				// event alone.
				Arrow shotArrow = (Arrow) edbee.getDamager();
				if(shotArrow.getShooter() instanceof Player) {
					Player peacefulMobDamager = (Player) shotArrow.getShooter();
					if(peacefulMobDamager.getGameMode() == GameMode.CREATIVE) {
						if(!peacefulMobDamager.hasPermission("strictcreative.damagepeacefulmobs.bypass")) {
							if(!Main.plugin.getConfig().getBoolean("damage-peaceful-mobs-in-creative")) {
								edbee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-cant-hurt-peaceful-mobs-message")) {
									peacefulMobDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-peaceful-mobs-message")));
								}
							}
						}
					}
				}
			}
		}
	}
}
