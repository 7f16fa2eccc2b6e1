// Stand-in for the JEI 19 API.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
