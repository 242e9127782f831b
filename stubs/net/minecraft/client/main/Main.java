// Stand-in for the game client and Fabric Loader: starts the client entrypoints that fabric.mod.json
// names, then shows each command-line argument as a player's chat line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import dev.fenmevo.discordemotes.EmoteRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;

public class Main {
    public static void main(String[] args) throws Exception {
        try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                Class.forName(e.getAsString()).asSubclass(ClientModInitializer.class).getDeclaredConstructor().newInstance()
                        .onInitializeClient();
            }
        }
        ChatComponent chat = new ChatComponent();
        for (String line : args) {
            Component message = MutableComponent.create(new TranslatableContents("chat.type.text", null,
                    new Object[] {Component.literal("Player"), Component.literal(line)}));
            // The woven ChatComponentMixin does this at the head of addMessage; weaving needs the game's launcher.
            chat.addMessage(EmoteRegistry.transform(message), null, null);
        }
    }
}
