/*
 * Cancels item pickups by players in creative mode unless they hold the itempickup bypass
 * permission or the pick-up-items-in-creative setting is true.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemPickup implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onItemPickup(PlayerPickupItemEvent ppie) {
		Player player = ppie.getPlayer();
		// No message is sent for a blocked pickup, unlike the other creative-mode checks.
		if(player.getGameMode() == GameMode.CREATIVE) {
			if(!player.hasPermission("strictcreative.itempickup.bypass")) {
				if(!Main.plugin.getConfig().getBoolean("pick-up-items-in-creative")) {
					ppie.setCancelled(true);
				}
			}
		}
	}
}
