// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176, imageHeight = 166;
	protected int leftPos, topPos;
	protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = imageHeight - 94;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
	}
	@Override public T getMenu() { return menu; }
	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.render(graphics, mouseX, mouseY, partialTick);
		renderBg(graphics, partialTick, mouseX, mouseY);
		// Unlike Minecraft, no slots or items are drawn, and labels are not shifted by leftPos and
		// topPos.
		renderLabels(graphics, mouseX, mouseY);
	}
	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(null, title, titleLabelX, titleLabelY, 0x404040, false);
		graphics.drawString(null, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
	}
	/**
	 * Empty, where Minecraft shows the tooltip of the hovered slot's item.
	 */
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}
}
