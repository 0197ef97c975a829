/*
 * Narrows the AlexsMobs send-to-all helper for MessageHurtMultipart, handing the message's public
 * part field to BroadcastUtil.sendTracking as the entity id. The helper's own send is skipped only
 * when sendTracking returns true. Other message types pass through untouched.
 */
package com.ixvarex.mixin.mobs;

import com.ixvarex.util.BroadcastUtil;
import com.github.alexthe666.alexsmobs.AlexsMobs;
import com.github.alexthe666.alexsmobs.message.MessageHurtMultipart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AlexsMobs.class, remap = false)
public class AlexsMobsBroadcastMixin {

    // Sends multipart hurt messages only to players tracking the part instead of everyone.
    @Inject(method = "sendMSGToAll", at = @At("HEAD"), cancellable = true)
    private static void ixvarex$narrowMultipartBroadcast(Object msg, CallbackInfo ci) {
        if (msg instanceof MessageHurtMultipart hurt) {
            if (BroadcastUtil.sendTracking(AlexsMobs.NETWORK_WRAPPER, msg, hurt.part)) {
                ci.cancel();
            }
        }
    }
}
