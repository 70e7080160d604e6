/*
 * Cancels the emptying of water or lava buckets by creative players when use-usage-list is on and
 * the matching use-water-bucket or use-lava-bucket flag is false. It shares the usage-list switch,
 * the strictcreative.usagelist.bypass permission and the usage-message template with the
 * book-and-quill listener.
 */
package me.SylaVo.Listeners;

import static me.SylaVo.Core.Main.plugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class BucketEmptying implements Listener 
{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketEmptying(PlayerBucketEmptyEvent pbee)
	{
		Player player = pbee.getPlayer();
		
		// getBucket() gives the bucket's material. The two tests are independent ifs, but a bucket
		// is only one of the two materials, so at most one runs. Any other bucket material is
		// ignored.
		if (pbee.getBucket() == Material.WATER_BUCKET)
		{
			if (player.getGameMode() == GameMode.CREATIVE)
			{
				if (!player.hasPermission("strictcreative.usagelist.bypass"))
				{
					if (plugin.getConfig().getBoolean("use-usage-list"))
					{
						if (!plugin.getConfig().getBoolean("use-water-bucket"))
						{
							pbee.setCancelled(true);
							
							if (plugin.getConfig().getBoolean("send-usage-message"))
							{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("usage-message").replace("<%item>", "Water Bucket")));
							}
						}
					}
				}
			}
		}
		
		if (pbee.getBucket() == Material.LAVA_BUCKET)
		{
			if (player.getGameMode() == GameMode.CREATIVE)
			{
				if (!player.hasPermission("strictcreative.usagelist.bypass"))
				{
					if (plugin.getConfig().getBoolean("use-usage-list"))
					{
						if (!plugin.getConfig().getBoolean("use-lava-bucket"))
						{
							pbee.setCancelled(true);
							
							if (plugin.getConfig().getBoolean("send-usage-message"))
							{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("usage-message").replace("<%item>", "Lava Bucket")));
							}
						}
					}
				}
			}
		}
	}
}
