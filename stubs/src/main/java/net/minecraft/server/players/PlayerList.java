// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public class PlayerList {
	/**
	 * Holds nothing and tracks no players.
	 */
	public PlayerList(MinecraftServer server) {}
}
