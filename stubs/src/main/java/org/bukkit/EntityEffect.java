// Stand-in for Bukkit's EntityEffect
package org.bukkit;

public enum EntityEffect {
	WITCH_MAGIC
}
