// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import net.minecraft.core.RegistryAccess;
import net.neoforged.bus.api.Event;

public class TagsUpdatedEvent extends Event {
	/**
	 * Drops every argument, which NeoForge keeps for its getters.
	 */
	public TagsUpdatedEvent(RegistryAccess registryAccess, boolean fromClientPacket, boolean isIntegratedServerConnection) {}
}
