/*
 * Throttles the entity search that scareMobs makes. The search runs only when more than five ticks
 * have passed since the last search, and on all other calls the list stored on this entity is
 * returned. The area passed on skipped calls is ignored.
 */
package com.ixvarex.mixin.caves;

import com.github.alexmodguy.alexscaves.server.entity.living.LuxtructosaurusEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = LuxtructosaurusEntity.class, remap = false)
public class LuxtructosaurusMixin {

    @Unique
    private List<Entity> ixvarex$cachedScare = Collections.emptyList();

    /**
     * Starts at -100 so the first call at any non-negative age passes the gap check and scans.
     */
    @Unique
    private int ixvarex$lastScareScan = -100;

    // Re-scans for mobs to scare at most every few ticks and reuses the last result in between.
    @Redirect(method = "scareMobs",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;m_45976_(Ljava/lang/Class;Lnet/minecraft/world/phys/AABB;)Ljava/util/List;"))
    private List<Entity> ixvarex$throttleScareScan(Level level, Class<Entity> type, AABB area) {
        int age = ((Entity) (Object) this).f_19797_;
        // Example: a scan at age 10 means ages 11 to 15 reuse that list and age 16 scans again, so
        // a scan happens at most once per six ticks.
        if (age - ixvarex$lastScareScan > 5) {
            ixvarex$lastScareScan = age;
            ixvarex$cachedScare = level.m_45976_(type, area);
        }
        return ixvarex$cachedScare;
    }
}
