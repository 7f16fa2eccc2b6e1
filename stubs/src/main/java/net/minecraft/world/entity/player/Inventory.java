// Stand-in for Minecraft 1.21.1's player Inventory: 36 main slots (0-8 the hotbar), 4 armour, 1 off-hand.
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

    public ItemStack getSelected() { return items[selected]; }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack removeItem(int slot, int count) {
        ItemStack out = items[slot].split(count);
        if (items[slot].isEmpty()) items[slot] = ItemStack.EMPTY;
        return out;
    }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack out = items[slot];
        items[slot] = ItemStack.EMPTY;
        return out;
    }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) { items[i] = stack.split(stack.getCount()); }
            else if (ItemStack.isSameItem(items[i], stack)) {
                int n = Math.min(stack.getCount(), items[i].getMaxStackSize() - items[i].getCount());
                items[i].grow(n);
                stack.shrink(n);
            }
        }
        return stack.isEmpty();
    }

    public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
    public void setChanged() {}
    public boolean stillValid(Player p) { return p == player; }
    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
