package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

/**
 * No Mundo Pacífico, monstros que surgem sozinhos (natural, geração de chunk,
 * patrulha, evento, reforço, jóquei ou acionados) são cancelados, exceto dentro
 * de uma zona hostil. Os demais motivos de spawn passam.
 */
@EventBusSubscriber(modid = "slutilits")
public class PeacefulMobRules {

    public static final String DIMENSION_PATH = "peaceful_world";

    @SubscribeEvent
    public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
        ServerLevel level = event.getLevel().getLevel();
        if (!HostileZones.isPeaceful(level)) return;
        // Only the MONSTER category is filtered. Animals and other categories always pass.
        if (event.getEntity().getType().getCategory() != MobCategory.MONSTER) return;

        MobSpawnType reason = event.getSpawnType();
        // Reasons outside this list, such as spawner, spawn egg, command or breeding, are never
        // cancelled.
        boolean wild = reason == MobSpawnType.NATURAL
                || reason == MobSpawnType.CHUNK_GENERATION
                || reason == MobSpawnType.PATROL
                || reason == MobSpawnType.EVENT
                || reason == MobSpawnType.REINFORCEMENT
                || reason == MobSpawnType.JOCKEY
                || reason == MobSpawnType.TRIGGERED;
        if (!wild) return;
        // The zone check uses the block containing the spawn's exact coordinates.
        if (HostileZones.inZone(level, BlockPos.containing(event.getX(), event.getY(), event.getZ()))) return;
        event.setSpawnCancelled(true);
    }
}
