// Stand-in for the JEI 19 API.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.FormattedText;

public interface ITooltipBuilder {
	void add(FormattedText line);
}
