/*
 * Runs the plugin's lifecycle and its /PandaSwear command. On enable it registers the chat
 * listener and writes the default config when the config file is absent. The command lets a player
 * add or remove their own name in disabledPlayers, and the listener checks that list on every chat
 * message to skip filtering for those names. The info and help arguments print fixed text, and
 * senders without the PandaSwear.commands permission get a refusal instead.
 */
package me.NorleRen.Mod_1;

import java.io.File;
import java.util.Vector;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	/**
	 * Built with this plugin instance so the listener can read the config and disabledPlayers.
	 */
	public final MainListener listener = new MainListener(this);
	/**
	 * Names of players who turned filtering off. Vector is synchronized, which matters because the
	 * listener reads it on the async chat thread while the command changes it. The list is held in
	 * memory only, and nothing here saves it.
	 */
	public Vector<String> disabledPlayers = new Vector<String>();

	@Override
	public void onDisable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Has Been Disabled!");

	}

	@Override
	public void onEnable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + "Has Been Enabled!");

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(listener, this);

		// The bundled config.yml is copied only when this file is missing, so a config the owner
		// has edited is not overwritten.
		File config = new File("plugins/PandaSwear/config.yml");
		if (!config.exists()) {
			this.saveDefaultConfig();
		}
	}

	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String lable, String[] args) {

// PandaSwear Commands

		if (sender.hasPermission("PandaSwear.commands")) {
			// With no arguments the sender gets the usage line. Otherwise the first argument picks
			// the branch, compared without regard to case.
			if (cmd.getName().equalsIgnoreCase("PandaSwear")
					&& args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Usage:" + "/PandaSwear [Help, On, Off, Info]");
				return true;
			} else if (args[0].equalsIgnoreCase("info")) {
				sender.sendMessage(ChatColor.RED
						+ "Made by ExampleAuthor"
						+ " (ign exampleplayer) Version 0.1");
				return true;
			} else if (args[0].equalsIgnoreCase("help")) {

// Help Info

				sender.sendMessage(ChatColor.BLUE
						+ "#####################" + ChatColor.RED
						+ "Page 1/1" + ChatColor.BLUE
						+ "#####################");
				sender.sendMessage(ChatColor.RED + "/PandaSwear info"
						+ ChatColor.BLUE
						+ "-- Displays info about the plugin");
				sender.sendMessage(ChatColor.RED + "/PandaSwear On "
						+ ChatColor.BLUE
						+ "-- Truns on the plugin functionality for the command sender");
				sender.sendMessage(ChatColor.RED + "/PandaSwear Off "
						+ ChatColor.BLUE
						+ "-- Truns off the plugin functionality for the command sender");
				sender.sendMessage(ChatColor.RED + "/PandaSwear Help "
						+ ChatColor.BLUE
						+ "-- Displayes help info for the plugin");
				return true;
			} else if (args[0].equalsIgnoreCase("off")) {
				// Console senders are refused because the list is keyed by player name. The notice
				// goes to the server log, not to the sender.
				if (!(sender instanceof Player)) {
                    logger("The PandaSwear Disable/enabler can only be used ingame");
					return true;
				}
				Player player = (Player) sender;
				String playerName = player.getName();
				// A name already in the list means filtering is already off. This check keeps
				// duplicates out, so the single remove in the "on" branch fully clears a name.
				if (this.disabledPlayers.contains(playerName)) {
					player.sendMessage(ChatColor.DARK_RED
							+ "You don't have PandaSwear enabled");
					return true;
				}

// Dissables PandaSwear

				this.disabledPlayers.add(playerName);
				player.sendMessage(ChatColor.BLUE + "PandaSwear Dissabled");

				return true;
			} else if (args[0].equalsIgnoreCase("on")) {
				if (!(sender instanceof Player)) {
					logger("The PandaSwear Disable/enabler can only be used ingame");
					return true;
				}
				Player player = (Player) sender;
				String playerName = player.getName();
				// A name that is absent means filtering is already on for that player, so there is
				// nothing to remove.
				if (!this.disabledPlayers.contains(playerName)) {
					player.sendMessage(ChatColor.DARK_RED
							+ "You alredy have PandaSwear enabled");
					return true;
				}

// Enable Panda Swear

				this.disabledPlayers.remove(playerName);
				player.sendMessage(ChatColor.BLUE + "PandaSwear Enabled");
				return true;
			}
		}
		// A permitted sender reaches this point only with an unrecognised first argument.
		// Returning false then makes Bukkit show the command's usage from plugin.yml.
		if (sender.hasPermission("PandaSwear.commands")) {
		} else {
			sender.sendMessage(ChatColor.DARK_RED
					+ "You dont have permissions to use this command");
			return true;
		}
		return false;
	}

	/**
	 * Maps level 0 to info, 1 to warning and 2 to severe. Any other level logs nothing.
	 */
	public void log(int level, String out) {

		if (level == 0) {
			this.getLogger().info(out);
		}
		if (level == 1) {
			this.getLogger().warning(out);
		}
		if (level == 2) {
            this.getLogger().severe(out);
		}
		return;
	}

    /**
     * Writes to the shared "Minecraft" logger field, not to the plugin's own logger that log uses.
     */
    private void logger(String string) {
		this.logger.info(string);
    }
}
