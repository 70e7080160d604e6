package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Creative-placed blocks are tagged in memory and later removed without drops. Tags set with
 * setMetadata do not survive a server restart.
 */
public class CreativeBlockDrops implements Listener{
	
	// Marks blocks placed in creative so that breaking them later yields no drops; a cancelled
	// placement leaves no block to mark
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlacedBlockInCreative(BlockPlaceEvent bpe){
		Player player = bpe.getPlayer();
		if(!bpe.isCancelled() && player.getGameMode() == GameMode.CREATIVE){
			if(Main.plugin.getConfig().getBoolean("item-drops-from-blocks") == false){
				// The tag is set only while drops are disabled. Blocks placed with drops on stay
				// untagged, even if the setting is later turned off.
				bpe.getBlockPlaced().setMetadata("StrictCreative.placedInCreative", new FixedMetadataValue(Main.plugin, "true"));
			}
		}
	}
	
	/**
	 * This check runs for any gamemode, so a survival player breaking a creative-placed block also
	 * gets no drop. A break that is already cancelled leaves the block standing.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBrokenBlockPlacedInCreative(BlockBreakEvent bbe){
		Player player = bbe.getPlayer();
		if(!bbe.isCancelled() && bbe.getBlock().hasMetadata("StrictCreative.placedInCreative")){
			if(Main.plugin.getConfig().getBoolean("item-drops-from-blocks") == false){
					// The break is cancelled so that no item drops, and the block is then set to
					// air by hand so it still disappears.
					bbe.setCancelled(true);
					// The tag is cleared before the block becomes air, so a later block at this
					// spot is not treated as creative-placed.
					bbe.getBlock().removeMetadata("StrictCreative.placedInCreative", Main.plugin);
					bbe.getBlock().setType(Material.AIR);
					if(Main.plugin.getConfig().getBoolean("send-placed-in-creative-message") == true){
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("placed-in-creative-message")));
					}
			}else{
				if(Main.plugin.getConfig().getBoolean("item-drops-from-blocks") == true){
					// When drops are enabled the tag is only cleared and the break goes ahead as
					// normal.
					bbe.getBlock().removeMetadata("StrictCreative.placedInCreative", Main.plugin);
				}
			}
		}
	}
}
