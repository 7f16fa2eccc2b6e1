package com.qualevio.slutilits;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/** Keeps structures honest: breaking a foundation/floor/pillar block re-validates nearby constructs
 *  and tears down those that no longer hold, and an explosion doing it is treated exactly like breaking. */
@EventBusSubscriber(modid = "slutilits")
public class PortalGuardEvents {

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent e) {
        if (!(e.getLevel() instanceof ServerLevel lvl)) return;
        // The event fires before removal, so the broken block's state is still available.
        if (isStructureBlock(e.getState().getBlock())) recheck(lvl, e.getPos());
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate e) {
        if (!(e.getLevel() instanceof ServerLevel lvl)) return;
        for (BlockPos p : e.getAffectedBlocks()) {
            // Affected blocks are still in the level at Detonate, so their state can be read here.
            if (isStructureBlock(lvl.getBlockState(p).getBlock())) recheck(lvl, p);
        }
    }

    /** Foundation, floor and pillar blocks — anything worth re-validating. */
    private static boolean isStructureBlock(Block b) {
        // Any deepslate bricks trigger a scan, even ones far from a portal; recheck returns early
        // when no rune is nearby.
        return b == Blocks.DEEPSLATE_BRICKS
                || b instanceof PortalFloorBlock
                || b instanceof PortalPillarBlock;
    }

    /** Collects the runes in the hit block's neighbourhood and, on the next server task, deactivates
     *  each one that is not mid-animation and whose own construct no longer validates. */
    private static void recheck(ServerLevel lvl, BlockPos hit) {
        final List<BlockPos> local = new ArrayList<>();
        // Covers runes up to 4 blocks away horizontally, 4 below or 1 above the hit. Pillars reach
        // 2 above their rune and are 2 off-axis.
        for (int dx = -4; dx <= 4; dx++)
            for (int dz = -4; dz <= 4; dz++)
                for (int dy = -4; dy <= 1; dy++) {
                    BlockPos q = hit.offset(dx, dy, dz);
                    if (lvl.getBlockState(q).getBlock() instanceof PortalRuneBlock) local.add(q);
                }
        if (local.isEmpty()) return;
        // Deferred because the broken or exploded block is still present now; validating
        // immediately would still see it standing. Queued by tell: execute runs at once outside a task.
        lvl.getServer().tell(new TickTask(lvl.getServer().getTickCount(), () -> {
            for (BlockPos q : local) {
                // The rune itself may be gone by the time this runs.
                if (!(lvl.getBlockState(q).getBlock() instanceof PortalRuneBlock rune)) continue;
                // A construct mid-build or mid-collapse would fail validation and be deactivated
                // twice.
                if (PortalAnimator.isBusy(lvl, q)) continue; // mid-animation
                if (!PortalStructures.validate(lvl, q, rune.dim)) PortalStructures.deactivate(lvl, q, rune.dim);
            }
        }));
    }
}
