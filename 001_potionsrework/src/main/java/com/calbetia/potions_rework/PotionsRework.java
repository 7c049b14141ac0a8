/*
 * Server side of two effect-gated moves, a dash and a mid-air double jump, each started by a
 * client payload. Initialization registers both payload types, then a tick listener and two
 * receivers that share a tick counter, a per-player last-dash map and a set of players who have
 * spent their double jump. Each receiver checks the sender and its effect amplifier, enforces its
 * limit, then replaces the player's velocity.
 */
package com.calbetia.potions_rework;

import com.calbetia.potions_rework.networking.DoDashC2SPayload;
import com.calbetia.potions_rework.networking.DoDoubleJumpC2SPayload;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PotionsRework implements ModInitializer {
	public static final String MOD_ID = "potionsrework";


	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Minimum gap in server ticks between accepted dashes: after a dash at tick 100, requests are
	 * dropped until tick 120.
	 */
	private static final long DASH_COOLDOWN_TICKS = 20;

	private long serverTicks = 0;
	/**
	 * Weak keys let entries for discarded player objects disappear without explicit removal.
	 */
	private final Map<class_3222, Long> lastDashTick = new WeakHashMap<>();
	/**
	 * Membership means the double jump is spent, and add returning false rejects a second one in
	 * the same airtime.
	 */
	private final Set<class_3222> usedDoubleJump = Collections.newSetFromMap(new WeakHashMap<>());

	@Override
	public void onInitialize() {
		// Both types are registered for the play client-to-server phase before their receivers are
		// bound below.
		PayloadTypeRegistry.playC2S().register(DoDoubleJumpC2SPayload.ID, DoDoubleJumpC2SPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(DoDashC2SPayload.ID, DoDashC2SPayload.CODEC);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			serverTicks++;
			// Clears the spent flag once method_24828 holds or method_5805 fails, which allows one
			// double jump per stretch off the ground.
			usedDoubleJump.removeIf(p -> !p.method_5805() || p.method_24828());
		});

		ServerPlayNetworking.registerGlobalReceiver(DoDashC2SPayload.ID, (payload, context) -> {
			class_3222 player = context.player(); // sender
			if (player == null || !player.method_5805()) return;

			class_1293 speedEffect = player.method_6112(class_1294.field_5904);
			if (speedEffect == null || speedEffect.method_5578() < 1) return;

			Long lastDash = lastDashTick.get(player);
			if (lastDash != null && serverTicks - lastDash < DASH_COOLDOWN_TICKS) return;
			// The tick is stored before the velocity change, so every accepted request restarts
			// the cooldown.
			lastDashTick.put(player, serverTicks);

			class_243 look = player.method_5720(); // unit vector where player looks
			double speed = 1.0;
			class_243 dashVec = new class_243(look.field_1352 * speed, 0.1, look.field_1350 * speed);

			// Keep a fifth of the current horizontal velocity and add the dash on top
			class_243 curr = player.method_18798();
			// Vertical velocity becomes a fixed 0.1; with current x 0.5 and look x 0.8, the new x
			// is 0.1 + 0.8 = 0.9.
			player.method_18800(curr.field_1352 * 0.2 + dashVec.field_1352, dashVec.field_1351, curr.field_1350 * 0.2 + dashVec.field_1350);

			player.field_6037 = true;
			player.method_38785();
		});

		ServerPlayNetworking.registerGlobalReceiver(DoDoubleJumpC2SPayload.ID, (payload, context) -> {
			var player = context.player();
			if (player == null || !player.method_5805()) return;

			if (player.method_24828()) return;

			class_1293 jumpEffect = player.method_6112(class_1294.field_5913);
			if (jumpEffect == null || jumpEffect.method_5578() < 1) return;

			if (!usedDoubleJump.add(player)) return;

			class_243 velocity = player.method_18798();

			double horizontalX = velocity.field_1352;
			double horizontalZ = velocity.field_1350;

			double verticalBoost = 0.55d;
			// A fall is cancelled rather than slowed: at -0.3 the result is max(0.55, 0.25) =
			// 0.55, while rising at 0.2 gives 0.75.
			double newY = Math.max(verticalBoost, velocity.field_1351 + verticalBoost);

			player.method_18800(horizontalX, newY, horizontalZ);

			player.method_5783(
					class_3417.field_49045,
					1f,
					1f
			);

			player.field_6037 = true;
			player.method_38785();
		});

		LOGGER.info("Hello Fabric world!");
	}
}
