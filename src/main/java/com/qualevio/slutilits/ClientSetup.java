/*
 * Client-only registrations on the mod event bus. They bind the manual grinder menu type to its
 * screen, attach renderers to the portal catalyst and grinder block entities, and give each metal
 * dust its item tint.
 */
package com.qualevio.slutilits;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT limits these subscriptions to the client distribution, where screens, renderers and
 * colour handlers exist.
 */
@EventBusSubscriber(modid = "slutilits", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each time a menu of this type opens on the client, ManualGrinderScreen::new builds its
        // screen.
        event.register(SLUtilitsProcessing.MANUAL_GRINDER_MENU.get(), ManualGrinderScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(SLUtilitsBlockEntities.PORTAL_CATALYST.get(), PortalCatalystRenderer::new);
        event.registerBlockEntityRenderer(SLUtilitsProcessing.MANUAL_GRINDER_BE.get(), ManualGrinderRenderer::new);
    }

    /**
     * Tints tint layer 0 of each dust in its metal's colour; every other layer
     * is left untinted.
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Colours are packed ARGB with full alpha; opaque white multiplies the texture by one, so
        // untinted layers keep their pixels, while layer 0 of copper dust is scaled by E7/7C/56.
        event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFE77C56 : 0xFFFFFFFF, SLUtilitsProcessing.COPPER_DUST.get());
        event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFD8D8D8 : 0xFFFFFFFF, SLUtilitsProcessing.IRON_DUST.get());
        event.register((stack, tintIndex) -> tintIndex == 0 ? 0xFFFCEE4B : 0xFFFFFFFF, SLUtilitsProcessing.GOLD_DUST.get());
    }
}
