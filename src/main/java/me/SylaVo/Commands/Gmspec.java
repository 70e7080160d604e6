/*
 * Handles the spectator game-mode command for a player setting their own mode, a player setting a
 * named target's mode, and the console setting a named target's mode. A player needs
 * strictcreative.spectator for any use, and strictcreative.spectator.others when naming another
 * player. Player replies are config templates read via Main.plugin, with placeholders filled by
 * String.replace and '&' colour codes translated. The console is never permission-checked and gets
 * fixed plain-text replies.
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

public class Gmspec implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // Without an argument, a sender holding the base permission changes their own mode. A
            // template "Now in <%gamemode>" then reads "Now in Spectator".
            if(args.length == 0 && player.hasPermission("strictcreative.spectator")) {
                player.setGameMode(GameMode.SPECTATOR);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-gamemode-message").replace("<%gamemode>", "Spectator")));

            } else if(!player.hasPermission("strictcreative.spectator")) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/gmspec")));

            } else if (args.length > 0) {
                // getPlayer(args[0]) is called afresh at each later use. Names in the messages
                // come from the matched player's getName(), not from the argument itself.
                if(Bukkit.getServer().getPlayer(args[0]) == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("player-not-found-message").replace("<%player>", args[0])));

                } else {
                    if(player.hasPermission("strictcreative.spectator.others")) {
                        Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.SPECTATOR);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", player.getName()).replace("<%gamemode>", "Spectator")));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Spectator")));

                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-to-change-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Spectator")));
                    }
                }
            }
        }
        else {
            // Console path: no permission checks apply, and the affected player is told that
            // "Console" changed their mode.
            if(args.length == 0) {
                sender.sendMessage("Strict Creative: You need to specify a player!");
            } else if (Bukkit.getServer().getPlayer(args[0]) == null) {
                sender.sendMessage("Strict Creative: The player " + args[0] + " cannot be found!");
            } else {
                Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.SPECTATOR);

                sender.sendMessage("Strict Creative: Set " + Bukkit.getServer().getPlayer(args[0]).getName() + "'s game mode to Spectator");
                Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", "Console").replace("<%gamemode>", "Spectator")));

            }
        }

        return true;
    }



}
