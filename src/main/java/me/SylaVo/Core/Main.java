/*
 * Plugin entry point that wires the rest of the program together. onEnable publishes the instance
 * in the static plugin field, which each listener shown imports statically to read config.yml when
 * an event fires. It then writes the bundled default config, loads or creates inventories.yml into
 * the static inventories field, registers the event listeners and binds five command names to
 * their executors. No configuration is read at startup: each listener calls getConfig() on every
 * event, so config values take effect as soon as the in-memory config changes.
 */
package me.SylaVo.Core;

import java.io.File;
import java.io.IOException;

import me.SylaVo.Commands.Gma;
import me.SylaVo.Commands.Gmc;
import me.SylaVo.Commands.Gms;
import me.SylaVo.Commands.Gmspec;
import me.SylaVo.Commands.Sc;
import me.SylaVo.Listeners.AnimalDamage;
import me.SylaVo.Listeners.BlockBreaking;
import me.SylaVo.Listeners.BlockInteraction;
import me.SylaVo.Listeners.BlockPlacement;
import me.SylaVo.Listeners.BookandQuillUsage;
import me.SylaVo.Listeners.BucketEmptying;
import me.SylaVo.Listeners.BucketFilling;
import me.SylaVo.Listeners.CommandExecution;
import me.SylaVo.Listeners.CreativeBlockDrops;
import me.SylaVo.Listeners.EnderPearlUsage;
import me.SylaVo.Listeners.EntityBreaking;
import me.SylaVo.Listeners.EntityInteraction;
import me.SylaVo.Listeners.EntityPlacement;
import me.SylaVo.Listeners.EyeofEnderUsage;
import me.SylaVo.Listeners.FireChargeUsage;
import me.SylaVo.Listeners.FlintandSteelUsage;
import me.SylaVo.Listeners.GamemodeChange;
import me.SylaVo.Listeners.GamemodeOnJoin;
import me.SylaVo.Listeners.HorseArmorUsage;
import me.SylaVo.Listeners.HostileMobDamage;
import me.SylaVo.Listeners.InventoryOpen;
import me.SylaVo.Listeners.ItemDrop;
import me.SylaVo.Listeners.ItemPickup;
import me.SylaVo.Listeners.PeacefulMobDamage;
import me.SylaVo.Listeners.PlayerDamage;
import me.SylaVo.Listeners.PotionDrink;
import me.SylaVo.Listeners.PotionThrow;
import me.SylaVo.Listeners.SnowballUsage;
import me.SylaVo.Listeners.XPBottleThrow;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	/**
	 * Set once in onEnable and read by the listeners through a static import. It is null until the
	 * server enables the plugin, so no listener may fire before that.
	 */
	public static Main plugin;
	public static FileConfiguration config;
	/**
	 * In-memory copy of inventories.yml. Edits to it stay in memory until they are passed to
	 * saveInventories together with the file.
	 */
	public static FileConfiguration inventories;
	
	@Override
	public void onEnable()
	{
		System.out.print("Strict Creative: Successfully enabled.");
		// Assigned before any listener is registered, because every handler dereferences this
		// field when it fires.
		plugin = this;
		// Copies the bundled config.yml into the data folder only when no file exists there, so an
		// edited config is kept.
		plugin.saveDefaultConfig();
		File inventoriesConfig = new File(plugin.getDataFolder(), "/inventories.yml");
		
		// On first run the file is missing. Loading it yields an empty configuration, and saving
		// that writes an empty inventories.yml so that later loads find a file. Both branches
		// leave the field holding the loaded configuration.
		if (!inventoriesConfig.exists())
		{
			inventories = YamlConfiguration.loadConfiguration(inventoriesConfig);
			
			saveInventories(inventories, inventoriesConfig);
		}
		
		else
		{
			inventories = YamlConfiguration.loadConfiguration(inventoriesConfig);
		}
		
		
		Bukkit.getPluginManager().registerEvents(new ItemDrop(), this);
		Bukkit.getPluginManager().registerEvents(new ItemPickup(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryOpen(), this);
		Bukkit.getPluginManager().registerEvents(new BlockPlacement(), this);
		Bukkit.getPluginManager().registerEvents(new BlockBreaking(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDamage(), this);
		Bukkit.getPluginManager().registerEvents(new AnimalDamage(), this);
		Bukkit.getPluginManager().registerEvents(new PeacefulMobDamage(), this);
		Bukkit.getPluginManager().registerEvents(new HostileMobDamage(), this);
		Bukkit.getPluginManager().registerEvents(new PotionThrow(), this);
		Bukkit.getPluginManager().registerEvents(new PotionDrink(), this);
		Bukkit.getPluginManager().registerEvents(new XPBottleThrow(), this);
		Bukkit.getPluginManager().registerEvents(new GamemodeChange(), this);
		Bukkit.getPluginManager().registerEvents(new CommandExecution(), this);
		Bukkit.getPluginManager().registerEvents(new BlockInteraction(), this);
		Bukkit.getPluginManager().registerEvents(new BookandQuillUsage(), this);
		Bukkit.getPluginManager().registerEvents(new BucketFilling(), this);
		Bukkit.getPluginManager().registerEvents(new BucketEmptying(), this);
		Bukkit.getPluginManager().registerEvents(new FireChargeUsage(), this);
		Bukkit.getPluginManager().registerEvents(new FlintandSteelUsage(), this);
		Bukkit.getPluginManager().registerEvents(new EnderPearlUsage(), this);
		Bukkit.getPluginManager().registerEvents(new EyeofEnderUsage(), this);
		Bukkit.getPluginManager().registerEvents(new HorseArmorUsage(), this);
		Bukkit.getPluginManager().registerEvents(new SnowballUsage(), this);
		Bukkit.getPluginManager().registerEvents(new GamemodeOnJoin(), this);
		Bukkit.getPluginManager().registerEvents(new CreativeBlockDrops(), this);
		Bukkit.getPluginManager().registerEvents(new EntityInteraction(), this);
		Bukkit.getPluginManager().registerEvents(new EntityPlacement(), this);
		Bukkit.getPluginManager().registerEvents(new EntityBreaking(), this);
		
		
		// Each name must be declared in plugin.yml. getCommand returns null for an undeclared
		// name, and setExecutor would then throw before the remaining commands are bound.
		getCommand("sc").setExecutor(new Sc());
		getCommand("gmc").setExecutor(new Gmc());
		getCommand("gms").setExecutor(new Gms());
		getCommand("gma").setExecutor(new Gma());
		getCommand("gmspec").setExecutor(new Gmspec());
	}
	
	/**
	 * Writes the given configuration to the given file. An IOException is printed and swallowed,
	 * so the caller cannot tell whether the write succeeded, and the in-memory data is left as it
	 * was.
	 */
	public void saveInventories(FileConfiguration ymlConfig, File ymlFile) 
	{
	   try 
	   {
	       ymlConfig.save(ymlFile);
	   
	   } catch (IOException e) 
	   {
	       e.printStackTrace();
	   }
	}
	
	/**
	 * Only logs. Inventory data is written solely through saveInventories.
	 */
	@Override	
	public void onDisable()
	{
		System.out.print("Strict Creative: Successfully disabled.");
	}
	
	
}
