package com.qualevio.slutilits;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Menu do Moedor Manual: entrada, saída (só retirada) e inventário do jogador. */
public class ManualGrinderMenu extends AbstractContainerMenu {

    private final Container container;
    /** 0: giros feitos, 1: giros da receita atual (0 sem receita). */
    private final ContainerData data;

    /** Client side: empty stand-ins, filled by the server's slot and data sync. */
    public ManualGrinderMenu(int id, Inventory inv) {
        this(id, inv, new SimpleContainer(2), new SimpleContainerData(2));
    }

    public ManualGrinderMenu(int id, Inventory inv, Container container, ContainerData data) {
        super(SLUtilitsProcessing.MANUAL_GRINDER_MENU.get(), id);
        this.container = container;
        this.data = data;
        // Menu slots 0 and 1 are the grinder's; the player's 36 follow as 2..37.
        addSlot(new Slot(container, 0, 56, 30));
        addSlot(new Slot(container, 1, 116, 30) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        addDataSlots(data);
    }

    /** Largura da barra de progresso para uma barra cheia de {@code full} pixels. */
    public int progressWidth(int full) {
        return data.get(1) == 0 ? 0 : data.get(0) * full / data.get(1);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Grinder slots go to the player's inventory, last slot first; player slots go to the input.
        if (index < 2) {
            if (!moveItemStackTo(stack, 2, 38, true)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 0, 1, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
