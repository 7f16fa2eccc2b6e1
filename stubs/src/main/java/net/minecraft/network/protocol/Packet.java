// Stand-in for Minecraft 1.21.1: no packets are sent here.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
