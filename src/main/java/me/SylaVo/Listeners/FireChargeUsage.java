/*
 * Cancels fire lit by a fireball ignition when the igniting player is in creative mode, lacks the
 * usage-list bypass permission and "use-fire-charge" is false, and can send the usage message.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;

public class FireChargeUsage implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onFireChargeUsage(BlockIgniteEvent bie) {
		// Ignitions with no player behind them are skipped before the cause is looked at.
		if(bie.getPlayer() != null) {
			if(bie.getCause() == IgniteCause.FIREBALL) {
				final Player player = bie.getPlayer();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.usagelist.bypass")) {
						// Unlike the eye of ender and horse armor checks, this one does not
						// consult "use-usage-list".
						if(!Main.plugin.getConfig().getBoolean("use-fire-charge")) {
							bie.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-usage-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Fire Charge")));
							}
						}
					}
				}
			}
		}
	}
}
