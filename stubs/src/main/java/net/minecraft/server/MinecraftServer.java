// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private final PlayerList playerList = new PlayerList(this);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private int tickCount;
	public void addLevel(ServerLevel level) { levels.put(level.dimension(), level); }
	public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public Iterable<ResourceKey<Level>> levelKeys() { return levels.keySet(); }
	public int getTickCount() { return tickCount; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
	public PlayerList getPlayerList() { return playerList; }
	public void tell(TickTask task) { tasks.add(task); }
	/**
	 * Queued tasks, including any queued while draining, run at tick start before
	 * ServerTickEvent.Pre; Minecraft runs them between ticks.
	 */
	public void tickServer() {
		while (!tasks.isEmpty()) tasks.poll().run();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(() -> true, this));
		tickCount++;
		levels.values().forEach(ServerLevel::tick);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(() -> true, this));
	}
	/**
	 * Only posts the two events, where Minecraft also saves and closes levels.
	 */
	public void stopServer() {
		NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this));
	}
}
