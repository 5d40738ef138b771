// Stand-in for a Bukkit server and its console, for one plug-in
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager=new PluginManager();
	private final Map<String,Command> commands=new HashMap<>();
	private final Map<String,Player> players=new HashMap<>();
	private final World world=new World();
	private final CommandSender console=new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}
		public boolean hasPermission(String permission){
			return true;
		}
	};

	public Server(File pluginsFolder){
		this.pluginsFolder=pluginsFolder;
	}

	public CommandSender getConsoleSender(){return console;}
	public PluginManager getPluginManager(){return pluginManager;}
	public Command getCommand(String name){return commands.get(name);}

	//Create the class that plugin.yml names, register its commands and enable it
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception{
		Map<String,Object> description=new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin=(JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.init(this,new File(pluginsFolder,(String)description.get("name")));
		// Aliases from plugin.yml are not registered, unlike Bukkit.
		for(String name : ((Map<String,?>)description.get("commands")).keySet()){
			commands.put(name,new Command());
		}
		plugin.onEnable();
		return plugin;
	}

	//Run a command line for a sender: the first word is the command, the rest its args
	public void dispatchCommand(CommandSender sender,String line){
		String[] words=line.trim().split(" +");
		Command command=commands.get(words[0].toLowerCase());
		if(command==null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}else{
			command.execute(sender,words[0],Arrays.copyOfRange(words,1,words.length));
		}
	}

	//The player of that name, made on first use
	public Player getPlayer(String name){
		// Bukkit gives null for a player who is not online; this stub makes one.
		return players.computeIfAbsent(name,key->new Player(key,world,new Location(0,65,0)));
	}

	//Put the player on top of a block at a fixed spot, move them once and print their health
	public void walk(Player player,Material block){
		world.getBlockAt(0,64,0).setType(block);
		pluginManager.callEvent(new PlayerMoveEvent(player));
		console.sendMessage(player.getName()+" health: "+player.getHealth());
	}

	//The console: enable the plug-in, then run each line of standard input
	public static void main(String[] args) throws Exception{
		Server server=new Server(new File("plugins"));
		server.loadPlugin();
		Scanner in=new Scanner(System.in);
		while(in.hasNextLine()){
			String line=in.nextLine();
			String[] words=line.split(" ");
			if(words.length==3 && words[0].equals("walk")){
				server.walk(server.getPlayer(words[1]),Material.valueOf(words[2]));
			}else{
				server.dispatchCommand(server.console,line);
			}
		}
	}
}
