package dev.fenmevo.discordemotes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class DiscordEmotesTest {
    static final String SMILE = "'\\uE000'{font=discordemotes:emotes, color=#FFFFFF}";

    /** Runs the example start, which starts the mod the way Fabric does, and returns what it printed. */
    static String start(String... chatLines) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Main.main(chatLines);
        } finally {
            System.setOut(stdout);
        }
        return out.toString(StandardCharsets.UTF_8).strip();
    }

    @Test
    void startLoadsTheBundledIndexAndShowsAKnownEmoteAsItsGlyph() throws Exception {
        assertEquals("chat.type.text['Player', ''[" + SMILE + ", ' hi']]", start(":smile: hi"));
    }
}
