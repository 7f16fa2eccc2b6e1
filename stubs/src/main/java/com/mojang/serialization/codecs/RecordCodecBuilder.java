// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;
	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).field;
	}
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <O> RecordCodecBuilder<O, O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
		return new RecordCodecBuilder<>(MapCodec.of((o, out) -> {
			for (RecordCodecBuilder f : fields) f.field.write(f.getter.apply(o), out);
		}, in -> {
			Object[] values = new Object[fields.size()];
			// Fields read in declared order, and nothing gathers their errors into a DataResult as
			// DataFixerUpper does.
			for (int i = 0; i < values.length; i++) values[i] = fields.get(i).field.read(in);
			return make.apply(values);
		}), Function.identity());
	}
	/**
	 * Offers group for one, two, three and five fields only, whereas DataFixerUpper's Instance
	 * goes up to sixteen, four included.
	 */
	public static final class Instance<O> {
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> a) { return new P1<>(a); }
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) { return new P2<>(a, b); }
		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b,
													RecordCodecBuilder<O, T3> c) { return new P3<>(a, b, c); }
		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b,
				RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) {
			return new P5<>(a, b, c, d, e);
		}
	}
	public record P1<O, T1>(RecordCodecBuilder<O, T1> a) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function<T1, O> f) {
			return record(List.of(a), v -> f.apply((T1) v[0]));
		}
	}
	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, java.util.function.BiFunction<T1, T2, O> f) {
			return record(List.of(a, b), v -> f.apply((T1) v[0], (T2) v[1]));
		}
	}
	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function3<T1, T2, T3, O> f) {
			return record(List.of(a, b, c), v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]));
		}
	}
	public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b,
			RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function5<T1, T2, T3, T4, T5, O> f) {
			return record(List.of(a, b, c, d, e), v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
		}
	}
}
