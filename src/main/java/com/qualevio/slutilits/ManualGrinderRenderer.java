/*
 * Draws the grinder's input stack above the block at half size, turned about the vertical axis by
 * the block entity's crank count. It reads only the input slot and the crank counter that the
 * block entity sends to clients.
 */
package com.qualevio.slutilits;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Mostra o item de entrada girando acima do moedor, 60° por giro da manivela. */
public class ManualGrinderRenderer implements BlockEntityRenderer<ManualGrinderBlockEntity> {

    public ManualGrinderRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void render(ManualGrinderBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight, int packedOverlay) {
        ItemStack input = be.getItem(0);
        if (input.isEmpty()) return;
        poseStack.pushPose();
        // Centres the item over the block horizontally and lifts it 0.15 above the top face.
        poseStack.translate(0.5, 1.15, 0.5);
        // Each crank adds 60°, so 6 cranks make a full turn.
        poseStack.mulPose(Axis.YP.rotationDegrees(be.getCranks() * 60f));
        poseStack.scale(0.5f, 0.5f, 0.5f);
        Minecraft.getInstance().getItemRenderer().renderStatic(input, ItemDisplayContext.FIXED,
                packedLight, packedOverlay, poseStack, buffer, be.getLevel(), 0);
        poseStack.popPose();
    }
}
