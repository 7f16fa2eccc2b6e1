// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event {
	private final Mob entity;
	private final ServerLevelAccessor level;
	private final double x, y, z;
	protected MobSpawnEvent(Mob entity, ServerLevelAccessor level, double x, double y, double z) {
		this.entity = entity;
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Mob getEntity() { return entity; }
	public ServerLevelAccessor getLevel() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public static class SpawnPlacementCheck extends Event {
		private final EntityType<?> entityType;
		private final ServerLevelAccessor level;
		private final MobSpawnType spawnType;
		private final BlockPos pos;
		private Result result = Result.DEFAULT;
		/**
		 * Drops random and defaultResult, unlike NeoForge, which exposes them through getRandom
		 * and getDefaultResult.
		 */
		public SpawnPlacementCheck(EntityType<?> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos,
								   RandomSource random, boolean defaultResult) {
			this.entityType = entityType;
			this.level = level;
			this.spawnType = spawnType;
			this.pos = pos;
		}
		public EntityType<?> getEntityType() { return entityType; }
		public ServerLevelAccessor getLevel() { return level; }
		public MobSpawnType getSpawnType() { return spawnType; }
		public BlockPos getPos() { return pos; }
		public Result getResult() { return result; }
		public void setResult(Result result) { this.result = result; }
		public enum Result { SUCCEED, DEFAULT, FAIL }
	}
}
