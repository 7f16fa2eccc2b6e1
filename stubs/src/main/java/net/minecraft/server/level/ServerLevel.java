// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final StructureManager structureManager = new StructureManager();
	final List<ServerPlayer> players = new ArrayList<>();
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height, ChunkGenerator generator, long seed) {
		super(dimension, false, minY, height, seed);
		this.server = server;
		this.chunkSource = new ServerChunkCache(generator);
		generator.bind(this);
	}
	@Override public MinecraftServer getServer() { return server; }
	@Override public ServerLevel getLevel() { return this; }
	@Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
	public ServerChunkCache getChunkSource() { return chunkSource; }
	public StructureManager structureManager() { return structureManager; }
	public List<ServerPlayer> players() { return players; }
	public Holder<Biome> getBiome(BlockPos pos) {
		// Ignores pos and gives the source's first possible biome; Minecraft looks up the biome
		// there.
		return chunkSource.getGenerator().getBiomeSource().possibleBiomes().iterator().next();
	}
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
														 double dx, double dy, double dz, double speed) {
		// Sends nothing and returns 0, where Minecraft returns how many players it sent to.
		return 0;
	}
	public void tick() {
		gameTime++;
		for (ServerPlayer p : new ArrayList<>(players)) if (p.level() == this) p.doTick();
	}
}
