// Stand-in for Bukkit's ChatColor
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colours.
	 */
	GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code){
		this.code=code;
	}

	@Override
	public String toString(){return "\u00A7"+code;}

	//altColorChar before a colour or format code becomes the section sign
	public static String translateAlternateColorCodes(char altColorChar,String textToTranslate){
		return textToTranslate.replaceAll("(?i)"+Pattern.quote(""+altColorChar)+"(?=[0-9a-fk-or])","\u00A7");
	}
}
