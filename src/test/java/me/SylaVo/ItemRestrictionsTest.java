/*
 * Checks the item restrictions for creative players: dropping and picking up items, opening listed
 * inventories, running listed commands, using listed items, and throwing or drinking potions and
 * experience bottles. Each test compares a creative player with a survival or bypass player and
 * then flips the matching config switches to show the refusal lifting. Items are handed over with
 * "hold", and an item given as the argument of throw or ignite is what gets used, whatever is
 * held.
 */
package me.SylaVo;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ItemRestrictionsTest extends ServerTest {
	@Test
	public void droppingAndPickingUpAreRefusedInCreative() throws Exception {
		creative("Steve");
		creative("Alex", "strictcreative.itemdrop.bypass", "strictcreative.itempickup.bypass");
		run("join Bob", "Steve hold DIRT", "Alex hold DIRT", "Bob hold DIRT");
		// Only the drop sends a message here; the pickup is checked only for its cancellation.
		expect("Steve drop\nSteve pickup DIRT", "Steve <- You can't drop items in creative!", "Steve drop: cancelled", "Steve pickup: cancelled");
		// Both the bypass player and survival Bob drop and pick up normally.
		expect("Alex drop\nAlex pickup DIRT\nBob drop\nBob pickup DIRT", "Alex drop: not cancelled, dropped 1 DIRT",
				"Alex pickup: not cancelled", "Bob drop: not cancelled, dropped 1 DIRT", "Bob pickup: not cancelled");
		config("drop-items-in-creative true", "pick-up-items-in-creative true");
		expect("Steve drop\nSteve pickup DIRT", "Steve drop: not cancelled, dropped 1 DIRT", "Steve pickup: not cancelled");
	}

	@Test
	public void listedInventoriesDoNotOpenInCreative() throws Exception {
		// Each row is an inventory name and the label the refusal shows; for example WORKBENCH is
		// shown as Crafting Table.
		String[][] inventories = { { "CHEST", "Chest" }, { "ENDER_CHEST", "Ender Chest" }, { "ANVIL", "Anvil" },
				{ "FURNACE", "Furnace" }, { "WORKBENCH", "Crafting Table" }, { "DISPENSER", "Dispenser" },
				{ "DROPPER", "Dropper" }, { "HOPPER", "Hopper" }, { "BEACON", "Beacon" }, { "BREWING", "Brewing Stand" },
				{ "ENCHANTING", "Enchantment Table" } };
		creative("Steve");
		for (String[] inventory : inventories) {
			expect("Steve open " + inventory[0], "Steve <- You can't open a " + inventory[1] + " in creative!", "Steve open: cancelled");
		}
		creative("Alex", "strictcreative.inventory.bypass");
		expect("Alex open CHEST", "Alex open: not cancelled");
		config("open-chest true");
		expect("Steve open CHEST", "Steve open: not cancelled");
		config("use-inventory-list false");
		// With the whole list off, even the hopper opens.
		expect("Steve open HOPPER", "Steve open: not cancelled");
	}

	@Test
	public void listedCommandsAreBlockedByNameInAnyCase() throws Exception {
		creative("Steve", "strictcreative.survival");
		// Blocking goes by the command's name in any case and ignores arguments, so /give Steve
		// tnt and /GIVE are both refused.
		expect("Steve /give Steve tnt\nSteve /GIVE", "Steve <- You can't use /give in creative!", "Steve /give: cancelled", "Steve /GIVE: cancelled");
		// A longer name such as /givex is not taken as /give; it passes on, and the server reports
		// it unknown.
		expect("Steve /givex", "Steve <- Unknown command. Type \"/help\" for help.", "Steve /givex: not cancelled");
		config("use-command-block-list false");
		expect("Steve /give", "Steve /give: not cancelled");
		creative("Alex", "strictcreative.commandlist.bypass");
		config("use-command-block-list true");
		// Alex's bypass lets /enchant through with the list switched back on.
		expect("Alex /enchant", "Alex /enchant: not cancelled");
	}

	@Test
	public void theUsageListRefusesEachItemByName() throws Exception {
		// Each row is the item held, the action with any argument, and the label; rows holding
		// DIRT take the used item from the argument instead.
		String[][] uses = { { "BUCKET", "fill", "Bucket" }, { "WATER_BUCKET", "empty", "Water Bucket" },
				{ "LAVA_BUCKET", "empty", "Lava Bucket" }, { "DIRT", "write", "Book and Quill" },
				{ "DIRT", "throw ENDER_PEARL", "Ender Pearl" }, { "EYE_OF_ENDER", "use", "Eye of Ender" },
				{ "DIRT", "throw SNOWBALL", "Snow Ball" }, { "DIAMOND_BARDING", "interact HORSE", "Diamond Horse Armor" },
				{ "GOLD_BARDING", "interact HORSE", "Gold Horse Armor" }, { "IRON_BARDING", "interact HORSE", "Iron Horse Armor" },
				{ "DIRT", "ignite FLINT_AND_STEEL", "Flint and Steel" }, { "DIRT", "ignite FIREBALL", "Fire Charge" } };
		creative("Steve");
		creative("Alex", "strictcreative.usagelist.bypass");
		for (String[] use : uses) {
			String action = use[1].split(" ")[0];
			run("Steve hold " + use[0], "Alex hold " + use[0]);
			expect("Steve " + use[1], "Steve <- You can't use a " + use[2] + " in creative!", "Steve " + action + ": cancelled");
			// The usage-list bypass lets Alex do each same action.
			expect("Alex " + use[1], "Alex " + action + ": not cancelled");
		}
		config("use-usage-list false");
		run("Steve hold BUCKET");
		// With the usage list off, filling a bucket works, but a fire charge is still refused
		// under its own switch.
		expect("Steve fill\nSteve ignite FIREBALL", "Steve fill: not cancelled", "Steve ignite: cancelled");
		config("use-fire-charge true", "use-flint-and-steel true");
		String output = expect("Steve ignite FIREBALL", "Steve ignite: not cancelled");
		// With the fire-charge and flint-and-steel switches on, the ignite goes through and no
		// message is sent at all.
		assertFalse(output.contains("<-"));
	}

	@Test
	public void potionsAndExperienceBottlesAreRefusedInCreative() throws Exception {
		creative("Steve");
		run("join Bob", "Steve hold POTION", "Bob hold POTION");
		// Three messages are expected, but only two cancellation lines, since "Steve throw:
		// cancelled" matches both throws.
		expect("Steve throw SPLASH_POTION\nSteve drink\nSteve throw THROWN_EXP_BOTTLE",
				"Steve <- You can't throw splash potions in creative!", "Steve <- You can't drink potions in creative!",
				"Steve <- You can't throw experience bottles in creative!", "Steve throw: cancelled", "Steve drink: cancelled");
		// Survival Bob may throw and drink.
		expect("Bob throw SPLASH_POTION\nBob drink", "Bob throw: not cancelled", "Bob drink: not cancelled");
		creative("Alex", "strictcreative.splashpotions.bypass", "strictcreative.drinkpotions.bypass", "strictcreative.xpbottles.bypass");
		run("Alex hold POTION");
		String output = run("Alex throw SPLASH_POTION", "Alex drink", "Alex throw THROWN_EXP_BOTTLE");
		assertFalse(output, output.contains(": cancelled"));
		config("throw-splash-potions-in-creative true", "drink-potions-in-creative true", "throw-xp-bottles-in-creative true");
		String allowed = run("Steve throw SPLASH_POTION", "Steve drink", "Steve throw THROWN_EXP_BOTTLE");
		// The three config switches lift all three refusals for Steve without any bypass.
		assertFalse(allowed, allowed.contains(": cancelled"));
	}
}
