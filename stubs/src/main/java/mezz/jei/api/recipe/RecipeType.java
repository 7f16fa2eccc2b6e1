// Stand-in for the JEI 19 API.
package mezz.jei.api.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.*;

public final class RecipeType<T> {
	/**
	 * Unlike JEI's RecipeType, there is no getUid(), getRecipeClass() or create() factory here.
	 */
	private final ResourceLocation uid;
	private final Class<? extends T> recipeClass;
	public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
		this.uid = uid;
		this.recipeClass = recipeClass;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createFromVanilla(net.minecraft.world.item.crafting.RecipeType<R> vanillaType) {
		return new RecipeType(BuiltInRegistries.RECIPE_TYPE.getKey(vanillaType), RecipeHolder.class);
	}
	@Override public boolean equals(Object o) { return o instanceof RecipeType<?> t && t.uid.equals(uid) && t.recipeClass == recipeClass; }
	@Override public int hashCode() { return uid.hashCode(); }
	@Override public String toString() { return "RecipeType[" + uid + "]"; }
}
