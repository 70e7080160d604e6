/*
 * Controls block breaking by creative players in two tiers. When break-blocks-in-creative is
 * false, every break is cancelled. When it is true, use-block-break-list lets Block-Break-List
 * forbid specific block type IDs. strictcreative.break.bypass skips both tiers, while
 * strictcreative.breaklist.bypass skips only the list.
 */
package me.SylaVo.Listeners;

import static me.SylaVo.Core.Main.plugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreaking implements Listener 
{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent bbe)
	{
		Player player = bbe.getPlayer();
		
		if (player.getGameMode() == GameMode.CREATIVE)
		{
			if (!player.hasPermission("strictcreative.break.bypass"))
			{
				if (!plugin.getConfig().getBoolean("break-blocks-in-creative"))
				{
					bbe.setCancelled(true);
					
					if (plugin.getConfig().getBoolean("send-block-break-message"))
					{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("block-break-message")));
					}
				}
				
				else if (plugin.getConfig().getBoolean("break-blocks-in-creative"))
				{
					if (plugin.getConfig().getBoolean("use-block-break-list"))
					{
						if (!player.hasPermission("strictcreative.breaklist.bypass"))
						{
							// getTypeId() is boxed to an Integer and contains compares with
							// equals, so the list must hold plain integers. An entry of 12 matches
							// only a block whose ID is 12, and a string entry never matches.
							if (plugin.getConfig().getList("Block-Break-List").contains(bbe.getBlock().getTypeId()))
							{
								bbe.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-blocked-block-break-message"))
								{
									// <%block> is filled with the Material enum name, for example
									// STONE, not a display name.
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("blocked-block-break-message").replace("<%block>", bbe.getBlock().getType().toString() )));
								}
							}
						}
					}
				}
			}
		}
	}
}
