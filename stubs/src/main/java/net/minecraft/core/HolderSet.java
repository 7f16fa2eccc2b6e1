// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();
	default Stream<Holder<T>> stream() { return contents().stream(); }
	default int size() { return contents().size(); }
	default boolean contains(Holder<T> holder) { return contents().contains(holder); }
	default Iterator<Holder<T>> iterator() { return contents().iterator(); }
	static <T> Direct<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }
	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {}
	final class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;
		/**
		 * Starts empty, so an unbound tag reads as empty; Minecraft's Named throws when unbound
		 * contents are read.
		 */
		List<Holder<T>> contents = List.of();
		Named(TagKey<T> key) { this.key = key; }
		public TagKey<T> key() { return key; }
		public List<Holder<T>> contents() { return contents; }
		@Override public boolean contains(Holder<T> holder) { return holder.is(key); }
		@Override public String toString() { return "NamedSet(" + key + ")" + contents; }
	}
}
