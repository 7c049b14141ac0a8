// Stand-in for Minecraft's key binding: pressed while the game holds its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // Every key binding the game presses with its key.
    public static final List<class_304> ALL = new ArrayList<>();

    public final int key;
    public boolean pressed;

    public class_304(String name, int key, class_11900 category) {
        this.key = key;
    }

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this(name, key, category);
    }

    public boolean method_1434() {
        return pressed;
    }

    public static class class_11900 {
        public static final class_11900 field_62555 = new class_11900();
    }
}
