// Stand-in for NeoForge 21.1's RegisterColorHandlersEvent and its Item.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;
        private final BlockColors blockColors;

        public Item(ItemColors itemColors, BlockColors blockColors) {
            this.itemColors = itemColors;
            this.blockColors = blockColors;
        }

        public ItemColors getItemColors() { return itemColors; }
        public BlockColors getBlockColors() { return blockColors; }

        public void register(ItemColor color, ItemLike... items) { itemColors.register(color, items); }
    }
}
