/*
 * Stops players in creative mode from hurting other players, by melee or by arrows they shot,
 * unless they hold the damageplayers bypass permission. Unlike the other creative-mode checks, no
 * config switch allows the damage. The config only decides whether cant-hurt-players-message is
 * sent, with & colour codes translated.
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

public class PlayerDamage implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerDamage(EntityDamageByEntityEvent edbee) {
		// The victim must be a player. The attacker is then found either directly or through an
		// arrow's shooter.
		if(edbee.getEntity() instanceof Player) {
			if(edbee.getDamager() instanceof Player) {
				Player playerDamager = (Player) edbee.getDamager();
				if(playerDamager.getGameMode() == GameMode.CREATIVE) {
					if(!playerDamager.hasPermission("strictcreative.damageplayers.bypass")) {
						edbee.setCancelled(true);
						if(Main.plugin.getConfig().getBoolean("send-cant-hurt-players-message")) {
							playerDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-players-message")));
						}
					}
				}
			} else if(edbee.getDamager().getType() == EntityType.ARROW) {
				Arrow shotArrow = (Arrow) edbee.getDamager();
				// Arrows shot by anything other than a player are ignored.
				if(shotArrow.getShooter() instanceof Player) {
					Player playerDamager = (Player) shotArrow.getShooter();
					if(playerDamager.getGameMode() == GameMode.CREATIVE) {
						if(!playerDamager.hasPermission("strictcreative.damageplayers.bypass")) {
							edbee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-cant-hurt-players-message")) {
								playerDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("cant-hurt-players-message")));
							}
						}
					}
				}
			}
		}
	}
}
