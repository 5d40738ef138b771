// Stand-in for Bukkit's Player: prints and keeps what it is sent
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final World world;
	private final Location location;
	private final Set<String> permissions=new HashSet<>();
	private final List<String> sent=new ArrayList<>();
	private GameMode gameMode=GameMode.SURVIVAL;
	private double health=20;

	public Player(String name,World world,Location location){
		this.name=name;
		this.world=world;
		this.location=location;
	}

	public String getName(){return name;}
	public World getWorld(){return world;}
	public Location getLocation(){return location;}
	public GameMode getGameMode(){return gameMode;}
	public void setGameMode(GameMode gameMode){this.gameMode=gameMode;}
	public double getHealth(){return health;}
	public List<String> getSent(){return sent;}
	public void addPermission(String permission){permissions.add(permission);}
	public boolean hasPermission(String permission){return permissions.contains(permission);}

	public void setHealth(double health){
		// The upper bound is fixed at 20, where Bukkit uses the player's maximum health.
		if(health<0 || health>20){
			throw new IllegalArgumentException("Health out of range: "+health);
		}
		this.health=health;
	}

	/**
	 * Bukkit shows the effect without any chat message; here it is recorded as "effect NAME" in
	 * the sent list.
	 */
	public void playEffect(EntityEffect effect){
		sendMessage("effect "+effect);
	}

	public void sendMessage(String message){
		System.out.println("["+name+"] "+message);
		sent.add(message);
	}
}
