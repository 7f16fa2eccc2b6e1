// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public final class RegistryCodecs {
	private RegistryCodecs() {}
	public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> key) {
		return Codec.of(set -> {
			if (set instanceof HolderSet.Named<E> named) return new JsonPrimitive("#" + named.key().location());
			JsonArray array = new JsonArray();
			set.forEach(h -> array.add(h.unwrapKey().orElseThrow().location().toString()));
			return array;
		}, json -> {
			// Entries come from the global registry, and an unknown id throws where Minecraft's
			// codec reports an error result.
			Registry<E> registry = BuiltInRegistries.registry(key);
			if (json.isJsonPrimitive() && json.getAsString().startsWith("#"))
				return registry.getOrCreateTag(TagKey.create(key, ResourceLocation.parse(json.getAsString().substring(1))));
			List<Holder<E>> holders = new ArrayList<>();
			for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json))
				holders.add(registry.getHolderOrThrow(ResourceKey.create(key, ResourceLocation.parse(e.getAsString()))));
			return HolderSet.direct(holders);
		});
	}
}
