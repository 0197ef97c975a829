/*
 * Intercepts the AlexsCaves send-to-all helper so that an UpdateEffectVisualityEntityMessage goes
 * only to players tracking its entity, through BroadcastUtil.sendTracking. Any other message type,
 * or a false result from sendTracking, lets the helper's own send run.
 */
package com.ixvarex.mixin.caves;

import com.ixvarex.util.BroadcastUtil;
import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.server.message.UpdateEffectVisualityEntityMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AlexsCaves.class, remap = false)
public class AlexsCavesBroadcastMixin {

    // Sends effect visuality updates only to players tracking the entity instead of everyone.
    @Inject(method = "sendMSGToAll", at = @At("HEAD"), cancellable = true)
    private static void ixvarex$narrowEffectBroadcast(Object msg, CallbackInfo ci) {
        if (msg instanceof UpdateEffectVisualityEntityMessage) {
            // The id is read from the message's private entityID field through the accessor mixin,
            // since the message type exposes no getter.
            int id = ((UpdateEffectVisualityEntityMessageAccessor) msg).ixvarex$getEntityID();
            if (BroadcastUtil.sendTracking(AlexsCaves.NETWORK_WRAPPER, msg, id)) {
                ci.cancel();
            }
        }
    }
}
