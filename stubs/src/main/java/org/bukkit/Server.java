// Stand-in for a Bukkit server: runs the plug-in that plugin.yml names from a console (see README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements PluginManager {

	private final BufferedReader in;
	private final PrintStream out;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	public Server(InputStream in, PrintStream out) {
		this.in = new BufferedReader(new InputStreamReader(in));
		this.out = out;
		LogManager.getLogManager().reset();
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		new Server(System.in, System.out).run();
	}

	public void run() throws Exception {
		description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		CommandSender console = new CommandSender(out, true);
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 2);
			Player player = words[0].endsWith(":") ? players.get(words[0].replace(":", "")) : null;
			try {
				if (words[0].equals("join")) {
					new Player(words[1], out, players);
				} else if (words[0].equals("op")) {
					players.get(words[1]).setOp(true);
				} else if (player == null) {
					dispatch(console, line);
				} else if (words[1].startsWith("/")) {
					dispatch(player, words[1].substring(1));
				} else {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[1]);
					// Handlers run in registration order, ignoring EventPriority; Bukkit sorts
					// them by priority.
					for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
						handler.getKey().invoke(handler.getValue(), event);
					}
					if (!event.isCancelled()) {
						out.println("<" + player.getName() + "> " + words[1]);
					}
				}
			} catch (Exception e) {
				out.println("Error: " + e);
			}
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	/** Runs the task on the server's thread, the only one here. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		// Runs the task at once, inside this call; Bukkit's runTask queues it for the next server
		// tick and returns a task.
		task.run();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (String name : description.getCommands().keySet()) {
			if (name.equalsIgnoreCase(words[0])
					&& !plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(description.getCommands().get(name).get("usage").toString().replace("<command>", words[0]));
			}
		}
	}
}
