// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public final class Biome {
	public static final Codec<HolderSet<Biome>> LIST_CODEC = RegistryCodecs.homogeneousList(Registries.BIOME);
	private final ModifiableBiomeInfo modifiableBiomeInfo;
	public Biome(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
		modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(generationSettings, mobSettings));
	}
	public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }
	public BiomeGenerationSettings getGenerationSettings() { return modifiableBiomeInfo.get().generationSettings(); }
}
