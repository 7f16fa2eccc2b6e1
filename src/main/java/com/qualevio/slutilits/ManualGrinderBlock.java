package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Moedor Manual: clique com a mão vazia abre o menu; agachado, gira a manivela. */
public class ManualGrinderBlock extends Block implements EntityBlock {

    public ManualGrinderBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ManualGrinderBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client only swings the arm; cranking and the menu are server-side.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        if (level.getBlockEntity(pos) instanceof ManualGrinderBlockEntity be) {
            // Sneaking with an empty hand turns the crank instead of opening the menu.
            if (player.isShiftKeyDown()) be.crank();
            else player.openMenu(be);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real block change drops the contents; a state change of the same block keeps them.
        if (state.getBlock() != newState.getBlock() && level.getBlockEntity(pos) instanceof ManualGrinderBlockEntity be)
            Containers.dropContents(level, pos, be.items);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
