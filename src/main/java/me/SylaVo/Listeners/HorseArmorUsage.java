/*
 * Stops creative players without the usage-list bypass permission from putting diamond, gold or
 * iron horse armor on a horse, when "use-usage-list" is true and "use-horse-armor" is false. The
 * held item is read from the player's inventory, not from the event, and its material picks the
 * name shown in the usage message.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class HorseArmorUsage implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onHorseArmorUsage(PlayerInteractEntityEvent piee) {
		// Only horses are checked; right-clicking any other entity while holding horse armor is
		// allowed.
		if(piee.getRightClicked().getType() == EntityType.HORSE) {
			// The null test comes first, so the material comparisons never run on a missing item.
			if(piee.getPlayer().getInventory().getItemInHand() != null && (piee.getPlayer().getInventory().getItemInHand().getType() == Material.DIAMOND_BARDING || piee.getPlayer().getInventory().getItemInHand().getType() == Material.GOLD_BARDING || piee.getPlayer().getInventory().getItemInHand().getType() == Material.IRON_BARDING)) {
				final Player player = piee.getPlayer();
				if(player.getGameMode() == GameMode.CREATIVE) {
					if(!player.hasPermission("strictcreative.usagelist.bypass")) {
						if(Main.plugin.getConfig().getBoolean("use-usage-list")) {
							if(!Main.plugin.getConfig().getBoolean("use-horse-armor")) {
								piee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-usage-message")) {
									ItemStack heldItem = piee.getPlayer().getInventory().getItemInHand();
									// The held item is read again here. For example, iron barding
									// puts "Iron Horse Armor" in place of "<%item>".
									String itemName = "Horse Armor";
									if(heldItem.getType() == Material.DIAMOND_BARDING) {
										itemName = "Diamond Horse Armor";
									} else if(heldItem.getType() == Material.GOLD_BARDING) {
										itemName = "Gold Horse Armor";
									} else if(heldItem.getType() == Material.IRON_BARDING) {
										itemName = "Iron Horse Armor";
									}
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("usage-message").replace("<%item>", itemName)));
								}
							}
						}
					}
				}
			}
		}
	}
}
