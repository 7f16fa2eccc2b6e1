// Stand-in for Minecraft 1.21.1: only its Provider type, passed through by saving code.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
