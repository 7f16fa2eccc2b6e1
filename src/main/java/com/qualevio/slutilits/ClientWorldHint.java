package com.qualevio.slutilits;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;

/**
 * Client-side world-type hints, read from the integrated server in
 * singleplayer.
 */
final class ClientWorldHint {

    private ClientWorldHint() {}

    /**
     * Whether the singleplayer world being played is a peaceful world.
     * False when no integrated server is present.
     */
    static boolean isPeacefulWorld() {
        // On a multiplayer client there is no integrated server, so this is false without
        // consulting the remote world.
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        return server != null && HostileZones.isPeacefulWorld(server);
    }
}
