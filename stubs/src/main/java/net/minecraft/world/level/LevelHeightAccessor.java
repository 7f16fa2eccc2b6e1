// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	int getMinBuildHeight();
	int getHeight();
	default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }
}
