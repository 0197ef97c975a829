// Stand-in for the alexsmobs mod's Underminer: each tick it looks for the nearest player within 16 blocks.
package com.github.alexthe666.alexsmobs.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityUnderminer extends Entity {
    public Player nearestPlayer;

    /** tick */
    public void m_8119_() {
        nearestPlayer = level.m_45924_(x, y, z, 16, true);
    }
}
