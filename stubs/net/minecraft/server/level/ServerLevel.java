// Stand-in for Minecraft's ServerLevel: a level that finds its entities by id.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** The entity with this id, or null (getEntity). */
    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.id == id).findFirst().orElse(null);
    }

    /** Itself (getLevel). */
    public ServerLevel m_6018_() {
        return this;
    }
}
