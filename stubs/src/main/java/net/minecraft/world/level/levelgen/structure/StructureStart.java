// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public record StructureStart(Structure structure, List<StructurePiece> pieces) {
	public static final StructureStart INVALID_START = new StructureStart(null, List.of());
	public List<StructurePiece> getPieces() { return pieces; }
	public boolean isValid() { return !pieces.isEmpty(); }
}
