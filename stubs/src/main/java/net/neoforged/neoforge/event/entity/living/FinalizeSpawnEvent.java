// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.ICancellableEvent;

public class FinalizeSpawnEvent extends MobSpawnEvent implements ICancellableEvent {
	private final MobSpawnType spawnType;
	private boolean spawnCancelled;
	/**
	 * Takes no difficulty, spawn group data or spawner, all of which NeoForge's constructor also
	 * takes.
	 */
	public FinalizeSpawnEvent(Mob entity, ServerLevelAccessor level, double x, double y, double z, MobSpawnType spawnType) {
		super(entity, level, x, y, z);
		this.spawnType = spawnType;
	}
	public MobSpawnType getSpawnType() { return spawnType; }
	public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
	public boolean isSpawnCancelled() { return spawnCancelled; }
}
