/*
 * Builds the common config spec in a static initializer. Portal-structure settings and
 * dynamic-grinding settings are defined in turn on one shared builder, and SPEC is then built from
 * it. SLUtilits registers SPEC with the mod container, and other code reads each value holder at
 * runtime.
 */
package com.qualevio.slutilits;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config comum da mod ({@code qualevio/sl_utilits.toml}).
 *
 * Geracao de estruturas:
 *  - {@code enablePortalStructures}: liga/desliga as estruturas de portal.
 *  - {@code portalStructureChance}: chance (0.0 a 1.0) de um sorteio de posicao
 *    de fato gerar a estrutura.
 *  - {@code peacefulPortalWeightInPeacefulDimension}: peso relativo do portal do
 *    tipo Pacifico na dimensao Pacifica (os demais tipos tem peso 1.0).
 *
 * Moagem dinamica: quantidades, chance de bonus e giros de manivela do Moedor Manual.
 */
public final class SLUtilitsConfig {

    /**
     * Every define call below adds its key at the builder's current path. Nothing pushes or pops a
     * category, so all keys sit at the top level of the TOML.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_PORTAL_STRUCTURES;
    public static final ModConfigSpec.DoubleValue PORTAL_STRUCTURE_CHANCE;
    public static final ModConfigSpec.DoubleValue PEACEFUL_PORTAL_WEIGHT_IN_PEACEFUL;

    public static final ModConfigSpec.BooleanValue DYNAMIC_GRINDING;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> DYNAMIC_GRINDING_BLACKLIST;
    public static final ModConfigSpec.IntValue DYNAMIC_INGOT_COUNT;
    public static final ModConfigSpec.IntValue DYNAMIC_RAW_COUNT;
    public static final ModConfigSpec.IntValue DYNAMIC_ORE_COUNT;
    public static final ModConfigSpec.IntValue DYNAMIC_RAW_BLOCK_COUNT;
    public static final ModConfigSpec.DoubleValue DYNAMIC_BONUS_CHANCE;
    public static final ModConfigSpec.IntValue DYNAMIC_CRANKS;
    public static final ModConfigSpec.IntValue DYNAMIC_HEAVY_CRANKS;

    static {
        ENABLE_PORTAL_STRUCTURES = BUILDER
                .comment("Gera estruturas de portal (ja ativas, de tipo aleatorio) no Overworld e na dimensao Pacifica.",
                        "true  = geram | false = nao geram (so vale para chunks novos)")
                .define("enablePortalStructures", true);

        PORTAL_STRUCTURE_CHANCE = BUILDER
                .comment("Chance (0.0 a 1.0) de um ponto sorteado de fato gerar a estrutura. "
                        + "O espacamento minimo entre portais e' fixo no datapack (256 blocos).")
                .defineInRange("portalStructureChance", 0.60, 0.0, 1.0);

        // The weight is relative to the fixed 1.0 of the other types, and the range stops at 1.0,
        // so it can only make the Peaceful type rarer. For example, with four other types, 0.25
        // gives 0.25 / 4.25, about 5.9 percent.
        PEACEFUL_PORTAL_WEIGHT_IN_PEACEFUL = BUILDER
                .comment("Na dimensao Pacifica, peso do portal do tipo Pacifico em relacao aos outros tipos (peso 1.0). "
                        + "Menor = mais raro.")
                .defineInRange("peacefulPortalWeightInPeacefulDimension", 0.25, 0.0, 1.0);

        DYNAMIC_GRINDING = BUILDER
                .comment("Moedor Manual: moi automaticamente qualquer item das tags c:ingots/<m>, "
                        + "c:raw_materials/<m> e c:ores/<m> em c:dusts/<m> (receitas JSON tem prioridade).")
                .define("dynamicGrinding", true);

        // The list may be empty. The validator checks only that each element is a String, so any
        // material name is accepted, even one that matches no tag.
        DYNAMIC_GRINDING_BLACKLIST = BUILDER
                .comment("Materiais (parte final da tag, ex: tin, steel) que a moagem dinamica deve ignorar.")
                .defineListAllowEmpty("dynamicGrindingBlacklist", List.of(), () -> "", o -> o instanceof String);

        // Every count has a minimum of 1, so the base yield of a dynamic grind is never zero
        // dusts.
        DYNAMIC_INGOT_COUNT = BUILDER
                .comment("Moagem dinamica: dusts por item de c:ingots/<m> (sem bonus).")
                .defineInRange("dynamicIngotCount", 1, 1, 64);

        DYNAMIC_RAW_COUNT = BUILDER
                .comment("Moagem dinamica: dusts por item de c:raw_materials/<m> (bonus +1).")
                .defineInRange("dynamicRawCount", 2, 1, 64);

        DYNAMIC_ORE_COUNT = BUILDER
                .comment("Moagem dinamica: dusts por item de c:ores/<m> (bonus +1).")
                .defineInRange("dynamicOreCount", 3, 1, 64);

        // The default of 18 equals nine raw items at the default raw count of 2, so a raw block
        // grinds like its contents before any bonus.
        DYNAMIC_RAW_BLOCK_COUNT = BUILDER
                .comment("Moagem dinamica: dusts por bloco de c:storage_blocks/raw_<m> (bonus +2).")
                .defineInRange("dynamicRawBlockCount", 18, 1, 64);

        // The default 0.125 is a 1 in 8 chance. Per the text, the bonus adds 1 dust for raw items
        // and ores and 2 for a raw block.
        DYNAMIC_BONUS_CHANCE = BUILDER
                .comment("Chance (0.0 a 1.0) do bonus em raw, minerio e bloco de raw (0.125 = 1 em 8; "
                        + "igual as receitas JSON de cobre/ferro/ouro).")
                .defineInRange("dynamicBonusChance", 0.125, 0.0, 1.0);

        DYNAMIC_CRANKS = BUILDER
                .comment("Giros de manivela por lingote na moagem dinamica.")
                .defineInRange("dynamicCranks", 4, 1, 64);

        // By default, heavy inputs take 6 turns, compared with 4 for an ingot.
        DYNAMIC_HEAVY_CRANKS = BUILDER
                .comment("Giros de manivela por raw, minerio ou bloco de raw na moagem dinamica (6 = igual as receitas JSON).")
                .defineInRange("dynamicHeavyCranks", 6, 1, 64);

        // SPEC is built after all the defines so it contains every value above. The field is
        // declared further down, which Java allows because a blank static final only has to be
        // assigned by simple name inside a static initializer.
        SPEC = BUILDER.build();
    }

    public static final ModConfigSpec SPEC;

    private SLUtilitsConfig() {
    }
}
