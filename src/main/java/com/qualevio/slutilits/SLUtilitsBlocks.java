/*
 * The static initializer creates five blocks for every PortalDim constant (rune, catalyst, floor,
 * pillar and portal) and stores each holder in an EnumMap keyed by that constant. The maps are
 * filled when the class first loads, before register attaches BLOCKS to the bus. Other registries,
 * such as the shared catalyst block entity type, read CATALYSTS later. EnumMap iterates in
 * PortalDim declaration order.
 */
package com.qualevio.slutilits;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra os cinco blocos de cada dimensao (runa, catalisador, piso, pilar e
 * portal) via DeferredRegister, expostos por mapas para acesso pelo tipo.
 */
public final class SLUtilitsBlocks {

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(SLUtilits.MODID);

    /**
     * The loop below puts exactly one entry per PortalDim into each of these maps, so a lookup by
     * any constant finds a holder.
     */
    public static final Map<PortalDim, DeferredBlock<Block>> RUNES = new EnumMap<>(PortalDim.class);
    public static final Map<PortalDim, DeferredBlock<Block>> CATALYSTS = new EnumMap<>(PortalDim.class);
    public static final Map<PortalDim, DeferredBlock<Block>> PORTALS = new EnumMap<>(PortalDim.class);
    public static final Map<PortalDim, DeferredBlock<Block>> FLOORS = new EnumMap<>(PortalDim.class);
    public static final Map<PortalDim, DeferredBlock<Block>> PILLARS = new EnumMap<>(PortalDim.class);

    static {
        for (PortalDim dim : PortalDim.values()) {
            // Hardness -1 makes the block unbreakable, and resistance 3,600,000 matches bedrock's
            // blast resistance. Because of noLootTable, the block never drops anything.
            RUNES.put(dim, BLOCKS.register(dim.runeName(), () -> new PortalRuneBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE)
                            .strength(-1.0F, 3_600_000.0F).sound(SoundType.STONE)
                            .lightLevel(s -> 6).noLootTable(), dim)));

            // The catalyst uses the same unbreakable, drop-free settings as the rune. It adds
            // noOcclusion so it does not hide neighbouring faces, and it is brighter, at light
            // level 10.
            CATALYSTS.put(dim, BLOCKS.register(dim.catalystName(), () -> new PortalCatalystBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE)
                            .strength(-1.0F, 3_600_000.0F).sound(SoundType.STONE)
                            .lightLevel(s -> 10).noOcclusion().noLootTable(), dim)));

            // The floor and pillar can be mined (hardness 3.5, resistance 6). Because of
            // requiresCorrectToolForDrops, they only drop when broken with a suitable tool.
            FLOORS.put(dim, BLOCKS.register(dim.floorName(), () -> new PortalFloorBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.DEEPSLATE)
                            .strength(3.5F, 6.0F).sound(SoundType.DEEPSLATE_BRICKS)
                            .lightLevel(s -> 7).requiresCorrectToolForDrops(), dim)));

            PILLARS.put(dim, BLOCKS.register(dim.pillarName(), () -> new PortalPillarBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.DEEPSLATE)
                            .strength(3.5F, 6.0F).sound(SoundType.DEEPSLATE_BRICKS)
                            .lightLevel(s -> 7).requiresCorrectToolForDrops(), dim)));

            // noCollission lets entities move into the portal block. Like the rune and catalyst,
            // it is unbreakable and drops nothing.
            PORTALS.put(dim, BLOCKS.register(dim.portalName(), () -> new PortalBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE)
                            .noCollission().strength(-1.0F, 3_600_000.0F).sound(SoundType.GLASS)
                            .lightLevel(s -> 11).noLootTable(), dim)));
        }
    }

    /**
     * BLOCKS already holds every entry when this runs, because the static block executes as soon
     * as the class is first used.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }

    private SLUtilitsBlocks() {
    }
}
