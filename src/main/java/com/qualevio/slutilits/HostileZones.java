package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

/**
 * Data-driven hostility zones. Structures and biomes are listed in the
 * {@code hostile_structures} / {@code hostile_biomes} tags and enforced at
 * mob-spawn placement time:
 *
 * <ul>
 *   <li><b>Hostile zones</b> (a listed biome, or inside a listed structure's
 *       pieces): natural monster spawns are forced to succeed.</li>
 *   <li><b>Peaceful world</b>: natural monster spawns outside hostile zones
 *       are denied.</li>
 *   <li>Spawner and trial-spawner monster spawns always succeed.</li>
 * </ul>
 */
@EventBusSubscriber(modid = "slutilits")
public class HostileZones {

    /**
     * The zone lists come from data tags; when both tags are empty, no position counts as a
     * hostile zone.
     */
    public static final TagKey<Structure> HOSTILE_STRUCTURES = TagKey.create(Registries.STRUCTURE,
            ResourceLocation.fromNamespaceAndPath("slutilits", "hostile_structures"));

    public static final TagKey<Biome> HOSTILE_BIOMES = TagKey.create(Registries.BIOME,
            ResourceLocation.fromNamespaceAndPath("slutilits", "hostile_biomes"));

    /** True if {@code pos} lies in any hostile zone. */
    public static boolean inZone(ServerLevel level, BlockPos pos) {
        return level.getBiome(pos).is(HOSTILE_BIOMES) || inHostileStructure(level, pos);
    }

    /** True if {@code pos} is inside any structure listed in {@link #HOSTILE_STRUCTURES}. */
    public static boolean inHostileStructure(ServerLevel level, BlockPos pos) {
        StructureManager structures = level.structureManager();
        Registry<Structure> registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
        for (Structure structure : structures.getAllStructuresAt(pos).keySet()) {
            // The tag test runs first because it is cheaper. The piece lookup then excludes
            // positions that are inside a structure's bounds but between its pieces.
            if (registry.wrapAsHolder(structure).is(HOSTILE_STRUCTURES) && structures.getStructureWithPieceAt(pos, structure).isValid()) return true;
        }
        return false;
    }
    /** This mod's peaceful world noise settings. */
    public static final ResourceKey<NoiseGeneratorSettings> PEACEFUL_SETTINGS = ResourceKey.create(Registries.NOISE_SETTINGS, ResourceLocation.fromNamespaceAndPath("slutilits", "peaceful_world"));
    /** True when this level's generator uses the peaceful noise settings. */
    public static boolean isPeaceful(ServerLevel level) {
        // Generators that are not noise-based never count as peaceful.
        return level.getChunkSource().getGenerator() instanceof NoiseBasedChunkGenerator nbg
                && nbg.generatorSettings().is(PEACEFUL_SETTINGS);
    }
    /** True when the server's overworld was created as a peaceful world. */
    public static boolean isPeacefulWorld(MinecraftServer server) {
        // Only the overworld's generator decides this, so every dimension follows it.
        return isPeaceful(server.overworld());
    }

    /**
     * Decides placement of natural and spawner monster spawns: spawners and
     * hostile zones succeed, anything else fails in a peaceful world and is
     * left to the default elsewhere.
     */
    @SubscribeEvent
    public static void onPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        // Only the monster category is affected; all other categories keep default placement
        // rules.
        if (event.getEntityType().getCategory() != MobCategory.MONSTER) return;
        var reason = event.getSpawnType();
        boolean natural = reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION;
        // spawner and trial-spawner spawns are allowed anywhere
        boolean spawner = reason == MobSpawnType.SPAWNER || reason == MobSpawnType.TRIAL_SPAWNER;
        // Other spawn types, such as spawn eggs or commands, keep the default result.
        if (!natural && !spawner) return;
        ServerLevel level = event.getLevel().getLevel();
        // Spawners skip the zone lookup. A hostile zone succeeds before the peaceful test, so
        // zones still spawn monsters in a peaceful world. Outside a peaceful level no result is
        // set and the default applies.
        if (spawner || inZone(level, event.getPos())) event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.SUCCEED);
        else if (isPeaceful(level)) event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
    }
}
