// Stand-in for the game's type of what a text component holds.
package net.minecraft.network.chat;

public interface ComponentContents {
}
