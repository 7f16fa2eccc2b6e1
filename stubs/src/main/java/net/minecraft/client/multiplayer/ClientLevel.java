// Stand-in for Minecraft 1.21.1: shows the blocks and time of the server level it mirrors, with its own synced recipes.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	private final ServerLevel mirrored;
	private final RecipeManager recipeManager = new RecipeManager();
	public ClientLevel(ServerLevel mirrored) {
		super(mirrored.dimension(), true, mirrored.getMinBuildHeight(), mirrored.getHeight(), 0L);
		this.mirrored = mirrored;
	}
	@Override public RecipeManager getRecipeManager() { return recipeManager; }
	/**
	 * Reads the server level directly; Minecraft's client level keeps its own chunks, filled by
	 * packets.
	 */
	@Override public BlockState getBlockState(BlockPos pos) { return mirrored.getBlockState(pos); }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return mirrored.getBlockEntity(pos); }
	@Override public long getGameTime() { return mirrored.getGameTime(); }
}
