/*
 * On every player move, plays the witch-magic entity effect on the mover when show-effect is
 * present and true in the main config; a missing key means no effect.
 */
package free.feature.walkdamage.event;

import free.feature.walkdamage.Main;

import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Player_effect implements Listener{
	
	private Main plugin;
	
	public Player_effect(Main plugin){
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onPlayEffect(PlayerMoveEvent event){
		
		Player player = event.getPlayer();
		
		if(plugin.getConfig().contains("show-effect") && plugin.getConfig().getBoolean("show-effect")){
			
			player.playEffect(EntityEffect.WITCH_MAGIC);
		}
	}

}
