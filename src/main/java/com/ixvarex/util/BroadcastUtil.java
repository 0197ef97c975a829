/*
 * Sends a message to the clients tracking the entity with the given id, checking each server level
 * in turn; returns whether it was sent.
 */
package com.ixvarex.util;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class BroadcastUtil {
    private BroadcastUtil() {
    }

    public static boolean sendTracking(SimpleChannel channel, Object message, int entityId) {
        // Negative ids return false before any server lookup.
        if (entityId < 0) {
            return false;
        }

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Returns false when no server is running.
        if (server == null) {
            return false;
        }

        boolean sentAny = false;
        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_6815_(entityId);
            if (entity != null) {
                channel.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), message);
                sentAny = true;
                // Stops at the first level holding the id, so the message is sent at most once.
                break;
            }
        }

        return sentAny;
    }
}
