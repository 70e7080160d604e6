/*
 * Cancels the launch of thrown experience bottles by creative-mode players unless they have the
 * xpbottles bypass permission or throw-xp-bottles-in-creative is true. A blocked player optionally
 * receives xp-bottles-message.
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

public class XPBottleThrow implements Listener {
	
	/**
	 * HIGHEST priority lets this cancellation come after handlers at lower priorities have run, so
	 * it can override their decisions.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onXPBottleThrow(ProjectileLaunchEvent ple) {
		if(ple.getEntityType() == EntityType.THROWN_EXP_BOTTLE) {
			if(ple.getEntity().getShooter() instanceof Player) {
				Player player = (Player) ple.getEntity().getShooter();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.xpbottles.bypass")) {
						if(!Main.plugin.getConfig().getBoolean("throw-xp-bottles-in-creative")) {
							ple.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-xp-bottles-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("xp-bottles-message")));
							}
						}
					}
				}
			}
		}
	}
}
