// Stand-in for Minecraft's game loop: the host's command console. It runs on the game class loader, once the
// loader has called the entrypoints, and reads one command a line (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_442;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_8792;
import net.minecraft.class_9135;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static final String LOCAL_NAME = "player";

    private final class_310 client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
    private final PrintStream out;

    private Console(PrintStream out) {
        this.out = out;
        client.method_1507(new class_442());
    }

    public static void run(BufferedReader in, PrintStream out) throws IOException {
        Console console = new Console(out);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            try {
                console.execute(line.split("\\s+"));
            } catch (RuntimeException e) {
                out.println("error: " + e);
                e.printStackTrace(out);
            }
        }
    }

    private void execute(String[] words) throws IOException {
        switch (words[0]) {
            case "join" -> join(List.of(words).subList(1, words.length));
            case "leave" -> leave();
            case "respawn" -> respawn(words);
            case "tick" -> {
                int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < n; i++) tick();
                out.println("ran " + n + " tick(s)");
            }
            case "give" -> give(words);
            case "wear" -> wear(words);
            case "select" -> select(words);
            case "config" -> config();
            case "data" -> data(words);
            case "send" -> send(words);
            default -> {
                if (!GuiConsole.handle(words, out) && !RenderConsole.handle(words, out)) {
                    out.println("unknown command: " + String.join(" ", words));
                }
            }
        }
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private void join(List<String> others) {
        if (client.field_1687 != null) {
            out.println("already in a world");
            return;
        }
        client.method_1507(null);
        MinecraftServer server = new MinecraftServer();
        client.setServer(server);
        GameProfile local = profile(LOCAL_NAME);
        server.localPlayer = local.id();
        class_638 level = new class_638();
        client.field_1687 = level;
        client.field_1724 = new class_746(level, local);
        level.method_18456().add(client.field_1724);
        for (String name : others) level.method_18456().add(new class_745(level, profile(name)));
        // The client JOIN event fires here before the server players are placed, whereas in the
        // game the server places a player before its client gets the join packet.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, client);
        List<GameProfile> profiles = new ArrayList<>();
        profiles.add(local);
        others.forEach(name -> profiles.add(profile(name)));
        for (GameProfile profile : profiles) {
            class_3222 player = new class_3222(server, server.method_30002(), profile);
            server.method_3760().method_14570(new class_2535(), player, new class_8792(profile));
        }
        out.println("joined as " + LOCAL_NAME + (others.isEmpty() ? "" : " with " + String.join(", ", others)));
        out.println("server players: " + describe(server.method_30002().method_18456()));
        out.println("client players: " + describe(level.method_18456()));
    }

    /** Names each player with the interfaces that its class gained beyond the game's own (mixins add them). */
    private static String describe(List<? extends class_1657> players) {
        List<String> parts = new ArrayList<>();
        for (class_1657 player : players) {
            Set<String> added = new LinkedHashSet<>();
            for (Class<?> c = player.getClass(); c != null; c = c.getSuperclass()) {
                for (Class<?> i : c.getInterfaces()) if (!i.getName().startsWith("net.minecraft.")) added.add(i.getSimpleName());
            }
            parts.add(player + " (" + player.getClass().getSimpleName() + ") " + added);
        }
        return String.join(", ", parts);
    }

    private void leave() {
        if (client.field_1687 == null) {
            out.println("not in a world");
            return;
        }
        client.method_76795(new class_442(), false);
        out.println("left the world");
    }

    private MinecraftServer server() {
        if (client.method_1576() == null) throw new IllegalStateException("not in a world: join first");
        return client.method_1576();
    }

    /** The server player named by words[index] when that word names one; else the local player. */
    private class_3222 player(String[] words, int index) {
        List<class_3222> players = server().method_3760().method_14571();
        if (words.length > index) {
            for (class_3222 p : players) if (p.method_7334().name().equals(words[index])) return p;
        }
        return players.stream().filter(p -> p.method_7334().id().equals(server().localPlayer)).findFirst().orElseThrow();
    }

    private static boolean names(String[] words, int index, class_3222 player) {
        return words.length > index && player.method_7334().name().equals(words[index]);
    }

    private void respawn(String[] words) {
        class_3222 player = player(words, 1);
        class_3222 respawned = server().method_3760().method_14556(player, true);
        out.println("respawned " + respawned + " as a new server player");
    }

    private static class_1799 stack(String name, int count) {
        String[] parts = name.split(":");
        class_2960 id = parts.length == 2 ? class_2960.method_43902(parts[0], parts[1]) : class_2960.method_43902("minecraft", name);
        class_1802.field_8162.method_8389();
        if (id == null || !class_7923.field_41178.method_10221(class_7923.field_41178.method_10223(id)).equals(id)) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        return new class_1799(class_7923.field_41178.method_10223(id), count);
    }

    private void give(String[] words) {
        class_3222 player = player(words, 1);
        int i = names(words, 1, player) ? 2 : 1;
        int slot = words[i].equals("offhand") ? class_1661.OFFHAND : Integer.parseInt(words[i]);
        if (slot != class_1661.OFFHAND && (slot < 0 || slot > 8)) throw new IllegalArgumentException("slot must be 0-8 or offhand");
        class_1799 stack = stack(words[i + 1], words.length > i + 2 ? Integer.parseInt(words[i + 2]) : 1);
        player.method_31548().method_5447(slot, stack);
        out.println("gave " + player + " " + stack + " in slot " + words[i]);
    }

    private void wear(String[] words) {
        class_3222 player = player(words, 1);
        int i = names(words, 1, player) ? 2 : 1;
        class_1304 slot = switch (words[i]) {
            case "helm" -> class_1304.field_6169;
            case "chest" -> class_1304.field_6174;
            case "legs" -> class_1304.field_6172;
            case "boots" -> class_1304.field_6166;
            default -> throw new IllegalArgumentException("wear takes helm, chest, legs or boots");
        };
        class_1799 stack = stack(words[i + 1], 1);
        player.method_5673(slot, stack);
        out.println(player + " wears " + stack + " as " + words[i]);
    }

    private void select(String[] words) {
        class_3222 player = player(words, 1);
        int slot = Integer.parseInt(words[names(words, 1, player) ? 2 : 1]);
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("slot must be 0-8");
        player.method_31548().method_61496(slot);
        out.println(player + " holds slot " + slot);
    }

    private void tick() {
        MinecraftServer server = client.method_1576();
        if (server != null) {
            server.tick();
            syncToClient(server);
        }
        // Runs the server tick, then the copy to the client, then the client tick, all on one
        // thread in that fixed order, whereas the game ticks its integrated server on a thread of
        // its own.
        client.tick();
    }

    /**
     * What the game's own packets carry to the client each tick: the local player's whole inventory, and for
     * every other player what it holds and wears.
     */
    private void syncToClient(MinecraftServer server) {
        if (client.field_1687 == null) return;
        for (class_3222 source : server.method_30002().method_18456()) {
            for (class_742 target : client.field_1687.method_18456()) {
                if (!target.method_5845().equals(source.method_5845())) continue;
                if (target == client.field_1724) {
                    target.method_31548().method_7377(source.method_31548());
                } else {
                    for (class_1304 slot : class_1304.values()) target.method_5673(slot, source.method_6118(slot).method_7972());
                }
            }
        }
    }

    /**
     * Prints, for the named player (else the local one) on the server and on this client, the public fields of
     * what the no-argument getters of the interfaces that mods added to the player class return.
     */
    private void data(String[] words) {
        class_3222 player = player(words, 1);
        out.println("server " + player + ": " + modState(player));
        for (class_742 seen : client.field_1687.method_18456()) {
            if (seen.method_5845().equals(player.method_5845())) out.println("client " + seen + ": " + modState(seen));
        }
    }

    private static String modState(class_1657 player) {
        StringBuilder text = new StringBuilder();
        for (Class<?> c = player.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i.getName().startsWith("net.minecraft.")) continue;
                for (Method getter : i.getMethods()) {
                    if (getter.getParameterCount() != 0 || getter.getReturnType() == void.class) continue;
                    try {
                        Object value = getter.invoke(player);
                        text.append(getter.getName()).append(" {");
                        for (Field field : value.getClass().getFields()) {
                            Object v = field.get(value);
                            String shown = v instanceof int[] a ? Arrays.toString(a) : v instanceof Object[] a ? Arrays.toString(a) : String.valueOf(v);
                            text.append("\n  ").append(field.getName()).append(" = ").append(shown);
                        }
                        text.append("\n}");
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        text.append(getter.getName()).append(" failed: ").append(e);
                    }
                }
            }
        }
        return text.toString();
    }

    /**
     * Puts a payload on the wire as a peer would: {@code send c2s|s2c <id> <field>...}, each field written in its
     * wire format ({@code s:text}, {@code b:true}, {@code i:5}, {@code y:1,0,1} for bytes), then decoded with the
     * codec registered for the id and handed to the receiver: c2s as sent by the local player's client (or, with
     * {@code from <name>} last, by that player's), s2c as received by this client.
     */
    private void send(String[] words) {
        boolean toServer = words[1].equals("c2s");
        boolean fromOther = words.length > 4 && words[words.length - 2].equals("from");
        ByteBuf buf = Unpooled.buffer();
        for (String field : Arrays.copyOfRange(words, 3, words.length - (fromOther ? 2 : 0))) {
            String value = field.substring(2);
            switch (field.charAt(0)) {
                case 's' -> class_9135.field_48554.encode(buf, value);
                case 'b' -> class_9135.field_48547.encode(buf, Boolean.parseBoolean(value));
                case 'i' -> class_9135.field_49675.encode(buf, Integer.parseInt(value));
                case 'y' -> {
                    String[] parts = value.isEmpty() ? new String[0] : value.split(",");
                    byte[] bytes = new byte[parts.length];
                    for (int i = 0; i < parts.length; i++) bytes[i] = Byte.parseByte(parts[i]);
                    class_9135.field_48987.encode(buf, bytes);
                }
                default -> throw new IllegalArgumentException("a field is s:, b:, i: or y:");
            }
        }
        String[] id = words[2].split(":");
        class_8710 payload = PayloadTypeRegistry.decode(toServer ? PayloadTypeRegistry.playC2S() : PayloadTypeRegistry.playS2C(),
                class_2960.method_60655(id[0], id[1]), buf);
        out.println("sent " + payload);
        if (toServer) ServerPlayNetworking.receive(player(words, words.length - 1), payload);
        else ClientPlayNetworking.receive(payload);
    }

    private void config() throws IOException {
        Path dir = FabricLoader.getInstance().getConfigDir();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : files.sorted().toList()) {
                out.println("--- " + dir.getParent().relativize(file));
                out.print(Files.readString(file));
            }
        }
    }
}
