// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.*;

public class ModContainer {
	private final String modId;
	private final List<ModConfig> configs = new ArrayList<>();
	private final Map<Class<?>, Object> extensionPoints = new HashMap<>();
	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	public List<ModConfig> getConfigs() { return configs; }
	/**
	 * Only adds the config to the list; NeoForge passes it to its config tracker, which tracks it
	 * and loads the file.
	 */
	public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, this, fileName));
	}
	public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
	public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> point) {
		return Optional.ofNullable(point.cast(extensionPoints.get(point)));
	}
}
