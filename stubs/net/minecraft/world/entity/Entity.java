// Stand-in for Minecraft's Entity: an id, a level, a position and an age in ticks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static int nextId;

    public final int id = nextId++;
    public Level level;
    public double x;
    public double y;
    public double z;
    /** Age in ticks (tickCount). */
    public int f_19797_;

    /** Its bounding box (getBoundingBox), here the point where it stands. */
    public AABB m_20191_() {
        return new AABB(x, y, z, x, y, z);
    }
}
