// Stand-in for the server that hosts the plug-in: its console. It loads every jar in ./plugins,
// then reads lines from standard input until "stop" or the end of input, and turns each into
// what a server would do: a player joining, a player's action as events, or a console command.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Hanging;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {
	/** Time that passes between two lines, so that tasks scheduled with runTaskLater run. */
	public static final long TICKS_PER_LINE = 20;

	private final Server server;
	private final CommandSender sender;

	public Console(Server server) {
		this.server = server;
		this.sender = message -> server.log(message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.loadPlugins();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console.run(line);
		}
		server.disablePlugins();
	}

	/** Runs one line and lets the clock go on. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		server.log("> " + line.trim());
		try {
			Player player = server.getPlayer(words[0]);
			if (words[0].equals("join") && words.length > 1) {
				server.join(words[1], Arrays.asList(words).subList(2, words.length));
				server.log(words[1] + " joined");
			} else if (player != null && words.length > 1) {
				act(player, words);
			} else if (!server.dispatchCommand(sender, line)) {
				server.log("Unknown command: " + words[0]);
			}
		} catch (RuntimeException e) {
			server.log("Cannot run that line: " + e);
		}
		// The clock goes on by a fixed 20 ticks after every line, even one that fails or is
		// unknown, however long the console waits for input; a real server ticks about twenty
		// times a second on its own, so a task delayed by 40 ticks runs after the second line that
		// follows it.
		server.tick(TICKS_PER_LINE);
	}

	private void act(Player player, String[] words) {
		World world = server.getWorld();
		ItemStack hand = player.getInventory().getItemInHand();
		String outcome = null;
		Event event;
		switch (words[1]) {
		case "hold" -> {
			player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2])));
			server.log(player.getName() + " holds " + words[2]);
			return;
		}
		case "place" -> {
			Block block = block(words, 3);
			Material before = block.getType();
			block.setType(Material.valueOf(words[2]));
			event = call(new BlockPlaceEvent(block, player));
			if (event.isCancelled()) {
				block.setType(before);
			} else {
				outcome = words[2] + " placed";
			}
		}
		case "break" -> {
			Block block = block(words, 2);
			Material before = block.getType();
			event = call(new BlockBreakEvent(block, player));
			if (!event.isCancelled()) {
				block.setType(Material.AIR);
			}
			outcome = block.getType() == before ? "still there" : event.isCancelled() ? "gone without a drop" : "dropped 1 " + before;
		}
		case "click" -> {
			Block block = block(words, 2);
			event = call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item(hand), block));
			if (!event.isCancelled() && hand.getType() == Material.ITEM_FRAME) {
				// The frame always goes on the block's north neighbour, whichever face was
				// clicked, unlike a real server, which hangs it on the face the player clicked.
				world.spawnEntity(block.getRelative(BlockFace.NORTH).getLocation(), EntityType.ITEM_FRAME);
				outcome = "an item frame hangs on it";
			}
		}
		case "step" -> event = call(new PlayerInteractEvent(player, Action.PHYSICAL, item(hand), block(words, 2)));
		case "use" -> event = call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item(hand), null));
		case "drop" -> {
			event = call(new PlayerDropItemEvent(player));
			if (!event.isCancelled()) {
				player.getInventory().setItemInHand(null);
				outcome = "dropped " + hand;
			}
		}
		// No item is created or taken into the inventory here; only the event is fired.
		case "pickup" -> event = call(new PlayerPickupItemEvent(player));
		case "open" -> event = call(new InventoryOpenEvent(player, new Inventory(InventoryType.valueOf(words[2]))));
		case "drink" -> event = call(new PlayerItemConsumeEvent(player, hand));
		case "throw" -> {
			Projectile projectile = (Projectile) world.spawnEntity(player.getLocation(), EntityType.valueOf(words[2]));
			projectile.setShooter(player);
			event = call(new ProjectileLaunchEvent(projectile));
			if (event.isCancelled()) {
				world.getEntities().remove(projectile);
			}
		}
		case "ignite" -> event = call(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.valueOf(words[2]), player));
		case "fill" -> event = call(new PlayerBucketFillEvent(player, hand.getType()));
		case "empty" -> event = call(new PlayerBucketEmptyEvent(player, hand.getType()));
		case "write" -> event = call(new PlayerEditBookEvent(player));
		case "interact" -> {
			Entity target = world.spawnEntity(player.getLocation(), EntityType.valueOf(words[2]));
			event = call(target.getType() == EntityType.ARMOR_STAND ? new PlayerInteractAtEntityEvent(player, target) : new PlayerInteractEntityEvent(player, target));
		}
		case "hit", "shoot" -> {
			Entity target = server.getPlayer(words[2]) != null ? server.getPlayer(words[2]) : world.spawnEntity(player.getLocation(), EntityType.valueOf(words[2]));
			Entity damager = player;
			if (words[1].equals("shoot")) {
				Arrow arrow = (Arrow) world.spawnEntity(player.getLocation(), EntityType.ARROW);
				arrow.setShooter(player);
				damager = arrow;
			}
			event = call(target instanceof Vehicle vehicle ? new VehicleDamageEvent(vehicle, player) : new EntityDamageByEntityEvent(damager, target));
			if (!event.isCancelled() && target instanceof Hanging hanging) {
				event = call(new HangingBreakByEntityEvent(hanging, player));
				if (!event.isCancelled()) {
					world.getEntities().remove(hanging);
					outcome = "it broke";
				}
			}
		}
		default -> {
			if (!words[1].startsWith("/")) {
				server.log("Unknown action: " + words[1]);
				return;
			}
			String message = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
			event = call(new PlayerCommandPreprocessEvent(player, message));
			if (!event.isCancelled() && !server.dispatchCommand(player, message.substring(1))) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			}
		}
		}
		server.log(player.getName() + " " + words[1] + ": " + (event.isCancelled() ? "cancelled" : "not cancelled") + (outcome == null ? "" : ", " + outcome));
	}

	private Event call(Event event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Block block(String[] words, int from) {
		return server.getWorld().getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** As in an interact event: null for an empty hand. */
	private static ItemStack item(ItemStack hand) {
		return hand.getType() == Material.AIR ? null : hand;
	}
}
