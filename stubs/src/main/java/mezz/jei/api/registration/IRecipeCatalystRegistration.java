// Stand-in for the JEI 19 API.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.level.ItemLike;

public interface IRecipeCatalystRegistration {
	void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes);
}
