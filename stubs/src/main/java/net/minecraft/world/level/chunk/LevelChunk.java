// Stand-in for Minecraft 1.21.1: chunks are always loaded here; this only names one.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public record LevelChunk(Level level, ChunkPos pos) {
    public ChunkPos getPos() { return pos; }
}
