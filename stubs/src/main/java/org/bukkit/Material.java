// Stand-in for Bukkit's Material: the blocks used here
package org.bukkit;

public enum Material {
	AIR, STONE, SOUL_SAND, GOLD_BLOCK
}
