// Stand-in for the alexsmobs mod's cockroach: spawner spawns always go ahead, others on the random's coin toss.
package com.github.alexthe666.alexsmobs.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public class EntityCockroach extends Entity {
    public static boolean canCockroachSpawn(EntityType<EntityCockroach> type, ServerLevelAccessor level,
                                            MobSpawnType reason, BlockPos pos, RandomSource random) {
        return reason == MobSpawnType.SPAWNER || random.m_188499_();
    }
}
