// Stand-in for NeoForge 21.1.
package net.neoforged.fml.config;

import net.neoforged.fml.ModContainer;

public record ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
	public IConfigSpec getSpec() { return spec; }
	public String getFileName() { return fileName; }
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
