/*
 * Checks that a player's survival inventory and armour are set aside on entering creative and
 * given back on leaving it, with the saved items kept in inventories.yml. It also checks the mode
 * given to joining players three ticks after they join, how an unknown mode name falls back to
 * survival, and that a bypass permission or a config switch turns each feature off. A listener
 * that cancels every mode change shows that a refused change leaves the inventory untouched.
 */
package me.SylaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.List;

import me.SylaVo.Core.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class GamemodeTest extends ServerTest {
	/**
	 * Only armour slot 2 is filled, with two diamonds, so a wrong slot or a lost stack shows up in
	 * the array comparison.
	 */
	private static final ItemStack[] ARMOR = { null, null, new ItemStack(Material.DIAMOND, 2), null };

	/** Another plug-in that refuses every change of game mode. */
	public static class Refuse implements Listener {
		/**
		 * Cancels every mode change; the first test registers it under the plug-in to show a
		 * refused change leaves the inventory alone.
		 */
		@EventHandler
		public void onGamemodeChange(PlayerGameModeChangeEvent e) {
			e.setCancelled(true);
		}
	}

	/**
	 * Reads inventories.yml again on each call, so it sees the plug-in's last save, and returns
	 * null for a path that isn't there.
	 */
	private Object stored(String path) {
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "inventories.yml")).get(path);
	}

	@Test
	public void creativeKeepsTheSurvivalInventoryApart() {
		run("join Steve", "Steve hold DIRT");
		PlayerInventory inventory = server.getPlayer("Steve").getInventory();
		inventory.setArmorContents(ARMOR);
		run("gmc Steve");
		assertEquals(Material.AIR, inventory.getItemInHand().getType());
		assertArrayEquals(new ItemStack[4], inventory.getArmorContents());
		// Entering creative clears the hand and armour and saves the survival items under
		// Steve.items, with DIRT as the first entry.
		assertEquals(new ItemStack(Material.DIRT), ((List<?>) stored("Steve.items")).get(0));
		run("Steve hold BEDROCK", "gma Steve");
		assertEquals(new ItemStack(Material.DIRT), inventory.getItemInHand());
		assertArrayEquals(ARMOR, inventory.getArmorContents());
		// Leaving creative for adventure throws away the creative BEDROCK, restores the dirt and
		// armour, and removes the saved entry.
		assertNull(stored("Steve.items"));
		// Going through spectator and creative again before survival still ends with the survival
		// dirt in hand.
		run("gmc Steve", "Steve hold BEDROCK", "gmspec Steve", "gmc Steve", "gms Steve");
		assertEquals(new ItemStack(Material.DIRT), inventory.getItemInHand());
		server.getPluginManager().registerEvents(new Refuse(), Main.plugin);
		run("gmc Steve");
		// With every change refused, the dirt stays in hand, so nothing was set aside.
		assertEquals(new ItemStack(Material.DIRT), inventory.getItemInHand());
	}

	@Test
	public void theBypassOrTheSwitchOffLeavesTheInventoryAlone() throws Exception {
		run("join Steve strictcreative.separateinventory.bypass", "Steve hold DIRT", "gmc Steve");
		assertEquals(new ItemStack(Material.DIRT), server.getPlayer("Steve").getInventory().getItemInHand());
		// The bypass player keeps the items, and nothing is saved under their name.
		assertNull(stored("Steve"));
		config("keep-creative-inventory-separate false");
		run("join Alex", "Alex hold DIRT", "gmc Alex");
		assertEquals(new ItemStack(Material.DIRT), server.getPlayer("Alex").getInventory().getItemInHand());
	}

	@Test
	public void aJoiningPlayerGetsTheConfiguredModeThreeTicksLater() throws Exception {
		// The configured mode name is matched regardless of case.
		config("gamemode-on-join-enabled true", "gamemode-on-join cReAtIvE");
		Player steve = server.join("Steve", List.of());
		// server.join skips the console, so the clock does not move until tick: after two ticks
		// Steve is still in survival, and on the third he is creative.
		server.tick(2);
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		server.tick(1);
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		for (String mode : new String[] { "Adventure", "Spectator" }) {
			config("gamemode-on-join " + mode);
			// A console join already leaves the player in the configured mode by the time the
			// assertion runs.
			run("join Steve");
			assertEquals(GameMode.valueOf(mode.toUpperCase()), server.getPlayer("Steve").getGameMode());
		}
	}

	@Test
	public void anUnknownModeGivesSurvivalAndTheBypassOrSwitchOffNothing() throws Exception {
		config("gamemode-on-join-enabled true", "gamemode-on-join Hardcore");
		// Steve is put in creative at once, so the survival result after three ticks comes from
		// the unknown name Hardcore and not from the join mode.
		server.join("Steve", List.of()).setGameMode(GameMode.CREATIVE);
		server.tick(3);
		assertEquals(GameMode.SURVIVAL, server.getPlayer("Steve").getGameMode());
		config("gamemode-on-join Creative");
		run("join Alex strictcreative.gamemodeonjoin.bypass");
		assertEquals(GameMode.SURVIVAL, server.getPlayer("Alex").getGameMode());
		config("gamemode-on-join-enabled false");
		run("join Bob");
		assertEquals(GameMode.SURVIVAL, server.getPlayer("Bob").getGameMode());
	}
}
