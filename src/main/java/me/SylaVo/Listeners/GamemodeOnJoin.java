/*
 * When "gamemode-on-join-enabled" is true, each joining player without the bypass permission is
 * scheduled to switch, three ticks later, to the mode named in "gamemode-on-join", matched without
 * regard to case. Each of the four known names gets its own BukkitRunnable, and any other value
 * falls back to survival. The switch runs on the scheduler, not inside the join event.
 */
package me.SylaVo.Listeners;

import me.SylaVo.Core.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class GamemodeOnJoin implements Listener {
	
	/**
	 * Sets the configured mode when a player joins.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent pje) {
		final Player player = pje.getPlayer();
		if(Main.plugin.getConfig().getBoolean("gamemode-on-join-enabled")) {
			if(!player.hasPermission("strictcreative.gamemodeonjoin.bypass")) {
				// This test only decides whether the name is one of the four known modes. For
				// example, "creative" matches "Creative", while "hardcore" fails and takes the
				// survival fallback below.
				if(Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Survival") || Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Adventure") || Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Creative") || Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Spectator")) {
					// The branches differ only in the GameMode passed to setGameMode. Adding a
					// mode means adding it both to the test above and to this chain.
					if(Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Survival")) {
						BukkitRunnable setPlayersGamemode = new BukkitRunnable() {
						    @Override
						    public void run() {
						    	if (player != null) {
						        	player.setGameMode(GameMode.SURVIVAL);
						       }
						    }
						};
						// runTaskLater with 3L delays the switch by three server ticks after the
						// join event; the task acts on the captured final player.
						setPlayersGamemode.runTaskLater(Main.plugin, 3L);
					} else if(Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Adventure")) {
						BukkitRunnable setPlayersGamemode = new BukkitRunnable() {
						    @Override
						    public void run() {
						    	if (player != null) {
						        	player.setGameMode(GameMode.ADVENTURE);
						       }
						    }
						};
						setPlayersGamemode.runTaskLater(Main.plugin, 3L);
					} else if(Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Creative")) {
						BukkitRunnable setPlayersGamemode = new BukkitRunnable() {
						    @Override
						    public void run() {
						    	if (player != null) {
						        	player.setGameMode(GameMode.CREATIVE);
						       }
						    }
						};
						setPlayersGamemode.runTaskLater(Main.plugin, 3L);
					} else if(Main.plugin.getConfig().getString("gamemode-on-join").equalsIgnoreCase("Spectator")) {
						BukkitRunnable setPlayersGamemode = new BukkitRunnable() {
						    @Override
						    public void run() {
						    	if (player != null) {
						    		player.setGameMode(GameMode.SPECTATOR);
						       }
						    }
						};
						setPlayersGamemode.runTaskLater(Main.plugin, 3L);
					}
				} else {
					// Unknown values fall back to survival
					BukkitRunnable setPlayersGamemode = new BukkitRunnable() {
					    @Override
					    public void run() {
					    	if (player != null) {
					        	player.setGameMode(GameMode.SURVIVAL);
					       }
					    }
					};
					setPlayersGamemode.runTaskLater(Main.plugin, 3L);
				}
			}
		}
	}
}
