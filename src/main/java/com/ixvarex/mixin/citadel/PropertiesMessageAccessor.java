/*
 * Generates a getter for PropertiesMessage's private entityID field, used by the Citadel broadcast
 * mixin.
 */
package com.ixvarex.mixin.citadel;

import com.github.alexthe666.citadel.server.message.PropertiesMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = PropertiesMessage.class, remap = false)
public interface PropertiesMessageAccessor {

    @Accessor("entityID")
    int ixvarex$getEntityID();
}
