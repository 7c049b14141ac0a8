/*
 * Play-phase client-to-server payload that requests a double jump. Its one int is sent as 1 by the
 * client and is not read by the server handler.
 */
package com.calbetia.potions_rework.networking;

import static com.calbetia.potions_rework.PotionsRework.MOD_ID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DoDoubleJumpC2SPayload(int entity) implements class_8710 {

    /**
     * Identifier in the MOD_ID namespace with path do_double_jump, distinct from the dash
     * identifier.
     */
    public static final class_2960 DO_DOUBLE_JUMP_PAYLOAD_ID = class_2960.method_60655(MOD_ID, "do_double_jump");

    public static final class_8710.class_9154<DoDoubleJumpC2SPayload> ID = new class_8710.class_9154<>(DO_DOUBLE_JUMP_PAYLOAD_ID);
    /**
     * Same codec shape as the dash payload, passing the record's one int through
     * class_9135.field_49675.
     */
    public static final class_9139<class_9129, DoDoubleJumpC2SPayload> CODEC = class_9139.method_56434(class_9135.field_49675, DoDoubleJumpC2SPayload::entity, DoDoubleJumpC2SPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the type whose ID the server receiver was registered under.
        return ID;
    }
}
