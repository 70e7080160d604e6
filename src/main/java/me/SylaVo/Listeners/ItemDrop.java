/*
 * Cancels item drops by creative players along one of two routes, chosen by permission. Ordinary
 * players follow the "drop-items-in-creative" config flag. Players with the toggleable itemdrop
 * permission follow the static itemDropToggle instead. The bypass permission skips both routes.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDrop implements Listener {
	
	/**
	 * This flag is static, so one value is shared by every toggleable player. It starts false,
	 * which blocks their drops until it is set true.
	 */
	public static boolean itemDropToggle = false;

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onItemDrop(PlayerDropItemEvent ide) {
		final Player player = ide.getPlayer();
		if(player.getGameMode() == GameMode.CREATIVE && !player.hasPermission("strictcreative.itemdrop.bypass") && !player.hasPermission("strictcreative.toggleable.itemdrop")) {
			if(!Main.plugin.getConfig().getBoolean("drop-items-in-creative")) {
				ide.setCancelled(true);
				if(Main.plugin.getConfig().getBoolean("send-dropped-item-message")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("dropped-item-message")));
				}
			}
		}
		// This block runs independently of the first. The first block's permission test excludes
		// toggleable players, so at most one block cancels the drop.
		if(player.getGameMode() == GameMode.CREATIVE && player.hasPermission("strictcreative.toggleable.itemdrop")) {
			if(!itemDropToggle && !player.hasPermission("strictcreative.itemdrop.bypass")) {
				ide.setCancelled(true);
				if(Main.plugin.getConfig().getBoolean("send-dropped-item-message")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("dropped-item-message")));
				}
			}
		}
	}
}
