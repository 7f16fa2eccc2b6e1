// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
	private final AABB box;
	public VoxelShape(AABB box) { this.box = box; }
	public boolean isEmpty() { return box == null; }
	/**
	 * Null for an empty shape here, unlike Minecraft, which throws UnsupportedOperationException.
	 */
	public AABB bounds() { return box; }
}
