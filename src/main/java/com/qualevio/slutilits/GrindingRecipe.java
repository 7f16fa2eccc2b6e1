/*
 * Defines the grinding recipe as an immutable record that is matched against a single input item,
 * together with its serializer, which has a JSON map codec and a network stream codec. matches
 * checks only the input ingredient. assemble and getResultItem return copies of result, so callers
 * can grow or shrink the stack without changing the recipe. The serializer and type come from
 * SLUtilitsProcessing's registered entries, so that registry must be filled before getSerializer
 * or getType is called.
 */
package com.qualevio.slutilits;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

/**
 * Receita {@code slutilits:grinding} do Moedor Manual: um item de entrada vira
 * {@code result} depois de {@code cranks} giros, com {@code bonus} itens extras
 * na chance {@code bonusChance}.
 */
public record GrindingRecipe(Ingredient input, ItemStack result, int cranks, int bonus, float bonusChance)
        implements Recipe<SingleRecipeInput> {

    @Override
    public boolean matches(SingleRecipeInput in, Level level) {
        // Only the input ingredient is tested and the level is ignored, so a recipe matches the
        // same way in every level.
        return input.test(in.item());
    }

    /** The bonus is not part of the assembled stack; the grinder rolls it per craft. */
    @Override
    public ItemStack assemble(SingleRecipeInput in, HolderLookup.Provider registries) {
        // A new copy is returned on each call, so a caller that grows the returned stack leaves
        // the recipe's stored result unchanged.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // A single-item recipe has no crafting grid, so any size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SLUtilitsProcessing.GRINDING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return SLUtilitsProcessing.GRINDING_TYPE.get();
    }

    /** JSON: {@code input}, {@code result}, {@code cranks}, e opcionais {@code bonus} (0) e
     *  {@code bonus_chance} (0.0). */
    public static class Serializer implements RecipeSerializer<GrindingRecipe> {

        /**
         * The field names here are the JSON keys. cranks has no default and must be present, while
         * bonus and bonus_chance fall back to 0 and 0.0, so with the defaults the grinder's bonus
         * roll never adds anything. CODEC_NONEMPTY rejects an input ingredient that matches no
         * item.
         */
        private static final MapCodec<GrindingRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("input").forGetter(GrindingRecipe::input),
                ItemStack.CODEC.fieldOf("result").forGetter(GrindingRecipe::result),
                Codec.INT.fieldOf("cranks").forGetter(GrindingRecipe::cranks),
                Codec.INT.optionalFieldOf("bonus", 0).forGetter(GrindingRecipe::bonus),
                Codec.FLOAT.optionalFieldOf("bonus_chance", 0f).forGetter(GrindingRecipe::bonusChance)
        ).apply(i, GrindingRecipe::new));

        /** Network form, field order: input, result, cranks, bonus, bonus chance. */
        private static final StreamCodec<RegistryFriendlyByteBuf, GrindingRecipe> STREAM_CODEC = StreamCodec.of(
                (buf, r) -> {
                    // The write order must match the read order in the decoder below; if any two
                    // of these writes were swapped, every later field would be read into the wrong
                    // place.
                    Ingredient.CONTENTS_STREAM_CODEC.encode(buf, r.input());
                    ItemStack.STREAM_CODEC.encode(buf, r.result());
                    // VarInt encoding keeps small counts, such as 6 cranks, to a single byte.
                    buf.writeVarInt(r.cranks());
                    buf.writeVarInt(r.bonus());
                    buf.writeFloat(r.bonusChance());
                },
                buf -> new GrindingRecipe(
                        Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                        ItemStack.STREAM_CODEC.decode(buf),
                        buf.readVarInt(), buf.readVarInt(), buf.readFloat()));

        @Override
        public MapCodec<GrindingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, GrindingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
