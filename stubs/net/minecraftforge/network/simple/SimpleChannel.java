// Stand-in for Forge's SimpleChannel: keeps each message it sends, with the players it reached, for a caller to see.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final List<Sent> sent = new ArrayList<>();

    public void send(PacketDistributor.PacketTarget target, Object message) {
        sent.add(new Sent(message, target.players()));
    }

    public record Sent(Object message, List<Player> players) {
    }
}
