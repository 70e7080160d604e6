/*
 * Checks the game-mode commands gmc, gms, gma and gmspec from players and from the console, and
 * the /sc subcommands reload, toggleid and help, along with their permission and error messages.
 * The game-mode tests loop over the COMMANDS rows and join the players anew each round, which
 * replaces the earlier player of that name and so resets their permissions. Config edits in the
 * reload test are made by hand on config.yml, and the toggleid test relies on the toggle starting
 * off for each test.
 */
package me.SylaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.junit.Test;

public class CommandsTest extends ServerTest {
	/**
	 * Each row holds the command, the word used both as the permission suffix and, upper-cased, as
	 * the GameMode constant, and the label shown in messages; for example gmspec pairs with
	 * strictcreative.spectator and SPECTATOR.
	 */
	private static final String[][] COMMANDS = { { "gmc", "creative", "Creative" }, { "gms", "survival", "Survival" },
			{ "gma", "adventure", "Adventure" }, { "gmspec", "spectator", "Spectator" } };

	@Test
	public void eachGameModeCommandChangesTheSendersOwnMode() {
		for (String[] command : COMMANDS) {
			// The console moves Steve through creative to adventure before he runs the command on
			// himself.
			run("join Steve strictcreative." + command[1], "gmc Steve", "gma Steve");
			expect("Steve /" + command[0], "Steve <- Your game mode has been set to " + command[2] + ".");
			// Checks the mode that was actually set and not only the message.
			assertEquals(GameMode.valueOf(command[1].toUpperCase()), server.getPlayer("Steve").getGameMode());
		}
	}

	@Test
	public void changingAnotherPlayerNeedsTheOthersPermission() {
		for (String[] command : COMMANDS) {
			String base = "strictcreative." + command[1];
			// Steve holds both the base and the .others permission, Alex only the base; the
			// console then leaves Alex in creative.
			run("join Steve " + base + " " + base + ".others", "join Alex " + base, "gms Alex", "gmc Alex");
			expect("Steve /" + command[0] + " Alex", "Alex <- Steve set your game mode to " + command[2] + ".",
					"Steve <- You set Alex's game mode to " + command[2] + ".");
			// Alex lacks .others, so targeting Steve is refused, and an unknown name is reported
			// before anything else.
			expect("Alex /" + command[0] + " Steve", "Alex <- You don't have permission to set Steve's game mode to " + command[2] + ".");
			expect("Alex /" + command[0] + " Nobody", "Alex <- The player Nobody cannot be found!");
			run("join Alex");
			// Joining again without permissions takes away even the base permission for Alex's own
			// mode.
			expect("Alex /" + command[0], "Alex <- You don't have permission to use /" + command[0] + "!");
		}
	}

	@Test
	public void theConsoleNamesThePlayerAndIsNamedToThem() {
		run("join Steve");
		// Console output carries the "Strict Creative:" prefix, and the player sees Console named
		// as the one who set the mode.
		expect("gmc Steve", "Strict Creative: Set Steve's game mode to Creative", "Steve <- Console set your game mode to Creative.");
		assertEquals(GameMode.CREATIVE, server.getPlayer("Steve").getGameMode());
		expect("gms Nobody", "Strict Creative: The player Nobody cannot be found!");
	}

	@Test
	public void reloadReadsEditedConfigAndRemakesInventories() throws Exception {
		creative("Steve");
		File config = new File(dataFolder, "config.yml");
		// YAML writes an apostrophe inside a single-quoted value as two, which is why the replaced
		// text reads can''t.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("You can''t break blocks", "No breaking"));
		File inventories = new File(dataFolder, "inventories.yml");
		assertTrue(inventories.delete());
		// Before a reload the old text still shows, so the edit alone has no effect.
		expect("Steve break 0 64 0", "Steve <- You can't break blocks in creative!");
		expect("Steve /sc reload", "Steve <- You don't have permission to use /sc reload!");
		// A refused reload does not write inventories.yml again.
		assertFalse(inventories.exists());
		run("join Alex strictcreative.reload");
		expect("Alex /sc reload", "Alex <- Strict Creative: Successfully reloaded the config.yml!");
		assertTrue(inventories.exists());
		expect("Steve break 0 64 0", "Steve <- No breaking in creative!");
		assertTrue(inventories.delete());
		// The console's subcommand is matched regardless of case.
		expect("sc RELOAD", "Strict Creative: Successfully reloaded the config.yml!");
		assertTrue(inventories.exists());
	}

	@Test
	public void toggleidLetsToggleablePlayersDropWhileOn() throws Exception {
		creative("Alex", "strictcreative.toggleable.itemdrop");
		creative("Bypass", "strictcreative.toggleable.itemdrop", "strictcreative.itemdrop.bypass");
		// Alex can be toggled, Bypass is toggleable but also holds the drop bypass, and survival
		// Steve holds the permission to flip the toggle.
		run("join Steve strictcreative.toggleable.itemdrop.toggle", "Alex hold DIRT");
		expect("Alex drop", "Alex <- You can't drop items in creative!", "Alex drop: cancelled");
		String on = expect("Steve /sc toggleid", "Steve <- Item dropping has been turned on.", "Alex <- You can drop items now.");
		// The Bypass player is not told, since their drops were never restricted.
		assertFalse(on.contains("Bypass <-"));
		expect("Alex drop", "Alex drop: not cancelled, dropped 1 DIRT");
		expect("Alex /sc toggleid", "Alex <- You don't have permission to use /sc toggleid!");
		// The console gets a broadcast-style line instead of the sender message a player gets.
		expect("sc toggleid", "| ! | Item dropping has been turned off for players that have the strictcreative.toggleable.itemdrop permission !",
				"Alex <- You can't drop items anymore.");
		// Alex's earlier drop used up the dirt, so it is handed over again.
		run("Alex hold DIRT");
		expect("Alex drop", "Alex drop: cancelled");
		config("send-toggled-message false", "send-toggled-message-to-players false");
		String quiet = run("Steve /sc toggleid", "sc toggleid");
		// With both message switches off, turning the toggle on and off again prints neither
		// player messages nor the console line.
		assertFalse(quiet, quiet.contains("<-") || quiet.contains("| ! |"));
	}

	@Test
	public void scWithoutAKnownArgumentShowsTheHelpList() {
		run("join Steve");
		expect("Steve /sc", "Steve <- - [ Strict Creative ] -", "Steve <- - /sc toggleid Toggle item drops for the players that have a specific permission");
		// Players see the help with a header and spaced entries, while the console gets each entry
		// as "/sc toggleid - ...".
		expect("sc help", "/sc toggleid - Toggle item drops for the players that have a specific permission");
	}
}
