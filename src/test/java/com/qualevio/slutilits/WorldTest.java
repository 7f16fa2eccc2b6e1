/*
 * Tests the mod's world rules: spawn events in peaceful worlds, hostile biome tags and hostile
 * structure pieces, removal of peaceful cores, and the portal_ruin start rules, built blocks and
 * reload. It also covers the peaceful portal weight and the mine_ores and no_mine_structures
 * modifiers. Spawn rules are probed by posting events on NeoForge's bus directly, and the
 * structure by generating it for chunk (0, 0) from a chosen seed. Modifier tests feed builders
 * made from test features and a zombie spawner, then read what remains. Config values and tags
 * change only through TestGame.with and tagged, which restore them.
 */
package com.qualevio.slutilits;

import static com.qualevio.slutilits.PortalDim.*;
import static com.qualevio.slutilits.TestGame.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.MobSpawnType.*;
import static com.qualevio.slutilits.SLUtilitsConfig.*;
import static net.minecraft.world.level.levelgen.GenerationStep.Decoration.*;
import static net.neoforged.neoforge.event.entity.living.MobSpawnEvent.SpawnPlacementCheck.Result.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.JsonOps;
import host.Launcher;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class WorldTest {
    static final StructurePieceSerializationContext CTX = new StructurePieceSerializationContext(RegistryAccess.INSTANCE);

    /**
     * Posts a placement check straight to the bus and returns its result. FAIL denies the spawn,
     * SUCCEED allows it, and DEFAULT leaves the decision to the normal placement rules.
     */
    static Object check(EntityType<?> t, ServerLevel l, MobSpawnType r, BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new MobSpawnEvent.SpawnPlacementCheck(t, l, r, pos, l.random, true)).getResult();
    }

    /**
     * Creates a new mob, posts a finalize-spawn event at (0, 64, 0) with spawn type r, and reports
     * whether the spawn was cancelled.
     */
    static boolean cancelled(EntityType<Mob> t, ServerLevel l, MobSpawnType r) {
        return NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(t.create(l), l, 0, 64, 0, r)).isSpawnCancelled();
    }

    /**
     * The seed is the test's only control over the random, which lets ruinStartsOnlyOnDryGround
     * repeat seed 1 under changed config and ground.
     */
    static StructureStart gen(ServerLevel l, long seed) {
        Structure s = get(Registries.STRUCTURE, "slutilits:portal_ruin");
        return s.generate(new Structure.GenerationContext(l.getChunkSource().getGenerator(), new RandomState(),
                RandomSource.create(seed), new ChunkPos(0, 0), l));
    }

    /**
     * Stone at (8, 64, 8) lies under the ruin centre (8, 65, 8). Stone at (9, 61, 8) is where a
     * foundation column must stop.
     */
    static ServerLevel ground(ResourceLocation preset) {
        var l = level(preset);
        for (BlockPos p : List.of(new BlockPos(8, 64, 8), new BlockPos(9, 61, 8))) l.setBlock(p, STONE.defaultBlockState(), 3);
        return l;
    }

    /**
     * The box covers chunk (0, 0) over the full height -64..319, so everything the piece places in
     * that chunk is written.
     */
    static void build(StructurePiece piece, ServerLevel l) {
        piece.postProcess(l, l.structureManager(), l.getChunkSource().getGenerator(), l.random,
                new BoundingBox(0, -64, 0, 15, 319, 15), new ChunkPos(0, 0), BlockPos.ZERO);
    }

    /**
     * Counts seeds 0..199 whose first piece saves a Dim equal to PEACEFUL's ordinal. A start with
     * no pieces would throw at get(0), so callers set the chance to 1.0.
     */
    static int peaceful(ServerLevel l) {
        int n = 0;
        for (long s = 0; s < 200; s++)
            if (gen(l, s).getPieces().get(0).createTag(CTX).getInt("Dim") == PEACEFUL.ordinal()) n++;
        return n;
    }

    /**
     * Registers a placed feature once per id, in the minecraft namespace. A later call with the
     * same id returns the first feature and ignores the new numbers.
     */
    static Holder<PlacedFeature> feature(String id, int min, int max, int count) {
        Registry<PlacedFeature> r = BuiltInRegistries.registry(Registries.PLACED_FEATURE);
        ResourceLocation k = ResourceLocation.withDefaultNamespace(id);
        if (!r.containsKey(k)) r.register(k, new PlacedFeature(Holder.direct(new ConfiguredFeature<>(k)), List.of(
                HeightRangePlacement.uniform(VerticalAnchor.absolute(min), VerticalAnchor.absolute(max)), CountPlacement.of(count))));
        return holder(Registries.PLACED_FEATURE, k.toString());
    }

    /**
     * Puts ores in the underground ores step and tree alone in vegetal decoration, leaving every
     * other step empty. Adds one zombie monster spawner (weight 100, group 4..4) with a spawn
     * cost, so a modifier's removals show.
     */
    static ModifiableBiomeInfo.BiomeInfo.Builder biome(List<Holder<PlacedFeature>> ores, Holder<PlacedFeature> tree) {
        List<List<Holder<PlacedFeature>>> f = new ArrayList<>();
        for (GenerationStep.Decoration s : GenerationStep.Decoration.values())
            f.add(s == UNDERGROUND_ORES ? ores : s == VEGETAL_DECORATION ? List.of(tree) : List.of());
        return ModifiableBiomeInfo.BiomeInfo.Builder.copyOf(new ModifiableBiomeInfo.BiomeInfo(new BiomeGenerationSettings(f),
                new MobSpawnSettings(Map.of(MobCategory.MONSTER, List.of(new MobSpawnSettings.SpawnerData(ZOMBIE, 100, 4, 4))),
                        Map.of(ZOMBIE, new MobSpawnSettings.MobSpawnCost(0.1, 0.7)))));
    }

    // A peaceful world refuses and hides the peaceful core.
    @Test
    void peacefulWorldRefusesPeacefulCore() {
        assertFalse(HostileZones.isPeacefulWorld(world().server()));
        var l = level(Launcher.PEACEFUL_PRESET);
        assertTrue(HostileZones.isPeacefulWorld(l.getServer()));
        ruin(l, C);
        var p = player(l, new ItemStack(PEACEFUL.core()));
        // In the peaceful world the core is refused with an action bar notice, and its single item
        // is kept.
        assertEquals(InteractionResult.FAIL, use(p, C));
        assertTrue(p.actionBar.getString().startsWith("[slutilits] portal Pacifico desativado"));
        assertEquals(1, p.getMainHandItem().getCount());
        // With a peaceful world created last, the tab shows 9 of the 10 items StartTest expects,
        // dropping the peaceful core.
        assertEquals(9, StartTest.tab().size());
        assertFalse(StartTest.tab().contains("peaceful_core"));
    }

    // Spawn placement follows spawners, hostile biomes and world type.
    @Test
    void spawnPlacementFollowsZones() {
        var n = level(null);
        assertEquals(DEFAULT, check(ZOMBIE, n, NATURAL, C));
        var l = level(Launcher.PEACEFUL_PRESET);
        // In a peaceful world a spawner zombie is forced through, a natural zombie is refused, and
        // a cow is left to the normal rules.
        assertEquals(SUCCEED, check(ZOMBIE, l, SPAWNER, C));
        assertEquals(FAIL, check(ZOMBIE, l, NATURAL, C));
        assertEquals(DEFAULT, check(COW, l, NATURAL, C));
        // Tagging the biome at C as hostile lets the natural zombie pass; the tag is unbound again
        // after the lambda.
        tagged(HostileZones.HOSTILE_BIOMES, l.getBiome(C), () -> assertEquals(SUCCEED, check(ZOMBIE, l, NATURAL, C)));
    }

    // Hostile structures allow spawns inside their pieces only.
    @Test
    void hostileStructurePiecesAllowSpawns() {
        var l = level(Launcher.PEACEFUL_PRESET);
        Holder<Structure> s = holder(Registries.STRUCTURE, "slutilits:portal_ruin");
        // Two VOID pieces at x 0 and x 20 form one start, so (10, 64, 0) lies between them and in
        // neither.
        l.structureManager().addStart(new StructureStart(s.value(), List.of(new PortalRuinStructure.Piece(0, 64, 0, VOID,
                Direction.Axis.X), new PortalRuinStructure.Piece(20, 64, 0, VOID, Direction.Axis.X))));
        BlockPos between = new BlockPos(10, 64, 0);
        tagged(HostileZones.HOSTILE_STRUCTURES, s, () -> {
            assertEquals(SUCCEED, check(ZOMBIE, l, NATURAL, C));
            assertEquals(FAIL, check(ZOMBIE, l, NATURAL, between));
        });
        assertEquals(FAIL, check(ZOMBIE, l, NATURAL, C));
    }

    // A peaceful world cancels wild monsters outside zones.
    @Test
    void finalizeSpawnCancelsWildMonsters() {
        assertFalse(cancelled(ZOMBIE, level(null), NATURAL));
        var l = level(Launcher.PEACEFUL_PRESET);
        // Here only the natural zombie is cancelled. A spawn egg zombie, a natural cow and a
        // zombie in a hostile biome all pass.
        assertTrue(cancelled(ZOMBIE, l, NATURAL));
        assertFalse(cancelled(ZOMBIE, l, SPAWN_EGG));
        assertFalse(cancelled(COW, l, NATURAL));
        tagged(HostileZones.HOSTILE_BIOMES, l.getBiome(C), () -> assertFalse(cancelled(ZOMBIE, l, NATURAL)));
    }

    // A peaceful world takes peaceful cores every 20 ticks.
    @Test
    void peacefulWorldTakesPeacefulCores() {
        var n = world();
        var q = player(n.server().overworld(), new ItemStack(PEACEFUL.core()));
        tick(n, 20);
        assertFalse(q.getMainHandItem().isEmpty());
        var w = world(Launcher.PEACEFUL_PRESET);
        var p = player(w.server().overworld(), new ItemStack(PEACEFUL.core()));
        // A stack of 3 in slot 20 and a void core in slot 21 show that stack size and slot do not
        // matter, and that other cores stay.
        p.getInventory().setItem(20, new ItemStack(PEACEFUL.core(), 3));
        p.getInventory().setItem(21, new ItemStack(VOID.core()));
        // After 19 ticks nothing is taken and no message exists. The 20th tick removes both
        // peaceful stacks and sets the message.
        tick(w, 19);
        assertNull(p.actionBar);
        assertFalse(p.getInventory().getItem(20).isEmpty());
        tick(w, 1);
        assertTrue(p.getInventory().getItem(0).isEmpty() && p.getInventory().getItem(20).isEmpty());
        assertFalse(p.getInventory().getItem(21).isEmpty());
        assertEquals("[slutilits] o fragmento Pacifico nao existe em mundos do tipo Pacifico", p.actionBar.getString());
    }

    // A ruin starts only on dry ground when enabled.
    @Test
    void ruinStartsOnlyOnDryGround() {
        var l = ground(null);
        with(PORTAL_STRUCTURE_CHANCE, 1.0, () -> {
            // With chance 1.0, seed 1 on the stone gives one piece. Turning structures off, or
            // putting water above the stone, makes the start invalid.
            assertEquals(1, gen(l, 1).getPieces().size());
            with(ENABLE_PORTAL_STRUCTURES, false, () -> assertFalse(gen(l, 1).isValid()));
            l.setBlock(new BlockPos(8, 65, 8), WATER.defaultBlockState(), 3);
            assertFalse(gen(l, 1).isValid());
        });
        // The water is removed before the chance 0.0 check, so that start fails on the chance
        // alone.
        l.removeBlock(new BlockPos(8, 65, 8), false);
        with(PORTAL_STRUCTURE_CHANCE, 0.0, () -> assertFalse(gen(l, 1).isValid()));
    }

    // The ruin piece builds a lit ruin on a foundation, also reloaded.
    @Test
    void ruinPieceBuildsLitRuin() {
        var l = ground(null);
        // The one-element array carries the piece out of the lambda, so it can be built after
        // with() restores the chance.
        StructurePiece[] piece = new StructurePiece[1];
        with(PORTAL_STRUCTURE_CHANCE, 1.0, () -> piece[0] = gen(l, 3).getPieces().get(0));
        build(piece[0], l);
        BlockPos c = new BlockPos(8, 65, 8);
        // The seed picks the dimension and the axis, so both are read back from the built rune and
        // portal.
        PortalDim d = ((PortalRuneBlock) l.getBlockState(c).getBlock()).dim;
        assertLit(l, c, d, l.getBlockState(c.above()).getValue(PortalBlock.AXIS));
        // At (5, y, 8), with no ground below, bricks fill y 57..64 and y 56 stays air. At (9, y,
        // 8), bricks stop on the stone at y 61.
        for (int y = 56; y < 65; y++) {
            assertEquals(y > 56 ? DEEPSLATE_BRICKS : AIR, l.getBlockState(new BlockPos(5, y, 8)).getBlock());
            assertEquals(y > 61 ? DEEPSLATE_BRICKS : y == 61 ? STONE : AIR, l.getBlockState(new BlockPos(9, y, 8)).getBlock());
        }
        // Saves the piece, loads it again through the type named by its id, and builds the copy in
        // a new ground world. All blocks in x and z 4..12 and y 55..70 must match.
        var tag = piece[0].createTag(CTX);
        var loaded = BuiltInRegistries.STRUCTURE_PIECE.get(ResourceLocation.parse(tag.getString("id"))).load(CTX, tag);
        var l2 = ground(null);
        build(loaded, l2);
        for (int x = 4; x <= 12; x++)
            for (int y = 55; y <= 70; y++)
                for (int z = 4; z <= 12; z++)
                    assertEquals(l.getBlockState(new BlockPos(x, y, z)), l2.getBlockState(new BlockPos(x, y, z)));
    }

    // The peaceful generator skips the peaceful ruin at weight 0.
    @Test
    void peacefulWeightZeroDropsPeacefulRuin() {
        var l = ground(Launcher.PEACEFUL_PRESET);
        int[] n = new int[2];
        // Uses 200 seeds in a peaceful world: weight 0 must give no peaceful ruin, and weight 1 at
        // least one.
        with(PORTAL_STRUCTURE_CHANCE, 1.0, () -> {
            with(PEACEFUL_PORTAL_WEIGHT_IN_PEACEFUL, 0.0, () -> n[0] = peaceful(l));
            with(PEACEFUL_PORTAL_WEIGHT_IN_PEACEFUL, 1.0, () -> n[1] = peaceful(l));
        });
        assertEquals(0, n[0]);
        assertTrue(n[1] > 0);
    }

    // Mine_ores strips non-ores and spawns and lowers high ores.
    @Test
    void mineOresLowersOresAndStripsTheRest() {
        world();
        // test_high_ore spans 0..160 with count 16, and test_low_ore spans -64..40. The modifier
        // turns the first into -64..63 with count 13 and keeps the second as the same holder.
        var ores = List.of(feature("test_high_ore", 0, 160, 16), feature("test_low_ore", -64, 40, 5));
        var tree = feature("test_tree", 60, 90, 2);
        var m = get(NeoForgeRegistries.Keys.BIOME_MODIFIERS, "slutilits:mine_ores_overworld");
        var mining = holder(Registries.BIOME, "slutilits:overworld_mining");
        var b = biome(ores, tree);
        m.modify(mining, BiomeModifier.Phase.AFTER_EVERYTHING, b);
        assertTrue(b.getGenerationSettings().getFeatures(VEGETAL_DECORATION).isEmpty());
        var got = b.getGenerationSettings().getFeatures(UNDERGROUND_ORES);
        assertSame(ores.get(1), got.get(1));
        // Placements are compared through their JSON encoding, which fixes both the new height
        // range and the count.
        assertEquals("[{\"type\":\"minecraft:height_range\",\"height\":{\"type\":\"minecraft:uniform\",\"min_inclusive\":"
                + "{\"absolute\":-64},\"max_inclusive\":{\"absolute\":63}}}, {\"type\":\"minecraft:count\",\"count\":13}]",
                got.get(0).value().placement().stream().map(p -> PlacementModifier.CODEC.encodeStart(JsonOps.INSTANCE, p).getOrThrow()).toList().toString());
        assertTrue(b.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).isEmpty());
        assertTrue(b.getMobSpawnSettings().getEntityTypes().isEmpty());
        var plains = biome(ores, tree);
        m.modify(holder(Registries.BIOME, "minecraft:plains"), BiomeModifier.Phase.AFTER_EVERYTHING, plains);
        assertEquals(ores, plains.getGenerationSettings().getFeatures(UNDERGROUND_ORES));
        assertEquals(List.of(tree), plains.getGenerationSettings().getFeatures(VEGETAL_DECORATION));
        assertEquals(1, plains.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).size());
    }

    // No_mine_structures drops only mining biomes.
    @Test
    void noMineStructuresKeepsOnlyOtherBiomes() {
        world();
        Holder<Biome> mining = holder(Registries.BIOME, "slutilits:overworld_mining"), plains = holder(Registries.BIOME, "minecraft:plains");
        var b = ModifiableStructureInfo.StructureInfo.Builder.copyOf(new ModifiableStructureInfo.StructureInfo(
                new Structure.StructureSettings(HolderSet.direct(mining, plains), SURFACE_STRUCTURES)));
        var m = get(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, "slutilits:no_mine_structures");
        m.modify(holder(Registries.STRUCTURE, "slutilits:portal_ruin"), StructureModifier.Phase.AFTER_EVERYTHING, b);
        // Of a structure set for both biomes, only plains remains after no_mine_structures.
        assertEquals(List.of(plains), b.getStructureSettings().getBiomes().contents());
    }
}
