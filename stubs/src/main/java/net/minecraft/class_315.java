// Stand-in for Minecraft's options: the jump key, on space.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, class_304.class_11900.field_62555);

    public class_315() {
        class_304.ALL.add(field_1903);
    }
}
