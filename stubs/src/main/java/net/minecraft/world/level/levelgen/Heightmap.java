// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
	private Heightmap() {}
	public enum Types {
		WORLD_SURFACE_WG(s -> !s.isAir()),
		OCEAN_FLOOR_WG(Types::blocksMotion),
		MOTION_BLOCKING(s -> blocksMotion(s) || !s.getFluidState().isEmpty());
		private final Predicate<BlockState> opaque;
		Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
		public Predicate<BlockState> isOpaque() { return opaque; }
		/**
		 * Counts any block holding fluid as not blocking motion, while Minecraft's check does not
		 * look at fluid.
		 */
		private static boolean blocksMotion(BlockState s) {
			return !s.isAir() && s.getFluidState().isEmpty() && s.getBlock().properties().hasCollision();
		}
	}
}
