/*
 * Registers the codecs of two custom worldgen modifiers, one biome modifier and one structure
 * modifier, under the mod id. Data-driven modifier files can then refer to them by type name.
 * register attaches both registers to the mod bus.
 */
package com.qualevio.slutilits;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Registros dos serializadores dos modificadores de worldgen da mod:
 *  - biome modifier customizado ({@code mine_ores})
 *  - structure modifier customizado ({@code no_mine_structures})
 */
public class SLUtilitsWorldgenModifiers {

    public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, SLUtilits.MODID);

    public static final DeferredRegister<MapCodec<? extends StructureModifier>> STRUCTURE_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIER_SERIALIZERS, SLUtilits.MODID);

    /**
     * The supplier returns the existing CODEC of MineOresBiomeModifier. The registered name
     * slutilits:mine_ores is what a biome modifier file's type field resolves to.
     */
    public static final Supplier<MapCodec<? extends BiomeModifier>> MINE_ORES =
            BIOME_MODIFIERS.register("mine_ores", () -> MineOresBiomeModifier.CODEC);

    /**
     * As with mine_ores, slutilits:no_mine_structures becomes the type name that resolves to
     * NoMineStructuresModifier's codec.
     */
    public static final Supplier<MapCodec<? extends StructureModifier>> NO_MINE_STRUCTURES =
            STRUCTURE_MODIFIERS.register("no_mine_structures", () -> NoMineStructuresModifier.CODEC);

    /**
     * Both registers must be attached, or these type names are unknown when modifier files are
     * loaded.
     */
    public static void register(IEventBus modEventBus) {
        BIOME_MODIFIERS.register(modEventBus);
        STRUCTURE_MODIFIERS.register(modEventBus);
    }
}
