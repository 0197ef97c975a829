/*
 * Exposes the message's private entityID field as a getter so the caves broadcast mixin can read
 * which entity it concerns.
 */
package com.ixvarex.mixin.caves;

import com.github.alexmodguy.alexscaves.server.message.UpdateEffectVisualityEntityMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = UpdateEffectVisualityEntityMessage.class, remap = false)
public interface UpdateEffectVisualityEntityMessageAccessor {

    @Accessor("entityID")
    int ixvarex$getEntityID();
}
