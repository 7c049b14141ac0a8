/*
 * Client tick logic that watches the jump key and the dash binding, and sends the matching payload
 * when the player has the needed effect at amplifier 1 or more. Three fields carry state between
 * ticks: a jump press count, the previous jump key state and a local dash cooldown.
 */
package com.calbetia.potions_rework;

import com.calbetia.potions_rework.key_binds.ModKeyBinds;
import com.calbetia.potions_rework.networking.DoDashC2SPayload;
import com.calbetia.potions_rework.networking.DoDoubleJumpC2SPayload;

import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1294;

@Environment(EnvType.CLIENT)
public class PotionsReworkClient implements ClientModInitializer {

    private int jumpCount = 0;
    private boolean wasJumpPressed = false;
    private int dashCooldown = 0;

    @Override
    public void onInitializeClient() {
        ModKeyBinds.register();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            var player = client.field_1724;

            // Reset jump count when player is on the ground
            if (player.method_24828()) {
                jumpCount = 0;
            }

            if (dashCooldown > 0) {
                dashCooldown--;
            }

            // requireNonNull runs only after method_6059 reports the effect present, and
            // wasJumpPressed is updated only inside this branch.
            if (player.method_6059(class_1294.field_5913)
                    && Objects.requireNonNull(player.method_6112(class_1294.field_5913)).method_5578() >= 1) {

                boolean jumpPressed = client.field_1690.field_1903.method_1434();

                // Counts only the press edge, so holding the key adds one.
                if (jumpPressed && !wasJumpPressed) {
                    System.out.println(jumpCount);
                    jumpCount++;
                    // The count must be exactly 2, and later presses push it past 2 until the
                    // ground resets it, so this sends once per airtime.
                    if (jumpCount == 2 && !player.method_24828()) {
                       ClientPlayNetworking.send(new DoDoubleJumpC2SPayload(1));
                    }
                }

                wasJumpPressed = jumpPressed;
            }


            if (player.method_6059(class_1294.field_5904)
                    && dashCooldown <= 0
                    && Objects.requireNonNull(player.method_6112(class_1294.field_5904)).method_5578() >= 1) {

                boolean dashPressed = ModKeyBinds.DASH.method_1434();

                if (dashPressed) {
                    System.out.println(1);
                    ClientPlayNetworking.send(new DoDashC2SPayload(1));
                    // Matches the server's 20-tick cooldown, and holding the key sends again each
                    // time this runs out.
                    dashCooldown = 20;
                }
            }

        });
    }



}
