// Stand-in for Minecraft's PlayerList: places joining players in the level and respawns them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public void method_14570(class_2535 connection, class_3222 player, class_8792 cookie) {
        players.add(player);
        player.method_51469().method_18456().add(player);
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_14611(class_3222 player) {
        players.remove(player);
        player.method_51469().method_18456().remove(player);
    }

    /**
     * The new player takes the old one's slot in the same level, whereas Minecraft can respawn a
     * player into another dimension.
     */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3222 respawned = new class_3222(server, player.method_51469(), player.method_7334());
        respawned.method_14203(player, alive);
        players.set(players.indexOf(player), respawned);
        List<class_3222> levelPlayers = player.method_51469().method_18456();
        levelPlayers.set(levelPlayers.indexOf(player), respawned);
        return respawned;
    }
}
