// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/**
 * Has no operation, unlike Minecraft's.
 */
public record AttributeModifier(ResourceLocation id, double amount) {
}
