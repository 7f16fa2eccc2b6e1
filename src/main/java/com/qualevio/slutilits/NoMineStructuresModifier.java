/*
 * Removes the configured biomes from the biome set of each structure this modifier runs on, in the
 * last phase, so those structures cannot generate there. CODEC reads the set from the "biomes"
 * key. modify filters the structure's current set, and writes back a direct set and logs only when
 * something was removed.
 */
package com.qualevio.slutilits;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.common.world.ModifiableStructureInfo;
import net.neoforged.neoforge.common.world.StructureModifier;

/**
 * Remove os biomas das dimensões de mineração da lista de biomas de toda
 * estrutura, para que nenhuma estrutura gere nesses mundos.
 */
public record NoMineStructuresModifier(HolderSet<Biome> biomes) implements StructureModifier {

    public static final MapCodec<NoMineStructuresModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Biome.LIST_CODEC.fieldOf("biomes").forGetter(NoMineStructuresModifier::biomes)
    ).apply(inst, NoMineStructuresModifier::new));

    @Override
    public void modify(Holder<Structure> structure, Phase phase,
                       ModifiableStructureInfo.StructureInfo.Builder builder) {
        // Acting last means biome lists widened by earlier modifiers are filtered as well.
        if (phase != Phase.AFTER_EVERYTHING) return;

        HolderSet<Biome> current = builder.getStructureSettings().getBiomes();
        List<Holder<Biome>> kept = current.stream()
                .filter(biome -> !biomes.contains(biome))
                .toList();
        // Equal sizes mean no configured biome was in the set, so the structure settings are not
        // rewritten.
        if (kept.size() == current.size()) return;

        // HolderSet.direct turns the set into a plain list of biomes; any tag it came from is
        // dropped.
        builder.getStructureSettings().setBiomes(HolderSet.direct(kept));
        SLUtilits.LOGGER.info("[slutilits] estrutura '{}' nao gera mais nas dimensoes de mineracao"
                        + " ({} -> {} biomas)",
                structure.unwrapKey().map(key -> key.location().toString()).orElse("<direta>"),
                current.size(), kept.size());
    }

    @Override
    public MapCodec<? extends StructureModifier> codec() {
        return CODEC;
    }
}
