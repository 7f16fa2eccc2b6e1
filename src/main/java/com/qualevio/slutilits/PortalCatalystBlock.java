package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Catalisador no topo de cada pilar; o cristal animado vem do {@link PortalCatalystRenderer}. */
public class PortalCatalystBlock extends Block implements EntityBlock {

    /** Read by the renderer for the crystal's hue. */
    public final PortalDim dim;

    public PortalCatalystBlock(BlockBehaviour.Properties props, PortalDim dim) {
        super(props);
        this.dim = dim;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PortalCatalystBE(pos, state);
    }
}
