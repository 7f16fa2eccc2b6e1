/*
 * Integrates the grinding recipes with JEI. It registers one category that draws an input slot, an
 * animated arrow and an output slot. It then feeds that category every grinding recipe from the
 * client level's recipe manager, plus synthetic recipes built from GrinderDustResolver entries for
 * inputs that no listed recipe accepts. The shared type() helper ties the category, the recipes,
 * the click area and the catalyst to one JEI recipe type wrapped from the grinding recipe type.
 * Recipe registration reads Minecraft.getInstance().level, so it adds nothing when no client level
 * exists.
 */
package com.qualevio.slutilits.compat;

import com.qualevio.slutilits.GrinderDustResolver;
import com.qualevio.slutilits.GrindingRecipe;
import com.qualevio.slutilits.ManualGrinderScreen;
import com.qualevio.slutilits.SLUtilitsProcessing;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;

@JeiPlugin
public class SLUtilitsJeiPlugin implements IModPlugin {

    /**
     * Every registration in this plugin goes through this helper, so the category, recipes, click
     * area and catalyst all refer to the same JEI type.
     */
    private static RecipeType<RecipeHolder<GrindingRecipe>> type() {
        return RecipeType.createFromVanilla(SLUtilitsProcessing.GRINDING_TYPE.get());
    }

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("slutilits", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new GrindingCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        ClientLevel level = Minecraft.getInstance().level;
        // Without a client level there is no recipe manager to read, so this returns before any
        // recipe is added, synthetic ones included.
        if (level == null) return;

        // The list is copied so synthetic recipes can be appended. Because the coverage check
        // below reads this growing list, an item claimed by an earlier synthetic recipe is skipped
        // by later entries.
        List<RecipeHolder<GrindingRecipe>> all = new ArrayList<>(level.getRecipeManager()
                .getAllRecipesFor(SLUtilitsProcessing.GRINDING_TYPE.get()));

        // Generate synthetic recipes from GrinderDustResolver.
        // Only adds for input items not already covered by a registered recipe.
        for (GrinderDustResolver.Entry e : GrinderDustResolver.allEntries()) {
            // An input counts as free only if no recipe in the list accepts its default stack. For
            // example, an entry with three inputs, one of which already has a recipe, yields a
            // synthetic recipe over the other two.
            List<Item> free = e.inputs().stream()
                    .map(i -> i.value())
                    .filter(i -> all.stream().noneMatch(h -> h.value().input().test(i.getDefaultInstance())))
                    .toList();
            if (free.isEmpty()) continue;
            GrindingRecipe r = e.toRecipe(Ingredient.of(free.toArray(new ItemLike[0])));
            // The path is built from the lowercased kind and the material. An entry whose kind is
            // DUST and whose material is iron would get /dynamic/dust/iron.
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("slutilits",
                    "/dynamic/" + e.kind().name().toLowerCase() + "/" + e.material());
            all.add(new RecipeHolder<>(id, r));
        }

        registration.addRecipes(type(), all);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking this area of the grinder screen opens the grinding recipes in JEI.
        registration.addRecipeClickArea(ManualGrinderScreen.class, 54, 51, 71, 10, type());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Show Manual Grinder as the catalyst for this recipe type in JEI.
        registration.addRecipeCatalyst(
                SLUtilitsProcessing.MANUAL_GRINDER_ITEM.get(), type());
    }

    // ── Recipe category ──────────────────────────────────────────────────────

    private static class GrindingCategory implements IRecipeCategory<RecipeHolder<GrindingRecipe>> {
        /**
         * These are the arrow's position and size in category-local pixels. The output slot's x
         * position and the tooltip hit box are both derived from them.
         */
        private static final int ARROW_X = 30, ARROW_Y = 6, ARROW_W = 24, ARROW_H = 17;

        private final IDrawable icon;
        private final IDrawableAnimated arrow;

        GrindingCategory(IGuiHelper gui) {
            this.icon  = gui.createDrawableItemLike(SLUtilitsProcessing.MANUAL_GRINDER_ITEM.get());
            // 40 is the number of ticks the arrow animation takes to fill once.
            this.arrow = gui.createAnimatedRecipeArrow(40);
        }

        @Override public RecipeType<RecipeHolder<GrindingRecipe>> getRecipeType() { return type(); }
        @Override public Component getTitle() { return Component.translatable("block.slutilits.manual_grinder"); }
        /**
         * The width totals 84 pixels, made of two 18-pixel and two 24-pixel spans covering the
         * input slot, the arrow, the output slot and the remaining space.
         */
        @Override public int getWidth()       { return 18 + 24 + 18 + 24; }
        @Override public int getHeight()      { return 28; }
        @Override public IDrawable getIcon()  { return icon; }

        @Override
        public void setRecipe(IRecipeLayoutBuilder b, RecipeHolder<GrindingRecipe> holder, IFocusGroup focuses) {
            GrindingRecipe r = holder.value();
            b.addSlot(RecipeIngredientRole.INPUT,  5,         6).addIngredients(r.input());
            // The output slot's x position is 30 + 24 + 9 = 63, which leaves a 9-pixel gap after
            // the arrow.
            b.addSlot(RecipeIngredientRole.OUTPUT, ARROW_X + ARROW_W + 9, 6).addItemStack(r.result());
        }

        @Override
        public void draw(RecipeHolder<GrindingRecipe> holder, IRecipeSlotsView v,
                GuiGraphics g, double mx, double my) {
            arrow.draw(g, ARROW_X, ARROW_Y);
        }

        @Override
        public void getTooltip(ITooltipBuilder tooltip, RecipeHolder<GrindingRecipe> holder,
                IRecipeSlotsView v, double mx, double my) {
            // The hit box is half-open. With these constants, the tooltip shows for x from 30 up
            // to but not including 54, and y from 6 up to but not including 23.
            if (mx >= ARROW_X && mx < ARROW_X + ARROW_W && my >= ARROW_Y && my < ARROW_Y + ARROW_H) {
                GrindingRecipe r = holder.value();
                tooltip.add(Component.translatable("jei.slutilits.grinding.cranks", r.cranks()));
                // The bonus line appears only for a positive bonus. Its chance is shown as a
                // rounded percentage, so 0.255 becomes round(25.5) = 26.
                if (r.bonus() > 0)
                    tooltip.add(Component.translatable(
                            "jei.slutilits.grinding.bonus", r.bonus(), Math.round(r.bonusChance() * 100f)));
            }
        }
    }
}
