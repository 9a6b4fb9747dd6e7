/*
 * Drives the plug-in end to end: each test types console lines into Server, which loads the main
 * class named in plugin.yml, and checks the printed text. Before each test the config file is
 * deleted, so the bundled default gets copied unless configWith writes one first. JUnit makes a
 * new instance per test, so the shared output stream starts empty each time.
 */
package me.NorleRen.Mod_1;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	private final File config = new File("plugins/PandaSwear/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void removeConfig() {
		// With no file left, saveDefaultConfig copies the bundled default on the next run.
		config.delete();
	}

	/** What the stand-in server shows, less colour codes, for lines typed at its console. */
	private String run(String... lines) throws Exception {
		// Server reads until end of input or a "stop" line, then calls onDisable, so all output is
		// in out when this returns.
		new Server(new ByteArrayInputStream(String.join("\n", lines).getBytes()), new PrintStream(out, true)).run();
		// Drops each section sign and the one code character after it, which is how ChatColor
		// prints.
		return out.toString().replaceAll("\u00A7.", "");
	}

	private void configWith(String alowKick) throws Exception {
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "AlowKick: " + alowKick + "\nEnglishMessage: No!\nEnglish: [damn]\n");
	}

	@Test
	public void startWritesDefaultConfigAndStopDisables() throws Exception {
		String shown = run("stop", "PandaSwear info");
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config.toPath()));
		assertTrue(shown.endsWith("[INFO] PandaSwearHas Been Disabled!\n"));
		assertFalse(shown.contains("Made by"));
	}

	@Test
	public void keptConfigIsUsedAndAlowKickTrueKicks() throws Exception {
		configWith("true");
		// Kicking removes bob from the player map, so "bob: hi" goes to the console, matches no
		// command and prints nothing before the disable log.
		assertTrue(run("join bob", "bob: well damn", "bob: hi").contains("bob was kicked: No!\n[INFO]"));
	}

	@Test
	public void chatWithAlowKickFalseWarnsOnListedWordsOnly() throws Exception {
		assertTrue(run("join bob", "bob: what the DAMN thing", "bob: hello")
				.contains("[to bob] [PandaSwear] Please do not swear!\n<bob> hello\n"));
	}

	@Test
	public void chatWithOtherAlowKickPasses() throws Exception {
		configWith("maybe");
		assertTrue(run("join bob", "bob: damn").contains("<bob> damn\n"));
	}

	@Test
	public void commandAnswersUsageInfoAndHelp() throws Exception {
		// Console names match in any case because dispatch uses equalsIgnoreCase; bob is made op
		// because hasPermission is true only for ops.
		String shown = run("PandaSwear", "pandaswear info", "PandaSwear help", "join bob", "op bob", "bob: /PandaSwear help");
		assertTrue(shown.contains("Usage:/PandaSwear [Help, On, Off, Info]\nMade by ExampleAuthor (ign exampleplayer) Version 0.1\n####"));
		assertTrue(shown.contains("[to bob] /PandaSwear Help -- Displayes help info for the plugin\n"));
	}

	@Test
	public void offAndOnSwitchFilteringForThePlayer() throws Exception {
		assertTrue(run("join bob", "op bob", "bob: /PandaSwear off", "bob: /PandaSwear off", "bob: damn",
				"bob: /PandaSwear on", "bob: /PandaSwear on", "bob: crap").contains("[to bob] PandaSwear Dissabled\n"
				+ "[to bob] You don't have PandaSwear enabled\n<bob> damn\n[to bob] PandaSwear Enabled\n"
				+ "[to bob] You alredy have PandaSwear enabled\n[to bob] [PandaSwear] Please do not swear!\n"));
	}

	@Test
	public void nonOpIsRefusedAndOpsUnknownSubcommandGetsUsage() throws Exception {
		assertTrue(run("join bob", "join amy", "op amy", "bob: /PandaSwear info", "amy: /PandaSwear nothing")
				.contains("[to bob] You dont have permissions to use this command\n[to amy] /PandaSwear [Help, On, Off, Info]\n"));
	}

	@Test
	public void onAndOffFromConsoleLogInGameOnly() throws Exception {
		String line = "[INFO] The PandaSwear Disable/enabler can only be used ingame\n";
		assertTrue(run("PandaSwear off", "PandaSwear on").contains(line + line));
	}

	@Test
	public void logWritesByLevel() throws Exception {
		// Only the constructor runs, installing the handler that prints log records; run is never
		// called.
		new Server(System.in, new PrintStream(out, true));
		Main main = new Main();
		main.init(null, new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")));
		for (int level = 0; level < 4; level++) {
			main.log(level, "at " + level);
		}
		// Level 3 prints nothing, so only levels 0 to 2 reach the output.
		assertEquals("[INFO] at 0\n[WARNING] at 1\n[SEVERE] at 2\n", out.toString());
	}
}
