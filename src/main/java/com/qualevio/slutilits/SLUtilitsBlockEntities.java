/*
 * Registers a single block entity type, PortalCatalystBE, that is valid on every catalyst block,
 * and attaches its register to the mod bus.
 */
package com.qualevio.slutilits;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registro de BlockEntities: um unico BlockEntityType compartilhado por todos
 * os blocos de catalisador.
 */
public final class SLUtilitsBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, SLUtilits.MODID);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PortalCatalystBE>> PORTAL_CATALYST =
            BLOCK_ENTITIES.register("portal_catalyst", () -> {
                // This supplier runs during block entity registration, after blocks are
                // registered, so every CATALYSTS holder resolves. CATALYSTS has one entry per
                // PortalDim, so all catalyst blocks share this one type.
                Block[] blocks = SLUtilitsBlocks.CATALYSTS.values().stream()
                        .map(DeferredHolder::get).toArray(Block[]::new);
                // Passing null to build means no data-fixer type is attached.
                return BlockEntityType.Builder.<PortalCatalystBE>of(PortalCatalystBE::new, blocks).build(null);
            });

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }

    private SLUtilitsBlockEntities() {
    }
}
