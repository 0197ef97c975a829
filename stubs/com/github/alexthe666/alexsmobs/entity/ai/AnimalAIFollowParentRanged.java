// Stand-in for the alexsmobs mod's goal of this name; its check is Goal's.
package com.github.alexthe666.alexsmobs.entity.ai;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;

public class AnimalAIFollowParentRanged extends Goal {
    public AnimalAIFollowParentRanged(Entity mob) {
        super(mob);
    }

    public boolean m_8036_() {
        return otherNearby(16);
    }
}
