// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface PlacementModifierType<P extends PlacementModifier> {
	PlacementModifierType<HeightRangePlacement> HEIGHT_RANGE = register("height_range", HeightRangePlacement.CODEC);
	PlacementModifierType<CountPlacement> COUNT = register("count", CountPlacement.CODEC);
	PlacementModifierType<Flag> IN_SQUARE = register("in_square", Flag.codec("in_square"));
	PlacementModifierType<Flag> BIOME_FILTER = register("biome", Flag.codec("biome"));
	MapCodec<P> codec();
	private static <P extends PlacementModifier> PlacementModifierType<P> register(String name, MapCodec<P> codec) {
		return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, ResourceLocation.withDefaultNamespace(name), () -> codec);
	}
	/**
	 * Stands in for Minecraft's in-square and biome-filter modifiers and places nothing.
	 */
	final class Flag extends PlacementModifier {
		private final String name;
		private Flag(String name) { this.name = name; }
		static MapCodec<Flag> codec(String name) { return MapCodec.unit(new Flag(name)); }
		@Override
		public PlacementModifierType<?> type() { return name.equals("biome") ? BIOME_FILTER : IN_SQUARE; }
	}
}
