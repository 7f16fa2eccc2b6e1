// Stand-in for Minecraft 1.21.1: its state holds a fluid; nothing flows here.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) { super(properties); }
}
