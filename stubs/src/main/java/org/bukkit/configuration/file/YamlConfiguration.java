// Stand-in for Bukkit's YamlConfiguration, read by SnakeYAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	//A missing or broken file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file){
		try(Reader reader=Files.newBufferedReader(file.toPath())){
			return loadConfiguration(reader);
		}catch(IOException | YAMLException e){
			// Bukkit also gives an empty configuration here but logs the failure; this stub logs
			// nothing.
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader){
		YamlConfiguration config=new YamlConfiguration();
		Object values=new Yaml().load(reader);
		if(values instanceof Map){
			config.root=(Map<?,?>)values;
		}
		return config;
	}
}
