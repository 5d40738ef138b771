/*
 * Runs the plug-in on the stub server with a fresh data folder for each test, and checks what it
 * does by reading players' health and the messages each one was sent. Before each test the server
 * enables the plug-in and Alex gets the admin permission, while Steve starts with none; walk puts
 * a block under a player and fires one move event. Config changes go through edit, which rewrites
 * config.yml, reloads it with /wd reload and clears Alex's messages, so the assertions after it
 * see only new replies.
 */
package free.feature.walkdamage;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WalkDamageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private JavaPlugin plugin;
	private Player alex;

	@Before
	public void enable() throws Exception{
		server = new Server(folder.getRoot());
		plugin = server.loadPlugin();
		alex = server.getPlayer("Alex");
		alex.addPermission("walkdamage.command.admin");
	}

	/**
	 * Throws IndexOutOfBoundsException if the player was sent nothing.
	 */
	private String last(Player player){
		return player.getSent().get(player.getSent().size() - 1);
	}

	//Edit config.yml, /wd reload, and forget what Alex was sent
	private void edit(String from, String to) throws Exception{
		File config = new File(plugin.getDataFolder(), "config.yml");
		// A plain text replace: when from is absent, the file is left as it was and the test runs
		// on the old value.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(from, to));
		server.dispatchCommand(alex, "wd reload");
		alex.getSent().clear();
	}

	@Test
	public void enableWritesConfigAndRegistersWd(){
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
		assertNotNull(plugin.getCommand("wd"));
	}

	@Test
	public void blocksTakeAndGiveHealth(){
		server.walk(alex, Material.SOUL_SAND);
		// Any loss from 2 to 4 passes, e.g. 20 - 4 = 16.
		assertTrue(alex.getHealth() >= 16 && alex.getHealth() <= 18);
		assertTrue(last(alex).endsWith("hurt by SOUL_SAND"));
		alex.setHealth(10);
		server.walk(alex, Material.GOLD_BLOCK);
		// From 10, a gain of 2 or 3 passes.
		assertTrue(alex.getHealth() >= 12 && alex.getHealth() <= 13);
		assertTrue(last(alex).endsWith("healed by GOLD_BLOCK"));
	}

	@Test
	public void effectOnMovingWhileShowEffect() throws Exception{
		server.walk(alex, Material.STONE);
		assertEquals(List.of("effect WITCH_MAGIC"), alex.getSent());
		edit("show-effect: true", "show-effect: false");
		server.walk(alex, Material.STONE);
		assertEquals(List.of(), alex.getSent());
	}

	@Test
	public void commandsAnswer() throws Exception{
		server.dispatchCommand(alex, "wd help");
		// Index 1 is the second message of the help reply, since Alex had been sent nothing before
		// it.
		assertTrue(alex.getSent().get(1).contains("/wd reload"));
		// Changing the reply text in config.yml proves that the reply is read from the reloaded
		// file.
		edit("does not exist", "is unknown");
		server.dispatchCommand(alex, "wd");
		server.dispatchCommand(alex, "wd nothing");
		// Both a bare /wd and an unknown subcommand must give the edited reply.
		assertEquals(2, alex.getSent().stream().filter(answer -> answer.endsWith("This command is unknown!")).count());
		Player steve = server.getPlayer("Steve");
		server.dispatchCommand(steve, "wd help");
		assertTrue(last(steve).endsWith("You do not have permission!"));
	}

	@Test
	public void checkNamesMissingKeys() throws Exception{
		server.dispatchCommand(alex, "wd check");
		assertTrue(last(alex).endsWith("config.yml has no errors!"));
		edit("allow-message: true", "");
		server.dispatchCommand(alex, "wd check");
		assertTrue(last(alex).endsWith("allow-message"));
	}

	@Test
	public void onlySurvivalWithoutBypassIsHurtUnlessDamageAllGamemode() throws Exception{
		Player steve = server.getPlayer("Steve");
		steve.addPermission("walkdamage.damage.bypass");
		server.walk(steve, Material.SOUL_SAND);
		alex.setGameMode(GameMode.CREATIVE);
		server.walk(alex, Material.SOUL_SAND);
		assertEquals(20, steve.getHealth(), 0);
		assertEquals(20, alex.getHealth(), 0);
		edit("damage-all-gamemode: false", "damage-all-gamemode: true");
		server.walk(alex, Material.SOUL_SAND);
		assertTrue(alex.getHealth() < 20);
		//Equal max and min: bypass spares, and health stops at 0
		File data = new File(plugin.getDataFolder(), "datablock.yml");
		Files.writeString(data.toPath(), Files.readString(data.toPath()).replace("max: 4", "max: 2"));
		alex.setHealth(1);
		server.walk(alex, Material.SOUL_SAND);
		server.walk(steve, Material.SOUL_SAND);
		// From 1, a loss of 2 would give -1, which Player.setHealth rejects, so health would stay
		// at 1; only a plug-in that stops at 0 passes.
		assertEquals(0, alex.getHealth(), 0);
		assertEquals(20, steve.getHealth(), 0);
	}

	@Test
	public void allowMessageFalseSilencesMessage() throws Exception{
		edit("allow-message: true", "allow-message: false");
		server.walk(alex, Material.SOUL_SAND);
		assertTrue(alex.getHealth() < 20);
		// The effect still plays, but no hurt message follows it.
		assertEquals(List.of("effect WITCH_MAGIC"), alex.getSent());
	}
}
