/*
 * Applies the block-breaking rules to placement. With place-blocks-in-creative false, every
 * creative placement is cancelled. With it true, use-block-place-list lets Block-Place-List forbid
 * specific block type IDs. strictcreative.place.bypass skips both checks, and
 * strictcreative.placelist.bypass skips only the list.
 */
package me.SylaVo.Listeners;

import static me.SylaVo.Core.Main.plugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlacement implements Listener 
{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent bpe)
	{
		Player player = bpe.getPlayer();
		
		if (player.getGameMode() == GameMode.CREATIVE)
		{
			if (!player.hasPermission("strictcreative.place.bypass"))
			{
				if (!plugin.getConfig().getBoolean("place-blocks-in-creative"))
				{
					bpe.setCancelled(true);
					
					if (plugin.getConfig().getBoolean("send-block-place-message"))
					{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("block-place-message")));
					}
				}
				
				else if (plugin.getConfig().getBoolean("place-blocks-in-creative"))
				{
					if (plugin.getConfig().getBoolean("use-block-place-list"))
					{
						if (!player.hasPermission("strictcreative.placelist.bypass"))
						{
							// getBlock() here is the block just placed, so its type ID is what the
							// list is matched against. Entries must be integers, because
							// Integer.equals decides the match.
							if (plugin.getConfig().getList("Block-Place-List").contains(bpe.getBlock().getTypeId()))
							{
								bpe.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-blocked-block-place-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("blocked-block-place-message").replace("<%block>", bpe.getBlock().getType().toString() )));
								}
							}
						}
					}
				}
			}
		}
	}
}
