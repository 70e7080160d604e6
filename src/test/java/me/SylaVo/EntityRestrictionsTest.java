/*
 * Checks that creative players cannot hurt players or mobs, or use, place or break listed entities
 * such as item frames, minecarts, boats and armor stands. Hits and shots go through console lines,
 * while the skeleton helper raises a damage event straight through the plugin manager to show that
 * mob arrows are left alone. Each test then uses a bypass permission and per-entity or per-list
 * config switches to show what lifts a refusal. A single refusal message is expected even where
 * both a hit and a shot are cancelled.
 */
package me.SylaVo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

public class EntityRestrictionsTest extends ServerTest {
	/** An arrow a skeleton shot hits the target. */
	private boolean skeletonShotIsCancelled(EntityType target) {
		// The skeleton spawns at Steve's spot and its arrow next to it; a PLAYER target means
		// Steve himself, who is creative in the caller, and any other target is spawned there. The
		// event is called directly, so the result reflects only whether a listener cancelled it.
		Monster skeleton = (Monster) server.getWorld().spawnEntity(server.getPlayer("Steve").getLocation(), EntityType.SKELETON);
		Arrow arrow = (Arrow) server.getWorld().spawnEntity(skeleton.getLocation(), EntityType.ARROW);
		arrow.setShooter(skeleton);
		Entity entity = target == EntityType.PLAYER ? server.getPlayer("Steve") : server.getWorld().spawnEntity(skeleton.getLocation(), target);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(arrow, entity);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void creativePlayersCannotHurtPlayersOrMobs() throws Exception {
		// Each row is a target and the category named in the refusal; Alex is a player's name, and
		// the rest are EntityType names.
		String[][] targets = { { "Alex", "players" }, { "COW", "animals" }, { "HORSE", "animals" }, { "BAT", "peaceful mobs" },
				{ "VILLAGER", "peaceful mobs" }, { "SQUID", "peaceful mobs" }, { "ZOMBIE", "hostile mobs" },
				{ "SLIME", "hostile mobs" }, { "GHAST", "hostile mobs" }, { "MAGMA_CUBE", "hostile mobs" } };
		creative("Steve");
		creative("Bypass", "strictcreative.damageplayers.bypass", "strictcreative.damageanimals.bypass",
				"strictcreative.damagepeacefulmobs.bypass", "strictcreative.damagehostilemobs.bypass");
		run("join Alex");
		for (String[] target : targets) {
			expect("Steve hit " + target[0] + "\nSteve shoot " + target[0], "Steve <- You can't hurt " + target[1] + " in creative!",
					"Steve hit: cancelled", "Steve shoot: cancelled");
			String output = run("Bypass hit " + target[0], "Bypass shoot " + target[0], "Alex hit " + target[0], "Alex shoot " + target[0]);
			// Hits and shots by the bypass player and by survival Alex must never be cancelled.
			assertFalse(output, output.contains(": cancelled"));
			// A mob's arrow is not restricted, even when it hits creative Steve.
			assertFalse(target[0], skeletonShotIsCancelled(target[0].equals("Alex") ? EntityType.PLAYER : EntityType.valueOf(target[0])));
		}
		// Hitting an armor stand counts as breaking it, not as hurting a mob.
		expect("Steve hit ARMOR_STAND", "Steve <- You can't break a Armor Stand in creative!");
		config("damage-animals-in-creative true", "damage-peaceful-mobs-in-creative true", "damage-hostile-mobs-in-creative true");
		String output = run("Steve hit COW", "Steve shoot BAT", "Steve hit ZOMBIE", "Steve shoot MAGMA_CUBE");
		assertFalse(output, output.contains(": cancelled"));
		// The three mob switches leave the players category alone, so hitting Alex is still
		// cancelled.
		assertTrue(run("Steve hit Alex").contains("Steve hit: cancelled"));
	}

	@Test
	public void creativePlayersCannotUseListedEntities() throws Exception {
		creative("Steve");
		// Both the hopper minecart and the plain minecart are refused under the shared Minecart
		// label.
		for (String[] target : new String[][] { { "ITEM_FRAME", "Item Frame" }, { "MINECART_HOPPER", "Minecart" },
				{ "MINECART", "Minecart" }, { "BOAT", "Boat" }, { "ARMOR_STAND", "Armor Stand" } }) {
			expect("Steve interact " + target[0], "Steve <- You can't use a " + target[1] + " in creative!", "Steve interact: cancelled");
		}
		// With default settings, hitting or shooting an item frame counts as using it, so the use
		// message is shown.
		expect("Steve hit ITEM_FRAME\nSteve shoot ITEM_FRAME", "Steve <- You can't use a Item Frame in creative!",
				"Steve hit: cancelled", "Steve shoot: cancelled");
		creative("Alex", "strictcreative.entityinteractionlist.bypass");
		expect("Alex interact BOAT", "Alex interact: not cancelled");
		config("boat-interaction true");
		expect("Steve interact BOAT", "Steve interact: not cancelled");
		config("use-entity-interaction-list false");
		// With the whole list off, even the armor stand can be used.
		expect("Steve interact ARMOR_STAND", "Steve interact: not cancelled");
	}

	@Test
	public void creativePlayersCannotPlaceListedEntities() throws Exception {
		creative("Steve");
		for (String[] item : new String[][] { { "ITEM_FRAME", "Item Frame" }, { "ARMOR_STAND", "Armor Stand" },
				{ "STORAGE_MINECART", "Minecart" }, { "COMMAND_MINECART", "Minecart" }, { "BOAT", "Boat" } }) {
			run("Steve hold " + item[0]);
			// Holding the item and clicking the ground block counts as placing the entity there.
			expect("Steve click 0 64 0", "Steve <- You can't place a " + item[1] + " in creative!", "Steve click: cancelled");
		}
		creative("Alex", "strictcreative.entityplacementlist.bypass");
		run("Alex hold ITEM_FRAME");
		expect("Alex click 0 64 0", "Alex click: not cancelled, an item frame hangs on it");
		config("boat-placement true");
		// Steve still holds the BOAT from the last loop row, so boat-placement alone lets the
		// click through.
		expect("Steve click 0 64 0", "Steve click: not cancelled");
		config("use-entity-placement-list false");
		run("Steve hold MINECART");
		expect("Steve click 0 64 0", "Steve click: not cancelled");
	}

	@Test
	public void creativePlayersCannotBreakListedEntities() throws Exception {
		// Allowing frame use and placement lets hits on frames reach the breaking list, and
		// allowing block breaks means the break at 0 64 0 is judged by the frame on it.
		config("item-frame-interaction true", "item-frame-placement true", "break-blocks-in-creative true");
		creative("Steve");
		for (String[] target : new String[][] { { "hit ITEM_FRAME", "Item Frame" }, { "shoot ITEM_FRAME", "Item Frame" },
				{ "hit ARMOR_STAND", "Armor Stand" }, { "shoot ARMOR_STAND", "Armor Stand" }, { "hit MINECART_TNT", "Minecart" },
				{ "hit BOAT", "Boat" } }) {
			String action = target[0].split(" ")[0];
			expect("Steve " + target[0], "Steve <- You can't break a " + target[1] + " in creative!", "Steve " + action + ": cancelled");
		}
		// Steve hangs a frame on the ground block at 0 64 0, which placement now allows.
		run("Steve hold ITEM_FRAME", "Steve click 0 64 0");
		// Breaking the block that carries the frame is refused with the frame's label, while 1 64
		// 0, carrying no frame, breaks normally.
		expect("Steve break 0 64 0", "Steve <- You can't break a Item Frame in creative!", "Steve break: cancelled, still there");
		expect("Steve break 1 64 0", "Steve break: not cancelled, dropped 1 STONE");
		creative("Alex", "strictcreative.entitybreakinglist.bypass");
		// Alex's bypass lets the frame break and then the block under it drop its stone.
		expect("Alex hit ITEM_FRAME\nAlex break 0 64 0", "Alex hit: not cancelled, it broke", "Alex break: not cancelled, dropped 1 STONE");
		config("boat-breaking true");
		expect("Steve hit BOAT", "Steve hit: not cancelled");
		config("use-entity-breaking-list false");
		// With the breaking list off, hitting an armor stand goes through.
		expect("Steve hit ARMOR_STAND", "Steve hit: not cancelled");
	}
}
