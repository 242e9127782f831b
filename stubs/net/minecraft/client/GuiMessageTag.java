// Stand-in for the game's chat line tag; empty.
package net.minecraft.client;

public class GuiMessageTag {
}
