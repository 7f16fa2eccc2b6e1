// Stand-in for Minecraft 1.21.1: a player using the item in a hand on a block (no block here overrides useItemOn).
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	/** The block's own use comes first unless the player sneaks holding something; then the item's. */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		boolean handsEmpty = player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty();
		if (!(player.isSecondaryUseActive() && !handsEmpty) && hand == InteractionHand.MAIN_HAND) {
			InteractionResult used = level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
			if (used.consumesAction()) return used;
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
	}
}
