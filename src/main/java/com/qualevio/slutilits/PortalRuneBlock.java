package com.qualevio.slutilits;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Runa central da ruína; marca o centro do construto ativo da sua dimensão. */
public class PortalRuneBlock extends Block {

    public final PortalDim dim;

    public PortalRuneBlock(BlockBehaviour.Properties props, PortalDim dim) {
        super(props);
        this.dim = dim;
    }
}
