// Stand-in for the alexsmobs mod's main class.
package com.github.alexthe666.alexsmobs;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class AlexsMobs {
    /**
     * Unlike Forge's SimpleChannel, this stub only records what it sends.
     */
    public static final SimpleChannel NETWORK_WRAPPER = new SimpleChannel();

    public static void sendMSGToAll(Object message) {
        NETWORK_WRAPPER.send(PacketDistributor.ALL.noArg(), message);
    }
}
