// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.*;
import java.util.function.*;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public List<ConfigValue<?>> getValues() { return values; }
	@Override
	public boolean correct(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> v : values) {
			Object raw = config.get(v.path);
			Object fixed = v.corrector.apply(raw);
			if (!Objects.equals(raw, fixed)) { config.set(v.path, fixed); changed = true; }
			if (!Objects.equals(config.getComment(v.path), v.comment)) { config.setComment(v.path, v.comment); changed = true; }
		}
		return changed;
	}
	@Override
	public void acceptConfig(CommentedConfig config) {
		for (ConfigValue<?> v : values) v.accept(config.get(v.path));
	}
	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";
		public Builder comment(String... lines) {
			comment = " " + String.join("\n ", lines);
			return this;
		}
		private <T, V extends ConfigValue<T>> V add(V value, String extra) {
			value.comment = comment + extra + "\n Default: " + value.defaultValue;
			comment = "";
			values.add(value);
			return value;
		}
		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue, raw -> raw instanceof Boolean ? raw : defaultValue), "");
		}
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path, defaultValue, raw -> raw instanceof Number n
					? (Object) Math.max(min, Math.min(max, n.doubleValue())) : defaultValue), "\n Range: " + min + " ~ " + max);
		}
		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, raw -> raw instanceof Integer || raw instanceof Long
					? (Object) (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : defaultValue), "\n Range: " + min + " ~ " + max);
		}
		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
				Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			return add(new ConfigValue<List<? extends T>>(path, defaultValue, raw -> raw instanceof List<?> l
					? (l.stream().allMatch(elementValidator) ? l : l.stream().filter(elementValidator).toList()) : defaultValue), "");
		}
		public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
	}
	public static class ConfigValue<T> implements Supplier<T> {
		final String path;
		final T defaultValue;
		final Function<Object, Object> corrector;
		String comment;
		private T value;
		ConfigValue(String path, T defaultValue, Function<Object, Object> corrector) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.corrector = corrector;
		}
		@SuppressWarnings("unchecked")
		void accept(Object raw) { value = (T) corrector.apply(raw); }
		public String getPath() { return path; }
		public String getComment() { return comment; }
		/**
		 * Changes only the in-memory value here, unlike NeoForge, which also writes it into the
		 * loaded config.
		 */
		public void set(T newValue) { value = newValue; }
		@Override
		public T get() {
			if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}
	}
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean def, Function<Object, Object> corrector) { super(path, def, corrector); }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, Integer def, Function<Object, Object> corrector) { super(path, def, corrector); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, Double def, Function<Object, Object> corrector) { super(path, def, corrector); }
	}
}
