/*
 * Restricts the caravan goal's m_8036_ to its own body once per four calls; the remaining calls
 * report false immediately.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.ai.GorillaAIFollowCaravan;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GorillaAIFollowCaravan.class, remap = false)
public class GorillaAIFollowCaravanMixin {

    @Unique
    private int ixvarex$tick;

    // Only runs the real check on every fourth call.
    @Inject(method = "m_8036_", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleScan(CallbackInfoReturnable<Boolean> cir) {
        // The counter is per goal instance and tested before it is incremented. Example: counter 8
        // runs the check, 9 to 11 return false. Wraparound keeps the cycle because 2^32 is a
        // multiple of four.
        if ((ixvarex$tick++ & 3) != 0) {
            cir.setReturnValue(false);
        }
    }
}
