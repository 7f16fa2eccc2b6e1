// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.flat;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
	/**
	 * Takes a biome source directly, whereas Minecraft's constructor takes flat generator
	 * settings.
	 */
	public FlatLevelSource(BiomeSource biomeSource) { super(biomeSource); }
}
