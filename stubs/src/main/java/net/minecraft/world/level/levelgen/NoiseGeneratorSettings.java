// Stand-in for Minecraft 1.21.1: only its sea level is kept.
package net.minecraft.world.level.levelgen;

public record NoiseGeneratorSettings(int seaLevel) {
}
