/*
 * Changes a player's health when they move onto a block listed in datablock.yml, using the block's
 * min and max amounts and whether its type is lost or heal. On each move event it builds a fresh
 * DataBlock and looks up the material under the player's feet as Block.<MATERIAL>. It applies the
 * change to survival players only or, when damage-all-gamemode is true, to players in every game
 * mode. Chat messages and the bypass permission come from the plugin's main config.
 */
package free.feature.walkdamage.event;

import free.feature.walkdamage.Main;
import free.feature.walkdamage.file.DataBlock;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class DamagePlayer implements Listener{
	
	private Main plugin;
		
	public DamagePlayer(Main plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void damage(PlayerMoveEvent event){
		
		// A new DataBlock per event loads datablock.yml on its first getConfig call, so edits to
		// that file apply without a reload command.
		DataBlock datablock = new DataBlock(plugin);
		Player player = event.getPlayer();
		
	        int x = player.getLocation().getBlockX();
	        int y = player.getLocation().getBlockY();
	        int z = player.getLocation().getBlockZ();
			// The block one below the player's block position is the one they stand on; its
			// Material name, for example STONE, forms the key Block.STONE.
			Material block = player.getWorld().getBlockAt(x, y - 1, z).getType();
		if(datablock.getConfig().contains("Block." + block)){
			try{
				if(datablock.getConfig().contains("Block." + block + ".change-health.max") && 
						datablock.getConfig().contains("Block." + block + ".change-health.min")){
						if(!plugin.getConfig().getBoolean("damage-all-gamemode")){
							if(player.getGameMode() == GameMode.SURVIVAL){
								int max = datablock.getConfig().getInt("Block." + block + ".change-health.max");
								int min = datablock.getConfig().getInt("Block." + block + ".change-health.min");
								if(datablock.getConfig().getString("Block." + block + ".type-damage").equalsIgnoreCase("lost")){
									// Equal min and max give a fixed loss, clamped at zero and
									// applied without a chat message.
									if(max == min){
										if(!player.hasPermission("walkdamage.damage.bypass")){
											player.setHealth(Math.max(0, player.getHealth() - max));
										}
									}else{
										// Unequal bounds act only when both are positive and max
										// exceeds min; otherwise health is left unchanged.
										if(max > 0 && min > 0){
											if(max > min){
												// Random whole amount from min to max inclusive:
												// with min 2 and max 5, Math.random()*4+2 lies in
												// [2, 6) and the cast yields 2, 3, 4 or 5.
												int health_lost = (int) (Math.random() * ((max - min) + 1) + min);
												if(player.hasPermission("walkdamage.damage.bypass")){
													// Bypass holders skip both the loss and the message.
													return;
												}else{
													if(player.getHealth() > health_lost){
														player.setHealth(player.getHealth() - health_lost);
													}else{
														player.setHealth(0);
												}
													if(plugin.getConfig().getBoolean("allow-message") || !plugin.getConfig().contains("allow-message")){
														player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("message-damaged-player") + " " + block));
													}
												}
											}
										}
									}
								}else if(datablock.getConfig().getString("Block." + block + ".type-damage").equalsIgnoreCase("heal")){
									// Healing has no bypass check and sends no message when the
									// amount is fixed.
									if(max == min){
										player.setHealth(player.getHealth() + max);
									}else{
										if(max > 0 && min > 0){
											if(max > min){
												int health_heal= (int) (Math.random() * ((max - min) + 1) + min);
													player.setHealth(player.getHealth() + health_heal);
													if(plugin.getConfig().getBoolean("allow-message") || !plugin.getConfig().contains("allow-message")){
														player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("message-healed-player") + " " + block));
													}
											}
										}
									}
								}
							}
						}else{
								// With damage-all-gamemode true, the same lost and heal rules run
								// for every game mode.
								int max = datablock.getConfig().getInt("Block." + block + ".change-health.max");
								int min = datablock.getConfig().getInt("Block." + block + ".change-health.min");
								if(datablock.getConfig().getString("Block." + block + ".type-damage").equalsIgnoreCase("lost")){
									if(max == min){
										if(!player.hasPermission("walkdamage.damage.bypass")){
											player.setHealth(Math.max(0, player.getHealth() - max));
										}
									}else{
										if(max > 0 && min > 0){
											if(max > min){
												int health_lost = (int) (Math.random() * ((max - min) + 1) + min);
												if(player.hasPermission("walkdamage.damage.bypass")){
													return;
												}else{
													if(player.getHealth() > health_lost){
														player.setHealth(player.getHealth() - health_lost);
													}else{
														player.setHealth(0);
												}
													if(plugin.getConfig().getBoolean("allow-message") || !plugin.getConfig().contains("allow-message")){
														player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("message-damaged-player") + " " + block));
													}
												}
											}
										}
									}
								}else if(datablock.getConfig().getString("Block." + block + ".type-damage").equalsIgnoreCase("heal")){
									if(max == min){
										player.setHealth(player.getHealth() + max);
									}else{
										if(max > 0 && min > 0){
											if(max > min){
												int health_heal= (int) (Math.random() * ((max - min) + 1) + min);
													player.setHealth(player.getHealth() + health_heal);
													if(plugin.getConfig().getBoolean("allow-message") || !plugin.getConfig().contains("allow-message")){
														player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("message-healed-player") + " " + block));
													}
											}
										}
									}
								}
							}	
				}
			}catch(IllegalArgumentException health_error){
				// Bukkit's setHealth throws IllegalArgumentException for values outside zero to
				// the player's maximum health, so a heal that would overshoot the maximum is
				// dropped, health stays as it was and no message is sent.
				return;
			}
		}
	}
}
