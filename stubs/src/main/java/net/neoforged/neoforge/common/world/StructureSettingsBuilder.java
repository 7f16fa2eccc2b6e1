// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.world;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.Structure;

public class StructureSettingsBuilder {
	private HolderSet<Biome> biomes;
	private final GenerationStep.Decoration step;
	public StructureSettingsBuilder(Structure.StructureSettings original) {
		biomes = original.biomes();
		step = original.step();
	}
	public HolderSet<Biome> getBiomes() { return biomes; }
	public void setBiomes(HolderSet<Biome> biomes) { this.biomes = biomes; }
	/**
	 * Drops spawn overrides and terrain adaptation, which real settings also carry.
	 */
	public Structure.StructureSettings build() { return new Structure.StructureSettings(biomes, step); }
}
