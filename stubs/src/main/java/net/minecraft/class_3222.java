// Stand-in for Minecraft's server-side player, whose velocity the server sends to the client's player.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_3222 extends class_1657 {
    // Set when the server changed the velocity, until method_38785 sends it to the client.
    public boolean field_6037;

    public void method_38785() {
        if (field_6037) {
            Main.client.field_1724.velocity = velocity;
            field_6037 = false;
        }
    }

    public void method_5783(String sound, float volume, float pitch) {
        System.out.println("sound " + sound);
    }
}
