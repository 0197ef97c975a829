/*
 * Makes the goal's m_8036_ report false on three of every four calls, so its own body runs only
 * when the counter is a multiple of four.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.ai.AnimalAIFleeAdult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnimalAIFleeAdult.class, remap = false)
public class AnimalAIFleeAdultMixin {

    @Unique
    private int ixvarex$tick;

    // Only runs the real check on every fourth call.
    @Inject(method = "m_8036_", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleScan(CallbackInfoReturnable<Boolean> cir) {
        // The counter is per goal instance and post-incremented, so calls 0, 4 and 8 run the check
        // while 1 to 3 return false; after int overflow the low two bits keep cycling.
        if ((ixvarex$tick++ & 3) != 0) {
            cir.setReturnValue(false);
        }
    }
}
