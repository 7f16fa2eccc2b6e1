/*
 * Entry point of the mod. The constructor registers the common config file and, on the physical
 * client only, a config screen factory. It then passes the mod event bus to each registry holder
 * class so their deferred entries are created during registration.
 */
package com.qualevio.slutilits;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.slf4j.Logger;

/**
 * Classe principal da mod (NeoForge).
 * Registra a config e todos os registros da mod.
 */
@Mod(SLUtilits.MODID)
public class SLUtilits {
    public static final String MODID = "slutilits";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SLUtilits(IEventBus modEventBus, ModContainer modContainer) {
        // The file name is a relative path, so the TOML is written to a qualevio subfolder of the
        // config directory instead of a name derived from the mod id.
        modContainer.registerConfig(ModConfig.Type.COMMON, SLUtilitsConfig.SPEC, "qualevio/sl_utilits.toml");
        // The side is checked at runtime so the client-only screen classes are referenced only on
        // the client. A dedicated server skips this registration entirely.
        if (FMLLoader.getDist() == Dist.CLIENT) {
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        }

        SLUtilitsBlocks.register(modEventBus);
        SLUtilitsItems.register(modEventBus);
        SLUtilitsBlockEntities.register(modEventBus);
        SLUtilitsTabs.register(modEventBus);
        SLUtilitsWorldgenModifiers.register(modEventBus);
        SLUtilitsStructures.register(modEventBus);
        SLUtilitsProcessing.register(modEventBus);
    }
}
