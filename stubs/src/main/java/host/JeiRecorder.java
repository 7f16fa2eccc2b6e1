// Stand-in for JEI's runtime side: records what the plugins register, and lays out or explains a recipe on request.
package host;

import java.util.*;

import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class JeiRecorder implements IRecipeCategoryRegistration, IRecipeRegistration, IGuiHandlerRegistration,
		IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	private static final ResourceLocation GUI = ResourceLocation.fromNamespaceAndPath("jei", "textures/jei/gui/gui_vanilla.png");
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	public final List<ClickArea> clickAreas = new ArrayList<>();
	public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
	public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<RecipeType<?>> types) {}
	public record Drawable(int getWidth, int getHeight, ResourceLocation texture) implements IDrawableAnimated {
		public void draw(GuiGraphics g, int x, int y) { g.blit(texture, x, y, 0, 0, getWidth, getHeight); }
	}
	@Override public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
	@Override public IJeiHelpers getJeiHelpers() { return this; }
	@Override public IGuiHelper getGuiHelper() { return this; }
	@Override public IDrawable createDrawableItemLike(ItemLike item) {
		// Blits a texture named by the item's registry id, whereas JEI renders the item stack
		// itself.
		return new Drawable(16, 16, net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item.asItem()));
	}
	/**
	 * Ignores ticksPerCycle and draws a still arrow, whereas JEI's arrow animates over that many
	 * ticks.
	 */
	@Override public IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle) { return new Drawable(24, 17, GUI); }
	@Override public <T> void addRecipes(RecipeType<T> type, List<T> list) {
		recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list);
	}
	@Override public <T extends net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?>> void addRecipeClickArea(
			Class<? extends T> screen, int x, int y, int width, int height, RecipeType<?>... types) {
		clickAreas.add(new ClickArea(screen, x, y, width, height, List.of(types)));
	}
	@Override public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... types) {
		for (RecipeType<?> t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(new ItemStack(ingredient));
	}
	public static final class Layout implements IRecipeLayoutBuilder {
		public final List<Slot> slots = new ArrayList<>();
		@Override public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
			Slot s = new Slot(role, x, y, new ArrayList<>());
			slots.add(s);
			return s;
		}
	}
	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
		@Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(List.of(ingredient.getItems())); return this; }
		@Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
	}
	public static final class Tooltip implements ITooltipBuilder {
		public final List<FormattedText> lines = new ArrayList<>();
		@Override public void add(FormattedText line) { lines.add(line); }
	}
	@Override public String toString() {
		return categories.size() + " categories, recipes " + recipes.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().size()).toList()
				+ ", click areas " + clickAreas + ", catalysts " + catalysts;
	}
}
