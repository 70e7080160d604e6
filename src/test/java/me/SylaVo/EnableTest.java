/*
 * After enabling, config.yml and inventories.yml exist in the data folder, sc answers with the
 * help header, and each game-mode command from the console asks for a player.
 */
package me.SylaVo;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class EnableTest extends ServerTest {
	@Test
	public void enablingWritesItsFilesAndAnswersItsFiveCommands() {
		assertTrue(new File(dataFolder, "config.yml").isFile());
		assertTrue(new File(dataFolder, "inventories.yml").isFile());
		expect("sc", "- [ Strict Creative ] -");
		for (String command : new String[] { "gmc", "gms", "gma", "gmspec" }) {
			expect(command, "Strict Creative: You need to specify a player!");
		}
	}
}
