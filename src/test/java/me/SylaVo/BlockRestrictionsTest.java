/*
 * Checks that creative players are stopped from breaking blocks, placing blocks and right-clicking
 * listed blocks, by driving the server through console lines and matching what they print. Each
 * test puts a player in creative through creative(), sometimes with a bypass permission, leaves
 * another in survival with a plain join, and then flips config keys with config(), which rewrites
 * config.yml and reloads it, to show which switch lifts which refusal. expect only checks that
 * each given line appears somewhere in the output, not their order and not that other lines are
 * absent.
 */
package me.SylaVo;

import static org.junit.Assert.assertFalse;

import org.bukkit.Material;
import org.junit.Test;

public class BlockRestrictionsTest extends ServerTest {
	@Test
	public void breakingIsRefusedInCreativeOnly() {
		// Steve is creative without a bypass, Alex is creative with the break bypass, and Bob
		// stays in survival, so one break each covers the three cases.
		creative("Steve");
		creative("Alex", "strictcreative.break.bypass");
		run("join Bob");
		expect("Steve break 0 64 0", "Steve <- You can't break blocks in creative!", "Steve break: cancelled, still there");
		// The ground at y 64 drops STONE, which is why the allowed breaks of untouched ground
		// expect one STONE.
		expect("Alex break 1 64 0\nBob break 2 64 0", "Alex break: not cancelled, dropped 1 STONE", "Bob break: not cancelled, dropped 1 STONE");
	}

	@Test
	public void theBreakListRefusesItsBlockIds() throws Exception {
		// With blanket breaking allowed, only the break list decides, so the stone at 0 64 0
		// breaks while the bedrock above it is refused by name.
		config("break-blocks-in-creative true");
		creative("Steve");
		creative("Alex", "strictcreative.breaklist.bypass");
		// Survival Bob places the two bedrock blocks so that they count as ordinary blocks and
		// only the list can refuse them.
		run("join Bob", "Bob place BEDROCK 0 65 0", "Bob place BEDROCK 1 65 0");
		expect("Steve break 0 65 0\nSteve break 0 64 0", "Steve <- You can't break BEDROCK in creative!",
				"Steve break: cancelled, still there", "Steve break: not cancelled, dropped 1 STONE");
		expect("Alex break 0 65 0", "Alex break: not cancelled, dropped 1 BEDROCK");
		config("use-block-break-list false");
		// Once the list is off, nothing stops the second bedrock at 1 65 0 from breaking and
		// dropping.
		expect("Steve break 1 65 0", "Steve break: not cancelled, dropped 1 BEDROCK");
	}

	@Test
	public void placingIsRefusedInCreativeAndByThePlaceList() throws Exception {
		creative("Steve");
		creative("Alex", "strictcreative.place.bypass");
		expect("Steve place DIRT 0 65 0", "Steve <- You can't place blocks in creative!", "Steve place: cancelled");
		expect("Alex place TNT 1 65 0", "Alex place: not cancelled, TNT placed");
		// With blanket placing allowed, only the place list refuses: TNT is turned down while DIRT
		// goes in.
		config("place-blocks-in-creative true");
		creative("Bob", "strictcreative.placelist.bypass");
		expect("Steve place TNT 2 65 0\nSteve place DIRT 3 65 0", "Steve <- You can't place TNT in creative!", "Steve place: not cancelled, DIRT placed");
		// Bob can use 2 65 0 because Steve's TNT placement there was cancelled and left it empty.
		expect("Bob place TNT 2 65 0", "Bob place: not cancelled, TNT placed");
		config("use-block-place-list false");
		expect("Steve place BEDROCK 4 65 0", "Steve place: not cancelled, BEDROCK placed");
	}

	@Test
	public void aBlockPlacedInCreativeDropsNothingWhoeverBreaksIt() throws Exception {
		config("place-blocks-in-creative true", "break-blocks-in-creative true");
		creative("Steve");
		// Steve's two dirt blocks are placed in creative and so are marked, while Bob's at 2 65 0
		// is placed in survival and is not.
		run("join Bob", "Steve place DIRT 0 65 0", "Steve place DIRT 1 65 0", "Bob place DIRT 2 65 0");
		// Even survival Bob gets no drop from a marked block; the event is cancelled but the block
		// is still removed.
		expect("Bob break 0 65 0", "Bob <- This block was placed in creative, so it drops nothing.", "Bob break: cancelled, gone without a drop");
		// Bob re-places dirt at 0 65 0 himself, so both that block and his own at 2 65 0 drop
		// DIRT; the single expected line matches either drop.
		expect("Bob place DIRT 0 65 0\nBob break 0 65 0\nBob break 2 65 0", "Bob break: not cancelled, dropped 1 DIRT");
		config("break-blocks-in-creative false");
		// With breaking switched off again, creative Steve cannot break his own marked block at
		// all, so it stays.
		expect("Steve break 1 65 0", "Steve break: cancelled, still there");
		config("item-drops-from-blocks true", "break-blocks-in-creative true");
		// item-drops-from-blocks on makes the marked dirt at 1 65 0 drop normally.
		expect("Steve break 1 65 0", "Steve break: not cancelled, dropped 1 DIRT");
	}

	@Test
	public void rightClickingAListedBlockIsRefusedWithItsLabel() throws Exception {
		// Each row is a material name and the label the refusal shows; several materials share a
		// label, such as both buttons or both doors.
		String[][] blocks = { { "JUKEBOX", "Jukebox" }, { "NOTE_BLOCK", "Note Block" }, { "WOOD_BUTTON", "Button" },
				{ "STONE_BUTTON", "Button" }, { "LEVER", "Lever" }, { "GOLD_PLATE", "Pressure Plate" },
				{ "IRON_TRAPDOOR", "Trap Door" }, { "BIRCH_FENCE_GATE", "Fence Gate" }, { "WOODEN_DOOR", "Door" },
				{ "ACACIA_DOOR", "Door" }, { "CAULDRON", "Cauldron" } };
		creative("Steve");
		for (String[] block : blocks) {
			server.getWorld().getBlockAt(0, 64, 0).setType(Material.valueOf(block[0]));
			String output = expect("Steve click 0 64 0", "Steve <- You can't use a " + block[1] + " in creative!", "Steve click: cancelled");
			// Fails if the output holds more than one message, since indexOf and lastIndexOf of
			// "<-" differ only when it appears twice.
			assertFalse(output, output.indexOf("<-") != output.lastIndexOf("<-"));
		}
		// 1 64 0 is plain ground, which is not in the list.
		expect("Steve click 1 64 0", "Steve click: not cancelled");
		server.getWorld().getBlockAt(2, 64, 0).setType(Material.STONE_PLATE);
		// Stepping on the stone plate is refused under the Pressure Plate label, while stepping on
		// plain ground is not.
		expect("Steve step 2 64 0\nSteve step 1 64 0", "Steve <- You can't use a Pressure Plate in creative!", "Steve step: cancelled", "Steve step: not cancelled");
		creative("Alex", "strictcreative.interactionlist.bypass");
		expect("Alex click 0 64 0", "Alex click: not cancelled");
		// After the loop, 0 64 0 still holds CAULDRON from the last row, so this switch is what
		// lets the click through.
		config("cauldron-interaction true");
		expect("Steve click 0 64 0", "Steve click: not cancelled");
		config("use-interaction-list false");
		server.getWorld().getBlockAt(0, 64, 0).setType(Material.LEVER);
		expect("Steve click 0 64 0", "Steve click: not cancelled");
	}
}
