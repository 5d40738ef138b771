// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	//Called by the server that loads the plug-in
	public final void init(Server server,File dataFolder){
		this.server=server;
		this.dataFolder=dataFolder;
	}

	public void onEnable(){}
	public Server getServer(){return server;}
	public File getDataFolder(){return dataFolder;}
	public Command getCommand(String name){return server.getCommand(name);}

	public FileConfiguration getConfig(){
		if(config==null){
			reloadConfig();
		}
		return config;
	}

	//The data folder's config.yml, with the jar's config.yml as its defaults
	public void reloadConfig(){
		config=YamlConfiguration.loadConfiguration(new File(dataFolder,"config.yml"));
		// Bukkit skips defaults when the jar has no config.yml; here a null stream throws.
		config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"))));
	}

	public void saveDefaultConfig(){
		saveResource("config.yml",false);
	}

	public InputStream getResource(String filename){
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	//Copy a resource of the jar into the data folder, keeping an existing file unless replace
	public void saveResource(String resourcePath,boolean replace){
		File file=new File(dataFolder,resourcePath);
		try(InputStream in=getResource(resourcePath)){
			if(replace || !file.exists()){
				dataFolder.mkdirs();
				Files.write(file.toPath(),in.readAllBytes());
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
