/*
 * Shared geometry and actions for portal ruins. It covers the floor shape (a 5x5 square plus a
 * three-block arm on each side), the directional floor and pillar states, a check that an inactive
 * ruin of deepslate bricks and obsidian is complete, and a check that an activated ruin is intact.
 * It also swaps between those two forms at once and moves players between dimensions. travel finds
 * the rune under the portal, chooses the target dimension or the Overworld, searches near the same
 * X/Z for a rune, builds a ruin when there is none (except on a return to the Overworld) and
 * places the player next to the portal. COOLDOWN is static state shared by every player and level
 * in the process.
 */
package com.qualevio.slutilits;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;

final class PortalStructures {

    /** Meia-largura do quadrado 5x5 do piso. */
    static final int HALF = 2;

    /** Raio (horizontal e vertical) da busca pela runa. */
    static final int SEARCH_RADIUS = 16;

    private PortalStructures() {}

    /**
     * Key in the slutilits namespace built from the dim's targetPath; travel compares it with the
     * current dimension to decide which way to send the player.
     */
    static ResourceKey<Level> targetKey(PortalDim dim) {
        return ResourceKey.create(Registries.DIMENSION,
                ResourceLocation.fromNamespaceAndPath("slutilits", dim.targetPath));
    }

    /** Pontos do chão 5x5 (+3 no meio de cada lado). */
    static boolean inFloor(int dx, int dz) {
        int ax = Math.abs(dx), az = Math.abs(dz);
        // For example, (2,2) lies in the square, (3,1) in an arm, and (3,2) nowhere. That makes 25
        // square cells plus 4 arms of 3, or 37 cells, with the centre included.
        return (ax <= HALF && az <= HALF) || (ax == 3 && az <= 1) || (az == 3 && ax <= 1);
    }

    /** Estado direcional do bloco de piso (PortalFloorBlock): reta nos eixos,
     *  diagonal nas diagonais, estado padrão no resto. */
    static BlockState floorState(PortalDim dim, int dx, int dz) {
        BlockState base = dim.floor().defaultBlockState();
        int ax = Math.abs(dx), az = Math.abs(dz);
        // Straight tiles face back toward the centre: (2,0) gives WEST, (-1,0) EAST, (0,3) NORTH.
        // Diagonals give (1,1) NORTH, (1,-1) WEST, (-1,1) EAST, (-1,-1) SOUTH. Cells such as
        // (2,1), (3,1) and the centre keep the default state.
        if (dz == 0 && dx != 0)
            return base.setValue(PortalFloorBlock.KIND, PortalFloorBlock.Kind.STRAIGHT)
                    .setValue(PortalFloorBlock.FACING, dx > 0 ? Direction.WEST : Direction.EAST);
        if (dx == 0 && dz != 0)
            return base.setValue(PortalFloorBlock.KIND, PortalFloorBlock.Kind.STRAIGHT)
                    .setValue(PortalFloorBlock.FACING, dz > 0 ? Direction.NORTH : Direction.SOUTH);
        if (ax == az && ax != 0) {
            Direction f = dx > 0 ? (dz > 0 ? Direction.NORTH : Direction.WEST)
                                 : (dz > 0 ? Direction.EAST  : Direction.SOUTH);
            return base.setValue(PortalFloorBlock.KIND, PortalFloorBlock.Kind.DIAGONAL)
                    .setValue(PortalFloorBlock.FACING, f);
        }
        return base;
    }

    static BlockState pillarState(PortalDim dim, boolean upper) {
        return dim.pillar().defaultBlockState().setValue(PortalPillarBlock.UPPER, upper);
    }

