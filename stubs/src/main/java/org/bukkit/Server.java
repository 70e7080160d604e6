// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
// Besides the API's calls it plays the server: it holds the world, the players and the clock,
// loads plug-ins from their plugin.yml and runs their commands.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private record Task(long tick, long order, Runnable runnable) {
	}

	private final File pluginsFolder;
	private final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PriorityQueue<Task> tasks = new PriorityQueue<>((a, b) -> a.tick != b.tick ? Long.compare(a.tick, b.tick) : Long.compare(a.order, b.order));
	private long currentTick;
	private long taskCount;

	/** Becomes the server that Bukkit.getServer() answers. */
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Exact name in any case only; Bukkit also matches a player by the start of the name.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Prints a line to the console, colour codes left out. */
	public void log(String line) {
		out.println(line.replaceAll("\u00A7[0-9a-fk-or]", ""));
	}

	/** Loads every jar in the plugins folder. */
	public void loadPlugins() throws Exception {
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				loadPlugin(jar);
			}
		}
	}

	/** Loads a plug-in from a jar or a class folder: reads its plugin.yml, creates its main class and enables it. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(description.openStream(), StandardCharsets.UTF_8));
		String name = yml.getString("name");
		Map<String, Command> declared = new HashMap<>();
		// Only command names are read; Bukkit also registers each command's aliases and checks its
		// permission before running it.
		if (yml.get("commands") instanceof Map<?, ?> section) {
			for (Object command : section.keySet()) {
				declared.put(command.toString(), new Command());
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name), loader, declared);
		commands.putAll(declared);
		plugins.add(plugin);
		log("[" + name + "] Enabling " + name + " v" + yml.getString("version"));
		plugin.onEnable();
		// The plug-in prints without a line end.
		System.out.println();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			System.out.println();
		}
		plugins.clear();
	}

	/** Runs a command line through the executor of the command it names; false when no plug-in declared it. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** A player logs in in SURVIVAL with the given permissions, at the spawn. */
	public Player join(String name, Collection<String> permissions) {
		Player player = new Player(name, new Location(world, 0.5, 65, 0.5), permissions);
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void scheduleTask(Runnable runnable, long delay) {
		tasks.add(new Task(currentTick + Math.max(delay, 1), taskCount++, runnable));
	}

	/** Lets the clock go on, running each task when its tick comes. */
	public void tick(long ticks) {
		long end = currentTick + ticks;
		while (!tasks.isEmpty() && tasks.peek().tick <= end) {
			Task task = tasks.poll();
			currentTick = task.tick;
			task.runnable.run();
		}
		currentTick = end;
	}
}
