// Stand-in for Minecraft 1.21.1: the blocks it blows up, removed when it is finalized.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Explosion {
    private final Level level;
    private final List<BlockPos> toBlow;

    public Explosion(Level level, List<BlockPos> toBlow) {
        this.level = level;
        this.toBlow = toBlow;
    }

    public List<BlockPos> getToBlow() { return toBlow; }

    public void finalizeExplosion(boolean spawnParticles) {
        for (BlockPos p : toBlow) level.removeBlock(p, false);
    }
}
