// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.Holder;

public class BiomeSource {
	private final List<Holder<Biome>> biomes;
	public BiomeSource(List<Holder<Biome>> biomes) { this.biomes = biomes; }
	/**
	 * Minecraft's version returns a Set.
	 */
	public List<Holder<Biome>> possibleBiomes() { return biomes; }
}
