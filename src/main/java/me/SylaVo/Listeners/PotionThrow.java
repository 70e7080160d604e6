/*
 * Cancels the launch of a splash potion thrown by a creative-mode player unless they hold the
 * splashpotions bypass permission or throw-splash-potions-in-creative is true. A blocked player is
 * optionally told why.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class PotionThrow implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPotionThrow(ProjectileLaunchEvent ple) {
		if(ple.getEntityType() == EntityType.SPLASH_POTION) {
			// The shooter check skips potions launched by non-players. Cancelling the launch event
			// keeps the potion from flying.
			if(ple.getEntity().getShooter() instanceof Player) {
				Player player = (Player) ple.getEntity().getShooter();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.splashpotions.bypass")) {
						if(!Main.plugin.getConfig().getBoolean("throw-splash-potions-in-creative")) {
							ple.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-splash-potions-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("splash-potions-message")));
							}
						}
					}
				}
			}
		}
	}
}
