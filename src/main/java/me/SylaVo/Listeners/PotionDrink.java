/*
 * Cancels drinking a potion in creative mode unless the player has the drinkpotions bypass
 * permission or drink-potions-in-creative is true. A blocked player may get the configured
 * drink-potions-message.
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
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class PotionDrink implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPotionDrink(PlayerItemConsumeEvent pice) {
		// Only the POTION material is checked, so eating food or drinking other consumables such
		// as milk passes through.
		if(pice.getItem().getType() == Material.POTION) {
			Player player = pice.getPlayer();
			if(player.getGameMode() == GameMode.CREATIVE) {
				if(!player.hasPermission("strictcreative.drinkpotions.bypass")) {
					if(!Main.plugin.getConfig().getBoolean("drink-potions-in-creative")) {
						pice.setCancelled(true);
						if(Main.plugin.getConfig().getBoolean("send-drink-potions-message")) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("drink-potions-message")));
						}
					}
				}
			}
		}
	}
}
