// Stand-in for Minecraft 1.21.1's LevelChunk: chunks are always loaded here; this only names one.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public record LevelChunk(Level level, ChunkPos pos) {
    public ChunkPos getPos() { return pos; }
}
