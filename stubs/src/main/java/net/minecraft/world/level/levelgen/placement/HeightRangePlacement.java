// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

/**
 * Unlike Minecraft, this stub yields no positions: it only carries the height provider and its
 * codec.
 */
public class HeightRangePlacement extends PlacementModifier {
	public static final MapCodec<HeightRangePlacement> CODEC = HeightProvider.CODEC.fieldOf("height").xmap(HeightRangePlacement::new, p -> p.height);
	private final HeightProvider height;
	private HeightRangePlacement(HeightProvider height) { this.height = height; }
	public static HeightRangePlacement of(HeightProvider height) { return new HeightRangePlacement(height); }
	public static HeightRangePlacement uniform(VerticalAnchor min, VerticalAnchor max) { return of(new HeightProvider("minecraft:uniform", min, max)); }
	@Override
	public PlacementModifierType<?> type() { return PlacementModifierType.HEIGHT_RANGE; }
}
