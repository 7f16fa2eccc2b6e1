// Stand-in for Minecraft 1.21.1: its level stems, kept as JSON for the host to build levels from.
package net.minecraft.world.level.levelgen.presets;

import com.google.gson.JsonObject;

public record WorldPreset(JsonObject dimensions) {
}
