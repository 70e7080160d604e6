/*
 * Uses a single PlayerInteractEvent handler that checks the clicked or stepped-on block against a
 * fixed set of block families, and cancels the interaction when that family's flag is false. Each
 * family test is a separate if rather than an else chain. Their material sets do not overlap, so a
 * given block cancels and sends a message at most once. The shared message template gets its
 * <%block> placeholder from a fixed display name per family, such as "Trap Door", not from the
 * material name.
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
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Blocks right-click use of chosen blocks, and stepping on pressure plates, in creative. Each
 * block type has its own config flag, and all of them are gated by use-interaction-list.
 */
public class BlockInteraction implements Listener 
{
	/**
	 * HIGHEST priority runs after the lower priorities, so this cancellation overrides earlier
	 * handlers.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockInteraction(PlayerInteractEvent pie)
	{
		Player player = pie.getPlayer();
		// The checks below only run for right-clicks on a block and for stepping on one. Clicks in
		// the air have no clicked block to inspect.
		if (pie.getAction() == Action.RIGHT_CLICK_BLOCK || pie.getAction() == Action.PHYSICAL)
		{
			// Survival, adventure and spectator players pass through untouched; only creative
			// interactions are filtered.
			if (player.getGameMode() == GameMode.CREATIVE)
			{
				// This one permission lifts every family check below at once; there is no
				// per-family bypass.
				if (!player.hasPermission("strictcreative.interactionlist.bypass"))
				{
					// use-interaction-list is read inside each branch. Turning it off disables all
					// families, while the per-family flags keep their values.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.JUKEBOX)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("jukebox-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Jukebox")));
								}
							}
						}
					}
					
					// Note blocks are tuned by right-click. A left-click, which plays the note, is
					// not RIGHT_CLICK_BLOCK, so it is filtered out earlier and never checked here.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.NOTE_BLOCK)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("note-block-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Note Block")));
								}
							}
						}
					}
					
					// Stone and wooden buttons share the single button-interaction flag.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.STONE_BUTTON || pie.getClickedBlock().getType() == Material.WOOD_BUTTON)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("button-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Button")));
								}
							}
						}
					}
					
					// Levers have a single material, so one comparison covers them.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.LEVER)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("lever-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Lever")));
								}
							}
						}
					}
					
					// Pressure plates are the only family that also reacts to PHYSICAL, the action
					// fired when a player steps on a plate, so cancelling it keeps that player
					// from triggering the plate. The stone, wood, gold and iron plates all share
					// pressure-plate-interaction.
					if ((pie.getAction() == Action.PHYSICAL || pie.getAction() == Action.RIGHT_CLICK_BLOCK) && (pie.getClickedBlock().getType() == Material.STONE_PLATE 
							|| pie.getClickedBlock().getType() == Material.WOOD_PLATE || pie.getClickedBlock().getType() == Material.GOLD_PLATE || pie.getClickedBlock().getType() == Material.IRON_PLATE))
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("pressure-plate-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Pressure Plate")));
								}
							}
						}
					}
					
					// TRAP_DOOR is the wooden trapdoor; it and IRON_TRAPDOOR share
					// trapdoor-interaction.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.TRAP_DOOR || pie.getClickedBlock().getType() == Material.IRON_TRAPDOOR)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("trapdoor-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Trap Door")));
								}
							}
						}
					}
					
					// FENCE_GATE is the oak gate and the five other wood types are listed
					// separately; all six share fence-gate-interaction.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.FENCE_GATE || pie.getClickedBlock().getType() == Material.ACACIA_FENCE_GATE ||
							pie.getClickedBlock().getType() == Material.BIRCH_FENCE_GATE || pie.getClickedBlock().getType() == Material.DARK_OAK_FENCE_GATE ||
							pie.getClickedBlock().getType() == Material.JUNGLE_FENCE_GATE || pie.getClickedBlock().getType() == Material.SPRUCE_FENCE_GATE)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("fence-gate-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Fence Gate")));
								}
							}
						}
					}
					
					// Doors are matched by their placed-block materials, such as WOODEN_DOOR and
					// IRON_DOOR_BLOCK, because the clicked block is compared, not the item a
					// player holds.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.ACACIA_DOOR || pie.getClickedBlock().getType() == Material.BIRCH_DOOR ||
							pie.getClickedBlock().getType() == Material.DARK_OAK_DOOR || pie.getClickedBlock().getType() == Material.IRON_DOOR_BLOCK ||
							pie.getClickedBlock().getType() == Material.JUNGLE_DOOR || pie.getClickedBlock().getType() == Material.SPRUCE_DOOR || pie.getClickedBlock().getType() == Material.WOODEN_DOOR)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("door-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Door")));
								}
							}
						}
					}
					
					// A new block family needs its own if block with its own config flag and
					// display name, nested the same way as this one.
					if (pie.getAction() == Action.RIGHT_CLICK_BLOCK && pie.getClickedBlock().getType() == Material.CAULDRON)
					{
						if (plugin.getConfig().getBoolean("use-interaction-list"))
						{
							if (!plugin.getConfig().getBoolean("cauldron-interaction"))
							{
								pie.setCancelled(true);
								
								if (plugin.getConfig().getBoolean("send-interaction-message"))
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("interaction-message").replace("<%block>", "Cauldron")));
								}
							}
						}
					}
				}
			}
		}	
	}
}
