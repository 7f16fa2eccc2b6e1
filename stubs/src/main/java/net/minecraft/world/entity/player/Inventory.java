// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int OFFHAND_SLOT = 40;
	private final ItemStack[] items = new ItemStack[41];
	public final Player player;
	public int selected;
	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}
	/**
	 * No hotbar check; Minecraft gives an empty stack when selected is outside 0 to 8.
	 */
	public ItemStack getSelected() { return items[selected]; }
	public int getContainerSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public ItemStack removeItem(int slot, int count) {
		ItemStack out = items[slot].split(count);
		if (items[slot].isEmpty()) items[slot] = ItemStack.EMPTY;
		return out;
	}
	public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
	public void setChanged() {}
	public boolean stillValid(Player p) { return p == player; }
}
