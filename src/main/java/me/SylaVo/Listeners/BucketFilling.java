/*
 * Stops creative-mode players from filling buckets when the usage list is on and use-bucket is
 * false, unless they hold the usage-list bypass permission; config values are read from the
 * plugin's configuration on each event.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class BucketFilling implements Listener{
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketUsage(PlayerBucketFillEvent pbfe){
		Player player = pbfe.getPlayer();
		if(player.getGameMode() == GameMode.CREATIVE){
			if(!player.hasPermission("strictcreative.usagelist.bypass")){
				if(Main.plugin.getConfig().getBoolean("use-usage-list") == true){
					if(Main.plugin.getConfig().getBoolean("use-bucket") == false){
						pbfe.setCancelled(true);
						if(Main.plugin.getConfig().getBoolean("send-usage-message") == true){
							// Only a cancelled fill sends a message; the <%item> placeholder
							// becomes Bucket and & color codes are translated.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Bucket")));
						}
					}
				}
			}
		}
	}

}
