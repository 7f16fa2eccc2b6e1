// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
	public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block WATER = register("water", new LiquidBlock(Properties.of().noCollission().replaceable()));
	public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F)));
	public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(Properties.of().strength(3.5F, 6.0F)));
	public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of().strength(3.0F)));
	/**
	 * Minecraft gives the deepslate ores explosion resistance 3.0, but strength(4.5F) here makes
	 * it 4.5, and no ore here requires the correct tool.
	 */
	public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new Block(Properties.of().strength(4.5F)));
	public static final Block COPPER_ORE = register("copper_ore", new Block(Properties.of().strength(3.0F)));
	public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", new Block(Properties.of().strength(4.5F)));
	public static final Block GOLD_ORE = register("gold_ore", new Block(Properties.of().strength(3.0F)));
	public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", new Block(Properties.of().strength(4.5F)));
	/**
	 * Minecraft's raw metal blocks resist explosions at 6.0, not 5.0.
	 */
	public static final Block RAW_IRON_BLOCK = register("raw_iron_block", new Block(Properties.of().strength(5.0F)));
	public static final Block RAW_COPPER_BLOCK = register("raw_copper_block", new Block(Properties.of().strength(5.0F)));
	public static final Block RAW_GOLD_BLOCK = register("raw_gold_block", new Block(Properties.of().strength(5.0F)));
	private Blocks() {}
	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
	}
}
