// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.world;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder {
	private final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
	private final Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> costs;
	public MobSpawnSettingsBuilder(MobSpawnSettings original) {
		for (MobCategory c : MobCategory.values()) spawners.put(c, new ArrayList<>(original.getMobs(c)));
		costs = new LinkedHashMap<>(original.mobSpawnCosts());
	}
	public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) { return spawners.get(category); }
	/**
	 * Returns the live key set, so removing from it drops spawn costs; NeoForge returns an
	 * unmodifiable view that throws on change.
	 */
	public Set<EntityType<?>> getEntityTypes() { return costs.keySet(); }
	public MobSpawnSettingsBuilder removeSpawnCost(EntityType<?>... types) {
		for (EntityType<?> t : types) costs.remove(t);
		return this;
	}
	public MobSpawnSettings build() {
		Map<MobCategory, List<MobSpawnSettings.SpawnerData>> copy = new EnumMap<>(MobCategory.class);
		spawners.forEach((c, l) -> copy.put(c, List.copyOf(l)));
		return new MobSpawnSettings(copy, Map.copyOf(costs));
	}
}
