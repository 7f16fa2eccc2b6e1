package com.qualevio.slutilits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

/**
 * Resolves "which dust does the manual grinder produce from this item?" from
 * {@code c:} tags alone: an item tagged {@code c:ingots/<x>},
 * {@code c:raw_materials/<x>}, {@code c:ores/<x>} or
 * {@code c:storage_blocks/raw_<x>} grinds into the first item of
 * {@code c:dusts/<x>}.
 */
@EventBusSubscriber(modid = "slutilits")
public final class GrinderDustResolver {

    /** Tag-path prefix -> the yield it implies: count, cranks and bonus. */
    public enum Kind {
        /**
         * Material is whatever follows the prefix. For example, c:storage_blocks/raw_iron gives
         * "iron", so a storage_blocks tag without "raw_" never matches.
         */
        INGOT("ingots/"), RAW("raw_materials/"), ORE("ores/"), RAW_BLOCK("storage_blocks/raw_");

        public final String prefix;
        Kind(String prefix) { this.prefix = prefix; }

        int count() {
            return switch (this) {
                // Counts are read from config at call time, but cached recipes keep the values
                // read when they were built; only a tags update rebuilds them.
                case INGOT -> SLUtilitsConfig.DYNAMIC_INGOT_COUNT.get();
                case RAW -> SLUtilitsConfig.DYNAMIC_RAW_COUNT.get();
                case ORE -> SLUtilitsConfig.DYNAMIC_ORE_COUNT.get();
                case RAW_BLOCK -> SLUtilitsConfig.DYNAMIC_RAW_BLOCK_COUNT.get();
            };
        }

        int bonus() {
            return switch (this) {
                case INGOT -> 0;
                case RAW, ORE -> 1;
                case RAW_BLOCK -> 2;
            };
        }

        int cranks() {
            return this == INGOT ? SLUtilitsConfig.DYNAMIC_CRANKS.get() : SLUtilitsConfig.DYNAMIC_HEAVY_CRANKS.get();
        }

        float chance() {
            // Only kinds with a bonus get the configured chance, so INGOT is always 0.
            return bonus() > 0 ? SLUtilitsConfig.DYNAMIC_BONUS_CHANCE.get().floatValue() : 0f;
        }
    }

    // Item -> resolved recipe, cleared whenever tags are updated.
    private static final Map<Item, Optional<GrindingRecipe>> CACHE = new ConcurrentHashMap<>();

    private GrinderDustResolver() {}

    @SubscribeEvent
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        CACHE.clear();
    }

    /** The dust a hand-crank turns {@code stack} into, if its tags say so. */
    public static Optional<GrindingRecipe> resolve(ItemStack stack) {
        // The enable flag is checked before the cache, so turning the feature off takes effect
        // immediately even with entries cached.
        if (stack.isEmpty() || !SLUtilitsConfig.DYNAMIC_GRINDING.get()) return Optional.empty();
        // Empty results are cached too, so items that cannot be ground are not rescanned on every
        // call.
        return CACHE.computeIfAbsent(stack.getItem(), GrinderDustResolver::compute);
    }

    /**
     * Among the item's {@code c:} tags that map to a known, non-blacklisted
     * dust other than the item itself, the kind with the highest output count
     * wins.
     */
    private static Optional<GrindingRecipe> compute(Item item) {
        Optional<GrindingRecipe> best = Optional.empty();
        // Starts at -1 so the first valid match wins even when its configured count is 0.
        int bestCount = -1;
        for (TagKey<Item> tag : item.builtInRegistryHolder().tags().toList()) {
            ResourceLocation loc = tag.location();
            if (!loc.getNamespace().equals("c")) continue;
            String path = loc.getPath();
            for (Kind kind : Kind.values()) {
                if (!path.startsWith(kind.prefix)) continue;
                String material = path.substring(kind.prefix.length());
                Optional<Item> dust = dustOf(material);
                // Skips the case where the item is itself the first dust of that material, which
                // would grind into itself.
                if (dust.isEmpty() || dust.get() == item || blacklisted(material)) continue;
                if (kind.count() > bestCount) { // strict > keeps ties positional -> first-found-wins
                    bestCount = kind.count();
                    best = Optional.of(recipe(Ingredient.of(item), dust.get(), kind));
                }
            }
        }
        return best;
    }

    /** One grindable material: the input tag of one kind and the dust it yields. */
    public record Entry(String material, Kind kind, HolderSet<Item> inputs, Item dust) {
        public GrindingRecipe toRecipe(Ingredient input) {
            return GrinderDustResolver.recipe(input, dust, kind);
        }
    }

    private static GrindingRecipe recipe(Ingredient in, Item dust, Kind kind) {
        return new GrindingRecipe(in, new ItemStack(dust, kind.count()),
                kind.cranks(), kind.bonus(), kind.chance());
    }

    /**
     * Every material this grinder can grind, from the live tag graph: each
     * non-blacklisted {@code c:dusts/<x>} material, once per kind whose input
     * tag exists and is not empty.
     */
    public static List<Entry> allEntries() {
        List<Entry> out = new ArrayList<>();
        if (!SLUtilitsConfig.DYNAMIC_GRINDING.get()) return out;

        // Maps tag path to its holder set, c: namespace only, for lookup by kind prefix plus
        // material.
        Map<String, HolderSet.Named<Item>> cTags = new HashMap<>();
        BuiltInRegistries.ITEM.getTags().forEach(p -> {
            if (p.getFirst().location().getNamespace().equals("c"))
                cTags.put(p.getFirst().location().getPath(), p.getSecond());
        });

        for (String path : cTags.keySet()) {
            if (!path.startsWith("dusts/")) continue;
            String material = path.substring("dusts/".length());
            Optional<Item> dust = dustOf(material);
            if (dust.isEmpty() || blacklisted(material)) continue;
            for (Kind kind : Kind.values()) {
                HolderSet.Named<Item> inputs = cTags.get(kind.prefix + material);
                // Missing or empty input tags add no entry; a dust tag alone is not grindable.
                if (inputs == null || inputs.size() == 0) continue;
                out.add(new Entry(material, kind, inputs, dust.get()));
            }
        }
        return out;
    }

    private static boolean blacklisted(String material) {
        // Matched against the bare material string, for example "iron" for c:dusts/iron.
        return SLUtilitsConfig.DYNAMIC_GRINDING_BLACKLIST.get().contains(material);
    }

    private static Optional<Item> dustOf(String material) {
        TagKey<Item> key = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("c", "dusts/" + material));
        // The dust is the first member of the tag in iteration order; an empty tag gives no dust.
        for (Holder<Item> h : BuiltInRegistries.ITEM.getTagOrEmpty(key)) return Optional.of(h.value());
        return Optional.empty();
    }
}
