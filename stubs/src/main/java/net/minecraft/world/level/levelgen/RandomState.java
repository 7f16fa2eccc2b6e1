// Stand-in for Minecraft 1.21.1: no noise is sampled here.
package net.minecraft.world.level.levelgen;

public final class RandomState {
}
