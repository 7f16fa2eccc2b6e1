/*
 * Places a single-piece portal ruin on dry land during world generation, with no NBT template.
 * findGenerationPoint applies the config switch and spawn chance, rejects chunks where the surface
 * and sea floor heights differ, draws a PortalDim by weight and a random axis, and queues one
 * Piece centred on the chunk's middle column. The Piece carries the centre, dimension and axis and
 * saves and reloads them through NBT. postProcess writes only inside the chunk box it receives, so
 * a ruin that crosses chunk borders is finished piece by piece as each neighbouring chunk
 * generates.
 */
package com.qualevio.slutilits;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * Ruína de portal gerada proceduralmente (peça única, na superfície), sem
 * template NBT.
 */
public class PortalRuinStructure extends Structure {

    /**
     * The codec reads only the structure settings; centre, dimension and axis are chosen later,
     * per spawn attempt.
     */
    public static final MapCodec<PortalRuinStructure> CODEC = simpleCodec(PortalRuinStructure::new);

    public PortalRuinStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        if (!SLUtilitsConfig.ENABLE_PORTAL_STRUCTURES.get()) return Optional.empty();
        // nextDouble is in [0,1), so a chance of 0.25 keeps about one attempt in four, a chance of
        // 1.0 or more keeps all of them, and 0 or less keeps none.
        if (context.random().nextDouble() >= SLUtilitsConfig.PORTAL_STRUCTURE_CHANCE.get()) return Optional.empty();
        ChunkGenerator cg = context.chunkGenerator();
        int x = context.chunkPos().getMiddleBlockX();
        int z = context.chunkPos().getMiddleBlockZ();
        int surf = cg.getFirstOccupiedHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                context.heightAccessor(), context.randomState());
        // Both heights come from the same middle column; they match only when nothing fluid sits
        // on top of the ground.
        int seabed = cg.getFirstOccupiedHeight(x, z, Heightmap.Types.OCEAN_FLOOR_WG,
                context.heightAccessor(), context.randomState());
        // Superfície diferente do fundo = água por cima: não gera.
        if (surf != seabed) return Optional.empty();
        // Escolha ponderada da dimensão: no gerador peaceful_zones o portal
        // PEACEFUL usa o peso da config; os demais pesam 1.
        boolean peaceful = cg instanceof NoiseBasedChunkGenerator nbcg
                && nbcg.generatorSettings().is(HostileZones.PEACEFUL_SETTINGS);
        // Weighted draw. For example, with weights 3, 1, 1 the total is 5; a pick of 3.5 drops to
        // 0.5 after the first entry and to -0.5 after the second, so the second entry wins.
        PortalDim[] dims = PortalDim.values();
        double[] weights = new double[dims.length];
        double total = 0;
        for (int i = 0; i < dims.length; i++) {
            weights[i] = (peaceful && dims[i] == PortalDim.PEACEFUL)
                    ? SLUtilitsConfig.PEACEFUL_PORTAL_WEIGHT_IN_PEACEFUL.get() : 1.0;
            total += weights[i];
        }
        double pick = context.random().nextDouble() * total;
        // dims[0] is the fallback when pick never drops below zero, for instance when every weight
        // is 0 and the pick is 0.
        PortalDim dim = dims[0];
        for (int i = 0; i < dims.length; i++) {
            pick -= weights[i];
            if (pick < 0) { dim = dims[i]; break; }
        }
        // Effectively final copies, so the lambda below can capture them.
        final PortalDim chosen = dim;
        final Direction.Axis axis = context.random().nextBoolean()
                ? Direction.Axis.X : Direction.Axis.Z;
        // The stub sits on the surface height, and the Piece uses that same height as its floor
        // level.
        return Optional.of(new GenerationStub(new BlockPos(x, surf, z),
                b -> b.addPiece(new Piece(x, surf, z, chosen, axis))));
    }

    @Override
    public StructureType<?> type() {
        return SLUtilitsStructures.PORTAL_RUIN.get();
    }

    public static class Piece extends StructurePiece {

        /** Profundidade máxima da fundação de bricks abaixo do piso. */
        private static final int FOUNDATION = 8;

        /**
         * Centre of the floor, where the rune goes; the whole layout is built from offsets around
         * this point.
         */
        private final int cx, cy, cz;
        private final PortalDim dim;
        private final Direction.Axis axis;

        public Piece(int cx, int cy, int cz, PortalDim dim, Direction.Axis axis) {
            // A 7x7 box matches the floor arms at ±3, and it spans FOUNDATION blocks below the
            // floor up to the air cleared at cy+4.
            super(SLUtilitsStructures.PORTAL_RUIN_PIECE.get(), 0,
                    new BoundingBox(cx - 3, cy - FOUNDATION, cz - 3, cx + 3, cy + 4, cz + 3));
            this.cx = cx; this.cy = cy; this.cz = cz;
            this.dim = dim; this.axis = axis;
        }

        /**
         * Reload constructor; its tag keys must match addAdditionalSaveData. An out-of-range Dim
         * ordinal wraps through floorMod instead of throwing, and any Axis value other than 0
         * reads as Z.
         */
        public Piece(CompoundTag tag) {
            super(SLUtilitsStructures.PORTAL_RUIN_PIECE.get(), tag);
            this.cx = tag.getInt("CX");
            this.cy = tag.getInt("CY");
            this.cz = tag.getInt("CZ");
            PortalDim[] dims = PortalDim.values();
            this.dim = dims[Math.floorMod(tag.getInt("Dim"), dims.length)];
            this.axis = tag.getInt("Axis") == 0 ? Direction.Axis.X : Direction.Axis.Z;
        }

        @Override
        protected void addAdditionalSaveData(StructurePieceSerializationContext ctx, CompoundTag tag) {
            // Axis is stored as 0 for X and 1 for Z; the dimension is stored by ordinal, so
            // reordering PortalDim changes which dimension saved ruins load as.
            tag.putInt("CX", cx); tag.putInt("CY", cy); tag.putInt("CZ", cz);
            tag.putInt("Dim", dim.ordinal());
            tag.putInt("Axis", axis == Direction.Axis.X ? 0 : 1);
        }

        /** setBlock só dentro da caixa (X/Z) do chunk que está sendo gerado. */
        private static void put(WorldGenLevel level, BoundingBox chunk, int px, int py, int pz, BlockState state) {
            // Only X and Z are limited to the chunk box; Y is written at any height.
            if (px < chunk.minX() || px > chunk.maxX() || pz < chunk.minZ() || pz > chunk.maxZ()) return;
            // UPDATE_CLIENTS sends the change to clients without neighbour updates.
            level.setBlock(new BlockPos(px, py, pz), state, Block.UPDATE_CLIENTS);
        }

        /**
         * Called once for each chunk the bounding box touches. The order of steps matters: air and
         * floor come first, then the pillars overwrite the cleared air at the corners, and the
         * rune and portal overwrite the centre floor tile and its air.
         */
        @Override
        public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator,
                                RandomSource random, BoundingBox chunk, ChunkPos chunkPos, BlockPos origin) {
            BlockState air = Blocks.AIR.defaultBlockState();
            BlockState bricks = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
            // Ar acima da área + piso com fundação.
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    int ax = cx + dx, az = cz + dz;
                    for (int dy = 1; dy <= 4; dy++) put(level, chunk, ax, cy + dy, az, air);
                    // The foundation runs only under the 37 floor cells, not under the empty
                    // corners of the 7x7 area.
                    if (PortalStructures.inFloor(dx, dz)) {
                        put(level, chunk, ax, cy, az, PortalStructures.floorState(dim, dx, dz));
                        // Preenche com bricks abaixo do piso (ar, fluidos e
                        // blocos substituíveis) até achar um bloco sólido,
                        // no máximo FOUNDATION blocos.
                        if (ax >= chunk.minX() && ax <= chunk.maxX()
                                && az >= chunk.minZ() && az <= chunk.maxZ()) {
                            // Sinks bricks at most FOUNDATION blocks and stops at the first block
                            // that is solid, holds no fluid and cannot be replaced. Over a
                            // 3-block-deep hole onto stone, exactly 3 bricks are placed.
                            for (int k = 1; k <= FOUNDATION; k++) {
                                BlockPos pos = new BlockPos(ax, cy - k, az);
                                BlockState ground = level.getBlockState(pos);
                                if (!ground.isAir() && ground.getFluidState().isEmpty() && !ground.canBeReplaced()) break;
                                level.setBlock(pos, bricks, Block.UPDATE_CLIENTS);
                            }
                        }
                    }
                }
            }
            // Pilares 2 altos + catalisador nas 4 esquinas do 5x5.
            for (int sx = -1; sx <= 1; sx += 2)
                for (int sz = -1; sz <= 1; sz += 2) {
                    // HALF is 2, so the pillars stand at (±2, ±2), the corners of the 5x5 square.
                    int px = cx + PortalStructures.HALF * sx, pz = cz + PortalStructures.HALF * sz;
                    put(level, chunk, px, cy + 1, pz, PortalStructures.pillarState(dim, false));
                    put(level, chunk, px, cy + 2, pz, PortalStructures.pillarState(dim, true));
                    put(level, chunk, px, cy + 3, pz, dim.catalyst().defaultBlockState());
                }
            // Runa no centro e portal aberto nos 2 blocos acima.
            put(level, chunk, cx, cy, cz, dim.rune().defaultBlockState());
            BlockState portal = dim.portal().defaultBlockState()
                    .setValue(PortalBlock.AXIS, axis);
            put(level, chunk, cx, cy + 1, cz, portal.setValue(PortalBlock.HALF, DoubleBlockHalf.LOWER));
            put(level, chunk, cx, cy + 2, cz, portal.setValue(PortalBlock.HALF, DoubleBlockHalf.UPPER));
        }
    }
}
