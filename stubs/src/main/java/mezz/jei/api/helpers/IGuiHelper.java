// Stand-in for the JEI 19 API.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;
import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
	IDrawable createDrawableItemLike(ItemLike item);
	IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle);
}
