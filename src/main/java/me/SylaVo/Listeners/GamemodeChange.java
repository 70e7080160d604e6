/*
 * Keeps a separate creative inventory. Entering creative saves the player's items and armor to
 * inventories.yml under their name and empties the inventory. Going to survival or adventure puts
 * the saved items back and removes the entry. Both branches load the file fresh and write it
 * through Main.plugin.saveInventories, so the file is the only state carried between calls, and a
 * save must come before its restore.
 */
package me.SylaVo.Listeners;

import java.io.File;
import java.util.List;

import me.SylaVo.Core.Main;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.ItemStack;

public class GamemodeChange implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	@SuppressWarnings("unchecked")
	public void onGamemodeChange(PlayerGameModeChangeEvent e) {
		final Player player = e.getPlayer();
		// A change that another plugin cancelled leaves the inventory as it is.
		if(e.isCancelled()) {
			return;
		}
		if(e.getNewGameMode() == GameMode.CREATIVE) {
			if(Main.plugin.getConfig().getBoolean("keep-creative-inventory-separate")) {
				if(!player.hasPermission("strictcreative.separateinventory.bypass")) {
					// The file is reloaded on every change, so each branch works on what was last
					// saved; entries are keyed by player name.
					File inventoriesConfig = new File(Main.plugin.getDataFolder(), "/inventories.yml");
					FileConfiguration invConfig = YamlConfiguration.loadConfiguration(inventoriesConfig);
					// The inventory is saved before it is cleared; clearing first would store an
					// empty inventory. Coming back from spectator, the survival inventory stored
					// before is kept rather than overwritten by the creative one.
					if(player.getGameMode() != GameMode.SPECTATOR || invConfig.get(player.getName() + ".items") == null) {
						// Items and armor go under separate keys, and the restore branch below
						// needs both to be present.
						invConfig.set(player.getName() + ".items", player.getInventory().getContents());
						invConfig.set(player.getName() + ".armor", player.getInventory().getArmorContents());
						Main.plugin.saveInventories(invConfig, inventoriesConfig);
					}
					// Armor is reset in its own call, separate from clearing the main contents.
					player.getInventory().clear();
					player.getInventory().setArmorContents(null);
				}
			}
		} else if(e.getNewGameMode() == GameMode.SURVIVAL || e.getNewGameMode() == GameMode.ADVENTURE) {
			if(Main.plugin.getConfig().getBoolean("keep-creative-inventory-separate")) {
				if(!player.hasPermission("strictcreative.separateinventory.bypass")) {
					File inventoriesConfig = new File(Main.plugin.getDataFolder(), "/inventories.yml");
					FileConfiguration invConfig = YamlConfiguration.loadConfiguration(inventoriesConfig);
					if(invConfig.get(player.getName()) != null) {
						if(invConfig.get(player.getName() + ".items") != null && invConfig.get(player.getName() + ".armor") != null) {
							// The saved arrays come back from YAML as lists, hence the unchecked
							// cast and the conversion back to arrays.
							ItemStack[] items = ((List<ItemStack>) invConfig.get(player.getName() + ".items")).toArray(new ItemStack[0]);
							ItemStack[] armor = ((List<ItemStack>) invConfig.get(player.getName() + ".armor")).toArray(new ItemStack[0]);
							player.getInventory().setContents(items);
							player.getInventory().setArmorContents(armor);
							// Both keys are cleared after restoring. A later switch, for example
							// from survival to adventure, then finds no items and leaves the
							// inventory unchanged.
							invConfig.set(player.getName() + ".items", null);
							invConfig.set(player.getName() + ".armor", null);
							Main.plugin.saveInventories(invConfig, inventoriesConfig);
						}
					}
				}
			}
		}
	}
}
