// Stand-in for Bukkit's FileConfiguration: dotted paths, with defaults
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	Map<?,?> root=new HashMap<>();
	private FileConfiguration defaults;

	/**
	 * Each call gives a fresh options object whose copyDefaults does nothing, so save never writes
	 * the defaults, unlike Bukkit after copyDefaults(true).
	 */
	public FileConfigurationOptions options(){return new FileConfigurationOptions();}
	public void setDefaults(FileConfiguration defaults){this.defaults=defaults;}

	//The value at a dotted path, or the defaults' value when this one has none
	private Object get(String path){
		Object value=root;
		for(String key : path.split("\\.")){
			value=value instanceof Map ? ((Map<?,?>)value).get(key) : null;
		}
		return value==null && defaults!=null ? defaults.get(path) : value;
	}

	public boolean contains(String path){return get(path)!=null;}
	public boolean getBoolean(String path){return Boolean.TRUE.equals(get(path));}

	public int getInt(String path){
		return get(path) instanceof Number ? ((Number)get(path)).intValue() : 0;
	}

	public String getString(String path){
		return get(path)==null ? null : get(path).toString();
	}

	public void save(File file) throws IOException{
		Files.writeString(file.toPath(),new Yaml().dump(root));
	}
}
