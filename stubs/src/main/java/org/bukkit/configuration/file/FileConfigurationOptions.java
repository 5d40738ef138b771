// Stand-in for Bukkit's FileConfigurationOptions: save never writes defaults
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/**
	 * The flag is ignored; in Bukkit, true puts the defaults into the saved file.
	 */
	public FileConfigurationOptions copyDefaults(boolean value){return this;}
}
