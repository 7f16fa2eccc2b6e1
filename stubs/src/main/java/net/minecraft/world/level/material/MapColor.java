// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor STONE = new MapColor(0x707070), DEEPSLATE = new MapColor(0x646464),
			COLOR_PURPLE = new MapColor(0x7F3FB2);
	public final int col;
	private MapColor(int col) { this.col = col; }
}
