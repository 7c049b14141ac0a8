/*
 * Drives the mod through Main's typed-line ticks and checks the velocity that the last tick of
 * each call prints. Main.start runs once for the class, so the player, its effects and the mod's
 * cooldowns carry over between tests, and land resets them before each one. Two tests also send a
 * payload straight to the server and check that it is refused.
 */
package com.calbetia.potions_rework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calbetia.potions_rework.networking.DoDashC2SPayload;
import com.calbetia.potions_rework.networking.DoDoubleJumpC2SPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Plays the mod in the stand-in game, as the README's typed ticks do.
class PotionsReworkTest {
    @BeforeAll
    static void start() throws Exception {
        Main.start();
    }

    // Lands and stands still, cooldowns over, both effects too weak.
    @BeforeEach
    void land() {
        ticks("ground jump_boost 0 speed 0\n".repeat(21).split("\n"));
        // The ground word zeroes only the vertical velocity, and only on landing, so this clears
        // horizontal speed left by a dash.
        Main.client.field_1724.method_18800(0, 0, 0);
    }

    private static String ticks(String... lines) {
        String printed = null;
        for (String line : lines) printed = Main.tick(line);
        // 9 is the length of "velocity ", so "tick 5 velocity 0.000 0.420 0.000 ground" yields
        // "0.000 0.420 0.000 ground".
        return printed.substring(printed.indexOf("velocity ") + 9);
    }

    @Test
    void doubleJumpNeedsJumpBoostIIAndWorksOncePerAirborneStretch() {
        assertEquals("0.000 0.570 0.000 air", ticks("space", "air", "air space"));
        assertEquals("0.000 1.120 0.000 air", ticks("ground jump_boost 1", "space", "air", "air space"));
        // Sent with no key press right after a double jump, so the unchanged 1.120 on the next
        // tick shows the server refused it.
        ClientPlayNetworking.send(new DoDoubleJumpC2SPayload(1));
        assertEquals("0.000 1.120 0.000 air", ticks("air"));
        assertEquals("0.000 1.120 0.000 air", ticks("ground", "space", "air", "air space"));
    }

    @Test
    void dashNeedsSpeedIIAndTheServerKeepsItsCooldown() {
        assertEquals("0.000 0.000 0.000 ground", ticks("look 1 0 0", "r"));
        assertEquals("1.000 0.100 0.000 ground", ticks("speed 1", "r"));
        ClientPlayNetworking.send(new DoDashC2SPayload(1));
        assertEquals("1.000 0.100 0.000 ground", ticks(""));
    }

    @Test
    void jumpMixinAddsToTheJumpVelocityByJumpBoostLevel() {
        // Each jump starts from the ground, so each reading is the whole jump velocity: 0.42 with
        // no effect, 0.15 more at amplifier 1 and 0.45 more at amplifier 2.
        assertEquals("0.000 0.420 0.000 ground", ticks("clear space"));
        assertEquals("0.000 0.570 0.000 ground", ticks("jump_boost 1 space"));
        assertEquals("0.000 0.870 0.000 ground", ticks("jump_boost 2 space"));
    }
}
