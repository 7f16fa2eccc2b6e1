// Stand-in for Minecraft 1.21.1: an item is one quad of its item texture, through the pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	/**
	 * Ignores the display context, level and seed, and gives vertices no colour, UV or normal,
	 * unlike Minecraft's model-based rendering.
	 */
	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
							 MultiBufferSource buffer, Level level, int seed) {
		if (stack.isEmpty()) return;
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		VertexConsumer vc = buffer.getBuffer(RenderType.itemEntityTranslucentCull(id.withPath("textures/item/" + id.getPath() + ".png")));
		PoseStack.Pose pose = poseStack.last();
		float[][] corners = {{-0.5F, -0.5F}, {0.5F, -0.5F}, {0.5F, 0.5F}, {-0.5F, 0.5F}};
		for (float[] c : corners) vc.addVertex(pose, c[0], c[1], 0).setLight(light).setOverlay(overlay);
	}
}
