// Stand-in for the Minecraft client: its player, null until a world is joined, and its options.
package net.minecraft;

public class class_310 {
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
}
