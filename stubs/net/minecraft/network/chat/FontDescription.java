// Stand-in for the game's font reference in a text style.
package net.minecraft.network.chat;

import net.minecraft.resources.Identifier;

public interface FontDescription {
    record Resource(Identifier id) implements FontDescription {
        @Override
        public String toString() {
            return id.toString();
        }
    }
}
