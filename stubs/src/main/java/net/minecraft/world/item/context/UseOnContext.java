// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
	public Level getLevel() { return player.level(); }
	public Player getPlayer() { return player; }
	public BlockPos getClickedPos() { return hitResult.getBlockPos(); }
	/**
	 * Reads the player's hand again on each call, while Minecraft's context keeps the stack the
	 * hand held when the context was built.
	 */
	public ItemStack getItemInHand() { return player.getItemInHand(hand); }
	public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
