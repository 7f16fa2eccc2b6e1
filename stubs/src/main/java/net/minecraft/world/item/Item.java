// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize, maxDamage;
	private final ItemAttributeModifiers attributes;
	public Item(Properties properties) {
		maxStackSize = properties.maxStackSize;
		maxDamage = properties.maxDamage;
		attributes = properties.attributes;
	}
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }
	public int getDefaultMaxStackSize() { return maxStackSize; }
	public int getMaxDamage() { return maxDamage; }
	public ItemAttributeModifiers getDefaultAttributeModifiers() { return attributes; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	@Override public Item asItem() { return this; }
	@SuppressWarnings("unchecked")
	public Holder.Reference<Item> builtInRegistryHolder() {
		return (Holder.Reference<Item>) BuiltInRegistries.ITEM.wrapAsHolder(this);
	}
	/**
	 * Gives the full namespaced key, or "null" when the item is unregistered, while Minecraft's
	 * gives only the key's path.
	 */
	@Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
	public static class Properties {
		int maxStackSize = 64, maxDamage;
		ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;
		public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
		public Properties attributes(ItemAttributeModifiers modifiers) { attributes = modifiers; return this; }
	}
}
