// Stand-in for the alexscaves mod's Luxtructosaurus: scareMobs finds the entities within 32 blocks.
package com.github.alexmodguy.alexscaves.server.entity.living;

import java.util.List;

import net.minecraft.world.entity.Entity;

public class LuxtructosaurusEntity extends Entity {
    public List<Entity> scareMobs() {
        return level.m_45976_(Entity.class, m_20191_().m_82400_(32));
    }
}
