// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public final class Items {
	public static final Item AIR = block(Blocks.AIR);
	public static final Item STONE = block(Blocks.STONE);
	public static final Item OBSIDIAN = block(Blocks.OBSIDIAN);
	public static final Item DEEPSLATE_BRICKS = block(Blocks.DEEPSLATE_BRICKS);
	public static final Item IRON_ORE = block(Blocks.IRON_ORE);
	public static final Item DEEPSLATE_IRON_ORE = block(Blocks.DEEPSLATE_IRON_ORE);
	public static final Item COPPER_ORE = block(Blocks.COPPER_ORE);
	public static final Item DEEPSLATE_COPPER_ORE = block(Blocks.DEEPSLATE_COPPER_ORE);
	public static final Item GOLD_ORE = block(Blocks.GOLD_ORE);
	public static final Item DEEPSLATE_GOLD_ORE = block(Blocks.DEEPSLATE_GOLD_ORE);
	public static final Item RAW_IRON_BLOCK = block(Blocks.RAW_IRON_BLOCK);
	public static final Item RAW_COPPER_BLOCK = block(Blocks.RAW_COPPER_BLOCK);
	public static final Item RAW_GOLD_BLOCK = block(Blocks.RAW_GOLD_BLOCK);
	public static final Item IRON_INGOT = item("iron_ingot");
	public static final Item COPPER_INGOT = item("copper_ingot");
	public static final Item GOLD_INGOT = item("gold_ingot");
	public static final Item RAW_IRON = item("raw_iron");
	public static final Item RAW_COPPER = item("raw_copper");
	public static final Item RAW_GOLD = item("raw_gold");
	private Items() {}
	private static Item block(Block block) {
		return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
	}
	private static Item item(String name) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
