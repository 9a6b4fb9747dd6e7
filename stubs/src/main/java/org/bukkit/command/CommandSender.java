// Stand-in for Bukkit's CommandSender: the server console, or a player (see Player).
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

	protected final PrintStream out;
	private boolean op;

	public CommandSender(PrintStream out, boolean op) {
		this.out = out;
		this.op = op;
	}

	/** An op holds every permission, anyone else none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		out.println(message);
	}
}
