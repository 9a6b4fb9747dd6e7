// Stand-in for Bukkit's EventPriority: the one the plug-in names.
package org.bukkit.event;

public enum EventPriority {
	HIGH
}
