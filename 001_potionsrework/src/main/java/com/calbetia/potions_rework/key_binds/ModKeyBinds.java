/*
 * Creates and registers the dash key binding, which defaults to the R key, under a translation key
 * and a category.
 */
package com.calbetia.potions_rework.key_binds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModKeyBinds {

    /**
     * Null until register runs, and the client initializer calls register before its tick handler
     * reads this.
     */
    public static class_304 DASH;

    public static void register(){
        DASH = new class_304(
                "potionsrework.keybinds.dash",
                GLFW.GLFW_KEY_R,
                class_304.class_11900.field_62555
        );
        KeyBindingHelper.registerKeyBinding(DASH);
    }

}
