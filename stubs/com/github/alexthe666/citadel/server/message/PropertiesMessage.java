// Stand-in for the citadel mod's message that syncs an entity's properties.
package com.github.alexthe666.citadel.server.message;

public class PropertiesMessage {
    private final int entityID;

    public PropertiesMessage(int entityID) {
        this.entityID = entityID;
    }
}
