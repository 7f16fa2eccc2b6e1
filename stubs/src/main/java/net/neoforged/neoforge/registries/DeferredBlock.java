// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements ItemLike {
	/**
	 * Takes an id and builds the block key from it, whereas NeoForge's constructor takes the
	 * resource key itself.
	 */
	protected DeferredBlock(ResourceLocation id) { super(key(Registries.BLOCK, id)); }
	@Override public Item asItem() { return get().asItem(); }
}
