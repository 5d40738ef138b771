/*
 * Handles the /wd admin command: it checks the admin permission, then dispatches on the first
 * argument to help text, a config reload or a config check, and answers anything else with the
 * configured error message. Every path returns true, so Bukkit never prints the command's usage
 * line.
 */
package free.feature.walkdamage.command;

import free.feature.walkdamage.Main;
import free.feature.walkdamage.other.Check;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminCommand implements CommandExecutor{

	private Main plugin;
	
	public AdminCommand(Main plugin){
		this.plugin=plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// Compares the label actually typed, so only the plain wd label reaches the handling
		// below; any other label falls through to the final return.
		if(label.equalsIgnoreCase("wd")){
			if(sender.hasPermission("walkdamage.command.admin")){
				if(args.length > 0){
					if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("")){
						sender.sendMessage(ChatColor.YELLOW + "--------------------------------------");
						sender.sendMessage(ChatColor.GREEN + "/wd reload: " + ChatColor.WHITE + "Reload config.yml file");
						sender.sendMessage(ChatColor.GREEN + "/wd check: " + ChatColor.WHITE + "Check file config.yml!");
						sender.sendMessage(ChatColor.YELLOW + "--------------------------------------");
						return true;
					}else if(args[0].equalsIgnoreCase("reload")){
						// The confirmation is built before reloadConfig runs, so its prefix and
						// text come from the configuration as it was before the reload.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("reload-config")));
						plugin.reloadConfig();
						return true;
					}else if(args[0].equalsIgnoreCase("check")){
						new Check(plugin).Send_error(sender);
						return true;
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("command-not-exist")));
						return true;
					}
				}else{
					// A bare /wd with no arguments gets the same reply as an unknown subcommand.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("command-not-exist")));
					return true;
				}				
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("no-permission")));
				return true;
			}
		}
		
		return true;
	}
	
}
