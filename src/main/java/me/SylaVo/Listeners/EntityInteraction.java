/*
 * Stops creative-mode players without the entityinteractionlist bypass permission from using item
 * frames, minecarts, boats and armor stands when the entity-interaction list is on and the
 * relevant flag is false. Right-clicks on frames and vehicles and precise right-clicks on armor
 * stands arrive through separate events, and hits on item frames, by hand or by a player's arrow,
 * count as frame interaction too. Every branch checks creative mode, permission, list switch and
 * flag in that order and cancels only when all hold.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class EntityInteraction implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityInteraction(PlayerInteractEntityEvent piee){
		Player player = piee.getPlayer();
		// Each right-clicked type picks its own flag and message name; types outside these three
		// branches pass untouched.
		if(piee.getRightClicked().getType() == EntityType.ITEM_FRAME){
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
						// When false, right-clicking a frame to place or turn its item is
						// cancelled.
						if(Main.plugin.getConfig().getBoolean("item-frame-interaction") == false){
							piee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Item Frame")));
							}
						}
					}
				}
			}
		}else if(piee.getRightClicked().getType() == EntityType.MINECART || piee.getRightClicked().getType() == EntityType.MINECART_CHEST || piee.getRightClicked().getType() == EntityType.MINECART_COMMAND || piee.getRightClicked().getType() == EntityType.MINECART_FURNACE || piee.getRightClicked().getType() == EntityType.MINECART_HOPPER || piee.getRightClicked().getType() == EntityType.MINECART_MOB_SPAWNER || piee.getRightClicked().getType() == EntityType.MINECART_TNT){
			// All seven minecart variants share minecart-interaction, so chest and hopper
			// minecarts cannot be opened either while it is false.
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
						if(Main.plugin.getConfig().getBoolean("minecart-interaction") == false){
							piee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Minecart")));
							}
						}
					}
				}
			}
		}else if(piee.getRightClicked().getType() == EntityType.BOAT){
			// Boats are governed by boat-interaction alone.
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
						if(Main.plugin.getConfig().getBoolean("boat-interaction") == false){
							piee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Boat")));
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onArmorStandInteraction(PlayerInteractAtEntityEvent piaee){
		Player player = piaee.getPlayer();
		if(piaee.getRightClicked().getType() == EntityType.ARMOR_STAND){
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
						if(Main.plugin.getConfig().getBoolean("armor-stand-interaction") == false){
							piaee.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Armor Stand")));
							}		
						}
					}
				}
			}
		}
	}
	
	/**
	 * Damage to an item frame is governed by item-frame-interaction, while removing the frame
	 * falls under the breaking list in EntityBreaking.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onItemFrameHit(EntityDamageByEntityEvent edbee){
		if(edbee.getDamager() instanceof Player){
			if(edbee.getEntityType() == EntityType.ITEM_FRAME){
				Player player = (Player) edbee.getDamager();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
							// This is the same item-frame-interaction flag as right-clicking, so
							// turning it off blocks both clicks and hits.
							if(Main.plugin.getConfig().getBoolean("item-frame-interaction") == false){
								edbee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Item Frame")));
								}
							}
						}
					}
				}
			}
		}else if(edbee.getDamager().getType() == EntityType.ARROW){
			// The damager must be an arrow shot by a player and the target an item frame for this
			// branch to act.
			Arrow shotArrow = (Arrow) edbee.getDamager();
			if(shotArrow.getShooter() instanceof Player && edbee.getEntityType() == EntityType.ITEM_FRAME){
				Player player = (Player) shotArrow.getShooter();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entityinteractionlist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-interaction-list") == true){
							if(Main.plugin.getConfig().getBoolean("item-frame-interaction") == false){
								edbee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-interaction-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-interaction-message").replace("<%entity>", "Item Frame")));
								}
							}
						}
					}
				}
			}
		}
	}
}
