/*
 * Strips the configured biomes down to ores only, in the last modifier phase and only for biomes
 * in the configured set. modify removes every placed feature outside the underground-ores step and
 * passes each ore through lower. It then empties every mob spawn list and spawn cost. lower
 * encodes an ore's placement modifiers to JSON through the codec and reads its height anchors via
 * resolve, which uses sourceMinY and sourceHeight. It slides the range down to end at Y 63, scales
 * the count, and decodes the result back into a new direct holder.
 */
package com.qualevio.slutilits;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.neoforged.neoforge.common.world.BiomeGenerationSettingsBuilder;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Modifica os biomas das dimensões de MINERAÇÃO:
 *
 * <ol>
 *   <li>Rebaixa os minérios que ficaram acima do teto ({@code Y 63}) para caber;</li>
 *   <li>Remove EM TODA a iteração de decoração
 *       ({@link GenerationStep.Decoration#values()}) todas as features que não
 *       sejam {@link GenerationStep.Decoration#UNDERGROUND_ORES} — o mundo é só
 *       minério, então árvores, flores e qualquer outra coisa saem;</li>
 *   <li>Remove todos os mobs de todas as categorias de spawn.</li>
 * </ol>
 */
public record MineOresBiomeModifier(HolderSet<Biome> biomes, int sourceMinY, int sourceHeight)
        implements BiomeModifier {

    /** Minérios em biomas de mundo normal não podem passar de {@code Y 63}. */
    public static final int TOP_Y = 63;
    /** Piso do mundo. */
    public static final int BOTTOM_Y = -64;

    /**
     * The keys are "biomes", "source_min_y" and "source_height". The last two give the world
     * height that relative anchors were written for and are read only by resolve.
     */
    public static final MapCodec<MineOresBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Biome.LIST_CODEC.fieldOf("biomes").forGetter(MineOresBiomeModifier::biomes),
            Codec.INT.fieldOf("source_min_y").forGetter(MineOresBiomeModifier::sourceMinY),
            Codec.INT.fieldOf("source_height").forGetter(MineOresBiomeModifier::sourceHeight)
    ).apply(inst, MineOresBiomeModifier::new));

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Waiting for AFTER_EVERYTHING means features and spawns added by modifiers in earlier
        // phases are present and get removed too.
        if (phase != Phase.AFTER_EVERYTHING || !biomes.contains(biome)) return;

        BiomeGenerationSettingsBuilder generation = builder.getGenerationSettings();
        List<String> removed = new ArrayList<>();
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
            if (step == GenerationStep.Decoration.UNDERGROUND_ORES) continue;
            List<Holder<PlacedFeature>> features = generation.getFeatures(step);
            for (Holder<PlacedFeature> feature : features) {
                // Names are collected before the clear so the log can list them as "step:id". A
                // direct holder shows up as, for example, "vegetal_decoration:<direto>".
                removed.add(step.name().toLowerCase() + ":" + idOf(feature));
            }
            // Removal is done by clearing the list the builder returned for this step.
            features.clear();
        }
        if (!removed.isEmpty()) {
            SLUtilits.LOGGER.info("[slutilits] {}: features fora de UNDERGROUND_ORES removidas"
                    + " (mundo de mineracao e so minerio): {}", idOf(biome), removed);
        }

        // lower returns the same holder whenever it changes nothing, so untouched ores keep their
        // registry identity.
        generation.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES)
                .replaceAll(feature -> lower(biome, feature));

        MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();
        for (MobCategory category : MobCategory.values()) {
            spawns.getSpawner(category).removeIf(spawnerData -> true);
        }
        // The entity types are copied into an array first, so removeSpawnCost receives a snapshot
        // taken before any cost is removed.
        spawns.removeSpawnCost(new ArrayList<>(spawns.getEntityTypes()).toArray(new EntityType<?>[0]));
    }

    /**
     * Rebaixa o minério para que a faixa termine em {@code Y 63}, deslocando o
     * piso junto (limitado a {@code Y -64}) e reduzindo a contagem na proporção da
     * largura perdida. Feature sem faixa resolvível ou que já cabe abaixo do teto
     * fica exatamente como está.
     */
    private Holder<PlacedFeature> lower(Holder<Biome> biome, Holder<PlacedFeature> holder) {
        // Só features do vanilla e do próprio mod são rebaixadas.
        String id = idOf(holder);
        // Direct holders have the id "<direto>", so they also fail this check and stay as they
        // are.
        if (!id.startsWith("minecraft:") && !id.startsWith("slutilits:")) return holder;

        PlacedFeature placed = holder.value();
        List<PlacementModifier> modifiers = placed.placement();
        int heightIndex = -1;
        int countIndex = -1;
        // heightIndex ends on the last HeightRangePlacement, while countIndex keeps the first
        // "minecraft:count". Because of the else-if, a height modifier is never taken as the
        // count.
        for (int i = 0; i < modifiers.size(); i++) {
            if (modifiers.get(i) instanceof HeightRangePlacement) {
                heightIndex = i;
            } else if (countIndex < 0 && "minecraft:count".equals(typeOf(modifiers.get(i)))) {
                countIndex = i;
            }
        }
        if (heightIndex < 0) return holder;

        // Reading the height through JSON only works for providers whose encoded form has
        // min_inclusive and max_inclusive anchors. Any other shape is returned unchanged.
        JsonObject heightModifier = encode(modifiers.get(heightIndex));
        if (heightModifier == null || !heightModifier.has("height")
                || !heightModifier.get("height").isJsonObject()) {
            return holder;
        }
        JsonObject height = heightModifier.getAsJsonObject("height");
        if (!height.has("min_inclusive") || !height.has("max_inclusive")) return holder;
        int low = resolve(height.get("min_inclusive"));
        int high = resolve(height.get("max_inclusive"));
        // Integer.MIN_VALUE is the sentinel resolve uses for an anchor it cannot read.
        if (low == Integer.MIN_VALUE || high == Integer.MIN_VALUE) return holder;
        if (high <= TOP_Y) return holder;

        // The range keeps its width unless the floor clamps it. For example, 0..80 gives shift 17
        // and becomes -17..63, still 81 wide. By contrast, -16..112 gives shift 49; -65 is clamped
        // to -64, so the width drops from 129 to 128.
        int shift = high - TOP_Y;
        int newLow = Math.max(BOTTOM_Y, low - shift);
        int newHigh = TOP_Y;
        int oldWidth = high - low + 1;
        int newWidth = newHigh - newLow + 1;

        JsonObject newAnchorLow = new JsonObject();
        newAnchorLow.addProperty("absolute", newLow);
        JsonObject newAnchorHigh = new JsonObject();
        newAnchorHigh.addProperty("absolute", newHigh);
        // This overwrites the anchors in the encoded JSON copy only; the original modifier object
        // is not touched.
        height.add("min_inclusive", newAnchorLow);
        height.add("max_inclusive", newAnchorHigh);

        PlacementModifier newHeight = decode(heightModifier);
        if (newHeight == null) return holder;

        // The list is copied so the original PlacedFeature's placement list is left unchanged.
        List<PlacementModifier> newModifiers = new ArrayList<>(modifiers);
        newModifiers.set(heightIndex, newHeight);

        // Mantém a tentativa/chunk relativa ao volume: faixa estreitada = count menor,
        // nunca maior que o original e nunca abaixo de 1.
        String countNote = "sem count";
        if (countIndex >= 0) {
            JsonObject countModifier = encode(modifiers.get(countIndex));
            if (countModifier != null && countModifier.has("count")
                    && countModifier.get("count").isJsonPrimitive()
                    && countModifier.get("count").getAsJsonPrimitive().isNumber()) {
                int oldCount = countModifier.get("count").getAsInt();
                // Only a constant numeric count is scaled. For example, count 10 with widths
                // 200→128 gives 6.4, which rounds to 6. With widths 129→128, 16 gives 15.88, which
                // rounds to 16 and is capped at the old 16. If the count is not numeric or fails
                // to decode, the note stays "sem count".
                int newCount = Math.min(oldCount, Math.max(1,
                        Math.round((float) oldCount * newWidth / oldWidth)));
                countModifier.addProperty("count", newCount);
                PlacementModifier decodedCount = decode(countModifier);
                if (decodedCount != null) {
                    newModifiers.set(countIndex, decodedCount);
                    countNote = oldCount + "->" + newCount;
                }
            }
        }

        SLUtilits.LOGGER.info("[slutilits] {}: minerio '{}' passava de Y{}; faixa Y{}..{} -> Y{}..{} (count {})",
                idOf(biome), id, TOP_Y, low, high, newLow, newHigh, countNote);
        // The new holder is direct, so idOf reports it as "<direto>".
        return Holder.direct(new PlacedFeature(placed.feature(), newModifiers));
    }

    /** Resolve a âncora de altura para Y absoluto com a altura de mundo da origem. */
    private int resolve(JsonElement anchor) {
        // The sentinel is also returned for an object that uses none of the three known keys.
        if (anchor == null || !anchor.isJsonObject()) return Integer.MIN_VALUE;
        JsonObject object = anchor.getAsJsonObject();
        if (object.has("absolute")) return object.get("absolute").getAsInt();
        if (object.has("above_bottom")) return sourceMinY + object.get("above_bottom").getAsInt();
        // The top Y is sourceMinY + sourceHeight - 1. With -64 and 384 that is 319, so below_top
        // 10 resolves to 309, and above_bottom 20 resolves to -44.
        if (object.has("below_top")) return sourceMinY + sourceHeight - 1 - object.get("below_top").getAsInt();
        return Integer.MIN_VALUE;
    }

    /**
     * This returns null both when encoding fails and when the result is not a JSON object, and
     * callers treat null as "leave unchanged".
     */
    private static JsonObject encode(PlacementModifier modifier) {
        JsonElement json = PlacementModifier.CODEC.encodeStart(JsonOps.INSTANCE, modifier)
                .result().orElse(null);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    private static PlacementModifier decode(JsonObject json) {
        return PlacementModifier.CODEC.parse(JsonOps.INSTANCE, json).result().orElse(null);
    }

    private static String typeOf(PlacementModifier modifier) {
        JsonObject json = encode(modifier);
        // An empty string means the type is unknown. It is used only to spot the "minecraft:count"
        // modifier.
        return json != null && json.has("type") ? json.get("type").getAsString() : "";
    }

    private static String idOf(Holder<?> holder) {
        // The registry location is used when the holder has a key; otherwise "<direto>".
        return holder.unwrapKey().map(key -> key.location().toString()).orElse("<direto>");
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
