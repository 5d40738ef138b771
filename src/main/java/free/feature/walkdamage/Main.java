/*
 * Bukkit plugin entry point that, on enable, makes sure config.yml exists on disk, prints a
 * startup banner to the console, then hooks up the two move listeners and the /wd command
 * executor. Each of them is handed this plugin so it can read the plugin's configuration.
 */
package free.feature.walkdamage;

import free.feature.walkdamage.command.AdminCommand;
import free.feature.walkdamage.event.DamagePlayer;
import free.feature.walkdamage.event.Player_effect;
import free.feature.walkdamage.file.DataBlock;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public DataBlock datablock;
	
	public void onEnable(){
		
		getConfig().options().copyDefaults(false);
		// Writes the bundled config.yml only when none exists yet, so the listeners and command
		// registered next find a file to read.
		saveDefaultConfig();
		messagePlugin();
		registerEvent();
		registerCommand();
		
	}
	
	public void messagePlugin(){
		
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "--------------------------------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "            WalkDamaged         ");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "              Enabled           ");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "--------------------------------");
		
	}

	//Register event in plugin
	private void registerEvent(){
		
			getServer().getPluginManager().registerEvents(new Player_effect(this), this);
			getServer().getPluginManager().registerEvents(new DamagePlayer(this), this);
	}
	
	//Register commands in plugin
	private void registerCommand(){
		
		getCommand("wd").setExecutor(new AdminCommand(this));
		
	}
	
}
