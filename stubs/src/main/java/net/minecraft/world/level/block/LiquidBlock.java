// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/**
 * No fluid argument.
 */
public class LiquidBlock extends Block {
	public LiquidBlock(Properties properties) { super(properties); }
}
