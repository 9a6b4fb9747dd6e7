// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printing as its colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), BLUE('9'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
