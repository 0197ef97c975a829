/*
 * Narrows Citadel's send-to-all helper for PropertiesMessage. The entity id is read through
 * PropertiesMessageAccessor, and the message is sent only to that entity's trackers via
 * BroadcastUtil.sendTracking. The helper's own send is cancelled only when sendTracking returns
 * true, so any other message, or a false result, still goes through the helper's own body.
 */
package com.ixvarex.mixin.citadel;

import com.ixvarex.util.BroadcastUtil;
import com.github.alexthe666.citadel.Citadel;
import com.github.alexthe666.citadel.server.message.PropertiesMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Citadel.class, remap = false)
public class CitadelBroadcastMixin {

    // Sends property updates only to players tracking the entity instead of everyone.
    @Inject(method = "sendMSGToAll", at = @At("HEAD"), cancellable = true)
    private static void ixvarex$narrowPropertyBroadcast(Object msg, CallbackInfo ci) {
        if (msg instanceof PropertiesMessage) {
            int id = ((PropertiesMessageAccessor) msg).ixvarex$getEntityID();
            if (BroadcastUtil.sendTracking(Citadel.NETWORK_WRAPPER, msg, id)) {
                ci.cancel();
            }
        }
    }
}
