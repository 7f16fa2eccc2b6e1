// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	/**
	 * Takes an id and builds the item key from it, whereas NeoForge's constructor takes the
	 * resource key itself.
	 */
	protected DeferredItem(ResourceLocation id) { super(key(Registries.ITEM, id)); }
	@Override public Item asItem() { return get(); }
}
