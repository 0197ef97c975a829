/*
 * Halves the work of calculateDistanceToCeiling. On odd ages above 2, the HEAD hook returns the
 * cached value. On other ticks the method runs, and the RETURN hook stores its result in the
 * per-entity cache.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.EntitySkreecher;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntitySkreecher.class, remap = false)
public class SkreecherMixin {

    /**
     * Holds the last computed distance; stays 0 only until the first real run.
     */
    @Unique
    private float ixvarex$cachedCeilingDistance = 0.0F;

    // On odd ticks after the first few, reuses the last computed ceiling distance.
    @Inject(method = "calculateDistanceToCeiling", at = @At("HEAD"), cancellable = true)
    private void ixvarex$throttleCeilingScan(CallbackInfoReturnable<Float> cir) {
        int age = ((Entity) (Object) this).f_19797_;
        // Ages 0 to 2 always compute, so the cache is filled before its first reuse. Example: age
        // 3 returns the value from age 2, and age 4 computes afresh.
        if (age > 2 && (age & 1) != 0) {
            cir.setReturnValue(ixvarex$cachedCeilingDistance);
        }
    }

    @Inject(method = "calculateDistanceToCeiling", at = @At("RETURN"))
    private void ixvarex$cacheCeilingDistance(CallbackInfoReturnable<Float> cir) {
        ixvarex$cachedCeilingDistance = cir.getReturnValueF();
    }
}
