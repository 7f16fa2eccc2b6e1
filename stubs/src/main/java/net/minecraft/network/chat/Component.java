// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.locale.Language;

public final class Component implements FormattedText {
	private final String text;
	private final boolean translatable;
	private final Object[] args;
	private Component(String text, boolean translatable, Object[] args) {
		this.text = text;
		this.translatable = translatable;
		this.args = args;
	}
	public static Component literal(String text) { return new Component(text, false, new Object[0]); }
	public static Component empty() { return literal(""); }
	public static Component translatable(String key, Object... args) { return new Component(key, true, args); }
	public String key() { return text; }
	@Override
	public String getString() {
		if (!translatable) return text;
		Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
		// String.format throws on a bad pattern, while Minecraft parses only %s-style placeholders
		// and shows the unformatted text on error.
		return String.format(Language.getInstance().getOrDefault(text), shown);
	}
	@Override public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text) && c.translatable == translatable && Arrays.equals(c.args, args); }
	@Override public int hashCode() { return Objects.hash(text, translatable); }
	@Override public String toString() { return getString(); }
}
