/*
 * Plain block for portal pillars that keeps its PortalDim and a boolean upper state telling the
 * upper rank from the lower.
 */
package com.qualevio.slutilits;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Portal pillar block; the UPPER property marks the upper rank. */
public class PortalPillarBlock extends Block {

    /**
     * false marks the lower rank and true the upper rank.
     */
    public static final BooleanProperty UPPER = BooleanProperty.create("upper");

    public final PortalDim dim;

    public PortalPillarBlock(BlockBehaviour.Properties props, PortalDim dim) {
        super(props);
        this.dim = dim;
        // The default is the lower rank, so the upper variant must be asked for with UPPER set to
        // true.
        registerDefaultState(this.stateDefinition.any().setValue(UPPER, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The definition is built in the Block constructor, before this constructor's
        // registerDefaultState uses UPPER.
        builder.add(UPPER);
    }
}
