// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.*;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder {
	private final List<StructurePiece> pieces = new ArrayList<>();
	public void addPiece(StructurePiece piece) { pieces.add(piece); }
	/**
	 * Hands back a copy of the list, whereas Minecraft's builder gives its pieces through build()
	 * as a container.
	 */
	public List<StructurePiece> pieces() { return List.copyOf(pieces); }
}
