/*
 * Cancels book-and-quill edits by creative players when use-usage-list is on and
 * use-book-and-quill is false, unless they hold strictcreative.usagelist.bypass. Cancelling
 * PlayerEditBookEvent discards the edit, so the book keeps its previous pages. The optional
 * message fills <%item> with a fixed name.
 */
package me.SylaVo.Listeners;

import static me.SylaVo.Core.Main.plugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;

public class BookandQuillUsage implements Listener 
{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBookandQuillUsage(PlayerEditBookEvent pebe)
	{
		Player player = pebe.getPlayer();
		
		if (player.getGameMode() == GameMode.CREATIVE)
		{
			if (!player.hasPermission("strictcreative.usagelist.bypass"))
			{
				if (plugin.getConfig().getBoolean("use-usage-list"))
				{
					if (!plugin.getConfig().getBoolean("use-book-and-quill"))
					{
						pebe.setCancelled(true);
						
						if (plugin.getConfig().getBoolean("send-usage-message"))
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("usage-message").replace("<%item>", "Book and Quill")));
						}
					}
				}
			}
		}
	}
}
