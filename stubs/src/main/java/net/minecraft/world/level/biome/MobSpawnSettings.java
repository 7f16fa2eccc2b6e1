// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.world.entity.*;

public record MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners, Map<EntityType<?>, MobSpawnCost> mobSpawnCosts) {
	/**
	 * Minecraft's version returns a WeightedRandomList, not a List.
	 */
	public List<SpawnerData> getMobs(MobCategory category) { return spawners.getOrDefault(category, List.of()); }
	public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
	public record MobSpawnCost(double energyBudget, double charge) {}
}
