// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceType {
	StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);
	interface ContextlessType extends StructurePieceType {
		StructurePiece load(CompoundTag tag);
		@Override
		default StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) { return load(tag); }
	}
}
