// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public record LevelChunk(Level level, ChunkPos pos) {
	public ChunkPos getPos() { return pos; }
}
