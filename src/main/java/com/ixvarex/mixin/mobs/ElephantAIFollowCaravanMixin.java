/*
 * Lets the caravan goal's m_8036_ run its own body only on every fourth call, returning false on
 * the other three.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.ai.ElephantAIFollowCaravan;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ElephantAIFollowCaravan.class, remap = false)
public class ElephantAIFollowCaravanMixin {

    @Unique
    private int ixvarex$tick;

    // Only runs the real check on every fourth call.
    @Inject(method = "m_8036_", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleScan(CallbackInfoReturnable<Boolean> cir) {
        // The per-instance counter is read and then incremented. Example: counters 0 and 4 run the
        // check, 1 to 3 return false. The low two bits keep cycling even after the int wraps.
        if ((ixvarex$tick++ & 3) != 0) {
            cir.setReturnValue(false);
        }
    }
}
