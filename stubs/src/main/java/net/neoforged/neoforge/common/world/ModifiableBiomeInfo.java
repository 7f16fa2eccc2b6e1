// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

public class ModifiableBiomeInfo {
	private final BiomeInfo originalBiomeInfo;
	private BiomeInfo modifiedBiomeInfo;
	public ModifiableBiomeInfo(BiomeInfo originalBiomeInfo) { this.originalBiomeInfo = originalBiomeInfo; }
	public BiomeInfo get() { return modifiedBiomeInfo == null ? originalBiomeInfo : modifiedBiomeInfo; }
	/**
	 * May run again here, each time rebuilding from the original, unlike NeoForge, which throws
	 * once the biome is modified.
	 */
	public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers, RegistryAccess registries) {
		BiomeInfo.Builder builder = BiomeInfo.Builder.copyOf(originalBiomeInfo);
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
			for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
		modifiedBiomeInfo = builder.build();
	}
	/**
	 * Holds only generation and spawn settings, unlike NeoForge, which also holds climate and
	 * effects.
	 */
	public record BiomeInfo(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSpawnSettings) {
		public static class Builder {
			private final BiomeGenerationSettingsBuilder generationSettings;
			private final MobSpawnSettingsBuilder mobSpawnSettings;
			private Builder(BiomeGenerationSettingsBuilder generation, MobSpawnSettingsBuilder spawns) {
				generationSettings = generation;
				mobSpawnSettings = spawns;
			}
			public static Builder copyOf(BiomeInfo original) {
				return new Builder(new BiomeGenerationSettingsBuilder(original.generationSettings()),
						new MobSpawnSettingsBuilder(original.mobSpawnSettings()));
			}
			public BiomeGenerationSettingsBuilder getGenerationSettings() { return generationSettings; }
			public MobSpawnSettingsBuilder getMobSpawnSettings() { return mobSpawnSettings; }
			public BiomeInfo build() { return new BiomeInfo(generationSettings.build(), mobSpawnSettings.build()); }
		}
	}
}
