// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	public static final RegistryAccess INSTANCE = new RegistryAccess();
	@SuppressWarnings("unchecked")
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return (Registry<E>) BuiltInRegistries.registry((ResourceKey<Registry<E>>) key);
	}
	/**
	 * Never empty: an unknown key makes a new registry, where Minecraft returns empty.
	 */
	public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
		return Optional.of(registryOrThrow(key));
	}
}
