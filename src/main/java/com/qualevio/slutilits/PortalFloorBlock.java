package com.qualevio.slutilits;

import java.util.Locale;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** Piso da ruína ativa: KIND escolhe o desenho (liso, reta, diagonal) e FACING o gira;
 *  os valores vêm de {@link PortalStructures#floorState}. */
public class PortalFloorBlock extends Block {

    /** Desenho da peça de piso. */
    public enum Kind implements StringRepresentable {
        PLAIN, STRAIGHT, DIAGONAL;

        @Override
        public String getSerializedName() {
            // The blockstate JSON names these "plain", "straight" and "diagonal".
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public static final EnumProperty<Kind> KIND = EnumProperty.create("kind", Kind.class);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public final PortalDim dim;

    public PortalFloorBlock(BlockBehaviour.Properties props, PortalDim dim) {
        super(props);
        this.dim = dim;
        // The default is the plain piece; PortalStructures.floorState relies on it for the
        // centre and off-diagonal cells.
        registerDefaultState(this.stateDefinition.any().setValue(KIND, Kind.PLAIN).setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(KIND, FACING);
    }
}
