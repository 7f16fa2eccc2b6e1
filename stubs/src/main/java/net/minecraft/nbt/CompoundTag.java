// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public void putInt(String key, int v) { values.put(key, v); }
	public void putString(String key, String v) { values.put(key, v); }
	/**
	 * Copies int arrays in and out, where Minecraft shares them.
	 */
	public void putIntArray(String key, int[] v) { values.put(key, v.clone()); }
	/**
	 * Returns the new tag, where Minecraft returns the replaced one or null.
	 */
	public Tag put(String key, Tag v) { values.put(key, v); return v; }
	public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	public boolean isEmpty() { return values.isEmpty(); }
	@Override public String toString() { return values.toString(); }
}
