/*
 * Blocks listed commands for creative-mode players without the command-list bypass permission,
 * cancelling the command before the server runs it and optionally telling the player which entry
 * matched.
 */
package me.SylaVo.Listeners;

import java.util.List;

import me.SylaVo.Core.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandExecution implements Listener{

	@SuppressWarnings("unchecked")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommandExecution(PlayerCommandPreprocessEvent pcpe){
		if(pcpe.getPlayer() instanceof Player){
			Player player = pcpe.getPlayer();
			if(player.getGameMode() == GameMode.CREATIVE){
				if(!player.hasPermission("strictcreative.commandlist.bypass")){
					if(Main.plugin.getConfig().getBoolean("use-command-block-list") == true){
						// Entries are stored without the leading slash; the unchecked cast assumes
						// every list element is a String.
						List<String> commandList = (List<String>) Main.plugin.getConfig().getList("Command-Block-List");
						for(String command : commandList){
							// Matches the whole command or the command followed by a space,
							// ignoring case: with entry gamemode, "/GameMode 1" lowercases to
							// "/gamemode 1" and is blocked, while "/gamemodes" is not.
							if(pcpe.getMessage().equalsIgnoreCase("/" + command) || pcpe.getMessage().toLowerCase().startsWith(("/" + command + " ").toLowerCase())){
								pcpe.setCancelled(true);
								if(Main.plugin.getConfig().getBoolean("send-blocked-command-message") == true){
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("blocked-command-message").replace("<%command>", "/" + command)));
								}
							}
						}

					}
				}
			}	
		}
	}
}
