// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.register(id, value);
		return value;
	}
	/**
	 * Nothing here freezes the registry, so entries can be added at any time; Minecraft's
	 * registries reject them once frozen.
	 */
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
		byId.put(id, ref);
		byValue.put(value, ref);
		return ref;
	}
	public T get(ResourceLocation id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}
	public T get(ResourceKey<T> k) { return get(k.location()); }
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().location();
	}
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.location())); }
	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) {
		return getHolder(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + k.location()));
	}
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
	public Stream<Holder.Reference<T>> holders() { return byId.values().stream(); }
	public int size() { return byId.size(); }
	public Iterator<T> iterator() { return holders().map(Holder.Reference::value).iterator(); }
	public Codec<T> byNameCodec() {
		return ResourceLocation.CODEC.xmap(id -> {
			T v = get(id);
			// Throws where Minecraft's codec returns an error result for an unknown id.
			if (v == null) throw new IllegalStateException("Unknown registry key in " + key.location() + ": " + id);
			return v;
		}, this::getKey);
	}
	public Stream<Pair<TagKey<T>, HolderSet.Named<T>>> getTags() {
		return tags.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()));
	}
	public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, HolderSet.Named::new); }
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		HolderSet.Named<T> set = tags.get(tag);
		return set == null ? List.of() : set.contents();
	}
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
		byId.values().forEach(ref -> ref.tags.clear());
		tags.values().forEach(set -> set.contents = List.of());
		newTags.forEach((tag, holders) -> {
			getOrCreateTag(tag).contents = List.copyOf(holders);
			holders.forEach(h -> ((Holder.Reference<T>) h).tags.add(tag));
		});
	}
	/**
	 * No Minecraft counterpart; returns a fresh copy of each tag's current contents.
	 */
	public Map<TagKey<T>, List<Holder<T>>> tagContents() {
		Map<TagKey<T>, List<Holder<T>>> out = new LinkedHashMap<>();
		tags.forEach((k, v) -> out.put(k, new ArrayList<>(v.contents)));
		return out;
	}
}
