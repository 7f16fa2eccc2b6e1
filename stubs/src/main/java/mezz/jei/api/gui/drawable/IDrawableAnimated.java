// Stand-in for the JEI 19 API.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
}
