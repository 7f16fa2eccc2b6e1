// Stand-in for Minecraft 1.21.1: no block is tinted here.
package net.minecraft.client.color.block;

public class BlockColors {
}
