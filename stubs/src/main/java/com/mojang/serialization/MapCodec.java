// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

public abstract class MapCodec<A> {
	/**
	 * Writes straight into a JsonObject, whereas DataFixerUpper's MapCodec encodes through any
	 * DynamicOps and returns a DataResult.
	 */
	public abstract void write(A value, JsonObject out);
	public abstract A read(JsonObject in);
	public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> writer, Function<JsonObject, A> reader) {
		return new MapCodec<>() {
			public void write(A value, JsonObject out) { writer.accept(value, out); }
			public A read(JsonObject in) { return reader.apply(in); }
		};
	}
	public static <A> MapCodec<A> unit(A value) {
		return of((v, o) -> {}, o -> value);
	}
	public Codec<A> codec() {
		return Codec.of(v -> {
			JsonObject o = new JsonObject();
			write(v, o);
			return o;
		}, json -> read(json.getAsJsonObject()));
	}
	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of((b, o) -> write(from.apply(b), o), o -> to.apply(read(o)));
	}
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
