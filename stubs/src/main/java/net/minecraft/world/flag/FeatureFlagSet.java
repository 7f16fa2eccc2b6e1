// Stand-in for Minecraft 1.21.1: no experimental features exist here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
