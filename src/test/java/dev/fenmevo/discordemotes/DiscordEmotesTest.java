/*
 * Runs the stub game start, which calls the mod's client entrypoints and prints chat lines, then
 * checks transform's output through the stubs' printed forms. Each test calls start before
 * transform so the entrypoints have run first.
 */
package dev.fenmevo.discordemotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;
import org.junit.jupiter.api.Test;

class DiscordEmotesTest {
    /**
     * Expected printed glyph: one escaped character in the emote font, coloured white.
     */
    static final String SMILE = "'\\uE000'{font=discordemotes:emotes, color=#FFFFFF}";
    static final String HEART = "'\\uE001'{font=discordemotes:emotes, color=#FFFFFF}";

    /** Runs the example start, which starts the mod the way Fabric does, and returns what it printed. */
    static String start(String... chatLines) throws Exception {
        // Output is captured from stdout, and the finally block puts the old stream back even if
        // main throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Main.main(chatLines);
        } finally {
            System.setOut(stdout);
        }
        // strip drops the newline that println adds.
        return out.toString(StandardCharsets.UTF_8).strip();
    }

    @Test
    void startLoadsTheBundledIndexAndShowsAKnownEmoteAsItsGlyph() throws Exception {
        // Main wraps ":smile: hi" as a literal argument, which becomes an empty literal whose
        // siblings are the glyph and " hi".
        assertEquals("chat.type.text['Player', ''[" + SMILE + ", ' hi']]", start(":smile: hi"));
    }

    @Test
    void chatLineWithStringArgumentsGetsGlyphsAndKeepsItsKeyFallbackAndPlainStrings() throws Exception {
        // No chat lines, so only the entrypoints run.
        start();
        String sender = "Steve :foo:";
        Component out = EmoteRegistry.transform(MutableComponent.create(
                new TranslatableContents("chat.type.text", "<%s> %s", new Object[] {sender, ":smile:"})));
        // The ":smile:" String argument is replaced by a component, while the sender String is
        // left as it is.
        assertEquals("chat.type.text[Steve :foo:, ''[" + SMILE + "]]", out.toString());
        assertEquals("<%s> %s", ((TranslatableContents) out.getContents()).getFallback());
        // assertSame proves the unmatched argument is the same object, not a copy.
        assertSame(sender, ((TranslatableContents) out.getContents()).getArgs()[0]);
    }

    @Test
    void unknownOrUppercaseNamesStayTextAndMatchesDoNotOverlap() throws Exception {
        start();
        // In ":x:smile:" the colon after x closes the ":x:" match, so ":smile:" is never found.
        assertEquals("''[':foo: :Smile: :x:smile: ', " + HEART + "]",
                EmoteRegistry.transform(Component.literal(":foo: :Smile: :x:smile: :heart:")).toString());
    }

    @Test
    void styleIsCarriedOverAndSiblingsAreRewrittenInOrder() throws Exception {
        start();
        Component in = Component.literal("a:smile:").setStyle(Style.EMPTY.withColor(0xFF0000))
                .append(Component.literal(":heart:")).append(Component.literal("b"));
        // The red style stays on the root, "a:smile:" splits into "a" and a glyph, and each
        // sibling is rewritten in its own place.
        assertEquals("''{font=null, color=#FF0000}['a', " + SMILE + ", ''[" + HEART + "], 'b']",
                EmoteRegistry.transform(in).toString());
    }
}
