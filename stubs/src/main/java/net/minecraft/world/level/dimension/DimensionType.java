// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height) {
}
