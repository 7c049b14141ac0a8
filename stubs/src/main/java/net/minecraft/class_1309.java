// Stand-in for Minecraft's living entity: the state that the mods read and change.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 {
    public Map<String, class_1293> effects = new HashMap<>();
    public class_243 velocity = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public boolean onGround = true;
    public boolean alive = true;

    public class_1293 method_6112(String effect) {
        return effects.get(effect);
    }

    public boolean method_6059(String effect) {
        return effects.containsKey(effect);
    }

    // The upward velocity that a jump gives.
    public float method_6106() {
        // Fixed at 0.42 here; the game's jump velocity also counts Jump Boost.
        return 0.42F;
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    public class_243 method_5720() {
        return look;
    }

    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, whereas the game interpolates the rotation with it.
        return look;
    }
}
