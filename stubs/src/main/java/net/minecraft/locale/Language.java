// Stand-in for Minecraft 1.21.1: the English strings the host loads from assets/*/lang/en_us.json.
package net.minecraft.locale;

import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> strings = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
    public boolean has(String key) { return strings.containsKey(key); }
    public void putAll(Map<String, String> loaded) { strings.putAll(loaded); }
}
