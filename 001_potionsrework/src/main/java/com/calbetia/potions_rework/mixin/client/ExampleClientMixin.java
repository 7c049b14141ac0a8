/*
 * Client-only mixin into class_1309 that adds to whatever method_6106 returns while the entity has
 * the effect class_1294.field_5913.
 */
package com.calbetia.potions_rework.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class ExampleClientMixin {

    @ModifyReturnValue(
            method = "method_6106",
            at = @At(value = "RETURN")
    )
    private float modifyJumpBoost(float original) {
        System.out.println("Nice");

        class_1309 entity = (class_1309)(Object)this;
        class_1293 effect = entity.method_6112(class_1294.field_5913);

        if (effect == null) {
            return original;
        }

        // Amplifier 1 adds 0.15; any other amplifier adds (1 + amplifier) * 0.15, so amplifier 0
        // adds 0.15 and amplifier 2 adds 0.45.
        int amplifier = effect.method_5578(); // 1 for Jump Boost II
        if (amplifier == 1) {
            return original + 0.15f;
        }

        return original + (1 + amplifier) * 0.15f; // generic fallback
    }

}
