/*
 * Cancels right-clicks on blocks by creative-mode players holding an item frame, armor stand,
 * minecart or boat, when the entity-placement list is on and that item's placement flag is false.
 * Cancelling the interact event stops the held item from being used, so the entity is not spawned.
 * The held item's material selects one of four branches, each with its own flag and message name,
 * and players with the entityplacementlist bypass permission are never stopped.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EntityPlacement implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityPlacement(PlayerInteractEvent pie){
		Player player = pie.getPlayer();
		// Only clicks on a block are examined; right-clicking air or left-clicking never reaches
		// these checks.
		if(pie.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(!(pie.getClickedBlock() instanceof Entity)){
				// Each branch reads the held item again and checks it against null before
				// comparing its material.
				if(player.getInventory().getItemInHand() != null && player.getInventory().getItemInHand().getType() == Material.ITEM_FRAME){
					if(player.getGameMode() == GameMode.CREATIVE){
						if(!player.hasPermission("strictcreative.entityplacementlist.bypass")){
							if(Main.plugin.getConfig().getBoolean("use-entity-placement-list") == true){
								if(Main.plugin.getConfig().getBoolean("item-frame-placement") == false){
									// Cancelling the interact event also stops the click from
									// acting on the clicked block.
									pie.setCancelled(true);
									if(Main.plugin.getConfig().getBoolean("send-entity-placement-message") == true){
										// The <%entity> placeholder is filled with the branch's
										// display name, here Item Frame.
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-placement-message").replace("<%entity>", "Item Frame")));
									}
								}
							}
						}
					}
				}else if(player.getInventory().getItemInHand() != null && player.getInventory().getItemInHand().getType() == Material.ARMOR_STAND){
					// Armor stands are governed by armor-stand-placement.
					if(player.getGameMode() == GameMode.CREATIVE){
						if(!player.hasPermission("strictcreative.entityplacementlist.bypass")){
							if(Main.plugin.getConfig().getBoolean("use-entity-placement-list") == true){
								if(Main.plugin.getConfig().getBoolean("armor-stand-placement") == false){
									pie.setCancelled(true);
									if(Main.plugin.getConfig().getBoolean("send-entity-placement-message") == true){
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-placement-message").replace("<%entity>", "Armor Stand")));
									}
								}
							}
						}
					}
				}else if(player.getInventory().getItemInHand() != null && (player.getInventory().getItemInHand().getType() == Material.MINECART || player.getInventory().getItemInHand().getType() == Material.COMMAND_MINECART || player.getInventory().getItemInHand().getType() == Material.EXPLOSIVE_MINECART || player.getInventory().getItemInHand().getType() == Material.HOPPER_MINECART || player.getInventory().getItemInHand().getType() == Material.POWERED_MINECART || player.getInventory().getItemInHand().getType() == Material.STORAGE_MINECART)){
					// Six minecart item materials share the minecart-placement flag and the
					// Minecart message name.
					if(player.getGameMode() == GameMode.CREATIVE){
						if(!player.hasPermission("strictcreative.entityplacementlist.bypass")){
							if(Main.plugin.getConfig().getBoolean("use-entity-placement-list") == true){
								if(Main.plugin.getConfig().getBoolean("minecart-placement") == false){
									pie.setCancelled(true);
									if(Main.plugin.getConfig().getBoolean("send-entity-placement-message") == true){
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-placement-message").replace("<%entity>", "Minecart")));
									}
								}
							}
						}
					}
				}else if(player.getInventory().getItemInHand() != null && player.getInventory().getItemInHand().getType() == Material.BOAT){
					// Boats use boat-placement; any other held item falls through all branches and
					// the click proceeds.
					if(player.getGameMode() == GameMode.CREATIVE){
						if(!player.hasPermission("strictcreative.entityplacementlist.bypass")){
							if(Main.plugin.getConfig().getBoolean("use-entity-placement-list") == true){
								if(Main.plugin.getConfig().getBoolean("boat-placement") == false){
									pie.setCancelled(true);
									if(Main.plugin.getConfig().getBoolean("send-entity-placement-message") == true){
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-placement-message").replace("<%entity>", "Boat")));
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
