/*
 * Serves the /sc command. "reload" re-reads the plugin config and makes sure inventories.yml
 * exists. "toggleid" flips the shared static flag ItemDrop.itemDropToggle and announces the new
 * state. Any other input prints a help list. The first argument is compared case-insensitively, so
 * "RELOAD" also works. Players need strictcreative.reload or
 * strictcreative.toggleable.itemdrop.toggle for the subcommands, but the console is never checked.
 * Player replies are config templates with '&' colour codes translated, while console replies are
 * fixed plain text.
 */
package me.SylaVo.Commands;

import java.io.File;

import me.SylaVo.Core.Main;
import me.SylaVo.Listeners.ItemDrop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Sc implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        // Only these two words select a subcommand. No argument, or any other first argument,
        // falls through to the help list at the end.
        if(args.length > 0 && (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("toggleid"))) {
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    if (player.hasPermission("strictcreative.reload")) {
                        // saveDefaultConfig writes the bundled config.yml only when the file is
                        // absent, and reloadConfig then re-reads it from disk. Main.config is
                        // reassigned afterwards so it points at the newly loaded configuration
                        // rather than the object that reloadConfig replaced.
                        Main.plugin.saveDefaultConfig();
                        Main.plugin.reloadConfig();
                        Main.config = Main.plugin.getConfig();
                        // The leading slash still lands inside the data folder, because
                        // File(parent, child) joins the two paths. When the file is missing,
                        // loading it gives an empty configuration, which is passed to
                        // Main.plugin.saveInventories together with the file. An existing file is
                        // left untouched.
                        File inventoriesConfig = new File(Main.plugin.getDataFolder(), "/inventories.yml");
                        if(!inventoriesConfig.exists()) {
                            FileConfiguration inventories = YamlConfiguration.loadConfiguration(inventoriesConfig);
                            Main.plugin.saveInventories(inventories, inventoriesConfig);
                        }
                        // Sent after reloadConfig, so the reload-message text comes from the newly
                        // loaded file.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("reload-message")));

                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/sc reload")));

                    }
                } else {
                    // The console branch repeats the same reload steps with no permission check
                    // and replies with a fixed text.
                    Main.plugin.saveDefaultConfig();
                    Main.plugin.reloadConfig();
                    Main.config = Main.plugin.getConfig();
                    File inventoriesConfig = new File(Main.plugin.getDataFolder(), "/inventories.yml");
                    if(!inventoriesConfig.exists()) {
                        FileConfiguration inventories = YamlConfiguration.loadConfiguration(inventoriesConfig);
                        Main.plugin.saveInventories(inventories, inventoriesConfig);
                    }
                    sender.sendMessage("Strict Creative: Successfully reloaded the config.yml!");
                }
            } else if (args.length > 0 && args[0].equalsIgnoreCase("toggleid")) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    if (player.hasPermission("strictcreative.toggleable.itemdrop.toggle")) {

                        // Each call inverts the flag: false becomes true ("on") and true becomes
                        // false ("off"). The flag is static, so ItemDrop sees the change at once.
                        // Reload never touches it, so a config reload leaves the current state
                        // unchanged.
                        if (!ItemDrop.itemDropToggle) {
                            ItemDrop.itemDropToggle = true;
                            // send-toggled-message controls the confirmation sent to whoever
                            // toggled. send-toggled-message-to-players separately controls the
                            // broadcast below.
                            if (Main.plugin.getConfig().getBoolean("send-toggled-message")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-message").replace("<%toggle>", "on")));

                            }
                            if (Main.plugin.getConfig().getBoolean("send-toggled-message-to-players")) {
                                if (Bukkit.getServer().getOnlinePlayers() != null) {
                                    for (Player aPlayer : Bukkit.getServer().getOnlinePlayers()) {
                                        // Only players who hold strictcreative.toggleable.itemdrop
                                        // and lack strictcreative.itemdrop.bypass are told. The
                                        // toggling player also receives this broadcast if they
                                        // meet both conditions.
                                        if (aPlayer.hasPermission("strictcreative.toggleable.itemdrop") && !aPlayer.hasPermission("strictcreative.itemdrop.bypass")) {
                                            aPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-on-message")));

                                        }
                                    }

                                }
                            }


                        } else if (ItemDrop.itemDropToggle) {
                            // Reached when the flag was true. It is turned off, and the broadcast
                            // uses the toggled-off-message template instead of toggled-on-message.
                            ItemDrop.itemDropToggle = false;
                            if (Main.plugin.getConfig().getBoolean("send-toggled-message")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-message").replace("<%toggle>", "off")));
                            }
                            if (Main.plugin.getConfig().getBoolean("send-toggled-message-to-players")) {
                                if (Bukkit.getServer().getOnlinePlayers() != null) {
                                    for (Player aPlayer : Bukkit.getServer().getOnlinePlayers()) {
                                        if (aPlayer.hasPermission("strictcreative.toggleable.itemdrop") && !aPlayer.hasPermission("strictcreative.itemdrop.bypass")) {
                                            aPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-off-message")));
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/sc toggleid")));

                    }
                } else {
                    // The console toggle mirrors the player path, but its own confirmation is
                    // fixed text rather than the toggled-message template. The broadcast to
                    // players still uses the config templates.
                    if(!ItemDrop.itemDropToggle) {
                        ItemDrop.itemDropToggle = true;
                        if(Main.plugin.getConfig().getBoolean("send-toggled-message")) {
                            sender.sendMessage("| ! | Item dropping has been turned on for players that have the strictcreative.toggleable.itemdrop permission !");
                        }
                        if(Main.plugin.getConfig().getBoolean("send-toggled-message-to-players")) {
                            if (Bukkit.getServer().getOnlinePlayers() != null) {
                                for (Player aPlayer : Bukkit.getServer().getOnlinePlayers()) {
                                    if (aPlayer.hasPermission("strictcreative.toggleable.itemdrop") && !aPlayer.hasPermission("strictcreative.itemdrop.bypass")) {
                                        aPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-on-message")));

                                    }
                                }

                            }
                        }



                    } else if(ItemDrop.itemDropToggle) {
                        ItemDrop.itemDropToggle = false;
                        if(Main.plugin.getConfig().getBoolean("send-toggled-message")) {
                            sender.sendMessage("| ! | Item dropping has been turned off for players that have the strictcreative.toggleable.itemdrop permission !");
                        }
                        if(Main.plugin.getConfig().getBoolean("send-toggled-message-to-players")) {
                            if (Bukkit.getServer().getOnlinePlayers() != null) {
                                for (Player aPlayer : Bukkit.getServer().getOnlinePlayers()) {
                                    if (aPlayer.hasPermission("strictcreative.toggleable.itemdrop") && !aPlayer.hasPermission("strictcreative.itemdrop.bypass")) {
                                        aPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("toggled-off-message")));
                                    }
                                }

                            }
                        }
                    }

                }
            }
        } else {
            // Help list: the player version colours each line by translating '&' codes, and the
            // console version prints the same seven entries as plain text.
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6- [ &eStrict Creative &6] -"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/sc reload &fReload the config.yml"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/gms &fSet yourself or another player's game mode to survival"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/gma &fSet yourself or another player's game mode to adventure"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/gmc &fSet yourself or another player's game mode to creative"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/gmspec &fSet yourself or another player's game mode to spectator"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e- &6/sc toggleid &fToggle item drops for the players that have a specific permission"));

            } else {
                sender.sendMessage("- [ Strict Creative ] -");
                sender.sendMessage("/sc reload - Reload the config.yml");
                sender.sendMessage("/gms - Set yourself or another player's game mode to survival");
                sender.sendMessage("/gma - Set yourself or another player's game mode to adventure");
                sender.sendMessage("/gmc - Set yourself or another player's game mode to creative");
                sender.sendMessage("/gmspec - Set yourself or another player's game mode to spectator");
                sender.sendMessage("/sc toggleid - Toggle item drops for the players that have a specific permission");


            }
        }
        return true;
    }


}
