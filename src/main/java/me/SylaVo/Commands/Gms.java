/*
 * Handles the survival game-mode command for a player switching their own mode, a player switching
 * a named target, and the console switching a named target. Player senders must hold
 * strictcreative.survival, plus strictcreative.survival.others to affect another player. Replies
 * to players are config templates from Main.plugin, with placeholders replaced and '&' colour
 * codes translated. The console bypasses every permission check and receives fixed plain-text
 * messages.
 */
package me.SylaVo.Commands;

import me.SylaVo.Core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gms implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // No argument plus the base permission changes the sender's own mode. For example,
            // "Now in <%gamemode>" becomes "Now in Survival".
            if(args.length == 0 && player.hasPermission("strictcreative.survival")) {
                player.setGameMode(GameMode.SURVIVAL);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-gamemode-message").replace("<%gamemode>", "Survival")));

            } else if(!player.hasPermission("strictcreative.survival")) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/gms")));

            } else if (args.length > 0) {
                // The target is looked up again at each later use. Echoed names come from
                // getName() on the found player, not from the typed text.
                if(Bukkit.getServer().getPlayer(args[0]) == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("player-not-found-message").replace("<%player>", args[0])));

                } else {
                    if(player.hasPermission("strictcreative.survival.others")) {
                        Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.SURVIVAL);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", player.getName()).replace("<%gamemode>", "Survival")));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Survival")));

                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-to-change-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Survival")));
                    }
                }
            }
        }
        else {
            // Console path: no permission is checked, and the target's notice names "Console" as
            // the one who made the change.
            if(args.length == 0) {
                sender.sendMessage("Strict Creative: You need to specify a player!");
            } else if (Bukkit.getServer().getPlayer(args[0]) == null) {
                sender.sendMessage("Strict Creative: The player " + args[0] + " cannot be found!");
            } else {
                Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.SURVIVAL);

                sender.sendMessage("Strict Creative: Set " + Bukkit.getServer().getPlayer(args[0]).getName() + "'s game mode to Survival");
                Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", "Console").replace("<%gamemode>", "Survival")));

            }
        }

        return true;
    }



}
