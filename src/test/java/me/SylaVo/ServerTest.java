package me.SylaVo;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import me.SylaVo.Listeners.ItemDrop;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Loads the plug-in from target/classes through the stand-in server, as the console does from a
 * jar in plugins/, and runs console lines against it.
 */
public abstract class ServerTest {
	/**
	 * A new folder per test, so config.yml and inventories.yml start from the plug-in's defaults.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	protected Server server;
	protected File dataFolder;
	private Console console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void enable() throws Exception {
		// A server loads the plug-in's classes anew, so the toggle starts off.
		ItemDrop.itemDropToggle = false;
		server = new Server(plugins.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.loadPlugin(new File("target/classes"));
		dataFolder = new File(plugins.getRoot(), "StrictCreative");
		console = new Console(server);
	}

	/** Runs console lines and returns what they printed. */
	protected String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Runs the lines and checks that the output holds each of the expected lines. */
	protected String expect(String lines, String... expected) {
		String output = run(lines.split("\n"));
		for (String line : expected) {
			// Adding the line end means "x: cancelled" does not match "x: cancelled, still there".
			assertTrue("expected \"" + line + "\" in:\n" + output, output.contains(line + System.lineSeparator()));
		}
		return output;
	}

	/** A player joins with the permissions and is put in creative by the console. */
	protected void creative(String player, String... permissions) {
		run("join " + player + " " + String.join(" ", permissions), "gmc " + player);
	}

	/** Edits plugins/StrictCreative/config.yml, "key value" a pair, and reloads it with /sc reload. */
	protected void config(String... pairs) throws Exception {
		File file = new File(dataFolder, "config.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		for (String pair : pairs) {
			String[] keyValue = pair.split(" ", 2);
			// Only "true" and "false" become booleans; every other value, numbers included, is
			// saved as a string.
			yml.set(keyValue[0], keyValue[1].equals("true") || keyValue[1].equals("false") ? Boolean.valueOf(keyValue[1]) : keyValue[1]);
		}
		yml.save(file);
		run("sc reload");
	}
}
