// Stand-in for the Bukkit API, not the real class: the server's ban list by name.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
    public enum Type {
        NAME
    }

    private final Map<String, String> bans = new HashMap<>();

    public void addBan(String target, String reason, Date expires, String source) {
        bans.put(target, reason);
        System.out.println(target + " is banned: " + reason);
    }

    public boolean isBanned(String target) {
        return bans.containsKey(target);
    }
}
