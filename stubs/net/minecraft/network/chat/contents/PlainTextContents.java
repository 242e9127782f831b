// Stand-in for the game's literal text contents. Prints characters past ASCII as Java escapes.
package net.minecraft.network.chat.contents;

import java.util.stream.Collectors;

import net.minecraft.network.chat.ComponentContents;

public record PlainTextContents(String text) implements ComponentContents {
    @Override
    public String toString() {
        return "'" + text.chars().mapToObj(c -> c < 0x7F ? String.valueOf((char) c) : String.format("\\u%04X", c))
                .collect(Collectors.joining()) + "'";
    }
}
