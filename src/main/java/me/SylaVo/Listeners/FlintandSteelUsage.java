/*
 * Cancels flint-and-steel ignitions by creative players who lack the usage-list bypass permission
 * when "use-flint-and-steel" is false, and can send the usage message.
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

public class FlintandSteelUsage implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onFlintandSteelUsage(BlockIgniteEvent bie) {
		if(bie.getPlayer() != null) {
			// Only this cause is handled here; fireball ignitions go through FireChargeUsage.
			if(bie.getCause() == IgniteCause.FLINT_AND_STEEL) {
				final Player player = bie.getPlayer();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.usagelist.bypass")) {
						// "use-usage-list" is not consulted, so only this item's own flag decides.
						if(!Main.plugin.getConfig().getBoolean("use-flint-and-steel")) {
							bie.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-usage-message")) {
								// "<%item>" in the configured message is replaced with "Flint and
								// Steel" before color codes are translated.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Flint and Steel")));
							}
						}
					}
				}
			}
		}
	}
}
