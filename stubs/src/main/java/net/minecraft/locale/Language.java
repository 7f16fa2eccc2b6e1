// Stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import java.util.*;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> strings = new HashMap<>();
	public static Language getInstance() { return INSTANCE; }
	public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
	/**
	 * Minecraft's Language has no putAll; its strings are swapped whole through inject.
	 */
	public void putAll(Map<String, String> loaded) { strings.putAll(loaded); }
}
