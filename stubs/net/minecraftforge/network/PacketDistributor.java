// Stand-in for Forge's PacketDistributor: turns a packet's destination into the players it reaches.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public record PacketDistributor<T>(Function<T, List<Player>> players) {
    /** Every player of the running server; none when no server runs. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> {
        List<Player> players = new ArrayList<>();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            server.m_129785_().forEach(level -> players.addAll(level.players()));
        }
        return players;
    });

    /** The players in the entity's level, which here are the ones tracking it. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(entity -> entity.level.players());

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(players.apply(input.get()));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(List<Player> players) {
    }
}
