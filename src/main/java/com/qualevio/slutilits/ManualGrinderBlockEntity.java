package com.qualevio.slutilits;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Estado do Moedor Manual: slot 0 entrada, slot 1 saída e os giros acumulados.
 * Cada {@link #crank()} avança um giro; ao atingir os giros da receita, um item
 * de entrada vira o resultado (mais o bônus sorteado).
 */
public class ManualGrinderBlockEntity extends BlockEntity implements MenuProvider {

    /** Slot 0 input, slot 1 output. Any change through the menu marks the BE dirty. */
    public final SimpleContainer items = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            ManualGrinderBlockEntity.this.setChanged();
        }
    };

    /** Giros acumulados na entrada atual. */
    private int cranks;

    /** 0: giros feitos, 1: giros que a receita atual pede (0 sem receita). Synced to the menu. */
    private final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return index == 0 ? cranks : recipe().map(GrindingRecipe::cranks).orElse(0);
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) cranks = value;
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    public ManualGrinderBlockEntity(BlockPos pos, BlockState state) {
        super(SLUtilitsProcessing.MANUAL_GRINDER_BE.get(), pos, state);
    }

    public ItemStack getItem(int slot) {
        return items.getItem(slot);
    }

    public int getCranks() {
        return cranks;
    }

    /** JSON recipes win; otherwise the tag-based dust resolver decides. */
    Optional<GrindingRecipe> recipe() {
        ItemStack input = items.getItem(0);
        if (input.isEmpty()) return Optional.empty();
        Optional<GrindingRecipe> json = level.getRecipeManager()
                .getRecipeFor(SLUtilitsProcessing.GRINDING_TYPE.get(), new SingleRecipeInput(input), level)
                .map(RecipeHolder::value);
        return json.isPresent() ? json : GrinderDustResolver.resolve(input);
    }

    /** Um giro da manivela. */
    public void crank() {
        Optional<GrindingRecipe> found = recipe();
        // Nothing to grind: progress resets so a new input starts from zero.
        if (found.isEmpty()) { cranks = 0; return; }
        GrindingRecipe r = found.get();
        cranks++;
        if (cranks < r.cranks()) { setChanged(); return; }

        ItemStack out = r.result().copy();
        if (r.bonus() > 0 && level.random.nextFloat() < r.bonusChance()) out.grow(r.bonus());
        ItemStack slot = items.getItem(1);
        if (slot.isEmpty() || (ItemStack.isSameItemSameComponents(slot, out)
                && slot.getCount() + out.getCount() <= slot.getMaxStackSize())) {
            items.getItem(0).shrink(1);
            if (slot.isEmpty()) items.setItem(1, out);
            else slot.grow(out.getCount());
            cranks = 0;
        } else {
            // Output full: stay at the finished count, the next turn retries and nothing is lost.
            cranks = r.cranks();
        }
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Input", items.getItem(0).saveOptional(registries));
        tag.put("Output", items.getItem(1).saveOptional(registries));
        tag.putInt("Cranks", cranks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        items.setItem(0, ItemStack.parseOptional(registries, tag.getCompound("Input")));
        items.setItem(1, ItemStack.parseOptional(registries, tag.getCompound("Output")));
        cranks = tag.getInt("Cranks");
    }

    /** Every change also reaches the clients, whose renderer shows the input turning with the crank. */
    @Override
    public void setChanged() {
        super.setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.slutilits.manual_grinder");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new ManualGrinderMenu(id, inv, items, data);
    }
}
