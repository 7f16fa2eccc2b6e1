// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors itemColors;
		/**
		 * Drops the block colors, which NeoForge's event offers through getBlockColors.
		 */
		public Item(ItemColors itemColors, BlockColors blockColors) {
			this.itemColors = itemColors;
		}
		public ItemColors getItemColors() { return itemColors; }
		public void register(ItemColor color, ItemLike... items) { itemColors.register(color, items); }
	}
}
