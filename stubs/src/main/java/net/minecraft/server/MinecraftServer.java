// Stand-in for Minecraft's integrated server: the world, with its one player.
package net.minecraft.server;

import net.minecraft.class_3222;

public class MinecraftServer {
    public class_3222 player;

    // Loads the world and the player saved in it.
    public void method_3735() {
        player = new class_3222();
    }
}
