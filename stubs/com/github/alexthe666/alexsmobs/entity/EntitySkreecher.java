// Stand-in for the alexsmobs mod's Skreecher; its ceiling here is the build limit at height 320.
package com.github.alexthe666.alexsmobs.entity;

import net.minecraft.world.entity.Entity;

public class EntitySkreecher extends Entity {
    public float calculateDistanceToCeiling() {
        return (float) (320 - y);
    }
}
