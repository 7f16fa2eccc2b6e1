// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

public final class FluidState {
	/**
	 * Minecraft has no such constants; its fluid states come from the fluids themselves.
	 */
	public static final FluidState EMPTY = new FluidState(true), WATER = new FluidState(false);
	private final boolean empty;
	private FluidState(boolean empty) { this.empty = empty; }
	public boolean isEmpty() { return empty; }
}