    /** Checa a estrutura inteira. Retorna o motivo do primeiro bloco errado,
     *  ou null se a ruína está completa. */
    static String check(Level level, BlockPos c) {
        // Checks the inactive form in a fixed order: floor, then pillars, then the obsidian tops,
        // then headroom. The centre cell is not examined here. The message for the first failing
        // part is returned so it can be shown as is.
        Block bricks = Blocks.DEEPSLATE_BRICKS;
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                if (!inFloor(dx, dz) || (dx == 0 && dz == 0)) continue;
                if (!level.getBlockState(c.offset(dx, 0, dz)).is(bricks))
                    return "piso de 37 blocos de deepslate bricks (5x5 + 3 no meio de cada lado)";
            }
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                for (int dy = 1; dy <= 2; dy++)
                    if (!level.getBlockState(c.offset(HALF * sx, dy, HALF * sz)).is(bricks))
                        return "pilares nas esquinas do 5x5 (2 deepslate bricks cada)";
                if (!level.getBlockState(c.offset(HALF * sx, 3, HALF * sz)).is(Blocks.OBSIDIAN))
                    return "obsidiana no 3o bloco de cada pilar";
            }
        // Dois blocos livres acima do centro.
        for (int dy = 1; dy <= 2; dy++) {
            BlockState s = level.getBlockState(c.above(dy));
            if (!s.isAir() && !s.canBeReplaced())
                return "espaco livre de 2 blocos acima do centro";
        }
        return null;
    }

    /** A estrutura está íntegra com a runa deste portal no centro? */
    static boolean validate(Level level, BlockPos c, PortalDim dim) {
        // Checks the activated form with this dim's blocks. is(Block) ignores state properties, so
        // floor kind and facing and pillar half do not matter, and headroom is not checked.
        if (!level.getBlockState(c).is(dim.rune())) return false;
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                if (!inFloor(dx, dz) || (dx == 0 && dz == 0)) continue;
                if (!level.getBlockState(c.offset(dx, 0, dz)).is(dim.floor())) return false;
            }
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                for (int dy = 1; dy <= 2; dy++)
                    if (!level.getBlockState(c.offset(HALF * sx, dy, HALF * sz)).is(dim.pillar()))
                        return false;
                if (!level.getBlockState(c.offset(HALF * sx, 3, HALF * sz)).is(dim.catalyst()))
                    return false;
            }
        return true;
    }

    /** Ativa o portal pela animação do PortalAnimator. */
    static void activate(ServerLevel level, BlockPos c, PortalDim dim, Direction.Axis axis) {
        PortalAnimator.activate(level, c, dim, axis);
    }

    /** Desativa o portal pela animação do PortalAnimator. */
    static void deactivate(ServerLevel level, BlockPos c, PortalDim dim) {
        PortalAnimator.deactivate(level, c, dim);
    }

    /**
     * Overwrites every position unconditionally with UPDATE_ALL, so whatever was there is
     * replaced. The portal opens only after the frame is in place.
     */
    static void activateNow(ServerLevel level, BlockPos c, PortalDim dim, Direction.Axis axis) {
        // Troca runa, piso, pilares e catalisadores de uma vez e abre o portal.
        level.setBlock(c, dim.rune().defaultBlockState(), Block.UPDATE_ALL);
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                if (!inFloor(dx, dz) || (dx == 0 && dz == 0)) continue;
                level.setBlock(c.offset(dx, 0, dz), floorState(dim, dx, dz),
                        Block.UPDATE_ALL);
            }
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                level.setBlock(c.offset(HALF * sx, 1, HALF * sz), pillarState(dim, false),
                        Block.UPDATE_ALL);
                level.setBlock(c.offset(HALF * sx, 2, HALF * sz), pillarState(dim, true),
                        Block.UPDATE_ALL);
                BlockPos top = c.offset(HALF * sx, 3, HALF * sz);
                level.setBlock(top, dim.catalyst().defaultBlockState(),
                        Block.UPDATE_ALL);
                // Partículas acima de cada catalisador.
                level.sendParticles(ParticleTypes.END_ROD,
                        top.getX() + 0.5, top.getY() + 1.0, top.getZ() + 0.5,
                        14, 0.25, 0.25, 0.25, 0.04);
            }
        open(level, c, dim, axis);
        // A null player means the sound goes to everyone nearby, including whoever triggered it.
        level.playSound(null, c, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 0.8f, 1.2f);
    }

    /** Desfaz a ativação: runa e catalisadores voltam a obsidiana, piso e
     *  pilares voltam a deepslate bricks, e o portal é removido. */
    static void deactivateNow(ServerLevel level, BlockPos c, PortalDim dim) {
        // Each position is reverted only if it currently holds this dim's block, so a partly
        // broken ruin leaves foreign blocks untouched.
        if (level.getBlockState(c).is(dim.rune()))
            level.setBlock(c, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
        BlockState bricks = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++)
                if (inFloor(dx, dz) && level.getBlockState(c.offset(dx, 0, dz)).is(dim.floor()))
                    level.setBlock(c.offset(dx, 0, dz), bricks, Block.UPDATE_ALL);
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                for (int dy = 1; dy <= 2; dy++) {
                    BlockPos p = c.offset(HALF * sx, dy, HALF * sz);
                    if (level.getBlockState(p).is(dim.pillar()))
                        level.setBlock(p, bricks, Block.UPDATE_ALL);
                }
                BlockPos top = c.offset(HALF * sx, 3, HALF * sz);
                if (level.getBlockState(top).is(dim.catalyst()))
                    level.setBlock(top, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
            }
        for (int dy = 1; dy <= 2; dy++)
            if (level.getBlockState(c.above(dy)).is(dim.portal()))
                level.removeBlock(c.above(dy), false);
        level.playSound(null, c, SoundEvents.BEACON_DEACTIVATE, SoundSource.BLOCKS, 0.8f, 1.0f);
    }

    /** Abre o portal nos 2 blocos acima da runa. */
    static void open(Level level, BlockPos c, PortalDim dim, Direction.Axis axis) {
        // Writes both halves unconditionally, replacing whatever is above the rune.
        BlockState portal = dim.portal().defaultBlockState().setValue(PortalBlock.AXIS, axis);
        level.setBlock(c.above(1), portal.setValue(PortalBlock.HALF, DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
        level.setBlock(c.above(2), portal.setValue(PortalBlock.HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    /** Encontra a runa-âncora abaixo do portal (até 3 blocos). */
    static BlockPos runeBelow(Level level, BlockPos portalPos, PortalDim dim) {
        // A portal block is 1 (lower half) or 2 (upper half) above the rune; the search checks up
        // to 3 below and returns null when nothing matches.
        for (int dy = 1; dy <= 3; dy++) {
            BlockPos c = portalPos.below(dy);
            if (level.getBlockState(c).is(dim.rune())) return c;
        }
        return null;
    }

    /** Eixo do portal aberto acima da runa, ou o fallback se não houver portal. */
    static Direction.Axis portalAxisAt(Level level, BlockPos c, PortalDim dim, Direction.Axis fallback) {
        // Reads only the lower half, directly above the rune.
        BlockState s = level.getBlockState(c.above());
        return s.is(dim.portal()) ? s.getValue(PortalBlock.AXIS) : fallback;
    }

    /** Acha a runa mais próxima numa janela de ±SEARCH_RADIUS em volta de
     *  (x, y, z), carregando antes os chunks da área. */
    static BlockPos findRune(ServerLevel level, int x, int y, int z, PortalDim dim) {
        // Shifting by 4 turns block coordinates into chunk coordinates, so the scan does not read
        // unloaded chunks. For x = 100 this gives (84>>4)=5 to (116>>4)=7, three chunks across.
        for (int ccx = (x - SEARCH_RADIUS) >> 4; ccx <= (x + SEARCH_RADIUS) >> 4; ccx++)
            for (int ccz = (z - SEARCH_RADIUS) >> 4; ccz <= (z + SEARCH_RADIUS) >> 4; ccz++)
                level.getChunk(ccx, ccz);
        Block rune = dim.rune();
        // Y is clamped to the build limits. The scan covers up to 33x33x33 = 35937 blocks.
        int y0 = Math.max(level.getMinBuildHeight(), y - SEARCH_RADIUS);
        int y1 = Math.min(level.getMaxBuildHeight() - 1, y + SEARCH_RADIUS);
        // Fica com a runa mais próxima da origem.
        BlockPos best = null;
        double bestD = Double.MAX_VALUE;
        BlockPos here = new BlockPos(x, y, z);
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int px = x - SEARCH_RADIUS; px <= x + SEARCH_RADIUS; px++)
            for (int pz = z - SEARCH_RADIUS; pz <= z + SEARCH_RADIUS; pz++)
                for (int py = y0; py <= y1; py++) {
                    m.set(px, py, pz);
                    if (!level.getBlockState(m).is(rune)) continue;
                    double d = m.distSqr(here);
                    // A strict < keeps the first rune found at equal distance, scanning by x, then
                    // z, then y.
                    if (d < bestD) { bestD = d; best = m.immutable(); }
                }
        return best;
    }

    /** Constrói a ruína inteira: limpa o ar acima do piso, troca fluidos e
     *  blocos que caem em volta por obsidiana, e coloca piso, pilares,
     *  catalisadores, runa e portal. */
    static void buildStructure(ServerLevel level, BlockPos c, PortalDim dim, Direction.Axis axis) {
        // A radius of 4 reaches one block past the floor arms at ±3, and the chunks are loaded
        // before any block is read.
        int R = 4;
        for (int ccx = (c.getX() - R) >> 4; ccx <= (c.getX() + R) >> 4; ccx++)
            for (int ccz = (c.getZ() - R) >> 4; ccz <= (c.getZ() + R) >> 4; ccz++)
                level.getChunk(ccx, ccz);
        BlockState air = Blocks.AIR.defaultBlockState();
        BlockState obsidian = Blocks.OBSIDIAN.defaultBlockState();
        for (int dx = -R; dx <= R; dx++)
            for (int dz = -R; dz <= R; dz++) {
                boolean inFloor = inFloor(dx, dz);
                // From 2 below to 4 above the floor: floor columns get air above and floor tiles
                // at dy 0. Every other cell, including those under the floor, has fluids and
                // falling blocks such as sand replaced by obsidian, so nothing flows or drops into
                // the ruin.
                for (int dy = -2; dy <= 4; dy++) {
                    BlockPos p = c.offset(dx, dy, dz);
                    if (inFloor && dy >= 1) {
                        level.setBlock(p, air, Block.UPDATE_ALL);
                    } else if (inFloor && dy == 0) {
                        level.setBlock(p, floorState(dim, dx, dz), Block.UPDATE_ALL);
                    } else {
                        BlockState s = level.getBlockState(p);
                        if (!s.getFluidState().isEmpty() || s.getBlock() instanceof FallingBlock)
                            level.setBlock(p, obsidian, Block.UPDATE_ALL);
                    }
                }
            }
        // The pillars go in after the air clearing, which would otherwise have erased them.
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                level.setBlock(c.offset(HALF * sx, 1, HALF * sz), pillarState(dim, false), Block.UPDATE_ALL);
                level.setBlock(c.offset(HALF * sx, 2, HALF * sz), pillarState(dim, true),  Block.UPDATE_ALL);
                level.setBlock(c.offset(HALF * sx, 3, HALF * sz), dim.catalyst().defaultBlockState(), Block.UPDATE_ALL);
            }
        // The rune replaces the centre floor tile, then open fills the two cleared cells above it.
        level.setBlock(c, dim.rune().defaultBlockState(), Block.UPDATE_ALL);
        open(level, c, dim, axis);
    }

    /**
     * Maps each player UUID to the server tick before which travel is refused; an entry is written
     * on each trip.
     */
    private static final Map<UUID, Integer> COOLDOWN = new HashMap<>();

    /** Leva o jogador pela ruína até a dimensão do portal ou de volta à
     *  Overworld, com cooldown de 100 ticks. */
    static void travel(ServerPlayer player, ServerLevel from, BlockPos portalPos,
                       Direction.Axis axis, PortalDim dim) {
        MinecraftServer server = from.getServer();
        if (server == null) return;
        int now = server.getTickCount();
        Integer until = COOLDOWN.get(player.getUUID());
        // A later call within 100 ticks of the last trip is ignored.
        if (until != null && now < until) return;
        BlockPos c = runeBelow(from, portalPos, dim);
        if (c == null) return;
        ResourceKey<Level> target = targetKey(dim);
        // Any dimension other than the target sends the player to the target, and the target sends
        // them back to the Overworld.
        boolean out = !from.dimension().equals(target);
        ServerLevel dest = server.getLevel(out ? target : Level.OVERWORLD);
        if (dest == null) return;
        // Set once a destination level exists, so the lock applies even when a ruin has to be
        // built.
        COOLDOWN.put(player.getUUID(), now + 100);
        // Clamps the source rune height to [min+3, max-9]. With build limits -64 and 320 that
        // range is [-61, 311], so a rune at y 70 stays at 70. This leaves room below the floor and
        // above the catalysts.
        int destRuneY0 = Math.max(dest.getMinBuildHeight() + 3, Math.min(c.getY(), dest.getMaxBuildHeight() - 1 - 8));
        BlockPos dc = findRune(dest, c.getX(), destRuneY0, c.getZ(), dim);
        if (dc == null && !out) {
            // Voltando à Overworld sem ruína: cai na superfície, sem construir.
            dest.getChunk(Math.floorDiv(c.getX(), 16), Math.floorDiv(c.getZ(), 16));
            // MOTION_BLOCKING gives the first Y above the top motion-blocking block, so the player
            // lands standing on it.
            double teleY = dest.getHeight(Heightmap.Types.MOTION_BLOCKING, c.getX(), c.getZ());
            player.teleportTo(dest, c.getX() + 0.5, teleY, c.getZ() + 0.5,
                    player.getYRot(), player.getXRot());
            return;
        }
        // When heading out and no ruin exists, one is built in the source column at the clamped
        // height.
        if (dc == null) {
            // Sem ruína no destino: constrói uma na mesma coluna.
            dc = new BlockPos(c.getX(), destRuneY0, c.getZ());
            buildStructure(dest, dc, dim, axis);
        }
        // The axis comes from an existing portal at the destination, and falls back to the source
        // axis when there is none.
        stand(player, dest, dc, portalAxisAt(dest, dc, dim, axis));
    }

    /** Põe o jogador de pé ao lado do portal, olhando pra ele; se nenhum lado
     *  estiver livre, abre espaço no primeiro. */
    private static void stand(ServerPlayer player, ServerLevel level, BlockPos c,
                              Direction.Axis axis) {
        // {dx, dz, yaw} de cada lado do portal.
        int[][] spots = axis == Direction.Axis.X
                ? new int[][]{ { 0, 2, 180 }, { 0, -2, 0 } }
                : new int[][]{ { 2, 0, 90 }, { -2, 0, -90 } };
        // The spots are two blocks from the portal, across its plane. Yaw 180 faces north from +Z,
        // 0 south from -Z, 90 west from +X and -90 east from -X, so the player always faces the
        // portal.
        int[] spot = null;
        for (int[] s : spots) {
            BlockPos fl = c.offset(s[0], 1, s[1]);
            // A spot needs free feet and head cells and something other than air underfoot.
            if (isFree(level, fl) && isFree(level, fl.above()) && !level.getBlockState(fl.below()).isAir()) {
                spot = s; break;
            }
        }
        // If neither spot qualifies, the first one is forced open: feet and head are cleared, and
        // air underfoot becomes obsidian.
        if (spot == null) {
            spot = spots[0];
            BlockPos fl = c.offset(spot[0], 1, spot[1]);
            level.setBlock(fl, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            level.setBlock(fl.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            if (level.getBlockState(fl.below()).isAir())
                level.setBlock(fl.below(), Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
        }
        BlockPos fl = c.offset(spot[0], 1, spot[1]);
        // Pitch 0 keeps the view level.
        player.teleportTo(level, fl.getX() + 0.5, fl.getY(), fl.getZ() + 0.5, spot[2], 0.0f);
    }

    private static boolean isFree(ServerLevel level, BlockPos p) {
        BlockState s = level.getBlockState(p);
        // Non-colliding blocks without fluid, such as flowers, count as free; water does not.
        return s.isAir() || (s.getFluidState().isEmpty() && s.getCollisionShape(level, p).isEmpty());
    }
}
