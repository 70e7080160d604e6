/*
 * Handles the creative game-mode command for self-changes by a player, changes made by a player to
 * another player, and changes made from the console. A player sender needs strictcreative.creative
 * to use the command at all, and strictcreative.creative.others to change someone else.
 * Player-facing replies are config templates read through Main.plugin, with placeholders replaced
 * and '&' colour codes translated. The console is never permission-checked and gets fixed
 * plain-text replies.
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

public class Gmc implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // With no argument and the base permission, the sender's own mode is set. A template
            // "Now in <%gamemode>" would read "Now in Creative".
            if(args.length == 0 && player.hasPermission("strictcreative.creative")) {
                player.setGameMode(GameMode.CREATIVE);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-gamemode-message").replace("<%gamemode>", "Creative")));

            } else if(!player.hasPermission("strictcreative.creative")) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-message").replace("<%command>", "/gmc")));

            } else if (args.length > 0) {
                // Each later use calls getPlayer(args[0]) again. Messages show the found player's
                // getName() rather than the raw argument.
                if(Bukkit.getServer().getPlayer(args[0]) == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("player-not-found-message").replace("<%player>", args[0])));

                } else {
                    if(player.hasPermission("strictcreative.creative.others")) {
                        Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.CREATIVE);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", player.getName()).replace("<%gamemode>", "Creative")));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("changed-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Creative")));

                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("no-permission-to-change-others-gamemode-message").replace("<%player>", Bukkit.getServer().getPlayer(args[0]).getName()).replace("<%gamemode>", "Creative")));
                    }
                }
            }
        }
        else {
            // Console path: there are no permission checks, and the changed player is told the
            // change came from "Console".
            if(args.length == 0) {
                sender.sendMessage("Strict Creative: You need to specify a player!");
            } else if (Bukkit.getServer().getPlayer(args[0]) == null) {
                sender.sendMessage("Strict Creative: The player " + args[0] + " cannot be found!");
            } else {
                Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.CREATIVE);

                sender.sendMessage("Strict Creative: Set " + Bukkit.getServer().getPlayer(args[0]).getName() + "'s game mode to Creative");
                Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("gamemode-changed-by-message").replace("<%player>", "Console").replace("<%gamemode>", "Creative")));

            }
        }

        return true;
    }

}
