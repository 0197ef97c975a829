/*
 * Adds a density limit to the cockroach spawn check. After canCockroachSpawn returns, a true
 * result is turned false when at least six cockroaches already stand in a box around the spawn
 * position. False results and SPAWNER spawns are left as they are.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.EntityCockroach;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityCockroach.class, remap = false)
public class CockroachMixin {

    /**
     * Spawn is refused once this many cockroaches are found in the search box.
     */
    private static final int ixvarex$NEARBY_CAP = 6;

    /**
     * Passed with the spawn block to size the search box.
     */
    private static final int ixvarex$NEARBY_RADIUS = 32;

    // Blocks natural spawns when too many cockroaches are already nearby; spawner spawns are unaffected.
    @Inject(method = "canCockroachSpawn", at = @At("RETURN"), cancellable = true)
    private static void ixvarex$limitDensity(EntityType<EntityCockroach> type, ServerLevelAccessor levelAccessor,
                                                       MobSpawnType spawnType, BlockPos pos, RandomSource random,
                                                       CallbackInfoReturnable<Boolean> cir) {
        // Running at RETURN means the entity search only happens for spawns the method already
        // allowed.
        if (!cir.getReturnValueZ()) {
            return;
        }
        if (spawnType == MobSpawnType.SPAWNER) {
            return;
        }
        ServerLevel level = levelAccessor.m_6018_();
        AABB area = new AABB(pos).m_82400_(ixvarex$NEARBY_RADIUS);
        // Counts every EntityCockroach in the box. Example: with five present the spawn stays
        // allowed, and with six it is refused.
        if (level.m_45976_(EntityCockroach.class, area).size() >= ixvarex$NEARBY_CAP) {
            cir.setReturnValue(false);
        }
    }
}
