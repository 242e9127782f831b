/*
 * Loads a JSON map of emote names to code points from the mod's resources. It then rebuilds chat
 * component trees so that each :name: token naming a known emote becomes a one-character literal
 * drawn in the emote font. transform guards entry, and transformNode rebuilds each node: literal
 * text goes through buildFromLiteral, translatable arguments go through transformArg, and siblings
 * are handled recursively. The static map and loaded flag are shared state, and transform leaves
 * messages unchanged until load has succeeded.
 */
package dev.fenmevo.discordemotes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.Identifier;

/**
 * Loads the bundled emote index and rewrites components so {@code :name:} text
 * renders as the emote glyph via the {@code discordemotes:emotes} font.
 */
public final class EmoteRegistry {
    /** Font holding the emote glyphs. */
    public static final Identifier FONT = Identifier.fromNamespaceAndPath(DiscordEmotesClient.MOD_ID, "emotes");

    private static final FontDescription EMOTE_FONT = new FontDescription.Resource(FONT);
    private static final String INDEX_PATH = "/assets/" + DiscordEmotesClient.MOD_ID + "/emotes_index.json";
    /**
     * The name may hold lowercase letters, digits, underscore, plus and hyphen, so ":thumbs_up:"
     * yields group "thumbs_up" while ":Smile:" never matches.
     */
    private static final Pattern TOKEN = Pattern.compile(":([a-z0-9_+\\-]+):");

    /**
     * Filled only by load and afterwards only read, through containsKnownEmote and
     * buildFromLiteral.
     */
    private static final Map<String, Integer> EMOTES = new HashMap<>();
    /**
     * Set only after every entry is stored; the volatile write means a thread that reads true also
     * sees the stored entries.
     */
    private static volatile boolean loaded = false;

    private EmoteRegistry() {}

    /** Loads the index. Logs failures instead of throwing into the entrypoint
     * caller; messages then pass through untouched. */
    public static void load() {
        try (InputStream is = EmoteRegistry.class.getResourceAsStream(INDEX_PATH)) {
            if (is == null) {
                DiscordEmotesClient.LOGGER.error("Could not find emote index at {}", INDEX_PATH);
                return;
            }
            // getAsJsonObject throws if the top level is not an object, which lands in the catch
            // below.
            JsonObject obj = JsonParser.parseReader(new InputStreamReader(is, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                // A non-numeric value throws here; entries already stored remain, but loaded stays
                // false, so transform still does nothing.
                EMOTES.put(e.getKey(), e.getValue().getAsInt());
            }
            loaded = true;
            DiscordEmotesClient.LOGGER.info("Loaded {} Discord emotes", EMOTES.size());
        } catch (Exception ex) {
            DiscordEmotesClient.LOGGER.error("Failed to load Discord emotes", ex);
        }
    }

    public static Component transform(Component message) {
        // Returns the very same instance, not a copy, when it cannot transform.
        if (!loaded || EMOTES.isEmpty() || message == null) return message;
        return transformNode(message);
    }

    private static Component transformNode(Component in) {
        ComponentContents contents = in.getContents();

        // Pull any literal text this node carries (if it's a literal node).
        String literal = null;
        if (contents instanceof PlainTextContents plainText) {
            literal = plainText.text();
        }

        MutableComponent out;
        // A literal with no colon cannot hold a token and falls through to the last branch, which
        // reuses its contents.
        if (literal != null && !literal.isEmpty() && literal.indexOf(':') >= 0) {
            // Tokenise the literal: swap known :name: for the emote glyph, keep the rest.
            out = buildFromLiteral(literal);
        } else if (contents instanceof TranslatableContents translatableContents) {
            // Rebuild the translatable with its arguments transformed.
            Object[] args = translatableContents.getArgs();
            Object[] newArgs = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                newArgs[i] = transformArg(args[i]);
            }
            out = MutableComponent.create(new TranslatableContents(
                    translatableContents.getKey(),
                    translatableContents.getFallback(),
                    newArgs));
        } else {
            // The contents object is reused and only the wrapper is new, so siblings can still be
            // rebuilt below.
            out = MutableComponent.create(contents);
        }

        // Emote glyphs created by buildFromLiteral keep their own font and colour style as
        // children of this node.
        out.setStyle(in.getStyle());

        // Recurse into siblings so the whole tree gets processed.
        for (Component sibling : in.getSiblings()) {
            // Siblings are appended after any children buildFromLiteral added, so the text order
            // is preserved.
            out.append(transformNode(sibling));
        }
        return out;
    }

    private static Object transformArg(Object arg) {
        if (arg instanceof Component component) {
            return transformNode(component);
        }
        // Strings with no known emote pass through as the original object rather than becoming
        // components.
        if (arg instanceof String text && containsKnownEmote(text)) {
            return buildFromLiteral(text);
        }
        return arg;
    }

    private static boolean containsKnownEmote(String text) {
        if (text.indexOf(':') < 0) return false;
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            if (EMOTES.containsKey(m.group(1))) return true;
        }
        return false;
    }

    /** Builds a component from literal text: known emotes become glyph components. */
    private static MutableComponent buildFromLiteral(String text) {
        Matcher m = TOKEN.matcher(text);
        MutableComponent result = null;
        int last = 0;
        while (m.find()) {
            Integer codepoint = EMOTES.get(m.group(1));
            // An unknown token leaves last unchanged, so its text joins the next literal slice.
            // For example, "a :x: :ok: b" with only ok known gives "a :x: ", the glyph, then " b".
            // A rejected match still consumes its closing colon, so in ":x:ok:" the ":ok:" is
            // never found.
            if (codepoint == null) continue;
            if (result == null) result = Component.empty();
            if (m.start() > last) {
                result.append(Component.literal(text.substring(last, m.start())));
            }
            result.append(emoteGlyph(codepoint));
            last = m.end();
        }
        // With no known token, the result is one literal holding the unchanged text.
        if (result == null) return Component.literal(text);
        if (last < text.length()) result.append(Component.literal(text.substring(last)));
        return result;
    }

    private static MutableComponent emoteGlyph(int codepoint) {
        // Character.toChars gives a surrogate pair for code points above U+FFFF and throws
        // IllegalArgumentException for invalid ones.
        return Component.literal(new String(Character.toChars(codepoint)))
                .setStyle(Style.EMPTY.withFont(EMOTE_FONT).withColor(0xFFFFFF));
    }
}
