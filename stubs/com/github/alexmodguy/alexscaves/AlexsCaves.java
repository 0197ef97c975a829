// Stand-in for the alexscaves mod's main class.
package com.github.alexmodguy.alexscaves;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class AlexsCaves {
    /**
     * Unlike Forge's SimpleChannel, this stub only records what it sends.
     */
    public static final SimpleChannel NETWORK_WRAPPER = new SimpleChannel();

    public static void sendMSGToAll(Object message) {
        NETWORK_WRAPPER.send(PacketDistributor.ALL.noArg(), message);
    }
}
