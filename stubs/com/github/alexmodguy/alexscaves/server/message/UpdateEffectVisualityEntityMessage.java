// Stand-in for the alexscaves mod's message that updates an entity's effect visuals.
package com.github.alexmodguy.alexscaves.server.message;

public class UpdateEffectVisualityEntityMessage {
    private final int entityID;

    public UpdateEffectVisualityEntityMessage(int entityID) {
        this.entityID = entityID;
    }
}
