// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/**
	 * Wraps any id in a direct holder without a registry lookup, unlike Minecraft's reference
	 * codec.
	 */
	private static final Codec<Holder<ConfiguredFeature<?, ?>>> FEATURE = ResourceLocation.CODEC.xmap(
			id -> Holder.direct(new ConfiguredFeature<>(id)), h -> h.value().id());
	public static final Codec<PlacedFeature> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
			FEATURE.fieldOf("feature").forGetter(PlacedFeature::feature),
			PlacementModifier.CODEC.listOf().fieldOf("placement").forGetter(PlacedFeature::placement)).apply(i, PlacedFeature::new));
}
