/*
 * Cancels ender pearl launches by creative-mode players when the usage list is on and
 * use-enderpearl is false, unless the player has the usage-list bypass permission.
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

public class EnderPearlUsage implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEnderPearlUsage(ProjectileLaunchEvent ple){
		if(ple.getEntityType() == EntityType.ENDER_PEARL){
			// Pearls from dispensers or any other non-player shooter fail this check and are never
			// blocked.
			if(ple.getEntity().getShooter() instanceof Player){
				Player player = (Player) ple.getEntity().getShooter();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.usagelist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-usage-list") == true){
							if(Main.plugin.getConfig().getBoolean("use-enderpearl") == false){
								ple.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-usage-message") == true){
									// Shares usage-message with the bucket check, here filling
									// <%item> with Ender Pearl.
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Ender Pearl")));
								}
							}
						}
					}
				}
			}
		}
	}
}
