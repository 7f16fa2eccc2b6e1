// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;
	public SimpleContainer(int size) {
		items = new ItemStack[size];
		Arrays.fill(items, ItemStack.EMPTY);
	}
	public int getContainerSize() { return items.length; }
	public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
	/**
	 * An out-of-range slot throws here, where Minecraft gives an empty stack.
	 */
	public ItemStack getItem(int slot) { return items[slot]; }
	public ItemStack removeItem(int slot, int count) {
		ItemStack out = items[slot].split(count);
		if (!out.isEmpty()) setChanged();
		return out;
	}
	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
		setChanged();
	}
	/**
	 * Notifies no listeners, unlike Minecraft.
	 */
	public void setChanged() {}
	public boolean stillValid(Player player) { return true; }
}
