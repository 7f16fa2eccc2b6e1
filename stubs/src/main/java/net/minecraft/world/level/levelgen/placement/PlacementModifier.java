// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Lacks Minecraft's abstract getPositions, so subclasses here place nothing.
 */
public abstract class PlacementModifier {
	public static final Codec<PlacementModifier> CODEC = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.byNameCodec()
			.dispatch(PlacementModifier::type, PlacementModifierType::codec);
	public abstract PlacementModifierType<?> type();
}
