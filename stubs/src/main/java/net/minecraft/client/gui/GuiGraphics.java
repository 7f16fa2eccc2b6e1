// Stand-in for Minecraft 1.21.1: records what is drawn instead of drawing it.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<Blit> blits = new ArrayList<>();
	public final List<String> texts = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	public PoseStack pose() { return pose; }
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		blits.add(new Blit(texture, x, y, u, v, width, height));
	}
	/**
	 * Returns x as given, where Minecraft returns the x just past the drawn text.
	 */
	public int drawString(Object font, Component text, int x, int y, int color, boolean shadow) {
		texts.add(text.getString());
		return x;
	}
	public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
}
