// Stand-in for the game's chat panel: shows a line by printing it.
package net.minecraft.client.gui.components;

import net.minecraft.client.GuiMessageTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;

public class ChatComponent {
    public void addMessage(Component message, MessageSignature signature, GuiMessageTag tag) {
        System.out.println(message);
    }
}
