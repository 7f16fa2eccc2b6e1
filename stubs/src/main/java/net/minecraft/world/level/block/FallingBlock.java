// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/**
 * Never falls here.
 */
public class FallingBlock extends Block {
	public FallingBlock(Properties properties) { super(properties); }
}
