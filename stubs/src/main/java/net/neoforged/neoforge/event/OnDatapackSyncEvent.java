// Stand-in for NeoForge's OnDatapackSyncEvent, with the later sendRecipes call: only the recipe types asked for are sent.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.Event;

public class OnDatapackSyncEvent extends Event {
	private final PlayerList playerList;
	private final ServerPlayer player;
	private final Set<RecipeType<?>> recipeTypes = new LinkedHashSet<>();
	public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
		this.playerList = playerList;
		this.player = player;
	}
	public PlayerList getPlayerList() { return playerList; }
	public ServerPlayer getPlayer() { return player; }
	public void sendRecipes(RecipeType<?>... types) { recipeTypes.addAll(List.of(types)); }
	public Set<RecipeType<?>> getRecipeTypes() { return recipeTypes; }
}
