/*
 * Skips this goal's m_8036_ body on three of every four calls by returning false early, and lets
 * it run when the counter is a multiple of four.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.ai.AnimalAIRideParent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnimalAIRideParent.class, remap = false)
public class AnimalAIRideParentMixin {

    @Unique
    private int ixvarex$tick;

    // Only runs the real check on every fourth call.
    @Inject(method = "m_8036_", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleScan(CallbackInfoReturnable<Boolean> cir) {
        // The counter is per instance and tested before it is incremented, so counters 0, 4 and 8
        // run the real check. Int wraparound keeps the four-step cycle because the low two bits
        // still repeat.
        if ((ixvarex$tick++ & 3) != 0) {
            cir.setReturnValue(false);
        }
    }
}
