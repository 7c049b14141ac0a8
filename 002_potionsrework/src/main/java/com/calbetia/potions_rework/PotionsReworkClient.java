/*
 * Registers a dash key binding and, at the end of every client tick, reads the local player's
 * effects and key states to add a double jump and a dash. Fields carry press flags and counters
 * between ticks, so each action fires only on the tick its key goes from released to pressed.
 */
package com.calbetia.potions_rework;

import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class PotionsReworkClient implements ClientModInitializer {
    private int jumpCount = 0;
    private boolean wasJumpPressed = false;
    private static class_304 dashKey;
    private boolean wasDashPressed = false;
    /**
     * Ticks left before another dash is allowed; it is set to 20 after a dash and lowered once per
     * tick.
     */
    private int dashCooldown = 0;

    @Override
    public void onInitializeClient() {

        dashKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.potions_rework.dash",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                class_304.class_11900.field_62555
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player, nothing runs and the fields keep their last values.
            if (client.field_1724 == null) return;

            class_1657 player = client.field_1724;

            // Jump Boost II or higher enables a double jump
            boolean hasJumpBoostII = player.method_6059(class_1294.field_5913)
                    && Objects.requireNonNull(player.method_6112(class_1294.field_5913)).method_5578() >= 1;

            // Resetting whenever method_24828() is true or the effect is below amplifier 1
            // restarts the press count for each airborne stretch.
            if (player.method_24828() || !hasJumpBoostII) {
                jumpCount = 0;
            }

            boolean jumpPressed = client.field_1690.field_1903.method_1434();

            if (jumpPressed && !wasJumpPressed) {
                if (hasJumpBoostII) {
                    jumpCount++;

                    // Only the second fresh press acts; a third makes jumpCount 3 and does nothing
                    // until a reset. The press sets vertical velocity to 0.6 and keeps the
                    // horizontal components.
                    if (jumpCount == 2) {
                        if (!player.method_24828()) {
                            class_243 velocity = player.method_18798();
                            player.method_18800(velocity.field_1352, 0.6, velocity.field_1350);
                        }
                    }
                }
            }

            // Without saving this, holding the key would count as a new press every tick.
            wasJumpPressed = jumpPressed;

            // Speed II or higher enables the dash key
            boolean hasSpeedII = player.method_6059(class_1294.field_5904)
                    && Objects.requireNonNull(player.method_6112(class_1294.field_5904)).method_5578() >= 1;

            boolean dashPressed = dashKey.method_1434();

            // Counting down before the check lets a dash at tick T be followed by another at T+20.
            if (dashCooldown > 0) dashCooldown--;

            if (dashPressed && !wasDashPressed
                    && dashCooldown == 0
                    && hasSpeedII) {

                class_243 lookVec = player.method_5828(1.0F);
                double dashStrength = 1.2;
                // The look vector's x and z are scaled by 1.2 and y is fixed at 0.1, so look (0.5,
                // y, 0.8) gives (0.6, 0.1, 0.96).
                player.method_5762(lookVec.field_1352 * dashStrength, 0.1, lookVec.field_1350 * dashStrength);
                dashCooldown = 20;
            }

            wasDashPressed = dashPressed;
        });
    }
}
