/*
 * Listens for datapack sync events and adds the grinding recipe type to the recipes sent to
 * clients, so they receive those recipes along with the rest.
 */
package com.qualevio.slutilits;

import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;

@EventBusSubscriber(modid = "slutilits")
public class GrindingRecipeSync {

    /**
     * Runs on each datapack sync, whether a player joins or datapacks are reloaded.
     */
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // Ensure recipes of this type are synced to clients
        event.sendRecipes(SLUtilitsProcessing.GRINDING_TYPE.get());
    }
}
