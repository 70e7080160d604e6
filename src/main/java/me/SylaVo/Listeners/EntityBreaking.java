/*
 * Keeps creative-mode players from destroying item frames, armor stands, minecarts and boats when
 * the entity-breaking list is on and the matching per-entity flag is false. Each handler first
 * finds the acting player (the remover, the direct damager, the vehicle attacker, the block
 * breaker or an arrow's shooter), then runs the same chain: creative mode, no entitybreakinglist
 * bypass permission, list enabled, flag false. Item frames are also guarded by refusing to break
 * the block they hang on. All handlers share entity-breaking-message, with <%entity> naming the
 * kind.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;

public class EntityBreaking implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityBreaking(HangingBreakByEntityEvent hbe){
		// Removals by a non-player entity fail this check and are left alone.
		if(hbe.getRemover() instanceof Player){
			if(hbe.getEntity().getType() == EntityType.ITEM_FRAME){
				Player player = (Player) hbe.getRemover();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
							if(Main.plugin.getConfig().getBoolean("item-frame-breaking") == false){
								hbe.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Item Frame")));
								}
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onArmorStandBreaking(EntityDamageByEntityEvent edbe){
		// Only direct hits from a player are handled here; arrows shot at armor stands are handled
		// in onArmorStandShot.
		if(edbe.getDamager() instanceof Player && edbe.getEntityType() == EntityType.ARMOR_STAND){
			Player player = (Player) edbe.getDamager();
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
						// The same armor-stand-breaking flag is consulted by onArmorStandShot, so
						// one flag governs both melee and arrow damage.
						if(Main.plugin.getConfig().getBoolean("armor-stand-breaking") == false){
							edbe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Armor Stand")));
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onVehicleBreaking(VehicleDamageEvent vde){
		// getAttacker can be null when no entity caused the damage; instanceof is false for null,
		// so such damage passes through.
		if(vde.getAttacker() instanceof Player){
			// Seven minecart variants share the minecart-breaking flag and the Minecart message
			// name; any vehicle that is neither one of these nor a boat is ignored.
			if(vde.getVehicle().getType() == EntityType.MINECART || vde.getVehicle().getType() == EntityType.MINECART_CHEST || vde.getVehicle().getType() == EntityType.MINECART_COMMAND || vde.getVehicle().getType() == EntityType.MINECART_FURNACE || vde.getVehicle().getType() == EntityType.MINECART_HOPPER || vde.getVehicle().getType() == EntityType.MINECART_MOB_SPAWNER || vde.getVehicle().getType() == EntityType.MINECART_TNT){
				Player player = (Player) vde.getAttacker();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
							if(Main.plugin.getConfig().getBoolean("minecart-breaking") == false){
								vde.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Minecart")));
								}
							}
						}
					}
				}
			}else if(vde.getVehicle().getType() == EntityType.BOAT){
				// The boat branch repeats the minecart chain with boat-breaking as its flag.
				Player player = (Player) vde.getAttacker();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
							if(Main.plugin.getConfig().getBoolean("boat-breaking") == false){
								vde.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Boat")));
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Refuses to break a block that holds an item frame, so the frame cannot be destroyed by
	 * removing its support.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onItemFrameSupportBreaking(BlockBreakEvent bbe){
		// Runs for every block break in any gamemode; the gamemode and permission checks come only
		// after an attached frame is found.
		Player player = bbe.getPlayer();
		// The search box reaches 2 blocks each way from the block's corner location, wide enough
		// to include frames on any of its faces.
		for(Entity entity : bbe.getBlock().getWorld().getNearbyEntities(bbe.getBlock().getLocation(), 2.0D, 2.0D, 2.0D)){
			if(entity instanceof ItemFrame){
				 // The attached face points from the frame's own block toward its support: a frame
				 // in block (10,64,5) attached NORTH yields (10,64,4), which must equal the broken
				 // block.
				 if(entity.getLocation().getBlock().getRelative(((ItemFrame)entity).getAttachedFace()).equals(bbe.getBlock())){
					 if(player.getGameMode() == GameMode.CREATIVE){
						if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
							if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
								if(Main.plugin.getConfig().getBoolean("item-frame-breaking") == false){
									bbe.setCancelled(true);
									if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Item Frame")));
									}
									// One cancel and one message suffice even if several frames
									// hang on the same block; the loop goes on only while nothing
									// has been cancelled.
									break;
								}
							}
						}
					}
				 }
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onArmorStandShot(EntityDamageByEntityEvent edbee){
		// Only arrows are checked; other projectiles hitting armor stands are not handled here.
		if(edbee.getDamager().getType() == EntityType.ARROW){
			Arrow shotArrow = (Arrow) edbee.getDamager();
			if(shotArrow.getShooter() instanceof Player && edbee.getEntityType() == EntityType.ARMOR_STAND){
				Player player = (Player) shotArrow.getShooter();
				if(player.getGameMode() == GameMode.CREATIVE){
					if(!player.hasPermission("strictcreative.entitybreakinglist.bypass")){
						if(Main.plugin.getConfig().getBoolean("use-entity-breaking-list") == true){
							if(Main.plugin.getConfig().getBoolean("armor-stand-breaking") == false){
								edbee.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-entity-breaking-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("entity-breaking-message").replace("<%entity>", "Armor Stand")));
								}
							}
						}
					}
				}
			}
		}
	}
}
