// Stand-in for the game's text style: only the font and colour the mod sets.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null, null);

    private final FontDescription font;
    private final Integer color;

    private Style(FontDescription font, Integer color) {
        this.font = font;
        this.color = color;
    }

    public Style withFont(FontDescription font) {
        return new Style(font, color);
    }

    public Style withColor(int color) {
        return new Style(font, color);
    }

    @Override
    public String toString() {
        if (this == EMPTY) return "";
        return "{font=" + font + ", color=" + (color == null ? null : String.format("#%06X", color)) + "}";
    }
}
