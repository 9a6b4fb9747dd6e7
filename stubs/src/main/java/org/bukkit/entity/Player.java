// Stand-in for Bukkit's Player: a player on the stand-in server, who is online while in its map.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;
	private final Map<String, Player> online;

	public Player(String name, PrintStream out, Map<String, Player> online) {
		super(out, false);
		this.name = name;
		this.online = online;
		online.put(name, this);
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		online.remove(name);
		out.println(name + " was kicked: " + reason);
	}
}
