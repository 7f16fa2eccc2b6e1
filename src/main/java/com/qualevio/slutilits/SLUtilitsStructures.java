package com.qualevio.slutilits;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registros das estruturas customizadas de portal.
 */
public final class SLUtilitsStructures {

    /**
     * PORTAL_RUIN supplies a StructureType whose codec() returns PortalRuinStructure.CODEC.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, SLUtilits.MODID);

    /**
     * The piece type shares the name "portal_ruin" with the structure type, which is fine because
     * they are different registries. Generated pieces are saved under this id, so renaming it
     * orphans existing ones.
     */
    public static final DeferredRegister<StructurePieceType> PIECE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_PIECE, SLUtilits.MODID);

    /** O "tipo" registrado - e' isso que o arquivo JSON da estrutura referencia. */
    public static final DeferredHolder<StructureType<?>, StructureType<PortalRuinStructure>> PORTAL_RUIN =
            STRUCTURE_TYPES.register("portal_ruin", () -> () -> PortalRuinStructure.CODEC);

    /** Tipo da peca de construcao - usado para salvar/carregar a estrutura no NBT do mundo. */
    public static final DeferredHolder<StructurePieceType, StructurePieceType> PORTAL_RUIN_PIECE =
            PIECE_TYPES.register("portal_ruin", () -> (StructurePieceType.ContextlessType) PortalRuinStructure.Piece::new);

    /**
     * Both registers must be attached, or the structure JSON cannot resolve its type and saved
     * pieces cannot be loaded.
     */
    public static void register(IEventBus bus) {
        STRUCTURE_TYPES.register(bus);
        PIECE_TYPES.register(bus);
    }

    private SLUtilitsStructures() {
    }
}
