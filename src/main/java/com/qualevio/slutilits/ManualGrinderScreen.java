package com.qualevio.slutilits;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/** Tela do Moedor Manual; a barra de giros ocupa a área que o JEI usa como clique. */
public class ManualGrinderScreen extends AbstractContainerScreen<ManualGrinderMenu> {

    /** The filled bar sits in the texture right below the GUI background (v = imageHeight). */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("slutilits", "textures/gui/manual_grinder.png");

    public ManualGrinderScreen(ManualGrinderMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void renderBg(GuiGraphics g, float pt, int mx, int my) {
        g.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // Crank progress, 71 x 10 at (54, 51): same area as the JEI click area.
        int w = menu.progressWidth(71);
        if (w > 0) g.blit(TEXTURE, leftPos + 54, topPos + 51, 0, imageHeight, w, 10);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        renderTooltip(g, mx, my);
    }
}
