/*
 * Stops creative players from opening certain container and workstation screens. If the player
 * lacks the inventory bypass permission and "use-inventory-list" is true, the inventory type is
 * matched against a fixed chain. Each listed type has its own "open-..." flag. A false flag
 * cancels the open and, if "send-inventory-message" is true, sends "inventory-message" with
 * "<%inventory>" replaced by a readable name. Types not in the chain open normally.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryOpen implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryOpen(InventoryOpenEvent ioe) {
		// The event's HumanEntity is cast to Player so that game mode, permission and messaging
		// calls can be made on it.
		final Player player = (Player) ioe.getPlayer();
		if(player.getGameMode() == GameMode.CREATIVE) {
			if(!player.hasPermission("strictcreative.inventory.bypass")){
				// With "use-inventory-list" false, every type opens whatever its own flag says.
				if(Main.plugin.getConfig().getBoolean("use-inventory-list")) {
					// The type is compared in an else-if chain, so at most one branch runs per
					// event. For example, a chest with "open-chest" false is cancelled, and with
					// messaging on the player sees the message with "Chest" filled in.
					if(ioe.getInventory().getType() == InventoryType.CHEST) {
						if(!Main.plugin.getConfig().getBoolean("open-chest")) {
							// The open is cancelled before messaging is considered, so turning
							// messages off still blocks it.
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								// The name is substituted first, and & color codes in the result
								// are then turned into chat colors.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Chest")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.ENDER_CHEST) {
						if(!Main.plugin.getConfig().getBoolean("open-ender-chest")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Ender Chest")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.ANVIL) {
						if(!Main.plugin.getConfig().getBoolean("open-anvil")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Anvil")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.FURNACE) {
						if(!Main.plugin.getConfig().getBoolean("open-furnace")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Furnace")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.WORKBENCH || ioe.getInventory().getType() == InventoryType.CRAFTING) {
						if(!Main.plugin.getConfig().getBoolean("open-crafting-table")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Crafting Table")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.DISPENSER) {
						if(!Main.plugin.getConfig().getBoolean("open-dispenser")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Dispenser")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.DROPPER) {
						if(!Main.plugin.getConfig().getBoolean("open-dropper")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Dropper")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.HOPPER) {
						if(!Main.plugin.getConfig().getBoolean("open-hopper")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Hopper")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.BEACON) {
						if(!Main.plugin.getConfig().getBoolean("open-beacon")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Beacon")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.BREWING) {
						if(!Main.plugin.getConfig().getBoolean("open-brewing-stand")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Brewing Stand")));
							}
						}
					} else if(ioe.getInventory().getType() == InventoryType.ENCHANTING) {
						if(!Main.plugin.getConfig().getBoolean("open-enchantment-table")) {
							ioe.setCancelled(true);
							if(Main.plugin.getConfig().getBoolean("send-inventory-message")) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("inventory-message").replace("<%inventory>", "Enchantment Table")));
							}
						}
					}
				}
			}
		}
	}
}
