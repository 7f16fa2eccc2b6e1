// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	private Holder<R> holder;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
	/**
	 * A value is bound only when this is called; NeoForge's holder looks itself up in the registry
	 * when accessed.
	 */
	void bind(Holder<R> bound) { holder = bound; }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		if (holder == null) throw new NullPointerException("Trying to access unbound value: " + key);
		return (T) holder.value();
	}
	@Override public R value() { return get(); }
	@Override public boolean is(TagKey<R> tag) { return holder != null && holder.is(tag); }
	@Override public boolean is(ResourceKey<R> k) { return key.equals(k); }
	@Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	@Override public Stream<TagKey<R>> tags() { return holder == null ? Stream.empty() : holder.tags(); }
	static <R> ResourceKey<R> key(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) { return ResourceKey.create(registry, id); }
}
