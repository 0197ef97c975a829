/*
 * Throttles the nearest-player lookup inside m_8119_. Level.m_45924_ is called only when the
 * entity's f_19797_ value is a multiple of four, and null is returned otherwise.
 */
package com.ixvarex.mixin.mobs;

import com.github.alexthe666.alexsmobs.entity.EntityUnderminer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = EntityUnderminer.class, remap = false)
public class UnderminerMixin {

    // Looks up the nearest player only every fourth tick; other ticks see no player.
    @Redirect(method = "m_8119_",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;m_45924_(DDDDZ)Lnet/minecraft/world/entity/player/Player;"))
    private Player ixvarex$throttleNearestPlayer(Level level, double x, double y, double z,
                                                           double distance, boolean checkVisible) {
        // Code in m_8119_ must cope with null on three of four ticks. Example: at f_19797_ values
        // 5, 6 and 7 the caller gets null, and at 8 the real lookup runs.
        if ((((Entity) (Object) this).f_19797_ & 3) != 0) {
            return null;
        }
        return level.m_45924_(x, y, z, distance, checkVisible);
    }
}
