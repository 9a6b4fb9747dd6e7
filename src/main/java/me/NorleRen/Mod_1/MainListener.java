/*
 * Filters chat against the "English" word list in the config by case-insensitive substring match.
 * When AlowKick is "true", a match kicks the player and cancels the message. When it is "false", a
 * match cancels the message and shows the sender the configured EnglishMessage. Players named in
 * the plugin's disabledPlayers are never filtered.
 */
package me.NorleRen.Mod_1;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MainListener implements Listener {

    public final Logger logger = Logger.getLogger("Minecraft");
    public static Main plugin2;
    private Main plugin;

    public MainListener(Main instance) {
        this.plugin = instance;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerChat(AsyncPlayerChatEvent chat) {
        Player player = chat.getPlayer();
        String mesage = chat.getMessage();
        // Both the message and each listed word are lowercased, so matching ignores case and works
        // on substrings. For example, the listed word "bad" matches "BADGE".
        String Message_lower = mesage.toLowerCase();
        String englishmessage = this.plugin.getConfig().getString("EnglishMessage");
        List<String> English = this.plugin.getConfig().getStringList("English");
        Iterator<String> swear = English.iterator();
        while (swear.hasNext()) {
            String swearstring = swear.next();
            if (!this.plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") || !Message_lower.contains(swearstring.toLowerCase()) || this.plugin.disabledPlayers.contains(player.getName())) {
                continue;
            }
            // The kick is scheduled with runTask because this event fires off the main server
            // thread, and kicking must run on it.
            this.plugin.getServer().getScheduler().runTask(this.plugin, () -> player.kickPlayer(englishmessage));
            chat.setCancelled(true);
            return;
        }
        // The second pass handles AlowKick "false". Any other value fails both loops, so every
        // message goes through.
        Iterator<String> badWord = English.iterator();
        while (badWord.hasNext()) {
            String badstring = badWord.next();
            if (!this.plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") || !Message_lower.contains(badstring.toLowerCase()) || this.plugin.disabledPlayers.contains(player.getName())) {
                continue;
            }
            player.sendMessage(ChatColor.RED + "[PandaSwear] " + englishmessage);
            chat.setCancelled(true);
            return;
        }
    }
}
