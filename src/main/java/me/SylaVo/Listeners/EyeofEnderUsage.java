/*
 * Blocks creative players from using an eye of ender by right-clicking with it, unless they have
 * the usage-list bypass permission or the config allows it, and can tell them the item is not
 * allowed.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EyeofEnderUsage implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEyeofEnderUsage(PlayerInteractEvent pie) {
		if(pie.getItem() != null && pie.getItem().getType() == Material.EYE_OF_ENDER) {
			if(pie.getAction() == Action.RIGHT_CLICK_AIR || pie.getAction() == Action.RIGHT_CLICK_BLOCK) {
				final Player player = pie.getPlayer();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.usagelist.bypass")) {
						// The per-item check applies only while "use-usage-list" is true; with it
						// false, every creative player may use the eye.
						if(Main.plugin.getConfig().getBoolean("use-usage-list")) {
							if(!Main.plugin.getConfig().getBoolean("use-eye-of-ender")) {
								pie.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-usage-message")) {
									// The "<%item>" placeholder in "usage-message" becomes "Eye of
									// Ender", and & color codes are then turned into chat colors.
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", "Eye of Ender")));
								}
							}
						}
					}
				}
			}
		}
	}
}
