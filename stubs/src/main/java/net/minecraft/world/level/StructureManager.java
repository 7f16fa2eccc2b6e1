// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
	private final List<StructureStart> starts = new ArrayList<>();
	public void addStart(StructureStart start) { starts.add(start); }
	/**
	 * Matches on each start's overall piece bounds and keys chunks as x times 31 plus z, unlike
	 * Minecraft's chunk references and packed ChunkPos longs.
	 */
	public Map<Structure, Set<Long>> getAllStructuresAt(BlockPos pos) {
		Map<Structure, Set<Long>> out = new LinkedHashMap<>();
		for (StructureStart s : starts) {
			int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
			for (StructurePiece p : s.pieces()) {
				var bb = p.getBoundingBox();
				b[0] = Math.min(b[0], bb.minX()); b[1] = Math.min(b[1], bb.minY()); b[2] = Math.min(b[2], bb.minZ());
				b[3] = Math.max(b[3], bb.maxX()); b[4] = Math.max(b[4], bb.maxY()); b[5] = Math.max(b[5], bb.maxZ());
			}
			if (s.isValid() && new net.minecraft.world.level.levelgen.structure.BoundingBox(b[0], b[1], b[2], b[3], b[4], b[5]).isInside(pos))
				out.computeIfAbsent(s.structure(), k -> new HashSet<>()).add(new ChunkPos(pos).x() * 31L + new ChunkPos(pos).z());
		}
		return out;
	}
	public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) {
		for (StructureStart s : starts)
			if (s.structure() == structure && s.pieces().stream().anyMatch(p -> p.getBoundingBox().isInside(pos))) return s;
		return StructureStart.INVALID_START;
	}
}
