// Stand-in for Minecraft 1.21.1: particles are only named here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
