/*
 * Cancels snowball throws by creative-mode players when the usage list is enabled and snowballs
 * are not allowed on it. Players with the usagelist bypass permission are never blocked.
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

public class SnowballUsage implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onSnowballUsage(ProjectileLaunchEvent ple) {
		if(ple.getEntityType() == EntityType.SNOWBALL) {
			if(ple.getEntity().getShooter() instanceof Player) {
				Player player = (Player) ple.getEntity().getShooter();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.usagelist.bypass")) {
						// Both flags matter: use-usage-list must be true and use-snowball must be
						// false before the launch is cancelled.
						if(Main.plugin.getConfig().getBoolean("use-usage-list")) {
							if(!Main.plugin.getConfig().getBoolean("use-snowball")) {
								ple.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-usage-message")) {
									// The <%item> placeholder is filled with Snow Ball before the
									// & colour codes are translated.
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Snow Ball")));
								}
							}
						}
					}
				}
			}
		}
	}
}
