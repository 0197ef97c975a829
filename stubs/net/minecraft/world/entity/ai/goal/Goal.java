// Stand-in for Minecraft's Goal, with the one check that the target mods' goals here share.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;

public abstract class Goal {
    protected final Entity mob;

    protected Goal(Entity mob) {
        this.mob = mob;
    }

    /** canUse */
    public abstract boolean m_8036_();

    protected boolean otherNearby(double distance) {
        return mob.level.m_45976_(Entity.class, mob.m_20191_().m_82400_(distance)).size() > 1;
    }
}
