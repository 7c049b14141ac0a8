// Stand-in for the Minecraft client in single player: starts the mods, then a tick for each typed line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.MixinLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Main {
    public static final class_310 client = new class_310();
    public static final MinecraftServer server = new MinecraftServer();
    private static int ticks;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            return;
        }
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(tick(line));
        }
    }

    // Creates the entry points of that kind that each fabric.mod.json names.
    private static List<Object> entrypoints(String kind) throws Exception {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : MixinLoader.mods()) {
            JsonElement names = mod.getAsJsonObject("entrypoints").get(kind);
            if (names == null) continue;
            for (JsonElement name : names.getAsJsonArray()) {
                found.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return found;
    }

    public static void start() throws Exception {
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        server.method_3735();
        client.field_1724 = new class_1657();
    }

    // Runs one tick with the words of one typed line and returns the line that the game prints.
    public static String tick(String line) {
        class_1657 player = client.field_1724;
        Set<Integer> keys = new HashSet<>();
        String[] words = line.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            switch (words[i]) {
                case "" -> { }
                case "ground" -> {
                    if (!player.onGround) player.method_5762(0, -player.velocity.field_1351, 0);
                    player.onGround = true;
                }
                case "air" -> player.onGround = false;
                case "speed", "jump_boost" -> player.effects.put(words[i], new class_1293(Integer.parseInt(words[++i])));
                case "clear" -> player.effects.clear();
                case "look" -> player.look = new class_243(Double.parseDouble(words[++i]), Double.parseDouble(words[++i]), Double.parseDouble(words[++i]));
                case "space" -> keys.add(GLFW.GLFW_KEY_SPACE);
                default -> keys.add((int) Character.toUpperCase(words[i].charAt(0)));
            }
        }
        for (class_304 keyBinding : class_304.ALL) keyBinding.pressed = keys.contains(keyBinding.key);

        // A jump only sets the vertical velocity: nothing here moves the player or pulls it down,
        // and onGround changes only through typed words, whereas the game's physics do both every
        // tick.
        if (client.field_1690.field_1903.method_1434() && player.onGround) {
            player.method_18800(player.velocity.field_1352, player.method_6106(), player.velocity.field_1350);
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client));

        // The client's state overwrites the server player's each tick, sharing one effects map,
        // whereas in the game the server keeps its own player and sends its effects to the client.
        class_3222 serverPlayer = server.player;
        serverPlayer.onGround = player.onGround;
        serverPlayer.effects = player.effects;
        serverPlayer.look = player.look;
        serverPlayer.velocity = player.velocity;
        ServerPlayNetworking.receive(serverPlayer);
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(server));
        serverPlayer.method_38785();

        class_243 velocity = player.velocity;
        return String.format(Locale.ROOT, "tick %d velocity %.3f %.3f %.3f %s", ++ticks,
                velocity.field_1352, velocity.field_1351, velocity.field_1350, player.onGround ? "ground" : "air");
    }
}
