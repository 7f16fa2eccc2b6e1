// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/**
 * Holds no sounds.
 */
public final class SoundType {
	public static final SoundType STONE = new SoundType(), DEEPSLATE_BRICKS = new SoundType(), GLASS = new SoundType();
}
