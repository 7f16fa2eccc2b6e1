// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.*;

public class CountPlacement extends PlacementModifier {
	/**
	 * Accepts any int here, whereas Minecraft limits count to 0 to 256.
	 */
	public static final MapCodec<CountPlacement> CODEC = Codec.INT.fieldOf("count").xmap(CountPlacement::new, p -> p.count);
	private final int count;
	private CountPlacement(int count) { this.count = count; }
	public static CountPlacement of(int count) { return new CountPlacement(count); }
	@Override
	public PlacementModifierType<?> type() { return PlacementModifierType.COUNT; }
}
