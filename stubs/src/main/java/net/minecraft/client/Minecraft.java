// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	private IntegratedServer singleplayerServer;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final ItemColors itemColors = new ItemColors();
	public static Minecraft getInstance() { return INSTANCE; }
	public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
	/**
	 * Minecraft has no such setter; there the game sets the integrated server itself when a
	 * singleplayer world starts.
	 */
	public void setSingleplayerServer(IntegratedServer server) { singleplayerServer = server; }
	public ItemRenderer getItemRenderer() { return itemRenderer; }
	public ItemColors getItemColors() { return itemColors; }
}
