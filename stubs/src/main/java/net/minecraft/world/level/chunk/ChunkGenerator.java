// Stand-in for Minecraft 1.21.1: no terrain is generated; heights are read from the level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.*;

public abstract class ChunkGenerator {
	private final BiomeSource biomeSource;
	private Level level;
	protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
	public BiomeSource getBiomeSource() { return biomeSource; }
	public void bind(Level level) { this.level = level; }
	public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor heightAccessor, RandomState randomState) {
		return level.getHeight(type, x, z);
	}
}
