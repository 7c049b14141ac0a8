/*
 * Play-phase client-to-server payload that asks the server for a dash. It carries one int, which
 * the client sets to 1 and the server receiver never reads.
 */
package com.calbetia.potions_rework.networking;

import static com.calbetia.potions_rework.PotionsRework.MOD_ID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DoDashC2SPayload(int entity) implements class_8710 {

    /**
     * Identifier in the MOD_ID namespace with path do_dash.
     */
    public static final class_2960 DO_DASH_PAYLOAD_ID = class_2960.method_60655(MOD_ID, "do_dash");

    public static final class_8710.class_9154<DoDashC2SPayload> ID = new class_8710.class_9154<>(DO_DASH_PAYLOAD_ID);
    /**
     * Encodes and decodes the record's single int through class_9135.field_49675.
     */
    public static final class_9139<class_9129, DoDashC2SPayload> CODEC = class_9139.method_56434(class_9135.field_49675, DoDashC2SPayload::entity, DoDashC2SPayload::new);


    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
