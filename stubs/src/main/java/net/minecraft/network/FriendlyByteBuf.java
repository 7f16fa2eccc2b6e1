// Stand-in for Minecraft 1.21.1: values queued in order instead of bytes.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
	private final ArrayDeque<Object> values = new ArrayDeque<>();
	public FriendlyByteBuf writeVarInt(int v) { values.add(v); return this; }
	public FriendlyByteBuf writeFloat(float v) { values.add(v); return this; }
	public FriendlyByteBuf writeUtf(String v) { values.add(v); return this; }
	/**
	 * Reading past the end throws NoSuchElementException, not Netty's IndexOutOfBoundsException.
	 */
	public int readVarInt() { return (Integer) values.remove(); }
	public float readFloat() { return (Float) values.remove(); }
	public String readUtf() { return (String) values.remove(); }
}
