// Stand-in for Minecraft's Level: keeps its entities and answers queries from their classes and positions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    /** How many times m_45976_ has scanned, for a caller to see. */
    public int scans;

    public <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.level = this;
        entity.x = x;
        entity.y = y;
        entity.z = z;
        entities.add(entity);
        return entity;
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** Entities of the class inside the box (getEntitiesOfClass). */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        scans++;
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.x, e.y, e.z)).map(type::cast).toList();
    }

    /** The nearest player within the distance, or null (getNearestPlayer); players here have no game mode to leave out. */
    public Player m_45924_(double x, double y, double z, double distance, boolean survivalOnly) {
        Player nearest = null;
        double best = distance * distance;
        for (Player player : players()) {
            double d = Math.pow(player.x - x, 2) + Math.pow(player.y - y, 2) + Math.pow(player.z - z, 2);
            if (d <= best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }
}
