// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
	private final ModContainer mod;
	/**
	 * Ignores the parent screen, which NeoForge's screen returns to when closed.
	 */
	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.translatable("neoforge.configuration.uitext.title", mod.getModId()));
		this.mod = mod;
	}
	public ModContainer getModContainer() { return mod; }
}
