/*
 * Loads datablock.yml from the plugin's data folder, first copying the bundled copy there if it is
 * absent. It serves the file lazily through getConfig, with the jar's version as defaults for keys
 * the file lacks.
 */
package free.feature.walkdamage.file;

import free.feature.walkdamage.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataBlock {

	private Main plugin;
	public File configFile = null;
	public FileConfiguration dataconfig = null;
	
	public DataBlock(Main plugin){
		
		this.plugin=plugin;
		saveDefaultConfig();
	}
	
	public void reloadConfig() {
	    if (configFile == null) {
	    configFile = new File(plugin.getDataFolder(),"datablock.yml");
	    }
	    // loadConfiguration yields an empty configuration rather than throwing when the file is
	    // missing or unreadable, so the defaults set below then supply the values.
	    dataconfig = YamlConfiguration.loadConfiguration(configFile);
	 
	    // Look for defaults in the jar
	    InputStream defaultStream = plugin.getResource("datablock.yml");
	    if (defaultStream != null) {
	        YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
	        dataconfig.setDefaults(defaultConfig);
	    }
	}
	
	public FileConfiguration getConfig() {
	    if (dataconfig == null) {
	        this.reloadConfig();
	    }
	    return dataconfig;
	}
	
	public void saveConfig() {
	    if (dataconfig != null && configFile != null) {
	        try {
	            getConfig().save(configFile);
	        } catch (IOException ex) {}
	    }
	}
	
	public void saveDefaultConfig() {
	    if (configFile == null) {
	        configFile = new File(plugin.getDataFolder(),"datablock.yml");
	    }
	    if (!configFile.exists()) {            
	         // Passing false tells saveResource not to replace an existing file, so a copy already
	         // on disk is kept as it is.
	         plugin.saveResource("datablock.yml", false);
	     }
	}
}
