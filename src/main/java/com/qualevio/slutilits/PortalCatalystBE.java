package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Block entity of the catalyst: holds the {@code born} timestamp the renderer animates from
 *  and the cached offset to the construct's centre rune. */
public class PortalCatalystBE extends BlockEntity {

    /** Game time the catalyst appeared (-1 = unknown). The renderer sets it to the level time
     *  the first frame it sees it, and the crystal rises from there. */
    public long born = -1;

    /**
     * Null until found. Once found it is never rescanned, even if the rune later disappears.
     */
    private int[] toCenter; // offset to the construct centre, scanned once

    public PortalCatalystBE(BlockPos pos, BlockState state) {
        super(SLUtilitsBlockEntities.PORTAL_CATALYST.get(), pos, state);
    }

    /** Offset to the construct's centre rune, or null while none is found. */
    public int[] centerOffset() {
        // level is null before the BE is placed in a level; the scan is retried on a later call.
        if (toCenter == null && level != null) {
            for (int sx = -1; sx <= 1; sx += 2)
                for (int sz = -1; sz <= 1; sz += 2) {
                    // Catalysts sit at (±2, 3, ±2) from the rune, so it is 3 down on the opposite
                    // diagonal. The first of the four diagonals holding a rune wins.
                    BlockPos p = worldPosition.offset(-sx * PortalStructures.HALF, -3, -sz * PortalStructures.HALF);
                    if (level.getBlockState(p).getBlock() instanceof PortalRuneBlock)
                        return toCenter = new int[]{-sx * PortalStructures.HALF, -3, -sz * PortalStructures.HALF};
                }
        }
        return toCenter;
    }
}
