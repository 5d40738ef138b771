/*
 * Tells a command sender each expected key that config.yml in the plug-in's data folder lacks,
 * with one red message per key, or sends a single green message when none is missing.
 */
package free.feature.walkdamage.other;

import free.feature.walkdamage.Main;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Check {

	private Main plugin;
	
	//Every key the plugin reads from config.yml
	private static final String[] KEYS = {"prefix-plugin", "message-damaged-player", "message-healed-player", "reload-config",
			"command-not-exist", "no-permission", "show-effect", "damage-all-gamemode", "allow-message"};
	
	public Check(Main plugin){
		this.plugin=plugin;
	}
	
	//Send the sender each key that config.yml lacks, as the file stands
	public void Send_error(CommandSender sender){
		
		// Read from disk rather than through getConfig, whose jar defaults would make contains
		// true for every key; a missing or unreadable file gives an empty configuration, so all
		// nine keys are reported.
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
		boolean error = false;
		for(String key : KEYS){
			if(!config.contains(key)){
				sender.sendMessage(ChatColor.RED + "Missing in config.yml: " + ChatColor.WHITE + key);
				error = true;
			}
		}
		if(!error){
			sender.sendMessage(ChatColor.GREEN + "config.yml has no errors!");
		}
	}
}
