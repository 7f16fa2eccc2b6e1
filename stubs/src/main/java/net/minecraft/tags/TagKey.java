// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	/**
	 * Builds a fresh key on each call, while Minecraft hands back an interned instance.
	 */
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}
	@Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
