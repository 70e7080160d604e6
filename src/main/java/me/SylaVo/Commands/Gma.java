/*
 * Handles the adventure game-mode command in three cases: a player changing their own mode, a
 * player changing another player's mode, and the console changing a named player's mode. Player
 * senders are checked against strictcreative.adventure first, and then against
 * strictcreative.adventure.others when they give a target name. Every player-facing reply is a
 * template from Main.plugin's config, with its placeholders filled by String.replace and its '&'
 * colour codes translated. Console senders skip all permission checks and get fixed plain-text
 * replies.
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

public class Gma implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // With no argument and the base permission, the sender changes their own mode. For
            // example, a template "Now in <%gamemode>" becomes "Now in Adventure".
            if(args.length == 0 && player.hasPermission("strictcreative.adventure")) {
                player.setGameMode(GameMode.ADVENTURE);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-gamemode-message").replace("<%gamemode>", "Adventure")));
            } else if(!player.hasPermission("strictcreative.adventure")) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/gma")));

            } else if (args.length > 0) {
                // The lookup is repeated at each later use instead of being stored. The names
                // echoed back come from the found player's getName(), not from the typed argument.
                if(Bukkit.getServer().getPlayer(args[0]) == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("player-not-found-message").replace("<%player>", args[0])));

                } else {
                    if(player.hasPermission("strictcreative.adventure.others")) {
                        Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.ADVENTURE);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", player.getName()).replace("<%gamemode>", "Adventure")));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Adventure")));

                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-to-change-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Adventure")));
                    }
                }
            }
        }
        else {
            // Console path: no permission checks apply, and the target is told that the change
            // came from "Console".
            if(args.length == 0) {
                sender.sendMessage("Strict Creative: You need to specify a player!");
            } else if (Bukkit.getServer().getPlayer(args[0]) == null) {
                sender.sendMessage("Strict Creative: The player " + args[0] + " cannot be found!");
            } else {
                Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.ADVENTURE);

                sender.sendMessage("Strict Creative: Set " + Bukkit.getServer().getPlayer(args[0]).getName() + "'s game mode to Adventure");
                Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", "Console").replace("<%gamemode>", "Adventure")));

            }
        }

        return true;
    }



}
