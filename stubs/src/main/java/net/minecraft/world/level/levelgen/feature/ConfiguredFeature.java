// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only an id, unlike Minecraft's record, which holds a feature and its config.
 */
public record ConfiguredFeature<FC, F>(ResourceLocation id) {
}
