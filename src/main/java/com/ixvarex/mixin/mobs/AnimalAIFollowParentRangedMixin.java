/*
 * Limits this goal's m_8036_ to running its own body on one call in four, reporting false on the
 * other three.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.ai.AnimalAIFollowParentRanged;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnimalAIFollowParentRanged.class, remap = false)
public class AnimalAIFollowParentRangedMixin {

    @Unique
    private int ixvarex$tick;

    // Only runs the real check on every fourth call.
    @Inject(method = "m_8036_", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleScan(CallbackInfoReturnable<Boolean> cir) {
        // Post-increment means the value tested is the one before counting. Example: counter 4
        // runs the check, 5 to 7 return false. The counter belongs to each goal instance, and
        // after overflow the low two bits still cycle.
        if ((ixvarex$tick++ & 3) != 0) {
            cir.setReturnValue(false);
        }
    }
}
