// Stand-in for Minecraft's status effects, named as the stand-in game's typed ticks name them.
package net.minecraft;

public class class_1294 {
    public static final String field_5904 = "speed";
    public static final String field_5913 = "jump_boost";
}
