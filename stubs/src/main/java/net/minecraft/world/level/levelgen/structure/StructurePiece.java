// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public abstract class StructurePiece {
	protected final StructurePieceType type;
	protected BoundingBox boundingBox;
	protected int genDepth;
	protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
		this.type = type;
		this.genDepth = genDepth;
		this.boundingBox = boundingBox;
	}
	protected StructurePiece(StructurePieceType type, CompoundTag tag) {
		this(type, tag.getInt("GD"), box(tag.getIntArray("BB")));
	}
	private static BoundingBox box(int[] b) { return new BoundingBox(b[0], b[1], b[2], b[3], b[4], b[5]); }
	/**
	 * Writes no orientation entry, unlike Minecraft, which also saves the piece's orientation
	 * under "O".
	 */
	public final CompoundTag createTag(StructurePieceSerializationContext context) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.STRUCTURE_PIECE.getKey(type).toString());
		tag.putIntArray("BB", new int[]{boundingBox.minX(), boundingBox.minY(), boundingBox.minZ(),
				boundingBox.maxX(), boundingBox.maxY(), boundingBox.maxZ()});
		tag.putInt("GD", genDepth);
		addAdditionalSaveData(context, tag);
		return tag;
	}
	protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);
	public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
									 RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);
	public BoundingBox getBoundingBox() { return boundingBox; }
	public StructurePieceType getType() { return type; }
}
