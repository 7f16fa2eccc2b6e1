// Stand-in for DataFixerUpper's Codec, over Gson's JSON only (JsonOps), with the codec kinds the code builds.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
	JsonElement write(A value);
	A read(JsonElement json);
	Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
	Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
	Codec<Double> DOUBLE = of(JsonPrimitive::new, JsonElement::getAsDouble);
	Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
	Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
	static <A> Codec<A> of(Function<A, JsonElement> writer, Function<JsonElement, A> reader) {
		return new Codec<>() {
			public JsonElement write(A value) { return writer.apply(value); }
			public A read(JsonElement json) { return reader.apply(json); }
		};
	}
	/**
	 * Ignores ops and always writes Gson JSON, unlike DataFixerUpper, which encodes through the
	 * DynamicOps it is given.
	 */
	default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
		try {
			return DataResult.success(write(value));
		} catch (RuntimeException e) {
			return DataResult.error(String.valueOf(e.getMessage()));
		}
	}
	default DataResult<A> parse(JsonOps ops, JsonElement json) {
		try {
			return DataResult.success(read(json));
		} catch (RuntimeException e) {
			return DataResult.error(e + " in " + json);
		}
	}
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of(b -> write(from.apply(b)), json -> to.apply(read(json)));
	}
	default Codec<List<A>> listOf() {
		return of(list -> {
			JsonArray array = new JsonArray();
			list.forEach(v -> array.add(write(v)));
			return array;
		}, json -> {
			List<A> out = new ArrayList<>();
			json.getAsJsonArray().forEach(e -> out.add(read(e)));
			return out;
		});
	}
	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((v, o) -> o.add(name, write(v)), o -> {
			if (!o.has(name)) throw new IllegalStateException("No key " + name);
			return read(o.get(name));
		});
	}
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of((v, o) -> v.ifPresent(x -> o.add(name, write(x))),
				o -> o.has(name) ? Optional.of(read(o.get(name))) : Optional.empty());
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		// Writes the field even when the value equals the default, whereas DataFixerUpper omits it
		// in that case.
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
	}
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String key, Function<? super E, ? extends A> type,
								  Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return of(e -> {
			A t = type.apply(e);
			JsonObject o = new JsonObject();
			o.add(key, write(t));
			((MapCodec<E>) codec.apply(t)).write(e, o);
			return o;
		}, json -> {
			JsonObject o = json.getAsJsonObject();
			if (!o.has(key)) throw new IllegalStateException("No key " + key);
			return codec.apply(read(o.get(key))).read(o);
		});
	}
	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type,
								  Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatch("type", type, codec);
	}
}
