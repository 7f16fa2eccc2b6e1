package com.qualevio.slutilits;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Aba criativa unica com a serra, o Moedor Manual, os dusts e os nucleos de ativacao.
 */
public class SLUtilitsTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, SLUtilits.MODID);

    /**
     * The icon is a supplier, so the core item is only looked up when the icon is needed.
     */
    public static final Supplier<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register(
            "main_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.slutilits"))
                    .icon(() -> new ItemStack(PortalDim.VOID.core()))
                    .displayItems((parameters, output) -> {
                        // Items appear in the tab in the order they are accepted.
                        output.accept(SLUtilitsItems.SAW.get());
                        output.accept(SLUtilitsProcessing.MANUAL_GRINDER_ITEM.get());
                        output.accept(SLUtilitsProcessing.COPPER_DUST.get());
                        output.accept(SLUtilitsProcessing.IRON_DUST.get());
                        output.accept(SLUtilitsProcessing.GOLD_DUST.get());
                        for (PortalDim d : PortalDim.values()) {
                            // The Peaceful core is left out whenever
                            // ClientWorldHint.isPeacefulWorld() is true. The check runs each
                            // time the tab contents are built, so it follows the current value.
                            if (d == PortalDim.PEACEFUL && ClientWorldHint.isPeacefulWorld()) {
                                continue;
                            }
                            // Cores are listed in PortalDim declaration order.
                            output.accept(d.core());
                        }
                    })
                    .build()
    );

    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus);
    }
}
