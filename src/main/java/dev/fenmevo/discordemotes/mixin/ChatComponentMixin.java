/*
 * Rewrites each message at the start of the game's three-argument addMessage, so the chat panel
 * stores and shows the rewritten component that EmoteRegistry returns in place of the one it was
 * given.
 */
package dev.fenmevo.discordemotes.mixin;

import dev.fenmevo.discordemotes.EmoteRegistry;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Hands every chat line, system messages and player chat alike, to {@link EmoteRegistry#transform}. */
@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {
    /**
     * With argsOnly only the method's parameters are candidates, and Component is the only
     * parameter of that type in this descriptor, so the message is the one replaced.
     */
    @ModifyVariable(method = "addMessage(Lnet/minecraft/network/chat/Component;Lnet/minecraft/network/chat/MessageSignature;Lnet/minecraft/client/GuiMessageTag;)V",
            at = @At("HEAD"), argsOnly = true)
    private Component discordemotes$transform(Component message) {
        // Whatever this returns becomes the message argument for the rest of addMessage.
        return EmoteRegistry.transform(message);
    }
}
