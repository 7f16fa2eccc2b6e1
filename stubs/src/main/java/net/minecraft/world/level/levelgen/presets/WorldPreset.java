// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.presets;

import com.google.gson.JsonObject;

/**
 * Holds raw JSON, whereas Minecraft's preset maps dimension keys to level stems.
 */
public record WorldPreset(JsonObject dimensions) {
}
