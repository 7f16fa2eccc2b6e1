// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.core.RegistryAccess;

/**
 * Carries only registry access; Minecraft's context also holds resource and template managers.
 */
public record StructurePieceSerializationContext(RegistryAccess registryAccess) {
}
