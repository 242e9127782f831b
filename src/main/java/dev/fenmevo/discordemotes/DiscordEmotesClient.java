package dev.fenmevo.discordemotes;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only entrypoint. Loads the bundled emote index so {@code :emote:} text
 * can be rendered as glyphs from the {@code discordemotes:emotes} font.
 */
public class DiscordEmotesClient implements ClientModInitializer {
    public static final String MOD_ID = "discordemotes";
    public static final Logger LOGGER = LoggerFactory.getLogger("Discord Emotes");

    @Override
    public void onInitializeClient() {
        // Runs once at client start; if loading fails, transform returns every message unchanged.
        EmoteRegistry.load();
    }
}
