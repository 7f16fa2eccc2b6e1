// Stand-in for Minecraft 1.21.1: named only (features are not placed here).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;

public record ConfiguredFeature<FC, F>(ResourceLocation id) {
}
