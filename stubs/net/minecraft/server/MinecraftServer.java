// Stand-in for Minecraft's server: its levels.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final List<ServerLevel> levels;

    public MinecraftServer(ServerLevel... levels) {
        this.levels = List.of(levels);
    }

    /** All levels (getAllLevels). */
    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }
}
