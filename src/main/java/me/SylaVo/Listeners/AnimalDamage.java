/*
 * Stops players in creative mode from hurting any Animals entity, whether they hit it directly or
 * with an arrow they shot. A hit is cancelled only when the player lacks
 * strictcreative.damageanimals.bypass and damage-animals-in-creative is false. The optional chat
 * message is sent after cancelling, and only when send-cant-hurt-animals-message is true.
 */
package me.SylaVo.Listeners;

import static me.SylaVo.Core.Main.plugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AnimalDamage implements Listener 
{
	/**
	 * HIGHEST runs after the lower priorities, so this cancellation overrides what earlier
	 * handlers decided.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onAnimalDamage(EntityDamageByEntityEvent edbee)
	{
		if (edbee.getEntity() instanceof Animals)
		{
			if (edbee.getDamager() instanceof Player)
			{
				Player animalDamager = (Player) edbee.getDamager();		
				
				if (animalDamager.getGameMode() == GameMode.CREATIVE)
				{
					if (!animalDamager.hasPermission("strictcreative.damageanimals.bypass"))
					{
						if (!plugin.getConfig().getBoolean("damage-animals-in-creative"))
						{
							edbee.setCancelled(true);
							
							if (plugin.getConfig().getBoolean("send-cant-hurt-animals-message"))
							{
								animalDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("cant-hurt-animals-message")));
							}
						}
					}
				}
			}
			
			else if (edbee.getDamager().getType() == EntityType.ARROW)
			{
				Arrow shotArrow = (Arrow) edbee.getDamager();
				
				if (shotArrow.getShooter() instanceof Player)
				{
					Player animalDamager = (Player) shotArrow.getShooter();
					
					if (animalDamager.getGameMode() == GameMode.CREATIVE)
					{
						if (!animalDamager.hasPermission("strictcreative.damageanimals.bypass"))
						{
							if (!plugin.getConfig().getBoolean("damage-animals-in-creative"))
							{
								edbee.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-cant-hurt-animals-message"))
								{
									animalDamager.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("cant-hurt-animals-message")));
								}
							}
						}
					}
				}
			}
		}
	}
}
