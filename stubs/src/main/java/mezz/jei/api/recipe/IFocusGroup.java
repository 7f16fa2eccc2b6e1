// Stand-in for the JEI 19 API's IFocusGroup.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
