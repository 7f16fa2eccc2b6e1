// Stand-in for Minecraft 1.21.1: the blocks an explosion blows up, removed when it is finalized.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;

public record Explosion(Level level, List<BlockPos> toBlow) {
	public List<BlockPos> getToBlow() { return toBlow; }
	public void finalizeExplosion(boolean spawnParticles) {
		for (BlockPos p : toBlow) level.removeBlock(p, false);
	}
}
