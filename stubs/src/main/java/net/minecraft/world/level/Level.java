// Stand-in for Minecraft 1.21.1: blocks, block entities and entities kept in memory, all chunks loaded.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public final RandomSource random;
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	private final int minY, height;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	protected Level(ResourceKey<Level> dimension, boolean isClientSide, int minY, int height, long seed) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		this.minY = minY;
		this.height = height;
		this.random = RandomSource.create(seed);
	}
	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return isClientSide; }
	public long getGameTime() { return gameTime; }
	public int getMinBuildHeight() { return minY; }
	public int getHeight() { return height; }
	public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < minY || pos.getY() >= getMaxBuildHeight(); }
	public MinecraftServer getServer() { return null; }
	public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
	public abstract RecipeManager getRecipeManager();
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * The flags are ignored: no neighbour updates, shape updates or client syncing happen here,
	 * unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos)) return false;
		BlockPos at = pos.immutable();
		BlockState old = getBlockState(at);
		if (old.equals(state)) return false;
		if (state.isAir()) blocks.remove(at); else blocks.put(at, state);
		if (old.getBlock() != state.getBlock()) old.onRemove(this, at, state, false);
		BlockEntity be = blockEntities.get(at);
		if (be != null) be.setBlockState(state);
		else if (state.getBlock() instanceof EntityBlock eb) {
			be = eb.newBlockEntity(at, state);
			if (be != null) setBlockEntity(be);
		}
		return true;
	}
	/**
	 * Does nothing here, while Minecraft's server level sends the change to watching clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	/**
	 * Always leaves air, while Minecraft leaves the block's fluid, so a waterlogged block turns to
	 * water.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		blockEntities.put(be.getBlockPos(), be);
	}
	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) be.setRemoved();
	}
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public List<Entity> entities() { return entities; }
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= minY; y--)
			if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
		return minY;
	}
	/**
	 * Builds a fresh chunk object on every call, unlike Minecraft, which returns the same loaded
	 * chunk.
	 */
	public LevelChunk getChunk(int chunkX, int chunkZ) { return new LevelChunk(this, new ChunkPos(chunkX, chunkZ)); }
	/**
	 * Plays nothing in this stub.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
}
