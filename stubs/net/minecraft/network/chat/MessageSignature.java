// Stand-in for the game's chat signature; empty.
package net.minecraft.network.chat;

public class MessageSignature {
}
