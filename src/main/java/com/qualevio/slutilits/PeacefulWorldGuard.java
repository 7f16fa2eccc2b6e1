/*
 * While the server is a peaceful-type world, scans each server player's inventory once every 20
 * ticks. Every slot holding the mod's peaceful core item is emptied, and a single action-bar
 * message is shown if any slot was cleared.
 */
package com.qualevio.slutilits;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Num mundo TIPO Pacífico o Fragmento Pacífico não existe: é removido do
 * inventário do jogador, que recebe um aviso.
 */
@EventBusSubscriber(modid = "slutilits")
public class PeacefulWorldGuard {

    private static final String MESSAGE =
            "[slutilits] o fragmento Pacifico nao existe em mundos do tipo Pacifico";

    /**
     * An item counts only if it is in the "slutilits" namespace and its path equals
     * PortalDim.PEACEFUL.coreName().
     */
    public static boolean isPeacefulCore(ItemStack stack) {
        if (stack.isEmpty()) return false;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id.getNamespace().equals("slutilits")
                && id.getPath().equals(PortalDim.PEACEFUL.coreName());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side players are skipped, so inventory changes happen only on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // A cada 1s (20 ticks).
        if (player.tickCount % 20 != 0) return;
        MinecraftServer server = player.level().getServer();
        if (server == null || !HostileZones.isPeacefulWorld(server)) return;

        Inventory inventory = player.getInventory();
        boolean removed = false;
        // Every slot up to getContainerSize is checked, and all matching stacks are removed in the
        // same pass.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (isPeacefulCore(inventory.getItem(i))) {
                inventory.setItem(i, ItemStack.EMPTY);
                removed = true;
            }
        }
        if (removed) {
            // The second argument true sends the message to the action bar instead of chat.
            player.displayClientMessage(Component.literal(MESSAGE), true);
        }
    }

}
