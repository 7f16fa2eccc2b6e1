// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	/**
	 * Lacks getOpposite, getNormal and the rotation helpers of Minecraft's Direction.
	 */
	DOWN, UP, NORTH, SOUTH, WEST, EAST;
	public Axis getAxis() { return ordinal() < 2 ? Axis.Y : ordinal() < 4 ? Axis.Z : Axis.X; }
	public String getSerializedName() { return name().toLowerCase(); }
	public static Direction fromYRot(double yRot) {
		return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}
	public enum Axis implements StringRepresentable {
		X, Y, Z;
		public String getSerializedName() { return name().toLowerCase(); }
	}
}
