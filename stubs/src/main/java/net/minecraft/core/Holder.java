// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	boolean is(TagKey<T> tag);
	boolean is(ResourceKey<T> key);
	Optional<ResourceKey<T>> unwrapKey();
	Stream<TagKey<T>> tags();
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }
	record Direct<T>(T value) implements Holder<T> {
		public boolean is(TagKey<T> tag) { return false; }
		public boolean is(ResourceKey<T> key) { return false; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
		public Stream<TagKey<T>> tags() { return Stream.empty(); }
	}
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		final Set<TagKey<T>> tags = new HashSet<>();
		Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}
		public ResourceKey<T> key() { return key; }
		public T value() { return value; }
		/**
		 * Tags that were never bound read as none here; Minecraft's Reference throws until its
		 * tags are bound.
		 */
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }
		public boolean is(ResourceKey<T> k) { return key.equals(k); }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		public Stream<TagKey<T>> tags() { return tags.stream(); }
		@Override public String toString() { return "Reference{" + key + "}"; }
	}
}
